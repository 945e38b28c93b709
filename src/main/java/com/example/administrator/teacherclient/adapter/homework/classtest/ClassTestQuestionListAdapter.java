/*
 * Binds a list of question-bank questions to rows that each show the question text, a select
 * checkbox and a collect checkbox, and reports clicks to an OnQuestionBankListener. Question HTML
 * containing a table is shown in a ClickWebView; any other question goes through Html.fromHtml
 * into a TextView. Checkbox states live in two position-keyed maps. getView fills them from each
 * question's collectionFlag and from the ids in selectQuestionList, and the host writes back
 * through setCollection, setSelectQuestionList and setSelectItem. A click only reports itself, so
 * the maps change only when the host calls one of those setters.
 */
package com.example.administrator.teacherclient.adapter.homework.classtest;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.QuestionBankBean;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.URLImageParser;
import com.example.administrator.teacherclient.view.ClickWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 考试
 */
public class ClassTestQuestionListAdapter extends BaseAdapter {
    private Context context;

    /**
     * Rows shown by the list, replaced by reference in setList; setCollection writes the
     * collection flag straight into these items.
     */
    private List<QuestionBankBean> list;
    /**
     * Questions already chosen; getView marks a row selected when its id equals the id of any
     * entry here.
     */
    private List<QuestionBankBean> selectQuestionList;
    /**
     * Stays null until setList or setSelectItem runs; it is handed out through getChooseList, but
     * the adapter never adds to it.
     */
    private ArrayList<QuestionBankBean> chooseList;
    
    /**
     * Read at click time by every row listener, so it must be set before the user taps a row or a
     * checkbox.
     */
    private OnQuestionBankListener onQuestionBankListener;
    // 选中与收藏check状态，记录postion
    private HashMap<Integer, Boolean> isSelectCheckMap = new HashMap<>();
    /**
     * Both maps only ever hold true, and a missing key means unchecked, which is why a position is
     * cleared by removal rather than by storing false.
     */
    private HashMap<Integer, Boolean> isCollectCheckMap = new HashMap<>();

