// Part of the REST backend stand-in: log in, log out and change password.
package backend;

import com.google.gson.JsonObject;

final class UserApi {
    /** meta.message of a failed login; R.string.resultInfo_msg and resultInfo_msg_2 must equal these. */
    static final String WRONG_PASSWORD = "用户名或密码错误";
    static final String NO_USER = "该用户不存在";

    private UserApi() {
    }

    static void register(BackendServer server) {
        final Store store = server.store;

        // {userId,password,appFlag} -> data: the user (PersonMessage.DataBean), or meta.success false.
        server.route("/api/user/appLogin", req -> {
            JsonObject user = store.find("users", "userId", req.str("userId"));
            if (user == null) {
                return BackendServer.fail(NO_USER);
            }
            if (!user.get("password").getAsString().equals(req.str("password"))) {
                return BackendServer.fail(WRONG_PASSWORD);
            }
            user.addProperty("online", true);
            return BackendServer.ok(user);
        });

        // {userId} (a uid or studentTeacherId) -> data: true.
        server.route("/api/user/logout", req -> {
            for (String key : new String[]{"uid", "studentTeacherId", "userId"}) {
                for (JsonObject user : store.where("users", key, req.str("userId"))) {
                    user.addProperty("online", false);
                }
            }
            return BackendServer.ok(true);
        });

        // {uId,userUid,oldPwd,newPwd} -> data: {ifTrue, message}.
        server.route("/api/personal/modifyPassword", req -> {
            JsonObject user = store.find("users", "uid", req.str("uId"));
            JsonObject result = new JsonObject();
            if (user == null || !user.get("password").getAsString().equals(req.str("oldPwd"))) {
                result.addProperty("ifTrue", false);
                result.addProperty("message", "原密码错误");
            } else {
                user.addProperty("password", req.str("newPwd"));
                result.addProperty("ifTrue", true);
                result.addProperty("message", "密码修改成功");
            }
            return BackendServer.ok(result);
        });
    }
}
