// Part of the backend stand-in: the endpoints of wrong-question books, class wrong topics, excellent homework, comments and evaluation reports.
// Its seed (wrongbook.json): homework and class tests (wbHomeworks) and exams (wbExams) with the marks of the students'
// answers (wbMarks, where the wrong questions come from), student works (wbStudentWorks, excellent or not), micro-class links,
// classroom recordings, self-study counts and score-rate/severity bands; archive/delete states go to wbStates.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

final class WrongBookApi {
    /** Upper day limit of each period id 1..6 (a week, a month, 3 months, half a year, a year, more). */
    private static final int[] PERIOD_DAYS = {7, 31, 92, 183, 366, Integer.MAX_VALUE};

    private WrongBookApi() {
    }

    static void register(BackendServer server) throws IOException {
        final Store store = server.store;
        store.include("wrongbook.json");

        // {schoolId,teacherId,role} -> data: {gradeList,subjectList,classList} of the teacher (GradeSubjectClassBean, GetInfoByTeacherBean).
        share(server, "/api/subjectDetails/getInfoByTeacher", req -> {
            JsonObject user = store.find("users", "studentTeacherId", req.str("teacherId"));
            if (user == null) {
                return BackendServer.fail("该用户不存在");
            }
            JsonArray grades = new JsonArray();
            JsonArray classes = new JsonArray();
            Set<String> gradeIds = new LinkedHashSet<>();
            for (JsonElement id : user.getAsJsonArray("classIds")) {
                JsonObject c = store.find("classes", "classId", id.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("id", c.get("classId").getAsString());
                row.addProperty("className", c.get("className").getAsString());
                row.addProperty("classTypeCode", 1); // every class here is of type 1
                classes.add(row);
                if (gradeIds.add(c.get("gradeId").getAsString())) {
                    JsonObject g = store.find("grades", "gradeId", c.get("gradeId").getAsString()).deepCopy();
                    g.addProperty("id", g.get("gradeId").getAsString());
                    grades.add(g);
                }
            }
            JsonArray subjects = new JsonArray();
            subjects.add(store.find("subjects", "subjectId", user.get("subjectId").getAsString()));
            JsonObject data = new JsonObject();
            data.add("gradeList", grades);
            data.add("subjectList", subjects);
            data.add("classList", classes);
            return BackendServer.ok(data);
        });

        // {createUser,subjectId,useDis,period,pageQuery} -> data.list: the homework (or class tests) with wrong questions.
        server.route("/api/subjectDetails/getHomeworkListForTeacherErrorBook", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : store.where("wbHomeworks", "createUser", req.str("createUser"))) {
                int errors = wrongIds(store, "homeworkId", h.get("homeworkId").getAsString(), "", false).size();
                if (h.get("subjectId").getAsString().equals(req.str("subjectId")) && h.get("useDis").getAsString().equals(req.str("useDis"))
                        && inPeriod(h, req.num("period", 1)) && errors > 0) {
                    JsonObject row = h.deepCopy();
                    row.addProperty("errorCount", errors);
                    rows.add(row);
                }
            }
            return page(rows, req);
        });

