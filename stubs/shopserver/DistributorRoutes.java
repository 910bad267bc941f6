package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static shopserver.WalletRoutes.balance;
import static shopserver.WalletRoutes.id;
import static shopserver.WalletRoutes.now;
import static shopserver.WalletRoutes.num;

/**
 * The distributor centre (ApiConfig2): DistributorManagerApi, DistributorEditApi, PayListApi, DistributorSearchApi,
 * AddressApi. Tables "distributors" (DistributorInfo; balance from the wallet's "balances"), "payments" (PayBean),
 * "team", "achievements", "rewards" (by agency_id = distributor id, rank_time yyyy-MM), "distributor_addresses".
 * OrderApi's order/list, rog, cancel and AddressApi's region-list share their paths with the orders and account parts,
 * which serve them.
 */
class DistributorRoutes extends Routes {
    private static final String Q = "addons/zjhj_mall/core/web/index.php?r=api/user-app/";
    private static final String[] EDIT = {"name", "phone", "cardholder", "bank", "bankcard_number"};
    private static final String[][] ADDRESS = {{"name", "name"}, {"mobile", "mobile"}, {"province_name", "province"},
            {"city_name", "city"}, {"county_name", "district"}, {"detail", "detail"}};

    private static JsonObject distributor(ShopServer s, Req r) {
        JsonObject d = s.find("distributors", "member_id", id(r.needMember()));
        if (d == null) throw new Fail("您还不是经销商");
        return d;
    }

    /** The distributor's rows of a search table for the yyyyMM date (all when empty). */
    private static List<JsonObject> search(ShopServer s, Req r, String table) {
        String date = r.param("date", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : s.findAll(table, "agency_id", str(distributor(s, r), "id"))) {
            if (str(row, "rank_time").replaceAll("\\D", "").startsWith(date)) rows.add(row);
        }
        return rows;
    }

    private static JsonObject address(ShopServer s, Req r, String key) {
        String uid = id(r.needMember());
        for (JsonObject a : s.findAll("distributor_addresses", "id", r.param(key, ""))) {
            if (str(a, "user_id").equals(uid)) return a;
        }
        throw new Fail("地址不存在");
    }

    /** Applies the address fields sent, checks them, and keeps one default per member. */
    private static JsonObject saveAddress(ShopServer s, Req r, JsonObject a) {
        JsonObject c = a.deepCopy();
        for (String[] f : ADDRESS) {
            if (r.param(f[0]) != null) c.addProperty(f[1], r.param(f[0]).trim());
        }
        for (String[] f : ADDRESS) {
            if (str(c, f[1]).isEmpty()) throw new Fail("请填写完整的收货信息");
        }
        if (r.param("is_default") != null) c.addProperty("is_default", (int) num(r.param("is_default")));
        for (String k : c.keySet()) a.add(k, c.get(k));
        if (!a.has("id")) s.insert("distributor_addresses", "id", a);
        if (a.get("is_default").getAsInt() == 1) {
            for (JsonObject o : s.findAll("distributor_addresses", "user_id", str(a, "user_id"))) {
                if (o != a) o.addProperty("is_default", 0);
            }
        }
        return a;
    }

    @Override
    public void register(ShopServer s) {
        // home and details: the member's distributor row, balance from the wallet
        s.get(Q + "get-user", r -> {
            JsonObject m = r.needMember();
            JsonObject d = s.find("distributors", "member_id", id(m));
            JsonArray list = new JsonArray();
            if (d != null) {
                JsonObject view = d.deepCopy();
                view.addProperty("balance", str(balance(s, m), "balance"));
                list.add(view);
            }
            return r.ok(list);
        });
        s.post(Q + "apply-agency", r -> {
            JsonObject m = r.needMember();
            JsonObject d = s.find("distributors", "member_id", id(m));
            JsonObject edit = d == null ? new JsonObject() : d.deepCopy();
            if (d == null) {
                edit.addProperty("uid", id(m));
                edit.addProperty("member_id", id(m));
                edit.addProperty("nickname", str(m, "nick_name"));
                edit.addProperty("avatar_url", str(m, "face"));
                edit.addProperty("grade", "1");
                edit.addProperty("is_director", "0");
                edit.addProperty("status", "0");
                edit.addProperty("apply_status", "1");
                edit.addProperty("is_apply", "1");
                edit.addProperty("apply_time", now());
                edit.addProperty("create_time", now());
                edit.addProperty("is_delete", "0");
                edit.addProperty("store_id", "1");
            }
            for (String k : EDIT) {
                if (r.query(k) != null) edit.addProperty(k, r.query(k).trim());
            }
            if (str(edit, "name").isEmpty() || str(edit, "phone").isEmpty()) throw new Fail("请填写姓名和手机号");
            if (r.fileName() != null && new String(r.body, StandardCharsets.ISO_8859_1).contains("name=\"photo\"")) {
                edit.addProperty("avatar_url", "upload/" + r.fileName());
            }
            edit.addProperty("update_time", now());
            if (d == null) s.insert("distributors", "id", edit);
            else for (String k : edit.keySet()) d.add(k, edit.get(k));
            return r.ok(edit, "提交成功");
        });

        // balance flow (PayBean) of the member by type: 1 expense, 2 recharge
        s.get(Q + "search-paylist", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.findAll("payments", "user_id", id(r.needMember()))) {
                if (str(p, "type").equals(r.param("type", "1"))) rows.add(p);
            }
            return r.ok(WalletRoutes.page(rows, (int) num(r.param("page", r.param("page_no", "1"))), (int) num(r.param("size", "10"))));
        });

        // searches: the distributor's team, achievements and rewards of a month
        s.get(Q + "performance", r -> r.ok(search(s, r, "achievements")));
        s.get(Q + "sales-reward", r -> r.ok(search(s, r, "rewards")));
        s.get("/" + Q + "team-member-list", r -> {
            JsonObject map = new JsonObject();
            for (JsonObject t : s.findAll("team", "agency_id", str(distributor(s, r), "id"))) map.add(str(t, "sno"), t);
            return r.ok(map);
        });

        // the distributor's addresses
        s.get(Q + "address-detail", r -> r.ok(s.findAll("distributor_addresses", "user_id", id(r.needMember()))));
        s.post(Q + "address-add", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("store_id", "1");
            a.addProperty("user_id", id(r.needMember()));
            a.addProperty("province_id", 0);
            a.addProperty("city_id", 0);
            a.addProperty("district_id", 0);
            a.addProperty("is_delete", "1");
            a.addProperty("is_default", 0);
            a.addProperty("addtime", now());
            return r.ok(saveAddress(s, r, a));
        });
        s.post("addons/edit.do", r -> r.ok(saveAddress(s, r, address(s, r, "id"))));
        s.get(Q + "address-default", r -> {
            JsonObject a = address(s, r, "address_id");
            a.addProperty("is_default", 1);
            return r.ok(saveAddress(s, r, a));
        });
        s.delete(Q + "address-delete", r -> {
            s.table("distributor_addresses").remove(address(s, r, "address_id"));
            return r.ok(null, "删除成功");
        });
    }
}
