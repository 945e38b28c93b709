/*
 * Shows each question number as a round badge and highlights the one whose number equals the
 * selection held in choose, which starts as "0". A tap reports the position and number to the
 * registered listener, then makes that number the selection and redraws every row, so the old
 * badge turns white and the new one blue. setChoose changes the selection without a redraw, so the
 * caller has to refresh the list itself.
 */
package com.example.administrator.teacherclient.adapter.homework.comments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.comments.QuestionNumberBean;

import java.util.List;

public class QuestionNumberAdapter extends RecyclerView.Adapter<QuestionNumberAdapter.MyViewHolder> {
    private List<QuestionNumberBean> data;
    private Context mContext;
    /**
     * Selected question number; it is compared by equals against each row's number, so only a row
     * with exactly this text is highlighted.
     */
    private String choose ="0";
    private OnClickListener onClickListener;

    public QuestionNumberAdapter(Context context, List<QuestionNumberBean> data){
        mContext = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_number,null));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvQuestionNum.setText(data.get(position).getQuestionNo());
        String id = data.get(position).getQuestionNo();
        setNumIsChecked(id, holder.tvQuestionNum);
        holder.tvQuestionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(position, data.get(position).getQuestionNo());
                    // The selection moves only when a listener is set, because this update sits
                    // inside the null check.
                    choose = data.get(position).getQuestionNo();
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setChoose(String num){
        choose = num;
    }

    private void setNumIsChecked(String id, TextView tvQuestionNum) {
        // An empty or null selection highlights no row; a match gets a blue dot with white text,
        // and any other row a white dot with blue text.
        if(!TextUtils.isEmpty(choose) && choose.equals(id)){
            tvQuestionNum.setBackgroundResource(R.drawable.dot_blue);
            tvQuestionNum.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            tvQuestionNum.setBackgroundResource(R.drawable.dot_white);
            tvQuestionNum.setTextColor(mContext.getResources().getColor(R.color.t_blue));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnClickListener{
        void onClick(int position,String title);
    }

    public void setOnClickListener(OnClickListener listener){
        onClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvQuestionNum;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionNum = (TextView) itemView.findViewById(R.id.tv_question_num);
        }
    }
}
