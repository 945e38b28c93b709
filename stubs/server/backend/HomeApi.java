// Part of the backend stand-in: the endpoints of home shell, dashboard, personal centre and system notices.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

final class HomeApi {
    private HomeApi() {
    }

    static void register(BackendServer server) throws java.io.IOException {
        final Store store = server.store;
        store.include("home.json");

        // {teacherId (studentTeacherId), subjectId} -> data: [{classId, className, gradeId}] of the teacher's classes.
        server.route("/api/classReport/getClassByTeacherId", req -> {
            JsonArray data = new JsonArray();
            JsonObject teacher = store.find("users", "studentTeacherId", req.str("teacherId"));
            if (teacher != null) {
                for (JsonElement id : teacher.getAsJsonArray("classIds")) {
                    JsonObject c = store.find("classes", "classId", id.getAsString());
                    JsonObject row = new JsonObject();
                    row.addProperty("classId", id.getAsString());
                    row.addProperty("className", c.get("className").getAsString());
                    row.addProperty("gradeId", c.get("gradeId").getAsString());
                    data.add(row);
                }
            }
            return BackendServer.ok(data);
        });

        // {createUser (uid)} -> data: [{id, textbookName}] of the user's current subject.
        server.route("/api/homeworkI/getTextBookByUid", req -> {
            JsonObject user = store.find("users", "uid", req.str("createUser"));
            JsonArray data = new JsonArray();
            for (JsonObject b : store.where("textbooks", "subjectId", user == null ? "" : user.get("subjectId").getAsString())) {
                JsonObject row = new JsonObject();
                row.add("id", b.get("id"));
                row.add("textbookName", b.get("textbookName"));
                data.add(row);
            }
            return BackendServer.ok(data);
        });

        // {classId, fromDate, endDate} -> data: the class's counts in the range, with the top and average of its grade's classes.
        server.route("/api/home/getTeacherEducationStatisticsByClass", req -> {
            String[] keys = {"pushResourceCnt", "dialyTestCnt", "wrongExerciseCnt"};
            JsonObject own = activity(store, req, req.str("classId"));
            JsonObject c = store.find("classes", "classId", req.str("classId"));
            if (c == null) {
                return BackendServer.fail("班级不存在");
            }
            List<JsonObject> grade = store.where("classes", "gradeId", c.get("gradeId").getAsString());
            for (String k : keys) {
                int top = 0;
                int sum = 0;
                for (JsonObject g : grade) {
                    int v = activity(store, req, g.get("classId").getAsString()).get(k).getAsInt();
                    top = Math.max(top, v);
                    sum += v;
                }
                own.addProperty("top" + Character.toUpperCase(k.charAt(0)) + k.substring(1), top);
                own.addProperty("avg" + Character.toUpperCase(k.charAt(0)) + k.substring(1), sum / grade.size());
            }
            own.addProperty("result", 1);
            return BackendServer.ok(own);
        });

        // {classId, subjectId, fromDate, endDate, scoringRank} -> data: [{knowledgeName, classScoreRate, gradeScoreRate}],
        // weakest first for scoringRank 1, strongest first otherwise.
        server.route("/api/home/studyInfo/getKnowledgeInfo", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : store.where("knowledgeRates", "classId", req.str("classId"))) {
                JsonObject k = store.find("knowledgePoints", "knowledgeId", r.get("knowledgeId").getAsString());
                if (inRange(req, r) && (req.str("subjectId").isEmpty() || req.str("subjectId").equals(k.get("subjectId").getAsString()))) {
                    JsonObject row = new JsonObject();
                    row.add("knowledgeName", k.get("knowledgeName"));
                    row.add("classScoreRate", r.get("classScoreRate"));
                    row.add("gradeScoreRate", r.get("gradeScoreRate"));
                    rows.add(row);
                }
            }
            Comparator<JsonObject> byRate = Comparator.comparingDouble(o -> o.get("classScoreRate").getAsDouble());
            rows.sort(req.num("scoringRank", 1) == 1 ? byRate : byRate.reversed());
            return BackendServer.ok(rows);
        });

        // {classId, subjectId, fromDate, endDate} -> data: the class's exams in the range, oldest first (examDate in ms).
        server.route("/api/home/getClassTestAchievement", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : store.where("classTestAchievements", "classId", req.str("classId"))) {
                if (inRange(req, e) && (req.str("subjectId").isEmpty() || req.str("subjectId").equals(e.get("subjectId").getAsString()))) {
                    JsonObject row = e.deepCopy();
                    row.addProperty("examDate", String.valueOf(day(e).toEpochDay() * 86400000L));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingLong(o -> -o.get("daysAgo").getAsLong()));
            return BackendServer.ok(rows);
        });

        // {createUser, textbookId, textbookNodeId} -> data: counts of what the app lists for the node and its sections: the
        // saved homework, class tests and photo questions (/api/myHomeworkBank/getMyHomeworkBankInfo by useDis 0, 1, 2) and
        // the task resources (the preparing centre's pages); no page lists school papers. Also the node's task resources by kind.
        server.route("/api/home/prepareLesson/getPrepareLessonContent", req -> {
            String node = req.str("textbookNodeId");
            List<String> nodes = new ArrayList<>();
            nodes.add(node);
            for (JsonObject n : store.where("chapters", "pId", node)) {
                nodes.add(n.get("id").getAsString());
            }
            JsonObject data = new JsonObject();
            String[] saved = {"homeworkNum", "classTestNum", "interactionTestPaperNum"};
            for (String kind : new String[]{"homeworkNum", "classTestNum", "interactionTestPaperNum", "schoolPaper", "prepareLessonsResource"}) {
                data.addProperty(kind, 0);
            }
            BackendServer.Handler bank = server.routes.get("/api/myHomeworkBank/getMyHomeworkBankInfo");
            req.params.addProperty("sendFlag", 0);
            for (String id : nodes) {
                req.params.addProperty("textbookNodeId", id);
                for (int useDis = 0; useDis < saved.length; useDis++) {
                    req.params.addProperty("useDis", useDis);
                    int n = ((JsonObject) bank.handle(req)).getAsJsonObject("data").get("total").getAsInt();
                    data.addProperty(saved[useDis], data.get(saved[useDis]).getAsInt() + n);
                }
                data.addProperty("prepareLessonsResource", data.get("prepareLessonsResource").getAsInt() + store.where("taskResources", "chapterId", id).size());
            }
            // The preparing centre's resource tabs count what their pages list (/api/task/getResourceForTask by type):
            // this chapter's task resources, courseware 168, micro-courses 171/201, learning cases 198, teaching plans 169.
            String[] kinds = {"coursewareNum", "168", "microCourseNum", "171", "microCourseNum", "201", "guidanceCaseNum", "198", "teachingPlanNum", "169"};
            for (int i = 0; i < kinds.length; i += 2) {
                int n = 0;
                for (JsonObject r : store.where("taskResources", "chapterId", node)) {
                    n += r.get("resourceType").getAsString().equals(kinds[i + 1]) ? 1 : 0;
                }
                data.addProperty(kinds[i], (data.has(kinds[i]) ? data.get(kinds[i]).getAsInt() : 0) + n);
            }
            data.addProperty("textbookNodeId", node);
            return BackendServer.ok(data);
        });

        // {uid} -> data: {balance}.
        server.route("/api/integral/getShowIntegral", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("balance", integral(store, req.str("uid")).get("balance").getAsString());
            return BackendServer.ok(data);
        });

        // {uid, roleCode} -> adds the rule's points (1 without a rule) to the user's balance; data: the new balance.
        server.route("/api/integral/addIntegral", req -> {
            JsonObject rule = store.find("integralRules", "roleCode", req.str("roleCode"));
            JsonObject account = integral(store, req.str("uid"));
            account.addProperty("balance", account.get("balance").getAsInt() + (rule == null ? 1 : rule.get("points").getAsInt()));
            return BackendServer.ok(account.get("balance"));
        });

        // {uid} -> data: [{subjectId, subjectName, checked}] of the subjects the teacher teaches.
        server.route("/api/home/mine/getSubjectListByTeacherUid", req -> {
            JsonObject user = store.find("users", "uid", req.str("uid"));
            JsonArray data = new JsonArray();
            for (JsonObject t : store.where("teacherSubjects", "uid", req.str("uid"))) {
                JsonObject s = store.find("subjects", "subjectId", t.get("subjectId").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("subjectId", s.get("subjectId").getAsString());
                row.add("subjectName", s.get("subjectName"));
                row.addProperty("checked", user != null && user.get("subjectId").getAsString().equals(row.get("subjectId").getAsString()));
                data.add(row);
            }
            return BackendServer.ok(data);
        });

        // {uid, subjectId} -> data: "1" when the teacher teaches it (the user's subject changes), else "0".
        server.route("/api/home/mine/changeTeacherSubject", req -> {
            JsonObject user = store.find("users", "uid", req.str("uid"));
            for (JsonObject t : store.where("teacherSubjects", "uid", req.str("uid"))) {
                if (user != null && t.get("subjectId").getAsString().equals(req.str("subjectId"))) {
                    JsonObject s = store.find("subjects", "subjectId", req.str("subjectId"));
                    user.add("subjectId", s.get("subjectId"));
                    user.add("subjectName", s.get("subjectName"));
                    return BackendServer.ok("1");
                }
            }
            return BackendServer.ok("0");
        });

        // {uId, imgeFile (base64), schoolId} -> keeps the picture as the user's head image; data: its URL.
        server.route("/api/personal/updateHeadImage", req -> {
            JsonObject user = store.find("users", "uid", req.str("uId"));
            if (user == null || req.str("imgeFile").isEmpty()) {
                return BackendServer.fail("上传失败");
            }
            String url = store.saveFile("head.png", Base64.getMimeDecoder().decode(req.str("imgeFile")));
            user.addProperty("headimageurl", url);
            return BackendServer.ok(url);
        });

        // {contactWay, feedBackContent, uid} -> stored in "feedbacks"; data: 1.
        server.route("/api/mine/submitUserFeedBack", req -> {
            JsonObject f = req.params.deepCopy();
            f.addProperty("feedbackId", store.nextId());
            store.list("feedbacks").add(f);
            return BackendServer.ok(1);
        });

        // {uid, role, schoolId, gradeId} -> data: {list: [{noticeId, noticeTitle, noticeContent, noticeRead}]}.
        server.route("/api/home/notice/getNoticeList", req -> {
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject n : notices(store, req)) {
                JsonObject row = n.deepCopy();
                row.addProperty("noticeRead", read(store, n, req.str("uid")) ? 1 : 0);
                list.add(row);
            }
            data.add("list", list);
            return BackendServer.ok(data);
        });

        // {uid, systemInfoId} -> marks the notice read for the user; data: true.
        server.route("/api/home/notice/systemInfoViewStatus", req -> {
            JsonObject n = store.find("systemNotices", "noticeId", req.str("systemInfoId"));
            if (n != null && !read(store, n, req.str("uid"))) {
                JsonObject r = new JsonObject();
                r.addProperty("noticeId", req.str("systemInfoId"));
                r.addProperty("uid", req.str("uid"));
                store.list("noticeReads").add(r);
            }
            return BackendServer.ok(true);
        });

        // {schoolId, gradeId, role, uid} -> data: the number of the user's unread notices, as text.
        server.route("/api/home/notice/getNoticeUnreadCnt", req -> {
            int unread = 0;
            for (JsonObject n : notices(store, req)) {
                unread += read(store, n, req.str("uid")) ? 0 : 1;
            }
            return BackendServer.ok(String.valueOf(unread));
        });

        // {homeworkId} -> publishes the answers of a sent homework (homework.json's hwHomeworks); data: true.
        server.route("/api/correct/updPublishedAnswer", req -> {
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("homeworkId"));
            if (h == null) {
                return BackendServer.fail("作业不存在");
            }
            h.addProperty("answerPublished", true);
            return BackendServer.ok(true);
        });

        // {userId, token} -> signs the web page that showed the QR code (a pending token) in as the user.
        server.route("/api/user/updateQrcodeUserId", req -> {
            JsonObject t = store.find("qrTokens", "token", req.str("token"));
            if (t == null || !t.get("userId").getAsString().isEmpty()) {
                return BackendServer.fail("二维码已失效");
            }
            t.addProperty("userId", req.str("userId"));
            return BackendServer.ok("1");
        });
    }

    /** The seed gives dates as days before today. */
    private static LocalDate day(JsonObject row) {
        return LocalDate.now().minusDays(row.get("daysAgo").getAsLong());
    }

    /** Whether the row's day lies within the request's fromDate..endDate (yyyy-MM-dd; an empty end is open). */
    private static boolean inRange(Request req, JsonObject row) {
        LocalDate d = day(row);
        return (req.str("fromDate").isEmpty() || !d.isBefore(LocalDate.parse(req.str("fromDate"))))
                && (req.str("endDate").isEmpty() || !d.isAfter(LocalDate.parse(req.str("endDate"))));
    }

    /** The class's activity counts summed over the request's date range. */
    private static JsonObject activity(Store store, Request req, String classId) {
        JsonObject sum = new JsonObject();
        String[] keys = {"pushResourceCnt", "dialyTestCnt", "wrongExerciseCnt", "readCnt", "unreadCnt", "uncommittedCnt"};
        for (String k : keys) {
            sum.addProperty(k, 0);
        }
        for (JsonObject a : store.where("classActivity", "classId", classId)) {
            if (inRange(req, a)) {
                for (String k : keys) {
                    sum.addProperty(k, sum.get(k).getAsInt() + a.get(k).getAsInt());
                }
            }
        }
        return sum;
    }

    /** The user's points account, opened at 0 on first use. */
    private static JsonObject integral(Store store, String uid) {
        JsonObject account = store.find("integrals", "uid", uid);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("uid", uid);
            account.addProperty("balance", 0);
            store.list("integrals").add(account);
        }
        return account;
    }

    /** The school's notices for everyone ("" grade) or for the request's grade. */
    private static List<JsonObject> notices(Store store, Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : store.where("systemNotices", "schoolId", req.str("schoolId"))) {
            String grade = n.get("gradeId").getAsString();
            if (grade.isEmpty() || grade.equals(req.str("gradeId"))) {
                list.add(n);
            }
        }
        return list;
    }

    private static boolean read(Store store, JsonObject notice, String uid) {
        for (JsonObject r : store.where("noticeReads", "noticeId", notice.get("noticeId").getAsString())) {
            if (r.get("uid").getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }
}
