/*
 * Shows a row of numbered dots, one per Long in the list, with the selected index drawn blue and
 * the rest gray. Clicking a dot reports its index to the listener, then moves the selection and
 * rebinds every row, so only the clicked dot stays blue.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoAdapter extends RecyclerView.Adapter<UploadVideoAdapter.ViewHolder> {

    /**
     * Replaced, not copied, by updateData. A null list gives a count of zero.
     */
    private List<Long> dataBeanList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private int selectPos = 0;
    private  OnItemClickLitener mOnItemClickLitener;

    public UploadVideoAdapter(Context context,OnItemClickLitener onItemClickLitene) {

        mInflater = LayoutInflater.from(context);
        mContext = context;
        mOnItemClickLitener = onItemClickLitene;
    }

    /**
     * Does not refresh the rows, so the new highlight appears only after the next notify or
     * rebind.
     */
    public void setSelectPos(int pos){
        selectPos = pos;
    }

    public void updateData(List<Long> pDataBeans,int pos) {
        selectPos = pos;
        dataBeanList = pDataBeans;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = mInflater.inflate(R.layout.item_pop_choose_round_layout, viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.subjectTv = (TextView) view.findViewById(R.id.sub_name_tv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The label is the 1-based position, not the stored Long value.
        holder.subjectTv.setText(""+(position+1));
        // With no listener, rows get neither a click handler nor a blue or gray background.
        if (mOnItemClickLitener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mOnItemClickLitener.onItemClick(position);
                    // notifyDataSetChanged rebinds all rows, so the previously blue dot turns
                    // gray.
                    selectPos = position;
                    notifyDataSetChanged();
                }
            });

            if(selectPos==position){
                holder.subjectTv.setBackground(mContext.getResources().getDrawable(R.drawable.dot_blue));
            }
            else{
                holder.subjectTv.setBackground(mContext.getResources().getDrawable(R.drawable.dot_gray));
            }

        }


    }

    static  public class  ViewHolder extends RecyclerView.ViewHolder{
        TextView subjectTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    public interface OnItemClickLitener {
        void onItemClick(int index);
    }
}
