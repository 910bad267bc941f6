package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Goods part: GoodTabApi, FeaturesApi, PannelApi (home floor), SearchApiService, GoodShopApi, GoodDetailsApi,
 * CollectApi and FootprintService. Tables: goods, shops, topic_categories, features, banners, panels, hot_words,
 * coupons, favourites, footprints; writes cart and member_coupons rows, reads articles.
 */
class GoodsRoutes extends Routes {
    private ShopServer s;

    @Override
    public void register(ShopServer s) {
        this.s = s;

        // banners, tab lists, search by keyword
        s.get("/api/advertisement/mobile/advertisement/seller/1/type/{type}.do", r -> r.ok(sorted(rows("banners",
                b -> str(b, "shop_id").equals("1") && str(b, "type").equals(r.path("type"))))));
        s.get("api/mobile/store/index-goods/{storeid}.do", r -> {
            JsonObject o = new JsonObject();
            for (String tag : new String[]{"hot", "new", "recommend"}) o.add(tag, ShopServer.GSON.toJsonTree(views(tagged(r.path("storeid"), tag), r)));
            return r.ok(o);
        });
        s.get("api/mobile/store/tag-goods.do", r -> r.ok(page(views(tagged(r.param("storeid", "1"), r.param("tag", "")), r), r)));
        s.get("/api/mobile/goods/list.do", r -> {
            String vip = r.param("is_use_vip", "0"), kw = r.param("keyword", r.param("name", "")), cat = r.param("cat_id", "");
            return r.ok(page(views(rows("goods", g -> onSale(g) && (!vip.equals("1") || num(g, "vip_price") > 0)
                    && (kw.isEmpty() || (str(g, "name") + str(g, "brief") + str(g, "meta_keywords")).contains(kw))
                    && (cat.isEmpty() || str(g, "cat_id").equals(cat))), r), r));
        });
        s.post("/api/mobile/store/store-list.do", r -> {
            String seller = r.param("seller_id", ""), cat = r.param("category_id", "0");
            return r.ok(page(views(rows("goods", g -> onSale(g) && (seller.isEmpty() || str(g, "store_id").equals(seller))
                    && (num(cat) <= 0 || str(g, "cat_id").equals(cat))), r), r));
        });
        s.get("api/mobile/system/hot-keyword.do", r -> {
            JsonArray words = new JsonArray();
            for (JsonObject w : sorted(s.table("hot_words"))) words.add(str(w, "keyword"));
            return r.ok(words);
        });
        // topics (features) and the home floor
        s.post("/api/mobile/topiccatetory/listForPage.do", r -> r.ok(page(sorted(rows("topic_categories",
                c -> match(c, "type", r.param("type")) && match(c, "shop_id", r.param("shop_id")))), r)));
        s.post("/api/mobile/topiccontent/listForPage.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : sorted(rows("features", f -> match(f, "type", r.param("type"))
                    && match(f, "catetory_id", r.param("catetory_id")) && match(f, "shop_id", r.param("shop_id")))))
                out.add(feature(f, r.member()));
            return r.ok(page(out, r));
        });
        s.get("/api/mobile/topiccontent/get/{id}.do", r -> {
            JsonObject f = s.find("features", "id", r.path("id"));
            if (f == null) throw new Fail("专题不存在");
            return r.ok(feature(f, r.member()));
        });
        s.get("api/mobile/cms/floor/15.do", r -> {
            JsonArray panels = new JsonArray();
            for (JsonObject p : sorted(s.table("panels"))) {
                JsonObject v = p.deepCopy();
                if (v.has("blockList")) for (JsonElement e : v.getAsJsonArray("blockList")) {
                    JsonObject b = e.getAsJsonObject();
                    JsonObject g = b.has("goods_id") ? s.find("goods", "goods_id", str(b, "goods_id")) : null;
                    if (g == null) continue;
                    b.add("goods", view(g, r.member()));
                    b.addProperty("favorited", fav(r.member(), g) != null);
                }
                panels.add(v);
            }
            JsonObject data = new JsonObject();
            data.add("panelList", panels);
            return r.ok(data);
        });

        // favourites and footprints
        s.post("api/mobile/favorite/add.do", r -> {
            JsonObject m = r.needMember(), g = goods(r.param("goodsid"));
            if (fav(m, g) != null) throw new Fail("您已收藏过该商品");
            JsonObject f = new JsonObject();
            f.addProperty("member_id", mid(m));
            f.addProperty("type", "goods");
            f.addProperty("goods_id", gid(g));
            f.addProperty("create_time", now());
            s.insert("favourites", "favorite_id", f);
            return r.ok(null, "收藏成功");
        });
        s.post("api/mobile/favorite/unfavorite.do", r -> {
            JsonObject f = fav(r.needMember(), goods(r.param("goodsid")));
            if (f == null) throw new Fail("您未收藏该商品");
            s.table("favourites").remove(f);
            return r.ok(null, "取消收藏成功");
        });
        s.get("api/mobile/favorite/list.do", r -> {
            JsonObject m = r.needMember();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : newest(s.findAll("favourites", "member_id", mid(m)))) {
                JsonObject g = s.find("goods", "goods_id", str(f, "goods_id"));
                if (g != null) out.add(view(g, m));
            }
            return r.ok(page(out, r));
        });
        s.get("/api/mobile/goods/visit/{goods_id}.do", r -> {
            JsonObject g = goods(r.path("goods_id")), m = r.member();
            g.addProperty("view_count", lng(g, "view_count") + 1);
            if (m != null) {
                s.table("footprints").removeIf(f -> str(f, "member_id").equals(mid(m)) && str(f, "goods_id").equals(gid(g)));
                JsonObject f = new JsonObject();
                f.addProperty("member_id", mid(m));
                f.addProperty("goods_id", gid(g));
                f.addProperty("create_time", now());
                s.insert("footprints", "id", f);
            }
            return r.ok(null);
        });
        s.post("/api/mobile/goodfoot/list.do", r -> {
            JsonObject m = r.needMember();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : newest(s.findAll("footprints", "member_id", mid(m)))) {
                JsonObject g = s.find("goods", "goods_id", str(f, "goods_id"));
                if (g == null) continue;
                JsonObject v = f.deepCopy();
                v.add("goodsVo", view(g, m));
                out.add(v);
            }
            return r.ok(page(out, r));
        });

        // goods detail
        s.get("api/mobile/goods/detail.do", r -> r.ok(view(goods(r.param("goodsid")), r.member())));
        s.get("/api/mobile/goods/intro.do", r -> {
            JsonObject g = goods(r.param("goodsid")), o = new JsonObject();
            o.add("good", view(g, r.member()));
            o.add("goods_params_list", g.has("goods_params_list") ? g.get("goods_params_list") : new JsonArray());
            return r.ok(o);
        });
        s.get("api/mobile/goods/gallery.do", r -> {
            JsonObject g = goods(r.param("goodsid"));
            JsonArray out = new JsonArray();
            JsonArray urls = g.has("gallery") ? g.getAsJsonArray("gallery") : new JsonArray();
            if (urls.size() == 0) urls.add(str(g, "original"));
            for (int i = 0; i < urls.size(); i++) {
                JsonObject img = new JsonObject();
                img.addProperty("img_id", lng(g, "goods_id") * 100 + i + 1);
                img.add("goods_id", g.get("goods_id"));
                for (String k : new String[]{"thumbnail", "tiny", "small", "big", "original"}) img.add(k, urls.get(i));
                img.addProperty("isdefault", i == 0 ? 1 : 0);
                img.addProperty("sort", i);
                out.add(img);
            }
            return r.ok(out);
        });
        s.get("api/mobile/goods/spec.do", r -> {
            JsonObject g = goods(r.param("goodsid")), o = new JsonObject();
            JsonArray products = new JsonArray();
            int haveSpec = 0;
            for (JsonObject p : products(g)) {
                products.add(product(g, p));
                if (p.has("specList") && p.getAsJsonArray("specList").size() > 0) haveSpec = 1;
            }
            o.addProperty("productid", products.size() > 0 ? lng(products.get(0).getAsJsonObject(), "product_id") : 0);
            o.addProperty("have_spec", haveSpec);
            o.add("productList", products);
            return r.ok(o);
        });
        s.get("api/mobile/promotion/get/{goodID}.do", r -> {
            JsonObject g = goods(r.path("goodID"));
            return r.ok(g.has("promotion") ? g.get("promotion") : new JsonObject());
        });
        s.get("/api/mobile/point/shareSuccess.do", r -> {
            JsonObject m = r.needMember();
            m.addProperty("mp", lng(m, "mp") + 5);
            return r.ok(null, "分享成功，获得5积分");
        });

        // store coupons
        s.get("api/mobile/store/bonus-list/goods/{goodID}.do", r -> {
            String store = str(goods(r.path("goodID")), "store_id");
            long t = now();
            return r.ok(rows("coupons", c -> str(c, "store_id").equals(store)
                    && num(c, "send_start_date") <= t && t <= num(c, "send_end_date")));
        });
        s.get("api/b2b2c/bonus/receive-bonus.do", r -> {
            JsonObject m = r.needMember(), c = s.find("coupons", "type_id", r.param("type_id", ""));
            if (c == null) throw new Fail("优惠券不存在");
            long t = now();
            if (t < num(c, "send_start_date") || t > num(c, "send_end_date")) throw new Fail("不在领取时间内");
            if (num(c, "received_num") >= num(c, "create_num")) throw new Fail("优惠券已领完");
            long mine = s.findAll("member_coupons", "member_id", mid(m)).stream().filter(b -> str(b, "type_id").equals(str(c, "type_id"))).count();
            if (num(c, "limit_num") > 0 && mine >= num(c, "limit_num")) throw new Fail("您已达到领取上限");
            JsonObject b = c.deepCopy();
            for (String k : new String[]{"create_num", "received_num", "limit_num"}) b.remove(k);
            b.addProperty("member_id", mid(m));
            b.addProperty("shop_name", str(c, "store_name"));
            b.addProperty("used", 0);
            b.addProperty("create_time", t);
            s.insert("member_coupons", "bonus_id", b);
            c.addProperty("received_num", lng(c, "received_num") + 1);
            return r.ok(null, "领取成功");
        });

    }

    // ---- helpers

    /** A product as ProductListBean (the goods' name, image and seller filled in). */
    private JsonObject product(JsonObject g, JsonObject p) {
        JsonObject v = p.deepCopy();
        v.add("goods_id", g.get("goods_id"));
        if (!v.has("sku_id")) v.add("sku_id", p.get("product_id"));
        for (String k : new String[]{"name", "goods_name", "thumbnail", "cat_id", "weight", "point", "mktprice"})
            if (!v.has(k) && g.has(k)) v.add(k, g.get(k));
        v.addProperty("goods_image", str(v, "thumbnail"));
        v.add("seller_id", g.get("store_id"));
        JsonObject shop = s.find("shops", "store_id", str(g, "store_id"));
        v.addProperty("seller_name", shop == null ? "" : str(shop, "store_name"));
        return v;
    }

    /** The goods as GoodBean for member m (may be null): favourite state, stock from its products, skuList. */
    private JsonObject view(JsonObject g, JsonObject m) {
        JsonObject v = g.deepCopy();
        for (String k : new String[]{"products", "gallery", "goods_params_list", "promotion", "tags"}) v.remove(k);
        JsonObject f = fav(m, g);
        v.addProperty("favorited", f != null);
        v.addProperty("favorite_id", f == null ? 0 : lng(f, "favorite_id"));
        List<JsonObject> products = products(g);
        if (!products.isEmpty()) {
            JsonArray sku = new JsonArray();
            long stock = 0, quantity = 0;
            for (JsonObject p : products) {
                sku.add(product(g, p));
                stock += lng(p, "enable_quantity");
                quantity += lng(p, "quantity");
            }
            v.add("skuList", sku);
            v.addProperty("enable_quantity", stock);
            v.addProperty("store", quantity);
        }
        JsonObject shop = s.find("shops", "store_id", str(g, "store_id"));
        if (shop != null) v.addProperty("store_name", str(shop, "store_name"));
        return v;
    }

    private List<JsonObject> views(List<JsonObject> goods, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods) out.add(view(g, r.member()));
        return out;
    }

    /** A topic as FeatureBean / GoodTabTitleBean: category name and its goods. */
    private JsonObject feature(JsonObject f, JsonObject m) {
        JsonObject v = f.deepCopy();
        v.remove("goods_ids");
        JsonObject cat = s.find("topic_categories", "id", str(f, "catetory_id"));
        v.addProperty("catetory_name", cat == null ? "" : str(cat, "name"));
        JsonArray list = new JsonArray();
        if (f.has("goods_ids")) for (JsonElement id : f.getAsJsonArray("goods_ids")) {
            JsonObject g = s.find("goods", "goods_id", id.getAsString());
            if (g != null && onSale(g)) list.add(view(g, m));
        }
        v.add("good_list", list);
        return v;
    }

    private List<JsonObject> tagged(String store, String tag) {
        return rows("goods", g -> onSale(g) && str(g, "store_id").equals(store) && g.has("tags")
                && g.getAsJsonArray("tags").toString().contains("\"" + tag + "\""));
    }

    private JsonObject goods(String id) {
        JsonObject g = id == null ? null : s.find("goods", "goods_id", id);
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    private static List<JsonObject> products(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        if (g.has("products")) for (JsonElement e : g.getAsJsonArray("products")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject fav(JsonObject m, JsonObject g) {
        if (m == null) return null;
        for (JsonObject f : s.findAll("favourites", "member_id", mid(m))) if (str(f, "goods_id").equals(gid(g))) return f;
        return null;
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.table(table)) if (keep.test(row)) out.add(row);
        return out;
    }

    /** By "sort", then as stored. */
    private static List<JsonObject> sorted(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingDouble(o -> num(o, "sort")));
        return out;
    }

    /** By create_time, newest (then last stored) first. */
    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort(Comparator.comparingDouble((JsonObject o) -> num(o, "create_time")).reversed());
        return out;
    }

    /** Page page_no|page (from 1) of page_size|size (10) rows. */
    private static List<JsonObject> page(List<JsonObject> rows, Req r) {
        int page = (int) Math.max(1, num(r.param("page_no", r.param("page", "1"))));
        int size = (int) Math.max(1, num(r.param("page_size", r.param("size", "10"))));
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A filter value that is absent, empty or not positive matches every row. */
    private static boolean match(JsonObject row, String field, String value) {
        return value == null || num(value) <= 0 || str(row, field).equals(value);
    }

    private static boolean onSale(JsonObject g) {
        return !g.has("market_enable") || num(g, "market_enable") == 1;
    }

    private static String mid(JsonObject member) {
        return str(member, "member_id");
    }

    private static String gid(JsonObject goods) {
        return str(goods, "goods_id");
    }

    private static long lng(JsonObject o, String k) {
        return (long) num(o, k);
    }


    private static double num(JsonObject o, String k) {
        return num(str(o, k));
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
