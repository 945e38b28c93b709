/*
 * Binds the view fields of WrongBookActivityNew to the views in a layout and routes clicks on the
 * back view and the archive button to its onViewClicked. The constructor looks up each view by id
 * and fails if one is missing or of the wrong type. unbind undoes all of it and may run only once.
 */
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.MyCircleImageView;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;

public class WrongBookActivityNew_ViewBinding<T extends WrongBookActivityNew> implements Unbinder {
  /**
   * The activity receiving the bindings. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View backTextView;

  private View placeOnFileButton;

  @UiThread
  public WrongBookActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is absent from
    // source or the view is not of the given class.
    target.mWrongViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mWrongViewpage'", NoScrollViewPager.class);
    target.mWrongQuestionTypeRg = Utils.findRequiredViewAsType(source, R.id.rg_exam_wrong_question_type, "field 'mWrongQuestionTypeRg'", RadioGroup.class);
    target.mRbWrongExam = Utils.findRequiredViewAsType(source, R.id.rb_wrong_exam, "field 'mRbWrongExam'", RadioButton.class);
    target.mRbWrongHomework = Utils.findRequiredViewAsType(source, R.id.rb_wrong_homework, "field 'mRbWrongHomework'", RadioButton.class);
    target.mRbWrongTest = Utils.findRequiredViewAsType(source, R.id.rb_wrong_test, "field 'mRbWrongTest'", RadioButton.class);
    target.mTvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'mTvGradeName'", TextView.class);
    target.mTvSubjecyName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'mTvSubjecyName'", TextView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mIvTeacher = Utils.findRequiredViewAsType(source, R.id.iv_round_tea, "field 'mIvTeacher'", MyCircleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_TextView, "method 'onViewClicked'");
    backTextView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_place_on_file, "method 'onViewClicked'");
    placeOnFileButton = view;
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
    T target = this.target;
    // A second call fails here instead of touching the views already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWrongViewpage = null;
    target.mWrongQuestionTypeRg = null;
    target.mRbWrongExam = null;
    target.mRbWrongHomework = null;
    target.mRbWrongTest = null;
    target.mTvGradeName = null;
    target.mTvSubjecyName = null;
    target.mTvTeacherName = null;
    target.mIvTeacher = null;

    // Removing the listeners drops the references they hold to target.
    backTextView.setOnClickListener(null);
    backTextView = null;
    placeOnFileButton.setOnClickListener(null);
    placeOnFileButton = null;

    this.target = null;
  }
}
