// Stand-in for the app's own server (it can't be had): a small HTTP server on this machine that
// answers the endpoints the app calls, in the envelope JsonCallback reads
// ({"code":200,"message":"...","data":...}), from the JSON files in stubs/server/data. Its pictures
// (/img/..., and /upload/... unless a file was uploaded there) are one plain picture, data/files/picture.png;
// its pages (/page/..., /notice/...) are plain HTML with the text of the banner or notice that links them.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Runs a single loopback HTTP server on the port of UrlPaths.BASE_URL, so `start` must be called
 * before the app makes requests; each `start` reloads every table from the data files and clears
 * SMS codes and uploads, and `stop` drops the instance so the next `start` binds a new server. For
 * an API request, `handle` merges the query parameters with those of a JSON object, multipart or
 * form body (the body's values win on a shared key) into a Req, and looks up the function that
 * `Endpoints.register` put under the path without its leading slashes. That function runs under
 * the server's lock, so endpoints share `tables` one at a time. Its result, or a Refusal's code
 * and message, is wrapped in the envelope, and `DATA_BASE` is rewritten to BASE_URL throughout the
 * text. Uploaded files are kept by their "upload/NAME" path, and `servePicture` returns them
 * before falling back to the plain picture.
 */
public class StubServer {
    /** An endpoint's answer when it refuses: a non-200 code and a message. */
    public static class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its endpoint name and its parameters from the query, a form or a JSON body. */
    public static class Req {
        public final String endpoint;
        public final Map<String, String> params = new LinkedHashMap<>();

        Req(String endpoint) {
            this.endpoint = endpoint;
        }

        public String get(String key) {
            return params.get(key);
        }

        public String require(String key) {
            String value = params.get(key);
            if (value == null || value.isEmpty()) throw new Refusal(400, "缺少参数" + key);
            return value;
        }
    }

    /** The address the data files write; answers carry the address setting's in its place. */
    public static final String DATA_BASE = "http://127.0.0.1:18089/";
    private static StubServer instance;
    private final HttpServer server;
    public final Map<String, JsonArray> tables = new HashMap<>();
    public final Map<String, Function<Req, Object>> endpoints = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    /** The files uploaded in this run, by the path of the address handed out for them ("upload/NAME"). */
    public final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    /** Starts the server once, on the port of the app's address setting, and returns it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer(URI.create(com.project.base.config.UrlPaths.BASE_URL).getPort());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        instance.reset();
        return instance;
    }

    /** Stops the server, as if the machine could not be reached, until the next start. */
    public synchronized void stop() {
        server.stop(0);
        instance = null;
    }

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.createContext("/files/", PlayerEndpoints::serveFile);
        server.createContext("/img/", this::servePicture);
        server.createContext("/upload/", this::servePicture);
        server.createContext("/page/", this::servePage);
        server.createContext("/notice/", this::servePage);
        server.start();
        Endpoints.register(this);
    }

    /** Reloads every table from its data file, so each run starts from the same data. */
    public void reset() {
        tables.clear();
        smsCodes.clear();
        uploads.clear();
        File[] files = dataDir().listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) return;
        for (File file : files) {
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                tables.put(file.getName().replace(".json", ""), JsonParser.parseString(text).getAsJsonArray());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static File dataDir() {
        File dir = new File("stubs/server/data");
        return dir.isDirectory() ? dir : new File(System.getProperty("basedir", "."), "stubs/server/data");
    }

    public JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The first row of a table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return row.getAsJsonObject();
        }
        return null;
    }

    /** Issues a six-digit SMS code for a phone and logs it, as an SMS gateway would send it. */
    public String issueSmsCode(String phone) {
        String code = String.valueOf(100000 + Math.abs((phone + System.nanoTime()).hashCode()) % 900000);
        smsCodes.put(phone, code);
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        return code;
    }

    public void checkSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Refusal(400, "验证码错误");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Req req = new Req(endpoint);
        parseForm(exchange.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(exchange.getRequestBody());
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (type.contains("multipart")) {
            parseMultipart(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), req.params);
        } else {
            parseForm(text, req.params);
        }
        JsonObject envelope = new JsonObject();
        Function<Req, Object> endpointFn = endpoints.get(endpoint);
        try {
            if (endpointFn == null) throw new Refusal(404, "接口不存在: " + endpoint);
            Object data;
            synchronized (this) {
                data = endpointFn.apply(req);
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("message", "成功");
            envelope.add("data", new Gson().toJsonTree(data));
        } catch (Refusal refusal) {
            envelope.addProperty("code", refusal.code);
            envelope.addProperty("message", refusal.getMessage());
        }
        String answer = envelope.toString().replace(DATA_BASE, com.project.base.config.UrlPaths.BASE_URL);
        send(exchange, answer.getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    /** A file uploaded under this address, or else the plain picture. */
    private void servePicture(HttpExchange exchange) throws IOException {
        byte[] bytes = uploads.get(exchange.getRequestURI().getPath().substring(1));
        if (bytes == null) bytes = Files.readAllBytes(new File(dataDir(), "files/picture.png").toPath());
        String type = URLConnection.guessContentTypeFromName(exchange.getRequestURI().getPath());
        send(exchange, bytes, type == null ? "application/octet-stream" : type);
    }

    /** A page that the data hands out (a banner's link, a notice's url): a plain HTML page with that item's text. */
    private void servePage(HttpExchange exchange) throws IOException {
        String address = DATA_BASE + exchange.getRequestURI().getPath().substring(1);
        JsonObject item;
        synchronized (this) {
            item = find("home_banners", "link", address);
            if (item == null) item = find("messages", "url", address);
        }
        if (item == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String text = item.get("content").getAsString();
        String html = "<html><head><meta charset=\"utf-8\"><title>" + text + "</title></head><body><p>" + text + "</p></body></html>";
        send(exchange, html.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
    }

    private static void send(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException ignored) {
                // not form text
            }
        }
    }

    /** Reads a multipart body given byte for byte (ISO-8859-1); files are kept in uploads. */
    private void parseMultipart(String text, String boundary, Map<String, String> into) {
        for (String part : text.split(java.util.regex.Pattern.quote("\r\n--" + boundary))) {
            int nameAt = part.indexOf("name=\"");
            int bodyAt = part.indexOf("\r\n\r\n");
            if (nameAt < 0 || bodyAt < 0) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(bodyAt + 4);
            int fileAt = part.indexOf("filename=\"");
            if (fileAt >= 0) {
                // several files under one name are kept in order, comma separated
                String file = "upload/" + utf8(part.substring(fileAt + 10, part.indexOf('"', fileAt + 10)));
                uploads.put(file, value.getBytes(StandardCharsets.ISO_8859_1));
                into.merge(name, file, (a, b) -> a + "," + b);
            } else {
                into.put(name, utf8(value.replaceAll("\r\n$", "")));
            }
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
