// Part of the backend stand-in: the endpoints of the resource centre, question banks and recordings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class ResourceApi {
    private ResourceApi() {
    }

    static void register(BackendServer server) throws java.io.IOException {
        final Store store = server.store;
        store.include("resource.json");
        store.files.put("res/807.mp3", "有理数 朗读音频（示例音频）".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The seeded picture of 804 (数轴示意图.png): a plain placeholder, one solid blue square.
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(80, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = picture.createGraphics();
        g.setColor(new java.awt.Color(0x3F51B5));
        g.fillRect(0, 0, 80, 80);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "png", png);
        store.files.put("res/804.png", png.toByteArray());

        // ---- lists of the resource centre: each {.., resourceCategoryId, resourceName, startTime, endTime, nodeId,
        // recordId|knowledgePointId, subjectId, pageQuery} -> data: {list: [resource rows], pages} ----

        // Personal space, my resources: the ones I uploaded.
        server.route("/api/resourcesPool/getShareResourceList", req ->
                list(store, req, r -> r.get("createUser").getAsString().equals(req.str("createUser"))));
        // Personal space, my favourites.
        server.route("/api/resourcesPool/getCollectionResourceList", req ->
                list(store, req, r -> has(r, "collectedBy", req.str("createUser"))));
        // Class space: shared to the class {classId}.
        server.route("/api/resourcesPool/searchClassSpaceResources", req ->
                list(store, req, r -> has(r, "classIds", req.str("classId"))));
        // School space: shared to the school, to the grade {gradeId} when one is given.
        server.route("/api/resourcesPool/searchSchoolResource", req -> list(store, req, r ->
                r.getAsJsonArray("gradeIds").size() > 0 && (req.str("gradeId").isEmpty() || has(r, "gradeIds", req.str("gradeId")))));
        // Fine courseware (sourceOfResourcesId 189) and fine homework (188).
        server.route("/api/resourcesPool/searchHighTopResource", req -> list(store, req, r ->
                "0".equals(req.str("sourceOfResourcesId")) || r.get("sourceOfResourcesId").getAsString().equals(req.str("sourceOfResourcesId"))));

        // GET {schoolId} -> data: [{id, gradeName}].
        server.route("/api/schoolReport/getGradeInfoBySchoolId", req -> grades(store, req.str("schoolId")));
        // {teacherId} -> data: [{id, gradeName}] of the teacher's school.
        server.route("/api/uploadResources/getTeacherGrade", req -> {
            JsonObject teacher = store.find("users", "studentTeacherId", req.str("teacherId"));
            return grades(store, teacher == null ? "" : teacher.get("schoolId").getAsString());
        });
        // {} -> data: [{id, itemValue, extra1}]; the app matches itemValue "PPT", "WORD", "EXCEL", "PDF", "图片".
        server.route("/api/courseware/selectFileType", req -> BackendServer.ok(store.list("fileTypes")));

        // ---- actions on one resource {resourceId, createUser} ----

        server.route("/api/resourcesPool/insertPersonalSpaceResource", req -> mark(store, req, "collectedBy", true));
        server.route("/api/resourcesPool/deletePersonalSpaceResource", req -> mark(store, req, "collectedBy", false));
        // Likes toggle: a second like of the same user takes it back.
        server.route("/api/resourcesPool/getPointPraiseMicroCourse", req -> {
            JsonObject r = store.find("poolResources", "resourceId", req.str("resourceId"));
            return r == null ? BackendServer.fail("资源不存在") : mark(store, req, "likedBy", !has(r, "likedBy", req.str("createUser")));
        });
        // {resourceId, updateUser}: only the uploader may delete.
        server.route("/api/resourcesPool/deleteResourceInfo", req -> {
            JsonObject r = store.find("poolResources", "resourceId", req.str("resourceId"));
            if (r == null || !r.get("createUser").getAsString().equals(req.str("updateUser"))) {
                return BackendServer.fail("删除失败");
            }
            store.list("poolResources").remove(r);
            return BackendServer.ok(true);
        });
        server.route("/api/resourcesPool/downloadResource", req -> count(store, req, "downloadTimes"));
        // {resourceId, classIdes: [classId]} and {resourceId, gradeIdList: [gradeId]}.
        server.route("/api/spaceResource/insertClassSpaceResource", req -> share(store, req, "classIdes", "classIds"));
        server.route("/api/spaceResource/insertSchoolSpaceResource", req -> share(store, req, "gradeIdList", "gradeIds"));

        // ---- micro-course comments and recommended videos ----

        // {microCourseId, pageQuery} -> data: {pages, list: [{name, headUrl, commentContent, createTime, deleteFlag}]}.
        server.route("/api/resourcesPool/searchMicroCourseComments", req -> {
            return BackendServer.ok(page(store.where("resourceComments", "resourceId", req.str("microCourseId")), req));
        });
        // {microCourseId, createUser, commentContent}.
        server.route("/api/resourcesPool/insertMicroCourseComments", req -> {
            if (req.str("commentContent").trim().isEmpty()) {
                return BackendServer.fail("评论内容不能为空");
            }
            JsonObject user = store.find("users", "uid", req.str("createUser"));
            JsonObject c = new JsonObject();
            c.addProperty("resourceId", req.str("microCourseId"));
            c.addProperty("name", user == null ? "" : user.get("name").getAsString());
            c.add("headUrl", user == null ? null : user.get("headimageurl"));
            c.addProperty("commentContent", req.str("commentContent"));
            c.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            c.addProperty("deleteFlag", 0);
            store.list("resourceComments").add(c);
            return BackendServer.ok(true);
        });
        // {resourceId, userId} -> data: [RecommendVideoBean.DataBean]: the other micro-courses of the same subject.
        server.route("/api/videoPlay/getVideoList", req -> {
            JsonObject self = store.find("poolResources", "resourceId", req.str("resourceId"));
            JsonArray list = new JsonArray();
            for (JsonObject r : store.where("poolResources", "resourceCategoryId", "171")) {
                if (r != self && (self == null || r.get("subjectId").equals(self.get("subjectId")))) {
                    JsonObject v = new JsonObject();
                    v.add("resourceId", r.get("resourceId"));
                    v.add("microCourseName", r.get("resourceName"));
                    v.add("thumbnail", r.get("thumbnail"));
                    v.add("pathId", r.get("pathId"));
                    v.add("downloadTimes", r.get("downloadTimes"));
                    v.add("createUserName", r.get("name"));
                    v.add("subjectId", r.get("subjectId"));
                    v.add("subjectName", r.get("subjectName"));
                    v.addProperty("collectionTimes", r.getAsJsonArray("collectedBy").size());
                    v.add("playTimes", r.get("playTimes"));
                    v.addProperty("isLike", has(r, "likedBy", req.str("userId")) ? 1 : 0);
                    v.addProperty("collectionStatus", has(r, "collectedBy", req.str("userId")) ? 1 : 0);
                    list.add(v);
                }
            }
            return BackendServer.ok(list);
        });

        // ---- the fine question bank's source and classification filters: {} -> data: [{id, itemValue, sequence}] ----

        server.route("/api/questionsManagement/getQuestionSource", req -> BackendServer.ok(store.list("questionSources")));
        if (!server.routes.containsKey("/api/questionsManagement/getQuestionBank")) {
            server.route("/api/questionsManagement/getQuestionBank", req -> BackendServer.ok(store.list("questionBanks")));
        }

        // ---- upload of a local file ----

        // multipart: videoFile, thumbnail, resourceTypeId, videoName, subjectId, knowledgeId, textBookId, createUser,
        // schoolId -> data: "<resourceId>.<extension>".
        server.route("/api/uploadResources/insertResourceInfo", req -> {
            List<String> file = req.files.get("videoFile");
            if (file == null || file.isEmpty()) {
                return BackendServer.fail("请选择文件");
            }
            String url = file.get(0);
            String ext = url.lastIndexOf('.') > url.lastIndexOf('/') ? url.substring(url.lastIndexOf('.') + 1) : "";
            JsonObject user = store.find("users", "uid", req.str("createUser"));
            JsonObject subject = store.find("subjects", "subjectId", req.str("subjectId"));
            JsonObject point = store.find("knowledgePoints", "knowledgeId", req.str("knowledgeId"));
            JsonObject r = new JsonObject();
            String id = store.nextId();
            r.addProperty("resourceId", id);
            r.addProperty("resourceName", req.str("videoName") + (ext.isEmpty() ? "" : "." + ext));
            r.addProperty("resourceType", ext);
            r.addProperty("resourceCategoryId", req.str("resourceTypeId"));
            r.addProperty("pathId", url);
            List<String> thumb = req.files.get("thumbnail");
            r.addProperty("thumbnail", thumb == null || thumb.isEmpty() ? "" : thumb.get(0));
            r.addProperty("subjectId", req.str("subjectId"));
            r.addProperty("subjectName", subject == null ? "" : subject.get("subjectName").getAsString());
            r.addProperty("nodeId", "null".equals(req.str("textBookId")) ? "" : req.str("textBookId"));
            r.addProperty("knowledgePointId", "null".equals(req.str("knowledgeId")) ? "" : req.str("knowledgeId"));
            r.addProperty("knowledgePointName", point == null ? "" : point.get("knowledgeName").getAsString());
            r.addProperty("schoolId", req.str("schoolId"));
            r.addProperty("createUser", req.str("createUser"));
            r.addProperty("name", user == null ? "" : user.get("name").getAsString());
            r.addProperty("sourceOfResourcesId", "");
            r.addProperty("createTime", System.currentTimeMillis());
            r.addProperty("likeCount", 0);
            r.addProperty("playTimes", "0");
            r.addProperty("downloadTimes", 0);
            // Videos wait for /videoFormat (transcoding) before they can be played.
            r.addProperty("transcodingState", "mp4".equals(ext) ? 0 : 1);
            for (String key : new String[]{"classIds", "gradeIds", "likedBy", "collectedBy"}) {
                r.add(key, new JsonArray());
            }
            store.list("poolResources").add(r);
            return BackendServer.ok(id + "." + ext);
        });
        // {businessId} (a document's id): makes its preview; {businessId, fileType}: transcodes a video.
        server.route("/api/uploadResources/getPdfAndPhoto", req -> BackendServer.ok(req.str("businessId")));
        server.route("/api/uploadResources/videoFormat", req -> {
            JsonObject r = store.find("poolResources", "resourceId", req.str("businessId"));
            if (r == null) {
                return BackendServer.fail("资源不存在");
            }
            r.addProperty("transcodingState", 1);
            return BackendServer.ok(req.str("businessId"));
        });
    }

    /** The rows of poolResources that pass the space's test and the request's filters, as the app reads them. */
    private static JsonObject list(Store store, Request req, Predicate<JsonObject> space) throws Exception {
        String category = req.str("resourceCategoryId");
        String node = req.str("nodeId");
        String point = req.str("recordId").isEmpty() ? req.str("knowledgePointId") : req.str("recordId");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long from = req.str("startTime").isEmpty() ? 0 : day.parse(req.str("startTime")).getTime();
        long to = req.str("endTime").isEmpty() ? Long.MAX_VALUE : day.parse(req.str("endTime")).getTime() + 86400000L;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("poolResources", null, null)) {
            long time = time(r);
            if (space.test(r) && (category.isEmpty() || "0".equals(category) || category.equals(r.get("resourceCategoryId").getAsString()))
                    && r.get("resourceName").getAsString().contains(req.str("resourceName"))
                    && (req.str("subjectId").isEmpty() || req.str("subjectId").equals(r.get("subjectId").getAsString()))
                    && (node.isEmpty() || node.equals(r.get("nodeId").getAsString()) || node.equals(parent(store, r)))
                    && (point.isEmpty() || point.equals(r.get("knowledgePointId").getAsString()))
                    && time >= from && time < to) {
                JsonObject row = r.deepCopy();
                for (String key : new String[]{"classIds", "gradeIds", "likedBy", "collectedBy", "daysAgo"}) {
                    row.remove(key);
                }
                row.addProperty("isLike", has(r, "likedBy", req.str("createUser")) ? "1" : "0");
                row.addProperty("collection", has(r, "collectedBy", req.str("createUser")) ? 1 : 0);
                row.addProperty("classId", req.str("classId"));
                row.addProperty("createTime", time);
                row.addProperty("updateTime", day.format(new Date(time)));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return BackendServer.ok(page(rows, req));
    }

    /** When the resource was made; seed resources give their age in days ("daysAgo"), as the lists default to the last three months. */
    private static long time(JsonObject r) {
        return r.has("daysAgo") ? System.currentTimeMillis() - r.get("daysAgo").getAsLong() * 86400000L : r.get("createTime").getAsLong();
    }

    /** The chapter above the resource's chapter, or "". */
    private static String parent(Store store, JsonObject r) {
        JsonObject chapter = store.find("chapters", "id", r.get("nodeId").getAsString());
        return chapter == null ? "" : chapter.get("pId").getAsString();
    }

    /** {list: the page pageQuery {pageNum, pageSize} asks for, pages}. */
    private static JsonObject page(List<JsonObject> rows, Request req) {
        JsonObject q = req.params.has("pageQuery") ? req.params.getAsJsonObject("pageQuery") : new JsonObject();
        int size = q.has("pageSize") ? q.get("pageSize").getAsInt() : 10;
        int num = Math.max(1, q.has("pageNum") ? q.get("pageNum").getAsInt() : 1);
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pages", (rows.size() + size - 1) / size);
        return data;
    }

    private static boolean has(JsonObject r, String key, String value) {
        for (JsonElement e : r.getAsJsonArray(key)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the user {createUser} to (or takes them from) the resource's list; likes keep likeCount. */
    private static JsonObject mark(Store store, Request req, String key, boolean on) {
        JsonObject r = store.find("poolResources", "resourceId", req.str("resourceId"));
        if (r == null) {
            return BackendServer.fail("资源不存在");
        }
        JsonArray users = r.getAsJsonArray(key);
        boolean had = has(r, key, req.str("createUser"));
        if (on && !had) {
            users.add(req.str("createUser"));
        } else if (!on && had) {
            for (int i = users.size() - 1; i >= 0; i--) {
                if (users.get(i).getAsString().equals(req.str("createUser"))) {
                    users.remove(i);
                }
            }
        }
        if ("likedBy".equals(key) && on != had) {
            r.addProperty("likeCount", r.get("likeCount").getAsInt() + (on ? 1 : -1));
        }
        return BackendServer.ok(true);
    }

    private static JsonObject count(Store store, Request req, String key) {
        JsonObject r = store.find("poolResources", "resourceId", req.str("resourceId"));
        if (r == null) {
            return BackendServer.fail("资源不存在");
        }
        r.addProperty(key, String.valueOf(r.get(key).getAsInt() + 1));
        return BackendServer.ok(true);
    }

    private static JsonObject share(Store store, Request req, String param, String key) {
        JsonObject r = store.find("poolResources", "resourceId", req.str("resourceId"));
        if (r == null || !req.params.has(param) || req.params.getAsJsonArray(param).size() == 0) {
            return BackendServer.fail("分享失败");
        }
        for (JsonElement id : req.params.getAsJsonArray(param)) {
            if (!has(r, key, id.getAsString())) {
                r.getAsJsonArray(key).add(id.getAsString());
            }
        }
        return BackendServer.ok(true);
    }

    private static JsonObject grades(Store store, String schoolId) {
        JsonArray list = new JsonArray();
        for (JsonObject g : store.where("grades", "schoolId", schoolId)) {
            JsonObject row = new JsonObject();
            row.add("id", g.get("gradeId"));
            row.add("gradeName", g.get("gradeName"));
            list.add(row);
        }
        return BackendServer.ok(list);
    }
}
