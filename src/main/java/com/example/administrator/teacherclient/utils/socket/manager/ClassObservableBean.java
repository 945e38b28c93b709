/*
 * Holds one server reply as handed to observers: a status code, the command it answers, a message
 * and a DataBean payload. The four outer fields are set once in the constructor and never change.
 * DataBean is a mutable holder whose fields start null and are filled one by one through its
 * setters.
 */
package com.example.administrator.teacherclient.utils.socket.manager;

import com.valtetia.im.packets.Command;
import com.valtetia.im.packets.TeacherGetQuicklyAnsweredListRespBody;

import java.util.List;

/**
 * What InClassUtil hands its observers for a server reply: the command it answers and the data.
 */
public class ClassObservableBean {
    /**
     * Status code of the reply, stored as given; no range is checked.
     */
    private int code;
    /**
     * The command this reply answers, which lets an observer tell replies apart through
     * getCommand.
     */
    private Command command;
    private String msg;
    private DataBean data;

    public ClassObservableBean(int code, Command command, String msg, DataBean data) {
        this.code = code;
        this.command = command;
        this.msg = msg;
        this.data = data;
    }

    public Command getCommand() {
        return command;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every field starts null and stays null until its setter runs, so a reader must check for
     * null before use.
     */
    public static class DataBean {
        /**
         * The setter keeps the caller's list object itself, so later changes to that list show
         * here too.
         */
        private List<String> userIds;
        private String userId;
        private String userName;
        private String groupid;
        /**
         * Typed with the quick-answer reply body's nested user bean, so entries of that reply can
         * be stored here as they are.
         */
        private List<TeacherGetQuicklyAnsweredListRespBody.DataBean.QuicklyAnsweredUserListBean> quicklyAnswerUsers;

        public List<String> getUserIds() {
            return userIds;
        }

        public void setUserIds(List<String> userIds) {
            this.userIds = userIds;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public List<TeacherGetQuicklyAnsweredListRespBody.DataBean.QuicklyAnsweredUserListBean> getQuicklyAnswerUsers() {
            return quicklyAnswerUsers;
        }

        public void setQuicklyAnswerUsers(List<TeacherGetQuicklyAnsweredListRespBody.DataBean.QuicklyAnsweredUserListBean> quicklyAnswerUsers) {
            this.quicklyAnswerUsers = quicklyAnswerUsers;
        }
    }
}
