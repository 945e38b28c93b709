/*
 * Lists one homework's questions for marking. Each row shows the question number framed as 第…题 and
 * the bean's marking-state text. setDates swaps the list without redrawing, so the list view keeps
 * its old rows and count until it is notified. Rows are recycled through the view tag and carry no
 * click handling.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ListToBeChangedBean;

import java.util.List;

/**
 * Questions of one class's homework for marking by question: the number and the marked/unmarked
 * counts text.
 */
public class ListToBeChangedAdapter extends BaseAdapter {

    private List<ListToBeChangedBean> mDates;
    private Context context;

    /**
     * The list may be null; getCount treats null as no rows.
     */
    public ListToBeChangedAdapter(List<ListToBeChangedBean> mDates, Context context) {
        this.mDates = mDates;
        this.context = context;
    }

    /**
     * Replaces the rows; the caller notifies.
     */
    public void setDates(List<ListToBeChangedBean> mDates) {
        this.mDates = mDates;
    }

    @Override
    public int getCount() {
        return mDates == null ? 0 : mDates.size();
    }

    @Override
    public Object getItem(int position) {
        return mDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_to_be_changed, parent, false);
            holder = new ViewHolder(convertView);
            // Keeping the holder on the tag lets recycled rows skip inflation and view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ListToBeChangedBean bean = mDates.get(position);
        // For questionNum 3 the label reads 第3题; the number is joined in exactly as the bean
        // returns it.
        holder.tvQuestionNum.setText("第" + bean.getQuestionNum() + "题");
        holder.tvCorrectState.setText(bean.getText());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_question_num)
        TextView tvQuestionNum;
        @BindView(R.id.tv_correct_state)
        TextView tvCorrectState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
