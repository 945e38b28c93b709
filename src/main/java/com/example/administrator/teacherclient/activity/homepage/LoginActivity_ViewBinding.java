/*
 * Binds LoginActivity's six view fields from a layout, wires the login button's clicks to
 * onViewClicked, and undoes both in unbind. The constructor must run first. unbind nulls the
 * fields, detaches the listener and clears the target, and it throws if called twice.
 */
package com.example.administrator.teacherclient.activity.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after the target's loginTv field has been
   * cleared.
   */
  private View loginTvView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, so a quick
    // double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.wrong_account_tv = Utils.findRequiredViewAsType(source, R.id.wrong_account_tv, "field 'wrong_account_tv'", TextView.class);
    target.btn_psd_visible = Utils.findRequiredViewAsType(source, R.id.btn_psd_visible, "field 'btn_psd_visible'", ImageView.class);
    target.image_logo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'image_logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.usernameEt = null;
    target.passwordEt = null;
    target.loginTv = null;
    target.wrong_account_tv = null;
    target.btn_psd_visible = null;
    target.image_logo = null;

    // Removing the listener stops a released target from still receiving login clicks.
    loginTvView.setOnClickListener(null);
    loginTvView = null;

    this.target = null;
  }
}
