/*
 * Builds a list row's entrance animators: scale from 90% to full size on both axes and fade from
 * half to full opacity; callers set the duration and start them.
 */
package com.example.administrator.teacherclient.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class CustomListAnimation {

    public Animator[] getAnimators(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view,"scaleX",0.9f,1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view,"scaleY",0.9f,1);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view,"alpha",0.5f,1);

        return new Animator[]{scaleX, scaleY, alpha};
    }
}
