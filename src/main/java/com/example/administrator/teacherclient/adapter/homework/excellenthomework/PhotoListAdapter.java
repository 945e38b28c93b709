/*
 * Backs a ViewPager with a list of PhotoFragment pages given at construction, one page per list
 * entry. The page count and each page come straight from that list, and a null list gives an empty
 * pager.
 */
package com.example.administrator.teacherclient.adapter.homework.excellenthomework;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.teacherclient.ui.fragment.homework.excellenthomework.PhotoFragment;

import java.util.List;

public class PhotoListAdapter extends FragmentPagerAdapter {


  /**
   * The caller's list is kept as passed. Changes to it show up after notifyDataSetChanged.
   */
  private List<PhotoFragment> photoFragments;
   OnImgClickListener onImgClickListener;

    public PhotoListAdapter(FragmentManager fm,List<PhotoFragment> photoFragments) {
        super(fm);

        this.photoFragments = photoFragments;

    }

    @Override
    public int getCount() {
        return photoFragments!=null?photoFragments.size():0;
    }

    @Override
    public Fragment getItem(final int position) {

        // Returns the prebuilt fragment at this position rather than creating a new one.
        return photoFragments==null?null:photoFragments.get(position);
    }

    /**
     * Stores the listener and asks the pager to refresh.
     */
    public void setOnImgClickListener(OnImgClickListener onImgClickListener){
        this.onImgClickListener=onImgClickListener;
        notifyDataSetChanged();
    }

    public interface OnImgClickListener{
         void onClickImg(int position);
    }
}
