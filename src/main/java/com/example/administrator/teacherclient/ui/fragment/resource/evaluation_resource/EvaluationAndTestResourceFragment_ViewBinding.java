/*
 * Binds views from a layout into fields of a target object and routes clicks from six of those
 * views to the target's single onViewClicked method, then undoes this on unbind. The constructor
 * looks up each view by resource id under the given root view and assigns it to the matching
 * target field. Each view that gets a click listener is also kept in a private field of this
 * binding. unbind is meant to run once after construction; it clears the target's fields, detaches
 * the listeners and drops the target.
 */
package com.example.administrator.teacherclient.ui.fragment.resource.evaluation_resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

/**
 * The type parameter lets the same binding serve EvaluationAndTestResourceFragment or any subclass
 * of it, since every field written here is declared on that bound type.
 */
public class EvaluationAndTestResourceFragment_ViewBinding<T extends EvaluationAndTestResourceFragment>
        implements Unbinder {
    /**
     * Set in the constructor and set to null as the last step of unbind, so a null value here is
     * what marks the bindings as already cleared.
     */
    protected T target;
    /**
     * This and the next five fields keep the views that received click listeners, so unbind can
     * still reach them to remove the listeners after the target's own fields are nulled.
     */
    private View timeView;
    private View parentGroupReportView;
    private View myselfTestView;
    private View errorExpansionReportView;
    private View studentView;
    private View tvRefreshView;

    /**
     * Must run on the main thread because it touches views. Precondition: source must contain a
     * view for every id used below with a compatible type; otherwise the ButterKnife Utils helpers
     * throw and binding stops at that view.
     */
    @UiThread
    public EvaluationAndTestResourceFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused as scratch for each clickable lookup; every value is stored in its own field
        // before the next lookup overwrites it.
        View view;
        // Lookup and cast are split here because the raw View is needed twice: cast to TextView
        // for the target field, and uncast for attaching the listener and for the private field.
        // The description string only feeds the error message when the view is missing.
        view = Utils.findRequiredView(source, R.id.time, "field 'time_tv' and method 'onViewClicked'");
        target.time_tv = Utils.castView(view, R.id.time, "field 'time_tv'", TextView.class);
        timeView = view;
        // The anonymous listener captures the final target parameter, so while it is attached this
        // view holds a reference to the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls this same method, so the target has to tell the
                // sources apart from the view it is passed, for example by its id.
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field and no listener use the combined find-and-cast helper,
        // which also throws on a missing id or an incompatible type.
        target.myCoursewareTime = Utils.findRequiredViewAsType(source, R.id.my_courseware_time, "field 'myCoursewareTime'", TextView.class);
        target.classCoursewareTime = Utils.findRequiredViewAsType(source, R.id.class_courseware_time, "field 'classCoursewareTime'", TextView.class);
        target.myMicrolectureCount = Utils.findRequiredViewAsType(source, R.id.my_microlecture_count, "field 'myMicrolectureCount'", TextView.class);
        target.classMicrolectureCount = Utils.findRequiredViewAsType(source, R.id.class_microlecture_count, "field 'classMicrolectureCount'", TextView.class);
        target.myCoursewareOnlineCount = Utils.findRequiredViewAsType(source, R.id.my_courseware_online_count, "field 'myCoursewareOnlineCount'", TextView.class);
        target.classCoursewareOnlineCount = Utils.findRequiredViewAsType(source, R.id.class_courseware_online_count, "field 'classCoursewareOnlineCount'", TextView.class);
        target.myMicrolectureOnline = Utils.findRequiredViewAsType(source, R.id.my_microlecture_online, "field 'myMicrolectureOnline'", TextView.class);
        target.classMicrolectureOnline = Utils.findRequiredViewAsType(source, R.id.class_microlecture_online, "field 'classMicrolectureOnline'", TextView.class);
        target.myCollectCourseware = Utils.findRequiredViewAsType(source, R.id.my_collect_courseware, "field 'myCollectCourseware'", TextView.class);
        target.classCollectCourseware = Utils.findRequiredViewAsType(source, R.id.class_collect_courseware, "field 'classCollectCourseware'", TextView.class);
        target.myCollectMicrolecture = Utils.findRequiredViewAsType(source, R.id.my_collect_microlecture, "field 'myCollectMicrolecture'", TextView.class);
        target.classCollectMicrolecture = Utils.findRequiredViewAsType(source, R.id.class_collect_microlecture, "field 'classCollectMicrolecture'", TextView.class);
        target.myWatchVideo = Utils.findRequiredViewAsType(source, R.id.my_watch_video, "field 'myWatchVideo'", TextView.class);
        target.classWatchVideo = Utils.findRequiredViewAsType(source, R.id.class_watch_video, "field 'classWatchVideo'", TextView.class);
        target.myWatchVideoTotalCount = Utils.findRequiredViewAsType(source, R.id.my_watch_video_total_count, "field 'myWatchVideoTotalCount'", TextView.class);
        target.classWatchVideoTotalCount = Utils.findRequiredViewAsType(source, R.id.class_watch_video_total_count, "field 'classWatchVideoTotalCount'", TextView.class);
        target.selfDetectionTimer = Utils.findRequiredViewAsType(source, R.id.self_detection_timer, "field 'selfDetectionTimer'", TextView.class);
        target.wrongQuestionTimer = Utils.findRequiredViewAsType(source, R.id.wrong_question_timer, "field 'wrongQuestionTimer'", TextView.class);
        target.wrongQuestionExerciseTimer = Utils.findRequiredViewAsType(source, R.id.wrong_question_exercise_timer, "field 'wrongQuestionExerciseTimer'", TextView.class);
        target.parentSelfDetectionTimer = Utils.findRequiredViewAsType(source, R.id.parent_self_detection_timer, "field 'parentSelfDetectionTimer'", TextView.class);
        target.parentWrongTimer = Utils.findRequiredViewAsType(source, R.id.parent_wrong_timer, "field 'parentWrongTimer'", TextView.class);
        target.parentExpandTimer = Utils.findRequiredViewAsType(source, R.id.parent_expand_timer, "field 'parentExpandTimer'", TextView.class);
        target.exerciseTotalTime = Utils.findRequiredViewAsType(source, R.id.exercise_total_time, "field 'exerciseTotalTime'", TextView.class);
        target.classSelfDetectionTimer = Utils.findRequiredViewAsType(source, R.id.class_self_detection_timer, "field 'classSelfDetectionTimer'", TextView.class);
        target.classWrongQuestionTimer = Utils.findRequiredViewAsType(source, R.id.class_wrong_question_timer, "field 'classWrongQuestionTimer'", TextView.class);
        target.classWrongQuestionExerciseTimer = Utils.findRequiredViewAsType(source, R.id.class_wrong_question_exercise_timer, "field 'classWrongQuestionExerciseTimer'", TextView.class);
        target.classParentSelfDetectionTimer = Utils.findRequiredViewAsType(source, R.id.class_parent_self_detection_timer, "field 'classParentSelfDetectionTimer'", TextView.class);
        target.classParentWrongTimer = Utils.findRequiredViewAsType(source, R.id.class_parent_wrong_timer, "field 'classParentWrongTimer'", TextView.class);
        target.classParentExpandTimer = Utils.findRequiredViewAsType(source, R.id.class_parent_expand_timer, "field 'classParentExpandTimer'", TextView.class);
        target.classExerciseTotalTime = Utils.findRequiredViewAsType(source, R.id.class_exercise_total_time, "field 'classExerciseTotalTime'", TextView.class);
        // Same pattern as time_tv, but the field is typed as Button, so the view at this id must
        // be a Button or a subclass of it.
        view = Utils.findRequiredView(source, R.id.parent_group_report, "field 'parentGroupReport' and method 'onViewClicked'");
        target.parentGroupReport = Utils.castView(view, R.id.parent_group_report, "field 'parentGroupReport'", Button.class);
        parentGroupReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myself_test, "field 'myselfTest' and method 'onViewClicked'");
        target.myselfTest = Utils.castView(view, R.id.myself_test, "field 'myselfTest'", Button.class);
        myselfTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.error_expansion_report, "field 'errorExpansionReport' and method 'onViewClicked'");
        target.errorExpansionReport = Utils.castView(view, R.id.error_expansion_report, "field 'errorExpansionReport'", Button.class);
        errorExpansionReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only as a field. No listener is attached, so this view is not tracked for unbind.
        target.myselfTestll = Utils.findRequiredViewAsType(source, R.id.myself_test_ll, "field 'myselfTestll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.student, "field 'student' and method 'onViewClicked'");
        target.student = Utils.castView(view, R.id.student, "field 'student'", TextView.class);
        studentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like the other clickable views, the refresh view goes to onViewClicked rather than a
        // separate handler.
        view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
        target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        tvRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout id list_question_no maps to a field with a different name, listQuestion, so
        // renaming either side means changing this line.
        target.listQuestion = Utils.findRequiredViewAsType(source, R.id.list_question_no, "field 'listQuestion'", RecyclerView.class);
        target.classStudy = Utils.findRequiredViewAsType(source, R.id.class_study, "field 'classStudy'", TextView.class);
    }

    /**
     * Subclasses that override this must call the superclass version, or the target's view fields
     * and listeners stay in place. The steps run in a fixed order: check the guard, null the
     * target's fields, detach the listeners, then drop the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call reaches this throw, because the first call ends by setting this.target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the target no longer holds these views, so they can be collected while the
        // target lives on; code in the target that reads these fields afterwards gets null.
        target.time_tv = null;
        target.myCoursewareTime = null;
        target.classCoursewareTime = null;
        target.myMicrolectureCount = null;
        target.classMicrolectureCount = null;
        target.myCoursewareOnlineCount = null;
        target.classCoursewareOnlineCount = null;
        target.myMicrolectureOnline = null;
        target.classMicrolectureOnline = null;
        target.myCollectCourseware = null;
        target.classCollectCourseware = null;
        target.myCollectMicrolecture = null;
        target.classCollectMicrolecture = null;
        target.myWatchVideo = null;
        target.classWatchVideo = null;
        target.myWatchVideoTotalCount = null;
        target.classWatchVideoTotalCount = null;
        target.selfDetectionTimer = null;
        target.wrongQuestionTimer = null;
        target.wrongQuestionExerciseTimer = null;
        target.parentSelfDetectionTimer = null;
        target.parentWrongTimer = null;
        target.parentExpandTimer = null;
        target.exerciseTotalTime = null;
        target.classSelfDetectionTimer = null;
        target.classWrongQuestionTimer = null;
        target.classWrongQuestionExerciseTimer = null;
        target.classParentSelfDetectionTimer = null;
        target.classParentWrongTimer = null;
        target.classParentExpandTimer = null;
        target.classExerciseTotalTime = null;
        target.parentGroupReport = null;
        target.myselfTest = null;
        target.errorExpansionReport = null;
        target.myselfTestll = null;
        target.student = null;
        target.tvRefresh = null;
        target.listQuestion = null;
        target.classStudy = null;

        // Removing each listener breaks the link from the view back to the target through the
        // captured reference. The field is nulled next so this binding holds no views either.
        timeView.setOnClickListener(null);
        timeView = null;
        parentGroupReportView.setOnClickListener(null);
        parentGroupReportView = null;
        myselfTestView.setOnClickListener(null);
        myselfTestView = null;
        errorExpansionReportView.setOnClickListener(null);
        errorExpansionReportView = null;
        studentView.setOnClickListener(null);
        studentView = null;
        tvRefreshView.setOnClickListener(null);
        tvRefreshView = null;

        // Done last so the guard at the top only fails once every earlier step has finished.
        this.target = null;
    }
}
