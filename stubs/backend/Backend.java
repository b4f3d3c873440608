// Stand-in for the app's backend service (not available here): a small HTTP server on this machine
// that keeps its state in memory and answers in the envelope the app's converter expects,
// {"statusCode":"200","description":..,"data":..}. Run alone with its main, or started by the tests.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Backend {

    /** The path every endpoint lies under, as in the app's base address. */
    public static final String PREFIX = "/api/v3/";
    public static final Gson GSON = new GsonBuilder().create();

    private static Backend running;

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    /** Uploaded and seeded files, served by ext/resources/download. */
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    public interface Handler {
        /** Returns the envelope's data (a bean, map, list, string or number; null for none). */
        Object handle(Request request) throws ApiError;
    }

    /** A web page (an article's or an event's), answered as it is, not in the envelope. */
    public static class Html {
        final String page;

        public Html(String title, String text) {
            page = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3><p>" + text + "</p></body></html>";
        }
    }

    /** A business error: answered with HTTP 200 and this status code. */
    public static class ApiError extends Exception {
        final String code;
        final Object data;

        public ApiError(String code, String description) {
            this(code, description, null);
        }

        public ApiError(String code, String description, Object data) {
            super(description);
            this.code = code;
            this.data = data;
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        get("ext/resources/download", new Handler() {
            @Override
            public Object handle(Request request) {
                return null;
            }
        });
        AccountApi.register(this);
        AdviserApi.register(this);
        NewsApi.register(this);
        ShopApi.register(this);
        WalletApi.register(this);
        CommunityApi.register(this);
        ServiceApi.register(this);
        MessageApi.register(this);
        server.start();
    }

    /** Starts the server on the port once; later calls return the running one. */
    public static synchronized Backend start(int port) throws IOException {
        if (running == null) {
            reset();
            running = new Backend(port);
        }
        return running;
    }

    /** Starts the server on the port of the setting "backend.url". */
    public static Backend start() throws IOException {
        return start(URI.create(System.getProperty("backend.url", "http://127.0.0.1:18888/api/v3/")).getPort());
    }

    /** Empties every store and puts the seed data back. */
    public static synchronized void reset() {
        FILES.clear();
        AccountApi.reset();
        AdviserApi.reset();
        NewsApi.reset();
        ShopApi.reset();
        WalletApi.reset();
        CommunityApi.reset();
        ServiceApi.reset();
        MessageApi.reset();
    }

    public void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    public void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    public static void putFile(String name, byte[] bytes) {
        FILES.put(name, bytes);
    }

    public static byte[] getFile(String name) {
        return FILES.get(name);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (!path.startsWith(PREFIX)) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            String relative = path.substring(PREFIX.length());
            System.out.println("[backend] " + exchange.getRequestMethod() + " " + relative);
            Request request = new Request(exchange);
            if (relative.equals("ext/resources/download")) {
                byte[] bytes = FILES.get(request.query("fileName"));
                if (bytes == null) {
                    bytes = Images.placeholder(request.query("fileName"));
                }
                send(exchange, 200, "image/png", bytes);
                return;
            }
            String[] segments = relative.split("/");
            for (Route route : routes) {
                Map<String, String> params = route.match(exchange.getRequestMethod(), segments);
                if (params != null) {
                    request.pathParams.putAll(params);
                    Object data;
                    try {
                        data = route.handler.handle(request);
                    } catch (ApiError e) {
                        System.out.println("[backend]   -> " + e.code + " " + e.getMessage());
                        answer(exchange, e.code, e.getMessage(), e.data);
                        return;
                    }
                    if (data instanceof Html) {
                        send(exchange, 200, "text/html; charset=UTF-8", ((Html) data).page.getBytes(StandardCharsets.UTF_8));
                    } else {
                        answer(exchange, "200", "成功", data);
                    }
                    return;
                }
            }
            System.out.println("[backend] no endpoint " + exchange.getRequestMethod() + " " + relative);
            send(exchange, 404, "text/plain", ("no endpoint " + relative).getBytes(StandardCharsets.UTF_8));
        } catch (Unauthorized e) {
            send(exchange, 401, "text/plain", new byte[0]);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(exchange, "500", "服务器错误", null);
        }
    }

    private static void answer(HttpExchange exchange, String code, String description, Object data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", code);
        body.addProperty("description", description);
        JsonElement json = data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data);
        if (!json.isJsonNull()) {
            body.add("data", json);
        }
        send(exchange, 200, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
        exchange.close();
    }

    /** Thrown when a call that needs a member comes without a valid token. */
    public static class Unauthorized extends RuntimeException {
    }

    /** One request: path parameters, query, headers, form fields, JSON body and multipart files. */
    public static class Request {
        public final Map<String, String> pathParams = new HashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public JsonObject json;
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            parsePairs(exchange.getRequestURI().getRawQuery(), query);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || body.length == 0) {
                return;
            }
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parsePairs(new String(body, StandardCharsets.UTF_8), form);
            } else if (type.startsWith("application/json")) {
                JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (element.isJsonObject()) {
                    json = element.getAsJsonObject();
                }
            } else if (type.startsWith("multipart/")) {
                Multipart.parse(type, body, form, files, fileNames);
            }
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        public String form(String name) {
            return form.get(name);
        }

        /** The address the app called, up to and with the prefix, for links back to this server. */
        public String baseUrl() {
            return "http://" + header("Host") + PREFIX;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A field of the JSON body as a string (numbers and booleans as their text). */
        public String body(String name) {
            if (json == null || !json.has(name) || json.get(name).isJsonNull()) {
                return null;
            }
            JsonElement element = json.get(name);
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }

        public <T> T body(Class<T> type) {
            return GSON.fromJson(json, type);
        }

        /** The header as a number, or the default when absent. */
        public int intHeader(String name, int def) {
            String value = header(name);
            return value == null || value.isEmpty() ? def : Integer.parseInt(value.trim());
        }

        /** The bearer token of the request, or null. */
        public String token() {
            String auth = header("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        }

        private static void parsePairs(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(decode(key), decode(value));
            }
        }
    }

    static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A pay call's answer for Alipay: the order as the app's AlipayServiceModel reads it. */
    public static Map<String, String> alipayOrder(Request request, String id, String orderNo, String subject,
                                                  String notifyPath) {
        Map<String, String> order = new LinkedHashMap<>();
        order.put("id", id);
        order.put("orderNo", orderNo);
        order.put("subject", subject);
        order.put("notifyUrl", request.baseUrl() + notifyPath);
        return order;
    }

    /** A pay call's answer for WeChat: the prepaid order as the app's WeChatOrder reads it. */
    public static Map<String, String> weChatOrder(String orderId, String orderNo) {
        Map<String, String> order = new LinkedHashMap<>();
        order.put("orderId", orderId);
        order.put("out_trade_no", orderNo);
        order.put("appid", "WX_APP_ID_PLACEHOLDER");
        order.put("partnerid", "1900000109");
        order.put("prepayid", "wx" + orderNo);
        order.put("package", "Sign=WXPay");
        order.put("noncestr", Long.toHexString(System.nanoTime()));
        order.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        order.put("sign", Integer.toHexString((orderNo + order.get("noncestr")).hashCode()));
        return order;
    }

    /** Pages a list with 1-based page numbers. */
    public static <T> List<T> page(List<T> all, int curPage, int perPage) {
        int from = Math.max(0, (curPage - 1) * perPage);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage)));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : URI.create(System.getProperty("backend.url", "http://127.0.0.1:18888/api/v3/")).getPort();
        start(port);
        System.out.println("backend listening on http://127.0.0.1:" + port + PREFIX);
    }
}
