/*
 * Describes the rooms on air. Each row carries the room, anchor fields placed directly on the row,
 * stream addresses in three formats and share text. Unlike the rows in LiveDataBean, none of these
 * types is Serializable and none has setters, so a row here cannot go into a Serializable extra or
 * be changed in place.
 */
package com.selnelor.bean;

import java.util.List;

/**
 * The live rooms on air now.
 */
public class LiveRoomBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * An int here, while search results keep mid as a String.
         */
        private int mid;
        private String title;
        private String content;
        private String cover;
        /**
         * The anchor's face and name sit on the row itself rather than in a nested object as in
         * LiveDataBean.
         */
        private String head_url;
        private String nickname;
        private String location;
        private int virtual_views_number;
        private int zan_num;
        /**
         * Named isFollow here but is_follow in LiveDataBean, so code moving values between the two
         * must map it by hand.
         */
        private int isFollow;
        /**
         * Null when the row has none; check it before reading any address.
         */
        private PlayUrlBean playUrl;
        private ShareInfoBean shareInfo;

        public int getId() {
            return id;
        }

        public int getMid() {
            return mid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLocation() {
            return location;
        }

        public int getVirtual_views_number() {
            return virtual_views_number;
        }

        public int getZan_num() {
            return zan_num;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public PlayUrlBean getPlayUrl() {
            return playUrl;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        /**
         * Stream addresses of the room.
         */
        public static class PlayUrlBean {
            /**
             * All three addresses can be read here, unlike LiveDataBean's PlayUrlBean, which
             * exposes only FLV.
             */
            private String RTMP;
            private String FLV;
            private String HLS;

            public String getRTMP() {
                return RTMP;
            }

            public String getFLV() {
                return FLV;
            }

            public String getHLS() {
                return HLS;
            }
        }

        /**
         * What a share of the room shows.
         */
        public static class ShareInfoBean {
            private String title;
            private String desc;
            private String link;
            private String logo;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getLink() {
                return link;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
