/*
 * Binds AnswerOvertimeActivity's view fields to required views found by id in a source view, each
 * cast-checked against its field type. It also connects the exit image to the activity's
 * onViewClicked through a debouncing click listener. unbind nulls every field, removes that
 * listener, and marks the binding as used, so a second call fails.
 */
package com.example.administrator.teacherclient.activity.resource.functionbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class AnswerOvertimeActivity_ViewBinding<T extends AnswerOvertimeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the exit view.
   */
  private View ivExitView;

  @UiThread
  public AnswerOvertimeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_answer, "field 'listView'", ListView.class);
    View view;
    // The exit view is looked up once and serves both as the ivExit field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onViewClicked'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    ivExitView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls onViewClicked on the
    // captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTimer1 = Utils.findRequiredViewAsType(source, R.id.tv_timer1, "field 'tvTimer1'", TextView.class);
    target.tvTimer2 = Utils.findRequiredViewAsType(source, R.id.tv_timer2, "field 'tvTimer2'", TextView.class);
    target.tvTimer3 = Utils.findRequiredViewAsType(source, R.id.tv_timer3, "field 'tvTimer3'", TextView.class);
    target.tvTimer4 = Utils.findRequiredViewAsType(source, R.id.tv_timer4, "field 'tvTimer4'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tvAnswerCount'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvAnswerdCount = Utils.findRequiredViewAsType(source, R.id.tv_answerd_count, "field 'tvAnswerdCount'", TextView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.ivExit = null;
    target.tvTimer1 = null;
    target.tvTimer2 = null;
    target.tvTimer3 = null;
    target.tvTimer4 = null;
    target.tv = null;
    target.tvAnswerCount = null;
    target.tv2 = null;
    target.tvAnswerdCount = null;
    target.rlList = null;

    // The anonymous listener holds the final target captured in the constructor; removing it drops
    // that last reference to the activity.
    ivExitView.setOnClickListener(null);
    ivExitView = null;

    this.target = null;
  }
}
