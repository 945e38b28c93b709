// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the question, answer and analysis views and a pop layout of WrongBookDetailAnswerActivity,
 * and sends back_TextView clicks to onViewClicked. unbind undoes this.
 */
public class WrongBookDetailAnswerActivity_ViewBinding implements Unbinder {
  private WrongBookDetailAnswerActivity target;

  /**
   * Held only so that unbind can remove the back_TextView listener.
   */
  private View view2131427584;

  @UiThread
  public WrongBookDetailAnswerActivity_ViewBinding(WrongBookDetailAnswerActivity target) {
    // The decor view is the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongBookDetailAnswerActivity_ViewBinding(final WrongBookDetailAnswerActivity target,
      View source) {
    this.target = target;

    View view;
    // If question_detail_tv is missing or is not a TextView, this throws IllegalStateException
    // naming questionDetailTv.
    target.questionDetailTv = Utils.findRequiredViewAsType(source, R.id.question_detail_tv, "field 'questionDetailTv'", TextView.class);
    // pop_layout must be a LinearLayout.
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    // question_detail_web must be a WebView. unbind later only nulls the field and does nothing
    // else to the WebView.
    target.questionDetailWeb = Utils.findRequiredViewAsType(source, R.id.question_detail_web, "field 'questionDetailWeb'", WebView.class);
    target.answerDetailTv = Utils.findRequiredViewAsType(source, R.id.answer_detail_tv, "field 'answerDetailTv'", TextView.class);
    target.analysisDetailTv = Utils.findRequiredViewAsType(source, R.id.analysis_detail_tv, "field 'analysisDetailTv'", TextView.class);
    // back_TextView is looked up only for its listener, so the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.back_TextView, "method 'onViewClicked'");
    view2131427584 = view;
    // A debounced click passes the clicked view to onViewClicked. Further clicks are ignored until
    // the posted re-enable task has run.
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
    WrongBookDetailAnswerActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the guard stops any repeat call.
    this.target = null;

    target.questionDetailTv = null;
    target.popLayout = null;
    target.questionDetailWeb = null;
    target.answerDetailTv = null;
    target.analysisDetailTv = null;

    // Detaching the listener drops its reference to the activity.
    view2131427584.setOnClickListener(null);
    view2131427584 = null;
  }
}
