/*
 * Connects a ShowPopSendModeWindow to its layout by looking up each of its fourteen annotated
 * views by id, casting it and storing it in the matching field. No click listeners are added here,
 * since the window sets its own. unbind nulls every field and may be called only once.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopSendModeWindow_ViewBinding<T extends ShowPopSendModeWindow> implements Unbinder {
  protected T target;

  /**
   * target is not captured by any listener here, so it need not be final. Each lookup throws if
   * the id is missing from the layout or the view has the wrong type, and the quoted field
   * description goes into that error.
   */
  @UiThread
  public ShowPopSendModeWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.sendTimingImg = Utils.findRequiredViewAsType(source, R.id.send_timing_img, "field 'sendTimingImg'", ImageView.class);
    target.sendImmediatelyTv = Utils.findRequiredViewAsType(source, R.id.send_immediately_tv, "field 'sendImmediatelyTv'", TextView.class);
    target.sendTimingTv = Utils.findRequiredViewAsType(source, R.id.send_timing_tv, "field 'sendTimingTv'", TextView.class);
    target.sendTimingLayout = Utils.findRequiredViewAsType(source, R.id.send_timing_layout, "field 'sendTimingLayout'", RelativeLayout.class);
    target.sendImmediatelyImg = Utils.findRequiredViewAsType(source, R.id.send_immediately_img, "field 'sendImmediatelyImg'", ImageView.class);
    target.sendImmediatelyLayout = Utils.findRequiredViewAsType(source, R.id.send_immediately_layout, "field 'sendImmediatelyLayout'", RelativeLayout.class);
    // cancelTv gets its close action in the window's constructor, after this binding runs.
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.saveNoSendImg = Utils.findRequiredViewAsType(source, R.id.save_no_send_img, "field 'saveNoSendImg'", ImageView.class);
    target.saveNoSendTv = Utils.findRequiredViewAsType(source, R.id.save_no_send_tv, "field 'saveNoSendTv'", TextView.class);
    // The window hides this row when its type is "1", so the row must be bound before that check.
    target.saveNoSendLayout = Utils.findRequiredViewAsType(source, R.id.save_no_send_layout, "field 'saveNoSendLayout'", RelativeLayout.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    // These three click layouts are what the window's getters return to callers.
    target.sendTimingClickLayout = Utils.findRequiredViewAsType(source, R.id.send_timing_click_layout, "field 'sendTimingClickLayout'", LinearLayout.class);
    target.saveNoSendClickLayout = Utils.findRequiredViewAsType(source, R.id.save_no_send_click_layout, "field 'saveNoSendClickLayout'", LinearLayout.class);
    target.sendImmediatelyClickLayout = Utils.findRequiredViewAsType(source, R.id.send_immediately_click_layout, "field 'sendImmediatelyClickLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sendTimingImg = null;
    target.sendImmediatelyTv = null;
    target.sendTimingTv = null;
    target.sendTimingLayout = null;
    target.sendImmediatelyImg = null;
    target.sendImmediatelyLayout = null;
    target.cancelTv = null;
    target.saveNoSendImg = null;
    target.saveNoSendTv = null;
    target.saveNoSendLayout = null;
    target.popLayout = null;
    // After unbind the window's getters return null, so callers must not use them past this point.
    target.sendTimingClickLayout = null;
    target.saveNoSendClickLayout = null;
    target.sendImmediatelyClickLayout = null;

    // Dropping target ends this binding's reference to the window.
    this.target = null;
  }
}
