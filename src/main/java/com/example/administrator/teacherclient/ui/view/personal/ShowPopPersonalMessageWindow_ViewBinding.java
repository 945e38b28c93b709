// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the personal info popup. The back and modify texts are clickable and both reach one
 * onViewClicked handler. The account, school, name and telephone texts are stored only, and unbind
 * undoes every binding.
 */
public class ShowPopPersonalMessageWindow_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value signals the bindings are gone.
   */
  private ShowPopPersonalMessageWindow target;

  /**
   * Holds the back text only so its listener can be removed.
   */
  private View view2131427550;

  /**
   * Holds the modify text for the same purpose.
   */
  private View view2131428925;

  @UiThread
  public ShowPopPersonalMessageWindow_ViewBinding(final ShowPopPersonalMessageWindow target,
      View source) {
    this.target = target;

    View view;
    // Back is found, cast and wired in one pass; a missing id throws with the field and method
    // named.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The account and school texts are display fields only.
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    // Modify shares the handler with back, which must tell them apart by the view it gets.
    view = Utils.findRequiredView(source, R.id.modify_tv, "field 'modifyTv' and method 'onViewClicked'");
    target.modifyTv = Utils.castView(view, R.id.modify_tv, "field 'modifyTv'", TextView.class);
    view2131428925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and telephone texts come last and have no listeners.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.telphoneTv = Utils.findRequiredViewAsType(source, R.id.telphone_tv, "field 'telphoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the six fields be cleared after this.target is nulled.
    ShowPopPersonalMessageWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The six fields cleared here match the six set in the constructor.
    target.backTv = null;
    target.accountTv = null;
    target.schoolTv = null;
    target.modifyTv = null;
    target.nameTv = null;
    target.telphoneTv = null;

    // Both listeners captured the popup, so they are detached before the view references are
    // dropped.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131428925.setOnClickListener(null);
    view2131428925 = null;
  }
}
