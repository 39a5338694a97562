/*
 * Holds wallet totals in one nested DataBean reached through the single data field, on top of
 * whatever BaseBean provides. Each total, unit and description is kept as a String exactly as set,
 * so nothing here parses the values or does arithmetic on them; only is_bind is numeric. Callers
 * must check getData for null before reading any nested value.
 */
package com.selnelor.ui.mine.wallet.bean;

import com.selnelor.bean.BaseBean;

public class EncourageCashInfoBean extends BaseBean {


    /**
     * Stays null until setData is called, and getData returns this same instance rather than a
     * copy, so a change made through it is seen by every holder.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer EncourageCashInfoBean instance.
     */
    public static class DataBean {

        /**
         * The amounts are Strings, so a caller that adds or compares them must parse them itself
         * and handle null or non-numeric text.
         */
        private String frozen_total;
        private String invalid_total;
        private String encourage_total;
        private String today_total;
        private String month_total;
        /**
         * Primitive int, so a value that was never set reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private int is_bind;
        private String encourage_unit;
        private String profit_unit;
        private String profit_desc;
        private String cash_desc;

        public String getFrozen_total() {
            return frozen_total;
        }

        public void setFrozen_total(String frozen_total) {
            this.frozen_total = frozen_total;
        }

        public String getInvalid_total() {
            return invalid_total;
        }

        public void setInvalid_total(String invalid_total) {
            this.invalid_total = invalid_total;
        }

        public String getEncourage_total() {
            return encourage_total;
        }

        public void setEncourage_total(String encourage_total) {
            this.encourage_total = encourage_total;
        }

        public String getToday_total() {
            return today_total;
        }

        public void setToday_total(String today_total) {
            this.today_total = today_total;
        }

        public String getMonth_total() {
            return month_total;
        }

        public void setMonth_total(String month_total) {
            this.month_total = month_total;
        }

        public int getIs_bind() {
            return is_bind;
        }

        public void setIs_bind(int is_bind) {
            this.is_bind = is_bind;
        }

        public String getEncourage_unit() {
            return encourage_unit;
        }

        public void setEncourage_unit(String encourage_unit) {
            this.encourage_unit = encourage_unit;
        }

        public String getProfit_unit() {
            return profit_unit;
        }

        public void setProfit_unit(String profit_unit) {
            this.profit_unit = profit_unit;
        }

        public String getProfit_desc() {
            return profit_desc;
        }

        public void setProfit_desc(String profit_desc) {
            this.profit_desc = profit_desc;
        }

        public String getCash_desc() {
            return cash_desc;
        }

        public void setCash_desc(String cash_desc) {
            this.cash_desc = cash_desc;
        }
    }
}
