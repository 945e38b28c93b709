// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.resource.screenresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the resource-selection screen: cancel, search, edit and OK controls, which all report
 * clicks to onViewClicked, plus a list view with no listener.
 */
public class ScreenResourceSelectResourceActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind. Every click listener below also captures
   * this same activity.
   */
  private ScreenResourceSelectResourceActivity target;

  /**
   * Kept only for unbind, to remove the cancel view's listener. The next three fields serve
   * search, edit and OK in the same way.
   */
  private View view2131428120;

  private View view2131428124;

  private View view2131428121;

  private View view2131428123;

  /**
   * Looks views up under the window's decor view.
   */
  @UiThread
  public ScreenResourceSelectResourceActivity_ViewBinding(ScreenResourceSelectResourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs top to bottom. Because the list view is looked up last, a missing list id throws
   * only after the four listeners are already attached.
   */
  @UiThread
  public ScreenResourceSelectResourceActivity_ViewBinding(final ScreenResourceSelectResourceActivity target,
      View source) {
    this.target = target;

    View view;
    // Found once as a View, so the cast field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.screen_resource_canle, "field 'screenResourceCanle' and method 'onViewClicked'");
    target.screenResourceCanle = Utils.castView(view, R.id.screen_resource_canle, "field 'screenResourceCanle'", TextView.class);
    view2131428120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_resource_search, "field 'screenResourceSearch' and method 'onViewClicked'");
    target.screenResourceSearch = Utils.castView(view, R.id.screen_resource_search, "field 'screenResourceSearch'", TextView.class);
    view2131428124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_resource_edit, "field 'screenResourceEdit' and method 'onViewClicked'");
    target.screenResourceEdit = Utils.castView(view, R.id.screen_resource_edit, "field 'screenResourceEdit'", TextView.class);
    view2131428121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_resource_ok, "field 'screenResourceOk' and method 'onViewClicked'");
    // screenResourceOk is cast to LinearLayout, not TextView. The layout must put a LinearLayout,
    // or a subclass of it, at that id, or the cast throws.
    target.screenResourceOk = Utils.castView(view, R.id.screen_resource_ok, "field 'screenResourceOk'", LinearLayout.class);
    view2131428123 = view;
    // Like the other three listeners, this one goes through the debouncing base class before
    // reaching onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field only. No item click handling is wired for this list here.
    target.screenResourceListview = Utils.findRequiredViewAsType(source, R.id.screen_resource_listview, "field 'screenResourceListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenResourceSelectResourceActivity target = this.target;
    // Guards against a second unbind. Without this check, the call would fail on the already
    // cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field views are cleared on the target here. The listener views are handled next.
    target.screenResourceCanle = null;
    target.screenResourceSearch = null;
    target.screenResourceEdit = null;
    target.screenResourceOk = null;
    target.screenResourceListview = null;

    // Four detach-and-clear pairs, matching the four setOnClickListener calls in the constructor.
    view2131428120.setOnClickListener(null);
    view2131428120 = null;
    view2131428124.setOnClickListener(null);
    view2131428124 = null;
    view2131428121.setOnClickListener(null);
    view2131428121 = null;
    view2131428123.setOnClickListener(null);
    view2131428123 = null;
  }
}
