// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills GroupChatMemberListFragment.list with the ExpandableListView found under id list, and
 * empties that field again on unbind.
 */
public class GroupChatMemberListFragment_ViewBinding implements Unbinder {
  private GroupChatMemberListFragment target;

  @UiThread
  public GroupChatMemberListFragment_ViewBinding(GroupChatMemberListFragment target, View source) {
    this.target = target;

    // Fails with IllegalStateException if source has no view with id list or that view is not an
    // ExpandableListView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatMemberListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the field is cleared makes any later unbind call stop at the
    // check above.
    this.target = null;

    target.list = null;
  }
}
