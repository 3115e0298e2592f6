/*
 * One request to the API stand-in: its controller, action and form params (signing params already
 * dropped), with the caller's user found by the token param.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final Api api;
    final Db db;
    final String controller;
    final String action;
    final Map<String, String> p;

    Req(Api api, String controller, String action, Map<String, String> params) {
        this.api = api;
        this.db = api.db;
        this.controller = controller;
        this.action = action;
        this.p = new LinkedHashMap<>();
        // A null the app put into its params may arrive as the text "null".
        params.forEach((k, v) -> this.p.put(k, v == null || v.equals("null") ? "" : v));
    }

    /** The param's value, "" when absent. */
    String s(String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    boolean has(String k) {
        return !s(k).trim().isEmpty();
    }

    /** A list param: a JSON array as the app sends lists, or a comma-separated text. */
    List<String> list(String k) {
        String v = s(k).trim();
        if (v.isEmpty()) return new ArrayList<>();
        if (v.startsWith("[")) {
            try {
                return Api.strings(Api.GSON.fromJson(v, List.class));
            } catch (RuntimeException e) {
                // not JSON after all: fall through to commas
            }
        }
        List<String> out = new ArrayList<>();
        for (String x : v.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    int page() {
        try {
            return Math.max(0, Integer.parseInt(s("page").trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    int pageSize() {
        Map<String, Object> sys = db.data("sys");
        int n = Api.integer(sys.get("sys_pagesize"));
        return n > 0 ? n : 20;
    }

    /** The user the token names, or null. */
    Map<String, Object> user() {
        String uid = db.tokens.get(s("token"));
        return uid == null ? null : db.find("Client", uid);
    }

    String uid() {
        Map<String, Object> u = user();
        return u == null ? null : (String) u.get("id");
    }

    /** The caller, who must be logged in (error 102 otherwise). */
    Map<String, Object> me() {
        Map<String, Object> u = user();
        if (u == null) throw new Api.Refusal("请先登录", Api.NOT_LOGGED_IN);
        return u;
    }

    String myId() {
        return (String) me().get("id");
    }

    /** The posted params as record fields (JSON arrays as lists), without token, page and skip. */
    Map<String, Object> fields(String... skip) {
        Map<String, Object> out = new LinkedHashMap<>();
        outer:
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey();
            if (k.equals("token") || k.equals("page")) continue;
            for (String x : skip) if (x.equals(k)) continue outer;
            String v = e.getValue();
            out.put(k, v.trim().startsWith("[") ? list(k) : v);
        }
        return out;
    }
}
