// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.joinclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the join class popup: cancel and confirm texts that both report to one onViewClicked
 * handler, plus a class text and a message text that are only stored. unbind later clears all four
 * fields and both listeners.
 */
public class ShowPopJoinClassWindow_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws on this.
   */
  private ShowPopJoinClassWindow target;

  /**
   * Holds cancel only so its listener can be detached.
   */
  private View view2131428096;

  private View view2131428097;

  @UiThread
  public ShowPopJoinClassWindow_ViewBinding(final ShowPopJoinClassWindow target, View source) {
    this.target = target;

    View view;
    // Cancel is looked up first here, so a layout missing it fails before any other view is bound.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131428096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView fails with the id and field name if tv_sure is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131428097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The class and message texts get fields but no click handling.
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.tvClasMessage = Utils.findRequiredViewAsType(source, R.id.tv_class_message, "field 'tvClasMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the popup's fields stay reachable after this.target is nulled.
    ShowPopJoinClassWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even if the popup itself is still held.
    target.tvCancel = null;
    target.tvSure = null;
    target.classTv = null;
    target.tvClasMessage = null;

    // Listeners are removed from both texts, because each captured the popup when it was created.
    view2131428096.setOnClickListener(null);
    view2131428096 = null;
    view2131428097.setOnClickListener(null);
    view2131428097 = null;
  }
}
