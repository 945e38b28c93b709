/*
 * Binds the two entry fields of a ShowPopFocusWindow to views found by id under a given root view,
 * and clears them again on unbind.
 */
package com.example.administrator.teacherclient.ui.view.resource.functionbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopFocusWindow_ViewBinding<T extends ShowPopFocusWindow> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws IllegalStateException.
   */
  protected T target;

  @UiThread
  public ShowPopFocusWindow_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is not a LinearLayout.
    target.toggleLightLl = Utils.findRequiredViewAsType(source, R.id.toggle_light_ll, "field 'toggleLightLl'", LinearLayout.class);
    target.magnifyingGlassLl = Utils.findRequiredViewAsType(source, R.id.magnifying_glass_ll, "field 'magnifyingGlassLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toggleLightLl = null;
    target.magnifyingGlassLl = null;

    this.target = null;
  }
}
