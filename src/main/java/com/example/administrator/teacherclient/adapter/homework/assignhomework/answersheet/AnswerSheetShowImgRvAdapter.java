/*
 * Shows a list of image files, each row loading its file through Glide with a placeholder, a
 * remove button and a highlighted border on the current row. The host passes files in with setUrl,
 * picks the highlighted row with setCurrentPosition and receives remove taps through
 * OnAnswerSheetShowImgRvListener. setEnable(false) makes remove taps do nothing. setUrl, clearData
 * and setCurrentPosition each trigger a full rebind, which is how the border moves to the new
 * current row.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AnswerSheetShowImgRvAdapter extends RecyclerView.Adapter<AnswerSheetShowImgRvAdapter.RvViewHolder> {

    /**
     * Read when the remove button is tapped, not when the row is bound, so changing it takes
     * effect without a rebind.
     */
    private boolean isEnable = true;
    private Context context;
    private List<File> files;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until
     * setCurrentPosition is called.
     */
    private int current;

    OnAnswerSheetShowImgRvListener  onAnswerSheetShowImgRvListener;
    public AnswerSheetShowImgRvAdapter(Context context){
        this.context = context;
        files = new ArrayList<>();
    }

    public void setEnable(boolean enable){
        this.isEnable=enable;
    }

    /**
     * Keeps the caller's list object itself, so clearData later empties that same list.
     */
    public void setUrl(List<File> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    /**
     * Clears whichever list is held, which after setUrl is the caller's own list.
     */
    public void clearData(){
        files.clear();
        notifyDataSetChanged();
    }

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view=LayoutInflater.from(context).inflate(R.layout.item_answer_sheet_show_img_rv,parent,false);
        return new RvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RvViewHolder holder, final int position) {
        // The placeholder drawable shows until Glide has decoded the file.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.icon_default))
                .load(files.get(position))
                .into(holder.showPhotoImg);

        // A new listener is set on every bind and replaces the one left on a recycled holder, so a
        // tap reports the position this holder was last bound to.
        holder.removeImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isEnable){
                    onAnswerSheetShowImgRvListener.removeShowImgRvItem(position);
                }
            }
        });

        // Only the row whose index equals current gets the blue border; every other row gets the
        // gray background, which clears a border left on a recycled view.
        if (current == position) {
            holder.showPhotoImg.setBackgroundResource(R.drawable.select_blue_border_bg);
        } else {
            holder.showPhotoImg.setBackgroundResource(R.color.t_light_white_gray);
        }
    }

    public void setCurrentPosition(int current) {
        // Clamps values past the end to the last index: 5 with 3 files becomes 2. With an empty
        // list the result is -1, which matches no row. Negative inputs are kept as given.
        this.current = current >= files.size() ? files.size() - 1 :  current ;
        notifyDataSetChanged();
    }

    public int getCurrentPosition(){
        return current;
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to setUrl.
        return files == null ? 0 : files.size();
    }

    public class RvViewHolder extends RecyclerView.ViewHolder{

        private ImageView showPhotoImg;
        private ImageView removeImgBtn;
        public RvViewHolder(View itemView) {
            super(itemView);
            showPhotoImg=itemView.findViewById(R.id.show_photo_img);
            removeImgBtn=itemView.findViewById(R.id.remove_img_btn);
        }
    }

    public void setOnAnswerSheetShowImgRvListener(OnAnswerSheetShowImgRvListener onAnswerSheetShowImgRvListener) {
        this.onAnswerSheetShowImgRvListener = onAnswerSheetShowImgRvListener;
    }

    /**
     * Implemented by the host; removeShowImgRvItem receives the adapter position of the tapped
     * row.
     */
    public interface OnAnswerSheetShowImgRvListener{
        void onShowImgRvItemClick(int position,File filePath);
        void removeShowImgRvItem(int position);
    }
}
