/*
 * Attaches a CanNotBeTheSameScreenWindow to its inflated layout. It fills each annotated field
 * from source by id and wires back_tv and confirm_tv to onViewClicked. unbind clears the fields
 * and listeners and may be called only once.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.resource.evaluationresource.LimitedEditText;

public class CanNotBeTheSameScreenWindow_ViewBinding<T extends CanNotBeTheSameScreenWindow> implements Unbinder {
  protected T target;

  private View view2131230827;

  private View view2131231179;

  @UiThread
  public CanNotBeTheSameScreenWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // back_tv is both a field and a click target, so it is found once with findRequiredView and
    // then cast with castView, which fails if the view is not a TextView. The same View object
    // then gets the listener.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    // Kept only so unbind can remove the listener; view2131231179 plays the same part for
    // confirm_tv.
    view2131230827 = view;
    // Debouncing drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.saveTemplateTv = Utils.findRequiredViewAsType(source, R.id.save_template_tv, "field 'saveTemplateTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.templateNameEt = Utils.findRequiredViewAsType(source, R.id.template_name_et, "field 'templateNameEt'", LimitedEditText.class);
    target.inputLl = Utils.findRequiredViewAsType(source, R.id.input_ll, "field 'inputLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pop_layout is bound as a field only, with no click listener, unlike in the set-score
    // pop-up's binding.
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.saveTemplateTv = null;
    target.titleLayout = null;
    target.templateNameEt = null;
    target.inputLl = null;
    target.confirmTv = null;
    target.popLayout = null;

    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;

    this.target = null;
  }
}
