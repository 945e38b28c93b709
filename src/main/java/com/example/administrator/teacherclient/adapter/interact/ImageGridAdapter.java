/*
 * Feeds a grid of picked images followed by one extra add-image cell. getCount reports one more
 * cell than there are image paths. getView loads each path into its cell with Glide and shows a
 * delete button that passes the cell's position to the listener, while the last cell shows the
 * add_image_x drawable with no delete button. The adapter never changes gridList itself, so
 * removing a path and refreshing the grid are up to the listener's owner.
 */
package com.example.administrator.teacherclient.adapter.interact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.teacherclient.R;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private List<String> gridList;
    private Context context;
    private OnClickListener onClickListener;

    public ImageGridAdapter(Context context, List<String> gridList, OnClickListener onClickListener) {
        this.gridList = gridList;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        // For example, 3 paths give 4 cells: positions 0 to 2 are images and position 3 is the add
        // cell. An empty list gives only the add cell.
        return gridList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return gridList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Holds only for the last index. With 3 paths, position 3 gives 3 + 1 > 3, while position
        // 2 gives 3 > 3, which is false.
        if (position + 1 > gridList.size()) {
            Glide.with(context).load(R.drawable.add_image_x).into(viewHolder.gvImg);
            // Hiding the button also resets a recycled cell that last showed an image, so the add
            // cell never offers removal.
            viewHolder.gvDev.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(gridList.get(position)).into(viewHolder.gvImg);
            viewHolder.gvDev.setVisibility(View.VISIBLE);
            // The listener is replaced on each bind so that it reports the position of the image
            // now shown in this cell.
            viewHolder.gvDev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onRemoveClick(position);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Being static, the holder keeps no reference to the adapter, and ButterKnife fills its fields
     * in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.gv_img)
        ImageView gvImg;
        @BindView(R.id.gv_delete)
        ImageView gvDev;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickListener {
        void onRemoveClick(int position);
    }
}
