// Stand-in for the app's backend: its in-memory data, seeded from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static server.StubServer.obj;

/**
 * The stand-in server's state: named tables of JSON rows (seeded from seed.json, where "@x" means
 * a URL on this server and "ago" a time that many minutes back), uploaded files, and the helpers
 * the handlers share (users, tokens, visibility, paging, money and time formats).
 */
final class Store {

    final String base;
    final JsonObject db;
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private long nextId = 1000;
    /** The user of the last log in: the only way to answer the parameterless verityMid. */
    String lastLogin = "0";

    Store(String base, File seed) throws IOException {
        this.base = base;
        this.db = resolve(JsonParser.parseString(StubServer.read(seed))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> t : db.entrySet()) {
            if (t.getValue().isJsonArray()) {
                for (JsonElement o : t.getValue().getAsJsonArray()) {
                    nextId = o.isJsonObject() ? Math.max(nextId, n(o.getAsJsonObject(), "id") + 1) : nextId;
                }
            }
        }
    }

    private JsonElement resolve(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(resolve(x));
            }
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (en.getKey().equals("ago")) {
                    o.addProperty("t", System.currentTimeMillis() - en.getValue().getAsLong() * 60000L);
                } else {
                    o.add(en.getKey(), resolve(en.getValue()));
                }
            }
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@")) {
            return new JsonPrimitive(base + e.getAsString().substring(1));
        }
        return e;
    }

    // ---- tables ----

    JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    List<JsonObject> where(String name, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(name)) {
            if (s(o, key).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject find(String name, String key, String value) {
        List<JsonObject> l = where(name, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject byId(String name, String id) {
        return find(name, "id", id);
    }

    /** Adds a row, giving it a fresh id and the current time when it has none. */
    JsonObject add(String name, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", newId());
        }
        if (!row.has("t")) {
            row.addProperty("t", System.currentTimeMillis());
        }
        table(name).add(row);
        return row;
    }

    void remove(String name, JsonObject row) {
        table(name).remove(row);
    }

    long newId() {
        return nextId++;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long n(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    /** Adds v to the set o[k] if absent, else removes it; true when it is now in. */
    static boolean toggle(JsonObject o, String k, String v) {
        JsonArray a = arr(o, k);
        JsonPrimitive p = new JsonPrimitive(v);
        if (a.contains(p)) {
            a.remove(p);
            return false;
        }
        a.add(p);
        return true;
    }

    static boolean has(JsonObject o, String k, String v) {
        return arr(o, k).contains(new JsonPrimitive(v));
    }

    // ---- users ----

    JsonObject user(String mid) {
        return mid == null || mid.isEmpty() || mid.equals("0") ? null : find("users", "mid", mid);
    }

    JsonObject userByMobile(String mobile) {
        return mobile.isEmpty() ? null : find("users", "mobile", mobile);
    }

    String token(JsonObject u) {
        if (s(u, "token").isEmpty()) {
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        }
        return s(u, "token");
    }

    /**
     * The user of an Authorization header "Bearer mid.millis.token": "0" for a guest or no header,
     * null when the token does not belong to that mid.
     */
    String bearer(StubServer.Req r) {
        if (r.auth == null || r.auth.trim().isEmpty()) {
            return "0";
        }
        String[] p = r.auth.replaceFirst("^Bearer\\s+", "").split("\\.", 3);
        if (p.length < 3 || p[0].equals("0") || p[0].isEmpty()) {
            return p.length > 0 && (p[0].equals("0") || p[0].isEmpty()) ? "0" : null;
        }
        JsonObject u = user(p[0]);
        return u != null && !s(u, "token").isEmpty() && s(u, "token").equals(p[2]) ? p[0] : null;
    }

    boolean follows(String a, String b) {
        for (JsonObject f : where("follows", "mid", a)) {
            if (s(f, "follow_mid").equals(b)) {
                return true;
            }
        }
        return false;
    }

    /** Whether viewer may see the item: not hidden, and public, own, or friends-only among mutual followers. */
    boolean visible(JsonObject it, String viewer) {
        if (s(it, "hidden").equals("1")) {
            return false;
        }
        String author = s(it, "mid");
        String perm = s(it, "view_permission");
        return perm.isEmpty() || perm.equals("1") || author.equals(viewer)
                || (perm.equals("2") && follows(viewer, author) && follows(author, viewer));
    }

    /** Adds a notice (zan, comment, follow) for a user, unless it is about their own act. */
    void notify(String to, String from, String kind, JsonObject item, String text) {
        if (!to.equals(from) && user(to) != null) {
            add("messages", obj("to", to, "from", from, "kind", kind, "item", item == null ? 0 : n(item, "id"), "text", text));
        }
    }

    // ---- paging, money, time ----

    static <T> List<T> page(List<T> list, StubServer.Req r) {
        int size = Math.max(1, r.i("pageSize", r.i("page_size", 10)));
        int from = (Math.max(1, r.i("page", 1)) - 1) * size;
        return from >= list.size() ? Collections.<T>emptyList() : list.subList(from, Math.min(list.size(), from + size));
    }

    static void newestFirst(List<JsonObject> l) {
        Collections.sort(l, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Long.compare(n(b, "t"), n(a, "t"));
                return c != 0 ? c : Long.compare(n(b, "id"), n(a, "id"));
            }
        });
    }

    /** Yuan text of an amount in cents: 1234 -> "12.34". */
    static String yuan(long cents) {
        return String.format("%s%d.%02d", cents < 0 ? "-" : "", Math.abs(cents) / 100, Math.abs(cents) % 100);
    }

    /** Cents of a yuan text, or -1 when it is not a number. */
    static long cents(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan.trim()) * 100);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    /** Adds cents to a user's money field. */
    static void credit(JsonObject u, String field, long cents) {
        u.addProperty(field, n(u, field) + cents);
    }

    static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String ago(long t) {
        long min = (System.currentTimeMillis() - t) / 60000;
        if (min < 1) {
            return "刚刚";
        }
        if (min < 60) {
            return min + "分钟前";
        }
        if (min < 60 * 24) {
            return min / 60 + "小时前";
        }
        return min < 60 * 24 * 30 ? min / 1440 + "天前" : date(t).substring(0, 10);
    }

    /** Whether t falls in the current day (field DAY_OF_YEAR) or month (MONTH). */
    static boolean same(long t, int field) {
        Calendar a = Calendar.getInstance();
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(t);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(field) == b.get(field);
    }
}
