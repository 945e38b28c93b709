/*
 * Binds the six child views of a ClassroomBackRelationAdapter row to the view holder's fields, and
 * later clears them. The constructor looks up each view by id inside the source view, casts it to
 * the field's type and keeps the holder in target. unbind sets every field to null and then sets
 * target to null. It must therefore run after the constructor, and only once.
 */
package com.example.administrator.teacherclient.adapter.homeentrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ClassroomBackRelationAdapter$ViewHolder_ViewBinding<T extends ClassroomBackRelationAdapter.ViewHolder> implements Unbinder {

  protected T target;

  @UiThread
  public ClassroomBackRelationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source. The quoted field name goes into the
    // error message, so a layout missing a view fails when the row is created.
    target.resVideoGvImg = Utils.findRequiredViewAsType(source, R.id.res_video_gv_img, "field 'resVideoGvImg'", ImageView.class);
    target.resVideoGvSubjectName = Utils.findRequiredViewAsType(source, R.id.res_video_gv_subject_name, "field 'resVideoGvSubjectName'", TextView.class);
    target.tvChooseFlag = Utils.findRequiredViewAsType(source, R.id.tv_choose_flag, "field 'tvChooseFlag'", TextView.class);
    target.resVideoGvPalyLayout = Utils.findRequiredViewAsType(source, R.id.res_video_gv_paly_layout, "field 'resVideoGvPalyLayout'", RelativeLayout.class);
    target.resVideoGvTitleTv = Utils.findRequiredViewAsType(source, R.id.res_video_gv_title_tv, "field 'resVideoGvTitleTv'", TextView.class);
    target.linearAll = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linearAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resVideoGvImg = null;
    target.resVideoGvSubjectName = null;
    target.tvChooseFlag = null;
    target.resVideoGvPalyLayout = null;
    target.resVideoGvTitleTv = null;
    target.linearAll = null;

    // Dropping target last lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
