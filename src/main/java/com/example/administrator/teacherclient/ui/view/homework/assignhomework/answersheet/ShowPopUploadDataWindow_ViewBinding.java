/*
 * Binds the views of ShowPopUploadDataWindow's layout to the window's fields and routes clicks on
 * the back and OK views to its onViewClicked. The constructor does all the lookups, and unbind
 * undoes them. Each binding object can be unbound only once.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopUploadDataWindow_ViewBinding<T extends ShowPopUploadDataWindow> implements Unbinder {
  protected T target;

  private View view2131232903;

  private View view2131232909;

  /**
   * Looks up every required view in source, which throws if an id is missing. It assigns each view
   * to the target field and attaches a click listener to the back and OK views.
   */
  @UiThread
  public ShowPopUploadDataWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.upload_data_back, "field 'uploadDataBack' and method 'onViewClicked'");
    target.uploadDataBack = Utils.castView(view, R.id.upload_data_back, "field 'uploadDataBack'", TextView.class);
    // Keeps the back view so unbind can detach its listener after the target field has been
    // cleared.
    view2131232903 = view;
    // DebouncingOnClickListener drops a repeat click that arrives while an earlier one is still
    // being handled. Rapid double taps therefore call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadDataTitleTv = Utils.findRequiredViewAsType(source, R.id.upload_data_title_tv, "field 'uploadDataTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_data_ok, "field 'uploadDataOk' and method 'onViewClicked'");
    target.uploadDataOk = Utils.castView(view, R.id.upload_data_ok, "field 'uploadDataOk'", TextView.class);
    view2131232909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadDataExlv = Utils.findRequiredViewAsType(source, R.id.upload_data_exlv, "field 'uploadDataExlv'", ExpandableListView.class);
    target.uploadDataGv = Utils.findRequiredViewAsType(source, R.id.upload_data_gv, "field 'uploadDataGv'", GridView.class);
  }

  /**
   * Clears the target's view fields and detaches both listeners, so the window and its views no
   * longer reference each other. A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uploadDataBack = null;
    target.uploadDataTitleTv = null;
    target.uploadDataOk = null;
    target.uploadDataExlv = null;
    target.uploadDataGv = null;

    view2131232903.setOnClickListener(null);
    view2131232903 = null;
    view2131232909.setOnClickListener(null);
    view2131232909 = null;

    this.target = null;
  }
}
