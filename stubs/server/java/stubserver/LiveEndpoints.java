package stubserver;

import com.google.gson.JsonObject;

/**
 * Live rooms: the app's room info of a live session, and polyv/liveStatus, which stands in for the
 * Polyv live service's channel status (the Polyv SDK stand-in asks it). Both read the live rows
 * through liveRow alone.
 */
public class LiveEndpoints {
    /** The live rows (one per live session: id, courseId, name, channelid, status 1 on air). */
    static final String LIVES = "course_lives";

    static JsonObject liveRow(StubServer s, String field, String value) {
        return s.find(LIVES, field, value);
    }

    static void register(StubServer s) {
        // 频道直播状态 as the Polyv service gives it, "state,play type": "live" while the channel's
        // session is on air, else "end"; every live here is one lecturer's stream ("alone")
        s.endpoints.put("polyv/liveStatus", req -> {
            JsonObject live = liveRow(s, "channelid", req.require("channelId"));
            boolean onAir = live != null && live.get("status").getAsInt() == 1;
            return (onAir ? "live" : "end") + ",alone";
        });
        // 直播间信息: the session's room with its course (a live course's id, as the home tab's hot
        // lives send it, stands for its first session); no data for a room the server doesn't know
        s.endpoints.put("getLiveBroadcastRoomInfo", req -> {
            JsonObject live = liveRow(s, "id", req.require("liveBroadcastId"));
            if (live == null) live = liveRow(s, "courseId", req.get("liveBroadcastId"));
            if (live == null) return null;
            JsonObject course = CoursesEndpoints.course(s, live.get("courseId").getAsString());
            JsonObject room = new JsonObject();
            room.add("liveBroadcastId", live.get("id"));
            room.add("name", live.get("name"));
            room.add("channelid", live.get("channelid"));
            room.add("liveBroadcastStatus", live.get("status"));
            room.add("courseid", course.get("id"));
            room.add("courseName", course.get("courseName"));
            return room;
        });
    }
}
