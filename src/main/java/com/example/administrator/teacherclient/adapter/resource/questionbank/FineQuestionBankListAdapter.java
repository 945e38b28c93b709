/*
 * Lists question-bank questions in a ListView, each with its type name, its stem, a pick checkbox
 * and a collect checkbox, and forwards taps to an OnQuestionBankListener. Stems that contain a
 * table are shown in a ClickWebView, and all others as HTML text with images loaded by
 * URLImageParser. Pick and collect states live in two maps keyed by row position. These are filled
 * from the question list, from the ids in selectQuestionList and from the setters, and getView
 * sets both checkboxes from them. Checkbox taps are only reported; the stored state changes
 * through setCollection, setSelectQuestionList and setSelectItem.
 */
package com.example.administrator.teacherclient.adapter.resource.questionbank;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.QuestionBankBean;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.URLImageParser;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.ClickWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FineQuestionBankListAdapter extends BaseAdapter {

    /**
     * A position mapped to true marks a picked row and a missing key means not picked; keys are
     * positions, so they only hold for the current list.
     */
    private HashMap<Integer, Boolean> isSelectCheckMap = new HashMap<>();
    /**
     * Same scheme for collected rows; getView adds entries here from each question's collection
     * flag.
     */
    private HashMap<Integer, Boolean> isCollectCheckMap = new HashMap<>();

    MyHolder myHolder = null;
    private Context context;
    private List<QuestionBankBean> list;
    /**
     * Set by setSelectItem to the caller's list, reset to an empty list by setList, and null until
     * either runs.
     */
    private ArrayList<QuestionBankBean> chooseList;
    private List<QuestionBankBean> selectQuestionList;

    public FineQuestionBankListAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
        this.selectQuestionList = new ArrayList<>();
    }

    private OnQuestionBankListener onQuestionBankListener;

    /**
     * Clicks call this listener without a null check, so it must be set before rows can be tapped.
     */
    public void setOnQuestionBankListener(OnQuestionBankListener onQuestionBankListener) {
        this.onQuestionBankListener = onQuestionBankListener;
        notifyDataSetChanged();
    }

    /**
     * Starts a fresh page: both maps and chooseList are emptied, and picks are then rebuilt in
     * getView from the ids in questionList.
     */
    public void setList(List<QuestionBankBean> list, List<QuestionBankBean> questionList) {
        chooseList = new ArrayList<>();
        isSelectCheckMap = new HashMap<>();
        isCollectCheckMap = new HashMap<>();
        this.list = list;
        this.selectQuestionList = questionList;
        notifyDataSetChanged();
    }

    public ArrayList<QuestionBankBean> getChooseList() {
        return chooseList;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fine_question_bank_list, parent, false);
            myHolder = new MyHolder(convertView);
            convertView.setTag(myHolder);
        } else {
            myHolder = (MyHolder) convertView.getTag();
        }
        final QuestionBankBean question = list.get(position);
        myHolder.questionTypeNameTv.setText(String.format(UiUtil.getString(R.string.question_type_name), question.getQuestionTypeName()));
        // A stem containing an HTML table goes to the web view, since Html.fromHtml does not lay
        // out tables; other stems render as styled text. Both views sit in every row, so each
        // branch hides the other.
        if (question.getQusetion().contains("<table")) {
            myHolder.questionDetailsTv.setVisibility(View.GONE);
            myHolder.questionDetailsWeb.setVisibility(View.VISIBLE);
            myHolder.questionDetailsWeb.getSettings().setDefaultTextEncodingName("UTF -8");
            WebSettings webSettings = myHolder.questionDetailsWeb.getSettings();
            webSettings.setTextZoom(100);
            webSettings.setSupportZoom(true);
            // Loaded as UTF-8 text through loadDataWithBaseURL, which takes the HTML as-is.
            myHolder.questionDetailsWeb.loadDataWithBaseURL(null, question.getQusetion(), "text/html", "UTF-8", null);
            final ClickWebView questionDetailsWeb = myHolder.questionDetailsWeb;
            // The web view reports taps through its own touch listener, and the item click is sent
            // when the touch is released.
            myHolder.questionDetailsWeb.setOnTouchScreenListener(new ClickWebView.OnTouchScreenListener() {
                @Override
                public void onTouchScreen() {
                }
                @Override
                public void onReleaseScreen() {
                    onQuestionBankListener.OnQuestionItemClick(questionDetailsWeb, position, question);
                }
            });

        } else {
            myHolder.questionDetailsTv.setVisibility(View.VISIBLE);
            myHolder.questionDetailsWeb.setVisibility(View.GONE);
            URLImageParser imgGetter = new URLImageParser(myHolder.questionDetailsTv);
            myHolder.questionDetailsTv.setText(Html.fromHtml(question.getQusetion(), imgGetter, null));
            myHolder.questionDetailsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onQuestionBankListener.OnQuestionItemClick(v, position, question);
                }
            });

        }


        myHolder.tvBtnLookAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuestionBankListener.OnQuestionItemClick(v, position, question);
            }
        });
        myHolder.tvBtnExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // A collection flag of "0" marks a collected question, matching setCollection. This step
        // only adds entries; a collect is cleared through setCollection.
        if (list.get(position).getCollectionFlag() != null && list.get(position).getCollectionFlag().equals("0")) {
            isCollectCheckMap.put(position, true);
        }
        // Marks the row picked if its id appears in selectQuestionList, stopping at the first
        // match. Because this runs on each bind, a row whose question stays in that list is marked
        // again even after setSelectQuestionList removed it. Each question id must be non-null.
        for (int i = 0;i<selectQuestionList.size();i++){
            if(question.getId().equals(selectQuestionList.get(i).getId())){
                myHolder.selectQuestionCheckbox.setChecked(true);
                isSelectCheckMap.put(position,true);
                break;
            }
        }

        // Both checkboxes are set in either case because the holder may come from another row; the
        // map decides, overriding the earlier setChecked.
        if (isCollectCheckMap.get(position) != null && isCollectCheckMap.containsKey(position)) {
            myHolder.collectQuestionCheckbox.setChecked(true);
        } else {
            myHolder.collectQuestionCheckbox.setChecked(false);
        }

        if (isSelectCheckMap.get(position) != null && isSelectCheckMap.containsKey(position)) {
            myHolder.selectQuestionCheckbox.setChecked(true);
        } else {
            myHolder.selectQuestionCheckbox.setChecked(false);
        }

        // Listeners are rebuilt on every bind so they capture this row's position and question,
        // not those of the row the view showed before.
        myHolder.selectQuestionCheckbox.setOnClickListener(selectChangeListener(position, myHolder.selectQuestionCheckbox,question));
        myHolder.collectQuestionCheckbox.setOnClickListener(collectChangeListener(position, myHolder.collectQuestionCheckbox));

        return convertView;
    }

    private View.OnClickListener collectChangeListener(final int collectPosition, final CompoundButton buttonView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuestionBankListener.OnQuestionCollect(buttonView, collectPosition);
            }
        };
    }

    /**
     * checkBox作业选择监听事件
     *
     * @param selectPosition checkBox的位置
     */
    private View.OnClickListener selectChangeListener(final int selectPosition, final CompoundButton buttonView,final QuestionBankBean questionBankBean) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked here is
                // the state after the tap.
                onQuestionBankListener.OnQuestionSelect(buttonView, selectPosition, buttonView.isChecked(),questionBankBean);
            }
        };
    }

    /**
     * 设置收藏的状态改变
     *
     * @param pos     项下标
     * @param checked 是否收藏
     */
    public void setCollection(int pos, boolean checked) {
        // Keeps the bean's flag and the map in step: "0" and a map entry when collected, a null
        // flag and no entry otherwise, then redraws.
        if (checked) {
            list.get(pos).setCollectionFlag("0");

        } else {
            list.get(pos).setCollectionFlag(null);
        }
        if (checked) {
            isCollectCheckMap.put(pos, true);
        } else {
            isCollectCheckMap.remove(pos);
        }
        notifyDataSetChanged();
    }

    /**
     * 作业选择状态改变
     */
    public void setSelectQuestionList(int pos, boolean checked) {
        // Changes only the map and does not redraw; the caller must call notifyDataSetChanged to
        // show it.
        if (checked) {
            isSelectCheckMap.put(pos, true);
        } else {
            isSelectCheckMap.remove(pos);
        }

    }
    public String getCollectionFlag(int pos){
        return list.get(pos).getCollectionFlag();
    }

    /**
     * Returns the live map, so changes made by the caller affect what getView shows.
     */
    public HashMap<Integer, Boolean> getIsSelectCheckMap() {
        return isSelectCheckMap;
    }

    /**
     * 添加选择状态
     */
    public void setSelectItem(ArrayList<QuestionBankBean> selectlist) {
        // Rebuilds the picks from scratch by id. Each entry of selectlist is compared with every
        // question, so matches at positions 2 and 5 give keys 2 and 5, and entries with no
        // matching question are skipped. The cost grows with the product of both sizes.
        isSelectCheckMap = new HashMap<>();
        chooseList = selectlist;
        for (int i = 0; i < selectlist.size(); i++) {
            for (int questionPos = 0; questionPos < list.size(); questionPos++) {
                if (selectlist.get(i).getId().equals(list.get(questionPos).getId())) {
                    isSelectCheckMap.put(questionPos, true);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class MyHolder {
        ClickWebView questionDetailsWeb;//题干详情
        TextView questionDetailsTv;//题干详情
        CheckBox selectQuestionCheckbox;//作业选择checkbox
        CheckBox collectQuestionCheckbox;//收藏checkbox
        TextView tvBtnLookAnswer;//试题详情查看答案
        TextView tvBtnExpand;//知识点
        TextView questionTypeNameTv;//试题详情题型
        RelativeLayout rlContent;//可折叠布局

        MyHolder(View view) {
            questionDetailsWeb = (ClickWebView) view.findViewById(R.id.question_details_web);
            questionDetailsTv = (TextView) view.findViewById(R.id.question_details_tv);
            selectQuestionCheckbox = (CheckBox) view.findViewById(R.id.select_question_checkbox);
            collectQuestionCheckbox = (CheckBox) view.findViewById(R.id.collect_question_checkbox);
            tvBtnLookAnswer = (TextView) view.findViewById(R.id.tv_btn_look_answer);
            tvBtnExpand = (TextView) view.findViewById(R.id.tv_btn_expand);
            questionTypeNameTv = (TextView) view.findViewById(R.id.question_type_name_tv);
            rlContent = (RelativeLayout) view.findViewById(R.id.rl_content);
        }
    }

    /**
     * Callbacks for a tap on a stem or the answer button, on the pick checkbox with its new state,
     * and on the collect checkbox.
     */
    public interface OnQuestionBankListener {
        void OnQuestionItemClick(View v, int position, QuestionBankBean questionBankBean);
        void OnQuestionSelect(CompoundButton v, int position, boolean check,QuestionBankBean questionBankBean);
        void OnQuestionCollect(CompoundButton v, int position);
    }

}
