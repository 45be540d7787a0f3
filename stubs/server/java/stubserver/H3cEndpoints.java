package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;

/** The main screen's endpoints (course and study tabs, search, news, lectures, lives, lecturers). */
public class H3cEndpoints {
    static void register(StubServer s) {
        // 栏目: the columns of one type (1 课程, 2 资讯), each with its child columns; the course
        // tree also holds the type-3 group whose children open the lectures (100) and lecturers (101)
        s.endpoints.put("columnSubByColumnType", req -> {
            JsonArray columns = where(s.table("h3c_columns"), "columnType", req.require("columnType"));
            if ("1".equals(req.get("columnType"))) columns.addAll(where(s.table("h3c_columns"), "columnType", "3"));
            return columns;
        });
        // 直播栏目: the live columns (type 5), each with its child columns
        s.endpoints.put("liveCourseColumnByLiveType", req -> where(s.table("h3c_columns"), "columnType", req.require("columnType")));
        // 我的直播: the live courses the user joined
        s.endpoints.put("getUserLiveBroadcast", req -> {
            return page(CoursesEndpoints.joined(s, req.require("userid"), 5), req);
        });
        // 删除我的直播: leaves the live courses whose ids are sent (comma-separated)
        s.endpoints.put("deleteJoinCourse", req -> {
            String userid = req.require("userid");
            java.util.List<String> ids = java.util.Arrays.asList(req.require("courseid").split(","));
            JsonArray joins = s.table("course_joins");
            for (int i = joins.size() - 1; i >= 0; i--) {
                JsonObject join = joins.get(i).getAsJsonObject();
                if (join.get("userId").getAsString().equals(userid) && ids.contains(join.get("courseId").getAsString())) joins.remove(i);
            }
            return null;
        });
        // 我的录播课程 (必修/选修): the recorded courses the user joined
        s.endpoints.put("requiredChooseLearnCourseV2", req -> {
            JsonArray mine = CoursesEndpoints.joined(s, req.require("userId"), 1);
            return page(req.get("isrequired") == null ? mine : where(mine, "isrequired", req.get("isrequired")), req);
        });
        // 删除录播课程: leaves the joins whose ids are sent ({"ids":[...]}); answers how many
        s.endpoints.put("deleteJoinCourseMap", req -> {
            JsonArray ids = com.google.gson.JsonParser.parseString(req.require("ids")).getAsJsonArray();
            JsonArray joins = s.table("course_joins");
            int removed = 0;
            for (int i = joins.size() - 1; i >= 0; i--) {
                if (ids.contains(joins.get(i).getAsJsonObject().get("joinId"))
                        || ids.contains(new com.google.gson.JsonPrimitive(joins.get(i).getAsJsonObject().get("joinId").getAsString()))) {
                    joins.remove(i);
                    removed++;
                }
            }
            return removed;
        });
        // 直播课程列表: live courses, of one lecturer or one column when those are sent
        s.endpoints.put("getLiveBroadcastCourseList", req -> {
            JsonArray lives = lives(s);
            if (req.get("lecturerid") != null && !req.get("lecturerid").isEmpty()) lives = where(lives, "lecturerid", req.get("lecturerid"));
            if (req.get("courseColumn") != null && !req.get("courseColumn").isEmpty()) lives = where(lives, "courseColumn", req.get("courseColumn"));
            return page(lives, req);
        });
        // 讲师的录播课程
        s.endpoints.put("getCursorList", req -> CoursesEndpoints.page(CoursesEndpoints.lecturerRows(s, req.require("lecturerid"), 1), req));
        // 教学记录: live hours, days in a row, total hours, and the last `days` days taught
        s.endpoints.put("getLecturerTeachRecord", req -> {
            Endpoints.user(s, req.require("userid"));
            JsonObject row = s.find("teachRecords", "userid", req.get("userid"));
            JsonObject out = row == null ? new JsonObject() : row.deepCopy();
            JsonArray days = out.has("daysList") ? out.getAsJsonArray("daysList") : new JsonArray();
            JsonArray shown = new JsonArray();
            for (int i = 0; i < Math.min(days.size(), intOf(req.get("days"), 7)); i++) shown.add(days.get(i));
            out.add("daysList", shown);
            return out;
        });
        // 热门搜索
        s.endpoints.put("getHotSearch", req -> s.table("hotSearch"));
        // 搜索联想: the names holding the typed text
        s.endpoints.put("getVagueSearch", req -> {
            String text = req.require("search");
            JsonArray out = new JsonArray();
            for (JsonElement row : searchItems(s)) {
                String name = row.getAsJsonObject().get("name").getAsString();
                if (name.contains(text)) {
                    JsonObject word = new JsonObject();
                    word.add("id", row.getAsJsonObject().get("id"));
                    word.addProperty("name", name);
                    out.add(word);
                }
            }
            return out;
        });
        // 搜索结果: the items whose name holds the keyword, of one type when one is sent
        s.endpoints.put("getSearch", req -> {
            String text = req.require("search");
            String type = req.get("type");
            JsonArray out = new JsonArray();
            for (JsonElement row : searchItems(s)) {
                JsonObject item = row.getAsJsonObject();
                if (item.get("name").getAsString().contains(text)
                        && (type == null || type.isEmpty() || type.equals(item.get("type").getAsString()))) out.add(item);
            }
            return page(out, req);
        });
        // 内容审核 (other screens call it too; registered only if absent): the text is required
        s.endpoints.putIfAbsent("getContentAliyunScanResult", req -> {
            req.require("content");
            return null;
        });
        // 活动讲座
        s.endpoints.put("getActivityLectureList", req -> page(s.table("lectures"), req));
        // 讲座详情, with isJoin for the user
        s.endpoints.put("getActivityLectureById", req -> {
            JsonObject lecture = byId(s, "lectures", req.require("id")).deepCopy();
            boolean joined = false;
            for (JsonElement row : where(s.table("lectureUsers"), "lectureid", req.get("id"))) {
                joined |= row.getAsJsonObject().get("userid").getAsString().equals(req.get("userid"));
            }
            lecture.addProperty("isJoin", joined ? 1 : 0);
            return lecture;
        });
        // 讲座报名: name, phone, id card and email are all required; once per user
        s.endpoints.put("addActivityLectureUser", req -> {
            String userid = req.require("userid");
            String lectureid = req.require("lectureid");
            byId(s, "lectures", lectureid);
            for (JsonElement row : where(s.table("lectureUsers"), "lectureid", lectureid)) {
                if (row.getAsJsonObject().get("userid").getAsString().equals(userid)) throw new Refusal(400, "您已报名");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userid", userid);
            row.addProperty("lectureid", lectureid);
            for (String key : new String[]{"realname", "phone", "idcard", "email"}) row.addProperty(key, req.require(key));
            s.table("lectureUsers").add(row);
            return null;
        });
        // 最近直播: one page of the lives by start, grouped under their day (MM-dd)
        s.endpoints.put("getLiveBroadcastByDay", req -> {
            java.util.List<JsonObject> lives = new java.util.ArrayList<>();
            for (JsonElement row : lives(s)) lives.add(row.getAsJsonObject());
            lives.sort(java.util.Comparator.comparingLong(o -> o.get("starttime").getAsLong()));
            JsonArray sorted = new JsonArray();
            lives.forEach(sorted::add);
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("MM-dd");
            day.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
            JsonArray days = new JsonArray();
            for (JsonElement row : page(sorted, req)) {
                String md = day.format(new java.util.Date(row.getAsJsonObject().get("starttime").getAsLong()));
                JsonObject last = days.size() == 0 ? null : days.get(days.size() - 1).getAsJsonObject();
                if (last == null || !last.get("starttimeMD").getAsString().equals(md)) {
                    last = new JsonObject();
                    last.addProperty("starttimeMD", md);
                    last.add("value", new JsonArray());
                    days.add(last);
                }
                last.getAsJsonArray("value").add(row);
            }
            return days;
        });
        // 直播回放: the lives that ended ("3") or have a replay ("4")
        s.endpoints.put("getLiveBroadcastBack", req -> {
            JsonArray back = where(lives(s), "liveBroadcastStatus", "3");
            back.addAll(where(lives(s), "liveBroadcastStatus", "4"));
            return page(back, req);
        });
        // 栏目下的资讯: one page of a column's news
        // 资讯阅读记录: one read per user and news item, counted in its clickCount
        s.endpoints.put("addNewsReadRecord", req -> {
            String userid = Endpoints.user(s, req.require("userid")).get("id").getAsString();
            JsonObject news = byId(s, "news", req.require("newsid"));
            for (JsonElement row : where(s.table("news_reads"), "newsid", req.get("newsid"))) {
                if (row.getAsJsonObject().get("userid").getAsString().equals(userid)) return null;
            }
            JsonObject read = new JsonObject();
            read.addProperty("userid", userid);
            read.addProperty("newsid", req.get("newsid"));
            s.table("news_reads").add(read);
            news.addProperty("clickCount", news.get("clickCount").getAsInt() + 1);
            return null;
        });
        s.endpoints.put("getErColumnCourse", req -> page(where(s.table("news"), "courseColumn", req.require("courseColumn")), req));
        // 讲师列表 (other screens call it too; registered only if absent)
        s.endpoints.putIfAbsent("getLecturerInfoList", req -> page(lecturers(s), req));
        // 学习统计: today's, streak and total study time, and the records of the last `days` days
        s.endpoints.put("getUserStudyRecord", req -> {
            Endpoints.user(s, req.require("userid"));
            JsonObject row = s.find("studyRecords", "userid", req.get("userid"));
            JsonObject out = row == null ? new JsonObject() : row.deepCopy();
            JsonArray days = out.has("daysList") ? out.getAsJsonArray("daysList") : new JsonArray();
            JsonArray shown = new JsonArray();
            for (int i = 0; i < Math.min(days.size(), intOf(req.get("days"), 7)); i++) shown.add(days.get(i));
            out.add("daysList", shown);
            return out;
        });
    }

    /** The lecturers: the users with a lecturerid, as the lecturer list reads them. */
    static JsonArray lecturers(StubServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("users")) {
            JsonObject user = e.getAsJsonObject();
            if (!PersonEndpoints.isLecturer(user)) continue;
            JsonObject lecturer = new JsonObject();
            lecturer.add("userid", user.get("id"));
            lecturer.add("nickname", user.get("nickname"));
            lecturer.add("remark", user.get("remark"));
            lecturer.add("labelname", user.get("lecturerLabelName"));
            lecturer.add("headimg", user.get("headimg"));
            out.add(lecturer);
        }
        return out;
    }

