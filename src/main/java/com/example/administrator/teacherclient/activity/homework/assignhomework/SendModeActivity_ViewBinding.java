/*
 * Connects SendModeActivity's fields to the views under a given root view, and routes clicks on
 * seven of them to the activity's onClick. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the target; the seven clickable views are also
 * kept in this object's own fields so unbind can detach their listeners. unbind clears the
 * target's fields and listeners and may run only once.
 */
package com.example.administrator.teacherclient.activity.homework.assignhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

/**
 * Typed on the activity so its fields can be assigned directly; target is null once unbind has
 * run, which is what the repeat-unbind check tests.
 */
public class SendModeActivity_ViewBinding<T extends SendModeActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each is set in the constructor
   * and cleared in unbind.
   */
  private View view2131232394;

  private View view2131232402;

  private View view2131230827;

  private View view2131232403;

  private View view2131232400;

  private View view2131231233;

  private View view2131232050;

  @UiThread
  public SendModeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.send_mode_layout, "field 'sendModeLayout' and method 'onClick'");
    target.sendModeLayout = Utils.castView(view, R.id.send_mode_layout, "field 'sendModeLayout'", LinearLayout.class);
    view2131232394 = view;
    // DebouncingOnClickListener ignores taps that come before the previous one has been let
    // through again, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick with the clicked view, so the activity tells
        // them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_to_layout, "field 'sendToLayout' and method 'onClick'");
    target.sendToLayout = Utils.castView(view, R.id.send_to_layout, "field 'sendToLayout'", LinearLayout.class);
    view2131232402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onClick'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    view2131232403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_timing_layout, "field 'sendTimingLayout' and method 'onClick'");
    target.sendTimingLayout = Utils.castView(view, R.id.send_timing_layout, "field 'sendTimingLayout'", LinearLayout.class);
    view2131232400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deadline_layout, "field 'deadlineLayout' and method 'onClick'");
    target.deadlineLayout = Utils.castView(view, R.id.deadline_layout, "field 'deadlineLayout'", LinearLayout.class);
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_answer_time_layout, "field 'publishAnswerTimeLayout' and method 'onClick'");
    target.publishAnswerTimeLayout = Utils.castView(view, R.id.publish_answer_time_layout, "field 'publishAnswerTimeLayout'", LinearLayout.class);
    view2131232050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound without listeners; each lookup finds and casts in one step and throws
    // if the view is absent or of another type.
    target.sendModeTv = Utils.findRequiredViewAsType(source, R.id.send_mode_tv, "field 'sendModeTv'", TextView.class);
    target.sendTimingTv = Utils.findRequiredViewAsType(source, R.id.send_timing_tv, "field 'sendTimingTv'", TextView.class);
    target.deadlineTv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'deadlineTv'", TextView.class);
    target.classLv = Utils.findRequiredViewAsType(source, R.id.class_lv, "field 'classLv'", ListView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.allCheckCb = Utils.findRequiredViewAsType(source, R.id.all_check_cb, "field 'allCheckCb'", CheckBox.class);
    target.mLyAnswerPublishingTime = Utils.findRequiredViewAsType(source, R.id.ly_answer_publishing_time, "field 'mLyAnswerPublishingTime'", LinearLayout.class);
    target.mRadioGroupAnswerPublish = Utils.findRequiredViewAsType(source, R.id.rg_answer_publishing_time, "field 'mRadioGroupAnswerPublish'", RadioGroup.class);
    target.mRadioGroupSendMode =  Utils.findRequiredViewAsType(source, R.id.radiogroup_send_mode, "field 'mRadioGroupSendMode'", RadioGroup.class);
    target.mRbSendTiming =  Utils.findRequiredViewAsType(source, R.id.radiobutton_send_timing, "field 'mRbSendTiming'", RadioButton.class);
    target.mRbSendSaveNoSend  =  Utils.findRequiredViewAsType(source, R.id.radiobutton_save_no_send, "field 'mRbSendSaveNoSend'", RadioButton.class);
    target.mRbSendImmediately  =  Utils.findRequiredViewAsType(source, R.id.radiobutton_send_immediately, "field 'mRbSendImmediately'", RadioButton.class);
    // The view with id ed_question_name is cast to EditText and stored in mTvQuestionName, so the
    // field's declared type must accept an EditText.
    target.mTvQuestionName = Utils.findRequiredViewAsType(source, R.id.ed_question_name, "field 'mTvQuestionName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to these views.
    target.sendModeLayout = null;
    target.sendToLayout = null;
    target.backTv = null;
    target.sendTv = null;
    target.sendTimingLayout = null;
    target.deadlineLayout = null;
    target.publishAnswerTimeLayout = null;
    target.sendModeTv = null;
    target.sendTimingTv = null;
    target.deadlineTv = null;
    target.classLv = null;
    target.imageView = null;
    target.allCheckCb = null;
    target.mLyAnswerPublishingTime  = null;
    target.mRadioGroupAnswerPublish = null;
    target.mRadioGroupSendMode  = null;
    target.mRbSendTiming = null;
    target.mRbSendSaveNoSend = null;
    target.mRbSendImmediately = null;
    target.mTvQuestionName  = null;

    // Listeners are removed before the references are dropped so these views no longer call into
    // the activity.
    view2131232394.setOnClickListener(null);
    view2131232394 = null;
    view2131232402.setOnClickListener(null);
    view2131232402 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131232403.setOnClickListener(null);
    view2131232403 = null;
    view2131232400.setOnClickListener(null);
    view2131232400 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131232050.setOnClickListener(null);
    view2131232050 = null;

    // Marks the binding as spent for the guard above.
    this.target = null;
  }
}
