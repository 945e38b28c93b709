// Part of the REST backend stand-in: the in-memory data, seeded from /backend/seed.json, and the stored files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /**
     * The seed's top-level object: named lists (users, school, grades, classes, students, subjects, textbooks,
     * chapters, knowledgePoints, questions, resources) plus "files" and "pages". String values may hold "{base}",
     * which replies turn into this server's http://127.0.0.1:port.
     */
    public final JsonObject data;
    /** Uploaded files: path under /mic_cloud_wechat/files/ -> bytes. */
    public final Map<String, byte[]> files = new HashMap<>();
    public String base = "";
    private int nextId = 90001;

    Store(JsonObject data) {
        this.data = data;
    }

    /** Reads /backend/seed.json from the class path, else stubs/server/backend/seed.json from the working folder. */
    public static Store load() throws IOException {
        return new Store(read("seed.json"));
    }

    /** Adds the top-level lists of another seed file (one a part of the app) to the store. */
    public void include(String name) throws IOException {
        for (Map.Entry<String, JsonElement> e : read(name).entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
    }

    private static JsonObject read(String name) throws IOException {
        InputStream in = Store.class.getResourceAsStream("/backend/" + name);
        if (in == null) {
            in = new FileInputStream("stubs/server/backend/" + name);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream is = in) {
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return BackendServer.GSON.fromJson(new String(out.toByteArray(), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** The named list, created empty if the seed has none. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The items of a list whose key equals value (compared as strings); all items when key is null. */
    public List<JsonObject> where(String list, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(list)) {
            JsonElement v = key == null ? null : e.getAsJsonObject().get(key);
            if (key == null || v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The first item of a list whose key equals value, or null. */
    public JsonObject find(String list, String key, String value) {
        List<JsonObject> found = where(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A fresh id for a new item or file. */
    public String nextId() {
        return String.valueOf(nextId++);
    }

    /** Keeps an uploaded file and returns its URL (with "{base}"). */
    public String saveFile(String fileName, byte[] bytes) {
        int dot = fileName.lastIndexOf('.');
        String path = "up/" + nextId() + (dot < 0 ? "" : fileName.substring(dot));
        files.put(path, bytes);
        return "{base}" + BackendServer.PREFIX + "/files/" + path;
    }
}