    /** The live courses of the catalog. */
    static JsonArray lives(StubServer s) {
        JsonArray out = new JsonArray();
        CoursesEndpoints.ofType(s, 5).forEach(out::add);
        return out;
    }

    /**
     * What search finds: recorded courses (type "1"), lives ("5"), lecturers ("2") and news ("3"),
     * each by the name its details page shows.
     */
    static JsonArray searchItems(StubServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("courses")) {
            JsonObject course = e.getAsJsonObject();
            int type = course.get("courseType").getAsInt();
            if (type != 1 && type != 5) continue;
            boolean live = type == 5;
            JsonObject item = searchItem(course, live ? "5" : "1", live ? 2 : 1, course.get("courseName"), course.get("courseImg"));
            item.add("createtime", course.get("updateTime"));
            item.add("lecturerName", course.get("speakerName"));
            item.add("readcnt", course.get("clickCount"));
            if (live) item.add("liveBroadcastStatus", course.get("liveBroadcastStatus"));
            out.add(item);
        }
        for (JsonElement e : lecturers(s)) {
            JsonObject lecturer = e.getAsJsonObject();
            JsonObject item = searchItem(lecturer, "2", 3, lecturer.get("nickname"), lecturer.get("headimg"));
            item.add("id", lecturer.get("userid"));
            item.add("userid", lecturer.get("userid"));
            item.add("labelname", lecturer.get("labelname"));
            item.add("remark", lecturer.get("remark"));
            out.add(item);
        }
        for (JsonElement e : s.table("news")) {
            JsonObject news = e.getAsJsonObject();
            JsonObject item = searchItem(news, "3", 4, news.get("courseName"), news.get("courseImg"));
            item.add("createtime", news.get("updateTime"));
            out.add(item);
        }
        return out;
    }

    static JsonObject searchItem(JsonObject row, String type, int itemType, JsonElement name, JsonElement img) {
        JsonObject item = new JsonObject();
        item.add("id", row.get("id"));
        item.addProperty("type", type);
        item.addProperty("itemType", itemType);
        item.add("name", name);
        item.add("img", img);
        return item;
    }

    /** The rows whose field equals the value. */
    static JsonArray where(JsonArray rows, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) out.add(row);
        }
        return out;
    }

    /** One page of the rows, by the request's page (from 1) and num (10 when not sent). */
    static JsonArray page(JsonArray rows, Req req) {
        int page = Math.max(1, intOf(req.get("page"), 1));
        int num = Math.max(1, intOf(req.get("num"), 10));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * num; i < Math.min(rows.size(), page * num); i++) out.add(rows.get(i));
        return out;
    }

    static int intOf(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The row with this id, or a refusal. */
    static JsonObject byId(StubServer s, String table, String id) {
        JsonObject row = s.find(table, "id", id);
        if (row == null) throw new Refusal(400, "内容不存在");
        return row;
    }
}
