/*
 * Binds the seven views of one task resource-choice row, including the file-type label, into a
 * ChooseResourcesTaskAdapter.ViewHolder, and releases them again. The constructor looks up each
 * view by id in the row and stores it in the holder field, and ButterKnife.bind in the holder's
 * constructor finds this class by its name. unbind nulls every field the constructor set and then
 * drops the target, so it can run only once.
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

public class ChooseResourcesTaskAdapter$ViewHolder_ViewBinding<T extends ChooseResourcesTaskAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseResourcesTaskAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the row layout must keep all seven ids.
    target.resVideoGvImg = Utils.findRequiredViewAsType(source, R.id.res_video_gv_img, "field 'resVideoGvImg'", ImageView.class);
    target.resVideoGvSubjectName = Utils.findRequiredViewAsType(source, R.id.res_video_gv_subject_name, "field 'resVideoGvSubjectName'", TextView.class);
    target.checkboxChooseFlag = Utils.findRequiredViewAsType(source, R.id.checkbox_choose_flag, "field 'checkboxChooseFlag'", TextView.class);
    target.resVideoGvPalyLayout = Utils.findRequiredViewAsType(source, R.id.res_video_gv_paly_layout, "field 'resVideoGvPalyLayout'", RelativeLayout.class);
    target.resVideoGvTitleTv = Utils.findRequiredViewAsType(source, R.id.res_video_gv_title_tv, "field 'resVideoGvTitleTv'", TextView.class);
    target.linearAll = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linearAll'", LinearLayout.class);
    target.file_type = Utils.findRequiredViewAsType(source, R.id.file_type, "field 'file_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resVideoGvImg = null;
    target.resVideoGvSubjectName = null;
    target.checkboxChooseFlag = null;
    target.resVideoGvPalyLayout = null;
    target.resVideoGvTitleTv = null;
    target.linearAll = null;
    target.file_type = null;

    this.target = null;
  }
}
