/*
 * Fills RecordVideoActivity's bound fields with views looked up by id and sends clicks on
 * record_iv to onViewClicked. Each required lookup fails with an exception naming the field when
 * the view is missing or of the wrong type. unbind sets those fields and the click listener back
 * to null. It can run only once: a second call throws because target is already null.
 */
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.resource.functionbar.ResourceFounctionBar;
import com.example.administrator.teacherclient.view.ChoiceBorderView;
import com.example.administrator.teacherclient.view.DrawingBoardView;

public class RecordVideoActivity_ViewBinding<T extends RecordVideoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener it installs.
   */
  private View recordIvView;

  @UiThread
  public RecordVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.resourceFounctionBar = Utils.findRequiredViewAsType(source, R.id.resource_founction_bar, "field 'resourceFounctionBar'", ResourceFounctionBar.class);
    view = Utils.findRequiredView(source, R.id.record_iv, "field 'recordIv' and method 'onViewClicked'");
    target.recordIv = Utils.castView(view, R.id.record_iv, "field 'recordIv'", ImageView.class);
    recordIvView = view;
    // The debouncing listener lets through one click and ignores further clicks posted before the
    // next frame, so a double tap flips recordState only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.choiceBorderIv = Utils.findRequiredViewAsType(source, R.id.choice_border_iv, "field 'choiceBorderIv'", ChoiceBorderView.class);
    target.recordTimeTv = Utils.findRequiredViewAsType(source, R.id.record_time_tv, "field 'recordTimeTv'", TextView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", DrawingBoardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the marker that bindings are live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resourceFounctionBar = null;
    target.recordIv = null;
    target.choiceBorderIv = null;
    target.recordTimeTv = null;
    target.imgIv = null;

    recordIvView.setOnClickListener(null);
    recordIvView = null;

    this.target = null;
  }
}
