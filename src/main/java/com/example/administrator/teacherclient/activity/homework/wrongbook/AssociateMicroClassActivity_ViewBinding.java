// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four display views of AssociateMicroClassActivity and attaches one shared click handler to
 * four more views. unbind clears both sets.
 */
public class AssociateMicroClassActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run.
   */
  private AssociateMicroClassActivity target;

  /**
   * Holds back_TextView so that unbind can remove its listener. The three fields below do the same
   * for btn_add_mic_class, btn_classroom_backtracking_relation and btn_comfig_updata.
   */
  private View view2131427584;

  private View view2131427585;

  private View view2131427586;

  private View view2131427587;

  @UiThread
  public AssociateMicroClassActivity_ViewBinding(AssociateMicroClassActivity target) {
    // The search starts from the decor view, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociateMicroClassActivity_ViewBinding(final AssociateMicroClassActivity target,
      View source) {
    this.target = target;

    View view;
    // If tv_revising is missing or is not a TextView, this throws IllegalStateException naming
    // mTvRevising.
    target.mTvRevising = Utils.findRequiredViewAsType(source, R.id.tv_revising, "field 'mTvRevising'", TextView.class);
    target.mTvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'mTvReview'", TextView.class);
    // listview_mic must be a ListView.
    target.mListViewMic = Utils.findRequiredViewAsType(source, R.id.listview_mic, "field 'mListViewMic'", ListView.class);
    target.mTvWrongQuestionContent = Utils.findRequiredViewAsType(source, R.id.wrong_question_content, "field 'mTvWrongQuestionContent'", TextView.class);
    // The four clickable views are found only for their listeners and are not stored in activity
    // fields, so the activity sees them only as the p0 passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back_TextView, "method 'onViewClicked'");
    view2131427584 = view;
    // Because the debounce flag is shared, a click on any of the four views blocks clicks on the
    // others until the posted re-enable task has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every listener here calls the same onViewClicked, so that method has to branch on which view
    // was clicked.
    view = Utils.findRequiredView(source, R.id.btn_add_mic_class, "method 'onViewClicked'");
    view2131427585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the same lookup-and-listen pattern for btn_classroom_backtracking_relation.
    view = Utils.findRequiredView(source, R.id.btn_classroom_backtracking_relation, "method 'onViewClicked'");
    view2131427586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the same lookup-and-listen pattern for btn_comfig_updata.
    view = Utils.findRequiredView(source, R.id.btn_comfig_updata, "method 'onViewClicked'");
    view2131427587 = view;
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
    AssociateMicroClassActivity target = this.target;
    // A second call to unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the four display fields that the constructor assigned.
    target.mTvRevising = null;
    target.mTvReview = null;
    target.mListViewMic = null;
    target.mTvWrongQuestionContent = null;

    // Any exception in the constructor means no binding object exists. So when unbind runs, all
    // four view fields are non-null and each listener can be removed.
    view2131427584.setOnClickListener(null);
    view2131427584 = null;
    view2131427585.setOnClickListener(null);
    view2131427585 = null;
    view2131427586.setOnClickListener(null);
    view2131427586 = null;
    view2131427587.setOnClickListener(null);
    view2131427587 = null;
  }
}
