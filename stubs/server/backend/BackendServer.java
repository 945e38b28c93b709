// Stand-in for the school platform's REST backend (not served by any registry here): answers the app's
// /mic_cloud_wechat/api/... paths from an in-memory Store, and serves the about pages and stored files.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class BackendServer {
    /** One endpoint: reads the request, returns the reply (a JsonElement or any object Gson can write). */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    public static final String PREFIX = "/mic_cloud_wechat";
    static final Gson GSON = new Gson();

    public final Store store;
    /** Path after PREFIX, e.g. "/api/user/appLogin" -> handler. Each part's Api class adds its own. */
    public final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() throws IOException {
        store = Store.load();
        UserApi.register(this);
        HomeApi.register(this);
        HomeworkApi.register(this);
        WrongBookApi.register(this);
        ClassroomApi.register(this);
        InteractApi.register(this);
        ResourceApi.register(this);
        TaskApi.register(this);
        AssistantApi.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Listens on 127.0.0.1 (port 0 = a free one) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        int bound = server.getAddress().getPort();
        store.base = "http://127.0.0.1:" + bound;
        return bound;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend on http://127.0.0.1:" + port + PREFIX);
    }

    /** {"meta":{"success":true,"message":"操作成功"},"data":data} */
    public static JsonObject ok(Object data) {
        JsonObject reply = meta(true, "操作成功");
        reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return reply;
    }

    /** {"meta":{"success":false,"message":message}} */
    public static JsonObject fail(String message) {
        return meta(false, message);
    }

    private static JsonObject meta(boolean success, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("success", success);
        meta.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("meta", meta);
        return reply;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String sub = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
        Handler handler = routes.get(sub);
        int code = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        try {
            if (handler != null) {
                Object reply;
                synchronized (store) {
                    reply = handler.handle(new Request(ex, store));
                }
                String json = reply instanceof JsonElement ? reply.toString() : GSON.toJson(reply);
                out = json.replace("{base}", store.base).getBytes(StandardCharsets.UTF_8);
            } else if (sub.equals("/index.html")) {
                // The platform's web reports (WEB_URL_BASE + index.html#/...?query): the query stays after the '#', so the
                // page hands it on to the report page below.
                type = "text/html;charset=utf-8";
                out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><script>location.replace('" + PREFIX
                        + "/views/classReport.html?' + location.hash.split('?')[1]);</script></head><body></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
            } else if (sub.equals("/views/classReport.html") && (out = report(ex)) != null) {
                type = "text/html;charset=utf-8";
            } else if (sub.startsWith("/views/") && sub.endsWith(".html") && (out = page(sub)) != null) {
                type = "text/html;charset=utf-8";
            } else if (sub.startsWith("/files/") && (out = file(sub.substring(7))) != null) {
                type = URLConnection.guessContentTypeFromName(sub);
                if (type == null) {
                    type = "application/octet-stream";
                }
            } else {
                System.err.println("backend: no route for " + ex.getRequestMethod() + " " + path);
                code = 404;
                out = fail("no route " + path).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The web report of the query's homework or exam in its class (WrongBookApi.reportPage), or null. */
    private byte[] report(HttpExchange ex) throws IOException {
        synchronized (store) {
            String html = WrongBookApi.reportPage(store, new Request(ex, store));
            return html == null ? null : html.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** A small HTML page from the seed's "pages" (name without .html -> {title, body}). */
    private byte[] page(String sub) {
        String name = sub.substring(sub.lastIndexOf('/') + 1, sub.length() - 5);
        JsonElement p = store.data.getAsJsonObject("pages").get(name);
        if (p == null) {
            return null;
        }
        String title = p.getAsJsonObject().get("title").getAsString();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + p.getAsJsonObject().get("body").getAsString() + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** An uploaded file, a seeded text file, or a plain generated picture for any other .png/.jpg name. */
    private byte[] file(String name) throws IOException {
        synchronized (store) {
            if (store.files.containsKey(name)) {
                return store.files.get(name);
            }
            JsonElement text = store.data.getAsJsonObject("files").get(name);
            if (text != null) {
                return text.getAsString().getBytes(StandardCharsets.UTF_8);
            }
        }
        String format = name.endsWith(".png") ? "png" : name.endsWith(".jpg") ? "jpg" : null;
        if (format == null) {
            return null;
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, format, bytes);
        return bytes.toByteArray();
    }
}
