/*
 * Shows homework entries in a RecyclerView, one row each with a default avatar, send time,
 * homework name, a selection checkbox and a use button. The caller supplies rows through
 * setJobBeans, which also starts a fresh empty selection list. setCheckBoxVisibility switches
 * selection mode on or off; turning it off clears every bean's check flag. Ticking or unticking a
 * checkbox first reports to the registered listener, then adds or removes that row's bean in the
 * list that getIsCheckExcellentList returns. The listener has to be set before users touch a row,
 * because both click paths call it without a check.
 */
package com.example.administrator.teacherclient.adapter.homework.excellenthomework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.ExcellentJobBean;
import com.example.administrator.teacherclient.ui.view.homework.excellenthomework.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:学生作业适配器
 */
public class ExcellentHomeworkRvAdapter extends RecyclerView.Adapter<ExcellentHomeworkRvAdapter.ViewHolder>{

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;

    /**
     * The caller's list is kept as passed, with no copy, and is indexed by adapter position.
     */
    private List<ExcellentJobBean> jobBeans;

    private OnExcellentHomeworkRvListener onExcellentHomeworkRvListener;

    /**
     * Beans checked during the current selection session, in the order they were checked. The list
     * is replaced rather than cleared, so a list obtained earlier from the getter stops tracking
     * later changes.
     */
    private List<ExcellentJobBean> isCheckExcellentList;

    /**
     * Selection mode flag. It starts false, so checkboxes stay invisible until
     * setCheckBoxVisibility(true) is called.
     */
    private boolean visibility= false;

    public ExcellentHomeworkRvAdapter (Context context){
         this.context=context;


    }

    public void setOnExcellentHomeworkRvListener(OnExcellentHomeworkRvListener onExcellentHomeworkRvListener){
        this.onExcellentHomeworkRvListener=onExcellentHomeworkRvListener;
    }

    /**
     * Any previous selection is dropped because positions in the old selection list may not match
     * the new data.
     */
    public void setJobBeans(List<ExcellentJobBean> jobBeans) {
        this.jobBeans = jobBeans;
        isCheckExcellentList=new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<ExcellentJobBean> getIsCheckExcellentList(){
        return isCheckExcellentList;
    }

    /**
     * Passing true leaves the bean flags alone but still empties the selection. Passing false also
     * clears each bean's flag, so rows re-bind unchecked.
     */
    public void setCheckBoxVisibility(boolean isVisibility){
        this.visibility=isVisibility;
        if(!visibility){
            // Reached only when leaving selection mode, and it needs setJobBeans to have been
            // called first.
            for (int i=0;i<jobBeans.size();i++){
                jobBeans.get(i).setCheck(false);
            }
        }
         isCheckExcellentList=new ArrayList<>();
         notifyDataSetChanged();
    }

    public boolean isVisibility(){
        return visibility;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_excellent_homework,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ExcellentJobBean jobBean = jobBeans.get(position);

        // The avatar always shows the bundled default icon and never loads a picture for the bean.
        holder.headImg.setBackgroundResource(R.drawable.icon_default);
        holder.timeTv.setText(jobBean.getSendtime());
        holder.studentTv.setText(jobBean.getHomeworkName());
        // detach the recycled holder's listener so setChecked doesn't report for an old position
        holder.selectCheckBox.setOnCheckedChangeListener(null);
        // The checkbox reflects the bean's own flag, not membership in the selection list.
        holder.selectCheckBox.setChecked(jobBean.isCheck());
        holder.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                 // The listener hears about the change before the selection list is updated. The
                 // position was captured when the row was bound.
                 onExcellentHomeworkRvListener.OnChecked(compoundButton,b,position);

                 if (b) {
                     isCheckExcellentList.add(jobBeans.get(position));
                 } else {
                     // Removes the first entry that equals this bean.
                     isCheckExcellentList.remove(jobBeans.get(position));
                 }

            }
        });

        holder.useBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                   onExcellentHomeworkRvListener.OnUse(position);

            }
        });

        // INVISIBLE rather than GONE keeps the checkbox's space, so rows keep the same layout in
        // both modes.
        if(visibility){
            holder.selectCheckBox.setVisibility(View.VISIBLE);
        }else {
            holder.selectCheckBox.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        // Before any data is set, the list shows no rows.
        return jobBeans==null?0:jobBeans.size();
    }


    /**
     * Looks up each child view once when a row is created so that binding does no repeated
     * searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        CheckBox selectCheckBox;

        RoundImageView headImg;

        TextView studentTv;

        TextView timeTv;

        Button useBtn;


        public ViewHolder(View itemView) {
            super(itemView);

            selectCheckBox=(CheckBox)itemView.findViewById(R.id.item_excellent_checkbox);
            headImg=(RoundImageView) itemView.findViewById(R.id.item_excellent_roundimg);
            studentTv=(TextView)itemView.findViewById(R.id.item_excellent_student_tv);
            timeTv=(TextView)itemView.findViewById(R.id.item_excellent_time_tv);
            useBtn=(Button)itemView.findViewById(R.id.item_excellent_use_btn);

        }
    }


    /**
     * Callbacks through which the hosting screen reacts to the use button and to checkbox changes.
     */
    public interface OnExcellentHomeworkRvListener{

       void OnUse(int position);

       void OnChecked(CompoundButton compoundButton,boolean  b,int position);

    }


}
