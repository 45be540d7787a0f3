package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;

/**
 * The account endpoints: login by password, SMS code, WeChat or one-click token; SMS codes;
 * register (isHasPhone + validateSms); reset password; bind a WeChat account to a phone; the
 * agreement and about-us texts. Phone, password and SMS code are checked against the users table.
 */
public class AccountEndpoints {
    /** sendSms types whose phone must belong to a user: 1 login, 7 reset password. */
    private static final String LOGIN_SMS = "1";
    private static final String RESET_SMS = "7";

    static void register(StubServer s) {
        s.endpoints.put("sendSms", req -> {
            String phone = phone(req);
            String type = req.require("type");
            if ((LOGIN_SMS.equals(type) || RESET_SMS.equals(type)) && byPhone(s, phone) == null) {
                throw new Refusal(400, "该手机号未注册");
            }
            s.issueSmsCode(phone);
            return null;
        });
        // 注册前: 已注册的手机号不能再注册
        s.endpoints.put("isHasPhone", req -> {
            if (byPhone(s, phone(req)) != null) throw new Refusal(400, "该手机号已注册");
            return null;
        });
        // 注册: 验证码正确时以手机号和密码建新用户
        s.endpoints.put("validateSms", req -> {
            String phone = phone(req);
            if (byPhone(s, phone) != null) throw new Refusal(400, "该手机号已注册");
            s.checkSmsCode(phone, req.get("code"));
            s.smsCodes.remove(phone);
            JsonObject user = newUser(s, phone);
            user.addProperty("password", req.require("password"));
            return null;
        });
        s.endpoints.put("passwordLogin", req -> {
            JsonObject user = byPhone(s, phone(req));
            if (user == null) throw new Refusal(400, "该手机号未注册");
            if (!req.require("password").equals(str(user, "password"))) throw new Refusal(400, "密码错误");
            return login(s, user, req, "2");
        });
        s.endpoints.put("codeLogin", req -> {
            String phone = phone(req);
            JsonObject user = byPhone(s, phone);
            if (user == null) throw new Refusal(400, "该手机号未注册");
            s.checkSmsCode(phone, req.get("code"));
            s.smsCodes.remove(phone);
            return login(s, user, req, "3");
        });
        // 一键登录: the carrier token stands for the phone number (table numberauth)
        s.endpoints.put("oneClickLogin", req -> {
            JsonObject auth = s.find("numberauth", "token", req.require("token"));
            if (auth == null) throw new Refusal(400, "一键登录失败, 请使用其他方式登录");
            JsonObject user = byPhone(s, str(auth, "phone"));
            if (user == null) throw new Refusal(400, "该手机号未注册");
            return login(s, user, req, "1");
        });
        // 微信登录: the WeChat code stands for an openid and access token (table wechat); a known
        // openid logs in, an unknown one is handed back to bind a phone
        s.endpoints.put("wechatLogin", req -> {
            JsonObject wechat = wechat(s, req.require("code"));
            JsonObject user = s.find("users", "openid", str(wechat, "openid"));
            if (user != null) {
                JsonObject data = login(s, user, req, "4");
                data.addProperty("hasUser", 1);
                return data;
            }
            JsonObject data = new JsonObject();
            data.addProperty("hasUser", 0);
            data.add("openid", wechat.get("openid"));
            data.add("accessToken", wechat.get("accessToken"));
            return data;
        });
        // 绑定手机号: the phone's user (or a new one) takes the WeChat openid and logs in
        s.endpoints.put("bindPhone", req -> {
            String openid = req.require("openid");
            JsonObject wechat = s.find("wechat", "openid", openid);
            if (wechat == null || !str(wechat, "accessToken").equals(req.get("accessToken"))) {
                throw new Refusal(400, "微信授权已失效");
            }
            if (s.find("users", "openid", openid) != null) throw new Refusal(400, "该微信已绑定其他手机号");
            String phone = phone(req);
            s.checkSmsCode(phone, req.get("code"));
            s.smsCodes.remove(phone);
            JsonObject user = byPhone(s, phone);
            if (user == null) user = newUser(s, phone);
            user.addProperty("openid", openid);
            return login(s, user, req, "4");
        });
        s.endpoints.put("updatePass", req -> {
            String phone = phone(req);
            JsonObject user = byPhone(s, phone);
            if (user == null) throw new Refusal(400, "该手机号未注册");
            s.checkSmsCode(phone, req.get("code"));
            s.smsCodes.remove(phone);
            user.addProperty("password", req.require("newPass"));
            return null;
        });
        // 友盟消息 (e.g. 首次登录): the push itself is a service; a known user's request is accepted
        s.endpoints.put("sendUMengMessage", req -> {
            Endpoints.user(s, req.require("userid"));
            return null;
        });
        s.endpoints.put("userAgreementMore", req -> {
            JsonObject row = s.find("agreements", "id", req.require("id"));
            if (row == null) throw new Refusal(400, "协议不存在");
            return row;
        });
        s.endpoints.put("aboutUsDetails", req -> {
            if (s.table("aboutus").size() == 0) throw new Refusal(400, "暂无内容");
            return s.table("aboutus").get(0);
        });
    }

    private static String phone(Req req) {
        String phone = req.require("phone");
        if (!phone.matches("1\\d{10}")) throw new Refusal(400, "手机号格式不正确");
        return phone;
    }

    static JsonObject byPhone(StubServer s, String phone) {
        return s.find("users", "phone", phone);
    }

    private static JsonObject wechat(StubServer s, String code) {
        JsonObject wechat = s.find("wechat", "code", code);
        if (wechat == null) throw new Refusal(400, "微信授权失败");
        return wechat;
    }

    private static String str(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** A new user row with the next id, the phone as nickname, and no password yet. */
    private static JsonObject newUser(StubServer s, String phone) {
        int id = 1000;
        for (JsonElement row : s.table("users")) id = Math.max(id, row.getAsJsonObject().get("id").getAsInt());
        JsonObject user = new JsonObject();
        user.addProperty("id", id + 1);
        user.addProperty("phone", phone);
        user.addProperty("password", "");
        user.addProperty("nickname", phone);
        user.addProperty("token", "");
        user.addProperty("type", 1);
        user.addProperty("logout", 0);
        user.addProperty("login", 1);
        s.table("users").add(user);
        return user;
    }

    /** Records today as one of the user's login days (table login_days), once a day. */
    static void loginDay(StubServer s, String userid) {
        String today = MainEndpoints.day(new Date());
        for (JsonElement row : MineEndpoints.where(s, "login_days", "userid", userid)) {
            if (row.getAsJsonObject().get("day").getAsString().equals(today)) return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        row.addProperty("day", today);
        s.table("login_days").add(row);
    }

    /**
     * Logs the user in: a fresh token, the login time, device and way (1 one-click, 2 password,
     * 3 SMS code, 4 WeChat) recorded for isUsLogin, and today as a login day; answers the user without the password, and with
     * login 1 on the first login only.
     */
    private static JsonObject login(StubServer s, JsonObject user, Req req, String loginModel) {
        user.addProperty("token", "tok-" + str(user, "id") + "-" + System.nanoTime());
        user.addProperty("loginTime", System.currentTimeMillis());
        user.addProperty("phoneModel", req.get("phoneModel") == null ? "" : req.get("phoneModel"));
        user.addProperty("loginModel", loginModel);
        loginDay(s, str(user, "id"));
        JsonObject data = user.deepCopy();
        data.remove("password");
        user.addProperty("login", 0);
        return data;
    }
}
