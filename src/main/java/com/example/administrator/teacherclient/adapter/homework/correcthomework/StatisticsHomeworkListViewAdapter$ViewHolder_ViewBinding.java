/*
 * Binds the six views of one statistics row into a ViewHolder's fields and later clears them. The
 * constructor looks each view up by id in the row view and casts it to its field's type. A
 * required id that is missing from the row layout makes that lookup fail. unbind nulls the same
 * six fields and then the target, so calling it a second time throws.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.MyCircleImageView;

public class StatisticsHomeworkListViewAdapter$ViewHolder_ViewBinding<T extends StatisticsHomeworkListViewAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public StatisticsHomeworkListViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.statisticsHomerworkItemImage = Utils.findRequiredViewAsType(source, R.id.statistics_homerwork_item_image, "field 'statisticsHomerworkItemImage'", MyCircleImageView.class);
    target.statisticsHomerworkItemName = Utils.findRequiredViewAsType(source, R.id.statistics_homerwork_item_name, "field 'statisticsHomerworkItemName'", TextView.class);
    target.statisticsHomerworkItemTime = Utils.findRequiredViewAsType(source, R.id.statistics_homerwork_item_time, "field 'statisticsHomerworkItemTime'", TextView.class);
    target.statisticsHomerworkItemDownload = Utils.findRequiredViewAsType(source, R.id.statistics_homerwork_item_download, "field 'statisticsHomerworkItemDownload'", TextView.class);
    target.statisticsHomerworkItemNostatistics = Utils.findRequiredViewAsType(source, R.id.statistics_homerwork_item_nostatistics, "field 'statisticsHomerworkItemNostatistics'", TextView.class);
    target.statisticsHomerworkItem = Utils.findRequiredViewAsType(source, R.id.statistics_homerwork_item, "field 'statisticsHomerworkItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so this guard makes a second call fail loudly instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statisticsHomerworkItemImage = null;
    target.statisticsHomerworkItemName = null;
    target.statisticsHomerworkItemTime = null;
    target.statisticsHomerworkItemDownload = null;
    target.statisticsHomerworkItemNostatistics = null;
    target.statisticsHomerworkItem = null;

    // Cleared last, after every field is nulled, so this binding no longer holds the holder.
    this.target = null;
  }
}
