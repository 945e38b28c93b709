// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the name TextView, checkbox and row layout of one TypeListviewAdapter row to its holder
 * and can release them.
 */
public class TypeListviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeListviewAdapter.ViewHolder target;

  /**
   * Each lookup searches source by id and casts the view, throwing with the quoted field name if
   * local_res_download_pop_gv_item lacks the view or the view has another type.
   */
  @UiThread
  public TypeListviewAdapter$ViewHolder_ViewBinding(TypeListviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.selectCheckbox = Utils.findRequiredViewAsType(source, R.id.select_checkbox, "field 'selectCheckbox'", CheckBox.class);
    // llSubjectName carries the row's click listener in the adapter, so this binding must succeed
    // for taps to register.
    target.llSubjectName = Utils.findRequiredViewAsType(source, R.id.ll_subject_name, "field 'llSubjectName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeListviewAdapter.ViewHolder target = this.target;
    // target is nulled first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectName = null;
    target.selectCheckbox = null;
    target.llSubjectName = null;
  }
}
