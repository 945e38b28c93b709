/*
 * GridView adapter that shows images for comparison, each cell with left and right rotate buttons.
 * Each cell's angle lives in routs, an array parallel to files that setFiles resets to zero; a
 * rotate tap moves the angle by 90 degrees and reloads the image through Glide with a
 * RotateTransformation. Cell height follows the image count, and image taps go to the listener,
 * which must be set before then.
 */
package com.example.administrator.teacherclient.adapter.camerawithsidebar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.utils.ScreenUtil;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class ComparativeGvAdapter extends BaseAdapter {
    private Context context;
    private List<String> files;
    /**
     * Rotation in degrees per file index; null until setFiles, while getCount is still zero.
     */
    private float[] routs;
    private OnComparativeGvListener onComparativeGvListener;

    public interface OnComparativeGvListener {
        void onItemClick(int position);
    }

    public ComparativeGvAdapter(Context context) {
        this.context = context;
        this.files = new ArrayList<>();
    }

    /**
     * Keeps a reference to the given list and sizes routs to it, so the list's size must not
     * change without calling setFiles again.
     */
    public void setFiles(List<String> files) {
        this.files = files;
        routs = new float[files.size()];
        notifyDataSetChanged();
    }

    public void setOnComparativeGvListener(OnComparativeGvListener onComparativeGvListener) {
        this.onComparativeGvListener = onComparativeGvListener;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public Object getItem(int position) {
        return files == null ? null : files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comparative_gv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A final copy is needed because the anonymous listeners can only capture effectively
        // final locals, and holder is assigned in two branches.
        final ViewHolder finalHolder = holder;

        // These params come from the parent because the cell was inflated against it.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // 设置多大小
        if(files.size() == 1)  {
            layoutParams.height = ScreenUtil.getHeight(context) - 40;
            layoutParams.width = ScreenUtil.getWidth(context);
        } else if (files.size() <= 2) {
            layoutParams.height = ScreenUtil.getHeight(context) - 40;
        } else {
            layoutParams.height = ScreenUtil.getHeight(context) / 2 - 20;
        }

        //加载图片
        Glide.with(context).asBitmap().load(files.get(position)).apply(getRequestOptions(routs[position])).into(holder.showImg);

        // 点击按钮
        holder.rightRotateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Angles accumulate without wrapping: two right taps give 180, a left tap then
                // gives 90, and 450 looks the same as 90.
                routs[position] += 90;
                // Reloads from the file with the new angle, so the rotation is applied once to the
                // source image.
                Glide.with(context).asBitmap().load(files.get(position)).apply(getRequestOptions(routs[position])).into(finalHolder.showImg);
            }
        });
        holder.leftRotateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                routs[position] -= 90;
                Glide.with(context).asBitmap().load(files.get(position)).apply(getRequestOptions(routs[position])).into(finalHolder.showImg);

            }
        });
        holder.showImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComparativeGvListener.onItemClick(position);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private ImageView showImg, rightRotateBtn, leftRotateBtn;
        private View itemView;

        ViewHolder(View itemView){
            showImg = itemView.findViewById(R.id.comparative_show_img);
            rightRotateBtn = itemView.findViewById(R.id.comparative_right_roteta_btn);
            leftRotateBtn = itemView.findViewById(R.id.comparative_left_roteta_btn);
            this.itemView = itemView;
        }
    }

    // 旋转图片的加载参数
    private RequestOptions getRequestOptions(float rout) {
        // Disk caching is off so each load decodes the file and applies the current angle instead
        // of reusing a stored result.
        return new RequestOptions()
                .optionalTransform(new RotateTransformation(context, rout))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Glide bitmap transformation that rotates the decoded image by a fixed angle.
     */
    public class RotateTransformation extends BitmapTransformation {
        private float rotateRotationAngle = 0f;

        /**
         * @param rotateRotationAngle 图片旋转度数
         */
        public RotateTransformation(Context context, float rotateRotationAngle) {
            super();
            this.rotateRotationAngle = rotateRotationAngle;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // For 90 or 270 degrees the result swaps width and height, so a 400x300 bitmap becomes
            // 300x400; outWidth and outHeight are not used.
            Matrix m = new Matrix();
            m.postRotate(rotateRotationAngle);
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), m, true);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }
}
