/*
 * Models a page of feed cards: BaseBean's code and msg plus a list of DataBean cards. Each card
 * mixes server fields with client-only ones (imageWidth, imageHeight and selected). It is
 * Parcelable, so a card and its client state can be passed between screens. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them.
 */
package com.selnelor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of feed cards (articles, videos, goods...) shown in the home, search and mine lists.
 */
public class HomepageItemBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A feed card. product_type: 1 route, 2 goods, 3/4 article, 5 video, 6 activity.
     */
    public static class DataBean implements Parcelable {
        private String product_pk;
        /**
         * A string, so a check for type 5 must compare against "5", not the int 5.
         */
        private String product_type;
        private String product_name;
        private List<String> product_cover;
        private String thumb_img; // author avatar
        private String user_name;
        /**
         * zan_num and is_zan are ints here, unlike the string counts in ArticleDetailBean.
         */
        private int zan_num;
        private int is_zan;
        private int imageWidth; // cover size worked out on the device, not sent by the server
        private int imageHeight;
        /**
         * Marked transient, so Java serialization and Gson's default mapping skip it.
         * writeToParcel still writes it as one byte, so it survives parcelling.
         */
        private transient boolean selected; // picked in the choose-goods list

        public String getProduct_pk() {
            return product_pk;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getProduct_name() {
            return product_name;
        }

        public List<String> getProduct_cover() {
            return product_cover;
        }

        public String getThumb_img() {
            return thumb_img;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getZan_num() {
            return zan_num;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public void setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public void setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public DataBean() {
        }

        /**
         * The order is three strings, the cover list through createStringArrayList, two more
         * strings, four ints, then one byte. The byte becomes a boolean through != 0, so a written
         * 1 reads back as true and 0 as false. Any change here must be made at the same place in
         * writeToParcel.
         */
        protected DataBean(Parcel in) {
            product_pk = in.readString();
            product_type = in.readString();
            product_name = in.readString();
            product_cover = in.createStringArrayList();
            thumb_img = in.readString();
            user_name = in.readString();
            zan_num = in.readInt();
            is_zan = in.readInt();
            imageWidth = in.readInt();
            imageHeight = in.readInt();
            selected = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(product_pk);
            dest.writeString(product_type);
            dest.writeString(product_name);
            dest.writeStringList(product_cover);
            dest.writeString(thumb_img);
            dest.writeString(user_name);
            dest.writeInt(zan_num);
            dest.writeInt(is_zan);
            dest.writeInt(imageWidth);
            dest.writeInt(imageHeight);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this static CREATOR by name to rebuild cards, including whole lists of
         * them.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
