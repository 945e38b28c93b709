/*
 * Assigns the six views of a ShowPopPaintbrushSettingWindow from source by id when constructed. On
 * unbind it nulls those fields and its own target.
 */
package com.example.administrator.teacherclient.ui.view.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopPaintbrushSettingWindow_ViewBinding<T extends ShowPopPaintbrushSettingWindow> implements Unbinder {
  protected T target;

  @UiThread
  public ShowPopPaintbrushSettingWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.paintbrush3Iv = Utils.findRequiredViewAsType(source, R.id.paintbrush_3_iv, "field 'paintbrush3Iv'", ImageView.class);
    target.paintbrush2Iv = Utils.findRequiredViewAsType(source, R.id.paintbrush_2_iv, "field 'paintbrush2Iv'", ImageView.class);
    target.paintbrush1Iv = Utils.findRequiredViewAsType(source, R.id.paintbrush_1_iv, "field 'paintbrush1Iv'", ImageView.class);
    // The view with id color_rg must be a CustomNestRadioGroup. findRequiredViewAsType throws
    // IllegalStateException when the id is missing or the view has a different class.
    target.colorRg = Utils.findRequiredViewAsType(source, R.id.color_rg, "field 'colorRg'", CustomNestRadioGroup.class);
    // correctView and pptView need no cast, so the untyped lookup is used. It still throws when
    // the id is absent.
    target.correctView = Utils.findRequiredView(source, R.id.correct_view, "field 'correctView'");
    target.pptView = Utils.findRequiredView(source, R.id.ppt_view, "field 'pptView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call cleared target. Subclasses that
    // override unbind must call super, as @CallSuper marks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.paintbrush3Iv = null;
    target.paintbrush2Iv = null;
    target.paintbrush1Iv = null;
    target.colorRg = null;
    target.correctView = null;
    target.pptView = null;

    this.target = null;
  }
}
