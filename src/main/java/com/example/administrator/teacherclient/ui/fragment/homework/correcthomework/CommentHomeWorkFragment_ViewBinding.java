/*
 * ButterKnife's view binding for CommentHomeWorkFragment, with the same ids, fields and click
 * routing as the per-person binding. The constructor fills six view fields and attaches debounced
 * listeners that call onViewClicked on the done and close texts. unbind nulls those fields,
 * removes both listeners and clears target, so a second call throws.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class CommentHomeWorkFragment_ViewBinding<T extends CommentHomeWorkFragment> implements Unbinder {
  /**
   * Cleared by unbind; when it is null, a later unbind throws IllegalStateException.
   */
  protected T target;

  /**
   * This field and the next hold the clickable views so unbind can remove their listeners.
   */
  private View commentHomeDoneTvView;

  private View commentHomeCloseTvView;

  @UiThread
  public CommentHomeWorkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails fast if the layout lacks the id, and the description names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.comment_home_done_tv, "field 'commentHomeDoneTv' and method 'onViewClicked'");
    target.commentHomeDoneTv = Utils.castView(view, R.id.comment_home_done_tv, "field 'commentHomeDoneTv'", TextView.class);
    commentHomeDoneTvView = view;
    // Clicks are debounced, so rapid taps on done produce a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_home_close_tv, "field 'commentHomeCloseTv' and method 'onViewClicked'");
    target.commentHomeCloseTv = Utils.castView(view, R.id.comment_home_close_tv, "field 'commentHomeCloseTv'", TextView.class);
    commentHomeCloseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Combined lookup and cast; a missing view or a wrong type throws.
    target.encourageGridview = Utils.findRequiredViewAsType(source, R.id.encourage_students_nosrollgridview, "field 'encourageGridview'", GridView.class);
    target.criticismGridview = Utils.findRequiredViewAsType(source, R.id.criticism_students_nosrollgridview, "field 'criticismGridview'", GridView.class);
    target.remarkTextEd = Utils.findRequiredViewAsType(source, R.id.remark_text_ed, "field 'remarkTextEd'", EditText.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", HorizontalScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentHomeDoneTv = null;
    target.commentHomeCloseTv = null;
    target.encourageGridview = null;
    target.criticismGridview = null;
    target.remarkTextEd = null;
    target.scroll_view = null;

    // Detaching the listeners releases the inner classes' references to the fragment.
    commentHomeDoneTvView.setOnClickListener(null);
    commentHomeDoneTvView = null;
    commentHomeCloseTvView.setOnClickListener(null);
    commentHomeCloseTvView = null;

    this.target = null;
  }
}
