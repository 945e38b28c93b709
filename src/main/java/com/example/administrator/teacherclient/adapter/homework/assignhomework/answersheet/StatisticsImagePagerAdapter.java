/*
 * Pages through images given as URL strings, with one ImageDetailFragment per string, passed on
 * unchanged. Tapping a page's image collects every URL and opens PictureSelector's editable
 * external preview at the tapped index, passing 808 along. setFileUrls only swaps the list, so the
 * pager picks up the change only after notifyDataSetChanged is called on it.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet.ImageDetailFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class StatisticsImagePagerAdapter extends FragmentStatePagerAdapter {

    Activity context;
    public List<String> fileUrls;

    public StatisticsImagePagerAdapter(FragmentManager fm, Activity context, List<String> fileUrls) {
        super(fm);
        this.context=context;
        this.fileUrls=fileUrls;
    }

    @Override
    public int getCount() {
        return fileUrls == null ? 0 : fileUrls.size();
    }

    @Override
    public Fragment getItem(final int position) {
        String url =fileUrls.get(position);
        return ImageDetailFragment.newInstance(url,new ImageDetailFragment.OnImageDetailItemListener() {
            @Override
            public void onClick(String url) {
                // Copied when the tap happens, so it reflects any setFileUrls call made after the
                // page was built.
                String[] urls = new String[fileUrls.size()];
                for (int i = 0; i < fileUrls.size(); i++) {
                    urls[i] = fileUrls.get(i);
                }
                onHomeworkDetailImgClick(position,urls);
            }
        });
    }


    /**
     * Does nothing for an empty array. Each LocalMedia stores its own index, so pos chooses which
     * image the preview opens on.
     */
    public void onHomeworkDetailImgClick(int pos, String[] urls){
        if(urls.length > 0){
            List<LocalMedia> localMediaList=new ArrayList<>();
            for (int i = 0; i <urls.length ; i++) {
                LocalMedia localMedia=new LocalMedia();
                localMedia.setPath(urls[i]);
                localMedia.setPosition(i);
                localMediaList.add(localMedia);
            }
            PictureSelector.create(context).externalPicturePreviewForEdit(pos, localMediaList, 808);
        }
    }

    public List<String> getFileUrls() {
        return fileUrls;
    }

    /**
     * Does not notify the pager, so pages that were already created keep their old content until
     * the caller notifies.
     */
    public void setFileUrls(List<String> fileUrls) {
        this.fileUrls = fileUrls;
    }
}
