// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.withsidebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CameronWithSidebarActivity's two view fields and the three click ids that its
 * onViewClicked declares. None of the three clicked views is stored in the activity, so the
 * activity's switch on view id is what tells back, take-photo and compare apart.
 */
public class CameronWithSidebarActivity_ViewBinding implements Unbinder {
  private CameronWithSidebarActivity target;

  private View view2131427594;

  private View view2131427598;

  private View view2131427595;

  @UiThread
  public CameronWithSidebarActivity_ViewBinding(CameronWithSidebarActivity target) {
    // The decor view is the search root; the activity binds right after setContentView, which is
    // the order this needs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameronWithSidebarActivity_ViewBinding(final CameronWithSidebarActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if either id is missing or the view has the wrong type.
    target.cameraPreviewIv = Utils.findRequiredViewAsType(source, R.id.camera_preview_iv, "field 'cameraPreviewIv'", ImageView.class);
    target.cameraSidebarLv = Utils.findRequiredViewAsType(source, R.id.camera_sidebar_lv, "field 'cameraSidebarLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.camera_back_tv, "method 'onViewClicked'");
    view2131427594 = view;
    // Debounced: a repeat tap arriving before the listener re-enables is dropped, so onViewClicked
    // is not run twice for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_take_photo_tv, "method 'onViewClicked'");
    view2131427598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_compare_tv, "method 'onViewClicked'");
    view2131427595 = view;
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
    CameronWithSidebarActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraPreviewIv = null;
    target.cameraSidebarLv = null;

    // Each removed listener captured target, so this breaks the views' hold on the activity.
    view2131427594.setOnClickListener(null);
    view2131427594 = null;
    view2131427598.setOnClickListener(null);
    view2131427598 = null;
    view2131427595.setOnClickListener(null);
    view2131427595 = null;
  }
}
