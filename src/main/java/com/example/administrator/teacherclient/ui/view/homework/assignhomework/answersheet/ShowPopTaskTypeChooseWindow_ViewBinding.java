// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the review and preview buttons as fields and sends both clicks to one onViewClicked
 * handler; unbind nulls the fields and removes the listeners.
 */
public class ShowPopTaskTypeChooseWindow_ViewBinding implements Unbinder {
  private ShowPopTaskTypeChooseWindow target;

  /**
   * Stored only for unbind; the next field holds btn_preview_task for the same reason.
   */
  private View view2131428955;

  private View view2131428954;

  @UiThread
  public ShowPopTaskTypeChooseWindow_ViewBinding(final ShowPopTaskTypeChooseWindow target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btn_review_task or it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_review_task, "field 'btnReviewTask' and method 'onViewClicked'");
    target.btnReviewTask = Utils.castView(view, R.id.btn_review_task, "field 'btnReviewTask'", Button.class);
    view2131428955 = view;
    // Debouncing stops a fast second tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this call, so onViewClicked picks the action from the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preview_task, "field 'btnPreviewTask' and method 'onViewClicked'");
    target.btnPreviewTask = Utils.castView(view, R.id.btn_preview_task, "field 'btnPreviewTask'", Button.class);
    view2131428954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPopTaskTypeChooseWindow target = this.target;
    // Throws on a second unbind, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReviewTask = null;
    target.btnPreviewTask = null;

    // Removing each listener drops the reference it holds to target.
    view2131428955.setOnClickListener(null);
    view2131428955 = null;
    view2131428954.setOnClickListener(null);
    view2131428954 = null;
  }
}
