// Part of the backend stand-in: the endpoints of assigning, class tests, correcting, submission state and reports of homework.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class HomeworkApi {
    private HomeworkApi() {
    }

    static void register(BackendServer server) throws java.io.IOException {
        final Store store = server.store;
        store.include("homework.json");
        // Seeded homework was made daysAgo days ago; sent ones were sent then and are due a week later.
        for (JsonObject h : store.where("hwHomeworks", null, null)) {
            long made = System.currentTimeMillis() - h.remove("daysAgo").getAsLong() * DAY;
            h.addProperty("createTime", made);
            if (h.get("sendFlag").getAsInt() == 1) {
                h.addProperty("sendTime", made);
                h.addProperty("endTime", made + 7 * DAY);
            }
        }
        for (JsonObject w : store.where("hwSubmissions", null, null)) {
            if (w.get("commitState").getAsInt() > 0) {
                w.addProperty("commitTime", System.currentTimeMillis() - 3600000L);
            }
        }

        // ---- question bank: filters, trees, questions, favourites ----

        // {} -> data: [{id,itemValue,sequence}] difficulty levels.
        share(server, "/api/questionsManagement/getDifficultyLevel", req -> BackendServer.ok(store.list("hwDifficulty")));

        // {subjectId} -> data: [{id,questionTypeName}] the question types of the seeded questions.
        share(server, "/api/questionsManagement/getQuestionType", req -> BackendServer.ok(store.list("hwQuestionTypes")));

        // {teacherId} -> data: [{subjectId,subjectName}] the teacher's subject.
        share(server, "/api/questionsManagement/getSubjectInfo", req -> {
            JsonObject user = store.find("users", "studentTeacherId", req.str("teacherId"));
            JsonArray data = new JsonArray();
            if (user != null) {
                data.add(store.find("subjects", "subjectId", user.get("subjectId").getAsString()));
            }
            return BackendServer.ok(data);
        });

        // {createUser} -> data: [{id,textbookName}] the textbooks of the teacher's subject.
        share(server, "/api/homeworkI/getTextBookByUid", req -> {
            JsonObject user = store.find("users", "uid", req.str("createUser"));
            return BackendServer.ok(store.where("textbooks", "subjectId", user == null ? "" : user.get("subjectId").getAsString()));
        });

        // {bookId} -> data: the chapter tree of a textbook [{id,name,level (0 = top),pId,tId,recordId,hasChildren}].
        share(server, "/api/schoolSpaceCoursewareController/selectTextBookNode",
                req -> BackendServer.ok(tree(store, "chapters", "tId", req.str("bookId"), "")));
        // {vagueQueryKeyword,bookId} -> data: the chapters of the book whose name holds the keyword.
        share(server, "/api/schoolSpaceCoursewareController/selectLikeTextBookNode",
                req -> BackendServer.ok(tree(store, "chapters", "tId", req.str("bookId"), req.str("vagueQueryKeyword"))));

        // {textbookId} -> data: [{nodeId,nodeName}] the top chapters of a textbook.
        share(server, "/api/resourcesPool/getFirstNodeInfo", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : store.where("chapters", "tId", req.str("textbookId"))) {
                if ("0".equals(c.get("pId").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.add("nodeId", c.get("id"));
                    row.add("nodeName", c.get("name"));
                    data.add(row);
                }
            }
            return BackendServer.ok(data);
        });

        // {schoolId,subjectId} -> data: [{id,supplementaryName,textbookName}] reference books.
        share(server, "/api/questionsManagement/getSupTextBookInfo",
                req -> BackendServer.ok(store.where("hwSupplementaries", "subjectId", req.str("subjectId"))));
        // {textbookId,subjectId} -> data: [{supplementaryVolumeId,supplementaryVolumeName}] the volumes of a reference book.
        share(server, "/api/questionsManagement/getSupplementaryVolumeInfo",
                req -> BackendServer.ok(store.where("hwSupplementaryVolumes", "supplementaryId", req.str("textbookId"))));
        // {supplementaryVolumeId} -> data: the node tree of a volume.
        share(server, "/api/questionsManagement/getSupplementaryInfo",
                req -> BackendServer.ok(tree(store, "hwSupplementaryNodes", "volumeId", req.str("supplementaryVolumeId"), "")));
        // {vagueQueryKeyword,supplementaryVolumeId} -> data: the volume's nodes whose name holds the keyword.
        share(server, "/api/questionsManagement/getLikeSupplementaryInfo", req -> BackendServer.ok(
                tree(store, "hwSupplementaryNodes", "volumeId", req.str("supplementaryVolumeId"), req.str("vagueQueryKeyword"))));
        // {schoolId,subjectId,vagueQueryKeyword} -> data: knowledge points whose name holds the keyword, as tree nodes.
        share(server, "/api/questionsManagement/getLikeKnowledge", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject k : store.where("knowledgePoints", "subjectId", req.str("subjectId"))) {
                if (k.get("knowledgeName").getAsString().contains(req.str("vagueQueryKeyword"))) {
                    data.add(node(k.get("knowledgeId").getAsString(), k.get("knowledgeName").getAsString(), 0, "0", false));
                }
            }
            return BackendServer.ok(data);
        });

        // GetQuestionPostParam {createUser,subjectId,difficultyLevel,questionTypeId,questionSourceCode,classification (these
        // two: 0 = all),knowledgeCode,ownQueType (1 favourites, 2 used, else the school bank),treeFlag,textBookNodeCode,
        // supplementaryNodeId,pageQuery} -> data: {list,pages,total}.
        share(server, "/api/questionsManagement/getQuestion", req -> {
            String user = req.str("createUser");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : store.where("questions", "subjectId", req.str("subjectId"))) {
                String id = q.get("questionId").getAsString();
                if (!req.str("difficultyLevel").isEmpty() && !req.str("difficultyLevel").equals(q.get("difficultyLevel").getAsString())
                        || !req.str("questionTypeId").isEmpty() && !req.str("questionTypeId").equals(q.get("questionTypeId").getAsString())
                        || !req.str("questionSourceCode").matches("0?") && !req.str("questionSourceCode").equals(q.get("questionSourceCode").getAsString())
                        || !req.str("classification").matches("0?") && !req.str("classification").equals(q.get("classification").getAsString())
                        || "1".equals(req.str("ownQueType")) && !collected(store, id, user)
                        || "2".equals(req.str("ownQueType")) && !used(store, id, user)
                        || !inNode(store, q, req)) {
                    continue;
                }
                rows.add(question(store, q, user));
            }
            return WrongBookApi.page(rows, req);
        });

        // {questionBankId,collectionFlag ("add"/"cancel"),createUser,schoolId} -> data: 1.
        share(server, "/api/questionsManagement/questionCollection", req -> {
            String id = req.str("questionBankId");
            String user = req.str("createUser");
            JsonArray list = store.list("questionCollections");
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject c = list.get(i).getAsJsonObject();
                if (c.get("questionBankId").getAsString().equals(id) && c.get("createUser").getAsString().equals(user)) {
                    list.remove(i);
                }
            }
            if ("add".equals(req.str("collectionFlag"))) {
                JsonObject c = new JsonObject();
                c.addProperty("questionBankId", id);
                c.addProperty("createUser", user);
                list.add(c);
            }
            return BackendServer.ok(1);
        });

        // ---- classes, students, groups ----

        // {teacherId} (studentTeacherId) -> data: [{classId,className,classNum}] the teacher's classes.
        share(server, "/api/homeworkI/getClassesListByTid", req -> {
            JsonArray data = new JsonArray();
            JsonObject user = store.find("users", "studentTeacherId", req.str("teacherId"));
            for (JsonElement id : user == null ? new JsonArray() : user.getAsJsonArray("classIds")) {
                JsonObject c = store.find("classes", "classId", id.getAsString()).deepCopy();
                c.addProperty("classNum", store.where("students", "classId", id.getAsString()).size());
                data.add(c);
            }
            return BackendServer.ok(data);
        });

        // {classId} (one id or several joined by commas) -> data: [{studentNo,studentName,classId,headImageUrl,onlineStatus}].
        share(server, "/api/homeworkI/getStudentListByCid", req -> {
            JsonArray data = new JsonArray();
            for (String id : req.str("classId").split(",")) {
                for (JsonObject s : store.where("students", "classId", id)) {
                    JsonObject row = s.deepCopy();
                    row.addProperty("onlineStatus", "0");
                    data.add(row);
                }
            }
            return BackendServer.ok(data);
        });

        // {uid,subjectId,classId} -> data: [{groupId,groupName,stuDataList:[{studentNo,studentName}]}].
        share(server, "/api/home/repareLesson/getClassGroupInfo", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject g : store.where("hwGroups", "classId", req.str("classId"))) {
                JsonObject row = new JsonObject();
                row.add("groupId", g.get("groupId"));
                row.add("groupName", g.get("groupName"));
                JsonArray members = new JsonArray();
                for (JsonElement no : g.getAsJsonArray("studentNos")) {
                    members.add(store.find("students", "studentNo", no.getAsString()));
                }
                row.add("stuDataList", members);
                data.add(row);
            }
            return BackendServer.ok(data);
        });

        // ---- creating and sending homework ----

        // multipart: homeworkInfoVo = {homework:{homeworkTitle,sendType (0 now,1 timed,2 save only),sendTime,endTime,comment,
        // subjectId,createUser,answerPublishState,scoreSettingFlag},answerCardLst,homeworkStudentRelLst}, files questions,
        // uploadAnswerFile, videos -> an answer-sheet homework; data: its id.
        share(server, "/api/homeworkI/setHomework", req -> {
            JsonObject vo = BackendServer.GSON.fromJson(req.str("homeworkInfoVo"), JsonObject.class);
            JsonObject in = vo.getAsJsonObject("homework");
            if (str(in, "homeworkTitle").isEmpty()) {
                return BackendServer.fail("作业标题不能为空");
            }
            JsonObject h = homework(store, in, "0", "0");
            h.add("answerCards", vo.get("answerCardLst"));
            h.add("questionPics", files(req, "questions"));
            h.add("answerFiles", files(req, "uploadAnswerFile"));
            h.add("videos", files(req, "videos"));
            return kept(store, h, send(store, h, in, vo.getAsJsonArray("homeworkStudentRelLst")));
        });

        // SendClassTestPostParam {homeworkTitle,subjectId,sendType,sendTime,endTime,useDis (0 homework, 1 class test),
        // createUser,scoreSettingFlag,answerPublishState,exerciseLibraryHomeworkQuestionVoList:[{exerciseId,questionType,
        // score,questionNum}],studentsList} -> a question-bank homework or class test; data: its id.
        share(server, "/api/myHomeworkBank/immediateSendHomeworkInIPad", req -> {
            if (req.str("homeworkTitle").isEmpty()) {
                return BackendServer.fail("作业标题不能为空");
            }
            JsonObject h = homework(store, req.params, "1", req.str("useDis"));
            h.add("questions", req.params.get("exerciseLibraryHomeworkQuestionVoList"));
            return kept(store, h, send(store, h, req.params, req.params.getAsJsonArray("studentsList")));
        });

        // {id (a saved homework),sendType,sendTime,endTime,homeworkTitle,studentsList,answerPublishState,scoreSettingFlag}
        // -> sends the saved homework.
        share(server, "/api/myHomeworkBank/publishHomework", req -> {
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("id"));
            if (h == null) {
                return BackendServer.fail("作业不存在");
            }
            h.addProperty("homeworkTitle", req.str("homeworkTitle"));
            return send(store, h, req.params, req.params.getAsJsonArray("studentsList"));
        });

        // {homeworkId,sendType,sendTime,endTime,answerPublishState,studentsList,homeworkTitle} -> sends a homework again.
        share(server, "/api/myHomeworkBank/rePublishHomework", req -> {
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("homeworkId"));
            if (h == null) {
                return BackendServer.fail("作业不存在");
            }
            h.addProperty("homeworkTitle", req.str("homeworkTitle"));
            return send(store, h, req.params, req.params.getAsJsonArray("studentsList"));
        });

        // MiPushSendInfoPostparam {title,studentNoList,sendTime,sendType,useDis} -> kept in "hwPushes"; data: "".
        share(server, "/api/miPushSend/miPushSendInfo", req -> {
            store.list("hwPushes").add(req.params);
            return BackendServer.ok("");
        });

        // {uid,roleCode} -> the points award is kept in "integralAwards"; data: true.
        share(server, "/api/integral/addIntegral", req -> {
            store.list("integralAwards").add(req.params);
            return BackendServer.ok(true);
        });

        // ---- answer-sheet templates ----

        // {answerCardTempName,createUser,schoolId,questionList:[{exerciseTypeId,questionNum (options),rightAnswer,score,
        // options}]} -> data: the number of questions saved.
        share(server, "/api/homeworkI/saveAnswerCardTemplate", req -> {
            JsonObject t = new JsonObject();
            t.addProperty("id", store.nextId());
            t.addProperty("templateName", req.str("answerCardTempName"));
            t.addProperty("createUser", req.str("createUser"));
            t.addProperty("createTime", TIME.format(new java.util.Date()));
            t.add("questionList", req.params.get("questionList"));
            store.list("hwTemplates").add(t);
            return BackendServer.ok(t.getAsJsonArray("questionList").size());
        });

        // {userId,pageNum} -> data: [{id,templateName,createTime}] the teacher's templates, newest first.
        share(server, "/api/answerCard/getAnswerCardTemplate", req -> {
            List<JsonObject> rows = store.where("hwTemplates", "createUser", req.str("userId"));
            Collections.reverse(rows);
            JsonArray data = new JsonArray();
            for (JsonObject t : rows) {
                JsonObject row = new JsonObject();
                row.add("id", t.get("id"));
                row.add("templateName", t.get("templateName"));
                row.add("createTime", t.get("createTime"));
                data.add(row);
            }
            return BackendServer.ok(data);
        });

        // {answerCardTemplateId} -> data: [{exerciseTypeName,secre (score),options (answer),questionNum (options)}].
        share(server, "/api/homeworkI/getAnswerCardTemplateInfo", req -> {
            JsonObject t = store.find("hwTemplates", "id", req.str("answerCardTemplateId"));
            JsonArray data = new JsonArray();
            for (JsonElement e : t == null ? new JsonArray() : t.getAsJsonArray("questionList")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("exerciseTypeName", TYPE_NAMES[Math.min(4, Math.max(0, q.get("exerciseTypeId").getAsInt() - 121))]);
                row.addProperty("secre", (int) Double.parseDouble(str(q, "score").isEmpty() ? "0" : str(q, "score")));
                row.addProperty("options", str(q, "options"));
                row.addProperty("questionNum", q.get("questionNum").getAsInt());
                data.add(row);
            }
            return BackendServer.ok(data);
        });

        // {updateUser,answerCardTemplateIdList} -> deletes the teacher's templates; data: the number deleted.
        share(server, "/api/homeworkI/answerCardTemplateDelete", req -> {
            return BackendServer.ok(remove(store, "hwTemplates", "id", req.params.getAsJsonArray("answerCardTemplateIdList"),
                    "createUser", req.str("updateUser")));
        });

        // ---- my homework bank ----

        // {createUser,sendFlag (0 saved, 1 sent),useDis (2: the saved photo questions),subjectId,classId,period,textbookId,
        // textbookNodeId (the book and chapter, where given),pageQuery} -> data: {list,pages,total}
        // of [{id,homeworkTitle,homeworkType,useDis,createTime,sendTime,endTime (ms),scoreSettingFlag,answerPublishState,
        // changeAnswerPublishStateFlag ("1" while the rule may change),totalNum,commitNum,correctNum}], newest first.
        share(server, "/api/myHomeworkBank/getMyHomeworkBankInfo", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : store.where("hwHomeworks", "createUser", req.str("createUser"))) {
                if (!str(h, "sendFlag").equals(req.str("sendFlag")) || !req.str("useDis").isEmpty() && !str(h, "useDis").equals(req.str("useDis"))
                        || !req.str("classId").isEmpty() && !h.getAsJsonArray("classIds").contains(req.params.get("classId"))
                        || !inPeriod(h, req.num("period", 0)) || !inChapter(h, req)) {
                    continue;
                }
                rows.add(listItem(store, h));
            }
            // useDis 2 (real-time practice): the platform keeps the teacher's saved photo questions as such homework.
            for (JsonObject t : "2".equals(req.str("useDis")) ? store.where("interactiveTests", "uid", req.str("createUser")) : new ArrayList<JsonObject>()) {
                if (str(t, "saveFlag").equals(req.str("sendFlag")) && inChapter(t, req)) {
                    if (!t.has("createTime")) {
                        t.addProperty("createTime", t.has("daysAgo") ? WrongBookApi.millis(t) : System.currentTimeMillis());
                    }
                    JsonObject row = new JsonObject();
                    row.add("id", t.get("id"));
                    row.add("homeworkTitle", t.get("testPaperTitle"));
                    row.addProperty("homeworkType", "2");
                    row.addProperty("useDis", 2);
                    row.add("createTime", t.get("createTime"));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return WrongBookApi.page(rows, req);
        });

        // {updateUser,homeworkIdList} -> deletes saved (unsent) homework; data: the number deleted.
        share(server, "/api/myHomeworkBank/deletePendingReleaseQuestionBankHomework", req -> BackendServer.ok(
                remove(store, "hwHomeworks", "homeworkId", req.params.getAsJsonArray("homeworkIdList"), "sendFlag", "0")));

        // ---- viewing one homework ----

        // ?homeworkId= -> data: {result:[[question]],isExistSupplement,supplementPic,supplementContent,...} of a
        // question-bank homework (GetHomeworkQuestionInfoNewBean).
        share(server, "/api/myHomeworkBank/getHomeworkQuestionInfoNew", req -> {
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("homeworkId"));
            if (h == null) {
                return BackendServer.fail("作业不存在");
            }
            JsonArray result = new JsonArray();
            for (JsonElement e : h.getAsJsonArray("questions")) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject q = store.find("questions", "questionId", sent.get("exerciseId").getAsString());
                JsonObject row = question(store, q, "");
                row.addProperty("homeworkId", str(h, "homeworkId"));
                row.addProperty("homeworkTitle", str(h, "homeworkTitle"));
                row.addProperty("exerciseId", q.get("questionId").getAsString());
                row.addProperty("questionType", q.get("questionTypeId").getAsString());
                row.addProperty("questionCode", q.get("questionTypeId").getAsInt());
                row.addProperty("difficultyLevel", q.get("difficultyLevel").getAsInt());
                row.addProperty("difficultyLevelName", store.find("hwDifficulty", "id", q.get("difficultyLevel").getAsString()).get("itemValue").getAsString());
                row.addProperty("score", (int) sent.get("score").getAsDouble());
                row.addProperty("questionNum", sent.get("questionNum").getAsInt());
                row.add("optionList", row.remove("optionsInfoWithBLOBs"));
                JsonArray group = new JsonArray();
                group.add(row);
                result.add(group);
            }
            JsonObject data = supplement(h);
            data.add("result", result);
            return BackendServer.ok(data);
        });

        // {homeworkId,homeworktype,role} -> data: {homeworkTitle,questions,uploadAnswer (URLs joined by commas),
        // supplementPic,supplementContent,supplementAnswerFile,supplementAnswerContent,isExistSupplement(Answer)};
        // homeworktype 1 (question bank) -> data: [{questionContent,questionAnalysis,questionTypeId,homeworkExerciseInfo}].
        share(server, "/api/correct/getItemAnswerDetail", req -> {
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("homeworkId"));
            if (h == null) {
                return BackendServer.fail("作业不存在");
            }
            if ("1".equals(req.str("homeworktype"))) {
                JsonArray questions = new JsonArray();
                for (JsonElement e : h.getAsJsonArray("questions")) {
                    JsonObject q = store.find("questions", "questionId", e.getAsJsonObject().get("exerciseId").getAsString());
                    JsonObject row = question(store, q, "");
                    JsonArray info = (JsonArray) row.remove("optionsInfoWithBLOBs");
                    info.get(0).getAsJsonObject().addProperty("optionInfo", "");
                    row.add("homeworkExerciseInfo", info);
                    questions.add(row);
                }
                return BackendServer.ok(questions);
            }
            JsonObject data = supplement(h);
            data.addProperty("homeworkTitle", str(h, "homeworkTitle"));
            data.addProperty("questions", join(h.getAsJsonArray("questionPics")));
            data.addProperty("uploadAnswer", join(h.getAsJsonArray("answerFiles")));
            return BackendServer.ok(data);
        });
        registerCorrecting(server);
        registerPublished(server);
    }

    /** Adds the routes of correcting, submission state, published homework and reports. */
    private static void registerCorrecting(BackendServer server) {
        final Store store = server.store;

        // {teacherUid,correctState ("1" some work still to mark: none submitted yet, submitted work uncorrected, or all
        // objective questions; "0" all submitted work corrected),useDis,classId,period,pageQuery}
        // -> data: {list} of the teacher's sent homework in that class, newest first (CorrectHomeworkBean fields).
        share(server, "/api/correct/getHomeworkList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : store.where("hwHomeworks", "createUser", req.str("teacherUid"))) {
                if (h.get("sendFlag").getAsInt() == 0 || !req.str("useDis").isEmpty() && !str(h, "useDis").equals(req.str("useDis"))
                        || !inPeriod(h, req.num("period", 0))) {
                    continue;
                }
                for (JsonElement c : h.getAsJsonArray("classIds")) {
                    if (!req.str("classId").isEmpty() && !req.str("classId").equals(c.getAsString())) {
                        continue;
                    }
                    JsonObject row = classRow(store, h, c.getAsString());
                    int submitted = row.get("commitStateNum").getAsInt() + row.get("lateCommitStateNum").getAsInt();
                    boolean open = row.get("notCorrectNum").getAsInt() > 0;
                    if ("1".equals(req.str("correctState")) ? open || submitted == 0 || "1".equals(str(row, "isChoose")) : submitted > 0 && !open) {
                        rows.add(row);
                    }
                }
            }
            rows.sort((a, b) -> b.get("sendTime").getAsString().compareTo(a.get("sendTime").getAsString()));
            return WrongBookApi.page(rows, req);
        });

        // {homeworkId} -> data: [{classId,className}] the classes the homework went to.
        share(server, "/api/correct/getHomeworkClassList", req -> {
            JsonArray data = new JsonArray();
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("homeworkId"));
            for (JsonElement c : h == null ? new JsonArray() : h.getAsJsonArray("classIds")) {
                JsonObject row = new JsonObject();
                row.add("classId", c);
                row.add("className", store.find("classes", "classId", c.getAsString()).get("className"));
                data.add(row);
            }
            return BackendServer.ok(data);
        });

        // {classId,homeworkId,correctDis 0} -> data: the submitted works [{studentHomeworkId,name,corrected ("0" done),
        // correctedNum ("完" or marked/to mark),overdue}]; correctDis 1 -> the questions to mark
        // [{homeworkQuestionId,questionNum,corrected,correctedNum}].
        share(server, "/api/correct/getStudentOrQuestionList", req -> {
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("homeworkId"));
            List<JsonObject> works = submitted(store, req.str("homeworkId"), req.str("classId"));
            JsonArray data = new JsonArray();
            if (req.num("correctDis", 0) == 0) {
                for (JsonObject w : works) {
                    int[] n = marked(h, w, -1);
                    JsonObject row = new JsonObject();
                    row.add("studentHomeworkId", w.get("studentHomeworkId"));
                    row.add("name", store.find("students", "studentNo", str(w, "studentNo")).get("studentName"));
                    row.addProperty("corrected", n[0] == n[1] ? "0" : "1");
                    row.addProperty("correctedNum", n[0] == n[1] ? "完" : n[0] + "/" + n[1]);
                    row.addProperty("overdue", w.get("commitState").getAsInt() == 2 ? "1" : "");
                    data.add(row);
                }
            } else {
                for (int num : toMark(h)) {
                    int done = 0;
                    for (JsonObject w : works) {
                        done += marked(h, w, num)[0];
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("homeworkQuestionId", str(h, "homeworkId") + "-" + num);
                    row.addProperty("questionNum", String.valueOf(num));
                    row.addProperty("corrected", done == works.size() ? "0" : "1");
                    row.addProperty("correctedNum", done + "/" + works.size());
                    data.add(row);
                }
            }
            return BackendServer.ok(data);
        });

        // {studentHomeworkId,homeworkId} -> data: the student's answers to mark [{questionNum,studentCommitId,corrected
        // ("批" once marked, else "")}].
        share(server, "/api/correct/getQuestionListByPerson", req -> {
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("homeworkId"));
            JsonObject w = store.find("hwSubmissions", "studentHomeworkId", req.str("studentHomeworkId"));
            JsonArray data = new JsonArray();
            for (JsonElement e : w == null ? new JsonArray() : w.getAsJsonArray("answers")) {
                JsonObject a = e.getAsJsonObject();
                if (toMark(h).contains(a.get("questionNum").getAsInt())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("questionNum", a.get("questionNum").getAsString());
                    row.add("studentCommitId", a.get("studentCommitId"));
                    row.addProperty("corrected", a.has("score") ? "批" : "");
                    data.add(row);
                }
            }
            return BackendServer.ok(data);
        });

        // {homeworkClassId,homeworkId,homeworkQuestionId ("homeworkId-questionNum")} -> data: the works that answered
        // it [{studentCommitId,name,corrected,correctedNum,overdue}].
        share(server, "/api/correct/getStudentListByQuestion", req -> {
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("homeworkId"));
            String id = req.str("homeworkQuestionId");
            int num = Integer.parseInt(id.substring(id.lastIndexOf('-') + 1));
            JsonArray data = new JsonArray();
            for (JsonObject w : submitted(store, req.str("homeworkId"), req.str("classId"))) {
                JsonObject a = answer(w, num);
                JsonObject row = new JsonObject();
                row.add("studentCommitId", a.get("studentCommitId"));
                row.add("name", store.find("students", "studentNo", str(w, "studentNo")).get("studentName"));
                row.addProperty("corrected", a.has("score") ? "0" : "1");
                row.addProperty("correctedNum", a.has("score") ? "完" : "0/1");
                row.addProperty("overdue", w.get("commitState").getAsInt() == 2 ? "1" : "");
                data.add(row);
            }
            return BackendServer.ok(data);
        });

        // {homeworkId,studentCommitId} -> data: one answer {questionNum,score (full),subjectiveQuestionScore,isGood,
        // answerPics:[{answerPicture,annotation,studentHomeworkPicture}]}.
        share(server, "/api/correct/getStudentAnswerList", req -> {
            JsonObject w = workOf(store, req.str("studentCommitId"));
            if (w == null) {
                return BackendServer.fail("答题不存在");
            }
            return BackendServer.ok(answerInfo(store, w, req.str("studentCommitId")));
        });

        // {homeworkId,studentCommitId,questionNum} -> data: [{studentNo,studentName,isGood,homeworkStudentRealtionId,
        // studentAnswer:{score,subjectiveQuestionScore,studentHomeworkCommitId,answerPics}}] for that answer.
        share(server, "/api/correct/getQuestionStudentAnswerList", req -> {
            JsonArray data = new JsonArray();
            JsonObject w = workOf(store, req.str("studentCommitId"));
            if (w != null) {
                JsonObject info = answerInfo(store, w, req.str("studentCommitId"));
                info.addProperty("studentHomeworkCommitId", req.str("studentCommitId"));
                JsonObject row = new JsonObject();
                row.add("studentNo", w.get("studentNo"));
                row.add("studentName", store.find("students", "studentNo", str(w, "studentNo")).get("studentName"));
                row.add("isGood", w.get("isGood"));
                row.add("homeworkStudentRealtionId", w.get("studentHomeworkId"));
                row.add("studentAnswer", info);
                data.add(row);
            }
            return BackendServer.ok(data);
        });

        // multipart {homeworkStudentRealtionId,userUid,commitQuestions:[{studentCommitId,score,correctStateId,
        // annotationPics:[{annotationPicId (index of the uploaded annotationPicFile, -1 none),studentHomeworkPicture}]}]}
        // -> keeps the marks; data: "1".
        share(server, "/api/correct/commitTeacherCorrect", req -> {
            JsonArray questions = BackendServer.GSON.fromJson(req.str("commitQuestions"), JsonArray.class);
            JsonArray files = files(req, "annotationPicFile");
            for (JsonElement e : questions) {
                JsonObject q = e.getAsJsonObject();
                JsonObject w = workOf(store, str(q, "studentCommitId"));
                if (w == null || str(q, "score").isEmpty() || "null".equals(str(q, "score"))) {
                    return BackendServer.fail("批改数据有误");
                }
                JsonObject a = answer(w, str(q, "studentCommitId"));
                double score = Double.parseDouble(str(q, "score"));
                if (score < 0 || score > full(store.find("hwHomeworks", "homeworkId", str(w, "homeworkId")), a.get("questionNum").getAsInt())) {
                    return BackendServer.fail("分数超出范围");
                }
                a.addProperty("score", score);
                a.addProperty("correctStateId", str(q, "correctStateId"));
                JsonArray pics = q.getAsJsonArray("annotationPics");
                for (int i = 0; pics != null && i < pics.size(); i++) {
                    int index = pics.get(i).getAsJsonObject().get("annotationPicId").getAsInt();
                    if (index >= 0 && index < files.size()) {
                        a.add("annotation" + i, files.get(index));
                    }
                }
            }
            return BackendServer.ok("1");
        });

        // {studentHomeworkId,isGood (1 excellent, 0 not),userUid} -> data: "".
        share(server, "/api/correct/setExcellentHomework", req -> {
            JsonObject w = store.find("hwSubmissions", "studentHomeworkId", req.str("studentHomeworkId"));
            if (w == null) {
                return BackendServer.fail("作业不存在");
            }
            w.addProperty("isGood", req.num("isGood", 0));
            return BackendServer.ok("");
        });

        // {} -> data: [{id,commentType,commentPicUrl}] the comment stamps.
        share(server, "/api/correct/getCommentPicList", req -> BackendServer.ok(store.list("hwCommentPics")));

        // {homeworkStudentRealtionId,commentPictureId (stamp ids joined by commas),teacherComment,userUid} -> kept on the work.
        share(server, "/api/correct/saveCommentPicture", req -> {
            JsonObject w = store.find("hwSubmissions", "studentHomeworkId", req.str("homeworkStudentRealtionId"));
            if (w == null) {
                return BackendServer.fail("作业不存在");
            }
            w.addProperty("teacherComment", req.str("teacherComment"));
            w.addProperty("commentPictureId", req.str("commentPictureId"));
            return BackendServer.ok("");
        });

        // {homeworkId,homeworkStudentRealtionId or studentId (studentNo)} -> data: [{teacherComment,appraiseType,appraisePicId}]
        // the saved comment.
        share(server, "/api/correct/getHomeworkRemark", req -> {
            JsonObject w = req.str("homeworkStudentRealtionId").isEmpty()
                    ? work(store, req.str("homeworkId"), req.str("studentId"))
                    : store.find("hwSubmissions", "studentHomeworkId", req.str("homeworkStudentRealtionId"));
            JsonArray data = new JsonArray();
            if (w != null && w.has("teacherComment")) {
                JsonObject row = new JsonObject();
                row.add("teacherComment", w.get("teacherComment"));
                row.addProperty("appraiseType", "1");
                row.add("appraisePicId", w.get("commentPictureId"));
                data.add(row);
            }
            return BackendServer.ok(data);
        });

        // {homeworkId,studentId (studentNo)} -> data: the work's scores, and the highest and average of its class's submitted
        // works and how many of them scored lower (the excellent work's report; no answering times are kept: 0).
        share(server, "/api/correct/getHomeworkStudentScore", req -> {
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("homeworkId"));
            JsonObject w = work(store, req.str("homeworkId"), req.str("studentId"));
            if (h == null || w == null) {
                return BackendServer.fail("没有该学生的作业");
            }
            double full = 0, subjective = 0, highest = 0, sum = 0;
            int beaten = 0;
            for (JsonElement e : h.has("answerCards") ? h.getAsJsonArray("answerCards") : h.getAsJsonArray("questions")) {
                JsonObject a = answer(w, e.getAsJsonObject().get("questionNum").getAsInt());
                full += e.getAsJsonObject().get("score").getAsDouble();
                subjective += a != null && a.has("score") && toMark(h).contains(a.get("questionNum").getAsInt()) ? a.get("score").getAsDouble() : 0;
            }
            List<JsonObject> works = submitted(store, str(h, "homeworkId"), str(w, "classId"));
            for (JsonObject o : works) {
                highest = Math.max(highest, total(o));
                sum += total(o);
                beaten += total(o) < total(w) ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("objectiveQuestionScore", total(w) - subjective);
            data.addProperty("subjectiveQuestionScore", subjective);
            data.addProperty("studentTotalScore", total(w));
            data.addProperty("fullMark", full);
            data.addProperty("classHighestScore", highest);
            data.addProperty("averageScore", works.isEmpty() ? 0 : Math.round(sum / works.size() * 10) / 10.0);
            data.addProperty("studentSpentTime", "0");
            data.addProperty("averageSpentTime", "0");
            data.addProperty("pkNum", beaten);
            return BackendServer.ok(data);
        });

        // {homeworkId,studentId (studentNo)} -> data: {homeworkTitle,answerPublicTime,homeworkDetailItemList:[{questionNo,
        // questionTypeId,options,studentAnswer,rightItem (1 full marks),answerPicture,annotation (URLs joined by commas)}]}.
        share(server, "/api/correct/getHomeworkDetail", req -> {
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("homeworkId"));
            JsonObject w = work(store, req.str("homeworkId"), req.str("studentId"));
            if (h == null || w == null) {
                return BackendServer.fail("没有该学生的作业");
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : h.has("answerCards") ? h.getAsJsonArray("answerCards") : h.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject a = answer(w, q.get("questionNum").getAsInt());
                JsonObject item = new JsonObject();
                item.addProperty("questionNo", str(q, "questionNum"));
                item.addProperty("questionTypeId", q.has("exerciseTypeId") ? str(q, "exerciseTypeId") : str(q, "questionType"));
                item.addProperty("options", str(q, "options"));
                item.addProperty("studentAnswer", a == null ? "" : str(a, "answer"));
                item.addProperty("rightItem", a != null && a.has("score") && a.get("score").getAsDouble() == q.get("score").getAsDouble() ? 1 : 0);
                List<String> pics = new ArrayList<>();
                List<String> marks = new ArrayList<>();
                for (JsonElement p : a == null ? new JsonArray() : answerInfo(store, w, str(a, "studentCommitId")).getAsJsonArray("answerPics")) {
                    pics.add(str(p.getAsJsonObject(), "answerPicture"));
                    marks.add(str(p.getAsJsonObject(), "annotation").replace("null", ""));
                }
                item.addProperty("answerPicture", String.join(",", pics));
                item.addProperty("annotation", String.join(",", marks));
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("homeworkTitle", str(h, "homeworkTitle"));
            data.addProperty("answerPublicTime", TIME.format(new java.util.Date(h.get("endTime").getAsLong())));
            data.add("homeworkDetailItemList", items);
            return BackendServer.ok(data);
        });

        // {homeworkId, studentId (studentNo) or homeworkStudentRealtionId, homeworkName} -> the work goes back to the
        // student unsubmitted and unmarked; data: "1".
        share(server, "/api/homeworkI/reassignHomework", req -> {
            JsonObject w = req.str("homeworkStudentRealtionId").isEmpty()
                    ? work(store, req.str("homeworkId"), req.str("studentId"))
                    : store.find("hwSubmissions", "studentHomeworkId", req.str("homeworkStudentRealtionId"));
            if (w == null || w.get("commitState").getAsInt() == 0) {
                return BackendServer.fail("该学生未提交作业");
            }
            w.addProperty("commitState", 0);
            w.add("answers", new JsonArray());
            w.addProperty("redo", true);
            return BackendServer.ok("1");
        });

        // {homeworkId,classId,correctState (0 on time, 1 late, 2 not submitted)} -> data: {list} of StudentHomeworkModel rows.
        share(server, "/api/correct/getStudentHomeworkList", req -> {
            int state = req.num("correctState", 0);
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("homeworkId"));
            JsonArray list = new JsonArray();
            for (JsonObject w : store.where("hwSubmissions", "homeworkId", req.str("homeworkId"))) {
                int commit = w.get("commitState").getAsInt();
                if (!str(w, "classId").equals(req.str("classId")) || (state == 2 ? commit != 0 : commit != state + 1)) {
                    continue;
                }
                JsonObject s = store.find("students", "studentNo", str(w, "studentNo"));
                int[] n = marked(h, w, -1);
                JsonObject row = new JsonObject();
                row.add("studentId", s.get("studentId"));
                row.add("relationId", w.get("studentHomeworkId"));
                row.addProperty("homeworkType", h.get("homeworkType").getAsInt());
                row.add("studentName", s.get("studentName"));
                row.addProperty("commitTime", w.has("commitTime") ? TIME.format(new java.util.Date(w.get("commitTime").getAsLong())) : "");
                row.add("headUrl", s.get("headImageUrl"));
                row.add("studentNo", s.get("studentNo"));
                row.addProperty("gender", s.get("sex").getAsString());
                row.addProperty("correctState", commit > 0 && n[0] == n[1] ? 0 : 1);
                row.addProperty("homeworkScore", (int) total(w));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return BackendServer.ok(data);
        });

        // {homeworkId,classId} -> data: {commitStateNum,lateCommitStateNum,notCommitStateNum,totalNum}.
        share(server, "/api/correct/getNumOfHomework", req -> {
            int[] n = new int[3];
            for (JsonObject w : store.where("hwSubmissions", "homeworkId", req.str("homeworkId"))) {
                if (str(w, "classId").equals(req.str("classId"))) {
                    n[w.get("commitState").getAsInt()]++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("commitStateNum", n[1]);
            data.addProperty("lateCommitStateNum", n[2]);
            data.addProperty("notCommitStateNum", n[0]);
            data.addProperty("totalNum", n[0] + n[1] + n[2]);
            return BackendServer.ok(data);
        });

        // {homeworkId,type (1: homeworkId is a task's id),userId} -> a reminder to the students who have not submitted, kept in
        // "hwReminders"; data: the number reminded.
        share(server, "/api/homeworkReminderPush/homeWorkReminder", req -> {
            JsonArray students = new JsonArray();
            for (JsonObject w : store.where("hwSubmissions", "homeworkId", req.str("homeworkId"))) {
                if (w.get("commitState").getAsInt() == 0) {
                    students.add(w.get("studentNo"));
                }
            }
            JsonObject task = "1".equals(req.str("type")) ? store.find("tasks", "taskId", req.str("homeworkId")) : null;
            for (JsonElement s : task == null ? new JsonArray() : task.getAsJsonArray("students")) {
                String no = s.getAsJsonObject().get("studentNo").getAsString();
                if (store.where("taskCommits", "taskId", req.str("homeworkId")).stream().noneMatch(c -> c.get("studentNo").getAsString().equals(no))) {
                    students.add(no);
                }
            }
            JsonObject reminder = new JsonObject();
            reminder.addProperty("homeworkId", req.str("homeworkId"));
            reminder.add("studentNos", students);
            store.list("hwReminders").add(reminder);
            return BackendServer.ok(students.size());
        });
    }

    /** Adds the routes that change a sent homework: edit, delete, supplement, publish answers, reports. */
    private static void registerPublished(BackendServer server) {
        final Store store = server.store;

        // {homeworkId,endTime ("yyyy-MM-dd HH:mm:ss"),answerPublishState (absent = unchanged)} -> data: true.
        share(server, "/api/myHomeworkBank/editHomeworkPublish", req -> {
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("homeworkId"));
            long end = millis(req.str("endTime"));
            if (h == null || end <= System.currentTimeMillis()) {
                return BackendServer.fail(h == null ? "作业不存在" : "截止时间必须晚于当前时间");
            }
            h.addProperty("endTime", end);
            if (req.params.has("answerPublishState")) {
                h.addProperty("answerPublishState", req.num("answerPublishState", 3));
            }
            return BackendServer.ok(true);
        });

        // {homeworkIdList} -> deletes the homework and its students' work; data: true.
        share(server, "/api/myHomeworkBank/deleteHomeworkById", req -> {
            JsonArray ids = req.params.getAsJsonArray("homeworkIdList");
            remove(store, "hwSubmissions", "homeworkId", ids, "homeworkId", null);
            return BackendServer.ok(remove(store, "hwHomeworks", "homeworkId", ids, "homeworkId", null) > 0);
        });

        // multipart {homeworkId,supplementContent}, files supplementPic -> the homework's supplement; data: true.
        share(server, "/api/myHomeworkBank/perfectHomeworkInfomation", req -> {
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("homeworkId"));
            if (h == null) {
                return BackendServer.fail("作业不存在");
            }
            h.addProperty("supplementContent", req.str("supplementContent"));
            h.add("supplementPic", files(req, "supplementPic"));
            return BackendServer.ok(true);
        });

        // multipart {homeworkId,supplementAnswerContent}, files supplementAnswerFile -> the answer supplement; data: true.
        share(server, "/api/myHomeworkBank/perfectHomeworkAnswer", req -> {
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("homeworkId"));
            if (h == null) {
                return BackendServer.fail("作业不存在");
            }
            h.addProperty("supplementAnswerContent", req.str("supplementAnswerContent"));
            h.add("supplementAnswerFile", files(req, "supplementAnswerFile"));
            return BackendServer.ok(true);
        });

        // {homeworkId} -> the answers are published to the students; data: true.
        share(server, "/api/correct/updPublishedAnswer", req -> {
            JsonObject h = store.find("hwHomeworks", "homeworkId", req.str("homeworkId"));
            if (h == null) {
                return BackendServer.fail("作业不存在");
            }
            h.addProperty("answerPublished", true);
            return BackendServer.ok(true);
        });

        // {homeworkIdList} -> one report per homework from its marks, kept in "hwReports"
        // {homeworkId,homeworkTitle,submitted,average,highest}; data: true.
        share(server, "/api/myHomeworkBank/createHomeworkReport", req -> {
            for (JsonElement id : req.params.getAsJsonArray("homeworkIdList")) {
                JsonObject h = store.find("hwHomeworks", "homeworkId", id.getAsString());
                if (h == null) {
                    return BackendServer.fail("作业不存在");
                }
                double sum = 0;
                double top = 0;
                int n = 0;
                for (JsonObject w : store.where("hwSubmissions", "homeworkId", id.getAsString())) {
                    if (w.get("commitState").getAsInt() > 0) {
                        sum += total(w);
                        top = Math.max(top, total(w));
                        n++;
                    }
                }
                JsonObject report = new JsonObject();
                report.add("homeworkId", id);
                report.add("homeworkTitle", h.get("homeworkTitle"));
                report.addProperty("submitted", n);
                report.addProperty("average", n == 0 ? 0 : sum / n);
                report.addProperty("highest", top);
                store.list("hwReports").add(report);
            }
            return BackendServer.ok(true);
        });
    }

    /** One homework's row in one class for the correcting lists. */
    private static JsonObject classRow(Store store, JsonObject h, String classId) {
        int[] n = new int[3];
        int corrected = 0;
        for (JsonObject w : store.where("hwSubmissions", "homeworkId", str(h, "homeworkId"))) {
            if (str(w, "classId").equals(classId)) {
                n[w.get("commitState").getAsInt()]++;
                int[] m = marked(h, w, -1);
                corrected += w.get("commitState").getAsInt() > 0 && m[0] == m[1] ? 1 : 0;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("assistantName", "");
        row.addProperty("homeworkId", str(h, "homeworkId"));
        row.addProperty("homeworkTitle", str(h, "homeworkTitle"));
        row.add("className", store.find("classes", "classId", classId).get("className"));
        row.addProperty("sendTime", TIME.format(new java.util.Date(h.get("sendTime").getAsLong())));
        row.addProperty("endTime", TIME.format(new java.util.Date(h.get("endTime").getAsLong())));
        row.addProperty("answerPublicTime", h.get("answerPublishState").getAsInt() == 0 ? TIME.format(new java.util.Date(h.get("endTime").getAsLong())) : "");
        row.addProperty("commitStateNum", n[1]);
        row.addProperty("lateCommitStateNum", n[2]);
        row.addProperty("totalNum", n[0] + n[1] + n[2]);
        row.addProperty("correctNum", corrected);
        row.addProperty("notCorrectNum", n[1] + n[2] - corrected);
        row.addProperty("subjectName", "数学");
        row.addProperty("answerPublishState", h.get("answerPublished").getAsBoolean() ? "1" : h.get("answerPublishState").getAsString());
        row.addProperty("homeworkType", h.get("homeworkType").getAsInt());
        row.addProperty("isChoose", toMark(h).isEmpty() ? "1" : "0");
        row.add("scoreSettingFlag", h.get("scoreSettingFlag"));
        row.addProperty("useDis", str(h, "useDis"));
        return row;
    }

    /** The numbers of a homework's questions the teacher marks (fill-in and answer questions; the others mark themselves). */
    private static List<Integer> toMark(JsonObject h) {
        List<Integer> nums = new ArrayList<>();
        for (JsonElement e : h.has("answerCards") ? h.getAsJsonArray("answerCards") : h.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String type = q.has("exerciseTypeId") ? str(q, "exerciseTypeId") : str(q, "questionType");
            if (type.equals("123") || type.equals("124") || type.equals("4") || type.equals("5")) {
                nums.add(q.get("questionNum").getAsInt());
            }
        }
        return nums;
    }

    /** {marked, to mark} of a work's questions to mark, or of question num only (num >= 0). */
    private static int[] marked(JsonObject h, JsonObject w, int num) {
        int[] n = new int[2];
        for (JsonElement e : w.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            int q = a.get("questionNum").getAsInt();
            if (toMark(h).contains(q) && (num < 0 || num == q)) {
                n[1]++;
                n[0] += a.has("score") ? 1 : 0;
            }
        }
        return n;
    }

    /** The full score of question num of a homework. */
    private static double full(JsonObject h, int num) {
        for (JsonElement e : h.has("answerCards") ? h.getAsJsonArray("answerCards") : h.getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("questionNum").getAsInt() == num) {
                return e.getAsJsonObject().get("score").getAsDouble();
            }
        }
        return 0;
    }

    /** The score of a work so far. */
    private static double total(JsonObject w) {
        double sum = 0;
        for (JsonElement e : w.getAsJsonArray("answers")) {
            sum += e.getAsJsonObject().has("score") ? e.getAsJsonObject().get("score").getAsDouble() : 0;
        }
        return sum;
    }

    /** The submitted works of a homework in a class. */
    private static List<JsonObject> submitted(Store store, String homeworkId, String classId) {
        List<JsonObject> works = new ArrayList<>();
        for (JsonObject w : store.where("hwSubmissions", "homeworkId", homeworkId)) {
            if (str(w, "classId").equals(classId) && w.get("commitState").getAsInt() > 0) {
                works.add(w);
            }
        }
        return works;
    }

    /** The work that holds an answer (by studentCommitId), or null. */
    private static JsonObject workOf(Store store, String studentCommitId) {
        for (JsonObject w : store.where("hwSubmissions", null, null)) {
            if (answer(w, studentCommitId) != null) {
                return w;
            }
        }
        return null;
    }

    private static JsonObject answer(JsonObject w, String studentCommitId) {
        for (JsonElement e : w.getAsJsonArray("answers")) {
            if (str(e.getAsJsonObject(), "studentCommitId").equals(studentCommitId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject answer(JsonObject w, int num) {
        for (JsonElement e : w.getAsJsonArray("answers")) {
            if (e.getAsJsonObject().get("questionNum").getAsInt() == num) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An answer as the marking pages read it. */
    private static JsonObject answerInfo(Store store, JsonObject w, String studentCommitId) {
        JsonObject a = answer(w, studentCommitId);
        JsonObject h = store.find("hwHomeworks", "homeworkId", str(w, "homeworkId"));
        JsonObject info = new JsonObject();
        info.add("questionNum", a.get("questionNum"));
        info.addProperty("score", (int) full(h, a.get("questionNum").getAsInt()));
        info.addProperty("subjectiveQuestionScore", a.has("score") ? a.get("score").getAsString() : "null");
        info.add("isGood", w.get("isGood"));
        JsonArray pics = new JsonArray();
        JsonArray urls = a.has("pics") ? a.getAsJsonArray("pics") : new JsonArray();
        for (int i = 0; i < urls.size(); i++) {
            JsonObject pic = new JsonObject();
            pic.add("answerPicture", urls.get(i));
            pic.addProperty("annotation", a.has("annotation" + i) ? a.get("annotation" + i).getAsString() : "null");
            pic.addProperty("studentHomeworkPicture", studentCommitId + "-" + i);
            pics.add(pic);
        }
        info.add("answerPics", pics);
        return info;
    }

    private static final long DAY = 86400000L;
    private static final String[] TYPE_NAMES = {"选择题", "判断题", "填空题", "简答题", "自动批改填空题"};
    static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** A new, unsent homework of the teacher from a request's fields. */
    private static JsonObject homework(Store store, JsonObject in, String homeworkType, String useDis) {
        JsonObject h = new JsonObject();
        h.addProperty("homeworkId", store.nextId());
        h.addProperty("homeworkTitle", str(in, "homeworkTitle"));
        h.addProperty("homeworkType", homeworkType);
        h.addProperty("useDis", useDis.isEmpty() ? "0" : useDis);
        h.addProperty("subjectId", str(in, "subjectId"));
        h.addProperty("createUser", str(in, "createUser"));
        h.addProperty("comment", str(in, "comment"));
        h.addProperty("scoreSettingFlag", str(in, "scoreSettingFlag").isEmpty() ? 0 : in.get("scoreSettingFlag").getAsInt());
        h.addProperty("createTime", System.currentTimeMillis());
        h.addProperty("sendFlag", 0);
        h.add("questions", new JsonArray());
        h.add("questionPics", new JsonArray());
        h.add("answerFiles", new JsonArray());
        h.add("classIds", new JsonArray());
        store.list("hwHomeworks").add(h);
        return h;
    }

    /**
     * Sends a homework (sendType 0 now, 1 at sendTime) to the students, or keeps it saved (sendType 2): checks the times,
     * then gives each student an unsubmitted work row.
     */
    private static JsonObject send(Store store, JsonObject h, JsonObject in, JsonArray students) throws Exception {
        String sendType = str(in, "sendType");
        if ("2".equals(sendType)) {
            return BackendServer.ok(str(h, "homeworkId"));
        }
        long now = System.currentTimeMillis();
        long sendTime = "1".equals(sendType) ? millis(str(in, "sendTime")) : now;
        long endTime = millis(str(in, "endTime"));
        if (students == null || students.size() == 0) {
            return BackendServer.fail("请选择学生");
        }
        if (endTime <= sendTime) {
            return BackendServer.fail("截止时间不能早于发送时间");
        }
        h.addProperty("sendFlag", 1);
        h.addProperty("sendType", sendType);
        h.addProperty("sendTime", sendTime);
        h.addProperty("endTime", endTime);
        h.addProperty("answerPublishState", str(in, "answerPublishState").isEmpty() ? 3 : in.get("answerPublishState").getAsInt());
        h.addProperty("answerPublished", false);
        JsonArray classIds = h.getAsJsonArray("classIds");
        for (JsonElement e : students) {
            JsonObject s = e.getAsJsonObject();
            if (!classIds.contains(s.get("classId"))) {
                classIds.add(s.get("classId"));
            }
            if (work(store, str(h, "homeworkId"), str(s, "studentNo")) != null) {
                continue;
            }
            JsonObject w = new JsonObject();
            w.addProperty("studentHomeworkId", store.nextId());
            w.addProperty("homeworkId", str(h, "homeworkId"));
            w.add("studentNo", s.get("studentNo"));
            w.add("classId", s.get("classId"));
            w.addProperty("commitState", 0);
            w.addProperty("isGood", 0);
            w.add("answers", new JsonArray());
            store.list("hwSubmissions").add(w);
        }
        return BackendServer.ok(str(h, "homeworkId"));
    }

    /** Drops a just-created homework whose sending was refused; returns the reply. */
    private static JsonObject kept(Store store, JsonObject h, JsonObject reply) {
        if (!reply.getAsJsonObject("meta").get("success").getAsBoolean()) {
            store.list("hwHomeworks").remove(h);
        }
        return reply;
    }

    /** A student's work row of a homework, or null. */
    static JsonObject work(Store store, String homeworkId, String studentNo) {
        for (JsonObject w : store.where("hwSubmissions", "homeworkId", homeworkId)) {
            if (str(w, "studentNo").equals(studentNo)) {
                return w;
            }
        }
        return null;
    }

    /** One homework as the homework-bank and published lists read it. */
    private static JsonObject listItem(Store store, JsonObject h) {
        JsonObject row = new JsonObject();
        row.addProperty("id", str(h, "homeworkId"));
        for (String key : new String[]{"homeworkTitle", "homeworkType", "useDis", "createTime", "sendTime", "scoreSettingFlag", "answerPublishState"}) {
            row.add(key, h.has(key) ? h.get(key) : new com.google.gson.JsonPrimitive(0));
        }
        row.addProperty("endTime", h.has("endTime") ? h.get("endTime").getAsString() : "");
        List<JsonObject> works = store.where("hwSubmissions", "homeworkId", str(h, "homeworkId"));
        int commit = 0;
        int corrected = 0;
        for (JsonObject w : works) {
            commit += w.get("commitState").getAsInt() > 0 ? 1 : 0;
            int[] m = marked(h, w, -1);
            corrected += w.get("commitState").getAsInt() > 0 && m[0] == m[1] ? 1 : 0;
        }
        row.addProperty("totalNum", String.valueOf(works.size()));
        row.addProperty("commitNum", String.valueOf(commit));
        row.addProperty("correctNum", String.valueOf(corrected));
        row.addProperty("changeAnswerPublishStateFlag", h.has("answerPublished") && h.get("answerPublished").getAsBoolean() ? "0" : "1");
        return row;
    }

    /** The supplement fields of a homework (SupplementWorkActivity adds them). */
    private static JsonObject supplement(JsonObject h) {
        JsonObject data = new JsonObject();
        data.addProperty("isExistSupplement", h.has("supplementContent") ? "1" : "0");
        data.addProperty("supplementContent", str(h, "supplementContent"));
        data.addProperty("supplementPic", h.has("supplementPic") ? join(h.getAsJsonArray("supplementPic")) : "");
        data.addProperty("isExistSupplementAnswer", h.has("supplementAnswerContent") ? "1" : "0");
        data.addProperty("supplementAnswerContent", str(h, "supplementAnswerContent"));
        data.addProperty("supplementAnswerFile", h.has("supplementAnswerFile") ? join(h.getAsJsonArray("supplementAnswerFile")) : "");
        return data;
    }

    /** Whether a sent homework's send time falls in period 1..6 (see WrongBookApi.inPeriod); 0 or unsent = any. */
    private static boolean inPeriod(JsonObject h, int period) {
        if (period <= 0 || !h.has("sendTime")) {
            return true;
        }
        JsonObject days = new JsonObject();
        days.addProperty("daysAgo", (System.currentTimeMillis() - h.get("sendTime").getAsLong()) / DAY);
        return WrongBookApi.inPeriod(days, period);
    }

    /** Whether an item is of the request's book and chapter (textbookId, textbookNodeId), where the request gives them. */
    private static boolean inChapter(JsonObject item, Request req) {
        return (req.str("textbookId").isEmpty() || req.str("textbookId").equals(str(item, "textbookId")))
                && (req.str("textbookNodeId").isEmpty() || req.str("textbookNodeId").equals(str(item, "textbookNodeId")));
    }

    /** Removes the items of a list whose key is one of ids and whose guard key equals guard (null = any); returns how many. */
    private static int remove(Store store, String list, String key, JsonArray ids, String guardKey, String guard) {
        JsonArray items = store.list(list);
        int n = 0;
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonObject item = items.get(i).getAsJsonObject();
            if (ids.contains(item.get(key)) && (guard == null || str(item, guardKey).equals(guard))) {
                items.remove(i);
                n++;
            }
        }
        return n;
    }

    /** The URLs of a multipart field's uploaded files. */
    private static JsonArray files(Request req, String field) {
        JsonArray urls = new JsonArray();
        for (String url : req.files.containsKey(field) ? req.files.get(field) : new ArrayList<String>()) {
            urls.add(url);
        }
        return urls;
    }

    private static String join(JsonArray urls) {
        List<String> parts = new ArrayList<>();
        for (JsonElement e : urls) {
            parts.add(e.getAsString());
        }
        return String.join(",", parts);
    }

    /** A field as a string; "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Registers a route several parts of the app call, unless another part's file already serves it. */
    private static void share(BackendServer server, String path, BackendServer.Handler handler) {
        if (!server.routes.containsKey(path)) {
            server.route(path, handler);
        }
    }

    /** One tree node as the ClassTest*Bean trees read it. */
    private static JsonObject node(String id, String name, int level, String pId, boolean hasChildren) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("name", name);
        n.addProperty("level", level);
        n.addProperty("pId", pId);
        n.addProperty("tId", id);
        n.addProperty("recordId", id);
        n.addProperty("hasChildren", hasChildren);
        return n;
    }

    /** The nodes of one book or volume (seed levels start at 1, the app's at 0); with a keyword only matching ones, as roots. */
    private static JsonArray tree(Store store, String list, String key, String value, String keyword) {
        JsonArray data = new JsonArray();
        for (JsonObject c : store.where(list, key, value)) {
            String id = c.get("id").getAsString();
            String name = c.get("name").getAsString();
            if (keyword.isEmpty()) {
                data.add(node(id, name, c.get("level").getAsInt() - 1, c.get("pId").getAsString(), store.find(list, "pId", id) != null));
            } else if (name.contains(keyword)) {
                data.add(node(id, name, 0, "0", false));
            }
        }
        return data;
    }

    /**
     * Whether a question lies under the chosen knowledge point (or the chapter the teacher is on), textbook chapter or
     * reference-book node (none chosen = all).
     */
    private static boolean inNode(Store store, JsonObject q, Request req) {
        String id = q.get("questionId").getAsString();
        switch (req.str("treeFlag")) {
            case "1":
                String code = req.str("knowledgeCode");
                // Node codes lead with their parents' codes: the first code the app sends is the book's (3 characters).
                return code.isEmpty() || code.equals(q.get("knowledgeId").getAsString()) || q.get("chapterId").getAsString().startsWith(code);
            case "2":
                String node = req.str("supplementaryNodeId");
                for (JsonObject s : store.where("hwSupplementaryQuestions", "questionId", id)) {
                    if (node.isEmpty() ? s.get("volumeId").getAsString().equals(req.str("supplementaryVolumeId"))
                            : under(store, "hwSupplementaryNodes", s.get("nodeId").getAsString(), node)) {
                        return true;
                    }
                }
                return false;
            case "3":
                String chapter = q.get("chapterId").getAsString();
                JsonObject c = store.find("chapters", "id", chapter);
                return (req.str("textBookInfoId").isEmpty() || c.get("tId").getAsString().equals(req.str("textBookInfoId")))
                        && (req.str("textBookNodeCode").isEmpty() || under(store, "chapters", chapter, req.str("textBookNodeCode")));
            default:
                return true;
        }
    }

    /** Whether node id is ancestor or the node itself (walking pId up a seeded tree). */
    private static boolean under(Store store, String list, String id, String ancestor) {
        for (JsonObject n = store.find(list, "id", id); n != null; n = store.find(list, "id", n.get("pId").getAsString())) {
            if (n.get("id").getAsString().equals(ancestor)) {
                return true;
            }
        }
        return false;
    }

    private static boolean collected(Store store, String questionId, String user) {
        for (JsonObject c : store.where("questionCollections", "questionBankId", questionId)) {
            if (c.get("createUser").getAsString().equals(user)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the teacher has sent the question in a homework (the "used basket"). */
    private static boolean used(Store store, String questionId, String user) {
        for (JsonObject h : store.where("hwHomeworks", "createUser", user)) {
            if (h.get("sendFlag").getAsInt() == 0) {
                continue;
            }
            for (JsonElement q : h.getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("exerciseId").getAsString().equals(questionId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A seeded question as ClassTestGetQuestionBean list items read it (one sub-question holding options and answer). */
    static JsonObject question(Store store, JsonObject q, String user) {
        String id = q.get("questionId").getAsString();
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("questionContent", "<p>" + q.get("questionContent").getAsString() + "</p>");
        row.addProperty("questionAnalysis", "<p>" + q.get("questionAnalysis").getAsString() + "</p>");
        row.addProperty("questionTypeId", q.get("questionTypeId").getAsString());
        row.addProperty("questionTypeName", q.get("questionTypeName").getAsString());
        row.addProperty("difficultyLevel", q.get("difficultyLevel").getAsString());
        row.addProperty("questionCode", q.get("questionTypeId").getAsString());
        if (collected(store, id, user)) {
            row.addProperty("collectionFlag", "0");
        }
        JsonObject option = new JsonObject();
        option.addProperty("id", id + "1");
        option.addProperty("questionAnswer", q.get("questionAnswer").getAsString());
        JsonArray letters = q.getAsJsonArray("options");
        for (int i = 0; i < letters.size(); i++) {
            option.addProperty("option" + (char) ('A' + i), "<p>" + letters.get(i).getAsString() + "</p>");
        }
        JsonArray options = new JsonArray();
        options.add(option);
        row.add("optionsInfoWithBLOBs", options);
        return row;
    }

    /** Milliseconds of a time sent as milliseconds or as "yyyy-MM-dd HH:mm:ss"; 0 when empty. */
    static long millis(String time) throws java.text.ParseException {
        if (time.isEmpty()) {
            return 0;
        }
        return time.matches("\\d+") ? Long.parseLong(time) : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
    }
}
