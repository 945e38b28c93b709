/*
 * Connects SupplementWorkActivity's annotated fields to views found under a root view, and sends
 * clicks on submit_tv, back_tv and upload_answer_select_ll to onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners again and may be called only once.
 */
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class SupplementWorkActivity_ViewBinding<T extends SupplementWorkActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131232524;

  private View view2131230827;

  private View view2131232897;

  @UiThread
  public SupplementWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", RecyclerView.class);
    target.mSupplementContentEt = Utils.findRequiredViewAsType(source, R.id.supplement_input_et, "field 'mSupplementContentEt'", EditText.class);
    // submit_tv is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    view2131232524 = view;
    // The debouncing listener drops extra clicks that arrive before the current one has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addFileLl = Utils.findRequiredViewAsType(source, R.id.add_file_ll, "field 'addFileLl'", LinearLayout.class);
    target.transverseLineV = Utils.findRequiredView(source, R.id.transverse_line_v, "field 'transverseLineV'");
    target.uploadAnswerGv = Utils.findRequiredViewAsType(source, R.id.upload_answer_gv, "field 'uploadAnswerGv'", GridView.class);
    target.noEnableV = Utils.findRequiredView(source, R.id.no_enable_v, "field 'noEnableV'");
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_answer_select_ll, "method 'onViewClicked'");
    view2131232897 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentRv = null;
    target.mSupplementContentEt = null;
    target.submitTv = null;
    target.addFileLl = null;
    target.transverseLineV = null;
    target.uploadAnswerGv = null;
    target.noEnableV = null;

    view2131232524.setOnClickListener(null);
    view2131232524 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131232897.setOnClickListener(null);
    view2131232897 = null;

    this.target = null;
  }
}
