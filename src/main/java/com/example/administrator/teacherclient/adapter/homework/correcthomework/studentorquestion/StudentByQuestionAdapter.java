/*
 * Backs one list that shows either questions or students, chosen by the list type given at
 * construction. Type 0 shows question numbers with a done mark or corrected count. Any other type
 * shows student names with an overdue flag and a corrected count. Both modes share the current-row
 * highlight. updataList and setCurrentPosition change state and redraw, and getCorrectedCount
 * tallies entries by their corrected value.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework.studentorquestion;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion.StudentOrQuestionBean;

import java.util.List;

public class StudentByQuestionAdapter extends BaseAdapter {

    private Context context;
    private List<StudentOrQuestionBean.DataBean> listData;
    private int current;
    /**
     * A value of 0 selects question rows and any other value selects student rows. It is fixed for
     * the adapter's lifetime.
     */
    private int mListType;

    public StudentByQuestionAdapter(Context context, List<StudentOrQuestionBean.DataBean> listData, int listType) {
        this.context = context;
        this.listData = listData;
        this.mListType = listType;
    }

    public void updataList(List<StudentOrQuestionBean.DataBean> listData) {

        this.listData = listData;

        notifyDataSetChanged();
    }

    public void setCurrentPosition(int index) {
        current = index;
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return current;
    }

    /**
     * Counts entries whose corrected value is empty or "1". For example, "0", "1", "" and "2" give
     * 2.
     */
    public int getCorrectedCount() {

        int count = 0;

        for (StudentOrQuestionBean.DataBean bean : listData) {
            if (TextUtils.isEmpty(bean.getCorrected()) || "1".equals(bean.getCorrected())) {
                count++;
            }
        }

        return count;
    }

    @Override
    public int getCount() {
        if (listData == null || listData.size() == 0)
            return 0;
        else
            return listData.size();
    }

    @Override
    public Object getItem(int i) {
        if (listData == null)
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
            view = LayoutInflater.from(context).inflate(R.layout.item_correct_one_row_lv,viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder)view.getTag();
        }

        StudentOrQuestionBean.DataBean bean = listData.get(i);

        // Question mode: the current row is highlighted, and non-current rows get a white rather
        // than gray border.
        if (mListType == 0) {
            if (current == i) {
                ((StudentByQuestionAdapter.ViewHolder) holder).rlQuestionStatus.setBackgroundResource(R.drawable.orange_border_bg);
            } else {
                ((StudentByQuestionAdapter.ViewHolder) holder).rlQuestionStatus.setBackgroundResource(R.drawable.white_border_bg);
                if (context != null) {
                }
            }


            // A corrected value of "0" shows "完" in the color_966cc66 colour. Any other value
            // shows the corrected number in orange.
            if ("0".equals(bean.getCorrected())) {
                ((ViewHolder) holder).showTxt.setText("完");
                // Colour lookups need a context, so they are skipped when none was given.
                if (this.context != null) {
                    ((ViewHolder) holder).showTxt.setTextColor(this.context.getResources().getColor(R.color.color_966cc66));
                }
            } else {
                ((ViewHolder) holder).showTxt.setText(bean.getCorrectedNum());
                if (this.context != null) {
                    ((ViewHolder) holder).showTxt.setTextColor(this.context.getResources().getColor(R.color.text_orange));
                }
            }

            ((ViewHolder) holder).nameQustion.setText(bean.getQuestionNum());
        } else {
            ((ViewHolder) holder).nameQustion.setText(bean.getName());
            // Student mode: any non-empty overdue value shows the status view, and an empty one
            // hides it.
            if (!TextUtils.isEmpty(bean.getOverdue())) {
                ((ViewHolder) holder).imgStatus.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).imgStatus.setVisibility(View.GONE);
            }

            ((ViewHolder) holder).showTxt.setText(bean.getCorrectedNum());
            // Here the done colour depends on the corrected number itself being "完", not on the
            // corrected field as in question mode.
            if ("完".equals(bean.getCorrectedNum())) {
                if (this.context != null) {
                    ((ViewHolder) holder).showTxt.setTextColor(this.context.getResources().getColor(R.color.color_966cc66));
                }
            } else {
                if (this.context != null) {
                    ((ViewHolder) holder).showTxt.setTextColor(this.context.getResources().getColor(R.color.text_orange));
                }
            }


            // Same highlight rule as question mode, applied after the text is set.
            if (current == i) {
                ((StudentByQuestionAdapter.ViewHolder) holder).rlQuestionStatus.setBackgroundResource(R.drawable.orange_border_bg);
            } else {
                ((StudentByQuestionAdapter.ViewHolder) holder).rlQuestionStatus.setBackgroundResource(R.drawable.white_border_bg);
            }
        }

        return view;
    }


    /**
     * Looks up the row's status text, name, overdue view and border container once for each
     * inflated row.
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
