// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.utils.querycontacts.QuickIndexBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the same four views as the parent variant into InteractStudentFragment: currentWord,
 * selectClassBtn, quickIndexBar and list, plus a click handler on select_class_btn. unbind
 * reverses the binding by nulling the fields, then removing the listener.
 */
public class InteractStudentFragment_ViewBinding implements Unbinder {
  private InteractStudentFragment target;

  /**
   * Stores the select_class_btn view for unbind, because the fragment's selectClassBtn field is
   * already null by the time the listener is detached.
   */
  private View view2131428417;

  @UiThread
  public InteractStudentFragment_ViewBinding(final InteractStudentFragment target, View source) {
    this.target = target;

    View view;
    target.currentWord = Utils.findRequiredViewAsType(source, R.id.currentWord, "field 'currentWord'", TextView.class);
    // Looked up as a plain View first, so the cast result and the listener both use the same
    // instance.
    view = Utils.findRequiredView(source, R.id.select_class_btn, "field 'selectClassBtn' and method 'onViewClicked'");
    target.selectClassBtn = Utils.castView(view, R.id.select_class_btn, "field 'selectClassBtn'", Button.class);
    view2131428417 = view;
    // Debouncing drops repeated taps that arrive before the listener resets, so onViewClicked does
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked; the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.quickIndexBar = Utils.findRequiredViewAsType(source, R.id.quickIndexBar, "field 'quickIndexBar'", QuickIndexBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractStudentFragment target = this.target;
    // A second unbind throws here because the next line clears this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentWord = null;
    target.selectClassBtn = null;
    target.quickIndexBar = null;
    target.list = null;

    // Detaching the listener releases the captured fragment, which would otherwise stay reachable
    // through the button.
    view2131428417.setOnClickListener(null);
    view2131428417 = null;
  }
}
