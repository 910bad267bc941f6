/*
 * Serves wallet endpoints from in-memory JSON tables on ShopServer, with most routes wrapped by
 * in() so that they answer 401 unless a member is logged in. Reading a balance creates the
 * member's row at zero if it is missing, and both balance payment and withdraw debit either that
 * row or an organisation the member owns through move(), which writes a payments row only for
 * personal balances. The Alipay/WeChat route returns payment parameters filled with fixed strings,
 * a random nonce and the current time, and it changes no order or recharge, so recharges created
 * here stay unpaid. An SMS request keeps one code per mobile. A withdraw must match the code
 * stored for the member's mobile and removes it once the amount fits the balance. Withdraw lists
 * add up all matching records into complete and in-process totals, while the detail shows only the
 * requested page, newest first.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * com.normero.lib.thirdutils services (PayService, RechargeMoneyService, WithdrawService, WithdrawRecordService):
 * the member's balance ("balances"), organisations ("orgs"), dictionaries ("dicts"), SMS codes ("captchas"),
 * recharge orders ("recharges"), withdraws ("withdraws", "withdraw_accounts"); balance flow goes to "payments".
 * Failures of plain-bean services are HTTP errors; BaseResponseModel ones carry http_code ("400" = not enough balance).
 */
class WalletRoutes extends Routes {
    private final Random random = new Random();

    /** A handler that needs the logged-in member (else HTTP 401). */
    interface MemberHandler {
        Object handle(Req r, JsonObject m) throws Exception;
    }

    static ShopServer.Handler in(MemberHandler h) {
        return r -> {
            JsonObject m = r.member();
            return m == null ? err(r, 401, "请登录后操作") : h.handle(r, m);
        };
    }

