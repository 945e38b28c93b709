/*
 * Shows the questions of an answer sheet as list rows in one of three layouts: choice questions
 * with up to seven A–G check boxes, true/false questions with a radio pair, and subjective
 * questions with a text box, text view or image. In edit mode, every check, radio choice and typed
 * answer is written straight back into the bean for that row. Score clicks open a popup whose
 * result is stored in the bean, and the total is then rewritten into scoreSumTv. Each row's
 * widgets carry their row position in view tags, because recycled views are rebound to other rows
 * and the listeners must read the current position when they fire.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetQuestionBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.FlowLayout;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopSoreValueWindow;
import com.example.administrator.teacherclient.utils.AnswerSheetQuestionSettingUtil;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.Collections;
import java.util.List;

import org.xutils.x;

/**
 * 选择题，判断题，文字题的Adapter
 */

public class AnswerSheetQuestionAdapter extends BaseAdapter implements View.OnClickListener ,CompoundButton.OnCheckedChangeListener ,RadioGroup.OnCheckedChangeListener{
    /**
     * Used to inflate rows, read colours and strings, and anchor the score popup.
     */
    Activity context;
    /**
     * Backing list held by reference; the listeners below change its beans in place, and
     * getAnswerSheetQuestionBeen hands back this same list.
     */
    List<AnswerSheetQuestionBean> answerSheetQuestionBeenList;
    // 是否是浏览模式
    private boolean isBrowseMode;
    //显示弹出窗口
    private ShowPopSoreValueWindow showPopSoreValueWindow;
    //显示分数
    private TextView scoreSumTv;
    //列表
    ListView listView;

    /**
     * When true, both score views are made INVISIBLE whatever the mode.
     */
    private boolean isNotShowScore;

    /**
     * Holder of the row most recently bound by getView; this field is reassigned on every call.
     */
    ViewHolder holder;
    String str=null;
    String oldValue =null;
    List<String> valueList =null;
    /**
     * Position of the row whose text box last gained focus or was touched; -1 means none. After a
     * refresh, getView gives focus back only to the row at this position.
     */
    private Integer index = -1;

    /**
     * Hides the popup only if it is showing, but always refreshes the list so rows redraw with any
     * score the popup wrote into a bean.
     */
    public void cancelPopWindow() {
        if (showPopSoreValueWindow != null && showPopSoreValueWindow.popupWindow != null && showPopSoreValueWindow.popupWindow.isShowing()) {
            showPopSoreValueWindow.cancelPopWindow();
        }
        notifyDataSetChanged();//消除PopupWindow后，刷新列表
    }

    /**
     * The list is kept by reference, not copied; scoreSumTv is the view that setScoreSum writes
     * the formatted total into.
     */
    public AnswerSheetQuestionAdapter(Activity context, List<AnswerSheetQuestionBean> answerSheetQuestionBeenList, boolean isBrowseMode, ListView listView, TextView scoreSumTv) {
        this.context = context;
        this.answerSheetQuestionBeenList = answerSheetQuestionBeenList;
        this.isBrowseMode = isBrowseMode;
        this.listView=listView;
        this.scoreSumTv =scoreSumTv;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view rather than an exception.
        return answerSheetQuestionBeenList != null ? answerSheetQuestionBeenList.size() : 0;
    }

    @Override
    public AnswerSheetQuestionBean getItem(int i) {
        return answerSheetQuestionBeenList != null ? answerSheetQuestionBeenList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so after exchange the same bean reports a different id.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        final AnswerSheetQuestionBean tempObj = answerSheetQuestionBeenList.get(i);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.question_item, null);
            holder = new ViewHolder(convertView);
            holder.questionOrderTv = (TextView) convertView.findViewById(R.id.question_order_tv);
            holder.questionTypeTv = (TextView) convertView.findViewById(R.id.question_type_tv);
            holder.changePositionBtn = (ImageButton) convertView.findViewById(R.id.change_position_btn);
            holder.auto_ll=(FlowLayout) convertView.findViewById(R.id.auto_ll);
            holder.ll_auto_ll=(LinearLayout)convertView.findViewById(R.id.ll_auto_ll);
            holder.functionLayout=(LinearLayout)convertView.findViewById(R.id.function_layout);

