/*
 * Backs a ListView of answer-sheet questions. Each row shows the question's number, a type label
 * from Constants.questionTypeHm and, depending on the type code, either seven choice boxes or a
 * right/wrong pair. Because ListView recycles row views, checked states are kept outside the views
 * in checkedStates: one boolean array per row index, with one slot per entry of CHECKABLE_IDS.
 * getView restores a row's boxes from its array, and onCheckedChanged writes changes back, using
 * the row index stored in each view's tag to find the right array.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.dao.AnswerSheetQuestion;

import java.util.List;

public class MineAnswerSheetAdapter extends BaseAdapter implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    Activity context;
    List<AnswerSheetQuestion> answerSheetQuestionBeanList;
    /**
     * Shared by every getView call and reassigned at the start of each one, so it refers to the
     * row being bound only during that call.
     */
    ViewHolder holder;
    /**
     * Ids of each row's boxes and buttons, in the order used by checkedStates.
     */
    private static final int[] CHECKABLE_IDS = {R.id.a_cb, R.id.b_cb, R.id.c_cb, R.id.d_cb, R.id.e_cb,
            R.id.f_cb, R.id.g_cb, R.id.right_rb, R.id.wrong_rb};
    /**
     * Checked state of each row's boxes and buttons, by row index.
     */
    private final SparseArray<boolean[]> checkedStates = new SparseArray<>();

    /**
     * The list is kept by reference and must not be null, because getCount calls size on it.
     */
    public MineAnswerSheetAdapter(Activity context, List<AnswerSheetQuestion> answerSheetQuestionBeanList) {
        this.context = context;
        this.answerSheetQuestionBeanList = answerSheetQuestionBeanList;
    }

    @Override
    public int getCount() {
        return answerSheetQuestionBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return answerSheetQuestionBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.answersheet_question_item, null);
            holder = new ViewHolder();
            holder.questionOrderTv = convertView.findViewById(R.id.question_order_tv);
            holder.questionTypeTv = convertView.findViewById(R.id.question_type_tv);
            holder.functionLayout = convertView.findViewById(R.id.function_layout);
            holder.choiceLayout = convertView.findViewById(R.id.choice_layout);
            holder.aCb = convertView.findViewById(R.id.a_cb);
            holder.bCb = convertView.findViewById(R.id.b_cb);
            holder.cCb = convertView.findViewById(R.id.c_cb);
            holder.dCb = convertView.findViewById(R.id.d_cb);
            holder.eCb = convertView.findViewById(R.id.e_cb);
            holder.fCb = convertView.findViewById(R.id.f_cb);
            holder.gCb = convertView.findViewById(R.id.g_cb);
            holder.judgeLayout = convertView.findViewById(R.id.judge_layout);
            holder.judgeRg = convertView.findViewById(R.id.judge_rg);
            holder.rightRb = convertView.findViewById(R.id.right_rb);
            holder.wrongRb = convertView.findViewById(R.id.wrong_rb);
            holder.scoreValueTv = convertView.findViewById(R.id.score_value_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (getItem(position) != null) {
            // Tags are set before the checks are restored. On a recycled row the listeners from
            // its last bind are still attached, so the restore callbacks write into this row's
            // array rather than into the array of the row the view showed before.
            holder.aCb.setTag(position);
            holder.bCb.setTag(position);
            holder.cCb.setTag(position);
            holder.dCb.setTag(position);
            holder.eCb.setTag(position);
            holder.fCb.setTag(position);
            holder.gCb.setTag(position);
            holder.rightRb.setTag(position);
            holder.wrongRb.setTag(position);
            holder.scoreValueTv.setTag(position);

            // On a row's first bind this creates an all-false array, so every box starts
            // unchecked.
            boolean[] states = statesFor(position);
            holder.aCb.setChecked(states[0]);
            holder.bCb.setChecked(states[1]);
            holder.cCb.setChecked(states[2]);
            holder.dCb.setChecked(states[3]);
            holder.eCb.setChecked(states[4]);
            holder.fCb.setChecked(states[5]);
            holder.gCb.setChecked(states[6]);
            // Slot 7 is right and slot 8 is wrong; if both were set, right is checked. With
            // neither set the group is cleared, so a recycled view does not keep the previous
            // row's answer.
            if (states[7]) {
                holder.rightRb.setChecked(true);
            } else if (states[8]) {
                holder.wrongRb.setChecked(true);
            } else {
                holder.judgeRg.clearCheck();
            }

            // Numbers are 1-based: position 0 shows "1.".
            holder.questionOrderTv.setText(position+1 +".");
            // getQuestionType must not be null, because the checks below call equals on it.
            holder.questionTypeTv.setText(Constants.questionTypeHm.get(answerSheetQuestionBeanList.get(position).getQuestionType()));

            // Type "121" shows the choice boxes and "122" shows the right/wrong pair. The unused
            // layout is made INVISIBLE, so it still takes up its space. Any other type hides the
            // whole function area.
            if(answerSheetQuestionBeanList.get(position).getQuestionType().equals("121")){
                holder.functionLayout.setVisibility(View.VISIBLE);
                holder.choiceLayout.setVisibility(View.VISIBLE);
                holder.judgeLayout.setVisibility(View.INVISIBLE);

            } else if(answerSheetQuestionBeanList.get(position).getQuestionType().equals("122")){
                holder.functionLayout.setVisibility(View.VISIBLE);
                holder.judgeLayout.setVisibility(View.VISIBLE);
                holder.choiceLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.functionLayout.setVisibility(View.INVISIBLE);
            }

            holder.scoreValueTv.setOnClickListener(this);

            // Listeners are attached after the restore, so on a freshly inflated row the restore's
            // own check changes do not reach onCheckedChanged.
            holder.aCb.setOnCheckedChangeListener(this);
            holder.bCb.setOnCheckedChangeListener(this);
            holder.cCb.setOnCheckedChangeListener(this);
            holder.dCb.setOnCheckedChangeListener(this);
            holder.eCb.setOnCheckedChangeListener(this);
            holder.fCb.setOnCheckedChangeListener(this);
            holder.gCb.setOnCheckedChangeListener(this);
            holder.rightRb.setOnCheckedChangeListener(this);
            holder.wrongRb.setOnCheckedChangeListener(this);

        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Views without an Integer tag are ignored, since there is no row to record the change
        // against.
        Object tag = buttonView.getTag();
        if (tag instanceof Integer) {
            // Maps the view to its slot by finding its id in CHECKABLE_IDS: wrong_rb matches index
            // 8, so unchecking it sets slot 8 of the tagged row's array to false.
            for (int i = 0; i < CHECKABLE_IDS.length; i++) {
                if (CHECKABLE_IDS[i] == buttonView.getId()) {
                    statesFor((Integer) tag)[i] = isChecked;
                }
            }
        }
    }

    /**
     * Keyed by list index, so stored states belong to a position rather than to a particular
     * question object.
     */
    private boolean[] statesFor(int position) {
        boolean[] states = checkedStates.get(position);
        if (states == null) {
            states = new boolean[CHECKABLE_IDS.length];
            checkedStates.put(position, states);
        }
        return states;
    }


    class ViewHolder {
        TextView questionOrderTv;
        TextView questionTypeTv;
        FrameLayout functionLayout;
        LinearLayout choiceLayout;
        CheckBox aCb;
        CheckBox bCb;
        CheckBox cCb;
        CheckBox dCb;
        CheckBox eCb;
        CheckBox fCb;
        CheckBox gCb;
        LinearLayout judgeLayout;
        RadioGroup judgeRg;
        RadioButton rightRb;
        RadioButton wrongRb;
        TextView scoreValueTv;

    }
}
