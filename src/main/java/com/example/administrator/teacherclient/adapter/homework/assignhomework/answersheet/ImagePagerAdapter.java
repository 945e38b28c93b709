package com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet.ImageDetailFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看的FragmentAdapter
 */

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    Activity context;
    public List<File> fileList;

    public ImagePagerAdapter(FragmentManager fm, Activity context, List<File> fileList) {
        super(fm);
        this.context=context;
        this.fileList=fileList;
    }

    @Override
    public int getCount() {
        return fileList == null ? 0 : fileList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page is still valid. Without it, pages
        // that were already created would keep showing their old files after the list changes.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(final int position) {
        String url = "file:///" + fileList.get(position).getAbsolutePath();
        return ImageDetailFragment.newInstance(url,new ImageDetailFragment.OnImageDetailItemListener() {
            @Override
            public void onClick(String url) {
                // Built when the tap happens, from the list held at that moment, so it reflects
                // any setFileList call made after the page was created.
                String[] urls = new String[fileList.size()];
                for (int i = 0; i < fileList.size(); i++) {
                    urls[i] = fileList.get(i).getAbsolutePath();
                }
                onHomeworkDetailImgClick(position,urls);
            }
        });
    }


    /**
     * Does nothing for an empty array. Each LocalMedia records its own index, so the preview's
     * order matches urls and pos selects the starting image.
     */
    public void onHomeworkDetailImgClick(int pos, String[] urls){
        if(urls.length>0){
            List<LocalMedia> localMediaList=new ArrayList<>();
            for (int i = 0; i <urls.length ; i++) {
                LocalMedia localMedia=new LocalMedia();
                localMedia.setPath(urls[i]);
                localMedia.setPosition(i);
                localMediaList.add(localMedia);
            }
            PictureSelector.create(context).externalPicturePreview(pos, localMediaList);
        }
    }

    public void setFileList(List<File> fileList) {
        this.fileList = fileList;
        notifyDataSetChanged();
    }

    /**
     * Clears the list passed to the constructor or to setFileList, so the caller's list is emptied
     * as well.
     */
    public void clearFileList(){
        fileList.clear();
        notifyDataSetChanged();
    }

}