    /**
     * Starts with empty lists so getCount and getView work before setList is called.
     */
    public ClassTestQuestionListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        selectQuestionList = new ArrayList<>();
    }

    /**
     * 回调
     */
    public void setOnQuestionBankListener(OnQuestionBankListener onQuestionBankListener) {
        this.onQuestionBankListener = onQuestionBankListener;
        notifyDataSetChanged();
    }

    /**
     * list赋值
     */
    public void setList(List<QuestionBankBean> list, List<QuestionBankBean> selectQuestionList) {
        // New maps and a new chooseList drop every state tied to positions of the previous list.
        // getView then rebuilds selection row by row from the ids in selectQuestionList, and
        // collection from each item's collectionFlag.
        chooseList = new ArrayList<>();
        isSelectCheckMap = new HashMap<>();
        isCollectCheckMap = new HashMap<>();
        this.list = list;
        // 已选中题目
        this.selectQuestionList = selectQuestionList;
        notifyDataSetChanged();
    }

    /**
     * 获取勾选的题目list
     */
    public ArrayList<QuestionBankBean> getChooseList() {
        // Returns the live list, not a copy: after setList it is empty, and after setSelectItem it
        // is the very list that was passed in.
        return chooseList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change whenever the list is replaced.
        return position;
    }
    /**
     * Shared holder field that every getView call reassigns before use, so its value between calls
     * means nothing.
     */
    MyHolder myHolder = null;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled and a reused view brings its holder through the tag, so each view
        // state below must be set explicitly in both branches or it carries over from the previous
        // row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.question_bank_list_item, parent, false);
            myHolder = new MyHolder(convertView);
            convertView.setTag(myHolder);
        }else{
            myHolder=(MyHolder)convertView.getTag();
        }

        QuestionBankBean question = list.get(position);

        // 含表格的题目用WebView显示，其余用TextView显示
        if (question.getQusetion().contains("<table")) {
            // The two views swap visibility because a recycled row may have shown the other kind
            // of question.
            myHolder.questionDetailsTv.setVisibility(View.GONE);
            myHolder.questionDetailsWeb.setVisibility(View.VISIBLE);
            myHolder.questionDetailsWeb.getSettings().setDefaultTextEncodingName("UTF -8");
            // 设置字体大小
            WebSettings settings = myHolder.questionDetailsWeb.getSettings();
            settings.setTextZoom(100);
            settings.setSupportZoom(true);
            // The question HTML is loaded as UTF-8 text through loadDataWithBaseURL, which takes
            // it as-is.
            myHolder.questionDetailsWeb.loadDataWithBaseURL(null, question.getQusetion(), "text/html", "UTF-8", null);
            // Kept in a final local so the touch listener can pass the web view back as the
            // clicked view.
            final ClickWebView questionWeb = myHolder.questionDetailsWeb;
            myHolder.questionDetailsWeb.setOnTouchScreenListener(new ClickWebView.OnTouchScreenListener() {
                @Override
                public void onTouchScreen() {

                }

                @Override
                public void onReleaseScreen() {
                    // Releasing a touch on the web view reports the same item click that a tap on
                    // the text view does, with the web view as the clicked view.
                    onQuestionBankListener.OnQuestionItemClick(questionWeb, position, question);

                }
            });
        } else {
            myHolder.questionDetailsTv.setVisibility(View.VISIBLE);
            myHolder.questionDetailsWeb.setVisibility(View.GONE);
            // Html.fromHtml hands each img source in the question to this parser to obtain its
            // drawable.
            URLImageParser p = new URLImageParser(myHolder.questionDetailsTv);
            myHolder.questionDetailsTv.setText(Html.fromHtml(question.getQusetion(), p, null));
            myHolder.questionDetailsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onQuestionBankListener.OnQuestionItemClick(v, position, question);
                }
            });
        }

        // collectionFlag为"0"表示已收藏
        if (list.get(position).getCollectionFlag() != null && list.get(position).getCollectionFlag().equals("0")) {
            // Only adds the entry; clearing it is left to setCollection.
            isCollectCheckMap.put(position, true);
        }
        // A linear scan by id: a match marks the position in isSelectCheckMap, so a row whose id
        // is in selectQuestionList is marked again on every redraw. The setChecked call here is
        // then overridden by the map check below.
        for(int i=0;i<selectQuestionList.size();i++){
            if(question.getId().equals(selectQuestionList.get(i).getId())){
                myHolder.selectQuestionCheckbox.setChecked(true);
                isSelectCheckMap.put(position, true);
                break;
            }
        }
        // 刷新整个list的时候恢复收藏勾选状态
        if (isCollectCheckMap.get(position) != null && isCollectCheckMap.containsKey(position)) {
            myHolder.collectQuestionCheckbox.setChecked(true);
        } else {
            myHolder.collectQuestionCheckbox.setChecked(false);
        }
        // 刷新整个list的时候恢复选中勾选状态
        if (isSelectCheckMap.get(position) != null && isSelectCheckMap.containsKey(position)) {
            myHolder.selectQuestionCheckbox.setChecked(true);
        } else {
            myHolder.selectQuestionCheckbox.setChecked(false);
        }

        // Click listeners are used rather than checked-change listeners, so the setChecked calls
        // above never report a change. They are recreated on each bind so they carry the current
        // position and question.
        myHolder.selectQuestionCheckbox.setOnClickListener(selectChangeListener(position, myHolder.selectQuestionCheckbox,question));
        myHolder.collectQuestionCheckbox.setOnClickListener(collectChangeListener(position, myHolder.collectQuestionCheckbox));

        return convertView;
    }

    /**
     * 选择框改变的监听
     */
    private View.OnClickListener collectChangeListener(final int collectPosition, final CompoundButton buttonView) {

        // Only reports the click with its checkbox and position; the collect map and flag change
        // only when setCollection is called.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuestionBankListener.OnQuestionCollect(buttonView, collectPosition);
            }
        };
    }
    /**
     * 选择框改变的监听
     */
    private View.OnClickListener selectChangeListener(final int selectPosition, final CompoundButton buttonView, final QuestionBankBean questionBankBean) {
        // A CheckBox toggles itself before its click listener runs, so isChecked here is the state
        // after the tap.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 根据listView的位置选中对应的数据
                onQuestionBankListener.OnQuestionSelect(buttonView, selectPosition,buttonView.isChecked(), questionBankBean);
            }
        };
    }

    /**
     * 设置收藏值
     */
    public void setCollection(int pos, boolean b) {
        // True stores "0", the collected marker that getView reads, and false clears the flag to
        // null; pos must be a valid index into list.
        if (b) {
            list.get(pos).setCollectionFlag("0");
        } else {
            list.get(pos).setCollectionFlag(null);
        }
        // Keeps the map in step with the flag, then redraws so the checkbox follows.
        if (b) {
            isCollectCheckMap.put(pos, true);
        } else {
            isCollectCheckMap.remove(pos);
        }
        notifyDataSetChanged();
    }
    /**
     * 设置选择题目值
     *  @param pos        题目位置
     * @param b          数据
     */
    public void setSelectQuestionList( int pos, boolean b) {
        // Only updates the map and does not redraw, because the checkbox the user tapped already
        // shows the new state.
        if (b) {
            isSelectCheckMap.put(pos, true);
        } else {
            isSelectCheckMap.remove(pos);
        }
    }

    /**
     * 获取指定题目的collectionFlag
     *
     * @param pos 位置
     * @return flag
     */
    public String getCollectionFlag(int pos) {
        // Reads the flag straight from the item, so it reflects setCollection at once.
        return list.get(pos).getCollectionFlag();
    }

    public HashMap<Integer,Boolean> getIsSelectCheckMap(){
        // Returns the live map; setList and setSelectItem replace it with a new one, so a
        // reference kept by a caller goes stale after those calls.
        return isSelectCheckMap;
    }
    // 根据选中的题目列表恢复勾选状态
    public void setSelectItem(ArrayList<QuestionBankBean> selectlist) {
        // Marks every list position whose id equals the id of some entry in selectlist, so
        // duplicate ids mark each copy. For example, selectlist ids {A} against list ids [B, A, A]
        // marks positions 1 and 2. chooseList becomes selectlist itself.
        isSelectCheckMap = new HashMap<>();
        chooseList=selectlist;
        for(int i=0;i<selectlist.size();i++){
            for(int j=0;j<list.size();j++){
                if(selectlist.get(i).getId().equals(list.get(j).getId())){
                    isSelectCheckMap.put(j,true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the four row views, looked up once per inflated row.
     */
    public class MyHolder {
        ClickWebView questionDetailsWeb;
        TextView questionDetailsTv;
        CheckBox selectQuestionCheckbox;
        CheckBox collectQuestionCheckbox;

        MyHolder(View view) {
            questionDetailsWeb = (ClickWebView) view.findViewById(R.id.question_details_web);
            questionDetailsTv = (TextView) view.findViewById(R.id.question_details_tv);
            selectQuestionCheckbox = (CheckBox) view.findViewById(R.id.select_question_checkbox);
            collectQuestionCheckbox = (CheckBox) view.findViewById(R.id.collect_question_checkbox);
        }

    }

    /**
     * 回调
     */
    public interface OnQuestionBankListener {
        /**
         * 点击一项题目
         */
        void OnQuestionItemClick(View view, int position, QuestionBankBean questionBankBean);

        /**
         * 点击选中框
         *
         */
        void OnQuestionSelect(CompoundButton buttonView, int position, boolean isChecked, QuestionBankBean questionBankBean);

        /**
         * 点击收藏
         */
        void OnQuestionCollect(CompoundButton buttonView, int position);
    }

}
