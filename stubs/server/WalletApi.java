// Stand-in for the app's backend: red packets, wallet balances, recharge, gift records and withdrawals.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static server.Store.n;
import static server.Store.s;
import static server.StubServer.done;
import static server.StubServer.fail;
import static server.StubServer.obj;
import static server.StubServer.ok;

/**
 * A user's money lives in cents in their row: gold (live currency, 10 cents each), red_packet,
 * live_income (gifts received), store_income, encourage and encourage_frozen. Red packets are
 * claimed once; the guest's register packet waits for the next registration. Withdrawals need a
 * bound WeChat account, lower the balance and are listed; recharges create unpaid orders.
 */
final class WalletApi {

    /** Withdraw type -> balance field and record word. */
    private static final String[][] WITHDRAW = {{"13", "store_income", "门店收益提现"}, {"14", "live_income", "直播收益提现"},
            {"15", "red_packet", "红包提现"}, {"16", "encourage", "激励金提现"}};

    static void register(StubServer s) {
        final Store st = s.store;

        // Both answers carry a non-200 code: the app reads only the message of a non-200 answer.
        s.on("app/redPacket/isRedPacketForRegister", r -> n(st.db.getAsJsonObject("register_packet"), "claimed") == 1
                ? fail(202, "已领取") : fail("暂未领取"));

        s.on("app/redPacket/getRedPacketForRegister", r -> {
            JsonObject p = st.db.getAsJsonObject("register_packet");
            if (n(p, "claimed") == 1) {
                return fail("注册红包已领取");
            }
            p.addProperty("claimed", 1);
            StubServer.log("register red packet claimed by a guest: " + n(p, "money") + " cents, paid at the next registration");
            return ok(obj("red_packet_money", n(p, "money")));
        });

        s.on("app/redPacket/getRedPacketList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.where("red_packets", "mid", r.s("mid"))) {
                if (n(p, "claimed") == 0) {
                    out.add(obj("id", n(p, "id"), "red_packet_money", n(p, "money"), "red_packet_type", s(p, "type"),
                            "referral_name", s(p, "referral_name")));
                }
            }
            return ok(out);
        });

        s.on("app/redPacket/getRedPacket", r -> {
            JsonObject u = st.user(r.s("mid"));
            String id = r.s("id").isEmpty() ? r.s("red_packet_id").isEmpty() ? r.s("redPacketId") : r.s("red_packet_id") : r.s("id");
            JsonObject p = st.byId("red_packets", id);
            if (u == null || p == null || !s(p, "mid").equals(r.s("mid"))) {
                return fail(u == null ? "请先登录" : "红包不存在");
            }
            if (n(p, "claimed") == 1) {
                return fail("红包已领取");
            }
            p.addProperty("claimed", 1);
            claim(st, u, n(p, "money"), s(p, "type"), s(p, "referral_name"));
            return ok(obj("red_packet_money", n(p, "money")));
        });

        s.on("app/redPacket/getRedPacketLog", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : newest(st, "red_packet_log", r.s("mid"), r)) {
                out.add(obj("referral_name", s(l, "referral_name"), "red_packet_type", s(l, "type"),
                        "red_packet_money", Store.yuan(n(l, "money")), "created_at", Store.date(n(l, "t"))));
            }
            return ok(out);
        });

        s.on("app/moneyBag/getMoneyList", r -> {
            JsonObject u = st.user(r.s("mid"));
            if (u == null) {
                return fail("请先登录");
            }
            JsonObject icons = st.db.getAsJsonObject("wallet_icons");
            List<JsonObject> list = new ArrayList<>();
            list.add(obj("title", "金币余额", "price", s(u, "gold"), "btnTitle", "充值", "icon", s(icons, "gold"), "type", "gold"));
            list.add(obj("title", "红包余额(元)", "price", Store.yuan(n(u, "red_packet")), "btnTitle", "提现", "icon", s(icons, "red_packet"), "type", "red_packet"));
            list.add(obj("title", "直播收益(元)", "price", Store.yuan(n(u, "live_income")), "btnTitle", "提现", "icon", s(icons, "live"), "type", "live"));
            list.add(obj("title", "门店收益(元)", "price", Store.yuan(n(u, "store_income")), "btnTitle", "", "icon", s(icons, "store"), "type", "store"));
            list.add(obj("title", "激励金(元)", "price", Store.yuan(n(u, "encourage")), "btnTitle", "", "icon", s(icons, "encourage"), "type", "encourage"));
            long sent = 0;
            for (JsonObject g : st.where("gift_records", "from", r.s("mid"))) {
                sent += n(g, "gold");
            }
            list.add(obj("title", "送出礼物(金币)", "price", String.valueOf(sent), "btnTitle", "", "icon", s(icons, "gold"), "type", "gifts"));
            // Share income is paid out as the invite red packets: the same balance, withdrawn as type 15.
            list.add(obj("title", "分享收益(元)", "price", Store.yuan(n(u, "red_packet")), "btnTitle", "提现", "icon", s(icons, "red_packet"), "type", "share"));
            return ok(obj("list", list));
        });

        s.on("app/moneyBag/getRedPacketInfo", r -> {
            JsonObject u = st.user(r.s("mid"));
            if (u == null) {
                return fail("请先登录");
            }
            long total = 0;
            for (JsonObject l : st.where("red_packet_log", "mid", r.s("mid"))) {
                total += n(l, "money");
            }
            return ok(account(u, n(u, "red_packet"), total, "红包余额可提现至微信零钱，1-3个工作日到账"));
        });

        s.on("app/moneyBag/getStoreInfo", r -> {
            JsonObject u = st.user(r.s("mid"));
            if (u == null) {
                return fail("请先登录");
            }
            return ok(account(u, n(u, "store_income"), storeSum(st, r.s("mid"), "2"), "门店已结算收益可提现至微信零钱"));
        });

        s.on("app/moneyBag/getLiveInfo", r -> {
            JsonObject u = st.user(r.s("mid"));
            if (u == null) {
                return fail("请先登录");
            }
            long today = 0;
            long month = 0;
            for (JsonObject g : st.where("gift_records", "to", r.s("mid"))) {
                today += Store.same(n(g, "t"), Calendar.DAY_OF_YEAR) ? n(g, "income") : 0;
                month += Store.same(n(g, "t"), Calendar.MONTH) ? n(g, "income") : 0;
            }
            JsonObject d = account(u, n(u, "live_income"), 0, "直播收到的礼物按比例折算为收益，可提现至微信零钱");
            d.addProperty("mid", n(u, "mid"));
            d.addProperty("today_account", Store.yuan(today));
            d.addProperty("month_account", Store.yuan(month));
            d.addProperty("rate", s(st.db.getAsJsonObject("live_rule"), "rate") + "%");
            return ok(d);
        });

        s.on("app/moneyBag/getStoreList", r -> {
            JsonObject u = st.user(r.s("mid"));
            if (u == null) {
                return fail("请先登录");
            }
            String icon = s(st.db.getAsJsonObject("wallet_icons"), "store");
            List<JsonObject> out = new ArrayList<>();
            out.add(obj("title", "可提现收益（元）", "type", "0", "price", Store.yuan(n(u, "store_income")), "btnTitle", "提现", "icon", icon));
            out.add(obj("title", "待结算收益（元）", "type", "1", "price", Store.yuan(storeSum(st, r.s("mid"), "1")), "btnTitle", "", "icon", icon));
            out.add(obj("title", "已结算收益（元）", "type", "2", "price", Store.yuan(storeSum(st, r.s("mid"), "2")), "btnTitle", "", "icon", icon));
            return ok(out);
        });

        s.on("app/moneyBag/getStoreLog", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : newest(st, "store_log", r.s("mid"), null)) {
                if (r.s("type").isEmpty() || r.s("type").equals("0") || s(l, "type").equals(r.s("type"))) {
                    out.add(obj("type_word", s(l, "type_word"), "order_price", Store.yuan(n(l, "money")), "created_at", Store.date(n(l, "t"))));
                }
            }
            return ok(Store.page(out, r));
        });

        s.on("app/LiveVideo/rechargeRule", r -> ok(obj("select", st.table("recharge_rules"))));

        s.on("app/LiveVideo/recharge", r -> {
            JsonObject rule = st.byId("recharge_rules", r.s("recharge_id"));
            if (st.user(r.s("mid")) == null || rule == null) {
                return fail(rule == null ? "请选择充值金额" : "请先登录");
            }
            return ShopApi.pay(st, ShopApi.order(st, "recharge", r.s("mid"), "0", s(rule, "id"), "充值" + s(rule, "dr_gold") + "金币",
                    s(rule, "img"), s(rule, "dr_gold"), Store.cents(s(rule, "amount")), 1, 0));
        });

        s.on("app/LiveVideo/rechargeList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : newest(st, "orders", r.s("mid"), null)) {
                if (s(o, "kind").equals("recharge") && !s(o, "state").equals("to_pay")) {
                    out.add(obj("recharge_gold", s(o, "sku"), "recharge_money", Store.yuan(n(o, "total")), "created_at", Store.date(n(o, "t"))));
                }
            }
            return ok(Store.page(out, r));
        });

        s.on("app/LiveVideo/getGiftsDetailList", r -> {
            boolean received = !r.s("type").equals("2");
            List<JsonObject> all = st.where("gift_records", received ? "to" : "from", r.s("mid"));
            Store.newestFirst(all);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : Store.page(all, r)) {
                JsonObject gift = st.byId("gifts", s(g, "gift"));
                JsonObject from = st.user(s(g, "from"));
                JsonObject to = st.user(s(g, "to"));
                out.add(obj("name", s(from, "nickname") + " 送出 " + s(gift, "name") + "×" + s(g, "num"), "icon", s(gift, "icon"),
                        "send_num", n(g, "num"), "created_at", Store.date(n(g, "t")),
                        "total", received ? Store.yuan(n(g, "income")) : s(g, "gold"),
                        "get_userInfo", obj("mid", s(to, "mid"), "nick_name", s(to, "nickname"))));
            }
            return ok(out);
        });

        s.on("app/cash/applyEarningsSettlement", r -> {
            JsonObject u = st.user(r.s("mid"));
            String[] kind = null;
            for (String[] w : WITHDRAW) {
                kind = w[0].equals(r.s("type")) ? w : kind;
            }
            long cents = Store.cents(r.s("amount"));
            if (u == null || kind == null) {
                return fail(u == null ? "请先登录" : "提现类型错误");
            }
            if (cents <= 0) {
                return fail("请输入正确的提现金额");
            }
            if (cents > n(u, kind[1])) {
                return fail("可提现余额不足");
            }
            if (n(u, "is_bind") != 1) {
                return fail("请先绑定微信");
            }
            Store.credit(u, kind[1], -cents);
            st.add("withdrawals", obj("mid", s(u, "mid"), "type", kind[2], "amount", cents, "state", "审核中"));
            StubServer.log("user " + s(u, "mid") + " withdraws " + Store.yuan(cents) + " yuan (" + kind[2] + ")");
            return done("提现申请已提交，1-3个工作日到账");
        });

        s.on("app/cash/getMemberBonus", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : newest(st, "withdrawals", r.s("mid"), r)) {
                out.add(obj("type", s(w, "type"), "amount", Store.yuan(n(w, "amount")), "state", s(w, "state"),
                        "update_at", Store.date(n(w, "t"))));
            }
            return ok(out);
        });

        s.on("app/Encourage/getMyEncourageInfo", r -> {
            JsonObject u = st.user(r.s("mid"));
            if (u == null) {
                return fail("请先登录");
            }
            long target = n(st.db.getAsJsonObject("encourage_rule"), "target");
            long count = n(u, "encourage_count") % target;
            return ok(obj("rate", count * 100 / target + "%", "withdraw_money", Store.yuan(n(u, "encourage")),
                    "current_frozen", Store.yuan(n(u, "encourage_frozen")), "text1", "可提现激励金(元)", "price", Store.yuan(n(u, "encourage")),
                    "text2", "再获得" + (target - count) + "次鼓励即可解冻", "encourage_count", count, "target", target));
        });

        s.on("app/Encourage/myEncourageCash", r -> {
            JsonObject u = st.user(r.s("mid"));
            if (u == null) {
                return fail("请先登录");
            }
            long all = 0;
            long today = 0;
            long month = 0;
            for (JsonObject t : st.where("turnover", "mid", r.s("mid"))) {
                long a = s(t, "type").equals("2") ? n(t, "amount") : 0;
                all += a;
                today += Store.same(n(t, "t"), Calendar.DAY_OF_YEAR) ? a : 0;
                month += Store.same(n(t, "t"), Calendar.MONTH) ? a : 0;
            }
            JsonObject rule = st.db.getAsJsonObject("encourage_rule");
            return ok(obj("encourage_total", Store.yuan(all), "frozen_total", Store.yuan(n(u, "encourage_frozen")), "invalid_total", "0.00",
                    "today_total", Store.yuan(today), "month_total", Store.yuan(month), "is_bind", n(u, "is_bind"),
                    "encourage_unit", "元", "profit_unit", "元", "profit_desc", s(rule, "profit_desc"), "cash_desc", s(rule, "cash_desc")));
        });

        s.on("app/Encourage/getTurnoverList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : newest(st, "turnover", r.s("mid"), null)) {
                if (r.s("type").isEmpty() || s(t, "type").equals(r.s("type"))) {
                    out.add(obj("detail_desc", s(t, "detail_desc"), "amount", Store.yuan(n(t, "amount")), "remark", s(t, "remark"),
                            "create_time", Store.date(n(t, "t"))));
                }
            }
            return ok(obj("data", Store.page(out, r)));
        });

        s.on("app/share/moneyBagShare", r -> st.user(r.s("mid")) == null ? fail("请先登录")
                : AuthApi.share(st.base + "img/poster_wallet_" + r.s("mid") + ".png", "邀请好友一起领红包"));
        s.on("app/share/taskShare", r -> st.user(r.s("mid")) == null ? fail("请先登录")
                : AuthApi.share(st.base + "img/poster_task_" + r.s("mid") + ".png", "完成任务领奖励"));
    }

    /** Pays a guest's claimed register packet to a user who just registered. */
    static void onRegister(Store st, JsonObject u) {
        JsonObject p = st.db.getAsJsonObject("register_packet");
        if (n(p, "claimed") == 1 && n(p, "paid") == 0) {
            p.addProperty("paid", 1);
            claim(st, u, n(p, "money"), "注册红包", "新人注册");
        }
    }

    private static void claim(Store st, JsonObject u, long cents, String type, String referral) {
        Store.credit(u, "red_packet", cents);
        st.add("red_packet_log", obj("mid", s(u, "mid"), "money", cents, "type", type, "referral_name", referral));
        StubServer.log("user " + s(u, "mid") + " got a red packet of " + cents + " cents (" + type + ")");
    }

    private static JsonObject account(JsonObject u, long balance, long total, String title) {
        return obj("account", Store.yuan(balance), "total", Store.yuan(total), "cash_account", Store.yuan(balance),
                "is_bind", n(u, "is_bind"), "title", title);
    }

    private static long storeSum(Store st, String mid, String type) {
        long sum = 0;
        for (JsonObject l : st.where("store_log", "mid", mid)) {
            sum += s(l, "type").equals(type) ? n(l, "money") : 0;
        }
        return sum;
    }

    /** A user's rows of a table, newest first, one page of them when r is given. */
    private static List<JsonObject> newest(Store st, String table, String mid, StubServer.Req r) {
        List<JsonObject> all = st.where(table, "mid", mid);
        Store.newestFirst(all);
        return r == null ? all : Store.page(all, r);
    }
}
