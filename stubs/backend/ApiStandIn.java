/*
 * Stand-in for the app's backend API (the real server can't be had). A small in-memory HTTP
 * server on loopback that answers every endpoint NetWorker calls under
 * /public/v2/appUserApi/<Controller>/<action>, each answer computed from what was posted before
 * (see Api for the rules). Plain Java, no Android classes: it runs inside the test JVM and alone
 * from main. The app reaches it through the OkHttp client from client(), which rewrites the API
 * host to this server; nothing in the app names a local address.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ApiStandIn {
    /** The host and port the app's URLs name; client() sends them here instead. */
    static final String API_HOST = "api.example";
    static final int API_PORT = 8088;
    static final String PREFIX = "/public/v2/appUserApi/";
    static final String PAGE_PREFIX = "/public/page/";
    /** Files "stored" by the upload stand-in and the data file's art, served as plain placeholders. */
    static final String FILE_PREFIX = "/public/file/";
    /** Parameters the app's request signing adds: accepted and ignored. */
    private static final List<String> SIGNING = List.of("time", "nonce", "app_ver", "device_type", "sign");

    private final HttpServer server;
    private final Db db = new Db();
    private final Api api = new Api(db);
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ApiStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts on loopback at an ephemeral port with fresh, empty state and the data file. */
    public static ApiStandIn start() {
        return start(0);
    }

    static ApiStandIn start(int port) {
        try {
            return new ApiStandIn(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in could not listen on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** An OkHttp client that sends requests for api.example:8088 to this server instead. */
    public OkHttpClient client() {
        final int port = port();
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    if (API_HOST.equals(url.host())) {
                        url = url.newBuilder().scheme("http").host("127.0.0.1").port(port).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                })
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /** The last code this stand-in "sent" by SMS to the phone, or null. */
    public String smsCode(String phone) {
        synchronized (db) {
            return db.lastCode(phone);
        }
    }

    /**
     * The stored records of one controller (e.g. "Topic", "Client", "ShopOrder", "Ledger"), live:
     * a test may read them, and billing being unpaid, may mark an order paid by setting its state.
     */
    public List<Map<String, Object>> records(String controller) {
        synchronized (db) {
            return db.table(controller);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : API_PORT;
        ApiStandIn standIn = start(port);
        System.out.println("API stand-in listening on 127.0.0.1:" + standIn.port() + PREFIX);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(PREFIX)) {
                String[] parts = path.substring(PREFIX.length()).split("/");
                Map<String, String> params = new LinkedHashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                byte[] body = readAll(ex.getRequestBody());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/")) {
                    parseMultipart(body, type, params);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
                for (String s : SIGNING) params.remove(s);
                Object answer;
                synchronized (db) {
                    answer = parts.length == 2 ? api.answer(parts[0], parts[1], params)
                            : Api.refusal("接口不存在", 404);
                }
                send(ex, 200, "application/json;charset=utf-8", gson.toJson(answer));
            } else if (path.startsWith(PAGE_PREFIX)) {
                String html;
                synchronized (db) {
                    html = api.page(path.substring(PAGE_PREFIX.length()));
                }
                if (html == null) send(ex, 404, "text/plain;charset=utf-8", "not found");
                else send(ex, 200, "text/html;charset=utf-8", html);
            } else if (path.startsWith(FILE_PREFIX)) {
                sendFile(ex, path.substring(FILE_PREFIX.length()));
            } else {
                send(ex, 404, "text/plain;charset=utf-8", "not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * No bytes reach this stand-in (the upload stand-in only reports success), so a file is a
     * placeholder: an image is one solid square, anything else a short text naming the file.
     */
    private static void sendFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        String type;
        if (name.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(0x9E9E9E));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            bytes = out.toByteArray();
            type = "image/png";
        } else {
            bytes = ("stand-in file " + name).getBytes(StandardCharsets.UTF_8);
            type = "application/octet-stream";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become params; a file part's param holds its file name. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> into) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            String file = attr(head, "filename");
            into.put(name, file != null ? file
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
