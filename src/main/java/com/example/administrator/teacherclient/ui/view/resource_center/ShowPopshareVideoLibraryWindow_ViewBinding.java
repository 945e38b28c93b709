/*
 * Wires the views of the ShowPopshareVideoLibraryWindow layout into the target's fields and sends
 * clicks on six of them to the target's single onViewClicked(View). The constructor looks up each
 * view by id under the source view and casts it to the field's type, and a missing view fails
 * there with a message naming the field. Each clickable view is also kept in a private field, so
 * unbind can later detach its listener. The constructor runs once, and unbind may run only once
 * after it, because a second call finds target null and throws.
 */
package com.example.administrator.teacherclient.ui.view.resource_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopshareVideoLibraryWindow_ViewBinding<T extends ShowPopshareVideoLibraryWindow> implements Unbinder {
  /**
   * Held so unbind can null the target's fields; unbind sets it to null at the end, which marks
   * the bindings as released.
   */
  protected T target;

  /**
   * Each of these six view fields holds a view that got a click listener, so unbind can remove
   * that listener; only the constructor sets them.
   */
  private View view2131232952;

  private View view2131231077;

  private View view2131232307;

  private View view2131232227;

  private View view2131232953;

  private View view2131232306;

  /**
   * Must run on the main thread because it reads views and sets listeners on them.
   */
  @UiThread
  public ShowPopshareVideoLibraryWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of findRequiredViewAsType because the raw view is also
    // needed for the listener and the private field; castView then checks the type for the target
    // field.
    view = Utils.findRequiredView(source, R.id.video_resource_share_libray_back, "field 'videoResourceShareLibrayBack' and method 'onViewClicked'");
    target.videoResourceShareLibrayBack = Utils.castView(view, R.id.video_resource_share_libray_back, "field 'videoResourceShareLibrayBack'", TextView.class);
    view2131232952 = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier click has
    // been handled, so a quick second tap on this or another debounced view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, and that view is the only
        // thing the target has to tell the six apart.
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one step, and no reference is kept here,
    // because unbind only needs to null the target's field.
    target.videoResourceKonwledgePoint = Utils.findRequiredViewAsType(source, R.id.video_resource_konwledge_point, "field 'videoResourceKonwledgePoint'", TextView.class);
    target.videoResourceKonwledgePointEdit = Utils.findRequiredViewAsType(source, R.id.video_resource_konwledge_point_edit, "field 'videoResourceKonwledgePointEdit'", TextView.class);
    target.classListView = Utils.findRequiredViewAsType(source, R.id.class_ListView, "field 'classListView'", ListView.class);
    target.schoolListView = Utils.findRequiredViewAsType(source, R.id.school_ListView, "field 'schoolListView'", ListView.class);
    target.resourceCentreListView = Utils.findRequiredViewAsType(source, R.id.resourceCentre_ListView, "field 'resourceCentreListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.class_LinearLayout, "field 'classLinearLayout' and method 'onViewClicked'");
    target.classLinearLayout = Utils.castView(view, R.id.class_LinearLayout, "field 'classLinearLayout'", LinearLayout.class);
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_LinearLayout, "field 'schoolLinearLayout' and method 'onViewClicked'");
    target.schoolLinearLayout = Utils.castView(view, R.id.school_LinearLayout, "field 'schoolLinearLayout'", LinearLayout.class);
    view2131232307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resourceCentre_LinearLayout, "field 'resourceCentreLinearLayout' and method 'onViewClicked'");
    target.resourceCentreLinearLayout = Utils.castView(view, R.id.resourceCentre_LinearLayout, "field 'resourceCentreLinearLayout'", LinearLayout.class);
    view2131232227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_resource_share_libray_ok, "field 'videoResourceShareLibrayOk' and method 'onViewClicked'");
    target.videoResourceShareLibrayOk = Utils.castView(view, R.id.video_resource_share_libray_ok, "field 'videoResourceShareLibrayOk'", TextView.class);
    view2131232953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three show image views are only bound, while schoolImageView below also gets a click
    // listener.
    target.showClassImageView = Utils.findRequiredViewAsType(source, R.id.showClass_ImageView, "field 'showClassImageView'", ImageView.class);
    target.showSchoolImageView = Utils.findRequiredViewAsType(source, R.id.showSchool_ImageView, "field 'showSchoolImageView'", ImageView.class);
    target.showResourceCentreImageView = Utils.findRequiredViewAsType(source, R.id.showResourceCentre_ImageView, "field 'showResourceCentreImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.school_ImageView, "field 'schoolImageView' and method 'onViewClicked'");
    target.schoolImageView = Utils.castView(view, R.id.school_ImageView, "field 'schoolImageView'", ImageView.class);
    view2131232306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subjectNameTextView = Utils.findRequiredViewAsType(source, R.id.subjectName_TextView, "field 'subjectNameTextView'", TextView.class);
  }

  /**
   * Nulls every bound field first, then detaches and drops the six clicked views, then clears
   * target; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoResourceShareLibrayBack = null;
    target.videoResourceKonwledgePoint = null;
    target.videoResourceKonwledgePointEdit = null;
    target.classListView = null;
    target.schoolListView = null;
    target.resourceCentreListView = null;
    target.classLinearLayout = null;
    target.schoolLinearLayout = null;
    target.resourceCentreLinearLayout = null;
    target.videoResourceShareLibrayOk = null;
    target.showClassImageView = null;
    target.showSchoolImageView = null;
    target.showResourceCentreImageView = null;
    target.schoolImageView = null;
    target.subjectNameTextView = null;

    // Clearing the listener drops the anonymous listener that refers to target, so the view no
    // longer keeps the window reachable.
    view2131232952.setOnClickListener(null);
    view2131232952 = null;
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131232307.setOnClickListener(null);
    view2131232307 = null;
    view2131232227.setOnClickListener(null);
    view2131232227 = null;
    view2131232953.setOnClickListener(null);
    view2131232953 = null;
    view2131232306.setOnClickListener(null);
    view2131232306 = null;

    // With target null, a later unbind call fails at the check at the top instead of touching
    // views that were already released.
    this.target = null;
  }
}
