// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.teachingassistant;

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
 * Binds SendTeaAssTaskActivity's four fields plus two click-only views whose taps go to the
 * activity's OnClick method.
 */
public class SendTeaAssTaskActivity_ViewBinding implements Unbinder {
  private SendTeaAssTaskActivity target;

  private View view2131428162;

  private View view2131428165;

  @UiThread
  public SendTeaAssTaskActivity_ViewBinding(SendTeaAssTaskActivity target) {
    // The decor view is the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTeaAssTaskActivity_ViewBinding(final SendTeaAssTaskActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // NoScrollViewPager is the app's own pager; the lookup throws if the view at viewpager has
    // another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    // mViewSendBtn is bound as a plain View with no cast.
    target.mViewSendBtn = Utils.findRequiredView(source, R.id.layout_send_btn, "field 'mViewSendBtn'");
    target.mTvTeaAss = Utils.findRequiredViewAsType(source, R.id.tv_tea_ass, "field 'mTvTeaAss'", TextView.class);
    // btn_commit has no activity field; only the listener and view2131428162 hold it.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'OnClick'");
    view2131428162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click-only views call the same OnClick with the tapped view; debouncing drops a
        // rapid repeat.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'OnClick'");
    view2131428165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTeaAssTaskActivity target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mViewSendBtn = null;
    target.mTvTeaAss = null;

    // Detaching the listeners drops the anonymous classes that capture target.
    view2131428162.setOnClickListener(null);
    view2131428162 = null;
    view2131428165.setOnClickListener(null);
    view2131428165 = null;
  }
}
