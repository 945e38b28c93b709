/*
 * Backs a list of students for one question. Each row shows a name with a current-row highlight,
 * an overdue flag and a marking icon on corrected entries. updataList swaps in a new list and
 * setCurrentPosition moves the highlight, and both redraw. getCorrectedCount counts the entries
 * whose corrected value is empty.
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
import com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion.StudentListByQuestionBean;

import java.util.List;

public class StudentListByQuestionAdapter extends BaseAdapter {

    private Context context;
    private List<StudentListByQuestionBean.DataBean> listData;
    /**
     * Index of the highlighted row. It starts at 0 and is not checked against the list size.
     */
    private int current;

    public StudentListByQuestionAdapter(Context context, List<StudentListByQuestionBean.DataBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    public void updataList(List<StudentListByQuestionBean.DataBean> listData) {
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
     * Counts entries whose corrected value is null or empty. For example, null, "x" and "" give 2.
     */
    public int getCorrectedCount() {

        int count = 0;

        for (StudentListByQuestionBean.DataBean bean : listData) {
            if (TextUtils.isEmpty(bean.getCorrected())) {
                count++;
            }
        }

        return count;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated against the parent without attaching it; recycled rows reuse the holder
            // kept in the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_correct_two_row_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        StudentListByQuestionBean.DataBean bean = listData.get(position);

        ((ViewHolder) holder).nameQustion.setText(bean.getName());

        // Orange border for the current row and gray for all others. Both branches must set it
        // because rows are recycled.
        if (current == position) {
            ((ViewHolder) holder).rlQuestionStatus.setBackgroundResource(R.drawable.orange_border_bg);
        } else {
            ((ViewHolder) holder).rlQuestionStatus.setBackgroundResource(R.drawable.gray_border_bg);
        }

        // Any non-empty overdue value shows the status view, and an empty one hides it again on a
        // recycled row.
        if (!TextUtils.isEmpty(bean.getOverdue())) {
            ((ViewHolder) holder).imgStatus.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).imgStatus.setVisibility(View.GONE);
        }

        // A non-empty corrected value shows the marking icon behind the name, and an empty one
        // resets it to transparent. The status text is then blanked, since this list shows no
        // count.
        if (!TextUtils.isEmpty(bean.getCorrected())) {
            holder.nameQustion.setBackgroundResource(R.drawable.icon_marking);
        } else {
            holder.nameQustion.setBackgroundColor(Color.TRANSPARENT);
        }

        ((ViewHolder) holder).showTxt.setText("");


        return convertView;
    }


    /**
     * Looks up the row's four views once for each inflated row; getView reuses them through the
     * tag.
     */
    public class ViewHolder {
        TextView showTxt;
        TextView nameQustion;
        TextView imgStatus;
        RelativeLayout rlQuestionStatus;

        ViewHolder(View view) {
            showTxt= (TextView) view.findViewById(R.id.tv_txt_status);
            nameQustion = (TextView) view.findViewById(R.id.tv_name_question);
            imgStatus = (TextView) view.findViewById(R.id.img_status);
            rlQuestionStatus = (RelativeLayout) view.findViewById(R.id.rl_question_status);
        }
    }
}
