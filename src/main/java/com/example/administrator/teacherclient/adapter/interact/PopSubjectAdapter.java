/*
 * Shows teacher subjects as a checkable list and reports a newly picked subject to the caller.
 * Each bind mirrors the DataBean's checked flag on the row's CheckBox. Tapping an unchecked row
 * passes its subject id and name to the listener, sets the bean's flag and redraws every row.
 * Tapping a row that is already checked does nothing, so a tap can add a selection but never
 * remove one. With flag "1" every other row is cleared first, giving single choice; with any other
 * flag, selections accumulate.
 */
package com.example.administrator.teacherclient.adapter.interact;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.TeacherSubjectChooseBean;

import java.util.List;

public class PopSubjectAdapter extends RecyclerView.Adapter<PopSubjectAdapter.ViewHolder>{

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The adapter writes checked flags straight into these beans, and the constructor keeps the
     * caller's list reference, so the caller's own list reflects the selection.
     */
    private List<TeacherSubjectChooseBean.DataBean> classesBeanList;
    private String flag;

    private  OnItemClickLitener mOnItemClickLitener;


    public interface OnItemClickLitener
    {
        void onItemClick(String subjectId,String subjectNames);
    }


    public PopSubjectAdapter(Context context, OnItemClickLitener mOnItemClickLitener, List<TeacherSubjectChooseBean.DataBean> classesBeanList, String flag) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mOnItemClickLitener = mOnItemClickLitener;
        this.classesBeanList = classesBeanList;
        this.flag = flag;
    }


    @Override
    public int getItemCount() {
        return classesBeanList == null ? 0 : classesBeanList.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        View view = mInflater.inflate(R.layout.item_pop_class_layout, viewGroup,false);

        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.subjectTv = (TextView) view.findViewById(R.id.sub_name_tv);
        viewHolder.checkbox = (CheckBox) view.findViewById(R.id.checkbox);
        viewHolder.class_ll = (LinearLayout) view.findViewById(R.id.class_ll);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        final TeacherSubjectChooseBean.DataBean classesBean = classesBeanList.get(i);
        viewHolder.subjectTv.setText(classesBean.getSubjectName());

        if(classesBean.isChecked()){
            viewHolder.checkbox.setChecked(true);
        }else{
            viewHolder.checkbox.setChecked(false);
        }
        // Rows are clickable only when a listener was given, since the handler below calls it
        // without a check.
        if (mOnItemClickLitener != null)
        {
            viewHolder.class_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // An already checked row is ignored, so the listener fires only when the
                    // selection actually changes.
                    if(!classesBean.isChecked()){

                        // The listener is told before the flags change, so during the callback the
                        // list still holds the previous selection.
                        mOnItemClickLitener.onItemClick(classesBean.getSubjectId(),classesBean.getSubjectName());

                        if("1".equals(flag)){
                            for (int j = 0; j < classesBeanList.size(); j++) {
                                classesBeanList.get(j).setChecked(false);
                            }
                        }
                        // Set after the clear above so the tapped row survives the reset. Example
                        // with flag "1": A is checked and B unchecked; tapping B reports B, clears
                        // both, then checks B.
                        classesBean.setChecked(true);
                        notifyDataSetChanged();

                    }
                }
            });
        }
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView subjectTv; //学科名
        CheckBox checkbox;
        LinearLayout class_ll;


        public ViewHolder(View view) {
            super(view);
        }
    }
}
