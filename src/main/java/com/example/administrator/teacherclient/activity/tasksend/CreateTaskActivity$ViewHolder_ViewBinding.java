/*
 * Binds the radio button and row layout of one task-type grid cell to the holder used by
 * ListAdapter, and clears them on unbind. It is created once per inflated cell. Calling unbind a
 * second time throws, because target is already null.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class CreateTaskActivity$ViewHolder_ViewBinding<T extends CreateTaskActivity.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public CreateTaskActivity$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Each lookup throws if the id is missing from the cell layout or the view has a different
    // class. The quoted name appears only in that message.
    target.radiobutton_task = Utils.findRequiredViewAsType(source, R.id.radiobutton_task, "field 'radiobutton_task'", RadioButton.class);
    target.ly_task_item = Utils.findRequiredViewAsType(source, R.id.ly_task_item, "field 'ly_task_item'", LinearLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.radiobutton_task = null;
    target.ly_task_item = null;
    this.target = null;
  }
}
