/*
 * The API stand-in's read-only data, from /backend/data.json: Sys parameters and texts, the play
 * token, cities and places, hot keywords, the category trees of goods and services, the types of
 * videos, blogs and music, music, gifts, the shop and service home pages, and the Taobao and JD
 * goods (with the caller's own collections of them).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Api.flag;
import static backend.Api.map;
import static backend.Api.str;

/**
 * Registers read-only routes on the Api that answer from sections of the data file through Db,
 * such as sys, cities, places, keywords, category trees, types, gifts and home pages, reshaping
 * each section into maps and paging many of the lists with api.page. Music records get is_love and
 * use_count from a shape hook. The Taobao and JD goods routes return copies of the goods, each
 * marked with is_collect from the caller's collect relations, while the collections themselves
 * live as Db relations.
 */
final class Catalog {
    private Catalog() {
    }

    static void register(Api api) {
        Db db = api.db;
        db.seed("Music", db.dataList("music"));

        api.on("Sys/parameter", r -> {
            Map<String, Object> sys = new LinkedHashMap<>(db.data("sys"));
            String uid = r.uid();
            sys.put("is_finish_play", flag(uid != null && db.first("Ledger", x -> uid.equals(x.get("client_id"))
                    && "finish_play".equals(x.get("source")) && str(x.get("create_at")).startsWith(Db.today())) != null));
            return sys;
        });
        api.on("Sys/stsPlayToken", r -> db.data("playSts"));
        for (String key : new String[]{"agreement", "rechargeprotocol", "contactUs", "introduction"}) {
            api.on("Sys/" + key, r -> {
                Map<String, Object> t = Api.<Map<String, Object>>cast(((Map<?, ?>) db.data("texts")).get(key));
                return map("title", t.get("title"), "text", t.get("text"),
                        "link", "http://" + ApiStandIn.API_HOST + ":" + ApiStandIn.API_PORT + ApiStandIn.PAGE_PREFIX + key);
            });
        }
        api.on("Sys/city_list", r -> {
            List<String> hot = new ArrayList<>();
            Map<String, List<String>> byLetter = new java.util.TreeMap<>();
            for (Map<String, Object> c : db.dataList("cities")) {
                if ("1".equals(c.get("hot"))) hot.add(str(c.get("name")));
                byLetter.computeIfAbsent(str(c.get("letter")), k -> new ArrayList<>()).add(str(c.get("name")));
            }
            List<Object> items = new ArrayList<>();
            byLetter.forEach((letter, names) -> items.add(map("charindex", letter, "names", names)));
            return map("hotCitys", hot, "listItems", items);
        });
        api.on("Sys/around_list", r -> {
            List<Map<String, Object>> places = new ArrayList<>(db.dataList("places"));
            if (r.has("lng") && r.has("lat")) {
                double lng = Api.num(r.s("lng")), lat = Api.num(r.s("lat"));
                places.sort(java.util.Comparator.comparingDouble(x -> distance(lng, lat, x)));
            }
            return api.page(places, r);
        });
        api.on("Sys/place_list", r -> {
            List<Map<String, Object>> places = new ArrayList<>();
            for (Map<String, Object> x : db.dataList("places")) {
                if (r.has("city") && !sameCity(r.s("city"), str(x.get("city")))) continue;
                if (r.has("keyword") && !Api.matches(x, r.s("keyword"))) continue;
                places.add(x);
            }
            return api.page(places, r);
        });
        api.on("Sys/keyword", r -> api.page(db.<List<Object>>data("keywords"), r));

        // categories: level 1 as TypeModel, the whole tree as FirstSort
        for (String c : new String[]{"ShopCategory", "ServiceCategory"}) {
            api.on(c + "/first", r -> {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> top : db.dataList(c)) out.add(type(top));
                return api.page(out, r);
            });
            api.on(c + "/list", r -> {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> top : db.dataList(c)) {
                    Map<String, Object> first = type(top);
                    first.put("topCategory", type(top));
                    List<Object> seconds = new ArrayList<>();
                    for (Map<String, Object> second : children(top)) {
                        Map<String, Object> s = type(second);
                        List<Object> thirds = new ArrayList<>();
                        for (Map<String, Object> third : children(second)) thirds.add(type(third));
                        s.put("thirdCategorys", thirds);
                        seconds.add(s);
                    }
                    first.put("secondCategorys", seconds);
                    out.add(first);
                }
                return api.page(out, r);
            });
        }

        // types of short videos, blogs, media and music
        api.on("ShortVideo/type", r -> types(db, "ShortVideo"));
        api.on("Topic/type", r -> types(db, "Topic"));
        api.on("Video/type", r -> types(db, "Video"));
        api.on("Music/type", r -> api.page(types(db, "Music"), r));

        api.shape("Music", (rec, out, r) -> {
            String id = str(rec.get("id"));
            out.put("is_love", flag(db.related("love", "Music", r.uid(), id)));
            out.put("use_count", String.valueOf(db.where("ShortVideo", v -> id.equals(v.get("music_id"))).size()));
        });
        api.on("Music/list", r -> {
            List<Map<String, Object>> recs = api.filter("Music", r);
            java.util.Collections.reverse(recs); // data order
            return api.pageOf("Music", recs, r);
        });

        api.on("Gift/list", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> out = map("mi_currency", u == null ? "0" : Api.count(Api.num(u.get("mi_currency"))));
            for (String g : new String[]{"hots", "richs", "nobles"}) {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> gift : db.dataList("gifts")) if (g.equals(gift.get("group"))) list.add(gift);
                out.put(g, list);
            }
            return out;
        });

        // home pages of the shop and service sides
        api.on("Shop/index", r -> homeData(db, "index"));
        for (String side : new String[]{"Shop", "Service"}) {
            api.on(side + "/new_index", r -> {
                Map<String, Object> home = new LinkedHashMap<>(homeData(db, side));
                List<Object> main = new ArrayList<>();
                for (Map<String, Object> top : db.dataList(side + "Category")) main.add(type(top));
                home.put("mainChannels", main);
                return home;
            });
        }

        outsideGoods(api, "Taobao", "taobao", "item_id", "item_ids", "category_name", "category_id");
        outsideGoods(api, "Jingdong", "jd", "skuId", "item_ids", "categoryInfo.cid1Name", "categoryInfo.cid1");
    }

    /**
     * Taobao and JD goods from the data file: categories, lists by category name, "like" by
     * category id, recommended, search; collections keep the goods JSON the app posts.
     */
    private static void outsideGoods(Api api, String c, String key, String idField, String idsParam,
                                     String categoryName, String categoryId) {
        Db db = api.db;
        Map<String, Object> data = db.data(key);
        List<Map<String, Object>> goods = Api.cast(data.get("goods"));
        api.on(c + "/type_list", r -> data.get("types"));
        api.on(c + "/product_list", r -> api.page(marked(db, c, idField, r, pick(goods, r.s("type"), categoryName)), r));
        api.on(c + "/like_list", r -> api.page(marked(db, c, idField, r, pick(goods, r.s("category_id"), categoryId)), r));
        api.on(c + "/rec_list", r -> api.page(marked(db, c, idField, r, goods), r));
        api.on(c + "/search_list", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : goods) if (!r.has("keyword") || String.valueOf(g).contains(r.s("keyword"))) found.add(g);
            return api.page(marked(db, c, idField, r, found), r);
        });
        api.on(c + "/collect", r -> {
            String uid = r.myId();
            if (!r.has("item_id")) throw Api.no("商品不存在");
            Object content;
            try {
                content = Api.json(r.s("item_content"));
            } catch (RuntimeException e) {
                content = null;
            }
            if (!(content instanceof Map)) content = find(goods, idField, r.s("item_id"));
            if (content == null) throw Api.no("商品不存在");
            db.relate("collect", c, uid, r.s("item_id"), map("item_content", content));
            return null;
        });
        api.on(c + "/removeCollect", r -> {
            String uid = r.myId();
            for (String id : r.list(idsParam)) db.unrelate("collect", c, uid, id);
            return null;
        });
        api.on(c + "/collect_list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rel : db.relationsOf("collect", c, r.myId()))
                out.add(Api.cast(rel.get("item_content")));
            return api.page(marked(db, c, idField, r, out), r);
        });
    }

    /** Copies of the goods with is_collect for the caller (a number for Taobao, text for JD: both read "1"). */
    private static List<Object> marked(Db db, String c, String idField, Req r, List<Map<String, Object>> goods) {
        String uid = r.uid();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : goods) {
            Map<String, Object> copy = new LinkedHashMap<>(g);
            copy.put("is_collect", flag(db.related("collect", c, uid, str(path(g, idField)))));
            out.add(copy);
        }
        return out;
    }

    private static List<Map<String, Object>> pick(List<Map<String, Object>> goods, String value, String field) {
        if (value.isEmpty()) return goods;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : goods) if (value.equals(str(path(g, field)))) out.add(g);
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> goods, String idField, String id) {
        for (Map<String, Object> g : goods) if (id.equals(str(path(g, idField)))) return g;
        return null;
    }

    /** A dotted field of nested maps. */
    private static Object path(Map<String, Object> m, String dotted) {
        Object v = m;
        for (String k : dotted.split("\\.")) v = v instanceof Map ? ((Map<?, ?>) v).get(k) : null;
        return v;
    }

    private static Map<String, Object> homeData(Db db, String key) {
        Map<String, Object> home = db.data("home");
        return Api.cast(home.get(key));
    }

    private static List<Object> types(Db db, String key) {
        Map<String, Object> all = db.data("types");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : Api.<List<Map<String, Object>>>cast(all.get(key))) out.add(type(t));
        return out;
    }

    /** A category or type as TypeModel reads it. */
    static Map<String, Object> type(Map<String, Object> node) {
        return map("id", str(node.get("id")), "name", node.get("name"), "title", node.containsKey("title") ? node.get("title") : node.get("name"),
                "image_url", node.containsKey("image_url") ? node.get("image_url") : "");
    }

    static List<Map<String, Object>> children(Map<String, Object> node) {
        Object c = node.get("children");
        return c == null ? new ArrayList<>() : Api.cast(c);
    }

    /** The name of a category at any level of a tree in the data file, or "". */
    static String categoryName(Db db, String tree, String id) {
        for (Map<String, Object> a : db.dataList(tree)) {
            if (id.equals(str(a.get("id")))) return str(a.get("name"));
            for (Map<String, Object> b : children(a)) {
                if (id.equals(str(b.get("id")))) return str(b.get("name"));
                for (Map<String, Object> c : children(b)) if (id.equals(str(c.get("id")))) return str(c.get("name"));
            }
        }
        return "";
    }

    static boolean sameCity(String a, String b) {
        a = a.replace("市", "");
        b = b.replace("市", "");
        return !a.isEmpty() && (a.contains(b) || b.contains(a)) && !b.isEmpty();
    }

    /** Distance in km between a point and a record's lng/lat (a flat approximation). */
    static double distance(double lng, double lat, Map<String, Object> x) {
        double dx = (Api.num(x.get("lng")) - lng) * 111 * Math.cos(Math.toRadians(lat));
        double dy = (Api.num(x.get("lat")) - lat) * 111;
        return Math.sqrt(dx * dx + dy * dy);
    }
}
