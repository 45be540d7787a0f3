package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Function;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;

/**
 * The endpoints of person pages (a user's or an internal lecturer's page, an external
 * lecturer's page), follows and followers, praise, a user's dynamics, topics and events,
 * personal info with its pickers, and platform compulsory courses. Registered after the circles
 * endpoints: the follow endpoints it extends keep answering the circles screens as before.
 *
 * Tables: users (a user with a lecturerid is an internal lecturer), external_lecturers (external
 * lecturers), user_follows (userid follows followUserid), lecturer_follows (userid follows an
 * external lecturer), user_praises (userid praised seeUserid or lecturerid).
 */
public class PersonEndpoints {
    static void register(StubServer s) {
        // 个人主页: the viewed user, seen by userid
        s.endpoints.put("getSeeUserInfoByUserid", req -> {
            String me = req.require("userid");
            JsonObject user = Endpoints.user(s, req.require("seeUserid"));
            String id = user.get("id").getAsString();
            boolean lecturer = isLecturer(user);
            JsonObject out = new JsonObject();
            out.add("nickname", user.get("nickname"));
            out.add("headimg", user.get("headimg"));
            out.addProperty("type", lecturer ? 5 : 2);
            out.addProperty("userStatus", user.has("logout") && user.get("logout").getAsInt() == 1 ? "0" : "1");
            out.addProperty("lecturerStatus", lecturer ? intOf(user, "lecturerStatus", 1) : -1);
            out.addProperty("lecturerid", lecturer ? user.get("lecturerid").getAsInt() : 0);
            out.add("lecturerLabelName", user.get("lecturerLabelName"));
            out.add("gradeRuleName", user.get("gradeRuleName"));
            out.add("gradeRuleImg", user.get("gradeRuleImg"));
            out.add("lGradeRuleName", user.get("lGradeRuleName"));
            out.add("lGradeRuleImg", user.get("lGradeRuleImg"));
            out.add("content", user.get("content"));
            out.addProperty("followCnt", count(s, "user_follows", "userid", id) + count(s, "lecturer_follows", "userid", id));
            out.addProperty("followMeCnt", count(s, "user_follows", "followUserid", id));
            out.addProperty("praiseCnt", count(s, "user_praises", "seeUserid", id));
            out.addProperty("isFollow", CirclesEndpoints.followersStatus(s, me, id));
            out.addProperty("isPraise", praise(s, me, "seeUserid", id) != null ? 1 : 0);
            return out;
        });
        // 外部讲师主页 (also an internal lecturer, by the lecturerid of a user)
        s.endpoints.put("getLecturerInfoById", req -> {
            String me = req.require("userid");
            String lecturerid = req.require("lecturerid");
            JsonObject external = s.find("external_lecturers", "id", lecturerid);
            JsonObject user = s.find("users", "lecturerid", lecturerid);
            if (external == null && user == null) throw new Refusal(400, "讲师不存在");
            JsonObject out = new JsonObject();
            if (external != null) {
                for (String k : new String[]{"nickname", "headimg", "labelName", "lGradeRuleName", "lGradeRuleImg", "content", "status"}) {
                    out.add(k, external.get(k));
                }
                out.addProperty("speakerUserId", 0);
                out.addProperty("followMeCnt", count(s, "lecturer_follows", "lecturerid", lecturerid));
                out.addProperty("praiseCnt", count(s, "user_praises", "lecturerid", lecturerid));
                out.addProperty("isFollowLecturer", lecturerFollow(s, me, lecturerid) != null ? 1 : 0);
                out.addProperty("isPraise", praise(s, me, "lecturerid", lecturerid) != null ? 1 : 0);
            } else {
                String id = user.get("id").getAsString();
                out.add("nickname", user.get("nickname"));
                out.add("headimg", user.get("headimg"));
                out.add("labelName", user.get("lecturerLabelName"));
                out.add("lGradeRuleName", user.get("lGradeRuleName"));
                out.add("lGradeRuleImg", user.get("lGradeRuleImg"));
                out.add("content", user.get("content"));
                out.addProperty("status", intOf(user, "lecturerStatus", 1));
                out.addProperty("speakerUserId", user.get("id").getAsInt());
                out.addProperty("followMeCnt", count(s, "user_follows", "followUserid", id));
                out.addProperty("praiseCnt", count(s, "user_praises", "seeUserid", id));
                out.addProperty("isFollowLecturer", CirclesEndpoints.follow(s, me, id) != null ? 1 : 0);
                out.addProperty("isPraise", praise(s, me, "seeUserid", id) != null ? 1 : 0);
            }
            return out;
        });
        // 点赞 / 取消点赞 a user (seeUserid) or an external lecturer (lecturerid)
        s.endpoints.put("addUserPraise", req -> {
            String me = Endpoints.user(s, req.require("userid")).get("id").getAsString();
            String[] target = praiseTarget(s, req);
            if (praise(s, me, target[0], target[1]) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userid", Integer.parseInt(me));
                row.addProperty(target[0], Integer.parseInt(target[1]));
                s.table("user_praises").add(row);
            }
            return 1;
        });
        s.endpoints.put("deleteUserPraise", req -> {
            String me = Endpoints.user(s, req.require("userid")).get("id").getAsString();
            String[] target = praiseTarget(s, req);
            JsonObject row = praise(s, me, target[0], target[1]);
            if (row != null) s.table("user_praises").remove(row);
            return 0;
        });
        // 关注 / 取消关注: an external lecturer by lecturerid; a user or internal lecturer as before
        Function<Req, Object> follow = s.endpoints.get("addMyFollowLecturer");
        s.endpoints.put("addMyFollowLecturer", req -> {
            if (!external(s, req)) return follow.apply(req);
            String me = Endpoints.user(s, req.require("userid")).get("id").getAsString();
            if (lecturerFollow(s, me, req.get("lecturerid")) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userid", Integer.parseInt(me));
                row.addProperty("lecturerid", Integer.parseInt(req.get("lecturerid")));
                s.table("lecturer_follows").add(row);
            }
            return 1;
        });
        Function<Req, Object> unfollow = s.endpoints.get("deleteMyFollowLecturer");
        s.endpoints.put("deleteMyFollowLecturer", req -> {
            if (!external(s, req)) return unfollow.apply(req);
            JsonObject row = lecturerFollow(s, req.require("userid"), req.get("lecturerid"));
            if (row != null) s.table("lecturer_follows").remove(row);
            return 0;
        });
        // 我的关注: type 1 users, type 2 lecturers (internal and external); other types as before
        Function<Req, Object> myFollow = s.endpoints.get("getMyFollow");
        s.endpoints.put("getMyFollow", req -> {
            String type = req.get("type");
            if (!"1".equals(type) && !"2".equals(type)) return myFollow.apply(req);
            String me = Endpoints.user(s, req.require("userid")).get("id").getAsString();
            JsonArray out = new JsonArray();
            for (JsonObject f : rows(s, "user_follows", "userid", me)) {
                JsonObject user = s.find("users", "id", f.get("followUserid").getAsString());
                if (user == null || isLecturer(user) != "2".equals(type)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("userid", user.get("id").getAsString());
                row.addProperty("lecturerType", isLecturer(user) ? 1 : 0);
                row.addProperty("lecturerid", isLecturer(user) ? user.get("lecturerid").getAsInt() : 0);
                row.add("nickname", user.get("nickname"));
                row.add("headimg", user.get("headimg"));
                row.add("labelName", isLecturer(user) ? user.get("lecturerLabelName") : user.get("stationName"));
                out.add(row);
            }
            if ("2".equals(type)) {
                for (JsonObject f : rows(s, "lecturer_follows", "userid", me)) {
                    JsonObject lecturer = s.find("external_lecturers", "id", f.get("lecturerid").getAsString());
                    if (lecturer == null) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("lecturerType", 2);
                    row.add("lecturerid", lecturer.get("id"));
                    row.add("nickname", lecturer.get("nickname"));
                    row.add("headimg", lecturer.get("headimg"));
                    row.add("labelName", lecturer.get("labelName"));
                    out.add(row);
                }
            }
            return MineEndpoints.page(req, out, 10);
        });
        // 我的粉丝: who follows userid, and whether userid follows them back (1 相互关注, 0 未回关)
        s.endpoints.put("getFollowMeInfo", req -> {
            String me = Endpoints.user(s, req.require("userid")).get("id").getAsString();
            JsonArray out = new JsonArray();
            for (JsonObject f : rows(s, "user_follows", "followUserid", me)) {
                JsonObject user = s.find("users", "id", f.get("userid").getAsString());
                if (user == null) continue;
                JsonObject row = new JsonObject();
                row.add("id", user.get("id"));
                row.add("nickname", user.get("nickname"));
                row.add("headimg", user.get("headimg"));
                row.add("labelName", user.get("stationName"));
                row.addProperty("isFollow", CirclesEndpoints.follow(s, me, user.get("id").getAsString()) != null ? 1 : 0);
                out.add(row);
            }
            return MineEndpoints.page(req, out, 10);
        });
        // 个人主页的动态 / 话题 / 活动: what seeUserid published (anonymous dynamics and topics left out)
        s.endpoints.put("getUserDynamicList", req -> {
            String me = req.get("userid");
            JsonArray out = new JsonArray();
            for (JsonObject d : newestFirst(rows(s, "circle_dynamics", "userId", req.require("seeUserid")))) {
                if (d.has("cryptonym") && d.get("cryptonym").getAsInt() == 1) continue;
                JsonObject row = d.deepCopy();
                CirclesEndpoints.author(s, row, d.get("userId").getAsString());
                if (!row.has("dtHtPic")) row.addProperty("dtHtPic", "");
                row.addProperty("followersStatus", CirclesEndpoints.followersStatus(s, me, d.get("userId").getAsString()));
                out.add(row);
            }
            return MineEndpoints.page(req, out, 10);
        });
        s.endpoints.put("getUserTopicList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : newestFirst(rows(s, "circle_topics", "userId", req.require("seeUserid")))) {
                if (t.get("auditState").getAsInt() != 1 || t.get("cryptonym").getAsInt() == 1) continue;
                JsonObject row = new JsonObject();
                row.add("id", t.get("id"));
                row.add("title", t.get("title"));
                row.add("createTime", t.get("createTime"));
                row.add("qzHdDescPic", t.get("dtHtPic"));
                row.add("dtHtId", t.get("id"));
                row.add("userId", t.get("userId"));
                out.add(row);
            }
            return MineEndpoints.page(req, out, 10);
        });
        s.endpoints.put("getUserEventList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : newestFirst(rows(s, "circle_events", "userId", req.require("seeUserid")))) {
                if (e.get("auditState").getAsInt() != 1) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "title", "beginTime", "qzHdDescPic", "createTime"}) row.add(k, e.get(k));
                out.add(row);
            }
            return MineEndpoints.page(req, out, 10);
        });
        // 个人资料: nickname, avatar, labels, station, company, department and region of a user
        s.endpoints.put("getUserInfo", req -> {
            JsonObject user = Endpoints.user(s, req.require("userid"));
            JsonObject out = new JsonObject();
            out.add("nickname", user.get("nickname"));
            out.add("headimg", user.get("headimg"));
            java.util.List<String> names = new java.util.ArrayList<>();
            String ids = user.has("labelIds") ? user.get("labelIds").getAsString() : "";
            for (String id : ids.split(",")) {
                JsonObject label = id.isEmpty() ? null : s.find("user_labels", "id", id);
                if (label != null) names.add(label.get("name").getAsString());
            }
            out.addProperty("labelNames", String.join(" ", names));
            JsonObject station = s.find("stations", "name", user.get("stationName").getAsString());
            out.addProperty("stationId", station == null ? 0 : station.get("id").getAsInt());
            for (String k : new String[]{"stationName", "companyName", "organizationName", "provinceName", "cityName", "regionName"}) {
                out.add(k, user.get(k));
            }
            return out;
        });
        // 保存个人资料: a nickname is required; labels and station as chosen
        s.endpoints.put("updateUserInfo", req -> {
            JsonObject user = Endpoints.user(s, req.require("userid"));
            String nickname = req.get("nickname");
            if (nickname == null || nickname.trim().isEmpty()) throw new Refusal(400, "昵称不能为空");
            user.addProperty("nickname", nickname.trim());
            if (req.get("headimg") != null) user.addProperty("headimg", req.get("headimg"));
            if (req.get("labelIds") != null) user.addProperty("labelIds", req.get("labelIds"));
            JsonObject station = s.find("stations", "id", req.get("stationId"));
            if (station != null) user.add("stationName", station.get("name"));
            return null;
        });
        // 岗位 (of a department, or all of them), 公司 (of the root company's group), 部门 (of a company), 省市区
        s.endpoints.put("getStationByDepid", req -> req.get("depid") == null ? s.table("stations") : MineEndpoints.where(s, "stations", "depid", req.get("depid")));
        s.endpoints.put("getCompanyList", req -> s.table("companies"));
        s.endpoints.put("getDepartmentList", req -> MineEndpoints.where(s, "departments", "companyid", req.require("companyid")));
        s.endpoints.put("getProvinceList", req -> s.table("provinces"));
        // 保存员工信息: company, department and station must be known
        s.endpoints.put("updateUserEmployee", req -> {
            JsonObject user = Endpoints.user(s, req.require("userid"));
            JsonObject company = s.find("companies", "id", req.require("companyid"));
            JsonObject department = s.find("departments", "id", req.require("departmentid"));
            JsonObject station = s.find("stations", "id", req.require("stationid"));
            if (company == null || department == null || station == null
                    || !department.get("companyid").getAsString().equals(company.get("id").getAsString())) {
                throw new Refusal(400, "公司、部门或岗位不存在");
            }
            user.add("companyid", company.get("id"));
            user.add("companyName", company.get("name"));
            user.add("organizationName", department.get("name"));
            user.add("stationName", station.get("name"));
            if (req.get("region") != null) user.addProperty("regionName", req.get("region"));
            return null;
        });
        // 平台必修课: the user's compulsory courses, all ("") or in one learning state (1 未完成, 2 已完成)
        s.endpoints.put("getUserPlatformCompulsuryCourse", req -> {
            String me = Endpoints.user(s, req.require("userid")).get("id").getAsString();
            String status = req.get("status");
            JsonArray out = new JsonArray();
            for (JsonObject c : rows(s, "platform_courses", "userid", me)) {
                if (status == null || status.isEmpty() || c.get("status").getAsString().equals(status)) out.add(c);
            }
            return out;
        });
        // 讲师的知识地图, newest first, paged
        s.endpoints.put("getLecturerMapList", req -> {
            java.util.List<JsonObject> maps = CoursesEndpoints.lecturerRows(s, req.require("lecturerid"), 6);
            maps.sort((a, b) -> Long.compare(b.get("updateTime").getAsLong(), a.get("updateTime").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject m : maps) out.add(m);
            return MineEndpoints.page(req, out, 10);
        });
    }

    static boolean isLecturer(JsonObject user) {
        JsonElement id = user.get("lecturerid");
        return id != null && !id.isJsonNull() && !id.getAsString().isEmpty();
    }

    /** An external lecturer is followed or unfollowed by lecturerid alone. */
    static boolean external(StubServer s, Req req) {
        String lecturerid = req.get("lecturerid");
        return lecturerid != null && !lecturerid.isEmpty() && s.find("external_lecturers", "id", lecturerid) != null;
    }

    /** The praised one: {"seeUserid", id} for a user, {"lecturerid", id} for an external lecturer. */
    static String[] praiseTarget(StubServer s, Req req) {
        if (external(s, req)) return new String[]{"lecturerid", req.get("lecturerid")};
        String lecturerid = req.get("lecturerid");
        if (lecturerid != null && !lecturerid.isEmpty()) {
            JsonObject user = s.find("users", "lecturerid", lecturerid);
            if (user == null) throw new Refusal(400, "讲师不存在");
            return new String[]{"seeUserid", user.get("id").getAsString()};
        }
        return new String[]{"seeUserid", Endpoints.user(s, req.require("seeUserid")).get("id").getAsString()};
    }

    static JsonObject praise(StubServer s, String me, String field, String id) {
        for (JsonObject row : rows(s, "user_praises", "userid", me)) {
            if (row.has(field) && row.get(field).getAsString().equals(id)) return row;
        }
        return null;
    }

    static JsonObject lecturerFollow(StubServer s, String me, String lecturerid) {
        for (JsonObject row : rows(s, "lecturer_follows", "userid", me)) {
            if (row.get("lecturerid").getAsString().equals(lecturerid)) return row;
        }
        return null;
    }

    static java.util.List<JsonObject> rows(StubServer s, String table, String field, String value) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        if (value == null) return out;
        for (JsonElement e : MineEndpoints.where(s, table, field, value)) out.add(e.getAsJsonObject());
        return out;
    }

    static java.util.List<JsonObject> newestFirst(java.util.List<JsonObject> rows) {
        rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return rows;
    }

    static int count(StubServer s, String table, String field, String value) {
        return MineEndpoints.where(s, table, field, value).size();
    }

    static int intOf(JsonObject row, String field, int fallback) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : fallback;
    }
}
