/*
 * Connects SpeakCommentsActivity's annotated fields and its click handler to the views of a
 * layout. ButterKnife.bind finds this class by name and constructs it. The constructor looks up
 * each view by id, casts it, stores it on the target, and puts a click listener on the more button
 * that calls onViewClicked. unbind reverses all of this once, and a second call throws.
 */
package com.example.administrator.teacherclient.activity.homework.comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.resource.functionbar.ResourceFounctionBar;

public class SpeakCommentsActivity_ViewBinding<T extends SpeakCommentsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the more button so unbind can remove the listener that the constructor attached to it.
   */
  private View view2131231586;

  @UiThread
  public SpeakCommentsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.mResourceFounctionBar = Utils.findRequiredViewAsType(source, R.id.resource_founction_bar, "field 'mResourceFounctionBar'", ResourceFounctionBar.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recyclerview_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.mRecyclerViewGridMore = Utils.findRequiredViewAsType(source, R.id.recyclerview_grid_more, "field 'mRecyclerViewGridMore'", RecyclerView.class);
    // The more button is fetched first and cast separately, because the same View object is needed
    // both for the field and for the listener.
    View view = Utils.findRequiredView(source, R.id.iv_btn_more, "field 'mIvBtnMore' and method 'onViewClicked'");
    target.mIvBtnMore = Utils.castView(view, R.id.iv_btn_more, "field 'mIvBtnMore'", ImageView.class);
    view2131231586 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps call onViewClicked once.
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
    // A null target means unbind already ran, so calling it twice fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mResourceFounctionBar = null;
    target.mRecyclerViewTitle = null;
    target.mRecyclerViewGridMore = null;
    target.mIvBtnMore = null;

    // Clears the listener so the button no longer references this binding or the activity.
    view2131231586.setOnClickListener(null);
    view2131231586 = null;

    this.target = null;
  }
}