        // {createUser,subjectId,subjectCategory,period,gradeId,pageQuery} -> data.list: the exams with wrong questions.
        server.route("/api/subjectDetails/getExamListForTeacherErrorBook", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : store.where("wbExams", "gradeId", req.str("gradeId"))) {
                int errors = wrongIds(store, "examId", e.get("examId").getAsString(), "", false).size();
                if (e.get("subjectId").getAsString().equals(req.str("subjectId")) && inPeriod(e, req.num("period", 1)) && errors > 0) {
                    JsonObject row = e.deepCopy();
                    row.addProperty("errorCount", errors);
                    rows.add(row);
                }
            }
            return page(rows, req);
        });

        // {homeworkId,classId,archiveFlag,createUser,pageQuery} -> data.list: the homework's wrong questions in the class.
        server.route("/api/subjectDetails/getHomeErrorBookForTeacher", req -> {
            JsonObject h = store.find("wbHomeworks", "homeworkId", req.str("homeworkId"));
            List<JsonObject> rows = new ArrayList<>();
            for (String q : wrongIds(store, "homeworkId", req.str("homeworkId"), req.str("classId"), req.num("archiveFlag", 0) == 1)) {
                rows.add(item(store, q, h, req.str("createUser")));
            }
            return page(rows, req);
        });

        // {examId,gradeId,classId,subjectId,archiveFlag,uid,pageQuery} -> data.list: the exam's wrong questions in the class.
        server.route("/api/subjectDetails/getExamErrorBookForTeacher", req -> {
            JsonObject e = store.find("wbExams", "examId", req.str("examId"));
            List<JsonObject> rows = new ArrayList<>();
            for (String q : wrongIds(store, "examId", req.str("examId"), req.str("classId"), req.num("archiveFlag", 0) == 1)) {
                rows.add(item(store, q, e, req.str("uid")));
            }
            return page(rows, req);
        });

        // {gradeId,classId,subjectId,subjectCategory (the class's type, 1),uid,pageQuery} -> data.list: the archived wrong questions of the class.
        server.route("/api/subjectDetails/getArchiveErrorBookForTeacher", req -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> sources = new ArrayList<>(store.where("wbHomeworks", "createUser", req.str("uid")));
            sources.addAll(store.where("wbExams", "gradeId", req.str("gradeId")));
            for (JsonObject s : sources) {
                String key = s.has("examId") ? "examId" : "homeworkId";
                if (s.get("subjectId").getAsString().equals(req.str("subjectId")) && "1".equals(req.str("subjectCategory"))) {
                    for (String q : wrongIds(store, key, s.get(key).getAsString(), req.str("classId"), true)) {
                        rows.add(item(store, q, s, req.str("uid")));
                    }
                }
            }
            return page(rows, req);
        });

        // {examId,homeworkId,questionBankId,errorbookType,userId,schoolId} -> data: true; the question leaves the book.
        server.route("/api/subjectDetails/deleteErrorbookArchiveInfo", req -> setState(store, req, "deleted"));

        // Same body -> data: true; archives the question, or takes an archived one back into the book.
        server.route("/api/subjectDetails/updateErrorbookArchiveInfo", req -> setState(store, req, "archived"));

        // {homeworkId,examId,questionBankId,classId,subjectId} -> data: the students of the class who got the question wrong.
        server.route("/api/subjectDetails/getErrorBookStudentList", req -> {
            String key = req.str("homeworkId").isEmpty() ? "examId" : "homeworkId";
            JsonArray students = new JsonArray();
            for (JsonObject m : store.where("wbMarks", key, req.str(key))) {
                if (!m.get("right").getAsBoolean() && m.get("questionId").getAsString().equals(req.str("questionBankId"))
                        && m.get("classId").getAsString().equals(req.str("classId"))) {
                    students.add(store.find("students", "studentNo", m.get("studentNo").getAsString()));
                }
            }
            return BackendServer.ok(students);
        });

        // {createUser,questionBankId} -> data: the micro-classes linked with the question (AssociateMicroClassBean).
        server.route("/api/subjectDetails/selectQuestionResourceList", req -> {
            JsonArray linked = new JsonArray();
            for (JsonObject link : store.where("wbQuestionResources", "questionBankId", req.str("questionBankId"))) {
                JsonObject r = resource(store, link.get("resourceId").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("resourceId", r.get("resourceId").getAsString());
                row.addProperty("microCourseName", r.get("resourceName").getAsString());
                row.addProperty("resourcePath", (r.has("filePath") ? r.get("filePath") : r.has("pathId") ? r.get("pathId") : r.get("resourcePath")).getAsString());
                row.addProperty("deleteFlag", "0");
                linked.add(row);
            }
            return BackendServer.ok(linked);
        });

        // {createUser,questionBankId,resourceId "a,b,",schoolId} -> data: true; links the micro-classes with the question.
        server.route("/api/subjectDetails/insertQuestionKnowledgeRelation", req -> {
            for (String id : req.str("resourceId").split(",")) {
                if (!id.isEmpty() && resource(store, id) == null) {
                    return BackendServer.fail("微课不存在");
                }
            }
            for (String id : req.str("resourceId").split(",")) {
                if (!id.isEmpty()) {
                    JsonObject link = new JsonObject();
                    link.addProperty("questionBankId", req.str("questionBankId"));
                    link.addProperty("resourceId", id);
                    store.list("wbQuestionResources").add(link);
                }
            }
            return BackendServer.ok(true);
        });

        // {createUser,questionBankId,resourceId "a,b,"} -> data: true; unlinks them.
        server.route("/api/subjectDetails/deleteQuestionKnowledgeRelation", req -> {
            List<String> ids = Arrays.asList(req.str("resourceId").split(","));
            for (JsonObject link : store.where("wbQuestionResources", "questionBankId", req.str("questionBankId"))) {
                if (ids.contains(link.get("resourceId").getAsString())) {
                    store.list("wbQuestionResources").remove(link);
                }
            }
            return BackendServer.ok(true);
        });

        // {uid,subjectId,knowledgeIdList,questionBankId,pageQuery} -> data.list: classroom recordings of the knowledge points linked with the question.
        server.route("/api/errorbook/getKonwledgeVideoPathNew", req -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonElement knowledge = req.params.get("knowledgeIdList");
            for (JsonObject v : store.where("wbBacktracking", "questionBankId", req.str("questionBankId"))) {
                if (knowledge != null && knowledge.toString().contains("\"" + v.get("knowledgeId").getAsString() + "\"")) {
                    rows.add(v);
                }
            }
            return page(rows, req);
        });

        // {questionBankId,createUser,resourceId "a,b,",schoolId} -> data: 1; the recordings are no longer linked.
        server.route("/api/subjectDetails/deleteClassroomBacktrackingRelation", req -> {
            List<String> ids = Arrays.asList(req.str("resourceId").split(","));
            for (JsonObject v : store.where("wbBacktracking", "questionBankId", req.str("questionBankId"))) {
                if (ids.contains(v.get("microCourseId").getAsString())) {
                    store.list("wbBacktracking").remove(v);
                }
            }
            return BackendServer.ok(1);
        });

        // ---- excellent homework: wbHomeworks with student works (wbStudentWorks) marked excellent, and the homework part's
        // sent homework (hwHomeworks) with works (hwSubmissions) marked excellent on the marking screen (isGood 1) ----

        // {teacherUidList,pageQuery} -> data: [{sendDate, excellenceEntityLst}] homework with excellent work, newest first, by day.
        server.route("/api/excellence/getExcellenceList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> homework = store.where("wbHomeworks", null, null);
            for (JsonObject sent : store.where("hwHomeworks", "sendFlag", "1")) {
                JsonObject h = sent.deepCopy();
                h.addProperty("daysAgo", (System.currentTimeMillis() - sent.get("sendTime").getAsLong()) / 86400000L);
                h.addProperty("notSubmitted", store.where("hwSubmissions", "homeworkId", sent.get("homeworkId").getAsString()).stream()
                        .filter(w -> w.get("commitState").getAsInt() == 0).count());
                homework.add(h);
            }
            for (JsonObject h : homework) {
                boolean excellent = false;
                for (JsonObject w : works(store, h.get("homeworkId").getAsString())) {
                    excellent |= excellent(w);
                }
                if (excellent && req.params.getAsJsonArray("teacherUidList").toString().contains("\"" + h.get("createUser").getAsString() + "\"")) {
                    rows.add(h);
                }
            }
            rows.sort((a, b) -> a.get("daysAgo").getAsInt() - b.get("daysAgo").getAsInt());
            JsonArray groups = new JsonArray();
            for (JsonElement e : page(rows, req).getAsJsonObject("data").getAsJsonArray("list")) {
                JsonObject h = e.getAsJsonObject();
                String day = time(h, 0).substring(0, 10);
                JsonObject group = groups.size() > 0 ? groups.get(groups.size() - 1).getAsJsonObject() : null;
                if (group == null || !group.get("sendDate").getAsString().equals(day)) {
                    group = new JsonObject();
                    group.addProperty("sendDate", day);
                    group.add("excellenceEntityLst", new JsonArray());
                    groups.add(group);
                }
                List<JsonObject> works = works(store, h.get("homeworkId").getAsString());
                JsonObject row = new JsonObject();
                for (String key : new String[]{"homeworkId", "homeworkTitle", "homeworkType", "useDis", "subjectId", "answerPublishState"}) {
                    row.add(key, h.get(key));
                }
                row.addProperty("subjectName", store.find("subjects", "subjectId", h.get("subjectId").getAsString()).get("subjectName").getAsString());
                String end = h.has("endTime") ? HomeworkApi.TIME.format(new Date(h.get("endTime").getAsLong())) : time(h, 1);
                row.addProperty("sendTime", time(h, 0));
                row.addProperty("endTime", end);
                row.addProperty("publicTime", end);
                row.addProperty("totalNum", String.valueOf(works.size()));
                row.addProperty("commitNum", String.valueOf(works.size() - h.get("notSubmitted").getAsInt()));
                group.getAsJsonArray("excellenceEntityLst").add(row);
            }
            return BackendServer.ok(groups);
        });

        // {homeworkId} -> data: the students whose work on it is marked excellent.
        server.route("/api/excellence/getExcellenceStudentList", req -> {
            JsonArray students = new JsonArray();
            for (JsonObject w : works(store, req.str("homeworkId"))) {
                if (excellent(w)) {
                    JsonObject s = store.find("students", "studentNo", w.get("studentNo").getAsString()).deepCopy();
                    s.add("studentHomeworkId", w.get("studentHomeworkId"));
                    students.add(s);
                }
            }
            return BackendServer.ok(students);
        });

        // {studentHomeworkIdList} -> meta only; the works are no longer marked excellent.
        share(server, "/api/excellence/updateExcellenceStdHomeWork", req -> {
            for (JsonElement id : req.params.getAsJsonArray("studentHomeworkIdList")) {
                JsonObject w = store.find("wbStudentWorks", "studentHomeworkId", id.getAsString());
                if (w != null) {
                    w.addProperty("excellent", false);
                }
                JsonObject marked = store.find("hwSubmissions", "studentHomeworkId", id.getAsString());
                if (marked != null) {
                    marked.addProperty("isGood", 0);
                }
            }
            return BackendServer.ok(1);
        });

        // {homeworkId} -> data: true; the answers of a homework waiting for a manual publish ("2") are published ("1").
        own(server, "/api/correct/updPublishedAnswer", req -> {
            store.find("wbHomeworks", "homeworkId", req.str("homeworkId")).addProperty("answerPublishState", "1");
            return BackendServer.ok(true);
        });

        // {homeworkId,studentId (studentNo)} -> data: the student's scores, time and how many classmates scored lower.
        own(server, "/api/correct/getHomeworkStudentScore", req -> {
            JsonObject h = store.find("wbHomeworks", "homeworkId", req.str("homeworkId"));
            JsonObject w = work(store, req);
            if (h == null || w == null) {
                return BackendServer.fail("没有该学生的作业");
            }
            double total = score(store, h, w, null), highest = 0, sum = 0, spent = 0;
            int beaten = 0;
            List<JsonObject> classWorks = store.where("wbStudentWorks", "homeworkId", h.get("homeworkId").getAsString());
            classWorks.removeIf(o -> !o.get("classId").equals(w.get("classId")));
            for (JsonObject o : classWorks) {
                double s = score(store, h, o, null);
                highest = Math.max(highest, s);
                sum += s;
                spent += o.get("spentTime").getAsInt();
                beaten += s < total ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("studentName", store.find("students", "studentNo", req.str("studentId")).get("studentName").getAsString());
            data.addProperty("objectiveQuestionScore", score(store, h, w, true));
            data.addProperty("subjectiveQuestionScore", score(store, h, w, false));
            data.addProperty("studentTotalScore", total);
            data.addProperty("fullMark", full(store, h));
            data.addProperty("classHighestScore", highest);
            data.addProperty("averageScore", Math.round(sum / classWorks.size() * 10) / 10.0);
            data.addProperty("studentSpentTime", w.get("spentTime").getAsString());
            data.addProperty("averageSpentTime", String.valueOf((int) (spent / classWorks.size())));
            data.addProperty("classRank", classWorks.size() - beaten);
            data.addProperty("pkNum", beaten);
            return BackendServer.ok(data);
        });

        // {homeworkId,studentId} -> data: the teacher's remark on the work: [{teacherComment, picUrl}].
        own(server, "/api/correct/getHomeworkRemark", req -> {
            JsonObject w = work(store, req);
            JsonArray remarks = new JsonArray();
            if (w != null && w.has("comment")) {
                JsonObject r = new JsonObject();
                r.add("teacherComment", w.get("comment"));
                r.add("picUrl", w.get("commentPic"));
                remarks.add(r);
            }
            return BackendServer.ok(remarks);
        });

        // {homeworkId,studentId} -> data: {homeworkTitle, score, fullMark, answerPublicTime, homeworkDetailItemList} per question.
        own(server, "/api/correct/getHomeworkDetail", req -> {
            JsonObject h = store.find("wbHomeworks", "homeworkId", req.str("homeworkId"));
            JsonObject w = work(store, req);
            if (h == null || w == null) {
                return BackendServer.fail("没有该学生的作业");
            }
            JsonArray items = new JsonArray();
            int no = 0;
            for (JsonElement id : h.getAsJsonArray("questionIds")) {
                JsonObject q = store.find("questions", "questionId", id.getAsString());
                JsonObject mark = mark(store, h, w, id.getAsString());
                boolean right = mark == null || mark.get("right").getAsBoolean();
                JsonObject item = new JsonObject();
                item.addProperty("questionNo", String.valueOf(++no));
                item.add("questionTypeName", q.get("questionTypeName"));
                item.addProperty("questionTypeId", q.get("questionTypeId").getAsString());
                item.addProperty("options", q.getAsJsonArray("options").size() > 0 ? "ABCD".substring(0, q.getAsJsonArray("options").size()) : "");
                item.add("fullMark", q.get("score"));
                item.addProperty("studentAnswer", mark == null ? q.get("questionAnswer").getAsString() : mark.get("answer").getAsString());
                item.addProperty("studentScore", right ? q.get("score").getAsInt() : 0);
                item.addProperty("rightItem", right ? 1 : 0);
                item.add("rightAnswer", q.get("questionAnswer"));
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("homeworkTitle", h.get("homeworkTitle"));
            data.addProperty("score", score(store, h, w, null));
            data.addProperty("fullMark", full(store, h));
            data.addProperty("answerPublicTime", time(h, 1));
            data.add("homeworkDetailItemList", items);
            return BackendServer.ok(data);
        });

        // {homeworkId,homeworktype "1"} -> data: the homework's questions (ExcellentHomeworkQuestionBankBean).
        own(server, "/api/correct/getItemAnswerDetail", req -> {
            JsonArray questions = new JsonArray();
            for (JsonElement id : store.find("wbHomeworks", "homeworkId", req.str("homeworkId")).getAsJsonArray("questionIds")) {
                JsonObject q = store.find("questions", "questionId", id.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("questionContent", "<p>" + q.get("questionContent").getAsString() + "</p>");
                row.addProperty("questionAnalysis", "<p>" + q.get("questionAnalysis").getAsString() + "</p>");
                JsonArray info = item(store, id.getAsString(), store.find("wbHomeworks", "homeworkId", req.str("homeworkId")), "")
                        .getAsJsonArray("optionsInfoWithBLOBs");
                info.get(0).getAsJsonObject().addProperty("questionTypeId", q.get("questionTypeId").getAsString());
                row.add("homeworkExerciseInfo", info);
                questions.add(row);
            }
            return BackendServer.ok(questions);
        });

        // {subjectId,classId,studentId,homeworkId} -> data: per homework of the class, the student's and the class's scoring rate.
        server.route("/api/correct/getHomeworkClassRank", req -> {
            JsonArray points = new JsonArray();
            List<JsonObject> homework = store.where("wbHomeworks", "subjectId", req.str("subjectId"));
            homework.sort((a, b) -> b.get("daysAgo").getAsInt() - a.get("daysAgo").getAsInt());
            for (JsonObject h : homework) {
                double full = full(store, h), sum = 0;
                JsonObject mine = null;
                List<JsonObject> works = store.where("wbStudentWorks", "homeworkId", h.get("homeworkId").getAsString());
                works.removeIf(o -> !o.get("classId").getAsString().equals(req.str("classId")));
                for (JsonObject o : works) {
                    sum += score(store, h, o, null);
                    mine = o.get("studentNo").getAsString().equals(req.str("studentId")) ? o : mine;
                }
                if (mine != null) {
                    JsonObject point = new JsonObject();
                    point.addProperty("homeworkTime", time(h, 0).substring(5, 10));
                    point.addProperty("personalScoringRate", String.valueOf(Math.round(score(store, h, mine, null) * 100 / full)));
                    point.addProperty("classAvgScoringRate", String.valueOf(Math.round(sum * 100 / full / works.size())));
                    points.add(point);
                }
            }
            return BackendServer.ok(points);
        });

        // {homeworkId} -> data: the micro-classes handed out with the homework (MicroClassListBean).
        server.route("/api/homeworkI/getHomeworkMicroList", req -> {
            JsonArray micro = new JsonArray();
            JsonObject h = store.find("wbHomeworks", "homeworkId", req.str("homeworkId"));
            for (JsonElement id : h == null || !h.has("microIds") ? new JsonArray() : h.getAsJsonArray("microIds")) {
                JsonObject r = resource(store, id.getAsString());
                JsonObject row = new JsonObject();
                row.add("id", r.get("resourceId"));
                row.add("micVideoName", r.get("resourceName"));
                row.add("micVideoFilename", r.get("filePath"));
                row.add("thumbnailFilename", r.get("coverUrl"));
                micro.add(row);
            }
            return BackendServer.ok(micro);
        });

        // ---- evaluation reports: one per homework, class test or exam and class (the classes in its marks) ----

        // {teacherId,schoolId,createUser,startTime,endTime,homeworkTitle,pageQuery} -> data.list: homework reports.
        server.route("/api/homeworkReport/getHomeworkReportList", req ->
                page(reports(store, req, "0", req.str("createUser"), req.str("homeworkTitle")), req));

        // {textId "1" class interaction / "2" class test, createUser, startTime, endTime, reportName, pageQuery} -> data.list.
        server.route("/api/testReport/getTestReportList", req -> page("2".equals(req.str("textId"))
                ? reports(store, req, "1", req.str("createUser"), req.str("reportName")) : interactions(store, req), req));

        // {teacherId,schoolId,startTime,endTime,examTitle,pageQuery} -> data.list: exam reports.
        server.route("/api/classReport/getClassReportByTeacher", req -> {
            JsonObject user = store.find("users", "studentTeacherId", req.str("teacherId"));
            return page(reports(store, req, null, user == null ? "" : user.get("uid").getAsString(), req.str("examTitle")), req);
        });

        // GET ?teacherId (uid)&useDis -> data: [{year, month}] of the homework sent; ?teacherId&textId for tests; ?teacherPhone for exams.
        server.route("/api/homeworkReport/getHomeworkTime", req -> months(store, "wbHomeworks", "useDis", "0", req.str("teacherId")));
        server.route("/api/testReport/getTestReportTime", req -> {
            if ("2".equals(req.str("textId"))) {
                return months(store, "wbHomeworks", "useDis", "1", req.str("teacherId"));
            }
            // textId 1 (class interaction): the months of what its list shows, the sent photo questions.
            req.params.addProperty("createUser", req.str("teacherId"));
            List<String> days = new ArrayList<>();
            for (JsonObject row : interactions(store, req)) {
                days.add(new SimpleDateFormat("yyyy-MM-dd").format(new Date(row.get("sendTime").getAsLong())));
            }
            return months(days);
        });
        server.route("/api/classReport/getExamTime", req -> {
            JsonObject user = store.find("users", "userId", req.str("teacherPhone"));
            return months(store, "wbExams", null, null, user == null ? "" : user.get("uid").getAsString());
        });

        // {homeworkIdList} -> data: true; the homework's report is (re)generated and can be browsed.
        // Homework of other parts goes on to the handler registered before (HomeworkApi's reports from marks).
        BackendServer.Handler earlier = server.routes.get("/api/myHomeworkBank/createHomeworkReport");
        server.route("/api/myHomeworkBank/createHomeworkReport", req -> {
            for (JsonElement id : req.params.getAsJsonArray("homeworkIdList")) {
                JsonObject h = store.find("wbHomeworks", "homeworkId", id.getAsString());
                if (h == null && earlier != null) {
                    return earlier.handle(req);
                }
                if (h == null) {
                    return BackendServer.fail("作业不存在");
                }
                h.addProperty("reportShown", true);
            }
            return BackendServer.ok(true);
        });

        // {studentNo ("" = the class),classId,schoolId,startTime,endTime} -> data: [learning or exercise counts of the student and the class].
        server.route("/api/learnAndExercise/getLearnStatistics", req -> statistics(store, req, "learn"));
        server.route("/api/learnAndExercise/getExerciseStatistics", req -> statistics(store, req, "exercise"));

        // ---- a class's wrong questions with filters ----

        // {schoolId,gradeId,classId,subjectId,useDis ("2" class tests, else homework),period | frmDate,toDate ("yyyy-MM"),
        // dfl "low-high" score rate,materialParam chapter,knowledgeParam,pageQuery} -> data.list: the class's wrong questions.
        share(server, "/api/subjectDetails/getHomewoErrorList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : store.where("wbHomeworks", "subjectId", req.str("subjectId"))) {
                if (h.get("useDis").getAsString().equals("2".equals(req.str("useDis")) ? "1" : "0")) {
                    rows.addAll(classWrong(store, req, h, "homeworkId"));
                }
            }
            return page(rows, req);
        });

        // The same for the exams of the grade ({..., dfl, subjectCategory}).
        share(server, "/api/subjectDetails/getErrorListNew", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : store.where("wbExams", "gradeId", req.str("gradeId"))) {
                if (e.get("subjectId").getAsString().equals(req.str("subjectId"))) {
                    rows.addAll(classWrong(store, req, e, "examId"));
                }
            }
            return page(rows, req);
        });

        // {schoolId} -> data: the three score-rate thresholds [{itemValue}], highest first.
        share(server, "/api/subjectDetails/getSeriousLevel", req -> BackendServer.ok(store.list("wbScoreThresholds")));

        // {seriousLevelFlag} -> data: the severity bands [{seriousLevelInfo, seriousMin, seriousMax}] (share of wrong answers).
        share(server, "/api/errorbook/getSeriousLevel", req -> BackendServer.ok(store.list("wbSeriousLevels")));

        // {schoolId,subjectId} -> data: the knowledge-point tree: top chapters (level 0) over their knowledge points (level 1).
        share(server, "/api/questionsManagement/getKnowledge", req -> {
            JsonArray tree = new JsonArray();
            Set<String> tops = new LinkedHashSet<>();
            for (JsonObject k : store.where("knowledgePoints", "subjectId", req.str("subjectId"))) {
                JsonObject top = topChapter(store, k.get("chapterId").getAsString());
                if (tops.add(top.get("id").getAsString())) {
                    tree.add(node(top.get("id").getAsString(), top.get("name").getAsString(), 0, "0", true, ""));
                }
                tree.add(node(k.get("knowledgeId").getAsString(), k.get("knowledgeName").getAsString(), 1, top.get("id").getAsString(),
                        false, k.get("knowledgeId").getAsString()));
            }
            return BackendServer.ok(tree);
        });
    }

    /** The wrong questions of one homework or exam in the request's class that pass its time, score-rate, chapter and knowledge filters. */
    static List<JsonObject> classWrong(Store store, Request req, JsonObject source, String key) {
        List<JsonObject> rows = new ArrayList<>();
        String month = time(source, 0).substring(0, 7);
        if (!req.str("period").isEmpty() && !inPeriod(source, req.num("period", 1))
                || !req.str("frmDate").isEmpty() && (month.compareTo(req.str("frmDate")) < 0 || month.compareTo(req.str("toDate")) > 0)) {
            return rows;
        }
        String[] band = (req.str("dfl").isEmpty() ? "0-1" : req.str("dfl")).split("-");
        for (String q : wrongIds(store, key, source.get(key).getAsString(), req.str("classId"), false)) {
            JsonObject question = store.find("questions", "questionId", q);
            int right = 0, all = 0;
            String answer = "";
            for (JsonObject m : store.where("wbMarks", key, source.get(key).getAsString())) {
                if (m.get("questionId").getAsString().equals(q) && m.get("classId").getAsString().equals(req.str("classId"))) {
                    all++;
                    right += m.get("right").getAsBoolean() ? 1 : 0;
                    answer = m.get("right").getAsBoolean() || !answer.isEmpty() ? answer : m.get("answer").getAsString();
                }
            }
            double rate = Math.round(100.0 * right / all) / 100.0;
            String chapter = question.get("chapterId").getAsString();
            if (rate < Double.parseDouble(band[0]) - 1e-9 || rate > Double.parseDouble(band[1]) + 1e-9
                    || !req.str("materialParam").isEmpty() && !chapter.equals(req.str("materialParam"))
                    && !topChapter(store, chapter).get("id").getAsString().equals(req.str("materialParam"))
                    || !req.str("knowledgeParam").isEmpty() && !question.get("knowledgeId").getAsString().equals(req.str("knowledgeParam"))) {
                continue;
            }
            JsonObject row = item(store, q, source, req.str("uid"));
            JsonObject options = row.getAsJsonArray("optionsInfoWithBLOBs").get(0).getAsJsonObject();
            for (char c = 'A'; c <= 'J'; c++) {
                if (!options.has("option" + c)) {
                    options.addProperty("option" + c, "");
                }
            }
            row.add("questionType", question.get("questionTypeName"));
            row.add("questionAnalysisPathStr", row.get("questionAnalysisPath"));
            row.addProperty("classAvgScore", String.valueOf(question.get("score").getAsDouble() * rate));
            row.addProperty("classItemScoreRating", String.valueOf(rate));
            row.addProperty("kssj", millis(source));
            row.addProperty("anwser", answer);
            rows.add(row);
        }
        return rows;
    }

    /** The level-1 chapter above a chapter (or the chapter itself). */
    static JsonObject topChapter(Store store, String chapterId) {
        JsonObject c = store.find("chapters", "id", chapterId);
        return "0".equals(c.get("pId").getAsString()) ? c : topChapter(store, c.get("pId").getAsString());
    }

    /** One node of a ClassTestTreeBean tree. */
    static JsonObject node(String id, String name, int level, String pId, boolean hasChildren, String recordId) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("name", name);
        n.addProperty("level", level);
        n.addProperty("pId", pId);
        n.addProperty("hasChildren", hasChildren);
        n.addProperty("recordId", recordId);
        return n;
    }

    /** Report rows of the teacher's homework (useDis "0"), class tests ("1") or exams (null) in the time range and with the title. */
    static List<JsonObject> reports(Store store, Request req, String useDis, String uid, String title) {
        List<JsonObject> rows = new ArrayList<>();
        String from = req.str("startTime"), to = req.str("endTime");
        List<JsonObject> sources = store.where(useDis == null ? "wbExams" : "wbHomeworks", "createUser", uid);
        sources.sort((a, b) -> a.get("daysAgo").getAsInt() - b.get("daysAgo").getAsInt());
        for (JsonObject s : sources) {
            String key = useDis == null ? "examId" : "homeworkId";
            String name = s.get(useDis == null ? "examName" : "homeworkTitle").getAsString();
            String day = time(s, 0).substring(0, 10);
            if (useDis != null && !s.get("useDis").getAsString().equals(useDis) || !name.contains(title)
                    || !from.isEmpty() && day.compareTo(from.substring(0, 10)) < 0 || !to.isEmpty() && day.compareTo(to.substring(0, 10)) > 0) {
                continue;
            }
            Set<String> classIds = new LinkedHashSet<>();
            for (JsonObject m : store.where("wbMarks", key, s.get(key).getAsString())) {
                classIds.add(m.get("classId").getAsString());
            }
            for (String classId : classIds) {
                JsonObject c = store.find("classes", "classId", classId);
                JsonObject row = new JsonObject();
                row.add(useDis == null ? "examId" : "id", s.get(key));
                row.addProperty(useDis == null ? "examName" : "homeworkTitle", name);
                row.addProperty(useDis == null ? "examTime" : "sendTime", String.valueOf(millis(s)));
                row.addProperty("classId", classId);
                row.add("className", c.get("className"));
                row.add("gradeId", c.get("gradeId"));
                row.add("gradeName", store.find("grades", "gradeId", c.get("gradeId").getAsString()).get("gradeName"));
                row.addProperty("subjectId", s.get("subjectId").getAsString());
                row.add("subjectName", store.find("subjects", "subjectId", s.get("subjectId").getAsString()).get("subjectName"));
                row.addProperty("homeworkType", s.has("homeworkType") ? s.get("homeworkType").getAsInt() : 0);
                row.addProperty("answerPublicTime", time(s, 1));
                row.addProperty("reportName", name);
                row.addProperty("reportShowFlag", s.has("reportShown") && s.get("reportShown").getAsBoolean() ? 1 : 0);
                rows.add(row);
            }
        }
        return rows;
    }

    /** The creator's in-class interactive tests (the classroom part's sent photo questions) sent in the range, newest first, as report rows. */
    static List<JsonObject> interactions(Store store, Request req) {
        List<JsonObject> rows = new ArrayList<>();
        String from = req.str("startTime"), to = req.str("endTime");
        for (JsonObject t : store.where("interactiveTests", "uid", req.str("createUser"))) {
            // Seeded ones were sent daysAgo; a draft sent during the run has no time of its own: it was sent now.
            long sent = t.has("createTime") ? t.get("createTime").getAsLong() : t.has("daysAgo") ? millis(t) : System.currentTimeMillis();
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(sent));
            if (t.get("saveFlag").getAsInt() != 1 || !t.get("testPaperTitle").getAsString().contains(req.str("reportName"))
                    || !from.isEmpty() && day.compareTo(from.substring(0, 10)) < 0 || !to.isEmpty() && day.compareTo(to.substring(0, 10)) > 0) {
                continue;
            }
            JsonObject c = store.find("classes", "classId", t.get("classId").getAsString());
            JsonObject row = new JsonObject();
            row.add("id", t.get("id"));
            row.add("homeworkTitle", t.get("testPaperTitle"));
            row.add("reportName", t.get("testPaperTitle"));
            row.addProperty("sendTime", String.valueOf(sent));
            row.add("classId", t.get("classId"));
            row.add("className", c.get("className"));
            row.add("gradeId", c.get("gradeId"));
            row.add("gradeName", store.find("grades", "gradeId", c.get("gradeId").getAsString()).get("gradeName"));
            row.addProperty("subjectId", t.get("subjectId").getAsString());
            row.add("questionCode", t.get("id"));
            row.addProperty("answerPublicTime", "");
            row.addProperty("homeworkType", 1);
            row.addProperty("reportShowFlag", 1);
            rows.add(0, row);
        }
        return rows;
    }

    /**
     * The web report of a homework (?id=) or exam (?examId=) in a class (?classId=), as plain HTML made from its marks:
     * who answered, who did not hand in, and each question's right answers; null when there is no such item.
     */
    static String reportPage(Store store, Request req) {
        boolean exam = !req.str("examId").isEmpty();
        String key = exam ? "examId" : "homeworkId";
        JsonObject s = store.find(exam ? "wbExams" : "wbHomeworks", key, req.str(exam ? "examId" : "id"));
        JsonObject c = store.find("classes", "classId", req.str("classId"));
        if (s == null || c == null) {
            return null;
        }
        Set<String> students = new TreeSet<>();
        StringBuilder table = new StringBuilder("<table border=\"1\"><tr><th>题号</th><th>答对/作答</th><th>正确率</th></tr>");
        for (int i = 0; i < s.getAsJsonArray("questionIds").size(); i++) {
            int right = 0, all = 0;
            for (JsonObject m : store.where("wbMarks", key, s.get(key).getAsString())) {
                if (m.get("classId").getAsString().equals(req.str("classId"))
                        && m.get("questionId").getAsString().equals(s.getAsJsonArray("questionIds").get(i).getAsString())) {
                    students.add(m.get("studentNo").getAsString());
                    all++;
                    right += m.get("right").getAsBoolean() ? 1 : 0;
                }
            }
            table.append("<tr><td>").append(i + 1).append("</td><td>").append(right).append('/').append(all).append("</td><td>")
                    .append(all == 0 ? "-" : Math.round(100.0 * right / all) + "%").append("</td></tr>");
        }
        String title = s.get(exam ? "examName" : "homeworkTitle").getAsString() + " " + c.get("className").getAsString();
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>作答 " + students.size() + " 人" + (s.has("notSubmitted") ? "，未交 " + s.get("notSubmitted").getAsInt() + " 人" : "")
                + "</p>" + table + "</table></body></html>";
    }

    /** data: [{year, month: [..]}] of the months in which the creator's items (key = value, or all) were sent, newest first. */
    static JsonObject months(Store store, String list, String key, String value, String uid) {
        List<String> days = new ArrayList<>();
        for (JsonObject s : store.where(list, "createUser", uid)) {
            if (key == null || s.get(key).getAsString().equals(value)) {
                days.add(time(s, 0));
            }
        }
        return months(days);
    }

    /** data: [{year, month: [..]}] of the months of the days ("yyyy-MM-dd..."), newest first. */
    static JsonObject months(List<String> days) {
        TreeMap<String, TreeSet<String>> years = new TreeMap<>(Collections.reverseOrder());
        for (String day : days) {
            years.computeIfAbsent(day.substring(0, 4), y -> new TreeSet<>(Collections.reverseOrder())).add(day.substring(5, 7));
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, TreeSet<String>> y : years.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("year", y.getKey());
            row.add("month", BackendServer.GSON.toJsonTree(y.getValue()));
            data.add(row);
        }
        return BackendServer.ok(data);
    }

    /**
     * The student's counts (or zeros for the whole class) of one kind, plus per count the class average
     * ("class" + name) and total ("class" + name without "Timer" + "Num", or "class" + name + "s" for times).
     */
    static JsonObject statistics(Store store, Request req, String kind) {
        JsonObject row = new JsonObject();
        List<JsonObject> stats = store.where("wbStudyStats", "classId", req.str("classId"));
        stats.removeIf(s -> !req.str("startTime").isEmpty() && time(s, 0).substring(0, 10).compareTo(req.str("startTime")) < 0
                || !req.str("endTime").isEmpty() && time(s, 0).substring(0, 10).compareTo(req.str("endTime")) > 0);
        for (JsonObject s : stats) {
            for (Map.Entry<String, JsonElement> e : s.getAsJsonObject(kind).entrySet()) {
                String k = e.getKey(), cap = "class" + Character.toUpperCase(k.charAt(0)) + k.substring(1);
                String sum = k.endsWith("Timer") ? cap.substring(0, cap.length() - 5) + "Num" : cap + "s";
                int before = row.has(sum) ? row.get(sum).getAsInt() : 0;
                row.addProperty(sum, before + e.getValue().getAsInt());
                row.addProperty(cap, String.valueOf((before + e.getValue().getAsInt()) / (double) stats.size()));
                boolean mine = s.get("studentNo").getAsString().equals(req.str("studentNo"));
                if (mine || !row.has(k)) {
                    row.addProperty(k, mine ? e.getValue().getAsString() : "0");
                }
            }
        }
        JsonArray data = new JsonArray();
        data.add(row);
        return BackendServer.ok(data);
    }

    /** Epoch milliseconds of a seeded item's send time. */
    static long millis(JsonObject item) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time(item, 0)).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Serves a route for this part's homework (ids in wbHomeworks); any other homework goes on to the part that served
     * the route before, if one did.
     */
    static void own(BackendServer server, String path, BackendServer.Handler handler) {
        BackendServer.Handler other = server.routes.get(path);
        server.route(path, req -> other == null || server.store.find("wbHomeworks", "homeworkId", req.str("homeworkId")) != null
                ? handler.handle(req) : other.handle(req));
    }

    /** "yyyy-MM-dd HH:mm:ss" of a seeded homework's send time (days 0) or deadline (days 1 later). */
    static String time(JsonObject h, int days) {
        long day = 86400000L;
        long send = (System.currentTimeMillis() / day - h.get("daysAgo").getAsInt()) * day + 8 * 3600000L;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(send + days * day));
    }

    /** The student works on a homework: this part's (wbStudentWorks) or the homework part's (hwSubmissions). */
    static List<JsonObject> works(Store store, String homeworkId) {
        List<JsonObject> works = store.where("wbStudentWorks", "homeworkId", homeworkId);
        works.addAll(store.where("hwSubmissions", "homeworkId", homeworkId));
        return works;
    }

    /** Whether a work is marked excellent: "excellent" here, "isGood" 1 where the marking screen marked it. */
    static boolean excellent(JsonObject w) {
        return w.has("excellent") ? w.get("excellent").getAsBoolean() : w.get("isGood").getAsInt() == 1;
    }

    /** The student's work on the homework ({homeworkId, studentId}). */
    static JsonObject work(Store store, Request req) {
        for (JsonObject w : store.where("wbStudentWorks", "homeworkId", req.str("homeworkId"))) {
            if (w.get("studentNo").getAsString().equals(req.str("studentId"))) {
                return w;
            }
        }
        return null;
    }

    /** The mark of one question of the work, or null (unmarked counts as right). */
    static JsonObject mark(Store store, JsonObject h, JsonObject w, String questionId) {
        for (JsonObject m : store.where("wbMarks", "homeworkId", h.get("homeworkId").getAsString())) {
            if (m.get("studentNo").equals(w.get("studentNo")) && m.get("questionId").getAsString().equals(questionId)) {
                return m;
            }
        }
        return null;
    }

    /** The work's score on all questions, or on the objective (types 1-3, true) or subjective (false) ones. */
    static double score(Store store, JsonObject h, JsonObject w, Boolean objective) {
        double sum = 0;
        for (JsonElement id : h.getAsJsonArray("questionIds")) {
            JsonObject q = store.find("questions", "questionId", id.getAsString());
            JsonObject m = mark(store, h, w, id.getAsString());
            if ((objective == null || objective == q.get("questionTypeId").getAsInt() <= 3) && (m == null || m.get("right").getAsBoolean())) {
                sum += q.get("score").getAsInt();
            }
        }
        return sum;
    }

    static double full(Store store, JsonObject h) {
        double sum = 0;
        for (JsonElement id : h.getAsJsonArray("questionIds")) {
            sum += store.find("questions", "questionId", id.getAsString()).get("score").getAsInt();
        }
        return sum;
    }

    /** A seeded resource, one uploaded to the resource pool (ResourceApi's /api/uploadResources/insertResourceInfo), or a task resource. */
    static JsonObject resource(Store store, String id) {
        JsonObject r = store.find("resources", "resourceId", id);
        r = r != null ? r : store.find("poolResources", "resourceId", id);
        return r != null ? r : store.find("taskResources", "resourceId", id);
    }

    /** Deletes (state "deleted") or toggles the archive (state "archived") of one wrong question of a homework or exam. */
    static JsonObject setState(Store store, Request req, String state) {
        String source = req.str("homeworkId").isEmpty() ? req.str("examId") : req.str("homeworkId");
        JsonArray states = store.list("wbStates");
        String old = state(store, source, req.str("questionBankId"));
        for (JsonObject s : store.where("wbStates", "sourceId", source)) {
            if (s.get("questionBankId").getAsString().equals(req.str("questionBankId"))) {
                states.remove(s);
            }
        }
        if (!(state.equals("archived") && old.equals("archived"))) {
            JsonObject s = new JsonObject();
            s.addProperty("sourceId", source);
            s.addProperty("questionBankId", req.str("questionBankId"));
            s.addProperty("state", state);
            states.add(s);
        }
        return BackendServer.ok(true);
    }

    /** Registers a route several parts of the app call, unless another part's file already serves it. */
    static void share(BackendServer server, String path, BackendServer.Handler handler) {
        if (!server.routes.containsKey(path)) {
            server.route(path, handler);
        }
    }

    /**
     * Ids of the questions that students got wrong in one homework or exam (key homeworkId/examId), in one class
     * ("" = all), leaving out deleted ones and either the archived ones or (archived = true) all but those.
     */
    static List<String> wrongIds(Store store, String key, String id, String classId, boolean archived) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject m : store.where("wbMarks", key, id)) {
            String q = m.get("questionId").getAsString();
            if (!m.get("right").getAsBoolean() && (classId.isEmpty() || classId.equals(m.get("classId").getAsString()))
                    && state(store, id, q).equals(archived ? "archived" : "")) {
                ids.add(q);
            }
        }
        return new ArrayList<>(ids);
    }

    /** "archived", "deleted" or "" for a wrong question of a homework or exam. */
    static String state(Store store, String sourceId, String questionId) {
        for (JsonObject s : store.where("wbStates", "sourceId", sourceId)) {
            if (s.get("questionBankId").getAsString().equals(questionId)) {
                return s.get("state").getAsString();
            }
        }
        return "";
    }

    /** One wrong question as GetHomewoErrorListBean/GetErrorListNewBean list items read it. */
    static JsonObject item(Store store, String questionId, JsonObject source, String uid) {
        JsonObject q = store.find("questions", "questionId", questionId);
        boolean exam = source.has("examId");
        JsonObject row = new JsonObject();
        row.addProperty("questionBankId", questionId);
        row.addProperty("homeworkId", exam ? "" : source.get("homeworkId").getAsString());
        row.addProperty("examId", exam ? source.get("examId").getAsString() : "");
        row.addProperty("homeworkName", exam ? "" : source.get("homeworkTitle").getAsString());
        row.addProperty("errorbookType", exam ? 0 : 1);
        row.addProperty("ksmc", exam ? source.get("examName").getAsString() : source.get("homeworkTitle").getAsString());
        row.addProperty("questionContentPathStr", "<p>" + q.get("questionContent").getAsString() + "</p>");
        row.addProperty("questionAnalysisPath", "<p>" + q.get("questionAnalysis").getAsString() + "</p>");
        boolean collected = false;
        for (JsonObject c : store.where("questionCollections", "questionBankId", questionId)) {
            collected |= c.get("createUser").getAsString().equals(uid);
        }
        row.addProperty("questionCollectionFlag", collected ? 1 : 0);
        row.addProperty("totalRevisedQuantity", "0");
        row.addProperty("totalRepeatedExercises", "0");
        JsonArray knowledge = new JsonArray();
        JsonObject k = new JsonObject();
        k.addProperty("recordId", q.get("knowledgeId").getAsString());
        knowledge.add(k);
        row.add("knowledgeList", knowledge);
        JsonObject options = new JsonObject();
        options.addProperty("optionInfo", "");
        options.addProperty("questionAnswer", q.get("questionAnswer").getAsString());
        JsonArray letters = q.getAsJsonArray("options");
        for (int i = 0; i < letters.size(); i++) {
            options.addProperty("option" + (char) ('A' + i), "<p>" + letters.get(i).getAsString() + "</p>");
        }
        JsonArray optionList = new JsonArray();
        optionList.add(options);
        row.add("optionsInfoWithBLOBs", optionList);
        return row;
    }

    /** Whether a seeded item's daysAgo falls in period id 1..6 (6 = more than a year ago). */
    static boolean inPeriod(JsonObject item, int period) {
        int days = item.get("daysAgo").getAsInt();
        int from = period == 6 ? PERIOD_DAYS[4] : 0;
        return days >= from && days < PERIOD_DAYS[Math.max(0, Math.min(period, 6) - 1)];
    }

    /** data: {list, pages, total} for pageQuery {pageNum,pageSize} (or top-level pageNum/pageSize); page 0 counts as 1. */
    static JsonObject page(List<JsonObject> rows, Request req) {
        JsonObject pq = req.params.has("pageQuery") ? req.params.getAsJsonObject("pageQuery") : req.params;
        int num = Math.max(1, pq.has("pageNum") ? pq.get("pageNum").getAsInt() : 1);
        int size = pq.has("pageSize") && !pq.get("pageSize").getAsString().isEmpty() ? pq.get("pageSize").getAsInt() : 10;
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pages", (rows.size() + size - 1) / size);
        data.addProperty("total", rows.size());
        return BackendServer.ok(data);
    }
}
