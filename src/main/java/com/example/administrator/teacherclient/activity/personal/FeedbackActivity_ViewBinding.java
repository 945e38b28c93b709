// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FeedbackActivity's two input fields and send button, and routes taps on the send button
 * and on the title's back view to onViewClicked.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131427837;

  /**
   * The back view has no activity field, so this is the only reference unbind can use to remove
   * its listener.
   */
  private View view2131427840;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mEdInputFeedBack = Utils.findRequiredViewAsType(source, R.id.ed_input_feedback, "field 'mEdInputFeedBack'", EditText.class);
    target.mEdInputContactPhoneEmail = Utils.findRequiredViewAsType(source, R.id.ed_input_contact_phone_email, "field 'mEdInputContactPhoneEmail'", EditText.class);
    // The quoted description names both the field and the method, so a missing id reports what
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_feedback_send, "field 'mBtnFeedBackSend' and method 'onViewClicked'");
    target.mBtnFeedBackSend = Utils.castView(view, R.id.btn_feedback_send, "field 'mBtnFeedBackSend'", Button.class);
    view2131427837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; the activity receives this view solely as the argument of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_feedback_title_back, "method 'onViewClicked'");
    view2131427840 = view;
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind stops at the check above.
    this.target = null;

    target.mEdInputFeedBack = null;
    target.mEdInputContactPhoneEmail = null;
    target.mBtnFeedBackSend = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer refer to the activity.
    view2131427837.setOnClickListener(null);
    view2131427837 = null;
    view2131427840.setOnClickListener(null);
    view2131427840 = null;
  }
}
