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
 * Binds six fields of TeachingAssistantActivity; one of them, btn_logout, also forwards clicks to
 * the activity's onClick.
 */
public class TeachingAssistantActivity_ViewBinding implements Unbinder {
  private TeachingAssistantActivity target;

  private View view2131427876;

  @UiThread
  public TeachingAssistantActivity_ViewBinding(TeachingAssistantActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingAssistantActivity_ViewBinding(final TeachingAssistantActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_center_title = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tv_center_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onClick'");
    // btn_logout is stored as the raw View with no cast, so any view type is accepted; the same
    // reference goes to view2131427876 for unbind.
    target.btn_logout = view;
    view2131427876 = view;
    // Debounced, so a quick second tap on logout is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    // personCenterView is a plain View with no type check.
    target.personCenterView = Utils.findRequiredView(source, R.id.person_center_view, "field 'personCenterView'");
    target.welcome_TextView = Utils.findRequiredViewAsType(source, R.id.welcome_TextView, "field 'welcome_TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingAssistantActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_center_title = null;
    target.btn_logout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.personCenterView = null;
    target.welcome_TextView = null;

    // This is the only listener bound on this screen, so it is the only one to detach.
    view2131427876.setOnClickListener(null);
    view2131427876 = null;
  }
}
