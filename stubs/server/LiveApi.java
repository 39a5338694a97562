// Stand-in for the app's backend: live rooms, replays, gifts, encouragement and reports.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Store.arr;
import static server.Store.n;
import static server.Store.s;
import static server.StubServer.done;
import static server.StubServer.fail;
import static server.StubServer.obj;
import static server.StubServer.ok;

/**
 * Live rooms ("rooms" with state 1 = on air, 0 = replay), room likes, the products of a room, gifts
 * (sending one costs the sender gold and pays the anchor part of it), the encouragement of an anchor
 * and reports. One gold is worth 10 cents.
 */
final class LiveApi {

    static final long CENTS_PER_GOLD = 10;

    static void register(StubServer s) {
        final Store st = s.store;

        s.on("yuelvhui/liveBanner", r -> ok(st.table("banners")));

        s.on("app/LiveVideo/get_room_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : st.where("rooms", "state", "1")) {
                JsonObject a = st.user(s(room, "mid"));
                out.add(obj("id", n(room, "id"), "mid", n(room, "mid"), "title", s(room, "title"), "cover", s(room, "cover"),
                        "content", s(room, "content"), "location", s(room, "location"), "zan_num", n(room, "zan"),
                        "virtual_views_number", n(room, "views"), "isFollow", st.follows(r.s("mid"), s(room, "mid")) ? 1 : 0,
                        "head_url", s(a, "headerurl"), "nickname", s(a, "nickname"), "playUrl", play(st, room),
                        "shareInfo", shareInfo(st, room)));
            }
            return ok(out);
        });

        s.on("app/LiveVideo/getLiveVideoList", r -> {
            String owner = r.s("live_mid");
            List<JsonObject> all = owner.isEmpty() ? st.where("rooms", "state", "0") : new ArrayList<JsonObject>();
            for (JsonObject room : owner.isEmpty() ? new ArrayList<JsonObject>() : st.where("rooms", "mid", owner)) {
                if (s(room, "state").equals("0")) {
                    all.add(room);
                }
            }
            Store.newestFirst(all);
            String viewer = owner.isEmpty() ? r.s("mid") : owner;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : Store.page(all, r)) {
                JsonObject a = st.user(s(room, "mid"));
                List<JsonObject> products = new ArrayList<>();
                for (JsonElement id : arr(room, "products")) {
                    JsonObject g = FeedApi.item(st, id.getAsString(), "1,2,6");
                    if (g != null) {
                        long cut = Store.cents(s(g, "price_orig")) - Store.cents(s(g, "price_member"));
                        products.add(obj("goodsId", s(g, "id"), "goodsSkuId", s(g, "id"), "goodsName", s(g, "title"),
                                "goodsImg", FeedApi.first(g), "price", s(g, "price_member"), "goodsType", cut > 0 ? "1" : "0",
                                "decreasePrice", Store.yuan(Math.max(0, cut))));
                    }
                }
                out.add(obj("id", n(room, "id"), "mid", n(room, "mid"), "live_mid", n(room, "mid"), "state", n(room, "state"),
                        "live_cover", s(room, "cover"), "imgUrl", s(room, "cover"), "live_title", s(room, "title"),
                        "content", s(room, "content"), "location", s(room, "location"), "zan_num", n(room, "zan"),
                        "viewNum", n(room, "views"), "is_follow", st.follows(viewer, s(room, "mid")) ? 1 : 0, "is_zan", 0,
                        "video_url", s(room, "video_url"), "playUrl", play(st, room), "shareInfo", shareInfo(st, room),
                        "liveUserInfo", obj("title", s(room, "title"), "head_url", s(a, "headerurl"), "nickname", s(a, "nickname")),
                        "productList", products));
            }
            return ok(out);
        });

        s.on("app/LiveVideo/getLiveLike", r -> {
            JsonObject room = st.byId("rooms", r.s("id"));
            if (room == null) {
                return fail("直播间不存在");
            }
            room.addProperty("zan", n(room, "zan") + 1);
            return ok(obj("zan_num", n(room, "zan")));
        });

        s.on("app/LiveVideo/getLiveProductList", r -> {
            List<JsonObject> rooms = r.i("id", 0) > 0 ? st.where("rooms", "id", r.s("id")) : st.where("rooms", "state", "1");
            List<String> seen = new ArrayList<>();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : rooms) {
                for (JsonElement id : arr(room, "products")) {
                    JsonObject g = FeedApi.item(st, id.getAsString(), "1,2,6");
                    if (g != null && !seen.contains(s(g, "id"))) {
                        seen.add(s(g, "id"));
                        out.add(obj("product_id", n(g, "id"), "product_pk", n(g, "id"), "product_name", s(g, "title"),
                                "product_cover", FeedApi.first(g), "product_price", s(g, "price_member"), "is_coupon", 0));
                    }
                }
            }
            return ok(out);
        });

        s.on("app/LiveVideo/getGiftsList", r -> {
            JsonObject u = st.user(r.s("mid"));
            if (!r.s("id").isEmpty() || !r.s("get_mid").isEmpty()) {
                String err = sendGift(st, r, u);
                if (err != null) {
                    return fail(err);
                }
            }
            List<JsonObject> gifts = new ArrayList<>();
            for (JsonObject g : st.rows("gifts")) {
                gifts.add(obj("id", n(g, "id"), "name", s(g, "name"), "icon", s(g, "icon"), "canvas", s(g, "canvas"),
                        "virtualprice", n(g, "virtualprice"), "num", 1));
            }
            JsonObject answer = ok(gifts);
            answer.addProperty("balance", u == null ? 0 : n(u, "gold"));
            if (!r.s("id").isEmpty()) {
                answer.addProperty("msg", "赠送成功");
            }
            return answer;
        });

        s.on("app/LiveVideo/reportList", r -> ok(obj("content", st.table("report_reasons"))));

        s.on("app/LiveVideo/publishReport", r -> {
            if (r.s("reason").isEmpty() || r.s("reported_mid").isEmpty()) {
                return fail("请选择举报内容");
            }
            st.add("reports", obj("reported_mid", r.s("reported_mid"), "creator_mid", r.s("creator_mid"), "reason", r.s("reason")));
            StubServer.log("report by " + r.s("creator_mid") + " on " + r.s("reported_mid") + ": " + r.s("reason"));
            return done("举报成功");
        });

        s.on("app/share/LiveRoomShare", r -> {
            JsonObject room = st.byId("rooms", r.s("id"));
            return room == null ? fail("直播间不存在")
                    : AuthApi.share(st.base + "img/poster_live_" + s(room, "id") + "_" + r.s("mid") + ".png", s(room, "title"));
        });

        s.on("app/Encourage/getEncourageDesc", r -> ok(st.db.get("encourage_desc")));

        s.on("app/Encourage/sendEncourage", r -> {
            JsonObject u = st.user(r.s("mid"));
            JsonObject anchor = st.user(r.s("live_user"));
            if (u == null || anchor == null || u == anchor) {
                return fail(u == null ? "请先登录" : "主播不存在");
            }
            if (n(u, "gold") < 1) {
                return fail("余额不足，请先充值");
            }
            Store.credit(u, "gold", -1);
            Store.credit(anchor, "encourage_frozen", CENTS_PER_GOLD);
            Store.credit(anchor, "encourage_count", 1);
            st.add("turnover", obj("mid", s(anchor, "mid"), "type", 2, "detail_desc", "收到" + s(u, "nickname") + "的鼓励",
                    "amount", CENTS_PER_GOLD, "remark", "冻结中"));
            long target = n(st.db.getAsJsonObject("encourage_rule"), "target");
            if (n(anchor, "encourage_count") % target == 0) {
                long frozen = n(anchor, "encourage_frozen");
                Store.credit(anchor, "encourage", frozen);
                anchor.addProperty("encourage_frozen", 0);
                st.add("turnover", obj("mid", s(anchor, "mid"), "type", 1, "detail_desc", "鼓励达到" + target + "次，激励金解冻",
                        "amount", frozen, "remark", "已解冻"));
            }
            return done("鼓励成功");
        });
    }

    /** Sends a gift: the sender pays its price in gold, the anchor earns the live share of it. */
    private static String sendGift(Store st, StubServer.Req r, JsonObject u) {
        JsonObject gift = st.byId("gifts", r.s("id"));
        JsonObject room = st.byId("rooms", r.s("live_id"));
        JsonObject anchor = st.user(r.s("get_mid"));
        anchor = anchor != null ? anchor : room == null ? null : st.user(s(room, "mid"));
        if (u == null || gift == null || anchor == null) {
            return u == null ? "请先登录" : gift == null ? "礼物不存在" : "主播不存在";
        }
        int num = Math.max(1, r.i("num", 1));
        long price = n(gift, "virtualprice") * num;
        if (n(u, "gold") < price) {
            return "余额不足，请先充值";
        }
        long income = price * CENTS_PER_GOLD * n(st.db.getAsJsonObject("live_rule"), "rate") / 100;
        Store.credit(u, "gold", -price);
        Store.credit(anchor, "live_income", income);
        st.add("gift_records", obj("from", s(u, "mid"), "to", s(anchor, "mid"), "gift", s(gift, "id"), "num", num,
                "gold", price, "income", income, "room", r.s("live_id")));
        StubServer.log("user " + s(u, "mid") + " sent " + num + "x " + s(gift, "name") + " to " + s(anchor, "mid"));
        return null;
    }

    private static JsonObject play(Store st, JsonObject room) {
        String id = s(room, "id");
        return obj("RTMP", "rtmp://localhost/live/" + id, "FLV", st.base + "live/" + id + ".flv", "HLS", st.base + "live/" + id + ".m3u8");
    }

    private static JsonObject shareInfo(Store st, JsonObject room) {
        return obj("title", s(room, "title"), "desc", s(room, "content"), "logo", s(room, "cover"), "link", st.base + "live/" + s(room, "id"));
    }
}
