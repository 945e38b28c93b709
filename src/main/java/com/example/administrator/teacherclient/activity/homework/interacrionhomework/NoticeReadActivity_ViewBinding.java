// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the title, time and content text views and the image grid of NoticeReadActivity, and sends
 * back_tv clicks to onViewClicked. unbind undoes all of this.
 */
public class NoticeReadActivity_ViewBinding implements Unbinder {
  private NoticeReadActivity target;

  /**
   * Held only so that unbind can remove the back_tv listener.
   */
  private View view2131427550;

  @UiThread
  public NoticeReadActivity_ViewBinding(NoticeReadActivity target) {
    // Uses the decor view as the search root, so the layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeReadActivity_ViewBinding(final NoticeReadActivity target, View source) {
    this.target = target;

    View view;
    // Fields are set one by one in this order. If a lookup throws partway through, the fields set
    // before it stay set and the later ones are never assigned.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'noticeContent'", TextView.class);
    // The view with the id notice_img_gv must be a GridView, or IllegalStateException is thrown
    // with 'gridView' in the message.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.notice_img_gv, "field 'gridView'", GridView.class);
    // This view is found only to attach a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131427550 = view;
    // The debounce flag is shared by every debounced listener, so taps in quick succession produce
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeReadActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.noticeContent = null;
    target.gridView = null;

    // The listener holds the final target, so it is detached here to drop that reference.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
  }
}
