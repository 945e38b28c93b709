/*
 * Shows the teacher's classes as a single-choice list of tappable names. Each row's colors follow
 * the ClassBean's check flag: blue with white text when checked, and white with blue text
 * otherwise. A tap first reports the position, name and id to the listener. It then clears every
 * flag, checks the tapped class and redraws all rows, so exactly one class is checked after any
 * tap.
 */
package com.example.administrator.teacherclient.adapter.parentstudy;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.ClassBean;

import java.util.List;

public class TeacherClassAdapter extends RecyclerView.Adapter<TeacherClassAdapter.MyViewHolder> {

    private Context mContext;
    private List<ClassBean> classList;
    private OnClickListener onClickListener;

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView className;

        public MyViewHolder(View itemView) {
            super(itemView);
            className = itemView.findViewById(R.id.class_name);
        }
    }

    public TeacherClassAdapter(Context mContext ,List<ClassBean> classList, OnClickListener onClickListener) {
        this.mContext = mContext;
        this.classList = classList;
        this.onClickListener = onClickListener;
    }

    /**
     * Replacing the list redraws at once, and the selection comes from the new beans' check flags.
     */
    public void setClassList(List<ClassBean> classList) {
        this.classList = classList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout parameters from the item layout are not
        // applied and the row gets the layout manager's defaults.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teacher_class,null));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.className.setText(classList.get(position).getClassName());
        if (classList.get(position).isCheck()){
            holder.className.setBackgroundColor(ContextCompat.getColor(mContext, R.color.t_blue));
            holder.className.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }else {
            holder.className.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.className.setTextColor(ContextCompat.getColor(mContext, R.color.t_blue));
        }

        // The listener is called without a null check, so a non-null one must be in place before
        // rows are tapped.
        holder.className.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Called before the flags change, so inside the callback the previous class is
                // still marked checked.
                onClickListener.onClick(position,classList.get(position).getClassName(),classList.get(position).getClassID());

                // Clear-then-set keeps a single checked class. Example with three classes where
                // the second is checked: tapping the third clears all three, then checks only the
                // third.
                for (int i = 0; i < classList.size(); i++) {
                    classList.get(i).setCheck(false);
                }
                classList.get(position).setCheck(true);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return classList == null ? 0 : classList.size();
    }

    /**
     * Swaps the listener without a redraw; existing click handlers read this field at tap time, so
     * the new listener applies from the next tap.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick(int pos,String className,String classId);
    }
}
