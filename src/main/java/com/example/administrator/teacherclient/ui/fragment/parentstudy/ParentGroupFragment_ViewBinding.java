/*
 * Connects ParentGroupFragment's bound fields and its click handler to views in the inflated
 * layout, and later undoes that. The constructor finds each view by id, casts it to the field's
 * type, and sends clicks on the subject and time views through DebouncingOnClickListener to
 * target.onViewClicked. unbind sets the fields to null, removes both listeners and clears target,
 * so a second call fails.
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

public class ParentGroupFragment_ViewBinding<T extends ParentGroupFragment> implements Unbinder {
    /**
     * Null once unbind has run; unbind checks it to reject a second call.
     */
    protected T target;

    /**
     * Kept so unbind can detach the click listeners from these two views.
     */
    private View view2131232500;
    private View view2131232595;

    @UiThread
    public ParentGroupFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws when the id is absent or the view has another type; the quoted text names the
        // field in the error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'listView'", ListView.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshView'", SwipeRefreshView.class);
        View view;
        // One lookup serves both the subjectTv field and the click listener.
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
        // Guards against unbinding the same binding twice.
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
