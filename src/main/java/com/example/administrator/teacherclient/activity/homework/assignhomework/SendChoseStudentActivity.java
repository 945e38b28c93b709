/*
 * Lets a teacher pick which students of one class receive an item being sent, then returns the
 * picks to the caller. onCreate reads the class id, class name and already chosen students from
 * the launching intent, builds the tab bar and adapter, then loads the class roster and, after it,
 * the class's groups. Students from both requests are kept once each in allStudent by student
 * number, so the class tab and group tab hold the same bean objects and a check made on one tab
 * shows on the other. Confirming returns every checked bean in allStudent through setResult.
 */
package com.example.administrator.teacherclient.activity.homework.assignhomework;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.ExpandableListWithGridViewAdapter;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.ClassStudentBean;
import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.HomeworkIService;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送时选择学生
 */

public class SendChoseStudentActivity extends BaseActivity {


    @BindView(R.id.chose_all_tv)
    TextView choseAllTv;
    @BindView(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.student_elv)
    ExpandableListView studentElv;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.student_confirm_ll)
    LinearLayout studentConfirmLl;

    private ExpandableListWithGridViewAdapter expandableListWithGridViewAdapter;
    /**
     * Tab titles; index 0 is the class view and index 1 the group view, matching the cases in
     * onTabSelect and checkIsAll(boolean).
     */
    private String[] commentedTitles = {UiUtil.getString(R.string.by_class), UiUtil.getString(R.string.by_group)};
    /**
     * Shared by both loaders: a student number already present reuses the stored bean instead of
     * creating a new one, so each student has one check state across both tabs.
     */
    private Map<String, StudentBean> allStudent = new HashMap<>(); //全部学生的MAP保存的是学生id -> 学生的Bean;
    /**
     * Holds a single entry once the roster loads: the whole class treated as one group.
     */
    private List<ClassStudentBean> classStudentBeans = new ArrayList<>();
    /**
     * One entry per class group, filled by getGroupStudent; stays empty if that request fails or
     * returns no groups, which makes the group tab show the no-data text.
     */
    private List<ClassStudentBean> groupStudentBeans = new ArrayList<>();
    /**
     * Students passed in by the caller as already chosen; used only to preset check states,
     * matched by student number and class id.
     */
    private List<StudentBean> choseStudents = new ArrayList<>();
    /**
     * Tracks whether every student on the current tab is checked; decides whether the chose-all
     * button checks or unchecks everyone.
     */
    private boolean isCheckAll;
    private int netCount;
    private Context context;
    String classId;
    String className;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_chose_student);
        ButterKnife.bind(this);
        context = SendChoseStudentActivity.this;
        classId = getIntent().getStringExtra("classId");
        // Replaces the empty initial list; the loops below and both loaders read it without a null
        // check, so the caller is expected to pass this extra.
        choseStudents = getIntent().getParcelableArrayListExtra("selectList");
        for (int i = 0; i < choseStudents.size(); i++) {
            Log.i("====", "getClassId: " + choseStudents.get(i).getClassId());
            Log.i("====", "getStudentNo: " + choseStudents.get(i).getStudentNo());
        }
        className = getIntent().getStringExtra("className");
        // The adapter must exist before initData, because the roster callback calls setData on it.
        initView();
        initData();
    }

    private void initView() {
        tabLayout.setTabSpaceEqual(false);
        tabLayout.setTabData(commentedTitles);
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {  //选择监听
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        // The class tab always shows the list, even when the roster is empty, and
                        // recomputes the chose-all label for that tab's students.
                        tvNoData.setVisibility(View.GONE);
                        studentElv.setVisibility(View.VISIBLE);
                        expandableListWithGridViewAdapter.setData(classStudentBeans, studentElv);
                        checkIsAll(classStudentBeans);
                        break;
                    case 1:
                        // Group data reaches the adapter only here, when this tab is selected.
                        if (groupStudentBeans.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                            studentElv.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                            studentElv.setVisibility(View.VISIBLE);
                            expandableListWithGridViewAdapter.setData(groupStudentBeans, studentElv);
                            checkIsAll(groupStudentBeans);
                        }
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Starts on the empty class list; initData fills that same list and hands it back through
        // setData.
        expandableListWithGridViewAdapter = new ExpandableListWithGridViewAdapter(getActivity(), classStudentBeans);
        studentElv.setAdapter(expandableListWithGridViewAdapter);
    }

    private void initData() {
        // Clearing first keeps a repeated call from adding a second class entry.
        classStudentBeans.clear();
        HomeworkIService.getStudentListByCid(this, classId, new RequestCallback() {

            @Override
            public void doCallback(ResultModel resultModel) {
                try {
                    // Expects the payload to already be a JSONArray of students, each with
                    // studentNo, studentName and headImageUrl; a missing key throws and is caught
                    // below.
                    JSONArray data = (JSONArray) resultModel.getData();
                    List<StudentBean> studentBeans = new ArrayList<>();
                    for (int j = 0; j < data.length(); j++) {
                        JSONObject jsonObject = data.getJSONObject(j);
                        String studentNo = jsonObject.getString("studentNo");
                        String studentName = jsonObject.getString("studentName");
                        String headUrl = jsonObject.getString("headImageUrl");
                        // A student number seen before reuses the stored bean, so repeated entries
                        // in the response point to one object.
                        if (allStudent.get(studentNo) == null) {
                            StudentBean studentBean = new StudentBean(studentNo, classId, studentName, headUrl, "");
                            studentBeans.add(studentBean);
                            allStudent.put(studentNo, studentBean);
                        } else {
                            studentBeans.add(allStudent.get(studentNo));
                        }
                    }
                    final ClassStudentBean classStudentBean = new ClassStudentBean(classId, className, studentBeans);
                    classStudentBeans.add(classStudentBean);
                    // Preset checks: a passed-in student is checked only if its number is known
                    // here and its class id equals the stored bean's. Example: a chosen student
                    // (number 12, class A) on a screen built for class A checks student 12;
                    // (number 12, class B) leaves it unchecked.
                    for (int k = 0; k < choseStudents.size(); k++) {
                        if (allStudent.get(choseStudents.get(k).getStudentNo()) == null) {
                            //如果不存在这里我们也不做处理
                        } else {
                            //如果存在
                            if (allStudent.get(choseStudents.get(k).getStudentNo()).getClassId().equals(choseStudents.get(k).getClassId())) {
                                allStudent.get(choseStudents.get(k).getStudentNo()).setCheck(true);
                            }
                        }
                    }
                    // The label is computed before the list is shown; with no preset checks it
                    // reads check-all.
                    checkIsAll(classStudentBeans);
                    expandableListWithGridViewAdapter.setData(classStudentBeans, studentElv);
                } catch (Exception e) {
                    Log.e("======doCallback", "getStudentListByCid-e", e);
                } finally {
                    // In finally, so the group request starts even when the roster response fails
                    // to parse; groups are requested only after the roster callback.
                    getGroupStudent();
                }
            }
        });
    }

    private void getGroupStudent() {
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getClassGroupInfo(classId, new HttpInterface() {
            @Override
            public void success(String result) {
                try {
                    // Each entry carries groupId, groupName and stuDataList; group members not in
                    // the roster are added to allStudent with this screen's class id and no head
                    // image.
                    JSONArray jsonArray = new JSONObject(result).getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            List<StudentBean> studentBeans = new ArrayList<>();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String groupId = jsonObject.getString("groupId");
                            String groupName = jsonObject.getString("groupName");
                            JSONArray stuData = jsonObject.getJSONArray("stuDataList");
                            if (stuData != null && stuData.length() > 0) {
                                for (int j = 0; j < stuData.length(); j++) {
                                    JSONObject stuObject = stuData.getJSONObject(j);
                                    String studentNo = stuObject.getString("studentNo");
                                    String studentName = stuObject.getString("studentName");
                                    if (allStudent.get(studentNo) == null) {
                                        StudentBean studentBean = new StudentBean(studentNo, classId, studentName, "", "");
                                        studentBeans.add(studentBean);
                                        allStudent.put(studentNo, studentBean);
                                    } else {
                                        studentBeans.add(allStudent.get(studentNo));
                                    }
                                }
                            }
                            // Same preset rule as the roster; it runs once per group and only ever
                            // sets checks, never clears them.
                            for (int k = 0; k < choseStudents.size(); k++) {
                                if (allStudent.get(choseStudents.get(k).getStudentNo()) == null) {
                                    //如果不存在这里我们也不做处理
                                } else if (allStudent.get(choseStudents.get(k).getStudentNo()).getClassId().equals(choseStudents.get(k).getClassId())) {
                                    allStudent.get(choseStudents.get(k).getStudentNo()).setCheck(true);
                                }
                            }
                            // A group is stored as a ClassStudentBean with groupId and groupName
                            // in the id and name slots, so the same adapter displays groups and
                            // the class alike.
                            ClassStudentBean classStudentBean = new ClassStudentBean(groupId, groupName, studentBeans);
                            groupStudentBeans.add(classStudentBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("======doCallback", "getGroupStudent-e", e);
                }
            }

            // Failures and network errors leave groupStudentBeans empty, so the group tab shows
            // the no-data text.
            @Override
            public void fail(String result) {
            }

            @Override
            public void netError() {

            }
        });
    }

    /**
     * Stops at the first unchecked student and sets the button to check-all; only when none is
     * found does it switch to cancel-all. An empty list, or groups with no students, count as all
     * checked.
     */
    private void checkIsAll(List<ClassStudentBean> students) {
        for (ClassStudentBean groupBean : students) {
            for (StudentBean childBean : groupBean.getStudentBeanList()) {
                if (!childBean.isCheck()) {
                    isCheckAll = false;
                    choseAllTv.setText(R.string.check_all);
                    return;
                }
            }
        }
        isCheckAll = true;
        choseAllTv.setText(R.string.to_cancel_all);
    }

    /**
     * Sets every student on the currently selected tab; because beans are shared, those students
     * change on the other tab too, while class members in no group are untouched when the group
     * tab is used.
     */
    private void checkIsAll(boolean isChecked) {
        switch (tabLayout.getCurrentTab()) {
            case 0:
                for (int i = 0; i < classStudentBeans.size(); i++) {
                    for (int j = 0; j < classStudentBeans.get(i).getStudentBeanList().size(); j++) {
                        classStudentBeans.get(i).getStudentBeanList().get(j).setCheck(isChecked);
                    }
                }
                break;
            case 1:
                for (int i = 0; i < groupStudentBeans.size(); i++) {
                    for (int j = 0; j < groupStudentBeans.get(i).getStudentBeanList().size(); j++) {
                        groupStudentBeans.get(i).getStudentBeanList().get(j).setCheck(isChecked);
                    }
                }

                break;
        }
    }


    @OnClick({R.id.chose_all_tv, R.id.student_confirm_ll, R.id.back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back_tv:
                finish();
                break;
            case R.id.chose_all_tv: {
                // Skips when the roster never loaded, even if the group tab is active.
                if (classStudentBeans == null || classStudentBeans.size() <= 0) {
                    return;
                }
                if (!isCheckAll) {
                    isCheckAll = true;
                    checkIsAll(true);
                    choseAllTv.setText(R.string.to_cancel_all);
                } else {
                    isCheckAll = false;
                    checkIsAll(false);
                    choseAllTv.setText(R.string.check_all);
                }
                // The adapter holds the same beans, so a data-change notice is enough to redraw
                // the new states.
                expandableListWithGridViewAdapter.notifyDataSetChanged();
            }
            break;
            case R.id.student_confirm_ll: {
                ArrayList<StudentBean> list = new ArrayList<>();
                // Reads checked students from the whole map rather than the shown tab, so picks
                // made on either tab are returned; HashMap iteration gives the returned list no
                // set order.
                Set<Map.Entry<String, StudentBean>> entrys = allStudent.entrySet();
                Iterator<Map.Entry<String, StudentBean>> iterator = entrys.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, StudentBean> entry = iterator.next();
                    StudentBean studentBean = entry.getValue();
                    if (studentBean.isCheck()) {
                        list.add(studentBean);
                    }
                }
                int position = getIntent().getIntExtra("position", 0); //知道是那一条Item返回的
                // The launching intent itself is reused as the result, carrying the checked list
                // under contents, the echoed position (0 if none was passed) and the class id,
                // with result code 1.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("contents", list);
                getIntent().putExtra("position", position);
                getIntent().putExtra("classId", classId);
                getIntent().putExtras(bundle);
                setResult(1, getIntent());
                finish();
            }

            break;
            default:
                break;
        }
    }

    public boolean isCheckAll() {
        return isCheckAll;
    }

    /**
     * Updates the flag and the button label together; true shows cancel-all, false shows
     * check-all.
     */
    public void setCheckAll(boolean checkAll) {
        isCheckAll = checkAll;
        if (isCheckAll) {
            choseAllTv.setText(R.string.to_cancel_all);
        } else {
            choseAllTv.setText(R.string.check_all);
        }
    }
}
