// Stand-in for common.msg.TCSimpleUserInfo of the Tencent XiaoZhiBo demo app (demo source, not published).
package com.tencent.qcloud.xiaozhibo.common.msg;

/** A user as shown in the live room: id, nickname and avatar URL. */
public class TCSimpleUserInfo {
    public String userid;
    public String nickname;
    public String avatar;

    public TCSimpleUserInfo(String userId, String nickname, String avatar) {
        this.userid = userId;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
