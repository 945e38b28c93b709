// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of ShowPopWrongOperstionWindow. Three layouts send their clicks to the one
 * onViewClicked, which receives the clicked View, while ly_pop and img_collection are fields only.
 */
public class ShowPopWrongOperstionWindow_ViewBinding implements Unbinder {
  private ShowPopWrongOperstionWindow target;

  /**
   * Each clickable layout is held here so unbind can remove its listener.
   */
  private View view2131428962;

  private View view2131428963;

  private View view2131428961;

  @UiThread
  public ShowPopWrongOperstionWindow_ViewBinding(final ShowPopWrongOperstionWindow target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves the field and the listener. castView throws if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ly_delete, "field 'ly_delete' and method 'onViewClicked'");
    target.ly_delete = Utils.castView(view, R.id.ly_delete, "field 'ly_delete'", LinearLayout.class);
    view2131428962 = view;
    // The debouncing listener drops clicks on any bound view until its posted reset runs. A quick
    // double tap on delete, file or collect therefore acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_place_on_file, "field 'ly_place_on_file' and method 'onViewClicked'");
    target.ly_place_on_file = Utils.castView(view, R.id.ly_place_on_file, "field 'ly_place_on_file'", LinearLayout.class);
    view2131428963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_collect, "field 'ly_collect' and method 'onViewClicked'");
    target.ly_collect = Utils.castView(view, R.id.ly_collect, "field 'ly_collect'", LinearLayout.class);
    view2131428961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ly_pop and img_collection are bound without clicks, so no listener cleanup is needed for
    // them.
    target.ly_pop = Utils.findRequiredViewAsType(source, R.id.ly_pop, "field 'ly_pop'", LinearLayout.class);
    target.img_collection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'img_collection'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPopWrongOperstionWindow target = this.target;
    // Guards against unbinding twice, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_delete = null;
    target.ly_place_on_file = null;
    target.ly_collect = null;
    target.ly_pop = null;
    target.img_collection = null;

    // Listeners go first, so none of the three layouts keeps the window reachable after unbind.
    view2131428962.setOnClickListener(null);
    view2131428962 = null;
    view2131428963.setOnClickListener(null);
    view2131428963 = null;
    view2131428961.setOnClickListener(null);
    view2131428961 = null;
  }
}
