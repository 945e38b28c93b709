// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.homework.classtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the textbook tag list and sends clicks on the confirm text to a no-argument onViewClicked;
 * unbind nulls the field and detaches the listener.
 */
public class ShowBookLocalDataPopWindow_ViewBinding implements Unbinder {
  private ShowBookLocalDataPopWindow target;

  /**
   * Kept so unbind can detach the confirm view's listener; the window has no field for that view.
   */
  private View view2131428957;

  @UiThread
  public ShowBookLocalDataPopWindow_ViewBinding(final ShowBookLocalDataPopWindow target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks flow_1 or it is not a TagFlowLayout.
    target.flow1 = Utils.findRequiredViewAsType(source, R.id.flow_1, "field 'flow1'", TagFlowLayout.class);
    // Bound only for its click, so no cast and no field.
    view = Utils.findRequiredView(source, R.id.tv_sure_textbook_name, "method 'onViewClicked'");
    view2131428957 = view;
    // The debounced listener drops repeat clicks until its re-enable post has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only one view is clickable here, so the handler is called without the view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowBookLocalDataPopWindow target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flow1 = null;

    // The listener holds target, so it is detached before the reference is dropped.
    view2131428957.setOnClickListener(null);
    view2131428957 = null;
  }
}
