/*
 * Binds the six views of one resource-choice row into a ChooseResourcesAdapter.ViewHolder and
 * releases them again. The constructor looks up each view by id in the row and stores it in the
 * matching holder field, and ButterKnife.bind in the holder's constructor finds this class by its
 * name. unbind is the way back: it nulls every field the constructor set and then drops the
 * target, so it can run only once.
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

public class ChooseResourcesAdapter$ViewHolder_ViewBinding<T extends ChooseResourcesAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseResourcesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row or
    // the view has another type, so the row layout must keep all six ids.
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
    // A second unbind finds the target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resVideoGvImg = null;
    target.resVideoGvSubjectName = null;
    target.tvChooseFlag = null;
    target.resVideoGvPalyLayout = null;
    target.resVideoGvTitleTv = null;
    target.linearAll = null;

    this.target = null;
  }
}
