package shopserver;

import com.google.gson.JsonObject;

/** com.normero.wopin.api.ApiService: login state and member info, judged by the "ticket" header (info also by the login session cookie). */
class MemberRoutes extends Routes {
    /** The session cookie set at login (AccountRoutes), holding the ticket. */
    static final String SESSION = "wopin_session";

    /** The member of the ticket header, else of the session cookie; Fail 401 when neither. */
    static JsonObject sessionMember(Req r) {
        String cookie = r.exchange.getRequestHeaders().getFirst("Cookie");
        java.util.regex.Matcher c = java.util.regex.Pattern.compile(SESSION + "=([^;\\s]+)").matcher(cookie == null ? "" : cookie);
        JsonObject m = r.member() != null ? r.member() : c.find() ? r.server.memberByTicket(c.group(1)) : null;
        if (m == null) throw new Fail(401, "请登录后操作");
        return m;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    @Override
    public void register(ShopServer s) {
        s.get("api/mobile/member/is-login.do", r -> {
            boolean in = r.member() != null;
            JsonObject state = new JsonObject();   // IsLoginBean
            state.addProperty("state", in ? 1 : 0);
            state.addProperty("msg", in ? "已登录" : "未登录");
            return r.ok(state);
        });
        s.get("api/mobile/member/info.do", r -> {
            JsonObject v = s.memberView(sessionMember(r));
            // the order badges of the mine tab, counted as the order list tabs and after-sales list count them
            int pay = 0, ship = 0, rog = 0, comment = 0, service = 0;
            for (JsonObject o : s.findAll("orders", "member_id", v.get("member_id").getAsString())) {
                String st = text(o, "order_status");
                if (("NEW".equals(st) || "CONFIRM".equals(st)) && !"PAY_YES".equals(text(o, "pay_status"))) pay++;
                if ("PAID_OFF".equals(st)) ship++;
                if ("SHIPPED".equals(st)) rog++;
                if ("ROG".equals(st) && !"1".equals(text(o, "comment_status"))) comment++;
                if ("APPLY".equals(text(o, "service_status"))) service++;
            }
            v.addProperty("paymentOrderCount", pay);
            v.addProperty("undeliveredOrderCount", ship);
            v.addProperty("shippingOrderCount", rog);
            v.addProperty("commentOrderCount", comment);
            v.addProperty("returnedOrderCount", service);
            return r.ok(v);
        });
    }
}
