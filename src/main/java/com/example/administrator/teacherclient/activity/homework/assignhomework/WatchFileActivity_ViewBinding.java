/*
 * ButterKnife binder for WatchFileActivity. The constructor looks up the four required views in
 * the source view, assigns them to the target's fields, and wires the back text to onViewClicked
 * through a debouncing click listener. unbind clears those fields and the listener, and it may
 * succeed only once per binder.
 */
package com.example.administrator.teacherclient.activity.homework.assignhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class WatchFileActivity_ViewBinding<T extends WatchFileActivity> implements Unbinder {
  /**
   * This is held so that unbind can reach the same activity. It is set to null after unbinding,
   * which marks the binder as cleared.
   */
  protected T target;

  /**
   * The clickable view is kept so that unbind can remove its listener without looking the view up
   * again.
   */
  private View watchFileTitleBackTvView;

  @UiThread
  public WatchFileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message string names
    // the field and method in that error. castView then checks the type before the field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.watch_file_title_back_tv, "field 'watchFileTitleBackTv' and method 'onViewClicked'");
    target.watchFileTitleBackTv = Utils.castView(view, R.id.watch_file_title_back_tv, "field 'watchFileTitleBackTv'", TextView.class);
    watchFileTitleBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.watchFileTitleTextTv = Utils.findRequiredViewAsType(source, R.id.watch_file_title_text_tv, "field 'watchFileTitleTextTv'", TextView.class);
    target.fileListview = Utils.findRequiredViewAsType(source, R.id.file_listview, "field 'fileListview'", ListView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.watchFileTitleBackTv = null;
    target.watchFileTitleTextTv = null;
    target.fileListview = null;
    target.noDataTv = null;

    watchFileTitleBackTvView.setOnClickListener(null);
    watchFileTitleBackTvView = null;

    this.target = null;
  }
}
