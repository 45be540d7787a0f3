package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;

/** The circles endpoints: topics, their posts, comments, praise, follows and reports. */
public class CirclesEndpoints {
    static final String TOPICS = "circle_topics";
    static final String POSTS = "circle_topic_posts";
    static final String COMMENTS = "circle_post_comments";
    static final String KEEPS = "circle_topic_keeps";
    static final String PRAISES = "circle_post_praises";
    static final String FOLLOWS = "user_follows";
    static final String DYNAMICS = "circle_dynamics";
    static final String DT_COMMENTS = "circle_dynamic_comments";
    static final String DT_PRAISES = "circle_dynamic_praises";
    static final String EVENTS = "circle_events";
    static final String EV_JOINS = "circle_event_joins";
    static final String EV_COMMENTS = "circle_event_comments";

    static void register(StubServer s) {
        // 话题帖子 最热(type 1, by praise) / 最新(type 2, by time)
        s.endpoints.put("getQzHtCommentHottestOrLatestList", req -> {
            List<JsonObject> rows = rows(s, POSTS, p -> approved(s, p.get("dtHtId").getAsInt()));
            sortPosts(rows, "1".equals(req.get("type")) ? 1 : 2);
            return page(req, post(s, rows, req.get("userid")));
        });
        // 话题详情里的帖子 by orderBy 1 hot / 2 new
        s.endpoints.put("getQzHtCommentList", req -> {
            String id = req.require("id");
            List<JsonObject> rows = rows(s, POSTS, p -> p.get("dtHtId").getAsString().equals(id));
            sortPosts(rows, "1".equals(req.get("orderBy")) ? 1 : 2);
            return page(req, post(s, rows, req.get("userId")));
        });
        // 话题详情
        s.endpoints.put("htDetails", req -> {
            JsonObject topic = topic(s, req.require("id"));
            String me = req.get("userId");
            JsonObject out = topicView(s, topic, me);
            out.addProperty("followersStatus", keeps(s, me, topic.get("id").getAsString()) != null ? 0 : -1);
            List<JsonObject> rows = rows(s, POSTS, p -> p.get("dtHtId").equals(topic.get("id")));
            out.add("qzHtPlDetailsList", array(page(req, post(s, rows, me))));
            return out;
        });
        s.endpoints.put("addQzDtHtLl", req -> {
            JsonObject topic = topic(s, req.require("byId"));
            topic.addProperty("llCount", topic.get("llCount").getAsInt() + 1);
            return 1;
        });
        s.endpoints.put("addQzKeepDtHt", req -> {
            topic(s, req.require("byId"));
            if (keeps(s, req.require("userId"), req.get("byId")) == null) {
                JsonObject keep = new JsonObject();
                keep.addProperty("userId", Integer.parseInt(req.get("userId")));
                keep.addProperty("byId", Integer.parseInt(req.get("byId")));
                s.table(KEEPS).add(keep);
            }
            return 1;
        });
        s.endpoints.put("cancelQzKeepDtHt", req -> {
            JsonObject keep = keeps(s, req.require("userId"), req.require("byId"));
            if (keep != null) s.table(KEEPS).remove(keep);
            return 0;
        });
        s.endpoints.put("deleteHt", req -> {
            s.table(TOPICS).remove(topic(s, req.require("id")));
            return 1;
        });
        // 发布话题: waits for review (auditState 0) and does not list until approved
        s.endpoints.put("addQzDtHt", req -> {
            Endpoints.user(s, req.require("userId"));
            JsonObject topic = new JsonObject();
            topic.addProperty("id", nextId(s.table(TOPICS)));
            topicFields(req, topic);
            topic.addProperty("userId", Integer.parseInt(req.get("userId")));
            topic.addProperty("auditState", 0);
            topic.addProperty("llCount", 0);
            topic.addProperty("createTime", System.currentTimeMillis());
            s.table(TOPICS).add(topic);
            return topic.get("id").getAsInt();
        });
        s.endpoints.put("updateDtHt", req -> {
            JsonObject topic = topic(s, req.require("id"));
            topicFields(req, topic);
            return topic.get("id").getAsInt();
        });
        s.endpoints.put("selectDtHt", req -> topic(s, req.require("id")));
        s.endpoints.put("labelList", req -> s.table("circle_labels"));
        // 发现话题: approved topics of a label (-1: all), hot by views or new by time
        s.endpoints.put("getQzDtHtListByLabel", req -> {
            String label = req.get("labelId");
            List<JsonObject> rows = rows(s, TOPICS, t -> t.get("auditState").getAsInt() == 1
                    && (label == null || "-1".equals(label) || t.get("dtHtType").getAsString().equals(label)));
            rows.sort(Comparator.comparingLong((JsonObject t) -> "1".equals(req.get("orderBy"))
                    ? t.get("llCount").getAsLong() : t.get("createTime").getAsLong()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : rows) out.add(topicView(s, t, req.get("userId")));
            return page(req, out);
        });
        // 我的关注, by the type the screens send: 1 followed users, 2 followed lecturers, 3 followed topics
        java.util.Map<String, java.util.function.Function<String, List<JsonObject>>> followed = new java.util.HashMap<>();
        followed.put("1", me -> followedUsers(s, me, false));
        followed.put("2", me -> followedUsers(s, me, true));
        followed.put("3", me -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject keep : rows(s, KEEPS, k -> k.get("userId").getAsString().equals(me))) {
                JsonObject t = s.find(TOPICS, "id", keep.get("byId").getAsString());
                if (t == null) continue;
                JsonObject row = new JsonObject();
                row.add("id", t.get("id"));
                row.add("title", t.get("title"));
                row.add("totalView", t.get("llCount"));
                row.addProperty("totalInvitation", postCount(s, t));
                out.add(row);
            }
            return out;
        });
        s.endpoints.put("getMyFollow", req -> {
            java.util.function.Function<String, List<JsonObject>> list = followed.get(req.require("type"));
            if (list == null) throw new Refusal(400, "不支持的类型");
            return page(req, list.apply(req.require("userid")));
        });
        // 跟帖: text or pictures needed
        s.endpoints.put("addQzDtHtPl", req -> {
            Endpoints.user(s, req.require("userId"));
            topic(s, req.require("dtHtId"));
            requireContent(req);
            JsonObject p = new JsonObject();
            p.addProperty("id", nextId(s.table(POSTS)));
            p.addProperty("dtHtId", Integer.parseInt(req.get("dtHtId")));
            p.addProperty("userId", Integer.parseInt(req.get("userId")));
            postFields(req, p);
            p.addProperty("createTime", System.currentTimeMillis());
            p.addProperty("thumbCount", 0);
            s.table(POSTS).add(p);
            return p.get("id").getAsInt();
        });
        s.endpoints.put("updateDtHtPl", req -> {
            JsonObject p = postRow(s, req.require("id"));
            requireContent(req);
            postFields(req, p);
            return p.get("id").getAsInt();
        });
        s.endpoints.put("selectHtCommentPl", req -> postRow(s, req.require("id")));
        // 帖子详情 with its comments
        s.endpoints.put("selectQzHtCommentPl", req -> {
            JsonObject p = postRow(s, req.require("id"));
            List<JsonObject> one = new ArrayList<>();
            one.add(p);
            JsonObject out = post(s, one, req.get("userId")).get(0);
            JsonObject topic = s.find(TOPICS, "id", p.get("dtHtId").getAsString());
            if (topic != null) out.add("title", topic.get("title"));
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : rows(s, COMMENTS, c -> c.get("postId").equals(p.get("id")))) {
                JsonObject row = c.deepCopy();
                author(s, row, c.get("userId").getAsString());
                comments.add(row);
            }
            comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
            out.add("qzHtPlDetailsList", array(page(req, comments)));
            return out;
        });
        // 点赞/取消: answers the new praise state
        s.endpoints.put("thumbCancelQzDtHtPlDz", req -> {
            JsonObject p = postRow(s, req.require("byId"));
            String me = req.require("userId");
            JsonObject praise = praise(s, me, req.get("byId"));
            boolean praised = "1".equals(req.get("actionType"));
            if (praised && praise == null) {
                praise = new JsonObject();
                praise.addProperty("userId", Integer.parseInt(me));
                praise.addProperty("byId", p.get("id").getAsInt());
                s.table(PRAISES).add(praise);
                p.addProperty("thumbCount", p.get("thumbCount").getAsInt() + 1);
            } else if (!praised && praise != null) {
                s.table(PRAISES).remove(praise);
                p.addProperty("thumbCount", p.get("thumbCount").getAsInt() - 1);
            }
            return praised ? 1 : 0;
        });
        s.endpoints.put("addQzHtCommentPl", req -> {
            JsonObject p = postRow(s, req.require("id"));
            Endpoints.user(s, req.require("userId"));
            if (isBlank(req.get("dtHtPlDesc"))) throw new Refusal(400, "请输入评论内容");
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId(s.table(COMMENTS)));
            c.add("postId", p.get("id"));
            c.addProperty("userId", Integer.parseInt(req.get("userId")));
            c.addProperty("dtHtPlDesc", req.get("dtHtPlDesc"));
            c.addProperty("cryptonym", parseInt(req.get("cryptonym")));
            c.addProperty("createTime", System.currentTimeMillis());
            s.table(COMMENTS).add(c);
            return c.get("id").getAsInt();
        });
        s.endpoints.put("deleteHtCommentPl", req -> {
            s.table(POSTS).remove(postRow(s, req.require("id")));
            return 1;
        });
        s.endpoints.put("addMyFollowLecturer", req -> {
            String me = req.require("userid");
            Endpoints.user(s, req.require("followUserid"));
            if (follow(s, me, req.get("followUserid")) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("userid", Integer.parseInt(me));
                f.addProperty("followUserid", Integer.parseInt(req.get("followUserid")));
                if (!isBlank(req.get("lecturerid"))) f.addProperty("lecturerid", req.get("lecturerid"));
                s.table(FOLLOWS).add(f);
            }
            return 1;
        });
        s.endpoints.put("deleteMyFollowLecturer", req -> {
            JsonObject f = follow(s, req.require("userid"), req.require("followUserid"));
            if (f != null) s.table(FOLLOWS).remove(f);
            return 0;
        });
        // 举报
        s.endpoints.put("insertAccusation", req -> {
            Endpoints.user(s, req.require("userid"));
            JsonObject r = new JsonObject();
            for (String k : new String[]{"userid", "reason", "type", "typeId", "commentId", "accusationUserId"}) {
                r.addProperty(k, req.get(k));
            }
            s.table("accusations").add(r);
            return 1;
        });
        // 上传: one address per file sent
        s.endpoints.put("uploadFile", req -> {
            String files = req.get("file");
            if (isBlank(files)) throw new Refusal(400, "没有文件");
            List<String> urls = new ArrayList<>();
            for (String f : files.split(",")) urls.add(com.project.base.config.UrlPaths.BASE_URL + f);
            return urls;
        });
        // 动态 newest first, with author and follow state for me
        s.endpoints.put("getQzDtList", req -> {
            String me = req.get("userId");
            List<JsonObject> rows = rows(s, DYNAMICS, d -> true);
            rows.sort(Comparator.comparingLong((JsonObject d) -> d.get("createTime").getAsLong()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : page(req, rows)) out.add(dynamicView(s, d, me));
            return out;
        });
        // 动态详情 with one page of its comments, newest first
        s.endpoints.put("selectQzDtAndPl", req -> {
            JsonObject d = dynamicRow(s, req.require("id"));
            JsonObject out = dynamicView(s, d, req.get("userId"));
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : rows(s, DT_COMMENTS, c -> c.get("dtId").equals(d.get("id")))) {
                JsonObject row = c.deepCopy();
                author(s, row, c.get("userId").getAsString());
                comments.add(row);
            }
            comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
            out.add("qzDtPlDetailsList", array(page(req, comments)));
            return out;
        });
        // 动态点赞/取消: answers the new praise state
        s.endpoints.put("thumbCancelQzDtDz", req -> {
            JsonObject d = dynamicRow(s, req.require("byId"));
            String me = req.require("userId");
            JsonObject praise = first(s, DT_PRAISES, k -> k.get("userId").getAsString().equals(me)
                    && k.get("byId").equals(d.get("id")));
            boolean praised = "1".equals(req.get("actionType"));
            if (praised && praise == null) {
                praise = new JsonObject();
                praise.addProperty("userId", Integer.parseInt(me));
                praise.add("byId", d.get("id"));
                s.table(DT_PRAISES).add(praise);
                d.addProperty("thumbCount", d.get("thumbCount").getAsInt() + 1);
            } else if (!praised && praise != null) {
                s.table(DT_PRAISES).remove(praise);
                d.addProperty("thumbCount", d.get("thumbCount").getAsInt() - 1);
            }
            return praised ? 1 : 0;
        });
        s.endpoints.put("addQzDtPl", req -> {
            JsonObject d = dynamicRow(s, req.require("id"));
            Endpoints.user(s, req.require("userId"));
            if (isBlank(req.get("dtHtPlDesc"))) throw new Refusal(400, "请输入评论内容");
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId(s.table(DT_COMMENTS)));
            c.add("dtId", d.get("id"));
            c.addProperty("userId", Integer.parseInt(req.get("userId")));
            c.addProperty("dtHtPlDesc", req.get("dtHtPlDesc"));
            c.addProperty("cryptonym", parseInt(req.get("cryptonym")));
            c.addProperty("createTime", System.currentTimeMillis());
            s.table(DT_COMMENTS).add(c);
            return c.get("id").getAsInt();
        });
        s.endpoints.put("deleteQzDtById", req -> {
            JsonObject d = dynamicRow(s, req.require("id"));
            s.table(DYNAMICS).remove(d);
            for (JsonObject c : rows(s, DT_COMMENTS, c -> c.get("dtId").equals(d.get("id")))) s.table(DT_COMMENTS).remove(c);
            return 1;
        });
        // 发布动态: text or pictures needed
        s.endpoints.put("addQzDt", req -> {
            Endpoints.user(s, req.require("userId"));
            if (isBlank(req.get("dtHtDesc")) && isBlank(req.get("dtHtPic"))) throw new Refusal(400, "请输入内容");
            JsonObject d = new JsonObject();
            d.addProperty("id", nextId(s.table(DYNAMICS)));
            d.addProperty("userId", Integer.parseInt(req.get("userId")));
            d.addProperty("dtHtDesc", isBlank(req.get("dtHtDesc")) ? "" : req.get("dtHtDesc"));
            d.addProperty("dtHtPic", isBlank(req.get("dtHtPic")) ? "" : req.get("dtHtPic"));
            d.addProperty("cryptonym", parseInt(req.get("cryptonym")));
            d.addProperty("createTime", System.currentTimeMillis());
            d.addProperty("thumbCount", 0);
            s.table(DYNAMICS).add(d);
            return d.get("id").getAsInt();
        });
        // 活动: approved events, newest first, with the organiser
        s.endpoints.put("getQzHdList", req -> {
            List<JsonObject> rows = rows(s, EVENTS, e -> e.get("auditState").getAsInt() == 1);
            rows.sort(Comparator.comparingLong((JsonObject e) -> e.get("createTime").getAsLong()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : page(req, rows)) {
                JsonObject row = e.deepCopy();
                author(s, row, e.get("userId").getAsString());
                out.add(row);
            }
            return out;
        });
        // 活动详情 with one page of its comments; an event that is gone answers status 0
        s.endpoints.put("selectApiQzHdandPl", req -> {
            JsonObject e = s.find(EVENTS, "id", req.require("id"));
            if (e == null) {
                JsonObject gone = new JsonObject();
                gone.addProperty("status", 0);
                gone.add("qzHdPlViewList", new JsonArray());
                return gone;
            }
            String me = req.get("userId");
            JsonObject out = e.deepCopy();
            author(s, out, e.get("userId").getAsString());
            out.addProperty("status", 1);
            out.addProperty("userIsBm", me != null && join(s, me, e) != null ? 1 : 0);
            out.addProperty("followersStatus", followersStatus(s, me, e.get("userId").getAsString()));
            out.addProperty("bmCount", rows(s, EV_JOINS, j -> j.get("qzHdId").equals(e.get("id"))).size());
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : rows(s, EV_COMMENTS, c -> c.get("qzHdId").equals(e.get("id")))) {
                JsonObject row = c.deepCopy();
                author(s, row, c.get("userId").getAsString());
                row.addProperty("followersStatus", followersStatus(s, me, c.get("userId").getAsString()));
                comments.add(row);
            }
            out.addProperty("plCount", comments.size());
            comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
            out.add("qzHdPlViewList", array(page(req, comments)));
            return out;
        });
        // 参加活动: not one's own, once
        s.endpoints.put("addQzHdBm", req -> {
            JsonObject e = eventRow(s, req.require("qzHdId"));
            String me = req.require("userId");
            Endpoints.user(s, me);
            if (e.get("userId").getAsString().equals(me)) throw new Refusal(400, "不能参加自己发起的活动");
            if (join(s, me, e) != null) throw new Refusal(400, "已参加该活动");
            JsonObject j = new JsonObject();
            j.addProperty("userId", Integer.parseInt(me));
            j.add("qzHdId", e.get("id"));
            j.addProperty("createTime", System.currentTimeMillis());
            s.table(EV_JOINS).add(j);
            return 1;
        });
        s.endpoints.put("cancelQzHdBm", req -> {
            JsonObject e = eventRow(s, req.require("qzHdId"));
            JsonObject j = join(s, req.require("userId"), e);
            if (j == null) throw new Refusal(400, "未参加该活动");
            s.table(EV_JOINS).remove(j);
            return 0;
        });
        s.endpoints.put("addQzHdPl", req -> {
            JsonObject e = eventRow(s, req.require("qzHdId"));
            Endpoints.user(s, req.require("userId"));
            if (isBlank(req.get("qzHdDesc"))) throw new Refusal(400, "请输入评论内容");
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId(s.table(EV_COMMENTS)));
            c.add("qzHdId", e.get("id"));
            c.addProperty("userId", Integer.parseInt(req.get("userId")));
            c.addProperty("qzHdDesc", req.get("qzHdDesc"));
            c.addProperty("qzHdPic", "");
            c.addProperty("cryptonym", parseInt(req.get("cryptonym")));
            c.addProperty("createTime", System.currentTimeMillis());
            s.table(EV_COMMENTS).add(c);
            return c.get("id").getAsInt();
        });
        // 参加活动的人, first joined first
        s.endpoints.put("selectQzHdBm", req -> {
            JsonObject e = eventRow(s, req.require("qzHdId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject j : rows(s, EV_JOINS, j -> j.get("qzHdId").equals(e.get("id")))) {
                JsonObject row = new JsonObject();
                row.add("userId", j.get("userId"));
                author(s, row, j.get("userId").getAsString());
                out.add(row);
            }
            return page(req, out);
        });
        s.endpoints.put("selectQzHd", req -> eventRow(s, req.require("id")));
        // 发起活动: waits for review (auditState 0) and does not list until approved
        s.endpoints.put("addQzHd", req -> {
            Endpoints.user(s, req.require("userId"));
            JsonObject e = new JsonObject();
            e.addProperty("id", nextId(s.table(EVENTS)));
            e.addProperty("userId", Integer.parseInt(req.get("userId")));
            eventFields(req, e);
            e.addProperty("createTime", System.currentTimeMillis());
            s.table(EVENTS).add(e);
            return e.get("id").getAsInt();
        });
        // 编辑活动: back to review
        s.endpoints.put("updateQzHd", req -> {
            JsonObject e = eventRow(s, req.require("id"));
            eventFields(req, e);
            return e.get("id").getAsInt();
        });
        s.endpoints.put("deleteQzHdById", req -> {
            JsonObject e = eventRow(s, req.require("id"));
            s.table(EVENTS).remove(e);
            for (JsonObject j : rows(s, EV_JOINS, j -> j.get("qzHdId").equals(e.get("id")))) s.table(EV_JOINS).remove(j);
            for (JsonObject c : rows(s, EV_COMMENTS, c -> c.get("qzHdId").equals(e.get("id")))) s.table(EV_COMMENTS).remove(c);
            return 1;
        });
        // 我的发布: type 1 dynamics, 2 topics, 3 events of the user, newest first, whatever their review state
        s.endpoints.put("getMyQzRelease", req -> {
            String me = req.require("userId");
            String type = req.require("type");
            String table = "1".equals(type) ? DYNAMICS : "2".equals(type) ? TOPICS : "3".equals(type) ? EVENTS : null;
            if (table == null) throw new Refusal(400, "不支持的类型");
            List<JsonObject> rows = rows(s, table, r -> r.get("userId").getAsString().equals(me));
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : page(req, rows)) out.add(DYNAMICS.equals(table) ? dynamicView(s, r, me) : r.deepCopy());
            return out;
        });
        // 圈子搜索 by type: 1 dynamics by text, 2 approved topics by title or text, 3 approved events by title
        s.endpoints.put("getCircleSearch", req -> {
            String q = req.get("search") == null ? "" : req.get("search").trim();
            String me = req.get("userid");
            if (q.isEmpty()) return new ArrayList<JsonObject>();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : searchRows(s, req.require("type"), q)) {
                if (DYNAMICS.equals(searchTable(req.get("type")))) {
                    out.add(dynamicView(s, r, me));
                } else if (TOPICS.equals(searchTable(req.get("type")))) {
                    out.add(topicView(s, r, me));
                } else {
                    out.add(r.deepCopy());
                }
            }
            return page(req, out);
        });
        // 搜索联想: the names of dynamics, topics and events holding the text, at most 10
        s.endpoints.put("getCircleVagueSearch", req -> {
            String q = req.get("search") == null ? "" : req.get("search").trim();
            List<JsonObject> out = new ArrayList<>();
            if (q.isEmpty()) return out;
            for (String type : new String[]{"2", "3", "1"}) {
                for (JsonObject r : searchRows(s, type, q)) {
                    JsonObject item = new JsonObject();
                    item.add("name", r.has("title") ? r.get("title") : r.get("dtHtDesc"));
                    if (out.size() < 10) out.add(item);
                }
            }
            return out;
        });
        // 知识地图栏目 of the company
        // (page "0" / num "0": all of them)
        s.endpoints.put("getKnowledgeMapColumn", req -> {
            String company = req.get("rootcompanyid");
            List<JsonObject> rows = rows(s, "circle_map_columns", c -> company == null || c.get("rootcompanyid").getAsString().equals(company));
            return parseInt(req.get("num")) == 0 ? rows : page(req, rows);
        });
        // 地图, newest first: one column's, or all when no column is sent
        s.endpoints.put("getKnowledgeMapList", req -> {
            String column = req.get("columnId");
            List<JsonObject> rows = rows(s, "courses", m -> m.get("courseType").getAsInt() == 6
                    && (column == null || m.get("columnId").getAsString().equals(column)));
            rows.sort(Comparator.comparingLong((JsonObject m) -> m.get("updateTime").getAsLong()).reversed());
            return page(req, rows);
        });
        // 内容检测, 消息提醒, 积分: accepted, unless endpoints registered earlier answer them already
        s.endpoints.putIfAbsent("getContentAliyunScanResult", req -> 1);
        s.endpoints.putIfAbsent("sendUMengMessage", req -> 1);
        s.endpoints.putIfAbsent("addUserCredit", req -> 1);
    }

    static void requireContent(Req req) {
        if (isBlank(req.get("dtHtPlDesc")) && isBlank(req.get("dtHtPlPic"))) throw new Refusal(400, "请输入内容");
    }

    static void topicFields(Req req, JsonObject topic) {
        if (isBlank(req.get("title"))) throw new Refusal(400, "请输入话题标题");
        topic.addProperty("title", req.get("title"));
        topic.addProperty("dtHtDesc", req.get("dtHtDesc"));
        topic.addProperty("dtHtPic", req.get("dtHtPic") == null ? "" : req.get("dtHtPic"));
        topic.addProperty("dtHtType", parseInt(req.get("dtHtType")));
        topic.addProperty("cryptonym", parseInt(req.get("cryptonym")));
    }

    static void postFields(Req req, JsonObject p) {
        p.addProperty("dtHtPlDesc", req.get("dtHtPlDesc"));
        String pic = req.get("dtHtPlPic");
        p.addProperty("dtHtPlPic", pic == null || "null".equals(pic) ? "" : pic);
        p.addProperty("cryptonym", parseInt(req.get("cryptonym")));
    }

    static boolean approved(StubServer s, int topicId) {
        JsonObject t = s.find(TOPICS, "id", String.valueOf(topicId));
        return t != null && t.get("auditState").getAsInt() == 1;
    }

    static JsonObject topic(StubServer s, String id) {
        JsonObject t = s.find(TOPICS, "id", id);
        if (t == null) throw new Refusal(400, "话题不存在");
        return t;
    }

    static JsonObject postRow(StubServer s, String id) {
        JsonObject p = s.find(POSTS, "id", id);
        if (p == null) throw new Refusal(400, "帖子不存在");
        return p;
    }

    static JsonObject eventRow(StubServer s, String id) {
        JsonObject e = s.find(EVENTS, "id", id);
        if (e == null) throw new Refusal(400, "该活动不存在");
        return e;
    }

    static JsonObject join(StubServer s, String me, JsonObject event) {
        return first(s, EV_JOINS, j -> j.get("userId").getAsString().equals(me) && j.get("qzHdId").equals(event.get("id")));
    }

    /** The fields an event is started or edited with; title, time and place are needed. */
    static void eventFields(Req req, JsonObject e) {
        for (String k : new String[]{"title", "qzHdDesc", "beginTime", "endTime", "qzHdSite"}) {
            if (isBlank(req.get(k))) throw new Refusal(400, "请填写活动信息");
            e.addProperty(k, req.get(k));
        }
        e.addProperty("qzHdDescPic", isBlank(req.get("qzHdDescPic")) ? "" : req.get("qzHdDescPic"));
        e.addProperty("auditState", 0);
    }

    /** The users I follow, as the follow lists read them; lecturers are the follows made with a lecturerid. */
    static List<JsonObject> followedUsers(StubServer s, String me, boolean lecturers) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : rows(s, FOLLOWS, f -> f.get("userid").getAsString().equals(me) && f.has("lecturerid") == lecturers)) {
            JsonObject row = new JsonObject();
            String other = f.get("followUserid").getAsString();
            row.addProperty("userid", other);
            author(s, row, other);
            JsonObject user = s.find("users", "id", other);
            row.add("lecturerType", user == null ? null : user.get("type"));
            row.add("lecturerid", f.get("lecturerid"));
            row.addProperty("followersStatus", followersStatus(s, me, other));
            out.add(row);
        }
        return out;
    }

    static String searchTable(String type) {
        if ("1".equals(type)) return DYNAMICS;
        if ("2".equals(type)) return TOPICS;
        if ("3".equals(type)) return EVENTS;
        throw new Refusal(400, "不支持的类型");
    }

    /** The rows of one search type holding the text, newest first; topics and events only when approved. */
    static List<JsonObject> searchRows(StubServer s, String type, String q) {
        String table = searchTable(type);
        List<JsonObject> rows = rows(s, table, r -> (DYNAMICS.equals(table) || r.get("auditState").getAsInt() == 1)
                && (contains(r, "title", q) || contains(r, "dtHtDesc", q)));
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).reversed());
        return rows;
    }

    static boolean contains(JsonObject row, String field, String q) {
        return row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().contains(q);
    }

    static JsonObject dynamicRow(StubServer s, String id) {
        JsonObject d = s.find(DYNAMICS, "id", id);
        if (d == null) throw new Refusal(400, "动态不存在");
        return d;
    }

    /** A dynamic as its screens read it: author, comment count, praise and follow state for me. */
    static JsonObject dynamicView(StubServer s, JsonObject d, String me) {
        JsonObject row = d.deepCopy();
        author(s, row, d.get("userId").getAsString());
        row.addProperty("followersStatus", followersStatus(s, me, d.get("userId").getAsString()));
        row.addProperty("plCount", rows(s, DT_COMMENTS, c -> c.get("dtId").equals(d.get("id"))).size());
        row.addProperty("actionType", me != null && first(s, DT_PRAISES, k -> k.get("userId").getAsString().equals(me)
                && k.get("byId").equals(d.get("id"))) != null ? 1 : 0);
        return row;
    }

    static int postCount(StubServer s, JsonObject topic) {
        return rows(s, POSTS, p -> p.get("dtHtId").equals(topic.get("id"))).size();
    }

    /** A topic as its screens read it: author, counts. */
    static JsonObject topicView(StubServer s, JsonObject topic, String me) {
        JsonObject out = topic.deepCopy();
        author(s, out, topic.get("userId").getAsString());
        out.addProperty("plCount", postCount(s, topic));
        out.add("viewCnt", topic.get("llCount"));
        out.addProperty("commentCnt", postCount(s, topic));
        return out;
    }

    /** Posts as the lists read them: author, topic title, counts, praise and follow state for me. */
    static List<JsonObject> post(StubServer s, List<JsonObject> rows, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) {
            JsonObject row = p.deepCopy();
            JsonObject topic = s.find(TOPICS, "id", p.get("dtHtId").getAsString());
            row.add("title", topic == null ? null : topic.get("title"));
            author(s, row, p.get("userId").getAsString());
            row.add("status", row.get("userStatus"));
            row.addProperty("plCount", rows(s, COMMENTS, c -> c.get("postId").equals(p.get("id"))).size());
            row.addProperty("actionType", me != null && praise(s, me, p.get("id").getAsString()) != null ? 1 : 0);
            row.addProperty("followersStatus", followersStatus(s, me, p.get("userId").getAsString()));
            out.add(row);
        }
        return out;
    }

    static void author(StubServer s, JsonObject row, String userId) {
        JsonObject user = s.find("users", "id", userId);
        row.addProperty("userStatus", user == null || (user.has("logout") && user.get("logout").getAsInt() == 1) ? 0 : 1);
        row.add("nickname", user == null ? null : user.get("nickname"));
        row.add("headimg", user == null ? null : user.get("headimg"));
    }

    /** 0: I follow them, 1: we follow each other, -1: I don't. */
    static int followersStatus(StubServer s, String me, String other) {
        if (me == null || follow(s, me, other) == null) return -1;
        return follow(s, other, me) != null ? 1 : 0;
    }

    static void sortPosts(List<JsonObject> rows, int order) {
        rows.sort(Comparator.comparingLong((JsonObject p) -> order == 1
                ? p.get("thumbCount").getAsLong() : p.get("createTime").getAsLong()).reversed());
    }

    static JsonObject follow(StubServer s, String me, String other) {
        return first(s, FOLLOWS, f -> f.get("userid").getAsString().equals(me) && f.get("followUserid").getAsString().equals(other));
    }

    static JsonObject keeps(StubServer s, String me, String topicId) {
        if (me == null) return null;
        return first(s, KEEPS, k -> k.get("userId").getAsString().equals(me) && k.get("byId").getAsString().equals(topicId));
    }

    static JsonObject praise(StubServer s, String me, String postId) {
        return first(s, PRAISES, k -> k.get("userId").getAsString().equals(me) && k.get("byId").getAsString().equals(postId));
    }

    static JsonObject first(StubServer s, String table, Predicate<JsonObject> test) {
        List<JsonObject> found = rows(s, table, test);
        return found.isEmpty() ? null : found.get(0);
    }

    static List<JsonObject> rows(StubServer s, String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The rows of one page, by page (from 1) and num. */
    static List<JsonObject> page(Req req, List<JsonObject> rows) {
        int page = Math.max(1, parseInt(req.get("page")));
        int num = req.get("num") == null ? rows.size() : parseInt(req.get("num"));
        int from = Math.min(rows.size(), (page - 1) * num);
        return rows.subList(from, Math.min(rows.size(), from + num));
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(r);
        return out;
    }

    static int nextId(JsonArray table) {
        int max = 0;
        for (JsonElement e : table) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty() || "null".equals(value);
    }
}
