/*
 * The API stand-in's shopping side, alike for goods and services (a Side each): merchants
 * (Shop/Service: real name, open, edit, follow), their items (Product/Project with SKUs, shelves,
 * lists, details, loves, shares), carts, order confirmation and orders with their states, pay
 * (always unpaid), refunds, coupons, order comments, settlement of income, and the service QR code.
 * Goods orders: 0 unpaid, 1 paid, 2 shipped, 3 received, 4 cancelled. Service orders are stored
 * 0 unpaid, 1 paid, 2 accepted, 3 done, 4 cancelled, as the merchant screens read them; the
 * buyer's screens read 0 unpaid, 1 in progress, 2 done, 3 cancelled. Refunds: 1 to review,
 * 2 approved, 3 refunded, 4 cancelled or refused.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Api.count;
import static backend.Api.flag;
import static backend.Api.integer;
import static backend.Api.map;
import static backend.Api.money;
import static backend.Api.no;
import static backend.Api.num;
import static backend.Api.str;

/**
 * Registers the same set of routes twice, once for each Side, so the side-specific table and field
 * names come from a Side built with shop true or false, and each instance holds only its api, db
 * and side. Handlers change the shared Db records in place. Order lines are priced from the stored
 * SKUs, shop orders subtract stock when they are added, close() returns it for unpaid orders, and
 * every state change goes through move(), which also stamps state_time. Shape hooks registered
 * with api.shape add derived fields whenever records are viewed.
 */
final class Commerce {
    /** The names one side (goods or services) uses. */
    static final class Side {
        final boolean shop;
        final String merchant, item, sku, cart, order, refund, coupon, comment, settlement, tree;
        final String merchantId, itemId, items, itemCount, label;

        Side(boolean shop) {
            this.shop = shop;
            merchant = shop ? "Shop" : "Service";
            item = shop ? "Product" : "Project";
            sku = item + "Sku";
            cart = merchant + "Cart";
            order = merchant + "Order";
            refund = merchant + "Refund";
            coupon = merchant + "Coupon";
            comment = item + "Comment";
            settlement = merchant + "Settlement";
            tree = merchant + "Category";
            merchantId = shop ? "shop_id" : "service_id";
            itemId = shop ? "product_id" : "project_id";
            items = shop ? "products" : "projects";
            itemCount = shop ? "product_count" : "project_count";
            label = shop ? "店铺" : "服务";
        }
    }

    private final Api api;
    private final Db db;
    private final Side s;

    private Commerce(Api api, Side side) {
        this.api = api;
        this.db = api.db;
        this.s = side;
    }

    static void register(Api api) {
        new Commerce(api, new Side(true)).register();
        new Commerce(api, new Side(false)).register();
    }

    private void register() {
        merchants();
        items();
        carts();
        orders();
        refunds();
        coupons();
        comments();
        settlement();
        if (s.shop) goodsOnly();
        else servicesOnly();
    }

    // ---- merchants ----

    Map<String, Object> merchantOf(String uid) {
        return uid == null ? null : db.first(s.merchant, m -> uid.equals(m.get("client_id")));
    }

    private Map<String, Object> myMerchant(Req r) {
        Map<String, Object> m = merchantOf(r.myId());
        if (m == null) throw no("请先开通" + s.label);
        return m;
    }

