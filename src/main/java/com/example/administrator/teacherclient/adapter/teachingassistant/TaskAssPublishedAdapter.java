/*
 * Fills rows from ListData beans and puts a delete listener on each row's delete label. The
 * adapter removes nothing itself. It only passes the item's id and row position to
 * OnClickDelListner, and the caller must change the list and refresh. The listener field is read
 * when the tap happens, so one set after the rows are drawn still gets the taps. Rows are recycled
 * through a tagged ViewHolder bound by Butter Knife.
 */
package com.example.administrator.teacherclient.adapter.teachingassistant;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.teachingassistant.WaitDoneWorkBean;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

/**
 * Instructions the teacher sent to the assistant: type, subject, assistant, content, send time
 * and state (finishType 0 = not done), with a delete button that reports id and position.
 */
public class TaskAssPublishedAdapter extends BaseAdapter {

    private Context mContext;
    private List<WaitDoneWorkBean.ListData> mListData;
    /**
     * Null until setOnClickDelListner is called. While it is null, delete taps do nothing.
     */
    private OnClickDelListner onClickDelListner;

    public TaskAssPublishedAdapter(Context mContext, List<WaitDoneWorkBean.ListData> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    public void setOnClickDelListner(OnClickDelListner onClickDelListner) {
        // Can be called at any time. Rows already on screen use the new listener on their next
        // tap.
        this.onClickDelListner = onClickDelListner;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int i) {
        return mListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_task_ass_published, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final WaitDoneWorkBean.ListData listData = mListData.get(i);
        holder.tv_type.setText(listData.getWorkType());
        holder.tv_subject.setText(listData.getSubjectName());
        holder.tv_assist_teacher.setText(listData.getTeacherName());
        // TextUtils.isEmpty treats null and "" alike. Either one shows the voice placeholder
        // string.
        holder.tv_detail.setText(TextUtils.isEmpty(listData.getContents())
                ? UiUtil.getString(R.string.txt_content_is_voice) : listData.getContents());
        holder.tv_send_time.setText(listData.getSendTime());
        // Only 0 counts as not done. For example, finishType 1 or 2 both show "已完成".
        holder.tv_state.setText(listData.getFinishType() == 0 ? "未完成" : "已完成");
        // Replaced on each bind so that the captured i and listData match the item the row now
        // shows.
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at tap time instead of capturing it at bind time.
                if (onClickDelListner != null) {
                    onClickDelListner.clickDel(listData.getId(), i);
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_assist_teacher)
        TextView tv_assist_teacher;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.tv_send_time)
        TextView tv_send_time;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_del)
        TextView tv_del;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fired when a row's delete button is tapped, with that item's id and its row position.
     */
    public interface OnClickDelListner {
        /**
         * id comes from the bean's getId. pos is the index the row had when it was last bound.
         */
        void clickDel(String id, int pos);
    }
}
