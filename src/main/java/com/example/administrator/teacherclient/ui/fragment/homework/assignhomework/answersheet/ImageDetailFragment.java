/*
 * newInstance puts the URL in the fragment arguments and the tap listener in a plain field.
 * onCreateView reads the URL back, builds an ImageView in code rather than from a layout, asks
 * Glide to load into it, and wires the tap.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;

/**
 * One page of an image pager: shows the picture at a URL ("file:///…" or http) fitted to the page;
 * a tap hands the URL to the listener.
 */
public class ImageDetailFragment extends BaseFragment {

    public interface OnImageDetailItemListener {
        void onClick(String url);
    }

    private static final String KEY_URL = "url";
    /**
     * Not saved in the arguments, so a fragment that the system recreates from its arguments has
     * no listener, and its taps do nothing.
     */
    private OnImageDetailItemListener listener;

    public static ImageDetailFragment newInstance(String url, OnImageDetailItemListener listener) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments is only set when the fragment came from newInstance.
        final String url = getArguments().getString(KEY_URL);
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this).load(url).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(url);
                }
            }
        });
        return imageView;
    }

    /**
     * Empty: the page does all its work in onCreateView.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void refreshData(Object... args) {
    }
}
