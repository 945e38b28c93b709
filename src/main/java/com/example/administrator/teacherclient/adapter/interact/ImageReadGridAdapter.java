package com.example.administrator.teacherclient.adapter.interact;

import android.content.Context;

import com.example.administrator.teacherclient.data.adapter.PicGridAdapter;

import java.util.List;

/**
 * Read-only grid of a notice's pictures, drawn as PicGridAdapter draws its URLs; the screen handles taps.
 */
public class ImageReadGridAdapter extends PicGridAdapter {

    public ImageReadGridAdapter(Context context, List<String> gridList) {
        super(context, gridList);
    }
}
