// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the search screen's views into a SearchActivity and sends clicks on its back and search
 * views to the activity's onViewClicked. The binding lasts until unbind is called, and unbind may
 * be called only once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor. unbind sets it to null, so a second unbind call fails.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener. The next field does the same
   * for the search button.
   */
  private View view2131428125;

  private View view2131428126;

  /**
   * Uses the window's decor view as the root for every lookup, so each id must be inside the
   * activity's own window.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.searchContentEt = Utils.findRequiredViewAsType(source, R.id.search_content_et, "field 'searchContentEt'", EditText.class);
    target.searchResultLv = Utils.findRequiredViewAsType(source, R.id.search_result_lv, "field 'searchResultLv'", ListView.class);
    target.searchNoDataTv = Utils.findRequiredViewAsType(source, R.id.search_no_data_tv, "field 'searchNoDataTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_back_tv, "method 'onViewClicked'");
    view2131428125 = view;
    // The debouncing listener ignores clicks that arrive before the main thread has run its queued
    // re-enable step. This keeps rapid taps from calling onViewClicked more than once per cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn_tv, "method 'onViewClicked'");
    view2131428126 = view;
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
    SearchActivity target = this.target;
    // target was set to null by the first unbind, so a repeated call throws here instead of using
    // the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchContentEt = null;
    target.searchResultLv = null;
    target.searchNoDataTv = null;

    // Each listener holds the final target. Detaching them stops the views from keeping the
    // activity reachable.
    view2131428125.setOnClickListener(null);
    view2131428125 = null;
    view2131428126.setOnClickListener(null);
    view2131428126 = null;
  }
}
