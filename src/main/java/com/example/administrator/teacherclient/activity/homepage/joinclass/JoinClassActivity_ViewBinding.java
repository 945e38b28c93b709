// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homepage.joinclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class JoinClassActivity_ViewBinding implements Unbinder {
  private JoinClassActivity target;

  /**
   * Each of these four fields holds one view that has a click listener. unbind can then detach the
   * listener after the matching activity field has been nulled.
   */
  private View view2131427550;

  private View view2131427991;

  private View view2131427988;

  private View view2131427989;

  @UiThread
  public JoinClassActivity_ViewBinding(JoinClassActivity target) {
    // Uses the decor view as the search root, so the content view must be set first. If any of the
    // seven required ids is absent, an IllegalStateException naming the field is thrown.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinClassActivity_ViewBinding(final JoinClassActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message when the id is absent or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    // All four listeners call the same onViewClicked(View). The activity therefore has to tell
    // back_tv, switch_wifi_tv, join_class_tv and onlineNumber_TextView apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl2, wifiNameTv and classNameTv get no listener, so unbind only nulls them.
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.wifiNameTv = Utils.findRequiredViewAsType(source, R.id.wifi_name_tv, "field 'wifiNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_wifi_tv, "field 'switchWifiTv' and method 'onViewClicked'");
    target.switchWifiTv = Utils.castView(view, R.id.switch_wifi_tv, "field 'switchWifiTv'", TextView.class);
    view2131427991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_class_tv, "field 'joinClassTv' and method 'onViewClicked'");
    target.joinClassTv = Utils.castView(view, R.id.join_class_tv, "field 'joinClassTv'", TextView.class);
    view2131427988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onlineNumber_TextView, "field 'onlineNumberTextView' and method 'onViewClicked'");
    target.onlineNumberTextView = Utils.castView(view, R.id.onlineNumber_TextView, "field 'onlineNumberTextView'", TextView.class);
    view2131427989 = view;
    // A click that arrives before the main thread has run the re-enable step posted by an earlier
    // debounced click is dropped. This applies to this listener and to the other three.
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
    JoinClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw, rather than clear the
    // activity's fields again.
    this.target = null;

    target.backTv = null;
    target.rl2 = null;
    target.wifiNameTv = null;
    target.switchWifiTv = null;
    target.joinClassTv = null;
    target.classNameTv = null;
    target.onlineNumberTextView = null;

    // Each listener is detached so the captured target is released and the views stop holding the
    // activity.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131427991.setOnClickListener(null);
    view2131427991 = null;
    view2131427988.setOnClickListener(null);
    view2131427988 = null;
    view2131427989.setOnClickListener(null);
    view2131427989 = null;
  }
}
