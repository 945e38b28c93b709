/*
 * Binds and releases the three views of one class-selection row. The constructor looks up each
 * required view by id in the inflated row and stores it in the holder's fields. Unbind then clears
 * those fields and the stored target, so the constructor must run first and unbind only once.
 */
package com.example.administrator.teacherclient.ui.view.resource_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopShareResourcesWindow$ViewHolder_ViewBinding<T extends ShowPopShareResourcesWindow.ViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public ShowPopShareResourcesWindow$ViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      target.child_cb = Utils.findRequiredViewAsType(source, R.id.child_cb, "field 'child_cb'", CheckBox.class);
      target.class_name_tv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'class_name_tv'", TextView.class);
      target.layout_class = Utils.findRequiredViewAsType(source, R.id.layout_class, "field 'layout_class'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails loudly instead of doing
      // nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.child_cb = null;
         target.class_name_tv = null;
         target.layout_class = null;
         this.target = null;
      }
   }
}