            holder.choiceLayout = (LinearLayout) convertView.findViewById(R.id.choice_layout);
            holder.deleteOptionBtn = (ImageButton) convertView.findViewById(R.id.delete_option_btn);
            holder.addOptionBtn = (ImageButton) convertView.findViewById(R.id.add_option_btn);

            holder.judgeLayout = (LinearLayout) convertView.findViewById(R.id.judge_layout);
            holder.judgeRg = (RadioGroup) convertView.findViewById(R.id.judge_rg);
            holder.rightRb = (RadioButton) convertView.findViewById(R.id.right_rb);
            holder.wrongRb = (RadioButton) convertView.findViewById(R.id.wrong_rb);

            holder.scoreValueTv = (TextView) convertView.findViewById(R.id.score_value_tv);
            holder.scoreValueShow=(TextView)convertView.findViewById(R.id.score_value_show);

            holder.subjectivityLayout = (LinearLayout) convertView.findViewById(R.id.subjectivity_layout);
            holder.subjectivityEt = (EditText) convertView.findViewById(R.id.subjectivity_et);
            holder.subjectivityTv = (TextView) convertView.findViewById(R.id.subjectivity_tv);
            holder.subjectivityTvImg = (ImageView) convertView.findViewById(R.id.subjectivity_tv_img);
            // The text box tag holds the row position. The focus, touch and text listeners read it
            // when the event happens, so they act on the row the view is bound to now, not the row
            // it was inflated for.
            holder.subjectivityEt.setTag(i); //这句话很关键

