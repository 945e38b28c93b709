// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.inclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the note selection popup: its layout, a tag flow of books, a list of teaching materials,
 * and confirm and cancel texts. Both clicks go to one onViewClicked handler, and unbind clears the
 * fields and listeners.
 */
public class SelectNotePopupWindow_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private SelectNotePopupWindow target;

  /**
   * Holds the confirm view so its listener can be removed on unbind.
   */
  private View view2131428097;

  private View view2131428096;

  @UiThread
  public SelectNotePopupWindow_ViewBinding(final SelectNotePopupWindow target, View source) {
    this.target = target;

    View view;
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    // Confirm gets both a field and a listener, while cancel below gets only a listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131428097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tag flow comes from the flowlayout library and is checked against that type when it is
    // found.
    target.flowBook = Utils.findRequiredViewAsType(source, R.id.flow_book, "field 'flowBook'", TagFlowLayout.class);
    // The material list is a plain field; no item click listener is set on it here.
    target.lvTeachingMaterial = Utils.findRequiredViewAsType(source, R.id.lv_teaching_material, "field 'lvTeachingMaterial'", ListView.class);
    // Cancel has no popup field, so the handler can reach it only through the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131428096 = view;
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
    // Taken as a local before this.target is nulled, so the popup's fields can still be cleared.
    SelectNotePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Four fields are cleared; cancel has no field and so needs none.
    target.popLayout = null;
    target.tvSure = null;
    target.flowBook = null;
    target.lvTeachingMaterial = null;

    // Detaching both listeners releases the popup, which each listener captured at construction.
    view2131428097.setOnClickListener(null);
    view2131428097 = null;
    view2131428096.setOnClickListener(null);
    view2131428096 = null;
  }
}
