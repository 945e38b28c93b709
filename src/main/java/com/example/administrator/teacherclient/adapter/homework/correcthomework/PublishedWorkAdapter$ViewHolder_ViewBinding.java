/*
 * Connects the seven view fields of a PublishedWorkAdapter.ViewHolder to one inflated row, and
 * releases them again. The constructor finds each text view and linear layout by id in source and
 * writes it onto the holder. unbind nulls the same seven fields and drops the target, after which
 * a second call throws.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class PublishedWorkAdapter$ViewHolder_ViewBinding<T extends PublishedWorkAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PublishedWorkAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing from source or refers to another view type, and
        // the error names the quoted field.
        target.workTitleTv = Utils.findRequiredViewAsType(source, R.id.work_title_tv, "field 'workTitleTv'", TextView.class);
        target.workTypeTv = Utils.findRequiredViewAsType(source, R.id.work_type_tv, "field 'workTypeTv'", TextView.class);
        target.workDeadlineTv = Utils.findRequiredViewAsType(source, R.id.work_deadline_tv, "field 'workDeadlineTv'", TextView.class);
        target.hasCommitTv = Utils.findRequiredViewAsType(source, R.id.has_commit_tv, "field 'hasCommitTv'", TextView.class);
        target.notCorrectTv = Utils.findRequiredViewAsType(source, R.id.not_correct_tv, "field 'notCorrectTv'", TextView.class);
        target.retransmissionLl = Utils.findRequiredViewAsType(source, R.id.retransmission_ll, "field 'retransmissionLl'", LinearLayout.class);
        target.issuequestionLayout = Utils.findRequiredViewAsType(source, R.id.issue_question_layout, "field 'issuequestionLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran once, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.workTitleTv = null;
        target.workTypeTv = null;
        target.workDeadlineTv = null;
        target.hasCommitTv = null;
        target.notCorrectTv = null;
        target.retransmissionLl = null;
        target.issuequestionLayout = null;

        this.target = null;
    }
}
