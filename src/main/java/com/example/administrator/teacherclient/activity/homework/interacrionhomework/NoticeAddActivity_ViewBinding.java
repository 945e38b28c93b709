/*
 * Binds the views of a NoticeAddActivity layout to the activity's fields and routes clicks on
 * three of them to the activity's onViewClicked, then undoes all of it in unbind. The constructor
 * looks up each id in the given source view and fails if a required view is absent or of the wrong
 * type. It keeps the three clickable views in its own fields so their listeners can be detached
 * later. unbind is meant to run once after construction; a second call throws because target is
 * cleared at the end of the first.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class NoticeAddActivity_ViewBinding<T extends NoticeAddActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null here marks the bindings as
   * already released.
   */
  protected T target;

  /**
   * Holds the select_class view so unbind can remove its click listener.
   */
  private View view2131232363;

  /**
   * Holds the send_tv view so unbind can remove its click listener.
   */
  private View view2131232403;

  /**
   * Holds the back_tv view so unbind can remove its click listener.
   */
  private View view2131230827;

  @UiThread
  public NoticeAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.notice_img_gv, "field 'gridView'", GridView.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'noticeContent'", EditText.class);
    target.editCount = Utils.findRequiredViewAsType(source, R.id.edit_count, "field 'editCount'", TextView.class);
    // findRequiredView followed by castView is used here rather than findRequiredViewAsType
    // because the plain View is also needed for the listener and for the field that unbind uses.
    view = Utils.findRequiredView(source, R.id.select_class, "field 'selectClass' and method 'onViewClicked'");
    target.selectClass = Utils.castView(view, R.id.select_class, "field 'selectClass'", LinearLayout.class);
    view2131232363 = view;
    // The debouncing listener passes the clicked view on to onViewClicked, which tells the three
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    view2131232403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'back_tv' and method 'onViewClicked'");
    target.back_tv = Utils.castView(view, R.id.back_tv, "field 'back_tv'", TextView.class);
    view2131230827 = view;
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
    T target = this.target;
    // Guards against a second unbind, since the fields below have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;
    target.noticeContent = null;
    target.editCount = null;
    target.selectClass = null;
    target.sendTv = null;
    target.title = null;
    target.classTv = null;
    target.back_tv = null;

    // Listeners are removed so these views stop holding the anonymous listeners, each of which
    // references target.
    view2131232363.setOnClickListener(null);
    view2131232363 = null;
    view2131232403.setOnClickListener(null);
    view2131232403 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