            holder.subjectivityEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Records which row's box has focus so the focus can be restored after
                        // notifyDataSetChanged.
                        index = (int) v.getTag();
                    }
                }
            });
           holder.subjectivityEt.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Also records the row on touch release. Returning false leaves the event
                    // unconsumed, so the EditText still handles the touch itself.
                    if (event.getAction() == event.ACTION_UP) {
                        index = (int) v.getTag();
                    }
                    return false;
                }
            });
            // One watcher per inflated view. It reads the position from the tag at change time, so
            // it still works after the view is recycled.
            holder.subjectivityEt.addTextChangedListener(new MyTextWatcher(holder));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // On reuse only the position tag is refreshed; the listeners attached at inflation
            // stay in place.
            holder.subjectivityEt.setTag(i);
        }

        FlowLayout autoView= (FlowLayout) holder.choiceLayout.getChildAt(0);
        if (tempObj != null) {
            int color;
            // When scoring is enabled, both score views get blue text and the bordered background;
            // when it is disabled, they get grey text on white.
            if (isScoreSet) {
                color= R.color.t_blue;
                holder.scoreValueShow.setBackgroundResource(R.drawable.white_bg_blue_line);
            } else {
                color= R.color.t_text_gray;
                holder.scoreValueShow.setBackgroundColor(Color.WHITE);

            }
            holder.scoreValueShow.setTextColor(context.getResources().getColor(color));
            holder.scoreValueTv.setTextColor(context.getResources().getColor(color));

            holder.questionOrderTv.setText((i + 1) + ".");
            // The type label is looked up by question type code in Constants.questionTypeHm.
            holder.questionTypeTv.setText(Constants.questionTypeHm.get(tempObj.getQuestionType()));

            // Exactly one of the choice, judge or subjective sections is made visible, so a
            // recycled row never keeps the previous row's section.
            if (tempObj.getQuestionType().equals("121")) {//如果当前显示的是选择题
                holder.functionLayout.setVisibility(View.VISIBLE);
                holder.choiceLayout.setVisibility(View.VISIBLE);
                holder.judgeLayout.setVisibility(View.GONE);
                holder.subjectivityLayout.setVisibility(View.GONE);
            } else if (tempObj.getQuestionType().equals("122")) {//如果当前显示的是判断题
                holder.functionLayout.setVisibility(View.VISIBLE);
                holder.judgeLayout.setVisibility(View.VISIBLE);
                holder.choiceLayout.setVisibility(View.GONE);
                holder.subjectivityLayout.setVisibility(View.GONE);
            } else {//如果当前显示的是主观题
                holder.functionLayout.setVisibility(View.VISIBLE);
                holder.subjectivityLayout.setVisibility(View.VISIBLE);
                // Within the subjective branch, only type 125 shows the editable text box.
                if(tempObj.getQuestionType().equals("125")){
                    holder.subjectivityEt.setVisibility(View.VISIBLE);
                }else{
                    holder.subjectivityEt.setVisibility(View.GONE);
                }
                holder.subjectivityTv.setVisibility(View.GONE);
                holder.judgeLayout.setVisibility(View.GONE);
                holder.choiceLayout.setVisibility(View.GONE);
            }

            if (!isBrowseMode) {  //如果不是浏览模式
                holder.addOptionBtn.setVisibility(View.VISIBLE);
                holder.deleteOptionBtn.setVisibility(View.VISIBLE);
                holder.changePositionBtn.setVisibility(View.VISIBLE);

                // Keyed tags carry the target layout or view and the row position into onClick and
                // showScoreWindow.
                holder.addOptionBtn.setTag(R.id.layout, holder.choiceLayout);
                holder.addOptionBtn.setTag(R.id.postion, i);
                holder.deleteOptionBtn.setTag(R.id.layout, holder.choiceLayout);
                holder.deleteOptionBtn.setTag(R.id.postion, i);
                holder.scoreValueTv.setTag(R.id.postion, i);
                holder.scoreValueTv.setTag(R.id.layout, holder.scoreValueShow);
                holder.scoreValueShow.setTag(R.id.postion, i);
                holder.scoreValueShow.setTag(R.id.layout, holder.scoreValueShow);


                // Each check box is tagged with its row. Its old listener is removed so that the
                // programmatic setChecked calls in setView cannot fire it and overwrite another
                // row's answer.
                for (int j = 0; j < holder.checkBoxes.length; j++) {
                    holder.checkBoxes[j].setTag(i);
                    holder.checkBoxes[j].setClickable(true);

                    // 当检查框回收重用时，清除旧的监测事件
                    holder.checkBoxes[j].setOnCheckedChangeListener(null);

                }

                // The radio group's row is read back in onCheckedChanged(RadioGroup, int).
                holder.judgeRg.setTag(R.id.postion, i);
                holder.rightRb.setClickable(true);
                holder.wrongRb.setClickable(true);

                // This plain tag is separate from the keyed tags above; showScoreWindow later
                // replaces it with "none".
                holder.scoreValueTv.setTag(i);

                holder.changePositionBtn.setOnClickListener(this);
                holder.addOptionBtn.setOnClickListener(this);
                holder.deleteOptionBtn.setOnClickListener(this);
                holder.scoreValueTv.setOnClickListener(this);
                holder.scoreValueShow.setOnClickListener(this);

                // In edit mode the score goes into scoreValueShow. The empty-string branch clears
                // any text left from the recycled row.
                if( StringUtil.isNotEmpty(tempObj.getQuestionScore(),false)) {
                    // 如果设置了分数
                    holder.scoreValueShow.setText(tempObj.getQuestionScore());
                } else {
                    holder.scoreValueShow.setText("");
                }

                setView(tempObj, holder, false);
            } else { //如果是浏览模式
                holder.addOptionBtn.setVisibility(View.GONE);
                holder.deleteOptionBtn.setVisibility(View.GONE);
                holder.changePositionBtn.setVisibility(View.INVISIBLE);

                for (int j = 0; j < holder.checkBoxes.length; j++) {
                    holder.checkBoxes[j].setClickable(false);
                }
                holder.rightRb.setClickable(false);
                holder.wrongRb.setClickable(false);

                // In browse mode scoreValueTv shows the score, or the default score label when
                // there is none. After setView, a present score gets the "分" suffix.
                if(StringUtil.isNotEmpty(tempObj.getQuestionScore(),false)) {
                    holder.scoreValueTv.setText(tempObj.getQuestionScore());
                } else {
                    holder.scoreValueTv.setText( UiUtil.getString(R.string.score));
                }

                setView(tempObj, holder, true);
                if(StringUtil.isNotEmpty(tempObj.getQuestionScore(),false)) {
                    holder.scoreValueTv.setText(tempObj.getQuestionScore()+"分");
                }
            }

            // In browse mode the answer image view is made visible and the settable score view is
            // hidden. scoreValueTv stays visible whenever scores are shown.
            if (isNotShowScore) {
                holder.scoreValueShow.setVisibility(View.INVISIBLE);
                holder.scoreValueTv.setVisibility(View.INVISIBLE);
            } else {
                if (isBrowseMode){
                    holder.subjectivityTvImg.setVisibility(View.VISIBLE);
                    holder.scoreValueShow.setVisibility(View.INVISIBLE);
                }else{
                    holder.scoreValueShow.setVisibility(View.VISIBLE);;
                }
                    holder.scoreValueTv.setVisibility(View.VISIBLE);

            }

            // Focus is cleared on every row and re-requested only where index matches. For
            // example, if the user touched the box in row 3, only row 3 takes focus back after a
            // refresh.
            holder.subjectivityEt.clearFocus();
           if (index != -1 && index==i) {
                holder.subjectivityEt.requestFocus();
            }
          // Score views accept clicks only while scoring is enabled; see setScoreEnable.
          holder.scoreValueShow.setClickable(isScoreSet);
          holder.scoreValueTv.setClickable(isScoreSet);
        }

        return convertView;
    }

    /**
     * Defaults to true, so scores can be set until setScoreEnable(false) is called.
     */
    private boolean isScoreSet = true;

    /**
     * Refreshes the list so every row picks up the new colours and clickability.
     */
    public void setScoreEnable(boolean isScoreSet) {
        this.isScoreSet = isScoreSet;
        notifyDataSetChanged();
    }

    /**
     * Fills the answer widgets from the bean for its question type. The check box and radio
     * listeners are detached while values are set programmatically and attached again afterwards.
     */
    private void setView(final AnswerSheetQuestionBean tempObj, ViewHolder holder, boolean isBrowseMode) {
        // The option row starts hidden so that only choice questions show it.
        holder.ll_auto_ll.setVisibility(View.GONE);
        if (tempObj.getQuestionType().equals("121")) {
            // For example, with an option count of 4, children 0–3 are shown at 40dp wide and
            // children 4 and up are GONE with zero width.
            int visibleCount = tempObj.getOptionCount();
            LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(ScreenUtil.dip2px(MyApplication.getContext(),40),
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            holder.ll_auto_ll.setVisibility(View.VISIBLE);
            // The margin values are in pixels, not dp: 3px to the left of each visible option.
            llp1.setMargins(3, 0, 0, 0);
            LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
            int i = 0;
            while (i < holder.auto_ll.getChildCount()) {
                if (i < visibleCount) {
                    holder.auto_ll.getChildAt(i).setVisibility(View.VISIBLE);
                    holder.auto_ll.getChildAt(i).setLayoutParams(llp1);
                } else {
                    holder.auto_ll.getChildAt(i).setVisibility(View.GONE);
                    holder.auto_ll.getChildAt(i).setLayoutParams(llp2);
                }
                i++;
            }
            // 当检查框回收重用时，清除旧的监测事件
            for (int j = 0; j < holder.checkBoxes.length; j++) {
                holder.checkBoxes[j].setOnCheckedChangeListener(null);
                holder.checkBoxes[j].setChecked(false);
            }

            if (StringUtil.isNotEmpty(tempObj.getQuestionAnswer(),false)) {
                // The answer is comma-separated option letters. For example, "A,C" checks boxes 0
                // and 2. Any token other than A–G matches no case and is ignored.
                String[] choiceAnswerList = tempObj.getQuestionAnswer().split(",");
                for (int k = 0; k < choiceAnswerList.length; k++) {

                    switch (choiceAnswerList[k]) {
                        case "A":
                            holder.checkBoxes[0].setChecked(true);
                            break;
                        case "B":
                            holder.checkBoxes[1].setChecked(true);
                            break;
                        case "C":
                            holder.checkBoxes[2].setChecked(true);
                            break;
                        case "D":
                            holder.checkBoxes[3].setChecked(true);
                            break;
                        case "E":
                            holder.checkBoxes[4].setChecked(true);
                            break;
                        case "F":
                            holder.checkBoxes[5].setChecked(true);
                            break;
                        case "G":
                            holder.checkBoxes[6].setChecked(true);
                            break;
                    }

                }
            } else {
                for (int j = 0; j < holder.checkBoxes.length; j++) {
                    holder.checkBoxes[j].setChecked(false);
                }
            }
            for (int j = 0; j < holder.checkBoxes.length; j++) {
                // Listeners are attached only after the stored answer has been applied. On a user
                // change, each one takes the row from the tag and the box label as the option,
                // gets the new answer string from AnswerSheetQuestionSettingUtil.setAnswer, and
                // stores it in the bean.
                holder.checkBoxes[j].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        int position = (int) compoundButton.getTag();
                        String content = compoundButton.getText().toString();
                        AnswerSheetQuestionBean answerSheetQuestionBean = getItem(position);
                        String answer = AnswerSheetQuestionSettingUtil.setAnswer(answerSheetQuestionBean, isChecked, content);
                        answerSheetQuestionBeenList.get(position).setQuestionAnswer(answer);
                    }
                });
            }
        } else if (tempObj.getQuestionType().equals("122")) {//判断题
            // The listener is detached so that check and clearCheck here do not write an answer
            // back; the adapter is attached again once the stored state is shown.
            holder.judgeRg.setOnCheckedChangeListener(null);

            if (StringUtil.isNotEmpty(tempObj.getQuestionAnswer(),false)) {
                // Any answer containing "1" selects the right button; any other non-empty answer
                // selects the wrong button.
                if (tempObj.getQuestionAnswer().contains("1")) {//判断题--正确答案是1，错误的答案是0
                    holder.judgeRg.check(R.id.right_rb);
                } else {
                    holder.judgeRg.check(R.id.wrong_rb);
                }
            } else {
                holder.judgeRg.clearCheck();
            }
            holder.judgeRg.setOnCheckedChangeListener(this);

        } else if (tempObj.getQuestionType().equals("125")) {
            // 显示已填写的文字答案
            holder.subjectivityEt.setText(tempObj.getQuestionAnswer());
        } else {//主观题
            // For the remaining types in browse mode, the read-only text view replaces the edit
            // box.
            if (isBrowseMode) {
                holder.subjectivityEt.setVisibility(View.GONE);
                holder.subjectivityTv.setVisibility(View.VISIBLE);
                if (StringUtil.isNotEmpty(tempObj.getQuestionAnswer(),false )) {
                    if (tempObj.getQuestionType().equals("122")) {
                        if (tempObj.getQuestionAnswer().contains("1")) {//判断题--正确答案是1，错误的答案是0
                            holder.subjectivityTv.setText("正确");
                        } else {
                            holder.subjectivityTv.setText("错误");
                        }
                    } else if(tempObj.getQuestionType().equals("121")){
                        holder.subjectivityTv.setText(tempObj.getQuestionAnswer());
                    }
                    else if(tempObj.getQuestionType().equals("123")||tempObj.getQuestionType().equals("124")){
                        // For types 123 and 124 the answer string is passed to the xUtils image
                        // loader as the source for subjectivityTvImg.
                        x.image().bind(holder.subjectivityTvImg,tempObj.getQuestionAnswer());
                    }


                } else {
                    // With no answer, only the hidden edit box is cleared; the text view keeps
                    // whatever text it had before.
                    holder.subjectivityEt.setText("");
                }
            } else {
                if (StringUtil.isNotEmpty(tempObj.getQuestionAnswer(),false )) {
                    if (tempObj.getQuestionType().equals("122")) {
                        if (tempObj.getQuestionAnswer().contains("1")) {//判断题--正确答案是1，错误的答案是0
                            holder.subjectivityTv.setText("正确");
                        } else {
                            holder.subjectivityTv.setText("错误");
                        }
                    } else {
                        holder.subjectivityTv.setText(tempObj.getQuestionAnswer());
                    }
                } else {
                    holder.subjectivityEt.setText("");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The add and delete buttons make the same utility call with the clicked view and the
        // row's bean. The two score views both open the score popup for their row.
        switch (view.getId()) {
            case R.id.add_option_btn: //增加选项
                AnswerSheetQuestionSettingUtil.changeOptionCount(view,answerSheetQuestionBeenList.get((int) view.getTag(R.id.postion)));
                break;
            case R.id.delete_option_btn: //减少选项
                AnswerSheetQuestionSettingUtil.changeOptionCount(view,answerSheetQuestionBeenList.get((int) view.getTag(R.id.postion)));

                break;

            case R.id.score_value_show://设置每道题的分值
                showScoreWindow(view,answerSheetQuestionBeenList.get((int) view.getTag(R.id.postion)));
                break;

            case R.id.score_value_tv://设置每道题的分值
                showScoreWindow(view,answerSheetQuestionBeenList.get((int) view.getTag(R.id.postion)));
                break;

        }
    }

    private void showScoreWindow(View view,final AnswerSheetQuestionBean answerSheetQuestionBean) {
        // For both score views the R.id.layout tag holds scoreValueShow, so the popup always
        // targets that view.
        TextView sv=(TextView)view.getTag(R.id.layout);
        // Only the plain tag is replaced; the keyed position tag stays, so later clicks still find
        // the row.
        view.setTag("none");
        // The popup starts from the bean's current score. Both the confirm and cancel callbacks
        // store the returned string as the score and recompute the total.
        showPopSoreValueWindow = new ShowPopSoreValueWindow(context, null,sv,view, answerSheetQuestionBean.getQuestionScore(), new ShowPopSoreValueWindow.SetScoreValueInterface() {
            @Override
            public void setValue(String scoreValue) {
                answerSheetQuestionBean.setQuestionScore(scoreValue);
                setScoreSum();
            }
        }, new ShowPopSoreValueWindow.CancelScoreValueInterface() {
            @Override
            public void cancelIntput(String string) {
                answerSheetQuestionBean.setQuestionScore(string);
                setScoreSum();
            }
        });
        // Closes this popup if it is already showing before showing it again.
        if (showPopSoreValueWindow.popupWindow != null && showPopSoreValueWindow.popupWindow.isShowing()) {
            showPopSoreValueWindow.cancelPopWindow();
        }
        // The popup is anchored to the clicked score view.
        showPopSoreValueWindow.showPopWindowRightLocation(view);

    }

    public void setAllScore(String score,String questionType){
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The row comes from the keyed tag. If no button matches checkedId, an empty answer is
        // stored. A label containing the right string stores "1" and any other label stores "0",
        // matching the check in setView.
        int position = (int) group.getTag(R.id.postion);
        RadioButton rb=(RadioButton)group.findViewById(checkedId);
        String content = "";
        if (rb != null) {
            content = rb.getText().toString();
            if(content.contains(UiUtil.getString(R.string.right))) {
                content = "1";
            } else {
                content = "0";
            }
        }
        answerSheetQuestionBeenList.get(position).setQuestionAnswer(content);
    }




    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Same logic as the inline check box listeners in setView: the row comes from the tag
            // and the label becomes the option passed to setAnswer.
            int position = (int) compoundButton.getTag();
            String content = compoundButton.getText().toString();

            AnswerSheetQuestionBean answerSheetQuestionBean = getItem(position);

            String answer = AnswerSheetQuestionSettingUtil.setAnswer(answerSheetQuestionBean, isChecked, content);
            answerSheetQuestionBeenList.get(position).setQuestionAnswer(answer);
    }

                /**
                 * Holds one row's views, so that lookups happen only when a row is inflated.
                 */
                public class ViewHolder {
                    TextView questionOrderTv;//答题卡的题号
                    TextView questionTypeTv;//答题卡的类型，如：选择题，判断题，主观题
                    ImageButton changePositionBtn;//改变位置按钮
                    LinearLayout functionLayout;//功能项布局，包括“改变位置”，“选项增加减少”，“设置分值”等
                    FlowLayout auto_ll;
                    LinearLayout ll_auto_ll;
                    public LinearLayout choiceLayout;//类型为选择题时，选项布局
                    ImageButton addOptionBtn;//选择题中“添加选项”的按钮
                    ImageButton deleteOptionBtn;//选择题中“减少选项”的按钮
                    LinearLayout judgeLayout;//类型为判断题时，选项布局
                    RadioGroup judgeRg;
                    public RadioButton rightRb;//类型为判断题中选择“正确”的单选按钮
                    public RadioButton wrongRb;//类型为判断题中选择“错误”的单选按钮
                    TextView scoreValueTv;//给选择题、判断题设置得分的分数，试卷显示用的
                    TextView scoreValueShow;//给选择题、判断题设置得分的分数的，设置的时候用的
                    ImageView subjectivityTvImg;//在浏览模式下，主观题的答案，试卷用
                    LinearLayout subjectivityLayout;//类型为主观题时，答案填写布局
                    public EditText subjectivityEt;//类型为主观题时，文字描述题的答案填写框
                    public TextView subjectivityTv;//类型为主观题时，文字描述题的答案显示框
                    CheckBox checkBoxes[];//选择题中的选项
                    CheckBox aCb;//选择题中的“A”选项
                    CheckBox bCb;//选择题中的“B”选项
                    CheckBox cCb;//选择题中的“C”选项
                    CheckBox dCb;//选择题中的“D”选项
                    CheckBox eCb;//选择题中的“E”选项
                    CheckBox fCb;//选择题中的“F”选项
                    CheckBox gCb;//选择题中的“G”选项
                    /**
                     * The id order sets the array order: index 0 is A through index 6 is G, which
                     * the switch in setView depends on.
                     */
                    int checkBoxIds[] = {R.id.a_cb, R.id.b_cb, R.id.c_cb, R.id.d_cb, R.id.e_cb, R.id.f_cb, R.id.g_cb};

                    ViewHolder(View convertView) {
                        // The array starts from the still-null letter fields, and each slot is
                        // then replaced by a lookup. The single-letter fields themselves are never
                        // assigned; only the array holds the boxes.
                        checkBoxes = new CheckBox[]{aCb, bCb, cCb, dCb, eCb, fCb, gCb};
                        for (int j = 0; j < checkBoxes.length; j++) {
                            checkBoxes[j] = (CheckBox) convertView.findViewById(checkBoxIds[j]);
                        }
                    }
                }

                /**
                 * Copies typed text into the bean of the row the edit box currently shows.
                 */
                class MyTextWatcher implements TextWatcher {

                    private ViewHolder mHolder;

                    public MyTextWatcher(ViewHolder holder) {
                        mHolder = holder;
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Empty text returns early, so clearing the box leaves the stored answer
                        // unchanged.
                        if (editable == null || editable.toString() == null || "".equals(editable.toString())) {
                            return;
                        }
                        // The row is read from the tag at change time, not stored in the watcher,
                        // so recycling does not send text to the wrong bean.
                        int j = (int) mHolder.subjectivityEt.getTag();
                        answerSheetQuestionBeenList.get(j).setQuestionAnswer(editable.toString());
                    }
                }

                /**
                 * Adds up the scores of beans whose isIfNeedToDo is false and skips blank scores.
                 * For example, scores "2", "3.5" and a flagged "5" give 5.5.
                 */
                public float getScoreSum() {
                    float i=0;
                    for(AnswerSheetQuestionBean answerSheetQuestionBean:answerSheetQuestionBeenList) {
                        if(!TextUtils.isEmpty(answerSheetQuestionBean.getQuestionScore().trim())) {
                            if (!answerSheetQuestionBean.isIfNeedToDo()) {
                                i = i + Double.valueOf(answerSheetQuestionBean.getQuestionScore()).floatValue();
                            }
                        }
                    }
                    return i;
                }
                /**
                 * Computes the same sum as getScoreSum and writes it into scoreSumTv through
                 * R.string.sum_score, passing the float as text, for example "5.5".
                 */
                public void setScoreSum() {
                    float i=0;
                    for(AnswerSheetQuestionBean answerSheetQuestionBean:answerSheetQuestionBeenList) {
                        if(!TextUtils.isEmpty(answerSheetQuestionBean.getQuestionScore().trim())) {
                            if (!answerSheetQuestionBean.isIfNeedToDo()) {
                                i = i + Double.valueOf(answerSheetQuestionBean.getQuestionScore()).floatValue();
                            }
                        }
                    }
                    scoreSumTv.setText(context.getResources().getString(R.string.sum_score,""+i));
                }
    /**
     * Swaps two rows by position. indexOf compares with equals and returns the first match, so for
     * distinct beans it gives back the same positions; for example, 0 and 2 swap the first and
     * third questions.
     */
    public boolean exchange(int fromPosition, int toPosition) {
        boolean result = false;
        AnswerSheetQuestionBean srcQuestion = getItem(fromPosition);
        AnswerSheetQuestionBean dstQuestion = getItem(toPosition);
        int srcIndex = answerSheetQuestionBeenList.indexOf(srcQuestion);
        int dstIndex = answerSheetQuestionBeenList.indexOf(dstQuestion);

        // Both beans must be found in the list; otherwise nothing changes and false is returned.
        if (srcIndex != -1 && dstIndex != -1) {
            // 在内存里使得交换生效
            Collections.swap(answerSheetQuestionBeenList, srcIndex, dstIndex);
            result = true;
        }
        if (result) {
            // 更新UI交互
            notifyDataSetChanged();
        }
        return result;
    }

    /**
     * Returns the live list, including every answer and score written by the listeners.
     */
    public List<AnswerSheetQuestionBean> getAnswerSheetQuestionBeen() {
        return answerSheetQuestionBeenList;
    }

    /**
     * The list is replaced without a refresh; rows update only on the next notifyDataSetChanged.
     */
    public void setAnswerSheetQuestionBeen(List<AnswerSheetQuestionBean> answerSheetQuestionBeen) {
        this.answerSheetQuestionBeenList = answerSheetQuestionBeen;
    }

    public boolean isBrowseMode() {
        return isBrowseMode;
    }

    /**
     * No refresh here; the new mode applies to rows as they are next bound.
     */
    public void setBrowseMode(boolean browseMode) {
        isBrowseMode = browseMode;
    }

    public boolean isNotShowScore() {
        return isNotShowScore;
    }

    /**
     * Like setBrowseMode, this takes effect when rows are next bound.
     */
    public void setNotShowScore(boolean notShowScore) {
        isNotShowScore = notShowScore;
    }
}
