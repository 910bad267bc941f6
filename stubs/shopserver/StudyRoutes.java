/*
 * Serves articles, comments and replies, likes and favourites, notices and IM contacts from the
 * shared tables. Handlers change the rows in place, so counters, praised_by lists, favourites and
 * notices persist across requests until the server is rebuilt. Adding a reply or a like also
 * writes a comment-center notice for the author. The one exception is when the author is the
 * caller.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Study part: ImApi, NotificationApi, StudyTabApi, StudyDetailsApi, ReplyApiService, TabApiService.
 * Tables: articles, study_categories, article_comments (reply_type 1), replies (reply_type 2, reply_id = comment),
 * notices (user_id = recipient, file_type 0 system / 1 recommended / 2 comment center, is_read 0 unread / 1 read),
 * im_users. Comments and replies share one id sequence; praised_by lists the members who liked one.
 * A collected article (praise_type 1) is a "favourites" row {favorite_id, member_id, type "article", article_id}.
 */
class StudyRoutes extends Routes {
    private static final String[] NOTICE_TYPES = {"系统消息", "推荐消息", "评论中心"};
    private ShopServer s;

    @Override
    public void register(ShopServer s) {
        this.s = s;
        s.get("url/{id}", r -> r.model(200, ""));
        // categories and articles
        s.post("/api/mobile/acticle/listType.do", r -> {
            List<JsonObject> rows = new ArrayList<>(s.table("study_categories"));
            String type = r.param("type", null);
            rows.removeIf(c -> type != null && !type.equals(str(c, "type")));
            return r.ok(r.param("page_no") == null ? rows : page(rows, r));
        });
        s.post("/api/mobile/acticle/list.do", r -> r.ok(page(articles(r), r).stream().map(a -> article(a, r.member())).collect(Collectors.toList())));
        s.get("/api/mobile/acticle/{id}.do", r -> {
            JsonObject a = need("articles", "id", r.path("id"), "文章不存在"), v = article(a, r.member());
            v.add("article_goods_list", goods(a));
            return r.ok(v);
        });
        s.post("/api/mobile/acticle/look/{id}.do", r -> {
            add(need("articles", "id", r.path("id"), "文章不存在"), "look_num", 1);
            return r.ok(null);
        });
        // comments, replies, praise and collect
        s.post("/api/mobile/reply/listReply.do", r -> {
            boolean top = !"2".equals(r.param("reply_type", "1"));
            List<JsonObject> rows = top ? s.findAll("article_comments", "data_id", r.param("data_id")) : s.findAll("replies", "reply_id", r.param("reply_id"));
            Comparator<JsonObject> newest = Comparator.comparingLong(c -> -num(c, "id"));
            rows.sort("true".equals(r.param("is_hot")) ? Comparator.<JsonObject>comparingLong(c -> -num(c, "praise_num")).thenComparing(newest) : newest);
            JsonObject m = r.member();
            return r.ok(page(rows, r).stream().map(c -> post(c, m)).collect(Collectors.toList()));
        });
        s.get("/api/mobile/reply/reply/{id}.do", r -> r.ok(post(needPost(r.path("id")), r.member())));
        s.post("/api/mobile/reply/addReply.do", this::addReply);
        s.post("/api/mobile/praise/addPraise.do", r -> praise(r, true));
        s.post("/api/mobile/praise/delPraise.do", r -> praise(r, false));
        // notices
        s.post("/api/mobile/message/listForPage.do", r -> r.ok(noticePage(r, r.param("file_type", "0"))));
        s.post("/api/mobile/message/listMessageReplyAndPraise.do", r -> r.ok(noticePage(r, "2")));
        s.get("/api/mobile/message/message/user/num.do", r -> {
            JsonObject m = r.needMember();
            List<JsonObject> titles = new ArrayList<>();
            for (int t = 0; t < NOTICE_TYPES.length; t++) {
                List<JsonObject> rows = notices(m, String.valueOf(t));
                JsonObject b = new JsonObject();
                b.addProperty("id", String.valueOf(t));
                b.addProperty("name", NOTICE_TYPES[t]);
                b.addProperty("action", t);
                b.addProperty("num", rows.stream().filter(n -> num(n, "is_read") != 1).count());
                if (!rows.isEmpty()) b.add("message", notice(rows.get(0)));
                titles.add(b);
            }
            return r.ok(titles);
        });
        s.get("/api/mobile/message/isRead/mesage/{messageId}.do", r -> {
            needNotice(r, r.path("messageId")).addProperty("is_read", 1);
            return r.ok(null);
        });
        s.get("/api/mobile/message/isRead/user/{fileType}.do", r -> {
            for (JsonObject n : notices(r.needMember(), r.path("fileType"))) n.addProperty("is_read", 1);
            return r.ok(null);
        });
        s.get("/api/mobile/message/delete/user/{fileType}.do", r -> {
            s.table("notices").removeAll(notices(r.needMember(), r.path("fileType")));
            return r.ok(null);
        });
        s.get("/api/mobile/message/del/{id}.do", r -> {
            s.table("notices").remove(needNotice(r, r.path("id")));
            return r.ok(null);
        });
        // IM contacts: every im_users row but the caller's own
        s.post("/api/mobile/member/listCustom.do", r -> {
            JsonObject m = r.member();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : s.table("im_users")) {
                if (m != null && Objects.equals(str(u, "member_id"), str(m, "member_id"))) continue;
                JsonObject v = u.deepCopy();
                v.remove("usersig");
                rows.add(v);
            }
            return r.ok(page(rows, r));
        });
    }

    // ---- articles

    private List<JsonObject> articles(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        if ("true".equals(r.param("is_praise"))) {   // the member's collected articles, newest first
            List<JsonObject> favs = s.findAll("favourites", "member_id", id(r.needMember()));
            Collections.reverse(favs);
            for (JsonObject f : favs) {
                JsonObject a = "article".equals(str(f, "type")) ? s.find("articles", "id", str(f, "article_id")) : null;
                if (a != null) rows.add(a);
            }
        } else rows.addAll(s.table("articles"));
        String model = r.param("model_id", null), type = r.param("type", null), name = r.param("name", null);
        rows.removeIf(a -> model != null && !model.equals(str(a, "model_id")) || type != null && !type.equals(str(a, "type"))
                || name != null && !(Objects.toString(str(a, "name"), "") + str(a, "title") + str(a, "sub_title")).contains(name));
        return rows;
    }

    /** The article as StudyBean reads it, is_praise = collected by m. */
    private JsonObject article(JsonObject a, JsonObject m) {
        JsonObject v = a.deepCopy();
        v.remove("goods_ids");
        v.addProperty("is_praise", m != null && favourite(m, str(a, "id")) != null);
        JsonObject c = s.find("study_categories", "model_id", str(a, "model_id"));
        if (c != null) {
            v.add("model", c);
            v.add("china_name", c.get("china_name"));
        }
        return v;
    }

    private JsonObject favourite(JsonObject m, String articleId) {
        for (JsonObject f : s.findAll("favourites", "member_id", id(m)))
            if ("article".equals(str(f, "type")) && articleId.equals(str(f, "article_id"))) return f;
        return null;
    }

    /** goods_ids -> goods rows (StudyDetailsGoodBean), each with a skuList of at least its own sku. */
    private JsonArray goods(JsonObject a) {
        JsonArray out = new JsonArray();
        if (a.has("goods_ids")) for (JsonElement id : a.getAsJsonArray("goods_ids")) {
            JsonObject g = s.find("goods", "goods_id", id.getAsString());
            if (g == null) continue;
            JsonObject v = g.deepCopy();
            if (!v.has("skuList")) {
                JsonObject sku = new JsonObject();
                sku.add("sku_id", v.has("sku_id") ? v.get("sku_id") : v.get("goods_id"));
                for (String k : new String[]{"goods_id", "name", "thumbnail", "price"}) if (v.has(k)) sku.add(k, v.get(k));
                JsonArray list = new JsonArray();
                list.add(sku);
                v.add("skuList", list);
            }
            out.add(v);
        }
        return out;
    }

    // ---- comments and replies

    private JsonObject findPost(String id) {
        JsonObject c = s.find("article_comments", "id", id);
        return c != null ? c : s.find("replies", "id", id);
    }

    private JsonObject needPost(String id) {
        JsonObject c = findPost(id);
        if (c == null) throw new Fail("评论不存在");
        return c;
    }

    /** The comment or reply as ReplyBean reads it. */
    private JsonObject post(JsonObject c, JsonObject m) {
        JsonObject v = c.deepCopy();
        v.remove("praised_by");
        v.addProperty("is_praise", m != null && praisedBy(c, m) != null);
        v.add("send_member", sender(str(c, "user_id")));
        if ("1".equals(str(c, "reply_type"))) v.addProperty("reply_num", s.findAll("replies", "reply_id", str(c, "id")).size());
        return v;
    }

    private JsonElement praisedBy(JsonObject c, JsonObject m) {
        if (!c.has("praised_by")) c.add("praised_by", new JsonArray());
        for (JsonElement e : c.getAsJsonArray("praised_by")) if (e.getAsString().equals(str(m, "member_id"))) return e;
        return null;
    }

    private JsonObject sender(String memberId) {
        JsonObject m = s.find("members", "member_id", memberId);
        if (m == null) return null;
        JsonObject v = s.memberView(m);
        if (!v.has("name")) v.add("name", v.has("nick_name") ? v.get("nick_name") : v.get("username"));
        return v;
    }

    private Object addReply(Req r) {
        JsonObject m = r.needMember();
        String text = r.param("reply_content", "").trim();
        JsonElement imgs = r.json().get("images");
        JsonArray images = imgs != null && imgs.isJsonArray() ? imgs.getAsJsonArray() : new JsonArray();
        if (text.isEmpty() && images.size() == 0) throw new Fail("请输入评论内容");
        boolean top = !"2".equals(r.param("reply_type", "1"));
        JsonObject c = new JsonObject(), parent;
        if (top) {
            parent = need("articles", "id", r.param("data_id"), "文章不存在");
            c.add("data_id", parent.get("id"));
        } else {
            parent = needPost(r.param("reply_id"));
            c.add("reply_id", parent.get("id"));
            c.add("data_id", parent.get("data_id"));
            c.addProperty("reply_user_id", r.param("reply_user_id", str(parent, "user_id")));
        }
        c.addProperty("id", Math.max(s.nextId("article_comments", "id"), s.nextId("replies", "id")));
        c.addProperty("user_id", id(m));
        c.addProperty("reply_type", top ? "1" : "2");
        c.addProperty("reply_content", text);
        c.addProperty("reply", text);
        c.add("images", images);
        c.addProperty("praise_num", 0);
        c.addProperty("reply_time", System.currentTimeMillis() / 1000);
        c.add("praised_by", new JsonArray());
        s.table(top ? "article_comments" : "replies").add(c);
        if (top) add(parent, "comment_num", 1);
        else notify(str(c, "reply_user_id"), m, "reply", text, str(parent, "id"), str(c, "id"), images);
        JsonObject v = post(c, m);
        v.addProperty("replystatus", 200);
        return r.ok(v, "评论成功");
    }

    /** praise_type 1: collect the article (favourites row, like_num); 2: like a comment or reply. */
    private Object praise(Req r, boolean on) {
        JsonObject m = r.needMember();
        String id = r.param("data_id", "");
        if ("1".equals(r.param("praise_type", "1"))) {
            JsonObject a = need("articles", "id", id, "文章不存在"), f = favourite(m, id);
            if (on == (f != null)) throw new Fail(on ? "已收藏" : "未收藏");
            if (on) {
                JsonObject row = new JsonObject();
                row.add("member_id", m.get("member_id"));
                row.addProperty("type", "article");
                row.add("article_id", a.get("id"));
                row.addProperty("create_time", System.currentTimeMillis() / 1000);
                s.insert("favourites", "favorite_id", row);
            } else s.table("favourites").remove(f);
            add(a, "like_num", on ? 1 : -1);
            return r.ok(null, on ? "收藏成功" : "已取消收藏");
        }
        JsonObject c = needPost(id);
        JsonElement mine = praisedBy(c, m);
        if (on == (mine != null)) throw new Fail(on ? "已点赞" : "未点赞");
        if (on) c.getAsJsonArray("praised_by").add(str(m, "member_id"));
        else c.getAsJsonArray("praised_by").remove(mine);
        add(c, "praise_num", on ? 1 : -1);
        String topId = "2".equals(str(c, "reply_type")) ? str(c, "reply_id") : str(c, "id");
        if (on) notify(str(c, "user_id"), m, "reply_praise", "", topId, topId, new JsonArray());
        return r.ok(null, on ? "点赞成功" : "已取消点赞");
    }

    // ---- notices

    /** A comment-center notice (file_type 2) for member `to`, unless it is the sender. */
    private void notify(String to, JsonObject from, String type, String content, String replyId, String dataId, JsonArray images) {
        if (to == null || to.equals(str(from, "member_id"))) return;
        JsonObject n = new JsonObject();
        n.addProperty("user_id", to);
        n.addProperty("file_type", "2");
        n.addProperty("message_type", type);
        n.addProperty("operation_type", type.endsWith("praise") ? "2001" : "1001");
        n.addProperty("content", content);
        n.addProperty("reply_id", Long.parseLong(replyId));
        n.addProperty("data_id", dataId);
        n.add("images", images);
        n.add("send_id", from.get("member_id"));
        n.addProperty("is_read", 0);
        n.addProperty("create_time", System.currentTimeMillis() / 1000);
        s.insert("notices", "id", n).addProperty("message_id", str(n, "id"));
    }

    /** The member's notices of a file type, newest first. */
    private List<JsonObject> notices(JsonObject m, String fileType) {
        List<JsonObject> rows = s.findAll("notices", "user_id", id(m));
        rows.removeIf(n -> !fileType.equals(str(n, "file_type")));
        rows.sort(Comparator.comparingLong(n -> -num(n, "create_time")));
        return rows;
    }

    private List<JsonObject> noticePage(Req r, String fileType) {
        return page(notices(r.needMember(), fileType), r).stream().map(this::notice).collect(Collectors.toList());
    }

    private JsonObject notice(JsonObject n) {
        JsonObject v = n.deepCopy();
        v.remove("send_id");
        if (n.has("send_id")) v.add("send_member", sender(str(n, "send_id")));
        return v;
    }

    private JsonObject needNotice(Req r, String id) {
        for (JsonObject n : s.findAll("notices", "user_id", id(r.needMember())))
            if (id.equals(str(n, "id")) || id.equals(str(n, "message_id"))) return n;
        throw new Fail("消息不存在");
    }

    // ---- helpers

    private JsonObject need(String table, String field, String value, String msg) {
        JsonObject row = s.find(table, field, value);
        if (row == null) throw new Fail(msg);
        return row;
    }

    static String str(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static long num(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v == null || v.isJsonNull() || v.getAsString().isEmpty() ? 0 : v.getAsLong();
    }

    private static long id(JsonObject member) {
        return member.get("member_id").getAsLong();
    }

    private static void add(JsonObject o, String k, int delta) {
        o.addProperty(k, Math.max(0, num(o, k) + delta));
    }

    /** page_no (from 1) and page_size (default 10) as the app sends them; past the end an empty page. */
    private static <T> List<T> page(List<T> rows, Req r) {
        int size = Integer.parseInt(r.param("page_size", "10")), no = Integer.parseInt(r.param("page_no", "1"));
        int from = Math.min(rows.size(), Math.max(0, (no - 1) * size));
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
