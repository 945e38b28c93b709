/*
 * Binds the micro-lesson popup's views to the fields of ShowPopUploadMircoClassWindow. It sends
 * clicks on the cancel, OK, select-mode and select-row views to its onViewClicked. The constructor
 * performs every lookup, and unbind reverses them once.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopUploadMircoClassWindow_ViewBinding<T extends ShowPopUploadMircoClassWindow> implements Unbinder {
  protected T target;

  private View view2131232888;

  private View view2131232894;

  private View view2131232898;

  private View view2131232897;

  /**
   * Any missing required id makes the lookup throw, so the layout must contain all nine views.
   * Four of them get a listener that forwards clicks to target.onViewClicked.
   */
  @UiThread
  public ShowPopUploadMircoClassWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.upload_answer_canle, "field 'uploadMircoCanles' and method 'onViewClicked'");
    target.uploadMircoCanles = Utils.castView(view, R.id.upload_answer_canle, "field 'uploadMircoCanles'", TextView.class);
    // Each clickable view is also kept in its own field, because unbind nulls the target's fields
    // before it detaches the listeners.
    view2131232888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadMircoGridViews = Utils.findRequiredViewAsType(source, R.id.upload_answer_gridView, "field 'uploadMircoGridViews'", GridView.class);
    view = Utils.findRequiredView(source, R.id.upload_answer_ok, "field 'uploadMircoOks' and method 'onViewClicked'");
    target.uploadMircoOks = Utils.castView(view, R.id.upload_answer_ok, "field 'uploadMircoOks'", TextView.class);
    view2131232894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select-mode view gets a listener even though onViewClicked has no case for its id.
    // Clicks on it reach only the default branch.
    view = Utils.findRequiredView(source, R.id.upload_answer_select_mode, "field 'uploadMircoSelectModes' and method 'onViewClicked'");
    target.uploadMircoSelectModes = Utils.castView(view, R.id.upload_answer_select_mode, "field 'uploadMircoSelectModes'", LinearLayout.class);
    view2131232898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name upload_answer_select_ll matches the target field exactly, so any rename in
    // the window must be mirrored here.
    view = Utils.findRequiredView(source, R.id.upload_answer_select_ll, "field 'upload_answer_select_ll' and method 'onViewClicked'");
    target.upload_answer_select_ll = Utils.castView(view, R.id.upload_answer_select_ll, "field 'upload_answer_select_ll'", LinearLayout.class);
    view2131232897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no click listener; the window fills or configures them itself after
    // binding.
    target.uploadMircoTitles = Utils.findRequiredViewAsType(source, R.id.upload_answer_title, "field 'uploadMircoTitles'", TextView.class);
    target.uploadMircoTitleChilds = Utils.findRequiredViewAsType(source, R.id.upload_answer_title_child, "field 'uploadMircoTitleChilds'", TextView.class);
    target.uploadAddDataBtns = Utils.findRequiredViewAsType(source, R.id.upload_add_data_btn, "field 'uploadAddDataBtns'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_work_num, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Clears all nine target fields and then the four listeners. This drops the references between
   * the popup's views and the window. Calling it twice throws IllegalStateException because target
   * is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uploadMircoCanles = null;
    target.uploadMircoGridViews = null;
    target.uploadMircoOks = null;
    target.uploadMircoSelectModes = null;
    target.upload_answer_select_ll = null;
    target.uploadMircoTitles = null;
    target.uploadMircoTitleChilds = null;
    target.uploadAddDataBtns = null;
    target.mRecyclerView = null;

    // Detaching each listener stops a late click from reaching a window whose fields are already
    // null.
    view2131232888.setOnClickListener(null);
    view2131232888 = null;
    view2131232894.setOnClickListener(null);
    view2131232894 = null;
    view2131232898.setOnClickListener(null);
    view2131232898 = null;
    view2131232897.setOnClickListener(null);
    view2131232897 = null;

    this.target = null;
  }
}
