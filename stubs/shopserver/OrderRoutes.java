package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders part: CartApi, ConfirmOrderService, PaymentApi, OrderListApi, OrderDetailsApi, CancelOrderApi, OrderDeliveryApi,
 * ReceiptApi, OrderCommentApi, OrderCommentListApi, AftersalesApi, AftersalesApplyApi, BackOrderApi, and the cart adds of
 * GoodDetailsApi / StudyDetailsApi (favourites and url/{id} are served by the goods and other parts).
 * Tables: cart (ProductListBean of the sku plus cart_id, member_id, num, is_check, activity_id / promotion_type of the
 * chosen single promotion), orders (OrderBean: productList snapshot, express = tracking of a shipped order; texts and
 * operateAllowable are derived on reading), comments (CommentBean + order_id, order_sn), aftersales (BackOrderBean +
 * goodsList), shipping_rules (store_id 0 = default: fee, free_over), payment_methods (PaymentMethodVo), pay_records
 * (pay requests, answered unpaid), receipts (ReceiptBean + member_id), checkouts (per member: address_id, coupons by seller).
 * Prices come from the goods' products; promotions from the goods' "promotion" (minus, halfPrice, fullDiscount).
 */
class OrderRoutes extends Routes {
    private static final int SIZE = 10;
    private static final String[][] ACTS = {{"minus", "minus_id"}, {"halfPrice", "hp_id"}, {"fullDiscount", "fd_id"}};
    private static final Map<String, String> TEXT = new HashMap<>();

    static {
        String[] t = {"NEW", "新订单", "INTODB_ERROR", "出库失败", "CONFIRM", "已确认", "PAID_OFF", "已付款", "SHIPPED", "已发货",
                "ROG", "已收货", "COMPLETE", "已完成", "CANCELLED", "已取消", "AFTE_SERVICE", "售后中", "NO_PAY", "未付款",
                "PAY_YES", "已付款", "SHIP_NO", "未发货", "SHIP_YES", "已发货", "SHIP_ROG", "已收货", "online", "在线支付", "cod", "货到付款"};
        for (int k = 0; k < t.length; k += 2) TEXT.put(t[k], t[k + 1]);
    }

    private ShopServer s;

