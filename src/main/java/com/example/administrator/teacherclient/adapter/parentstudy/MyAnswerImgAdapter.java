/*
 * Loads each entry of a list of image addresses into its own cell of a RecyclerView.
 * onCreateViewHolder inflates a cell and binds its ImageView once. onBindViewHolder then only
 * starts a Glide load for the cell's position. The list is held by reference and has no setter.
 */
package com.example.administrator.teacherclient.adapter.parentstudy;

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
 * Horizontal strip of the pictures a student attached to an answer.
 */
public class MyAnswerImgAdapter extends RecyclerView.Adapter<MyAnswerImgAdapter.ViewHolder> {

    private Context context;
    private List<String> imgList;

    public MyAnswerImgAdapter(Context context, List<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gv_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The same default icon serves as placeholder while loading and as the error image, so a
        // failed or bad address shows the icon rather than an empty cell. Loading into a reused
        // ImageView replaces the request made for its previous position.
        Glide.with(context).load(imgList.get(position))
                .apply(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default))
                .into(holder.img);
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return imgList == null ? 0 : imgList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
