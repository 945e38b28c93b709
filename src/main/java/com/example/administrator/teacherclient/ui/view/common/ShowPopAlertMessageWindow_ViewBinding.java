// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Links alertTv in ShowPopAlertMessageWindow to the inflated layout and clears it on unbind. No
 * click handlers are bound.
 */
public class ShowPopAlertMessageWindow_ViewBinding implements Unbinder {
  private ShowPopAlertMessageWindow target;

  @UiThread
  public ShowPopAlertMessageWindow_ViewBinding(ShowPopAlertMessageWindow target, View source) {
    this.target = target;

    // Throws at bind time if alert_tv is missing or is not a TextView.
    target.alertTv = Utils.findRequiredViewAsType(source, R.id.alert_tv, "field 'alertTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPopAlertMessageWindow target = this.target;
    // A second unbind throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertTv = null;
  }
}
