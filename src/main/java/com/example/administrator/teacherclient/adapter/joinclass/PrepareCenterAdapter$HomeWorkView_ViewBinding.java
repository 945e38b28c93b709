// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.joinclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the seven view fields of one PrepareCenterAdapter.HomeWorkView to its row and can release
 * them again.
 */
public class PrepareCenterAdapter$HomeWorkView_ViewBinding implements Unbinder {
  private PrepareCenterAdapter.HomeWorkView target;

  /**
   * Each lookup searches source for the id and casts it, throwing with the quoted field name when
   * the view is missing or of another type.
   */
  @UiThread
  public PrepareCenterAdapter$HomeWorkView_ViewBinding(PrepareCenterAdapter.HomeWorkView target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // Two fields use ids unlike their names: btn_send comes from class_test_send_btn and
    // btn_delete from delete_btn. Renaming either id in the layout must be matched here.
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.class_test_send_btn, "field 'btn_send'", Button.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'btn_delete'", Button.class);
    target.homework_type_tv = Utils.findRequiredViewAsType(source, R.id.homework_type_tv, "field 'homework_type_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareCenterAdapter.HomeWorkView target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the holder from keeping the row's views reachable after
    // unbind.
    target.tv_title = null;
    target.tv_sub = null;
    target.tv_content = null;
    target.tv_date = null;
    target.btn_send = null;
    target.btn_delete = null;
    target.homework_type_tv = null;
  }
}
