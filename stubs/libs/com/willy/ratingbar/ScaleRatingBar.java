// Stand-in for Willy's SimpleRatingBar ScaleRatingBar (not served by any registry here): the rating bar the app uses, without the scale animation.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
