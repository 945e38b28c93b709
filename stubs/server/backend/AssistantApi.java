// Part of the backend stand-in: the endpoints of the teaching assistant, parents' study, practice comments and preparing.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class AssistantApi {
    private static final long DAY = 24L * 3600 * 1000;
    /** Labels of operationType 0..7, shown as an instruction's kind (the app's spinner texts). */
    private static final String[] KINDS = {"上传课件", "上传微课", "分享课件", "分享微课", "布置作业", "批改作业", "布置任务", "查看任务"};
    /** Days back of period 1..6 in the lists with six periods (week .. more than a year). */
    private static final long[] LONG_PERIODS = {7, 30, 90, 182, 365, 365};
    /** Days back of period 1..3 in the lists with three periods (today, week, month). */
    private static final long[] SHORT_PERIODS = {0, 7, 30};

    private AssistantApi() {
    }

    static void register(BackendServer server) throws java.io.IOException {
        final Store store = server.store;
        store.include("assistant.json");

        // {phone} -> classes and subjects of the teachers this assistant works for.
        server.route("/api/assistant/getClassSubjectList", req -> {
            JsonObject me = store.find("users", "userId", req.str("phone"));
            JsonArray classes = new JsonArray();
            JsonArray subjects = new JsonArray();
            for (JsonObject t : store.where("users", "assistantId", me == null ? "-" : me.get("uid").getAsString())) {
                for (JsonElement id : t.getAsJsonArray("classIds")) {
                    JsonObject c = store.find("classes", "classId", id.getAsString());
                    JsonObject row = new JsonObject();
                    row.addProperty("classId", id.getAsString());
                    row.addProperty("className", c.get("className").getAsString());
                    classes.add(row);
                }
                JsonObject s = new JsonObject();
                s.addProperty("subjectId", t.get("subjectId").getAsString());
                s.addProperty("subjectName", t.get("subjectName").getAsString());
                subjects.add(s);
            }
            JsonObject data = new JsonObject();
            data.add("classList", classes);
            data.add("subjectList", subjects);
            return BackendServer.ok(data);
        });

        // {classId, subjectId} -> the teacher (not an assistant) of that class and subject.
        server.route("/api/assistant/getTeacherInfo", req -> {
            for (JsonObject t : store.where("users", "assistantFlag", "false")) {
                if (t.has("classIds") && t.get("subjectId").getAsString().equals(req.str("subjectId"))
                        && t.getAsJsonArray("classIds").toString().contains("\"" + req.str("classId") + "\"")) {
                    JsonObject data = new JsonObject();
                    data.addProperty("teacherName", t.get("name").getAsString());
                    data.addProperty("className", store.find("classes", "classId", req.str("classId")).get("className").getAsString());
                    data.addProperty("teacherId", t.get("uid").getAsString());
                    data.addProperty("studentTeacherId", t.get("studentTeacherId").getAsString());
                    data.addProperty("role", t.get("role").getAsString());
                    data.addProperty("mesage", t.get("uid").getAsString());
                    data.addProperty("account", t.get("userId").getAsString());
                    return BackendServer.ok(data);
                }
            }
            return BackendServer.fail("没有任课教师");
        });

        // multipart: assistantVo (TeaAssTaskWorkParamBean as JSON), voiceList files -> data 1.
        server.route("/api/assistant/sendAssistantTask", req -> {
            JsonObject vo = BackendServer.GSON.fromJson(req.str("assistantVo"), JsonObject.class);
            JsonObject teacher = store.find("users", "uid", vo.get("teacherId").getAsString());
            int op = vo.get("operationType").getAsInt();
            if (teacher == null || op < 0 || op >= KINDS.length) {
                return BackendServer.fail("参数错误");
            }
            JsonObject task = new JsonObject();
            task.addProperty("id", store.nextId());
            task.addProperty("teacherId", teacher.get("uid").getAsString());
            task.addProperty("assistantId", vo.get("assistantId").getAsString());
            task.addProperty("subjectId", teacher.get("subjectId").getAsString());
            task.addProperty("contents", vo.has("contents") ? vo.get("contents").getAsString() : "");
            task.addProperty("operationType", op);
            task.addProperty("wt", vo.get("workType").getAsInt());
            task.addProperty("sender", "0");
            task.addProperty("finishType", 0);
            task.addProperty("time", System.currentTimeMillis());
            JsonArray res = new JsonArray();
            for (String key : new String[]{"homeworkIdList", "taskIdList"}) {
                if (vo.has(key) && vo.get(key).isJsonArray()) {
                    for (JsonElement id : vo.getAsJsonArray(key)) {
                        boolean tasks = key.equals("taskIdList");
                        JsonObject w = store.find(tasks ? "tasks" : "hwHomeworks", tasks ? "taskId" : "homeworkId", id.getAsString());
                        JsonObject r = new JsonObject();
                        r.addProperty("resourceId", id.getAsString());
                        r.addProperty("resourceName", w == null ? id.getAsString() : w.get(tasks ? "taskTitle" : "homeworkTitle").getAsString());
                        res.add(r);
                    }
                }
            }
            task.add("resList", res);
            JsonArray voices = vo.has("voiceInfoList") ? vo.getAsJsonArray("voiceInfoList") : new JsonArray();
            List<String> urls = req.files.containsKey("voiceList") ? req.files.get("voiceList") : new ArrayList<>();
            for (int i = 0; i < voices.size() && i < urls.size(); i++) {
                voices.get(i).getAsJsonObject().addProperty("filePath", urls.get(i));
            }
            task.add("voiceList", voices);
            store.list("assistantTasks").add(task);
            return BackendServer.ok(1);
        });

        // {assistantId, subjectId, operationType, period 1..3, pageQuery} -> data.list of open instructions.
        server.route("/api/assistant/getTodoList", req -> taskList(store, req, "assistantId", 0, SHORT_PERIODS));
        // Same for done ones, with period 1..6 and sender ("" all, "0" teacher, "1" assistant).
        server.route("/api/assistant/getFinishList", req -> taskList(store, req, "assistantId", 1, LONG_PERIODS));
        // {teacherId, operationType, period 1..3, pageQuery} -> what this teacher has sent, done or not.
        server.route("/api/assistant/getAssistantTaskListByTeacher", req -> taskList(store, req, "teacherId", -1, SHORT_PERIODS));

        // {id} -> data 1, the instruction is done (it moves from the to-do list to the help-learn record).
        server.route("/api/assistant/updAssistantTaskFinish", req -> {
            JsonObject task = store.find("assistantTasks", "id", req.str("id"));
            if (task == null) {
                return BackendServer.ok(0);
            }
            task.addProperty("finishType", 1);
            task.addProperty("finishTime", System.currentTimeMillis());
            return BackendServer.ok(1);
        });

        // form {id} -> data "1" when the instruction was deleted.
        server.route("/api/assistant/delAssistantTask", req -> {
            JsonObject task = store.find("assistantTasks", "id", req.str("id"));
            return BackendServer.ok(task != null && store.list("assistantTasks").remove(task) ? "1" : "0");
        });

        // {assistantId} -> data.behavior: [{operationType, counts}] of the done instructions.
        server.route("/api/assistant/getBehaviorCount", req -> {
            int[] counts = new int[KINDS.length];
            for (JsonObject t : store.where("assistantTasks", "assistantId", req.str("assistantId"))) {
                if (t.get("finishType").getAsInt() == 1) {
                    counts[t.get("operationType").getAsInt()]++;
                }
            }
            JsonArray behavior = new JsonArray();
            for (int i = 0; i < counts.length; i++) {
                JsonObject b = new JsonObject();
                b.addProperty("operationType", String.valueOf(i));
                b.addProperty("counts", String.valueOf(counts[i]));
                behavior.add(b);
            }
            JsonObject data = new JsonObject();
            data.add("behavior", behavior);
            return BackendServer.ok(data);
        });

        // {teacherId, period 1..6, resType, category 0 homework/test 1 task, pageQuery} -> data.list of the teacher's
        // homework and tests (hwHomeworks, resType its useDis 0/1) or class tasks (tasks, resType 2..4 for task types
        // 208..210) that an instruction may name, newest first: {id, title, createTime}.
        server.route("/api/assistant/getAssistantList", req -> {
            long from = System.currentTimeMillis() - LONG_PERIODS[Math.max(0, req.num("period", 1) - 1)] * DAY;
            boolean tasks = req.num("category", 0) == 1;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : store.where(tasks ? "tasks" : "hwHomeworks", "createUser", req.str("teacherId"))) {
                long time = tasks ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(w.get("taskStartTime").getAsString()).getTime()
                        : w.get("createTime").getAsLong();
                String type = tasks ? String.valueOf(w.get("taskType").getAsInt() - 206) : w.get("useDis").getAsString();
                if ((req.str("resType").isEmpty() || req.str("resType").equals(type))
                        && (req.num("period", 1) == 6 ? time < from : time >= from)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", w.get(tasks ? "taskId" : "homeworkId").getAsString());
                    r.addProperty("title", w.get(tasks ? "taskTitle" : "homeworkTitle").getAsString());
                    r.addProperty("createTime", format(time, "yyyy-MM-dd HH:mm"));
                    rows.add(r);
                }
            }
            rows.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            return page(rows, req);
        });

        // {createUser, saveFlag, pageQuery} -> data.list of the user's saved photo questions (the classroom part's
        // "interactiveTests"), newest first: {id, testPaperTitle, createTime}.
        server.route("/api/interactiveQuestions/getInteractiveQuestionsList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : store.where("interactiveTests", "uid", req.str("createUser"))) {
                if (t.get("saveFlag").getAsString().equals(req.str("saveFlag"))) {
                    if (!t.has("createTime")) {
                        t.addProperty("createTime", System.currentTimeMillis());
                    }
                    JsonObject r = new JsonObject();
                    r.add("id", t.get("id"));
                    r.add("testPaperTitle", t.get("testPaperTitle"));
                    r.add("createTime", t.get("createTime"));
                    rows.add(0, r);
                }
            }
            return page(rows, req);
        });

        // {studentNo, iconType, iconBusinessType} -> data: the student's subjects [{subjectId, examSubjectName}].
        server.route("/api/homeworkI/getSubjectList", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject s : store.where("subjects", null, null)) {
                JsonObject d = new JsonObject();
                d.addProperty("subjectId", s.get("subjectId").getAsInt());
                d.addProperty("examSubjectName", s.get("subjectName").getAsString());
                data.add(d);
            }
            return BackendServer.ok(data);
        });

        // {studentNo, paperType, fromDate, toDate, paperStatus (1: done only), subjectId (0/empty: all), pageQuery}
        // -> data.list of the papers pushed to the student's parents.
        server.route("/api/parentTestAssembly/getParentTestAssemblyList", req -> {
            JsonObject student = student(store, req.str("studentNo"));
            List<JsonObject> rows = new ArrayList<>();
            String subject = req.str("subjectId");
            for (JsonObject p : store.where("parentPapers", "paperType", req.str("paperType"))) {
                String day = format(time(p), "yyyy-MM-dd");
                if (student != null && p.get("studentId").getAsString().equals(student.get("studentId").getAsString())
                        && (subject.isEmpty() || subject.equals("0") || subject.equals(p.get("subjectId").getAsString()))
                        && (req.num("paperStatus", 0) != 1 || p.get("paperStatus").getAsInt() != 0)
                        && (req.str("fromDate").isEmpty() || day.compareTo(req.str("fromDate")) >= 0)
                        && (req.str("toDate").isEmpty() || day.compareTo(req.str("toDate")) <= 0)) {
                    rows.add(p);
                }
            }
            return page(rows, req);
        });

        // {parentPaperPushId, paperId, studentNo} -> the paper's times, marks and per-question answers.
        server.route("/api/parentTestAssembly/getParentTestAssemblyDetail", req -> {
            JsonObject p = store.find("parentPapers", "parentPaperPushId", req.str("parentPaperPushId"));
            if (p == null) {
                return BackendServer.fail("试卷不存在");
            }
            long start = time(p) + 3600 * 1000L;
            JsonObject data = new JsonObject();
            data.addProperty("pushTime", format(time(p), "yyyy-MM-dd HH:mm:ss"));
            data.addProperty("startTime", format(start, "yyyy-MM-dd HH:mm:ss"));
            data.addProperty("endTime", format(start + p.get("minutes").getAsLong() * 60000, "yyyy-MM-dd HH:mm:ss"));
            data.addProperty("fullMarks", p.get("fullMarks").getAsString());
            data.add("detailInfo", p.get("detailInfo"));
            return BackendServer.ok(data);
        });
    }

    /** The instructions of one assistant or teacher (key), filtered as the request says; finish -1 = both. */
    private static JsonObject taskList(Store store, Request req, String key, int finish, long[] periods) {
        int period = Math.min(Math.max(req.num("period", 1), 1), periods.length);
        long from = startOfDay(System.currentTimeMillis() - periods[period - 1] * DAY);
        boolean older = periods.length == 6 && period == 6;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.where("assistantTasks", key, req.str(key))) {
            JsonObject teacher = store.find("users", "uid", t.get("teacherId").getAsString());
            long time = time(t);
            if ((finish < 0 || t.get("finishType").getAsInt() == finish)
                    && (req.str("operationType").isEmpty() || req.str("operationType").equals(t.get("operationType").getAsString()))
                    && (req.str("subjectId").isEmpty() || req.str("subjectId").equals(t.get("subjectId").getAsString()))
                    && (req.str("sender").isEmpty() || req.str("sender").equals(t.get("sender").getAsString()))
                    && (older ? time < from : time >= from)) {
                JsonObject r = new JsonObject();
                r.addProperty("id", t.get("id").getAsString());
                r.addProperty("workType", KINDS[t.get("operationType").getAsInt()]);
                r.addProperty("subjectName", store.find("subjects", "subjectId", t.get("subjectId").getAsString()).get("subjectName").getAsString());
                r.addProperty("teacherName", teacher.get("name").getAsString());
                r.addProperty("contents", t.get("contents").getAsString());
                r.addProperty("sendTime", format(time, "yyyy-MM-dd HH:mm"));
                r.addProperty("finishType", t.get("finishType").getAsInt());
                r.addProperty("wt", t.get("wt").getAsInt());
                r.add("resList", t.get("resList"));
                r.add("voiceList", t.get("voiceList"));
                rows.add(r);
            }
        }
        rows.sort((a, b) -> b.get("sendTime").getAsString().compareTo(a.get("sendTime").getAsString()));
        return page(rows, req);
    }

    /** An item's time in millis; seeded items give their age in days ("daysAgo"), counted from first use. */
    private static long time(JsonObject o) {
        if (!o.has("time")) {
            o.addProperty("time", System.currentTimeMillis() - (long) (o.get("daysAgo").getAsDouble() * DAY));
        }
        return o.get("time").getAsLong();
    }

    /** data.list: the request's page (pageQuery.pageNum, 10 a page) of rows. */
    private static JsonObject page(List<JsonObject> rows, Request req) {
        int num = 1;
        if (req.params.has("pageQuery") && req.params.get("pageQuery").isJsonObject()
                && req.params.getAsJsonObject("pageQuery").has("pageNum")) {
            num = Math.max(1, req.params.getAsJsonObject("pageQuery").get("pageNum").getAsInt());
        }
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * 10; i < rows.size() && i < num * 10; i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", rows.size());
        return BackendServer.ok(data);
    }

    /** The student named by a studentNo the app sends, which is a studentId or a student number. */
    private static JsonObject student(Store store, String no) {
        JsonObject s = store.find("students", "studentId", no);
        return s != null ? s : store.find("students", "studentNo", no);
    }

    private static long startOfDay(long millis) {
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            return day.parse(day.format(new Date(millis))).getTime();
        } catch (java.text.ParseException e) {
            return millis;
        }
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
