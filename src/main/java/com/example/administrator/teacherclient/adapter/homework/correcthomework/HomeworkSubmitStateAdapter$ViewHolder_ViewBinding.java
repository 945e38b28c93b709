/*
 * Connects the five view fields of a HomeworkSubmitStateAdapter.ViewHolder to the views of one
 * inflated row, and later releases them. The constructor looks up each view by id in the row's
 * root view and stores it on the holder. unbind clears the same fields and the stored target, so
 * it can succeed only once after construction.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.MyCircleImageView;

public class HomeworkSubmitStateAdapter$ViewHolder_ViewBinding<T extends HomeworkSubmitStateAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeworkSubmitStateAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup needs the id to be present in source with the given view type. A missing
        // view or a wrong type fails here, and the error names the quoted field.
        target.homeworkSubmitStateIv = Utils.findRequiredViewAsType(source, R.id.homework_submit_state_iv, "field 'homeworkSubmitStateIv'", MyCircleImageView.class);
        target.studentNameTv = Utils.findRequiredViewAsType(source, R.id.student_name_tv, "field 'studentNameTv'", TextView.class);
        target.submitTimeTv = Utils.findRequiredViewAsType(source, R.id.submit_time_tv, "field 'submitTimeTv'", TextView.class);
        target.homeworkCorrectStateTv = Utils.findRequiredViewAsType(source, R.id.homework_correct_state_tv, "field 'homeworkCorrectStateTv'", TextView.class);
        target.homeworkCorrectRedoTv = Utils.findRequiredViewAsType(source, R.id.btn_redo, "field 'homeworkCorrectRedoTv'", TextView.class);
    }

    /**
     * The CallSuper annotation requires any subclass that overrides unbind to call this version,
     * so these fields still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.homeworkSubmitStateIv = null;
        target.studentNameTv = null;
        target.submitTimeTv = null;
        target.homeworkCorrectStateTv = null;
        target.homeworkCorrectRedoTv = null;

        this.target = null;
    }
}
