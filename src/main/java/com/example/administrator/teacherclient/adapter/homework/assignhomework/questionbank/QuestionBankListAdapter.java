/*
 * Shows question-bank questions, each with a select checkbox and, unless showScBtnFlag is 1, a
 * collect checkbox. Question HTML that contains a table is rendered in a ClickWebView, and other
 * HTML goes through Html.fromHtml into a TextView, with URLImageParser handling inline images.
 * Both checkboxes follow position-keyed maps seeded in the constructor: select from the ids in
 * questionBanks, collect from each bean's collection flag. A checkbox click first reports to
 * OnQuestionBankListener and then updates its map; a collect click also sends an add or cancel
 * request through QuestionsManagementService.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework.questionbank;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.QuestionBankBean;
import com.example.administrator.teacherclient.dao.QuestionBank;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.QuestionsManagementService;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.URLImageParser;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.view.ClickWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionBankListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<QuestionBankBean> list;
    /**
     * Position → true for selected questions; deselected positions are removed, never stored as
     * false.
     */
    private HashMap<Integer, Boolean> isSelectCheckMap;
    /**
     * Same shape as isSelectCheckMap, for collected questions.
     */
    private HashMap<Integer, Boolean> isCollectCheckMap;
     /**
      * Holds the holder of the row bound most recently and is reassigned on every getView call, so
      * only values copied out of it at bind time belong to a given row.
      */
     MyHolder myHolder;
    private OnQuestionBankListener onQuestionBankListener;
    /**
     * 1 hides the collect checkbox; any other value shows it.
     */
    private int showScBtnFlag;
    private List<QuestionBank> questionBanks;

    /**
     * Both lists must be non-null here, because the seeding loops read their sizes.
     */
    public QuestionBankListAdapter(Context context, ArrayList<QuestionBankBean> list ,List<QuestionBank> questionBanks,int showScBtnFlag) {
        myHolder = null;
        isSelectCheckMap = new HashMap<>();
        isCollectCheckMap = new HashMap<>();
        this.context = context;
        this.list = list;
        this.questionBanks = questionBanks;
        this.showScBtnFlag = showScBtnFlag;
        // pre-select questions already picked and pre-check those already collected
        for (int i = 0; i < list.size(); i++) {
            for (int w = 0; w < questionBanks.size(); w++) {
                QuestionBank questionBank = questionBanks.get(w);
                // For list ids [A, B, C] and questionBanks holding only C, isSelectCheckMap ends
                // as {2: true}; every matching entry writes the same key, so duplicates do no
                // harm.
                if(list.get(i).getId().equals(questionBank.getQusetionId()))
                isSelectCheckMap.put(i, true);
            }
            // The null check comes first, so beans with no collection flag start unchecked.
            if(list.get(i).getCollectionFlag()!=null&&list.get(i).getCollectionFlag().equals("0")){
                isCollectCheckMap.put(i, true);
            }
        }
    }

    public void setOnQuestionBankListener(OnQuestionBankListener onQuestionBankListener) {
        this.onQuestionBankListener = onQuestionBankListener;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list but keeps both maps, which stay keyed by the old positions.
     */
    public void setList(ArrayList<QuestionBankBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.question_bank_list_item, null);
            myHolder = new MyHolder(view);
            view.setTag(myHolder);
        } else {
            myHolder = (MyHolder) view.getTag();
        }
        // A plain substring test: any question whose HTML contains "<table" takes the web view
        // path.
        if(list.get(position).getQusetion().contains("<table")){
            myHolder.questionDetailsTv.setVisibility(View.GONE);
            myHolder.questionDetailsWeb.setVisibility(View.VISIBLE);
            myHolder.questionDetailsWeb.getSettings().setDefaultTextEncodingName("UTF -8");
            WebSettings settings = myHolder.questionDetailsWeb.getSettings();
            settings.setTextZoom(100);
            settings.setSupportZoom(true);
            // With a null base URL the page loads as about:blank, so relative paths in the HTML
            // have no host to resolve against.
            myHolder.questionDetailsWeb.loadDataWithBaseURL(null, list.get(position).getQusetion(), "text/html", "UTF-8", null);
            // Copied to a final local because myHolder is a field that later binds overwrite.
            final ClickWebView questionDetailsWeb = myHolder.questionDetailsWeb;
            myHolder.questionDetailsWeb.setOnTouchScreenListener(new ClickWebView.OnTouchScreenListener() {
                @Override
                public void onTouchScreen() {
                }

                @Override
                public void onReleaseScreen() {
                    // On the web view path, row taps arrive through the release callback with the
                    // web view passed as the view.
                    onQuestionBankListener.OnItemClick(questionDetailsWeb, position);
                }
            });
        }else {
            myHolder.questionDetailsTv.setVisibility(View.VISIBLE);
            myHolder.questionDetailsWeb.setVisibility(View.GONE);
            URLImageParser p = new URLImageParser(myHolder.questionDetailsTv);
            // Images referenced in the HTML are requested through URLImageParser, which is tied to
            // this TextView.
            myHolder.questionDetailsTv.setText(Html.fromHtml(list.get(position).getQusetion(),p,null));
            myHolder.questionDetailsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onQuestionBankListener.OnItemClick(v, position);

                }
            });
        }

        // At flag 1 the collect box is only hidden; its checked state and listener are not
        // touched.
        if (showScBtnFlag==1) {
            myHolder.collectQuestionCheckbox.setVisibility(View.GONE);
        }else {
            if (isCollectCheckMap.get(position)!=null&&isCollectCheckMap.containsKey(position)) {
                myHolder.collectQuestionCheckbox.setChecked(true);
            } else {
                myHolder.collectQuestionCheckbox.setChecked(false);
            }
            myHolder.collectQuestionCheckbox.setOnClickListener(collectChangeListener(position, myHolder.collectQuestionCheckbox));
        }
        // The checked state is set on every bind because a recycled row keeps the previous row's
        // state.
        if (isSelectCheckMap.get(position)!=null&&isSelectCheckMap.containsKey(position)) {
            myHolder.selectQuestionCheckbox.setChecked(true);
        } else {
            myHolder.selectQuestionCheckbox.setChecked(false);
        }
        // A click listener rather than a checked-change listener, so the setChecked calls above
        // don't fire it while binding.
        myHolder.selectQuestionCheckbox.setOnClickListener(selectChangeListener(position, myHolder.selectQuestionCheckbox));
        return view;
    }

    private View.OnClickListener collectChangeListener(final int collectPosition, final CompoundButton buttonView) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the CheckBox has already toggled, so isChecked() gives
                // the new state; the listener hears of it before the map and the server are
                // updated.
                onQuestionBankListener.OnCollect(buttonView, collectPosition);
                if (buttonView.isChecked()) {
                    isCollectCheckMap.put(collectPosition, true);

                    String createUser = SharePreferenceUtil.getUid(context);
                    String schoolId = SharePreferenceUtil.getSchoolId(context);
                    // Sends "add" with the question id and the stored user and school ids; the
                    // callback only shows a toast.
                    QuestionsManagementService.questionCollection(context, list.get(collectPosition).getId(), "add", createUser,schoolId, new RequestCallback() {
                        @Override
                        public void doCallback(ResultModel model) {
                            ToastUtil.showText("收藏成功");
                        }
                    });



                } else {
                    // The map entry is dropped at once, before the cancel request answers.
                    isCollectCheckMap.remove(collectPosition);
                    String createUser = SharePreferenceUtil.getUid(context);
                    String schoolId = SharePreferenceUtil.getSchoolId(context);
                    QuestionsManagementService.questionCollection(context, list.get(collectPosition).getId(), "cancel", createUser,schoolId, new RequestCallback() {
                        @Override
                        public void doCallback(ResultModel model) {
                            ToastUtil.showText("取消收藏成功");
                        }
                    });

                }
            }

        };
    }

    private View.OnClickListener selectChangeListener(final int selectPosition, final CompoundButton buttonView) {


        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the state after the toggle, and the map is then updated to
                // match it.
                onQuestionBankListener.OnSelect(buttonView, selectPosition, buttonView.isChecked());
                if (buttonView.isChecked()) {
                    isSelectCheckMap.put(selectPosition, true);
                } else {
                    isSelectCheckMap.remove(selectPosition);
                }
            }
        };
    }

    /**
     * Looks up the row views once per inflated row, so recycled rows skip findViewById.
     */
    public class MyHolder{
        ClickWebView questionDetailsWeb;
        TextView questionDetailsTv;
        ImageView questionDetailsImg;
        CheckBox selectQuestionCheckbox;
        CheckBox collectQuestionCheckbox;

        MyHolder(View view) {
            questionDetailsTv = (TextView) view.findViewById(R.id.question_details_tv);
            questionDetailsWeb = (ClickWebView) view.findViewById(R.id.question_details_web) ;
            selectQuestionCheckbox = (CheckBox) view.findViewById(R.id.select_question_checkbox);
            questionDetailsImg = (ImageView) view.findViewById(R.id.question_details_img);
            collectQuestionCheckbox = (CheckBox) view.findViewById(R.id.collect_question_checkbox);
        }
    }

    /**
     * Returns the live map, keyed by position, not a copy.
     */
    public HashMap<Integer, Boolean> getIsSelectCheckMap() {
        return isSelectCheckMap;
    }

    /**
     * OnCollect and OnSelect fire on checkbox clicks after the toggle; OnItemClick fires on text
     * taps or web view releases.
     */
    public interface OnQuestionBankListener {
        void OnCollect(CompoundButton buttonView, int position);

        void OnSelect(CompoundButton buttonView, int position, boolean checked);

        void OnItemClick(View buttonView, int position);
    }
}
