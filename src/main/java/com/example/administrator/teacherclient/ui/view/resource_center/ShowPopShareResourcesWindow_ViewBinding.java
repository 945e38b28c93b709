// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.resource_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the share-resources popup's views into the target's fields and sends their clicks to the
 * target; unbind undoes all of it.
 */
public class ShowPopShareResourcesWindow_ViewBinding implements Unbinder {
  private ShowPopShareResourcesWindow target;

  /**
   * Each of these view fields keeps a view that got a click listener, so unbind can still remove
   * that listener after the target's own fields are set to null.
   */
  private View view2131427548;

  private View view2131428567;

  private View view2131428568;

  private View view2131428569;

  private View view2131428570;

  /**
   * Must run on the UI thread. Each required lookup throws when source has no view with that id,
   * so source must be the popup's inflated content.
   */
  @UiThread
  public ShowPopShareResourcesWindow_ViewBinding(final ShowPopShareResourcesWindow target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The quoted description is used only in the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.all_check_cb, "field 'all_check_cb' and method 'onViewClicked'");
    // castView also checks the type, so a view with this id that is not a CheckBox makes binding
    // fail here.
    target.all_check_cb = Utils.castView(view, R.id.all_check_cb, "field 'all_check_cb'", CheckBox.class);
    view2131427548 = view;
    // All five clickable views call the same onViewClicked with the clicked view, so that method
    // has to tell them apart by the view it receives. The debouncing listener drops repeat taps
    // that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_btn_collection, "field 'ly_btn_collection' and method 'onViewClicked'");
    target.ly_btn_collection = view;
    view2131428567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_btn_download, "field 'ly_btn_download' and method 'onViewClicked'");
    target.ly_btn_download = view;
    view2131428568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_collection and ly_class get no listener, so no extra field keeps them for unbind.
    target.img_collection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'img_collection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_btn_share_to_class, "field 'ly_btn_share_to_class' and method 'onViewClicked'");
    target.ly_btn_share_to_class = view;
    view2131428569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_btn_share_to_school, "field 'ly_btn_share_to_school' and method 'onViewClicked'");
    target.ly_btn_share_to_school = view;
    view2131428570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ly_class = Utils.findRequiredView(source, R.id.ly_class, "field 'ly_class'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPopShareResourcesWindow target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so even if a later step fails this binding cannot be used again.
    this.target = null;

    target.recyclerview = null;
    target.all_check_cb = null;
    target.ly_btn_collection = null;
    target.ly_btn_download = null;
    target.img_collection = null;
    target.ly_btn_share_to_class = null;
    target.ly_btn_share_to_school = null;
    target.ly_class = null;

    // The anonymous listeners hold the target, so they are removed to stop the views from keeping
    // it alive.
    view2131427548.setOnClickListener(null);
    view2131427548 = null;
    view2131428567.setOnClickListener(null);
    view2131428567 = null;
    view2131428568.setOnClickListener(null);
    view2131428568 = null;
    view2131428569.setOnClickListener(null);
    view2131428569 = null;
    view2131428570.setOnClickListener(null);
    view2131428570 = null;
  }
}
