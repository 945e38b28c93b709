/*
 * Shows a set of single-choice text options in a grid, highlighting the cell at selectPos and
 * reporting taps through OnUnitermingGvCallback. Each getView measures its text view at natural
 * size and, when a NoSrollGridView was supplied, posts a message so that mHandler sets the grid's
 * column width to the latest measured width. A tap moves the highlight, redraws every cell and
 * calls onSelect. It also drops the grid reference, so column widths stop being adjusted after the
 * first tap.
 */
package com.example.administrator.teacherclient.adapter.homework.classwrongtopichomework;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.classwrongtopichomework.UnitermingBean;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.NoSrollGridView;

import java.util.List;

/**
 * 单项选择GridView适配器
 *
 */
public class UnitermingGvAdapter extends BaseAdapter {

    private Context context;
    /**
     * When null, getView sets no click listener on the cells.
     */
    private OnUnitermingGvCallback onUnitermingGvCallback;
    private List<UnitermingBean> beanList;


    /**
     * Position of the highlighted cell; it comes from the constructor and moves on each tap.
     */
    private int selectPos=0;
    /**
     * Set only by the second constructor; while it is non-null every getView queues a column-width
     * update, and the first tap clears it for good.
     */
    private NoSrollGridView mNoSrollGridView;
    /**
     * Width of the most recently measured cell, read by mHandler when its message runs; the start
     * value of 40 is replaced as soon as a cell is drawn.
     */
    private int itemWidth=40;

    public UnitermingGvAdapter(Context context, List<UnitermingBean> beanList, OnUnitermingGvCallback onUnitermingGvCallback,int selectPos ) {
        this.context = context;
        this.beanList = beanList;
        this.onUnitermingGvCallback = onUnitermingGvCallback;
        this.selectPos=selectPos;
        notifyDataSetChanged();
    }

    public UnitermingGvAdapter(Context context, List<UnitermingBean> beanList, OnUnitermingGvCallback onUnitermingGvCallback,int selectPos,NoSrollGridView noSrollGridView ) {
        this.context = context;
        this.beanList = beanList;
        this.onUnitermingGvCallback = onUnitermingGvCallback;
        this.selectPos=selectPos;
        mNoSrollGridView=noSrollGridView;
        notifyDataSetChanged();
    }

    public void setOnUnitermingGvCallback(OnUnitermingGvCallback onUnitermingGvCallback) {
        this.onUnitermingGvCallback = onUnitermingGvCallback;
        notifyDataSetChanged();
    }

    /**
     * Keeps the list by reference and redraws; selectPos is not reset, so on a shorter list it may
     * point past the end and then no cell is highlighted.
     */
    public void setBeanList(List<UnitermingBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList == null ? null : beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_single_string, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final UnitermingBean bean = beanList.get(position);
        // 设置内容
        holder.singleTv.setText(bean.getContent());

        // UNSPECIFIED with size 0 lets the text view report its natural width, unconstrained by
        // the grid cell.
        int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        holder.getSingleTv().measure(w, h);
        itemWidth = holder.getSingleTv().getMeasuredWidth();
        if(mNoSrollGridView!=null){
            // itemWidth is read only when the message is handled, so all queued messages use the
            // last measured width. For example, cells measuring 60 and 80 px drawn before the
            // handler runs both set a column width of 80.
            mHandler.sendEmptyMessage(0);
        }


        // 设置显示样式
        if (selectPos == position) {
            // Every bind sets both background and text colour because a recycled cell may have
            // been the highlighted one.
            holder.singleTv.setBackground(context.getResources().getDrawable(R.drawable.blue_round_bg));
            holder.singleTv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.singleTv.setBackground(context.getResources().getDrawable(R.drawable.black_border_bg));
            holder.singleTv.setTextColor(context.getResources().getColor(R.color.t_blue));

        }


        // 点击回调
        if (onUnitermingGvCallback != null) {
            holder.singleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dropping the grid reference stops all further column-width updates, so the
                    // width stays as it was last set before the first tap.
                    mNoSrollGridView=null;
                    selectPos = position;
                    // Redraws all cells so the old highlight clears and the new one shows before
                    // the callback runs.
                    notifyDataSetChanged();
                    onUnitermingGvCallback.onSelect(position, bean);
                }
            });
        }

        return convertView;
    }



    private class ViewHolder {
        private TextView singleTv;

        public TextView getSingleTv() {
            return singleTv;
        }

        ViewHolder(View itemView) {
            singleTv = (TextView) itemView.findViewById(R.id.item_single_tv);
        }
    }

    public interface OnUnitermingGvCallback {
        /**
         * 点击单项事件
         *
         * @param position 位置
         * @param bean     数据
         */
        void onSelect(int position, UnitermingBean bean);
    }
    // 按测得的单项宽度设置GridView列宽
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler was created without a looper argument, so it runs on the looper of the
            // thread that built the adapter. This null check covers a tap that cleared the grid
            // after the message was queued.
            if (mNoSrollGridView != null) {
                mNoSrollGridView.setColumnWidth(itemWidth);
            }
        }
    };
}
