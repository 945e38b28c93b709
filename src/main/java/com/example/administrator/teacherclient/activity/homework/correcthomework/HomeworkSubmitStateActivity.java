/*
 * Shows how the students of one class stand on one homework: who submitted on time, who submitted
 * late and who has not submitted, each group in its own grid with a count out of the class total.
 * A class list fetched from the server fills a picker popup, and the class comes from the
 * launching intent or else from the first entry of that list. Each refresh, on start or on a class
 * change, fires three list requests and one count request in parallel, and a generation number
 * drops any response from an older refresh. Four flags track which responses have arrived, and the
 * loading dialog closes only when the last of the four has arrived. From the grids a teacher can
 * open an on-time or late submission, send it back to be redone, or remind everyone who has not
 * submitted.
 */
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homework.excellenthomework.ExcellentHomeworkChildActivity;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.HomeworkSubmitStateAdapter;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.SelectClassPopupWindowAdapter;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.bean.homework.task.DataStringBean;
import com.example.administrator.teacherclient.data.model.BaseListModel;
import com.example.administrator.teacherclient.data.model.Homework.StudentHomeworkModel;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.CorrectService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopDeleteTemplateConfirmWindow;
import com.example.administrator.teacherclient.ui.view.homework.excellenthomework.FullGridView;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.NoDoubleClickUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkSubmitStateActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.select_class_id_tv)
    TextView selectClassIdTv;
    @BindView(R.id.pack_up_iv)
    ImageView packUpIv;
    @BindView(R.id.tv_pack_up)
    TextView packUpTv;
    @BindView(R.id.submit_on_time_pack_up_iv)
    ImageView submitOnTimePackUpIv;
    @BindView(R.id.submit_on_time_tv_pack_up)
    TextView submitOnTimePackUpTv;
    @BindView(R.id.late_submit_pack_up_iv)
    ImageView lateSubmitPackUpIv;
    @BindView(R.id.late_submit_tv_pack_up)
    TextView lateSubmitPackUpTv;
    @BindView(R.id.submit_on_time_tv)
    TextView submitOnTimeTv;
    @BindView(R.id.late_submit_tv)
    TextView lateSubmitTv;
    @BindView(R.id.not_submit_tv)
    TextView notSubmitTv;
    @BindView(R.id.submit_on_time_rl)
    RelativeLayout submitOnTimeRl;
    @BindView(R.id.late_submit_rl)
    RelativeLayout lateSubmitRl;
    @BindView(R.id.not_submit_rl)
    RelativeLayout notSubmitRl;
    @BindView(R.id.submit_on_time_gv)
    FullGridView submitOnTimeGv;
    @BindView(R.id.late_submit_gv)
    FullGridView lateSubmitGv;
    @BindView(R.id.not_submit_gv)
    FullGridView notSubmitGv;
    @BindView(R.id.submit_on_time_no_data_ll)
    LinearLayout submitOnTimeNoDataLl;
    @BindView(R.id.late_submit_no_data_ll)
    LinearLayout lateSubmitNoDataLl;
    @BindView(R.id.not_submit_no_data_ll)
    LinearLayout notSubmitNoDataLl;
    @BindView(R.id.ly_remind_homewrok)
    LinearLayout homeWorkReminderLl;

    /**
     * Filled from the launching intent in initView; homeworkName is also sent with each redo
     * request.
     */
    private String homeworkId, useDis, homeworkName;
    /**
     * Starts as the intent's "classId" and is replaced when a class is picked; every list and
     * count request reads it at call time, so it must be set before a refresh starts.
     */
    private String selectClassId;
    /**
     * True only when the intent gave a non-empty class id; it decides whether onCreate or the
     * class-list callback starts the first refresh.
     */
    private boolean isHaveClassId;
    private List<ClassInfoBean> classInfoBeanList;
    private List<StudentHomeworkModel> submitOnTimeList; //按时提交学生作业结果实体类
    private List<StudentHomeworkModel> lateSubmitList; //迟交学生作业结果实体类
    private List<StudentHomeworkModel> notSubmitList; //未提交学生作业结果实体类
    private HomeworkSubmitStateAdapter submitOnTimeAdapter; //按时提交学生作业结果适配器
    private HomeworkSubmitStateAdapter lateSubmitAdapter; //迟交学生作业结果适配器
    private HomeworkSubmitStateAdapter notSubmitAdapter; //未提交学生作业结果适配器
    private PopBottomView mSelectClassPopupWindow;

    private ListView mClassList;

    /**
     * Counts from the latest accepted count response, shown by updateSubmitNumber.
     */
    private int totalNum, commitStateNum, lateCommitStateNum, notCommitStateNum;
    /**
     * One flag per response of the current refresh; each callback sets its own flag and closes the
     * dialog only if the other three are already set, so whichever response arrives last closes
     * it.
     */
    private boolean isGetSubmitOnTimeSuccess, isGetLateSubmitSuccess, isGetNotSubmitSuccess,
            isGetNumberSuccess;
    /**
     * Raised once per refresh; callbacks compare it with the value they captured and return early
     * if it has moved. Example: picking class A makes it 1 and picking class B makes it 2, so a
     * late answer for A (captured 1) is ignored and cannot overwrite B's lists.
     */
    private int requestGeneration;

    private LoadingDialog dialog;
    private LoadingDialog tipsDialog;

    private ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The three lists are created before initView because the adapters are built on them
        // there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_submit_state);
        ButterKnife.bind(this);

        submitOnTimeList = new ArrayList<>();
        lateSubmitList = new ArrayList<>();
        notSubmitList = new ArrayList<>();
        initView();

        //请求成功才移除加载中
        dialog.showDialog();
        getClassList();
        // With a class id already known the refresh starts at once, alongside the class-list
        // request; without one, getClassList starts it after choosing the first class.
        if (isHaveClassId) {
            updateNumOfHomework();
        }
    }

    private void initView() {
        //加载动画
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        tipsDialog = new LoadingDialog(this, getString(R.string.loading_now_tips), true);
        // The popup content is inflated here, and bindPopChildView takes mClassList from it;
        // getClassList's callback fills that list, so initView must run before getClassList.
        View popView = getLayoutInflater().inflate(R.layout.pop_list_to_be_changed, null);

        Intent intent = getIntent();
        //作业id
        homeworkId = intent.getStringExtra("homeworkId");
        useDis = intent.getStringExtra("useDis");
        homeworkName = intent.getStringExtra("homeworkName");
        selectClassId = intent.getStringExtra("classId");
        // Counts null and "" alike as having no class id.
        isHaveClassId = !TextUtils.isEmpty(selectClassId);
        // The last constructor argument is the grid's state: 0 on time, 1 late, 2 not submitted,
        // the same codes the list requests use.
        submitOnTimeAdapter = new HomeworkSubmitStateAdapter(this, submitOnTimeList, 0);
        submitOnTimeGv.setAdapter(submitOnTimeAdapter);
        submitOnTimeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the field at click time, so it sees whatever list the latest response
                // stored there.
                studentItemClick(submitOnTimeList, position);
            }
        });
        submitOnTimeAdapter.setOnClickRedoListen(new HomeworkSubmitStateAdapter.OnClickRedoListen() {
            @Override
            public void onClick(int position) {
                // Guards the position against the current list size before reading the student.
                if (submitOnTimeList.size() > position) {
                    reassignHomework(submitOnTimeList.get(position).getHomeworkId(), submitOnTimeList.get(position).getStudentNo(),
                            submitOnTimeList.get(position).getStudentName());
                }

            }
        });

        lateSubmitAdapter = new HomeworkSubmitStateAdapter(this, lateSubmitList, 1);
        lateSubmitGv.setAdapter(lateSubmitAdapter);
        lateSubmitGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                studentItemClick(lateSubmitList, position);
            }
        });
        lateSubmitAdapter.setOnClickRedoListen(new HomeworkSubmitStateAdapter.OnClickRedoListen() {
            @Override
            public void onClick(int position) {
                if (lateSubmitList.size() > position) {
                    reassignHomework(lateSubmitList.get(position).getHomeworkId(), lateSubmitList.get(position).getStudentNo(),
                            lateSubmitList.get(position).getStudentName());
                }
            }
        });

        // The not-submitted grid gets no item click or redo listener, so its students cannot be
        // opened or sent back.
        notSubmitAdapter = new HomeworkSubmitStateAdapter(this, notSubmitList, 2);
        notSubmitGv.setAdapter(notSubmitAdapter);
        initPop(popView);
        bindPopChildView(popView);
    }

    /**
     * 重新布置作业
     *
     * @param homeworkId 作业id
     * @param studentId  学生id
     * @param name       学生姓名
     */
    private void reassignHomework(String homeworkId, String studentId, String name) {
        // Asks for confirmation first and sends the redo request only from the confirm callback.
        // The window is stored in the field so that the callback can close it.
        showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(HomeworkSubmitStateActivity.this, new EventHandlingInterface() {
            @Override
            public void onHandle(Object object, boolean success) {
                showPopDeleteTemplateConfirmWindow.canclePopUpWindow();
                if (dialog != null) {
                    dialog.show();
                }

                HttpImpl http = new HttpImpl();
                // The fourth argument is passed as null here.
                http.reassignHomework(homeworkId, studentId, homeworkName, null, new HttpInterface() {
                    @Override
                    public void success(String response) {
                        DataStringBean bean = new Gson().fromJson(response, DataStringBean.class);
                        // Counts as success only when the response parses, its meta reports
                        // success and its data equals "1"; anything else shows the failure toast.
                        if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && "1".equals(bean.getData())) {
                            //重做成功

                            //加载中
                            dialog.showDialog();
                            //修改数字
                            updateNumOfHomework();

                            ToastUtil.showText(R.string.txt_redo_succes);
                        } else {
                            ToastUtil.showText(R.string.txt_fail);
                            // On failure the dialog is closed here; on success the refresh closes it.
                            dialog.cancelDialog();
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        // Failure and network error only close the dialog, with no toast.
                        dialog.cancelDialog();
                    }

                    @Override
                    public void netError() {
                        dialog.cancelDialog();
                    }
                });
            }
        }, "提示", "是否确定将" + name + "的作业" + "打回重做？");

        showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow();
    }


    /**
     * 学生信息项点击事件
     */
    private void studentItemClick(List<StudentHomeworkModel> submitStateList, int position) {
        // Drops clicks that come too soon after the last one.
        if (NoDoubleClickUtil.isNotFastClick()) {
            StudentHomeworkModel statisticsHomework = submitStateList.get(position);
            // Opens the submission only when its correctState is 0; a click on any other student
            // does nothing.
            if (statisticsHomework.getCorrectState() == 0) {
                Intent intent = new Intent(HomeworkSubmitStateActivity.this, ExcellentHomeworkChildActivity.class);
                intent.putExtra("homeworkType", statisticsHomework.getHomeworkType());
                intent.putExtra("useDis", useDis);
                intent.putExtra("homeworkId", statisticsHomework.getHomeworkId());
                intent.putExtra("studentNo", statisticsHomework.getStudentNo());
                intent.putExtra("classId", selectClassId);
                // relationId is sent as a string under "studentHomeworkId", alongside the current
                // class and the useDis value from the intent.
                intent.putExtra("studentHomeworkId", String.valueOf(statisticsHomework.getRelationId()));
                ActivityUtil.toActivity(HomeworkSubmitStateActivity.this, intent);
            }
        }
    }

    private void getClassList() {
        // A new list on every call, so classes from an earlier fetch never repeat in the picker.
        classInfoBeanList = new ArrayList<>();
        CorrectService.getHomeworkClassList(this, homeworkId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    // Any failure in this block, a non-array data, a missing key or a bad index,
                    // lands in the catch, which only closes the dialog; the picker then gets no
                    // adapter and the classes read so far stay in classInfoBeanList.
                    JSONArray data = (JSONArray) model.getData();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject dataInfo = (JSONObject) data.getJSONObject(i);
                        String classId = dataInfo.getString("classId");
                        String className = dataInfo.getString("className");

                        // With an id from the intent, only the label of the matching class is set;
                        // if no class matches, the label keeps its layout text.
                        if (isHaveClassId) {
                            if (classId.equals(selectClassId)) {
                                selectClassIdTv.setText(className);
                            }
                        }

                        // Without an id from the intent the first class is chosen. If the array is
                        // empty none is chosen and selectClassId keeps the intent's value.
                        if (i == 0 && !isHaveClassId) {
                            selectClassId = dataInfo.getString("classId");
                            selectClassIdTv.setText(className);
                        }
                        ClassInfoBean classBean = new ClassInfoBean(classId, className);
                        classInfoBeanList.add(classBean);
                    }
                    mClassList.setAdapter(new SelectClassPopupWindowAdapter(classInfoBeanList, HomeworkSubmitStateActivity.this));
                    mClassList.setOnItemClickListener(HomeworkSubmitStateActivity.this);
                } catch (Exception e) {
                    dialog.cancelDialog();
                }

                // Runs even after the catch above, so the refresh still starts with whatever class
                // id was chosen.
                if (!isHaveClassId) {
                    updateNumOfHomework();
                }

            }
        });
    }

    /**
     * 更新按时提交、迟交、未提交人数
     */
    private void updateSubmitNumber() {
        // Each label gets the same R.string.number pattern, filled with its group count and then
        // the total; with commitStateNum 12 and totalNum 40 the on-time label gets 12 and 40.
        String format = UiUtil.getString(R.string.number);
        submitOnTimeTv.setText(String.format(format, commitStateNum, totalNum));
        lateSubmitTv.setText(String.format(format, lateCommitStateNum, totalNum));
        notSubmitTv.setText(String.format(format, notCommitStateNum, totalNum));
    }

    private void getStudentHomeworkList(final int correctState) {
        // Read after updateNumOfHomework has raised the counter, so each request carries the
        // generation of its own refresh.
        final int generation = requestGeneration;
        CorrectService.getStudentHomeworkList(this, homeworkId, selectClassId, correctState, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                if (generation != requestGeneration) {
                    return;
                }
                // correctState picks both the flag to set and the list to fill: 0 on time, 1 late,
                // anything else not submitted.
                BaseListModel<StudentHomeworkModel> dataList = (BaseListModel) model.getData();
                if (correctState == 0) {
                    isGetSubmitOnTimeSuccess = true;
                    if (isGetNumberSuccess && isGetLateSubmitSuccess && isGetNotSubmitSuccess) {
                        dialog.cancelDialog();
                    }
                } else if (1 == correctState) {
                    isGetLateSubmitSuccess = true;
                    if (isGetNumberSuccess && isGetSubmitOnTimeSuccess && isGetNotSubmitSuccess) {
                        dialog.cancelDialog();
                    }
                } else {
                    isGetNotSubmitSuccess = true;
                    if (isGetNumberSuccess && isGetSubmitOnTimeSuccess && isGetLateSubmitSuccess) {
                        dialog.cancelDialog();
                    }
                }
                // Runs after the dialog check, so the grid is filled even when this is the
                // response that closes the dialog.
                getStudentHomeworkListOperation(dataList, correctState);
            }
        });

    }

    private void getStudentHomeworkListOperation(BaseListModel<StudentHomeworkModel> dataList, int correctState) {
        if (correctState == 0) {
            submitOnTimeList = getStudentList(submitOnTimeList, dataList);
            submitOnTimeAdapter.setStatisticsHomework(submitOnTimeList);
            setNoDataVisibility(submitOnTimeList, submitOnTimeGv, submitOnTimeNoDataLl);
        } else if (1 == correctState) {
            lateSubmitList = getStudentList(lateSubmitList, dataList);
            lateSubmitAdapter.setStatisticsHomework(lateSubmitList);
            setNoDataVisibility(lateSubmitList, lateSubmitGv, lateSubmitNoDataLl);
        } else {
            notSubmitList = getStudentList(notSubmitList, dataList);
            notSubmitAdapter.setStatisticsHomework(notSubmitList);
            // The reminder bar shows only while at least one student has not submitted.
            if (notSubmitList != null && notSubmitList.size() > 0) {
                homeWorkReminderLl.setVisibility(View.VISIBLE);
            } else {
                homeWorkReminderLl.setVisibility(View.GONE);
            }
            setNoDataVisibility(notSubmitList, notSubmitGv, notSubmitNoDataLl);
        }
    }

    private List<StudentHomeworkModel> getStudentList(List<StudentHomeworkModel> list, BaseListModel<StudentHomeworkModel> dataList) {
        // Clears and refills the list it is given instead of swapping it for a new one, so the
        // field keeps the same list object; a new list is made only when null is given.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // Adds every entry of the response in server order.
        list.addAll(dataList.getDataList());
        return list;
    }


    @OnClick({R.id.statistics_homerwork_back, R.id.select_class_id_ll, R.id.retract_ll,
            R.id.late_submit_retract_ll, R.id.submit_on_time_retract_ll, R.id.ly_remind_homewrok})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.statistics_homerwork_back: //返回
                // Result code 1 is set on both ways out, this button and the hardware back key.
                setResult(1);
                finish();
                break;
            // retract_ll toggles the not-submitted section. The three toggle cases share one
            // pattern: a visible section is hidden and its label and arrow switch to txt_an and
            // take_down, and a hidden one is shown with txt_pack_up and take_up.
            case R.id.retract_ll: //收起、展开按钮
                if (notSubmitRl.getVisibility() == View.VISIBLE) {
                    packUpTv.setText(UiUtil.getString(R.string.txt_an));
                    packUpIv.setImageResource(R.drawable.take_down);
                    notSubmitRl.setVisibility(View.GONE);
                } else {
                    packUpTv.setText(UiUtil.getString(R.string.txt_pack_up));
                    packUpIv.setImageResource(R.drawable.take_up);
                    notSubmitRl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.submit_on_time_retract_ll: //按时提交展开收起按钮
                if (submitOnTimeRl.getVisibility() == View.VISIBLE) {
                    submitOnTimePackUpTv.setText(UiUtil.getString(R.string.txt_an));
                    submitOnTimePackUpIv.setImageResource(R.drawable.take_down);
                    submitOnTimeRl.setVisibility(View.GONE);
                } else {
                    submitOnTimePackUpTv.setText(UiUtil.getString(R.string.txt_pack_up));
                    submitOnTimePackUpIv.setImageResource(R.drawable.take_up);
                    submitOnTimeRl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.late_submit_retract_ll: //迟交展开收起按钮
                if (lateSubmitRl.getVisibility() == View.VISIBLE) {
                    lateSubmitPackUpTv.setText(UiUtil.getString(R.string.txt_an));
                    lateSubmitPackUpIv.setImageResource(R.drawable.take_down);
                    lateSubmitRl.setVisibility(View.GONE);
                } else {
                    lateSubmitPackUpTv.setText(UiUtil.getString(R.string.txt_pack_up));
                    lateSubmitPackUpIv.setImageResource(R.drawable.take_up);
                    lateSubmitRl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.select_class_id_ll:

                // Dismisses a popup that is already open before showing it again from the center.
                if (mSelectClassPopupWindow != null) {
                    if (mSelectClassPopupWindow.isShowing()) {
                        mSelectClassPopupWindow.dismiss();
                    }
                    mSelectClassPopupWindow.showFromCenter();
                }
                break;
            case R.id.ly_remind_homewrok://提醒未交作业
                // A local window, separate from the field used by reassignHomework; the confirm
                // callback shows tipsDialog and then sends the reminder.
                ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow =
                        new ShowPopDeleteTemplateConfirmWindow(this, new EventHandlingInterface() {
                            @Override
                            public void onHandle(Object msg, boolean prompt) {
                                tipsDialog.showDialog();
                                homeWorkReminder();
                            }
                        }, UiUtil.getString(R.string.prompt), UiUtil.getString(R.string.txt_remind_homework_prompt));
                showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化选择班级弹窗
     */
    private void initPop(View contentView) {
        // The popup is focusable and touchable so that its class list can take taps.
        mSelectClassPopupWindow = new PopBottomView(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectClassPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mSelectClassPopupWindow.setTouchable(true);
        mSelectClassPopupWindow.setFocusable(true);
    }


    private void bindPopChildView(View contentView) {
        TextView back = (TextView) contentView.findViewById(R.id.list_to_be_changed_back);
        TextView cancel = (TextView) contentView.findViewById(R.id.list_to_be_changed_cancel);
        mClassList = (ListView) contentView.findViewById(R.id.lv_list_to_be_changed);

        // Both buttons lead to onClick below, which only closes the popup.
        back.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.list_to_be_changed_back:
                mSelectClassPopupWindow.dismiss();
                break;
            case R.id.list_to_be_changed_cancel:
                mSelectClassPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Taps in the class picker. Setting selectClassId before updateNumOfHomework matters, since
     * the refresh's requests read the field when they start.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectClassIdTv.setText(classInfoBeanList.get(position).getClassName());
        selectClassId = classInfoBeanList.get(position).getClassId();
        //加载中
        dialog.showDialog();
        updateNumOfHomework();
        mSelectClassPopupWindow.dismiss();
    }

    /**
     * 刷新各提交状态的学生列表及人数
     */
    private void updateNumOfHomework() {
        // All four flags are cleared before any request starts, so no flag left over from the last
        // refresh can close the dialog early.
        isGetNumberSuccess = false;
        isGetSubmitOnTimeSuccess = false;
        isGetLateSubmitSuccess = false;
        isGetNotSubmitSuccess = false;
        // Must come before the three list requests: they capture the counter when called, and a
        // request made with the old value would have its response thrown away.
        requestGeneration++;

        getStudentHomeworkList(0); //按时交
        getStudentHomeworkList(1); //延时交
        getStudentHomeworkList(2); //未交

        // Captured after the list requests are sent; the counter does not change in between, so
        // all four share one generation.
        final int generation = requestGeneration;
        CorrectService.getNumOfHomework(this, homeworkId, selectClassId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                if (generation != requestGeneration) {
                    return;
                }
                JSONObject data = (JSONObject) model.getData();
                try {
                    // Set before the counts are parsed, so a response with a missing key still
                    // counts as arrived; the catch then closes the dialog.
                    isGetNumberSuccess = true;
                    if (isGetSubmitOnTimeSuccess && isGetLateSubmitSuccess && isGetNotSubmitSuccess) {
                        dialog.cancelDialog();
                    }
                    commitStateNum = data.getInt("commitStateNum"); //按时提交人数
                    lateCommitStateNum = data.getInt("lateCommitStateNum"); //迟交的人数
                    notCommitStateNum = data.getInt("notCommitStateNum"); //未提交人数
                    totalNum = data.getInt("totalNum"); //全部人数
                    updateSubmitNumber();
                } catch (JSONException e) {
                    dialog.cancelDialog();
                }
            }
        });
    }

    /**
     * 根据列表是否有数据切换列表与无数据提示的显示
     *
     * @param list 学生列表
     * @param gv   学生列表控件
     * @param ll   无数据提示布局
     */
    private void setNoDataVisibility(List<StudentHomeworkModel> list, FullGridView gv, LinearLayout ll) {
        // The list is never null here, because every caller passes a result of getStudentList.
        if (list.size() > 0) {
            gv.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
        } else {
            gv.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 提醒未交作业
     */
    private void homeWorkReminder() {

        HttpImpl http = new HttpImpl();
        // Only homeworkId and the constant 0 are sent; the class currently selected is not part of
        // this request.
        http.homeWorkReminder(0, homeworkId, new HttpInterface() {
            @Override
            public void success(String response) {
                // Every outcome closes tipsDialog, but only success shows a toast.
                tipsDialog.cancelDialog();
                ToastUtil.showText(UiUtil.getString(R.string.home_work_reminder_success));
            }

            @Override
            public void fail(String message) {
                tipsDialog.cancelDialog();
            }

            @Override
            public void netError() {
                tipsDialog.cancelDialog();
            }
        });
    }

    /**
     * 监听点击返回按钮事件
     *
     * @param keyCode 按下的键盘码
     * @param event   事件
     * @return true，不会继续向下传递事件，false，事件会向下传递
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Gives the back key the same result code as the back button, then leaves the key to the
        // base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
        }
        return super.onKeyDown(keyCode, event);
    }
}
