// Stand-in for OkGo 3.x (not served): called members only; a request that carries a body: the JSON
// given to upJson, else multipart when files are added or isMultipart(true), else a form.
package com.lzy.okgo.request.base;

import com.lzy.okgo.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    private boolean isMultipart;
    private String json;

    public BodyRequest(String url) {
        super(url);
    }

    protected abstract String method();

    @SuppressWarnings("unchecked")
    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return (R) this;
    }

    @Override
    protected okhttp3.Request generateRequest(Callback<?> callback) {
        RequestBody body = generateRequestBody();
        if (callback != null) body = new ProgressBody(body, callback);
        return newBuilder().url(url).method(method(), body).build();
    }

    private RequestBody generateRequestBody() {
        if (json != null) return RequestBody.create(JSON, json);
        // With isMultipart(true) and no parameters, this yields an empty form body. OkGo builds
        // the multipart body anyway, and OkHttp then throws for a body with no parts.
        if (isMultipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) builder.addFormDataPart(e.getKey(), value);
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File file : e.getValue()) {
                    builder.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(guessType(file), file));
                }
            }
            // MultipartBody needs at least one part.
            if (params.urlParamsMap.isEmpty() && params.fileParamsMap.isEmpty()) return new FormBody.Builder().build();
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) builder.add(e.getKey(), value);
        }
        return builder.build();
    }

    private static MediaType guessType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType == null ? STREAM : mediaType;
    }

    /** Counts the bytes written and posts uploadProgress, at most every 100 ms and at the end. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback<?> callback;

        ProgressBody(RequestBody delegate, Callback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            if (total <= 0) {
                delegate.writeTo(sink);
                return;
            }
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                long lastPost;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = System.currentTimeMillis();
                    // OkGo's own upload body refreshes progress every 300 ms by default rather
                    // than every 100 ms.
                    if (written >= total || now - lastPost >= 100) {
                        lastPost = now;
                        postProgress(callback, written, total);
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
