/*
 * Connects the fields of NodeIdListResourceNumAdapter.ViewHolder to views in a row and later
 * clears them. The constructor looks up three views by id, requiring each to exist with the given
 * type, and unbind nulls those fields and the target.
 */
package com.example.administrator.teacherclient.adapter.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class NodeIdListResourceNumAdapter$ViewHolder_ViewBinding<T extends NodeIdListResourceNumAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NodeIdListResourceNumAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field text names the field in the error raised when a view is missing or has the
    // wrong type.
    target.itemNodeViewLl = Utils.findRequiredViewAsType(source, R.id.item_node_view_ll, "field 'itemNodeViewLl'", LinearLayout.class);
    target.nodeNameTv = Utils.findRequiredViewAsType(source, R.id.node_name_tv, "field 'nodeNameTv'", TextView.class);
    target.resourceNumTv = Utils.findRequiredViewAsType(source, R.id.resource_num_tv, "field 'resourceNumTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemNodeViewLl = null;
    target.nodeNameTv = null;
    target.resourceNumTv = null;

    this.target = null;
  }
}
