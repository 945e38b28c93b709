// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.joinclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the seven view fields of one PrepareCenterAdapter.CourseWareView to the views in its row
 * and lets them be released again.
 */
public class PrepareCenterAdapter$CourseWareView_ViewBinding implements Unbinder {
  private PrepareCenterAdapter.CourseWareView target;

  /**
   * Runs once per holder. Each lookup searches source for the id and casts it, throwing with the
   * quoted field name when a view is absent or of the wrong type, so a layout that drops one of
   * these ids fails as soon as the row is bound.
   */
  @UiThread
  public PrepareCenterAdapter$CourseWareView_ViewBinding(PrepareCenterAdapter.CourseWareView target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_knowledge = Utils.findRequiredViewAsType(source, R.id.tv_knowledge, "field 'tv_knowledge'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_aouther_name = Utils.findRequiredViewAsType(source, R.id.tv_aouther_name, "field 'tv_aouther_name'", TextView.class);
    // ly_btn_paly is bound as a LinearLayout, not a Button, so the holder's field must keep that
    // type.
    target.ly_btn_paly = Utils.findRequiredViewAsType(source, R.id.ly_btn_paly, "field 'ly_btn_paly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareCenterAdapter.CourseWareView target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each reference lets the holder outlive its views without keeping them reachable.
    target.tv_title = null;
    target.img_icon = null;
    target.tv_type = null;
    target.tv_knowledge = null;
    target.tv_time = null;
    target.tv_aouther_name = null;
    target.ly_btn_paly = null;
  }
}
