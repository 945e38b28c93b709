/*
 * Supplies the image drawables that Html asks for while building a TextView's text. Each request
 * returns a drawable at once with empty bounds, so it takes no room, and starts a load through the
 * ImageLoader singleton. When the bitmap arrives, the drawable gets it and a size, and the text is
 * set again so the image gets its space.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loads the images of HTML shown in a TextView. Each image starts as an empty placeholder; when it
 * arrives it is sized (density-scaled, no wider than the text) and the text is set again so the
 * TextView makes room for it.
 */
public class URLImageParser implements Html.ImageGetter {
    private final TextView textView;

    public URLImageParser(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final URLDrawable drawable = new URLDrawable();
        ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // If the load fails, the placeholder stays empty.
                if (loadedImage == null) {
                    return;
                }
                float density = textView.getResources().getDisplayMetrics().density;
                // Bitmap pixels are scaled by screen density: a 300×200 bitmap at density 2
                // becomes 600×400.
                int width = Math.round(loadedImage.getWidth() * density);
                int height = Math.round(loadedImage.getHeight() * density);
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // An image wider than the text area shrinks to fit and keeps its aspect: with 500
                // pixels free, 600×400 becomes 500×333. A width of 0 before layout skips this cap.
                if (maxWidth > 0 && width > maxWidth) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                drawable.bitmap = loadedImage;
                drawable.setBounds(0, 0, width, height);
                // Setting the same text again forces a new layout, so the line grows to the bounds
                // just set.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }

    /**
     * Draws the loaded bitmap stretched to its bounds, and draws nothing before the bitmap
     * arrives.
     */
    private static class URLDrawable extends BitmapDrawable {
        private Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, getBounds(), getPaint());
            }
        }
    }
}
