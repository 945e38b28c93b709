/*
 * Lists attached files for viewing, with pictures first and documents after them as one combined
 * list. setFiles stores both lists and refreshes. A position below the picture count maps into the
 * picture list, and the rest map into the document list, shifted by that count. getView shows each
 * file's name, loads a picture thumbnail or a document-type icon with Glide, and sends taps on the
 * row and on the remove button to OnWatchFileListener. That listener is called without a null
 * check, so it has to be set before the user taps.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.FileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WatchFileAdapter extends BaseAdapter {
    Context context;
    OnWatchFileListener onWatchFileListener;
    List<FileBean> files;
    List<FileBean> wordFiles;
    public WatchFileAdapter(Context context) {
        this.context = context;
    }
    /**
     * Keeps the given lists themselves. The picture list must be non-null before getItem or
     * getView runs, since both read its size without a check.
     */
    public void setFiles(List<FileBean> files,List<FileBean> wordFiles) {
        this.files = new ArrayList<>();
        this.files = files;
        this.wordFiles = wordFiles;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list counts as zero; for example, 3 pictures and 2 documents give 5 rows.
        int picNum=0,wordNum=0;
        if(files!=null){
            picNum=files.size();
        }
        if(wordFiles!=null){
            wordNum=wordFiles.size();
        }
        return picNum+wordNum;
    }

    @Override
    public Object getItem(int position) {
        FileBean fileBean =null;
        int size=files.size();
        // Example with 3 pictures: position 4 returns the document at index 1.
        if(position>=size){
            if(wordFiles!=null) {
                fileBean = wordFiles.get(position - size);
            }
        }else  {
            if(files!=null) {
                fileBean = files.get(position);
            }
        }
        return fileBean;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_watch_file_lv, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        FileBean fileBean=new FileBean();
        // The type goes back through onRemove so the listener knows which list the entry came
        // from: 0 for pictures, 1 for documents.
        int type=0;//0:photo,else :word/
        if (position>=files.size() ) {
            type=1;
            fileBean=wordFiles.get(position-files.size());
            // The name shown is the last path segment of the file URL.
            final File file=new File(fileBean.getFileUrl());
            String name=file.getName();
            holder.nameTv.setText(name);
            // The icon is picked from the last four characters, e.g. "a.docx" ends in "docx".
            // Other extensions show the word icon.
            int iconRes = R.drawable.icon_file_word;
            // Names of four characters or fewer skip every check and keep the word icon.
            if(name.length()>4&&(name.subSequence(name.length()-4,name.length()).equals(".doc")||name.subSequence(name.length()-4,name.length()).equals("docx"))){
                iconRes = R.drawable.icon_file_word;
            }
            else if(name.length()>4&&name.subSequence(name.length()-4,name.length()).equals(".pdf")){
                iconRes = R.drawable.icon_file_pdf;
            }
            else if(name.length()>4&&(name.subSequence(name.length()-4,name.length()).equals(".xls")||name.subSequence(name.length()-4,name.length()).equals("xlsx"))){
                iconRes = R.drawable.icon_file_excel;
            }
            else if((name.length()>4&&name.subSequence(name.length()-4,name.length()).equals(".ppt"))||(name.length()>4&&name.subSequence(name.length()-4,name.length()).equals("pptx"))){
                iconRes = R.drawable.icon_file_ppt;
            }
            // Loading through Glide replaces any pending picture load on this recycled row.
            Glide.with(context).load(iconRes).into(holder.showQuestionImg);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Document rows report taps through onClickFile, and picture rows through
                    // onClickImg.
                    onWatchFileListener.onClickFile(file);
                }
            });
        } else {
            type=0;
            fileBean=files.get(position);
            final File file=new File(fileBean.getFileUrl());
            String name=file.getName();
            holder.nameTv.setText(name);
            // For pictures, the image at the file URL itself is loaded as the thumbnail.
            Glide.with(context).load(fileBean.getFileUrl()).into(holder.showQuestionImg);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onWatchFileListener.onClickImg(file);
                }
            });
        }
        final int finalType = type;
        final FileBean finalFileBean = fileBean;
        // The remove handler is set again on every bind, so a recycled row removes the entry it
        // now shows.
        holder.removeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWatchFileListener.onRemove(finalFileBean,finalType);
            }
        });
        return view;
    }

    public void setOnWatchFileListener(OnWatchFileListener onWatchFileListener) {
        this.onWatchFileListener = onWatchFileListener;
        // Refreshing rebinds the rows, though the click handlers read the listener field only at
        // the moment of a tap.
        notifyDataSetChanged();
    }

    public interface OnWatchFileListener {
        void onRemove(FileBean fileBean,int type);
        void onClickFile(File file);
        void onClickImg(File file);
    }
    /**
     * Holds the four child views, looked up once per inflated row.
     */
    private class ViewHolder {
        private TextView nameTv;
        private Button removeBtn;
        private ImageView showQuestionImg;
        private LinearLayout itemLayout;

        ViewHolder( View itemView) {
            nameTv = (TextView) itemView.findViewById(R.id.watch_file_item_name_tv);
            removeBtn = (Button) itemView.findViewById(R.id.watch_file_item_remove_btn);
            showQuestionImg=(ImageView) itemView.findViewById(R.id.show_question_img);
            itemLayout=(LinearLayout) itemView.findViewById(R.id.watch_file_item_layout);
        }
    }
}