    @Override
    public void register(ShopServer s) {
        this.s = s;
        String C = "api/mobile/order-create/", O = "api/mobile/order/", A = "api/mobile/aftersale/";

        // cart
        s.get(C + "cart.do", r -> r.ok(cart(r.needMember(), "checked".equals(r.param("showtype")))));
        s.get(C + "count.do", r -> r.ok(r.member() == null ? 0 : mine("cart", r.member()).size()));
        s.get(C + "cart/total.do", r -> {
            double goods = 0, discount = 0;
            for (JsonElement e : cart(r.needMember(), true)) {
                JsonObject p = e.getAsJsonObject().getAsJsonObject("price");
                goods += num(p, "goods_price");
                discount += num(p, "discount_price");
            }
            return r.ok(obj("goods_price", r2(goods), "discount_price", r2(discount)));
        });
        s.post(C + "cart/product.do", r -> {
            add(r.needMember(), r.param("skuid", ""), (int) num(r.param("num", "1")), r.param("activity_id", ""), false);
            return r.ok(null, "加入购物车成功");
        });
        s.post(C + "cart/addDirect.do", r -> {
            JsonObject m = r.needMember();
            if (r.body() == null || !r.body().isJsonArray() || r.body().getAsJsonArray().size() == 0) throw new Fail("请选择商品");
            for (JsonElement e : r.body().getAsJsonArray()) if (product(str(e.getAsJsonObject(), "skuid"), 1, "") == null) throw new Fail("商品不存在");
            for (JsonObject c : mine("cart", m)) c.addProperty("is_check", 0);
            for (JsonElement e : r.body().getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                add(m, str(b, "skuid"), (int) num(str(b, "num")), str(b, "activity_id"), true);
            }
            return r.ok(null, "操作成功");
        });
        s.post(C + "cart/product/{productId}.do", r -> {
            JsonObject c = line(r.needMember(), r.path("productId"));
            if (r.param("num") != null) {
                int n = (int) num(r.param("num"));
                if (n <= 0) throw new Fail("购买数量不正确");
                stock(product(str(c, "product_id"), n, ""), n);
                c.addProperty("num", n);
            }
            if (r.param("checked") != null) c.addProperty("is_check", "1".equals(r.param("checked")) ? 1 : 0);
            return r.ok(null);
        });
        s.post(C + "cart/seller/{sellerid}.do", r -> {
            for (JsonObject c : mine("cart", r.needMember()))
                if (str(c, "seller_id").equals(r.path("sellerid"))) c.addProperty("is_check", "1".equals(r.param("checked")) ? 1 : 0);
            return r.ok(null);
        });
        s.post(C + "cart.do", r -> {
            for (JsonObject c : mine("cart", r.needMember())) c.addProperty("is_check", "1".equals(r.param("checked")) ? 1 : 0);
            return r.ok(null);
        });
        s.delete(C + "cart/product/{productid}.do", r -> {
            JsonObject m = r.needMember();
            List<String> ids = java.util.Arrays.asList(r.path("productid").split(","));
            if (!s.table("cart").removeIf(c -> str(c, "member_id").equals(mid(m)) && ids.contains(str(c, "product_id"))))
                throw new Fail("购物车中无此商品");
            return r.ok(null, "删除成功");
        });
        s.post(C + "cart/promotion.do", r -> {
            JsonObject c = line(r.needMember(), r.param("skuid", ""));
            JsonObject p = product(str(c, "product_id"), 1, "");
            boolean found = false;
            for (JsonElement e : p.getAsJsonArray("single_list")) {
                JsonObject a = e.getAsJsonObject();
                found |= str(a, "activity_id").equals(r.param("activity_id")) && str(a, "promotion_type").equals(r.param("promotion_type"));
            }
            if (!found) throw new Fail("活动不存在");
            c.addProperty("activity_id", (int) num(r.param("activity_id")));
            c.addProperty("promotion_type", r.param("promotion_type"));
            return r.ok(null, "切换成功");
        });
        s.get("api/mobile/promotion/get.do", r -> {   // ActivityDetailModel
            String type = r.param("type", "");
            JsonObject a = null, g = null;
            for (JsonObject x : s.table("goods")) {
                JsonObject y = promo(x, type);
                if (y != null && str(y, idOf(type)).equals(r.param("activity_id")) && str(y, "shop_id").equals(r.param("shop_id"))) {
                    a = y;
                    g = x;
                }
            }
            if (a == null) return obj("result", 0, "message", "活动不存在");
            JsonObject d = obj("activity", activity(a, type));
            if (num(a, "is_send_bonus") == 1) d.add("bonus", s.find("coupons", "type_id", str(a, "bonus_id")));
            JsonObject gift = promo(g, "gift");
            if (num(a, "is_send_gift") == 1 && gift != null) d.add("gift", gift);
            return obj("result", 1, "message", "", "data", d);
        });
        s.get("api/mobile/goods/listbytag.do", r -> {   // tag ids 1..4 = the goods' tags hot, new, recommend, supervalue
            String[] tags = {"", "hot", "new", "recommend", "supervalue"};
            int t = (int) num(r.param("tagid", "0"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : s.table("goods"))
                if (num(g, "market_enable") == 1 && (str(g, "tag_id").equals(r.param("tagid"))
                        || t > 0 && t < tags.length && str(g, "tags").contains("\"" + tags[t] + "\""))) list.add(g);
            return r.ok(page(list, (int) num(r.param("page", "1"))));
        });

        // checkout
        s.get(O + "bonus.do", r -> {   // the member's coupons usable in each seller of the checked cart
            JsonObject m = r.needMember(), chosen = checkout(m).getAsJsonObject("coupons");
            JsonArray stores = new JsonArray();
            int total = 0;
            for (JsonElement e : cart(m, true)) {
                JsonObject b = e.getAsJsonObject(), p = b.getAsJsonObject("price");
                JsonArray list = new JsonArray();
                for (JsonObject c : mine("member_coupons", m))
                    if (couponError(c, m, str(b, "seller_id"), num(p, "goods_price") - num(p, "discount_price")) == null)
                        list.add(put(c.deepCopy(), "check", str(c, "bonus_id").equals(str(chosen, str(b, "seller_id")))));
                total += list.size();
                if (list.size() > 0) stores.add(obj("store_id", b.get("seller_id"), "store_name", b.get("seller_name"), "bonusList", list));
            }
            return r.ok(obj("totalNum", total, "totalStoreBonus", stores));
        });
        s.post(C + "cart/{sellerid}/coupon/{couponid}.do", r -> {
            JsonObject m = r.needMember(), chosen = checkout(m).getAsJsonObject("coupons");
            String seller = r.path("sellerid"), id = r.path("couponid");
            if ("0".equals(id)) {
                chosen.remove(seller);
                return r.ok(null, "已取消优惠券");
            }
            JsonObject store = null;
            for (JsonElement e : cart(m, true)) if (str(e.getAsJsonObject(), "seller_id").equals(seller)) store = e.getAsJsonObject();
            if (store == null) throw new Fail("该店铺没有选中的商品");
            JsonObject p = store.getAsJsonObject("price");
            String err = couponError(s.find("member_coupons", "bonus_id", id), m, seller, num(p, "goods_price") - num(p, "discount_price"));
            if (err != null) throw new Fail(err);
            for (String k : new ArrayList<>(chosen.keySet())) if (str(chosen, k).equals(id)) chosen.remove(k);
            chosen.addProperty(seller, id);
            return r.ok(null, "使用优惠券成功");
        });
        s.get("api/mobile/address/default.do", r -> {
            JsonObject a = address(r.needMember(), null);
            if (a == null) throw new Fail("暂无收货地址");
            return r.ok(a);
        });
        s.post(C + "checkout-param/addressid/{addressID}.do", r -> {
            JsonObject m = r.needMember();
            if (address(m, r.path("addressID")) == null) throw new Fail("收货地址不存在");
            checkout(m).addProperty("address_id", r.path("addressID"));
            return r.ok(null);
        });
        s.get(C + "trade/price.do", r -> {
            Trade t = trade(r.needMember());
            if (t.stores.isEmpty()) throw new Fail("购物车中没有选中的商品");
            return r.ok(price(t.goods, t.discount, t.freight));
        });
        s.post(C + "trade-with-param.do", this::commit);

        // payment
        s.get("api/mobile/payment/list.do", r -> r.ok(obj("payment", s.table("payment_methods"))));
        s.get("api/mobile/payment/pay-sign.do", r -> {
            JsonObject m = r.needMember(), pm = s.find("payment_methods", "method_id", r.param("payment_method_id", ""));
            String sn = r.param("sn", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : mine("orders", m)) if (unpaid(o) && (sn.equals(str(o, "sn")) || sn.equals(str(o, "trade_sn")))) list.add(o);
            if (list.isEmpty()) throw new Fail("订单不存在或已支付");
            if (pm == null) throw new Fail("支付方式不存在");
            double amount = 0;
            for (JsonObject o : list) {
                amount += num(o, "order_price");
                put(o, "payment_method_id", pm.get("method_id"), "payment_method_name", pm.get("method_name"), "payment_plugin_id", pm.get("plugin_id"));
            }
            JsonObject p = s.insert("pay_records", "id", obj("member_id", mid(m), "sn", sn, "trade_type", r.param("trade_type", ""),
                    "payment_method_id", pm.get("method_id"), "plugin_id", pm.get("plugin_id"), "amount", r2(amount), "status", "NO_PAY", "create_time", now()));
            // The sign is only the hex String hashCode of sn, amount and the pay record id, and
            // the WeChat branch below reuses it as prepay id, nonce and sign. That is unlike
            // WeChat Pay and Alipay: there the prepay id is issued by WeChat Pay, and app payments
            // carry a signature made with the merchant's key. So the strings this stub returns
            // cannot start a real payment.
            String sign = Integer.toHexString((sn + amount + str(p, "id")).hashCode());
            String data = "weixinAppPayPlugin".equals(str(pm, "plugin_id"))
                    ? "<xml><appid>wx0000000000000000</appid><partnerid>1000000000</partnerid><prepayid>wx" + str(p, "id") + sign
                    + "</prepayid><package>Sign=WXPay</package><noncestr>" + sign + "</noncestr><timestamp>" + now() + "</timestamp><sign>" + sign + "</sign></xml>"
                    : "out_trade_no=" + sn + "&subject=订单" + sn + "&total_amount=" + String.format("%.2f", amount) + "&payment_id=" + str(p, "id") + "&sign=" + sign;
            p.addProperty("sign", data);
            return r.ok(data);
        });
        s.get(O + "launchOrder.do", r -> {   // gives a paid gift order to a friend's phone
            JsonObject o = order(r.needMember(), r.param("ordersn", ""));
            if (!r.param("phone", "").matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
            if (!allowGift(o)) throw new Fail("该订单不能赠送");
            put(o, "gift_phone", r.param("phone"), "gift_time", now());
            return r.ok(null, "发送成功");
        });

        // orders
        s.get(O + "list.do", r -> {
            String tag = r.param("tag", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : newest(mine("orders", r.needMember()))) if (inTab(o, tag)) list.add(view(o));
            return r.ok(page(list, (int) num(r.param("page_no", r.param("page", "1")))));
        });
        s.get(O + "detail.do", r -> r.ok(view(order(r.needMember(), r.param("ordersn", "")))));
        s.post(O + "cancel.do", r -> {
            JsonObject m = r.needMember(), o = order(m, r.param("ordersn", ""));
            if (r.param("reson", "").trim().isEmpty()) throw new Fail("请填写取消原因");
            if (!unpaid(o)) throw new Fail("订单当前状态不能取消");
            put(o, "order_status", "CANCELLED", "cancel_reason", r.param("reson").trim());
            for (JsonObject c : mine("member_coupons", m))
                if (str(c, "order_id").equals(str(o, "order_id"))) {
                    c.addProperty("used", 0);
                    for (String k : new String[]{"order_id", "order_sn", "used_time"}) c.remove(k);
                }
            return r.ok(null, "订单已取消");
        });
        s.post(O + "rog.do", r -> {
            JsonObject o = order(r.needMember(), r.param("ordersn", ""));
            if (!"SHIPPED".equals(str(o, "order_status"))) throw new Fail("订单当前状态不能确认收货");
            put(o, "order_status", "ROG", "ship_status", "SHIP_ROG", "signing_time", now());
            return r.ok(null, "确认收货成功");
        });
        s.get(O + "delivery.do", r -> {
            JsonObject o = order(r.needMember(), r.param("ordersn", ""));
            if (str(o, "ship_no").isEmpty()) throw new Fail("订单尚未发货");
            return r.ok(obj("delivery", obj("id", o.get("logi_id"), "name", o.get("logi_name")), "ship_no", o.get("ship_no"),
                    "express", o.has("express") ? o.get("express") : new JsonArray()));
        });

        // receipts
        s.get("api/shop/member-receipt/add.do", r -> {
            JsonObject m = r.needMember();
            if (r.param("title", "").trim().isEmpty()) throw new Fail("请填写发票抬头");
            return r.ok(s.insert("receipts", "id", obj("member_id", mid(m), "need_receipt", 1, "title", r.param("title").trim(),
                    "content", r.param("content", "明细"), "duty_invoice", r.param("duty", ""), "type", "2".equals(r.param("type")) ? "COMPANY" : "PERSON")));
        });
        s.get("api/shop/member-receipt/list.do", r -> r.ok(mine("receipts", r.needMember())));

        // comments
        s.get("api/mobile/comment/wait-list.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            String id = r.param("order_id", "0");
            for (JsonObject o : newest(mine("orders", r.needMember())))
                if (waitComment(o) && ("0".equals(id) || str(o, "order_id").equals(id))) {
                    JsonArray todo = new JsonArray();
                    for (JsonObject p : list(o, "productList")) if (comment(o, str(p, "goods_id")) == null) todo.add(p);
                    list.add(put(view(o), "commentsProductsList", todo));
                }
            return r.ok(page(list, (int) num(r.param("page", "1"))));
        });
        s.post("api/b2b2c/store-comment-api/addAllComment.do", this::addComments);
        s.post("api/mobile/photo/upload.do", r -> {
            r.needMember();
            if (r.fileName() == null || r.fileName().isEmpty()) throw new Fail("请选择图片");
            JsonObject p = s.insert("photos", "id", obj("name", r.fileName(), "size", r.body.length, "create_time", now()));
            p.addProperty("url", "http://" + r.exchange.getRequestHeaders().getFirst("Host") + "/statics/attachment/" + str(p, "id") + "_" + r.fileName());
            return r.ok(obj("url", p.get("url")));
        });

        // after-sales
        s.post(A + "refund.do", r -> applyService(r, "return_money"));
        s.post(A + "returned.do", r -> applyService(r, "return_goods"));
        s.get(A + "refund/detail/order.do", r -> {   // BackOrderDatail of the order's latest application
            JsonObject m = r.needMember(), found = null;
            for (JsonObject a : mine("aftersales", m)) if (str(a, "order_sn").equals(r.param("sn"))) found = a;
            if (found == null) return obj("result", 0, "message", "售后单不存在");
            JsonObject refund = found.deepCopy();
            refund.remove("goodsList");
            return obj("result", 1, "message", "", "data", obj("refund", refund, "goodsList", found.get("goodsList")));
        });
        s.get(A + "refund/list.do", r -> r.ok(page(newest(mine("aftersales", r.needMember())), (int) num(r.param("page", "1")))));
    }

    // ---- cart

    /** The sku as ProductListBean with num and the chosen single promotion applied; null when no goods has it. */
    private JsonObject product(String skuId, int n, String activityId) {
        JsonObject g = null, p = null;
        for (JsonObject x : s.table("goods"))
            for (JsonObject y : list(x, "products")) if (str(y, "product_id").equals(skuId) || str(y, "sku_id").equals(skuId)) {
                g = x;
                p = y;
            }
        if (p == null) return null;
        JsonObject v = p.deepCopy();
        for (String k : new String[]{"goods_id", "name", "goods_name", "thumbnail", "cat_id", "weight", "point", "mktprice", "original_price",
                "market_enable", "disabled", "is_free_freight", "goods_transfee_charge"})
            if (!v.has(k) && g.has(k)) v.add(k, g.get(k));
        if (!v.has("sku_id")) v.add("sku_id", p.get("product_id"));
        double price = num(v, "price"), sub;
        if (!v.has("original_price")) v.addProperty("original_price", num(v, "mktprice") > 0 ? num(v, "mktprice") : price);
        JsonObject shop = s.find("shops", "store_id", str(g, "store_id"));
        put(v, "goods_image", str(v, "thumbnail").isEmpty() ? g.get("small") : v.get("thumbnail"), "seller_id", g.get("store_id"),
                "seller_name", shop == null ? "" : str(shop, "store_name"));
        JsonArray singles = new JsonArray();
        double minus = 0;
        boolean half = false;
        for (int k = 0; k < 2; k++) {
            JsonObject a = promo(g, ACTS[k][0]);
            if (a == null) continue;
            boolean on = str(a, ACTS[k][1]).equals(activityId);
            singles.add(obj("activity_id", a.get(ACTS[k][1]), "promotion_type", ACTS[k][0], "title", a.get("title"),
                    "start_time", a.get("start_time"), "end_time", a.get("end_time"), "is_check", on ? 1 : 0));
            if (on && k == 0) minus = num(a, "minus_price");
            half |= on && k == 1;
        }
        price = Math.max(0, price - minus);
        sub = price * n - (half ? n / 2 * price / 2 : 0);
        return put(v, "single_list", singles, "group_list", new JsonArray(), "num", n, "buyCount", n, "price", r2(price), "purchase_price", r2(price),
                "goodsPrice", String.format("%.2f", price), "subtotal", r2(sub),
                "is_free_freight", num(v, "is_free_freight") == 1 || num(v, "goods_transfee_charge") == 1 ? 1 : 0);
    }

    /** Adds n of the sku (replace: sets n) to the member's cart, checked. */
    private void add(JsonObject m, String skuId, int n, String activityId, boolean replace) {
        if (n <= 0) throw new Fail("购买数量不正确");
        JsonObject p = product(skuId, n, "");
        if (p == null || num(p, "market_enable") != 1 || num(p, "disabled") == 1) throw new Fail("商品不存在或已下架");
        JsonObject c = null;
        for (JsonObject x : mine("cart", m)) if (str(x, "product_id").equals(str(p, "product_id"))) c = x;
        int total = c == null || replace ? n : (int) num(c, "num") + n;
        stock(p, total);
        if (c == null) {
            JsonArray singles = p.getAsJsonArray("single_list");
            if (activityId.isEmpty() || "0".equals(activityId))
                activityId = singles.size() > 0 ? str(singles.get(0).getAsJsonObject(), "activity_id") : "";
            c = product(skuId, n, activityId);
            c.addProperty("member_id", mid(m));
            s.insert("cart", "cart_id", c);
        }
        for (JsonElement e : c.getAsJsonArray("single_list"))
            if (str(e.getAsJsonObject(), "activity_id").equals(activityId))
                put(c, "activity_id", e.getAsJsonObject().get("activity_id"), "promotion_type", e.getAsJsonObject().get("promotion_type"));
        put(c, "num", total, "is_check", 1);
    }

    private void stock(JsonObject p, int n) {
        if (p == null) throw new Fail("商品不存在或已下架");
        if (n > num(p, "enable_quantity")) throw new Fail("库存不足");
    }

    private JsonObject line(JsonObject m, String productId) {
        for (JsonObject c : mine("cart", m)) if (str(c, "product_id").equals(productId)) return c;
        throw new Fail("购物车中无此商品");
    }

    /** The member's cart (or its checked lines) as CartBean blocks by seller, with current prices. */
    private JsonArray cart(JsonObject m, boolean checkedOnly) {
        Map<String, List<JsonObject>> bySeller = new LinkedHashMap<>();
        for (JsonObject c : mine("cart", m)) {
            JsonObject p = num(c, "is_check") == 1 || !checkedOnly ? product(str(c, "product_id"), (int) num(c, "num"), str(c, "activity_id")) : null;
            if (p == null) continue;
            p.addProperty("is_check", (int) num(c, "is_check"));
            p.add("cart_id", c.get("cart_id"));
            bySeller.computeIfAbsent(str(p, "seller_id"), k -> new ArrayList<>()).add(p);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : bySeller.entrySet()) out.add(store(e.getKey(), e.getValue()));
        return out;
    }

    /** One seller's CartBean: lines grouped by full-discount promotion, price of the checked lines (promotions, freight). */
    private JsonObject store(String seller, List<JsonObject> lines) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        JsonArray flat = new JsonArray(), giftCoupons = new JsonArray(), gifts = new JsonArray();
        for (JsonObject p : lines) {
            flat.add(p);
            JsonObject a = promo(s.find("goods", "goods_id", str(p, "goods_id")), "fullDiscount");
            String key = a == null ? "" : str(a, "fd_id");
            if (!groups.containsKey(key)) groups.put(key, a == null ? obj("is_group", 0)
                    : obj("is_group", 1, "promotion_type", "fullDiscount", "activity_detail", activity(a, "fullDiscount")));
            if (!groups.get(key).has("productList")) groups.get(key).add("productList", new JsonArray());
            groups.get(key).getAsJsonArray("productList").add(p);
        }
        double goods = 0, discount = 0, weight = 0;
        int point = 0, checked = 0;
        boolean freeShip = true, promoShip = false;
        for (JsonObject g : groups.values()) {
            double sub = 0, dis = 0, spread = 0;
            for (JsonObject p : list(g, "productList"))
                if (num(p, "is_check") == 1) {
                    sub += num(p, "subtotal");
                    weight += num(p, "weight") * num(p, "num");
                    freeShip &= num(p, "is_free_freight") == 1;
                    checked++;
                }
            JsonObject a = g.getAsJsonObject("activity_detail");
            if (a != null && sub > 0 && sub >= num(a, "full_money")) {
                if (num(a, "is_full_minus") == 1) dis += num(a, "minus_value");
                if (num(a, "is_discount") == 1) dis += sub * (1 - num(a, "discount_value") / 10);
                if (num(a, "is_send_point") == 1) point += (int) num(a, "point_value");
                promoShip |= num(a, "is_free_ship") == 1;
                JsonObject c = num(a, "is_send_bonus") == 1 ? s.find("coupons", "type_id", str(a, "bonus_id")) : null;
                if (c != null) giftCoupons.add(obj("coupon_id", c.get("type_id"), "seller_id", c.get("store_id"), "amount", c.get("type_money"),
                        "use_term", c.get("type_name"), "end_time", str(c, "use_end_date")));
                JsonObject gift = num(a, "is_send_gift") == 1 ? promo(s.find("goods", "goods_id", str(list(g, "productList").get(0), "goods_id")), "gift") : null;
                if (gift != null) gifts.add(gift);
            } else if (a != null) spread = num(a, "full_money") - sub;
            dis = Math.min(dis, sub);
            goods += sub;
            discount += dis;
            put(g, "subtotal", r2(sub), "discountPrice", r2(dis), "spreadPrice", r2(spread));
        }
        JsonObject first = lines.get(0), rule = s.find("shipping_rules", "store_id", seller);
        if (rule == null) rule = s.find("shipping_rules", "store_id", "0");
        double freight = checked == 0 || freeShip || promoShip || rule == null
                || num(rule, "free_over") > 0 && goods - discount >= num(rule, "free_over") ? 0 : num(rule, "fee");
        JsonArray promotions = new JsonArray();
        for (JsonObject g : groups.values()) promotions.add(g);
        return obj("seller_id", first.get("seller_id"), "seller_name", first.get("seller_name"), "shipping_type_id", 0, "giftPoint", point,
                "weight", weight, "price", price(goods, discount, freight), "productList", flat, "promotionList", promotions,
                "giftList", gifts, "couponList", new JsonArray(), "giftCouponList", giftCoupons);
    }

