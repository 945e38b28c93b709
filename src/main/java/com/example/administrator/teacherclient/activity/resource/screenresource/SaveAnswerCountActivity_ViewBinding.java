// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.resource.screenresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the answer-count screen into its activity: a radio group, a custom-entry layout with its
 * text field, two text buttons, and three more clickable views. All five clickable views report to
 * the activity's single onViewClicked method.
 */
public class SaveAnswerCountActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind. Null afterwards marks the binding as spent.
   */
  private SaveAnswerCountActivity target;

  /**
   * The five View fields below exist only so unbind can detach each listener that the constructor
   * sets.
   */
  private View view2131428096;

  private View view2131428097;

  private View view2131232135;

  private View view2131427663;

  private View view2131428086;

  /**
   * Convenience form that searches the activity's window decor view. Call it after the content
   * view is set, or the required lookups throw.
   */
  @UiThread
  public SaveAnswerCountActivity_ViewBinding(SaveAnswerCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread. Lookups happen in source order, so the first missing id stops the
   * constructor with an exception, and the fields after it stay unset.
   */
  @UiThread
  public SaveAnswerCountActivity_ViewBinding(final SaveAnswerCountActivity target, View source) {
    this.target = target;

    View view;
    target.rgCount = Utils.findRequiredViewAsType(source, R.id.rg_count, "field 'rgCount'", RadioGroup.class);
    target.llDiy = Utils.findRequiredViewAsType(source, R.id.ll_diy, "field 'llDiy'", LinearLayout.class);
    target.etAnswerCount = Utils.findRequiredViewAsType(source, R.id.et_answer_count, "field 'etAnswerCount'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // That way the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, and the message names tvCancel.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131428096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131428097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pop_layout, img_add and img_sub get listeners but no field, so the activity holds no
    // reference to them. onViewClicked receives the clicked View.
    view = Utils.findRequiredView(source, R.id.pop_layout, "method 'onViewClicked'");
    view2131232135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    view2131427663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sub, "method 'onViewClicked'");
    view2131428086 = view;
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
    SaveAnswerCountActivity target = this.target;
    // The first unbind cleared target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on these views, even if the activity object
    // itself lives on.
    target.rgCount = null;
    target.llDiy = null;
    target.etAnswerCount = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Each listener captures the activity. Removing it breaks the link from the view back to the
    // activity before the stored reference is dropped.
    view2131428096.setOnClickListener(null);
    view2131428096 = null;
    view2131428097.setOnClickListener(null);
    view2131428097 = null;
    view2131232135.setOnClickListener(null);
    view2131232135 = null;
    view2131427663.setOnClickListener(null);
    view2131427663 = null;
    view2131428086.setOnClickListener(null);
    view2131428086 = null;
  }
}
