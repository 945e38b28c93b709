// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.resource.functionbar;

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
 * Binds RandomSelectionActivity's three radio buttons, their group and two answer text views, and
 * sends taps on the radio buttons, the random-name button and the exit view to the single
 * onViewClicked, which receives the tapped view.
 */
public class RandomSelectionActivity_ViewBinding implements Unbinder {
  private RandomSelectionActivity target;

  /**
   * One kept view per click binding, five in all, so unbind can remove each listener even where
   * the activity has no field.
   */
  private View view2131428078;

  private View view2131428079;

  private View view2131428080;

  private View view2131428076;

  private View view2131427568;

  @UiThread
  public RandomSelectionActivity_ViewBinding(RandomSelectionActivity target) {
    // Uses the window's decor view, so the lookups cover the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomSelectionActivity_ViewBinding(final RandomSelectionActivity target, View source) {
    this.target = target;

    View view;
    // Each radio button is bound both as a field and for clicks, so a tap reaches onViewClicked as
    // well as checking the button in its group.
    view = Utils.findRequiredView(source, R.id.tv_allstudents, "field 'tvAllstudents' and method 'onViewClicked'");
    target.tvAllstudents = Utils.castView(view, R.id.tv_allstudents, "field 'tvAllstudents'", RadioButton.class);
    view2131428078 = view;
    // Every listener passes the clicked view on, so onViewClicked must tell the five sources apart
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
    target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", RadioButton.class);
    view2131428079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Views bound only as fields need no kept copy, since they carry no listener to remove.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
    target.answerNum = Utils.findRequiredViewAsType(source, R.id.answer_num, "field 'answerNum'", TextView.class);
    // Click-only bindings: the random-name button and the exit view exist in the activity only as
    // onViewClicked's argument.
    view = Utils.findRequiredView(source, R.id.btn_random_name, "method 'onViewClicked'");
    view2131428076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'onViewClicked'");
    view2131427568 = view;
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
    RandomSelectionActivity target = this.target;
    // Throws if the bindings were already cleared; target is nulled next so this holds for later
    // calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed; the kept view fields still reach the views
    // either way.
    target.tvAllstudents = null;
    target.tvFemale = null;
    target.tvMale = null;
    target.rg = null;
    target.answerTv = null;
    target.answerNum = null;

    view2131428078.setOnClickListener(null);
    view2131428078 = null;
    view2131428079.setOnClickListener(null);
    view2131428079 = null;
    view2131428080.setOnClickListener(null);
    view2131428080 = null;
    view2131428076.setOnClickListener(null);
    view2131428076 = null;
    view2131427568.setOnClickListener(null);
    view2131427568 = null;
  }
}
