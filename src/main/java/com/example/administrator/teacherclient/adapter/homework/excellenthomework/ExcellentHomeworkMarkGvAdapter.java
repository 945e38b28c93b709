package com.example.administrator.teacherclient.adapter.homework.excellenthomework;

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

/**
 * Grid of the teacher's comment pictures on a homework; a tap reports the position and all URLs.
 */
public class ExcellentHomeworkMarkGvAdapter extends BaseAdapter {

    private Context context;
    private String[] urls = new String[0];
    private OnExcellentAdapterListener onExcellentAdapterListener;

    public ExcellentHomeworkMarkGvAdapter(Context context) {
        this.context = context;
    }

    public void setUrls(String[] urls) {
        this.urls = urls == null ? new String[0] : urls;
        notifyDataSetChanged();
    }

    public void setOnExcellentAdapterListener(OnExcellentAdapterListener onExcellentAdapterListener) {
        this.onExcellentAdapterListener = onExcellentAdapterListener;
    }

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public Object getItem(int position) {
        return urls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_img, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(urls[position])
                .apply(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default))
                .into(holder.img);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExcellentAdapterListener != null) {
                    onExcellentAdapterListener.onItemClick(position, urls);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnExcellentAdapterListener {
        void onItemClick(int pos, String[] urls);
    }
}
