/*
 * Holds replays for a list, each with a title, a cover and a nested anchor that has only a face
 * and a name. Every field is read-only.
 */
package com.selnelor.bean;

import java.util.List;

/**
 * Live replays as the (unused) replay list adapter shows them.
 */
public class LiveVideoListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String live_title;
        private String live_cover;
        /**
         * Null when absent, so reading the anchor's name needs a check first.
         */
        private LiveUserInfoBean liveUserInfo;

        public String getLive_title() {
            return live_title;
        }

        public String getLive_cover() {
            return live_cover;
        }

        public LiveUserInfoBean getLiveUserInfo() {
            return liveUserInfo;
        }

        /**
         * The anchor.
         */
        public static class LiveUserInfoBean {
            /**
             * Named head_url here, while VideoPlayBean's author uses headerurl.
             */
            private String head_url;
            private String nickname;

            public String getHead_url() {
                return head_url;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
