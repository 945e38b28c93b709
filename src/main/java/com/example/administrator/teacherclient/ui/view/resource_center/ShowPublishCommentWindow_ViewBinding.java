/*
 * Binds ShowPublishCommentWindow's edit box and send button and sends debounced clicks on the
 * button to its no-argument onViewClicked. unbind nulls both fields, removes the listener and
 * clears target, so a second call throws.
 */
package com.example.administrator.teacherclient.ui.view.resource_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPublishCommentWindow_ViewBinding<T extends ShowPublishCommentWindow> implements Unbinder {
  protected T target;

  /**
   * Holds the send button so unbind can remove its click listener.
   */
  private View view2131232053;

  @UiThread
  public ShowPublishCommentWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.publishCommentEdit = Utils.findRequiredViewAsType(source, R.id.publish_comment_edit, "field 'publishCommentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publish_comment_ok, "field 'publishCommentOk' and method 'onViewClicked'");
    target.publishCommentOk = Utils.castView(view, R.id.publish_comment_ok, "field 'publishCommentOk'", TextView.class);
    view2131232053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, because the window has only this one clickable
        // view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reaching this with target already null means unbind was called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.publishCommentEdit = null;
    target.publishCommentOk = null;

    view2131232053.setOnClickListener(null);
    view2131232053 = null;

    this.target = null;
  }
}
