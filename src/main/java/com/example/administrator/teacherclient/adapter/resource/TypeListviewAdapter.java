/*
 * Keeps a single choice over a fixed list of types as one index, choosePosition, instead of flags
 * on the beans. getView ticks the box of the row whose position equals that index. A tap on a
 * row's inner layout moves the index and redraws all rows so the old tick clears. It then passes
 * the chosen position, type id and type name to the optional listener.
 */
package com.example.administrator.teacherclient.adapter.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.data.model.Homework.ClassTypeBean;

import java.util.List;

/**
 * Single-choice list of courseware types for sharing a local file; same rows as
 * SubjectListviewAdapter. A pick reports onGetType(position, type id, type name).
 */
public class TypeListviewAdapter extends BaseAdapter {

    private List<ClassTypeBean.DataBean> datas;
    private Context context;
    /**
     * -1 means nothing is chosen, so no box is ticked at first. The value is a row number, not a
     * bean.
     */
    private int choosePosition = -1;
    private OnTypeInfoListener onTypeInfoListener;

    public TypeListviewAdapter(List<ClassTypeBean.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnTypeInfoListener(OnTypeInfoListener onTypeInfoListener) {
        this.onTypeInfoListener = onTypeInfoListener;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.local_res_download_pop_gv_item, parent, false);
            holder = new ViewHolder(convertView);
            // The box does not take taps itself, so its tick changes only through choosePosition.
            holder.selectCheckbox.setClickable(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClassTypeBean.DataBean bean = datas.get(position);
        holder.tvSubjectName.setText(bean.getResourceTypeName());
        // Picking row 2 after row 0 sets choosePosition to 2, and the redraw unticks row 0 and
        // ticks row 2. Tapping the chosen row again keeps the index but reports the pick once
        // more.
        holder.selectCheckbox.setChecked(choosePosition == position);
        // Set on every call because it captures this position and bean; a recycled view would
        // otherwise report the row it showed earlier.
        holder.llSubjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePosition = position;
                notifyDataSetChanged();
                if (onTypeInfoListener != null) {
                    onTypeInfoListener.onGetType(position, bean.getResourceTypeId(), bean.getResourceTypeName());
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_subject_name)
        TextView tvSubjectName;
        @BindView(R.id.select_checkbox)
        CheckBox selectCheckbox;
        @BindView(R.id.ll_subject_name)
        LinearLayout llSubjectName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives each pick: id gets the row position, subId the resource type id and subName the
     * type name.
     */
    public interface OnTypeInfoListener {
        void onGetType(int id, String subId, String subName);
    }
}
