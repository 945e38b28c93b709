/*
 * Holds the view lookups for AddGroupForbiddenWordUserActivity. The constructor finds each of its
 * nine views by id inside the source view and stores it in the matching field of the target. It
 * fails if a view is missing or has the wrong type. unbind nulls those fields and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class AddGroupForbiddenWordUserActivity_ViewBinding<T extends AddGroupForbiddenWordUserActivity> implements Unbinder {
  /**
   * The bound activity, or null once unbind has run.
   */
  protected T target;

  @UiThread
  public AddGroupForbiddenWordUserActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.etSearchF = Utils.findRequiredViewAsType(source, R.id.et_searchF, "field 'etSearchF'", EditText.class);
    target.chooseList = Utils.findRequiredViewAsType(source, R.id.choose_list, "field 'chooseList'", RecyclerView.class);
    target.allList = Utils.findRequiredViewAsType(source, R.id.all_list, "field 'allList'", RecyclerView.class);
    // The layout field is a plain View, so only presence is checked and no type cast is made.
    target.layout = Utils.findRequiredView(source, R.id.layout_view, "field 'layout'");
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.all_check_cb, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; it is reported at once rather than
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.titleTv = null;
    target.btnFinish = null;
    target.titleRl = null;
    target.etSearchF = null;
    target.chooseList = null;
    target.allList = null;
    target.layout = null;
    target.mCheckBox = null;

    // Clearing the target makes any later unbind call fail through the check above.
    this.target = null;
  }
}
