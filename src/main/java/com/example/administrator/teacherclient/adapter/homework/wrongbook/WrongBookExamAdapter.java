/*
 * Lists exams that have wrong answers, using the same row layout and single-selection highlight as
 * the quiz list. Each row shows the exam name and its error count. The knowledge-name field is
 * hidden because exam rows have no value for it. selectedPosition starts at 0, and a null list
 * becomes an empty one when the count is first read.
 */
package com.example.administrator.teacherclient.adapter.homework.wrongbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.wrongbook.WrongBookExamBean;

import java.util.ArrayList;
import java.util.List;

public class WrongBookExamAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<WrongBookExamBean.ExamDataListBean> mListData;
    /**
     * Defaults to 0, so the first exam is highlighted until setSelectedPosition moves it; values
     * outside the list leave no row highlighted.
     */
    private int selectedPosition;

    public WrongBookExamAdapter(Context p_context, List<WrongBookExamBean.ExamDataListBean> p_listData) {
        this.mContext = p_context;
        this.mListData = p_listData;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list and rebinds; the current selection index is not reset.
     */
    public void updataData(List<WrongBookExamBean.ExamDataListBean> p_listData) {
        this.mListData = p_listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Replacing null with an empty list makes getCount return 0 instead of throwing.
        if (mListData == null) {
            mListData = new ArrayList<WrongBookExamBean.ExamDataListBean>();
        }
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_wrong_book_exam, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WrongBookExamBean.ExamDataListBean data = mListData.get(position);
        holder.tv_exam_title_name.setText(data.getExamName());
        // Appending "" turns the count into text so setText does not treat the int as a resource
        // id.
        holder.tv_count.setText(data.getErrorCount() + "");

        // INVISIBLE keeps the field's space so row heights stay the same. Nothing in this adapter
        // makes it visible again, so the check only skips a redundant call.
        if (holder.tv_know_name.getVisibility() == View.VISIBLE){
            holder.tv_know_name.setVisibility(View.INVISIBLE);
        }

        // Set on every bind so recycled rows drop an old highlight.
        if (selectedPosition == position) {
            holder.ly_item.setBackgroundResource(R.drawable.shape_blue_border_round_5dp_pressed);
        } else {
            holder.ly_item.setBackgroundResource(R.drawable.shape_gray_border);
        }
        return convertView;
    }


    public class ViewHolder {
        TextView tv_exam_title_name;
        TextView tv_count;
        TextView tv_know_name;
        LinearLayout ly_item;

        public ViewHolder(View view) {
            tv_exam_title_name = (TextView) view.findViewById(R.id.tv_exam_title_name);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
            tv_know_name = (TextView) view.findViewById(R.id.tv_know_name);
            ly_item = (LinearLayout) view.findViewById(R.id.ly_item);
        }
    }

    /**
     * Rebinds right away so the blue border moves to the new row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }
}
