package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Date;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;

/**
 * The endpoints of the "mine" tab: settings, feedback, credits, learn points, redeem codes, the
 * credit shop and interests. Endpoints other screens call too are registered only if no other
 * endpoint class did.
 */
public class MineEndpoints {
    static void register(StubServer s) {
        // 内容安全检测: text the app is about to publish
        s.endpoints.putIfAbsent("getContentAliyunScanResult", req -> {
            req.require("content");
            // Every text gets "pass" in this stub, whatever it holds. A real content scan judges
            // the text and can reject it.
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
        // 我的学分 / 学点: the user's credit account
        s.endpoints.put("getMyCredit", req -> account(s, req.require("userid")));
        s.endpoints.put("getUserLearnPoint", req -> account(s, req.require("userid")));
        // 本月已登录天数 / 未签到: this month's login days (login_days), and its days so far less
        // those with a 每日签到 credit record
        s.endpoints.put("getUserLoginInfo", req -> {
            JsonObject out = account(s, req.require("userid")).deepCopy();
            String month = MainEndpoints.day(new Date()).substring(0, 8);
            int logins = 0;
            for (JsonElement row : where(s, "login_days", "userid", req.get("userid"))) {
                if (row.getAsJsonObject().get("day").getAsString().startsWith(month)) logins++;
            }
            out.addProperty("loginDate", logins);
            out.addProperty("nologinDate", Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - MainEndpoints.signIns(s, req.get("userid"), month));
            return out;
        });
        // 学分记录: the user's credit records, newest first, paged
        s.endpoints.put("getUserCreditList", req ->
                page(req, where(s, "credit_records", "userid", Endpoints.user(s, req.require("userid")).get("id").getAsString()), 10));
        // 学分说明: the company's credit rules
        s.endpoints.put("getCreditRule", req -> where(s, "credit_rules", "rootcompanyid", req.require("rootcompanyid")));
        // 申请学点: an unpaid order for the learn points; the payment itself is the pay service's
        s.endpoints.put("payParam", req -> {
            Endpoints.user(s, req.require("userid"));
            int points;
            try {
                points = Integer.parseInt(req.require("learnPoint"));
            } catch (NumberFormatException e) {
                throw new Refusal(400, "学点数不正确");
            }
            if (points <= 0) throw new Refusal(400, "学点数不正确");
            String payType = req.require("payType");
            if (!"1".equals(payType) && !"2".equals(payType)) throw new Refusal(400, "不支持的支付方式");
            JsonArray orders = s.table("pay_orders");
            String orderNo = "LP" + (10000 + orders.size() + 1);
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", orderNo);
            order.addProperty("userid", req.get("userid"));
            order.addProperty("itemName", req.get("itemName"));
            order.addProperty("body", req.get("body"));
            order.addProperty("learnPoint", points);
            order.addProperty("payType", payType);
            order.addProperty("state", "unpaid");
            orders.add(order);
            JsonObject pay = new JsonObject();
            // The order string here has only the trade number, amount and subject, with no app id
            // or signature. Alipay's app payment needs an order string signed with the merchant's
            // key, so its SDK would not accept this one.
            pay.addProperty("orderinfo", "out_trade_no=" + orderNo + "&total_amount=" + points / 100.0 + "&subject=" + req.get("itemName"));
            // The partner id, prepay id and sign are fixed or made up locally in this stub. WeChat
            // Pay's app payment needs a prepay id from its own unified order service and a sign
            // computed over the other fields with the merchant key, so the real WeChat SDK would
            // refuse these parameters.
            pay.addProperty("partnerid", "stub-partner");
            pay.addProperty("prepayid", "prepay-" + orderNo);
            pay.addProperty("noncestr", orderNo);
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("sign", "unsigned");
            return pay;
        });
        // 兴趣标签: every label a user can choose
        s.endpoints.put("getAllUserLabel", req -> s.table("user_labels"));
        // 兑换码: an unused code gives the user its courses
        s.endpoints.put("stockCodeKey", req -> {
            String userid = Endpoints.user(s, req.require("userid")).get("id").getAsString();
            JsonObject code = s.find("redeem_codes", "codeKey", req.require("codeKey").trim());
            if (code == null) throw new Refusal(400, "兑换码不存在");
            if (!code.get("usedBy").getAsString().isEmpty()) throw new Refusal(400, "兑换码已被使用");
            code.addProperty("usedBy", userid);
            JsonArray courses = code.getAsJsonArray("courses");
            JsonArray stock = s.table("stock_courses");
            for (JsonElement course : courses) {
                JsonObject row = course.getAsJsonObject().deepCopy();
                row.addProperty("userid", Integer.parseInt(userid));
                row.addProperty("convertTime", System.currentTimeMillis());
                stock.add(row);
            }
            return courses;
        });
        // 兑换记录: the courses the user redeemed, newest first, paged
        s.endpoints.put("getStockCourse", req -> {
            JsonArray mine = where(s, "stock_courses", "userid", Endpoints.user(s, req.require("userid")).get("id").getAsString());
            JsonArray newestFirst = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) newestFirst.add(mine.get(i));
            return page(req, newestFirst, 10);
        });
        // 学分商城: the recommended items for the banner, the items on sale, one item, the user's orders
        s.endpoints.put("shopItemRecommendImgList", req -> {
            Endpoints.user(s, req.require("userId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : onSale(s)) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("isrecommend").getAsInt() != 1) continue;
                JsonObject banner = new JsonObject();
                banner.add("id", item.get("id"));
                banner.add("name", item.get("itemName"));
                banner.add("img", item.get("itemRecommendImg"));
                out.add(banner);
            }
            return out;
        });
        s.endpoints.put("shopItemList", req -> {
            Endpoints.user(s, req.require("userId"));
            return page(req, onSale(s), 10);
        });
        s.endpoints.put("getShopItemDetails", req -> {
            JsonObject item = s.find("shop_items", "id", req.require("id"));
            if (item == null || item.get("state").getAsInt() != 1) throw new Refusal(400, "该商品已下架");
            return item;
        });
        s.endpoints.put("getShopItemOrderList", req -> {
            JsonArray orders = req.get("userId") == null ? where(s, "shop_orders", "companyId", req.require("companyId"))
                    : where(s, "shop_orders", "userId", Endpoints.user(s, req.get("userId")).get("id").getAsString());
            JsonArray newestFirst = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) newestFirst.add(orders.get(i));
            return page(req, newestFirst, 10);
        });
        // 下架商品: only the user who put the item up may take it down
        s.endpoints.put("deleteShopItemDetails", req -> {
            JsonObject item = s.find("shop_items", "id", req.require("id"));
            if (item == null) throw new Refusal(400, "该商品已下架");
            if (!item.get("createUser").getAsString().equals(req.require("updateUser"))) throw new Refusal(400, "只能删除自己发布的商品");
            item.addProperty("state", Integer.parseInt(req.require("state")));
            return null;
        });
        // 我的消息: unread counts per category (课程 1, 圈子 2, 通知 3), a category's messages, clearing one, reading one
        s.endpoints.put("getNotReadNum", req -> {
            String userid = Endpoints.user(s, req.require("userid")).get("id").getAsString();
            JsonArray counts = new JsonArray();
            String[] names = {"课程", "圈子", "通知"};
            for (int type = 1; type <= 3; type++) {
                int unread = 0;
                for (JsonElement e : messages(s, userid, type)) {
                    if (e.getAsJsonObject().get("isRead").getAsInt() == 0) unread++;
                }
                JsonObject count = new JsonObject();
                count.addProperty("id", type);
                count.addProperty("name", names[type - 1]);
                count.addProperty("cnt", unread);
                counts.add(count);
            }
            return counts;
        });
        s.endpoints.put("getUserMessage", req -> page(req, messages(s,
                Endpoints.user(s, req.require("userid")).get("id").getAsString(), intParam(req, "type", 1)), 20));
        s.endpoints.put("clearUserMessage", req -> {
            String userid = Endpoints.user(s, req.require("userid")).get("id").getAsString();
            for (JsonElement message : messages(s, userid, Integer.parseInt(req.require("type")))) s.table("messages").remove(message);
            return null;
        });
        s.endpoints.putIfAbsent("updateReadStatus", req -> {
            JsonObject message = s.find("messages", "id", req.require("id"));
            if (message != null) message.addProperty("isRead", 1);
            return null;
        });
        // 我的页: the user's follow counts (whom the user follows, who follows the user) and praises
        s.endpoints.put("getUserMyPageInfo", req -> {
            JsonObject user = Endpoints.user(s, req.require("userid"));
            String userid = user.get("id").getAsString();
            JsonObject counts = new JsonObject();
            counts.addProperty("followCnt", where(s, "user_follows", "userid", userid).size());
            counts.addProperty("followMeCnt", where(s, "user_follows", "followUserid", userid).size());
            counts.addProperty("praiseCnt", user.has("praiseCnt") ? user.get("praiseCnt").getAsInt() : 0);
            return counts;
        });
        // 消息未读数: every unread message of the user
        s.endpoints.put("getTotalNotReadCnt", req -> {
            String userid = Endpoints.user(s, req.require("userid")).get("id").getAsString();
            int unread = 0;
            for (JsonElement e : where(s, "messages", "userid", userid)) {
                if (e.getAsJsonObject().get("isRead").getAsInt() == 0) unread++;
            }
            JsonObject count = new JsonObject();
            count.addProperty("count", unread);
            return count;
        });
        // 我的收藏: the user's collected courses (courseType 1) or lives (courseType 5), paged; a
        // collected course that is gone from the courses table shows as taken off (state 0)
        s.endpoints.put("collectCourseList", req -> {
            String userId = Endpoints.user(s, req.require("userId")).get("id").getAsString();
            boolean lives = "5".equals(req.require("courseType"));
            JsonArray out = new JsonArray();
            for (JsonElement e : where(s, "course_collects", "userId", userId)) {
                JsonObject collect = e.getAsJsonObject();
                String courseId = collect.get("courseId").getAsString();
                JsonObject course = s.find("courses", "id", courseId);
                boolean live = course != null && course.get("courseType").getAsInt() == 5;
                if (lives != live) continue;
                out.add(lives ? collectedLive(course) : collectedCourse(course, collect));
            }
            return page(req, out, 10);
        });
        // 取消收藏: the courses whose ids are sent (comma-separated)
        s.endpoints.put("batchDelUserCollectCourse", req -> {
            String userId = Endpoints.user(s, req.require("userId")).get("id").getAsString();
            java.util.List<String> ids = java.util.Arrays.asList(req.require("courseIds").split(","));
            JsonArray collects = s.table("course_collects");
            for (int i = collects.size() - 1; i >= 0; i--) {
                JsonObject row = collects.get(i).getAsJsonObject();
                if (row.get("userId").getAsString().equals(userId) && ids.contains(row.get("courseId").getAsString())) collects.remove(i);
            }
            return null;
        });
        // 我的作业: the student's own submissions (the rows open them), or the homework coursewares of
        // the lecturer's courses (the rows open their submissions to score), by course
        s.endpoints.put("myHomeworkStudent", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : where(s, "homework_commits", "userId", Endpoints.user(s, req.require("userId")).get("id").getAsString())) {
                JsonObject commit = e.getAsJsonObject();
                rows.add(homework(s, CoursesEndpoints.courseware(s, commit.get("coursewareId").getAsString()), commit.get("id")));
            }
            return byCourse(s, rows);
        });
        s.endpoints.put("myHomeworkSpeaker", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : where(s, "courseware", "speakerId", req.require("speakerId"))) {
                JsonObject ware = e.getAsJsonObject();
                if (isHomework(ware)) rows.add(homework(s, ware, ware.get("id")));
            }
            return byCourse(s, rows);
        });
        // 删除作业: the student's submissions whose ids are sent, or the lecturer's homework coursewares
        // with their submissions; the removed submissions' comments go with them
        s.endpoints.put("deleteMyHomework", req -> {
            java.util.List<String> ids = java.util.Arrays.asList(req.require("ids").split(","));
            java.util.List<String> commits = new java.util.ArrayList<>(ids);
            JsonArray wares = s.table("courseware");
            int homeworks = 0;
            for (int i = wares.size() - 1; i >= 0; i--) {
                JsonObject ware = wares.get(i).getAsJsonObject();
                if (!ids.contains(ware.get("id").getAsString()) || !isHomework(ware)) continue;
                wares.remove(i);
                homeworks++;
                for (JsonElement e : where(s, "homework_commits", "coursewareId", ware.get("id").getAsString())) {
                    commits.add(e.getAsJsonObject().get("id").getAsString());
                }
            }
            if (removeWhere(s, "homework_commits", "id", commits) + homeworks == 0) throw new Refusal(400, "作业不存在");
            removeWhere(s, "homework_discussions", "commitId", commits);
            return null;
        });
        // 我的活动讲座: the lectures the user signed up for, paged; leaving one
        s.endpoints.put("getMyActivityLecture", req ->
                page(req, where(s, "my_lectures", "userid", Endpoints.user(s, req.require("userid")).get("id").getAsString()), 10));
        s.endpoints.put("deleteMyActivityLectureById", req -> {
            if (removeWhere(s, "my_lectures", "id", java.util.Collections.singletonList(req.require("id"))) == 0) {
                throw new Refusal(400, "该活动已不存在");
            }
            return null;
        });
        // 圈子活动: the circle events the user started (type 1, by id) or joined (type 2, by cyid), paged
        s.endpoints.put("personalHdList", req ->
                page(req, where(s, "my_circle_events", "userId", Endpoints.user(s, req.require("userId")).get("id").getAsString()), 10));
        s.endpoints.put("deletePersonalHd", req -> {
            String type = req.require("type");
            String key = "1".equals(type) ? "id" : "cyid";
            JsonArray rows = s.table("my_circle_events");
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject row = rows.get(i).getAsJsonObject();
                if (row.get("type").getAsString().equals(type) && row.get(key).getAsString().equals(req.require(key))) {
                    rows.remove(i);
                    return null;
                }
            }
            throw new Refusal(400, "该活动已不存在");
        });
        // 我的知识地图: the maps the user joined, paged; leaving one answers how many were left
        s.endpoints.put("getOwnKnowledgeMap", req ->
                page(req, CoursesEndpoints.joined(s, Endpoints.user(s, req.require("userId")).get("id").getAsString(), 6), 10));
        s.endpoints.put("deleteOwnKnowledgeMap", req -> {
            String userId = Endpoints.user(s, req.require("userId")).get("id").getAsString();
            JsonArray rows = s.table("course_joins");
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject row = rows.get(i).getAsJsonObject();
                if (row.get("userId").getAsString().equals(userId) && row.get("courseId").getAsString().equals(req.require("id"))) {
                    rows.remove(i);
                    return 1;
                }
            }
            throw new Refusal(400, "该地图已不在您的列表中");
        });
        // 添加奖品 / 编辑奖品 (学分商城): the new item goes on sale at once; only its own creator may edit it
        s.endpoints.put("addShopItemDetails", req -> {
            String userId = Endpoints.user(s, req.require("createUser")).get("id").getAsString();
            JsonObject item = new JsonObject();
            int id = 0;
            for (JsonElement e : s.table("shop_items")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            item.addProperty("id", id + 1);
            item.addProperty("createUser", Integer.parseInt(userId));
            item.addProperty("state", 1);
            shopItemFields(item, req);
            s.table("shop_items").add(item);
            return id + 1;
        });
        s.endpoints.put("updateShopItemDetails", req -> {
            JsonObject item = s.find("shop_items", "id", req.require("id"));
            if (item == null || item.get("state").getAsInt() != 1) throw new Refusal(400, "该商品已下架");
            if (!item.get("createUser").getAsString().equals(req.require("updateUser"))) throw new Refusal(400, "只能编辑自己发布的商品");
            shopItemFields(item, req);
            return item;
        });
    }

    /** The prize form's fields onto a shop item; pictures come as one comma-separated list of addresses. */
    static void shopItemFields(JsonObject item, Req req) {
        item.addProperty("companyId", Integer.parseInt(req.require("companyId")));
        item.addProperty("itemName", req.require("itemName"));
        int price = Integer.parseInt(req.require("itemPrice"));
        int stock = Integer.parseInt(req.require("itemStock"));
        if (price <= 0) throw new Refusal(400, "所需学分必须大于0");
        if (stock < 0) throw new Refusal(400, "库存数量不能小于0");
        item.addProperty("itemPrice", price);
        item.addProperty("itemStock", stock);
        item.addProperty("fetchWay", Integer.parseInt(req.require("fetchWay")));
        item.addProperty("fetchPhone", req.get("fetchPhone"));
        item.addProperty("fetchAddress", req.get("fetchAddress"));
        item.addProperty("activityType", Integer.parseInt(req.require("activityType")));
        item.addProperty("activityStartTime", req.require("activityStartTime"));
        item.addProperty("activityEndTime", req.require("activityEndTime"));
        item.addProperty("itemDesc", req.require("itemDesc"));
        item.addProperty("isrecommend", Integer.parseInt(req.require("isrecommend")));
        item.addProperty("itemRecommendImg", req.get("itemRecommendImg") == null ? "" : req.get("itemRecommendImg"));
        String[] pictures = req.require("pictures").split(",");
        JsonArray vos = new JsonArray();
        for (String url : pictures) {
            JsonObject vo = new JsonObject();
            vo.addProperty("id", vos.size() + 1);
            vo.addProperty("itemId", item.get("id").getAsInt());
            vo.addProperty("pictureUrl", url);
            vo.addProperty("pictureName", url.substring(url.lastIndexOf('/') + 1));
            vos.add(vo);
        }
        item.addProperty("shopItemPicture", pictures[0]);
        item.add("shopItemPictureVoList", vos);
    }

    /** A collected course as the collection list shows it; one gone from the courses table is taken off. */
    static JsonObject collectedCourse(JsonObject course, JsonObject collect) {
        JsonObject row = new JsonObject();
        row.addProperty("id", collect.get("courseId").getAsInt());
        row.addProperty("courseId", collect.get("courseId").getAsInt());
        if (course == null) {
            row.add("courseName", collect.get("courseName"));
            row.addProperty("state", 0);
            row.addProperty("visibleState", 1);
            return row;
        }
        for (String key : new String[]{"courseImg", "courseName", "labelName", "nickname", "updateTime", "clickCount"}) row.add(key, course.get(key));
        row.addProperty("state", course.has("state") ? course.get("state").getAsInt() : 1);
        row.addProperty("visibleState", course.has("visibleState") ? course.get("visibleState").getAsInt() : 1);
        return row;
    }

    /** A collected live as the live collection list shows it. */
    static JsonObject collectedLive(JsonObject live) {
        JsonObject row = new JsonObject();
        row.add("id", live.get("id"));
        row.add("courseId", live.get("courseId"));
        for (String key : new String[]{"courseImg", "courseLabelName", "courseName", "liveBroadcastStatus", "updateTime", "clickCount"}) row.add(key, live.get(key));
        row.add("nickname", live.get("lecturerName"));
        return row;
    }

    /**
     * A homework row of 我的作业 under the given id: its courseware's name, type and alias, and its
     * place (index) in its course's courseware list.
     */
    static JsonObject homework(StubServer s, JsonObject ware, JsonElement id) {
        int index = 1;
        for (JsonElement e : where(s, "courseware", "courseid", ware.get("courseid").getAsString())) {
            if (e.getAsJsonObject().get("id").equals(ware.get("id"))) break;
            index++;
        }
        JsonObject item = new JsonObject();
        item.add("id", id);
        item.add("name", ware.get("name"));
        item.addProperty("index", String.valueOf(index));
        item.add("homeworkType", ware.get("homeworkType"));
        item.add("homeworkTypeAlias", ware.get("coursewareTypeAlias"));
        item.add("courseid", ware.get("courseid"));
        return item;
    }

    /** Homework rows grouped by course: {id, courseName, myHomeworkList:[...]} in row order. */
    static JsonArray byCourse(StubServer s, JsonArray homework) {
        JsonArray out = new JsonArray();
        java.util.Map<String, JsonObject> courses = new java.util.LinkedHashMap<>();
        for (JsonElement e : homework) {
            JsonObject row = e.getAsJsonObject();
            String courseId = row.get("courseid").getAsString();
            JsonObject course = courses.get(courseId);
            if (course == null) {
                course = new JsonObject();
                course.addProperty("id", row.get("courseid").getAsInt());
                course.add("courseName", CoursesEndpoints.course(s, courseId).get("courseName"));
                course.add("myHomeworkList", new JsonArray());
                courses.put(courseId, course);
                out.add(course);
            }
            course.getAsJsonArray("myHomeworkList").add(row);
        }
        return out;
    }

    /** Removes the rows whose field is one of the values; answers how many. */
    static int removeWhere(StubServer s, String table, String field, java.util.List<String> values) {
        JsonArray rows = s.table(table);
        int removed = 0;
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (values.contains(rows.get(i).getAsJsonObject().get(field).getAsString().trim())) {
                rows.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /** Whether the courseware is a homework (it has a homeworkType). */
    static boolean isHomework(JsonObject ware) {
        return ware.has("homeworkType") && !ware.get("homeworkType").isJsonNull();
    }

    /** The shop items on sale (state 1), in table order. */
    static JsonArray onSale(StubServer s) {
        return where(s, "shop_items", "state", "1");
    }

    /** A user's messages of one category, newest first as stored. */
    static JsonArray messages(StubServer s, String userid, int type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where(s, "messages", "userid", userid)) {
            if (e.getAsJsonObject().get("msgType").getAsInt() == type) out.add(e);
        }
        return out;
    }

    /** The user's credit account (credit, learn points); zeros when there is none. */
    static JsonObject account(StubServer s, String userid) {
        Endpoints.user(s, userid);
        JsonObject account = s.find("credit_accounts", "userid", userid);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("userid", userid);
            for (String key : new String[]{"credit", "receiveLearnPoint"}) account.addProperty(key, 0);
            s.table("credit_accounts").add(account);
        }
        return account;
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
