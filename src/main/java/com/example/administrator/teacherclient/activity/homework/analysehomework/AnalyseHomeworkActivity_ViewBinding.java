// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.analysehomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AnalyseHomeworkActivity_ViewBinding implements Unbinder {
  private AnalyseHomeworkActivity target;

  /**
   * Keeps the back view so unbind can still remove its listener after the activity field is
   * cleared.
   */
  private View view2131427565;

  @UiThread
  public AnalyseHomeworkActivity_ViewBinding(AnalyseHomeworkActivity target) {
    // Binds under the decor view, so the content layout must already be in place. If
    // back_tv_daily_homework or analyse_homework_framelayout is missing, the lookup throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalyseHomeworkActivity_ViewBinding(final AnalyseHomeworkActivity target, View source) {
    this.target = target;

    View view;
    // The id back_tv_daily_homework fills backTvDailyHomework. The quoted text only appears in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.back_tv_daily_homework, "field 'backTvDailyHomework' and method 'onViewClicked'");
    target.backTvDailyHomework = Utils.castView(view, R.id.back_tv_daily_homework, "field 'backTvDailyHomework'", TextView.class);
    view2131427565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments here, so this back view is the only source routed to
        // it.
        target.onViewClicked();
      }
    });
    // The frame layout is found and cast in one step. A view of another class under that id throws
    // instead of binding.
    target.analyseHomeworkFramelayout = Utils.findRequiredViewAsType(source, R.id.analyse_homework_framelayout, "field 'analyseHomeworkFramelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyseHomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check.
    this.target = null;

    target.backTvDailyHomework = null;
    target.analyseHomeworkFramelayout = null;

    // Detaching the listener drops the reference to target held by the anonymous class.
    view2131427565.setOnClickListener(null);
    view2131427565 = null;
  }
}
