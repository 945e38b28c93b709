// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for the muted-member cell: the constructor copies the avatar, name and
 * remove-mark views onto the holder, and unbind clears them.
 */
public class GroupForbiddenWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupForbiddenWordAdapter.ViewHolder target;

  @UiThread
  public GroupForbiddenWordAdapter$ViewHolder_ViewBinding(GroupForbiddenWordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if an id is missing from the inflated layout or points at a view of another type; the
    // quoted string names the field in that message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupForbiddenWordAdapter.ViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.ivDelete = null;
  }
}
