/*
 * Shows a grid of picked answer files, each with a preview and a remove button, and reports taps
 * to a single OnUploadAnswerGvListener. getView picks the preview from the file name ending. A
 * .mp4 file gets a thumbnail produced in the background. Word, PDF, Excel and PowerPoint files get
 * fixed icons. Anything else is decoded from the file as a downsampled image. Document taps go to
 * onClickFile and image taps to onClickImg. The remove button deletes the entry from the list
 * passed to the constructor, hands that list to onClickDel and redraws. The listener must be set
 * before any tap.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.UploadVideoImgTask;

import java.io.File;
import java.util.List;

public class SupplementAnswerFilesAdapter extends BaseAdapter {

    private Activity context;
    /**
     * Held by reference, so removals made here are seen by the caller, and changes made by the
     * caller show up after the next redraw.
     */
    private List<File> fileList;
    OnUploadAnswerGvListener onUploadAnswerGvListener;

    public SupplementAnswerFilesAdapter(List<File> fileList, Activity context) {
        this.context = context;
        this.fileList = fileList;
    }

    @Override
    public int getCount() {
        return fileList == null ? 0 : fileList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the File at that position.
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
            LayoutInflater inflater = context.getLayoutInflater();
            convertView = inflater.inflate(R.layout.gridview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String name = fileList.get(position).getName();
        final String path = fileList.get(position).getAbsolutePath();
        // The tag records which path this view currently shows. The video handler compares it
        // before setting the bitmap, so a thumbnail that arrives after the row has been reused for
        // another file is dropped.
        holder.previewImage.setTag(path);
        // Matching compares the last four characters, case-sensitively, and requires a name longer
        // than four characters. "docx", "xlsx" and "pptx" are matched without the dot.
        if (name.length()>4 && name.subSequence(name.length()-4, name.length()).equals(".mp4")) {
            // The anonymous handler needs an effectively final reference to this row's holder.
            final ViewHolder finalHolder = holder;
            // Clearing the old bitmap keeps a reused row from showing the previous file's preview
            // while the thumbnail is produced.
            holder.previewImage.setImageBitmap(null);
            holder.previewImage.setOnClickListener(null);
            // A Handler built with no Looper binds to the current thread, which is the UI thread
            // in getView. That makes it safe to set the thumbnail sent in msg.obj. This branch
            // clears any click listener on the preview.
            new UploadVideoImgTask<>(new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    if (path.equals(finalHolder.previewImage.getTag())) {
                        finalHolder.previewImage.setImageBitmap((Bitmap) msg.obj);
                    }
                }
            }, path).execute(new String[0]);

        } else if (name.length()>4 &&(name.subSequence(name.length()-4, name.length()).equals(".doc")
                || name.subSequence(name.length()-4, name.length()).equals("docx"))) {
            // Tapping the icon passes the File to onClickFile. For example, "report.docx" ends in
            // "docx" and lands here.
            holder.previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.previewImage.setImageResource(R.drawable.icon_file_word);
            holder.previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUploadAnswerGvListener.onClickFile(fileList.get(position));
                }
            });
        } else if (name.length()>4 && name.subSequence(name.length()-4, name.length()).equals(".pdf")) {
            holder.previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.previewImage.setImageResource(R.drawable.icon_file_pdf);
            holder.previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUploadAnswerGvListener.onClickFile(fileList.get(position));
                }
            });
        } else if (name.length()>4 &&(name.subSequence(name.length()-4, name.length()).equals(".xls")
                || name.subSequence(name.length()-4, name.length()).equals("xlsx"))) {
            holder.previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.previewImage.setImageResource(R.drawable.icon_file_excel);
            holder.previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUploadAnswerGvListener.onClickFile(fileList.get(position));
                }
            });
        } else if ((name.length()>4 && name.subSequence(name.length()-4, name.length()).equals(".ppt")) || (name.length()>4 && name.subSequence(name.length()-4, name.length()).equals("pptx"))) {
            holder.previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.previewImage.setImageResource(R.drawable.icon_file_ppt);
            holder.previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUploadAnswerGvListener.onClickFile(fileList.get(position));
                }
            });
        } else {

            // Every name that matches no ending lands here, including names of four characters or
            // fewer. Decoding runs on the UI thread with inSampleSize 2, which halves each
            // dimension, so a 2000x1000 image decodes to 1000x500. If the file cannot be decoded,
            // decodeFile returns null and the view is cleared.
            Bitmap bitmap = BitmapFactory.decodeFile(fileList.get(position).getAbsolutePath(), getBitmapOption(2));
            holder.previewImage.setImageBitmap(bitmap);
            holder.previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUploadAnswerGvListener.onClickImg(fileList.get(position));
                }
            });
        }
        holder.removeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time, and the later files shift down by
                // one. The redraw rebinds every row so that each listener captures its new
                // position. For example, with three files, removing position 1 moves the third
                // file to position 1.
                fileList.remove(position);
                onUploadAnswerGvListener.onClickDel(fileList);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        // Requests a garbage collection before each decode, then sets the sample size to the value
        // passed in.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    class ViewHolder {
        ImageView previewImage;
        Button removeBtn;

        public ViewHolder(View itemView) {
            previewImage = (ImageView) itemView.findViewById(R.id.child_iv);
            removeBtn = (Button) itemView.findViewById(R.id.child_delete);
        }

    }

    public void setOnUploadAnswerGvListener(OnUploadAnswerGvListener onUploadAnswerGvListener) {
        this.onUploadAnswerGvListener = onUploadAnswerGvListener;
    }

    /**
     * Callbacks for tapping an image preview, tapping a document icon, and removing a file.
     * onClickDel receives the list after the removal.
     */
    public interface OnUploadAnswerGvListener {
        void onClickImg(File file);

        void onClickDel(List<File> mFileList);

        void onClickFile(File file);
    }
}
