/*
 * Fills a list of students, each row showing an avatar, a name and an online or offline label.
 * setDatas swaps in a new list and asks the owning view to redraw. getView reuses row views
 * through a ViewHolder stored in each view's tag. Avatars load through Glide with both the memory
 * and disk caches skipped, so every bind fetches the image again. The status text is chosen from
 * the bean's online status string.
 */
package com.example.administrator.teacherclient.adapter.joinclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.joinclass.GetStudentListByCidBean;
import com.example.administrator.teacherclient.ui.view.common.MyCircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OnlineNumberAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Null until setDatas is called; getCount then swaps in an empty list.
     */
    private List<GetStudentListByCidBean.DataBean> datas;

    public OnlineNumberAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list by reference and notifies at once; later edits to that list need
     * another notify before they show.
     */
    public void setDatas(List<GetStudentListByCidBean.DataBean> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // Lazily replaces a null list with an empty one, so an adapter attached before data
        // arrives reports zero rows instead of failing.
        if (datas==null){
            datas=new ArrayList<GetStudentListByCidBean.DataBean>();
        }
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself rather than the student bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates the layout and caches its three child views in a holder saved as the
        // tag; a recycled row reads the holder back and skips findViewById.
        if (convertView==null){

            holder=new ViewHolder();

            // Inflated with a null parent, so the root layout parameters from the item layout are
            // not applied here.
            convertView=mInflater.inflate(R.layout.item_online_number,null);

            holder.headImageUrl_CircleImageView=(MyCircleImageView)convertView.findViewById(R.id.headImageUrl_CircleImageView);
            holder.studentName_TextView=(TextView)convertView.findViewById(R.id.studentName_TextView);
            holder.state_TextView=(TextView)convertView.findViewById(R.id.state_TextView);

            convertView.setTag(holder);

        }else{

            holder=(ViewHolder)convertView.getTag();

        }

        String uri = datas.get(position).getHeadImageUrl();
        // The tag is compared by reference right after it is set, so the load runs whenever the
        // URL is non-null. A null URL skips the load and the view shows the default image.
        holder.headImageUrl_CircleImageView.setTag(R.id.click_tag, uri);
        if (holder.headImageUrl_CircleImageView.getTag(R.id.click_tag) != null && uri == holder.headImageUrl_CircleImageView.getTag(R.id.click_tag)) {
            //加载图片
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_head_img) //加载中显示的图片
                    .error(R.drawable.icon_head_img)  //加载出错显示的图片
                    //跳过内存缓存
                    .skipMemoryCache(true)
                    //不使用磁盘缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext)
                    .load(uri)
                    .apply(options)
                    .into(holder.headImageUrl_CircleImageView);
        } else {
            // Clearing first cancels any Glide load still aimed at this recycled view, so an
            // earlier student's picture cannot land on it after the default image is set.
            Glide.with(mContext).clear(holder.headImageUrl_CircleImageView);
            holder.headImageUrl_CircleImageView.setImageResource(R.drawable.icon_head_img);
        }

        holder.studentName_TextView.setText(datas.get(position).getStudentName());
        // Only the exact string "1" counts as online; null or any other value shows offline.
        if("1".equals(datas.get(position).getOnlineStatus())){
            holder.state_TextView.setText("在线");

        }else {
            holder.state_TextView.setText("离线");
        }

        return convertView;
    }

    static class ViewHolder{

        MyCircleImageView headImageUrl_CircleImageView;
        TextView studentName_TextView;//名字
        TextView state_TextView; //状态
    }
}
