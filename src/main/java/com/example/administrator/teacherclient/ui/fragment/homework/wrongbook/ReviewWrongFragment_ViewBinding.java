/*
 * Connects ReviewWrongFragment's fields to views in its inflated layout and sends taps on seven of
 * those views to the fragment's single onViewClicked(View) handler. The constructor looks up each
 * view under the source root by id and casts it to the field's type. For each clickable view it
 * also keeps the View in a private field of this binder, so unbind can detach the listener later.
 * unbind may run once, after construction: it nulls the fragment's view fields, removes the
 * listeners and clears target.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.NoSrollGridView;

public class ReviewWrongFragment_ViewBinding<T extends ReviewWrongFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Holds the clicked view itself, separate from the fragment's field, so unbind can still reach
   * it to clear the listener.
   */
  private View timeEditTextClick;

  private View timeImageViewClick;

  private View chapterEditTextClick;

  private View chapterImageViewClick;

  private View knowledgeEditTextClick;

  private View knowledgeImageViewClick;

  /**
   * The only click reference with no matching fragment field: the filter button is bound for
   * clicks alone, so this is the only handle unbind has on it.
   */
  private View lyBtnFiltrateClick;

  @UiThread
  public ReviewWrongFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is bound both as a field and as a click target, so it is fetched untyped first and
    // then cast; a wrong view type fails with the field's name.
    view = Utils.findRequiredView(source, R.id.time_EditText, "field 'timeEditText' and method 'onViewClicked'");
    target.timeEditText = Utils.castView(view, R.id.time_EditText, "field 'timeEditText'", TextView.class);
    timeEditTextClick = view;
    // All seven listeners call the same onViewClicked, so the fragment has to tell the views apart
    // by the one passed in. The debouncing base class drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_ImageView, "field 'timeImageView' and method 'onViewClicked'");
    target.timeImageView = Utils.castView(view, R.id.time_ImageView, "field 'timeImageView'", ImageView.class);
    timeImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chapter_EditText, "field 'chapterEditText' and method 'onViewClicked'");
    target.chapterEditText = Utils.castView(view, R.id.chapter_EditText, "field 'chapterEditText'", TextView.class);
    chapterEditTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chapter_ImageView, "field 'chapterImageView' and method 'onViewClicked'");
    target.chapterImageView = Utils.castView(view, R.id.chapter_ImageView, "field 'chapterImageView'", ImageView.class);
    chapterImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.knowledge_EditText, "field 'knowledgeEditText' and method 'onViewClicked'");
    target.knowledgeEditText = Utils.castView(view, R.id.knowledge_EditText, "field 'knowledgeEditText'", TextView.class);
    knowledgeEditTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.knowledge_ImageView, "field 'knowledgeImageView' and method 'onViewClicked'");
    target.knowledgeImageView = Utils.castView(view, R.id.knowledge_ImageView, "field 'knowledgeImageView'", ImageView.class);
    knowledgeImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only: each is bound with a typed lookup and gets no listener.
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.noData_TextView, "field 'noDataTextView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshView.class);
    target.mNoSrollGridViewGrade = Utils.findRequiredViewAsType(source, R.id.no_scrollgridview_grade, "field 'mNoSrollGridViewGrade'", NoSrollGridView.class);
    target.mNoSrollGridViewClass = Utils.findRequiredViewAsType(source, R.id.no_scrollgridview_class, "field 'mNoSrollGridViewClass'", NoSrollGridView.class);
    target.mNoSrollGridViewSubject = Utils.findRequiredViewAsType(source, R.id.no_scrollgridview_subject, "field 'mNoSrollGridViewSubject'", NoSrollGridView.class);
    target.mNoSrollGridViewScore = Utils.findRequiredViewAsType(source, R.id.no_scrollgridview_score, "field 'mNoSrollGridViewScore'", NoSrollGridView.class);
    target.mRecyclerviewScore = Utils.findRequiredViewAsType(source, R.id.recyclerview_score, "field 'mRecyclerviewScore'", RecyclerView.class);
    target.mLyFiltrate = Utils.findRequiredViewAsType(source, R.id.ly_filtrate, "field 'mLyFiltrate'", LinearLayout.class);
    // No cast is done here because only the listener is attached and no fragment field receives
    // the view.
    view = Utils.findRequiredView(source, R.id.ly_btn_filtrate, "method 'onViewClicked'");
    lyBtnFiltrateClick = view;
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
    // Read into a local so the cleared check and the nulling below use one reference.
    T target = this.target;
    // A second unbind fails here, before the click fields below, which the first call already
    // nulled, are dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the fragment's references to views of the layout it is leaving.
    target.timeEditText = null;
    target.timeImageView = null;
    target.chapterEditText = null;
    target.chapterImageView = null;
    target.knowledgeEditText = null;
    target.knowledgeImageView = null;
    target.noDataTextView = null;
    target.listView = null;
    target.swipeRefreshView = null;
    target.mNoSrollGridViewGrade = null;
    target.mNoSrollGridViewClass = null;
    target.mNoSrollGridViewSubject = null;
    target.mNoSrollGridViewScore = null;
    target.mRecyclerviewScore = null;
    target.mLyFiltrate = null;

    // Each anonymous listener captured target, so removing it breaks the link from the view back
    // to the fragment.
    timeEditTextClick.setOnClickListener(null);
    timeEditTextClick = null;
    timeImageViewClick.setOnClickListener(null);
    timeImageViewClick = null;
    chapterEditTextClick.setOnClickListener(null);
    chapterEditTextClick = null;
    chapterImageViewClick.setOnClickListener(null);
    chapterImageViewClick = null;
    knowledgeEditTextClick.setOnClickListener(null);
    knowledgeEditTextClick = null;
    knowledgeImageViewClick.setOnClickListener(null);
    knowledgeImageViewClick = null;
    lyBtnFiltrateClick.setOnClickListener(null);
    lyBtnFiltrateClick = null;

    // Marks this binder as spent for the check at the top.
    this.target = null;
  }
}
