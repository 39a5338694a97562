// Stand-in for the app's backend: goods, addresses, orders, member packages and WeChat pay requests.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static server.Store.arr;
import static server.Store.n;
import static server.Store.s;
import static server.StubServer.done;
import static server.StubServer.fail;
import static server.StubServer.obj;
import static server.StubServer.ok;

/**
 * Goods detail and order confirmation, the address book, orders and member packages. A pay call
 * creates an unpaid order and answers with the WeChat pay request for it (signed as WeChat pay
 * requests are); payment itself is WeChat's, which answers "not paid" here, so orders stay unpaid.
 */
final class ShopApi {

    static final String[][] STATES = {{"to_pay", "待付款"}, {"pay_complete", "待发货"}, {"in_progress", "待收货"}, {"order_complete", "已完成"}};

    static void register(StubServer s) {
        final Store st = s.store;

        s.on("app/home/buy/getBuyDetails", r -> {
            JsonObject g = FeedApi.item(st, r.s("mall_id"), "1,2,6");
            if (g == null) {
                return fail("商品不存在或已下架");
            }
            JsonObject u = st.user(s(g, "mid"));
            String follow = st.follows(r.s("mid"), s(u, "mid")) ? "1" : "0";
            return ok(obj("gid", s(g, "id"), "goods_name", s(g, "title"), "rid", "", "goods_inforid", s(g, "info"),
                    "goods_content", s(g, "content"), "goods_price_orig", s(g, "price_orig"), "goods_price_member", s(g, "price_member"),
                    "goods_spec", arr(g, "spec"), "goods_cover_image", arr(g, "cover"), "goods_suggest_image", arr(g, "suggest"),
                    "goods_freight", s(g, "freight"), "goods_supplier", s(u, "mid"), "goods_supplier_name", s(u, "nickname"),
                    "goods_stock", s(g, "stock"), "is_buy", n(g, "stock") > 0 ? "1" : "0", "is_to_follow", follow,
                    "coupon_id_str", "", "is_open_service", "1", "service", s(st.db.getAsJsonObject("shop"), "service"),
                    "is_follow", follow, "supplier_info", obj("mid", s(u, "mid"), "nickname", s(u, "nickname"),
                            "headerurl", s(u, "headerurl"), "mobile", s(u, "mobile"), "email", "", "level_word", s(u, "level_word"))));
        });

        s.on("app/home/buy/getMallBalanceInfo", r -> {
            JsonObject g = FeedApi.item(st, r.s("mall_id"), "1,2,6");
            if (st.user(r.s("mid")) == null || g == null) {
                return fail(g == null ? "商品不存在或已下架" : "请先登录");
            }
            int num = Math.max(1, r.i("buy_num", 1));
            JsonObject addr = null;
            for (JsonObject a : st.where("addresses", "mid", r.s("mid"))) {
                addr = addr == null || n(a, "is_default") == 1 ? a : addr;
            }
            long total = Store.cents(s(g, "price_member")) * num + Store.cents(s(g, "freight"));
            return ok(obj("userAddressInfo", addr == null ? null : address(addr),
                    "mallBlanceInfo", obj("goods_cover_image", FeedApi.first(g), "goods_name", s(g, "title"),
                            "goods_spec", r.s("goods_spec"), "goods_price_member", s(g, "price_member"), "buy_num", num,
                            "goods_freight", s(g, "freight"), "total_price", Store.yuan(total),
                            "is_buy", n(g, "stock") >= num ? "1" : "0")));
        });

        s.on("app/home/buy/wxPay", r -> {
            JsonObject g = FeedApi.item(st, r.s("mall_id"), "1,2,6");
            JsonObject addr = st.byId("addresses", r.s("address_id"));
            int num = r.i("buy_num", 0);
            if (st.user(r.s("mid")) == null || g == null) {
                return fail(g == null ? "商品不存在或已下架" : "请先登录");
            }
            if (addr == null || !s(addr, "mid").equals(r.s("mid"))) {
                return fail("请选择收货地址");
            }
            if (num < 1 || num > n(g, "stock")) {
                return fail("库存不足");
            }
            if (arr(g, "spec").size() > 0 && !Store.has(g, "spec", r.s("goods_spec"))) {
                return fail("请选择规格");
            }
            long price = Store.cents(s(g, "price_member"));
            JsonObject order = order(st, "mall", r.s("mid"), s(g, "mid"), s(g, "id"), s(g, "title"), FeedApi.first(g),
                    r.s("goods_spec"), price, num, Store.cents(s(g, "freight")));
            order.addProperty("address_id", s(addr, "id"));
            return pay(st, order);
        });

        s.on("app/users/settings/getReceiverAddressList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.where("addresses", "mid", r.s("mid"))) {
                out.add(address(a));
            }
            return ok(out);
        });

        s.on("app/users/settings/getReceiverAddressDetail", r -> {
            JsonObject a = st.byId("addresses", r.s("address_id"));
            return a == null ? fail("地址不存在") : ok(address(a));
        });

        s.on("app/users/settings/addReceiverAddress", r -> {
            if (st.user(r.s("mid")) == null) {
                return fail("请先登录");
            }
            String err = checkAddress(r);
            if (err != null) {
                return fail(err);
            }
            JsonObject a = st.add("addresses", obj("mid", r.s("mid")));
            fill(st, a, r, st.where("addresses", "mid", r.s("mid")).size() == 1 || r.s("is_default").equals("1"));
            return done("添加成功");
        });

        s.on("app/users/settings/editReceiverAddress", r -> {
            JsonObject a = st.byId("addresses", r.s("address_id"));
            if (a == null || !s(a, "mid").equals(r.s("mid"))) {
                return fail("地址不存在");
            }
            String err = checkAddress(r);
            if (err != null) {
                return fail(err);
            }
            fill(st, a, r, r.s("is_default").equals("1"));
            return done(r.s("is_default").equals("1") ? "设置成功" : "修改成功");
        });

        s.on("app/users/settings/delReceiverAddress", r -> {
            JsonObject a = st.byId("addresses", r.s("address_id"));
            if (a == null) {
                return fail("地址不存在");
            }
            st.remove("addresses", a);
            List<JsonObject> rest = st.where("addresses", "mid", s(a, "mid"));
            if (n(a, "is_default") == 1 && !rest.isEmpty()) {
                rest.get(0).addProperty("is_default", 1);
            }
            return done("删除成功");
        });

        s.on("app/users/usersOrder/buyOrder/getBuyOrderList", r -> {
            String me = st.bearer(r);
            boolean seller = !r.s("mid").isEmpty() && !r.s("mid").equals("0");
            String who = seller ? r.s("mid") : r.s("auth_mid");
            if (me == null || me.equals("0") || !me.equals(who)) {
                return fail(401, "登录已失效，请重新登录");
            }
            return ok(orders(st, r, "mall", seller ? "seller" : "mid", who, r.s("order_type")));
        });

        s.on("app/userPackage/getBuyOrderList", r -> {
            String me = st.bearer(r);
            return me == null || me.equals("0") ? fail(401, "登录已失效，请重新登录") : ok(orders(st, r, "package", "mid", me, r.s("order_type")));
        });

        s.on("app/userPackage/getOnlineUserPackage", r -> ok(st.table("packages")));

        s.on("app/userPackage/buyUserPackage", r -> {
            JsonObject p = st.byId("packages", r.s("package_id"));
            if (st.user(r.s("mid")) == null || p == null) {
                return fail(p == null ? "礼包不存在" : "请先登录");
            }
            JsonArray sku = arr(p, "skuInfo");
            JsonObject first = sku.size() > 0 ? sku.get(0).getAsJsonObject() : new JsonObject();
            return pay(st, order(st, "package", r.s("mid"), "0", s(p, "id"), s(p, "packageTypeword"), s(p, "image"),
                    s(first, "name"), Store.cents(s(p, "sell_price")), 1, 0));
        });
    }

    /** Creates an unpaid order; amounts in cents. */
    static JsonObject order(Store st, String kind, String buyer, String seller, String ref, String name, String img,
                            String sku, long price, int num, long freight) {
        JsonObject o = obj("kind", kind, "mid", buyer, "seller", seller, "ref", ref, "name", name, "img", img, "sku", sku,
                "price", price, "num", num, "freight", freight, "total", price * num + freight, "state", "to_pay");
        st.add("orders", o);
        o.addProperty("ordersn", Store.date(n(o, "t")).replaceAll("\\D", "") + s(o, "id"));
        StubServer.log("order " + s(o, "ordersn") + " (" + kind + ") created for user " + buyer + ", " + Store.yuan(n(o, "total")) + " yuan, unpaid");
        return o;
    }

    /** The WeChat pay request for an order (GoPayBean data), signed with the merchant key from the seed. */
    static JsonObject pay(Store st, JsonObject order) throws Exception {
        JsonObject cfg = st.db.getAsJsonObject("wechat_pay");
        Map<String, String> req = new TreeMap<>();
        req.put("appid", s(cfg, "appid"));
        req.put("partnerid", s(cfg, "partnerid"));
        // The prepay id is built here from the order number rather than obtained from WeChat's
        // unified order call, which is where a WeChat app payment's prepay id comes from, so
        // WeChat does not know this id.
        req.put("prepayid", "wx" + s(order, "ordersn"));
        req.put("package", "Sign=WXPay");
        req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : req.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        text.append("key=").append(s(cfg, "key"));
        byte[] d = MessageDigest.getInstance("MD5").digest(StubServer.bytes(text.toString()));
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> e : req.entrySet()) {
            data.addProperty(e.getKey(), e.getValue());
        }
        data.addProperty("sign", String.format("%032X", new BigInteger(1, d)));
        data.addProperty("ordersn", s(order, "ordersn"));
        JsonObject answer = ok(data);
        answer.addProperty("msg", "订单已创建，请完成支付");
        return answer;
    }

    private static List<JsonObject> orders(Store st, StubServer.Req r, String kind, String key, String who, String state) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : st.where("orders", key, who)) {
            if (s(o, "kind").equals(kind) && (state.isEmpty() || state.equals("all") || s(o, "state").equals(state))) {
                all.add(o);
            }
        }
        Store.newestFirst(all);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Store.page(all, r)) {
            String word = "";
            for (String[] sw : STATES) {
                word = sw[0].equals(s(o, "state")) ? sw[1] : word;
            }
            out.add(obj("ordersn", s(o, "ordersn"), "mall_img", s(o, "img"), "mall_name", s(o, "name"), "mall_sku", s(o, "sku"),
                    "mall_price", Store.yuan(n(o, "price")), "buy_num", n(o, "num"), "total_price", Store.yuan(n(o, "total")),
                    "order_state", s(o, "state"), "order_state_word", word, "created_at", Store.date(n(o, "t"))));
        }
        return out;
    }

    private static final String[] ADDRESS = {"receiver_name", "mobile", "province_name", "province_id", "city_name", "city_id",
            "zone_name", "zone_id", "town_name", "town_id", "address"};

    private static JsonObject address(JsonObject a) {
        JsonObject o = obj("address_id", n(a, "id"), "is_default", n(a, "is_default"));
        for (String k : ADDRESS) {
            o.addProperty(k, s(a, k));
        }
        return o;
    }

    private static String checkAddress(StubServer.Req r) {
        if (r.s("receiver_name").isEmpty() || r.s("mobile").isEmpty() || r.s("address").isEmpty()) {
            return "请填写收货人、手机号和详细地址";
        }
        return r.s("province_name").isEmpty() && r.s("city_name").isEmpty() ? "请选择所在区域" : null;
    }

    private static void fill(Store st, JsonObject a, StubServer.Req r, boolean isDefault) {
        for (String k : ADDRESS) {
            a.addProperty(k, r.s(k));
        }
        if (isDefault) {
            for (JsonObject other : st.where("addresses", "mid", s(a, "mid"))) {
                other.addProperty("is_default", 0);
            }
        }
        a.addProperty("is_default", isDefault ? 1 : 0);
    }
}
