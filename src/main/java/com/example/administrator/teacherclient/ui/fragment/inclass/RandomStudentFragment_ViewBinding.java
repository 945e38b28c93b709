// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.fragment.inclass;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RandomStudentFragment's radio group, three radio buttons and two text views. Clicks on all
 * three buttons go to one method, onViewClicked(View), with the clicked view passed in so the
 * fragment can tell which one was tapped. unbind nulls the six fields and then removes the three
 * listeners.
 */
public class RandomStudentFragment_ViewBinding implements Unbinder {
  private RandomStudentFragment target;

  /**
   * The three view fields each keep one button for unbind: view2131428078 holds tv_allstudents,
   * view2131428080 holds tv_male and view2131428079 holds tv_female.
   */
  private View view2131428078;

  private View view2131428080;

  private View view2131428079;

  @UiThread
  public RandomStudentFragment_ViewBinding(final RandomStudentFragment target, View source) {
    this.target = target;

    View view;
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // The error text names both the field and the method, so a missing tv_allstudents shows which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_allstudents, "field 'tvAllstudents' and method 'onViewClicked'");
    target.tvAllstudents = Utils.castView(view, R.id.tv_allstudents, "field 'tvAllstudents'", RadioButton.class);
    view2131428078 = view;
    // Each button gets its own debouncing listener, and all three call the same fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped button, for example tv_allstudents here, so the single handler can
        // branch on it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale' and method 'onViewClicked'");
    target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", RadioButton.class);
    view2131428080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern as tv_male, with its view stored in view2131428079 for later cleanup.
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
    target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", RadioButton.class);
    view2131428079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text views are bound without listeners, so unbind only nulls them.
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
    target.answerNum = Utils.findRequiredViewAsType(source, R.id.answer_num, "field 'answerNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomStudentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target makes a repeated unbind fail at the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.rg = null;
    target.tvAllstudents = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.answerTv = null;
    target.answerNum = null;

    // Each listener is removed through its stored view, because the fragment fields were nulled
    // just above; this drops each listener's reference to the fragment.
    view2131428078.setOnClickListener(null);
    view2131428078 = null;
    view2131428080.setOnClickListener(null);
    view2131428080 = null;
    view2131428079.setOnClickListener(null);
    view2131428079 = null;
  }
}
