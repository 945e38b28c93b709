/*
 * Shows a swipeable full-screen gallery of homework image URLs, opening at a chosen index and
 * keeping an "n / total" counter in the title. The arguments carry a string array under
 * "EXCELLENTHOMEWORK_IMGS" and a start index under "EXCELLENTHOMEWORK_POS". Each URL becomes a
 * PhotoFragment page inside the ViewPager. A tap on an image, a page close or the back view all
 * end in the one OnImgListClickListener that the host sets. The static instance points at this
 * fragment only while its view exists.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.excellenthomework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homework.excellenthomework.PhotoListAdapter;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExcellentPhotoListFragment extends BaseFragment implements PhotoListAdapter.OnImgClickListener, PhotoFragment.OnCloseVpListener, View.OnClickListener {
    /**
     * Set in initView and cleared in onDestroyView only when it still points to this fragment, so
     * tearing down an older fragment does not clear a newer one.
     */
    public static ExcellentPhotoListFragment instance;
    private TextView backTv;
    private TextView numTitleTv;
    private ViewPager photoVp;
    private PhotoListAdapter photoListAdapter;
    /**
     * The single outward callback for the three user actions; the handlers below call it without a
     * null check, so the host must set it before the user can tap.
     */
    OnImgListClickListener onImgListClickListener;
    /**
     * Copy of the URL array; the page counter reads its size on every page change.
     */
    private List<String> urlss;

    /**
     * Returns the fragment whose view is currently built, or a new one if there is none. instance is
     * set only in initView, not here.
     */
    public static ExcellentPhotoListFragment getInstance() {
        return instance == null ? new ExcellentPhotoListFragment() : instance;
    }

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_excellent_photo_list, container, false);
        photoVp = view.findViewById(R.id.photo_vp);
        backTv = view.findViewById(R.id.back_tv);
        numTitleTv = view.findViewById(R.id.num_title_tv);
        // Runs after the findViewById calls because it uses all three views.
        initView();
        return view;
    }

    private void initView() {
        instance = this;
        backTv.setOnClickListener(this);
        String[] urls = getArguments().getStringArray("EXCELLENTHOMEWORK_IMGS");
        int itemPos = getArguments().getInt("EXCELLENTHOMEWORK_POS");
        urlss = new ArrayList<>();
        assert urls != null;
        urlss.addAll(Arrays.asList(urls));
        List<PhotoFragment> photoFragments = new ArrayList<>();
        // One page per URL in array order, so a page index equals its URL's index in the
        // arguments.
        for (int i = 0; i < urlss.size(); i++) {
            PhotoFragment photoFragment = new PhotoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PHOTO_URL", urlss.get(i));
            photoFragment.setArguments(bundle);
            photoFragments.add(photoFragment);
            photoFragment.setOnCloseVpListener(this);
        }
        // The counter is 1-based: itemPos 0 with 5 URLs shows "1 / 5". It is set here because the
        // page listener is added after the first setCurrentItem and does not fire for it.
        numTitleTv.setText(String.valueOf(itemPos + 1) + " / " + urlss.size());
        // Child fragment manager, so the pages live within this fragment's lifecycle.
        photoListAdapter = new PhotoListAdapter(getChildFragmentManager(), photoFragments);
        photoVp.setAdapter(photoListAdapter);
        // Called after setAdapter because a page can only be selected once the adapter supplies
        // pages.
        photoVp.setCurrentItem(itemPos);
        photoListAdapter.setOnImgClickListener(this);
        photoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to position 2 of 5 shows "3 / 5".
                numTitleTv.setText(String.valueOf(position + 1) + " / " + urlss.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (instance == this) {
            instance = null;
        }

    }

    public interface OnImgListClickListener {
        void onImgClick();
    }

    public void setOnImgListClickListener(OnImgListClickListener onImgListClickListener) {
        this.onImgListClickListener = onImgListClickListener;
    }

    /**
     * The clicked position is not passed on; the host gets the same callback as for back and
     * close.
     */
    @Override
    public void onClickImg(int pos) {
        onImgListClickListener.onImgClick();
    }

    @Override
    public void onClose() {
        onImgListClickListener.onImgClick();
    }

    @Override
    public void onClick(View v) {
        // Only back_tv registers this fragment as its click listener.
        switch (v.getId()) {
            case R.id.back_tv:
                onImgListClickListener.onImgClick();
                break;
        }
    }
}
