/*
 * Binds each view field of a HomeActivity to the matching view in a layout, and later releases
 * those fields. The constructor looks up fourteen views by id inside the given source view and
 * stores each on the target. unbind nulls every one of those fields and then its own target
 * reference, so the two must be called once each, constructor first.
 */
package com.example.administrator.teacherclient.activity.homeentrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.tablayout.lib.CommonTabLayout;
import com.example.tablayout.lib.widget.CustomViewPager;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; null afterwards marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class, so a layout lacking any of these views fails here rather than at first use. The
    // quoted field text is what ButterKnife puts in that error message.
    target.welcome_TextView = Utils.findRequiredViewAsType(source, R.id.welcome_TextView, "field 'welcome_TextView'", TextView.class);
    target.mCustomViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'mCustomViewPager'", CustomViewPager.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.notifyView = Utils.findRequiredViewAsType(source, R.id.notify_view, "field 'notifyView'", RelativeLayout.class);
    target.btnJoinClass = Utils.findRequiredViewAsType(source, R.id.btn_join_class, "field 'btnJoinClass'", Button.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", Button.class);
    target.interactionView = Utils.findRequiredViewAsType(source, R.id.interaction_view, "field 'interactionView'", RelativeLayout.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'viewAll'", LinearLayout.class);
    target.personCenterView = Utils.findRequiredViewAsType(source, R.id.person_center_view, "field 'personCenterView'", RelativeLayout.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_scan_qr, "field 'btnScan'", TextView.class);
    target.imgNotifyRed = Utils.findRequiredViewAsType(source, R.id.img_notify_red, "field 'imgNotifyRed'", TextView.class);
    target.imgInteractionRed = Utils.findRequiredViewAsType(source, R.id.img_interaction_red, "field 'imgInteractionRed'", TextView.class);
    target.micLogoImageView = Utils.findRequiredViewAsType(source, R.id.image_mic_logo, "field 'micLogoImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast instead of nulling fields on a target that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.welcome_TextView = null;
    target.mCustomViewPager = null;
    target.mCommonTabLayout = null;
    target.notifyView = null;
    target.btnJoinClass = null;
    target.tvWifiName = null;
    target.interactionView = null;
    target.viewAll = null;
    target.personCenterView = null;
    target.btnLogout = null;
    target.btnScan = null;
    target.imgNotifyRed = null;
    target.imgInteractionRed = null;
    target.micLogoImageView = null;

    // Dropping the reference lets the activity be collected and arms the check above.
    this.target = null;
  }
}
