/*
 * Binds the seven child views of a resource-grid item to the fields of the SelectAdapter row
 * holder, looking each one up by id inside the item view, and clears them again on unbind. The
 * constructor runs once per inflated item, before any field is read. unbind may be called once
 * only: a second call finds target already null and throws IllegalStateException.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class CreateTaskActivity$SelectAdapter$ViewHolder_ViewBinding<T extends CreateTaskActivity.SelectAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public CreateTaskActivity$SelectAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // findRequiredViewAsType throws if the id is not in the inflated layout or the view is not of
    // the requested class. The quoted field name is only used in that error message.
    target.resVideoGvImg = Utils.findRequiredViewAsType(source, R.id.res_video_gv_img, "field 'resVideoGvImg'", ImageView.class);
    target.playImageView = Utils.findRequiredViewAsType(source, R.id.play_ImageView, "field 'playImageView'", ImageView.class);
    target.resVideoGvCheckbox = Utils.findRequiredViewAsType(source, R.id.res_video_gv_checkbox, "field 'resVideoGvCheckbox'", ImageView.class);
    target.resVideoGvTitleTv = Utils.findRequiredViewAsType(source, R.id.res_video_gv_title_tv, "field 'resVideoGvTitleTv'", TextView.class);
    // mainView is a plain View, so only the presence check applies and no cast is made.
    target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.resVideoTypeName = Utils.findRequiredViewAsType(source, R.id.res_video_type_name, "field 'resVideoTypeName'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.resVideoGvImg = null;
    target.playImageView = null;
    target.resVideoGvCheckbox = null;
    target.resVideoGvTitleTv = null;
    target.mainView = null;
    target.imgAdd = null;
    target.resVideoTypeName = null;
    // Clearing target is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
