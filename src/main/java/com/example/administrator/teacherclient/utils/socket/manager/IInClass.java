/*
 * Declares the contract between classroom screens and the socket layer: InClassRequest lists the
 * actions a client can ask for, and InClassResponse receives what comes back. InClassUtil
 * implements InClassRequest. It turns each call into a command plus a request body and sends them
 * through SocketManager. The InClassResponse given to loginSocket goes to the SocketManager
 * constructor, and only on the first login. Most callbacks are paired by name, one ending in Back
 * and one in Notify, and apart from listenerLoginBack each takes a single String.
 */
package com.example.administrator.teacherclient.utils.socket.manager;

import android.support.annotation.NonNull;

/**
 * Serves only as a namespace: members nested in an interface are implicitly public and static, so
 * callers write IInClass.InClassRequest and new IInClass.InClassResponse() without any outer
 * instance. InClassResponse is a concrete class, not an interface, and every method in it has an
 * empty body. A subclass therefore overrides just the events it handles, and every other event is
 * dropped silently. Adding a callback breaks no existing subclass, while adding a method to
 * InClassRequest forces InClassUtil and any other implementer to define it.
 */
public interface IInClass {
    /**
     * 客户端发起请求接口
     */
    interface InClassRequest {

        /**
         * 注册用户、Socket连接
         */
        void loginSocket(String username, String password, String userId, @NonNull InClassResponse inClassResponse);

        /**
         * 退出登陆、Socket断开
         */
        void logoutSocket();

        /**
         * 获取用户信息
         */
        void getUserInfo(String userId, int userType, String friend_group_id);

        /**
         * 同屏学生
         */
        void syncStudentScreen(String videoPath);

        /**
         * 结束学生同屏
         */
        void endStudentScreen(String videoPath);

        /**
         * 同屏大屏
         */
        void syncBigScreen(String videoPath);

        /**
         * 结束大屏同屏
         */
        void endBigScreen(String videoPath);

        /**
         * 发送题目
         */
        void sendQuestion(String questionId);

        /**
         * 开始讨论
         */
        void startTalk();

        /**
         * 结束讨论
         */
        void endTalk();

        /**
         * 发送讨论内容、连麦
         */
        void sendTalkContent(String talkContent);

        /**
         * 锁屏
         */
        void lockStudentScreen();

        /**
         * 解锁屏
         */
        void unlockStudentScreen();

        /**
         * 发送表扬
         */
        void sendPraise(String userNames);

        /**
         * 发起抢答
         */
        void sendQuicklyAnswer(int secondCount);

        /**
         * 停止抢答
         */
        void stopQuicklyAnswer();

        /**
         * 获取抢答列表
         */
        void getQuicklyAnsweredList();

        /**
         * 获取在线学生列表
         */
        void getOnLineStudentList();

        /**
         * 学生抢答
         */
        void sendStudentQuicklyAnswer(String teacherUserId, String teacherUserName);

        /**
         * 获取教室同屏状态
         */
        void getScreenState();

        /**
         * 获取老师上课状态
         */
        void getTeacherInClassState();

        /**
         * Unlike the other requests, this one is not tied to the room id. InClassUtil builds a
         * chat body whose sender is userId and whose text is content; the recipient, message type,
         * chat type and group id are fixed values set there. It sends that body under the chat
         * command. Like the other requests in InClassUtil, it only shows a join-class toast if no
         * login has created a manager yet.
         */
        void sendMessage(String userId, String userName, String content);
    }

    /**
     * 服务器反馈回调
     */
    class InClassResponse {

        /**
         * 注册结果回调
         *
         * @param resultCode    结果码、成功为true、失败为false
         * @param resultMessage 结果信息
         */
        public void listenerLoginBack(boolean resultCode, String resultMessage) {

        }

        /**
         * 学生加入通知
         */
        public void listenerJoinInNotify(String resultMessage) {

        }

        /**
         * 学生退出通知
         */
        public void listenerExitNotify(String resultMessage) {

        }

        /**
         * 获取用户信息
         */
        public void listenerGetUserInfoBack(String resultMessage) {

        }

