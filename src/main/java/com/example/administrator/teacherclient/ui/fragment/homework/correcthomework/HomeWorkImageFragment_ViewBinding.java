/*
 * Binds the views of a HomeWorkImageFragment layout with the same fields and click routing as the
 * by-question binding in this package. The only difference is the order: the score and rating
 * views are looked up before the rotate buttons. Lookup order matters only when a view is missing,
 * because the first required id not found throws and later fields stay unset. Six views route
 * clicks to the one target.onClick. unbind reverses everything and may be called only once.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.view.DrawingBoardView;

public class HomeWorkImageFragment_ViewBinding<T extends HomeWorkImageFragment> implements Unbinder {
    protected T target;

    /**
     * The fields hold the views that received listeners, so unbind can detach all six.
     */
    private View view2131231451;
    private View view2131231454;
    private View view2131231175;
    private View view2131231174;
    private View view2131232296;
    private View view2131230931;

    @UiThread
    public HomeWorkImageFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws unless a DrawingBoardView, or a subclass, sits at question_img_iv in source.
        target.questionImgIv = Utils.findRequiredViewAsType(source, R.id.question_img_iv, "field 'questionImgIv'", DrawingBoardView.class);
        // One lookup serves both the field and the click source. castView below enforces the
        // ImageView type.
        View view1 = Utils.findRequiredView(source, R.id.homework_correct_left, "field 'homeworkCorrectLeft' and method 'onClick'");
        target.homeworkCorrectLeft = Utils.castView(view1, R.id.homework_correct_left, "field 'homeworkCorrectLeft'", ImageView.class);
        view2131231451 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.homework_correct_right, "field 'homeworkCorrectRight' and method 'onClick'");
        target.homeworkCorrectRight = Utils.castView(view2, R.id.homework_correct_right, "field 'homeworkCorrectRight'", ImageView.class);
        view2131231454 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two score texts are plain fields with no click handling.
        target.totalScoreTv=Utils.findRequiredViewAsType(source, R.id.total_score_tv, "field 'totalScoreTv'", TextView.class);
        target.thisScoreTv=Utils.findRequiredViewAsType(source, R.id.this_score_tv, "field 'thisScoreTv'", TextView.class);

        target.questionRatingLayout = Utils.findRequiredViewAsType(source, R.id.question_rating_layout, "field 'questionRatingLayout'", RelativeLayout.class);
        target.ratingLayout = Utils.findRequiredViewAsType(source, R.id.rating_layout, "field 'ratingLayout'", LinearLayout.class);

        // The "roteta" spelling in this id must match the layout name.
        View view3 =Utils.findRequiredView(source, R.id.comparative_right_roteta_btn, "field 'rotateRightBtn' and method 'onClick'");
        target.rotateRightBtn = Utils.castView(view3, R.id.comparative_right_roteta_btn, "field 'rotateRightBtn'", ImageView.class);
        view2131231175 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 =Utils.findRequiredView(source, R.id.comparative_left_roteta_btn, "field 'rotateLeftBtn' and method 'onClick'");
        target.rotateLeftBtn = Utils.castView(view4, R.id.comparative_left_roteta_btn, "field 'rotateLeftBtn'", ImageView.class);
        view2131231174 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvCurrentIndex = Utils.findRequiredViewAsType(source, R.id.tv_img_current, "field 'mTvCurrentIndex'", TextView.class);

        // Save and large-picture are click-only and have no target field.
        View view = Utils.findRequiredView(source, R.id.saveBtn, "method 'onClick'");
        view2131232296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The local variable view is reassigned only after the save view has been stored in its
        // field.
        view = Utils.findRequiredView(source, R.id.btn_large_picture, "method 'onClick'");
        view2131230931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.questionImgIv = null;
        target.homeworkCorrectLeft = null;
        target.homeworkCorrectRight = null;
        target.totalScoreTv=null;
        target.thisScoreTv=null;
        target.questionRatingLayout = null;
        target.ratingLayout = null;
        target.rotateRightBtn = null;
        target.rotateLeftBtn=null;
        target.mTvCurrentIndex=null;

        // Each listener is detached before its reference is dropped, so the fragment's onClick
        // cannot be reached from these views afterwards.
        view2131231451.setOnClickListener(null);
        view2131231451 = null;
        view2131231454.setOnClickListener(null);
        view2131231454 = null;
        view2131231175.setOnClickListener(null);
        view2131231175 = null;
        view2131231174.setOnClickListener(null);
        view2131231174 = null;
        view2131232296.setOnClickListener(null);
        view2131232296 = null;
        view2131230931.setOnClickListener(null);
        view2131230931 = null;
        // Clearing target last makes the null-check above reject any further unbind.
        this.target = null;
    }
}
