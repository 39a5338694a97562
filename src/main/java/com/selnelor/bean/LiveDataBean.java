/*
 * Describes a list in which each DataBean row is either a live room or a replay. Every nested type
 * is Serializable too, so a whole row, with its anchor, stream addresses, share text and goods,
 * can travel as one extra. The row's state decides which fields matter: a room uses playUrl, while
 * a replay uses video_url and productList. Setters on most fields let a row be built or changed on
 * the device before it is passed on.
 */
package com.selnelor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Live rooms and replays in one shape; a row is handed to the live and replay screens as a
 * Serializable extra.
 */
public class LiveDataBean extends BaseBean {
    /**
     * No empty list is assigned by default, so this is null when nothing is filled in.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A live room (state 1) or a replay (any other state).
     */
    public static class DataBean implements Serializable {
        /**
         * Names the room or replay; setId lets a row be built by hand.
         */
        private int id;
        private int mid; // the anchor
        /**
         * Replay rows carry the anchor here while live rows use mid, so code showing either kind
         * has to pick by state.
         */
        private int live_mid; // the anchor, as replays name it
        /**
         * Compared against 1; a 0 left by a missing value counts as a replay.
         */
        private int state;
        private String content;
        private String location;
        private String live_cover;
        private String video_url; // replay file
        /**
         * The counts have setters so a screen can update them in place, for example raising
         * zan_num from 10 to 11 after a like.
         */
        private int viewNum;
        private int zan_num;
        /**
         * An int flag with a setter, so the follow state can be changed on the row itself.
         */
        private int is_follow;
        /**
         * The nested objects may be null when absent; their getters return them as they are.
         */
        private LiveUserInfoBean liveUserInfo;
        private PlayUrlBean playUrl;
        private ShareInfoBean shareInfo;
        /**
         * Only a getter, so the goods come only from the source data and are never set by this
         * class.
         */
        private List<ProductListBean> productList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public int getLive_mid() {
            return live_mid;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLive_cover() {
            return live_cover;
        }

        public void setLive_cover(String live_cover) {
            this.live_cover = live_cover;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public int getZan_num() {
            return zan_num;
        }

        public void setZan_num(int zan_num) {
            this.zan_num = zan_num;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public LiveUserInfoBean getLiveUserInfo() {
            return liveUserInfo;
        }

        public void setLiveUserInfo(LiveUserInfoBean liveUserInfo) {
            this.liveUserInfo = liveUserInfo;
        }

        public PlayUrlBean getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(PlayUrlBean playUrl) {
            this.playUrl = playUrl;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * The anchor.
         */
        public static class LiveUserInfoBean implements Serializable {
            private String title;
            private String head_url;
            private String nickname;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        /**
         * Stream addresses of a live room.
         */
        public static class PlayUrlBean implements Serializable {
            /**
             * RTMP and HLS have setters but no getters, so FLV is the only address that can be
             * read back from this type.
             */
            private String RTMP;
            private String FLV;
            private String HLS;

            public void setRTMP(String RTMP) {
                this.RTMP = RTMP;
            }

            public String getFLV() {
                return FLV;
            }

            public void setFLV(String FLV) {
                this.FLV = FLV;
            }

            public void setHLS(String HLS) {
                this.HLS = HLS;
            }
        }

        /**
         * What a share of the room shows.
         */
        public static class ShareInfoBean implements Serializable {
            private String title;
            private String desc;
            private String link;
            private String logo;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * Goods shown during a replay.
         */
        public static class ProductListBean implements Serializable {
            private String goodsId;
            private String goodsSkuId;
            private String goodsName;
            private String goodsImg;
            private String goodsType;
            private String price;
            private String decreasePrice;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsSkuId() {
                return goodsSkuId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getPrice() {
                return price;
            }

            public String getDecreasePrice() {
                return decreasePrice;
            }
        }
    }
}
