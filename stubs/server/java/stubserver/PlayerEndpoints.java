package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Refusal;
import stubserver.StubServer.Req;

/**
 * Playback, group video and downloads: courseware details (files and videos, from the courseware
 * table), the players' marquee, live replays with their praise, the courses a user downloaded, and the courseware files
 * themselves (served as bytes under /files/).
 */
public class PlayerEndpoints {
    static void register(StubServer s) {
        // 课件详情 (文件 / 视频): the courseware with this user's praise; a file's address is on this server
        s.endpoints.put("coursewareGroupVideoDetails", req -> {
            JsonObject result = CoursesEndpoints.courseware(s, req.require("id")).deepCopy();
            String key = req.get("loginUserId") + ":" + req.get("id");
            result.addProperty("isPraise", s.find("courseware_video_praises", "key", key) != null ? 1 : 0);
            if (result.has("coursewareFileUrl") && !result.get("coursewareFileUrl").getAsString().startsWith("http")) {
                result.addProperty("coursewareFileUrl", com.project.base.config.UrlPaths.BASE_URL + result.get("coursewareFileUrl").getAsString());
            }
            return result;
        });
        // 直播回放: the replay of a live broadcast
        s.endpoints.put("getCoursewareLiveBroadcast", req -> {
            JsonObject live = s.find("courseware_lives", "id", req.require("liveBroadcastId"));
            if (live == null) throw new Refusal(400, "回放不存在");
            JsonObject result = live.deepCopy();
            String key = req.get("userid") + ":" + req.get("liveBroadcastId");
            result.addProperty("isPraise", s.find("courseware_live_praises", "key", key) != null ? 1 : 0);
            return result;
        });
        // 跑马灯 over the players: on, with the user's company and department as its text
        s.endpoints.put("getHorseRaceLampStatus", req -> {
            JsonObject state = new JsonObject();
            state.addProperty("isOpen", 1);
            return state;
        });
        s.endpoints.put("getUserCDInfo", req -> {
            JsonObject user = Endpoints.user(s, req.require("userid"));
            JsonObject info = new JsonObject();
            info.add("companyName", user.get("companyName"));
            info.add("departmentName", user.get("organizationName"));
            return info;
        });
        // 回放点赞 / 取消点赞
        s.endpoints.put("praiseCoursewareLiveBroadcast", req -> praiseLive(s, req, true));
        s.endpoints.put("cancelPraiseCoursewareLiveBroadcast", req -> praiseLive(s, req, false));
        // 下载记录: the courses this user downloaded from, newest first, paged
        s.endpoints.put("kcUserCourseDownloadHistoryList", req -> {
            String userId = Endpoints.user(s, req.require("userId")).get("id").getAsString();
            List<JsonObject> downloads = new ArrayList<>();
            for (JsonObject row : CoursesEndpoints.rows(s, "course_downloads")) {
                if (row.get("userId").getAsString().equals(userId)) downloads.add(row);
            }
            downloads.sort(Comparator.comparingLong((JsonObject r) -> r.get("updateTime").getAsLong()).reversed());
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject row : downloads) {
                JsonObject course = s.find("courses", "id", row.get("courseId").getAsString());
                if (course == null) continue;
                JsonObject item = course.deepCopy();
                if (!item.has("state")) item.addProperty("state", 1);
                if (!item.has("visibleState")) item.addProperty("visibleState", 1);
                courses.add(item);
            }
            // an empty page comes back as no data, which the app reads as "no (more) records"
            JsonArray page = CoursesEndpoints.page(courses, req);
            return page.size() == 0 ? null : page;
        });
        // 学习时长: one row per study session (offline play sends its seconds)
        s.endpoints.put("addUserStudyRecord", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", Endpoints.user(s, req.require("userid")).get("id").getAsString());
            for (String key : new String[]{"type", "dataId", "name", "studytime"}) row.addProperty(key, req.get(key));
            s.table("study_records").add(row);
            return null;
        });
    }

    /** 标记视频已下载: the course joins this user's download records. */
    static Object recordDownload(StubServer s, Req req) {
        String userId = Endpoints.user(s, req.require("userId")).get("id").getAsString();
        CoursesEndpoints.course(s, req.require("courseId"));
        String key = userId + ":" + req.get("courseId");
        JsonObject row = s.find("course_downloads", "key", key);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("key", key);
            row.addProperty("userId", userId);
            row.addProperty("courseId", req.get("courseId"));
            s.table("course_downloads").add(row);
        }
        row.addProperty("updateTime", System.currentTimeMillis());
        return 1;
    }

    private static Object praiseLive(StubServer s, Req req, boolean praise) {
        JsonObject live = s.find("courseware_lives", "id", req.require("liveBroadcastId"));
        if (live == null) throw new Refusal(400, "回放不存在");
        String key = Endpoints.user(s, req.require("userid")).get("id").getAsString() + ":" + req.get("liveBroadcastId");
        JsonObject had = s.find("courseware_live_praises", "key", key);
        if (praise && had == null) {
            JsonObject row = new JsonObject();
            row.addProperty("key", key);
            s.table("courseware_live_praises").add(row);
            live.addProperty("praiseCnt", live.get("praiseCnt").getAsInt() + 1);
        } else if (!praise && had != null) {
            s.table("courseware_live_praises").remove(had);
            live.addProperty("praiseCnt", Math.max(0, live.get("praiseCnt").getAsInt() - 1));
        }
        return null;
    }

    /** A courseware file's bytes, from data/files (404 when there is none). */
    static void serveFile(HttpExchange exchange) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        File file = new File(StubServer.dataDir(), "files" + File.separator + name);
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
