package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;

/** The course screens' endpoints: columns, course lists and details, praise, collect and join. */
public class CoursesEndpoints {
    static void register(StubServer s) {
        registerCourseware(s);
        // 二级栏目: the column of the course tree (h3c_columns) with its child columns
        s.endpoints.put("columnSub", req -> {
            JsonObject column = s.find("h3c_columns", "id", req.require("id"));
            if (column == null) throw new Refusal(400, "栏目不存在");
            return column;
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
            int joinId = 0;
            for (JsonObject row : rows(s, "course_joins")) joinId = Math.max(joinId, row.get("joinId").getAsInt());
            JsonObject join = new JsonObject();
            join.addProperty("joinId", joinId + 1);
            join.addProperty("userId", userId);
            join.addProperty("courseId", req.get("courseId"));
            join.addProperty("isrequired", MainEndpoints.parse(req.get("isrequired"), 0));
            s.table("course_joins").add(join);
            return null;
        });
        // 直播课程的直播章节
        s.endpoints.put("getCourseLiveBroadcastList", req -> {
            course(s, req.require("courseId"));
            return where(s, "course_lives", "courseId", req.get("courseId"));
        });
        // 排行榜, highest count first: courses by learners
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
        // 讲师榜: the lecturer users by the learners of their catalog courses; 学员榜: the other users
        // by the credit of their credit accounts (我的学分)
        s.endpoints.put("lecturerRankingList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject user : rows(s, "users")) {
                if (!PersonEndpoints.isLecturer(user)) continue;
                int learners = 0;
                for (JsonObject course : where(s, "courses", "speakerId", user.get("lecturerid").getAsString())) {
                    learners += course.get("clickCount").getAsInt();
                }
                list.add(rankingRow(user, learners));
            }
            return page(byCount(list), req);
        });
        s.endpoints.put("studentRankingList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject user : rows(s, "users")) {
                if (PersonEndpoints.isLecturer(user)) continue;
                list.add(rankingRow(user, MineEndpoints.account(s, user.get("id").getAsString()).get("credit").getAsInt()));
            }
            return page(byCount(list), req);
        });
        // 我的学习数据 (knowledge map): percentages, and per kind of courseware "done/total"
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
        // 播放进度: the furthest percent and the latest watched seconds per user and section
        s.endpoints.put("updateKcUserVideoPlayper", req -> {
            String key = req.require("userId") + ":" + req.require("videoId");
            JsonObject row = s.find("video_progress", "key", key);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("key", key);
                s.table("video_progress").add(row);
            }
            row.addProperty("courseId", req.get("courseId"));
            // the furthest percent stays: a player's reports may arrive out of order
            int playper = Integer.parseInt(req.require("playper"));
            row.addProperty("playper", row.has("playper") ? Math.max(playper, row.get("playper").getAsInt()) : playper);
            row.addProperty("completedNum", Integer.parseInt(req.require("completedNum")));
            return null;
        });
        s.endpoints.put("updateKcUserVideoIsdownload", req -> PlayerEndpoints.recordDownload(s, req));
        // 课程评论: newest first, paged
        s.endpoints.put("kcCourseReviewList", req -> {
            List<JsonObject> list = where(s, "course_reviews", "courseId", req.require("courseId"));
            list.sort(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).reversed());
            // each comment with whether the caller follows its author (0 followed, 1 each other, -1 not)
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : list) {
                JsonObject row = r.deepCopy();
                row.addProperty("followersStatus", CirclesEndpoints.followersStatus(s, req.get("userId"), r.get("userId").getAsString()));
                rows.add(row);
            }
            return page(rows, req);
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

    /**
     * Courseware of courses and knowledge maps (courseware table): its list, learning progress and
     * continue-learning, homework (details, praise, uploads, submissions, scoring) and the comments
     * on a courseware or on a submission.
     */
    static void registerCourseware(StubServer s) {
        // 课程积件列表
        s.endpoints.put("coursewareGroupList", req -> {
            course(s, req.require("courseid"));
            JsonObject result = new JsonObject();
            result.add("list", page(where(s, "courseware", "courseid", req.get("courseid")), req));
            return result;
        });
        // 地图学习进度 (percent), computed as the study data is; 0 before any study
        s.endpoints.put("coursewareGroupLearningprogress", req -> studyData(s, req));
        // 继续学习: the courseware this user last studied in the course, none before the first
        s.endpoints.put("coursewareContinueLearning", req -> {
            JsonObject last = null;
            for (JsonObject row : where(s, "courseware_learning", "courseid", req.require("courseid"))) {
                if (row.get("userId").getAsString().equals(req.require("userId"))) last = row;
            }
            if (last == null) return null;
            JsonObject result = new JsonObject();
            result.add("coursewareType", last.get("coursewareType"));
            result.addProperty("coursewareId", last.get("coursewareId").getAsString());
            result.add("name", last.get("name"));
            return result;
        });
        // 积件学习记录: the latest study of a courseware moves to the end of the user's records;
        // each report adds the part studied (completedNum) towards the whole (allNum)
        s.endpoints.put("insertorupdateCoursewareLearningRecord", req -> {
            JsonObject ware = courseware(s, req.require("coursewareId"));
            String userId = Endpoints.user(s, req.require("userId")).get("id").getAsString();
            long all = MainEndpoints.parse(req.get("allNum"), 0), done = MainEndpoints.parse(req.get("completedNum"), 0);
            JsonArray rows = s.table("courseware_learning");
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject row = rows.get(i).getAsJsonObject();
                if (row.get("userId").getAsString().equals(userId) && row.get("coursewareId").getAsString().equals(req.get("coursewareId"))) {
                    all = Math.max(all, row.get("allNum").getAsLong());
                    done += row.get("completedNum").getAsLong();
                    rows.remove(i);
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("completedNum", Math.min(all, done));
            row.addProperty("allNum", all);
            row.addProperty("userId", userId);
            row.addProperty("courseid", ware.get("courseid").getAsString());
            row.addProperty("coursewareId", ware.get("id").getAsString());
            row.addProperty("coursewareType", req.get("coursewareType"));
            row.add("name", ware.get("name"));
            rows.add(row);
            return null;
        });
        s.endpoints.put("coursewareGroupLearningRecord", req -> null);
        s.endpoints.put("recordCoursewareHomeworkCommitByselect", req -> null);
        // 作业详情
        s.endpoints.put("coursewareHomeworkDetails", req -> courseware(s, req.require("id")));
        // 是否已提交作业: 1 once this user has a submission
        s.endpoints.put("coursewareHomeworkCommitIscommit", req -> commitOf(s, req.require("userId"), req.require("coursewareId")) == null ? 0 : 1);
        // 积件点赞
        s.endpoints.put("selectCoursewarePraisebyUserid", req ->
                warePraise(s, req.require("userId"), req.require("coursewareId")) == null ? 0 : 1);
        s.endpoints.put("insertorupdateCoursewarePraise", req -> {
            JsonObject ware = courseware(s, req.require("coursewareId"));
            String userId = Endpoints.user(s, req.require("userId")).get("id").getAsString();
            JsonObject had = warePraise(s, userId, req.get("coursewareId"));
            boolean praise = "1".equals(req.require("isPraise"));
            if (praise && had == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("coursewareId", req.get("coursewareId"));
                s.table("courseware_praises").add(row);
                ware.addProperty("praiseNum", ware.get("praiseNum").getAsInt() + 1);
            } else if (!praise && had != null) {
                s.table("courseware_praises").remove(had);
                ware.addProperty("praiseNum", Math.max(0, ware.get("praiseNum").getAsInt() - 1));
            }
            return null;
        });
        // 上传视频作业: the stored video's id
        s.endpoints.put("video", req -> {
            String file = req.get("file");
            if (file == null || file.isEmpty()) throw new Refusal(400, "没有文件");
            return "vid-" + file.substring(file.lastIndexOf('/') + 1);
        });
        // 上传文档作业: its address and the pictures it was converted to
        s.endpoints.put("uploadFileConvert", req -> {
            String file = req.get("file");
            if (file == null || file.isEmpty()) throw new Refusal(400, "没有文件");
            JsonObject result = new JsonObject();
            result.addProperty("fileUrl", com.project.base.config.UrlPaths.BASE_URL + file);
            result.addProperty("pngUrl", com.project.base.config.UrlPaths.BASE_URL + file + ".png");
            return result;
        });
        // 提交作业: one submission per user and homework; a new one replaces the old and its score
        s.endpoints.put("addorupdateCoursewareHomeworkCommit", req -> {
            JsonObject ware = courseware(s, req.require("coursewareId"));
            JsonObject user = Endpoints.user(s, req.require("userId"));
            String url = req.get("homeworkUrl");
            if (url == null || url.isEmpty()) throw new Refusal(400, "请先上传作业");
            JsonObject row = commitOf(s, user.get("id").getAsString(), req.get("coursewareId"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", CirclesEndpoints.nextId(s.table("homework_commits")));
                s.table("homework_commits").add(row);
            }
            row.add("coursewareId", ware.get("id"));
            row.add("courseid", ware.get("courseid"));
            row.add("speakerId", ware.get("speakerId"));
            row.add("userId", user.get("id"));
            row.add("nickname", user.get("nickname"));
            row.add("headimg", user.get("headimg"));
            row.add("homeworkType", ware.get("homeworkType"));
            row.addProperty("homeworkUrl", url);
            row.addProperty("homeworkPicture", req.get("homeworkPicture") == null ? "" : req.get("homeworkPicture"));
            row.add("homeworkScore", null);
            row.addProperty("userStatus", 1);
            row.addProperty("updateTime", System.currentTimeMillis());
            return row.get("id").getAsInt();
        });
        // 学员作业列表: newest first, paged
        s.endpoints.put("coursewareHomeworkCommitList", req -> {
            List<JsonObject> list = where(s, "homework_commits", "coursewareId", req.require("coursewareId"));
            list.sort(Comparator.comparingLong((JsonObject r) -> r.get("updateTime").getAsLong()).reversed());
            JsonObject pageParam = new JsonObject();
            pageParam.addProperty("items", list.size());
            pageParam.addProperty("num", req.get("num") == null ? 10 : Integer.parseInt(req.get("num")));
            pageParam.addProperty("page", req.get("page") == null ? 1 : Integer.parseInt(req.get("page")));
            JsonObject result = new JsonObject();
            result.add("list", page(list, req));
            result.add("pageParam", pageParam);
            return result;
        });
        // 作业提交详情, with whether the viewer follows its author
        s.endpoints.put("coursewareHomeworkCommitDetails", req -> {
            JsonObject details = commit(s, req.require("id")).deepCopy();
            details.addProperty("followersStatus", CirclesEndpoints.followersStatus(s, req.get("userId"), details.get("userId").getAsString()));
            return details;
        });
        // 作业评分: only the homework's lecturer, 0 to 100
        s.endpoints.put("updateHomeworkScore", req -> {
            JsonObject row = commit(s, req.require("id"));
            if (!row.get("speakerId").getAsString().equals(req.get("speakerId"))) throw new Refusal(400, "只有讲师可以评分");
            int score;
            try {
                score = Integer.parseInt(req.require("homeworkScore").trim());
            } catch (NumberFormatException e) {
                throw new Refusal(400, "请输入0-100的分数");
            }
            if (score < 0 || score > 100) throw new Refusal(400, "请输入0-100的分数");
            row.addProperty("homeworkScore", score);
            return 1;
        });
        // 作业评论
        s.endpoints.put("coursewareDiscussHomeworkList", req -> {
            commit(s, req.require("id"));
            return discussions(s, "homework_discussions", "commitId", req.get("id"), req);
        });
        s.endpoints.put("addCoursewareDiscussHomework", req -> {
            JsonObject row = commit(s, req.require("coursewareHomeworkCommitId"));
            return discuss(s, "homework_discussions", req, "commitId", row.get("id").getAsString());
        });
        // 积件评论 (chapter comments), by courseware and its kind
        s.endpoints.put("coursewareDiscussChapterList", req -> {
            JsonObject result = discussions(s, "courseware_discussions", "coursewareId", req.require("coursewareId"), req);
            // a live session's comments (3-, the replay's comment tab) come as the plain list its loaders read
            return "3-".equals(req.get("coursewareType")) ? result.get("list") : result;
        });
        s.endpoints.put("addCoursewareDiscussChapter", req -> {
            req.require("coursewareId");
            JsonObject row = discussRow(s, "courseware_discussions", req, "coursewareId", req.get("coursewareId"));
            row.addProperty("coursewareType", req.get("coursewareType"));
            return null;
        });
        // 播放凭证 by the video's own id (homework videos, group videos)
        s.endpoints.put("playAuthByAliyunVideoId", req -> playAuth(req.require("aliyunVideoId")));
    }

    static JsonObject courseware(StubServer s, String id) {
        JsonObject ware = s.find("courseware", "id", id);
        if (ware == null) throw new Refusal(400, "课件不存在");
        return ware;
    }

    static JsonObject commit(StubServer s, String id) {
        JsonObject row = s.find("homework_commits", "id", id);
        if (row == null) throw new Refusal(400, "作业不存在");
        return row;
    }

    static JsonObject commitOf(StubServer s, String userId, String coursewareId) {
        for (JsonObject row : where(s, "homework_commits", "coursewareId", coursewareId)) {
            if (row.get("userId").getAsString().equals(userId)) return row;
        }
        return null;
    }

    static JsonObject warePraise(StubServer s, String userId, String coursewareId) {
        for (JsonObject row : where(s, "courseware_praises", "coursewareId", coursewareId)) {
            if (row.get("userId").getAsString().equals(userId)) return row;
        }
        return null;
    }

    /** A page of comments newest first, each with whether the viewer follows its author. */
    static JsonObject discussions(StubServer s, String table, String field, String value, Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : where(s, table, field, value)) {
            if (req.get("coursewareType") != null && row.has("coursewareType")
                    && !row.get("coursewareType").getAsString().equals(req.get("coursewareType"))) continue;
            JsonObject copy = row.deepCopy();
            if (req.get("userId") != null) {
                copy.addProperty("followersStatus", CirclesEndpoints.followersStatus(s, req.get("userId"), row.get("userId").getAsString()));
            }
            list.add(copy);
        }
        list.sort(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).reversed());
        JsonObject result = new JsonObject();
        result.add("list", page(list, req));
        return result;
    }

    static Object discuss(StubServer s, String table, Req req, String field, String value) {
        discussRow(s, table, req, field, value);
        return null;
    }

    /** A new comment by a known user; an empty one is refused. */
    static JsonObject discussRow(StubServer s, String table, Req req, String field, String value) {
        JsonObject user = Endpoints.user(s, req.require("userId"));
        String discuss = req.get("discuss");
        if (discuss == null || discuss.trim().isEmpty()) throw new Refusal(400, "评论内容不能为空");
        JsonObject row = new JsonObject();
        row.addProperty("id", s.table(table).size() + 1);
        row.addProperty(field, value);
        row.add("userId", user.get("id"));
        row.add("userid", user.get("id"));
        row.add("nickname", user.get("nickname"));
        row.add("headimg", user.get("headimg"));
        row.addProperty("discuss", discuss);
        row.addProperty("cryptonym", req.get("cryptonym") == null ? 0 : Integer.parseInt(req.get("cryptonym")));
        row.addProperty("userStatus", 1);
        row.addProperty("status", 1);
        row.addProperty("createTime", System.currentTimeMillis());
        s.table(table).add(row);
        return row;
    }

    /** A ranking row: the user's id, nickname, picture and count. */
    static JsonObject rankingRow(JsonObject user, int count) {
        JsonObject row = new JsonObject();
        row.add("id", user.get("id"));
        row.add("name", user.get("nickname"));
        row.add("img", user.get("headimg"));
        row.addProperty("count", count);
        return row;
    }

    static List<JsonObject> byCount(List<JsonObject> list) {
        list.sort(Comparator.comparingInt((JsonObject r) -> r.get("count").getAsInt()).reversed());
        return list;
    }

    /**
     * A user's study of a map, from its coursewares and the learning records: per kind (作业 1-,
     * 视频 2-, 直播 3-, 文件 4-) the coursewares done of all; learningprogress, how far through them
     * all; wanchenglv, the share done; chaozongxueyuanbi, the share of the map's other learners
     * (who joined it or have records on it) whose progress is below the user's. 0 before any study.
     */
    static JsonObject studyData(StubServer s, Req req) {
        String courseid = course(s, req.require("courseid")).get("id").getAsString();
        String userId = Endpoints.user(s, req.require("userId")).get("id").getAsString();
        List<JsonObject> wares = where(s, "courseware", "courseid", courseid);
        int[] done = new int[4], total = new int[4];
        for (JsonObject ware : wares) {
            int kind = ware.get("coursewareTypeAll").getAsString().charAt(0) - '1';
            total[kind]++;
            if (studied(s, ware, userId) >= 1) done[kind]++;
        }
        JsonObject data = new JsonObject();
        String[] kinds = {"zuoye", "shipin", "zhibo", "wenjian"};
        for (int i = 0; i < kinds.length; i++) data.addProperty(kinds[i], done[i] + "/" + total[i]);
        int progress = progress(s, wares, userId);
        data.addProperty("learningprogress", progress);
        data.addProperty("wanchenglv", wares.isEmpty() ? 0 : (done[0] + done[1] + done[2] + done[3]) * 100 / wares.size());
        Set<String> learners = new HashSet<>();
        for (JsonObject row : where(s, "course_joins", "courseId", courseid)) learners.add(row.get("userId").getAsString());
        for (JsonObject row : where(s, "courseware_learning", "courseid", courseid)) learners.add(row.get("userId").getAsString());
        for (JsonObject row : where(s, "homework_commits", "courseid", courseid)) learners.add(row.get("userId").getAsString());
        learners.remove(userId);
        int behind = 0;
        for (String other : learners) {
            if (progress(s, wares, other) < progress) behind++;
        }
        data.addProperty("chaozongxueyuanbi", learners.isEmpty() ? 0 : behind * 100 / learners.size());
        return data;
    }

    /** How far through these coursewares a user is, in percent. */
    static int progress(StubServer s, List<JsonObject> wares, String userId) {
        double sum = 0;
        for (JsonObject ware : wares) sum += studied(s, ware, userId);
        return wares.isEmpty() ? 0 : (int) (sum * 100 / wares.size());
    }

    /** How much of one courseware a user has studied, 0 to 1: a homework once submitted, the rest as far as the learning record has it. */
    static double studied(StubServer s, JsonObject ware, String userId) {
        String id = ware.get("id").getAsString();
        if (ware.get("coursewareTypeAll").getAsString().startsWith("1-")) return commitOf(s, userId, id) == null ? 0 : 1;
        for (JsonObject row : where(s, "courseware_learning", "coursewareId", id)) {
            if (row.get("userId").getAsString().equals(userId) && row.get("allNum").getAsLong() > 0) {
                return Math.min(1, row.get("completedNum").getAsDouble() / row.get("allNum").getAsLong());
            }
        }
        return 0;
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
        // The play auth here is only the video id with "auth-" in front, unlike Alibaba Cloud VOD,
        // where a play auth is a short-lived credential that the service issues for the video.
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

    /** The catalog's rows of one course type (1 recorded, 5 live, 6 knowledge map). */
    static List<JsonObject> ofType(StubServer s, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(s, "courses")) {
            if (row.get("courseType").getAsInt() == type) list.add(row);
        }
        return list;
    }

    /** The courses of these types that the user joined, each with its joinId and isrequired. */
    static JsonArray joined(StubServer s, String userId, int... types) {
        JsonArray out = new JsonArray();
        for (JsonObject join : where(s, "course_joins", "userId", userId)) {
            JsonObject course = s.find("courses", "id", join.get("courseId").getAsString());
            for (int type : types) {
                if (course == null || course.get("courseType").getAsInt() != type) continue;
                JsonObject row = course.deepCopy();
                row.add("joinId", join.get("joinId"));
                row.add("isrequired", join.get("isrequired"));
                out.add(row);
            }
        }
        return out;
    }

    /** A lecturer's courses or maps of one type, in the rows the lecturer pages read. */
    static List<JsonObject> lecturerRows(StubServer s, String lecturerid, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject course : ofType(s, type)) {
            if (!course.get("speakerId").getAsString().equals(lecturerid)) continue;
            JsonObject row = new JsonObject();
            row.add("couresId", course.get("id"));
            row.addProperty("lecturerid", lecturerid);
            row.add("courseImg", course.get("courseImg"));
            row.add("courseName", course.get("courseName"));
            row.addProperty("courseLabel", course.get("labelName").getAsString().replace(',', ' '));
            row.addProperty("updateTime", course.get("updateTime").getAsString());
            row.add("learncnt", course.get("clickCount"));
            list.add(row);
        }
        return list;
    }

    static JsonObject course(StubServer s, String id) {
        JsonObject course = s.find("courses", "id", id);
        // 资讯 are courses of type 2 on the server: details and comments reach them by the same id
        if (course == null) course = s.find("news", "id", id);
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
