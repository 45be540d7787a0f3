package stubserver;

import com.google.gson.JsonObject;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;

/** The endpoints the app calls, each a plain rule over the server's tables. */
public class Endpoints {
    static void register(StubServer s) {
        H3cEndpoints.register(s);
        MainEndpoints.register(s);
        MineEndpoints.register(s);
        AccountEndpoints.register(s);
        CirclesEndpoints.register(s);
        CoursesEndpoints.register(s);
        PersonEndpoints.register(s);
        PlayerEndpoints.register(s);
        LiveEndpoints.register(s);
        // 启动页广告: the ads of a known user
        s.endpoints.put("getMessageAppFlashScreen", req -> {
            user(s, req.require("userid"));
            return s.table("splash");
        });
        // 登录状态 (sent on each screen while logged in): a token other than the user's latest login
        // means the account logged in elsewhere; the current one makes today a login day
        s.endpoints.put("isUsLogin", req -> {
            JsonObject user = user(s, req.require("userid"));
            boolean current = user.get("token").getAsString().equals(req.get("token"));
            if (current) AccountEndpoints.loginDay(s, user.get("id").getAsString());
            JsonObject state = new JsonObject();
            state.addProperty("isUsLogin", current ? 1 : 0);
            state.addProperty("mustLogout", 1);
            state.add("createTime", user.get("loginTime"));
            state.add("phoneModel", user.get("phoneModel"));
            state.add("loginModel", user.get("loginModel"));
            return state;
        });
    }

    static JsonObject user(StubServer s, String id) {
        JsonObject user = s.find("users", "id", id);
        if (user == null) throw new Refusal(400, "用户不存在");
        return user;
    }
}
