package com.selnelor.bean;

/**
 * A report reason in the report list and whether it is picked; built on the device.
 */
public class VideoReportBean {
    private String content;
    private boolean sel;

    public VideoReportBean(String content, boolean sel) {
        this.content = content;
        this.sel = sel;
    }

    public String getContent() {
        return content;
    }

    public boolean isSel() {
        return sel;
    }

    /**
     * Only the picked state can change; the reason text is fixed once the bean is built.
     */
    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
