/*
 * Butter Knife binding for FirstAnswerFragment. The constructor looks up each annotated view in
 * source by id, requires it to exist and to have the field's type, and stores it in the target's
 * field. unbind sets those fields back to null.
 */
package com.example.administrator.teacherclient.ui.fragment.inclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class FirstAnswerFragment_ViewBinding<T extends FirstAnswerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FirstAnswerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTimer1 = Utils.findRequiredViewAsType(source, R.id.tv_timer1, "field 'tvTimer1'", TextView.class);
    target.tvTimer2 = Utils.findRequiredViewAsType(source, R.id.tv_timer2, "field 'tvTimer2'", TextView.class);
    target.tvTimer3 = Utils.findRequiredViewAsType(source, R.id.tv_timer3, "field 'tvTimer3'", TextView.class);
    target.tvTimer4 = Utils.findRequiredViewAsType(source, R.id.tv_timer4, "field 'tvTimer4'", TextView.class);
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tvAnswerCount'", TextView.class);
    target.tvAnswerdCount = Utils.findRequiredViewAsType(source, R.id.tv_answerd_count, "field 'tvAnswerdCount'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_answer, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTimer1 = null;
    target.tvTimer2 = null;
    target.tvTimer3 = null;
    target.tvTimer4 = null;
    target.tvAnswerCount = null;
    target.tvAnswerdCount = null;
    target.listView = null;

    // Clearing target as well makes the binding drop its reference to the fragment and marks it as
    // already unbound.
    this.target = null;
  }
}
