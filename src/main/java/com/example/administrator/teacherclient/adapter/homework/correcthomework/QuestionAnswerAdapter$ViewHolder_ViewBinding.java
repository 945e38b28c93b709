// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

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
 * Gives a picture holder its image view, and nulls it on unbind. ButterKnife.bind in the holder
 * constructor finds this class through the holder's class name.
 */
public class QuestionAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionAnswerAdapter.ViewHolder target;

  @UiThread
  public QuestionAnswerAdapter$ViewHolder_ViewBinding(QuestionAnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming 'img', if the item view has no view with that id or that view is not an
    // ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
