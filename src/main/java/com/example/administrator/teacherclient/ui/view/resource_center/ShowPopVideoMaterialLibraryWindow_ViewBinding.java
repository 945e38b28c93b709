/*
 * Connects the popup's layout to its fields and click handler. The constructor looks up the back
 * button, the list and the OK button by id, stores them in the target, and routes clicks on both
 * buttons through debouncing listeners to onViewClicked. unbind reverses this by clearing the
 * fields and listeners, and it can run only once per binding.
 */
package com.example.administrator.teacherclient.ui.view.resource_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopVideoMaterialLibraryWindow_ViewBinding<T extends ShowPopVideoMaterialLibraryWindow> implements Unbinder {
  protected T target;

  private View backView;

  private View okView;

  @UiThread
  public ShowPopVideoMaterialLibraryWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // layout change shows which field or method lost its view.
    view = Utils.findRequiredView(source, R.id.video_resource_materia_libray_back, "field 'videoResourceMateriaLibrayBack' and method 'onViewClicked'");
    target.videoResourceMateriaLibrayBack = Utils.castView(view, R.id.video_resource_materia_libray_back, "field 'videoResourceMateriaLibrayBack'", TextView.class);
    // Kept so that unbind can remove the listener after the target's field is cleared.
    backView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoResourceMateriaLibray = Utils.findRequiredViewAsType(source, R.id.video_resource_materia_libray, "field 'videoResourceMateriaLibray'", ListView.class);
    view = Utils.findRequiredView(source, R.id.video_resource_materia_libray_ok, "field 'videoResourceMateriaLibrayOk' and method 'onViewClicked'");
    target.videoResourceMateriaLibrayOk = Utils.castView(view, R.id.video_resource_materia_libray_ok, "field 'videoResourceMateriaLibrayOk'", TextView.class);
    okView = view;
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
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoResourceMateriaLibrayBack = null;
    target.videoResourceMateriaLibray = null;
    target.videoResourceMateriaLibrayOk = null;

    backView.setOnClickListener(null);
    backView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
