/*
 * Binds the views of an activity's layout to fields on that activity and routes clicks on eight of
 * those views to the activity's single onViewClicked method. The constructor looks up each view by
 * resource id under a root view, checks it against the field's declared type, and stores it on the
 * target. For each clickable view it also keeps its own reference, so unbind can later detach that
 * view's listener. unbind nulls every bound field, removes all eight listeners and then drops the
 * target, in that order. It may succeed only once: a second call throws. Between construction and
 * unbind, the target reference and the eight view fields are the shared state of both directions.
 */
package com.example.administrator.teacherclient.activity.homework.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Butterknife's Unbinder, so whoever performs the binding keeps this object and calls
 * unbind when the views go away. The type bound T extends the activity class, so the same bindings
 * also serve a subclass of that activity, whose inherited fields get set here.
 */
public class EvaluationAndTestResourceActivity_ViewBinding<T extends EvaluationAndTestResourceActivity> implements Unbinder {
  /**
   * The activity whose fields are written. It is non-null from construction until unbind, and
   * unbind reads a null here as proof that it already ran.
   */
  protected T target;

  /**
   * This and the seven fields below each hold one view that received a click listener, named as
   * they stand; unbind needs them to remove exactly those listeners.
   */
  private View view2131232595;

  private View view2131231978;

  private View view2131231903;

  private View view2131231308;

  private View view2131232489;

  private View view2131232780;

  private View view2131232662;

  private View view2131231001;

