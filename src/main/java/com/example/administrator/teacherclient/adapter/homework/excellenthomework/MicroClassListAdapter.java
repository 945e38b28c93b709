/*
 * Feeds a ListView-style widget with micro-class videos, showing each item's thumbnail, loaded
 * through Glide, and its name. getView reuses recycled row views through a ViewHolder kept in the
 * view's tag. Each row click hands both the position and the data item to the registered listener.
 * Data comes in through setDataBeans, which refreshes the list.
 */
package com.example.administrator.teacherclient.adapter.homework.excellenthomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.data.model.Homework.MicroClassListBean;

import java.util.List;

public class MicroClassListAdapter extends BaseAdapter {

    Context context;
    OnMicroclassListListener onMicroclassListListener;
    /**
     * Rows are backed by the caller's list as passed. A null list gives zero rows.
     */
    List<MicroClassListBean.DataBean> dataBeans;

    public MicroClassListAdapter(Context context) {
        this.context=context;
    }

    public void setDataBeans(List<MicroClassListBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataBeans==null?0:dataBeans.size();
    }

    @Override
    public Object getItem(int i) {
        // With no data set this returns null instead of throwing.
        return dataBeans==null?null:dataBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A new row is inflated only when there is no recycled view. Otherwise the holder saved in
        // the tag is reused.
        if (view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_micro_class_list,viewGroup,false);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        //获得数据源对应的位置
        final MicroClassListBean.DataBean data = dataBeans.get(position);
        if (data.getThumbnailFilename()!=null){
            Glide.with(context).asBitmap().load(data.getThumbnailFilename()).into(holder.showImg);
        }else {
            // Cancels any pending load and blanks the image, so a recycled row does not keep
            // showing the previous item's thumbnail.
            Glide.with(context).clear(holder.showImg);
            holder.showImg.setImageDrawable(null);
        }
        if (data.getMicVideoName()!=null){
            holder.nameTv.setText(data.getMicVideoName());
        }else {
            // The text is set explicitly to empty so a recycled row does not keep the previous
            // name.
            holder.nameTv.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so it must have been set before any
                // row is tapped.
                onMicroclassListListener.onItemClick(position, data);
            }
        });
        return view;
    }

    public void setOnMicroclassListListener(OnMicroclassListListener onMicroclassListListener) {
        this.onMicroclassListListener = onMicroclassListListener;
        notifyDataSetChanged();
    }


    /**
     * Caches the row's child views together with the row itself, which is where the click listener
     * is attached.
     */
    class ViewHolder{
        ImageView showImg;
        TextView nameTv;
        View itemView;
        ViewHolder(View itemView){
            showImg=(ImageView)itemView.findViewById(R.id.micro_class_img);
            nameTv=(TextView)itemView.findViewById(R.id.micro_class_name_tv);
            this.itemView=itemView;
        }
    }

    public interface OnMicroclassListListener{
        void onItemClick(int position, MicroClassListBean.DataBean data);
    }
}
