/*
 * Connects GenerationReportActivity to its layout. The constructor looks up six required views by
 * id into the target's fields. It attaches debounced listeners to three clickable views, and each
 * forwards to onViewClicked. unbind reverses all of this and can run only once.
 */
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.NoSrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 *
 * 描述:   GenerationReportActivity 视图注解
 */
public class GenerationReportActivity_ViewBinding<T extends GenerationReportActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as released.
     */
    protected T target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View view2131230827;
    private View view2131231071;
    private View view2131231405;

    @UiThread
    public GenerationReportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mClassGv = Utils.findRequiredViewAsType(source, R.id.no_scrollgridview_class, "field 'mClassGv'", NoSrollGridView.class);
        target.mTypeScreenRg = Utils.findRequiredViewAsType(source, R.id.type_screen_rg, "field 'mTypeScreenRg'", RadioGroup.class);
        target.choseAllCb = Utils.findRequiredViewAsType(source, R.id.chose_all_cb, "field 'choseAllCb'", CheckBox.class);
        target.mGenerationReportLv = Utils.findRequiredViewAsType(source, R.id.generation_report_lv, "field 'mGenerationReportLv'", ListView.class);
        target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_work_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
        view2131230827 = view;
        // DebouncingOnClickListener ignores further clicks until the one being handled has
        // finished posting.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chose_all_ll, "method 'onViewClicked'");
        view2131231071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.generation_report_tv, "method 'onViewClicked'");
        view2131231405 = view;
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
        // A second unbind call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the activity's references to its views.
        target.mClassGv = null;
        target.mTypeScreenRg = null;
        target.choseAllCb = null;
        target.mGenerationReportLv = null;
        target.noDataTv = null;
        target.refreshLayout = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // point back into the target.
        view2131230827.setOnClickListener(null);
        view2131230827 = null;
        view2131231071.setOnClickListener(null);
        view2131231071 = null;
        view2131231405.setOnClickListener(null);
        view2131231405 = null;

        // The target is cleared last, which makes any later unbind call fail the check above.
        this.target = null;
    }
}
