/*
 * Attaches the six views of a notice row to its holder: the name, time and receive texts, the read
 * and unread count texts, and one image. The constructor finds each view by id and casts it to its
 * field's type, and unbind sets all six fields and the target to null.
 */
package com.example.administrator.teacherclient.adapter.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class NoticeListAdapter$ViewHolder_ViewBinding<T extends NoticeListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or has another widget
    // type, so the row layout must contain all six views.
    target.noticeName = Utils.findRequiredViewAsType(source, R.id.notice_name, "field 'noticeName'", TextView.class);
    target.noticeTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'noticeTime'", TextView.class);
    target.wrongImg = Utils.findRequiredViewAsType(source, R.id.wrong_img, "field 'wrongImg'", ImageView.class);
    target.countReaded = Utils.findRequiredViewAsType(source, R.id.count_readed, "field 'countReaded'", TextView.class);
    target.countReadno = Utils.findRequiredViewAsType(source, R.id.count_readno, "field 'countReadno'", TextView.class);
    target.receive = Utils.findRequiredViewAsType(source, R.id.receive, "field 'receive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once the bindings are cleared, a further unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noticeName = null;
    target.noticeTime = null;
    target.wrongImg = null;
    target.countReaded = null;
    target.countReadno = null;
    target.receive = null;

    // Setting the target to null last is what the check above relies on to detect a repeated
    // unbind.
    this.target = null;
  }
}
