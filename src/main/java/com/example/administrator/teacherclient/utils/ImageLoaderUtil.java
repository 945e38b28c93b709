/*
 * Keeps one eagerly made helper whose display options cache pictures in memory and on disk. Both
 * display methods pass these options to the shared ImageLoader, so that loader must already be
 * initialised.
 */
package com.example.administrator.teacherclient.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/** Shows pictures through the shared universal-image-loader (set up in MyApplication). */
public class ImageLoaderUtil {

    private static final ImageLoaderUtil instance = new ImageLoaderUtil();
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static ImageLoaderUtil getInstance() {
        return instance;
    }

    public void displayFromWeb(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /** path is a file path on the device. */
    public void displayFromSDCard(String path, ImageView imageView) {
        ImageLoader.getInstance().displayImage("file://" + path, imageView, options);
    }
}