        /**
         * 同屏学生
         */
        public void listenerSyncStudentScreenBack(String resultMessage) {

        }

        /**
         * 同屏学生成功通知
         */
        public void listenerSyncStudentScreenNotify(String resultMessage) {

        }

        /**
         * 结束同屏学生
         */
        public void listenerEndStudentScreenBack(String resultMessage) {

        }

        /**
         * 结束同屏学生成功通知
         */
        public void listenerEndStudentScreenNotify(String resultMessage) {

        }

        /**
         * 同屏大屏
         */
        public void listenerSyncBigScreenBack(String resultMessage) {

        }

        /**
         * 同屏大屏通知
         */
        public void listenerSyncBigScreenNotify(String resultMessage) {

        }

        /**
         * 结束同屏大屏
         */
        public void listenerEndBigScreenBack(String resultMessage) {

        }

        /**
         * 结束同屏大屏通知
         */
        public void listenerEndBigScreenNotify(String resultMessage) {

        }

        /**
         * 发送题目
         */
        public void listenerSendQuestionBack(String resultMessage) {

        }

        /**
         * 发送题目
         */
        public void listenerSendQuestionNotify(String resultMessage) {

        }

        /**
         * 开始讨论
         */
        public void listenerStartTalkBack(String resultMessage) {

        }

        /**
         * 开始讨论
         */
        public void listenerStartTalkNotify(String resultMessage) {

        }

        /**
         * 结束讨论
         */
        public void listenerStopTalkBack(String resultMessage) {

        }

        /**
         * 结束讨论
         */
        public void listenerStopTalkNotify(String resultMessage) {

        }

        /**
         * 发送讨论内容、链麦
         */
        public void listenerTalkContentBack(String resultMessage) {

        }

        /**
         * 讨论内容、链麦通知
         */
        public void listenerTalkContentNotify(String resultMessage) {

        }

        /**
         * 锁屏
         */
        public void listeneLockScreenBack(String resultMessage) {

        }

        /**
         * 锁屏通知
         */
        public void listenerLockScreenNotify(String resultMessage) {

        }

        /**
         * 解锁屏
         */
        public void listenerUnLockScreenBack(String resultMessage) {

        }

        /**
         * 解锁屏
         */
        public void listenerUnLockScreenNotify(String resultMessage) {

        }

        /**
         * 发送表扬
         */
        public void listenerSendPraiseBack(String resultMessage) {

        }

        /**
         * 发送表扬
         */
        public void listenerSendPraiseNotify(String resultMessage) {

        }

        /**
         * 发起抢答
         */
        public void listenerStartQuicklyAnsweredBack(String resultMessage) {

        }

        /**
         * 发起抢答
         */
        public void listenerStartQuicklyAnsweredNotify(String resultMessage) {

        }

        /**
         * 停止抢答
         */
        public void listenerStopQuicklyAnsweredBack(String resultMessage) {

        }

        /**
         * 停止抢答
         */
        public void listenerStopQuicklyAnsweredNotify(String resultMessage) {

        }

        /**
         * 获取抢答列表
         */
        public void listenerGetQuicklyAnsweredListBack(String resultMessage) {

        }

        /**
         * 获取在线学生列表
         */
        public void listenerGetOnlineStudentBack(String resultMessage) {

        }

        /**
         * 学生抢答
         */
        public void listenerStudentSendQuicklyAnswerBack(String resultMessage) {

        }

        /**
         * 学生抢答通知
         */
        public void listenerStudentSendQuicklyAnswerNotify(String resultMessage) {

        }

        /**
         * 老师退出课堂通知
         */
        public void listenerTeacherExitClassNotify(String resultMessage) {

        }

        /**
         * 大屏加入或退出课堂通知
         */
        public void listenerBigScreenExitClassNotify(String resultMessage) {

        }

        /**
         * 获取教室同屏状态
         */
        public void listenerGetSyncStateBack(String resultMessage) {

        }

        /**
         * 获取老师上课状态
         */
        public void listenerGetTeacherStateBack(String resultMessage) {

        }

    }
}
