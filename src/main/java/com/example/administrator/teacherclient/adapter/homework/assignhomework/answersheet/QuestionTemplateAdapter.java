/*
 * Backs a ListView of answer-sheet templates, showing each template's name and creation time with
 * an optional checkbox. Selection is stored in isSelectMap by row index rather than in the views.
 * A row gets its checked state and click handler only if it has an entry in the map, and only
 * setAnswerSheetTempleteList adds entries, so that call must come before selection works.
 * setVisible shows or hides every row's checkbox, and callers read the choices through
 * getIsSelectMap.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.dao.AnswerSheetTemplete;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionTemplateAdapter extends BaseAdapter {
    private Activity context;
    private List<AnswerSheetTemplete> answerSheetTempleteList;
    /**
     * One flag for all rows; setVisible rebinds so every visible checkbox updates at once.
     */
    private boolean isVisible = false;
    /**
     * Maps row index to selected; getIsSelectMap hands out this same map.
     */
    private HashMap<Integer,Boolean> isSelectMap;
    private QuestionTemplateAdapter.ViewHolder holder;

    public QuestionTemplateAdapter(Activity context, List<AnswerSheetTemplete> answerSheetTempleteList){
        this.context = context;
        this.answerSheetTempleteList = new ArrayList<AnswerSheetTemplete>();
        // The caller's list is kept. isSelectMap starts empty, so no row can be selected until
        // setAnswerSheetTempleteList fills it.
        this.answerSheetTempleteList = answerSheetTempleteList;
        isSelectMap = new HashMap<>();
    }

    public void setVisible(boolean isVisibly){
        this.isVisible = isVisibly;
        notifyDataSetChanged();
    }
    public HashMap<Integer,Boolean> getIsSelectMap(){return isSelectMap;}

    @Override
    public int getCount() {
        return answerSheetTempleteList == null ? 0 : answerSheetTempleteList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null when there is no list, which makes getView skip filling the text views.
        return answerSheetTempleteList == null ? null : answerSheetTempleteList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.question_template_item, null);
            holder = new ViewHolder();
            holder.questionTemplateNameTV = view.findViewById(R.id.question_template_name_tv);
            holder.questionTemplateTimeTV = view.findViewById(R.id.question_template_time_tv);
            holder.questionTemplateCheckBox = view.findViewById(R.id.question_template_checkbox);
            view.setTag(holder);
        } else {
            holder = (QuestionTemplateAdapter.ViewHolder) view.getTag();
        }
        if (getItem(position) != null) {

            holder.questionTemplateNameTV.setText(answerSheetTempleteList.get(position).getAnswersheetTempleteName());
            holder.questionTemplateTimeTV.setText(answerSheetTempleteList.get(position).getCreateTime());
        }

        if(this.isVisible){
            holder.questionTemplateCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.questionTemplateCheckBox.setVisibility(View.GONE);
        }

        // Rows without a map entry skip this block and keep whatever checked state and click
        // listener their view already had.
        if(isSelectMap.get(position) != null){
            holder.questionTemplateCheckBox.setChecked(isSelectMap.get(position));
            holder.questionTemplateCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the stored value, and the full rebind then sets the checkbox from the
                    // map. For example, an entry of false becomes true, and the row is redrawn as
                    // checked.
                    if (isSelectMap.get(position)) {
                        Log.i("===", "onClick: click false" + position);
                        isSelectMap.put(position, false);
                    } else {
                        Log.i("===", "onClick: click true" + position);
                        isSelectMap.put(position, true);
                    }

                    notifyDataSetChanged();
                }
            });

        }
        return view;
    }

    class ViewHolder{
        TextView questionTemplateNameTV;
        TextView questionTemplateTimeTV;
        CheckBox questionTemplateCheckBox;
    }


    public List<AnswerSheetTemplete> getAnswerSheetTempleteList() {
        return answerSheetTempleteList;
    }

    /**
     * Sets every index of the new list to false, which also clears earlier selections at those
     * indices. Entries are only added, never removed, and no change is notified, so the view
     * updates on the next notify or setVisible.
     */
    public void setAnswerSheetTempleteList(List<AnswerSheetTemplete> answerSheetTempleteList) {
        this.answerSheetTempleteList = answerSheetTempleteList;

        // 初始化 isSelectMap
        if(answerSheetTempleteList!= null && answerSheetTempleteList.size() > 0){
            for (int i = 0; i<answerSheetTempleteList.size(); i++) {
                isSelectMap.put(i,false);
            }
        }
    }
}
