/*
 * The API stand-in's in-memory state: records per table (mostly one table per controller, under
 * the parameter names the app posts), login tokens, SMS codes, relations (love, focus, collect,
 * top) and the read-only data file /backend/data.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Db {
    final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Object> data;
    private int serial;

    Db() {
        try (InputStream in = Db.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IllegalStateException("/backend/data.json is not on the class path");
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Stores rec with a new id (per table, from 1) and its creation time. */
    Map<String, Object> insert(String table, Map<String, Object> rec) {
        int id = seq.merge(table, 1, Integer::sum);
        rec.put("id", String.valueOf(id));
        rec.putIfAbsent("create_at", now());
        rec.putIfAbsent("create_time", rec.get("create_at"));
        table(table).add(rec);
        return rec;
    }

    Map<String, Object> find(String table, Object id) {
        if (id == null) return null;
        for (Map<String, Object> r : table(table)) if (id.toString().equals(r.get("id"))) return r;
        return null;
    }

    Map<String, Object> first(String table, Predicate<Map<String, Object>> test) {
        for (Map<String, Object> r : table(table)) if (test.test(r)) return r;
        return null;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) if (test.test(r)) out.add(r);
        return out;
    }

    /** Puts the data file's records into a table under their own ids, so lists and relations treat them alike. */
    void seed(String table, List<Map<String, Object>> recs) {
        for (Map<String, Object> r : recs) {
            Map<String, Object> copy = new LinkedHashMap<>(r);
            table(table).add(copy);
            seq.merge(table, Api.integer(copy.get("id")), Math::max);
        }
    }

    /** A unique number for order numbers, codes and the like. */
    String serial() {
        return String.valueOf(++serial);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    // ---- SMS codes ----

    void sentCode(String phone, String code) {
        lastCodes.put(phone, code);
    }

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    // ---- relations: kind (love, focus, collect, top) of a user towards a record of a table ----

    Map<String, Object> relation(String kind, String target, String uid, String tid) {
        return first("Relation", r -> kind.equals(r.get("kind")) && target.equals(r.get("target"))
                && uid.equals(r.get("client_id")) && tid.equals(r.get("target_id")));
    }

    boolean related(String kind, String target, String uid, String tid) {
        return uid != null && relation(kind, target, uid, tid) != null;
    }

    /** Adds the relation once; false if it was there already. */
    boolean relate(String kind, String target, String uid, String tid, Map<String, Object> extra) {
        if (relation(kind, target, uid, tid) != null) return false;
        Map<String, Object> r = new LinkedHashMap<>();
        if (extra != null) r.putAll(extra);
        r.put("kind", kind);
        r.put("target", target);
        r.put("client_id", uid);
        r.put("target_id", tid);
        insert("Relation", r);
        return true;
    }

    boolean unrelate(String kind, String target, String uid, String tid) {
        return table("Relation").remove(relation(kind, target, uid, tid));
    }

    int relCount(String kind, String target, String tid) {
        return where("Relation", r -> kind.equals(r.get("kind")) && target.equals(r.get("target"))
                && tid.equals(r.get("target_id"))).size();
    }

    /** The relations of one user, newest first. */
    List<Map<String, Object>> relationsOf(String kind, String target, String uid) {
        List<Map<String, Object>> out = where("Relation", r -> kind.equals(r.get("kind"))
                && target.equals(r.get("target")) && uid.equals(r.get("client_id")));
        java.util.Collections.reverse(out);
        return out;
    }

    /** The users who hold a relation to tid, newest first. */
    List<Map<String, Object>> relationsTo(String kind, String target, String tid) {
        List<Map<String, Object>> out = where("Relation", r -> kind.equals(r.get("kind"))
                && target.equals(r.get("target")) && tid.equals(r.get("target_id")));
        java.util.Collections.reverse(out);
        return out;
    }

    // ---- data file ----

    @SuppressWarnings("unchecked")
    <T> T data(String key) {
        return (T) data.get(key);
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> dataList(String key) {
        Object v = data.get(key);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }
}
