/*
 * Connects a ShowPopEraserSettingWindow to its inflated views. The constructor looks up each of
 * the eight ids inside source and writes the result into the target's fields, and unbind clears
 * them again. ButterKnife.bind finds this class by the target's class name.
 */
package com.example.administrator.teacherclient.ui.view.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopEraserSettingWindow_ViewBinding<T extends ShowPopEraserSettingWindow> implements Unbinder {
  protected T target;

  @UiThread
  public ShowPopEraserSettingWindow_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source, and the quoted
    // field name goes into that message. The AsType variants also fail when the view has a
    // different class.
    target.clearAllTv = Utils.findRequiredViewAsType(source, R.id.clear_all_tv, "field 'clearAllTv'", TextView.class);
    target.upStepTv = Utils.findRequiredViewAsType(source, R.id.up_step_tv, "field 'upStepTv'", TextView.class);
    target.correctView = Utils.findRequiredView(source, R.id.correct_view, "field 'correctView'");
    target.pptView = Utils.findRequiredView(source, R.id.ppt_view, "field 'pptView'");
    target.erasure3Iv = Utils.findRequiredViewAsType(source, R.id.erasure_3_iv, "field 'erasure3Iv'", ImageView.class);
    target.erasure2Iv = Utils.findRequiredViewAsType(source, R.id.erasure_2_iv, "field 'erasure2Iv'", ImageView.class);
    target.erasure1Iv = Utils.findRequiredViewAsType(source, R.id.erasure_1_iv, "field 'erasure1Iv'", ImageView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clearAllTv = null;
    target.upStepTv = null;
    target.correctView = null;
    target.pptView = null;
    target.erasure3Iv = null;
    target.erasure2Iv = null;
    target.erasure1Iv = null;
    target.popLayout = null;

    this.target = null;
  }
}
