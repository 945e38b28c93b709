/*
 * Shows the students returned by ExcellenceService for one homework and lets the teacher remove
 * them from that list. onCreate reads homework details from the intent, attaches a StudentAdapter
 * and calls getData, which parses the response into studentList and the adapter, or closes the
 * screen when the list is empty. Tapping a row opens ExcellentHomeworkChildActivity for that
 * student. Removal starts either from the remove button in edit mode, using the adapter's
 * selection, or from the adapter's per-row cancel callback; both go through a confirmation popup
 * into removeExcellent, which reloads the list through getData on success.
 */
package com.example.administrator.teacherclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.StudentAdapter;
import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestMsgBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Homework.ExcellenceService;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.IsRemoveExcellentHomeworkWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementing the adapter's listener interface lets each row report a single-student cancel back
 * through CancelExcellentHomeworkClickListener.
 */
public class ExcellentHomeworkStudentListActivty extends BaseActivity implements StudentAdapter.CancelExcellentHomeworkListener {

    @BindView(R.id.back_tv_excellent)
    TextView backTvExcellent;
    @BindView(R.id.stu_list_edit_tv)
    TextView stuListEditTv;
    @BindView(R.id.stu_list_lv)
    ListView stuListLv;
    @BindView(R.id.stu_list_remove_btn)
    Button stuListRemoveBtn;
    @BindView(R.id.stu_list_remove_btn_ll)
    LinearLayout stuListRemoveLl;
    private StudentAdapter studentAdapter;
    private String homeworkId;
    private int homeworkType;
    private String useDis;
    /**
     * Starts empty so the edit toggle and the item click see size 0 before the first load; getData
     * replaces the reference rather than adding to it.
     */
    private List<StudentBean> studentList = new ArrayList<>();
    /**
     * Shared by the remove button and the per-row cancel; removeExcellent's callbacks dismiss
     * whichever popup this field holds when they run.
     */
    private IsRemoveExcellentHomeworkWindow isRemoveExcellentHomeworkWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excellent_homework_student_list_activty);
        ButterKnife.bind(this);
        // The id is read under "homework_id" but passed to the child screen as "homeworkId";
        // homeworkType falls back to 0 when the extra is missing.
        homeworkId = getIntent().getStringExtra("homework_id");
        homeworkType = getIntent().getIntExtra("homeworkType", 0);
        useDis = getIntent().getStringExtra("useDis");
        studentAdapter = new StudentAdapter(this);
        studentAdapter.setHomeworkInfo(homeworkId, homeworkType, useDis);
        stuListLv.setAdapter(studentAdapter);
        studentAdapter.setCancelExcellentHomeworkListener(this);
        stuListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ExcellentHomeworkStudentListActivty.this, ExcellentHomeworkChildActivity.class);
                intent.putExtra("homeworkType", homeworkType);
                intent.putExtra("homeworkId", homeworkId);
                intent.putExtra("useDis", useDis);
                // Position i indexes studentList directly, so the adapter's rows must be in the
                // same order as studentList with nothing in front of them.
                intent.putExtra("classId", studentList.get(i).getClassId());
                intent.putExtra("studentNo", studentList.get(i).getStudentNo());
                intent.putExtra("studentHomeworkId", studentList.get(i).getStudentHomeworkId());
                ActivityUtil.toActivity(ExcellentHomeworkStudentListActivty.this, intent);
            }
        });
        // Loaded last so the adapter, its listener and the item click handler are all in place
        // before data arrives.
        getData();
    }

    private void getData() {
        ExcellenceService.getExcellenceStudentList(this, homeworkId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                // Parsing runs inside try, so a null array or a record missing any of the five
                // keys is only logged and the screen keeps its previous list.
                JSONArray list = (JSONArray) resultModel.getData();
                try {
                    // Records are built into a local list and assigned only after all parse, so a
                    // failure part-way leaves studentList unchanged.
                    List<StudentBean> parsedList = new ArrayList<StudentBean>();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject dataInfo = list.getJSONObject(i);
                        String studentNo = dataInfo.getString("studentNo");
                        String studentName = dataInfo.getString("studentName");
                        String headImageUrl = dataInfo.getString("headImageUrl");
                        String studentHomeworkId = dataInfo.getString("studentHomeworkId");
                        String classId = dataInfo.getString("classId");
                        parsedList.add(new StudentBean(studentNo, classId, studentName, headImageUrl, studentHomeworkId));
                    }
                    studentList = parsedList;
                    if (studentList.size() > 0) {
                        studentAdapter.setStudentList(studentList);
                    } else {
                        // An empty result closes the screen, which also happens after the last
                        // student is removed and getData reloads.
                        finish();
                    }
                } catch (Exception e) {
                    Log.e("=======doCallback", "getExcellenceStudentList", e);
                }
            }
        });
    }

    @OnClick({R.id.back_tv_excellent, R.id.stu_list_edit_tv, R.id.stu_list_remove_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv_excellent:
                finish();
                break;
            case R.id.stu_list_edit_tv:
                // With no students the edit toggle does nothing.
                if (studentList.size() > 0) {
                    // The adapter's visibility flag is the edit-mode state: leaving edit mode
                    // hides the remove button and its container, entering shows them, and the edit
                    // text color switches between two colors to match.
                    if (studentAdapter.isVisibility()) {
                        studentAdapter.setSelectVisibility(false);
                        stuListRemoveBtn.setVisibility(View.GONE);
                        stuListRemoveLl.setVisibility(View.GONE);
                        stuListEditTv.setTextColor(getResources().getColor(R.color.t_blue));
                    } else {
                        studentAdapter.setSelectVisibility(true);
                        stuListRemoveBtn.setVisibility(View.VISIBLE);
                        stuListRemoveLl.setVisibility(View.VISIBLE);
                        stuListEditTv.setTextColor(getResources().getColor(R.color.t_light_white));
                    }
                }

                break;
            case R.id.stu_list_remove_btn:
                // getSelectStudents is read again inside onConfirm, so the ids sent are the
                // selection at the moment the user confirms.
                if (studentAdapter.getSelectStudents().size() > 0) {
                    isRemoveExcellentHomeworkWindow = new IsRemoveExcellentHomeworkWindow(ExcellentHomeworkStudentListActivty.this, new IsRemoveExcellentHomeworkWindow.OnPopClickListener() {
                        @Override
                        public void onConfirm() {
                            removeExcellent(studentAdapter.getSelectStudents());
                        }
                    });
                    // This popup is anchored to the tapped remove button.
                    isRemoveExcellentHomeworkWindow.showPopupWindow(view);
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.please_choose_excellent_work));
                }
                break;
        }
    }

    /**
     * Sends the given ids to updateExcellenceStdHomeWork; every callback path dismisses the
     * current popup, and only a successful meta triggers a reload.
     */
    private void removeExcellent(List<String> selectStudents) {
        ClassTestService.updateExcellenceStdHomeWork(ExcellentHomeworkStudentListActivty.this, selectStudents, new ClassTestService.ClassTestCallBack<ClassTestMsgBean>() {
            @Override
            public void onSuccess(ClassTestMsgBean result) {
                if (result.getMeta().isSuccess()) {
                    // Reloading rather than editing studentList in place keeps the list in step
                    // with the server and closes the screen once it is empty.
                    getData();
                    isRemoveExcellentHomeworkWindow.canclePopUpWindow();
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.cancel_excellent_work_fail));
                    isRemoveExcellentHomeworkWindow.canclePopUpWindow();
                }
            }

            @Override
            public void onError(String ex) {
                // Errors and cancellations show the same failure toast and leave the list as it
                // was.
                ToastUtil.showText(UiUtil.getString(R.string.cancel_excellent_work_fail));
                isRemoveExcellentHomeworkWindow.canclePopUpWindow();
            }

            @Override
            public void onCancelled(String cex) {
                ToastUtil.showText(UiUtil.getString(R.string.cancel_excellent_work_fail));
                isRemoveExcellentHomeworkWindow.canclePopUpWindow();
            }

            @Override
            public void onFinished() {
                ToastUtil.showText(UiUtil.getString(R.string.cancel_excellent_work_fail));
                isRemoveExcellentHomeworkWindow.canclePopUpWindow();
            }
        });
    }

    @Override
    public void CancelExcellentHomeworkClickListener(String studentHomeworkId) {
        isRemoveExcellentHomeworkWindow = new IsRemoveExcellentHomeworkWindow(ExcellentHomeworkStudentListActivty.this, new IsRemoveExcellentHomeworkWindow.OnPopClickListener() {
            @Override
            public void onConfirm() {
                List<String> selectStudents = new ArrayList<String>();
                selectStudents.add(studentHomeworkId);
                removeExcellent(selectStudents);
            }
        });
        isRemoveExcellentHomeworkWindow.showAtLocationPopupWindow();
    }
}
