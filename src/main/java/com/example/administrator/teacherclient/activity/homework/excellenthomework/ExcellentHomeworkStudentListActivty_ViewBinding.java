/*
 * Binds the student-list screen's views into the activity's fields, and sends clicks on the back
 * text, the edit text and the remove button to the activity's single onViewClicked(View) handler.
 * That handler gets the clicked view, so it must tell the three sources apart itself. The
 * constructor looks up every view by id and throws if one is missing or of the wrong type. It
 * keeps the three clickable views in its own fields. unbind() reverses this: it nulls the
 * activity's fields, detaches those listeners and clears the target, so it can succeed only once
 * per binding.
 */
package com.example.administrator.teacherclient.activity.homework.excellenthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ExcellentHomeworkStudentListActivty_ViewBinding<T extends ExcellentHomeworkStudentListActivty> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can remove the listener attached in the constructor; the two view
     * fields below serve the same purpose.
     */
    private View view2131231024;

    private View view2131231895;

    private View view2131231892;

    @UiThread
    public ExcellentHomeworkStudentListActivty_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and the description string
        // goes into that error message.
        view = Utils.findRequiredView(source, R.id.back_tv_excellent, "field 'backTvExcellent' and method 'onViewClicked'");
        target.backTvExcellent = Utils.castView(view, R.id.back_tv_excellent, "field 'backTvExcellent'", TextView.class);
        view2131231024 = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list view gets no listener here, so only the field is bound.
        target.stuListLv = Utils.findRequiredViewAsType(source, R.id.stu_list_lv, "field 'stuListLv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.stu_list_edit_tv, "field 'stuListEditTv' and method 'onViewClicked'");
        target.stuListEditTv = Utils.castView(view, R.id.stu_list_edit_tv, "field 'stuListEditTv'", TextView.class);
        view2131231895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stu_list_remove_btn, "field 'stuListRemoveBtn' and method 'onViewClicked'");
        target.stuListRemoveBtn = Utils.castView(view, R.id.stu_list_remove_btn, "field 'stuListRemoveBtn'", Button.class);
        view2131231892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The container around the remove button is bound as a plain field with no click handling.
        target.stuListRemoveLl = Utils.findRequiredViewAsType(source, R.id.stu_list_remove_btn_ll, "field 'stuListRemoveLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call, or a call after the target was cleared, throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backTvExcellent = null;
        target.stuListLv = null;
        target.stuListEditTv = null;
        target.stuListRemoveBtn = null;
        target.stuListRemoveLl = null;

        // Listeners are detached before the references are dropped; if the references were nulled
        // first, the views would keep callbacks into the activity.
        view2131231024.setOnClickListener(null);
        view2131231024 = null;
        view2131231895.setOnClickListener(null);
        view2131231895 = null;
        view2131231892.setOnClickListener(null);
        view2131231892 = null;

        this.target = null;
    }
}
