/*
 * Bound service that logs the teacher into the in-class socket and turns socket replies into
 * updates for the rest of the app. Clients bind, get the instance through SocketBinder, and call
 * login or logout. login builds a single InClassResponse the first time and hands it to
 * InClassUtil with the stored credentials. Every later reply arrives on that listener. The
 * listener parses each JSON reply with Gson. Student-list, join, exit and quick-answer replies are
 * repackaged as ClassObservableBean and passed to InClassUtil.notifyObserver. A successful login
 * copies the room details stored by the network receiver into jr* keys and updates the floating
 * sync window. The lifecycle overrides only call super.
 */
package com.example.administrator.teacherclient.service;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.common.BusEventBean;
import com.example.administrator.teacherclient.utils.FloatScreenSyncManager;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.socket.manager.ClassObservableBean;
import com.example.administrator.teacherclient.utils.socket.manager.IInClass;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;
import com.google.gson.Gson;
import com.valtetia.im.ImStatus;
import com.valtetia.im.packets.Command;
import com.valtetia.im.packets.JoinGroupNotifyRespBody;
import com.valtetia.im.packets.LoginRespBody;
import com.valtetia.im.packets.StudentQuicklyAnsweredNotifyRespBody;
import com.valtetia.im.packets.TeacherGetOnlineStudentsListRespBody;
import com.valtetia.im.packets.TeacherGetQuicklyAnsweredListRespBody;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SocketService extends Service {
    /**
     * One Gson instance is shared by every listener callback.
     */
    private Gson gson=new Gson();
    /**
     * Created lazily by the first login and reused by every later login; logout does not reset it.
     */
    private IInClass.InClassResponse responseListener;
    /**
     * Sent unchanged as the login type argument on each login.
     */
    private String type="1";
    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        // Each bind gets a new SocketBinder, but every binder returns this same service instance.
        return new SocketBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);

    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The listener must exist before loginSocket is called, because loginSocket receives it; that
     * is why it is initialised first.
     */
    public void  login(){
        if (responseListener == null) {
            initClassResponse();
        }
        // uid and password are read from SharePreferenceUtil on every call, so a relogin uses
        // whatever is stored at that moment.
        InClassUtil.getInstance().loginSocket(SharePreferenceUtil.getUid(),SharePreferenceUtil.getPwd(),type,responseListener);
    }

    public void  logout(){
        InClassUtil.getInstance().logoutSocket();
    }

    /**
     * Guarded again so a direct call cannot replace a listener that is already registered with the
     * socket.
     */
    private void initClassResponse() {
        if (responseListener == null) {
            responseListener = new IInClass.InClassResponse() {
                @Override
                public void listenerLoginBack(boolean isSend,String response) {
                    super.listenerLoginBack(isSend,response);
                    LoginRespBody respBody = gson.fromJson(response, LoginRespBody.class);
                    // Success needs both isSend true and code C10007. If isSend is false, the &&
                    // stops before getCode is read, and the else branch runs.
                    if (isSend && respBody.getCode() == ImStatus.C10007.getCode()) {
                        String gradeName = SharePreferenceUtil.getValue("gradeName");
                        String className = SharePreferenceUtil.getValue("className");
                        String roomId = SharePreferenceUtil.getValue("roomId");
                        // This snapshots the classroom found by the Wi-Fi SSID lookup as the
                        // joined class at the moment of login.
                        SharePreferenceUtil.putValue("jrGradeName", gradeName);
                        SharePreferenceUtil.putValue("jrClassName", className);
                        SharePreferenceUtil.putValue("jrRoomId", roomId);

                        // Read back only so the log can show the stored value.
                        String jrRoomId = SharePreferenceUtil.getValue("jrRoomId");

                        Log.i("====", "onViewClicked: jrRoomId= " + jrRoomId);

                        String SSTP = SharePreferenceUtil.getValue("SSTP");
                        String DPTP = SharePreferenceUtil.getValue("DPTP");

                        // A value of "1" in either SSTP or DPTP selects the synced text. The label
                        // joins the grade and class names with no separator, for example "三年级" and
                        // "2班" become "三年级2班".
                        if ("1".equals(SSTP) || "1".equals(DPTP)) {//同屏时
                            FloatScreenSyncManager.getInstance(MyApplication.getContext()).setSyncText("同屏中", gradeName + className);
                        } else {
                            FloatScreenSyncManager.getInstance(MyApplication.getContext()).setSyncText("未同屏", gradeName + className);
                        }
                        // Posted after the stored values and the floating window are updated, so
                        // subscribers see the new jr* values.
                        EventBus.getDefault().post(new BusEventBean(159));
                        ToastUtil.showText(ImStatus.C10007.getText());

                    } else {
                        // The failure branch writes to keys ending in "JR" through the context
                        // overload. The jr* keys set by an earlier success keep their values.
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrGradeNameJR", "");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrClassNameJR", "");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrRoomIdJR", "");
                        ToastUtil.showText(ImStatus.C10008.getText());
                    }
                }

                @Override
                public void listenerGetOnlineStudentBack(String response) {
                    super.listenerGetOnlineStudentBack(response);
                    TeacherGetOnlineStudentsListRespBody respBody = gson.fromJson(response, TeacherGetOnlineStudentsListRespBody.class);
                    // Only a reply that has data and a student list is forwarded. The ids keep the
                    // server order, and an empty list still notifies observers with no ids.
                    if (respBody.getData() != null && respBody.getData().getOnlineStudentsList() != null) {
                        ClassObservableBean.DataBean dataBean = new ClassObservableBean.DataBean();
                        List<String> users = new ArrayList<>();
                        for (TeacherGetOnlineStudentsListRespBody.DataBean.OnlineStudentsListBean bean : respBody.getData().getOnlineStudentsList()) {
                            users.add(bean.getId());
                        }
                        dataBean.setUserIds(users);

                        // A null code becomes 0 and a null message becomes an empty string, so
                        // observers always get non-null values for both.
                        ClassObservableBean observableBean = new ClassObservableBean(
                                respBody.getCode() == null ? 0 : respBody.getCode(),
                                Command.valueOf(respBody.getCommand()),
                                respBody.getMsg() == null ? "" : respBody.getMsg(),
                                dataBean);
                        InClassUtil.getInstance().notifyObserver(observableBean);
                    } else {
                        ToastUtil.showText("在线学生列表获取异常。");
                    }
                }

                @Override
                public void listenerJoinInNotify(String response) {
                    super.listenerJoinInNotify(response);
                    JoinGroupNotifyRespBody respBody = gson.fromJson(response, JoinGroupNotifyRespBody.class);
                    // Only users whose userType is "2" are forwarded. Any other join is dropped
                    // with no toast.
                    if (respBody.getData() != null && respBody.getData().getUser() != null && "2".equals(respBody.getData().getUser().getUserType())) {
                        ClassObservableBean.DataBean dataBean = new ClassObservableBean.DataBean();
                        dataBean.setUserId(respBody.getData().getUser().getId());
                        dataBean.setUserName(respBody.getData().getUser().getNick());
                        ClassObservableBean observableBean = new ClassObservableBean(respBody.getCode() == null ? 0 : respBody.getCode(), Command.valueOf(respBody.getCommand()), respBody.getMsg() == null ? "" : respBody.getMsg(), dataBean);
                        InClassUtil.getInstance().notifyObserver(observableBean);
                    }

                }

                @Override
                public void listenerExitNotify(String response) {
                    super.listenerExitNotify(response);
                    JoinGroupNotifyRespBody respBody = gson.fromJson(response, JoinGroupNotifyRespBody.class);
                    // Exit notices use the same body type, filter and bean shape as joins.
                    // Observers tell them apart only by the command.
                    if (respBody.getData() != null && respBody.getData().getUser() != null && "2".equals(respBody.getData().getUser().getUserType())) {
                        ClassObservableBean.DataBean dataBean = new ClassObservableBean.DataBean();
                        dataBean.setUserId(respBody.getData().getUser().getId());
                        dataBean.setUserName(respBody.getData().getUser().getNick());
                        ClassObservableBean observableBean = new ClassObservableBean(respBody.getCode() == null ? 0 : respBody.getCode(), Command.valueOf(respBody.getCommand()), respBody.getMsg() == null ? "" : respBody.getMsg(), dataBean);
                        InClassUtil.getInstance().notifyObserver(observableBean);
                    }

                }


                @Override
                public void listenerGetQuicklyAnsweredListBack(String response) {
                    super.listenerGetQuicklyAnsweredListBack(response);
                    TeacherGetQuicklyAnsweredListRespBody respBody = gson.fromJson(response, TeacherGetQuicklyAnsweredListRespBody.class);
                    if (respBody.getData() != null && respBody.getData().getQuicklyAnsweredUserList() != null) {
                        ClassObservableBean.DataBean dataBean = new ClassObservableBean.DataBean();
                        // The server's quick-answer user list is passed to observers as received.
                        dataBean.setQuicklyAnswerUsers(respBody.getData().getQuicklyAnsweredUserList());
                        ClassObservableBean observableBean = new ClassObservableBean(
                                respBody.getCode() == null ? 0 : respBody.getCode(),
                                Command.valueOf(respBody.getCommand()),
                                respBody.getMsg() == null ? "" : respBody.getMsg(),
                                dataBean);
                        InClassUtil.getInstance().notifyObserver(observableBean);
                    } else {
                        ToastUtil.showText("获取抢答列表异常。");
                    }

                }

                @Override
                public void listenerStudentSendQuicklyAnswerNotify(String response) {
                    super.listenerStudentSendQuicklyAnswerNotify(response);
                    StudentQuicklyAnsweredNotifyRespBody respBody = gson.fromJson(response, StudentQuicklyAnsweredNotifyRespBody.class);
                    // Any non-null data is forwarded with the answering user's id, name and group
                    // id. Otherwise an error toast is shown.
                    if (respBody.getData() != null && respBody.getData() != null) {
                        ClassObservableBean.DataBean dataBean = new ClassObservableBean.DataBean();
                        dataBean.setUserId(respBody.getData().getUserId());
                        dataBean.setUserName(respBody.getData().getUserName());
                        dataBean.setGroupid(respBody.getData().getGroupid());
                        ClassObservableBean observableBean = new ClassObservableBean(
                                respBody.getCode() == null ? 0 : respBody.getCode(),
                                Command.valueOf(respBody.getCommand()),
                                respBody.getMsg() == null ? "" : respBody.getMsg(),
                                dataBean);
                        InClassUtil.getInstance().notifyObserver(observableBean);
                    } else {
                        ToastUtil.showText("获取抢答人员异常。");
                    }

                }

                @Override
                public void listenerBigScreenExitClassNotify(String response) {
                    // Only the base behaviour runs; this reply changes nothing here.
                    super.listenerBigScreenExitClassNotify(response);

                }
                @Override
                public void listenerSyncStudentScreenBack(String response) {
                    super.listenerSyncStudentScreenBack(response);
                    // The sync and end replies show the raw response text as a short toast.
                    Toast.makeText(MyApplication.getInstance(),response,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void listenerEndStudentScreenBack(String response) {
                    super.listenerEndStudentScreenBack(response);
                    Toast.makeText(MyApplication.getInstance(),response,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void listenerSyncBigScreenBack(String response) {
                    super.listenerSyncBigScreenBack(response);
                    Toast.makeText(MyApplication.getInstance(),response,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void listenerEndBigScreenBack(String response) {
                    super.listenerEndBigScreenBack(response);
                    Toast.makeText(MyApplication.getInstance(),response,Toast.LENGTH_SHORT).show();

                }

                @Override
                public void listenerSendQuestionBack(String response) {
                    // Unlike most overrides here, these three do not call super; they only show
                    // the raw response as a toast.
                    Toast.makeText(MyApplication.getInstance(),response,Toast.LENGTH_SHORT).show();

                }

                @Override
                public void listenerStartTalkBack(String response) {
                    Toast.makeText(MyApplication.getInstance(),response,Toast.LENGTH_SHORT).show();

                }

                @Override
                public void listenerStopTalkBack(String response) {
                    Toast.makeText(MyApplication.getInstance(),response,Toast.LENGTH_SHORT).show();

                }

                @Override
                public void listenerTalkContentBack(String response) {
                    // These overrides only call the base class, so any handling for these replies
                    // lives in IInClass.InClassResponse.
                    super.listenerTalkContentBack(response);
                }

                @Override
                public void listeneLockScreenBack(String response) {
                    super.listeneLockScreenBack(response);
                }

                @Override
                public void listenerUnLockScreenBack(String response) {
                    super.listenerUnLockScreenBack(response);
                }

                @Override
                public void listenerSendPraiseBack(String response) {
                    super.listenerSendPraiseBack(response);
                }

                @Override
                public void listenerStartQuicklyAnsweredBack(String response) {
                    super.listenerStartQuicklyAnsweredBack(response);
                }

                @Override
                public void listenerStopQuicklyAnsweredBack(String response) {
                    super.listenerStopQuicklyAnsweredBack(response);
                }

                @Override
                public void listenerGetSyncStateBack(String response) {
                    super.listenerGetSyncStateBack(response);
                }

                @Override
                public void listenerGetTeacherStateBack(String response) {
                    super.listenerGetTeacherStateBack(response);
                }
            };
        }
    }
    /**
     * Binder for clients in the same process: getService returns this service instance so callers
     * can invoke login and logout on it directly.
     */
    public class SocketBinder extends Binder {
        public SocketService getService(){
            return SocketService.this;
        }
    }
}
