/*
 * Binds the eight views of one task-list row to the fields of ResourceCourseFragment.ViewHolder,
 * and unbind() clears those fields again. Binding happens once, in the constructor. Unbinding must
 * happen at most once.
 */
package com.example.administrator.teacherclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ResourceCourseFragment$ViewHolder_ViewBinding<T extends ResourceCourseFragment.ViewHolder>
        implements Unbinder {
    /**
     * Holds the holder whose fields were filled. It is set to null in unbind() to mark the
     * bindings as cleared.
     */
    protected T target;

    @UiThread
    public ResourceCourseFragment$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches the row view by id. findRequiredViewAsType throws if the id is
        // absent or the view is not a TextView, and the quoted field name appears in that error.
        target.tv_task_type = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tv_task_type'", TextView.class);
        target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
        target.btn_see = Utils.findRequiredViewAsType(source, R.id.btn_see, "field 'btn_see'", TextView.class);
        target.tv_task_time = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tv_task_time'", TextView.class);
        target.tv_status_count = Utils.findRequiredViewAsType(source, R.id.tv_status_count, "field 'tv_status_count'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        // This field is typed as plain View, so the lookup uses findRequiredView and does no cast.
        target.ly_commit_status = Utils.findRequiredView(source, R.id.ly_commit_status, "field 'ly_commit_status'");
        target.tv_assistant_teacher = Utils.findRequiredViewAsType(source, R.id.tv_assistant_teacher, "field 'tv_assistant_teacher'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() call fails here rather than silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_task_type = null;
        target.tv_task_name = null;
        target.btn_see = null;
        target.tv_task_time = null;
        target.tv_status_count = null;
        target.tv_state = null;
        target.ly_commit_status = null;
        target.tv_assistant_teacher = null;

        // Clearing target is what makes a later unbind() call throw.
        this.target = null;
    }
}
