// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the admin screen's three buttons and four text fields in the layout and sends each
 * button's clicks to the activity; unbind() undoes every assignment and listener.
 */
public class AdminActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind(), where null marks the bindings as already cleared.
   */
  private AdminActivity target;

  /**
   * The clickable views are kept in these three fields so that unbind() can detach the listener
   * from the same view instances.
   */
  private View view2131427557;

  private View view2131427559;

  private View view2131427558;

  @UiThread
  public AdminActivity_ViewBinding(AdminActivity target) {
    // The window's decor view is used as the root, so ids are searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminActivity_ViewBinding(final AdminActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, and the message names the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_api_ip, "field 'btnApiIp' and method 'onViewClicked'");
    target.btnApiIp = Utils.castView(view, R.id.btn_api_ip, "field 'btnApiIp'", Button.class);
    view2131427557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same onViewClicked and pass it the clicked view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_screen_ip, "field 'btnScreenIp' and method 'onViewClicked'");
    target.btnScreenIp = Utils.castView(view, R.id.btn_screen_ip, "field 'btnScreenIp'", Button.class);
    view2131427559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131427558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no click handler, so no view reference is kept for them.
    target.etApiIp = Utils.findRequiredViewAsType(source, R.id.et_api_ip, "field 'etApiIp'", EditText.class);
    target.txtApiIp = Utils.findRequiredViewAsType(source, R.id.txt_api_ip, "field 'txtApiIp'", TextView.class);
    target.txtScreenIp = Utils.findRequiredViewAsType(source, R.id.txt_screen_ip, "field 'txtScreenIp'", TextView.class);
    target.etScreenIp = Utils.findRequiredViewAsType(source, R.id.et_screen_ip, "field 'etScreenIp'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnApiIp = null;
    target.btnScreenIp = null;
    target.btnBack = null;
    target.etApiIp = null;
    target.txtApiIp = null;
    target.txtScreenIp = null;
    target.etScreenIp = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it alive.
    view2131427557.setOnClickListener(null);
    view2131427557 = null;
    view2131427559.setOnClickListener(null);
    view2131427559 = null;
    view2131427558.setOnClickListener(null);
    view2131427558 = null;
  }
}
