/*
 * Backs a list of one student's questions, showing each question number. The current row gets a
 * highlight, and corrected questions get a marking icon. Callers swap in data with updataList and
 * move the highlight with setCurrentPosition, and both trigger a redraw. getCorrectedCount tallies
 * the entries whose corrected value is empty.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework.studentorquestion;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion.QuestionListByPersonBean;

import java.util.List;

public class QuestionListByPersonAdapter extends BaseAdapter {

    private Context context;
    private List<QuestionListByPersonBean.DataBean> listData;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until set
     * otherwise, and it is not checked against the list size.
     */
    private int current;

    public QuestionListByPersonAdapter(Context context,List<QuestionListByPersonBean.DataBean> listData){
        this.context = context;
        this.listData = listData;
    }

    public void updataList(List<QuestionListByPersonBean.DataBean> listData){

        this.listData = listData;

        notifyDataSetChanged();
    }

    /**
     * Counts entries whose corrected value is null or empty. For example, the values "", "1" and
     * null give 2.
     */
    public int getCorrectedCount(){

        int count = 0;

        for(QuestionListByPersonBean.DataBean bean : listData){
            if(TextUtils.isEmpty(bean.getCorrected())){
                count ++;
            }
        }

        return count;
    }

    public void setCurrentPosition(int index){
        current = index;
        notifyDataSetChanged();
    }

    public int getCurrentPosition(){
        return current;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
        if(listData == null || listData.size() == 0)
            return 0;
        else
            return listData.size();
    }

    @Override
    public Object getItem(int i) {
        if(listData == null)
            return null;
        else
            return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        if(view == null){
            // Inflated against the parent without attaching it, so the row takes the list's layout
            // params.
            view = LayoutInflater.from(context).inflate(R.layout.item_correct_two_row_lv,viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder)view.getTag();
        }

        QuestionListByPersonBean.DataBean bean = listData.get(i);

        // Orange border on the current row and gray on every other row. Both branches must set a
        // background because rows are recycled.
        if(current == i){
            ((ViewHolder) holder).rlQuestionStatus.setBackgroundResource(R.drawable.orange_border_bg);
        }else {
            ((ViewHolder) holder).rlQuestionStatus.setBackgroundResource(R.drawable.gray_border_bg);
        }

        // Any non-empty corrected value shows the marking icon behind the number, and an empty one
        // resets it to transparent.
        if (!TextUtils.isEmpty(bean.getCorrected())) {
            holder.nameQustion.setBackgroundResource(R.drawable.icon_marking);
        } else {
            holder.nameQustion.setBackgroundColor(Color.TRANSPARENT);
        }


        holder.nameQustion.setText(bean.getQuestionNum());


        return view;
    }




    /**
     * Looks up the row's views once for each inflated row; getView then reuses them through the
     * tag.
     */
    public class ViewHolder {
        TextView showTxt;
        TextView imgStatus;
        TextView nameQustion;
        RelativeLayout rlQuestionStatus;

        ViewHolder(View view) {
            showTxt= (TextView) view.findViewById(R.id.tv_txt_status);
            nameQustion = (TextView) view.findViewById(R.id.tv_name_question);
            imgStatus = (TextView) view.findViewById(R.id.img_status);
            rlQuestionStatus = (RelativeLayout) view.findViewById(R.id.rl_question_status);
        }
    }
}
