/*
 * Binds ShowPopUploadAnswerWindow's views in the ButterKnife style. The constructor looks up seven
 * views by id in the inflated popup and stores them in the target's package-visible fields. It
 * puts debouncing click listeners on the cancel, OK and select-mode views, and each one forwards
 * to target.onViewClicked. unbind undoes all of it; the three clicked views are kept in fields
 * only so their listeners can be removed later.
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

public class ShowPopUploadAnswerWindow_ViewBinding<T extends ShowPopUploadAnswerWindow> implements Unbinder {
  protected T target;

  private View canleView;

  private View okView;

  private View selectModeView;

  @UiThread
  public ShowPopUploadAnswerWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.upload_answer_canle, "field 'uploadAnswerCanle' and method 'onViewClicked'");
    target.uploadAnswerCanle = Utils.castView(view, R.id.upload_answer_canle, "field 'uploadAnswerCanle'", TextView.class);
    canleView = view;
    // DebouncingOnClickListener ignores a second tap that comes in quick succession, so a fast
    // double tap on OK does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid and the title views have no click handler, so lookup and cast happen in one
    // findRequiredViewAsType call.
    target.uploadAnswerGridView = Utils.findRequiredViewAsType(source, R.id.upload_answer_gridView, "field 'uploadAnswerGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.upload_answer_ok, "field 'uploadAnswerOk' and method 'onViewClicked'");
    target.uploadAnswerOk = Utils.castView(view, R.id.upload_answer_ok, "field 'uploadAnswerOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_answer_select_mode, "field 'uploadAnswerSelectMode' and method 'onViewClicked'");
    target.uploadAnswerSelectMode = Utils.castView(view, R.id.upload_answer_select_mode, "field 'uploadAnswerSelectMode'", LinearLayout.class);
    selectModeView = view;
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
    // target doubles as the bound flag: it is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uploadAnswerCanle = null;
    target.uploadAnswerGridView = null;
    target.uploadAnswerOk = null;
    target.uploadAnswerSelectMode = null;
    target.uploadAnswerTitle = null;
    target.uploadAnswerTitleChild = null;
    target.uploadAddDataBtn = null;

    // Removing the listeners drops the anonymous listeners' references to target along with the
    // view references.
    canleView.setOnClickListener(null);
    canleView = null;
    okView.setOnClickListener(null);
    okView = null;
    selectModeView.setOnClickListener(null);
    selectModeView = null;

    this.target = null;
  }
}
