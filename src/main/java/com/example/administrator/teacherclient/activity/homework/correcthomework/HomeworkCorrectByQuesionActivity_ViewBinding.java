// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of HomeworkCorrectByQuesionActivity's layout to that activity's fields and sends
 * their clicks to its onViewClicked handlers. The binding is usable from construction until a
 * single unbind call, which drops every reference to the activity and its views.
 */
public class HomeworkCorrectByQuesionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null only between construction and the first unbind, and unbind
   * relies on that to reject a second call.
   */
  private HomeworkCorrectByQuesionActivity target;

  /**
   * Each View field below holds one view that received a click listener, so unbind can remove
   * exactly those listeners. This includes views the activity has no field for, such as the score
   * and redo controls.
   */
  private View view2131427550;

  private View view2131427897;

  private View view2131427902;

  private View view2131427882;

  private View view2131427893;

  private View view2131427888;

  private View view2131427887;

  private View view2131427890;

  private View view2131427889;

  private View view2131427892;

  private View view2131427914;

  private View view2131427913;

  private View view2131427912;

  private View view2131427908;

  private View view2131427905;

  private View view2131427911;

  private View view2131427880;

  /**
   * Uses the activity window's decor view as the search root. It must run after the content view
   * is set, or the first required view is not found and construction throws.
   */
  @UiThread
  public HomeworkCorrectByQuesionActivity_ViewBinding(HomeworkCorrectByQuesionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resolves every view by id beneath source and wires its listener, one at a time. A missing
   * view, or one of the wrong class, throws an IllegalStateException naming the field or method
   * from the description string. Fields assigned earlier stay set.
   */
  @UiThread
  public HomeworkCorrectByQuesionActivity_ViewBinding(final HomeworkCorrectByQuesionActivity target,
      View source) {
    this.target = target;

    // Holds each clickable view between lookup, cast and listener setup, so the stored field and
    // the clicked view are the same object.
    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // a quick double tap reaches onViewClicked(View) once. The clicked view is passed along to the
    // shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in one call, with no listener attached. They
    // must still exist, or binding throws.
    target.allScoreTextView = Utils.findRequiredViewAsType(source, R.id.all_score_TextView, "field 'allScoreTextView'", TextView.class);
    target.thisScoreTextView = Utils.findRequiredViewAsType(source, R.id.this_score_TextView, "field 'thisScoreTextView'", TextView.class);
    target.thisScoreTextViewIcon = Utils.findRequiredViewAsType(source, R.id.this_score_TextView_icon, "field 'thisScoreTextViewIcon'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.leftLinearLayout = Utils.findRequiredViewAsType(source, R.id.left_LinearLayout, "field 'leftLinearLayout'", LinearLayout.class);
    // Here listview_one becomes mListViewQuestion and listview_two becomes mListViewStudent, the
    // reverse of HomeworkCorrectActivity's binding. Changing a layout id therefore affects the two
    // screens' fields differently.
    target.mListViewQuestion = Utils.findRequiredViewAsType(source, R.id.listview_one, "field 'mListViewQuestion'", ListView.class);
    target.mListViewStudent = Utils.findRequiredViewAsType(source, R.id.listview_two, "field 'mListViewStudent'", ListView.class);
    view = Utils.findRequiredView(source, R.id.nextQuestion, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.nextQuestion, "field 'mTvNext'", TextView.class);
    view2131427897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prevQuestion, "field 'mTvPrev' and method 'onViewClicked'");
    target.mTvPrev = Utils.castView(view, R.id.prevQuestion, "field 'mTvPrev'", TextView.class);
    view2131427902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.questionNumberTextView = Utils.findRequiredViewAsType(source, R.id.questionNumber_TextView, "field 'questionNumberTextView'", TextView.class);
    target.selectClassId = Utils.findRequiredViewAsType(source, R.id.select_class_id, "field 'selectClassId'", TextView.class);
    target.titleShow = Utils.findRequiredViewAsType(source, R.id.title_show, "field 'titleShow'", TextView.class);
    target.homeworkCorrectExcellentTv = Utils.findRequiredViewAsType(source, R.id.homework_correct_excellent_tv, "field 'homeworkCorrectExcellentTv'", TextView.class);
    // The done control is bound both as a field and for clicks. It is found before its cast, so a
    // missing view fails with the field-and-method description.
    view = Utils.findRequiredView(source, R.id.correct_done_tv, "field 'correctDoneTv' and method 'onViewClicked'");
    target.correctDoneTv = Utils.castView(view, R.id.correct_done_tv, "field 'correctDoneTv'", TextView.class);
    view2131427882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This listener calls the no-argument onViewClicked overload instead of
        // onViewClicked(View), so this control does not go through the shared per-view handler.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_correct_rating, "field 'homeworkCorrectRating' and method 'onViewClicked'");
    target.homeworkCorrectRating = Utils.castView(view, R.id.homework_correct_rating, "field 'homeworkCorrectRating'", LinearLayout.class);
    view2131427893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_correct_comment, "field 'homeworkCorrectComment' and method 'onViewClicked'");
    target.homeworkCorrectComment = Utils.castView(view, R.id.homework_correct_comment, "field 'homeworkCorrectComment'", LinearLayout.class);
    view2131427888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_correct_answer, "field 'homeworkCorrectAnswer' and method 'onViewClicked'");
    target.homeworkCorrectAnswer = Utils.castView(view, R.id.homework_correct_answer, "field 'homeworkCorrectAnswer'", LinearLayout.class);
    view2131427887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_correct_excellent, "field 'homeworkCorrectExcellent' and method 'onViewClicked'");
    target.homeworkCorrectExcellent = Utils.castView(view, R.id.homework_correct_excellent, "field 'homeworkCorrectExcellent'", LinearLayout.class);
    view2131427890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewPager is bound as the custom NoScrollViewPager type. A plain ViewPager at this id would
    // fail the type check and throw.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.homework_correct_eraser, "field 'homeworkCorrectEraser' and method 'onViewClicked'");
    target.homeworkCorrectEraser = Utils.castView(view, R.id.homework_correct_eraser, "field 'homeworkCorrectEraser'", LinearLayout.class);
    view2131427889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_correct_postil, "field 'homeworkCorrectPostil' and method 'onViewClicked'");
    target.homeworkCorrectPostil = Utils.castView(view, R.id.homework_correct_postil, "field 'homeworkCorrectPostil'", LinearLayout.class);
    view2131427892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only controls: their description names only the method. Nothing is written to the
    // activity, and the private field is the sole reference used later to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_zero_score, "method 'onViewClicked'");
    view2131427914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_full_score_half, "method 'onViewClicked'");
    view2131427913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_full_score, "method 'onViewClicked'");
    view2131427912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.this_score_btn, "method 'onViewClicked'");
    view2131427908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_class_id_layout, "method 'onViewClicked'");
    view2131427905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_correct, "method 'onViewClicked'");
    view2131427911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last listener installed. Once this returns, every private View field holds a live view,
    // which unbind depends on when it calls setOnClickListener on each one without a null check.
    view = Utils.findRequiredView(source, R.id.btn_redo, "method 'onViewClicked'");
    view2131427880 = view;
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
    HomeworkCorrectByQuesionActivity target = this.target;
    // A null target means unbind already ran. Clearing the target before anything else means even
    // a partly failed first call makes later calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field the constructor filled, so the activity does not keep views of a
    // layout it no longer shows. Reads after this see null.
    target.backTv = null;
    target.allScoreTextView = null;
    target.thisScoreTextView = null;
    target.thisScoreTextViewIcon = null;
    target.topLayout = null;
    target.leftLinearLayout = null;
    target.mListViewQuestion = null;
    target.mListViewStudent = null;
    target.mTvNext = null;
    target.mTvPrev = null;
    target.questionNumberTextView = null;
    target.selectClassId = null;
    target.titleShow = null;
    target.homeworkCorrectExcellentTv = null;
    target.correctDoneTv = null;
    target.homeworkCorrectRating = null;
    target.homeworkCorrectComment = null;
    target.homeworkCorrectAnswer = null;
    target.homeworkCorrectExcellent = null;
    target.viewPager = null;
    target.homeworkCorrectEraser = null;
    target.homeworkCorrectPostil = null;

    // The anonymous listeners capture the activity, so each one is removed from its view before
    // the reference is dropped. Otherwise the views would keep the activity reachable through
    // them.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131427897.setOnClickListener(null);
    view2131427897 = null;
    view2131427902.setOnClickListener(null);
    view2131427902 = null;
    view2131427882.setOnClickListener(null);
    view2131427882 = null;
    view2131427893.setOnClickListener(null);
    view2131427893 = null;
    view2131427888.setOnClickListener(null);
    view2131427888 = null;
    view2131427887.setOnClickListener(null);
    view2131427887 = null;
    view2131427890.setOnClickListener(null);
    view2131427890 = null;
    view2131427889.setOnClickListener(null);
    view2131427889 = null;
    view2131427892.setOnClickListener(null);
    view2131427892 = null;
    view2131427914.setOnClickListener(null);
    view2131427914 = null;
    view2131427913.setOnClickListener(null);
    view2131427913 = null;
    view2131427912.setOnClickListener(null);
    view2131427912 = null;
    view2131427908.setOnClickListener(null);
    view2131427908 = null;
    view2131427905.setOnClickListener(null);
    view2131427905 = null;
    view2131427911.setOnClickListener(null);
    view2131427911 = null;
    view2131427880.setOnClickListener(null);
    view2131427880 = null;
  }
}
