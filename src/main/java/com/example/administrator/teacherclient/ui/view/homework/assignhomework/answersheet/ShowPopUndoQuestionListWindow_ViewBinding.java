/*
 * Wires ShowPopUndoQuestionListWindow to its layout by finding the back, grid and confirm views in
 * the source view and storing them in the target's fields. Clicks on both text views are routed to
 * target.onClick. The two clickable views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopUndoQuestionListWindow_ViewBinding<T extends ShowPopUndoQuestionListWindow> implements Unbinder {
  protected T target;

  private View view2131230827;

  private View view2131231179;

  @UiThread
  public ShowPopUndoQuestionListWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131230827 = view;
    // DebouncingOnClickListener ignores a click that follows too quickly on an earlier one, so a
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.undoQuestionGv = Utils.findRequiredViewAsType(source, R.id.undo_question_gv, "field 'undoQuestionGv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onClick'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131231179 = view;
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
    T target = this.target;
    // A second unbind throws because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.undoQuestionGv = null;
    target.confirmTv = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the target through the anonymous listeners.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;

    this.target = null;
  }
}