    /** The goods' promotion of the type (minus, halfPrice, fullDiscount, gift) while active, else null. */
    private static JsonObject promo(JsonObject g, String type) {
        JsonElement p = g == null || !g.has("promotion") || !g.get("promotion").isJsonObject() ? null : g.getAsJsonObject("promotion").get(type);
        if (p == null || !p.isJsonObject()) return null;
        JsonObject a = p.getAsJsonObject();
        long t = now();
        return num(a, "disabled") == 1 || num(a, "start_time") > t || num(a, "end_time") > 0 && num(a, "end_time") < t ? null : a;
    }

    private static String idOf(String type) {
        for (String[] a : ACTS) if (a[0].equalsIgnoreCase(type)) return a[1];
        return "fd_id";
    }

    /** A promotion as ActivityDetailBean (fd_id = its id). */
    private static JsonObject activity(JsonObject a, String type) {
        return put(a.deepCopy(), "fd_id", a.get(idOf(type)));
    }

    // ---- checkout

    private static class Trade {
        final List<JsonObject> stores = new ArrayList<>();
        final Map<String, JsonObject> coupons = new HashMap<>();
        double goods, discount, freight;
    }

    /** The checked cart with the chosen coupons applied to its sellers' prices. */
    private Trade trade(JsonObject m) {
        Trade t = new Trade();
        JsonObject chosen = checkout(m).getAsJsonObject("coupons");
        for (JsonElement e : cart(m, true)) {
            JsonObject b = e.getAsJsonObject(), p = b.getAsJsonObject("price");
            String seller = str(b, "seller_id");
            double goods = num(p, "goods_price"), dis = num(p, "discount_price"), freight = num(p, "freight_price");
            JsonObject c = chosen.has(seller) ? s.find("member_coupons", "bonus_id", str(chosen, seller)) : null;
            if (c != null && couponError(c, m, seller, goods - dis) == null) {
                dis = Math.min(goods, dis + num(c, "type_money"));
                t.coupons.put(seller, c);
            }
            b.add("price", price(goods, dis, freight));
            t.stores.add(b);
            t.goods += goods;
            t.discount += dis;
            t.freight += freight;
        }
        return t;
    }

