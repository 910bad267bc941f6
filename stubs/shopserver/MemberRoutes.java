package shopserver;

import com.google.gson.JsonObject;

/** com.normero.wopin.api.ApiService: login state and member info, judged by the "ticket" header. */
class MemberRoutes extends Routes {

    @Override
    public void register(ShopServer s) {
        s.get("api/mobile/member/is-login.do", r -> {
            boolean in = r.member() != null;
            JsonObject state = new JsonObject();   // IsLoginBean
            state.addProperty("state", in ? 1 : 0);
            state.addProperty("msg", in ? "已登录" : "未登录");
            return r.ok(state);
        });
        s.get("api/mobile/member/info.do", r -> r.ok(s.memberView(r.needMember())));
    }
}
