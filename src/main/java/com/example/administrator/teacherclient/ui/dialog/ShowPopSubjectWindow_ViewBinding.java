/*
 * Fills the two bound view fields of a ShowPopSubjectWindow from a source view, and clears them
 * again on unbind.
 */
package com.example.administrator.teacherclient.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopSubjectWindow_ViewBinding<T extends ShowPopSubjectWindow> implements Unbinder {
  protected T target;

  @UiThread
  public ShowPopSubjectWindow_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type,
    // and the field name goes into the message.
    target.allSubjectTextView = Utils.findRequiredViewAsType(source, R.id.allSubject_TextView, "field 'allSubjectTextView'", TextView.class);
    target.subRv = Utils.findRequiredViewAsType(source, R.id.sub_rv, "field 'subRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allSubjectTextView = null;
    target.subRv = null;

    this.target = null;
  }
}
