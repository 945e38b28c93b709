// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Gives a file row's holder its name label and checkbox, and nulls them on unbind.
 * ButterKnife.bind in the holder constructor finds this class through the holder's class name.
 */
public class UploadAnswerListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadAnswerListViewAdapter.ViewHolder target;

  @UiThread
  public UploadAnswerListViewAdapter$ViewHolder_ViewBinding(UploadAnswerListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws an exception naming its field if the inflated row lacks the id or the
    // view's type differs.
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.cbFile = Utils.findRequiredViewAsType(source, R.id.cb_file, "field 'cbFile'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadAnswerListViewAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.cbFile = null;
  }
}
