/*
 * Response bean whose data field holds a list of comment entries typed by the nested
 * CommentInfoBean of ArticleDetailBean.DataBean.
 */
package com.selnelor.bean;

import java.util.List;

public class ArticleDetailCommentBean extends BaseBean {

    private List<ArticleDetailBean.DataBean.CommentInfoBean> data;

    public List<ArticleDetailBean.DataBean.CommentInfoBean> getData() {
        return data;
    }

    public void setData(List<ArticleDetailBean.DataBean.CommentInfoBean> data) {
        this.data = data;
    }
}
