/*
 * Attaches the avatar, nickname, checkbox and row-container views of a member row to the holder
 * passed in, and clears them again. The constructor finds each view by id and casts it to its
 * field's type, including the custom MyCircleImageView. unbind sets every field to null and then
 * drops the target.
 */
package com.example.administrator.teacherclient.adapter.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.MyCircleImageView;

public class DeleteMemberListAdapter$ViewHolder_ViewBinding<T extends DeleteMemberListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeleteMemberListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if img_header is missing or is not a MyCircleImageView, so the layout must
    // use that class.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", MyCircleImageView.class);
    target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
    target.cbChild = Utils.findRequiredViewAsType(source, R.id.cb_child, "field 'cbChild'", CheckBox.class);
    target.itemAll = Utils.findRequiredViewAsType(source, R.id.item_all, "field 'itemAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the first call throws here, not silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHeader = null;
    target.tvNikename = null;
    target.cbChild = null;
    target.itemAll = null;

    this.target = null;
  }
}
