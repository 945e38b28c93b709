/*
 * Backs a RecyclerView strip of pictures, loading each URL with Glide into a holder built from
 * item_gv_img and reporting taps by position. setImgUrls replaces the list without notifying, so
 * the RecyclerView sees the change only after a notify call. A null list gives no items. The type
 * argument is never stored.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;

import java.util.List;

/**
 * Horizontal strip of question or answer pictures; a tap reports the picture's position.
 */
public class QuestionAnswerAdapter extends RecyclerView.Adapter<QuestionAnswerAdapter.ViewHolder> {

    private Context context;
    private List<String> imgUrls;
    private OnItemClickListener onItemClickListener;

    /**
     * @param type the strip kind; every caller passes 1 and all kinds look the same
     */
    public QuestionAnswerAdapter(Context context, List<String> imgUrls, int type) {
        this.context = context;
        this.imgUrls = imgUrls;
    }

    /**
     * Replaces the pictures; the caller notifies.
     */
    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it, so the row takes its layout params
        // from the parent and RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gv_img, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The default icon shows while the picture loads and also if the load fails. Because Glide
        // clears any earlier request on the same ImageView, a recycled holder does not end up with
        // an older picture.
        Glide.with(context).load(imgUrls.get(position))
                .apply(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default))
                .into(holder.img);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it stays correct after items move. It
                    // is -1 (NO_POSITION) when RecyclerView cannot tell the holder's position, for
                    // example while changes are pending.
                    onItemClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgUrls == null ? 0 : imgUrls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
