/*
 * Attaches the image view and the delete button of a grid cell to its holder, finding both by id
 * and casting them to ImageView. unbind clears both fields and then the target.
 */
package com.example.administrator.teacherclient.adapter.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ImageGridAdapter$ViewHolder_ViewBinding<T extends ImageGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ImageGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.gvImg = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gvImg'", ImageView.class);
    // The delete button's id is gv_delete, although its field is named gvDev.
    target.gvDev = Utils.findRequiredViewAsType(source, R.id.gv_delete, "field 'gvDev'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvImg = null;
    target.gvDev = null;

    this.target = null;
  }
}
