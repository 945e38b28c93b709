// Part of the backend stand-in: the endpoints of joining a classroom, online students and in-class tools.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;


final class ClassroomApi {
    private ClassroomApi() {
    }

    static void register(BackendServer server) throws java.io.IOException {
        final Store store = server.store;
        store.include("classroom.json");
        for (JsonObject room : store.where("rooms", null, null)) { // each room's discussion group in the chat cloud, named after its class
            EMClient.getInstance().groupManager().changeGroupName(room.get("huanxinGroupId").getAsString(),
                    room.get("gradeName").getAsString() + room.get("className").getAsString());
        }

        // {wifissid} -> data: the room of that Wi-Fi {roomId, classId, gradeName, className, screenUid,
        // huanxinGroupId}, or null.
        server.route("/api/screenResourceInfo/getRoomIdByWifissid",
                req -> BackendServer.ok(store.find("rooms", "wifissid", req.str("wifissid"))));

        // The homework part's student list, with onlineStatus "1" for the students whose ids are in the
        // optional studentUidList (the online students the classroom server named).
        final BackendServer.Handler students = server.routes.get("/api/homeworkI/getStudentListByCid");
        server.route("/api/homeworkI/getStudentListByCid", req -> {
            JsonObject reply = (JsonObject) students.handle(req);
            JsonElement online = req.params.get("studentUidList");
            for (JsonElement s : reply.getAsJsonArray("data")) {
                JsonElement id = s.getAsJsonObject().get("studentId");
                boolean in = online != null && online.isJsonArray() && online.getAsJsonArray().contains(id);
                s.getAsJsonObject().addProperty("onlineStatus", in ? "1" : "0");
            }
            return reply;
        });

        // {studentNoLst, stuBehaviour, behavior ("praise"...), classId, uid, schoolId} -> kept in "studentActions".
        server.route("/api/interactiveQuestions/insertInteractionStudentActionStatistic", req -> {
            store.list("studentActions").add(req.params.deepCopy());
            return BackendServer.ok(true);
        });

        // ---- photo questions (answer cards over photos) and their statistics ----

        // multipart: questions = {subjectId, schoolId, classId, uid, testPaperTitle, saveFlag (0 draft, 1 sent),
        // testQuestion: [{exerciseTypeId, questionNum, rightAnswer, options, isDo}]}, files testPaperList
        // -> kept in "interactiveTests"; data: {id}.
        server.route("/api/interactiveQuestions/insertInteractiveQuestions", req -> {
            JsonObject q = BackendServer.GSON.fromJson(req.str("questions"), JsonObject.class);
            JsonObject test = new JsonObject();
            String id = store.nextId();
            test.addProperty("id", id);
            for (String key : new String[]{"testPaperTitle", "uid", "classId", "subjectId", "schoolId", "saveFlag"}) {
                test.add(key, q.get(key));
            }
            test.add("testPaper", BackendServer.GSON.toJsonTree(req.files.containsKey("testPaperList")
                    ? req.files.get("testPaperList") : new JsonArray()));
            JsonArray questions = new JsonArray();
            for (JsonElement e : q.getAsJsonArray("testQuestion")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("testQuestionId", store.nextId());
                questions.add(row);
            }
            test.add("testQuestions", questions);
            test.addProperty("createTime", System.currentTimeMillis());
            store.list("interactiveTests").add(test);
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            return BackendServer.ok(data);
        });

        // {uid, classId} -> data: [{testName, testPaperId}] of the sent photo questions, newest first.
        server.route("/api/statistical/getInteractionTestList", req -> {
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject t : store.where("interactiveTests", "classId", req.str("classId"))) {
                if (t.get("uid").getAsString().equals(req.str("uid")) && t.get("saveFlag").getAsInt() == 1) {
                    JsonObject row = new JsonObject();
                    row.add("testName", t.get("testPaperTitle"));
                    row.add("testPaperId", t.get("id"));
                    data.add(0, row);
                }
            }
            return BackendServer.ok(data);
        });

