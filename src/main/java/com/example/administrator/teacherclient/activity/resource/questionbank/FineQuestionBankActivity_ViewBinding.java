/*
 * Connects FineQuestionBankActivity to its inflated layout. The constructor finds each view under
 * source by id and writes twelve of them into the activity's fields. It attaches a debouncing
 * click listener to eleven views, and every one of those listeners forwards to the activity's
 * single onViewClicked. Three clicked views (tv_btn_back, tv_my_fine_question_bank,
 * relativeLayout_bottom_bar) are kept only in this class's own fields and never reach the
 * activity. The constructor must run before unbind, and unbind works only once: it clears the
 * activity fields, removes every listener and nulls target, so a second call throws.
 */
package com.example.administrator.teacherclient.activity.resource.questionbank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class FineQuestionBankActivity_ViewBinding<T extends FineQuestionBankActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, and unbind uses that null to detect a
   * repeated call.
   */
  protected T target;
  /**
   * Each of these eleven fields keeps a view that got a listener, so unbind can detach the
   * listener later. Views bound only as activity fields, such as knowledge_point_lv, are not kept
   * here.
   */
  private View textbookTvView;
  private View refenenceBookTvView;
  private View knowledgePointTvView;
  private View difficultyTvView;
  private View texbookContentTvView;
  private View tvBtnFromSourceView;
  private View tvBtnTypeSourceView;
  private View searchKnowledgeBtnView;
  private View tvBtnBackView;
  private View tvMyFineQuestionBankView;
  private View relativeLayoutBottomBarView;

  /**
   * Runs on the UI thread. If any id is missing or its view has the wrong type, the constructor
   * throws partway through, and the fields bound before that point stay set.
   */
  @UiThread
  public FineQuestionBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The single local is reused for each lookup. After each step its view has been copied into
    // the matching private field, so overwriting the local loses nothing.
    View view;
    // findRequiredView throws when the id is absent under source, and the error text uses this
    // description to name the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.textbook_tv, "field 'textbookTv' and method 'onViewClicked'");
    // castView fails if the found view is not a TextView, so the layout type and the field type
    // must match.
    target.textbookTv = Utils.castView(view, R.id.textbook_tv, "field 'textbookTv'", TextView.class);
    textbookTvView = view;
    // The anonymous listener captures the final target, so the view keeps a reference to the
    // activity until unbind replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method, so onViewClicked has to tell the
        // sources apart, for example by p0's id.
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
    // The lookup and the cast happen in one call. No listener is attached, so no private copy of
    // this view is needed.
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
    target.questionBankListView = Utils.findRequiredViewAsType(source, R.id.question_bank_listView, "field 'questionBankListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_from_source, "field 'mTvBtnFromSource' and method 'onViewClicked'");
    target.mTvBtnFromSource = Utils.castView(view, R.id.tv_btn_from_source, "field 'mTvBtnFromSource'", TextView.class);
    tvBtnFromSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_type_source, "field 'mTvBtnTypeSource' and method 'onViewClicked'");
    target.mTvBtnTypeSource = Utils.castView(view, R.id.tv_btn_type_source, "field 'mTvBtnTypeSource'", TextView.class);
    tvBtnTypeSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchKnowledgeEt = Utils.findRequiredViewAsType(source, R.id.search_knowledge_et, "field 'searchKnowledgeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_knowledge_btn, "field 'searchKnowledgeBtn' and method 'onViewClicked'");
    // Unlike the other clickable fields, this one is cast to ImageView, so the layout element for
    // search_knowledge_btn must be an ImageView or a subclass of it.
    target.searchKnowledgeBtn = Utils.castView(view, R.id.search_knowledge_btn, "field 'searchKnowledgeBtn'", ImageView.class);
    searchKnowledgeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayoutTopBar = Utils.findRequiredViewAsType(source, R.id.linearLayout_top_bar, "field 'linearLayoutTopBar'", LinearLayout.class);
    // This view is bound only for its click. The activity gets no field for it, and the private
    // field is its only reference.
    view = Utils.findRequiredView(source, R.id.tv_btn_back, "method 'onViewClicked'");
    tvBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_fine_question_bank, "method 'onViewClicked'");
    tvMyFineQuestionBankView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard comes before any clearing, so a second call throws instead of failing with a null
    // pointer on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textbookTv = null;
    target.refenenceBookTv = null;
    target.knowledgePointTv = null;
    target.knowledgePointLv = null;
    target.difficultyTv = null;
    target.texbookContentTv = null;
    target.questionBankListView = null;
    target.mTvBtnFromSource = null;
    target.mTvBtnTypeSource = null;
    target.searchKnowledgeEt = null;
    target.searchKnowledgeBtn = null;
    target.linearLayoutTopBar = null;

    // Replacing each listener with null drops that listener's captured reference to the activity.
    // Nulling the field then releases the view from this binding.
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
    tvBtnFromSourceView.setOnClickListener(null);
    tvBtnFromSourceView = null;
    tvBtnTypeSourceView.setOnClickListener(null);
    tvBtnTypeSourceView = null;
    searchKnowledgeBtnView.setOnClickListener(null);
    searchKnowledgeBtnView = null;
    tvBtnBackView.setOnClickListener(null);
    tvBtnBackView = null;
    tvMyFineQuestionBankView.setOnClickListener(null);
    tvMyFineQuestionBankView = null;
    relativeLayoutBottomBarView.setOnClickListener(null);
    relativeLayoutBottomBarView = null;

    // This comes last so that target stays available while the clearing runs, and any later call
    // to unbind then hits the guard.
    this.target = null;
  }
}
