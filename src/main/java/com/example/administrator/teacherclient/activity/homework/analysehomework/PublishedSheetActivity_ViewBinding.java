/*
 * Binds PublishedSheetActivity's views for ButterKnife. The constructor looks up each required
 * view in source, casts it to its field type, stores it on the target, and routes clicks on the
 * back text view to onViewClicked through a DebouncingOnClickListener. unbind reverses this by
 * clearing the target's fields and the click listener. It works only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.example.administrator.teacherclient.activity.homework.analysehomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class PublishedSheetActivity_ViewBinding<T extends PublishedSheetActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can still remove its listener after the target's field has been
   * cleared.
   */
  private View view2131230822;

  @UiThread
  public PublishedSheetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_TextView, "field 'backTextView' and method 'onViewClicked'");
    target.backTextView = Utils.castView(view, R.id.back_TextView, "field 'backTextView'", TextView.class);
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.questionsGridView = Utils.findRequiredViewAsType(source, R.id.questions_GridView, "field 'questionsGridView'", GridView.class);
    target.uploadAnswerGridView = Utils.findRequiredViewAsType(source, R.id.uploadAnswer_GridView, "field 'uploadAnswerGridView'", GridView.class);
    target.photoListFragment = Utils.findRequiredViewAsType(source, R.id.photo_list_fragment, "field 'photoListFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTextView = null;
    target.questionsGridView = null;
    target.uploadAnswerGridView = null;
    target.photoListFragment = null;

    // Dropping the listener stops the view from holding the anonymous class, which refers to the
    // target activity.
    view2131230822.setOnClickListener(null);
    view2131230822 = null;

    this.target = null;
  }
}
