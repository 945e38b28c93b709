/*
 * Connects a ShowPopUploadNewQuestionWindow's view fields to views found under a source view and
 * sends clicks on three of them to the target's onViewClicked. The constructor looks up each view
 * by id with ButterKnife's Utils helpers, which throw if a required view is missing or has the
 * wrong type. The three clickable views are also kept in fields here so that unbind can detach
 * their listeners. unbind clears the target's fields and those listeners, then drops the target,
 * so a second call fails.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopUploadNewQuestionWindow_ViewBinding<T extends ShowPopUploadNewQuestionWindow> implements Unbinder {
  protected T target;

  /**
   * Held here so unbind can remove this view's listener after the target's own field has been
   * nulled.
   */
  private View uploadAnswerCanleView;

  private View uploadAnswerOkView;

  private View uploadAnswerSelectModeView;

  @UiThread
  public ShowPopUploadNewQuestionWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each view is looked up by id under source, and a missing id throws at bind time rather than
    // failing later on a null field.
    view = Utils.findRequiredView(source, R.id.upload_answer_canle, "field 'uploadAnswerCanle' and method 'onViewClicked'");
    target.uploadAnswerCanle = Utils.castView(view, R.id.upload_answer_canle, "field 'uploadAnswerCanle'", TextView.class);
    uploadAnswerCanleView = view;
    // The cancel, ok and select-mode views all call the same onViewClicked, so the target must
    // tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadAnswerGridView = Utils.findRequiredViewAsType(source, R.id.upload_answer_gridView, "field 'uploadAnswerGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.upload_answer_ok, "field 'uploadAnswerOk' and method 'onViewClicked'");
    target.uploadAnswerOk = Utils.castView(view, R.id.upload_answer_ok, "field 'uploadAnswerOk'", TextView.class);
    uploadAnswerOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_answer_select_mode, "field 'uploadAnswerSelectMode' and method 'onViewClicked'");
    target.uploadAnswerSelectMode = Utils.castView(view, R.id.upload_answer_select_mode, "field 'uploadAnswerSelectMode'", LinearLayout.class);
    uploadAnswerSelectModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadAnswerTitle = Utils.findRequiredViewAsType(source, R.id.upload_answer_title, "field 'uploadAnswerTitle'", TextView.class);
    target.uploadAnswerTitleChild = Utils.findRequiredViewAsType(source, R.id.upload_answer_title_child, "field 'uploadAnswerTitleChild'", TextView.class);
    target.uploadAddDataBtn = Utils.findRequiredViewAsType(source, R.id.upload_add_data_btn, "field 'uploadAddDataBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uploadAnswerCanle = null;
    target.uploadAnswerGridView = null;
    target.uploadAnswerOk = null;
    target.uploadAnswerSelectMode = null;
    target.uploadAnswerTitle = null;
    target.uploadAnswerTitleChild = null;
    target.uploadAddDataBtn = null;

    // Listeners are detached through the views kept here, because the target's fields were already
    // cleared above.
    uploadAnswerCanleView.setOnClickListener(null);
    uploadAnswerCanleView = null;
    uploadAnswerOkView.setOnClickListener(null);
    uploadAnswerOkView = null;
    uploadAnswerSelectModeView.setOnClickListener(null);
    uploadAnswerSelectModeView = null;

    this.target = null;
  }
}
