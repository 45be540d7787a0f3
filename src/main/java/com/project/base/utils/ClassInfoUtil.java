/*
 * Requests the video play auth of a course section: the id is put into a one-field JSON body and
 * posted through HttpManager to the aliyunVideoPlayAuth path. The caller's callback receives the
 * parsed response.
 */
package com.project.base.utils;

import android.content.Context;

import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.config.UrlPaths;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.core.utils.HttpManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 章节视频信息: the play auth of a course section, by section id.
 */
public class ClassInfoUtil {
    public static void getClassInfo(Context context, int id, JsonCallback<LzyResponse<VideoPlayAuthBean>> callback) {
        Map<String, String> params = new HashMap<>();
        // The id is sent as text, so 42 becomes {"id":"42"}.
        params.put("id", String.valueOf(id));
        HttpManager.getInstance().postRequestUpJson(UrlPaths.aliyunVideoPlayAuth, context, new JSONObject(params).toString(), callback);
    }
}
