/*
 * Binds the question-bank fragment's views into its fields with ButterKnife helpers: a top bar,
 * text views, two refreshable list views, a radio group with four buttons and a bottom bar. It
 * also routes clicks on the difficulty text, textbook-content text and bottom bar to the
 * fragment's onViewClicked. The constructor must run after the layout is inflated and fails if a
 * required id is missing or has the wrong type. unbind then clears the fragment's fields, detaches
 * the three listeners and drops the target, and may be called only once.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.minequestionbank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;

public class MineQuestionBankFragment_ViewBinding<T extends MineQuestionBankFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can still reach them to detach their
   * listeners after it has already nulled the fragment's fields.
   */
  private View difficultyTvView;

  private View texbookContentTvView;

  private View relativeLayoutBottomBarView;

  /**
   * Must run on the UI thread with source already inflated. The quoted strings only feed the error
   * message when a lookup or cast fails.
   */
  @UiThread
  public MineQuestionBankFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // linearLayout_top_bar is assigned as a plain View, so any view type with this id is accepted.
    target.linearLayout_top_bar = Utils.findRequiredView(source, R.id.linearLayout_top_bar, "field 'linearLayout_top_bar'");
    view = Utils.findRequiredView(source, R.id.difficulty_tv, "field 'difficultyTv' and method 'onViewClicked'");
    target.difficultyTv = Utils.castView(view, R.id.difficulty_tv, "field 'difficultyTv'", TextView.class);
    difficultyTvView = view;
    // All three listeners call the same onViewClicked with the clicked view, so the fragment must
    // branch on that view. The debouncing base class drops a click that follows another too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.texbook_content_tv, "field 'texbookContentTv' and method 'onViewClicked'");
    target.texbookContentTv = Utils.castView(view, R.id.texbook_content_tv, "field 'texbookContentTv'", TextView.class);
    texbookContentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only looked up. No click or checked-change listener is set on the
    // lists, radio buttons or group here.
    target.refreshviewQuestionBank = Utils.findRequiredViewAsType(source, R.id.refreshview_question_bank, "field 'refreshviewQuestionBank'", SwipeRefreshView.class);
    target.questionBankListView = Utils.findRequiredViewAsType(source, R.id.question_bank_listView, "field 'questionBankListView'", ListView.class);
    target.selectedSubjectsTv = Utils.findRequiredViewAsType(source, R.id.selected_subjects_tv, "field 'selectedSubjectsTv'", TextView.class);
    target.selectedSubjectsQuantityTv = Utils.findRequiredViewAsType(source, R.id.selected_subjects_quantity_tv, "field 'selectedSubjectsQuantityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_bottom_bar, "field 'relativeLayoutBottomBar' and method 'onViewClicked'");
    target.relativeLayoutBottomBar = Utils.castView(view, R.id.relativeLayout_bottom_bar, "field 'relativeLayoutBottomBar'", RelativeLayout.class);
    relativeLayoutBottomBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.screeningConditionTextTv = Utils.findRequiredViewAsType(source, R.id.screening_condition_text_tv, "field 'screeningConditionTextTv'", TextView.class);
    target.knowledgePointMycollectRadiobtn = Utils.findRequiredViewAsType(source, R.id.knowledge_point_mycollect_radiobtn, "field 'knowledgePointMycollectRadiobtn'", RadioButton.class);
    target.knowledgePointHasbeenqusetionRadiobtn = Utils.findRequiredViewAsType(source, R.id.knowledge_point_hasbeenqusetion_radiobtn, "field 'knowledgePointHasbeenqusetionRadiobtn'", RadioButton.class);
    target.knowledgePointAwaitQuestionRadiobtn = Utils.findRequiredViewAsType(source, R.id.knowledge_point_await_question_radiobtn, "field 'knowledgePointAwaitQuestionRadiobtn'", RadioButton.class);
    target.knowledgePointReleasedRadiobtn = Utils.findRequiredViewAsType(source, R.id.knowledge_point_released_radiobtn, "field 'knowledgePointReleasedRadiobtn'", RadioButton.class);
    target.knowledgePointGroup = Utils.findRequiredViewAsType(source, R.id.knowledge_point_group, "field 'knowledgePointGroup'", RadioGroup.class);
    target.issueBankListview = Utils.findRequiredViewAsType(source, R.id.issue_bank_listview, "field 'issueBankListview'", ListView.class);
    target.refreshviewIssueBank = Utils.findRequiredViewAsType(source, R.id.refreshview_issue_bank, "field 'refreshviewIssueBank'", SwipeRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields releases the views the fragment holds once its view is torn down.
    target.linearLayout_top_bar = null;
    target.difficultyTv = null;
    target.texbookContentTv = null;
    target.refreshviewQuestionBank = null;
    target.questionBankListView = null;
    target.selectedSubjectsTv = null;
    target.selectedSubjectsQuantityTv = null;
    target.relativeLayoutBottomBar = null;
    target.screeningConditionTextTv = null;
    target.knowledgePointMycollectRadiobtn = null;
    target.knowledgePointHasbeenqusetionRadiobtn = null;
    target.knowledgePointAwaitQuestionRadiobtn = null;
    target.knowledgePointReleasedRadiobtn = null;
    target.knowledgePointGroup = null;
    target.issueBankListview = null;
    target.refreshviewIssueBank = null;

    // Each listener holds the target, so removing it before dropping the reference stops the views
    // from keeping the fragment reachable.
    difficultyTvView.setOnClickListener(null);
    difficultyTvView = null;
    texbookContentTvView.setOnClickListener(null);
    texbookContentTvView = null;
    relativeLayoutBottomBarView.setOnClickListener(null);
    relativeLayoutBottomBarView = null;

    // Setting target to null last is what makes a later unbind fail the check above.
    this.target = null;
  }
}
