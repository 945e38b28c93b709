// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.homeentrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the file-name field of a TaskCommitAudioAdapter row holder and clears it on unbind.
 */
public class TaskCommitAudioAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskCommitAudioAdapter.ViewHolder target;

  @UiThread
  public TaskCommitAudioAdapter$ViewHolder_ViewBinding(TaskCommitAudioAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no tv_audio_name view or it is not a TextView.
    target.tvAudioName = Utils.findRequiredViewAsType(source, R.id.tv_audio_name, "field 'tvAudioName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCommitAudioAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAudioName = null;
  }
}
