/*
 * Wires MyQuestionBankActivity to its inflated layout. Fourteen views are written into the
 * activity's fields, among them two SwipeRefreshView containers, three ListViews, a RadioGroup and
 * four RadioButtons. Of the seven views that get listeners, only difficulty_tv and
 * texbook_content_tv also become activity fields; the other five exist only in this class. All
 * binding happens in the constructor, and unbind can run only once, because a second call throws.
 */
package com.example.administrator.teacherclient.activity.resource.questionbank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;

/**
 * Looks up the views under source, stores them in target's fields and routes clicks on seven of
 * them to onViewClicked; unbind reverses this.
 */
public class MyQuestionBankActivity_ViewBinding<T extends MyQuestionBankActivity> implements Unbinder {
  /**
   * Set in the constructor and set to null at the end of unbind, which makes that null the marker
   * for cleared bindings.
   */
  protected T target;
  /**
   * Each of these seven fields keeps a view that has a listener, so unbind can remove that
   * listener and release the view.
   */
  private View difficultyTvView;
  private View texbookContentTvView;
  private View tvBtnBackView;
  private View textbookTvView;
  private View knowledgePointTvView;
  private View relativeLayoutBottomBarView;
  private View searchKnowledgeBtnView;

  /**
   * Must run on the UI thread. A missing id or a type mismatch throws from here, and any fields
   * assigned before that point stay set.
   */
  @UiThread
  public MyQuestionBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description passed here appears in the exception if difficulty_tv is absent, naming both
    // the field and onViewClicked as the bindings that needed it.
    view = Utils.findRequiredView(source, R.id.difficulty_tv, "field 'difficultyTv' and method 'onViewClicked'");
    target.difficultyTv = Utils.castView(view, R.id.difficulty_tv, "field 'difficultyTv'", TextView.class);
    difficultyTvView = view;
    // The listener closes over the final target, so the activity stays reachable from this view
    // until unbind detaches the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, which has to branch on the clicked
        // view's identity.
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener, so unbind clears just the activity field for this
    // view.
    target.mLyScreening = Utils.findRequiredViewAsType(source, R.id.ly_screening, "field 'mLyScreening'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.texbook_content_tv, "field 'texbookContentTv' and method 'onViewClicked'");
    target.texbookContentTv = Utils.castView(view, R.id.texbook_content_tv, "field 'texbookContentTv'", TextView.class);
    texbookContentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view found at this id must be a SwipeRefreshView from this project's ui package, or the
    // typed lookup fails.
    target.refreshviewQuestionBank = Utils.findRequiredViewAsType(source, R.id.refreshview_question_bank, "field 'refreshviewQuestionBank'", SwipeRefreshView.class);
    target.questionBankListView = Utils.findRequiredViewAsType(source, R.id.question_bank_listView, "field 'questionBankListView'", ListView.class);
    // Each of the four RadioButtons is bound on its own, in addition to their RadioGroup below, so
    // the activity can address a single button directly.
    target.knowledgePointMycollectRadiobtn = Utils.findRequiredViewAsType(source, R.id.knowledge_point_mycollect_radiobtn, "field 'knowledgePointMycollectRadiobtn'", RadioButton.class);
    target.knowledgePointHasbeenqusetionRadiobtn = Utils.findRequiredViewAsType(source, R.id.knowledge_point_hasbeenqusetion_radiobtn, "field 'knowledgePointHasbeenqusetionRadiobtn'", RadioButton.class);
    target.knowledgePointAwaitQuestionRadiobtn = Utils.findRequiredViewAsType(source, R.id.knowledge_point_await_question_radiobtn, "field 'knowledgePointAwaitQuestionRadiobtn'", RadioButton.class);
    target.knowledgePointReleasedRadiobtn = Utils.findRequiredViewAsType(source, R.id.knowledge_point_released_radiobtn, "field 'knowledgePointReleasedRadiobtn'", RadioButton.class);
    target.knowledgePointGroup = Utils.findRequiredViewAsType(source, R.id.knowledge_point_group, "field 'knowledgePointGroup'", RadioGroup.class);
    target.issueBankListview = Utils.findRequiredViewAsType(source, R.id.issue_bank_listview, "field 'issueBankListview'", ListView.class);
    target.refreshviewIssueBank = Utils.findRequiredViewAsType(source, R.id.refreshview_issue_bank, "field 'refreshviewIssueBank'", SwipeRefreshView.class);
    target.searchKnowledgeEt = Utils.findRequiredViewAsType(source, R.id.search_knowledge_et, "field 'searchKnowledgeEt'", EditText.class);
    target.knowledgePointLv = Utils.findRequiredViewAsType(source, R.id.knowledge_point_lv, "field 'knowledgePointLv'", ListView.class);
    // Click-only binding: the activity receives no field for tv_btn_back, so this private field is
    // the view's only reference in the binding.
    view = Utils.findRequiredView(source, R.id.tv_btn_back, "method 'onViewClicked'");
    tvBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textbook_tv, "method 'onViewClicked'");
    textbookTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.knowledge_point_tv, "method 'onViewClicked'");
    knowledgePointTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_bottom_bar, "method 'onViewClicked'");
    relativeLayoutBottomBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_knowledge_btn, "method 'onViewClicked'");
    searchKnowledgeBtnView = view;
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
    // The check runs before any clearing, so a repeated unbind throws instead of failing with a
    // null pointer on the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting these fields to null releases the activity's references to the layout views. Later
    // code in the activity that reads them gets null.
    target.difficultyTv = null;
    target.mLyScreening = null;
    target.texbookContentTv = null;
    target.refreshviewQuestionBank = null;
    target.questionBankListView = null;
    target.knowledgePointMycollectRadiobtn = null;
    target.knowledgePointHasbeenqusetionRadiobtn = null;
    target.knowledgePointAwaitQuestionRadiobtn = null;
    target.knowledgePointReleasedRadiobtn = null;
    target.knowledgePointGroup = null;
    target.issueBankListview = null;
    target.refreshviewIssueBank = null;
    target.searchKnowledgeEt = null;
    target.knowledgePointLv = null;

    // Only the seven views that got listeners are touched here. Views bound only as fields need
    // nothing beyond nulling the field above.
    difficultyTvView.setOnClickListener(null);
    difficultyTvView = null;
    texbookContentTvView.setOnClickListener(null);
    texbookContentTvView = null;
    tvBtnBackView.setOnClickListener(null);
    tvBtnBackView = null;
    textbookTvView.setOnClickListener(null);
    textbookTvView = null;
    knowledgePointTvView.setOnClickListener(null);
    knowledgePointTvView = null;
    relativeLayoutBottomBarView.setOnClickListener(null);
    relativeLayoutBottomBarView = null;
    searchKnowledgeBtnView.setOnClickListener(null);
    searchKnowledgeBtnView = null;

    // Cleared last, because the earlier steps read target, and the next call to unbind then trips
    // the guard.
    this.target = null;
  }
}
