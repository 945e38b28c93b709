/*
 * Draws question numbers, colors each one by the bean's result code, and tracks one chosen
 * question by id. Binding calls setNumIsChecked with a text color and a dot background picked by
 * that code. The cell whose id equals choose gets the dot behind white text, and every other cell
 * gets the colored text on white. A tap reports the position and id to the listener, stores that
 * id as the choice and redraws all cells, which moves the highlight.
 */
package com.example.administrator.teacherclient.adapter.parentstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.parentstudy.ParentGroupDetailBean;

import java.util.List;

public class ParentGroupNumberAdapter extends RecyclerView.Adapter<ParentGroupNumberAdapter.MyViewHolder> {

    private Context mContext;
    private List<ParentGroupDetailBean> data;
    private OnClickListener onClickListener;
    /**
     * Id of the highlighted question; empty means nothing is highlighted. Because it is an id
     * rather than a position, it follows the item.
     */
    private String choose = "";

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tvQuestionNum;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionNum = itemView.findViewById(R.id.tv_question_num);
        }
    }

    public ParentGroupNumberAdapter(Context mContext, List<ParentGroupDetailBean> data,OnClickListener onClickListener) {
        this.mContext = mContext;
        this.data = data;
        this.onClickListener = onClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_number,null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tvQuestionNum.setText(data.get(position).getNum());
        String id = data.get(position).getId();

        // Code "1" is drawn green, "0" orange and "2" gray; any other code applies no colors here.
        switch (data.get(position).getCurrect()){

            case "1":
                setNumIsChecked(id,holder.tvQuestionNum, R.color.text_green,R.drawable.dot_green);
                break;
            case "0":
                setNumIsChecked(id,holder.tvQuestionNum, R.color.text_orange,R.drawable.dot_orange);
                break;
            case "2":
                setNumIsChecked(id,holder.tvQuestionNum, R.color.text_dot_gray,R.drawable.dot_gray);
                break;

        }
        // A new listener is set on every bind, so the captured position matches the item now
        // shown.
        holder.tvQuestionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener runs before choose changes; if it calls setChoose, the next line
                // overwrites that value with the tapped id.
                onClickListener.onClick(position,data.get(position).getId());
                choose = data.get(position).getId();
                notifyDataSetChanged();

            }
        });

    }

    /**
     * Updates the highlight without redrawing; the caller must notify the adapter before the
     * change shows.
     */
    public void setChoose(String choose) {
        this.choose = choose;
    }

    private void setNumIsChecked(String id,TextView tv,int tvColor,int bg){
        // Example: with choose "q3", a cell with id "q3" and code "0" gets the orange dot and
        // white text, while cell "q4" with code "0" gets orange text on white.
        if (!TextUtils.isEmpty(choose) && choose.equals(id) ){
            tv.setBackgroundResource(bg);
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv.setTextColor(mContext.getResources().getColor(tvColor));
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list from the constructor.
        return data.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick(int pos,String id);
    }
}