        // {testPaperId} (form) -> data: {testPaper: [picture urls], testQuestions: [{testQuestion (its id),
        // questionNum, exerciseTypeId, rightAnswer, options}]}.
        server.route("/api/interactiveQuestions/getInteractiveQuestions", req -> {
            JsonObject t = store.find("interactiveTests", "id", req.str("testPaperId"));
            if (t == null) {
                return BackendServer.fail("试卷不存在");
            }
            JsonObject data = new JsonObject();
            data.add("testPaper", t.get("testPaper"));
            JsonArray questions = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("testQuestions")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.add("testQuestion", row.get("testQuestionId"));
                questions.add(row);
            }
            data.add("testQuestions", questions);
            return BackendServer.ok(data);
        });

        // {testPaperId} -> data: {list: [{studentNo, studentName}]}, the students who answered.
        server.route("/api/statistical/getStudentInteractionAnswerList", req -> {
            JsonObject data = new JsonObject();
            data.add("list", answered(store, req.str("testPaperId")));
            return BackendServer.ok(data);
        });

        // {testPaperId} -> data: [{studentNo, studentName}], the class's students who have not answered.
        server.route("/api/statistical/getUncommitStudentInfo", req -> BackendServer.ok(unanswered(store, req.str("testPaperId"))));

        // {testPaperId} -> data: {commitNum, notCommitNum}.
        server.route("/api/statistical/getCommitStateNum", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("commitNum", answered(store, req.str("testPaperId")).size());
            data.addProperty("notCommitNum", unanswered(store, req.str("testPaperId")).size());
            return BackendServer.ok(data);
        });

        // {testQuestionId} -> data: per option [{options (its letter), selectNum, studentName (names joined by
        // ","), rightAnswer}].
        server.route("/api/statistical/getCountObjectiveQuestionOptions", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject t : store.where("interactiveTests", null, null)) {
                for (JsonElement e : t.getAsJsonArray("testQuestions")) {
                    JsonObject q = e.getAsJsonObject();
                    if (!q.get("testQuestionId").getAsString().equals(req.str("testQuestionId"))) {
                        continue;
                    }
                    for (String option : q.get("options").getAsString().split(",")) {
                        StringBuilder names = new StringBuilder();
                        int n = 0;
                        for (JsonObject a : store.where("interactiveAnswers", "testQuestionId", req.str("testQuestionId"))) {
                            if (a.get("answer").getAsString().contains(option) && !option.isEmpty()) {
                                names.append(n++ == 0 ? "" : ",").append(a.get("studentName").getAsString());
                            }
                        }
                        JsonObject row = new JsonObject();
                        row.addProperty("options", option);
                        row.addProperty("selectNum", n);
                        row.addProperty("studentName", names.toString());
                        row.add("rightAnswer", q.get("rightAnswer"));
                        data.add(row);
                    }
                }
            }
            return BackendServer.ok(data);
        });

        // {testPaperId, studentNo, questionNum} -> data: [{answer, answerPictureList}] of that student's answer.
        server.route("/api/statistical/getStudentAnswerInfo", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject a : store.where("interactiveAnswers", "testPaperId", req.str("testPaperId"))) {
                if (a.get("studentNo").getAsString().equals(req.str("studentNo"))
                        && a.get("questionNum").getAsString().equals(req.str("questionNum"))) {
                    data.add(a);
                }
            }
            return BackendServer.ok(data);
        });

        // {testPaperId, classId} -> a saved photo question becomes sent to that class; data: its id.
        server.route("/api/interactiveQuestions/saveQuestionToSend", req -> {
            JsonObject t = store.find("interactiveTests", "id", req.str("testPaperId"));
            if (t == null) {
                return BackendServer.fail("试卷不存在");
            }
            t.addProperty("saveFlag", 1);
            t.addProperty("classId", req.str("classId"));
            return BackendServer.ok(t.get("id"));
        });

        // {testPaperId} -> the photo question and its answers are removed; data: true.
        server.route("/api/interactiveQuestions/deleteInteractive", req -> {
            store.list("interactiveTests").remove(store.find("interactiveTests", "id", req.str("testPaperId")));
            for (JsonObject a : store.where("interactiveAnswers", "testPaperId", req.str("testPaperId"))) {
                store.list("interactiveAnswers").remove(a);
            }
            return BackendServer.ok(true);
        });

        // multipart: files pictures, schoolId -> data: [urls of the stored pictures] (pictures pushed to a discussion).
        server.route("/api/interactiveQuestions/getPictureUrl", req -> BackendServer.ok(
                req.files.containsKey("pictures") ? req.files.get("pictures") : new JsonArray()));
    }

    /** The students who answered the paper, once each: [{studentNo, studentName}]. */
    private static JsonArray answered(Store store, String testPaperId) {
        JsonArray list = new JsonArray();
        for (JsonObject a : store.where("interactiveAnswers", "testPaperId", testPaperId)) {
            JsonObject s = new JsonObject();
            s.add("studentNo", a.get("studentNo"));
            s.add("studentName", a.get("studentName"));
            if (!list.contains(s)) {
                list.add(s);
            }
        }
        return list;
    }

    /** The students of the paper's class who have not answered it: [{studentNo, studentName}]. */
    private static JsonArray unanswered(Store store, String testPaperId) {
        JsonArray done = answered(store, testPaperId);
        JsonArray list = new JsonArray();
        JsonObject t = store.find("interactiveTests", "id", testPaperId);
        for (JsonObject st : store.where("students", "classId", t == null ? "" : t.get("classId").getAsString())) {
            JsonObject s = new JsonObject();
            s.add("studentNo", st.get("studentNo"));
            s.add("studentName", st.get("studentName"));
            if (!done.contains(s)) {
                list.add(s);
            }
        }
        return list;
    }
}
