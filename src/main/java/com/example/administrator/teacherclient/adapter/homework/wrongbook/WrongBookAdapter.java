/*
 * Lists homework quizzes that have wrong answers. Each row shows the title, the error count and
 * the text node name. The row at selectedPosition gets a blue rounded border and every other row a
 * gray one. selectedPosition starts at 0, so the first row is highlighted until
 * setSelectedPosition changes it, and that setter triggers a rebind. A null list is turned into an
 * empty one the first time the count is read.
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
import com.example.administrator.teacherclient.bean.homework.wrongbook.WrongBookHwTestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 小测对应的数据列表
 */

public class WrongBookAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<WrongBookHwTestBean.HwTestDataListBean> mListData;
    /**
     * Not bounds-checked; a value past the end simply leaves no row highlighted.
     */
    private int selectedPosition;

    public WrongBookAdapter(Context p_context, List<WrongBookHwTestBean.HwTestDataListBean> p_listData) {
        this.mContext = p_context;
        this.mListData = p_listData;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list and rebinds, but the selection index is kept even if the new list is
     * shorter.
     */
    public void updataData(List<WrongBookHwTestBean.HwTestDataListBean> datas) {
        this.mListData = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Swaps a null list for an empty one, so the count becomes 0 and getView is not reached
        // with null data.
        if (mListData == null) {
            mListData = new ArrayList<WrongBookHwTestBean.HwTestDataListBean>();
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
            // Uses the same row layout as the exam adapter.
            convertView = mInflater.inflate(R.layout.item_wrong_book_exam, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WrongBookHwTestBean.HwTestDataListBean data = mListData.get(position);
        holder.tv_exam_title_name.setText(data.getHomeworkTitle());
        // The count is turned into a string because setText with an int would be read as a string
        // resource id.
        holder.tv_count.setText(data.getErrorCount() + "");
        holder.tv_know_name.setText(data.getTextNodeName());
        // Every bind sets the background again, so recycled rows never keep a stale highlight.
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
     * Rebinds right away so the highlight moves without any further call.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }
}