    private JsonObject checkout(JsonObject m) {
        JsonObject c = s.find("checkouts", "member_id", mid(m));
        if (c == null) s.table("checkouts").add(c = obj("member_id", mid(m), "address_id", "", "coupons", new JsonObject()));
        return c;
    }

    /** Why the member's coupon cannot be used in the seller for that amount, or null. */
    private String couponError(JsonObject c, JsonObject m, String seller, double amount) {
        if (c == null || !str(c, "member_id").equals(mid(m))) return "优惠券不存在";
        if (num(c, "used") == 1) return "优惠券已使用";
        String store = c.has("store_id") ? str(c, "store_id") : str(c, "shop_id");
        if (!store.isEmpty() && !"0".equals(store) && !store.equals(seller)) return "该优惠券不能在此店铺使用";
        long t = now();
        if (num(c, "use_end_date") > 0 && num(c, "use_end_date") < t) return "优惠券已过期";
        if (num(c, "use_start_date") > t) return "优惠券未到使用时间";
        return amount < num(c, "min_goods_amount") ? "未达到优惠券使用金额" : null;
    }

    /** The member's address of the id, or (id null) the default one, else the first. */
    private JsonObject address(JsonObject m, String id) {
        List<JsonObject> list = mine("addresses", m);
        for (JsonObject a : list) if (id == null ? num(a, "def_addr") == 1 : str(a, "addr_id").equals(id)) return a;
        return id == null && !list.isEmpty() ? list.get(0) : null;
    }

