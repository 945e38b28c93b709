// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.teachingassistant;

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
 * Binds one TeaAssistanVoiceAdapter.ViewHolder to its row view: the constructor fills tvAudioName,
 * and unbind clears it.
 */
public class TeaAssistanVoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a second call finds null and throws.
   */
  private TeaAssistanVoiceAdapter.ViewHolder target;

  @UiThread
  public TeaAssistanVoiceAdapter$ViewHolder_ViewBinding(TeaAssistanVoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Looks up tv_audio_name in source and casts it to TextView; the quoted field name is used in
    // the error raised when the view is missing.
    target.tvAudioName = Utils.findRequiredViewAsType(source, R.id.tv_audio_name, "field 'tvAudioName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaAssistanVoiceAdapter.ViewHolder target = this.target;
    // The target is copied to a local before the field is cleared, so the first call can still
    // reach the holder while any later call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAudioName = null;
  }
}
