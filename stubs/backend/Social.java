/*
 * The API stand-in's social side: blogs (Topic) and short videos (ShortVideo) with their
 * comments and replies, loves and tops, shares, gifts sent on videos, media (Video), and the
 * lists computed from them: likes and comments on my works (Client/top_list, comment_list) and
 * the gifts I received (Client/gift_list).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.Api.flag;
import static backend.Api.map;
import static backend.Api.no;
import static backend.Api.str;

final class Social {
    private Social() {
    }

    static void register(Api api) {
        Db db = api.db;

        // ---- blogs ----
        api.on("Topic/add", r -> {
            if (!r.has("content") && r.list("image_urls").isEmpty() && !r.has("ali_video_id")) throw no("请输入内容");
            Map<String, Object> rec = api.create("Topic", r);
            rec.put("district", r.s("distinct"));
            rec.put("share_count", "0");
            return null;
        });
        api.on("Topic/share", r -> share(api, "Topic", r));
        api.shape("Topic", (rec, out, r) -> {
            String id = str(rec.get("id"));
            List<Object> images = new ArrayList<>();
            for (String url : Api.strings(rec.get("image_urls")))
                images.add(map("img_url", url, "img_width", "", "img_height", "", "video", false));
            out.put("imageItems", images);
            out.put("cover", rec.get("video_cover"));
            String content = str(rec.get("content"));
            out.put("summary", content.length() > 50 ? content.substring(0, 50) : content);
            out.put("type_name", typeName(db, "Topic", str(rec.get("type_id"))));
            lovesAndFocus(db, "Topic", rec, out, r);
            out.put("reply_count", String.valueOf(db.where("TopicComment", c -> id.equals(c.get("topic_id"))).size()));
        });

        // ---- short videos ----
        api.on("ShortVideo/add", r -> {
            if (!r.has("ali_video_id")) throw no("请先上传视频");
            Map<String, Object> rec = api.create("ShortVideo", r);
            rec.put("share_count", "0");
            if (r.has("at_client_id") && db.find("Client", r.s("at_client_id")) != null)
                Accounts.notify(db, r.s("at_client_id"), "1", rec.get("id"), "有人@了你", r.s("introduction"), api.view("ShortVideo", rec, r));
            return null;
        });
        api.on("ShortVideo/list", r -> {
            List<Map<String, Object>> recs = api.filter("ShortVideo", r);
            if (r.has("city")) recs.removeIf(v -> !Catalog.sameCity(r.s("city"), str(v.get("city"))));
            return api.pageOf("ShortVideo", recs, r);
        });
        api.on("ShortVideo/focus_list", r -> {
            String uid = r.myId();
            List<Map<String, Object>> recs = api.filter("ShortVideo", r);
            recs.removeIf(v -> !db.related("focus", "Client", uid, str(v.get("client_id"))));
            return api.pageOf("ShortVideo", recs, r);
        });
        api.on("ShortVideo/share", r -> share(api, "ShortVideo", r));
        api.shape("ShortVideo", (rec, out, r) -> {
            lovesAndFocus(db, "ShortVideo", rec, out, r);
            String id = str(rec.get("id"));
            out.put("reply_count", String.valueOf(db.where("ShortVideoComment", c -> id.equals(c.get("short_video_id"))).size()));
            int gifts = 0;
            for (Map<String, Object> g : db.where("GiftSend", g -> id.equals(g.get("short_video_id")))) gifts += Api.integer(g.get("send_count"));
            out.put("gift_count", String.valueOf(gifts));
            Map<String, Object> music = db.find("Music", rec.get("music_id"));
            if (music != null) {
                String mid = str(music.get("id"));
                out.put("music_name", music.get("name"));
                out.put("music_url", music.get("file_url"));
                out.put("music_cover", music.get("cover"));
                out.put("music_use_count", String.valueOf(db.where("ShortVideo", v -> mid.equals(v.get("music_id"))).size()));
            }
            Map<String, Object> at = db.find("Client", rec.get("at_client_id"));
            out.put("at_client_nickname", at == null ? "" : at.get("nickname"));
            String owner = str(rec.get("client_id"));
            Map<String, Object> shop = db.first("Shop", s -> owner.equals(s.get("client_id")));
            Map<String, Object> service = db.first("Service", s -> owner.equals(s.get("client_id")));
            out.put("is_shop", flag(shop != null));
            out.put("shop_id", shop == null ? "" : shop.get("id"));
            out.put("is_service", flag(service != null));
            out.put("service_id", service == null ? "" : service.get("id"));
            out.put("is_live", "0");
            out.put("ali_region", "cn-shanghai");
            // The play auth is made here locally, as Base64 of a small JSON text holding the video
            // id, whereas Alibaba Cloud's video-on-demand service issues its play credential from
            // its own API.
            out.put("ali_play_auth", Base64.getEncoder().encodeToString(("{\"VideoId\":\"" + rec.get("ali_video_id")
                    + "\",\"Stand-in\":true}").getBytes(StandardCharsets.UTF_8)));
        });
        api.on("ShortVideo/sendGift", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> video = api.mustFind("ShortVideo", r.s("short_video_id"));
            Map<String, Object> gift = null;
            for (Map<String, Object> g : db.dataList("gifts")) if (r.s("gift_id").equals(str(g.get("id")))) gift = g;
            if (gift == null) throw no("礼物不存在");
            int n = Math.max(1, Api.integer(r.s("send_count")));
            Map<String, Object> owner = db.find("Client", video.get("client_id"));
            double received = Api.num(gift.get("receive_mi_currency")) * n;
            Accounts.book(db, me, "mi_currency", -Api.num(gift.get("price")) * n, "赠送" + gift.get("name"), "gift");
            if (owner != null) Accounts.book(db, owner, "mi_currency", received, "收到" + gift.get("name"), "gift");
            db.insert("GiftSend", map("client_id", me.get("id"), "to_client_id", video.get("client_id"),
                    "short_video_id", video.get("id"), "gift_id", gift.get("id"), "send_count", String.valueOf(n)));
            return map("is_award", "0", "multiple", "0", "mi_currency", Api.count(Api.num(me.get("mi_currency"))),
                    "receive_mi_currency", Api.count(received));
        });
        api.on("Client/gift_list", r -> {
            String uid = r.myId();
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> sends = db.where("GiftSend", g -> uid.equals(g.get("to_client_id")));
            Collections.reverse(sends);
            for (Map<String, Object> g : sends) {
                Map<String, Object> from = db.find("Client", g.get("client_id"));
                Map<String, Object> gift = null;
                for (Map<String, Object> x : db.dataList("gifts")) if (str(g.get("gift_id")).equals(str(x.get("id")))) gift = x;
                out.add(map("id", g.get("id"), "from_client_id", g.get("client_id"),
                        "from_client_nickname", from == null ? "" : from.get("nickname"), "from_client_avatar", from == null ? "" : from.get("avatar"),
                        "create_at", g.get("create_at"), "gift_name", gift == null ? "" : gift.get("name"),
                        "gift_icon", gift == null ? "" : gift.get("icon"), "send_count", g.get("send_count")));
            }
            return api.page(out, r);
        });

        // ---- comments and replies ----
        comments(api, "Topic", "topic_id", "TopicComment", "TopicReply");
        comments(api, "ShortVideo", "short_video_id", "ShortVideoComment", "ShortVideoReply");

        // ---- likes and comments on my works ----
        api.on("Client/top_list", r -> {
            String uid = r.myId();
            List<Map<String, Object>> out = new ArrayList<>();
            String[][] kinds = {{"ShortVideo", "1"}, {"Topic", "3"}, {"ShortVideoComment", "2"}, {"TopicComment", "2"},
                    {"ShortVideoReply", "2"}, {"TopicReply", "2"}};
            for (String[] k : kinds) {
                String kind = k[0].endsWith("Comment") || k[0].endsWith("Reply") ? "top" : "love";
                for (Map<String, Object> rel : db.table("Relation")) {
                    if (!kind.equals(rel.get("kind")) || !k[0].equals(rel.get("target")) || uid.equals(rel.get("client_id"))) continue;
                    Map<String, Object> target = db.find(k[0], rel.get("target_id"));
                    if (target == null || !uid.equals(target.get("client_id"))) continue;
                    out.add(topDto(api, r, rel, k[1], k[0], target, kind.equals("love") ? "赞了你的作品" : "赞了你的评论"));
                }
            }
            return api.page(newestFirst(out), r);
        });
        api.on("Client/comment_list", r -> {
            String uid = r.myId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] k : new String[][]{{"ShortVideoComment", "short_video_id", "ShortVideo", "4"}, {"TopicComment", "topic_id", "Topic", "6"}}) {
                for (Map<String, Object> c : db.table(k[0])) {
                    Map<String, Object> work = db.find(k[2], c.get(k[1]));
                    if (work == null || !uid.equals(work.get("client_id")) || uid.equals(c.get("client_id"))) continue;
                    out.add(topDto(api, r, c, k[3], k[2], work, str(c.get("content"))));
                }
            }
            for (String[] k : new String[][]{{"ShortVideoReply", "ShortVideoComment", "short_video_id", "ShortVideo", "7"},
                    {"TopicReply", "TopicComment", "topic_id", "Topic", "9"}}) {
                for (Map<String, Object> reply : db.table(k[0])) {
                    Map<String, Object> comment = db.find(k[1], reply.get("comment_id"));
                    if (comment == null || uid.equals(reply.get("client_id"))) continue;
                    boolean toMe = uid.equals(comment.get("client_id")) || uid.equals(reply.get("at_client_id"));
                    Map<String, Object> work = db.find(k[3], comment.get(k[2]));
                    if (!toMe || work == null) continue;
                    out.add(topDto(api, r, reply, k[4], k[3], work, str(reply.get("content"))));
                }
            }
            return api.page(newestFirst(out), r);
        });

        // ---- media ----
        api.on("Video/add", r -> {
            if (!r.has("ali_video_id")) throw no("请先上传视频");
            api.create("Video", r);
            return null;
        });
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> out) {
        out.sort((a, b) -> str(b.get("create_at")).compareTo(str(a.get("create_at"))));
        return out;
    }

    /** A TopDto: who did it (actor record's owner), when, on what (ext_data: the video or blog). */
    private static Map<String, Object> topDto(Api api, Req r, Map<String, Object> actor, String keyType, String table,
                                              Map<String, Object> target, String content) {
        Map<String, Object> who = api.db.find("Client", actor.get("client_id"));
        String workTable = table.startsWith("ShortVideo") ? "ShortVideo" : "Topic";
        Map<String, Object> work = target;
        if (!table.equals(workTable)) {
            Map<String, Object> comment = table.endsWith("Reply") ? api.db.find(workTable + "Comment", target.get("comment_id")) : target;
            work = comment == null ? null : api.db.find(workTable, comment.get(workTable.equals("Topic") ? "topic_id" : "short_video_id"));
        }
        return map("id", actor.get("id"), "create_at", actor.get("create_at"), "content", content,
                "nickname", who == null ? "" : who.get("nickname"), "avatar", who == null ? "" : who.get("avatar"),
                "client_id", actor.get("client_id"), "key_type", keyType, "key_id", work == null ? "" : work.get("id"),
                "ext_data", work == null ? null : api.view(workTable, work, r));
    }

    private static void lovesAndFocus(Db db, String table, Map<String, Object> rec, Map<String, Object> out, Req r) {
        String id = str(rec.get("id"));
        out.put("love_count", String.valueOf(db.relCount("love", table, id)));
        out.put("is_love", flag(db.related("love", table, r.uid(), id)));
        out.put("is_focus", flag(db.related("focus", "Client", r.uid(), str(rec.get("client_id")))));
        out.put("share_count", str(rec.get("share_count")).isEmpty() ? "0" : rec.get("share_count"));
    }

    static String typeName(Db db, String key, String id) {
        Map<String, Object> types = db.data("types");
        for (Map<String, Object> t : Api.<List<Map<String, Object>>>cast(types.get(key))) if (id.equals(str(t.get("id")))) return str(t.get("name"));
        return "";
    }

    /** ShareDto for a record, counting the share. */
    static Map<String, Object> share(Api api, String table, Req r) {
        Map<String, Object> rec = api.mustFind(table, r.s("id"));
        rec.put("share_count", String.valueOf(Api.integer(rec.get("share_count")) + 1));
        Map<String, Object> sys = api.db.data("sys");
        String title = str(rec.getOrDefault("title", rec.getOrDefault("introduction", rec.get("content"))));
        String image = str(rec.getOrDefault("cover", rec.getOrDefault("video_cover", sys.get("share_image_url"))));
        String base = "http://" + ApiStandIn.API_HOST + ":" + ApiStandIn.API_PORT;
        return map("share_title", title.isEmpty() ? sys.get("share_title") : title, "share_content", sys.get("share_content"),
                "share_image_url", image.isEmpty() ? sys.get("share_image_url") : image,
                "share_link", base + "/public/share/" + table + "/" + rec.get("id"),
                "file_url", rec.containsKey("ali_video_id") ? base + ApiStandIn.FILE_PREFIX + "video/" + rec.get("ali_video_id") + ".mp4" : "");
    }

    /**
     * Comments on a work and replies to a comment: add, list, delete (by the writer or the work's
     * owner), top and topRemove, with counts, is_top, is_owner and the replied-to text and name.
     */
    private static void comments(Api api, String work, String workParam, String ct, String rt) {
        Db db = api.db;
        api.on(ct + "/add", r -> {
            api.mustFind(work, r.s(workParam));
            if (!r.has("content")) throw no("请输入评论内容");
            api.create(ct, r);
            return null;
        });
        api.on(ct + "/list", r -> {
            List<Map<String, Object>> recs = db.where(ct, c -> r.s(workParam).equals(c.get(workParam)));
            Collections.reverse(recs);
            return api.pageOf(ct, recs, r);
        });
        api.on(ct + "/delete", r -> {
            String uid = r.myId();
            Map<String, Object> c = api.mustFind(ct, r.s("comment_id"));
            Map<String, Object> w = db.find(work, c.get(workParam));
            if (!uid.equals(c.get("client_id")) && (w == null || !uid.equals(w.get("client_id")))) throw no("无权操作");
            db.table(ct).remove(c);
            db.table(rt).removeIf(x -> str(c.get("id")).equals(x.get("comment_id")));
            return null;
        });
        api.on(ct + "/top", r -> top(api, ct, r.s("comment_id"), r, true));
        api.on(ct + "/topRemove", r -> top(api, ct, r.s("comment_id"), r, false));
        api.shape(ct, (rec, out, r) -> {
            String id = str(rec.get("id"));
            out.put("top_count", String.valueOf(db.relCount("top", ct, id)));
            out.put("is_top", flag(db.related("top", ct, r.uid(), id)));
            out.put("reply_count", String.valueOf(db.where(rt, x -> id.equals(x.get("comment_id"))).size()));
        });

        api.on(rt + "/add", r -> {
            api.mustFind(ct, r.s("comment_id"));
            if (!r.has("content")) throw no("请输入回复内容");
            api.create(rt, r);
            return null;
        });
        api.on(rt + "/list", r -> {
            List<Map<String, Object>> recs = db.where(rt, x -> r.s("comment_id").equals(x.get("comment_id")));
            return api.pageOf(rt, recs, r);
        });
        api.on(rt + "/delete", r -> {
            String uid = r.myId();
            Map<String, Object> x = api.mustFind(rt, r.s("reply_id"));
            Map<String, Object> c = db.find(ct, x.get("comment_id"));
            if (!uid.equals(x.get("client_id")) && (c == null || !uid.equals(c.get("client_id")))) throw no("无权操作");
            db.table(rt).remove(x);
            return null;
        });
        api.on(rt + "/top", r -> top(api, rt, r.s("reply_id"), r, true));
        api.on(rt + "/topRemove", r -> top(api, rt, r.s("reply_id"), r, false));
        api.shape(rt, (rec, out, r) -> {
            String id = str(rec.get("id"));
            out.put("top_count", String.valueOf(db.relCount("top", rt, id)));
            out.put("is_top", flag(db.related("top", rt, r.uid(), id)));
            Map<String, Object> to = db.find(rt, rec.get("reply_id"));
            Map<String, Object> at = db.find("Client", to != null ? to.get("client_id") : rec.get("at_client_id"));
            out.put("at_content", to == null ? "" : to.get("content"));
            out.put("at_nickname", at == null ? "" : at.get("nickname"));
        });
    }

    private static Object top(Api api, String table, String id, Req r, boolean on) {
        String uid = r.myId();
        api.mustFind(table, id);
        if (on) api.db.relate("top", table, uid, id, null);
        else api.db.unrelate("top", table, uid, id);
        return null;
    }
}