    static Object err(Req r, int status, String msg) {
        r.status = status;
        return r.model(status, msg);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String id(JsonObject m) {
        return m.get("member_id").getAsString();
    }


    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    /** The member's balance row (created at 0). */
    static JsonObject balance(ShopServer s, JsonObject m) {
        JsonObject b = s.find("balances", "member_id", id(m));
        if (b != null) return b;
        b = new JsonObject();
        b.addProperty("member_id", m.get("member_id").getAsLong());
        b.addProperty("balance", "0.00");
        b.addProperty("vip_benefit", "0.00");
        b.addProperty("is_withdrawed", false);
        s.table("balances").add(b);
        return b;
    }

    /** Moves money out of (type 1) or into (type 2) a balance row; PayBean flow record for members. */
    static void move(ShopServer s, JsonObject m, JsonObject owner, int type, double amount, String remarks, String recordId) {
        double before = num(str(owner, "balance"));
        double after = type == 1 ? before - amount : before + amount;
        owner.addProperty("balance", money(after));
        if (m == null) return;
        JsonObject p = new JsonObject();
        p.addProperty("type", type);
        p.addProperty("record_id", recordId);
        p.addProperty("money", money(amount));
        p.addProperty("before_money", money(before));
        p.addProperty("after_money", money(after));
        p.addProperty("user_id", id(m));
        p.addProperty("remarks", remarks);
        p.addProperty("create_time", now());
        p.addProperty("payment", "2");
        p.addProperty("store_id", "1");
        s.insert("payments", "id", p);
    }

    /** Rows newest first, then the page (1-based) of the given size. */
    static <T> List<T> page(List<T> rows, int page, int size) {
        List<T> all = new ArrayList<>(rows);
        Collections.reverse(all);
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() || size <= 0 ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** The member's order (orders table) by order_id, sn or trade_sn; null when absent. */
    static JsonObject order(ShopServer s, JsonObject m, String key) {
        for (String f : new String[]{"order_id", "sn", "trade_sn"}) {
            for (JsonObject o : s.findAll("orders", f, key)) {
                if (!o.has("member_id") || str(o, "member_id").equals(id(m))) return o;
            }
        }
        return null;
    }

    static double due(JsonObject o) {
        for (String f : new String[]{"need_pay_money", "order_amount", "order_price"}) {
            if (num(str(o, f)) > 0) return num(str(o, f));
        }
        return 0;
    }

    /** Balance payment of an order from owner's balance (member's or organisation's). */
    private Object payOrder(ShopServer s, Req r, JsonObject m, JsonObject owner, boolean personal) {
        String type = r.param("data_type", "0");
        if ("4".equals(type) || "6".equals(type)) return r.model(403, "充值订单不能使用余额支付");
        JsonObject o = order(s, m, r.param("order_id", ""));
        if (o == null) return r.model(404, "订单不存在");
        if ("PAY_YES".equals(str(o, "pay_status"))) return r.model(403, "订单已支付");
        double amount = due(o);
        if (amount > num(str(owner, "balance"))) return r.model(400, "余额不足导致支付失败，请充值之后重试！");
        move(s, personal ? m : null, owner, 1, amount, "订单支付", str(o, "sn"));
        o.addProperty("pay_status", "PAY_YES");
        o.addProperty("pay_status_text", "已付款");
        o.addProperty("order_status", "PAID_OFF");
        o.addProperty("order_status_text", "已付款");
        o.addProperty("payment_time", now());
        o.addProperty("paymoney", amount);
        o.addProperty("payment_method_name", personal ? "余额支付" : "机构余额支付");
        if (o.get("operateAllowable") instanceof JsonObject) o.getAsJsonObject("operateAllowable").addProperty("allowPay", false);
        return r.model(200, "支付成功");
    }

    /** The organisation of institution_id, or the member's own one. */
    private static JsonObject org(ShopServer s, JsonObject m, String institutionId) {
        JsonObject org = institutionId == null || institutionId.isEmpty() ? s.find("orgs", "member_id", id(m)) : s.find("orgs", "id", institutionId);
        return org != null && str(org, "member_id").equals(id(m)) ? org : null;
    }

    @Override
    public void register(ShopServer s) {
        // balance, organisation, dictionaries
        s.get("common/user/account/balance", in((r, m) -> balance(s, m)));
        s.get("common/org/{id}", in((r, m) -> {
            JsonObject org = s.find("orgs", "id", r.path("id"));
            return org == null ? err(r, 404, "机构不存在") : org;
        }));
        s.post("common/sysDict/list", r -> s.findAll("dicts", "type", r.param("type", "")));

        // balance payments (member / organisation)
        s.post("common/paymentBalance/pay", in((r, m) -> payOrder(s, r, m, balance(s, m), true)));
        s.post("common/paymentBalance/payIns", in((r, m) -> {
            JsonObject org = org(s, m, r.param("institution_id"));
            return org == null ? r.model(404, "无法获取机构信息") : payOrder(s, r, m, org, false);
        }));

        // Alipay / WeChat charge: the SDK parameters only; billing itself answers unpaid
        s.get("common/payment/pay/{dataId}/dataType/{dataType}/payTask/{payTask}", in((r, m) -> {
            String task = r.path("payTask");
            if (!"alipay".equals(task) && !"wechat".equals(task)) return err(r, 400, "不支持的支付方式");
            String type = r.path("dataType");
            JsonObject o;
            double amount;
            String no;
            if ("4".equals(type) || "6".equals(type)) {
                o = s.find("recharges", "id", r.path("dataId"));
                if (o == null || !str(o, "create_by").equals(id(m))) return err(r, 404, "订单不存在");
                if ("paid".equals(str(o, "status"))) return err(r, 400, "订单已支付");
                amount = num(str(o, "money_real"));
                no = str(o, "order_no");
            } else {
                o = order(s, m, r.path("dataId"));
                if (o == null) return err(r, 404, "订单不存在");
                if ("PAY_YES".equals(str(o, "pay_status"))) return err(r, 400, "订单已支付");
                amount = due(o);
                no = str(o, "sn");
            }
            JsonObject p = new JsonObject();   // PayModel
            p.addProperty("order_no", no);
            p.addProperty("callback_url", "");
            p.addProperty("amount", money(amount));
            p.addProperty("product_name", "4".equals(type) || "6".equals(type) ? "余额充值" : "订单支付");
            p.addProperty("sign", task + "-sign-" + no);
            p.addProperty("appid", "wx-appid");
            p.addProperty("partnerid", "wx-partner");
            p.addProperty("prepayid", "prepay-" + no);
            p.addProperty("package", "Sign=WXPay");
            p.addProperty("noncestr", Long.toHexString(random.nextLong()));
            p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return p;
        }));

        // recharge order: created unpaid
        s.post("common/rechargeOrder/createOrder", in((r, m) -> {
            double amount = num(r.param("money_real", "0"));
            if (amount <= 0) return err(r, 400, "请选择充值金额");
            String ins = r.param("institution_id", "");
            if (!ins.isEmpty() && org(s, m, ins) == null) return err(r, 404, "无法获取机构信息");
            JsonObject o = new JsonObject();
            o.addProperty("create_by", m.get("member_id").getAsLong());
            o.addProperty("create_date", now());
            o.addProperty("update_date", now());
            o.addProperty("money_real", amount);
            o.addProperty("status", "unpaid");
            o.addProperty("type", r.param("type", "recharge"));
            o.addProperty("institution_id", ins);
            s.insert("recharges", "id", o);
            o.addProperty("order_no", "R" + System.currentTimeMillis() + o.get("id").getAsString());
            return o;
        }));

        // SMS code: the last one per mobile is kept
        s.get("common/message/get", r -> {
            String mobile = r.param("phone", "");
            if (mobile.isEmpty()) return err(r, 400, "手机号不能为空");
            JsonObject c = s.find("captchas", "mobile", mobile);
            if (c == null) s.table("captchas").add(c = new JsonObject());
            c.addProperty("mobile", mobile);
            c.addProperty("type", r.param("type", ""));
            c.addProperty("code", String.format("%04d", random.nextInt(10000)));
            return r.model(200, "验证码已发送");
        });

        // withdraw: checks the member's last code and the balance
        s.post("common/payment/withdrawCommonInstitution", in((r, m) -> {
            double amount = num(r.param("money", "0"));
            String mail = r.param("mail", ""), name = r.param("name", ""), ins = r.param("institution_id", "");
            if (amount <= 0) return err(r, 400, "提现金额错误");
            if (mail.isEmpty() || name.isEmpty()) return err(r, 400, "请填写提现账号");
            JsonObject c = s.find("captchas", "mobile", str(m, "mobile"));
            if (c == null || !str(c, "code").equals(r.param("check_code", ""))) return err(r, 400, "验证码错误");
            JsonObject owner = ins.isEmpty() ? balance(s, m) : org(s, m, ins);
            if (owner == null) return err(r, 404, "无法获取机构信息");
            if (amount > num(str(owner, "balance"))) return err(r, 400, "余额不足");
            s.table("captchas").remove(c);
            JsonObject w = new JsonObject();
            w.addProperty("member_id", id(m));
            w.addProperty("institution_id", ins);
            w.addProperty("money", money(amount));
            w.addProperty("mail", mail);
            w.addProperty("name", name);
            w.addProperty("status", "process");
            w.addProperty("withdraw_time", now());
            w.addProperty("receive_time", "");
            s.insert("withdraws", "id", w);
            move(s, ins.isEmpty() ? m : null, owner, 1, amount, "提现", w.get("id").getAsString());
            if (ins.isEmpty()) owner.addProperty("is_withdrawed", true);
            JsonObject a = s.find("withdraw_accounts", "member_id", id(m));
            if (a == null) s.table("withdraw_accounts").add(a = new JsonObject());
            a.addProperty("member_id", id(m));
            a.addProperty("mail", mail);
            a.addProperty("name", name);
            return r.model(200, "提现申请已提交");
        }));

        // withdraw records (WithdrawRecordInfo): totals over all, detail paged
        s.get("common/payment/withdraw/list", in((r, m) -> records(s, r, m, balance(s, m), "")));
        s.get("common/payment/institutionWithdraw/list", in((r, m) -> {
            JsonObject org = org(s, m, r.param("institution_id", ""));
            return org == null ? err(r, 404, "无法获取机构信息") : records(s, r, m, org, str(org, "id"));
        }));
    }

    private Object records(ShopServer s, Req r, JsonObject m, JsonObject owner, String ins) {
        List<JsonObject> rows = new ArrayList<>();
        double complete = 0, process = 0;
        for (JsonObject w : s.findAll("withdraws", "institution_id", ins)) {
            if (!ins.isEmpty() || str(w, "member_id").equals(id(m))) {
                rows.add(w);
                if ("complete".equals(str(w, "status"))) complete += num(str(w, "money"));
                else process += num(str(w, "money"));
            }
        }
        JsonObject info = new JsonObject();
        info.add("detail", ShopServer.GSON.toJsonTree(page(rows, (int) num(r.param("page", "1")), (int) num(r.param("size", "10")))));
        info.addProperty("withdraw_complete", complete);
        info.addProperty("withdraw_process", process);
        info.addProperty("total_benefit", num(str(owner, "vip_benefit")));
        return info;
    }
}
