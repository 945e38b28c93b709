// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.resource.functionbar.ResourceFounctionBar;
import com.example.administrator.teacherclient.view.ChoiceBorderView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds OpenPicResourceActivity's border view, frame, resource function bar and chronometer as
 * fields, and routes taps on the left, right and close views to its onViewClicked.
 */
public class OpenPicResourceActivity_ViewBinding implements Unbinder {
  private OpenPicResourceActivity target;

  /**
   * The three click views are reachable only through these kept fields, since none of them is also
   * a field of the activity.
   */
  private View view2131428027;

  private View view2131428028;

  private View view2131428026;

  @UiThread
  public OpenPicResourceActivity_ViewBinding(OpenPicResourceActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenPicResourceActivity_ViewBinding(final OpenPicResourceActivity target, View source) {
    this.target = target;

    View view;
    // Field-only lookups: each throws if the id is absent or the view is not the requested class,
    // citing the quoted field.
    target.choiceBorderIv = Utils.findRequiredViewAsType(source, R.id.choice_border_iv, "field 'choiceBorderIv'", ChoiceBorderView.class);
    target.bbView = Utils.findRequiredViewAsType(source, R.id.bbView, "field 'bbView'", FrameLayout.class);
    target.resourceFounctionBar = Utils.findRequiredViewAsType(source, R.id.resource_founction_bar, "field 'resourceFounctionBar'", ResourceFounctionBar.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer.class);
    // Click-only binding; the activity sees this view only as the argument passed to
    // onViewClicked, where it must compare ids to tell left, right and close apart.
    view = Utils.findRequiredView(source, R.id.homework_correct_left, "method 'onViewClicked'");
    view2131428027 = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled on the
    // next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_correct_right, "method 'onViewClicked'");
    view2131428028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tv, "method 'onViewClicked'");
    view2131428026 = view;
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
    OpenPicResourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.choiceBorderIv = null;
    target.bbView = null;
    target.resourceFounctionBar = null;
    target.timer = null;

    // Listeners are removed after the fields are cleared; the order does not matter because the
    // kept views are separate references.
    view2131428027.setOnClickListener(null);
    view2131428027 = null;
    view2131428028.setOnClickListener(null);
    view2131428028 = null;
    view2131428026.setOnClickListener(null);
    view2131428026 = null;
  }
}
