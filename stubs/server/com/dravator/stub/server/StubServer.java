package com.dravator.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in: a small HTTP server that answers the calls the app makes, with the
 * response shapes its beans read. Requests are routed by path only (the app's BackendHost points
 * every host at this server); parameters come from the query, a form body or a flat JSON body.
 * Content is loaded from the data folder (stubs/server/data); what the app posts is kept in
 * memory (Store). The pages and pictures the data links to are made up (PageApi).
 * <p>
 * Run: {@code java com.dravator.stub.server.StubServer [port] [dataDir]} (port 8080 by default).
 * Tests: {@code StubServer s = new StubServer(); int port = s.start(0); ... s.stop();}
 */
public class StubServer {

    public static final int DEFAULT_PORT = 8080;
    public static final String DEFAULT_DATA_DIR = "stubs/server/data";

    /** One answer of a route: the request's parameters in, a JSON body out. */
    public interface Handler {
        JsonElement handle(Request request);
    }

    /** A route whose answer is not JSON: a page or a picture. */
    public interface RawHandler {
        Raw handle(Request request);
    }

    /** A body and its content type. */
    public static class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The parts of a request the handlers read. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        /** Groups of a pattern route, e.g. the channel alias of json/channel/{alias}/list.json. */
        public final List<String> groups = new ArrayList<>();
        /** The file parts of a multipart body: part name to the file name it was sent as. */
        public final Map<String, String> files = new HashMap<>();
        /** The body as sent (UTF-8), for bodies that are not parameters (an encoded text). */
        public String body = "";
        /** The file names of all file parts in the order sent (several parts may share one part name). */
        public final List<String> fileNames = new ArrayList<>();
        /** The bytes of the file parts, by the file name each was sent as. */
        public final Map<String, byte[]> fileBytes = new HashMap<>();
        /** The request's headers, by lower-case name (the first value of each). */
        public final Map<String, String> headers = new HashMap<>();

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        public String get(String name, String fallback) {
            String value = get(name);
            return value == null ? fallback : value;
        }

        public int getInt(String name, int fallback) {
            try {
                String value = get(name);
                return value == null ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<Pattern, Handler> patternRoutes = new HashMap<>();
    private final Map<Pattern, RawHandler> rawRoutes = new HashMap<>();
    private final Gson gson = new Gson();
    private final Store store;
    private HttpServer server;
    final SocketApi socket = new SocketApi();

    public StubServer() {
        this(new File(System.getProperty("stub.server.data", DEFAULT_DATA_DIR)));
    }

    public StubServer(File dataDir) {
        store = new Store(dataDir);
        AccountApi account = new AccountApi(store);
        new ConfigApi(store).register(this);
        new ContentApi(store).register(this);
        new MemberApi(store).register(this);
        new PageApi(store).register(this);
        new LiveApi(store, account).register(this);
        new RftApi(store).register(this);
        new MediaApi(store).register(this);
        new PracticeApi(store).register(this);
        account.register(this);
        new CommunityApi(store).register(this);
        new PoliticsApi(store).register(this);
        new ServiceApi(store).register(this);
        new StatisticApi(store).register(this);
    }

    public Store store() {
        return store;
    }

    /** Adds a route for a path as the app builds it, with or without its leading slash. */
    public void route(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path : "/" + path, handler);
    }

    /** Adds a route for every path matching regex; its groups go to Request.groups. */
    public void routePattern(String regex, Handler handler) {
        patternRoutes.put(Pattern.compile(regex), handler);
    }

    /** Adds a route answering paths matching regex with a page or picture. */
    public void routeRaw(String regex, RawHandler handler) {
        rawRoutes.put(Pattern.compile(regex), handler);
    }

    /** Starts listening on port (0 = a free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        socket.start(server.getAddress().getAddress());
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            socket.stop();
        }
    }

    /** The answer to one request: the JSON text, or null when no route knows the path. */
    public String answer(Request request) {
        Handler handler = routes.get(request.path);
        if (handler == null) {
            for (Map.Entry<Pattern, Handler> entry : patternRoutes.entrySet()) {
                Matcher m = entry.getKey().matcher(request.path);
                if (m.matches()) {
                    for (int i = 1; i <= m.groupCount(); i++) {
                        request.groups.add(m.group(i));
                    }
                    handler = entry.getValue();
                    break;
                }
            }
        }
        if (handler == null) {
            return null;
        }
        JsonElement body;
        synchronized (store) {
            body = handler.handle(request);
        }
        return body == null ? null : gson.toJson(body);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] bytes = readBody(exchange.getRequestBody());
            String body = new String(bytes, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Request request = new Request(exchange.getRequestMethod(), path, params);
            request.body = body;
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                request.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
            if (type != null && type.contains("json")) {
                parseJson(body, params);
            } else if (type != null && type.contains("form-urlencoded")) {
                parseForm(body, params);
            } else if (type != null && type.contains("multipart/")) {
                parseMultipart(type, bytes, request);
                // the pictures (and other files) a user sends are served back at the addresses answered for them
                store.keepUploads(request.fileBytes);
            }
            for (Map.Entry<Pattern, RawHandler> entry : rawRoutes.entrySet()) {
                Matcher m = entry.getKey().matcher(path);
                if (m.matches() && !"PUT".equals(request.method)) {
                    for (int i = 1; i <= m.groupCount(); i++) {
                        request.groups.add(m.group(i));
                    }
                    Raw raw;
                    synchronized (store) {
                        raw = entry.getValue().handle(request);
                    }
                    if (raw != null) {
                        send(exchange, 200, raw.contentType, raw.bytes);
                        return;
                    }
                }
            }
            String answer = answer(request);
            int code = 200;
            if (answer == null) {
                code = 404;
                System.err.println("stub server: no route for " + request.method + " " + path);
                JsonObject error = Json.status(404, "no such path: " + path);
                answer = gson.toJson(error);
            }
            send(exchange, code, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json; charset=utf-8",
                    gson.toJson(Json.status(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** A multipart body: text parts go to the parameters, file parts to Request.files. */
    private static void parseMultipart(String type, byte[] body, Request request) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so file bytes don't disturb the split
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            Matcher name = PART_NAME.matcher(head);
            if (!name.find()) {
                continue;
            }
            Matcher file = PART_FILE.matcher(head);
            if (file.find()) {
                request.files.put(name.group(1), file.group(1));
                request.fileNames.add(file.group(1));
                String data = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                request.fileBytes.put(file.group(1), data.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                request.params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseForm(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void parseJson(String text, Map<String, String> params) {
        try {
            JsonElement root = JsonParser.parseString(text);
            if (root.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON after all: no parameters from the body
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File data = new File(args.length > 1 ? args[1] : System.getProperty("stub.server.data", DEFAULT_DATA_DIR));
        StubServer server = new StubServer(data);
        int bound = server.start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + bound + " (data " + data.getAbsolutePath() + ")");
    }
}
