package com.example.administrator.teacherclient.ui.view.common.audio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.administrator.teacherclient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter over its own list of T, with the voice row (ViewHolder) as its item; the
 * subclass binds the rows.
 */
public abstract class BaseCommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected List<T> data = new ArrayList<>();

    public BaseCommonAdapter(Context context) {
        this.context = context;
    }

    public List<T> getData() {
        return data;
    }

    public int getDataSize() {
        return data.size();
    }

    public void add(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    /**
     * Removes the item and rebinds every row, so the positions the rows hold stay right.
     */
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voice, parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
