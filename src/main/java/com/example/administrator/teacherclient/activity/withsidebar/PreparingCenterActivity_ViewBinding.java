/*
 * Binds the views of the PreparingCenterActivity layout to the activity's fields and wires up
 * click handling, then undoes all of it in unbind. The constructor looks up each required view
 * under the source view and casts it to the expected widget type. It keeps the two clickable views
 * so their listeners can be removed later. The back and reference-book views both send clicks to
 * the same target.onViewClicked, so that method must tell them apart by the view it receives.
 */
package com.example.administrator.teacherclient.activity.withsidebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.administrator.teacherclient.view.RedRadioButton;

public class PreparingCenterActivity_ViewBinding<T extends PreparingCenterActivity> implements Unbinder {
  /**
   * Held until unbind; setting it to null there marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the back view.
   */
  private View backTvView;

  private View referenceBookTvView;

  @UiThread
  public PreparingCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that ButterKnife throws when the id is missing
    // from the layout, so a broken layout fails here and names the field.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast happen in one call here because no listener needs the raw view.
    target.knowledgePointLv = Utils.findRequiredViewAsType(source, R.id.knowledge_point_lv, "field 'knowledgePointLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.reference_book_tv, "field 'referenceBookTv' and method 'onViewClicked'");
    target.referenceBookTv = Utils.castView(view, R.id.reference_book_tv, "field 'referenceBookTv'", TextView.class);
    referenceBookTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTab = Utils.findRequiredViewAsType(source, R.id.left_tab, "field 'leftTab'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    target.rbPrepareCourseWare = Utils.findRequiredViewAsType(source, R.id.rb_prepare_course_ware, "field 'rbPrepareCourseWare'", RedRadioButton.class);
    target.rbPrepareLearnCase = Utils.findRequiredViewAsType(source, R.id.rb_prepare_learn_case, "field 'rbPrepareLearnCase'", RedRadioButton.class);
    target.rbPrepareSmallClass = Utils.findRequiredViewAsType(source, R.id.rb_prepare_small_class, "field 'rbPrepareSmallClass'", RedRadioButton.class);
    target.rbPrepareClassroomTest = Utils.findRequiredViewAsType(source, R.id.rb_prepare_classroom_test, "field 'rbPrepareClassroomTest'", RedRadioButton.class);
    target.rbPrepareJobPreparation = Utils.findRequiredViewAsType(source, R.id.rb_prepare_job_preparation, "field 'rbPrepareJobPreparation'", RedRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Failing fast on a second call stops it from writing nulls into a target that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.knowledgePointLv = null;
    target.referenceBookTv = null;
    target.leftTab = null;
    target.vp = null;
    target.rbPrepareCourseWare = null;
    target.rbPrepareLearnCase = null;
    target.rbPrepareSmallClass = null;
    target.rbPrepareClassroomTest = null;
    target.rbPrepareJobPreparation = null;

    // Listeners are removed before the views are dropped, because the anonymous listeners hold a
    // reference to target.
    backTvView.setOnClickListener(null);
    backTvView = null;
    referenceBookTvView.setOnClickListener(null);
    referenceBookTvView = null;

    this.target = null;
  }
}
