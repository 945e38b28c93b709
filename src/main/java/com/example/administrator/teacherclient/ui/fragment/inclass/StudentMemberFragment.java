/*
 * Keeps the student grid in step with the classroom connection. onCreateView and bus event 159
 * read the saved room id to decide whether the class is joined. switchJoinState then registers
 * with InClassUtil and asks for the online ids, update passes the reply to loadStudents for a
 * backend request, and showStudents stores the result, feeds the adapter and pushes the offline
 * count upward. The students list is the state the methods share: showStudents replaces it whole,
 * and getAllStudentsData derives the online subset from it. The InClassUtil observer and the bus
 * subscription are both released in onDestroyView.
 */
package com.example.administrator.teacherclient.ui.fragment.inclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.joinclass.OnlineNumberAdapter;
import com.example.administrator.teacherclient.bean.common.BusEventBean;
import com.example.administrator.teacherclient.bean.joinclass.GetStudentListByCidBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.fragment.home.ClassroomApplicationFragment;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.socket.manager.ClassObservableBean;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;
import com.valtetia.im.packets.Command;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The joined class's student accounts, each online or offline, in the first page of the classroom
 * tools. The classroom server names the online students; the backend gives the class's students
 * with that state. The count of offline students goes to the page above. The list is asked for
 * again when the classroom login succeeds and when a student joins or leaves.
 */
public class StudentMemberFragment extends BaseFragment implements Observer {

    /**
     * One shared fragment, created on the first getInstance call and returned on every later call.
     */
    private static StudentMemberFragment instance;
    @BindView(R.id.gv_student_member)
    GridView gvStudentMember;
    private Unbinder unbinder;
    private OnlineNumberAdapter adapter;
    /**
     * The last list shown. showStudents swaps in a new reference rather than editing this one, so
     * a rebuilt view can show it at once.
     */
    private List<GetStudentListByCidBean.DataBean> students = new ArrayList<>();

    public static StudentMemberFragment getInstance() {
        if (instance == null) {
            instance = new StudentMemberFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_member, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new OnlineNumberAdapter(getContext());
        // Hands over the list already held, so a recreated view shows the previous result before
        // any new answer arrives.
        adapter.setDatas(students);
        gvStudentMember.setAdapter(adapter);
        // Paired with the unregister in onDestroyView. EventBus rejects registering a subscriber
        // that is already registered, so each new view needs the previous one torn down.
        EventBus.getDefault().register(this);
        String roomId = SharePreferenceUtil.getValue("jrRoomId");
        // An empty room id and the value "0" both count as not joined. A fresh view therefore
        // joins only when a real room id was saved earlier.
        if (!TextUtils.isEmpty(roomId) && !"0".equals(roomId)) {
            switchJoinState(true);
        }
        return view;
    }

    /**
     * In a class: asks the classroom server who is online, and the list follows its answer. Not in
     * a class: the list and the counts are emptied.
     */
    public void switchJoinState(boolean joined) {
        if (joined) {
            // Registered before asking, so an immediate answer is not missed.
            InClassUtil.getInstance().addObserver(this);
            InClassUtil.getInstance().getOnLineStudentList();
        } else {
            InClassUtil.getInstance().removeObserver(this);
            showStudents(new ArrayList<GetStudentListByCidBean.DataBean>());
        }
    }

    /** 159: the classroom login succeeded or the connection ended. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(BusEventBean event) {
        if (event.getType() == 159) {
            String roomId = SharePreferenceUtil.getValue("jrRoomId");
            // Uses the same room-id test as onCreateView, so a lost connection with the id cleared
            // takes the empty-list branch.
            switchJoinState(!TextUtils.isEmpty(roomId) && !"0".equals(roomId));
        }
    }

    /** The students now online (a new list, so the caller may reorder it). */
    public List<GetStudentListByCidBean.DataBean> getAllStudentsData() {
        List<GetStudentListByCidBean.DataBean> online = new ArrayList<>();
        for (GetStudentListByCidBean.DataBean student : students) {
            // Only the exact string "1" counts as online. Any other status, including null, is
            // counted as offline by showStudents.
            if ("1".equals(student.getOnlineStatus())) {
                online.add(student);
            }
        }
        return online;
    }

    @Override
    public void update(Observable o, Object arg) {
        // A null notification carries no command and is skipped.
        if (arg == null) {
            return;
        }
        // The cast assumes InClassUtil posts only ClassObservableBean values to its observers.
        ClassObservableBean bean = (ClassObservableBean) arg;
        // A list reply without user ids is ignored, and the grid keeps its previous contents.
        if (bean.getCommand().getNumber() == Command.COMMAND_TEACHER_GET_ONLINE_STUDENTS_LIST_RESP.getNumber()
                && bean.getData() != null && bean.getData().getUserIds() != null) {
            loadStudents(bean.getData().getUserIds());
        } else if (bean.getCommand() == Command.COMMAND_JOIN_GROUP_NOTIFY_RESP || bean.getCommand() == Command.COMMAND_EXIT_GROUP_NOTIFY_RESP) {
            InClassUtil.getInstance().getOnLineStudentList();
        }
    }

    private void loadStudents(List<String> onlineIds) {
        // The class id comes from preferences and the online ids go with it. onError, onCancelled
        // and onFinished do nothing, so a failed request leaves the old list and count in place.
        ClassTestService.getStudentListByCid(getActivity(), SharePreferenceUtil.getValue("classId"), onlineIds,
                new ClassTestService.ClassTestCallBack<GetStudentListByCidBean>() {
                    @Override
                    public void onSuccess(GetStudentListByCidBean result) {
                        // A null body or null data is dropped without clearing the grid.
                        if (result != null && result.getData() != null) {
                            showStudents(result.getData());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onCancelled(String cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    private void showStudents(List<GetStudentListByCidBean.DataBean> list) {
        students = list;
        // The adapter is null once the view is destroyed. A late answer then updates only the
        // field and the count.
        if (adapter != null) {
            adapter.setDatas(students);
        }
        // Example: 30 students with 25 of them marked "1" gives offline = 30 - 25 = 5, so the
        // string receives "5" and "30".
        int offline = students.size() - getAllStudentsData().size();
        ClassroomApplicationFragment.getInstance().setOffLineCount(
                UiUtil.getResources().getString(R.string.un_line_student_num, String.valueOf(offline), String.valueOf(students.size())));
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void refreshData(Object... args) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        InClassUtil.getInstance().removeObserver(this);
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        // Cleared so that any callback arriving after the view is gone skips the adapter.
        adapter = null;
    }
}
