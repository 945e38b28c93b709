/*
 * Feeds a list of image URLs to a grid, one tile per URL. Each URL is loaded with Glide into a
 * recycled tile, whose ImageView is found once through ButterKnife and kept in a ViewHolder stored
 * as the view's tag.
 */
package com.example.administrator.teacherclient.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;

import java.util.List;

/**
 * Grid of picture URLs (a task's picture resources); the screen handles taps.
 */
public class PicGridAdapter extends BaseAdapter {

    private Context context;
    private List<String> urls;

    public PicGridAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty grid; the grid asks getItem and getView only for positions
        // below this count.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_img, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Loading into the same ImageView replaces any request still running for a recycled tile;
        // the default icon shows while loading and again on failure.
        Glide.with(context).load(urls.get(position))
                .apply(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default))
                .into(holder.img);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
