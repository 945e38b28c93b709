/*
 * Backs a grid of files picked as answer attachments, where each cell shows a preview and a remove
 * button. getView picks the preview from the last four characters of the file name: .mp4 files get
 * a thumbnail that UploadVideoImgTask delivers through a Handler, Word, PDF, Excel and PowerPoint
 * files get a fixed icon, and anything else is decoded as a bitmap. Taps go to the
 * OnUploadAnswerGvListener, which has to be set before the grid is tapped because the handlers
 * call it without a null check. Removing a cell also removes the same File from the activity's
 * answer selection and from two static lists in ShowPopUploadAnswerWindow, keeping them in step
 * with this adapter's list.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.assignhomework.AssignHomeworkActivity;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopUploadAnswerWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.UploadVideoImgTask;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadAnswerGridViewAdapter extends BaseAdapter {
    /**
     * Filled only by addFiles; keys are indexes within the batch just added, not within fileList,
     * and each call replaces the previous map.
     */
    private Map<Integer, Integer> imgNumMap = new HashMap<>();
    private Activity context;
    /**
     * This is the list object the caller passed in, or passed to updataList, so addFiles and the
     * remove button change the caller's list too.
     */
    private List<File> fileList;
    /**
     * Receives image, file and delete events; it stays null until setOnUploadAnswerGvListener is
     * called.
     */
    OnUploadAnswerGvListener onUploadAnswerGvListener;

    public UploadAnswerGridViewAdapter(List<File> fileList, Activity context) {
        this.context = context;
        this.fileList = fileList;
    }

    /**
     * Swaps in a new list reference and redraws; imgNumMap is left as it was.
     */
    public void updataList(List<File> fileList){
        this.fileList = fileList;
        notifyDataSetChanged();
    }
    /**
     * Appends to the current list, so a non-null list must already have been supplied by the
     * constructor or updataList.
     */
    public void addFiles(List<File> files){
        fileList.addAll(files);
        int imgFileNum = 0;
        imgNumMap = new HashMap<>();
        // maps the index of each image among the added files to its running image number
        for (int i = 0 ; i < files.size() ; i++){
            String namePath = files.get(i).getName();
            // The suffix match is case-sensitive, and "jpeg" has no dot, so x.jpeg matches.
            if (namePath.length()>4&&(namePath.subSequence(namePath.length()-4, namePath.length()).equals(".png")||namePath.subSequence(namePath.length()-4, namePath.length()).equals(".jpg")||namePath.subSequence(namePath.length()-4, namePath.length()).equals(".gif")||namePath.subSequence(namePath.length()-4, namePath.length()).equals("jpeg"))){
                // For a batch [a.png, b.doc, c.jpg] this puts 0→0 and 2→1, and b.doc gets no
                // entry.
                imgNumMap.put(i,imgFileNum);
                imgFileNum ++;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid instead of failing.
        return fileList == null ? 0 : fileList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the File, so callers that need the file read it from
        // their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.gridview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String namePath = fileList.get(position).getName();
        final String path = fileList.get(position).getAbsolutePath();

        final ViewHolder finalHolder = holder;
        // The path tag marks which file this cell, possibly recycled, shows now; the video
        // thumbnail handler checks it before drawing.
        holder.previewImage.setTag(path);
        // Names of four characters or fewer match no branch and fall through to the bitmap decode.
        if (namePath.length()>4&&namePath.subSequence(namePath.length()-4, namePath.length()).equals(".mp4")){
            // Clears any click listener left on a recycled cell, so video cells ignore taps; the
            // scale type is not reset here.
            finalHolder.previewImage.setOnClickListener(null);
            new  UploadVideoImgTask <> (new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // The task finishes later; if the cell was rebound to another file in the
                    // meantime, the tag no longer equals path and the bitmap is dropped.
                    if (path.equals(finalHolder.previewImage.getTag())) {
                        finalHolder.previewImage.setImageBitmap((Bitmap) msg.obj);
                    }
                }
            },path).execute();
        }else if (namePath.length()>4&&(namePath.subSequence(namePath.length()-4, namePath.length()).equals(".doc")||namePath.subSequence(namePath.length()-4, namePath.length()).equals("docx"))){
                // "docx" is tested without a dot, so both a.doc and a.docx land here.
                holder.previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder.previewImage.setImageResource(R.drawable.icon_file_word);
                holder.previewImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the one captured when this cell was bound;
                        // notifyDataSetChanged after a removal rebinds the cells so captured
                        // indexes match the list again.
                        onUploadAnswerGvListener.onClickFile(fileList.get(position));
                    }
                });
        }else if (namePath.length()>4&&namePath.subSequence(namePath.length()-4, namePath.length()).equals(".pdf")){
                holder.previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder.previewImage.setImageResource(R.drawable.icon_file_pdf);
                holder.previewImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onUploadAnswerGvListener.onClickFile(fileList.get(position));
                    }
                });
        }else if (namePath.length()>4&&(namePath.subSequence(namePath.length()-4, namePath.length()).equals(".xls")||namePath.subSequence(namePath.length()-4, namePath.length()).equals("xlsx"))){
            holder.previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.previewImage.setImageResource(R.drawable.icon_file_excel);
            holder.previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onUploadAnswerGvListener.onClickFile(fileList.get(position));
                }
            });
        } else if (namePath.length()>4&&namePath.subSequence(namePath.length()-4, namePath.length()).equals(".ppt")||namePath.length()>4&&namePath.subSequence(namePath.length()-4, namePath.length()).equals("pptx")){
            // && binds tighter than ||, so each half of the condition carries its own length check
            // and both .ppt and pptx names reach this branch.
            holder.previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.previewImage.setImageResource(R.drawable.icon_file_ppt);
            holder.previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onUploadAnswerGvListener.onClickFile(fileList.get(position));
                }
            });
        }else {
            // Every name not matched above lands here, including .png, .jpg and .gif; the file is
            // decoded on the UI thread, and a null result for a non-image file leaves the cell
            // blank.
            Bitmap bmp = BitmapFactory.decodeFile(fileList.get(position).getAbsolutePath(), getBitmapOption(2));
            holder.previewImage.setImageBitmap(bmp);
            holder.previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onUploadAnswerGvListener.onClickImg(fileList.get(position));
                }
            });

        }

        holder.removeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against a stale captured position, since earlier removals may have
                // shortened the list after this cell was bound.
                if(fileList.size() > position) {
                    // The other lists are cleaned by object (File equality compares paths) and
                    // this has to happen first, because after fileList.remove(position) the index
                    // points at the next file.
                    AssignHomeworkActivity.instance.getSelectListforAnswer().remove(fileList.get(position));
                    ShowPopUploadAnswerWindow.imgList.remove(fileList.get(position));
                    ShowPopUploadAnswerWindow.fileList.remove(fileList.get(position));
                    fileList.remove(position);
                    // The listener receives the list after the file has been taken out.
                    onUploadAnswerGvListener.onClickDel(fileList);
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    @android.support.annotation.NonNull
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        // Asks for a garbage collection before each decode to make room for the bitmap.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        // inSampleSize 2 halves each side: a 4000x3000 photo decodes as 2000x1500, a quarter of
        // the pixels.
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * Looks up the cell's two views once per inflated cell, so recycled cells skip findViewById.
     */
    class ViewHolder {
         ImageView previewImage;
        Button removeBtn;

        public ViewHolder(View view) {
            previewImage = (ImageView) view.findViewById(R.id.child_iv);
            removeBtn = (Button) view.findViewById(R.id.child_delete);
        }
    }

    public void setOnUploadAnswerGvListener(OnUploadAnswerGvListener onUploadAnswerGvListener) {
        this.onUploadAnswerGvListener = onUploadAnswerGvListener;
    }

    /**
     * onClickImg fires for cells shown as bitmaps, onClickFile for document icons and onClickDel
     * after a removal; video cells fire no click event.
     */
    public interface OnUploadAnswerGvListener {
        void onClickImg(File file);

        void onClickDel(List<File> fileList);
        void onClickFile(File file);

    }


}
