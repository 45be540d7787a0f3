package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.StubServer.Req;

/** The main screen's endpoints: version check, the home tab's sections, daily sign-in, pop-up ads. */
public class MainEndpoints {
    static void register(StubServer s) {
        // 版本检查: the newest version row (the last one)
        s.endpoints.put("getAppVersion", req -> {
            JsonArray versions = s.table("versions");
            return versions.size() == 0 ? null : versions.get(versions.size() - 1);
        });
        // 首页轮播图
        s.endpoints.put("getHomepageRolation", req -> s.table("home_banners"));
        // 推荐的活动讲座
        s.endpoints.put("getRecommendActivityLecture", req -> where(s.table("lectures"), "recommend", "1"));
        // 首页栏目图标: the columns recommended under the value sent
        s.endpoints.put("columnRecommend", req -> where(s.table("home_columns"), "columnRecommendValue", req.get("columnRecommendValue")));
        // 推荐课程, paged by page/num
        s.endpoints.put("courseRecommend", req -> page(where(homeCourses(s), "courseRecommend", req.get("courseRecommend")),
                req.get("page"), req.get("num")));
        // 最新课程: count courses at a time; each request moves on to the next set (换一批), wrapping round
        s.endpoints.put("newestCourse", req -> {
            JsonArray courses = homeCourses(s);
            int count = parse(req.get("count"), 8);
            JsonObject seen = s.find("newest_offsets", "userId", String.valueOf(req.get("userId")));
            if (seen == null) {
                seen = new JsonObject();
                seen.addProperty("userId", String.valueOf(req.get("userId")));
                seen.addProperty("from", 0);
                s.table("newest_offsets").add(seen);
            }
            int from = seen.get("from").getAsInt();
            JsonArray set = new JsonArray();
            for (int i = 0; i < Math.min(count, courses.size()); i++) {
                set.add(courses.get((from + i) % courses.size()));
            }
            seen.addProperty("from", courses.size() == 0 ? 0 : (from + count) % courses.size());
            return set;
        });
        // 热门直播: the first num lives
        s.endpoints.put("getLiveBroadcastLater", req -> page(H3cEndpoints.lives(s), "1", req.get("num")));
        // 首页资讯
        s.endpoints.put("courseByzixun", req -> s.table("home_news"));
        // 今日是否签到
        s.endpoints.put("isTodaySign", req -> {
            String userId = Endpoints.user(s, req.require("userid")).get("id").getAsString();
            JsonObject state = new JsonObject();
            state.addProperty("isSign", signedToday(s, userId) ? 1 : 0);
            return state;
        });
        // 添加学分: the credit the user's company's rule of that name gives goes to the account, and a
        // record of it first in the credit records; no rule, no credit; 每日签到 only once a day
        s.endpoints.put("addUserCredit", req -> {
            JsonObject user = Endpoints.user(s, req.require("userid"));
            String userId = user.get("id").getAsString();
            String name = req.require("name");
            if ("每日签到".equals(name) && signedToday(s, userId)) throw new StubServer.Refusal(400, "今日已签到");
            JsonElement company = user.get("rootcompanyid");
            JsonArray rules = where(where(s.table("credit_rules"), "name", name), "rootcompanyid", company == null ? "" : company.getAsString());
            if (rules.size() == 0) return null;
            JsonElement credit = rules.get(0).getAsJsonObject().get("credit");
            JsonObject account = MineEndpoints.account(s, userId);
            account.addProperty("credit", account.get("credit").getAsInt() + Integer.parseInt(credit.getAsString()));
            JsonObject row = new JsonObject();
            row.addProperty("id", s.table("credit_records").size() + 1);
            row.add("userid", user.get("id"));
            row.addProperty("name", name);
            row.add("credit", credit);
            row.addProperty("examine", "已通过");
            row.addProperty("createTime", System.currentTimeMillis());
            JsonArray records = new JsonArray();
            records.add(row);
            records.addAll(s.table("credit_records"));
            s.tables.put("credit_records", records);
            return null;
        });
        // 首页弹窗: the ads this user has not yet triggered
        s.endpoints.put("getMessageAppProgress", req -> {
            String userId = Endpoints.user(s, req.require("userid")).get("id").getAsString();
            JsonArray ads = new JsonArray();
            for (JsonElement ad : s.table("home_ads")) {
                String id = ad.getAsJsonObject().get("id").getAsString();
                if (!triggered(s, userId, id)) ads.add(ad);
            }
            return ads;
        });
        // 记录弹窗已触发
        s.endpoints.put("addUserMessageAppTrigger", req -> {
            String userId = Endpoints.user(s, req.require("userid")).get("id").getAsString();
            String id = req.require("messageAppId");
            if (s.find("home_ads", "id", id) == null) throw new StubServer.Refusal(400, "弹窗不存在");
            JsonObject row = new JsonObject();
            row.addProperty("userid", userId);
            row.addProperty("messageAppId", id);
            s.table("ad_triggers").add(row);
            return null;
        });
    }

    /** The catalog's courses that the home tab offers (those with a courseRecommend value). */
    static JsonArray homeCourses(StubServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement row : s.table("courses")) {
            if (row.getAsJsonObject().has("courseRecommend")) out.add(row);
        }
        return out;
    }

    static boolean signedToday(StubServer s, String userId) {
        return signIns(s, userId, day(new Date())) > 0;
    }

    /** The user's 每日签到 credit records on the days that start with the prefix (a day, or "yyyy-MM-"). */
    static int signIns(StubServer s, String userId, String dayPrefix) {
        int count = 0;
        for (JsonElement row : where(s.table("credit_records"), "userid", userId)) {
            JsonObject r = row.getAsJsonObject();
            if ("每日签到".equals(r.get("name").getAsString())
                    && day(new Date(r.get("createTime").getAsLong())).startsWith(dayPrefix)) count++;
        }
        return count;
    }

    static boolean triggered(StubServer s, String userId, String adId) {
        for (JsonElement row : s.table("ad_triggers")) {
            JsonObject r = row.getAsJsonObject();
            if (r.get("userid").getAsString().equals(userId) && r.get("messageAppId").getAsString().equals(adId)) return true;
        }
        return false;
    }

    static String day(Date time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }

    /** The rows whose field equals the value; all rows when no value is sent. */
    static JsonArray where(JsonArray rows, String field, String value) {
        if (value == null) return rows;
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) out.add(row);
        }
        return out;
    }

    /** One page (1-based) of num rows. */
    static JsonArray page(JsonArray rows, String page, String num) {
        int p = Math.max(1, parse(page, 1));
        int n = parse(num, rows.size());
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * n; i < Math.min(rows.size(), p * n); i++) out.add(rows.get(i));
        return out;
    }

    static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
