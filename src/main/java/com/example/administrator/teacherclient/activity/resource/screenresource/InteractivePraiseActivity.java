/*
 * Shows the students of the teacher's current class in a six-column grid and sends praise to the
 * ones that are checked. The two adapters are built over the shared classBeans and studentBeans
 * lists. initData seeds one class entry from stored preferences and calls refreshView, which
 * fetches that class's roster and refills studentBeans. Tapping the praise button joins the
 * checked names and sends them through InClassUtil. It also records the checked student numbers
 * through ClassTestService, clears every check and closes the screen. Most touches outside the
 * class dropdown hide it.
 */
package com.example.administrator.teacherclient.activity.resource.screenresource;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.resource.function.PraiseClassAdapter;
import com.example.administrator.teacherclient.adapter.resource.function.PraiseStudentAdapter;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.ClassBean;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.ResultBean;
import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.InteractiveQuestions.InteractiveQuestionsService;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InteractivePraiseActivity extends BaseActivity {

    @BindView(R.id.interactive_praise_back)
    TextView interactivePraiseBack;
    @BindView(R.id.interactive_praise_select_calss_tv)
    TextView interactivePraiseSelectCalssTv;
    @BindView(R.id.interactive_praise_tv)
    TextView interactive_praise_tv;
    @BindView(R.id.interactive_praise_not_select)
    LinearLayout interactivePraiseNotSelect;
    @BindView(R.id.interactive_praise_select_stu_rv)
    RecyclerView interactivePraiseSelectStuRv;
    @BindView(R.id.screen_resource_immediately_praise)
    LinearLayout screenResourceImmediatelyPraise;
    @BindView(R.id.interactive_praise_select_class_rv)
    RecyclerView interactivePraiseSelectClassRv;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.parent_rl)
    RelativeLayout parentRl;
    private PraiseClassAdapter praiseClassAdapter;
    private PraiseStudentAdapter praiseStudentAdapter;
    /**
     * Class entries shown in the dropdown. refreshView indexes into this list by position, so the
     * position must exist before a fetch starts; initData leaves exactly one entry here.
     */
    private List<ClassBean> classBeans = new ArrayList<>();
    /**
     * The same list object is handed to the student adapter, so refreshView clears and refills it
     * in place and then notifies the adapter instead of replacing it.
     */
    private List<StudentBean> studentBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactive_praise);
        // Binding must come before initView, which dereferences the bound RecyclerViews.
        ButterKnife.bind(this);
        initView();
        // initData runs after initView because refreshView notifies the adapters that initView
        // creates.
        initData();
    }

    private void initView() {

        // Tapping a student only hides the class dropdown here; this listener does nothing with
        // the position.
        praiseStudentAdapter = new PraiseStudentAdapter(this, new PraiseStudentAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                interactivePraiseSelectClassRv.setVisibility(View.GONE);
            }
        }, studentBeans);
        // Picking a class hides the dropdown and reloads the roster for that entry's position in
        // classBeans.
        praiseClassAdapter = new PraiseClassAdapter(this, new PraiseClassAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                interactivePraiseSelectClassRv.setVisibility(View.GONE);
                refreshView(position);
            }
        }, classBeans);

        interactivePraiseSelectClassRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        interactivePraiseSelectStuRv.setLayoutManager(new GridLayoutManager(this, 6));
        interactivePraiseSelectClassRv.setAdapter(praiseClassAdapter);
        interactivePraiseSelectStuRv.setAdapter(praiseStudentAdapter);

        // Returning false lets the grid still scroll and deliver item clicks after the dropdown is
        // hidden.
        interactivePraiseSelectStuRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                interactivePraiseSelectClassRv.setVisibility(View.GONE);
                return false;
            }
        });

        // The grid stays hidden behind the placeholder until a fetch returns at least one student.
        interactivePraiseSelectStuRv.setVisibility(View.GONE);
        interactivePraiseNotSelect.setVisibility(View.VISIBLE);

    }


    private void initData() {
        // Clearing first keeps repeated calls from stacking duplicate class entries.
        classBeans.clear();
        String gradeName = SharePreferenceUtil.getValue(this, "gradeName");
        String className = SharePreferenceUtil.getValue(this, "className");
        String classId = SharePreferenceUtil.getValue(this, "classId");
        // The display name joins grade and class with no separator, so "Grade 3" and "Class 2"
        // give "Grade 3Class 2"; the count starts at "0".
        classBeans.add(new ClassBean(gradeName + className, "", classId, "0"));
        refreshView(0);
    }

    private void refreshView(final int position) {
        // classId is captured as final so the asynchronous callback tags each student with the
        // class that was requested.
        final String classId = classBeans.get(position).getClassID();
        InteractiveQuestionsService.getInteractionClassList(this, classId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                try {
                    // Resetting to an empty grid with the placeholder before parsing means a
                    // failed or empty reply never leaves an old roster on screen.
                    studentBeans.clear();
                    praiseStudentAdapter.notifyDataSetChanged();
                    interactivePraiseSelectStuRv.setVisibility(View.GONE);
                    interactivePraiseNotSelect.setVisibility(View.VISIBLE);
                    // If the data is not a JSONArray the cast throws, and the catch below swallows
                    // it.
                    JSONArray jsonArray = (JSONArray) resultModel.getData();
                    // The count is stored as text, so a reply of 28 students sets "28".
                    classBeans.get(position).setClassStudentCount(jsonArray.length() + "");
                    praiseClassAdapter.notifyDataSetChanged();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // A missing key makes getString throw, ending the loop; students already
                        // added stay in the list and the rest are dropped.
                        String id = jsonObject.getString("studentNo");
                        String name = jsonObject.getString("studentName");
                        String image = jsonObject.getString("headImageUrl");
                        studentBeans.add(new StudentBean(id, classId, name, image, ""));
                        // These steps run only inside the loop. An empty array therefore leaves
                        // the placeholder showing.
                        interactivePraiseSelectStuRv.setVisibility(View.VISIBLE);
                        interactivePraiseNotSelect.setVisibility(View.GONE);
                        // The same list object is passed each time, so the adapter always sees the
                        // latest additions.
                        praiseStudentAdapter.setStudentList(studentBeans);
                        praiseStudentAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any cast or JSON failure is only logged.
                    Log.e("praise", e.toString());
                }
            }
        });


    }

    /**
     * R.id.head is bound here but has no case below, so its clicks do nothing.
     */
    @OnClick({R.id.interactive_praise_back, R.id.interactive_praise_tv, R.id.head,R.id.parent_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.interactive_praise_back:
                finish();
                break;
            case R.id.interactive_praise_tv:
                // Names are each followed by a semicolon, so checked students "Ann" and "Bo" give
                // "Ann;Bo;". stringList collects their student numbers in the same order.
                StringBuffer stringBuffer = new StringBuffer();
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < praiseStudentAdapter.getCheckStudentList().size(); i++) {
                    stringBuffer.append(praiseStudentAdapter.getCheckStudentList().get(i).getStuName() + ";");
                    stringList.add(praiseStudentAdapter.getCheckStudentList().get(i).getStudentNo());
                }
                InClassUtil.getInstance().sendPraise(stringBuffer.toString());
                // Every callback is empty, so the statistics result is ignored and the screen
                // finishes without waiting for it.
                ClassTestService.insertInteractionStudentActionStatistic(InteractivePraiseActivity.this, stringList, 0, "praise", new ClassTestService.ClassTestCallBack<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean result) {
                    }

                    @Override
                    public void onError(String error) {
                    }

                    @Override
                    public void onCancelled(String cancell) {
                    }

                    @Override
                    public void onFinished() {

                    }
                });

                // Check flags are cleared on the shared beans and on the adapter's checked list
                // before the screen closes.
                for (StudentBean studentBean : studentBeans) {
                    studentBean.setCheck(false);
                }
                praiseStudentAdapter.setCheckStudentList(null);
                praiseStudentAdapter.setStudentList(studentBeans);
                finish();

                break;
            // A tap on the background only hides the class dropdown.
            case R.id.parent_rl:
                    interactivePraiseSelectClassRv.setVisibility(View.GONE);
                break;
        }
    }

}
