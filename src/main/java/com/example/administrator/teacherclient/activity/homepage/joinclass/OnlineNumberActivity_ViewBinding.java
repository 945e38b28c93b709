// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homepage.joinclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class OnlineNumberActivity_ViewBinding implements Unbinder {
  private OnlineNumberActivity target;

  /**
   * The back view, kept so unbind can remove its listener after backTextView is nulled.
   */
  private View view2131427584;

  @UiThread
  public OnlineNumberActivity_ViewBinding(OnlineNumberActivity target) {
    // Searches the window's decor view, so call this after the layout is set. A missing
    // back_TextView or listView throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineNumberActivity_ViewBinding(final OnlineNumberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_TextView, "field 'backTextView' and method 'onViewClicked'");
    target.backTextView = Utils.castView(view, R.id.back_TextView, "field 'backTextView'", TextView.class);
    view2131427584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the activity's onViewClicked receives
        // back_TextView as its argument.
        target.onViewClicked(p0);
      }
    });
    // listView gets no listener, so unbind only clears the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, any later unbind throws at the check above.
    this.target = null;

    target.backTextView = null;
    target.listView = null;

    // Removing the listener lets the view drop the activity reference held by the anonymous class.
    view2131427584.setOnClickListener(null);
    view2131427584 = null;
  }
}
