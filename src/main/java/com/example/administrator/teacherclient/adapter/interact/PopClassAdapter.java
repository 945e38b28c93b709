/*
 * Shows a checkable list of classes and keeps each ClassesBean's checked flag in step with taps.
 * Each bind copies the bean's flag onto the row's CheckBox; a tap on the row layout rewrites flags
 * in the shared list and redraws every row through notifyDataSetChanged. The flag string picks the
 * mode: "1" and "2" clear every row before each tap, and under "2" only the tapped row then ends
 * up checked. Any value other than "2" makes row 0 toggle the whole list, so under "1" tapping row
 * 0 still checks them all.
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
import com.example.administrator.teacherclient.bean.resource.ClassesBean;

import java.util.List;

public class PopClassAdapter extends RecyclerView.Adapter<PopClassAdapter.ViewHolder>{

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ClassesBean> classesBeanList;
    /**
     * Mode string read only in the click handler; it is compared with equals against "1" and "2",
     * so null counts as neither.
     */
    private String flag;

    private  OnItemClickLitener mOnItemClickLitener;


    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }


    public PopClassAdapter(Context context, OnItemClickLitener mOnItemClickLitener, List<ClassesBean> classesBeanList,String flag) {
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
         // The handler below captures both this bean and the bound index i, so the list must not
         // be reordered without a notify, or a tap would act on the wrong bean.
         final ClassesBean classesBean = classesBeanList.get(i);
        viewHolder.subjectTv.setText(classesBean.getClassName());

        if(classesBean.isChecked()){
            viewHolder.checkbox.setChecked(true);
        }else{
            viewHolder.checkbox.setChecked(false);
        }
        // The tap handler is attached only when a listener was supplied; without one, rows show
        // their state but do not react.
        if (mOnItemClickLitener != null)
        {
            viewHolder.class_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Single-choice reset: because everything is cleared first, the toggle below
                    // always turns the tapped row on, since its flag is now false.
                    if("1".equals(flag) ||"2".equals(flag)){

                        for (int j = 0; j < classesBeanList.size(); j++) {
                            classesBeanList.get(j).setChecked(false);
                        }

                    }
                    // Row 0 acts as a select-all entry. Example with flag "0" and three unchecked
                    // rows: tapping row 0 finds it false and checks all three, and a second tap
                    // clears all three.
                    if (i == 0 && !"2".equals(flag)){
                        if(classesBeanList.get(0).isChecked()){
                            for (int j = 0; j < classesBeanList.size(); j++) {
                                classesBeanList.get(j).setChecked(false);
                            }
                        }else{
                            for (int j = 0; j < classesBeanList.size(); j++) {
                                classesBeanList.get(j).setChecked(true);
                            }
                        }

                    }else {
                        // Unchecking any row also unchecks row 0, so the select-all row never
                        // stays checked while a member is off.
                        classesBean.setChecked(!classesBean.isChecked());
                        if (!classesBean.isChecked()){
                            classesBeanList.get(0).setChecked(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView subjectTv; //班级名
        CheckBox checkbox;
        LinearLayout class_ll;


        public ViewHolder(View view) {
            super(view);
        }
    }
}
