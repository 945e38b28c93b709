/*
 * Lists answer-sheet questions as checkboxes numbered from 1, whose checked state shows and edits
 * each bean's ifNeedToDo flag. The adapter is its own checkbox listener: getView stores the row
 * position in the checkbox tag, and onCheckedChanged reads it back to find the bean to update.
 * setAnswerSheetQuestionBeen swaps the list and redraws.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetQuestionBean;

import java.util.List;

public class UndoQuestionAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener{

    Context context;
    List<AnswerSheetQuestionBean> answerSheetQuestionBeen;
    /**
     * Shared across calls, so it only ever holds the holder of the row bound most recently.
     */
    ViewHolder holder;

    public UndoQuestionAdapter(Context context, List<AnswerSheetQuestionBean> answerSheetQuestionBeen) {
        this.context = context.getApplicationContext();
        this.answerSheetQuestionBeen = answerSheetQuestionBeen;
    }

    public void setAnswerSheetQuestionBeen(List<AnswerSheetQuestionBean> answerSheetQuestionBeen) {
        this.answerSheetQuestionBeen = answerSheetQuestionBeen;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return answerSheetQuestionBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return answerSheetQuestionBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.undo_question_item,null);
            holder = new ViewHolder();
            holder.undoCb = convertView.findViewById(R.id.undo_cb);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // A null entry skips binding, so a reused row keeps its previous label, tag and state.
        if(getItem(position)!=null){
            holder.undoCb.setTag(position);
            holder.undoCb.setText(""+(position+1));
            // The tag is updated before setChecked. So if setChecked fires the listener left from
            // an earlier bind, the callback writes this bean's own value back to it, not to the
            // old row's bean.
            holder.undoCb.setChecked(answerSheetQuestionBeen.get(position).isIfNeedToDo());
            holder.undoCb.setOnCheckedChangeListener(this);
        }
        return convertView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag holds the Integer position stored in getView, and it is unboxed here.
        int position = (int) buttonView.getTag();
        AnswerSheetQuestionBean answerSheetQuestionBean = (AnswerSheetQuestionBean) getItem(position);
        // Only the undo_cb checkbox updates a bean; changes from any other button are ignored.
        switch (buttonView.getId()){
            case R.id.undo_cb:
                answerSheetQuestionBean.setIfNeedToDo(isChecked);
                break;
                default:
                    break;
        }
    }
    class ViewHolder{
        CheckBox undoCb;
    }
}
