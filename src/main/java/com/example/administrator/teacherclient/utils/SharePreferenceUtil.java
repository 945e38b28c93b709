/*
 * Saves the app's local state in two SharedPreferences files. "floatwindow" holds a floating
 * window's x and y position. "teacherInfo" holds the logged-in user's profile, login flag, saved
 * pwd, room, class, material and chapter choices, and assistant details. saveLoginMessage fills
 * the profile, the getters read single keys back, and clearMsg blanks most of them. Values are
 * mostly stored as strings even when numeric, and the string getters other than getSchoolTypeCode
 * return "" for a missing key. A caller therefore cannot tell a blank value from an absent one.
 * Several methods that take a Context ignore it and use MyApplication.getContext() instead.
 */
package com.example.administrator.teacherclient.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.data.model.personal.PersonMessage;

public class SharePreferenceUtil {

    /**
     * Both coordinates go through one editor and one commit, so they are saved together. commit
     * writes on the calling thread before returning.
     */
    public static void setFloatLocation(Context context, int x, int y) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("floatwindow", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("floatX", x);
        editor.putInt("floatY", y);
        editor.commit();
    }

    //保存房间id
    public static void saveRoomId(Context context, int roomId) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("teacherInfo",
                Activity.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("roomId", "" + roomId);
        editor.commit();
    }

