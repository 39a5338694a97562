// Stand-in for the app's backend: accounts, SMS codes, profiles, follows and messages.
package server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static server.Store.n;
import static server.Store.s;
import static server.StubServer.done;
import static server.StubServer.fail;
import static server.StubServer.obj;
import static server.StubServer.ok;

/**
 * Log in, registration, SMS codes (printed to the log in place of an SMS service), password reset,
 * invitations, the WeChat log in and binding (the code stands for WeChat's openId exchange),
 * profiles, identity certification, follows, fans and the message lists.
 */
final class AuthApi {

    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        final Store st = s.store;

        s.on("app/auth/sendMobileCode", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return fail("请输入正确的手机号码");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            for (JsonObject old : st.where("codes", "mobile", mobile)) {
                st.remove("codes", old);
            }
            st.add("codes", obj("mobile", mobile, "code", code));
            StubServer.log("SMS to " + mobile + ": verification code " + code);
            JsonObject u = st.userByMobile(mobile);
            return ok(obj("hasMember", u == null ? "0" : "1", "is_anchor", u == null ? "0" : s(u, "is_anchor")));
        });

        s.on("app/auth/appRegister", r -> {
            String mobile = r.s("mobile");
            if (st.userByMobile(mobile) != null) {
                return fail("该手机号已注册");
            }
            String err = checkCode(st, mobile, r.s("verifyCode"));
            if (err != null) {
                return fail(err);
            }
            if (r.s("password").length() < 6) {
                return fail("密码至少6位");
            }
            long mid = 10000;
            for (JsonObject u : st.rows("users")) {
                mid = Math.max(mid, n(u, "mid"));
            }
            String id = String.valueOf(mid + 1);
            JsonObject u = st.add("users", obj("mid", id, "mobile", mobile, "password", r.s("password"),
                    "nickname", "用户" + mobile.substring(7), "headerurl", st.base + "img/avatar_" + id + ".png",
                    "id_no", id, "record", id, "is_anchor", "0", "openId", r.s("openId"), "is_bind", 0,
                    "gold", 0, "red_packet", 0, "live_income", 0, "store_income", 0, "encourage", 0, "encourage_frozen", 0));
            consumeCode(st, mobile);
            WalletApi.onRegister(st, u);
            st.lastLogin = id;
            StubServer.log("registered user " + id + " (" + mobile + ")");
            return ok(session(st, u));
        });

        s.on("app/auth/appLogin", r -> {
            JsonObject u = st.userByMobile(r.s("mobile"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (!s(u, "password").equals(r.s("password"))) {
                return fail("密码错误");
            }
            st.lastLogin = s(u, "mid");
            return ok(session(st, u));
        });

        s.on("app/auth/resetPwd", r -> {
            JsonObject u = st.userByMobile(r.s("mobile"));
            String err = checkCode(st, r.s("mobile"), r.s("verifyCode"));
            if (err != null || u == null) {
                return fail(err != null ? err : "该手机号未注册");
            }
            if (r.s("password").length() < 6) {
                return fail("密码至少6位");
            }
            u.addProperty("password", r.s("password"));
            consumeCode(st, r.s("mobile"));
            return done("重置密码成功");
        });

        s.on("app/auth/checkInvitation", r -> {
            String info = r.s("info");
            JsonObject u = st.find("users", "id_no", info);
            u = u != null ? u : st.userByMobile(info);
            return u == null ? fail("邀请人不存在") : ok(obj("mid", n(u, "mid"), "nickname", s(u, "nickname")));
        });

        s.on("app/auth/makeRelation", r -> {
            JsonObject u = st.user(r.s("mid"));
            JsonObject parent = st.user(r.s("parent_id"));
            if (u == null || parent == null) {
                return fail("用户不存在");
            }
            if (u == parent) {
                return fail("不能邀请自己");
            }
            if (!s(u, "parent_id").isEmpty()) {
                return fail("已绑定邀请人");
            }
            u.addProperty("parent_id", s(parent, "mid"));
            return done("绑定成功");
        });

        s.on("app/auth/WechatAuthLogin", r -> {
            if (r.s("code").isEmpty()) {
                return fail("微信授权失败");
            }
            // Any non-empty code is accepted here each time it is sent and always gives the same
            // openId, unlike WeChat, whose authorization codes can be exchanged only once and
            // expire after a few minutes.
            String openId = openId(r.s("code"));
            JsonObject u = st.find("users", "openId", openId);
            if (u == null) {
                return ok(obj("status", "0", "openId", openId));
            }
            st.lastLogin = s(u, "mid");
            JsonObject d = session(st, u);
            d.addProperty("status", "1");
            d.addProperty("openId", openId);
            return ok(d);
        });

        s.on("app/auth/weMineBindMobile", r -> {
            JsonObject u = st.userByMobile(r.s("mobile"));
            String err = checkCode(st, r.s("mobile"), r.s("verifyCode"));
            if (err != null || u == null || r.s("openId").isEmpty()) {
                return fail(err != null ? err : u == null ? "该手机号未注册" : "缺少openId");
            }
            u.addProperty("openId", r.s("openId"));
            consumeCode(st, r.s("mobile"));
            st.lastLogin = s(u, "mid");
            return ok(session(st, u));
        });

        s.on("app/auth/weMineBindOpenId", r -> {
            JsonObject u = st.user(r.s("mid"));
            if (u == null || r.s("code").isEmpty()) {
                return fail(u == null ? "请先登录" : "微信授权失败");
            }
            u.addProperty("openId", openId(r.s("code")));
            u.addProperty("is_bind", 1);
            return ok(obj("is_bind", 1, "openId", s(u, "openId")));
        });

        s.on("app/LiveVideo/verityMid", r -> {
            JsonObject u = st.user(st.lastLogin);
            return ok(obj("is_anchor", u == null ? "0" : s(u, "is_anchor")));
        });

        s.on("app/auth/getUserInfo", r -> {
            JsonObject u = st.user(r.s("mid"));
            return u == null ? fail("用户不存在") : ok(profile(st, u, r.s("visitors_mid")));
        });

        s.on("app/users/settings/modifyUserinfo", r -> {
            JsonObject u = st.user(r.s("mid"));
            if (u == null) {
                return fail("请先登录");
            }
            if (r.s("nickname").isEmpty()) {
                return fail("昵称不能为空");
            }
            for (String k : new String[]{"headerurl", "nickname", "sex", "birthday", "show_service", "content"}) {
                if (r.p.containsKey(k)) {
                    u.addProperty(k, r.s(k));
                }
            }
            return done("保存成功");
        });

        s.on("app/users/settings/modifyProfile", r -> {
            JsonObject u = st.user(r.s("mid"));
            if (u == null || r.s("headerurl").isEmpty()) {
                return fail(u == null ? "请先登录" : "请上传头像");
            }
            u.addProperty("headerurl", r.s("headerurl"));
            return done("修改成功");
        });

        s.on("app/UserCertify/applyCertify", r -> {
            JsonObject u = st.user(r.s("mid"));
            if (u == null) {
                return fail("请先登录");
            }
            for (String k : new String[]{"name", "idcar_front", "idcar_back", "mobile"}) {
                if (r.s(k).isEmpty()) {
                    return fail("请填写完整的认证信息");
                }
            }
            if (st.find("certifications", "mid", r.s("mid")) != null) {
                return fail("认证申请已提交，请等待审核");
            }
            String err = checkCode(st, r.s("mobile"), r.s("verifyCode"));
            if (err != null) {
                return fail(err);
            }
            consumeCode(st, r.s("mobile"));
            st.add("certifications", obj("mid", r.s("mid"), "name", r.s("name"), "idcar_front", r.s("idcar_front"),
                    "idcar_back", r.s("idcar_back"), "mobile", r.s("mobile"), "state", "审核中"));
            return done("提交成功，请等待审核");
        });

        s.on("app/focus/toFollow", r -> {
            String mid = r.s("mid");
            String other = r.s("follow_mid");
            if (st.user(mid) == null) {
                return fail("请先登录");
            }
            if (st.user(other) == null || mid.equals(other)) {
                return fail(mid.equals(other) ? "不能关注自己" : "用户不存在");
            }
            for (JsonObject f : st.where("follows", "mid", mid)) {
                if (s(f, "follow_mid").equals(other)) {
                    st.remove("follows", f);
                    return ok(obj("status", 0));
                }
            }
            st.add("follows", obj("mid", mid, "follow_mid", other));
            st.notify(other, mid, "follow", null, "关注了你");
            return ok(obj("status", 1));
        });

        s.on("app/focus/getFansList", r -> {
            String mid = r.s("mid");
            List<JsonObject> fans = st.where("follows", "follow_mid", mid);
            Store.newestFirst(fans);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : Store.page(fans, r)) {
                JsonObject fan = st.user(s(f, "mid"));
                out.add(obj("fanser", n(f, "mid"), "fans_header", s(fan, "headerurl"), "fans_name", s(fan, "nickname"),
                        "created_at", Store.date(n(f, "t")), "isMutualFollow", st.follows(mid, s(f, "mid")) ? 1 : 0));
            }
            return ok(out);
        });

        s.on("app/users/msg/getMsgList", r -> ok(messages(st, r, r.s("send_id"), null)));
        s.on("app/users/msg/getZanInfo", r -> ok(messages(st, r, r.s("send_id"), "zan")));
        s.on("app/users/msg/getCommentInfo", r -> ok(messages(st, r, r.s("send_id"), "comment")));

        s.on("app/users/msg/getMsgInfo", r -> {
            int zan = 0;
            int comment = 0;
            int follow = 0;
            for (JsonObject m : st.where("messages", "to", r.s("mid"))) {
                String k = s(m, "kind");
                zan += k.equals("zan") ? 1 : 0;
                comment += k.equals("comment") ? 1 : 0;
                follow += k.equals("follow") ? 1 : 0;
            }
            return ok(obj("zan_num", zan, "comment_num", comment, "fans_num", follow, "notify_num", st.rows("notices").size()));
        });

        s.on("app/users/msg/getNotifyList", r -> {
            // A notice with a mid is that user's own; one without is for everyone.
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject m : st.rows("notices")) {
                if (s(m, "mid").isEmpty() || s(m, "mid").equals(r.s("mid"))) {
                    all.add(m);
                }
            }
            Store.newestFirst(all);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : Store.page(all, r)) {
                out.add(obj("id", n(m, "id"), "title", s(m, "title"), "content", s(m, "content"), "cover", s(m, "cover"),
                        "create_time", Store.date(n(m, "t"))));
            }
            return ok(out);
        });

        s.on("app/users/settings/getShopCount", r -> {
            int[] c = new int[7];
            for (JsonObject it : st.where("items", "mid", r.s("mid"))) {
                if (!s(it, "hidden").equals("1")) {
                    c[(int) n(it, "type")]++;
                }
            }
            return ok(obj("goods", c[2], "line", c[1], "activity", c[6], "shopToatl", c[1] + c[2] + c[6],
                    "postTotal", c[3] + c[4] + c[5], "video", c[5], "article", c[3] + c[4]));
        });

        s.on("app/isWechatLogin", r -> {
            JsonObject answer = ok(null);
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : st.db.getAsJsonObject("wechat_login").entrySet()) {
                answer.add(e.getKey(), e.getValue());
            }
            return answer;
        });

        s.on("website/share/userQrcodeForward", r -> {
            JsonObject u = st.user(r.s("main_user"));
            return u == null ? fail("用户不存在")
                    : share(st.base + "img/poster_user_" + s(u, "mid") + "_" + r.s("mid") + ".png", s(u, "nickname") + "的主页");
        });

        s.on("app/areas/getAllCity", r -> ok(st.table("cities")));
    }

    /** The log in answer (SendCodeBean / WxLoginBean data). */
    static JsonObject session(Store st, JsonObject u) {
        return obj("mid", n(u, "mid"), "token", st.token(u), "nickname", s(u, "nickname"), "headerurl", s(u, "headerurl"),
                "record", s(u, "record"), "is_anchor", s(u, "is_anchor"), "hasMember", "1");
    }

    /** A user's page as seen by visitor (MineUserInfoBean data). */
    static JsonObject profile(Store st, JsonObject u, String visitor) {
        String mid = s(u, "mid");
        int zan = 0;
        for (JsonObject it : st.where("items", "mid", mid)) {
            zan += Store.arr(it, "likers").size();
        }
        return obj("mid", mid, "nickname", s(u, "nickname"), "id_no", s(u, "id_no"), "header_url", s(u, "headerurl"),
                "relation_num", st.where("follows", "mid", mid).size(), "fans_num", st.where("follows", "follow_mid", mid).size(),
                "zan_num", zan, "is_follow", st.follows(visitor, mid) ? 1 : 0, "sex", n(u, "sex"), "birthday", s(u, "birthday"),
                "show_service", n(u, "show_service"), "content", s(u, "content"), "is_anchor", s(u, "is_anchor"));
    }

    /** A share answer: the picture URL and the words at top level (ShareBean). */
    static JsonObject share(String img, String word) {
        JsonObject o = ok(obj("img", img, "word", word));
        o.addProperty("img", img);
        o.addProperty("word", word);
        return o;
    }

    private static List<JsonObject> messages(Store st, StubServer.Req r, String to, String kind) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : st.where("messages", "to", to)) {
            if (kind == null || s(m, "kind").equals(kind)) {
                all.add(m);
            }
        }
        Store.newestFirst(all);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Store.page(all, r)) {
            JsonObject from = st.user(s(m, "from"));
            JsonObject it = st.byId("items", s(m, "item"));
            String cover = it == null || Store.arr(it, "cover").size() == 0 ? "" : Store.arr(it, "cover").get(0).getAsString();
            out.add(obj("id", n(m, "id"), "from_id", n(m, "from"), "head_url", s(from, "headerurl"), "nick_name", s(from, "nickname"),
                    "msg_flag_word", s(m, "text"), "content", s(m, "text"), "created_at", Store.date(n(m, "t")),
                    "model_pk", n(m, "item"), "product_pk", n(m, "item"), "product_type", s(it, "type"),
                    "model_cover", cover, "model_title", s(it, "title")));
        }
        return out;
    }

    /** The SMS check: null when code is the last one sent to mobile within 10 minutes. */
    static String checkCode(Store st, String mobile, String code) {
        JsonObject c = st.find("codes", "mobile", mobile);
        if (code.isEmpty()) {
            return "请输入验证码";
        }
        if (c == null || System.currentTimeMillis() - n(c, "t") > 10 * 60000L) {
            return "验证码已过期，请重新获取";
        }
        return s(c, "code").equals(code) ? null : "验证码错误";
    }

    private static void consumeCode(Store st, String mobile) {
        st.remove("codes", st.find("codes", "mobile", mobile));
    }

    /**
     * Stands in for WeChat's code-to-openId exchange: each of a WeChat user's codes ("user.n") gives the
     * same id, derived from the user part.
     */
    private static String openId(String code) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(StubServer.bytes(code.split("\\.")[0]));
        return "o" + String.format("%032x", new BigInteger(1, d)).substring(0, 27);
    }
}
