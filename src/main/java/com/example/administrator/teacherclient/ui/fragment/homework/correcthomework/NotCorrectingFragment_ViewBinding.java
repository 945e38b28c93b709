/*
 * Connects a NotCorrectingFragment to the views of its inflated layout. The constructor looks up
 * each required view by id and stores it in a field of the fragment. It also attaches a debounced
 * click listener to the retract row, which forwards clicks to the fragment's onViewClicked. unbind
 * reverses all of this by nulling the fields and detaching the listener, and a second unbind call
 * throws.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotCorrectingFragment_ViewBinding<T extends NotCorrectingFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; null here means the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View retractView;

  @UiThread
  public NotCorrectingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noData_TextView = Utils.findRequiredViewAsType(source, R.id.noData_TextView, "field 'noData_TextView'", TextView.class);
    target.commonTabLayoutClass = Utils.findRequiredViewAsType(source, R.id.common_tab_layout_class, "field 'commonTabLayoutClass'", SegmentTabLayout.class);
    target.commonTabLayoutTime = Utils.findRequiredViewAsType(source, R.id.common_tab_layout_time, "field 'commonTabLayoutTime'", SegmentTabLayout.class);
    target.commonTabLayoutType = Utils.findRequiredViewAsType(source, R.id.common_tab_layout_type, "field 'commonTabLayoutType'", SegmentTabLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.correcting_by_question_lv, "field 'mListView'", ListView.class);
    target.hideScreenConditionsLl = Utils.findRequiredViewAsType(source, R.id.hide_content_ll, "field 'hideScreenConditionsLl'", LinearLayout.class);
    target.packUpTv = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'packUpTv'", TextView.class);
    target.packUpIv = Utils.findRequiredViewAsType(source, R.id.pack_up_iv, "field 'packUpIv'", ImageView.class);
    // The loading layout is bound as a plain View, so there is no type check beyond it existing.
    target.mLoadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLoadingView'");
    View view;
    view = Utils.findRequiredView(source, R.id.retract_ll, "method 'onViewClicked'");
    retractView = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so onViewClicked is not run twice by a quick double tap.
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
    // The guard makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.noData_TextView = null;
    target.commonTabLayoutClass = null;
    target.commonTabLayoutTime = null;
    target.commonTabLayoutType = null;
    target.mListView = null;
    target.hideScreenConditionsLl = null;
    target.packUpTv = null;
    target.packUpIv = null;
    target.mLoadingView = null;

    // Detaching the listener drops the anonymous class's reference to the fragment held by the
    // retract row.
    retractView.setOnClickListener(null);
    retractView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
