/*
 * Shows a list of SelectBean names as a row of text items and highlights the one the user last
 * tapped. When a bound item is clicked, its position is stored in selectItmePos and the whole list
 * is rebound. That rebind gives the new row the border drawable and every other row a white
 * background, and then the position is passed to the listener. Click handlers are attached only
 * while a listener is set, so setOnItemClickListener rebinds to wire up rows already on screen.
 */
package com.example.administrator.teacherclient.activity.resource.functionbar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

public class HorizontalSelectRvAdapter extends RecyclerView.Adapter<HorizontalSelectRvAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * -1 matches no adapter position, so every row starts white. The field is public, but setting
     * it from outside shows nothing until the list is rebound.
     */
    public int selectItmePos = -1;
    private List<SelectBean> titles;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Rebinding attaches click handlers to rows already shown, because onBindViewHolder adds
        // them only when a listener exists.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * item click
         *
         * @param view
         * @param position
         */
        void onItemClick(View view, int position);
    }

    public HorizontalSelectRvAdapter(Context context, List<SelectBean> titles) {
        this.context = context;
        this.titles = titles;
    }

    public void setTitles(List<SelectBean> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_statistics_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both branches set a background because a recycled holder may still carry the highlight
        // from the row it showed before.
        if (selectItmePos==position){
            holder.filterTv.setBackground(UiUtil.getDrawable(R.drawable.selector_shape_home_choice_border));
        }else{
            holder.filterTv.setBackgroundResource(R.color.white);
        }
        holder.filterTv.setText(titles.get(position).getName());
        // With no listener, no click handler is attached here, so taps neither move the highlight
        // nor report anything.
        if (onItemClickListener != null) {
            holder.filterTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time. The full refresh clears the old
                    // highlight and draws the new one before the listener is told, e.g. tapping
                    // row 2 after row 0 repaints both rows.
                    selectItmePos = position;
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return titles == null ? 0 : titles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView filterTv;

        public ViewHolder(View itemView) {
            super(itemView);
            filterTv = (TextView) itemView.findViewById(R.id.filter_tv);
        }
    }
}
