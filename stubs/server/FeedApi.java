// Stand-in for the app's backend: feeds, search, articles, videos, comments, likes and publishing.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static server.Store.arr;
import static server.Store.n;
import static server.Store.s;
import static server.StubServer.done;
import static server.StubServer.fail;
import static server.StubServer.obj;
import static server.StubServer.ok;

/**
 * The content side: every published thing is a row of "items" with a type (1 route, 2 goods,
 * 3/4 article, 5 video, 6 activity), an author mid and its likers. Feeds and search filter and
 * page these rows; comments and replies are rows of "comments"; uploads are kept in memory and
 * served back from this server.
 */
final class FeedApi {

    static void register(StubServer s) {
        final Store st = s.store;

        s.on("app/publish/getSearchText", r -> {
            JsonArray words = st.table("search_words");
            int i = Math.min(Math.max(r.i("type", 1), 1), words.size()) - 1;
            return ok(words.get(i));
        });

        s.on("app/home/shade", r -> {
            JsonObject d = st.db.getAsJsonObject("publish_center").deepCopy();
            JsonObject u = st.user(r.s("mid"));
            d.addProperty("is_anchor", u == null ? "0" : s(u, "is_anchor"));
            return ok(d);
        });

        s.on("app/home/seachHot", r -> {
            List<JsonObject> l = list(st, "0", "3,4,5", null, false, "hot", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject it : l.subList(0, Math.min(6, l.size()))) {
                out.add(obj("product_pk", n(it, "id"), "product_type", s(it, "type"), "product_name", s(it, "title"),
                        "product_cover", arr(it, "cover")));
            }
            return ok(out);
        });

        s.on("app/home/getProductList", r -> {
            String viewer = st.bearer(r);
            if (viewer == null) {
                return fail(401, "登录已失效，请重新登录");
            }
            String author = r.s("auth_mid");
            boolean liked = r.s("is_like").equals("1");
            return cards(st, r, list(st, r.s("mid"), r.s("product_type"), author.isEmpty() || author.equals("0") ? null : author,
                    liked, r.s("order_by"), ""));
        });

        s.on("app/focus/getFocusContentList", r -> {
            String viewer = st.bearer(r);
            if (viewer == null) {
                return fail(401, "登录已失效，请重新登录");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject it : list(st, r.s("mid"), "3,4,5", null, false, "new", "")) {
                if (st.follows(r.s("mid"), s(it, "mid"))) {
                    out.add(it);
                }
            }
            return cards(st, r, out);
        });

        s.on("app/home/getMSList", r -> st.bearer(r) == null ? fail(401, "登录已失效，请重新登录")
                : cards(st, r, list(st, r.s("mid"), "1", null, false, "hot", "")));

        s.on("app/home/seachPuls", r -> {
            String types = r.s("product_type").isEmpty() ? "3,4,5" : r.s("product_type");
            JsonObject answer = cards(st, r, list(st, r.s("mid"), types, null, false, r.s("order_by"), r.s("content")));
            List<JsonObject> users = new ArrayList<>();
            String key = r.s("content").toLowerCase();
            for (JsonObject u : st.rows("users")) {
                if (!key.isEmpty() && (s(u, "nickname").toLowerCase().contains(key) || s(u, "id_no").equals(key))) {
                    users.add(obj("mid", s(u, "mid"), "nickname", s(u, "nickname"), "header_url", s(u, "headerurl"),
                            "content", s(u, "content"), "fans_num", st.where("follows", "follow_mid", s(u, "mid")).size()));
                }
            }
            answer.add("userList", StubServer.json(users));
            return answer;
        });

        s.on("app/home/hi/getHiDetails", r -> {
            JsonObject it = item(st, r.s("article_id"), "3,4");
            if (it == null || !st.visible(it, r.s("mid"))) {
                return fail("内容不存在或已删除");
            }
            JsonObject author = st.user(s(it, "mid"));
            JsonObject goods = st.byId("items", s(it, "product_id"));
            return ok(obj("updating_id", s(it, "id"), "title", s(it, "title"), "main_text", s(it, "text"),
                    "create_time", Store.date(n(it, "t")), "view_permission", s(it, "view_permission"),
                    "picture", arr(it, "picture"), "cover", arr(it, "cover"), "share_num", String.valueOf(arr(it, "sharers").size()),
                    "comments_num", String.valueOf(st.where("comments", "item", s(it, "id")).size()),
                    "zan_num", String.valueOf(arr(it, "likers").size()), "is_zan", Store.has(it, "likers", r.s("mid")) ? "1" : "0",
                    "auth_info", obj("mid", s(author, "mid"), "headerurl", s(author, "headerurl"), "nickname", s(author, "nickname"),
                            "is_follow", st.follows(r.s("mid"), s(author, "mid")) ? "1" : "0"),
                    "product_info", goods == null ? obj("product_id", "0") : obj("product_id", s(goods, "id"),
                            "product_cover", first(goods), "product_name", s(goods, "title"),
                            "product_sell_price", s(goods, "price_member"), "product_original_price", s(goods, "price_orig")),
                    "comment_info", comments(st, r, s(it, "id"))));
        });

        s.on("app/home/hi/getCommentByPage", r -> item(st, r.s("article_id"), "3,4,5") == null ? fail("内容不存在或已删除")
                : ok(comments(st, r, r.s("article_id"))));

        s.on("app/home/hi/toComment", r -> comment(st, r, null));

        s.on("app/home/hi/toReply", r -> {
            JsonObject parent = st.byId("comments", r.s("comment_id"));
            return parent == null ? fail("评论不存在") : comment(st, r, parent);
        });

        s.on("app/home/hi/clickZan", r -> {
            JsonObject it = item(st, r.s("dynamicId"), null);
            if (st.user(r.s("mid")) == null || it == null) {
                return fail(it == null ? "内容不存在或已删除" : "请先登录");
            }
            boolean on = Store.toggle(it, "likers", r.s("mid"));
            if (on) {
                st.notify(s(it, "mid"), r.s("mid"), "zan", it, "赞了你的作品");
            }
            return ok(obj("is_zan", on ? 1 : 0, "zan_num", arr(it, "likers").size()));
        });

        s.on("app/home/hi/clickCommentZan", r -> {
            JsonObject c = st.byId("comments", r.s("comment_id"));
            if (st.user(r.s("mid")) == null || c == null) {
                return fail(c == null ? "评论不存在" : "请先登录");
            }
            boolean on = Store.toggle(c, "likers", r.s("mid"));
            return ok(obj("is_zan", on ? 1 : 0, "zan_num", arr(c, "likers").size()));
        });

        s.on("app/publish/getVideoList", r -> {
            List<JsonObject> videos = list(st, r.s("mid"), "5", null, false, "new", "");
            JsonObject start = item(st, r.s("pk"), "5");
            if (start != null && videos.remove(start)) {
                videos.add(0, start);
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject it : Store.page(videos, r)) {
                JsonObject a = st.user(s(it, "mid"));
                JsonObject g = st.byId("items", s(it, "product_id"));
                out.add(obj("updating_id", n(it, "id"), "title", s(it, "title"), "cate_name", s(it, "cate_name"),
                        "location_code", n(a, "record"), "picture", arr(it, "picture"), "cover", arr(it, "cover"),
                        "video_url", s(it, "video_url"), "zan_num", arr(it, "likers").size(),
                        "is_zan", Store.has(it, "likers", r.s("mid")) ? 1 : 0,
                        "comments_num", st.where("comments", "item", s(it, "id")).size(), "share_num", arr(it, "sharers").size(),
                        "auth_info", obj("mid", s(a, "mid"), "headerurl", s(a, "headerurl"), "nickname", s(a, "nickname")),
                        "product_info", g == null ? obj("product_id", 0) : obj("product_id", n(g, "id"), "product_cover", first(g),
                                "product_name", s(g, "title"), "product_sell_price", s(g, "price_member"))));
            }
            return ok(out);
        });

        s.on("app/users/hideProduct", r -> {
            JsonObject it = own(st, r);
            if (it == null) {
                return fail("内容不存在或无权操作");
            }
            it.addProperty("hidden", "1");
            return done("删除成功");
        });

        s.on("app/publish/setViewPermission", r -> {
            JsonObject it = own(st, r);
            if (it == null || !r.s("viewPermission").matches("[123]")) {
                return fail(it == null ? "内容不存在或无权操作" : "权限参数错误");
            }
            it.addProperty("view_permission", r.s("viewPermission"));
            return done("设置成功");
        });

        s.on("app/publish/publishArticle", r -> {
            if (st.user(r.s("mid")) == null || r.s("title").isEmpty() || r.s("main_text").isEmpty()) {
                return fail(st.user(r.s("mid")) == null ? "请先登录" : "请填写文章标题和内容");
            }
            JsonArray pics = array(r.json, "picture");
            publish(st, r, "4", obj("text", r.s("main_text"), "picture", pics, "cover", pics, "cate_name", "图文"));
            return done("发布成功");
        });

        s.on("app/video/CreateUploadVideo", r -> {
            String id = UUID.randomUUID().toString().replace("-", "");
            st.add("vod", obj("id", id, "title", r.s("Title"), "file", r.s("FileName"), "cover", r.s("CoverURL")));
            String address = obj("Endpoint", st.base, "Bucket", "vod", "FileName", "vod/" + id + ".mp4").toString();
            String auth = obj("AccessKeyId", "STS." + id.substring(0, 12), "AccessKeySecret", UUID.randomUUID().toString(),
                    "SecurityToken", UUID.randomUUID().toString(), "Expiration", "3600").toString();
            return ok(obj("videoId", id, "uploadAddress", Base64.getEncoder().encodeToString(StubServer.bytes(address)),
                    "uploadAuth", Base64.getEncoder().encodeToString(StubServer.bytes(auth)), "requestId", UUID.randomUUID().toString()));
        });

        s.on("app/publish/publishVideo", r -> {
            if (st.user(r.s("mid")) == null) {
                return fail("请先登录");
            }
            if (st.byId("vod", r.s("video_id")) == null) {
                return fail("视频不存在，请重新上传");
            }
            JsonArray pics = array(r.json, "picture");
            publish(st, r, "5", obj("text", "", "picture", pics, "cover", pics, "cate_name", "视频",
                    "video_url", st.base + "vod/" + r.s("video_id") + ".mp4"));
            return done("发布成功");
        });

        s.on("app/publish/publishMall", r -> {
            if (st.user(r.s("mid")) == null) {
                return fail("请先登录");
            }
            if (r.s("goods_name").isEmpty() || Store.cents(r.s("goods_price_member")) < 0 || Store.cents(r.s("goods_price_orig")) < 0
                    || !r.s("goods_stock").matches("\\d+") || Store.cents(r.s("goods_freight").isEmpty() ? "0" : r.s("goods_freight")) < 0) {
                return fail("请正确填写商品名称、价格、库存和运费");
            }
            JsonArray images = array(r.json, "goods_suggest_image");
            JsonArray cover = new JsonArray();
            cover.add(r.s("goods_cover_image").isEmpty() && images.size() > 0 ? images.get(0).getAsString() : r.s("goods_cover_image"));
            if (cover.get(0).getAsString().isEmpty()) {
                return fail("至少选择一个商品图");
            }
            StringBuilder html = new StringBuilder("<p>" + r.s("goods_info") + "</p>");
            for (JsonElement a : array(r.json, "mall_attach")) {
                html.append("<p><img src=\"").append(s(a.getAsJsonObject(), "img")).append("\"/></p><p>")
                        .append(s(a.getAsJsonObject(), "font")).append("</p>");
            }
            JsonArray spec = new JsonArray();
            for (String sp : r.s("goods_spec").split("[,，;；\\s]+")) {
                if (!sp.isEmpty()) {
                    spec.add(sp);
                }
            }
            JsonObject it = obj("title", r.s("goods_name"), "text", r.s("goods_info"), "cover", cover,
                    "suggest", images.size() > 0 ? images : cover, "info", r.s("goods_info"), "content", html.toString(),
                    "price_orig", Store.yuan(Store.cents(r.s("goods_price_orig"))),
                    "price_member", Store.yuan(Store.cents(r.s("goods_price_member"))),
                    "freight", Store.yuan(Math.max(0, Store.cents(r.s("goods_freight")))), "stock", Long.parseLong(r.s("goods_stock")),
                    "spec", spec, "cate_name", "商品", "view_permission", "1");
            it.addProperty("mid", r.s("mid"));
            it.addProperty("type", "2");
            st.add("items", it);
            return done("发布成功");
        });

        s.on("uploadImageNew", r -> {
            byte[] file = r.files.containsKey("file") ? r.files.get("file") : r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (file == null || file.length == 0) {
                return fail("请选择图片");
            }
            String name = r.p.containsKey("file.filename") ? r.s("file.filename") : "image.jpeg";
            String path = "upload/" + st.newId() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            st.files.put(path, file);
            return ok(obj("img_url", st.base + path));
        });

        s.on("app/share/monentPostShare", r -> {
            JsonObject it = item(st, r.s("pk"), null);
            return it == null ? fail("内容不存在或已删除") : AuthApi.share(first(it), s(it, "title"));
        });
        s.on("app/share/monentPostForward", r -> poster(st, r, "article", "pk", null));
        s.on("app/share/mallShare", r -> {
            JsonObject it = item(st, r.s("pk"), "1,2,6");
            return it == null ? fail("商品不存在") : AuthApi.share(first(it), s(it, "title"));
        });
        s.on("app/share/mallForward", r -> poster(st, r, "goods", "pk", "1,2,6"));
        s.on("website/share/videoShare", r -> poster(st, r, "video", "pk", "5"));
    }

