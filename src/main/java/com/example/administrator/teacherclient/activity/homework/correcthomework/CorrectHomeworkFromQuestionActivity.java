/*
 * Shows, for one homework, how many answers to each question are corrected and uncorrected in the
 * class chosen from a bottom popup, and opens per-question correction when a row is tapped.
 * onResume calls refreshData, which loads every class, selects the first one, and fills the
 * popup's class list and the question rows. Picking another class in the popup runs
 * refreshDataOnly for that class alone, and a return from the correction screen runs
 * refreshBackData, which reloads but keeps the selected class. Each path also calls
 * updateNumOfHomework to refresh the submitted/unsubmitted line. The selected class id lives in
 * the class button's tag, and mDates must stay aligned with the shown rows because row clicks
 * index into it.
 */
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.CorrectHomeworkAdapter;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.ListToBeChangedAdapter;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.SelectClassPopupWindowAdapter;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.CorrectHomeworkBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ListToBeChangedBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.CorrectService;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the class button and both popup buttons, and as the item
 * listener for the popup's class list.
 */
public class CorrectHomeworkFromQuestionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    private PopBottomView mSelectClassPopupWindow;   // 选择班级弹窗的弹出框
    private ListView mContentList;  // 作业列表
    /**
     * Class list inside the popup; a row position here is also an index into classInfoBeanList.
     */
    private ListView mClassList;

    @BindView(R.id.homeworkTitle)
    TextView homeworkTitle;

    @BindView(R.id.commitContent)
    TextView commitContent;

    private String homeworkId;

    /**
     * Class picker button: its text is the selected class name and its tag is the selected class
     * id as a String. Row clicks, the popup item handler and refreshBackData all read the tag.
     */
    private Button mSelectClass;
    private String homeworkTitleStr;

    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    /**
     * Classes from the last full reload, in response order, so a popup row position maps straight
     * to an entry.
     */
    private List<ClassInfoBean> classInfoBeanList;

    /**
     * Questions of the selected class in row order; row clicks read the question number and the
     * type from here.
     */
    private List<ListToBeChangedBean> mDates;
    private ListToBeChangedAdapter mAdapter;

    // Set when returning from a question so onResume leaves the reload to refreshBackData.
    private boolean backFromQuestion;

    /**
     * Counts from the last updateNumOfHomework response; the submitted figure shown on screen adds
     * the on-time and late counts.
     */
    int commitStateNum;

    int lateCommitStateNum;

    int notCommitStateNum;

    int totalNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_from_question);
        ButterKnife.bind(this);
        homeworkId = getIntent().getStringExtra("homeworkId");
        homeworkTitleStr = getIntent().getStringExtra("homeworkTitle");
        homeworkTitle.setText(homeworkTitleStr);
        // The summary text passed in is shown only until updateNumOfHomework replaces it.
        String commitContentStr = getIntent().getStringExtra("commitContent");
        commitContent.setText(commitContentStr);
        mSelectClass = (Button) findViewById(R.id.correct_from_question_title);
        mSelectClass.setOnClickListener(this);

        mContentList = (ListView)findViewById(R.id.correct_from_question_content);
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_list_to_be_changed, null);

        // 初始化pop弹窗
        initPop(popView);
        // bindPopChildView needs mContentList, which is assigned above, and the class list
        // listener set next needs the mClassList it assigns.
        bindPopChildView(popView);

        mClassList.setOnItemClickListener(this);
        mContentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CorrectHomeworkFromQuestionActivity.this, HomeworkCorrectByQuesionActivity.class);
                intent.putExtra("questionNum",mDates.get(position).getQuestionNum());
                intent.putExtra("homeworkId",homeworkId);
                // Read from mDates rather than from the adapter's items: refreshData and
                // refreshBackData give adapter items an empty type, which parseInt would reject,
                // while mDates carries the numeric homework type.
                intent.putExtra("homeworkType",Integer.parseInt(mDates.get(position).getType()));
                intent.putExtra("homeworkName",homeworkTitleStr);
                intent.putExtra("classId",mSelectClass.getTag().toString());

                // Every question number of the selected class as text, in row order; e.g. rows for
                // questions 1, 2 and 5 give ["1", "2", "5"].
                ArrayList<CharSequence> unPgList = new ArrayList<>();
                for (int i = 0;i<mDates.size();i++){
                    unPgList.add(""+mDates.get(i).getQuestionNum());
                }
                intent.putCharSequenceArrayListExtra("unPgList",unPgList);
                // Request code 1; onActivityResult reloads on every return, whatever the code.
                startActivityForResult(intent,1);
            }
        });
    }

    /**
     * Asks for the submission counts of this homework in class clasId and rewrites the summary
     * line; e.g. 20 on time, 3 late and 5 missing gives 已交23人，未交5人.
     */
    private void updateNumOfHomework(String clasId){
        CorrectService.getNumOfHomework(CorrectHomeworkFromQuestionActivity.this, "" + homeworkId, "" + clasId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                JSONObject data = (JSONObject) model.getData();
                try {
                    commitStateNum = data.getInt("commitStateNum");

                    lateCommitStateNum = data.getInt("lateCommitStateNum");
                    notCommitStateNum = data.getInt("notCommitStateNum");
                    totalNum = data.getInt("totalNum");

                     // unbind in the view binding sets this field to null, so a response that
                     // arrives after that leaves the screen alone.
                     if (commitContent!=null){
                         commitContent.setText("已交"+(commitStateNum+lateCommitStateNum)+"人，未交"+notCommitStateNum+"人");
                     }




                } catch (JSONException e) {
                    // A missing key stops here; fields read before it keep their new values and
                    // the summary stays unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reloads the question rows for the class at position in classInfoBeanList, leaving the class
     * list and the button untouched. position must be valid in the list built by the last full
     * reload.
     */
    public void refreshDataOnly(String homeworkIdStr, int position) {
        CorrectService.getCorrectedAndNotCount(getActivity(), homeworkIdStr, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                JSONObject data = (JSONObject) model.getData();
                try {
                    mDates = new ArrayList<>();
                    String homeworkId = homeworkIdStr;
                    int homeworkType = data.getInt("homeworkType");
                    JSONArray classIdList = data.getJSONArray("classIdList");
                    List<ListToBeChangedBean> mgetDates = new ArrayList<>();
                    // Scans the classes until the id matches, then breaks; a class that is absent
                    // from the response yields no rows.
                    for (int i = 0; i < classIdList.length(); i++) {
                        JSONObject classInfo = classIdList.getJSONObject(i);
                        String classId = classInfo.getString("classId");
                        if (classId.equals(classInfoBeanList.get(position).getClassId())){
                            JSONArray questionList = classInfo.getJSONArray("questionList");
                            for (int w = 0; w < questionList.length(); w++) {
                                JSONObject questionInfo = questionList.getJSONObject(w);
                                String questionId = questionInfo.getString("questionId");
                                int questionNum = questionInfo.getInt("questionNum");
                                int correctedNum = questionInfo.getInt("correctedNum");
                                int notCorrectNum = questionInfo.getInt("notCorrectNum");
                                // Row label joins the my_responses, man_unmarked and person
                                // strings with the two counts; e.g. 12 corrected and 3 uncorrected
                                // give my_responses + 12 + man_unmarked + 3 + person.
                                ListToBeChangedBean listToBeChangedBean = new ListToBeChangedBean(homeworkId, classId, questionId, questionNum, "" + homeworkType, getString(R.string.my_responses) + correctedNum + getString(R.string.man_unmarked) + notCorrectNum + getString(R.string.person));

                                mgetDates.add(listToBeChangedBean);
                                // mDates gets its own copy of each row in the same order, so row
                                // positions stay aligned with the adapter.
                                mDates.add(new ListToBeChangedBean(homeworkId, classId, questionId, questionNum, "" + homeworkType, getString(R.string.my_responses) + correctedNum + getString(R.string.man_unmarked) + notCorrectNum + getString(R.string.person)));
                            }
                            break;
                        }
                    }
                    if (mgetDates.size()>0){
                        // Reuses the existing adapter when there is one, and creates it otherwise.
                        if (mAdapter!=null){
                            mAdapter.setDates(mgetDates);
                            mAdapter.notifyDataSetChanged();
                            noDataTv.setVisibility(View.GONE);
                            mContentList.setVisibility(View.VISIBLE);

                        }else {


                            mAdapter = new ListToBeChangedAdapter(mgetDates, CorrectHomeworkFromQuestionActivity.this);
                            mContentList.setAdapter(mAdapter);
                            noDataTv.setVisibility(View.GONE);
                            mContentList.setVisibility(View.VISIBLE);
                        }

                    }else {
                        // No rows: the empty-state text is shown in place of the list.
                        noDataTv.setVisibility(View.VISIBLE);
                        mContentList.setVisibility(View.GONE);

                    }

                } catch (Exception e) {
                    // Any parse error or missing field ends up here. The shown rows stay as they
                    // were, but mDates may already be partly rebuilt.
                    Log.e("=====", "doCallback: ", e);
                }


            }
        });
    }

    /**
     * Full reload: rebuilds the class list from every class in the response and makes the first
     * class the selected one, replacing any earlier choice.
     */
    public void refreshData(String homeworkIdStr) {
        CorrectService.getCorrectedAndNotCount(getActivity(), homeworkIdStr, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                JSONObject data = (JSONObject) model.getData();
                try {
                    classInfoBeanList = new ArrayList<>();

                    mDates = new ArrayList<>();
                    String homeworkId = homeworkIdStr;
                    // One homework type covers every row of every class.
                    int homeworkType = data.getInt("homeworkType");
                    JSONArray classIdList = data.getJSONArray("classIdList");
                    for (int i = 0; i < classIdList.length(); i++) {
                        JSONObject classInfo = classIdList.getJSONObject(i);
                        String classId = classInfo.getString("classId");
                        String className = classInfo.getString("className");
                        JSONArray questionList = classInfo.getJSONArray("questionList");
                        for (int w = 0; w < questionList.length(); w++) {
                            JSONObject questionInfo = questionList.getJSONObject(w);
                            String questionId = questionInfo.getString("questionId");
                            int questionNum = questionInfo.getInt("questionNum");
                            int correctedNum = questionInfo.getInt("correctedNum");
                            int notCorrectNum = questionInfo.getInt("notCorrectNum");
                            // mDates collects only the first class's questions, matching the
                            // shown list.
                            if (i == 0) {
                                mDates.add(new ListToBeChangedBean(homeworkId, classId, questionId, questionNum, "" + homeworkType, getString(R.string.my_responses) + correctedNum + getString(R.string.man_unmarked) + notCorrectNum + getString(R.string.person)));
                            }
                        }

                        // Only the first class drives the button, the summary and the rows. With
                        // no classes at all, the button and the list keep their previous state.
                        if (i == 0) {
                            List<ListToBeChangedBean> mgetDates = new ArrayList<>();
                            mSelectClass.setText(className);
                            mSelectClass.setTag(classId);
                           updateNumOfHomework(mSelectClass.getTag().toString());
                            for (int w = 0; w < questionList.length(); w++) {
                                JSONObject questionInfo = questionList.getJSONObject(w);
                                String questionId = questionInfo.getString("questionId");
                                int questionNum = questionInfo.getInt("questionNum");
                                int correctedNum = questionInfo.getInt("correctedNum");
                                int notCorrectNum = questionInfo.getInt("notCorrectNum");
                                ListToBeChangedBean listToBeChangedBean = new ListToBeChangedBean(homeworkId, classId, questionId, questionNum, "", getString(R.string.my_responses) + correctedNum + getString(R.string.man_unmarked) + notCorrectNum + getString(R.string.person));

                                mgetDates.add(listToBeChangedBean);
                            }
                            if (mgetDates.size()>0){
                                // Builds a fresh adapter each time, unlike refreshDataOnly, which
                                // reuses the existing one.
                                mAdapter = new ListToBeChangedAdapter(mgetDates, CorrectHomeworkFromQuestionActivity.this);
                                mContentList.setAdapter(mAdapter);
                                noDataTv.setVisibility(View.GONE);
                                mContentList.setVisibility(View.VISIBLE);
                            }else {
                                noDataTv.setVisibility(View.VISIBLE);
                                mContentList.setVisibility(View.GONE);

                            }

                        }
                        ClassInfoBean classInfoBean = new ClassInfoBean(classId, className);
                        classInfoBeanList.add(classInfoBean);
                        // The adapter is reset on each pass with the growing list; after the last
                        // pass the popup lists every class in response order.
                        mClassList.setAdapter(new SelectClassPopupWindowAdapter(classInfoBeanList, CorrectHomeworkFromQuestionActivity.this));


                    }

                } catch (Exception e) {
                    Log.e("=====", "doCallback: ", e);
                }
            }
        });
    }

    /**
     * Reload after returning from the correction screen. It works like refreshData but keeps the
     * class whose id is in the button tag, so the tag must already be set by an earlier reload.
     */
    public void refreshBackData(String homeworkIdStr) {
        CorrectService.getCorrectedAndNotCount(getActivity(), homeworkIdStr, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                JSONObject data = (JSONObject) model.getData();
                try {
                    classInfoBeanList = new ArrayList<>();

                    mDates = new ArrayList<>();
                    // e.g. if the tag is c2 and the response lists c1 and then c2, the rows and
                    // summary come from c2, while the popup still gets both classes.
                    String nowclassId = mSelectClass.getTag().toString();
                    String homeworkId = homeworkIdStr;
                    int homeworkType = data.getInt("homeworkType");
                    JSONArray classIdList = data.getJSONArray("classIdList");
                    for (int i = 0; i < classIdList.length(); i++) {
                        JSONObject classInfo = classIdList.getJSONObject(i);
                        String classId = classInfo.getString("classId");
                        String className = classInfo.getString("className");
                        JSONArray questionList = classInfo.getJSONArray("questionList");
                        for (int w = 0; w < questionList.length(); w++) {
                            JSONObject questionInfo = questionList.getJSONObject(w);
                            String questionId = questionInfo.getString("questionId");
                            int questionNum = questionInfo.getInt("questionNum");
                            int correctedNum = questionInfo.getInt("correctedNum");
                            int notCorrectNum = questionInfo.getInt("notCorrectNum");
                            if (nowclassId.equals(classId)) {
                                mDates.add(new ListToBeChangedBean(homeworkId, classId, questionId, questionNum, "" + homeworkType, getString(R.string.my_responses) + correctedNum + getString(R.string.man_unmarked) + notCorrectNum + getString(R.string.person)));
                            }
                        }

                        if (nowclassId.equals(classId)) {
                            List<ListToBeChangedBean> mgetDates = new ArrayList<>();
                            // Rewrites the button with the freshly loaded class name; the tag
                            // keeps the same id.
                            mSelectClass.setText(className);
                            mSelectClass.setTag(classId);
                            updateNumOfHomework(mSelectClass.getTag().toString());
                            for (int w = 0; w < questionList.length(); w++) {
                                JSONObject questionInfo = questionList.getJSONObject(w);
                                String questionId = questionInfo.getString("questionId");
                                int questionNum = questionInfo.getInt("questionNum");
                                int correctedNum = questionInfo.getInt("correctedNum");
                                int notCorrectNum = questionInfo.getInt("notCorrectNum");
                                ListToBeChangedBean listToBeChangedBean = new ListToBeChangedBean(homeworkId, classId, questionId, questionNum, "", getString(R.string.my_responses) + correctedNum + getString(R.string.man_unmarked) + notCorrectNum + getString(R.string.person));
                                mgetDates.add(listToBeChangedBean);
                            }
                            if (mgetDates.size()>0){
                                mAdapter = new ListToBeChangedAdapter(mgetDates, CorrectHomeworkFromQuestionActivity.this);
                                mContentList.setAdapter(mAdapter);
                                noDataTv.setVisibility(View.GONE);
                                mContentList.setVisibility(View.VISIBLE);

                            }else {
                                noDataTv.setVisibility(View.VISIBLE);
                                mContentList.setVisibility(View.GONE);

                            }

                        }
                        ClassInfoBean classInfoBean = new ClassInfoBean(classId, className);
                        classInfoBeanList.add(classInfoBean);
                        mClassList.setAdapter(new SelectClassPopupWindowAdapter(classInfoBeanList, CorrectHomeworkFromQuestionActivity.this));

                    }

                } catch (Exception e) {
                    Log.e("=====", "doCallback: ", e);
                }
            }
        });
    }

    // 初始化选择班级弹窗内的孩子
    private void bindPopChildView(View popView) {
        TextView back = (TextView) popView.findViewById(R.id.list_to_be_changed_back);                                // 返回
        TextView sure = (TextView) popView.findViewById(R.id.list_to_be_changed_cancel);                                // 确定选择该班级
        mClassList = (ListView) popView.findViewById(R.id.lv_list_to_be_changed);                    // 班级列表

        // Empty placeholder adapter, so the list has an adapter before the first reload replaces
        // it with a ListToBeChangedAdapter.
        List<CorrectHomeworkBean> mCorrectHomework = new ArrayList<>();
        CorrectHomeworkAdapter mAdapter = new CorrectHomeworkAdapter(this, mCorrectHomework);

        mContentList.setAdapter(mAdapter);

        // Both buttons only close the popup (see onClick); choosing a class happens in
        // onItemClick.
        back.setOnClickListener(this);
        sure.setOnClickListener(this);

    }

    // 初始化pop弹窗
    private void initPop(View popView) {
        // Wraps the inflated layout; onClick shows it with showFromCenter when the class button is
        // tapped.
        mSelectClassPopupWindow = new PopBottomView(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectClassPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mSelectClassPopupWindow.setTouchable(true);
        mSelectClassPopupWindow.setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        // Handles only the class button and the two popup buttons registered in this class; any
        // other id does nothing.
        switch (v.getId()) {

            case R.id.correct_from_question_title:
                mSelectClassPopupWindow.showFromCenter();
                break;
            case R.id.list_to_be_changed_back:                 // 取消选择班级
                mSelectClassPopupWindow.dismiss();
                break;
            case R.id.list_to_be_changed_cancel:                 // 选择班级完毕
                mSelectClassPopupWindow.dismiss();
                break;
        }
    }



    /**
     *  重载手机物理返回键
     */
    @Override
    public void onBackPressed() {
        // Returns result code 1 to the opener before closing; the back text view does the same.
        setResult(1);
        finish();
    }

    //关闭界面并返回上步数据
    @OnClick(R.id.back_tv_daily_homework)
    public void onViewClicked(View view) {
        // Reached through the view binding, which forwards taps on the back text view here.
        switch (view.getId()) {
            case R.id.back_tv_daily_homework:
                setResult(1);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Previous class id, compared below so that picking the same class again skips the reload.
        String classId = mSelectClass.getTag().toString();

        // The name is written and the popup closed even when the class is unchanged.
        mSelectClass.setText(classInfoBeanList.get(position).getClassName());
        mSelectClassPopupWindow.dismiss();
        if (!classId.equals(String.valueOf(classInfoBeanList.get(position).getClassId()))) {
            // 传递课程信息 并展示数据
            mSelectClass.setTag(classInfoBeanList.get(position).getClassId());
            // The summary and the rows are fetched by separate requests for the new id.
            updateNumOfHomework(mSelectClass.getTag().toString());
            refreshDataOnly("" + homeworkId, position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android calls this before onResume, so the flag makes onResume skip refreshData there.
        backFromQuestion = true;
        // Reloads for every request and result code, including a cancelled return.
        refreshBackData(""+homeworkId);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start; a return from a
        // question is reloaded by refreshBackData instead.
        if (backFromQuestion) {
            // Cleared so that the next resume from anywhere else does a full reload again.
            backFromQuestion = false;
        } else {
            refreshData(""+homeworkId);
        }
    }
}
