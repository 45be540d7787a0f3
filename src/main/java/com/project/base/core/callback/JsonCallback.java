/*
 * Base OkGo callback that uses Gson to turn an HTTP body into the subclass's generic argument
 * type. convertResponse finds that type by reflection and sends plain types to JsonConvert. It
 * parses LzyResponse wrappers itself and throws MyException carrying a small JSON message when the
 * code is not 200. onError then shows a toast, either for a network failure or with the Msg field
 * of that message.
 */
package com.project.base.core.callback;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.project.base.core.model.LzyResponse;
import com.project.base.core.model.MyException;
import com.project.base.core.model.SimpleResponse;
import com.project.base.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 返回json的回调
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    public Type type;
    public Class<T> clazz;


    public JsonCallback() {

    }

    public JsonCallback(Context context) {

    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        //以下代码是通过泛型解析实际参数,泛型必须传
        Type genType = getClass().getGenericSuperclass();
        // Reads T from the subclass declaration, so callers must subclass with a concrete
        // argument, as in new JsonCallback<LzyResponse<User>>() {}. A subclass without a type
        // argument makes this cast fail with ClassCastException.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];

        //泛型参数不是参数化类型时,交给JsonConvert解析
        if (!(type instanceof ParameterizedType)) return new JsonConvert<T>(type).convertResponse(response);

        //参数化类型,取出外部类型和内部类型
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type rawType = parameterizedType.getRawType();      //得到外部泛型类型
        Type typeArgument = parameterizedType.getActualTypeArguments()[0];  //得到内部泛型类型

        ResponseBody body = response.body();
        // A missing body yields null rather than an error.
        if (body == null) return null;

        T data = null;
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawType != LzyResponse.class) {
            //对于class类型正常解析,具体需要什么类型,自己去内部判断
            data = gson.fromJson(jsonReader, type);
            response.close();
            return data;
        } else {
            //对于LzyResponse,内部还需要判断一次
            if (typeArgument == Void.class) {
                // LzyResponse<Void> has no data to read, so the body is parsed as SimpleResponse
                // and converted.
                SimpleResponse simpleResponse = gson.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toLzyResponse();
            } else {
                LzyResponse lzyResponse = gson.fromJson(jsonReader, type);
                response.close();

                String code = String.valueOf(lzyResponse.code);
                // The code is compared as text. A code of 200 passes, and anything else, such as
                // 401, becomes a MyException whose message is {"Code":401,"Msg":...} for onError
                // to parse.
                if (!code.equals("200")) {
                    throw new MyException("{\"Code\":" + lzyResponse.code + ",\"Msg\":\"" + lzyResponse.message + "\"}");
                }
                return (T) lzyResponse;
            }
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        Throwable throwable = response.getException();
        // ConnectException is itself a SocketException, so it must be tested here before the
        // SocketException branch, or it would get the timeout text.
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            ToastUtils.showText("网络中断,请稍后重试。");
        } else if (throwable instanceof SocketException) {
            ToastUtils.showText("网络链接超时，服务器异常");
        } else {
            String msg = throwable.getMessage();
            // If the message is not JSON with both Code and Msg, parsing throws, the stack trace
            // is printed and no toast appears.
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String lzy = jsonObject.getString("Code");
                String lzy1 = jsonObject.getString("Msg");
                ToastUtils.showText(lzy1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
