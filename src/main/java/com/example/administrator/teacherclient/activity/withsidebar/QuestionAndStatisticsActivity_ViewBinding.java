// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.withsidebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills QuestionAndStatisticsActivity's view fields from its layout and routes back-button clicks
 * to onViewClicked; unbind clears them again and must be called at most once.
 */
public class QuestionAndStatisticsActivity_ViewBinding implements Unbinder {
  private QuestionAndStatisticsActivity target;

  private View view2131427550;

  @UiThread
  public QuestionAndStatisticsActivity_ViewBinding(QuestionAndStatisticsActivity target) {
    // The decor view of the activity's window is the search root, so this constructor only works
    // once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAndStatisticsActivity_ViewBinding(final QuestionAndStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is looked up once and used for the field, the click handler and
    // view2131427550, which unbind needs in order to remove the listener.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    // Debouncing collapses quick double taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Only backTv gets a click handler; tabLayout, btn_record and viewpager are bound as fields
    // only, and each lookup throws if its id is absent or its class differs.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.btn_record = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btn_record'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAndStatisticsActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.tabLayout = null;
    target.btn_record = null;
    target.viewpager = null;

    // Dropping the listener removes the view's reference to the activity held by the anonymous
    // class.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
  }
}
