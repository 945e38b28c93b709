// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.common.widget;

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
 * Fills the alertTv field of a ShowPopAlertFunctionWindow from its view and clears it in unbind;
 * no clicks are wired here.
 */
public class ShowPopAlertFunctionWindow_ViewBinding implements Unbinder {
  private ShowPopAlertFunctionWindow target;

  @UiThread
  public ShowPopAlertFunctionWindow_ViewBinding(ShowPopAlertFunctionWindow target, View source) {
    this.target = target;

    // A missing alert_tv, or a view there that is not a TextView, throws.
    target.alertTv = Utils.findRequiredViewAsType(source, R.id.alert_tv, "field 'alertTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPopAlertFunctionWindow target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertTv = null;
  }
}
