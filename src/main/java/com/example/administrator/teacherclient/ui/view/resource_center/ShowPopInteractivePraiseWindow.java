/*
 * Shows a centered popup in which students of the current class are picked and sent praise.
 * Construction inflates the layout into a PopBottomView and binds views with ButterKnife. It then
 * sets up a class list and a six-column student grid, seeds the class list with one entry built
 * from stored grade, class name and class id, and loads that class's students. refreshView fetches
 * the roster for a class index and refills the shared studentBeans list that the student adapter
 * displays. Tapping the send text closes the popup, sends the checked students' names as one
 * string through InClassUtil and clears all check marks.
 */
package com.example.administrator.teacherclient.ui.view.resource_center;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.resource.function.PraiseClassAdapter;
import com.example.administrator.teacherclient.adapter.resource.function.PraiseStudentAdapter;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.ClassBean;
import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.InteractiveQuestions.InteractiveQuestionsService;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowPopInteractivePraiseWindow extends ShowPopUpWindow {

    private View view;

    Activity context;

    @BindView(R.id.parent_rl)
    RelativeLayout parentRl;
    @BindView(R.id.interactive_praise_back)
    TextView interactivePraiseBack;
    @BindView(R.id.interactive_praise_tv)
    TextView interactive_praise_tv;
    @BindView(R.id.interactive_praise_select_calss_tv)
    TextView interactivePraiseSelectCalssTv;
    @BindView(R.id.interactive_praise_select_class_rv)
    RecyclerView interactivePraiseSelectClassRv;
    @BindView(R.id.interactive_praise_select_stu_rv)
    RecyclerView interactivePraiseSelectStuRv;
    @BindView(R.id.interactive_praise_not_select)
    LinearLayout interactivePraiseNotSelect;
    @BindView(R.id.head)
    RelativeLayout head;

    /**
     * Holds the single entry built in initData; a class tap passes its index here to refreshView.
     */
    private List<ClassBean> classBeans = new ArrayList<>();
    /**
     * Shared with the student adapter and refilled in place by refreshView.
     */
    private List<StudentBean>studentBeans = new ArrayList<>();
    @BindView(R.id.screen_resource_immediately_praise)
    LinearLayout screenResourceImmediatelyPraise;
    private PraiseClassAdapter praiseClassAdapter;
    private PraiseStudentAdapter praiseStudentAdapter;
    PopBottomView popInteractivePraiseWindow;

    /**
     * initView must run first, because it creates the adapters and binds the grid that initData's
     * load then fills.
     */
    public ShowPopInteractivePraiseWindow(Activity context) {
        super.setContext(context);
        this.context=context;
        initView();
        initData();
    }

    private void initView(){
        view = LayoutInflater.from(context).inflate(R.layout.interactive_praise_pop, null);
        popInteractivePraiseWindow = new PopBottomView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popInteractivePraiseWindow.setTouchable(true);
        popInteractivePraiseWindow.setFocusable(true);
        popInteractivePraiseWindow.setBackgroundDrawable(new BitmapDrawable());
        // Binding happens after inflation and before the adapters are attached, since the bound
        // fields are null until then.
        ButterKnife.bind(this, view);
        // Tapping a student only hides the class dropdown; the adapter tracks check marks itself,
        // and they are read back on send.
        praiseStudentAdapter = new PraiseStudentAdapter(context, new PraiseStudentAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                interactivePraiseSelectClassRv.setVisibility(View.GONE);
            }
        },studentBeans);
        // Picking a class hides the dropdown and reloads the grid for that class's index.
        praiseClassAdapter = new PraiseClassAdapter(context, new PraiseClassAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                interactivePraiseSelectClassRv.setVisibility(View.GONE);
                refreshView(position);
            }
        },classBeans);
        interactivePraiseSelectClassRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        interactivePraiseSelectStuRv.setLayoutManager(new GridLayoutManager(context, 6));
        interactivePraiseSelectClassRv.setAdapter(praiseClassAdapter);
        interactivePraiseSelectStuRv.setAdapter(praiseStudentAdapter);
        // Returning false lets the grid still handle the touch after the dropdown is hidden.
        interactivePraiseSelectStuRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                interactivePraiseSelectClassRv.setVisibility(View.GONE);
                return false;
            }
        });
        // The grid starts hidden and the placeholder is shown until a roster arrives.
        interactivePraiseSelectStuRv.setVisibility(View.GONE);
        interactivePraiseNotSelect.setVisibility(View.VISIBLE);

    }

    private void initData() {
        classBeans.clear();
        String gradeName = SharePreferenceUtil.getValue(context, "gradeName");
        String className = SharePreferenceUtil.getValue(context, "className");
        String classId = SharePreferenceUtil.getValue(context, "classId");
        // Grade and class names are joined with no separator into the one listed class, and index
        // 0 is loaded right away.
        classBeans.add(new ClassBean(gradeName + className, "", classId, "0"));
        refreshView(0);

    }

    private void refreshView(int position){
        // position and classId are captured by the callback, which runs later when the request
        // completes.
        String classId = classBeans.get(position).getClassID();
        InteractiveQuestionsService.getInteractionClassList(context, classId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                // Any parse failure, such as a missing key or data that is not a JSONArray, is
                // logged and stops the refill partway, keeping the students already added.
                try {
                    // Cleared first so an earlier roster does not mix with the new one.
                    studentBeans.clear();
                    final JSONArray data=(JSONArray) model.getData();
                    // The student count is stored as text; for example, 32 returned entries give
                    // "32".
                    classBeans.get(position).setClassStudentCount(data.length()+"");
                    for(int i=0;i<data.length();i++){
                        JSONObject dataInfo = data.getJSONObject(i);
                        String studentNo = dataInfo.getString("studentNo");
                        String studentName = dataInfo.getString("studentName");
                        String headImageUrl = dataInfo.getString("headImageUrl");
                        studentBeans.add(new StudentBean(studentNo,classId,studentName,headImageUrl,""));
                        // These run inside the loop, so they only happen when the roster has at
                        // least one student; with an empty array the views keep their previous
                        // visibility.
                        interactivePraiseSelectStuRv.setVisibility(View.VISIBLE);
                        interactivePraiseNotSelect.setVisibility(View.GONE);
                        praiseStudentAdapter.setStudentList(studentBeans);
                        praiseStudentAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    Log.e("praise",e.toString());
                }
            }
        });
    }

    @OnClick({R.id.interactive_praise_back, R.id.interactive_praise_tv, R.id.head, R.id.parent_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.interactive_praise_back:
                cancelPopWindow();
                break;
            case R.id.interactive_praise_tv:
                cancelPopWindow();
                // Each checked name is followed by a semicolon; for example, students A and B give
                // "A;B;".
                StringBuffer sb = new StringBuffer();
                for (int i = 0;i<praiseStudentAdapter.getCheckStudentList().size();i++){
                    sb.append(((StudentBean) praiseStudentAdapter.getCheckStudentList().get(i)).getStuName()+";");
                }
                InClassUtil.getInstance().sendPraise(sb.toString());
                // Check flags are reset on the shared beans and the adapter's checked list is set
                // to null, so the next send starts with nobody selected.
                for (StudentBean studentBean : studentBeans) {
                    studentBean.setCheck(false);
                }
                praiseStudentAdapter.setCheckStudentList(null);
                praiseStudentAdapter.setStudentList(studentBeans);
                break;
            case R.id.head:
                // The header opens the class dropdown, and a tap on the popup background closes
                // it.
                interactivePraiseSelectClassRv.setVisibility(View.VISIBLE);
                break;
            case R.id.parent_rl:
                interactivePraiseSelectClassRv.setVisibility(View.GONE);
                break;
        }
    }

    public void showPopWindow() {
        popInteractivePraiseWindow.showFromCenter();
    }

    public void cancelPopWindow() {
        popInteractivePraiseWindow.dismiss();
    }

    public PopBottomView getPopInteractivePraiseWindow() {
        return popInteractivePraiseWindow;
    }


}
