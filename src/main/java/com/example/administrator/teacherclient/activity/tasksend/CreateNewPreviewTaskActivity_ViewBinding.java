/*
 * Wires the views of a CreateNewPreviewTaskActivity layout into the activity's fields. Clicks on
 * eight of those views all go to the activity's one onViewClicked method, which must tell them
 * apart by the View it receives. The constructor looks up each required view under the given
 * source and assigns it to the target. For each clickable view it also keeps its own reference, so
 * unbind can detach the listener later. unbind clears every field and listener and then drops the
 * target, so it must follow construction and can succeed only once.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

/**
 * T lets a subclass of the activity reuse this binding; target stays referenced until unbind sets
 * it to null, which also marks the binding as cleared.
 */
public class CreateNewPreviewTaskActivity_ViewBinding<T extends CreateNewPreviewTaskActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field keeps one clicked view so unbind can remove its listener after the
   * activity's own field is nulled; the eight fields pair one to one with the eight
   * setOnClickListener calls below.
   */
  private View view2131230827;

  private View view2131230898;

  private View view2131230875;

  private View view2131230878;

  private View view2131230879;

  private View view2131230890;

  private View view2131230889;

  private View view2131230958;

  /**
   * Must run on the UI thread with source as a root that contains every id used here; a missing id
   * or a view of the wrong class makes Utils throw IllegalStateException naming the field from the
   * description string, so failure shows at bind time rather than as a later NullPointerException.
   */
  @UiThread
  public CreateNewPreviewTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds that error message; it names both the field and the
    // handler because this one view serves both.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131230827 = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // post, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_title, "field 'btnEditTitle' and method 'onViewClicked'");
    target.btnEditTitle = Utils.castView(view, R.id.btn_edit_title, "field 'btnEditTitle'", TextView.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_chapter, "field 'btnChooseChapter' and method 'onViewClicked'");
    target.btnChooseChapter = Utils.castView(view, R.id.btn_choose_chapter, "field 'btnChooseChapter'", TextView.class);
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_knowledge, "field 'btnChooseKnowledge' and method 'onViewClicked'");
    target.btnChooseKnowledge = Utils.castView(view, R.id.btn_choose_knowledge, "field 'btnChooseKnowledge'", TextView.class);
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_question, "field 'btnChooseQuestion' and method 'onViewClicked'");
    target.btnChooseQuestion = Utils.castView(view, R.id.btn_choose_question, "field 'btnChooseQuestion'", TextView.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four lists and the text and layout views further down get no listener, so they have no
    // matching private field and unbind only nulls them.
    target.gvMicroClass = Utils.findRequiredViewAsType(source, R.id.gv_micro_class, "field 'gvMicroClass'", RecyclerView.class);
    target.gvCourseWare = Utils.findRequiredViewAsType(source, R.id.gv_course_ware, "field 'gvCourseWare'", RecyclerView.class);
    target.gvLearnCase = Utils.findRequiredViewAsType(source, R.id.gv_learn_case, "field 'gvLearnCase'", RecyclerView.class);
    target.gvLessonPlan = Utils.findRequiredViewAsType(source, R.id.gv_lesson_plan, "field 'gvLessonPlan'", RecyclerView.class);
    // Save and immediate commit both reach the same onViewClicked, so that method must check the
    // view's id to choose between them.
    view = Utils.findRequiredView(source, R.id.btn_commit_save, "field 'btnCommitSave' and method 'onViewClicked'");
    target.btnCommitSave = Utils.castView(view, R.id.btn_commit_save, "field 'btnCommitSave'", TextView.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_immediately, "field 'btnCommitImmediately' and method 'onViewClicked'");
    target.btnCommitImmediately = Utils.castView(view, R.id.btn_commit_immediately, "field 'btnCommitImmediately'", TextView.class);
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNoData = Utils.findRequiredViewAsType(source, R.id.tv_question_no_data, "field 'tvQuestionNoData'", TextView.class);
    target.tvCreateTitle = Utils.findRequiredViewAsType(source, R.id.tv_create_title, "field 'tvCreateTitle'", TextView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
    // Unlike the other clickable views this one is cast to ImageView; giving it a different widget
    // class in the layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.btn_question_cancel, "field 'btnQuestionCancel' and method 'onViewClicked'");
    target.btnQuestionCancel = Utils.castView(view, R.id.btn_question_cancel, "field 'btnQuestionCancel'", ImageView.class);
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.questionView = Utils.findRequiredViewAsType(source, R.id.question_view, "field 'questionView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are cleared first so it holds no view references once unbinding finishes;
    // the order among these assignments has no effect.
    target.backTv = null;
    target.btnEditTitle = null;
    target.btnChooseChapter = null;
    target.btnChooseKnowledge = null;
    target.btnChooseQuestion = null;
    target.gvMicroClass = null;
    target.gvCourseWare = null;
    target.gvLearnCase = null;
    target.gvLessonPlan = null;
    target.btnCommitSave = null;
    target.btnCommitImmediately = null;
    target.tvQuestionNoData = null;
    target.tvCreateTitle = null;
    target.tvQuestionTitle = null;
    target.tvQuestionCount = null;
    target.btnQuestionCancel = null;
    target.questionView = null;

    // Listeners are removed through the stored views, not through the activity fields just nulled,
    // which also drops each anonymous listener's captured reference to target.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;

    // Clearing target last is what makes the guard above reject any later unbind.
    this.target = null;
  }
}
