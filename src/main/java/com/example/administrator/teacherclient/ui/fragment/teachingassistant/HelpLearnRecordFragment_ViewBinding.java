/*
 * Connects the fragment's annotated view fields to views in its inflated layout by id, and clears
 * them again. The constructor looks up each id in source and assigns the view to the target's
 * field. ButterKnife's Utils raises an error naming the field when a required view is missing or
 * of the wrong type. unbind nulls every field and then the target itself, so a second unbind
 * fails.
 */
package com.example.administrator.teacherclient.ui.fragment.teachingassistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpLearnRecordFragment_ViewBinding<T extends HelpLearnRecordFragment> implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public HelpLearnRecordFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required, so a layout lacking any of these ids fails here, during
        // ButterKnife.bind in onCreateView.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.mViewNoData = Utils.findRequiredView(source, R.id.view_no_data, "field 'mViewNoData'");
        target.mViewLoading = Utils.findRequiredView(source, R.id.view_layout_loading, "field 'mViewLoading'");
        target.mSpinnerTime = Utils.findRequiredViewAsType(source, R.id.spinner_time, "field 'mSpinnerTime'", Spinner.class);
        target.mSpinnerTaskType = Utils.findRequiredViewAsType(source, R.id.spinner_task_type, "field 'mSpinnerTaskType'", Spinner.class);
        target.mSpinnerSubject = Utils.findRequiredViewAsType(source, R.id.spinner_subject, "field 'mSpinnerSubject'", Spinner.class);
        target.mSpinnerClass = Utils.findRequiredViewAsType(source, R.id.spinner_class, "field 'mSpinnerClass'", Spinner.class);
        target.mSpinnerFrom = Utils.findRequiredViewAsType(source, R.id.spinner_from, "field 'mSpinnerFrom'", Spinner.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);


        // Count views that getBehaviorCount fills, one per operation type from 0 to 7.
        target.mTvCount0 = Utils.findRequiredViewAsType(source, R.id.tv_count_0, "field 'mTvCount0'", TextView.class);
        target.mTvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count_1, "field 'mTvCount1'", TextView.class);
        target.mTvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count_2, "field 'mTvCount2'", TextView.class);
        target.mTvCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count_3, "field 'mTvCount3'", TextView.class);
        target.mTvCount4 = Utils.findRequiredViewAsType(source, R.id.tv_count_4, "field 'mTvCount4'", TextView.class);
        target.mTvCount5 = Utils.findRequiredViewAsType(source, R.id.tv_count_5, "field 'mTvCount5'", TextView.class);
        target.mTvCount6 = Utils.findRequiredViewAsType(source, R.id.tv_count_6, "field 'mTvCount6'", TextView.class);
        target.mTvCount7 = Utils.findRequiredViewAsType(source, R.id.tv_count_7, "field 'mTvCount7'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Once these are null, the fragment's null checks on the refresh layout, loading view and
        // empty view keep late network callbacks away from released views.
        target.mListView = null;
        target.mViewNoData = null;
        target.mViewLoading = null;
        target.mSpinnerTime = null;
        target.mSpinnerTaskType = null;
        target.mSpinnerSubject = null;
        target.mSpinnerClass = null;
        target.mSpinnerFrom = null;
        target.mSmartRefreshLayout = null;
        target.mTvCount0 = null;
        target.mTvCount1 = null;
        target.mTvCount2 = null;
        target.mTvCount3 = null;
        target.mTvCount4 = null;
        target.mTvCount5 = null;
        target.mTvCount6 = null;
        target.mTvCount7 = null;

        this.target = null;
    }
}
