/*
 * Reads a response body into the requested type: raw text for String, otherwise Gson parsing from
 * the body's character stream, then closes the response.
 */
package com.project.base.core.callback;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** 把返回体按给定类型解析 */
public class JsonConvert<T> {
    public Type type;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // A missing body gives null and leaves the response open.
        if (body == null) return null;
        // An identity test, so only the plain String class matches.
        if (type == String.class) {
            T text = (T) body.string();
            response.close();
            return text;
        }
        T data = new Gson().fromJson(new JsonReader(body.charStream()), type);
        response.close();
        return data;
    }
}
