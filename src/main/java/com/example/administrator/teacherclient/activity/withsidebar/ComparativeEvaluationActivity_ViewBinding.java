/*
 * Binds the five views of ComparativeEvaluationActivity's layout into its fields by id, and unbind
 * sets them back to null. No click handlers are attached, so unbind has no listener to detach.
 */
package com.example.administrator.teacherclient.activity.withsidebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.resource.functionbar.ResourceFounctionBar;
import com.example.administrator.teacherclient.view.ChoiceBorderView;

public class ComparativeEvaluationActivity_ViewBinding<T extends ComparativeEvaluationActivity> implements Unbinder {

    protected T target;

    @UiThread
    public ComparativeEvaluationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is missing or the
        // view is not of the given class, so a mismatched layout fails at bind time.
        target.comparativeEvaluationFounctionbar = Utils.findRequiredViewAsType(source, R.id
                .comparative_evaluation_founctionbar, "field 'comparativeEvaluationFounctionbar'", ResourceFounctionBar.class);
        target.comparativeEvaluationGv = Utils.findRequiredViewAsType(source, R.id.comparative_evaluation_gv,
                "field 'comparativeEvaluationGv'", GridView.class);
        target.choiceBorderView = Utils.findRequiredViewAsType(source, R.id.choice_border_iv, "field 'choiceBorderView'",
                ChoiceBorderView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'",
                RelativeLayout.class);
        target.bbView = Utils.findRequiredViewAsType(source, R.id.bbView, "field 'bbView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call sets target to null as its final
        // step.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.comparativeEvaluationFounctionbar = null;
        target.comparativeEvaluationGv = null;
        target.choiceBorderView = null;
        target.relativeLayout = null;
        target.bbView = null;

        this.target = null;
    }

}
