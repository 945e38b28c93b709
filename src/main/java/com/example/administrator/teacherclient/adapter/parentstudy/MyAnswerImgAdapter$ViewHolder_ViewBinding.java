// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the single ImageView of a MyAnswerImgAdapter row to its holder field and can release it.
 */
public class MyAnswerImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAnswerImgAdapter.ViewHolder target;

  /**
   * The lookup throws, naming field 'img', if the inflated item layout has no view with that id or
   * the view is not an ImageView.
   */
  @UiThread
  public MyAnswerImgAdapter$ViewHolder_ViewBinding(MyAnswerImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAnswerImgAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; target is nulled, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
