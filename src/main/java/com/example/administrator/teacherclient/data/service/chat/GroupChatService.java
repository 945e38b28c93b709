/*
 * Wraps the group chat endpoints. Each static method forwards a caller-built body to a fixed
 * relative path through the shared Xutils instance and hands the raw response string back
 * unparsed. Most methods send a JSONObject and wrap the string in a ResultModel for a
 * RequestCallback. getStudentList and getAddGroupChatMemberList send a string map instead, and
 * getParentList reports through a ClassTestCallBack that also receives an error message.
 * getGroupsList is the only method that touches shared state: it swaps the application's current
 * HTTP tag around its request. No method here checks the response status, so callers read success
 * or failure from the string themselves.
 */
package com.example.administrator.teacherclient.data.service.chat;

import android.content.Context;

import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.service.ClassTestCallBack;
import com.example.administrator.teacherclient.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *  群聊
 */

public class GroupChatService {

    /**
     * 创建群聊
     */
    public final static String URL_CREATE_GROUP_CHAT = "/api/huanxin/createGroup";
    /**
     * 创建群聊的获取老师下的学生列表
     */
    public final static String URL_POST_GETSTUDENT_CLIENT = "/api/huanxin/teacherClient";
    /**
     * 创建群聊获取家长列表
     * uid 老师id classId 班级id
     */
    public final static String URL_POST_PARENT = "/api/huanxin/getParentListForTeacher";
    /**
     * 获取群聊列表
     */
    private final static String URL_GET_GROUPS = "/api/huanxin/getGroups";
    /**
     * 获取群详情
     */
    private final static String URL_GET_GROUP_INFO = "/api/huanxin/getGroupInfo";
    /**
     * 退出群聊
     */
    private final static String URL_LEAVE_GROUP = "/api/huanxin/leaveGroup";
    /**
     * 修改群名称
     */
    private final static String URL_CHANGE_GROUP_NAME = "/api/huanxin/changeGroupName";
    /**
     * 修改群消息接收方式
     */
    private final static String URL_CHANGE_MESSAGE_FLAG = "/api/huanxin/changeGroupMessageFlg";
    /**
     * 群聊删除群员
     */
    private  final static String DELETE_MEMEBER_FROM_GROUP= "/api/huanxin/deleteMemeberFromGroup";
    /**
     * 群聊添加群员
     * 获取群聊可添加的联系人列表
     */
    private  final static String GET_ADD_MEMBER_LIST= "/api/huanxin/getAllContactsForTeacherAddToGroup";
    /**
     * 群聊添加群员
     */
    private  final static String ADD_MEMBER= "/api/huanxin/addMemeberToGroup";

