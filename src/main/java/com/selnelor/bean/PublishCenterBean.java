package com.selnelor.bean;

/**
 * What the publish dialog of the centre tab shows; fetched at start and kept for the dialog.
 */
public class PublishCenterBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No field of it is read in the tree yet; the publish dialog reads what it shows from here.
     */
    public static class DataBean {
    }
}