    //获取房间id
    public static int getRoomId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("teacherInfo", Context.MODE_PRIVATE);
        String roomId = sharedPreferences.getString("roomId", "0");
        if ("".equals(roomId)) {
            roomId = "0";
        }
        return Integer.parseInt(roomId);
    }

    /**
     * Same rules through the application context: after saveRoomId(ctx, 12) this returns 12, and
     * after clearMsg it returns 0.
     */
    public static int getRoomId() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("teacherInfo", Context.MODE_PRIVATE);
        String roomId = sharedPreferences.getString("roomId", "0");
        if ("".equals(roomId)) {
            roomId = "0";
        }
        return Integer.parseInt(roomId);
    }

    /**
     * A missing or empty value, such as the "" left by clearMsg, comes back as "0".
     * saveLoginMessage stores the code as "" + value, so a null code is saved as the text "null"
     * and returned as is.
     */
    public static String getSchoolTypeCode() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("teacherInfo", Context.MODE_PRIVATE);
        String schoolTypeCode = sharedPreferences.getString("schoolTypeCode", "0");
        if ("".equals(schoolTypeCode)) {
            schoolTypeCode = "0";
        }
        return schoolTypeCode;
    }

    /**
     * Reads screenUid with the same 0 fallback and parse rule as getRoomId. No method in this
     * class writes or clears that key.
     */
    public static int getScreenId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("teacherInfo", Context.MODE_PRIVATE);
        String roomId = sharedPreferences.getString("screenUid", "0");
        if ("".equals(roomId)) {
            roomId = "0";
        }
        return Integer.parseInt(roomId);
    }

    public static int getScreenId() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("teacherInfo", Context.MODE_PRIVATE);
        String roomId = sharedPreferences.getString("screenUid", "0");
        if ("".equals(roomId)) {
            roomId = "0";
        }
        return Integer.parseInt(roomId);
    }

    /**
     * Returns 0 until setFloatLocation has saved a position. clearMsg does not touch the
     * "floatwindow" file, so the position survives it.
     */
    public static int getFloatLocationX(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("floatwindow", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("floatX", 0);
    }

    public static int getFloatLocationY(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("floatwindow", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("floatY", 0);
    }

    /**
     * Copies the login response into "teacherInfo" in a single commit. Several fields go through
     * "" + value, which turns a number into text and a null into the text "null"; the others store
     * the getter's result as returned. The assistant flag is kept as a real boolean for
     * isAssistantFlag. The password key written here is separate from the "pwd" key used by setPwd
     * and getPwd.
     */
    public static void saveLoginMessage(Context context, PersonMessage.DataBean personMessage) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("teacherInfo",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("uid", personMessage.getUid());
        editor.putString("role", "" + personMessage.getRole());
        editor.putString("name", personMessage.getName());
        editor.putString("userId", personMessage.getUserId());
        editor.putString("password", personMessage.getPassword());
        editor.putString("sex", "" + personMessage.getSex());
        editor.putString("birthday", personMessage.getBirthday());
        editor.putString("phone", personMessage.getPhone());
        editor.putString("qqId", personMessage.getQqId());
        editor.putString("microblogId", "" + personMessage.getMicroblogId());
        editor.putString("openId", personMessage.getOpenId());
        editor.putString("deleteFlag", "" + personMessage.getDeleteFlag());
        editor.putString("createUser", personMessage.getCreateUser());
        editor.putString("createTime", "" + personMessage.getCreateTime());
        editor.putString("updateUser", personMessage.getUpdateUser());
        editor.putString("updateTime", "" + personMessage.getUpdateTime());

        editor.putString("studentTeacherId", personMessage.getStudentTeacherId());

        // These ids are stored as text and read back as strings by getGradeId, getClassId and
        // getSchoolId.
        editor.putString("gradeId", "" + personMessage.getGradeId());
        editor.putString("classId", "" + personMessage.getClassId());
        editor.putString("schoolId", "" + personMessage.getSchoolId());

        editor.putString("schoolName", personMessage.getSchoolName());
        editor.putString("openId", personMessage.getOpenId());
        editor.putString("subjectName", "" + personMessage.getSubjectName());
        editor.putString("subjectId", "" + personMessage.getSubjectId());

        editor.putString("headimageurl", personMessage.getHeadimageurl());
        editor.putString("huanxinPassword", "" + personMessage.getHuanxinPassword());
        editor.putString("huanxinUser", "" + personMessage.getHuanxinUser());
        editor.putString("mipush", "" + personMessage.getMipush());

        editor.putString("schoolTypeCode", "" + personMessage.getSchoolTypeCode());

        // an assistant account stores itself as the assistant
        editor.putBoolean("assistantFlag", personMessage.isAssistantFlag());
        // As a result, getAssistantId returns the account's own uid for an assistant, and
        // otherwise the assistant id carried in the response.
        if (personMessage.isAssistantFlag()) {
            editor.putString("assistantId", "" + personMessage.getUid());
            editor.putString("assistantName", "" + personMessage.getName());
        } else {
            editor.putString("assistantId", "" + personMessage.getAssistantId());
            editor.putString("assistantName", "" + personMessage.getAssistantName());
        }

        editor.commit();
    }

    /**
     * Defaults to false before any saveLoginMessage, and reads false again after clearMsg.
     */
    public static boolean isAssistantFlag() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getBoolean("assistantFlag", false);
    }

    /**
     * @param headImgUrl 用户头像URl
     */
    public static void saveUserHeadImg(String headImgUrl) {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("teacherInfo",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("headimageurl", headImgUrl);
        editor.commit();
    }

    /**
     * 清空用户信息
     */
    public static void clearMsg() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("teacherInfo",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("uid", "");
        editor.putString("schoolTypeCode", "");
        editor.putString("role", "");
        editor.putString("name", "");
        editor.putString("password", "");
        editor.putString("sex", "");
        editor.putString("birthday", "");
        editor.putString("phone", "");
        editor.putString("qqId", "");
        editor.putString("microblogId", "");
        editor.putString("openId", "");
        editor.putString("deleteFlag", "");
        editor.putString("createUser", "");
        editor.putString("createTime", "");
        editor.putString("updateUser", "");
        editor.putString("updateTime", "");

        editor.putString("studentTeacherId", "");

        editor.putString("gradeId", "");
        editor.putString("classId", "");
        editor.putString("schoolId", "");

        editor.putString("schoolName", "");
        editor.putString("openId", "");
        editor.putString("subjectName", "");
        editor.putString("subjectId", "");

        editor.putString("headimageurl", "");
        editor.putString("huanxinPassword", "");
        editor.putString("huanxinUser", "");
        editor.putString("mipush", "");
        editor.putString("jrGradeName", "");
        editor.putString("jrClassName", "");
        editor.putString("SSTP", "0");
        editor.putString("DPTP", "0");

        editor.putString("roomId", "");
        editor.putString("classId", "");
        editor.putString("gradeName", "");
        editor.putString("className", "");
        editor.putString("jrRoomId", "");

        editor.putString("material", "");
        editor.putString("chapter", "");
        editor.putString("chapterName", "");

        editor.putBoolean("assistantFlag", false);
        editor.putString("assistantId", "");
        editor.putString("assistantName", "");

        editor.putString("KEY_PREFERENCE_CLASSID", "");


        editor.commit();
    }

    /**
     * Generic read from "teacherInfo" with "" as the default. A key stored as a boolean, such as
     * assistantFlag or login_status, makes getString throw ClassCastException.
     */
    public static String getValue(String key) {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString(key, "");
    }

    /**
     * Reads the same key as getTeacherId.
     */
    public static String getStudentTeacherId() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("studentTeacherId", "");
    }

    /**
     * con is not used; the read goes through the application context, exactly as in
     * getValue(String).
     */
    public static String getValue(Context con, String key) {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString(key, "");
    }

    /**
     * con is not used. This write matches putValue(String, String) and setValue: one key, one
     * commit.
     */
    public static void putValue(Context con, String key, String value) {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor sd = sharedPreferences.edit();
        sd.putString(key, value);
        sd.commit();
    }

    public static void putValue(String key, String value) {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor sd = sharedPreferences.edit();
        sd.putString(key, value);
        sd.commit();
    }

    /**
     * context is not used; the result equals getSchoolId().
     */
    public static String getSchoolId(Context context) {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("schoolId", "");
    }

    public static String getSchoolId() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("schoolId", "");
    }

    public static String getUserId() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("userId", "");
    }

    public static String getSubjectName() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("subjectName", "");
    }

    public static String getSubjectId() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("subjectId", "");
    }

    public static String getGradeId() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("gradeId", "");
    }

    public static String getClassId() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("classId", "");
    }

    public static String getUid() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("uid", "");
    }

    /**
     * context is not used here, nor in getName and getSchoolName below; all three read through the
     * application context.
     */
    public static String getUid(Context context) {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("uid", "");
    }

    /**
     * Holds either the account's own uid or the linked assistant's id, depending on the flag
     * handled in saveLoginMessage. clearMsg blanks it.
     */
    public static String getAssistantId() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("assistantId", "");
    }

    public static String getName(Context context) {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("name", "");
    }

    public static String getSchoolName(Context context) {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("schoolName", "");
    }

    public static String getRole() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("role", "");
    }

    /**
     * saveLoginMessage writes this and huanxinPassword as "" + value, so a null in the response
     * reads back as "null".
     */
    public static String getHuanxinUser() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("huanxinUser", "");
    }

    public static String getHeadUrl() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("headimageurl", "");
    }

    public static String getHuanxinPassword() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("huanxinPassword", "");
    }


    public static String getMipush() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("mipush", "");
    }

    public static void setValue(String key, String value) {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 现在是保存  助理的  女班主任的当前班级id
     */
    public static void setAssClassId(String value) {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_PREFERENCE_CLASSID", value);
        editor.commit();
    }


    /**
     * Reads the key written by setAssClassId; clearMsg resets it to "".
     */
    public static String getAssClassId() {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreferences.getString("KEY_PREFERENCE_CLASSID", "");
    }


    public static String getTeacherId() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("studentTeacherId", "");
    }

    /**
     * login_status is written only by login and logout, not by saveLoginMessage or clearMsg, so
     * callers set the flag separately from the profile.
     */
    public static boolean isLogin() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getBoolean("login_status", false);
    }


    public static void login() {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("login_status", true);
        editor.commit();
    }

    public static void logout() {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("login_status", false);
        editor.commit();
    }


    /**
     * pwd is a different key from the password written by saveLoginMessage. It survives clearMsg,
     * and only clearPassword blanks it.
     */
    public static void setPwd(String value) {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pwd", value);
        editor.commit();
    }


    public static void clearPassword() {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pwd", "");
        editor.commit();
    }

    public static String getPwd() {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreferences.getString("pwd", "");
    }

    /**
     * chapter, chapterName and material are blanked by both clearMsg and clearMaterialChapterId.
     */
    public static String getChapterId() {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreferences.getString("chapter", "");
    }

    /**
     * tId is written only by setMaterialChapterId and blanked only by clearMaterialChapterId;
     * clearMsg leaves it in place.
     */
    public static String getChapterTid() {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreferences.getString("tId", "");
    }

    public static String getChapterName() {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreferences.getString("chapterName", "");
    }

    public static String getMaterialId() {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreferences.getString("material", "");
    }

    /**
     * All four keys go through one editor and one commit, so readers see them change as a group.
     * clearMaterialChapterId blanks the same four.
     */
    public static void setMaterialChapterId(String material, String chapter, String chaterName, String tId) {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("material", material);
        editor.putString("chapter", chapter);
        editor.putString("chapterName", chaterName);
        editor.putString("tId", tId);
        editor.commit();
    }

    public static void clearMaterialChapterId() {
        SharedPreferences sharedPreferences = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("material", "");
        editor.putString("chapter", "");
        editor.putString("chapterName", "");
        editor.putString("tId", "");
        editor.commit();
    }

    /**
     * No method in this class writes ass_role, ass_uid or ass_account. This getter and the two
     * below return "" unless the key has been stored, for example through setValue.
     */
    public static String getAssRole() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("ass_role", "");
    }

    public static String getAssMesage() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("ass_uid", "");
    }


    public static String getAssAccount() {
        SharedPreferences sharedPreference = MyApplication.getContext()
                .getSharedPreferences("teacherInfo", Activity.MODE_PRIVATE);
        return sharedPreference.getString("ass_account", "");
    }


}
