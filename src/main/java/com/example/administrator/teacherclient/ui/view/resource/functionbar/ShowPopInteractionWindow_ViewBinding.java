/*
 * Binds the six option rows of a ShowPopInteractionWindow to its fields from a source view, and
 * later clears them. The constructor looks up each row by resource id and fails if a row is
 * missing or is not a LinearLayout. unbind must run only once: a second call finds the target
 * already cleared and throws.
 */
package com.example.administrator.teacherclient.ui.view.resource.functionbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopInteractionWindow_ViewBinding<T extends ShowPopInteractionWindow> implements Unbinder {
	/**
	 * Set only between construction and unbind; null afterwards marks the bindings as cleared.
	 */
	protected T target;

	@UiThread
	public ShowPopInteractionWindow_ViewBinding(T target, View source) {
		this.target = target;

		target.assignTopicLl = Utils.findRequiredViewAsType(source, R.id.assign_topic_ll, "field 'assignTopicLl'", LinearLayout.class);
		target.statisticAnalysisLl = Utils.findRequiredViewAsType(source, R.id.statistic_analysis_ll, "field 'statisticAnalysisLl'", LinearLayout.class);
		target.discussionLl = Utils.findRequiredViewAsType(source, R.id.discussion_ll, "field 'discussionLl'", LinearLayout.class);
		target.raceAnswerLl = Utils.findRequiredViewAsType(source, R.id.race_answer_ll, "field 'raceAnswerLl'", LinearLayout.class);
		target.randomLl = Utils.findRequiredViewAsType(source, R.id.random_ll, "field 'randomLl'", LinearLayout.class);
		target.commendLl = Utils.findRequiredViewAsType(source, R.id.commend_ll, "field 'commendLl'", LinearLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.assignTopicLl = null;
		target.statisticAnalysisLl = null;
		target.discussionLl = null;
		target.raceAnswerLl = null;
		target.randomLl = null;
		target.commendLl = null;

		// Nulling the target is what makes a repeated unbind throw above.
		this.target = null;
	}
}
