/*
 * Lists nodes with their name and resource count and keeps one of them selected. Each DataBean's
 * selected flag decides how onBindViewHolder paints the row, while mSelectedPos records the
 * selected index so repeat taps can be ignored. A tap on a different row goes through
 * updateSelectedViewBg, which repaints the old and new rows in place and moves the flag between
 * beans. The OnNodeItemClickListener then receives the new node's id. The flags and mSelectedPos
 * have to agree, because the index is used to find and clear the previous selection.
 */
package com.example.administrator.teacherclient.adapter.resource;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.resource.NodeIdListResourceNumBean;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

public class NodeIdListResourceNumAdapter extends RecyclerView.Adapter<NodeIdListResourceNumAdapter.ViewHolder>{
    private Context mContext;
    private OnNodeItemClickListener mOnNodeItemClickListener;
    private int mSelectedPos;
    private List<NodeIdListResourceNumBean.DataBean> mListData;
    /**
     * The list this adapter feeds; it is used to reach the previous selection's holder without a
     * full rebind.
     */
    private RecyclerView mRecyclerView;

    public NodeIdListResourceNumAdapter(Context context,List<NodeIdListResourceNumBean.DataBean> listData, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
        mListData = listData;
        // Starts at the first row; only the index is set here, and each bean's selected flag comes
        // from the supplied data.
        mSelectedPos = 0;
    }

    public void setOnNodeItemClickListener(OnNodeItemClickListener onNodeItemClickListener) {
        mOnNodeItemClickListener = onNodeItemClickListener;
    }

    public void setListData(List<NodeIdListResourceNumBean.DataBean> listData) {
        mListData = listData;
        // Resets the selection index to the first row for the new data.
        mSelectedPos = 0;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_node_list_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        NodeIdListResourceNumBean.DataBean itemData = mListData.get(position);
        holder.nodeNameTv.setText(itemData.getName());
        // The count is passed as a string into the node_resource_num format, so that format needs
        // a placeholder that accepts a string, such as %s.
        holder.resourceNumTv.setText(String.format((UiUtil.getString(R.string.node_resource_num)),String.valueOf(itemData.getResourceNum())));
        //更新选中
        if(itemData.isSelected()) {
            holder.nodeNameTv.setTextColor(UiUtil.getColor(R.color.white));
            holder.resourceNumTv.setTextColor(UiUtil.getColor(R.color.white));
            holder.itemNodeViewLl.setBackgroundResource(R.drawable.shape_node_list_item_selected_bg);
        } else {
            holder.itemNodeViewLl.setBackgroundResource(R.drawable.shape_node_list_item_unselected_bg);
            holder.nodeNameTv.setTextColor(UiUtil.getColor(R.color.new_text_black));
            holder.resourceNumTv.setTextColor(UiUtil.getColor(R.color.new_text_black));
        }

        holder.itemNodeViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a list that was replaced or shrunk after this row was bound,
                // since position is the value captured at bind time.
                if(mListData == null || position >= mListData.size()) {
                    return;
                }
                // A tap on the selected row changes nothing and fires no callback.
                if(mSelectedPos == position) {
                    return;
                }
                updateSelectedViewBg(holder, position);
                if(mOnNodeItemClickListener!=null){
                    mOnNodeItemClickListener.onNodeItemClick(mListData.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData == null? 0:mListData.size();
    }

    private void updateSelectedViewBg(ViewHolder holder, int pos) {
        //根据位置得到view,如果存在，就刷新或设置
        ViewHolder viewHolder = (ViewHolder)mRecyclerView.findViewHolderForLayoutPosition(mSelectedPos);
        if(viewHolder != null) {
            viewHolder.itemNodeViewLl.setBackgroundResource(R.drawable.shape_node_list_item_unselected_bg);
            viewHolder.nodeNameTv.setTextColor(UiUtil.getColor(R.color.new_text_black));
            viewHolder.resourceNumTv.setTextColor(UiUtil.getColor(R.color.new_text_black));
        } else {
            // A row that is not on screen is rebound later instead. By then the bean flag cleared
            // below is false, so it draws as unselected.
            notifyItemChanged(mSelectedPos);
        }
        mListData.get(mSelectedPos).setSelected(false);

        mSelectedPos = pos;
        // Example: with row 0 selected and row 3 tapped, row 0 turns gray, bean 0 is cleared,
        // mSelectedPos becomes 3, and bean 3 is flagged before row 3 is painted white.
        mListData.get(mSelectedPos).setSelected(true);
        holder.nodeNameTv.setTextColor(UiUtil.getColor(R.color.white));
        holder.resourceNumTv.setTextColor(UiUtil.getColor(R.color.white));
        holder.itemNodeViewLl.setBackgroundResource(R.drawable.shape_node_list_item_selected_bg);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_node_view_ll)
        LinearLayout itemNodeViewLl;
        @BindView(R.id.node_name_tv)
        TextView nodeNameTv;
        @BindView(R.id.resource_num_tv)
        TextView resourceNumTv;

        private ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this,convertView);
        }
    }

    public interface OnNodeItemClickListener{
        /**
         * Receives the getId() value of the newly selected node.
         */
        void onNodeItemClick(String idList);
    }
}
