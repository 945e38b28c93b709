// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.MyCircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires a PersonalFragment to its layout: seven views fill fragment fields, and nine clickable
 * views, two of them also stored, call its onViewClicked. Unbind clears both groups.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any further unbind throw.
   */
  private PersonalFragment target;

  private View view2131428497;

  private View view2131428498;

  private View view2131428501;

  private View view2131428499;

  private View view2131428502;

  private View view2131428500;

  private View view2131428496;

  private View view2131428503;

  private View view2131232783;

  /**
   * Must run on the main thread; the first missing or mistyped view throws IllegalStateException,
   * and the fields bound before it stay set.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avator_iv, "field 'avatorIv' and method 'onViewClicked'");
    // Cast to MyCircleImageView, so the layout must use that view class at this id or the cast
    // throws.
    target.avatorIv = Utils.castView(view, R.id.avator_iv, "field 'avatorIv'", MyCircleImageView.class);
    view2131428497 = view;
    // Debouncing drops a click that follows another debounced click before the main thread returns
    // to its queue, whichever view it comes from.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five text views are display-only; no listener is attached to any of them.
    target.tvChooseSubject = Utils.findRequiredViewAsType(source, R.id.tv_choose_subject, "field 'tvChooseSubject'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherAccount = Utils.findRequiredViewAsType(source, R.id.tv_teacher_account, "field 'tvTeacherAccount'", TextView.class);
    target.tvTeacherSchool = Utils.findRequiredViewAsType(source, R.id.tv_teacher_school, "field 'tvTeacherSchool'", TextView.class);
    target.tvRestMoney = Utils.findRequiredViewAsType(source, R.id.tv_rest_money, "field 'tvRestMoney'", TextView.class);
    // btn_tea_ass_task is stored as a plain View with no cast, so any view type at this id works.
    view = Utils.findRequiredView(source, R.id.btn_tea_ass_task, "field 'btn_tea_ass_task' and method 'onViewClicked'");
    target.btn_tea_ass_task = view;
    view2131428498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on reach onViewClicked but get no fragment field, so only this binding
    // keeps them, for unbind.
    view = Utils.findRequiredView(source, R.id.modify_password_tv, "method 'onViewClicked'");
    view2131428501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_tv, "method 'onViewClicked'");
    view2131428499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_tv, "method 'onViewClicked'");
    view2131428502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_tv, "method 'onViewClicked'");
    view2131428500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_tv, "method 'onViewClicked'");
    view2131428496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_tv, "method 'onViewClicked'");
    view2131428503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses a literal id instead of an R.id constant, and its failure message names only the
    // handler.
    view = Utils.findRequiredView(source, 2131232783, "method 'onViewClicked'");
    view2131232783 = view;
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
    PersonalFragment target = this.target;
    // A second unbind throws here rather than calling methods on views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven stored fields are cleared; the listener-only views never reached the
    // fragment.
    target.avatorIv = null;
    target.tvChooseSubject = null;
    target.tvTeacherName = null;
    target.tvTeacherAccount = null;
    target.tvTeacherSchool = null;
    target.tvRestMoney = null;
    target.btn_tea_ass_task = null;

    // Removing the listeners drops each view's reference to the fragment, which the anonymous
    // listeners hold through target.
    view2131428497.setOnClickListener(null);
    view2131428497 = null;
    view2131428498.setOnClickListener(null);
    view2131428498 = null;
    view2131428501.setOnClickListener(null);
    view2131428501 = null;
    view2131428499.setOnClickListener(null);
    view2131428499 = null;
    view2131428502.setOnClickListener(null);
    view2131428502 = null;
    view2131428500.setOnClickListener(null);
    view2131428500 = null;
    view2131428496.setOnClickListener(null);
    view2131428496 = null;
    view2131428503.setOnClickListener(null);
    view2131428503 = null;
    view2131232783.setOnClickListener(null);
    view2131232783 = null;
  }
}
