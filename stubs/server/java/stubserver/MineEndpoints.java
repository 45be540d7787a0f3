package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;

/**
 * The "mine" area's endpoints: settings, feedback, credits, learn points, redeem codes, the credit
 * shop and interests. Endpoints other areas call too are registered only if no other area did.
 */
public class MineEndpoints {
    static void register(StubServer s) {
        // 内容安全检测: text the app is about to publish
        s.endpoints.putIfAbsent("getContentAliyunScanResult", req -> {
            req.require("content");
            return "pass";
        });
        // 退出登录: the user's token is dropped
        s.endpoints.put("logout", req -> {
            Endpoints.user(s, req.require("userid")).addProperty("token", "");
            return null;
        });
        // 意见反馈
        s.endpoints.put("addFeedback", req -> {
            Endpoints.user(s, req.require("userid"));
            JsonObject row = new JsonObject();
            row.addProperty("id", s.table("feedback").size() + 1);
            row.addProperty("userid", req.get("userid"));
            row.addProperty("rootcompanyid", req.get("rootcompanyid"));
            row.addProperty("content", req.require("content"));
            s.table("feedback").add(row);
            return null;
        });
    }

    /** The rows of a table whose field equals the value. */
    static JsonArray where(StubServer s, String table, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement row : s.table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) out.add(row);
        }
        return out;
    }

    /** One page of rows, by the request's page (from 1) and num. */
    static JsonArray page(Req req, JsonArray rows, int defaultNum) {
        int page = intParam(req, "page", 1);
        int num = intParam(req, "num", defaultNum);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * num; i < Math.min(rows.size(), page * num); i++) out.add(rows.get(i));
        return out;
    }

    static int intParam(Req req, String key, int fallback) {
        String v = req.get(key);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }
}
