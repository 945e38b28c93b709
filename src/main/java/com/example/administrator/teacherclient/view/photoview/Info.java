package com.example.administrator.teacherclient.view.photoview;

import android.graphics.RectF;

/**
 * Where a PhotoView's picture was drawn (in the view) and at what zoom, so another PhotoView can
 * animate from that state.
 */
public class Info {

    final RectF imageRect;
    final float scale;

    Info(RectF imageRect, float scale) {
        this.imageRect = new RectF(imageRect);
        this.scale = scale;
    }
}
