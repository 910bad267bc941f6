/*
 * Handles the account endpoints of an in-memory shop server: each route added in register reads
 * request parameters, rejects bad input by throwing Fail with a message, and reads or changes
 * JsonObject rows in the server's tables. Login routes end in login, which sets a session cookie
 * from a new ticket and returns the ticket bean. Registration and password reset pass through
 * useCode, which removes the stored SMS code once it matches, so each code works only once.
 * addPoints changes a member's "mp" total and adds a point_logs row together, and sign-in state is
 * read from today's rows.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** Account part: login, SMS codes, third-party login, profile, points, materials, coupons, referrals, feedback, addresses, areas, app update. */
class AccountRoutes extends Routes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<String> PROFILE = Arrays.asList("name", "sex", "birthday", "province", "province_id", "city", "city_id",
            "region", "region_id", "address", "mobile", "zip", "tel", "constellation", "occupation", "personality_signature", "age_group");
    private static final List<String> ADDRESS = Arrays.asList("name", "mobile", "tel", "zip", "province_id", "province", "city_id", "city",
            "region_id", "region", "town_id", "town", "addr", "def_addr");
    private static final List<String> NUMBERS = Arrays.asList("sex", "birthday", "province_id", "city_id", "region_id", "town_id", "def_addr");
    private static final Map<String, String> BIND_FLAGS = new HashMap<>();

    static {
        BIND_FLAGS.put("1", "is_bind_qq");
        BIND_FLAGS.put("2", "is_bind_sina");
        BIND_FLAGS.put("3", "is_bind_weixin");
    }

    @Override
    public void register(ShopServer s) {
        // a member's points (mp) start as the sum of the seeded point log
        for (JsonObject m : s.table("members"))
            if (!m.has("mp")) m.addProperty("mp", s.findAll("point_logs", "member_id", id(m)).stream().mapToLong(l -> l.get("mp").getAsLong()).sum());

        // SMS codes: the last one sent per mobile is kept (and returned as data) until used
        s.get("api/mobile/member/send-sms-code.do", r -> {
            String mobile = r.param("mobile", ""), key = r.param("key", "");
            if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
            boolean forNew = key.equals("REGISTERMOBILE") || key.equals("BINDINGMOBILE"), known = s.memberByMobile(mobile) != null;
            if ("1".equals(r.param("isCheckRegister")) && forNew && known) throw new Fail("该手机号已注册");
            if ("1".equals(r.param("isCheckRegister")) && !forNew && !known) throw new Fail("该手机号未注册");
            JsonObject row = s.find("sms_codes", "mobile", mobile);
            if (row == null) s.table("sms_codes").add(row = obj("mobile", mobile));
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            row.addProperty("code", code);
            row.addProperty("key", key);
            return r.ok(code, "验证码已发送");
        });
        s.get("validcode.do", r -> {
            JsonObject row = s.find("validcodes", "vtype", r.param("vtype", ""));
            if (row == null) s.table("validcodes").add(row = obj("vtype", r.param("vtype", "")));
            row.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
            return r.ok(row.get("code").getAsString());
        });

        // login, register, passwords
        s.post("/api/mobile/member/staticPwd-login-no.do", r -> r.ok(login(s, r, byPassword(s, r.param("username", ""), r.param("password", "")))));
        s.post("/api/mobile/member/dynamic-login.do", r -> {
            JsonObject m = known(s, r.param("mobile", ""));
            useCode(s, r.param("mobile", ""), r.param("validcode"));
            return r.ok(login(s, r, m));
        });
        s.post("api/mobile/member/mobile-regist.do", r -> {
            JsonObject m = newMember(s, r.param("mobile", ""), r.param("password", ""), r.param("validcode"));
            m.addProperty("username", r.param("username", r.param("mobile")));
            return r.ok(login(s, r, m));
        });
        s.post("api/mobile/member/mobile-change-pass.do", r -> {
            JsonObject m = known(s, r.param("mobile", ""));
            checkPassword(r.param("password", ""));
            useCode(s, r.param("mobile", ""), r.param("mobilecode"));
            m.addProperty("password", r.param("password"));
            return r.ok(null, "密码重置成功");
        });
        s.post("api/mobile/member/change-password.do", r -> {
            JsonObject m = r.needMember();
            if (!r.param("oldpass", "").equals(str(m, "password"))) throw new Fail("原密码错误");
            checkPassword(r.param("password", ""));
            if (!r.param("password").equals(r.param("repass"))) throw new Fail("两次输入的密码不一致");
            m.addProperty("password", r.param("password"));
            return r.ok(null, "密码修改成功");
        });
        s.get("/api/mobile/member/logout.do", r -> {
            r.needMember().addProperty("ticket", "");
            return r.ok(null, "退出成功");
        });
        s.get("/api/mobile/member/initChat.do", r -> {
            JsonObject m = MemberRoutes.sessionMember(r);
            JsonObject im = obj("identifier", imId(m), "mobile", str(m, "mobile"));
            im.addProperty("usersig", "sig_" + Integer.toHexString((imId(m) + str(m, "ticket")).hashCode()));
            return r.ok(im);
        });
        // third-party login: member field "openid_<connectType>" holds the openid
        s.post("connect/mlogin.do", r -> {
            JsonObject m = r.param("openid", "").isEmpty() ? null : s.find("members", "openid_" + r.param("connectType", ""), r.param("openid"));
            if (m == null) throw new Fail("联合登录失败，请绑定账号");
            return r.ok(login(s, r, m));
        });
        s.post("connect/mloginbind.do", r -> {
            JsonObject m = byPassword(s, r.param("username", ""), r.param("password", ""));
            bind(s, m, r.param("connectType", ""), r.param("openid", ""));
            return r.ok(login(s, r, m));
        });
        s.post("/connect/mregister.do", r -> {
            if (r.param("openid", "").isEmpty() || s.find("members", "openid_" + r.param("connectType", ""), r.param("openid")) != null)
                throw new Fail("该账号已绑定其他会员");
            JsonObject m = newMember(s, r.param("username", ""), r.param("password", ""), r.param("smsCode"));
            if (!r.param("nikename", "").isEmpty()) m.addProperty("nick_name", r.param("nikename"));
            if (!r.param("face", "").isEmpty()) m.addProperty("face", r.param("face"));
            bind(s, m, r.param("connectType", ""), r.param("openid", ""));
            return r.ok(login(s, r, m));
        });
        s.post("connect/mobileBindNologin.do", r -> {
            JsonObject m = r.needMember();
            bind(s, m, r.param("connectType", ""), r.param("openid", ""));
            return r.ok(ticketBean(m), "绑定成功");
        });

        // profile: query fields plus an optional "photo" part that becomes the face
        s.post("api/mobile/member/save.do", r -> {
            JsonObject m = r.needMember();
            JsonObject other = r.param("mobile") == null ? null : s.memberByMobile(r.param("mobile"));
            if (other != null && other != m) throw new Fail("该手机号已被使用");
            copy(r, m, PROFILE);
            if (m.has("name")) m.addProperty("nick_name", str(m, "name"));
            String face = upload(s, r, m, "photo");
            if (face != null) m.addProperty("face", face);
            return r.ok(s.memberView(m), "保存成功");
        });
        s.get("addons/zjhj_mall/core/web/index.php?r=api/user-app/is-agency", r -> r.ok(s.findAll("distributors", "member_id", id(r.needMember()))));

        // points: sign-in, referrer, point goods
        s.get("/api/mobile/point/info.do", r -> {
            JsonObject m = r.needMember();
            List<JsonObject> signs = logs(s, m, "sign");
            JsonObject info = new JsonObject();
            info.addProperty("is_sign", signs.stream().anyMatch(l -> today().equals(str(l, "date"))));
            info.addProperty("sign_num", signs.size());
            info.addProperty("chindren_num", s.findAll("referrals", "parentid", id(m)).size());
            info.add("member", s.memberView(m));
            info.add("point", rules(s));
            return r.ok(info);
        });
        s.get("/api/mobile/point/sign.do", r -> {
            JsonObject m = r.needMember();
            List<JsonObject> signs = logs(s, m, "sign");
            if (signs.stream().anyMatch(l -> today().equals(str(l, "date")))) throw new Fail("今天已经签到过了");
            addPoints(s, m, rule(s, signs.isEmpty() ? "signed_first_num_mp" : "signed_num_mp"), "sign");
            return r.ok(null, "签到成功");
        });
        s.get("/api/mobile/member/updateMember/{phone}.do", r -> {
            JsonObject m = r.needMember(), parent = s.memberByMobile(r.path("phone"));
            if (!str(m, "agentid").isEmpty()) throw new Fail("您已填写过推荐人");
            if (parent == null) throw new Fail("推荐人不存在");
            if (parent == m) throw new Fail("不能填写自己为推荐人");
            m.addProperty("agentid", id(parent));
            JsonObject child = obj("uname", str(m, "username"), "nickname", str(m, "nick_name"), "face", str(m, "face"),
                    "name", str(m, "name"), "lv_name", str(m, "level"));
            child.addProperty("member_id", m.get("member_id").getAsLong());
            child.addProperty("parentid", parent.get("member_id").getAsLong());
            child.addProperty("lv_id", m.has("level_id") ? m.get("level_id").getAsLong() : 0);
            s.table("referrals").add(child);
            addPoints(s, parent, rule(s, "friend_num_mp"), "friend");
            return r.ok(null, "推荐人填写成功");
        });
        s.post("/api/mobile/exchange-goods/getGoods.do", r -> r.ok(page(s.table("integral_goods"), r.param("page_no", "1"), "10")));

        // referrals: the member's children, sorted by "other" in "order"
        s.post("/api/mobile/member/listChildren.do", r -> {
            List<JsonObject> rows = s.findAll("referrals", "parentid", id(r.needMember()));
            String by = r.param("other", "member_id");
            Comparator<JsonObject> order = Comparator.comparingDouble(row -> row.has(by) ? row.get(by).getAsDouble() : 0);
            rows.sort("desc".equals(r.param("order")) ? order.reversed() : order);
            return r.ok(page(rows, r.param("page_no", "1"), r.param("page_size", "10")));
        });

        // materials: shown types; items of a type (0 = all), newest first
        s.post("/api/mobile/elite/listType.do", r -> r.ok(s.findAll("material_types", "is_show", "1")));
        s.post("/api/mobile/elite/list.do", r -> {
            String type = r.param("elite_type", "0");
            List<JsonObject> rows = "0".equals(type) ? new ArrayList<>(s.table("materials")) : s.findAll("materials", "elite_type", type);
            rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("elite_time").getAsLong()).reversed());
            return r.ok(page(rows, r.param("page_no", "1"), "10"));
        });

        // coupons: type 1 unused, 2 used, 3 expired (0 = all)
        s.get("api/mobile/member/bonus-count.do", r -> {
            List<JsonObject> mine = s.findAll("member_coupons", "member_id", id(r.needMember()));
            JsonObject c = new JsonObject();
            c.addProperty("unused_count", mine.stream().filter(b -> couponState(b) == 1).count());
            c.addProperty("used_count", mine.stream().filter(b -> couponState(b) == 2).count());
            c.addProperty("expired_count", mine.stream().filter(b -> couponState(b) == 3).count());
            return r.ok(c);
        });
        s.get("api/mobile/member/bonus.do", r -> {
            int type = Integer.parseInt(r.param("type", "0"));
            List<JsonObject> rows = s.findAll("member_coupons", "member_id", id(r.needMember())).stream()
                    .filter(b -> type == 0 || couponState(b) == type).collect(Collectors.toList());
            return r.ok(page(rows, r.param("page", "1"), "10"));
        });

        s.post("/api/mobile/feedback/addFeedBack.do", r -> {
            if (r.param("content", "").trim().isEmpty()) throw new Fail("请填写反馈内容");
            JsonObject row = obj("type", r.param("type", "other"), "content", r.param("content"));
            row.addProperty("member_id", r.member() == null ? 0 : r.member().get("member_id").getAsLong());
            row.addProperty("create_time", System.currentTimeMillis() / 1000);
            return r.ok(s.insert("feedback", "id", row), "提交成功");
        });

        // addresses: the member's own; at most one default (the first added one becomes it)
        s.get("api/mobile/address/list.do", r -> r.ok(s.findAll("addresses", "member_id", id(r.needMember()))));
        s.post("api/mobile/address/add.do", r -> {
            JsonObject m = r.needMember();
            JsonObject a = obj("country", "", "remark", "");
            a.addProperty("member_id", m.get("member_id").getAsLong());
            a.addProperty("isDel", 0);
            a.addProperty("def_addr", 0);
            fillAddress(r, a);
            if (s.findAll("addresses", "member_id", id(m)).isEmpty()) a.addProperty("def_addr", 1);
            s.insert("addresses", "addr_id", a);
            return r.ok(keepDefault(s, a), "添加成功");
        });
        s.post("api/mobile/address/edit.do", r -> {
            JsonObject a = ownAddress(s, r, r.param("addr_id", ""));
            fillAddress(r, a);
            return r.ok(keepDefault(s, a), "修改成功");
        });
        s.post("api/mobile/address/delete/{addrId}.do", r -> {
            JsonObject a = ownAddress(s, r, r.path("addrId"));
            s.table("addresses").remove(a);
            List<JsonObject> rest = s.findAll("addresses", "member_id", str(a, "member_id"));
            if (a.get("def_addr").getAsInt() == 1 && !rest.isEmpty()) rest.get(0).addProperty("def_addr", 1);
            return r.ok(null, "删除成功");
        });
        s.get("api/mobile/address/region-list/{parentid}.do", r -> r.ok(s.findAll("areas", "p_region_id", r.path("parentid"))));

        // app update: the row with the highest version_code, sent as a JSON string in data
        s.get("api/mobile/appUpdate/update.do", r -> {
            JsonObject latest = s.table("app_updates").stream().max(Comparator.comparingLong(u -> u.get("version_code").getAsLong())).orElse(null);
            if (latest == null) throw new Fail("暂无新版本");
            return r.ok(ShopServer.GSON.toJson(latest));
        });
    }

    // ---- members

    private static JsonObject byPassword(ShopServer s, String name, String password) {
        JsonObject m = s.memberByMobile(name);
        if (m == null) m = s.find("members", "username", name);
        if (m == null || !password.equals(str(m, "password"))) throw new Fail("用户名或密码错误");
        return m;
    }

    private static JsonObject known(ShopServer s, String mobile) {
        JsonObject m = s.memberByMobile(mobile);
        if (m == null) throw new Fail("该手机号未注册");
        return m;
    }

    private static JsonObject newMember(ShopServer s, String mobile, String password, String code) {
        if (mobile.isEmpty()) throw new Fail("请输入手机号码");
        if (s.memberByMobile(mobile) != null) throw new Fail("该手机号已注册");
        checkPassword(password);
        useCode(s, mobile, code);
        JsonObject m = s.addMember(mobile, password);
        m.addProperty("nick_name", mobile);
        m.addProperty("face", "");
        m.addProperty("level", "普通会员");
        m.addProperty("level_id", 1);
        m.addProperty("mp", 0);
        addPoints(s, m, rule(s, "register_num_mp"), "register");
        return m;
    }

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) throw new Fail("密码长度为6-20位");
    }

    private static void useCode(ShopServer s, String mobile, String code) {
        JsonObject row = s.find("sms_codes", "mobile", mobile);
        if (row == null || code == null || !code.equals(str(row, "code"))) throw new Fail("验证码错误");
        s.table("sms_codes").remove(row);
    }

    private static void bind(ShopServer s, JsonObject m, String type, String openid) {
        if (openid.isEmpty()) throw new Fail("授权信息缺失");
        JsonObject other = s.find("members", "openid_" + type, openid);
        if (other != null && other != m) throw new Fail("该账号已绑定其他会员");
        m.addProperty("openid_" + type, openid);
        if (BIND_FLAGS.containsKey(type)) m.addProperty(BIND_FLAGS.get(type), true);
    }

    /** Also sets the session cookie that identifies the member until the app sends the ticket itself. */
    private static JsonObject login(ShopServer s, Req r, JsonObject m) {
        r.exchange.getResponseHeaders().add("Set-Cookie", MemberRoutes.SESSION + "=" + s.newTicket(m) + "; Path=/");
        return ticketBean(m);
    }

    private static JsonObject ticketBean(JsonObject m) {
        return obj("ticket", str(m, "ticket"), "face", str(m, "face"), "username", str(m, "username"), "level", str(m, "level"),
                "imuser", imId(m), "impass", "");
    }

    private static String imId(JsonObject m) {
        return "member_" + id(m);
    }

    /** Stores the named multipart file part (if sent) in table "uploads"; returns its URL. */
    private static String upload(ShopServer s, Req r, JsonObject m, String part) {
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        Matcher f = Pattern.compile("name=\"" + part + "\"; filename=\"([^\"]*)\"").matcher(body);
        if (!f.find()) return null;
        int start = body.indexOf("\r\n\r\n", f.end()) + 4, end = body.indexOf("\r\n--", start);
        JsonObject row = obj("name", f.group(1));
        row.addProperty("member_id", m.get("member_id").getAsLong());
        row.addProperty("size", (end < 0 ? body.length() : end) - start);
        s.insert("uploads", "upload_id", row);
        row.addProperty("url", "http://" + r.exchange.getRequestHeaders().getFirst("Host") + "/uploads/" + str(row, "upload_id") + "/" + f.group(1));
        return str(row, "url");
    }

    // ---- points

    private static JsonObject rules(ShopServer s) {
        return s.table("point_rules").isEmpty() ? new JsonObject() : s.table("point_rules").get(0);
    }

    private static long rule(ShopServer s, String key) {
        return rules(s).has(key) ? rules(s).get(key).getAsLong() : 0;
    }

    private static List<JsonObject> logs(ShopServer s, JsonObject m, String type) {
        return s.findAll("point_logs", "member_id", id(m)).stream().filter(l -> type.equals(str(l, "type"))).collect(Collectors.toList());
    }

    private static void addPoints(ShopServer s, JsonObject m, long mp, String type) {
        m.addProperty("mp", (m.has("mp") ? m.get("mp").getAsLong() : 0) + mp);
        JsonObject log = obj("type", type, "date", today());
        log.addProperty("member_id", m.get("member_id").getAsLong());
        log.addProperty("mp", mp);
        log.addProperty("time", System.currentTimeMillis() / 1000);
        s.insert("point_logs", "id", log);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    // ---- coupons and addresses

    private static int couponState(JsonObject b) {
        if (b.has("used") && b.get("used").getAsInt() == 1) return 2;
        return b.get("use_end_date").getAsLong() < System.currentTimeMillis() / 1000 ? 3 : 1;
    }

    private static JsonObject ownAddress(ShopServer s, Req r, String addrId) {
        JsonObject a = s.find("addresses", "addr_id", addrId);
        if (a == null || !str(a, "member_id").equals(id(r.needMember()))) throw new Fail("地址不存在");
        return a;
    }

    private static void fillAddress(Req r, JsonObject a) {
        if (r.param("name", "").isEmpty()) throw new Fail("请填写收货人姓名");
        if (r.param("mobile", "").isEmpty()) throw new Fail("请填写手机号码");
        if (r.param("region_id", "0").equals("0")) throw new Fail("请选择所在地区");
        if (r.param("addr", "").isEmpty()) throw new Fail("请填写详细地址");
        copy(r, a, ADDRESS);
    }

    /** When a is the default, its member's other addresses stop being it. */
    private static JsonObject keepDefault(ShopServer s, JsonObject a) {
        if (a.get("def_addr").getAsInt() == 1)
            for (JsonObject o : s.findAll("addresses", "member_id", str(a, "member_id"))) if (o != a) o.addProperty("def_addr", 0);
        return a;
    }

    // ---- helpers

    /** Copies the sent fields (numbers as numbers) onto row. */
    private static void copy(Req r, JsonObject row, List<String> fields) {
        for (String k : fields)
            if (NUMBERS.contains(k) && r.param(k) != null && !r.param(k).matches("-?\\d+")) throw new Fail("参数错误: " + k);
        for (String k : fields) {
            String v = r.param(k);
            if (v != null && NUMBERS.contains(k)) row.addProperty(k, Long.parseLong(v));
            else if (v != null) row.addProperty(k, v);
        }
    }

    /** Page pageNo (from 1) of size rows. */
    private static List<JsonObject> page(List<JsonObject> rows, String pageNo, String size) {
        int n = Math.max(1, Integer.parseInt(size)), from = (Math.max(1, Integer.parseInt(pageNo)) - 1) * n;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + n)));
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String id(JsonObject m) {
        return str(m, "member_id");
    }
}
