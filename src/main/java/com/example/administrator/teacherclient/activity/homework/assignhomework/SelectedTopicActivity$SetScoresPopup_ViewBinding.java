// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.assignhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a SetScoresPopup instead of an activity. It has only the two-argument constructor, so the
 * caller must supply the root view that contains all six ids.
 */
public class SelectedTopicActivity$SetScoresPopup_ViewBinding implements Unbinder {
  private SelectedTopicActivity.SetScoresPopup target;

  /**
   * The three clickable views, kept so unbind can remove their listeners after the popup's fields
   * are nulled.
   */
  private View view2131428089;

  private View view2131428096;

  private View view2131428140;

  @UiThread
  public SelectedTopicActivity$SetScoresPopup_ViewBinding(final SelectedTopicActivity.SetScoresPopup target,
      View source) {
    // source must be the popup's own root view. Any id it lacks makes the lookup throw
    // IllegalStateException naming the field.
    this.target = target;

    View view;
    // pop_layout, tv_cancel and tv_ok all call onViewClicked(View). Clicks on the outer pop_layout
    // therefore reach the same handler as the two buttons, and the popup has to tell them apart by
    // the view's id.
    view = Utils.findRequiredView(source, R.id.pop_layout, "field 'popLayout' and method 'onViewClicked'");
    target.popLayout = Utils.castView(view, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    view2131428089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131428096 = view;
    // A click that arrives before an earlier debounced click's re-enable step has run on the main
    // thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131428140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etFrom, etTo and etScore are lookups only. They get no listener, so unbind just nulls them.
    target.etFrom = Utils.findRequiredViewAsType(source, R.id.et_from, "field 'etFrom'", EditText.class);
    target.etTo = Utils.findRequiredViewAsType(source, R.id.et_to, "field 'etTo'", EditText.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedTopicActivity.SetScoresPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a second unbind throws at the check above.
    this.target = null;

    target.popLayout = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.etFrom = null;
    target.etTo = null;
    target.etScore = null;

    // Removing each listener lets the views drop the popup reference captured by the anonymous
    // classes.
    view2131428089.setOnClickListener(null);
    view2131428089 = null;
    view2131428096.setOnClickListener(null);
    view2131428096 = null;
    view2131428140.setOnClickListener(null);
    view2131428140 = null;
  }
}
