/*
 * ButterKnife binder for ClassTestActivity. It assigns eighteen view fields from the source
 * layout. Ten of those views also get a debouncing click listener that calls the single
 * onViewClicked(View) with the clicked view, so one handler serves every button. Each clickable
 * view is also stored in a field here, so unbind can clear the eighteen target fields and then
 * detach all ten listeners before it marks the binder cleared.
 */
package com.example.administrator.teacherclient.activity.homework.classtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;

public class ClassTestActivity_ViewBinding<T extends ClassTestActivity> implements Unbinder {
  /**
   * This is the activity that receives the views and the clicks. It becomes null after unbind, and
   * that null is what the guard in unbind tests.
   */
  protected T target;

  /**
   * These ten fields keep the clickable views, each paired with one listener set in the
   * constructor, so that unbind can remove exactly those listeners.
   */
  private View searchKnowledgeBtnView;
  private View noDataTvView;
  private View difficultyTvView;
  private View texbookContentTvView;
  private View backTvView;
  private View menuTvView;
  private View textbookTvView;
  private View refenenceBookTvView;
  private View knowledgePointTvView;
  private View relativeLayoutBottomBarView;

  @UiThread
  public ClassTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This local is reused for every clickable lookup, because the raw View is needed both for the
    // cast and for attaching the listener.
    View view;
    // Views without a click handler use findRequiredViewAsType, which both finds the view and
    // checks its type. Any missing id throws while binding, naming the field in the message.
    target.linearlayoutTopBar = Utils.findRequiredViewAsType(source, R.id.linearlayout_top_bar, "field 'linearlayoutTopBar'", LinearLayout.class);
    target.questionBankRefreshview = Utils.findRequiredViewAsType(source, R.id.question_bank_refreshview, "field 'questionBankRefreshview'", SwipeRefreshView.class);
    target.searchKnowledgeEt = Utils.findRequiredViewAsType(source, R.id.search_knowledge_et, "field 'searchKnowledgeEt'", EditText.class);
    // A clickable view is first looked up untyped, then cast to ImageView for the field, then
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.search_knowledge_btn, "field 'searchKnowledgeBtn' and method 'onViewClicked'");
    target.searchKnowledgeBtn = Utils.castView(view, R.id.search_knowledge_btn, "field 'searchKnowledgeBtn'", ImageView.class);
    searchKnowledgeBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, and passes
    // the clicked view p0 to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-data text is clickable as well, and it reports to the same onViewClicked handler as
    // the buttons.
    view = Utils.findRequiredView(source, R.id.no_data_tv, "field 'noDataTv' and method 'onViewClicked'");
    target.noDataTv = Utils.castView(view, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    noDataTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.knowledgePointLv = Utils.findRequiredViewAsType(source, R.id.knowledge_point_lv, "field 'knowledgePointLv'", ListView.class);
    target.screeningConditionTextTv = Utils.findRequiredViewAsType(source, R.id.screening_condition_text_tv, "field 'screeningConditionTextTv'", TextView.class);
    // difficultyTv and the three views after it, which are texbookContentTv, backTv and menuTv,
    // follow the same pattern: a raw lookup, a cast to TextView, storage for unbind, and a
    // listener that forwards the view.
    view = Utils.findRequiredView(source, R.id.difficulty_tv, "field 'difficultyTv' and method 'onViewClicked'");
    target.difficultyTv = Utils.castView(view, R.id.difficulty_tv, "field 'difficultyTv'", TextView.class);
    difficultyTvView = view;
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
    target.questionBankListView = Utils.findRequiredViewAsType(source, R.id.question_bank_listView, "field 'questionBankListView'", ListView.class);
    target.selectedSubjectsTv = Utils.findRequiredViewAsType(source, R.id.selected_subjects_tv, "field 'selectedSubjectsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_tv, "field 'menuTv' and method 'onViewClicked'");
    target.menuTv = Utils.castView(view, R.id.menu_tv, "field 'menuTv'", TextView.class);
    menuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textbookTv, refenenceBookTv and knowledgePointTv are also wired to the shared handler. The
    // activity field names are kept exactly as spelled, because ButterKnife assigns to them
    // directly.
    view = Utils.findRequiredView(source, R.id.textbook_tv, "field 'textbookTv' and method 'onViewClicked'");
    target.textbookTv = Utils.castView(view, R.id.textbook_tv, "field 'textbookTv'", TextView.class);
    textbookTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refenence_book_tv, "field 'refenenceBookTv' and method 'onViewClicked'");
    target.refenenceBookTv = Utils.castView(view, R.id.refenence_book_tv, "field 'refenenceBookTv'", TextView.class);
    refenenceBookTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.knowledge_point_tv, "field 'knowledgePointTv' and method 'onViewClicked'");
    target.knowledgePointTv = Utils.castView(view, R.id.knowledge_point_tv, "field 'knowledgePointTv'", TextView.class);
    knowledgePointTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole bottom bar is a clickable RelativeLayout, so a tap anywhere inside it that no
    // child consumes reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.relativeLayout_bottom_bar, "field 'relativeLayoutBottomBar' and method 'onViewClicked'");
    target.relativeLayoutBottomBar = Utils.castView(view, R.id.relativeLayout_bottom_bar, "field 'relativeLayoutBottomBar'", RelativeLayout.class);
    relativeLayoutBottomBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last view bound, and it only displays text, so it gets no listener.
    target.selectedSubjectsNumTv = Utils.findRequiredViewAsType(source, R.id.selected_subjects_num_tv, "field 'selectedSubjectsNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing all eighteen fields stops the activity from keeping references to the views after
    // unbinding.
    target.linearlayoutTopBar = null;
    target.questionBankRefreshview = null;
    target.searchKnowledgeEt = null;
    target.searchKnowledgeBtn = null;
    target.noDataTv = null;
    target.knowledgePointLv = null;
    target.screeningConditionTextTv = null;
    target.difficultyTv = null;
    target.texbookContentTv = null;
    target.questionBankListView = null;
    target.selectedSubjectsTv = null;
    target.backTv = null;
    target.menuTv = null;
    target.textbookTv = null;
    target.refenenceBookTv = null;
    target.knowledgePointTv = null;
    target.relativeLayoutBottomBar = null;
    target.selectedSubjectsNumTv = null;

    // Each anonymous listener captures target, so removing the listeners drops that reference from
    // the views. The stored views are then set to null.
    searchKnowledgeBtnView.setOnClickListener(null);
    searchKnowledgeBtnView = null;
    noDataTvView.setOnClickListener(null);
    noDataTvView = null;
    difficultyTvView.setOnClickListener(null);
    difficultyTvView = null;
    texbookContentTvView.setOnClickListener(null);
    texbookContentTvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    menuTvView.setOnClickListener(null);
    menuTvView = null;
    textbookTvView.setOnClickListener(null);
    textbookTvView = null;
    refenenceBookTvView.setOnClickListener(null);
    refenenceBookTvView = null;
    knowledgePointTvView.setOnClickListener(null);
    knowledgePointTvView = null;
    relativeLayoutBottomBarView.setOnClickListener(null);
    relativeLayoutBottomBarView = null;

    this.target = null;
  }
}
