/*
 * Shows a RecyclerView of students with a checkbox image on each row and keeps a second list of
 * the students checked by tapping. A tap flips the StudentBean's check flag, adds or removes that
 * bean in checkStudentList, and redraws all rows, so each row's image follows its bean's flag.
 * Callers read the picks back through getCheckStudentList.
 */
package com.example.administrator.teacherclient.adapter.resource.function;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;

import java.util.ArrayList;
import java.util.List;

public class PraiseStudentAdapter extends RecyclerView.Adapter<PraiseStudentAdapter.ViewHolder> {

    private List<StudentBean> studentList = new ArrayList<>();
    /**
     * Holds the same bean objects as studentList while they are checked; setCheckStudentList can
     * replace it or set it to null.
     */
    private List<StudentBean> checkStudentList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private int selectPos = -1;

    public PraiseStudentAdapter(Context context, OnItemClickLitener onItemClickLitener, List<StudentBean> studentList) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;

        this.studentList = studentList;
    }

    @Override
    public int getItemCount() {
        return studentList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView stuNameTv;
        ImageView ivChoose;
        LinearLayout item_ll;


        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_praise_stu_layout, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.stuNameTv = (TextView) view.findViewById(R.id.stu_name_tv);
        viewHolder.ivChoose = (ImageView) view.findViewById(R.id.iv_choose);
        viewHolder.item_ll = (LinearLayout) view.findViewById(R.id.item_ll);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.stuNameTv.setText(studentList.get(position).getStuName());
        // The image is set in both branches because holders are reused, and a recycled row would
        // otherwise keep the previous student's tick.
        if (studentList.get(position).isCheck()) {
            viewHolder.ivChoose.setBackgroundResource(R.drawable.cb_selected);
        } else {
            viewHolder.ivChoose.setBackgroundResource(R.drawable.cb_unselected);
        }
        // New params are built on every bind, so a reused row's bottom margin is reset. Only the
        // last row gets 80 pixels of bottom space: with 5 students, position 4 gets it and
        // positions 0 to 3 get 0.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewHolder.item_ll.getLayoutParams());
        if (position == studentList.size()-1) {

            params.setMargins(0, 0, 0, 80);
            viewHolder.item_ll.setLayoutParams(params);
        } else {
            params.setMargins(0,0,0,0);
            viewHolder.item_ll.setLayoutParams(params);
        }
        viewHolder.item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recreated here because setCheckStudentList may have stored null.
                if(checkStudentList==null){
                    checkStudentList = new ArrayList<>();
                }
                    studentList.get(position).setCheck(!studentList.get(position).isCheck());
                    if (studentList.get(position).isCheck()) {
                        checkStudentList.add(studentList.get(position));
                    } else {
                        // Adding on check and removing on uncheck keeps the list in step with the
                        // flags, as long as both only change here.
                        checkStudentList.remove(studentList.get(position));
                    }

                    // A full refresh redraws the tapped row's image from its new flag.
                    notifyDataSetChanged();

            }
        });
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


    public List<StudentBean> getStudentList() {
        return studentList;
    }

    public List<StudentBean> getCheckStudentList() {
        return checkStudentList;
    }

    /**
     * Replacing the students redraws the rows but leaves checkStudentList as it is.
     */
    public void setStudentList(List<StudentBean> studentList) {
        this.studentList = studentList;
        notifyDataSetChanged();
    }

    public void setCheckStudentList(List<StudentBean> studentList) {
        this.checkStudentList = studentList;

    }


}
