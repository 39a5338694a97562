package com.selnelor.bean;

import java.util.List;

/**
 * The gifts a viewer can send and the viewer's coin balance.
 */
public class LiveGiftBean extends BaseBean {
    /**
     * A long, so a balance past the int range still fits; the gift prices are ints.
     */
    private long balance;
    private List<DataBean> data;

    public long getBalance() {
        return balance;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A gift; num is how many are sent at once.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String icon;
        private String canvas; // SVGA animation address
        private int virtualprice;
        private int num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getCanvas() {
            return canvas;
        }

        public int getVirtualprice() {
            return virtualprice;
        }

        public int getNum() {
            return num;
        }

        /**
         * Called when the viewer picks a count; the instance in the list is changed in place.
         */
        public void setNum(int num) {
            this.num = num;
        }
    }
}
