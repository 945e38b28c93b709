// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder that fills the popup's recyclerView and clearTextView fields from its layout
 * and nulls them again in unbind.
 */
public class ShowPopDateWindow_ViewBinding implements Unbinder {
  private ShowPopDateWindow target;

  @UiThread
  public ShowPopDateWindow_ViewBinding(ShowPopDateWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.clearTextView = Utils.findRequiredViewAsType(source, R.id.clear_TextView, "field 'clearTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPopDateWindow target = this.target;
    // target is nulled by the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.clearTextView = null;
  }
}
