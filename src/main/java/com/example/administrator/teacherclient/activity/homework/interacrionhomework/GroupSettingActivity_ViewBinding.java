/*
 * Finds each annotated view of GroupSettingActivity in the source view by id, casts it to the
 * field's type and stores it in that field. unbind later sets the same fields, and its own target,
 * back to null. Each lookup passes a string naming the field, which ButterKnife uses in the error
 * it throws when a view is missing.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class GroupSettingActivity_ViewBinding<T extends GroupSettingActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already released.
   */
  protected T target;

  @UiThread
  public GroupSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, so every bound id
    // must exist in the inflated layout.
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.listv = Utils.findRequiredViewAsType(source, R.id.id_groupchatsetting_listview, "field 'listv'", RecyclerView.class);
    target.btnGetMore = Utils.findRequiredViewAsType(source, R.id.btn_get_more, "field 'btnGetMore'", LinearLayout.class);
    target.tvEditName = Utils.findRequiredViewAsType(source, R.id.tv_edit_name, "field 'tvEditName'", TextView.class);
    target.switchMessage = Utils.findRequiredViewAsType(source, R.id.switch_message, "field 'switchMessage'", Switch.class);
    target.btnGroupDelete = Utils.findRequiredViewAsType(source, R.id.btn_group_delete, "field 'btnGroupDelete'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.linearSwitch = Utils.findRequiredViewAsType(source, R.id.linear_switch, "field 'linearSwitch'", LinearLayout.class);
    target.lyForbiddeWords = Utils.findRequiredViewAsType(source, R.id.ly_forbidden_words, "field 'lyForbiddeWords'", LinearLayout.class);
    target.lyEditName = Utils.findRequiredViewAsType(source, R.id.ly_edit_name, "field 'lyEditName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views, so the activity must not
    // use them after this.
    target.backTv = null;
    target.titleTv = null;
    target.titleRl = null;
    target.listv = null;
    target.btnGetMore = null;
    target.tvEditName = null;
    target.switchMessage = null;
    target.btnGroupDelete = null;
    target.scrollView = null;
    target.linearSwitch = null;
    target.lyForbiddeWords = null;
    target.lyEditName = null;

    this.target = null;
  }
}
