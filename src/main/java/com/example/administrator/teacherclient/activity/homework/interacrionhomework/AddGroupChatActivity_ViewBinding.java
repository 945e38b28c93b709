/*
 * Binds the seven views of the add-member screen to the activity's fields by id. Every lookup is
 * required, so a layout missing one of these ids, or holding a view of another type, makes the
 * constructor throw. No click listeners are attached here, because the activity wires its own in
 * initView. unbind() therefore only nulls the fields and clears the target, and it throws if
 * called a second time.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class AddGroupChatActivity_ViewBinding<T extends AddGroupChatActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddGroupChatActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.etSearchF = Utils.findRequiredViewAsType(source, R.id.et_searchF, "field 'etSearchF'", EditText.class);
    target.chooseList = Utils.findRequiredViewAsType(source, R.id.choose_list, "field 'chooseList'", RecyclerView.class);
    target.allList = Utils.findRequiredViewAsType(source, R.id.all_list, "field 'allList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's hold on these views; code that still reads them
    // after unbind() will get null.
    target.backTv = null;
    target.titleTv = null;
    target.btnFinish = null;
    target.titleRl = null;
    target.etSearchF = null;
    target.chooseList = null;
    target.allList = null;

    this.target = null;
  }
}
