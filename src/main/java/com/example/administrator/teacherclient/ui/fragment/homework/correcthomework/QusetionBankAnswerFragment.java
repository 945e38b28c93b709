/*
 * Lists the exercise items of an answered homework in a ListView. refreshData asks CorrectService
 * for item details and expects a JSON array back. Each element becomes a QuestionBank that holds
 * the question text with its option texts appended, the concatenated answers, the analysis, the
 * type id and a 1-based number. The finished list then replaces the adapter's data. The adapter is
 * created empty in onCreateView, so refreshData needs the view to exist first.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.correcthomework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.QuestionBankAnswerAdapter;
import com.example.administrator.teacherclient.dao.QuestionBank;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.CorrectService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QusetionBankAnswerFragment extends BaseFragment {

    @BindView(R.id.question_bank_answe_listview)
    ListView mQuestionBankAnsweListview;

    private Unbinder unbinder;
    private QuestionBankAnswerAdapter answerAdapter;
    /**
     * Shared instance handed out by getInstance.
     */
    private static QusetionBankAnswerFragment instance;

    /**
     * Creates the fragment on first call and returns that same object on every later call.
     */
    public static QusetionBankAnswerFragment getInstance() {
        if(QusetionBankAnswerFragment.instance == null) {
            QusetionBankAnswerFragment.instance = new QusetionBankAnswerFragment();
        }
        return QusetionBankAnswerFragment.instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Option letters: the keys "optionA" to "optionJ" are checked in this order, so at most ten
     * options per exercise are read, in letter order.
     */
    private String[] zmList ={"A","B","C","D","E","F","G","H","I","J"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.question_bank_answer_fragment, null);
        unbinder = ButterKnife.bind(this, v);
        isActiviy = true;
        // The adapter starts with an empty list, which each refresh replaces.
        List<QuestionBank> questionBanks = new ArrayList<>();
        answerAdapter = new QuestionBankAnswerAdapter(questionBanks, getActivity());
        mQuestionBankAnsweListview.setAdapter(answerAdapter);
        return v;
    }

    @Override
    protected void lazyLoad() {}
    /**
     * 刷新界面
     */
    @Override
    public void refreshData(Object... args) {
        // args[0] must be a String and args[1] an Integer, or the casts throw.
        CorrectService.getItemAnswerDetail(getActivity(), (String)args[0], (int)args[1], new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                // A fresh list per response, so a refresh replaces earlier rows instead of adding
                // to them.
                List<QuestionBank> questionBanks = new ArrayList<>();
                JSONArray questionsList = (JSONArray) resultModel.getData();
                try{
                    for(int i = 0;i<questionsList.length();i++){
                        JSONObject dataInfo = questionsList.getJSONObject(i);
                        // A missing key makes getString throw, which aborts the whole refresh;
                        // because the adapter is updated only after the loop, it keeps its old
                        // rows.
                        String questionAnalysis = dataInfo.getString("questionAnalysis");
                        StringBuilder questionAnswer= new StringBuilder();
                        StringBuilder questionContent = new StringBuilder();
                        // When questionContent is absent or empty, the text comes from the first
                        // exercise's optionInfo and options. Otherwise it is questionContent
                        // followed by every exercise's optionInfo and options.
                        if(!dataInfo.has("questionContent") ||
                                dataInfo.getString("questionContent") == null ||
                                "".equals(dataInfo.getString("questionContent"))){
                            // Without homeworkExerciseInfo, both the content and the answer stay
                            // empty for this item.
                            if(dataInfo.has("homeworkExerciseInfo")){
                                JSONArray optionsInfoWithBLOBs = dataInfo.getJSONArray("homeworkExerciseInfo");
                                // Only the first exercise is read in this branch; any others are
                                // ignored.
                                if(optionsInfoWithBLOBs.length() > 0){
                                    JSONObject optionsInfo = optionsInfoWithBLOBs.getJSONObject(0);
                                    questionContent = new StringBuilder(optionsInfo.getString("optionInfo"));
                                    questionAnswer.append(optionsInfo.getString("questionAnswer"));
                                    // Absent keys and JSON nulls (read as "null") are skipped.
                                    // With optionA "x", optionB null and optionC "z", the content
                                    // becomes optionInfo + "x" + "z".
                                    for (String zmItem : zmList) {
                                        if (!optionsInfo.has("option" + zmItem)) {
                                            continue;
                                        }
                                        String content = optionsInfo.getString("option" + zmItem);
                                        if ("null".equals(content)) {
                                            continue;
                                        }
                                        questionContent.append(optionsInfo.getString("option" + zmItem));
                                    }
                                }
                            }
                        }else{
                            questionContent = new StringBuilder(dataInfo.getString("questionContent"));
                            // In this branch homeworkExerciseInfo is required; getJSONArray throws
                            // if it is missing, which aborts the refresh.
                            JSONArray optionsInfoWithBLOBs = dataInfo.getJSONArray("homeworkExerciseInfo");
                            // Every exercise is appended in order, and the answers are joined with
                            // no separator, so "A" and "C" become "AC".
                            for(int s=0;s<optionsInfoWithBLOBs.length();s++){
                                JSONObject optionsInfo  = optionsInfoWithBLOBs.getJSONObject(s);
                                questionContent.append(optionsInfo.getString("optionInfo"));
                                questionAnswer.append(optionsInfo.getString("questionAnswer"));
                                for (int k = 0; k < zmList.length; k++) {
                                    if(optionsInfo.has("option" + zmList[k])){
                                        String content = optionsInfo.getString("option" + zmList[k]);
                                        // Empty values and the text "null" are left out of the
                                        // content.
                                        if(StringUtil.isNotEmpty(content,false) && !"null".equals(content)){
                                            questionContent.append(optionsInfo.getString("option" + zmList[k]));
                                        }
                                    }
                                }
                            }
                        }
                        // Read after the content is built, so a missing type id still aborts the
                        // refresh.
                        String questionTypeId = dataInfo.getString("questionTypeId");
                        // The values 1, "1" and 0 are the same for every row; only the content
                        // fields and the number i+1 (starting at 1) vary.
                        QuestionBank questionBank =new QuestionBank(Long.valueOf(1),"1",questionContent.toString(),questionAnalysis,questionTypeId,questionAnswer.toString(),0,i+1);
                        questionBanks.add(questionBank);
                    }
                    // The adapter gets the list only after every item has parsed, so a failure
                    // partway through never shows a partial list.
                    answerAdapter.setmQuestionBankBeans(questionBanks);
                    answerAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    Log.e("=====","getItemAnswerDetail: ",e);
                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound ListView; its field is null until the view is created again.
        unbinder.unbind();
    }
}
