// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects ResourceFragment to six image views of its layout. Each one is both a field on the
 * fragment and a click target, and unbind clears both.
 */
public class ResourceFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is null after unbind.
   */
  private ResourceFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131428520;

  private View view2131428521;

  private View view2131428519;

  private View view2131428523;

  private View view2131428522;

  private View view2131428488;

  /**
   * Every lookup is required: a missing id or a view that is not an ImageView throws
   * IllegalStateException, naming the field in the message. All six clicks go to the single
   * target.onClick, so that method must switch on the view id.
   */
  @UiThread
  public ResourceFragment_ViewBinding(final ResourceFragment target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first, so the same view can be cast for the field and then kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.local_resource_tv, "field 'localResourceTv' and method 'onClick'");
    target.localResourceTv = Utils.castView(view, R.id.local_resource_tv, "field 'localResourceTv'", ImageView.class);
    view2131428520 = view;
    // Debounced: a second click that comes before the re-enable posted after the first has run is
    // dropped, so a double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_space_tv, "field 'personalSpaceTv' and method 'onClick'");
    target.personalSpaceTv = Utils.castView(view, R.id.personal_space_tv, "field 'personalSpaceTv'", ImageView.class);
    view2131428521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_resource_tv, "field 'classResourceTv' and method 'onClick'");
    target.classResourceTv = Utils.castView(view, R.id.class_resource_tv, "field 'classResourceTv'", ImageView.class);
    view2131428519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_resource_tv, "field 'schoolResourceTv' and method 'onClick'");
    target.schoolResourceTv = Utils.castView(view, R.id.school_resource_tv, "field 'schoolResourceTv'", ImageView.class);
    view2131428523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resource_center_tv, "field 'resourceCenterTv' and method 'onClick'");
    target.resourceCenterTv = Utils.castView(view, R.id.resource_center_tv, "field 'resourceCenterTv'", ImageView.class);
    view2131428522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_appraise_tv, "field 'commentAppraiseTv' and method 'onClick'");
    target.commentAppraiseTv = Utils.castView(view, R.id.comment_appraise_tv, "field 'commentAppraiseTv'", ImageView.class);
    view2131428488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's image fields become null, so any use after unbind must check for null.
    target.localResourceTv = null;
    target.personalSpaceTv = null;
    target.classResourceTv = null;
    target.schoolResourceTv = null;
    target.resourceCenterTv = null;
    target.commentAppraiseTv = null;

    // Listeners go first because each anonymous listener captures the fragment and would keep it
    // reachable through the view.
    view2131428520.setOnClickListener(null);
    view2131428520 = null;
    view2131428521.setOnClickListener(null);
    view2131428521 = null;
    view2131428519.setOnClickListener(null);
    view2131428519 = null;
    view2131428523.setOnClickListener(null);
    view2131428523 = null;
    view2131428522.setOnClickListener(null);
    view2131428522 = null;
    view2131428488.setOnClickListener(null);
    view2131428488 = null;
  }
}