    /** Submits the checked cart: one order per seller under one trade_sn; the lines leave the cart, the coupons are used. */
    private Object commit(Req r) {
        JsonObject m = r.needMember();
        Trade t = trade(m);
        if (t.stores.isEmpty()) throw new Fail("购物车中没有选中的商品");
        String aid = r.param("addressId", str(checkout(m), "address_id"));
        JsonObject addr = address(m, aid.isEmpty() ? null : aid);
        if (addr == null) throw new Fail("请选择收货地址");
        boolean receipt = "1".equals(r.param("receipt.need_receipt"));
        if (receipt && p(r, "receipt.title").isEmpty()) throw new Fail("请填写发票抬头");
        for (JsonObject b : t.stores) for (JsonObject p : list(b, "productList")) stock(p, (int) num(p, "num"));
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), tradeSn = "T" + stamp + s.nextId("orders", "order_id");
        JsonArray orders = new JsonArray(), used = new JsonArray();
        for (JsonObject b : t.stores) {
            JsonObject p = b.getAsJsonObject("price"), c = t.coupons.get(str(b, "seller_id"));
            boolean paid = num(p, "total_price") <= 0;
            int count = 0;
            for (JsonObject x : list(b, "productList")) count += (int) num(x, "num");
            JsonObject o = obj("sn", stamp + s.nextId("orders", "order_id"), "trade_sn", tradeSn, "member_id", m.get("member_id"),
                    "member_name", m.get("username"), "seller_id", b.get("seller_id"), "seller_name", b.get("seller_name"),
                    "order_status", paid ? "PAID_OFF" : "CONFIRM", "pay_status", paid ? "PAY_YES" : "NO_PAY", "ship_status", "SHIP_NO",
                    "service_status", "NOT_APPLY", "comment_status", "0", "payment_type", r.param("paymentType", "online"), "payment_method_id", 0,
                    "goods_price", p.get("goods_price"), "discount_price", p.get("discount_price"), "shipping_price", p.get("freight_price"),
                    "shipping_amount", p.get("freight_price"), "order_price", p.get("total_price"), "order_amount", p.get("total_price"),
                    "need_pay_money", paid ? 0 : num(p, "total_price"), "paymoney", 0, "goods_num", count, "weight", b.get("weight"),
                    "productList", b.get("productList"), "is_gift", 0,
                    "ship_name", addr.get("name"), "ship_mobile", addr.get("mobile"), "ship_tel", addr.get("tel"), "ship_zip", addr.get("zip"),
                    "ship_addr", addr.get("addr"), "ship_province", addr.get("province"), "ship_city", addr.get("city"),
                    "ship_region", addr.get("region"), "ship_town", addr.get("town"), "ship_provinceid", addr.get("province_id"),
                    "ship_cityid", addr.get("city_id"), "ship_regionid", addr.get("region_id"), "ship_townid", addr.get("town_id"),
                    "address_id", addr.get("addr_id"), "receive_time", p(r, "receive_time"), "remark", p(r, "remark"),
                    "create_time", now(), "create_time_str", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    "need_receipt", receipt ? 1 : 0, "couponList", new JsonArray());
            if (receipt) {
                put(o, "receipt_title", p(r, "receipt.title"), "receipt_content", p(r, "receipt.content"), "receipt_type", p(r, "receipt.type"),
                        "duty_invoice", p(r, "receipt.duty_invoice"), "opening_bank", p(r, "receipt.opening_bank"),
                        "bank_address", p(r, "receipt.bank_address"), "receipt_phone", p(r, "receipt.receipt_phone"));
                if (!p(r, "receipt.receipt_two_type").isEmpty()) o.addProperty("receipt_two_type", (int) num(p(r, "receipt.receipt_two_type")));
                o.add("receipt", obj("need_receipt", 1, "title", o.get("receipt_title"), "content", o.get("receipt_content"),
                        "type", o.get("receipt_type"), "duty_invoice", o.get("duty_invoice"), "receipt_two_type", o.get("receipt_two_type")));
            }
            if (paid) put(o, "payment_time", now());
            s.insert("orders", "order_id", o);
            if (c != null) {
                put(c, "used", 1, "order_id", o.get("order_id"), "order_sn", o.get("sn"), "used_time", now());
                o.getAsJsonArray("couponList").add(c.deepCopy());
                used.add(obj("coupon_id", c.get("bonus_id"), "seller_id", b.get("seller_id"), "amount", c.get("type_money"),
                        "use_term", c.get("type_name"), "end_time", str(c, "use_end_date")));
            }
            orders.add(view(o));
        }
        s.table("cart").removeIf(c -> str(c, "member_id").equals(mid(m)) && num(c, "is_check") == 1);
        checkout(m).add("coupons", new JsonObject());
        JsonObject consignee = obj("consignee_id", addr.get("addr_id"), "name", addr.get("name"), "mobile", addr.get("mobile"),
                "telephone", addr.get("tel"), "province_id", addr.get("province_id"), "city_id", addr.get("city_id"),
                "district_id", addr.get("region_id"), "county_id", addr.get("region_id"), "town_id", addr.get("town_id"),
                "province", addr.get("province"), "city", addr.get("city"), "district", addr.get("region"), "county", addr.get("region"),
                "town", addr.get("town"), "address", addr.get("addr"));
        return r.ok(obj("trade_sn", tradeSn, "member_id", m.get("member_id"), "member_name", m.get("username"),
                "payment_type", r.param("paymentType", "online"), "consignee", consignee, "price_detail", price(t.goods, t.discount, t.freight),
                "couponList", used, "orderList", orders, "giftList", new JsonArray()), "订单创建成功");
    }

    private static JsonObject price(double goods, double discount, double freight) {
        return obj("goods_price", r2(goods), "discount_price", r2(discount), "freight_price", r2(freight),
                "total_price", r2(Math.max(0, goods - discount + freight)), "exchange_point", 0, "is_free_freight", freight == 0 ? 1 : 0);
    }

    // ---- orders

    /** By order number, or by the trade number that a checkout pays (its first order). */
    private JsonObject order(JsonObject m, String sn) {
        for (JsonObject o : s.findAll("orders", "sn", sn)) if (str(o, "member_id").equals(mid(m))) return o;
        for (JsonObject o : s.findAll("orders", "trade_sn", sn)) if (str(o, "member_id").equals(mid(m))) return o;
        throw new Fail("订单不存在");
    }

    private static boolean unpaid(JsonObject o) {
        String st = str(o, "order_status");
        return ("NEW".equals(st) || "CONFIRM".equals(st)) && !"PAY_YES".equals(str(o, "pay_status"));
    }

    private static boolean waitComment(JsonObject o) {
        return "ROG".equals(str(o, "order_status")) && !"1".equals(str(o, "comment_status"));
    }

    private static boolean serviceAllowed(JsonObject o) {
        return "PAY_YES".equals(str(o, "pay_status")) && num(o, "order_price") > 0 && !"APPLY".equals(str(o, "service_status"))
                && "PAID_OFF SHIPPED ROG COMPLETE".contains(str(o, "order_status"));
    }

    private static boolean allowGift(JsonObject o) {
        return num(o, "is_gift") == 1 && "PAID_OFF".equals(str(o, "order_status")) && str(o, "gift_phone").isEmpty();
    }

    private static boolean inTab(JsonObject o, String tag) {
        String st = str(o, "order_status");
        switch (tag) {
            case "wait_pay": return unpaid(o);
            case "wait_ship": return "PAID_OFF".equals(st);
            case "wait_rog": return "SHIPPED".equals(st);
            case "wait_comment": return waitComment(o);
            case "cancel": return "CANCELLED".equals(st);
            case "complete": return "COMPLETE".equals(st);
            default: return true;
        }
    }

    /** The order as the app reads it: status texts and operateAllowable follow its state. */
    private static JsonObject view(JsonObject o) {
        String st = str(o, "order_status");
        JsonObject allow = obj("allowPay", unpaid(o), "allowCancel", unpaid(o), "allowRog", "SHIPPED".equals(st),
                "allowLookLogistics", !str(o, "ship_no").isEmpty(), "allowComment", waitComment(o), "allowApplyService", serviceAllowed(o),
                "allowGift", allowGift(o), "allowShip", false, "allowConfirm", false, "allowComplete", false);
        return put(o.deepCopy(), "order_status_text", TEXT.getOrDefault(st, "订单状态错误"), "pay_status_text", TEXT.get(str(o, "pay_status")),
                "ship_status_text", TEXT.get(str(o, "ship_status")), "payment_type_text", TEXT.get(str(o, "payment_type")), "operateAllowable", allow);
    }

    private JsonObject comment(JsonObject o, String goodsId) {
        for (JsonObject c : s.findAll("comments", "order_id", str(o, "order_id"))) if (str(c, "goods_id").equals(goodsId)) return c;
        return null;
    }

    /** One comment per product (JSON array of OrderCommentEditBean); all commented moves the order to COMPLETE. */
    private Object addComments(Req r) {
        JsonObject m = r.needMember();
        if (r.body() == null || !r.body().isJsonArray() || r.body().getAsJsonArray().size() == 0) throw new Fail("请填写评价内容");
        List<JsonObject[]> todo = new ArrayList<>();
        for (JsonElement e : r.body().getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject(), o = null;
            for (JsonObject x : mine("orders", m)) if (str(x, "sn").equals(str(c, "order_sn")) || str(x, "order_id").equals(str(c, "order_id"))) o = x;
            if (o == null) throw new Fail("订单不存在");
            if (!waitComment(o)) throw new Fail("该订单不能评价");
            if (str(c, "content").trim().isEmpty()) throw new Fail("请填写评价内容");
            boolean in = false;
            for (JsonObject p : list(o, "productList")) in |= str(p, "goods_id").equals(str(c, "goods_id"));
            if (!in) throw new Fail("订单中无此商品");
            if (comment(o, str(c, "goods_id")) != null) throw new Fail("该商品已评价");
            todo.add(new JsonObject[]{o, c});
        }
        for (JsonObject[] t : todo) {
            JsonObject o = t[0], c = t[1];
            JsonObject row = s.insert("comments", "comment_id", obj("goods_id", (int) num(c, "goods_id"), "order_id", o.get("order_id"),
                    "order_sn", o.get("sn"), "member_id", m.get("member_id"), "uname", str(m, "nick_name").isEmpty() ? m.get("username") : m.get("nick_name"),
                    "face", m.get("face"), "sex", m.get("sex"), "dateline", now(), "is_top", 0, "content", str(c, "content").trim(),
                    "grade", (int) Math.max(1, Math.min(5, num(c, "grade"))), "store_id", o.get("seller_id"), "type", 1, "status", 1,
                    "store_desccredit", c.get("store_desccredit"), "store_servicecredit", c.get("store_servicecredit"),
                    "store_deliverycredit", c.get("store_deliverycredit")));
            JsonArray gallery = new JsonArray();
            for (JsonObject img : list(c, "image_list"))
                gallery.add(obj("img_id", str(row, "comment_id") + gallery.size(), "comment_id", row.get("comment_id"), "original", img.get("url"), "sort", gallery.size()));
            put(row, "gallery", gallery, "img", gallery.size() > 0 ? gallery.get(0).getAsJsonObject().get("original") : null);
            boolean all = true;
            for (JsonObject p : list(o, "productList")) all &= comment(o, str(p, "goods_id")) != null;
            if (all) put(o, "order_status", "COMPLETE", "comment_status", "1", "complete_time", now());
        }
        return r.ok(null, "评价成功");
    }

    /** A refund (return_money, query) or return (return_goods, JSON body) application of a paid order. */
    private Object applyService(Req r, String type) {
        JsonObject m = r.needMember(), o = order(m, r.param("order_sn", ""));
        if (!serviceAllowed(o)) throw new Fail("该订单不能申请售后");
        double price = num(p(r, "refund_price"));
        if (p(r, "customer_remark").trim().isEmpty()) throw new Fail("请输入详细的问题描述");
        if (price <= 0) throw new Fail("请输入退款金额");
        if (p(r, "refund_reason").isEmpty()) throw new Fail("请选择退款原因");
        if (price > num(o, "order_price")) throw new Fail("退款金额不能大于订单金额");
        String sn = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.nextId("aftersales", "id");
        JsonArray goods = new JsonArray();
        List<JsonObject> asked = list(r.json(), "goodsList");
        if ("return_goods".equals(type) && "PAID_OFF".equals(str(o, "order_status"))) throw new Fail("订单尚未发货，请申请退款");
        if ("return_goods".equals(type) && asked.isEmpty()) throw new Fail("请选择您要退货的商品");
        for (JsonObject p : list(o, "productList")) {
            int n = (int) num(p, "num");
            if ("return_goods".equals(type)) {
                n = 0;
                for (JsonObject a : asked) if (str(a, "sku_id").equals(str(p, "product_id"))) n = (int) num(a, "return_num");
                if (n < 0 || n > num(p, "num")) throw new Fail("退货数量不正确");
            }
            if (n > 0) goods.add(obj("id", goods.size() + 1, "refund_sn", sn, "goods_id", p.get("goods_id"), "sku_id", p.get("product_id"),
                    "goods_name", p.get("name"), "goods_image", p.get("goods_image"), "goods_sn", p.get("sn"), "price", p.get("price"),
                    "ship_num", p.get("num"), "return_num", n, "storage_num", 0, "spec_json", str(p, "specList")));
        }
        if (goods.size() == 0) throw new Fail("请选择您要退货的商品");
        JsonObject a = obj("sn", sn, "order_sn", o.get("sn"), "trade_sn", o.get("trade_sn"), "member_id", m.get("member_id"),
                "member_name", m.get("username"), "seller_id", o.get("seller_id"), "seller_name", o.get("seller_name"), "refund_price", r2(price),
                "refund_reason", p(r, "refund_reason"), "refund_way", p(r, "refund_way"), "customer_remark", p(r, "customer_remark").trim(),
                "refuse_type", type, "refund_status", "APPLY", "refund_status_text", "申请中", "create_time", now(),
                "pay_order_no", o.get("pay_order_no"), "operateAllowable", obj("allowCancel", true, "allowApply", false), "goodsList", goods);
        for (String k : new String[]{"account_type", "return_account", "bank_account_name", "bank_account_number", "bank_name", "bank_deposit_name"})
            if (!p(r, k).isEmpty()) a.addProperty(k, p(r, k));
        s.insert("aftersales", "id", a);
        put(o, "status_before_service", o.get("order_status"), "order_status", "AFTE_SERVICE", "service_status", "APPLY", "service_tatus", "1");
        return r.ok(null, "申请已提交");
    }

    // ---- helpers

    private List<JsonObject> mine(String table, JsonObject m) {
        return s.findAll(table, "member_id", mid(m));
    }

    private static String mid(JsonObject m) {
        return str(m, "member_id");
    }

    /** A parameter with "null" (String.valueOf of a missing value) read as empty. */
    private static String p(Req r, String k) {
        String v = r.param(k, "");
        return "null".equals(v) ? "" : v;
    }

    private static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** By order_id / id, newest first. */
    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> Double.compare(num(b, "order_id") + num(b, "id"), num(a, "order_id") + num(a, "id")));
        return out;
    }

    /** Page (from 1) of SIZE rows; past the end it is empty. */
    private static List<JsonObject> page(List<JsonObject> rows, int page) {
        int from = Math.min(rows.size(), Math.max(0, page - 1) * SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + SIZE)));
    }

    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    /** Sets the key/value pairs (values as JSON) on o and returns it. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2)
            o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : ShopServer.GSON.toJsonTree(kv[k + 1]));
        return o;
    }


    private static double num(JsonObject o, String k) {
        return num(str(o, k));
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double r2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
