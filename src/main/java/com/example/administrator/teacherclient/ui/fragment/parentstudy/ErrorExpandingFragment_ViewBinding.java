/*
 * Connects ErrorExpandingFragment's bound fields and its click handler to views in the inflated
 * layout, and later undoes that. The constructor looks up each view by id, casts it to the field's
 * type, and routes clicks on the subject and time views through DebouncingOnClickListener to
 * target.onViewClicked. unbind sets those fields to null, detaches both listeners and drops
 * target, so it can run only once per binding.
 */
package com.example.administrator.teacherclient.ui.fragment.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;

public class ErrorExpandingFragment_ViewBinding<T extends ErrorExpandingFragment> implements Unbinder {
    /**
     * Set to null by unbind and used as the already-unbound flag.
     */
    protected T target;

    /**
     * Hold the two clickable views so unbind can remove their listeners after the target's fields
     * are cleared.
     */
    private View view2131232500;
    private View view2131232595;

    @UiThread
    public ErrorExpandingFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws here; the quoted text names the field in
        // that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'listView'", ListView.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshView'", SwipeRefreshView.class);
        View view;
        // The subject view is looked up once and serves as both the subjectTv field and the click
        // source.
        view = Utils.findRequiredView(source, R.id.subject, "field 'subjectTv' and method 'onViewClicked'");
        target.subjectTv = Utils.castView(view, R.id.subject, "field 'subjectTv'", TextView.class);
        view2131232500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.time, "field 'time_tv' and method 'onViewClicked'");
        target.time_tv = Utils.castView(view, R.id.time, "field 'time_tv'", TextView.class);
        view2131232595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.swipeRefreshView = null;
        target.subjectTv = null;
        target.time_tv = null;

        view2131232500.setOnClickListener(null);
        view2131232500 = null;
        view2131232595.setOnClickListener(null);
        view2131232595 = null;

        this.target = null;
    }
}