    /**
     * 创建群聊获取学生列表
     * @param context
     * @param teacherId
     * @param cb
     */
    public static void getStudentList(Context context, String teacherId,final RequestCallback cb) {
        // The teacher id goes out as a key/value map through Xutils.post rather than as a JSON
        // body through one of the NewUrl variants.
        Map<String, String> param = new HashMap<String, String>();
        param.put("teacherId", teacherId);
        Xutils.getInstance().post(context, URL_POST_GETSTUDENT_CLIENT, param, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                // Whatever string Xutils delivers becomes the ResultModel data unchanged; nothing
                // is parsed or checked here.
                rm.setData(result);
                cb.doCallback(rm);// 回调
            }
        });
    }

    /**
     * 获得班级家长列表
     * @param context
     * @param uid
     * @param classId
     * @param cb
     */
    public static void getParentList(Context context, String uid,String classId, final ClassTestCallBack<String>  cb) {
        JSONObject sendData = new JSONObject();
        try {
            sendData.put("uid", uid);
            sendData.put("classId", classId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is the only call using the XxCallBack variant, which has a separate error path, so
        // cb gets either the reply text or an error message, never a ResultModel.
        Xutils.getInstance().postJsonDataNewUrlXx(context, URL_POST_PARENT, sendData, new Xutils.XxCallBack() {
            @Override
            public void onResponse(String result) {
                // Success passes the raw string straight through with no ResultModel wrapper.
                cb.onSuccess(result);
            }

            @Override
            public void onErorr(String msg) {
                cb.onError(msg);
            }
        });
    }
    /**
     * 创建群聊
     * @param context
     * @param param
     * @param cb
     */
    public static void createGroupChat(Context context, JSONObject param,final RequestCallback cb) {
        // param is posted as given; this class adds no keys, so the caller must build the full
        // body.
        Xutils.getInstance().postJsonDataNewUrl(context, URL_CREATE_GROUP_CHAT, param,new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                rm.setData(result);
                cb.doCallback(rm);// 回调
            }
        });
    }
    /**
     * 获取群聊列表
     * @param context
     * @param param
     * @param cb
     */
    public static void getGroupsList(Context context, JSONObject param,final RequestCallback cb) {
        // The list belongs to the context it is asked for (the hub), not to the screen in front: the group settings
        // screen closes right after leaving a group and would cancel the hub's refresh.
        Object screen = MyApplication.getCurrentHttpTag();
        // The previous tag is saved just above so it can be put back once postJsonDataNewUrl
        // returns.
        MyApplication.setCurrentHttpTag(context);
        Xutils.getInstance().postJsonDataNewUrl(context, URL_GET_GROUPS, param,new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                rm.setData(result);
                cb.doCallback(rm);// 回调
            }
        });
        // Restoring here limits the swap to this one call, so later requests from the current
        // screen go out under that screen's own tag again.
        MyApplication.setCurrentHttpTag(screen);
    }

    /**
     * 获取群详情
     * @param context
     * @param param
     * @param cb
     */
    public static void getGroupsInfo(Context context, JSONObject param,final RequestCallback cb) {
        // Same pattern as createGroupChat: the caller's JSON goes out unchanged and the reply
        // string comes back inside a ResultModel.
        Xutils.getInstance().postJsonDataNewUrl(context, URL_GET_GROUP_INFO, param,new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                rm.setData(result);
                cb.doCallback(rm);// 回调
            }
        });
    }
    /**
     * 从群里删除
     * @param context
     * @param param
     * @param cb
     */
    public static void leaveGroupChat(Context context, JSONObject param,final RequestCallback cb) {
        // The body must already name the group and the member; nothing is added here.
        Xutils.getInstance().postJsonDataNewUrl(context, URL_LEAVE_GROUP, param,new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                rm.setData(result);
                cb.doCallback(rm);// 回调
            }
        });
    }
    /**
     * 从群名修改名称
     * @param context
     * @param param
     * @param cb
     */
    public static void editGroupName(Context context, JSONObject param,final RequestCallback cb) {
        // The caller's JSON carries both the group and the new name; the reply is passed back
        // unread.
        Xutils.getInstance().postJsonDataNewUrl(context, URL_CHANGE_GROUP_NAME, param,new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                rm.setData(result);
                cb.doCallback(rm);// 回调
            }
        });
    }
    /**
     * 群聊删除群员
     * @param context
     * @param param
     * @param cb
     */
    public static void deleteGroupChatMember(Context context, JSONObject param,final RequestCallback cb) {
        // Same wrapping as the other JSON calls; cb cannot tell from the ResultModel alone whether
        // the member was removed.
        Xutils.getInstance().postJsonDataNewUrl(context, DELETE_MEMEBER_FROM_GROUP, param,new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                rm.setData(result);
                cb.doCallback(rm);// 回调
            }
        });
    }
    /**
     * 获取群聊可添加的联系人列表
     * @param context
     * @param param
     * @param cb
     */
    public static void getAddGroupChatMemberList(Context context, Map<String, String> param,final RequestCallback cb) {
        // Takes a string map like getStudentList, but posts it through postNewUrl.
        Xutils.getInstance().postNewUrl(context,GET_ADD_MEMBER_LIST,param, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                rm.setData(result);
                cb.doCallback(rm);// 回调
            }
        });
    }
    /**
     * 群聊添加群员
     * @param context
     * @param param
     * @param cb
     */
    public static void addGroupChatMember(Context context, JSONObject param,final RequestCallback cb) {
        // Posts the caller's member list as given and returns the raw reply in a ResultModel.
        Xutils.getInstance().postJsonDataNewUrl(context, ADD_MEMBER, param,new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                rm.setData(result);
                cb.doCallback(rm);// 回调
            }
        });
    }
    /**
     * 修改群信息接收方式
     * @param context
     * @param param
     * @param cb
     */
    public static void changeMessageFlag(Context context, JSONObject param,final RequestCallback cb) {
        // The flag value comes entirely from param; this method only forwards it and wraps the
        // reply.
        Xutils.getInstance().postJsonDataNewUrl(context, URL_CHANGE_MESSAGE_FLAG, param,new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                rm.setData(result);
                cb.doCallback(rm);// 回调
            }
        });
    }

    /**
     * 回调
     */
    public interface RequestCallbacks {
        /**
         * 回调
         *
         * @param result
         */
        public void doCallBack(String result);
    }
}
