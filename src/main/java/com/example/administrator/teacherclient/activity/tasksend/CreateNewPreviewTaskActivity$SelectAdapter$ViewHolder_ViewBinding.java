/*
 * Assigns eight item-row views, looked up by id in the source view, to the matching fields of a
 * SelectAdapter ViewHolder, and nulls those fields again in unbind. The constructor must run
 * before unbind, and unbind may run only once per binding.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

/**
 * The type parameter lets the same binding fill any ViewHolder subclass, since it only touches
 * fields declared on ViewHolder.
 */
public class CreateNewPreviewTaskActivity$SelectAdapter$ViewHolder_ViewBinding<T extends CreateNewPreviewTaskActivity.SelectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CreateNewPreviewTaskActivity$SelectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view has
    // another class, so a layout missing any of these ids fails at bind time.
    target.resVideoGvImg = Utils.findRequiredViewAsType(source, R.id.res_video_gv_img, "field 'resVideoGvImg'", ImageView.class);
    target.resVideoGvSubjectName = Utils.findRequiredViewAsType(source, R.id.res_video_gv_subject_name, "field 'resVideoGvSubjectName'", TextView.class);
    target.playImageView = Utils.findRequiredViewAsType(source, R.id.play_ImageView, "field 'playImageView'", ImageView.class);
    target.resVideoGvCheckbox = Utils.findRequiredViewAsType(source, R.id.res_video_gv_checkbox, "field 'resVideoGvCheckbox'", ImageView.class);
    target.resVideoGvTitleTv = Utils.findRequiredViewAsType(source, R.id.res_video_gv_title_tv, "field 'resVideoGvTitleTv'", TextView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", LinearLayout.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.resVideoTypeName = Utils.findRequiredViewAsType(source, R.id.res_video_type_name, "field 'resVideoTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resVideoGvImg = null;
    target.resVideoGvSubjectName = null;
    target.playImageView = null;
    target.resVideoGvCheckbox = null;
    target.resVideoGvTitleTv = null;
    target.mainView = null;
    target.imgAdd = null;
    target.resVideoTypeName = null;

    // Clearing the reference releases the holder and makes the null check above detect a repeated
    // unbind.
    this.target = null;
  }
}