    private void merchants() {
        String realFlag = "is_" + s.merchant.toLowerCase() + "_realname";
        api.on(s.merchant + "/readyOpen", r -> {
            Map<String, Object> me = r.me();
            String uid = str(me.get("id"));
            return map("is_realname", flag("1".equals(me.get(realFlag))),
                    "video_count", String.valueOf(db.where("ShortVideo", v -> uid.equals(v.get("client_id"))).size()));
        });
        api.on(s.merchant + "/realname", r -> {
            Map<String, Object> me = r.me();
            if (!r.has("realname")) throw no("请输入真实姓名");
            if (!r.s("id_number").trim().matches("\\d{17}[\\dXx]")) throw no("身份证号格式不正确");
            if (!r.has("front_id_card") || !r.has("back_id_card")) throw no("请上传身份证照片");
            if (!r.has("business_license")) throw no("请上传营业执照");
            Map<String, Object> proof = r.fields();
            proof.put("client_id", me.get("id"));
            db.insert(s.merchant + "Realname", proof);
            // No reviewer stands behind the stand-in: a complete submission passes at once.
            me.put(realFlag, "1");
            return null;
        });
        api.on(s.merchant + "/open", r -> {
            Map<String, Object> me = r.me();
            if (!"1".equals(me.get(realFlag))) throw no("请先完成实名认证");
            if (merchantOf(str(me.get("id"))) != null) throw no("您已开通" + s.label);
            checkMerchant(r);
            api.create(s.merchant, r);
            return null;
        });
        api.on(s.merchant + "/update", r -> {
            checkMerchant(r);
            api.update(s.merchant, r);
            return null;
        });
        api.on(s.merchant + "/info", r -> api.view(s.merchant, api.mustFind(s.merchant, r.s("id")), r));
        api.on(s.merchant + "/list", r -> {
            List<Map<String, Object>> recs = api.filter(s.merchant, r);
            if (r.has("lng") && r.has("lat")) {
                double lng = num(r.s("lng")), lat = num(r.s("lat"));
                recs.sort(Comparator.comparingDouble(m -> Catalog.distance(lng, lat, m)));
            }
            return api.pageOf(s.merchant, recs, r);
        });
        api.on(s.merchant + "/focus_list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> rel : db.relationsOf("focus", s.merchant, r.myId())) {
                Map<String, Object> m = db.find(s.merchant, rel.get("target_id"));
                if (m == null) continue;
                Map<String, Object> v = api.view(s.merchant, m, r);
                v.put("focus_time", rel.get("create_at"));
                out.add(v);
            }
            return api.page(out, r);
        });
        api.shape(s.merchant, (m, out, r) -> {
            String id = str(m.get("id"));
            List<String> images = Api.strings(m.get("image_urls"));
            out.put("image_urls", images);
            out.put("images", images);
            out.put(s.itemCount, String.valueOf(db.where(s.item, x -> id.equals(x.get(s.merchantId)) && "1".equals(x.get("on_shelf"))).size()));
            out.put("is_focus", flag(db.related("focus", s.merchant, r.uid(), id)));
            out.put("focus_num", String.valueOf(db.relCount("focus", s.merchant, id)));
            Map<String, Object> owner = db.find("Client", m.get("client_id"));
            out.put("client_nickname", owner == null ? "" : owner.get("nickname"));
            out.put("client_avatar", owner == null ? "" : owner.get("avatar"));
            out.put("nickname", out.get("client_nickname"));
            out.put("avatar", out.get("client_avatar"));
            if (r.has("lng") && r.has("lat")) {
                double km = Catalog.distance(num(r.s("lng")), num(r.s("lat")), m);
                out.put("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", km));
            } else {
                out.put("distance", "");
            }
        });
    }

    private static void checkMerchant(Req r) {
        if (!r.has("name")) throw no("请输入名称");
        if (!r.has("logo")) throw no("请上传logo");
        if (!r.has("address")) throw no("请选择地址");
        if (r.has("phone") && !r.s("phone").trim().matches("[0-9-]{7,13}")) throw no("请输入正确的联系电话");
    }

    // ---- items and their SKUs ----

    List<Map<String, Object>> skusOf(Object itemId) {
        return db.where(s.sku, k -> str(itemId).equals(k.get(s.itemId)));
    }

    /** Sold count of a SKU: the units in its paid orders. */
    int sold(String skuId) {
        int n = 0;
        for (Map<String, Object> o : db.table(s.order)) {
            int st = integer(o.get("state"));
            if (st < 1 || st > 3) continue;
            for (Map<String, Object> k : skusIn(o)) if (skuId.equals(k.get("sku_id"))) n += integer(k.get("buy_num"));
        }
        return n;
    }

    private int soldItem(Map<String, Object> item) {
        int n = 0;
        for (Map<String, Object> k : skusOf(item.get("id"))) n += sold(str(k.get("id")));
        return n;
    }

    /** Saves the item's SKUs from the parallel sku_* lists; with sku_ids, updates those and drops the rest. */
    private void saveSkus(Map<String, Object> item, Req r) {
        List<String> titles = r.list("sku_titles");
        if (titles.isEmpty()) throw no("请添加规格");
        List<String> ids = r.list("sku_ids"), contents = r.list("spu_contents"), images = r.list("sku_image_urls"),
                prices = r.list("sku_prices"), costs = r.list("sku_cost_prices"), plus = r.list("sku_plus_prices"),
                stocks = r.list("sku_stock_nums"), units = r.list("sku_units");
        List<Map<String, Object>> kept = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            if (num(at(prices, i)) <= 0) throw no("请填写规格价格");
            Map<String, Object> k = db.find(s.sku, at(ids, i));
            if (k == null || !str(item.get("id")).equals(k.get(s.itemId))) {
                k = db.insert(s.sku, map(s.itemId, item.get("id")));
                k.put("number", s.shop ? "SP" + (100000 + integer(k.get("id"))) : "FW" + (100000 + integer(k.get("id"))));
            }
            k.put("title", titles.get(i));
            k.put("spu_content", at(contents, i).isEmpty() ? titles.get(i) : at(contents, i));
            k.put("image_url", at(images, i).isEmpty() ? str(item.get("cover")) : at(images, i));
            k.put("price", money(num(at(prices, i))));
            k.put("cost_price", money(num(at(costs, i))));
            k.put("plus_price", money(num(at(plus, i))));
            k.put("stock_num", s.shop ? String.valueOf(integer(at(stocks, i))) : "999");
            k.put("unit", at(units, i));
            kept.add(k);
        }
        db.table(s.sku).removeIf(k -> str(item.get("id")).equals(k.get(s.itemId)) && !kept.contains(k));
    }

    private static String at(List<String> l, int i) {
        return i < l.size() ? l.get(i) : "";
    }

    /** An item as ShopGoods / ServiceProject / CollectConsume read it. */
    private void itemCard(Map<String, Object> item, Map<String, Object> out) {
        List<Map<String, Object>> skus = skusOf(item.get("id"));
        Map<String, Object> cheapest = null;
        for (Map<String, Object> k : skus) if (cheapest == null || num(k.get("price")) < num(cheapest.get("price"))) cheapest = k;
        List<String> images = Api.strings(item.get("image_urls"));
        String image = !str(item.get("cover")).isEmpty() ? str(item.get("cover")) : images.isEmpty() ? "" : images.get(0);
        out.put("image_url", image);
        out.put("cover", image);
        out.put("price", cheapest == null ? "0.00" : cheapest.get("price"));
        out.put("cost_price", cheapest == null ? "0.00" : cheapest.get("cost_price"));
        out.put("plus_price", cheapest == null ? "0.00" : cheapest.get("plus_price"));
        out.put("price_desc", "￥" + out.get("price"));
        out.put("plus_price_desc", "会员价￥" + out.get("plus_price"));
        out.put("sell_num", String.valueOf(soldItem(item)));
    }

    private List<Map<String, Object>> onShelf() {
        List<Map<String, Object>> recs = new ArrayList<>(db.where(s.item, x -> "1".equals(x.get("on_shelf"))));
        Collections.reverse(recs);
        return recs;
    }

    private void items() {
        api.on(s.item + "/add", r -> {
            Map<String, Object> m = myMerchant(r);
            if (!r.has("title")) throw no("请输入标题");
            if (!r.has("third_category_id") && !r.has("first_category_id")) throw no("请选择分类");
            Map<String, Object> item = r.fields("sku_ids", "sku_titles", "spu_contents", "sku_image_urls", "sku_prices",
                    "sku_cost_prices", "sku_plus_prices", "sku_stock_nums", "sku_units");
            item.put("client_id", r.myId());
            item.put(s.merchantId, m.get("id"));
            item.put("city", m.get("city"));
            item.put("on_shelf", "1");
            item.put("share_count", "0");
            db.insert(s.item, item);
            try {
                saveSkus(item, r);
            } catch (Api.Refusal e) {
                db.table(s.item).remove(item);
                throw e;
            }
            return null;
        });
        api.on(s.item + "/update", r -> {
            Map<String, Object> item = api.owned(s.item, r.s("id"), r);
            saveSkus(item, r);
            item.putAll(r.fields("id", "sku_ids", "sku_titles", "spu_contents", "sku_image_urls", "sku_prices",
                    "sku_cost_prices", "sku_plus_prices", "sku_stock_nums", "sku_units"));
            return null;
        });
        api.on(s.item + "/delete", r -> {
            Map<String, Object> item = api.owned(s.item, r.s("id"), r);
            db.table(s.item).remove(item);
            db.table(s.sku).removeIf(k -> str(item.get("id")).equals(k.get(s.itemId)));
            return null;
        });
        api.on(s.item + "/on_shelf", r -> {
            api.owned(s.item, r.s("id"), r).put("on_shelf", "1");
            return null;
        });
        api.on(s.item + "/off_shelf", r -> {
            api.owned(s.item, r.s("id"), r).put("on_shelf", "0");
            return null;
        });
        api.on(s.item + "/share", r -> Social.share(api, s.item, r));
        api.shape(s.item, (item, out, r) -> {
            itemCard(item, out);
            out.put("is_love", flag(db.related("love", s.item, r.uid(), str(item.get("id")))));
        });
        // lists of what is on shelf, each in its own order
        api.on(s.item + "/list", r -> {
            List<Map<String, Object>> recs = onShelf();
            if (r.has("category_id") && !r.s("category_id").equals("0")) {
                String c = r.s("category_id");
                recs.removeIf(x -> !c.equals(x.get("first_category_id")) && !c.equals(x.get("second_category_id")) && !c.equals(x.get("third_category_id")));
            }
            if (r.has("city")) recs.removeIf(x -> !Catalog.sameCity(r.s("city"), str(x.get("city"))));
            if (r.has("keyword")) recs.removeIf(x -> !Api.matches(x, r.s("keyword")));
            return api.pageOf(s.item, recs, r);
        });
        api.on(s.item + "/new_list", r -> api.pageOf(s.item, onShelf(), r));
        api.on(s.item + "/hot_list", r -> api.pageOf(s.item, sorted(onShelf(), this::soldItem, true), r));
        api.on(s.item + "/good_list", r -> api.pageOf(s.item, sorted(onShelf(),
                x -> db.relCount("love", s.item, str(x.get("id"))) + db.where(s.comment, c -> str(x.get("id")).equals(c.get(s.itemId))).size(), true), r));
        api.on(s.item + "/likeList", r -> api.pageOf(s.item, sorted(onShelf(), x -> db.relCount("love", s.item, str(x.get("id"))), true), r));
        api.on(s.item + "/special_list", r -> {
            List<Map<String, Object>> recs = onShelf();
            recs.sort(Comparator.comparingDouble(x -> {
                Map<String, Object> card = new LinkedHashMap<>();
                itemCard(x, card);
                return num(card.get("price")) - num(card.get("cost_price"));
            }));
            return api.pageOf(s.item, recs, r);
        });
        api.on(s.item + "/love_list", r -> api.relatedPage("love", s.item, r));
        api.on(s.merchant + "/" + (s.shop ? "product_list" : "project_list"), r -> {
            String mid = r.s(s.merchantId);
            List<Map<String, Object>> recs = onShelf();
            recs.removeIf(x -> !mid.equals(x.get(s.merchantId)));
            if (r.has("order_sell")) recs = sorted(recs, this::soldItem, true);
            else if (r.has("is_recommend")) recs = sorted(recs, x -> db.relCount("love", s.item, str(x.get("id"))), true);
            else if (r.has("order_price")) {
                recs.sort(Comparator.comparingDouble(x -> {
                    Map<String, Object> card = new LinkedHashMap<>();
                    itemCard(x, card);
                    return num(card.get("price"));
                }));
                if ("2".equals(r.s("order_price"))) Collections.reverse(recs);
            }
            return api.pageOf(s.item, recs, r);
        });
        api.on(s.merchant + "/off_list", r -> {
            String mid = r.has(s.merchantId) ? r.s(s.merchantId) : str(myMerchant(r).get("id"));
            List<Map<String, Object>> recs = db.where(s.item, x -> mid.equals(x.get(s.merchantId)) && !"1".equals(x.get("on_shelf")));
            Collections.reverse(recs);
            return api.pageOf(s.item, recs, r);
        });
        api.on(s.merchant + "/category_index", r -> {
            String first = r.s("first_category_id");
            List<Object> channels = new ArrayList<>();
            for (Map<String, Object> top : db.dataList(s.tree)) {
                if (!first.equals(str(top.get("id")))) continue;
                for (Map<String, Object> second : Catalog.children(top))
                    for (Map<String, Object> third : Catalog.children(second)) channels.add(Catalog.type(third));
            }
            List<Map<String, Object>> recs = onShelf();
            recs.removeIf(x -> !first.isEmpty() && !first.equals(x.get("first_category_id")));
            Map<String, Object> page = api.pageOf(s.item, recs, r);
            return map("totalCount", page.get("totalCount"), "recommendChannels", channels, s.items, page.get("listItems"));
        });
        // the merchant's own edit form
        api.on(s.item + "/detail", r -> {
            Map<String, Object> item = api.owned(s.item, r.s("id"), r);
            Map<String, Object> out = api.view(s.item, item, r);
            out.put("images", Api.strings(item.get("image_urls")));
            out.put("detail_images", Api.strings(item.get("detail_urls")));
            out.put("service_weeks", Api.strings(item.get("service_weeks")));
            String[][] cols = {{"sku_ids", "id"}, {"sku_titles", "title"}, {"spu_contents", "spu_content"}, {"sku_prices", "price"},
                    {"sku_cost_prices", "cost_price"}, {"sku_plus_prices", "plus_price"}, {"sku_stock_nums", "stock_num"},
                    {"sku_units", "unit"}, {"sku_image_urls", "image_url"}};
            for (String[] c : cols) {
                List<Object> col = new ArrayList<>();
                for (Map<String, Object> k : skusOf(item.get("id"))) col.add(str(k.get(c[1])));
                out.put(c[0], col);
            }
            String third = str(item.get("third_category_id"));
            out.put("sort_name", Catalog.categoryName(db, s.tree, str(item.get("first_category_id"))) + " "
                    + Catalog.categoryName(db, s.tree, str(item.get("second_category_id"))) + " " + Catalog.categoryName(db, s.tree, third));
            return out;
        });
        // the buyer's detail page
        api.on(s.item + "/info", r -> {
            Map<String, Object> item = api.mustFind(s.item, r.s("id"));
            Map<String, Object> out = api.view(s.item, item, r);
            String id = str(item.get("id"));
            List<Object> skus = new ArrayList<>();
            for (Map<String, Object> k : skusOf(id)) skus.add(skuDto(k, item, 0));
            out.put("images", Api.strings(item.get("image_urls")));
            List<Object> details = new ArrayList<>();
            for (String url : Api.strings(item.get("detail_urls"))) details.add(map("img_url", url, "img_width", "", "img_height", ""));
            out.put("detail_images", details);
            out.put(s.items, skus);
            out.put(s.shop ? "currentProduct" : "currentProject", skus.isEmpty() ? null : skus.get(0));
            List<Object> others = new ArrayList<>();
            for (Map<String, Object> x : onShelf()) {
                if (x == item || !str(item.get(s.merchantId)).equals(x.get(s.merchantId)) || others.size() >= 6) continue;
                Map<String, Object> card = map("id", x.get("id"), "title", x.get("title"));
                itemCard(x, card);
                others.add(card);
            }
            out.put(s.shop ? "shopProducts" : "serviceProjects", others);
            out.put(s.shop ? "shop" : "service", api.view(s.merchant, db.find(s.merchant, item.get(s.merchantId)), r));
            out.put("coupons", merchantCoupons(str(item.get(s.merchantId)), r));
            List<Map<String, Object>> cs = db.where(s.comment, c -> id.equals(c.get(s.itemId)));
            out.put("comment_num", String.valueOf(cs.size()));
            out.put("newComment", cs.isEmpty() ? null : api.view(s.comment, cs.get(cs.size() - 1), r));
            Map<String, Object> me = r.user();
            boolean plus = me != null && str(me.get("plus_expire")).compareTo(Db.today()) >= 0;
            out.put("is_show_plus_price", flag(num(out.get("plus_price")) > 0));
            out.put("is_show_open_plus", flag(num(out.get("plus_price")) > 0 && !plus));
            out.put("buy_price", out.get("price"));
            int stock = 0;
            for (Map<String, Object> k : skusOf(id)) stock += integer(k.get("stock_num"));
            out.put("stock_num", String.valueOf(stock));
            out.put("spu_description", item.get("description"));
            if (!s.shop) {
                out.put("content", item.get("description"));
                out.put("service_date", "");
                out.put("service_date_desc", weekText(Api.strings(item.get("service_weeks"))));
                out.put("service_time", item.get("service_start_time") + "-" + item.get("service_end_time"));
                out.put("service_time_desc", out.get("service_time"));
            }
            return out;
        });
    }

    private static String weekText(List<String> weeks) {
        StringBuilder sb = new StringBuilder();
        for (String w : weeks) {
            int i = integer(w);
            if (i >= 1 && i <= 7) sb.append(sb.length() == 0 ? "" : "、").append("周").append("一二三四五六日".charAt(i - 1));
        }
        return sb.toString();
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> recs, java.util.function.ToIntFunction<Map<String, Object>> key,
                                                    boolean desc) {
        List<Map<String, Object>> out = new ArrayList<>(recs);
        Comparator<Map<String, Object>> c = Comparator.comparingInt(key);
        out.sort(desc ? c.reversed() : c);
        return out;
    }

    /** A SKU as SkuDto reads it; with a count, as a cart line. */
    private Map<String, Object> skuDto(Map<String, Object> k, Map<String, Object> item, int buyNum) {
        Map<String, Object> out = new LinkedHashMap<>(k);
        out.put("title", item == null ? k.get("title") : item.get("title"));
        out.put("sku_title", k.get("title"));
        out.put("sell_num", String.valueOf(sold(str(k.get("id")))));
        out.put("buy_price", k.get("price"));
        out.put("buy_num", String.valueOf(buyNum));
        out.put("price_desc", "￥" + k.get("price"));
        out.put("cost_price_desc", "￥" + k.get("cost_price"));
        out.put("plus_price_desc", "会员价￥" + k.get("plus_price"));
        out.put("is_select", "0");
        return out;
    }

    // ---- carts ----

    private Map<String, Object> skuOrRefuse(String skuId) {
        Map<String, Object> k = db.find(s.sku, skuId);
        Map<String, Object> item = k == null ? null : db.find(s.item, k.get(s.itemId));
        if (item == null) throw no("商品不存在");
        if (!"1".equals(item.get("on_shelf"))) throw no("商品已下架");
        return k;
    }

    private Map<String, Object> cartLine(String uid, String skuId) {
        return db.first(s.cart, c -> uid.equals(c.get("client_id")) && skuId.equals(c.get("sku_id")));
    }

    private void carts() {
        api.on(s.cart + "/add", r -> {
            String uid = r.myId();
            List<String> ids = r.list("sku_ids"), nums = r.list("buy_nums");
            if (ids.isEmpty()) throw no("请选择规格");
            for (int i = 0; i < ids.size(); i++) {
                Map<String, Object> k = skuOrRefuse(ids.get(i));
                int n = Math.max(1, integer(at(nums, i)));
                Map<String, Object> line = cartLine(uid, ids.get(i));
                int total = n + (line == null ? 0 : integer(line.get("buy_num")));
                if (s.shop && total > integer(k.get("stock_num"))) throw no("库存不足");
                if (line == null) db.insert(s.cart, map("client_id", uid, "sku_id", ids.get(i), "buy_num", String.valueOf(n)));
                else line.put("buy_num", String.valueOf(total));
            }
            return null;
        });
        api.on(s.cart + "/reduce", r -> {
            Map<String, Object> line = cartLine(r.myId(), r.s("sku_id"));
            if (line == null) throw no("购物车中没有该商品");
            if (integer(line.get("buy_num")) <= 1) throw no("数量不能少于1");
            line.put("buy_num", String.valueOf(integer(line.get("buy_num")) - 1));
            return null;
        });
        api.on(s.cart + "/update", r -> {
            String uid = r.myId();
            Map<String, Object> line = cartLine(uid, r.s("old_sku_id"));
            if (line == null) throw no("购物车中没有该商品");
            skuOrRefuse(r.s("new_sku_id"));
            Map<String, Object> other = cartLine(uid, r.s("new_sku_id"));
            if (other != null && other != line) {
                other.put("buy_num", String.valueOf(integer(other.get("buy_num")) + integer(line.get("buy_num"))));
                db.table(s.cart).remove(line);
            } else {
                line.put("sku_id", r.s("new_sku_id"));
            }
            return null;
        });
        api.on(s.cart + "/delete", r -> {
            String uid = r.myId();
            List<String> ids = r.list("sku_ids");
            db.table(s.cart).removeIf(c -> uid.equals(c.get("client_id")) && ids.contains(str(c.get("sku_id"))));
            return null;
        });
        api.on(s.cart + "/info", r -> {
            r.me();
            Map<String, Object> k = api.mustFind(s.sku, r.s("sku_id"));
            Map<String, Object> item = db.find(s.item, k.get(s.itemId));
            List<Object> skus = new ArrayList<>();
            for (Map<String, Object> x : skusOf(k.get(s.itemId))) {
                Map<String, Object> dto = skuDto(x, item, 0);
                dto.put("is_select", flag(x == k));
                skus.add(dto);
            }
            return map(s.items, skus);
        });
        api.on(s.cart + "/list", r -> {
            String uid = r.myId();
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            List<Map<String, Object>> lines = db.where(s.cart, c -> uid.equals(c.get("client_id")));
            Collections.reverse(lines);
            for (Map<String, Object> line : lines) {
                Map<String, Object> k = db.find(s.sku, line.get("sku_id"));
                Map<String, Object> item = k == null ? null : db.find(s.item, k.get(s.itemId));
                if (item == null) continue;
                Map<String, Object> m = db.find(s.merchant, item.get(s.merchantId));
                String mid = str(item.get(s.merchantId));
                Map<String, Object> g = groups.computeIfAbsent(mid, x -> map(s.merchantId, mid,
                        s.shop ? "shop_name" : "service_name", m == null ? "" : m.get("name"), s.items, new ArrayList<>()));
                Api.<List<Object>>cast(g.get(s.items)).add(skuDto(k, item, integer(line.get("buy_num"))));
            }
            return api.page(new ArrayList<>(groups.values()), r);
        });
    }

    // ---- order confirmation and orders ----

    /** The lines of an order request, grouped by merchant, priced from the stored SKUs. */
    private Map<String, List<Map<String, Object>>> lines(Req r, String uid) {
        List<String> ids = r.list("sku_ids"), nums = r.list("buy_nums"), dates = r.list("service_dates"), times = r.list("service_times");
        if (ids.isEmpty()) throw no("请选择商品");
        Map<String, List<Map<String, Object>>> byMerchant = new LinkedHashMap<>();
        for (int i = 0; i < ids.size(); i++) {
            Map<String, Object> k = skuOrRefuse(ids.get(i));
            Map<String, Object> item = db.find(s.item, k.get(s.itemId));
            if (uid.equals(item.get("client_id"))) throw no("不能购买自己的商品");
            int n = Math.max(1, integer(at(nums, i)));
            if (s.shop && n > integer(k.get("stock_num"))) throw no(item.get("title") + " 库存不足");
            Map<String, Object> line = map("sku_id", k.get("id"), "sku_title", item.get("title"), "spu_content", k.get("spu_content"),
                    "sku_number", k.get("number"), "sku_image_url", k.get("image_url"), "buy_num", String.valueOf(n),
                    "buy_price", k.get("price"), "all_money", money(num(k.get("price")) * n), s.itemId, item.get("id"),
                    "coupon_price", "0.00", "is_refund", "0", "is_comment", "0", "comment_id", "");
            if (!s.shop) {
                String date = at(dates, i);
                line.put("service_date", date);
                line.put("service_date_desc", date);
                line.put("service_time", at(times, i));
                line.put("service_time_desc", (date + " " + at(times, i)).trim());
                line.put("service_type", item.get("service_type"));
                line.put("service_fee", money(num(item.get("service_fee"))));
            }
            byMerchant.computeIfAbsent(str(item.get(s.merchantId)), x -> new ArrayList<>()).add(line);
        }
        return byMerchant;
    }

    private static double total(List<Map<String, Object>> lines) {
        double t = 0;
        for (Map<String, Object> l : lines) t += num(l.get("all_money"));
        return t;
    }

    /** The caller's unused coupons of a merchant that an amount reaches. */
    private List<Object> usableCoupons(String uid, String mid, double amount, Req r) {
        List<Map<String, Object>> cs = db.where("ClientCoupon", c -> uid.equals(c.get("client_id")) && mid.equals(c.get(s.merchantId))
                && "1".equals(Accounts.couponState(c)) && num(c.get("full_fee")) <= amount && str(c.get("begin_at")).compareTo(Db.today()) <= 0);
        return api.views("ClientCoupon", cs, r);
    }

    private Map<String, Object> defaultAddress(String uid) {
        Map<String, Object> a = db.first("Address", x -> uid.equals(x.get("client_id")) && "1".equals(x.get("is_default")));
        return a == null ? db.first("Address", x -> uid.equals(x.get("client_id"))) : a;
    }

    static List<Map<String, Object>> skusIn(Map<String, Object> order) {
        return Api.cast(order.get("skus"));
    }

    private void orders() {
        api.on(s.order + "/confirm", r -> {
            String uid = r.myId();
            List<Object> results = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : lines(r, uid).entrySet()) {
                Map<String, Object> m = db.find(s.merchant, e.getKey());
                double t = total(e.getValue());
                Map<String, Object> res = map(s.merchantId, e.getKey(), s.shop ? "shop_name" : "service_name", m == null ? "" : m.get("name"),
                        s.items, e.getValue(), "coupons", usableCoupons(uid, e.getKey(), t, r), "total_price", money(t));
                if (s.shop) {
                    double freight = maxFreight(e.getValue());
                    res.put("is_support_self_pick", flag(anySelfPick(e.getValue())));
                    res.put("freight_price", money(freight));
                    res.put("freight_desc", freight > 0 ? "运费￥" + money(freight) : "包邮");
                    res.put("pay_price", money(t + freight));
                } else {
                    Map<String, Object> first = e.getValue().get(0);
                    double fee = "2".equals(first.get("service_type")) ? num(first.get("service_fee")) : 0;
                    res.put("service_type", first.get("service_type"));
                    res.put("service_fee", money(fee));
                    res.put("service_desc", "2".equals(first.get("service_type")) ? "上门服务" : "3".equals(first.get("service_type")) ? "到店或上门" : "到店服务");
                    res.put("pay_price", money(t + fee));
                }
                results.add(res);
            }
            Map<String, Object> address = defaultAddress(uid);
            return map("address", address == null ? null : api.view("Address", address, r), "results", results);
        });
        api.on(s.order + "/add", r -> {
            Map<String, Object> me = r.me();
            String uid = str(me.get("id"));
            Accounts.checkPayPassword(me, r);
            Map<String, List<Map<String, Object>>> byMerchant = lines(r, uid);
            Map<String, Object> address = db.find("Address", r.s("address_id"));
            if (address != null && !uid.equals(address.get("client_id"))) address = null;
            List<String> mids = r.list(s.merchantId + "s"), remarks = r.list("buyer_remarks"), selfPicks = r.list("is_self_picks"),
                    types = r.list("service_types"), couponIds = r.list("coupon_ids");
            String batch = (s.shop ? "S" : "F") + System.currentTimeMillis() + db.serial();
            double sum = 0;
            List<Map<String, Object>> made = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byMerchant.entrySet()) {
                int i = Math.max(0, mids.indexOf(e.getKey()));
                Map<String, Object> m = db.find(s.merchant, e.getKey());
                boolean selfPick = s.shop && "1".equals(at(selfPicks, i)) && anySelfPick(e.getValue());
                if (address == null && (s.shop ? !selfPick : "2".equals(at(types, i)))) throw no("请选择收货地址");
                double t = total(e.getValue());
                double extra = s.shop ? (selfPick ? 0 : maxFreight(e.getValue())) : ("2".equals(at(types, i)) ? num(e.getValue().get(0).get("service_fee")) : 0);
                Map<String, Object> coupon = null;
                for (String cid : couponIds) {
                    Map<String, Object> c = db.find("ClientCoupon", cid);
                    if (c != null && uid.equals(c.get("client_id")) && e.getKey().equals(c.get(s.merchantId))
                            && "1".equals(Accounts.couponState(c)) && num(c.get("full_fee")) <= t) coupon = c;
                }
                double off = coupon == null ? 0 : Math.min(t, num(coupon.get("fee")));
                double pay = t + extra - off;
                int n = 0;
                for (Map<String, Object> l : e.getValue()) n += integer(l.get("buy_num"));
                Map<String, Object> o = map("client_id", uid, s.merchantId, e.getKey(), "merchant_client_id", m == null ? "" : m.get("client_id"),
                        "number", batch + "-" + (made.size() + 1), "batch", batch, "state", "0", "state_time", Db.now(),
                        "total_price", money(t), "coupon_price", money(off), "coupon_id", coupon == null ? "" : coupon.get("id"),
                        "pay_price", money(pay), "buy_num", String.valueOf(n), "buyer_remark", at(remarks, i), "seller_remark", "",
                        "pay_type", "", "pay_time", "", "pay_no", "", "receive_time", "", "finish_time", "", "is_comment", "0", "skus", e.getValue());
                if (address != null) {
                    o.put("address_linkman", address.get("linkman"));
                    o.put("address_phone", address.get("phone"));
                    o.put("address", address.get("province") + "" + address.get("city") + address.get("district") + address.get("address"));
                } else {
                    o.put("address_linkman", me.get("nickname"));
                    o.put("address_phone", me.get("username"));
                    o.put("address", "");
                }
                if (s.shop) {
                    o.put("is_self_pick", flag(selfPick));
                    o.put("delivery_type", selfPick ? "到店自提" : "快递配送");
                    o.put("freight_price", money(extra));
                    o.put("delivery_company", "");
                    o.put("delivery_no", "");
                    for (Map<String, Object> l : e.getValue()) {
                        Map<String, Object> k = db.find(s.sku, l.get("sku_id"));
                        k.put("stock_num", String.valueOf(integer(k.get("stock_num")) - integer(l.get("buy_num"))));
                    }
                } else {
                    Map<String, Object> first = e.getValue().get(0);
                    o.put("service_type", types.isEmpty() ? first.get("service_type") : at(types, i));
                    o.put("service_fee", money(extra));
                    o.put("service_date", first.get("service_date"));
                    o.put("service_date_desc", first.get("service_date_desc"));
                    o.put("service_time", first.get("service_time"));
                    o.put("service_time_desc", first.get("service_time_desc"));
                }
                if (coupon != null) coupon.put("state", "2");
                made.add(db.insert(s.order, o));
                for (Map<String, Object> l : e.getValue()) l.put("order_id", o.get("id"));
                sum += pay;
            }
            if ("1".equals(r.s("is_cart"))) {
                List<String> ids = r.list("sku_ids");
                db.table(s.cart).removeIf(c -> uid.equals(c.get("client_id")) && ids.contains(str(c.get("sku_id"))));
            }
            return map("pay_price", money(sum), "number", made.size() == 1 ? made.get(0).get("number") : batch,
                    "create_time", made.get(0).get("create_time"));
        });
        api.on(s.order + "/pay", r -> {
            String uid = r.myId();
            String number = r.s("number");
            List<Map<String, Object>> os = db.where(s.order, o -> uid.equals(o.get("client_id"))
                    && (number.equals(o.get("number")) || number.equals(o.get("batch"))));
            if (os.isEmpty()) throw no("订单不存在");
            double sum = 0;
            for (Map<String, Object> o : os) {
                if (!"0".equals(o.get("state"))) throw no("订单状态已改变");
                sum += num(o.get("pay_price"));
            }
            if (!r.s("pay_type").matches("[12]")) throw no("请选择支付方式");
            db.insert("Payment", map("client_id", uid, "table", s.order, "number", number, "pay_type", r.s("pay_type"),
                    "pay_price", money(sum), "state", "0"));
            return Accounts.payParams(number, money(sum), r.s("pay_type"), s.shop ? "商品订单" : "服务订单");
        });
        api.on(s.order + "/cancel", r -> {
            Map<String, Object> o = buyerOrder(r);
            if (!"0".equals(o.get("state"))) throw no("订单状态已改变");
            close(o);
            o.put("close_reason", r.s("close_reason"));
            return null;
        });
        api.on(s.order + "/info", r -> {
            String uid = r.myId();
            Map<String, Object> o = api.mustFind(s.order, r.s("id"));
            if (!uid.equals(o.get("client_id")) && !uid.equals(o.get("merchant_client_id"))) throw no("无权查看");
            return api.view(s.order, o, r);
        });
        api.on(s.order + "/list", r -> {
            String uid = r.myId();
            List<Map<String, Object>> os = db.where(s.order, o -> uid.equals(o.get("client_id"))
                    && (!r.has("state") || "-1".equals(r.s("state")) || r.s("state").equals(buyerState(o))));
            Collections.reverse(os);
            return api.pageOf(s.order, os, r);
        });
        api.on(s.order + "/manage_list", r -> {
            String uid = r.myId();
            List<Map<String, Object>> os = db.where(s.order, o -> uid.equals(o.get("merchant_client_id")) && !"0".equals(o.get("state"))
                    && (!r.has("state") || "-1".equals(r.s("state")) || r.s("state").equals(o.get("state"))));
            Collections.reverse(os);
            return api.pageOf(s.order, os, r);
        });
        api.on(s.order + "/" + (s.shop ? "product_list" : "project_list"), r -> {
            String uid = r.myId();
            Map<String, Object> o = api.mustFind(s.order, r.s("id"));
            if (!uid.equals(o.get("client_id")) && !uid.equals(o.get("merchant_client_id"))) throw no("无权查看");
            return api.page(lineViews(o), r);
        });
        api.on(s.order + "/refund", r -> {
            Map<String, Object> o = buyerOrder(r);
            int st = integer(o.get("state"));
            if (st < 1 || st > 3) throw no("该订单不能退款");
            if (db.first(s.refund, x -> str(o.get("id")).equals(x.get("order_id")) && integer(x.get("state")) < 4 && integer(x.get("state")) != 3) != null)
                throw no("退款申请已提交");
            if (!r.has("refund_reason")) throw no("请选择退款原因");
            double price = r.has("refund_price") ? num(r.s("refund_price")) : num(o.get("pay_price"));
            if (price <= 0 || price > num(o.get("pay_price")) + 0.001) throw no("退款金额不正确");
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> l : skusIn(o)) {
                l.put("is_refund", "1");
                items.add(map("sku_title", l.get("sku_title"), "sku_image_url", l.get("sku_image_url"), "spu_content", l.get("spu_content"),
                        "buy_price", l.get("buy_price"), "buy_num", l.get("buy_num")));
            }
            Map<String, Object> me = r.me();
            Map<String, Object> refund = db.insert(s.refund, map("client_id", o.get("client_id"), "merchant_client_id", o.get("merchant_client_id"),
                    "order_id", o.get("id"), "order_number", o.get("number"), "number", "T" + o.get("number"), "state", "1",
                    "reason", r.s("refund_reason"), "refund_price", money(price), "refund_num", o.get("buy_num"),
                    "type_desc", s.shop && st >= 2 ? "退货退款" : "仅退款", "address_phone", me.get("username"),
                    "images", new ArrayList<>(), "skus", items));
            Accounts.notify(db, o.get("merchant_client_id"), s.shop ? "9" : "10", refund.get("id"), "退款申请", "订单" + o.get("number") + "申请退款", null);
            return null;
        });
        api.shape(s.order, (o, out, r) -> {
            boolean buyer = str(o.get("client_id")).equals(r.uid());
            Map<String, Object> buyerUser = db.find("Client", o.get("client_id"));
            Map<String, Object> m = db.find(s.merchant, o.get(s.merchantId));
            Map<String, Object> seller = db.find("Client", o.get("merchant_client_id"));
            out.put("client_nickname", buyerUser == null ? "" : buyerUser.get("nickname"));
            out.put("client_avatar", buyerUser == null ? "" : buyerUser.get("avatar"));
            String p = s.shop ? "shop_" : "service_";
            out.put(p + "name", m == null ? "" : m.get("name"));
            out.put(p + "phone", m == null ? "" : m.get("phone"));
            out.put(p + "client_id", o.get("merchant_client_id"));
            out.put(p + "client_nickname", seller == null ? "" : seller.get("nickname"));
            out.put(p + "client_avatar", seller == null ? "" : seller.get("avatar"));
            String state = buyer && !s.shop ? buyerState(o) : str(o.get("state"));
            out.put("state", state);
            out.put("state_desc", stateDesc(buyer, state));
            out.put("skus", lineViews(o));
            out.remove("nickname");
            out.remove("avatar");
        });
    }

    private List<Object> lineViews(Map<String, Object> o) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : skusIn(o)) {
            Map<String, Object> v = new LinkedHashMap<>(l);
            v.put("state", o.get("state"));
            v.put("is_self_pick", o.get("is_self_pick"));
            v.put("freight_price", o.get("freight_price"));
            out.add(v);
        }
        return out;
    }

    /** The buyer's state of an order: goods as stored; services 0 unpaid, 1 in progress, 2 done, 3 cancelled. */
    private String buyerState(Map<String, Object> o) {
        String st = str(o.get("state"));
        if (s.shop) return st;
        switch (st) {
            case "0": return "0";
            case "1":
            case "2": return "1";
            case "3": return "2";
            default: return "3";
        }
    }

    private String stateDesc(boolean buyer, String state) {
        String[] texts = s.shop ? new String[]{"待付款", "待发货", "待收货", "已完成", "已取消"}
                : buyer ? new String[]{"待付款", "进行中", "已完成", "已取消"} : new String[]{"待付款", "已付款", "进行中", "已完成", "已取消"};
        int i = integer(state);
        return i >= 0 && i < texts.length ? texts[i] : "";
    }

    private Map<String, Object> buyerOrder(Req r) {
        Map<String, Object> o = api.mustFind(s.order, r.s("id"));
        if (!r.myId().equals(o.get("client_id"))) throw no("无权操作");
        return o;
    }

    private Map<String, Object> sellerOrder(Req r) {
        Map<String, Object> o = api.mustFind(s.order, r.s("id"));
        if (!r.myId().equals(o.get("merchant_client_id"))) throw no("无权操作");
        return o;
    }

    /** Cancels or closes an order: stock and coupon come back. */
    private void close(Map<String, Object> o) {
        if (s.shop && "0".equals(o.get("state"))) {
            for (Map<String, Object> l : skusIn(o)) {
                Map<String, Object> k = db.find(s.sku, l.get("sku_id"));
                if (k != null) k.put("stock_num", String.valueOf(integer(k.get("stock_num")) + integer(l.get("buy_num"))));
            }
        }
        Map<String, Object> c = db.find("ClientCoupon", o.get("coupon_id"));
        if (c != null && "0".equals(o.get("state"))) c.put("state", "1");
        move(o, "4");
    }

    private static void move(Map<String, Object> o, String state) {
        o.put("state", state);
        o.put("state_time", Db.now());
    }

    private boolean anySelfPick(List<Map<String, Object>> lines) {
        for (Map<String, Object> l : lines) if ("1".equals(db.find(s.item, l.get(s.itemId)).get("is_self_pick"))) return true;
        return false;
    }

    private double maxFreight(List<Map<String, Object>> lines) {
        double f = 0;
        for (Map<String, Object> l : lines) f = Math.max(f, num(db.find(s.item, l.get(s.itemId)).get("freight_price")));
        return f;
    }

    private void goodsOnly() {
        api.on("ShopOrder/deliver", r -> {
            Map<String, Object> o = sellerOrder(r);
            if (!"1".equals(o.get("state"))) throw no("订单状态已改变");
            if (!"1".equals(o.get("is_self_pick")) && (!r.has("delivery_company") || !r.has("delivery_no"))) throw no("请填写物流信息");
            o.put("delivery_company", r.s("delivery_company"));
            o.put("delivery_no", r.s("delivery_no"));
            move(o, "2");
            Accounts.notify(db, o.get("client_id"), "3", o.get("id"), "订单已发货", "订单" + o.get("number") + "已发货", null);
            return null;
        });
        api.on("ShopOrder/receive", r -> {
            Map<String, Object> o = buyerOrder(r);
            if (!"2".equals(o.get("state"))) throw no("订单状态已改变");
            o.put("receive_time", Db.now());
            move(o, "3");
            return null;
        });
        // the merchant confirms a self-picked order as received
        api.on("ShopOrder/recept", r -> {
            Map<String, Object> o = sellerOrder(r);
            if (!"1".equals(o.get("state")) && !"2".equals(o.get("state"))) throw no("订单状态已改变");
            o.put("receive_time", Db.now());
            move(o, "3");
            Accounts.notify(db, o.get("client_id"), "3", o.get("id"), "订单已完成", "订单" + o.get("number") + "已完成", null);
            return null;
        });
    }

    private void servicesOnly() {
        api.on("ServiceOrder/receipt", r -> {
            Map<String, Object> o = sellerOrder(r);
            if (!"1".equals(o.get("state"))) throw no("订单状态已改变");
            move(o, "2");
            Accounts.notify(db, o.get("client_id"), "4", o.get("id"), "商家已接单", "订单" + o.get("number") + "商家已接单", null);
            return null;
        });
        api.on("ServiceOrder/complete", r -> {
            Map<String, Object> o = sellerOrder(r);
            if (!"2".equals(o.get("state"))) throw no("订单状态已改变");
            o.put("finish_time", Db.now());
            move(o, "3");
            Accounts.notify(db, o.get("client_id"), "4", o.get("id"), "服务已完成", "订单" + o.get("number") + "服务已完成", null);
            return null;
        });
        api.on("ServiceOrder/finish", r -> {
            Map<String, Object> o = buyerOrder(r);
            if (!"1".equals(o.get("state")) && !"2".equals(o.get("state"))) throw no("订单状态已改变");
            o.put("finish_time", Db.now());
            move(o, "3");
            return null;
        });
        // bookable days of a SKU: the next seven days on the project's weekdays, hourly slots not yet booked
        api.on("Project/time", r -> {
            Map<String, Object> k = api.mustFind(s.sku, r.s("id"));
            Map<String, Object> item = db.find(s.item, k.get(s.itemId));
            List<String> weeks = Api.strings(item.get("service_weeks"));
            int from = hour(str(item.get("service_start_time"))), to = hour(str(item.get("service_end_time")));
            java.util.Calendar c = java.util.Calendar.getInstance();
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
            int nowHour = c.get(java.util.Calendar.HOUR_OF_DAY);
            List<Object> days = new ArrayList<>();
            for (int d = 0; d < 7; d++) {
                int dow = (c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 + 1; // 1 Monday .. 7 Sunday
                String date = f.format(c.getTime());
                if (weeks.isEmpty() || weeks.contains(String.valueOf(dow))) {
                    List<String> times = new ArrayList<>();
                    for (int h = from; h < to; h++) {
                        if (d == 0 && h <= nowHour) continue;
                        String slot = String.format("%02d:00", h);
                        if (!booked(str(k.get("id")), date, slot)) times.add(slot);
                    }
                    String label = d == 0 ? "今天" : d == 1 ? "明天" : "周" + "一二三四五六日".charAt(dow - 1);
                    days.add(map("date", date, "week", label, "desc", label, "times", times));
                }
                c.add(java.util.Calendar.DATE, 1);
            }
            return api.page(days, r);
        });
        api.on("Service/qrcode", r -> {
            Map<String, Object> m = myMerchant(r);
            return map("qrcode_content", qrContent(m), "name", m.get("name"), "logo", m.get("logo"), "id", m.get("id"));
        });
        api.on("Client/scan_qrcode", r -> {
            r.me();
            String content = r.s("qrcode_content");
            Map<String, Object> m = db.first("Service", x -> qrContent(x).equals(content));
            return m == null ? null : api.view("Service", m, r);
        });
        api.on("ServiceOrder/qrcode_pay", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> m = api.mustFind("Service", r.s("service_id"));
            if (num(r.s("pay_price")) <= 0) throw no("请输入金额");
            if (!r.s("pay_type").matches("[12]")) throw no("请选择支付方式");
            Map<String, Object> pay = db.insert("QrPay", map("client_id", me.get("id"), "service_id", m.get("id"),
                    "pay_price", money(num(r.s("pay_price"))), "pay_type", r.s("pay_type"), "state", "0", "number", "Q" + System.currentTimeMillis() + db.serial()));
            return Accounts.payParams(str(pay.get("number")), str(pay.get("pay_price")), r.s("pay_type"), "扫码付款");
        });
    }

    private static String qrContent(Map<String, Object> service) {
        return "http://" + ApiStandIn.API_HOST + ":" + ApiStandIn.API_PORT + "/public/pay?service_id=" + service.get("id");
    }

    private static int hour(String hhmm) {
        return hhmm.matches("\\d{1,2}:\\d{2}.*") ? Integer.parseInt(hhmm.substring(0, hhmm.indexOf(':'))) : 0;
    }

    private boolean booked(String skuId, String date, String time) {
        for (Map<String, Object> o : db.table(s.order)) {
            if ("4".equals(o.get("state"))) continue;
            for (Map<String, Object> l : skusIn(o))
                if (skuId.equals(l.get("sku_id")) && date.equals(l.get("service_date")) && time.equals(l.get("service_time"))) return true;
        }
        return false;
    }

    // ---- refunds ----

    private void refunds() {
        api.on(s.refund + "/list", r -> {
            String uid = r.myId();
            return refundPage(db.where(s.refund, x -> uid.equals(x.get("client_id"))), r);
        });
        api.on(s.refund + "/manage_list", r -> {
            String uid = r.myId();
            return refundPage(db.where(s.refund, x -> uid.equals(x.get("merchant_client_id"))), r);
        });
        api.on(s.refund + "/info", r -> {
            String uid = r.myId();
            Map<String, Object> x = api.mustFind(s.refund, r.s("id"));
            if (!uid.equals(x.get("client_id")) && !uid.equals(x.get("merchant_client_id"))) throw no("无权查看");
            return api.view(s.refund, x, r);
        });
        api.on(s.refund + "/cancel", r -> {
            Map<String, Object> x = api.mustFind(s.refund, r.s("id"));
            if (!r.myId().equals(x.get("client_id"))) throw no("无权操作");
            if (!"1".equals(x.get("state"))) throw no("退款状态已改变");
            endRefund(x, "4", "");
            return null;
        });
        api.on(s.refund + "/check_pass", r -> {
            Map<String, Object> x = sellerRefund(r, "1");
            x.put("state", "2");
            Accounts.notify(db, x.get("client_id"), s.shop ? "5" : "6", x.get("id"), "退款审核通过", "退款" + x.get("number") + "审核通过", null);
            return null;
        });
        api.on(s.refund + "/check_refuse", r -> {
            Map<String, Object> x = sellerRefund(r, "1");
            if (!r.has("reason")) throw no("请输入拒绝原因");
            endRefund(x, "4", r.s("reason"));
            Accounts.notify(db, x.get("client_id"), s.shop ? "5" : "6", x.get("id"), "退款被拒绝", r.s("reason"), null);
            return null;
        });
        api.on(s.refund + "/finish", r -> {
            Map<String, Object> x = sellerRefund(r, "2");
            x.put("state", "3");
            x.put("finish_time", Db.now());
            Map<String, Object> o = db.find(s.order, x.get("order_id"));
            if (o != null) move(o, "4");
            Accounts.notify(db, x.get("client_id"), s.shop ? "5" : "6", x.get("id"), "退款完成", "退款" + x.get("number") + "已完成", null);
            return null;
        });
        api.shape(s.refund, (x, out, r) -> {
            out.put("images", Api.strings(x.get("images")));
            out.put("skus", x.get("skus"));
            String[] texts = {"", "待审核", "处理中", "已退款", "已取消"};
            int st = integer(x.get("state"));
            out.put("state_desc", st > 0 && st < texts.length ? texts[st] : "");
            out.put("type", s.shop ? "1" : "2");
            out.remove("nickname");
            out.remove("avatar");
        });
    }

    private Map<String, Object> refundPage(List<Map<String, Object>> recs, Req r) {
        String st = r.s("state");
        if (!st.isEmpty() && !st.equals("0") && !st.equals("-1")) recs.removeIf(x -> !st.equals(x.get("state")));
        Collections.reverse(recs);
        return api.pageOf(s.refund, recs, r);
    }

    private Map<String, Object> sellerRefund(Req r, String state) {
        Map<String, Object> x = api.mustFind(s.refund, r.s("id"));
        if (!r.myId().equals(x.get("merchant_client_id"))) throw no("无权操作");
        if (!state.equals(x.get("state"))) throw no("退款状态已改变");
        return x;
    }

    private void endRefund(Map<String, Object> x, String state, String reason) {
        x.put("state", state);
        x.put("refuse_reason", reason);
        Map<String, Object> o = db.find(s.order, x.get("order_id"));
        if (o != null) for (Map<String, Object> l : skusIn(o)) l.put("is_refund", "0");
    }

    // ---- coupons ----

    private List<Object> merchantCoupons(String mid, Req r) {
        List<Map<String, Object>> cs = db.where(s.coupon, c -> mid.equals(c.get(s.merchantId)) && str(c.get("end_at")).compareTo(Db.today()) >= 0);
        return api.views(s.coupon, cs, r);
    }

    private void coupons() {
        api.on(s.coupon + "/add", r -> {
            Map<String, Object> m = myMerchant(r);
            double fee = num(r.s("fee")), full = num(r.s("full_fee"));
            if (fee <= 0) throw no("请输入优惠金额");
            if (full < fee) throw no("满减金额不能小于优惠金额");
            if (!r.has("begin_at") || !r.has("end_at") || r.s("end_at").compareTo(r.s("begin_at")) < 0) throw no("请选择正确的有效期");
            Map<String, Object> c = r.fields();
            c.put(s.merchantId, m.get("id"));
            c.put("client_id", r.myId());
            c.put("fee", money(fee));
            c.put("full_fee", money(full));
            db.insert(s.coupon, c);
            return null;
        });
        api.on(s.coupon + "/delete", r -> {
            api.delete(s.coupon, r);
            return null;
        });
        api.on(s.coupon + "/list", r -> {
            String mid = r.has(s.merchantId) ? r.s(s.merchantId) : str(myMerchant(r).get("id"));
            List<Map<String, Object>> cs = db.where(s.coupon, c -> mid.equals(c.get(s.merchantId)));
            Collections.reverse(cs);
            return api.pageOf(s.coupon, cs, r);
        });
        api.on(s.coupon + "/draw", r -> {
            String uid = r.myId();
            Map<String, Object> c = api.mustFind(s.coupon, r.s("id"));
            if (str(c.get("end_at")).compareTo(Db.today()) < 0) throw no("优惠券已过期");
            if (db.first("ClientCoupon", x -> uid.equals(x.get("client_id")) && s.coupon.equals(x.get("from"))
                    && str(c.get("id")).equals(x.get("coupon_id"))) != null) throw no("您已领取过该优惠券");
            Map<String, Object> m = db.find(s.merchant, c.get(s.merchantId));
            db.insert("ClientCoupon", map("client_id", uid, "from", s.coupon, "coupon_id", c.get("id"), s.merchantId, c.get(s.merchantId),
                    "name", (m == null ? "" : m.get("name") + " ") + couponName(c), "fee", c.get("fee"), "full_fee", c.get("full_fee"),
                    "begin_at", c.get("begin_at"), "end_at", c.get("end_at"), "state", "1"));
            return null;
        });
        api.shape(s.coupon, (c, out, r) -> {
            out.put("name", couponName(c));
            out.put("type", s.shop ? "1" : "2");
            out.put("time", c.get("begin_at") + "至" + c.get("end_at"));
            out.put("is_expire", flag(str(c.get("end_at")).compareTo(Db.today()) < 0));
        });
    }

    private static String couponName(Map<String, Object> c) {
        return "满" + count(num(c.get("full_fee"))) + "减" + count(num(c.get("fee")));
    }

    // ---- comments on orders ----

    private void comments() {
        api.on(s.comment + "/add", r -> {
            String uid = r.myId();
            Map<String, Object> o = buyerOrder(map2(r, "order_id"));
            if (!"3".equals(o.get("state"))) throw no("订单完成后才能评价");
            Map<String, Object> line = null;
            for (Map<String, Object> l : skusIn(o)) if (r.s("sku_id").equals(l.get("sku_id"))) line = l;
            if (line == null) throw no("订单中没有该商品");
            if ("1".equals(line.get("is_comment"))) throw no("您已评价过");
            int star = integer(r.s("star_level"));
            if (star < 1 || star > 5) throw no("请选择评分");
            Map<String, Object> c = r.fields();
            c.put("client_id", uid);
            c.put(s.itemId, line.get(s.itemId));
            c.put("star_level", String.valueOf(star));
            db.insert(s.comment, c);
            line.put("is_comment", "1");
            line.put("comment_id", c.get("id"));
            boolean all = true;
            for (Map<String, Object> l : skusIn(o)) all &= "1".equals(l.get("is_comment"));
            if (all) o.put("is_comment", "1");
            return null;
        });
        api.on(s.comment + "/info", r -> api.view(s.comment, api.mustFind(s.comment, r.s("id")), r));
        api.on(s.comment + "/list", r -> {
            String id = r.s("sku_id");
            List<Map<String, Object>> all = db.where(s.comment, c -> id.equals(c.get("sku_id")) || id.equals(c.get(s.itemId)));
            Collections.reverse(all);
            List<Map<String, Object>> good = new ArrayList<>(), middle = new ArrayList<>(), bad = new ArrayList<>(), pics = new ArrayList<>();
            for (Map<String, Object> c : all) {
                int star = integer(c.get("star_level"));
                (star >= 4 ? good : star == 3 ? middle : bad).add(c);
                if (!Api.strings(c.get("image_urls")).isEmpty()) pics.add(c);
            }
            List<Map<String, Object>> chosen;
            switch (r.s("type")) {
                case "1": chosen = good; break;
                case "2": chosen = middle; break;
                case "3": chosen = bad; break;
                case "4": chosen = pics; break;
                default: chosen = all;
            }
            Map<String, Object> page = api.pageOf(s.comment, chosen, r);
            page.put("allCount", String.valueOf(all.size()));
            page.put("goodCount", String.valueOf(good.size()));
            page.put("middleCount", String.valueOf(middle.size()));
            page.put("badCount", String.valueOf(bad.size()));
            page.put("imageCount", String.valueOf(pics.size()));
            return page;
        });
        api.on(s.comment + "/mylist", r -> {
            String uid = r.myId();
            boolean commented = "1".equals(r.s("is_comment"));
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> os = db.where(s.order, o -> uid.equals(o.get("client_id")) && "3".equals(o.get("state")));
            Collections.reverse(os);
            for (Map<String, Object> o : os)
                for (Map<String, Object> l : skusIn(o))
                    if ("1".equals(l.get("is_comment")) == commented) out.add(new LinkedHashMap<>(l));
            return api.page(out, r);
        });
        api.shape(s.comment, (c, out, r) -> {
            Map<String, Object> u = db.find("Client", c.get("client_id"));
            out.put("client_avatar", u == null ? "" : u.get("avatar"));
            out.put("images", Api.strings(c.get("image_urls")));
            Map<String, Object> k = db.find(s.sku, c.get("sku_id"));
            Map<String, Object> item = db.find(s.item, c.get(s.itemId));
            out.put("sku_title", item == null ? "" : item.get("title"));
            out.put("sku_image_url", k == null ? "" : k.get("image_url"));
            out.put("spu_content", k == null ? "" : k.get("spu_content"));
            int star = integer(c.get("star_level"));
            out.put("type", star >= 4 ? "1" : star == 3 ? "2" : "3");
        });
    }

    /** A request whose param key names the id (e.g. order_id), seen as one with "id". */
    private static Req map2(Req r, String key) {
        Map<String, String> p = new LinkedHashMap<>(r.p);
        p.put("id", r.s(key));
        return new Req(r.api, r.controller, r.action, p);
    }

    // ---- income and settlement ----

    private Map<String, Object> income(Req r) {
        Map<String, Object> m = myMerchant(r);
        String mid = str(m.get("id"));
        double total = 0;
        for (Map<String, Object> o : db.where(s.order, o -> mid.equals(o.get(s.merchantId)) && "3".equals(o.get("state"))))
            total += num(o.get("pay_price"));
        Map<String, Object> rules = db.data("rules");
        double platform = Math.round(total * num(rules.get("platform_rate")) * 100) / 100.0;
        double settled = 0;
        for (Map<String, Object> x : db.where(s.settlement, x -> mid.equals(x.get(s.merchantId)))) settled += num(x.get("amount"));
        long left = Math.round(total * 100) - Math.round(platform * 100) - Math.round(settled * 100);
        return map("total_amount", money(total), "platform_income", money(platform), "amount", money(left / 100.0),
                "settled_amount", money(settled));
    }

    private void settlement() {
        api.on(s.settlement + "/info", this::income);
        api.on(s.settlement + "/add", r -> {
            Map<String, Object> m = myMerchant(r);
            double amount = num(r.s("amount"));
            if (amount <= 0) throw no("请输入结算金额");
            if (amount > num(income(r).get("amount")) + 0.001) throw no("可结算金额不足");
            if (!r.has("account") && !r.has("openid")) throw no("请填写收款账户");
            Map<String, Object> x = r.fields();
            x.put("client_id", r.myId());
            x.put(s.merchantId, m.get("id"));
            x.put("amount", money(amount));
            x.put("state", "0");
            db.insert(s.settlement, x);
            return null;
        });
    }
}
