/*
 * Connects the views of an InteractQuestionActivity layout to the activity's fields and sends
 * clicks on six of them to the activity's onClick. The constructor looks up each id in source,
 * checks its type, and stores it in the matching target field. The views that get click handlers
 * are also kept in private fields so unbind can detach them later. unbind clears every target
 * field, removes those listeners and drops the target. Calling it a second time throws
 * IllegalStateException. The constructor is marked for the UI thread.
 */
package com.example.administrator.teacherclient.activity.resource.functionbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.DragListView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.HackyViewPager;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.QuestionChangeNumLayout2;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class InteractQuestionActivity_ViewBinding<T extends InteractQuestionActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind detects that the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * This field and the five below each hold one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view2131230827;

  private View view2131232915;

  private View view2131232040;

  private View view2131231912;

  private View view2131232403;

  private View view2131232980;

  @UiThread
  public InteractQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    // castView throws if the found view is not a TextView, so a changed layout type fails here
    // instead of later in the activity.
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131230827 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onClick once. All six handlers call the same target.onClick, so the activity has to
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of these lookups both finds and type-checks its view. The layout must contain every id,
    // with the expected class, or construction fails.
    target.choiceQuestionLayout = Utils.findRequiredViewAsType(source, R.id.choice_question_layout, "field 'choiceQuestionLayout'", QuestionChangeNumLayout2.class);
    target.judgeQuestionLayout = Utils.findRequiredViewAsType(source, R.id.judge_question_layout, "field 'judgeQuestionLayout'", QuestionChangeNumLayout2.class);
    target.fillQuestionLayout = Utils.findRequiredViewAsType(source, R.id.fill_question_layout, "field 'fillQuestionLayout'", QuestionChangeNumLayout2.class);
    target.shortAnswerQuestionLayout = Utils.findRequiredViewAsType(source, R.id.short_answer_question_layout, "field 'shortAnswerQuestionLayout'", QuestionChangeNumLayout2.class);
    target.fillQuestionAutoCheckLayout = Utils.findRequiredViewAsType(source, R.id.fill_question_auto_check_layout, "field 'fillQuestionAutoCheckLayout'", QuestionChangeNumLayout2.class);
    target.questionListView = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'questionListView'", DragListView.class);
    view = Utils.findRequiredView(source, R.id.upload_question_tv, "field 'uploadQuestionTv' and method 'onClick'");
    target.uploadQuestionTv = Utils.castView(view, R.id.upload_question_tv, "field 'uploadQuestionTv'", TextView.class);
    view2131232915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_img_btn, "field 'previousImgBtn' and method 'onClick'");
    target.previousImgBtn = Utils.castView(view, R.id.previous_img_btn, "field 'previousImgBtn'", ImageView.class);
    view2131232040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_img_btn, "field 'nextImgBtn' and method 'onClick'");
    target.nextImgBtn = Utils.castView(view, R.id.next_img_btn, "field 'nextImgBtn'", ImageView.class);
    view2131231912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.questionLayout = Utils.findRequiredViewAsType(source, R.id.question_layout, "field 'questionLayout'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    // showImgRv and imgHackyPager use custom widget classes, so the layout must declare exactly
    // those types.
    target.showImgRv = Utils.findRequiredViewAsType(source, R.id.show_img_rv, "field 'showImgRv'", SwipeMenuRecyclerView.class);
    target.imgHackyPager = Utils.findRequiredViewAsType(source, R.id.img_hacky_pager, "field 'imgHackyPager'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onClick'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    view2131232403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.functionLayout1 = Utils.findRequiredViewAsType(source, R.id.function_layout1, "field 'functionLayout1'", LinearLayout.class);
    target.functionLayout2 = Utils.findRequiredViewAsType(source, R.id.function_layout2, "field 'functionLayout2'", LinearLayout.class);
    target.layout_question_pre = Utils.findRequiredViewAsType(source, R.id.layout_question_pre, "field 'layout_question_pre'", TextView.class);
    // vpClickView is stored as a plain View, so no cast is needed. It is clickable only through
    // the handler below.
    view = Utils.findRequiredView(source, R.id.vp_click_view, "field 'vpClickView' and method 'onClick'");
    target.vpClickView = view;
    view2131232980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sum_score is the last field bound and has no click handler, so unbind only nulls it.
    target.sum_score = Utils.findRequiredViewAsType(source, R.id.sum_score, "field 'sum_score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use. A second call, or a call after a failed clear, throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null, so activity code that runs after unbind
    // must not touch them.
    target.backTv = null;
    target.choiceQuestionLayout = null;
    target.judgeQuestionLayout = null;
    target.fillQuestionLayout = null;
    target.shortAnswerQuestionLayout = null;
    target.fillQuestionAutoCheckLayout = null;
    target.questionListView = null;
    target.uploadQuestionTv = null;
    target.previousImgBtn = null;
    target.nextImgBtn = null;
    target.questionLayout = null;
    target.parentLayout = null;
    target.showImgRv = null;
    target.imgHackyPager = null;
    target.sendTv = null;
    target.functionLayout1 = null;
    target.functionLayout2 = null;
    target.layout_question_pre = null;
    target.vpClickView = null;
    target.sum_score = null;

    // Removing each listener stops these views from holding handlers that still point back at the
    // activity.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131232915.setOnClickListener(null);
    view2131232915 = null;
    view2131232040.setOnClickListener(null);
    view2131232040 = null;
    view2131231912.setOnClickListener(null);
    view2131231912 = null;
    view2131232403.setOnClickListener(null);
    view2131232403 = null;
    view2131232980.setOnClickListener(null);
    view2131232980 = null;

    // Clearing the target is what arms the guard above for any later call.
    this.target = null;
  }
}