  /**
   * Must run on the UI thread, because it touches views and sets listeners. Every lookup is
   * required: Butterknife's Utils throws IllegalStateException when an id is absent under source,
   * or when the found view has the wrong type. The quoted description strings only feed those
   * error messages, naming the field or method involved, so a missing view fails at bind time
   * rather than later as a NullPointerException.
   */
  @UiThread
  public EvaluationAndTestResourceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the lookup happens once per
    // such view.
    View view;
    // The time view is both a field and a click target, so it is found untyped first and then cast
    // with castView. That call throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.time, "field 'time_tv' and method 'onViewClicked'");
    target.time_tv = Utils.castView(view, R.id.time, "field 'time_tv'", TextView.class);
    view2131232595 = view;
    // Butterknife's debouncing listener ignores a click that arrives before the reset posted by
    // the previous click has run. A fast double tap therefore reaches the handler once, and since
    // the flag is shared across these listeners, a click on one view briefly blocks clicks on the
    // others too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field are found and cast in one call. There is no listener and no
    // view field for these, so unbind only has to null the target's field.
    target.myCoursewareTime = Utils.findRequiredViewAsType(source, R.id.my_courseware_time, "field 'myCoursewareTime'", TextView.class);
    target.classCoursewareTime = Utils.findRequiredViewAsType(source, R.id.class_courseware_time, "field 'classCoursewareTime'", TextView.class);
    target.classCoursewareTimeAllData = Utils.findRequiredViewAsType(source, R.id.class_courseware_time_all, "field 'classCoursewareTimeAllData'", TextView.class);
    target.myMicrolectureCount = Utils.findRequiredViewAsType(source, R.id.my_microlecture_count, "field 'myMicrolectureCount'", TextView.class);
    target.classMicrolectureCount = Utils.findRequiredViewAsType(source, R.id.class_microlecture_count, "field 'classMicrolectureCount'", TextView.class);
    target.classMicrolectureCountAll = Utils.findRequiredViewAsType(source, R.id.class_microlecture_count_all, "field 'classMicrolectureCountAll'", TextView.class);
    target.myCoursewareOnlineCount = Utils.findRequiredViewAsType(source, R.id.my_courseware_online_count, "field 'myCoursewareOnlineCount'", TextView.class);
    target.classCoursewareOnlineCount = Utils.findRequiredViewAsType(source, R.id.class_courseware_online_count, "field 'classCoursewareOnlineCount'", TextView.class);
    target.classCoursewareOnlineCountAll = Utils.findRequiredViewAsType(source, R.id.class_courseware_online_count_all, "field 'classCoursewareOnlineCountAll'", TextView.class);
    target.myMicrolectureOnline = Utils.findRequiredViewAsType(source, R.id.my_microlecture_online, "field 'myMicrolectureOnline'", TextView.class);
    target.classMicrolectureOnline = Utils.findRequiredViewAsType(source, R.id.class_microlecture_online, "field 'classMicrolectureOnline'", TextView.class);
    target.classMicrolectureOnlineAll = Utils.findRequiredViewAsType(source, R.id.class_microlecture_online_all, "field 'classMicrolectureOnlineAll'", TextView.class);
    target.myCollectCourseware = Utils.findRequiredViewAsType(source, R.id.my_collect_courseware, "field 'myCollectCourseware'", TextView.class);
    target.classCollectCourseware = Utils.findRequiredViewAsType(source, R.id.class_collect_courseware, "field 'classCollectCourseware'", TextView.class);
    target.classCollectCoursewareAll = Utils.findRequiredViewAsType(source, R.id.class_collect_courseware_all, "field 'classCollectCoursewareAll'", TextView.class);
    target.myCollectMicrolecture = Utils.findRequiredViewAsType(source, R.id.my_collect_microlecture, "field 'myCollectMicrolecture'", TextView.class);
    target.classCollectMicrolecture = Utils.findRequiredViewAsType(source, R.id.class_collect_microlecture, "field 'classCollectMicrolecture'", TextView.class);
    target.classCollectMicrolectureAll = Utils.findRequiredViewAsType(source, R.id.class_collect_microlecture_all, "field 'classCollectMicrolectureAll'", TextView.class);
    target.myWatchVideo = Utils.findRequiredViewAsType(source, R.id.my_watch_video, "field 'myWatchVideo'", TextView.class);
    target.classWatchVideo = Utils.findRequiredViewAsType(source, R.id.class_watch_video, "field 'classWatchVideo'", TextView.class);
    target.classWatchVideoAll = Utils.findRequiredViewAsType(source, R.id.class_watch_video_all, "field 'classWatchVideoAll'", TextView.class);
    target.myWatchVideoTotalCount = Utils.findRequiredViewAsType(source, R.id.my_watch_video_total_count, "field 'myWatchVideoTotalCount'", TextView.class);
    target.classWatchVideoTotalCount = Utils.findRequiredViewAsType(source, R.id.class_watch_video_total_count, "field 'classWatchVideoTotalCount'", TextView.class);
    target.classWatchVideoTotalCountAll = Utils.findRequiredViewAsType(source, R.id.class_watch_video_total_count_all, "field 'classWatchVideoTotalCountAll'", TextView.class);
    target.selfDetectionTimer = Utils.findRequiredViewAsType(source, R.id.self_detection_timer, "field 'selfDetectionTimer'", TextView.class);
    target.wrongQuestionTimer = Utils.findRequiredViewAsType(source, R.id.wrong_question_timer, "field 'wrongQuestionTimer'", TextView.class);
    target.wrongQuestionExerciseTimer = Utils.findRequiredViewAsType(source, R.id.wrong_question_exercise_timer, "field 'wrongQuestionExerciseTimer'", TextView.class);
    target.parentSelfDetectionTimer = Utils.findRequiredViewAsType(source, R.id.parent_self_detection_timer, "field 'parentSelfDetectionTimer'", TextView.class);
    target.parentWrongTimer = Utils.findRequiredViewAsType(source, R.id.parent_wrong_timer, "field 'parentWrongTimer'", TextView.class);
    target.parentExpandTimer = Utils.findRequiredViewAsType(source, R.id.parent_expand_timer, "field 'parentExpandTimer'", TextView.class);
    target.exerciseTotalTime = Utils.findRequiredViewAsType(source, R.id.exercise_total_time, "field 'exerciseTotalTime'", TextView.class);
    target.classSelfDetectionTimer = Utils.findRequiredViewAsType(source, R.id.class_self_detection_timer, "field 'classSelfDetectionTimer'", TextView.class);
    target.classSelfDetectionTimerAll = Utils.findRequiredViewAsType(source, R.id.class_self_detection_timer_all, "field 'classSelfDetectionTimerAll'", TextView.class);
    target.classWrongQuestionTimer = Utils.findRequiredViewAsType(source, R.id.class_wrong_question_timer, "field 'classWrongQuestionTimer'", TextView.class);
    target.classWrongQuestionTimerAll = Utils.findRequiredViewAsType(source, R.id.class_wrong_question_timer_all, "field 'classWrongQuestionTimerAll'", TextView.class);
    target.classWrongQuestionExerciseTimer = Utils.findRequiredViewAsType(source, R.id.class_wrong_question_exercise_timer, "field 'classWrongQuestionExerciseTimer'", TextView.class);
    target.classWrongQuestionExerciseTimerAll = Utils.findRequiredViewAsType(source, R.id.class_wrong_question_exercise_timer_all, "field 'classWrongQuestionExerciseTimerAll'", TextView.class);
    target.classParentSelfDetectionTimer = Utils.findRequiredViewAsType(source, R.id.class_parent_self_detection_timer, "field 'classParentSelfDetectionTimer'", TextView.class);
    target.classParentSelfDetectionTimerAll = Utils.findRequiredViewAsType(source, R.id.class_parent_self_detection_timer_all, "field 'classParentSelfDetectionTimerAll'", TextView.class);
    target.classParentWrongTimer = Utils.findRequiredViewAsType(source, R.id.class_parent_wrong_timer, "field 'classParentWrongTimer'", TextView.class);
    target.classParentWrongTimerAll = Utils.findRequiredViewAsType(source, R.id.class_parent_wrong_timer_all, "field 'classParentWrongTimerAll'", TextView.class);
    target.classParentExpandTimer = Utils.findRequiredViewAsType(source, R.id.class_parent_expand_timer, "field 'classParentExpandTimer'", TextView.class);
    target.classParentExpandTimerAll = Utils.findRequiredViewAsType(source, R.id.class_parent_expand_timer_all, "field 'classParentExpandTimerAll'", TextView.class);
    target.classExerciseTotalTime = Utils.findRequiredViewAsType(source, R.id.class_exercise_total_time, "field 'classExerciseTotalTime'", TextView.class);
    target.classExerciseTotalTimeAll = Utils.findRequiredViewAsType(source, R.id.class_exercise_total_time_all, "field 'classExerciseTotalTimeAll'", TextView.class);
    // The next three views are Buttons, so a view under these ids that is not a Button makes
    // castView throw.
    view = Utils.findRequiredView(source, R.id.parent_group_report, "field 'parentGroupReport' and method 'onViewClicked'");
    target.parentGroupReport = Utils.castView(view, R.id.parent_group_report, "field 'parentGroupReport'", Button.class);
    view2131231978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_test, "field 'myselfTest' and method 'onViewClicked'");
    target.myselfTest = Utils.castView(view, R.id.myself_test, "field 'myselfTest'", Button.class);
    view2131231903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_expansion_report, "field 'errorExpansionReport' and method 'onViewClicked'");
    target.errorExpansionReport = Utils.castView(view, R.id.error_expansion_report, "field 'errorExpansionReport'", Button.class);
    view2131231308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The student view is a TextView that also takes clicks, using the same find, cast, keep and
    // listen sequence as the buttons above.
    view = Utils.findRequiredView(source, R.id.student, "field 'student' and method 'onViewClicked'");
    target.student = Utils.castView(view, R.id.student, "field 'student'", TextView.class);
    view2131232489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    view2131232780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup goes by the id list_question_no, not by the field name, so renaming either one
    // alone leaves the other unchanged; the field must be a RecyclerView.
    target.listQuestion = Utils.findRequiredViewAsType(source, R.id.list_question_no, "field 'listQuestion'", RecyclerView.class);
    target.classStudy = Utils.findRequiredViewAsType(source, R.id.class_study, "field 'classStudy'", TextView.class);
    target.evaluationTablayout = Utils.findRequiredViewAsType(source, R.id.evaluation_tablayout, "field 'evaluationTablayout'", SegmentTabLayout.class);
    target.refreshTv = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    target.evaluationTimeRecycleview = Utils.findRequiredViewAsType(source, R.id.evaluation_time_recycleview, "field 'evaluationTimeRecycleview'", RecyclerView.class);
    target.evaluationResourceLv = Utils.findRequiredViewAsType(source, R.id.evaluation_resource_lv, "field 'evaluationResourceLv'", ListView.class);
    // SmartRefreshLayout comes from a third-party library, so the layout under refresh_view must
    // use that exact class or a subclass, or the cast check throws.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.evaluationListTitleTv = Utils.findRequiredViewAsType(source, R.id.evaluation_list_title_tv, "field 'evaluationListTitleTv'", TextView.class);
    target.evaluationSearchContentEt = Utils.findRequiredViewAsType(source, R.id.evaluation_search_content_et, "field 'evaluationSearchContentEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.isShoworHide = Utils.findRequiredViewAsType(source, R.id.is_show_hide, "field 'isShoworHide'", LinearLayout.class);
    // These two views are bound with findRequiredView and no cast. The returned value is a plain
    // View, so the target fields receive a View here whatever the layout element actually is.
    target.mLyPageSelfRepair = Utils.findRequiredView(source, R.id.page_self_repair, "field 'mLyPageSelfRepair'");
    target.mLyPageKnowledgePoint = Utils.findRequiredView(source, R.id.ly_page_knowledge_point, "field 'mLyPageKnowledgePoint'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The sort view follows the same pattern as the other clickable TextViews. Its listener is the
    // seventh of eight kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn_sort, "field 'mTvBtnSort' and method 'onViewClicked'");
    target.mTvBtnSort = Utils.castView(view, R.id.tv_btn_sort, "field 'mTvBtnSort'", TextView.class);
    view2131232662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtnClass = Utils.findRequiredViewAsType(source, R.id.btn_class, "field 'mBtnClass'", TextView.class);
    target.mBtnTime = Utils.findRequiredViewAsType(source, R.id.btn_time, "field 'mBtnTime'", TextView.class);
    target.mShowHelpImg = Utils.findRequiredViewAsType(source, R.id.show_help_img, "field 'mShowHelpImg'", ImageView.class);
    // The back button gets a listener but no field on the target, so there is no cast. Its view
    // field exists only so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.btn_title_back, "method 'onViewClicked'");
    view2131231001 = view;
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
    // The first call leaves this.target null, so a second unbind on the same binding fails here
    // instead of touching views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding references to the view tree after unbind.
    // Any code that reads these fields afterwards will see null.
    target.time_tv = null;
    target.myCoursewareTime = null;
    target.classCoursewareTime = null;
    target.classCoursewareTimeAllData = null;
    target.myMicrolectureCount = null;
    target.classMicrolectureCount = null;
    target.classMicrolectureCountAll = null;
    target.myCoursewareOnlineCount = null;
    target.classCoursewareOnlineCount = null;
    target.classCoursewareOnlineCountAll = null;
    target.myMicrolectureOnline = null;
    target.classMicrolectureOnline = null;
    target.classMicrolectureOnlineAll = null;
    target.myCollectCourseware = null;
    target.classCollectCourseware = null;
    target.classCollectCoursewareAll = null;
    target.myCollectMicrolecture = null;
    target.classCollectMicrolecture = null;
    target.classCollectMicrolectureAll = null;
    target.myWatchVideo = null;
    target.classWatchVideo = null;
    target.classWatchVideoAll = null;
    target.myWatchVideoTotalCount = null;
    target.classWatchVideoTotalCount = null;
    target.classWatchVideoTotalCountAll = null;
    target.selfDetectionTimer = null;
    target.wrongQuestionTimer = null;
    target.wrongQuestionExerciseTimer = null;
    target.parentSelfDetectionTimer = null;
    target.parentWrongTimer = null;
    target.parentExpandTimer = null;
    target.exerciseTotalTime = null;
    target.classSelfDetectionTimer = null;
    target.classSelfDetectionTimerAll = null;
    target.classWrongQuestionTimer = null;
    target.classWrongQuestionTimerAll = null;
    target.classWrongQuestionExerciseTimer = null;
    target.classWrongQuestionExerciseTimerAll = null;
    target.classParentSelfDetectionTimer = null;
    target.classParentSelfDetectionTimerAll = null;
    target.classParentWrongTimer = null;
    target.classParentWrongTimerAll = null;
    target.classParentExpandTimer = null;
    target.classParentExpandTimerAll = null;
    target.classExerciseTotalTime = null;
    target.classExerciseTotalTimeAll = null;
    target.parentGroupReport = null;
    target.myselfTest = null;
    target.errorExpansionReport = null;
    target.student = null;
    target.tvRefresh = null;
    target.listQuestion = null;
    target.classStudy = null;
    target.evaluationTablayout = null;
    target.refreshTv = null;
    target.evaluationTimeRecycleview = null;
    target.evaluationResourceLv = null;
    target.refreshView = null;
    target.evaluationListTitleTv = null;
    target.evaluationSearchContentEt = null;
    target.searchTv = null;
    target.noDataTv = null;
    target.isShoworHide = null;
    target.mLyPageSelfRepair = null;
    target.mLyPageKnowledgePoint = null;
    target.mRecyclerView = null;
    target.mTvBtnSort = null;
    target.mBtnClass = null;
    target.mBtnTime = null;
    target.mShowHelpImg = null;

    // Each anonymous listener captures target, so removing it drops the view's reference back to
    // the activity. These eight fields cannot be null at this point, because the constructor
    // either assigned all of them or threw before this object could be returned.
    view2131232595.setOnClickListener(null);
    view2131232595 = null;
    view2131231978.setOnClickListener(null);
    view2131231978 = null;
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
    view2131231308.setOnClickListener(null);
    view2131231308 = null;
    view2131232489.setOnClickListener(null);
    view2131232489 = null;
    view2131232780.setOnClickListener(null);
    view2131232780 = null;
    view2131232662.setOnClickListener(null);
    view2131232662 = null;
    view2131231001.setOnClickListener(null);
    view2131231001 = null;

    // Cleared last, after every other reference is released, so the null check at the top rejects
    // any later call.
    this.target = null;
  }
}
