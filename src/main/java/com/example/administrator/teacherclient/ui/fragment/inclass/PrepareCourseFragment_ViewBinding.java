// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.fragment.inclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three required views of PrepareCourseFragment: a SegmentTabLayout, a RecyclerView and a
 * SmartRefreshLayout. The constructor assigns them in that order, and unbind nulls them again; no
 * click handlers are attached.
 */
public class PrepareCourseFragment_ViewBinding implements Unbinder {
  private PrepareCourseFragment target;

  @UiThread
  public PrepareCourseFragment_ViewBinding(PrepareCourseFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view has
    // another type, so binding stops at the first failure and the later fields stay unset.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", SegmentTabLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target here turns any second unbind call into an IllegalStateException.
    this.target = null;

    // Fields are nulled in the order they were bound, and nothing else needs releasing.
    target.commonTabLayout = null;
    target.rv = null;
    target.smartRefreshLayout = null;
  }
}
