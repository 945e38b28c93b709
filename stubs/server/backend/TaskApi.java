// Part of the backend stand-in: the endpoints of class, preview and review tasks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class TaskApi {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** Days back for each period of /api/task/getTaskList (1 a week ... 5 a year; 6 is older than a year). */
    private static final int[] PERIOD_DAYS = {0, 7, 30, 90, 182, 365};

    private TaskApi() {
    }

    static void register(BackendServer server) throws java.io.IOException {
        final Store store = server.store;
        store.include("task.json");
        // Seed tasks give their times in days from now ("startDays", "endDays").
        long now = System.currentTimeMillis();
        for (JsonObject t : store.where("tasks", null, null)) {
            if (t.has("startDays")) {
                t.addProperty("taskStartTime", time(now + t.get("startDays").getAsLong() * 86400000L));
                t.addProperty("taskEndTime", time(now + t.get("endDays").getAsLong() * 86400000L));
            }
        }
        for (JsonObject t : store.where("learningTasks", null, null)) {
            if (t.has("createDays")) {
                t.addProperty("createTime", now / 1000 + t.get("createDays").getAsLong() * 86400L);
            }
        }

        // Resource kinds (the choose-resource tabs); shared with the parts that list resources.
        share(server, "/api/resourcesPool/getResourceType", req -> BackendServer.ok(store.list("taskResourceTypes")));

        // ---- class tasks (CreateTaskActivity, TaskCenterActivity, SavedTaskActivityNew, TaskDetailActivity) ----

        // form {dataType: taskType, addAllFlag} -> data: [{id, itemValue}], with {0, 全部} first when addAllFlag is 1.
        server.route("/api/task/getMasterData", req -> {
            JsonArray types = new JsonArray();
            if ("1".equals(req.str("addAllFlag"))) {
                JsonObject all = new JsonObject();
                all.addProperty("id", 0);
                all.addProperty("itemValue", "全部");
                types.add(all);
            }
            types.addAll(store.list("taskTypes"));
            return BackendServer.ok(types);
        });

        // GET -> data: the server time in milliseconds, as text.
        server.route("/api/task/getSystemTime", req -> BackendServer.ok(String.valueOf(System.currentTimeMillis())));

        // multipart: the task's fields, studentInfoListStr / resourceListStr as JSON text, photos as "taskFile".
        server.route("/api/task/saveTask", req -> {
            JsonArray students = array(req.str("studentInfoListStr"));
            if (students.size() == 0) {
                return BackendServer.fail("请选择学生");
            }
            if (req.str("taskContent").length() > 140) {
                return BackendServer.fail("任务内容不能超过140字");
            }
            if (req.files.containsKey("taskFile") && req.files.get("taskFile").size() > 3) {
                return BackendServer.fail("最多上传三张图片");
            }
            if (parse(req.str("taskEndTime")) <= parse(req.str("taskStartTime"))) {
                return BackendServer.fail("截止时间不能早于发布时间");
            }
            JsonObject task = new JsonObject();
            String id = store.nextId();
            task.addProperty("taskId", id);
            for (String key : new String[]{"taskTitle", "taskContent", "taskStartTime", "taskEndTime", "createUser",
                    "schoolId", "subjectId", "subjectName", "textbookNodeId", "classId", "teacherId", "assistantId"}) {
                task.addProperty(key, req.str(key));
            }
            task.addProperty("taskType", req.num("taskType", 0));
            task.add("students", students);
            task.add("resources", array(req.str("resourceListStr")));
            JsonArray files = new JsonArray();
            for (String url : req.files.containsKey("taskFile") ? req.files.get("taskFile") : new ArrayList<String>()) {
                files.add(url);
            }
            task.add("files", files);
            JsonObject assistant = store.find("users", "uid", req.str("assistantId"));
            task.addProperty("assistantName", assistant == null ? "" : assistant.get("name").getAsString());
            store.list("tasks").add(task);
            return BackendServer.ok(id);
        });

        // {resourceSources 1 personal / 2 school / 3 mic, resourceType, resourceName, createUser, subjectId,
        //  textbookNodeId, pageQuery} -> data: {list: [ChooseMicroResouceBean.ListBean]}.
        server.route("/api/task/getResourceForTask", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : store.where("taskResources", "subjectId", req.str("subjectId"))) {
                int source = req.num("resourceSources", 1);
                if (source != 0 && !r.getAsJsonArray("sources").contains(new JsonParser().parse(String.valueOf(source)))
                        || source == 1 && !r.get("createUser").getAsString().equals(req.str("createUser"))
                        || !req.str("resourceType").isEmpty() && !"0".equals(req.str("resourceType"))
                        && !req.str("resourceType").equals(r.get("resourceType").getAsString())
                        || !r.get("resourceName").getAsString().contains(req.str("resourceName"))
                        || !req.str("textbookNodeId").isEmpty() && !req.str("textbookNodeId").equals(r.get("chapterId").getAsString())) {
                    continue;
                }
                found.add(r);
            }
            return BackendServer.ok(page(found, req));
        });

        // {period, taskType (0 all), subjectId, classId, createUser, pageQuery} -> data: {list: [TaskListBean.DataList]}.
        server.route("/api/task/getTaskList", req -> {
            int period = req.num("period", 1);
            int type = req.num("taskType", 0);
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> tasks = store.where("tasks", null, null);
            for (int i = tasks.size() - 1; i >= 0; i--) {
                JsonObject t = tasks.get(i);
                long age = System.currentTimeMillis() - parse(t.get("taskStartTime").getAsString());
                boolean inPeriod = period >= 6 ? age > 365 * 86400000L : age <= PERIOD_DAYS[Math.max(1, period)] * 86400000L;
                if (!t.get("createUser").getAsString().equals(req.str("createUser")) || !inPeriod
                        || type != 0 && t.get("taskType").getAsInt() != type
                        || !req.str("subjectId").isEmpty() && !req.str("subjectId").equals(t.get("subjectId").getAsString())
                        || students(t, req.str("classId")).isEmpty()) {
                    continue;
                }
                List<String> all = students(t, req.str("classId"));
                int committed = 0;
                for (String no : all) {
                    if (commit(store, t, no)) {
                        committed++;
                    }
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"taskId", "taskTitle", "taskType", "taskStartTime", "taskEndTime", "assistantName"}) {
                    row.add(key, t.get(key));
                }
                row.addProperty("taskEndState", parse(t.get("taskEndTime").getAsString()) > System.currentTimeMillis() ? 0 : 1);
                row.addProperty("commitNum", committed);
                row.addProperty("totalNum", all.size());
                rows.add(row);
            }
            return BackendServer.ok(page(rows, req));
        });

        // {taskId} -> data: "1" when the task was removed.
        server.route("/api/task/deleteTask", req -> {
            JsonObject t = store.find("tasks", "taskId", req.str("taskId"));
            return BackendServer.ok(t != null && store.list("tasks").remove(t) ? "1" : "0");
        });

        // {taskId, classId} -> data: {commitStudentList, uncommitStudentList} of {studentNo, studentName}.
        server.route("/api/task/getTaskStudentList", req -> {
            JsonObject t = store.find("tasks", "taskId", req.str("taskId"));
            JsonArray done = new JsonArray();
            JsonArray rest = new JsonArray();
            for (String no : t == null ? new ArrayList<String>() : students(t, req.str("classId"))) {
                JsonObject s = new JsonObject();
                s.addProperty("studentNo", no);
                JsonObject stu = store.find("students", "studentNo", no);
                s.addProperty("studentName", stu == null ? no : stu.get("studentName").getAsString());
                (commit(store, t, no) ? done : rest).add(s);
            }
            JsonObject data = new JsonObject();
            data.add("commitStudentList", done);
            data.add("uncommitStudentList", rest);
            return BackendServer.ok(data);
        });

        // {taskId, studentNo} -> data: {commitText, evaluation, commitFileInfoList: [{fileName, filePath}]}.
        server.route("/api/task/getStudentTaskCommitContent", req -> {
            JsonObject c = findCommit(store, req.str("taskId"), req.str("studentNo"));
            return c == null ? BackendServer.fail("该学生未提交") : BackendServer.ok(c);
        });

        // {taskId, studentNo, evaluation 0-5} -> data: "1".
        server.route("/api/task/updateStudentEvaluation", req -> {
            JsonObject c = findCommit(store, req.str("taskId"), req.str("studentNo"));
            int stars = req.num("evaluation", -1);
            if (c == null || stars < 0 || stars > 5) {
                return BackendServer.fail("评价失败");
            }
            c.addProperty("evaluation", stars);
            return BackendServer.ok("1");
        });

        // {taskId, studentNo} -> the submission is dropped, so the student has the task to do again.
        server.route("/api/task/resetTask", req -> {
            JsonObject c = findCommit(store, req.str("taskId"), req.str("studentNo"));
            return c != null && store.list("taskCommits").remove(c) ? BackendServer.ok("1") : BackendServer.fail("退回失败");
        });

        // {taskId} -> data: {taskContent, resourceList: [{resourceName, resourcePath, ...}]}: the text and photos,
        // or the chosen resources of a course task.
        server.route("/api/task/getTaskDetail", req -> {
            JsonObject t = store.find("tasks", "taskId", req.str("taskId"));
            if (t == null) {
                return BackendServer.fail("任务不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement f : t.getAsJsonArray("files")) {
                JsonObject r = new JsonObject();
                r.addProperty("resourceName", f.getAsString().substring(f.getAsString().lastIndexOf('/') + 1));
                r.add("resourcePath", f);
                list.add(r);
            }
            list.addAll(t.getAsJsonArray("resources"));
            JsonObject data = new JsonObject();
            data.add("taskContent", t.get("taskContent"));
            data.add("resourceList", list);
            return BackendServer.ok(data);
        });

        // {taskId, classId} -> data: per chosen resource {resourceId, resourceName, resourceTypeName, finishRate,
        // unFinishedStuName (names joined by ",", null when all viewed), type 2}.
        server.route("/api/task/getTaskReport", req -> {
            JsonObject t = store.find("tasks", "taskId", req.str("taskId"));
            JsonObject lt = store.find("learningTasks", "taskId", req.str("taskId"));
            if (t == null && lt == null) {
                return BackendServer.fail("任务不存在");
            }
            List<String> all = new ArrayList<>();
            JsonArray resources = new JsonArray();
            if (t != null) {
                all = students(t, req.str("classId"));
                resources = t.getAsJsonArray("resources");
            } else {
                // A sent preview or review task reaches every student of its class.
                for (JsonObject s : store.where("students", "classId", req.str("classId"))) {
                    all.add(s.get("studentNo").getAsString());
                }
                for (JsonObject r : resources(store, lt)) {
                    resources.add(r);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : resources) {
                JsonObject r = e.getAsJsonObject();
                List<String> unseen = new ArrayList<>();
                for (String no : all) {
                    boolean seen = false;
                    for (JsonObject v : store.where("taskViews", "studentNo", no)) {
                        seen |= v.get("taskId").getAsString().equals(req.str("taskId"))
                                && v.get("resourceId").getAsString().equals(r.get("resourceId").getAsString());
                    }
                    if (!seen) {
                        JsonObject stu = store.find("students", "studentNo", no);
                        unseen.add(stu == null ? no : stu.get("studentName").getAsString());
                    }
                }
                JsonObject row = new JsonObject();
                row.add("resourceId", r.get("resourceId"));
                row.add("resourceName", r.get("resourceName"));
                JsonObject type = store.find("taskResourceTypes", "resourceTypeId", r.get("resourceType").getAsString());
                row.addProperty("resourceTypeName", type == null ? "" : type.get("resourceTypeName").getAsString());
                row.addProperty("finishRate", all.isEmpty() ? "0%" : (all.size() - unseen.size()) * 100 / all.size() + "%");
                row.addProperty("unFinishedStuName", unseen.isEmpty() ? null : String.join(",", unseen));
                row.addProperty("type", 2);
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        // ---- preview and review tasks (CreateNewPreviewTaskActivity, SendModeActivity, SavedTaskActivity, TaskReportActivity) ----

        // RequestCreateTaskModel -> data: the task id. With a taskId the draft is saved over.
        server.route("/api/home/prepareLesson/createTask", req -> {
            JsonObject t = store.find("learningTasks", "taskId", req.str("taskId"));
            if (t == null) {
                t = new JsonObject();
                t.addProperty("taskId", store.nextId());
                t.addProperty("sendType", "1");
                t.add("classes", new JsonArray());
                store.list("learningTasks").add(t);
            }
            for (String key : new String[]{"uid", "schoolId", "subjectId", "knowledgeCode", "textBookNodeCode", "testPaperId",
                    "taskType", "courseWareIdList", "microCourseIdList", "guidanceCaseIdList", "teachingPlanIdList"}) {
                // A draft keeps what the edit sends nothing for (its paper: the edit screen never loads it); the id lists
                // the edit screen holds are replaced by what it sends, a missing one being empty.
                if (key.endsWith("IdList") && !req.params.has(key)) {
                    t.add(key, new JsonArray());
                } else if (req.params.has(key) || !t.has(key)) {
                    t.add(key, req.params.get(key));
                }
            }
            t.addProperty("taskName", req.str("taskPaperName"));
            t.addProperty("createTime", System.currentTimeMillis() / 1000);
            return BackendServer.ok(t.get("taskId"));
        });

        // {taskId, sendTime, endTime, sendType, data: [{studentNo, classId}]} -> the task is sent to those classes.
        server.route("/api/home/prepareLesson/sendTask", req -> {
            JsonObject t = store.find("learningTasks", "taskId", req.str("taskId"));
            if (t == null || !req.params.has("data") || req.params.getAsJsonArray("data").size() == 0) {
                return BackendServer.fail("发送失败");
            }
            JsonArray classes = new JsonArray();
            for (JsonElement s : req.params.getAsJsonArray("data")) {
                JsonObject c = store.find("classes", "classId", s.getAsJsonObject().get("classId").getAsString());
                if (c != null && !classes.contains(c)) {
                    classes.add(c);
                }
            }
            t.addProperty("sendType", "2");
            t.add("classes", classes);
            t.add("students", req.params.get("data"));
            t.addProperty("sendTime", req.str("sendTime"));
            t.addProperty("endTime", req.str("endTime"));
            return BackendServer.ok("1");
        });

        // {uid, subjectId, sendType 1 drafts / 2 sent, classId, taskName, taskType (1 all, 2 preview, 3 review),
        //  fromDate, toDate, pageQuery} -> data: {data: {list: [{taskId, taskName, taskType, classId, className,
        //  createTime (s)}]}}; sent tasks give one row per class.
        server.route("/api/home/prepareLesson/getSavedLearingTask", req -> {
            long from = req.str("fromDate").isEmpty() ? 0 : parse(req.str("fromDate") + " 00:00:00");
            long to = req.str("toDate").isEmpty() ? Long.MAX_VALUE : parse(req.str("toDate").substring(0, 10) + " 23:59:59");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> tasks = store.where("learningTasks", "sendType", req.str("sendType"));
            for (int i = tasks.size() - 1; i >= 0; i--) {
                JsonObject t = tasks.get(i);
                long created = t.get("createTime").getAsLong() * 1000;
                String type = req.str("taskType");
                if (!t.get("uid").getAsString().equals(req.str("uid")) || created < from || created > to
                        || !t.get("taskName").getAsString().contains(req.str("taskName"))
                        || !type.isEmpty() && !"1".equals(type) && !type.equals(t.get("taskType").getAsString())) {
                    continue;
                }
                JsonArray classes = t.getAsJsonArray("classes");
                for (int c = 0; c < Math.max(1, classes.size()); c++) {
                    JsonObject cls = classes.size() == 0 ? null : classes.get(c).getAsJsonObject();
                    if (!req.str("classId").isEmpty() && (cls == null || !req.str("classId").equals(cls.get("classId").getAsString()))) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"taskId", "taskName", "taskType", "createTime"}) {
                        row.add(key, t.get(key));
                    }
                    row.add("classId", cls == null ? null : cls.get("classId"));
                    row.add("className", cls == null ? null : cls.get("className"));
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("data", page(rows, req));
            return BackendServer.ok(data);
        });

        // {uid, subjectId, taskType} -> data: {dateArray: [{year: "2024年", month: ["9月", ...]}]} of the sent tasks.
        server.route("/api/home/prepareLesson/getSavedLearingTaskDateList", req -> {
            JsonArray years = new JsonArray();
            for (JsonObject t : store.where("learningTasks", "sendType", "2")) {
                if (!t.get("uid").getAsString().equals(req.str("uid")) || !t.get("taskType").getAsString().equals(req.str("taskType"))) {
                    continue;
                }
                Date d = new Date(t.get("createTime").getAsLong() * 1000);
                String year = new SimpleDateFormat("yyyy").format(d) + "年";
                String month = Integer.parseInt(new SimpleDateFormat("MM").format(d)) + "月";
                JsonObject y = null;
                for (JsonElement e : years) {
                    if (e.getAsJsonObject().get("year").getAsString().equals(year)) {
                        y = e.getAsJsonObject();
                    }
                }
                if (y == null) {
                    y = new JsonObject();
                    y.addProperty("year", year);
                    y.add("month", new JsonArray());
                    years.add(y);
                }
                if (!y.getAsJsonArray("month").contains(new JsonParser().parse(month))) {
                    y.getAsJsonArray("month").add(month);
                }
            }
            JsonObject data = new JsonObject();
            data.add("dateArray", years);
            return BackendServer.ok(data);
        });

        // {taskId} -> data: "1" when the draft was removed.
        server.route("/api/home/prepareLesson/deleteTask", req -> {
            JsonObject t = store.find("learningTasks", "taskId", req.str("taskId"));
            return BackendServer.ok(t != null && store.list("learningTasks").remove(t) ? "1" : "0");
        });

        // {taskId} -> data: {knowledgeCode/Name, textBookNodeCode/Name, testPaperId, data: [{resourceId, resourceName, resourceUrl,
        // resourceType (int), resourceFileType, deleteFlag}]}.
        server.route("/api/home/repareLesson/getTaskDetail", req -> {
            JsonObject t = store.find("learningTasks", "taskId", req.str("taskId"));
            if (t == null) {
                return BackendServer.fail("任务不存在");
            }
            JsonObject data = new JsonObject();
            JsonObject k = store.find("knowledgePoints", "knowledgeId", str(t, "knowledgeCode"));
            JsonObject c = store.find("chapters", "id", str(t, "textBookNodeCode"));
            data.addProperty("knowledgeCode", str(t, "knowledgeCode"));
            data.addProperty("knowledgeName", k == null ? "" : k.get("knowledgeName").getAsString());
            data.addProperty("textBookNodeCode", str(t, "textBookNodeCode"));
            data.addProperty("textBookNodeName", c == null ? "" : c.get("name").getAsString());
            data.add("testPaperId", t.get("testPaperId"));
            JsonArray list = new JsonArray();
            for (JsonObject r : resources(store, t)) {
                list.add(microClass(r));
            }
            data.add("data", list);
            return BackendServer.ok(data);
        });

        // {taskId, classId} -> data: [{studentName, content, picList: [{picUrl}]}].
        server.route("/api/home/repareLesson/getTaskFeedback", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject f : store.where("taskFeedbacks", "taskId", req.str("taskId"))) {
                if (req.str("classId").isEmpty() || req.str("classId").equals(f.get("classId").getAsString())) {
                    list.add(f);
                }
            }
            return BackendServer.ok(list);
        });

        // {uid, subjectId, resourceType ("171", "168", ...), pageQuery} -> data: {list: [ChooseMicroClassBean.ListBean]}
        // of the teacher's own resources.
        server.route("/api/home/studyInfo/queryPersonalSpaceResForTask", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : store.where("taskResources", "createUser", req.str("uid"))) {
                if (r.get("resourceType").getAsString().equals(req.str("resourceType"))
                        && r.get("subjectId").getAsString().equals(req.str("subjectId"))) {
                    found.add(microClass(r));
                }
            }
            return BackendServer.ok(page(found, req));
        });
    }

    /** Adds a route that more than one part uses, unless a part registered before has it. */
    private static void share(BackendServer server, String path, BackendServer.Handler handler) {
        if (!server.routes.containsKey(path)) {
            server.route(path, handler);
        }
    }

    /** A task resource as ChooseMicroClassBean.ListBean / TaskDetailBean.DataBean read it. */
    private static JsonObject microClass(JsonObject r) {
        JsonObject m = new JsonObject();
        m.add("resourceId", r.get("resourceId"));
        m.add("resourceName", r.get("resourceName"));
        m.add("resourceUrl", r.get("resourcePath"));
        m.add("resourcePath", r.get("resourcePath"));
        m.add("resourceType", r.get("resourceType"));
        m.add("resourceFileType", r.get("filenameExtension"));
        m.add("deleteFlag", r.get("deleteFlag"));
        return m;
    }

    /** The resources a preview or review task names in its id lists. */
    private static List<JsonObject> resources(Store store, JsonObject task) {
        List<JsonObject> found = new ArrayList<>();
        for (String key : new String[]{"microCourseIdList", "courseWareIdList", "guidanceCaseIdList", "teachingPlanIdList"}) {
            if (task.has(key) && task.get(key).isJsonArray()) {
                for (JsonElement id : task.getAsJsonArray(key)) {
                    JsonObject r = store.find("taskResources", "resourceId", id.getAsString());
                    if (r != null && !found.contains(r)) {
                        found.add(r);
                    }
                }
            }
        }
        return found;
    }

    /** {list: the page of rows that pageQuery {pageNum, pageSize} asks for} (page 0 counts as 1). */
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
        return data;
    }

    /** The numbers of the task's students, of one class when classId is given. */
    private static List<String> students(JsonObject task, String classId) {
        List<String> nos = new ArrayList<>();
        for (JsonElement e : task.getAsJsonArray("students")) {
            JsonObject s = e.getAsJsonObject();
            if (classId.isEmpty() || classId.equals(s.get("classId").getAsString())) {
                nos.add(s.get("studentNo").getAsString());
            }
        }
        return nos;
    }

    /** Whether the student has done the task: submitted it, or for a course task (208) viewed a resource. */
    private static boolean commit(Store store, JsonObject task, String studentNo) {
        String id = task.get("taskId").getAsString();
        if (findCommit(store, id, studentNo) != null) {
            return true;
        }
        for (JsonObject v : store.where("taskViews", "taskId", id)) {
            if (v.get("studentNo").getAsString().equals(studentNo)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject findCommit(Store store, String taskId, String studentNo) {
        for (JsonObject c : store.where("taskCommits", "taskId", taskId)) {
            if (c.get("studentNo").getAsString().equals(studentNo)) {
                return c;
            }
        }
        return null;
    }

    private static JsonArray array(String json) {
        JsonElement e = json.isEmpty() ? null : new JsonParser().parse(json);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String time(long millis) {
        return new SimpleDateFormat(TIME).format(new Date(millis));
    }

    private static long parse(String text) {
        try {
            return new SimpleDateFormat(TIME).parse(text).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
