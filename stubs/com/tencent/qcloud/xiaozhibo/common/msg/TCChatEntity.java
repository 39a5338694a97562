// Stand-in for common.msg.TCChatEntity of the Tencent XiaoZhiBo demo app (demo source, not published).
package com.tencent.qcloud.xiaozhibo.common.msg;

/** One line of the live chat: sender, text, message type and time, and the sender's id and avatar. */
public class TCChatEntity {
    private String senderName;
    private String content;
    private int type;
    private long time;
    private String userId;
    private String avatar;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
