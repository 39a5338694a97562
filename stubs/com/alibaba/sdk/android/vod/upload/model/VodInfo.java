// Stand-in for com.alibaba.sdk.android.vod.upload.model.VodInfo of the Aliyun VOD upload SDK (not served).
package com.alibaba.sdk.android.vod.upload.model;

import java.util.List;

/** Catalogue data of an uploaded video: title, description, category and tags. */
public class VodInfo {
    private String title;
    private String desc;
    private Integer cateId;
    private List<String> tags;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
