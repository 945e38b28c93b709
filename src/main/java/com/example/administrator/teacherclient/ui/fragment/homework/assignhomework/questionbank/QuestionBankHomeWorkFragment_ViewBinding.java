/*
 * Wires fourteen views from a fragment's layout into the matching fields of a
 * QuestionBankHomeWorkFragment and routes clicks on seven of them to its single onViewClicked
 * method. The constructor looks up each view by id, casts it to its field type, and attaches a
 * debouncing click listener where a click handler is bound. The seven clickable views are also
 * kept in private fields so that unbind can detach their listeners later. unbind must run exactly
 * once after construction: it clears every fragment field, removes every listener and then drops
 * the target.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.questionbank;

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

public class QuestionBankHomeWorkFragment_ViewBinding<T extends QuestionBankHomeWorkFragment> implements Unbinder {
  /**
   * The fragment receiving the views; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * References to the clickable views, kept only so unbind can remove their click listeners after
   * the fragment's own fields have been cleared.
   */
  private View textbookTvView;

  private View refenenceBookTvView;

  private View knowledgePointTvView;

  private View difficultyTvView;

  private View texbookContentTvView;

  private View searchKnowledgeBtnView;

  private View relativeLayoutBottomBarView;

  /**
   * Must run on the UI thread; source is the root view that holds all fourteen ids, and a missing
   * or wrongly typed view fails construction.
   */
  @UiThread
  public QuestionBankHomeWorkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only serves to name the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.textbook_tv, "field 'textbookTv' and method 'onViewClicked'");
    target.textbookTv = Utils.castView(view, R.id.textbook_tv, "field 'textbookTv'", TextView.class);
    textbookTvView = view;
    // A debouncing listener filters rapid repeat clicks, so a double tap produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same method with the clicked view, so the fragment
        // must tell them apart by view id.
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
    // Views bound with findRequiredViewAsType only get a field assignment and no listener, so
    // unbind needs no stored reference for them.
    target.knowledgePointLv = Utils.findRequiredViewAsType(source, R.id.knowledge_point_lv, "field 'knowledgePointLv'", ListView.class);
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
    target.selectedSubjectsNumTv = Utils.findRequiredViewAsType(source, R.id.selected_subjects_num_tv, "field 'selectedSubjectsNumTv'", TextView.class);
    target.questionBankListView = Utils.findRequiredViewAsType(source, R.id.question_bank_listView, "field 'questionBankListView'", ListView.class);
    target.searchKnowledgeEt = Utils.findRequiredViewAsType(source, R.id.search_knowledge_et, "field 'searchKnowledgeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_knowledge_btn, "field 'searchKnowledgeBtn' and method 'onViewClicked'");
    target.searchKnowledgeBtn = Utils.castView(view, R.id.search_knowledge_btn, "field 'searchKnowledgeBtn'", ImageView.class);
    searchKnowledgeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.screeningConditionTextTv = Utils.findRequiredViewAsType(source, R.id.screening_condition_text_tv, "field 'screeningConditionTextTv'", TextView.class);
    target.linearLayoutTopBar = Utils.findRequiredViewAsType(source, R.id.linearLayout_top_bar, "field 'linearLayoutTopBar'", LinearLayout.class);
    target.selectedSubjectsTv = Utils.findRequiredViewAsType(source, R.id.selected_subjects_tv, "field 'selectedSubjectsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_bottom_bar, "field 'relativeLayoutBottomBar' and method 'onViewClicked'");
    target.relativeLayoutBottomBar = Utils.castView(view, R.id.relativeLayout_bottom_bar, "field 'relativeLayoutBottomBar'", RelativeLayout.class);
    relativeLayoutBottomBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call super, or the fields and listeners below stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call ended by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields stops it from holding views from a destroyed layout.
    target.textbookTv = null;
    target.refenenceBookTv = null;
    target.knowledgePointTv = null;
    target.knowledgePointLv = null;
    target.difficultyTv = null;
    target.texbookContentTv = null;
    target.selectedSubjectsNumTv = null;
    target.questionBankListView = null;
    target.searchKnowledgeEt = null;
    target.searchKnowledgeBtn = null;
    target.screeningConditionTextTv = null;
    target.linearLayoutTopBar = null;
    target.selectedSubjectsTv = null;
    target.relativeLayoutBottomBar = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener class.
    textbookTvView.setOnClickListener(null);
    textbookTvView = null;
    refenenceBookTvView.setOnClickListener(null);
    refenenceBookTvView = null;
    knowledgePointTvView.setOnClickListener(null);
    knowledgePointTvView = null;
    difficultyTvView.setOnClickListener(null);
    difficultyTvView = null;
    texbookContentTvView.setOnClickListener(null);
    texbookContentTvView = null;
    searchKnowledgeBtnView.setOnClickListener(null);
    searchKnowledgeBtnView = null;
    relativeLayoutBottomBarView.setOnClickListener(null);
    relativeLayoutBottomBarView = null;

    this.target = null;
  }
}
