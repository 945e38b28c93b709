// Part of the backend stand-in: the endpoints of home-school chat groups and notices.
// Seed: interact.json (parents with their children, chat groups, notices). A student's chat account is
// "s" + studentId with uid = studentId; the teacher's is the user's huanxinUser.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registers routes on the given server that answer chat-group and notice requests from JSON
 * records in the shared Store, after loading interact.json and passing each seeded group's name to
 * the Hyphenate chat client. The group routes read and change the members array of the chatGroups
 * record that store.find returns: member() looks up a member by uid, and addMember() appends one
 * with messageFlg 0. contact() resolves a uid by checking users first, then students, then
 * parents. A new notice is added to the notices list with an empty readers array, and
 * readNoticeForParent adds a uid to that array only if it is not already there. noticeRow() and
 * getNoticeReadedStatusOfParent check readers against recipients(), which lists each parent of a
 * student in the notice's classes once, paired with the first such student found.
 */
final class InteractApi {
    private InteractApi() {
    }

    static void register(BackendServer server) throws java.io.IOException {
        final Store store = server.store;
        store.include("interact.json");
        for (JsonObject g : store.where("chatGroups", null, null)) { // the platform made these groups in the chat cloud
            EMClient.getInstance().groupManager().changeGroupName(g.get("groupId").getAsString(), g.get("groupName").getAsString());
        }

        // {teacherId} (form) -> data: [{className, studentList:[{uId, studentName, huanxinId}]}] per class of the teacher.
        server.route("/api/huanxin/teacherClient", req -> {
            JsonArray data = new JsonArray();
            for (String classId : classIds(store.find("users", "studentTeacherId", req.str("teacherId")))) {
                JsonArray list = new JsonArray();
                for (JsonObject s : store.where("students", "classId", classId)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("uId", s.get("studentId").getAsString());
                    o.addProperty("studentName", s.get("studentName").getAsString());
                    o.addProperty("huanxinId", "s" + s.get("studentId").getAsString());
                    list.add(o);
                }
                JsonObject c = new JsonObject();
                c.addProperty("className", className(store, classId));
                c.add("studentList", list);
                data.add(c);
            }
            return BackendServer.ok(data);
        });

        // {uid, classId ("" = all)} -> data: [{className, parentsInfoList:[{uid, name, memoName, huanxinId}]}].
        server.route("/api/huanxin/getParentListForTeacher", req -> {
            JsonArray data = new JsonArray();
            for (String classId : classIds(store.find("users", "uid", req.str("uid")))) {
                if (!req.str("classId").isEmpty() && !req.str("classId").equals(classId)) {
                    continue;
                }
                JsonArray list = new JsonArray();
                for (JsonObject s : store.where("students", "classId", classId)) {
                    for (JsonObject p : parentsOf(store, s.get("studentId").getAsString())) {
                        JsonObject o = new JsonObject();
                        o.addProperty("uid", p.get("uid").getAsString());
                        o.addProperty("name", p.get("name").getAsString());
                        o.addProperty("memoName", s.get("studentName").getAsString() + "家长");
                        o.addProperty("huanxinId", p.get("huanxinId").getAsString());
                        list.add(o);
                    }
                }
                JsonObject c = new JsonObject();
                c.addProperty("className", className(store, classId));
                c.add("parentsInfoList", list);
                data.add(c);
            }
            return BackendServer.ok(data);
        });

        // {uid} -> data: [{groupId, groupName}] of the groups the user is in.
        server.route("/api/huanxin/getGroups", req -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : store.list("chatGroups")) {
                JsonObject g = e.getAsJsonObject();
                if (member(g, req.str("uid")) != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("groupId", g.get("groupId").getAsString());
                    o.addProperty("groupName", g.get("groupName").getAsString());
                    data.add(o);
                }
            }
            return BackendServer.ok(data);
        });

        // {huanxinId, groupId} (form) -> data: {groupName, nickname of that member}.
        server.route("/api/huanxin/selectGroupInfos", req -> {
            JsonObject g = store.find("chatGroups", "groupId", req.str("groupId"));
            if (g == null) {
                return BackendServer.fail("群组不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("groupName", g.get("groupName").getAsString());
            for (JsonElement m : g.getAsJsonArray("members")) {
                if (contact(store, m.getAsJsonObject().get("uid").getAsString()).get("huanxinId").getAsString().equals(req.str("huanxinId"))) {
                    data.addProperty("nickname", m.getAsJsonObject().get("nickname").getAsString());
                }
            }
            return BackendServer.ok(data);
        });

        // MemberBean {uid, nickname, groupName, groupFlg, groupMembers:[{uid, nickname, huanxinId}]} -> data: the new
        // groupId, or "群组创建失败！" (meta success) when it names no members.
        server.route("/api/huanxin/createGroup", req -> {
            JsonArray given = req.params.getAsJsonArray("groupMembers");
            if (given == null || given.size() == 0) {
                return BackendServer.ok("群组创建失败！");
            }
            JsonObject g = new JsonObject();
            g.addProperty("groupId", store.nextId());
            g.addProperty("groupName", req.str("groupName"));
            g.addProperty("ownerUid", req.str("uid"));
            g.addProperty("groupFlg", req.num("groupFlg", 2));
            g.add("members", new JsonArray());
            addMember(g, req.str("uid"), req.str("nickname"));
            for (JsonElement m : given) {
                addMember(g, m.getAsJsonObject().get("uid").getAsString(), m.getAsJsonObject().get("nickname").getAsString());
            }
            store.list("chatGroups").add(g);
            EMClient.getInstance().groupManager().changeGroupName(g.get("groupId").getAsString(), req.str("groupName")); // the chat cloud's group
            return BackendServer.ok(g.get("groupId").getAsString());
        });

        // {uid, groupId} -> data: [{groupId, groupName, ownerUid, groupFlg, messageFlg (the user's),
        // members:[{uid, name, nickname, huanxinId, headImageUrl, className}]}].
        server.route("/api/huanxin/getGroupInfo", req -> {
            JsonObject g = store.find("chatGroups", "groupId", req.str("groupId"));
            JsonArray data = new JsonArray();
            if (g != null) {
                JsonObject o = new JsonObject();
                for (String key : new String[]{"groupId", "groupName", "ownerUid", "groupFlg"}) {
                    o.add(key, g.get(key));
                }
                JsonObject me = member(g, req.str("uid"));
                o.addProperty("messageFlg", me == null ? 0 : me.get("messageFlg").getAsInt());
                JsonArray members = new JsonArray();
                for (JsonElement e : g.getAsJsonArray("members")) {
                    JsonObject m = contact(store, e.getAsJsonObject().get("uid").getAsString());
                    m.addProperty("nickname", e.getAsJsonObject().get("nickname").getAsString());
                    members.add(m);
                }
                o.add("members", members);
                data.add(o);
            }
            return BackendServer.ok(data);
        });

        // {uid, groupId, groupNameNew}
        server.route("/api/huanxin/changeGroupName", req -> {
            JsonObject g = store.find("chatGroups", "groupId", req.str("groupId"));
            if (g == null || req.str("groupNameNew").trim().isEmpty()) {
                return BackendServer.fail("修改群名失败");
            }
            g.addProperty("groupName", req.str("groupNameNew"));
            EMClient.getInstance().groupManager().changeGroupName(req.str("groupId"), req.str("groupNameNew"));
            return BackendServer.ok(true);
        });

        // {uid, groupId, messageFlg} -> the user's do-not-disturb flag in that group.
        server.route("/api/huanxin/changeGroupMessageFlg", req -> {
            JsonObject g = store.find("chatGroups", "groupId", req.str("groupId"));
            JsonObject me = g == null ? null : member(g, req.str("uid"));
            if (me == null) {
                return BackendServer.fail("不在该群");
            }
            me.addProperty("messageFlg", req.num("messageFlg", 0));
            return BackendServer.ok(true);
        });

        // {uid, groupId}
        server.route("/api/huanxin/leaveGroup", req -> {
            JsonObject g = store.find("chatGroups", "groupId", req.str("groupId"));
            JsonObject me = g == null ? null : member(g, req.str("uid"));
            if (me == null) {
                return BackendServer.fail("不在该群");
            }
            g.getAsJsonArray("members").remove(me);
            EMClient.getInstance().chatManager().deleteConversation(req.str("groupId"), true); // the chat cloud drops a left group's conversation
            return BackendServer.ok(true);
        });

        // {teacherId, groupId} (form) -> data: {studentList, parentList} of the teacher's classes, each
        // {uid, name, memoName, huanxinId, headPortrait, inThisGroupFlg "1"/"0"}; a parent is listed once.
        server.route("/api/huanxin/getAllContactsForTeacherAddToGroup", req -> {
            JsonObject g = store.find("chatGroups", "groupId", req.str("groupId"));
            JsonArray students = new JsonArray();
            JsonArray parents = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (String classId : classIds(store.find("users", "studentTeacherId", req.str("teacherId")))) {
                for (JsonObject s : store.where("students", "classId", classId)) {
                    String sid = s.get("studentId").getAsString();
                    students.add(candidate(store, g, sid, s.get("studentName").getAsString() + "同学"));
                    for (JsonObject p : parentsOf(store, sid)) {
                        if (!seen.contains(p.get("uid").getAsString())) {
                            seen.add(p.get("uid").getAsString());
                            parents.add(candidate(store, g, p.get("uid").getAsString(), s.get("studentName").getAsString() + "家长"));
                        }
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("studentList", students);
            data.add("parentList", parents);
            return BackendServer.ok(data);
        });

        // {parentCircleGroupId, groupMembers:[{uid, nickname, huanxinId}]}
        server.route("/api/huanxin/addMemeberToGroup", req -> {
            JsonObject g = store.find("chatGroups", "groupId", req.str("parentCircleGroupId"));
            if (g == null) {
                return BackendServer.fail("群组不存在");
            }
            for (JsonElement m : req.params.getAsJsonArray("groupMembers")) {
                String uid = m.getAsJsonObject().get("uid").getAsString();
                if (member(g, uid) == null) {
                    addMember(g, uid, m.getAsJsonObject().get("nickname").getAsString());
                }
            }
            return BackendServer.ok("添加成功");
        });

        // {groupId, groupMembers:[{uid, huanxinId}]}
        server.route("/api/huanxin/deleteMemeberFromGroup", req -> {
            JsonObject g = store.find("chatGroups", "groupId", req.str("groupId"));
            if (g == null) {
                return BackendServer.fail("群组不存在");
            }
            for (JsonElement m : req.params.getAsJsonArray("groupMembers")) {
                g.getAsJsonArray("members").remove(member(g, m.getAsJsonObject().get("uid").getAsString()));
            }
            return BackendServer.ok("删除成功");
        });

        // multipart: noticeExpend = {uid, classIdList, noticeTitle, noticeContent, schoolId}, files imageFiles (at most 9).
        server.route("/api/huanxin/createNotice", req -> {
            JsonObject in = BackendServer.GSON.fromJson(req.str("noticeExpend"), JsonObject.class);
            List<String> images = req.files.containsKey("imageFiles") ? req.files.get("imageFiles") : new ArrayList<String>();
            if (in.get("noticeTitle").getAsString().trim().isEmpty() || in.get("noticeContent").getAsString().trim().isEmpty()) {
                return BackendServer.fail("标题或内容不可为空");
            }
            if (in.getAsJsonArray("classIdList").size() == 0) {
                return BackendServer.fail("请选择班级");
            }
            if (images.size() > 9) {
                return BackendServer.fail("最多上传9张图片");
            }
            JsonObject n = new JsonObject();
            n.addProperty("noticeKey", store.nextId());
            n.addProperty("uid", in.get("uid").getAsString());
            n.add("classIds", in.getAsJsonArray("classIdList"));
            n.addProperty("noticeTitle", in.get("noticeTitle").getAsString());
            n.addProperty("noticeContent", in.get("noticeContent").getAsString());
            n.addProperty("noticeCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            n.add("images", BackendServer.GSON.toJsonTree(images));
            n.add("readers", new JsonArray());
            store.list("notices").add(n);
            return BackendServer.ok(n.get("noticeKey").getAsString());
        });

        // {uid} -> data: the teacher's notices, newest first (NoticeListBean.DataBean rows).
        server.route("/api/huanxin/getNoticeListForTeacher", req -> {
            List<JsonObject> notices = store.where("notices", "uid", req.str("uid"));
            Collections.reverse(notices);                   // of one minute, the later published first
            notices.sort((a, b) -> b.get("noticeCreateTime").getAsString().compareTo(a.get("noticeCreateTime").getAsString()));
            JsonArray data = new JsonArray();
            for (JsonObject n : notices) {
                data.add(noticeRow(store, n));
            }
            return BackendServer.ok(data);
        });

        // {noticeKey} -> data: [the notice row].
        server.route("/api/huanxin/getNoticeDetail", req -> {
            JsonObject n = store.find("notices", "noticeKey", req.str("noticeKey"));
            JsonArray data = new JsonArray();
            if (n != null) {
                data.add(noticeRow(store, n));
            }
            return BackendServer.ok(data);
        });

        // {noticeKey}
        server.route("/api/huanxin/deleteNoticeForTeacher", req -> {
            JsonObject n = store.find("notices", "noticeKey", req.str("noticeKey"));
            if (n == null) {
                return BackendServer.fail("通知不存在");
            }
            store.list("notices").remove(n);
            return BackendServer.ok(true);
        });

        // {noticeKey, readFlg 1 read / 0 unread, classId ("" or "0" = all)} -> data: the notice's parents in that
        // state: [{headImageUrl, name, memoName, childName, noticeTitle, noticeCreateTime}].
        server.route("/api/huanxin/getNoticeReadedStatusOfParent", req -> {
            JsonObject n = store.find("notices", "noticeKey", req.str("noticeKey"));
            JsonArray data = new JsonArray();
            if (n == null) {
                return BackendServer.ok(data);
            }
            String classId = req.str("classId");
            for (JsonObject[] pc : recipients(store, n, classId.isEmpty() || "0".equals(classId) ? null : classId)) {
                boolean read = n.getAsJsonArray("readers").contains(pc[0].get("uid"));
                if (read == (req.num("readFlg", 1) == 1)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("headImageUrl", pc[0].get("headImageUrl").getAsString());
                    o.addProperty("name", pc[0].get("name").getAsString());
                    o.addProperty("memoName", pc[1].get("studentName").getAsString() + "家长");
                    o.addProperty("childName", pc[1].get("studentName").getAsString());
                    o.addProperty("noticeTitle", n.get("noticeTitle").getAsString());
                    o.addProperty("noticeCreateTime", n.get("noticeCreateTime").getAsString());
                    data.add(o);
                }
            }
            return BackendServer.ok(data);
        });

        // Called by the parents' app (not this one) when a parent opens a notice: {noticeKey, uid}.
        server.route("/api/huanxin/readNoticeForParent", req -> {
            JsonObject n = store.find("notices", "noticeKey", req.str("noticeKey"));
            if (n == null) {
                return BackendServer.fail("通知不存在");
            }
            if (!n.getAsJsonArray("readers").contains(req.params.get("uid"))) {
                n.getAsJsonArray("readers").add(req.str("uid"));
            }
            return BackendServer.ok(true);
        });
    }

    private static List<String> classIds(JsonObject user) {
        List<String> ids = new ArrayList<>();
        if (user != null) {
            for (JsonElement e : user.getAsJsonArray("classIds")) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    private static String className(Store store, String classId) {
        JsonObject c = store.find("classes", "classId", classId);
        return c == null ? "" : c.get("className").getAsString();
    }

    private static List<JsonObject> parentsOf(Store store, String studentId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("parents")) {
            if (e.getAsJsonObject().getAsJsonArray("children").toString().contains("\"" + studentId + "\"")) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** {uid, name, huanxinId, headImageUrl, className} of a teacher, student or parent account. */
    private static JsonObject contact(Store store, String uid) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        JsonObject u = store.find("users", "uid", uid);
        JsonObject s = store.find("students", "studentId", uid);
        JsonObject p = store.find("parents", "uid", uid);
        if (u != null) {
            o.addProperty("name", u.get("name").getAsString());
            o.addProperty("huanxinId", u.get("huanxinUser").getAsString());
            o.addProperty("headImageUrl", u.get("headimageurl").getAsString());
            o.addProperty("className", "");
        } else if (s != null) {
            o.addProperty("name", s.get("studentName").getAsString());
            o.addProperty("huanxinId", "s" + uid);
            o.addProperty("headImageUrl", s.get("headImageUrl").getAsString());
            o.addProperty("className", className(store, s.get("classId").getAsString()));
        } else if (p != null) {
            JsonObject child = store.find("students", "studentId", p.getAsJsonArray("children").get(0).getAsString());
            o.addProperty("name", p.get("name").getAsString());
            o.addProperty("huanxinId", p.get("huanxinId").getAsString());
            o.addProperty("headImageUrl", p.get("headImageUrl").getAsString());
            o.addProperty("className", className(store, child.get("classId").getAsString()));
        }
        return o;
    }

    private static JsonObject candidate(Store store, JsonObject group, String uid, String memoName) {
        JsonObject c = contact(store, uid);
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("name", c.get("name").getAsString());
        o.addProperty("memoName", memoName);
        o.addProperty("huanxinId", c.get("huanxinId").getAsString());
        o.addProperty("headPortrait", c.get("headImageUrl").getAsString());
        o.addProperty("inThisGroupFlg", group != null && member(group, uid) != null ? "1" : "0");
        return o;
    }

    private static JsonObject member(JsonObject group, String uid) {
        for (JsonElement e : group.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void addMember(JsonObject group, String uid, String nickname) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", uid);
        m.addProperty("nickname", nickname);
        m.addProperty("messageFlg", 0);
        group.getAsJsonArray("members").add(m);
    }

    /** Each parent of a child in the notice's classes (or in classId only), once, with that child. */
    private static List<JsonObject[]> recipients(Store store, JsonObject notice, String classId) {
        List<JsonObject[]> found = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonElement c : notice.getAsJsonArray("classIds")) {
            if (classId != null && !classId.equals(c.getAsString())) {
                continue;
            }
            for (JsonObject s : store.where("students", "classId", c.getAsString())) {
                for (JsonObject p : parentsOf(store, s.get("studentId").getAsString())) {
                    if (!seen.contains(p.get("uid").getAsString())) {
                        seen.add(p.get("uid").getAsString());
                        found.add(new JsonObject[]{p, s});
                    }
                }
            }
        }
        return found;
    }

    private static JsonObject noticeRow(Store store, JsonObject n) {
        JsonObject user = store.find("users", "uid", n.get("uid").getAsString());
        List<String> names = new ArrayList<>();
        for (JsonElement c : n.getAsJsonArray("classIds")) {
            names.add(className(store, c.getAsString()));
        }
        int read = 0;
        int all = 0;
        for (JsonObject[] pc : recipients(store, n, null)) {
            all++;
            if (n.getAsJsonArray("readers").contains(pc[0].get("uid"))) {
                read++;
            }
        }
        String time = n.get("noticeCreateTime").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("noticeCheckId", n.get("noticeKey").getAsString());
        o.addProperty("createUserName", user == null ? "" : user.get("name").getAsString());
        o.addProperty("checkFlg", "1");
        o.addProperty("className", String.join("、", names));
        o.addProperty("noticeKey", n.get("noticeKey").getAsString());
        o.addProperty("noticeTitle", n.get("noticeTitle").getAsString());
        o.addProperty("noticeContent", n.get("noticeContent").getAsString());
        o.addProperty("noticeCreateDay", time.substring(0, 10));
        o.addProperty("noticeCreateTime", time);
        o.addProperty("countReaded", read);
        o.addProperty("countReadno", all - read);
        JsonArray images = n.getAsJsonArray("images");
        for (int i = 0; i < 9; i++) {
            o.addProperty("img" + (i + 1), i < images.size() ? images.get(i).getAsString() : "");
        }
        return o;
    }
}
