/*
 * ButterKnife view binding for ShowPopClassTypeSelecterWindow. The constructor looks up each of
 * the eight annotated views in the inflated popup and assigns it to the target's fields, checking
 * that each one is present and of the expected type. unbind clears those fields and the target
 * reference, and throws if the bindings were already cleared, so a second call fails.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.NoSrollGridView;

public class ShowPopClassTypeSelecterWindow_ViewBinding<T extends ShowPopClassTypeSelecterWindow> implements Unbinder {
  protected T target;

  @UiThread
  public ShowPopClassTypeSelecterWindow_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of the wrong class throws at bind time, and
    // the quoted field name is used in that error.
    target.classTypeSelecterPopGradeGv = Utils.findRequiredViewAsType(source, R.id.class_type_selecter_pop_grade_gv, "field 'classTypeSelecterPopGradeGv'", NoSrollGridView.class);
    target.classTypeSelecterPopClassGv = Utils.findRequiredViewAsType(source, R.id.class_type_selecter_pop_class_gv, "field 'classTypeSelecterPopClassGv'", NoSrollGridView.class);
    target.classTypeSelecterPopSubjectsGv = Utils.findRequiredViewAsType(source, R.id.class_type_selecter_pop_subjects_gv, "field 'classTypeSelecterPopSubjectsGv'", NoSrollGridView.class);
    target.classTypeSelecterPopConfirmTv = Utils.findRequiredViewAsType(source, R.id.class_type_selecter_pop_confirm_tv, "field 'classTypeSelecterPopConfirmTv'", TextView.class);
    target.classTypeSelecterPopCancelTv = Utils.findRequiredViewAsType(source, R.id.class_type_selecter_pop_cancel_tv, "field 'classTypeSelecterPopCancelTv'", TextView.class);
    target.classTitleTv = Utils.findRequiredViewAsType(source, R.id.class_type_selecter_pop_class_tv, "field 'classTitleTv'", TextView.class);
    target.uploadAnswerTitle = Utils.findRequiredViewAsType(source, R.id.upload_answer_title, "field 'uploadAnswerTitle'", TextView.class);
    target.selectClassLayout = Utils.findRequiredViewAsType(source, R.id.class_type_selecter_pop_class_layout, "field 'selectClassLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.classTypeSelecterPopGradeGv = null;
    target.classTypeSelecterPopClassGv = null;
    target.classTypeSelecterPopSubjectsGv = null;
    target.classTypeSelecterPopConfirmTv = null;
    target.classTypeSelecterPopCancelTv = null;
    target.classTitleTv = null;
    target.uploadAnswerTitle = null;
    target.selectClassLayout = null;

    // Dropping the reference is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
