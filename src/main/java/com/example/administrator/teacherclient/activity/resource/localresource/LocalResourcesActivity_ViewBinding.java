// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LocalResourcesActivity's title, two segment tab strips and search box as fields, and
 * routes taps on the search, edit and back views to onViewClicked, whose switch on the view id
 * picks search, edit-or-delete or finish.
 */
public class LocalResourcesActivity_ViewBinding implements Unbinder {
  private LocalResourcesActivity target;

  /**
   * Kept views, one per click binding; the back view is kept only here, since the activity has no
   * field for it.
   */
  private View view2131427998;

  private View view2131427995;

  private View view2131427994;

  @UiThread
  public LocalResourcesActivity_ViewBinding(LocalResourcesActivity target) {
    // Binding to the decor view means the ids are searched across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalResourcesActivity_ViewBinding(final LocalResourcesActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.local_resources_title_tv, "field 'titleTv'", TextView.class);
    // SegmentTabLayout here comes from the com.example.tablayout.lib package, so the activity's
    // fields must be declared with that class or the type check fails.
    target.spaceTab = Utils.findRequiredViewAsType(source, R.id.local_resources_space_tab, "field 'spaceTab'", SegmentTabLayout.class);
    target.typeTab = Utils.findRequiredViewAsType(source, R.id.local_resources_type_tab, "field 'typeTab'", SegmentTabLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.local_resources_search_et, "field 'searchEt'", EditText.class);
    // The search and edit views are both fields and click sources; the same found view serves for
    // both.
    view = Utils.findRequiredView(source, R.id.local_resources_search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.local_resources_search_tv, "field 'searchTv'", TextView.class);
    view2131427998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.local_resources_edit_tv, "field 'editTv' and method 'onViewClicked'");
    target.editTv = Utils.castView(view, R.id.local_resources_edit_tv, "field 'editTv'", TextView.class);
    view2131427995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap on the back view finishes the activity in onViewClicked.
    view = Utils.findRequiredView(source, R.id.local_resources_back_tv, "method 'onViewClicked'");
    view2131427994 = view;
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
    LocalResourcesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so calling unbind again throws at the check above.
    this.target = null;

    target.titleTv = null;
    target.spaceTab = null;
    target.typeTab = null;
    target.searchEt = null;
    target.searchTv = null;
    target.editTv = null;

    // Each kept view loses its listener, so it stops holding the activity through the anonymous
    // class.
    view2131427998.setOnClickListener(null);
    view2131427998 = null;
    view2131427995.setOnClickListener(null);
    view2131427995 = null;
    view2131427994.setOnClickListener(null);
    view2131427994 = null;
  }
}
