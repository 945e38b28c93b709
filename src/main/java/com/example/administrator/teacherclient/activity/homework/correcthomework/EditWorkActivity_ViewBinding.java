// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class EditWorkActivity_ViewBinding implements Unbinder {
  private EditWorkActivity target;

  /**
   * Six clickable views are stored here. Three of them, back_tv, subject_supplement_ll and
   * answer_supplement_ll, are reachable only through these fields, because the activity has no
   * field for them.
   */
  private View view2131427717;

  private View view2131427718;

  private View view2131427716;

  private View view2131427550;

  private View view2131427723;

  private View view2131427714;

  @UiThread
  public EditWorkActivity_ViewBinding(EditWorkActivity target) {
    // Binds under the decor view, so the layout must be set first. Fourteen ids are looked up, and
    // any one missing throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWorkActivity_ViewBinding(final EditWorkActivity target, View source) {
    this.target = target;

    View view;
    // The id ed_btn_time fills the field timeEditTv. The names differ, so search by id when
    // tracing the layout.
    view = Utils.findRequiredView(source, R.id.ed_btn_time, "field 'timeEditTv' and method 'onViewClicked'");
    target.timeEditTv = Utils.castView(view, R.id.ed_btn_time, "field 'timeEditTv'", TextView.class);
    view2131427717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binding calls the same onViewClicked(View), so the activity must
        // switch on the passed view.
        target.onViewClicked(p0);
      }
    });
    // workTitleTv, answerPublishedTypeRg and questionTv are lookups only, with no listener.
    target.workTitleTv = Utils.findRequiredViewAsType(source, R.id.work_title_tv, "field 'workTitleTv'", TextView.class);
    target.answerPublishedTypeRg = Utils.findRequiredViewAsType(source, R.id.answer_published_type_rg, "field 'answerPublishedTypeRg'", RadioGroup.class);
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
    // send_subject_lv is bound to sendQuestionBankSubjectLv, and questions_gv to
    // mAnswerCardAdapterGv. The field names do not follow the ids.
    target.sendQuestionBankSubjectLv = Utils.findRequiredViewAsType(source, R.id.send_subject_lv, "field 'sendQuestionBankSubjectLv'", ListView.class);
    target.mAnswerCardAdapterGv = Utils.findRequiredViewAsType(source, R.id.questions_gv, "field 'mAnswerCardAdapterGv'", GridView.class);
    // edit_submit_ll and edit_submit_tv are separate views. The layout gets the listener, while
    // editCommitTv is bound without one.
    view = Utils.findRequiredView(source, R.id.edit_submit_ll, "field 'editSubmitLl' and method 'onViewClicked'");
    target.editSubmitLl = Utils.castView(view, R.id.edit_submit_ll, "field 'editSubmitLl'", LinearLayout.class);
    view2131427718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_work_ll, "field 'deleteWorkLl' and method 'onViewClicked'");
    target.deleteWorkLl = Utils.castView(view, R.id.delete_work_ll, "field 'deleteWorkLl'", LinearLayout.class);
    view2131427716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCommitTv = Utils.findRequiredViewAsType(source, R.id.edit_submit_tv, "field 'editCommitTv'", TextView.class);
    target.answerPublishStateTv = Utils.findRequiredViewAsType(source, R.id.answer_publish_state_tv, "field 'answerPublishStateTv'", TextView.class);
    target.answerPublishedTv = Utils.findRequiredViewAsType(source, R.id.answer_published_tv, "field 'answerPublishedTv'", TextView.class);
    // The description names only the method, so no field is set and back_tv is kept solely in
    // view2131427550.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131427550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // subject_supplement_ll and answer_supplement_ll are likewise click-only, with no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.subject_supplement_ll, "method 'onViewClicked'");
    view2131427723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_supplement_ll, "method 'onViewClicked'");
    view2131427714 = view;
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
    EditWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    // Only the eleven bound fields are nulled. The three click-only views have no activity field
    // to clear.
    target.timeEditTv = null;
    target.workTitleTv = null;
    target.answerPublishedTypeRg = null;
    target.questionTv = null;
    target.sendQuestionBankSubjectLv = null;
    target.mAnswerCardAdapterGv = null;
    target.editSubmitLl = null;
    target.deleteWorkLl = null;
    target.editCommitTv = null;
    target.answerPublishStateTv = null;
    target.answerPublishedTv = null;

    // Removing all six listeners releases the anonymous classes that captured the activity,
    // including those on views it never held itself.
    view2131427717.setOnClickListener(null);
    view2131427717 = null;
    view2131427718.setOnClickListener(null);
    view2131427718 = null;
    view2131427716.setOnClickListener(null);
    view2131427716 = null;
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131427723.setOnClickListener(null);
    view2131427723 = null;
    view2131427714.setOnClickListener(null);
    view2131427714 = null;
  }
}
