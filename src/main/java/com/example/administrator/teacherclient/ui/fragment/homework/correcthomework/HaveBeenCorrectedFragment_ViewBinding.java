/*
 * Looks up the views of a HaveBeenCorrectedFragment layout and stores them in the fragment's
 * fields. It also sends clicks on the retract row to the fragment's onViewClicked. The constructor
 * runs on the UI thread with the inflated root view as source. unbind undoes this in three steps:
 * it nulls the fields, detaches the listener, then drops the target, so calling it a second time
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

public class HaveBeenCorrectedFragment_ViewBinding<T extends HaveBeenCorrectedFragment> implements Unbinder {
    /**
     * Set to null by unbind; the null-check at the start of unbind uses this to detect a second
     * call.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the retract row's listener, since no target field refers to
     * that view.
     */
    private View view2131232246;

    @UiThread
    public HaveBeenCorrectedFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not the
        // given class. The quoted text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noData_TextView = Utils.findRequiredViewAsType(source, R.id.noData_TextView, "field 'noData_TextView'", TextView.class);
        target.commonTabLayoutClass = Utils.findRequiredViewAsType(source, R.id.common_tab_layout_class, "field 'commonTabLayoutClass'", SegmentTabLayout.class);
        target.commonTabLayoutTime = Utils.findRequiredViewAsType(source, R.id.common_tab_layout_time, "field 'commonTabLayoutTime'", SegmentTabLayout.class);
        target.commonTabLayoutType = Utils.findRequiredViewAsType(source, R.id.common_tab_layout_type, "field 'commonTabLayoutType'", SegmentTabLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.correcting_by_question_lv, "field 'mListView'", ListView.class);
        target.hideScreenConditionsLl=Utils.findRequiredViewAsType(source, R.id.hide_content_ll, "field 'hideScreenConditionsLl'", LinearLayout.class);
        target.packUpTv=Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'packUpTv'", TextView.class);
        target.packUpIv=Utils.findRequiredViewAsType(source, R.id.pack_up_iv, "field 'packUpIv'", ImageView.class);
        // Bound as a plain View with no cast, so any view type at that id is accepted.
        target.mLoadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLoadingView'");
        View view = Utils.findRequiredView(source, R.id.retract_ll, "method 'onViewClicked'");
        view2131232246=view;
        // The debouncing listener drops a repeat click that arrives before the current one has
        // been handled, so onViewClicked does not run twice for one double tap.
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
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.noData_TextView = null;
        target.commonTabLayoutClass = null;
        target.commonTabLayoutTime = null;
        target.commonTabLayoutType = null;
        target.mListView=null;
        target.hideScreenConditionsLl=null;
        target.packUpTv=null;
        target.packUpIv=null;
        target.mLoadingView=null;

        // The listener is removed first, because after this line the only reference to the view is
        // gone.
        view2131232246.setOnClickListener(null);
        view2131232246 = null;

        this.target = null;
    }
}
