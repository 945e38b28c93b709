/*
 * Wires a QuestionFragment to the views of its inflated layout and later clears that wiring again.
 * The constructor looks up each required view in source by id and stores it in the matching field
 * of target. It also gives six clickable views a debouncing listener that forwards the clicked
 * View to target.onClick, which has to tell them apart by id. References to those six views are
 * kept in private fields only so that unbind can detach the listeners. unbind may run once, after
 * construction, and leaves both the fragment's view fields and this object's references null.
 */
package com.example.administrator.teacherclient.ui.fragment.inclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.DragListView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.HackyViewPager;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.QuestionChangeNumLayout2;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class QuestionFragment_ViewBinding<T extends QuestionFragment> implements Unbinder {
  /**
   * The fragment being bound; set in the constructor and nulled by unbind, which treats null as
   * the already-unbound marker.
   */
  protected T target;

  /**
   * Holds the send view so unbind can remove its click listener; the five view fields below do the
   * same for the other clickable views.
   */
  private View view2131232403;

  private View view2131232304;

  private View view2131232915;

  private View view2131232040;

  private View view2131231912;

  private View view2131232980;

  /**
   * Must run on the main thread, since it touches views and sets listeners. Each ButterKnife
   * lookup throws with the quoted description in its message when the id is absent from source or
   * the view has another type, so a layout missing any of these ids cannot be bound.
   */
  @UiThread
  public QuestionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.choiceQuestionLayout = Utils.findRequiredViewAsType(source, R.id.choice_question_layout, "field 'choiceQuestionLayout'", QuestionChangeNumLayout2.class);
    target.judgeQuestionLayout = Utils.findRequiredViewAsType(source, R.id.judge_question_layout, "field 'judgeQuestionLayout'", QuestionChangeNumLayout2.class);
    target.fillQuestionLayout = Utils.findRequiredViewAsType(source, R.id.fill_question_layout, "field 'fillQuestionLayout'", QuestionChangeNumLayout2.class);
    target.shortAnswerQuestionLayout = Utils.findRequiredViewAsType(source, R.id.short_answer_question_layout, "field 'shortAnswerQuestionLayout'", QuestionChangeNumLayout2.class);
    target.fillQuestionAutoCheckLayout = Utils.findRequiredViewAsType(source, R.id.fill_question_auto_check_layout, "field 'fillQuestionAutoCheckLayout'", QuestionChangeNumLayout2.class);
    target.questionListView = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'questionListView'", DragListView.class);
    target.showImgRv = Utils.findRequiredViewAsType(source, R.id.show_img_rv, "field 'showImgRv'", SwipeMenuRecyclerView.class);
    target.imgHackyPager = Utils.findRequiredViewAsType(source, R.id.img_hacky_pager, "field 'imgHackyPager'", HackyViewPager.class);
    target.layout_question_pre = Utils.findRequiredViewAsType(source, R.id.layout_question_pre, "field 'layout_question_pre'", TextView.class);
    target.sum_score = Utils.findRequiredViewAsType(source, R.id.sum_score, "field 'sum_score'", TextView.class);
    target.questionNameEt = Utils.findRequiredViewAsType(source, R.id.question_name_et, "field 'questionNameEt'", TextView.class);
    // The send view is both a field and a click target, so it is fetched untyped once, cast into
    // sendTv, and that same View then gets the listener.
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onClick'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    view2131232403 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click targets only; the fragment keeps no field for them, so the
    // private reference set next is the only one left.
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onClick'");
    view2131232304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_question_tv, "method 'onClick'");
    view2131232915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_img_btn, "method 'onClick'");
    view2131232040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_img_btn, "method 'onClick'");
    view2131231912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vp_click_view, "method 'onClick'");
    view2131232980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if called a second time, because the first call nulls target; the local copy lets the
   * check and the clearing use a single read.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields drops its references to the old view tree, so fragment
    // code that reads them after this sees null.
    target.choiceQuestionLayout = null;
    target.judgeQuestionLayout = null;
    target.fillQuestionLayout = null;
    target.shortAnswerQuestionLayout = null;
    target.fillQuestionAutoCheckLayout = null;
    target.questionListView = null;
    target.showImgRv = null;
    target.imgHackyPager = null;
    target.layout_question_pre = null;
    target.sum_score = null;
    target.questionNameEt = null;
    target.sendTv = null;

    // Each listener is removed before its reference is dropped; every anonymous listener captures
    // target, so leaving them attached would keep the fragment reachable from the views.
    view2131232403.setOnClickListener(null);
    view2131232403 = null;
    view2131232304.setOnClickListener(null);
    view2131232304 = null;
    view2131232915.setOnClickListener(null);
    view2131232915 = null;
    view2131232040.setOnClickListener(null);
    view2131232040 = null;
    view2131231912.setOnClickListener(null);
    view2131231912 = null;
    view2131232980.setOnClickListener(null);
    view2131232980 = null;

    // Cleared last, which arms the already-cleared check at the start of this method.
    this.target = null;
  }
}
