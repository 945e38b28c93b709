// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds nine views of GetChapterActivity. Five of them also send clicks to onViewClicked. unbind
 * nulls the fields and detaches the listeners.
 */
public class GetChapterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null.
   */
  private GetChapterActivity target;

  /**
   * Holds back_TextView for unbind. The following fields hold search_ImageView, textBook_TextView,
   * adjunct_TextView and submit_TextView, in that order.
   */
  private View view2131427584;

  private View view2131427865;

  private View view2131427868;

  private View view2131427861;

  private View view2131427867;

  @UiThread
  public GetChapterActivity_ViewBinding(GetChapterActivity target) {
    // The decor view is the search root, so the layout must already be in place or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetChapterActivity_ViewBinding(final GetChapterActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the backTextView field and its listener. The description names both so
    // that an error message covers either use.
    view = Utils.findRequiredView(source, R.id.back_TextView, "field 'backTextView' and method 'onViewClicked'");
    // castView throws IllegalStateException if back_TextView is not a TextView.
    target.backTextView = Utils.castView(view, R.id.back_TextView, "field 'backTextView'", TextView.class);
    view2131427584 = view;
    // Every listener calls the same onViewClicked with the clicked view, so the activity must
    // branch on p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editText is stored but gets no click handler.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // search_ImageView must be an ImageView. It is both stored and made clickable.
    view = Utils.findRequiredView(source, R.id.search_ImageView, "field 'searchImageView' and method 'onViewClicked'");
    target.searchImageView = Utils.castView(view, R.id.search_ImageView, "field 'searchImageView'", ImageView.class);
    view2131427865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textBook_TextView follows the same pattern: it is stored as a TextView and given a debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.textBook_TextView, "field 'textBookTextView' and method 'onViewClicked'");
    target.textBookTextView = Utils.castView(view, R.id.textBook_TextView, "field 'textBookTextView'", TextView.class);
    view2131427868 = view;
    // The shared debounce flag means a click here is ignored if another debounced click fired just
    // before and its re-enable task has not yet run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // adjunct_TextView is bound the same way, to adjunctTextView.
    view = Utils.findRequiredView(source, R.id.adjunct_TextView, "field 'adjunctTextView' and method 'onViewClicked'");
    target.adjunctTextView = Utils.castView(view, R.id.adjunct_TextView, "field 'adjunctTextView'", TextView.class);
    view2131427861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submit_TextView is bound the same way, to submitTextView.
    view = Utils.findRequiredView(source, R.id.submit_TextView, "field 'submitTextView' and method 'onViewClicked'");
    target.submitTextView = Utils.castView(view, R.id.submit_TextView, "field 'submitTextView'", TextView.class);
    view2131427867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three fields are assigned only after every clickable view has been found. If any
    // earlier lookup throws, they are never set.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // rv_textBook must be the support-library RecyclerView.
    target.rvTextBook = Utils.findRequiredViewAsType(source, R.id.rv_textBook, "field 'rvTextBook'", RecyclerView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.noData_TextView, "field 'noDataTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetChapterActivity target = this.target;
    // A repeat call to unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nine fields that the constructor assigned.
    target.backTextView = null;
    target.editText = null;
    target.searchImageView = null;
    target.textBookTextView = null;
    target.adjunctTextView = null;
    target.submitTextView = null;
    target.listView = null;
    target.rvTextBook = null;
    target.noDataTextView = null;

    // Detaches each of the five listeners and then drops the held view.
    view2131427584.setOnClickListener(null);
    view2131427584 = null;
    view2131427865.setOnClickListener(null);
    view2131427865 = null;
    view2131427868.setOnClickListener(null);
    view2131427868 = null;
    view2131427861.setOnClickListener(null);
    view2131427861 = null;
    view2131427867.setOnClickListener(null);
    view2131427867 = null;
  }
}
