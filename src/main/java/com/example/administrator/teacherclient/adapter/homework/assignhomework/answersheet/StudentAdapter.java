/*
 * Backs a list of students, each shown with a name and an avatar, in one of two modes. In
 * selection mode, tapping a row toggles the student in two parallel records: selectMap holds the
 * checked state by row position, and selectStudents holds the student homework ids that
 * getSelectStudents returns. In browse mode, tapping a row opens ExcellentHomeworkChildActivity
 * with the homework values set through setHomeworkInfo plus that student's ids. A cancel area
 * reports the row's student homework id to the registered listener. Replacing the list, or turning
 * selection on, discards any earlier selection.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homework.excellenthomework.ExcellentHomeworkChildActivity;
import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;
import com.example.administrator.teacherclient.ui.view.homework.excellenthomework.RoundImageView;
import com.example.administrator.teacherclient.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentAdapter extends BaseAdapter {

    private Context mContext;
    private List<StudentBean> studentList;
    /**
     * When true, rows show a checkbox and act as selection toggles. When false, rows hide the
     * checkbox, show the cancel area and open the detail screen when tapped.
     */
    private boolean visibility;
    /**
     * Checked state keyed by row position. A missing key means unchecked, and unchecking removes
     * the entry rather than storing false.
     */
    private HashMap<Integer,Boolean> selectMap;
    /**
     * Student homework ids of checked rows, in the order they were checked, kept in step with
     * selectMap by the row click handler.
     */
    private List<String> selectStudents;
    private int homeworkType;
    private String homeworkId;
    private String useDis;
    private CancelExcellentHomeworkListener cancelExcellentHomeworkListener;

    public StudentAdapter(Context mContext){
        this.studentList = new ArrayList<>();
        this.mContext = mContext;
        this.visibility = false;
        this.selectMap = new HashMap<>();
        this.selectStudents = new ArrayList<>();
    }

    /**
     * Turning selection on starts from empty records. Turning it off keeps the last selection
     * readable through getSelectStudents until selection is switched on again or the list is
     * replaced.
     */
    public void setSelectVisibility(boolean visibility){
        this.visibility = visibility;
        if (visibility) {
            selectStudents = new ArrayList<>();
            selectMap = new HashMap<>();
        }
        notifyDataSetChanged();
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setCancelExcellentHomeworkListener(CancelExcellentHomeworkListener cancelExcellentHomeworkListener) {
        this.cancelExcellentHomeworkListener = cancelExcellentHomeworkListener;
    }

    @Override
    public int getCount() {
        return studentList == null ? 0 : studentList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when there is no list; an out-of-range position throws from List.get.
        return studentList == null ? null:studentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled through the ViewHolder stored as the view's tag, so each bind must
        // reset the checked state, the visibilities and the click listeners, or a recycled row
        // would keep them from the student it showed before.
        ViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_excellent_student_layout,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        holder.itemExcellentStudentTv.setText(studentList.get(position).getStuName());
        // Glide loads the avatar asynchronously into the reused image view and shows the default
        // drawable if loading fails.
        Glide.with(mContext)
                .asBitmap()
                .load(studentList.get(position).getStuAvtarUrl())
                .apply(new RequestOptions()
                        .error(R.drawable.unsubmitted_boy))
                .into(holder.itemStuExcellentRoundImg);

        if(visibility){
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.cancelExcellentLl.setVisibility(View.GONE);
            // Checking the map value for null first avoids unboxing a missing entry, which would
            // throw.
            if (selectMap!=null && selectMap.get(position)!=null && selectMap.get(position)){
                holder.checkBox.setChecked(true);
            }else{
                holder.checkBox.setChecked(false);
            }
            // Each bind replaces the previous click listener with one bound to this position. For
            // example, tapping unchecked row 2 puts 2 -> true and appends that row's id; tapping
            // it again removes both. The redraw then makes the checkbox follow the map.
            holder.itemViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectMap!=null && selectMap.get(position)!=null && selectMap.get(position)){
                        selectMap.remove(position);
                        selectStudents.remove(studentList.get(position).getStudentHomeworkId());
                    }else{
                        selectMap.put(position,true);
                        selectStudents.add(studentList.get(position).getStudentHomeworkId());
                    }
                    notifyDataSetChanged();
                }
            });
        }else{
            holder.checkBox.setVisibility(View.INVISIBLE);
            holder.cancelExcellentLl.setVisibility(View.VISIBLE);
            holder.itemViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ExcellentHomeworkChildActivity.class);
                    intent.putExtra("homeworkType", homeworkType);
                    intent.putExtra("homeworkId", homeworkId);
                    intent.putExtra("useDis", useDis);
                    intent.putExtra("classId", studentList.get(position).getClassId());
                    intent.putExtra("studentNo", studentList.get(position).getStudentNo());
                    intent.putExtra("studentHomeworkId", studentList.get(position).getStudentHomeworkId());
                    // The cast requires the adapter's context to be a BaseActivity; any other
                    // context throws ClassCastException on tap.
                    ActivityUtil.toActivity((BaseActivity) mContext, intent);
                }
            });
        }
        // Bound in both modes, although the cancel area is visible only when selection is off. The
        // listener is invoked directly, so it must be set through
        // setCancelExcellentHomeworkListener before a tap can happen.
        holder.cancelExcellentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelExcellentHomeworkListener.CancelExcellentHomeworkClickListener(studentList.get(position).getStudentHomeworkId());
            }
        });
        return convertView;
    }

    /**
     * These values are read when a row is tapped, so changing them affects later taps without any
     * redraw.
     */
    public void setHomeworkInfo(String homeworkId, int homeworkType, String useDis) {
        this.homeworkId = homeworkId;
        this.homeworkType = homeworkType;
        this.useDis = useDis;
    }

    class ViewHolder{
        TextView itemExcellentStudentTv;
        CheckBox checkBox;
        RoundImageView itemStuExcellentRoundImg;
        LinearLayout itemViews;
        LinearLayout cancelExcellentLl;

        public ViewHolder(View itemView){
            checkBox = itemView.findViewById(R.id.item_stu_excellent_checkbox);
            itemExcellentStudentTv = itemView.findViewById(R.id.item_excellent_student_tv);
            itemStuExcellentRoundImg = itemView.findViewById(R.id.item_stu_excellent_roundimg);
            itemViews = itemView.findViewById(R.id.item_stu_excellent_view);
            cancelExcellentLl = itemView.findViewById(R.id.cancel_excellent_ll);
        }

    }

    /**
     * Returns the live list rather than a copy. Resets assign a new list, so a reference kept by a
     * caller stops tracking the selection after setStudentList or setSelectVisibility(true).
     */
    public List<String> getSelectStudents(){
        return selectStudents;
    }

    public List<StudentBean> getStudentList() {
        return studentList;
    }

    /**
     * Because selections are keyed by position, they are dropped whenever the list changes. The
     * given list is stored as is, and a null list yields zero rows.
     */
    public void setStudentList(List<StudentBean> studentList) {
        selectMap = new HashMap<>();
        selectStudents = new ArrayList<>();
        this.studentList = studentList;
        notifyDataSetChanged();
    }

    /**
     * Callback that receives the student homework id of the row whose cancel area was tapped.
     */
    public interface CancelExcellentHomeworkListener {
        void CancelExcellentHomeworkClickListener(String studentHomeworkId);
    }
}
