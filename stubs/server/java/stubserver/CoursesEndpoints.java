package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;

/** The courses area's endpoints: columns, course lists and details, praise, collect and join. */
public class CoursesEndpoints {
    static void register(StubServer s) {
        // 二级栏目: the column with its child columns
        s.endpoints.put("columnSub", req -> {
            JsonObject column = s.find("columns", "id", req.require("id"));
            if (column == null) throw new Refusal(400, "栏目不存在");
            JsonObject result = column.deepCopy();
            JsonArray children = new JsonArray();
            for (JsonObject row : rows(s, "columns")) {
                if (row.get("columnParentId").getAsString().equals(req.get("id"))) children.add(row);
            }
            result.add("childList", children);
            return result;
        });
        // 栏目课程: a child column's courses, sorted (1 综合, 2 最新, 3 热门) and paged
        s.endpoints.put("getColumnCourse", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject row : rows(s, "courses")) {
                if (row.get("courseColumn").getAsString().equals(req.require("courseColumn"))) list.add(row);
            }
            String orderBy = req.get("orderBy");
            if ("2".equals(orderBy)) {
                list.sort(Comparator.comparingLong((JsonObject r) -> r.get("updateTime").getAsLong()).reversed());
            } else if ("3".equals(orderBy)) {
                list.sort(Comparator.comparingInt((JsonObject r) -> r.get("clickCount").getAsInt()).reversed());
            }
            return page(list, req);
        });
        // 课程详情 (recorded) and 直播/地图课程详情: the course with this user's flags
        s.endpoints.put("getCourseDetails", req -> details(s, req.require("id"), req.get("userId")));
        s.endpoints.put("getLiveBroadcastCourseById", req -> {
            JsonObject details = details(s, req.require("id"), req.get("userid"));
            details.addProperty("isMe", details.get("userid").getAsString().equals(req.get("userid")));
            return details;
        });
        // 点赞 / 取消点赞
        s.endpoints.put("updateKcUserPraiseCourseIspraise", req -> {
            JsonObject course = course(s, req.require("courseId"));
            String userId = Endpoints.user(s, req.require("userId")).get("id").getAsString();
            boolean had = has(s, "course_praises", userId, req.get("courseId"));
            boolean praise = "1".equals(req.require("ispraise"));
            if (praise != had) {
                mark(s, "course_praises", userId, req.get("courseId"), praise);
                course.addProperty("praiseCnt", Math.max(0, course.get("praiseCnt").getAsInt() + (praise ? 1 : -1)));
            }
            return null;
        });
        // 收藏 / 取消收藏: firstCollect "1" the first time this user collects this course
        s.endpoints.put("updateKcUserCollectCourseIscollect", req -> {
            course(s, req.require("courseId"));
            String userId = Endpoints.user(s, req.require("userId")).get("id").getAsString();
            boolean collect = "1".equals(req.require("iscollect"));
            boolean first = collect && s.find("course_collect_history", "key", userId + ":" + req.get("courseId")) == null;
            if (first) {
                JsonObject seen = new JsonObject();
                seen.addProperty("key", userId + ":" + req.get("courseId"));
                s.table("course_collect_history").add(seen);
            }
            mark(s, "course_collects", userId, req.get("courseId"), collect);
            JsonObject result = new JsonObject();
            result.addProperty("firstCollect", first ? "1" : "0");
            return result;
        });
        // 加入学习
        s.endpoints.put("addKcUserCourseJoin", req -> {
            course(s, req.require("courseId"));
            String userId = Endpoints.user(s, req.require("userId")).get("id").getAsString();
            if (has(s, "course_joins", userId, req.get("courseId"))) throw new Refusal(400, "已加入该课程");
            mark(s, "course_joins", userId, req.get("courseId"), true);
            return null;
        });
        // 直播课程的直播章节
        s.endpoints.put("getCourseLiveBroadcastList", req -> {
            course(s, req.require("courseId"));
            return where(s, "course_lives", "courseId", req.get("courseId"));
        });
        // 排行榜: courses by learners; lecturers and students from their tables, highest count first
        s.endpoints.put("courseRankingList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject course : rows(s, "courses")) {
                JsonObject row = new JsonObject();
                row.add("id", course.get("id"));
                row.add("name", course.get("courseName"));
                row.add("img", course.get("courseImg"));
                row.add("count", course.get("clickCount"));
                list.add(row);
            }
            return page(byCount(list), req);
        });
        s.endpoints.put("lecturerRankingList", req -> page(byCount(rows(s, "ranking_lecturers")), req));
        s.endpoints.put("studentRankingList", req -> page(byCount(rows(s, "ranking_students")), req));
        // 我的学习数据 (knowledge map): percentages, and per kind "done/total"
        s.endpoints.put("coursewareOwnLearningData", req -> studyData(s, req));
        s.endpoints.put("coursewareGroupLearningprogressClassify", req -> studyData(s, req));
        // 问卷: its questions; answers are kept once every required question has one
        s.endpoints.put("questionNaireList", req -> where(s, "questionnaire_questions", "questionnaireId", req.require("id")));
        s.endpoints.put("addQuestionNaireAnswer", req -> {
            Endpoints.user(s, req.require("userId"));
            JsonArray answers = com.google.gson.JsonParser.parseString(req.require("answers")).getAsJsonArray();
            for (JsonObject question : where(s, "questionnaire_questions", "questionnaireId", req.require("id"))) {
                if (question.get("isRequired").getAsInt() != 1) continue;
                boolean answered = false;
                for (JsonElement e : answers) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("questionId").getAsInt() == question.get("id").getAsInt() && !a.get("answer").getAsString().isEmpty()) answered = true;
                }
                if (!answered) throw new Refusal(400, "请完成必答题");
            }
            JsonObject row = new JsonObject();
            row.addProperty("questionnaireId", req.get("id"));
            row.addProperty("userId", req.get("userId"));
            row.add("answers", answers);
            s.table("questionnaire_answers").add(row);
            return null;
        });
        // 课程章节
        s.endpoints.put("KcCourseVideoList", req -> {
            course(s, req.require("courseId"));
            return where(s, "course_sections", "courseId", req.get("courseId"));
        });
        // 播放凭证: a section's video id and a play auth the player stand-in takes
        s.endpoints.put("aliyunVideoPlayAuth", req -> {
            JsonObject section = s.find("course_sections", "id", req.require("id"));
            if (section == null) throw new Refusal(400, "视频不存在");
            return playAuth(section.get("videoId").getAsString());
        });
        // 播放进度: the latest percent and watched seconds per user and section
        s.endpoints.put("updateKcUserVideoPlayper", req -> {
            String key = req.require("userId") + ":" + req.require("videoId");
            JsonObject row = s.find("video_progress", "key", key);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("key", key);
                s.table("video_progress").add(row);
            }
            row.addProperty("courseId", req.get("courseId"));
            row.addProperty("playper", Integer.parseInt(req.require("playper")));
            row.addProperty("completedNum", Integer.parseInt(req.require("completedNum")));
            return null;
        });
        s.endpoints.put("updateKcUserVideoIsdownload", req -> PlayerEndpoints.recordDownload(s, req));
        // 课程评论: newest first, paged
        s.endpoints.put("kcCourseReviewList", req -> {
            List<JsonObject> list = where(s, "course_reviews", "courseId", req.require("courseId"));
            list.sort(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).reversed());
            return page(list, req);
        });
        s.endpoints.put("addKcCourseReviewList", req -> {
            course(s, req.require("courseId"));
            JsonObject user = Endpoints.user(s, req.require("userId"));
            String content = req.require("content");
            if (content.trim().isEmpty()) throw new Refusal(400, "评论内容不能为空");
            JsonObject row = new JsonObject();
            row.addProperty("id", s.table("course_reviews").size() + 1);
            row.addProperty("courseId", Integer.parseInt(req.get("courseId")));
            row.add("userId", user.get("id"));
            row.add("nickname", user.get("nickname"));
            row.add("headimg", user.get("headimg"));
            row.addProperty("content", content);
            row.addProperty("cryptonym", Integer.parseInt(req.get("cryptonym") == null ? "0" : req.get("cryptonym")));
            row.addProperty("userStatus", 1);
            row.addProperty("createTime", System.currentTimeMillis());
            s.table("course_reviews").add(row);
            return null;
        });
    }

    static List<JsonObject> byCount(List<JsonObject> list) {
        list.sort(Comparator.comparingInt((JsonObject r) -> r.get("count").getAsInt()).reversed());
        return list;
    }

    static JsonObject studyData(StubServer s, Req req) {
        String userId = req.require("userId");
        for (JsonObject row : where(s, "study_data", "courseid", req.require("courseid"))) {
            if (row.get("userId").getAsString().equals(userId)) return row;
        }
        throw new Refusal(400, "暂无学习数据");
    }

    static List<JsonObject> where(StubServer s, String table, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(s, table)) {
            if (row.get(field).getAsString().equals(value)) list.add(row);
        }
        return list;
    }

    static JsonObject playAuth(String videoId) {
        JsonObject auth = new JsonObject();
        auth.addProperty("aliyunVideoId", videoId);
        auth.addProperty("playAuth", "auth-" + videoId);
        return auth;
    }

    static List<JsonObject> rows(StubServer s, String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table(table)) list.add(e.getAsJsonObject());
        return list;
    }

    /** The page of a list that the request's page and num select (page 1 and 10 when not sent). */
    static JsonArray page(List<JsonObject> list, Req req) {
        int page = req.get("page") == null ? 1 : Integer.parseInt(req.get("page"));
        int num = req.get("num") == null ? 10 : Integer.parseInt(req.get("num"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * num; i < Math.min(list.size(), page * num); i++) out.add(list.get(i));
        return out;
    }

    static JsonObject course(StubServer s, String id) {
        JsonObject course = s.find("courses", "id", id);
        if (course == null) throw new Refusal(400, "课程不存在");
        return course;
    }

    static JsonObject details(StubServer s, String id, String userId) {
        JsonObject details = course(s, id).deepCopy();
        details.addProperty("isPraise", has(s, "course_praises", userId, id) ? 1 : 0);
        details.addProperty("isCollect", has(s, "course_collects", userId, id) ? 1 : 0);
        details.addProperty("isHave", has(s, "course_joins", userId, id) ? 1 : 0);
        return details;
    }

    static boolean has(StubServer s, String table, String userId, String courseId) {
        for (JsonObject row : rows(s, table)) {
            if (row.get("userId").getAsString().equals(userId) && row.get("courseId").getAsString().equals(courseId)) return true;
        }
        return false;
    }

    static void mark(StubServer s, String table, String userId, String courseId, boolean on) {
        JsonArray rows = s.table(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (row.get("userId").getAsString().equals(userId) && row.get("courseId").getAsString().equals(courseId)) rows.remove(i);
        }
        if (on) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("courseId", courseId);
            rows.add(row);
        }
    }
}