    /** Items of the given types the viewer may see, by author or liked by that user, matching the keyword, sorted. */
    static List<JsonObject> list(Store st, String viewer, String types, String user, boolean liked, String order, String keyword) {
        List<String> want = Arrays.asList(types.split("\\s*,\\s*"));
        String key = keyword.toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject it : st.rows("items")) {
            boolean byUser = user == null || (liked ? Store.has(it, "likers", user) : s(it, "mid").equals(user));
            boolean match = key.isEmpty() || s(it, "title").toLowerCase().contains(key) || s(it, "text").toLowerCase().contains(key)
                    || s(st.user(s(it, "mid")), "nickname").toLowerCase().contains(key);
            if ((types.isEmpty() || want.contains(s(it, "type"))) && byUser && match && st.visible(it, viewer)) {
                out.add(it);
            }
        }
        Store.newestFirst(out);
        if (order.equals("hot") || order.equals("sys")) {
            final boolean sys = order.equals("sys");
            Collections.sort(out, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Integer.compare(score(b), score(a));
                }

                private int score(JsonObject it) {
                    return arr(it, "likers").size() + (sys ? st.where("comments", "item", s(it, "id")).size() : 0);
                }
            });
        }
        return out;
    }

    /** One page of feed cards (HomepageItemBean data). */
    static JsonObject cards(Store st, StubServer.Req r, List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject it : Store.page(items, r)) {
            JsonObject a = st.user(s(it, "mid"));
            out.add(obj("product_pk", s(it, "id"), "product_type", s(it, "type"), "product_name", s(it, "title"),
                    "product_cover", arr(it, "cover"), "thumb_img", s(a, "headerurl"), "user_name", s(a, "nickname"),
                    "mid", s(a, "mid"), "zan_num", arr(it, "likers").size(), "is_zan", Store.has(it, "likers", r.s("mid")) ? 1 : 0,
                    "product_price", s(it, "price_member")));
        }
        return ok(out);
    }

    /** An item by id that is not hidden, optionally of one of the given types. */
    static JsonObject item(Store st, String id, String types) {
        JsonObject it = st.byId("items", id);
        if (it == null || s(it, "hidden").equals("1")) {
            return null;
        }
        return types == null || Arrays.asList(types.split(",")).contains(s(it, "type")) ? it : null;
    }

    static String first(JsonObject it) {
        JsonArray c = arr(it, "cover");
        return c.size() == 0 ? "" : c.get(0).getAsString();
    }

    private static JsonObject own(Store st, StubServer.Req r) {
        JsonObject it = item(st, r.s("product_pk"), null);
        return it != null && s(it, "mid").equals(r.s("mid")) && st.user(r.s("mid")) != null ? it : null;
    }

    private static JsonArray array(JsonObject json, String k) {
        JsonArray out = new JsonArray();
        if (json.has(k) && json.get(k).isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray(k)) {
                if (!e.isJsonPrimitive() || !e.getAsString().isEmpty()) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    private static void publish(Store st, StubServer.Req r, String type, JsonObject it) {
        JsonArray ids = array(r.json, "product_ids");
        it.addProperty("mid", r.s("mid"));
        it.addProperty("type", type);
        it.addProperty("title", r.s("title"));
        it.addProperty("view_permission", r.s("view_permission").matches("[123]") ? r.s("view_permission") : "1");
        it.addProperty("product_id", ids.size() > 0 && item(st, ids.get(0).getAsString(), "1,2,6") != null ? ids.get(0).getAsString() : "0");
        st.add("items", it);
        StubServer.log("user " + r.s("mid") + " published item " + s(it, "id") + " (type " + type + "): " + r.s("title"));
    }

    private static JsonObject comment(Store st, StubServer.Req r, JsonObject parent) {
        JsonObject it = item(st, r.s("dynamicId"), null);
        if (st.user(r.s("mid")) == null || it == null) {
            return fail(it == null ? "内容不存在或已删除" : "请先登录");
        }
        if (r.s("content").isEmpty()) {
            return fail("发送内容不能为空");
        }
        st.add("comments", obj("item", s(it, "id"), "mid", r.s("mid"), "content", r.s("content"),
                "parent", parent == null ? "0" : s(parent, "id"), "to", parent == null ? "" : s(parent, "mid")));
        st.notify(s(it, "mid"), r.s("mid"), "comment", it, "评论了你的作品：" + r.s("content"));
        if (parent != null && !s(parent, "mid").equals(s(it, "mid"))) {
            st.notify(s(parent, "mid"), r.s("mid"), "comment", it, "回复了你的评论：" + r.s("content"));
        }
        return done(parent == null ? "评论成功" : "回复成功");
    }

    /** One page of an item's top comments, newest first, each with its replies. */
    private static List<JsonObject> comments(Store st, StubServer.Req r, String itemId) {
        JsonObject it = st.byId("items", itemId);
        List<JsonObject> top = new ArrayList<>();
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject c : st.where("comments", "item", itemId)) {
            (s(c, "parent").equals("0") ? top : replies).add(c);
        }
        Store.newestFirst(top);
        Collections.reverse(replies);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.page(top, r)) {
            JsonObject u = st.user(s(c, "mid"));
            List<JsonObject> rs = new ArrayList<>();
            for (JsonObject x : replies) {
                if (s(x, "parent").equals(s(c, "id"))) {
                    JsonObject ru = st.user(s(x, "mid"));
                    rs.add(obj("header_url", s(ru, "headerurl"), "nickname", s(ru, "nickname"), "create_time_word", Store.ago(n(x, "t")),
                            "comment_user", s(st.user(s(x, "to")), "nickname"), "content", s(x, "content"),
                            "is_auth", s(x, "mid").equals(s(it, "mid")) ? "1" : "0"));
                }
            }
            out.add(obj("comment_id", s(c, "id"), "mid", s(c, "mid"), "thumb_img", s(u, "headerurl"), "nick_name", s(u, "nickname"),
                    "create_time_word", Store.ago(n(c, "t")), "is_auth", s(c, "mid").equals(s(it, "mid")) ? "1" : "0",
                    "zan_num", String.valueOf(arr(c, "likers").size()), "is_zan", Store.has(c, "likers", r.s("mid")) ? "1" : "0",
                    "content", s(c, "content"), "reply", rs));
        }
        return out;
    }

    /** A poster picture (drawn by this server) for an item; a request for it counts the user as a sharer. */
    private static JsonObject poster(Store st, StubServer.Req r, String kind, String key, String types) {
        JsonObject it = item(st, r.s(key), types);
        if (it == null) {
            return fail("内容不存在或已删除");
        }
        if (st.user(r.s("mid")) != null && !Store.has(it, "sharers", r.s("mid"))) {
            arr(it, "sharers").add(r.s("mid"));
        }
        return AuthApi.share(st.base + "img/poster_" + kind + "_" + s(it, "id") + "_" + r.s("mid") + ".png", s(it, "title"));
    }
}
