// Part of the REST backend stand-in: one request's parameters, read from a JSON body, a form, a multipart body
// (files are kept in the Store) or the query string.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {
    public final String method;
    public final String path;
    /** The "schoolId" header Xutils adds, or "". */
    public final String schoolId;
    /** The JSON body (an array body is under "list"), or the form/multipart text fields and query parameters. */
    public final JsonObject params = new JsonObject();
    /** Multipart field name -> URLs of the uploaded files, as stored by Store.saveFile. */
    public final Map<String, List<String>> files = new HashMap<>();

    Request(HttpExchange ex, Store store) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        String school = ex.getRequestHeaders().getFirst("schoolId");
        schoolId = school == null ? "" : school;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", ""), store);
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : BackendServer.GSON.fromJson(text, JsonObject.class).entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else if (text.startsWith("[")) {
            params.add("list", BackendServer.GSON.fromJson(text, JsonElement.class));
        } else {
            form(text);
        }
    }

    /** The parameter as a string; "" when absent or null. */
    public String str(String key) {
        JsonElement e = params.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The parameter as an int; def when absent or empty. */
    public int num(String key, int def) {
        String s = str(key);
        return s.isEmpty() ? def : (int) Double.parseDouble(s);
    }

    private void form(String query) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private void multipart(byte[] body, String boundary, Store store) {
        // ISO-8859-1 maps bytes to chars one to one, so file bytes survive the split.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(head);
            if (!name.find()) {
                continue;
            }
            Matcher file = FILENAME.matcher(head);
            if (file.find()) {
                List<String> list = files.get(name.group(1));
                if (list == null) {
                    list = new ArrayList<>();
                    files.put(name.group(1), list);
                }
                list.add(store.saveFile(file.group(1), bytes));
            } else {
                params.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
