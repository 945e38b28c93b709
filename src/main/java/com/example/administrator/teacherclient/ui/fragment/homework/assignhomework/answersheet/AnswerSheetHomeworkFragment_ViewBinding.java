/*
 * Binds the answer-sheet fragment's views from an inflated layout into its fields and routes
 * clicks on nine views to the fragment's single onClick method, using ButterKnife helpers. The
 * constructor looks up each view by resource id in source and sets debounced click listeners. It
 * also keeps its own references to the clickable views. unbind is meant to be called once, after
 * the constructor, when the view is torn down: it nulls the fragment's view fields, detaches every
 * listener and drops the target, so a second call throws.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.DragListView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.HackyViewPager;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.QuestionChangeNumLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * T allows a subclass of the fragment to share these bindings. target stays non-null from
 * construction until unbind, and its null value is what marks the bindings as cleared.
 */
public class AnswerSheetHomeworkFragment_ViewBinding<T extends AnswerSheetHomeworkFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these View fields holds one clickable view only so unbind can remove its listener. The
   * last six have no matching field in the fragment, so these are their only references here.
   */
  private View previousImgBtnView;

  private View nextImgBtnView;

  private View vpClickViewView;

  private View uploadMicroCourseTvView;

  private View uploadAnswerTvView;

  private View sendHomeworkViewView;

  private View lyUploadQuestionView;

  private View undoTvView;

  private View btnImgAddView;

  /**
   * Must run on the UI thread after source has been inflated. Every lookup is required, so
   * construction fails if the layout lacks any of these ids or holds a view of another type. The
   * quoted string names the field or method in that error.
   */
  @UiThread
  public AnswerSheetHomeworkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable view: found once, cast into the fragment field where there
    // is one, stored for unbind, then given a listener.
    View view;
    target.choiceQuestionLayout = Utils.findRequiredViewAsType(source, R.id.choice_question_layout, "field 'choiceQuestionLayout'", QuestionChangeNumLayout.class);
    target.judgeQuestionLayout = Utils.findRequiredViewAsType(source, R.id.judge_question_layout, "field 'judgeQuestionLayout'", QuestionChangeNumLayout.class);
    target.fillQuestionLayout = Utils.findRequiredViewAsType(source, R.id.fill_question_layout, "field 'fillQuestionLayout'", QuestionChangeNumLayout.class);
    target.shortAnswerQuestionLayout = Utils.findRequiredViewAsType(source, R.id.short_answer_question_layout, "field 'shortAnswerQuestionLayout'", QuestionChangeNumLayout.class);
    target.fillQuestionAutoCheckLayout = Utils.findRequiredViewAsType(source, R.id.fill_question_auto_check_layout, "field 'fillQuestionAutoCheckLayout'", QuestionChangeNumLayout.class);
    target.questionListView = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'questionListView'", DragListView.class);
    view = Utils.findRequiredView(source, R.id.previous_img_btn, "field 'previousImgBtn' and method 'onClick'");
    target.previousImgBtn = Utils.castView(view, R.id.previous_img_btn, "field 'previousImgBtn'", ImageView.class);
    previousImgBtnView = view;
    // Every listener here forwards to the same target.onClick and passes the clicked view, so that
    // method must tell the nine views apart by its argument. The debouncing base class drops a
    // click that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_img_btn, "field 'nextImgBtn' and method 'onClick'");
    target.nextImgBtn = Utils.castView(view, R.id.next_img_btn, "field 'nextImgBtn'", ImageView.class);
    nextImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.questionLayout = Utils.findRequiredViewAsType(source, R.id.question_layout, "field 'questionLayout'", LinearLayout.class);
    target.questionNameEt = Utils.findRequiredViewAsType(source, R.id.question_name_et, "field 'questionNameEt'", EditText.class);
    target.questionRemarkTv = Utils.findRequiredViewAsType(source, R.id.tv_question_remark_tv, "field 'questionRemarkTv'", TextView.class);
    target.imgHackyPager = Utils.findRequiredViewAsType(source, R.id.img_hacky_pager, "field 'imgHackyPager'", HackyViewPager.class);
    target.showImgRv = Utils.findRequiredViewAsType(source, R.id.show_img_rv, "field 'showImgRv'", SwipeMenuRecyclerView.class);
    target.watchFileBtn = Utils.findRequiredViewAsType(source, R.id.watch_file_btn, "field 'watchFileBtn'", Button.class);
    target.layout_question_pre = Utils.findRequiredViewAsType(source, R.id.layout_question_pre, "field 'layout_question_pre'", TextView.class);
    // vpClickView is kept as a plain View, so no cast is made and any view type with this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.vp_click_view, "field 'vpClickView' and method 'onClick'");
    target.vpClickView = view;
    vpClickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sum_score = Utils.findRequiredViewAsType(source, R.id.sum_score, "field 'sum_score'", TextView.class);
    target.sendHomeworkTv = Utils.findRequiredViewAsType(source, R.id.send_homework_tv, "field 'sendHomeworkTv'", TextView.class);
    target.mSwitchSettingScore = Utils.findRequiredViewAsType(source, R.id.switch_setting_score, "field 'mSwitchSettingScore'", Switch.class);
    // From here on, views are bound for clicks only, with no fragment field, which is why each
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.upload_micro_course_tv, "method 'onClick'");
    uploadMicroCourseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_answer_tv, "method 'onClick'");
    uploadAnswerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_homework_view, "method 'onClick'");
    sendHomeworkViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_upload_question, "method 'onClick'");
    lyUploadQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.undo_tv, "method 'onClick'");
    undoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_img_add, "method 'onClick'");
    btnImgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the fragment's old view hierarchy be collected after its view is
    // destroyed while the fragment object lives on.
    target.choiceQuestionLayout = null;
    target.judgeQuestionLayout = null;
    target.fillQuestionLayout = null;
    target.shortAnswerQuestionLayout = null;
    target.fillQuestionAutoCheckLayout = null;
    target.questionListView = null;
    target.previousImgBtn = null;
    target.nextImgBtn = null;
    target.questionLayout = null;
    target.questionNameEt = null;
    target.questionRemarkTv = null;
    target.imgHackyPager = null;
    target.showImgRv = null;
    target.watchFileBtn = null;
    target.layout_question_pre = null;
    target.vpClickView = null;
    target.sum_score = null;
    target.sendHomeworkTv = null;
    target.mSwitchSettingScore = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target and would keep it reachable from the views.
    previousImgBtnView.setOnClickListener(null);
    previousImgBtnView = null;
    nextImgBtnView.setOnClickListener(null);
    nextImgBtnView = null;
    vpClickViewView.setOnClickListener(null);
    vpClickViewView = null;
    uploadMicroCourseTvView.setOnClickListener(null);
    uploadMicroCourseTvView = null;
    uploadAnswerTvView.setOnClickListener(null);
    uploadAnswerTvView = null;
    sendHomeworkViewView.setOnClickListener(null);
    sendHomeworkViewView = null;
    lyUploadQuestionView.setOnClickListener(null);
    lyUploadQuestionView = null;
    undoTvView.setOnClickListener(null);
    undoTvView = null;
    btnImgAddView.setOnClickListener(null);
    btnImgAddView = null;

    // Clearing target last makes a repeated unbind hit the IllegalStateException check above.
    this.target = null;
  }
}
