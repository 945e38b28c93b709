// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.analysehomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AnalyseHomeworkChildActivity_ViewBinding implements Unbinder {
  private AnalyseHomeworkChildActivity target;

  /**
   * The back view, stored so its listener can be removed after backTvAnalyseHomeworkChild is
   * nulled.
   */
  private View view2131427567;

  @UiThread
  public AnalyseHomeworkChildActivity_ViewBinding(AnalyseHomeworkChildActivity target) {
    // Uses the decor view as root, so the activity's layout must be set before binding. A missing
    // back or WebView id throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalyseHomeworkChildActivity_ViewBinding(final AnalyseHomeworkChildActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description is only used for the error message if back_tv_analyse_homework_child
    // is absent or not a TextView.
    view = Utils.findRequiredView(source, R.id.back_tv_analyse_homework_child, "field 'backTvAnalyseHomeworkChild' and method 'onViewClicked'");
    target.backTvAnalyseHomeworkChild = Utils.castView(view, R.id.back_tv_analyse_homework_child, "field 'backTvAnalyseHomeworkChild'", TextView.class);
    view2131427567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is handed to onViewClicked(View), so the activity receives the back
        // view itself.
        target.onViewClicked(p0);
      }
    });
    // The WebView is a lookup only, with no listener. unbind just nulls the field, and destroying
    // the WebView is not done here.
    target.analyseHomeworkChildWebview = Utils.findRequiredViewAsType(source, R.id.analyse_homework_child_webview, "field 'analyseHomeworkChildWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyseHomeworkChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind throws at the check above.
    this.target = null;

    target.backTvAnalyseHomeworkChild = null;
    target.analyseHomeworkChildWebview = null;

    // Removing the listener frees the captured target so the back view no longer holds the
    // activity.
    view2131427567.setOnClickListener(null);
    view2131427567 = null;
  }
}
