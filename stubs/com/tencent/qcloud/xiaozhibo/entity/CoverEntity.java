// Stand-in for entity.CoverEntity of the Tencent XiaoZhiBo demo app (demo source, not published).
package com.tencent.qcloud.xiaozhibo.entity;

/** Gson target of the image upload answer: {"code":200,"msg":"...","data":{"img_url":"..."}}. */
public class CoverEntity {
    private int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    /** The uploaded image. */
    public static class DataBean {
        public String img_url;
    }
}
