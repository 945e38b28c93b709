/*
 * Shows a teaching assistant's home screen: a class list and a subject tab bar, both filled
 * through setData, plus buttons that open the evaluation, task, homework and resource screens.
 * setData selects the first class and first subject, and so does a later tap on a class or tab.
 * Each selection calls getTeacherInfo, which asks the server for the teacher of that class and
 * subject, shows the names and saves several ids to shared preferences. On success getTeacherInfo
 * calls getAllClassId, which loads every class for the saved studentTeacherId into the
 * application's class list. getInstance hands out one shared fragment until that fragment is
 * destroyed.
 */
package com.example.administrator.teacherclient.ui.fragment.teachingassistant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.study.EvaluationAndTestResourceActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.LocalResourcesActivity;
import com.example.administrator.teacherclient.activity.teachingassistant.HomeWorkCenterActivity;
import com.example.administrator.teacherclient.activity.teachingassistant.TaskCenterActivity;
import com.example.administrator.teacherclient.adapter.teachingassistant.ClassListAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.bean.teachingassistant.AssistantClassBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Class.ClassService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.NoDoubleClickUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务中心-教学助理端
 */
public class TeaAssTaskFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_all_class)
    TextView mTvAllClass;
    @BindView(R.id.tab_layout_subject)
    SegmentTabLayout mSegmentTabLayout;

    /**
     * One shared instance until it is destroyed. getInstance reuses it, with whatever lists and
     * ids it already holds.
     */
    private static TeaAssTaskFragment instance;
    /**
     * Rebuilt around the new class list on every setData call.
     */
    private ClassListAdapter mClassAdapter;
    private List<AssistantClassBean.ClassData> mClassList;
    private List<AssistantClassBean.SubjectData> mSubjectList;
    /**
     * Subject names in mSubjectList order, so a tab position indexes both arrays alike.
     */
    private String[] mTabSubject;
    /**
     * The current selection that getTeacherInfo sends; null until setData or a tap sets it.
     */
    private String subjectId;
    private String classId;

    /**
     * 得到对象示例
     */
    public static TeaAssTaskFragment getInstance() {
        // Lazily created; once onDestroy clears the field, the next call builds a new, empty
        // fragment.
        if (instance == null) {
            instance = new TeaAssTaskFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the field only when this object is the shared one, so destroying some other
        // instance leaves the shared one in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void refreshData(Object... values) {

    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_tea_ass_task, container, false);
        ButterKnife.bind(this, view);
        // Placeholder lists only; setData replaces them with the caller's own lists rather than
        // copying into them.
        mClassList = new ArrayList<>();
        mSubjectList = new ArrayList<>();
        return view;
    }

    /**
     * 设置控件的数据
     */
    public void setData(List<AssistantClassBean.ClassData> classDatas, List<AssistantClassBean.SubjectData> subjectData) {
        mClassList = classDatas;
        mSubjectList = subjectData;
        mClassAdapter = new ClassListAdapter(getActivity(), mClassList);
        // If setData runs before onCreateView has bound the views, the list setup is skipped but
        // the adapter is still built.
        if (mListView != null) {
            mListView.setAdapter(mClassAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes mClassList directly because the adapter was built from that
                    // same list.
                    mClassAdapter.setCurPosition(position);
                    classId = mClassList.get(position).getClassId();
                    getTeacherInfo();
                }
            });
        }
        mTabSubject = new String[mSubjectList.size()];
        for (int i = 0; i < mSubjectList.size(); i++) {
            mTabSubject[i] = mSubjectList.get(i).getSubjectName();
        }
        // With no subjects, setData stops here: no tabs, no default class or subject, and no
        // request. For example, 3 classes and 0 subjects show the list but never call
        // getTeacherInfo.
        if (mTabSubject.length == 0) {
            return;
        }
        if (mSegmentTabLayout != null) {
            mSegmentTabLayout.setTabData(mTabSubject);
            mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Both the subject id and the subject name are also written to shared
                    // preferences on every tab change.
                    subjectId = mSubjectList.get(position).getSubjectId();
                    SharePreferenceUtil.setValue("subjectId", subjectId);
                    SharePreferenceUtil.setValue("subjectName", mSubjectList.get(position).getSubjectName());
                    getTeacherInfo();
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
        }

        // Defaults to the first class and the first subject, which matches the first tab. With an
        // empty class list, classId keeps its previous value, possibly null.
        if (mClassList.size() > 0)
            classId = mClassList.get(0).getClassId();
        if (mSubjectList.size() > 0) {
            subjectId = mSubjectList.get(0).getSubjectId();
            SharePreferenceUtil.setValue("subjectId", subjectId);
            SharePreferenceUtil.setValue("subjectName", mSubjectList.get(0).getSubjectName());
        }
        getTeacherInfo();
    }

    /**
     * 根据班级id和学科id得到教师等信息
     */
    private void getTeacherInfo() {
        new HttpImpl().getTeacherInfo(classId, subjectId, new HttpInterface() {
            @Override
            public void success(String message) {
                // An empty body or the literal text "null" is ignored. A missing "data" object, or
                // a missing teacherName, className, teacherId or studentTeacherId, throws
                // JSONException and nothing is updated. Fields read with optString fall back to an
                // empty string instead.
                if (!TextUtils.isEmpty(message) && !"null".equals(message)) {
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        JSONObject object = jsonObject.getJSONObject("data");
                        if (object != null) {
                            String teacherName = object.getString("teacherName");
                            String className = object.getString("className");
                            String teacherId = object.getString("teacherId");
                            String studentTeacherId = object.getString("studentTeacherId");
                            String role = object.optString("role");
                            String mesage = object.optString("mesage");
                            String account = object.optString("account");
                            mTvName.setText("" + teacherName);
                            mTvAllClass.setText("" + className);
                            // Preferences are written only after both labels are set.
                            SharePreferenceUtil.setValue("studentTeacherId", studentTeacherId);
                            SharePreferenceUtil.setValue("uid", teacherId);
                            SharePreferenceUtil.setValue("ass_role", role);
                            SharePreferenceUtil.setValue("ass_uid", mesage);
                            SharePreferenceUtil.setValue("ass_account", account);
                            // Runs after the preferences are saved, so getAllClassId reads the
                            // studentTeacherId just stored.
                            getAllClassId();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failures and network errors are ignored, so the labels and preferences keep their
            // previous values.
            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }

    @OnClick({R.id.btn_evaluation, R.id.btn_task_center, R.id.btn_homework_center, R.id.btn_resource})
    public void onClick(View view) {
        // Proceeds only when BaseFragment's isFastClick returns true; otherwise the click is
        // dropped.
        if (!isFastClick())
            return;
        switch (view.getId()) {
            case R.id.btn_evaluation:
                startEvaluationActivity();
                break;
            case R.id.btn_task_center:
                startTaskCenter();
                break;
            case R.id.btn_homework_center:
                startHomeworkCenter();
                break;
            case R.id.btn_resource:
                startResource();
                break;
        }
    }

    /**
     * 跳转到评估试题库
     */
    private void startEvaluationActivity() {
        Intent intent = new Intent(getActivity(), EvaluationAndTestResourceActivity.class);
        // Uses page type 0, whereas startResource sends 1.
        intent.putExtra("resource_page_type", 0);
        intent.putExtra("isFromAss",true);
        startActivity(intent);
    }

    /**
     * 跳转资源库
     */
    private void startResource() {
        // A second click check through NoDoubleClickUtil, on top of the one in onClick.
        if (!NoDoubleClickUtil.isNotFastClick()) {
            return;
        }
        Intent resource = new Intent(getActivity(), LocalResourcesActivity.class);
        resource.putExtra("resource_page_type", 1);
        startActivity(resource);
    }

    /**
     * 跳转到任务中心
     */
    private void startTaskCenter() {
        Intent intent = new Intent(getActivity(), TaskCenterActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到作业中心
     */
    private void startHomeworkCenter() {
        Intent intent = new Intent(getActivity(), HomeWorkCenterActivity.class);
        startActivity(intent);
    }

    /**
     * 根据老师id或所有班级id
     */
    private void getAllClassId() {
        // This local list hides the field of the same name. It collects ClassInfoBean entries and
        // leaves the fragment's class list unchanged.
        final List<ClassInfoBean> mClassList = new ArrayList<>();
        ClassService.getClassByTeacherId(getActivity(), SharePreferenceUtil.getStudentTeacherId(),
                new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel resultModel) {
                        try {
                            // If data is null or not a JSONArray, or any element lacks classId or
                            // className, the exception skips setClassList. The application's list
                            // then keeps its old value, even when earlier elements were already
                            // parsed.
                            JSONArray data = (JSONArray) resultModel.getData();

                            for (int i = 0; i < data.length(); i++) {
                                JSONObject object = data.getJSONObject(i);
                                ClassInfoBean classInfo = new ClassInfoBean(object.getString("classId"), object.getString("className"));
                                mClassList.add(classInfo);
                            }
                            if (mClassList != null) {
                                MyApplication.getInstance().setClassList(mClassList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
