/*
 * Connects TeaAssSendNewFragment's annotated fields to views in the inflated layout and routes
 * taps on btn_voice to its onClick. unbind clears all of this again, and may be called only once.
 */
package com.example.administrator.teacherclient.ui.fragment.teachingassistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.audio.RecordVoiceButton;
import com.example.administrator.teacherclient.ui.view.common.widget.JZAudioPlayer;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TeaAssSendNewFragment_ViewBinding<T extends TeaAssSendNewFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the btn_voice view so that unbind can remove the listener set here.
   */
  private View view2131231004;

  @UiThread
  public TeaAssSendNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type, with an error naming the field.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mBtRec = Utils.findRequiredViewAsType(source, R.id.button_rec, "field 'mBtRec'", RecordVoiceButton.class);
    target.jzAudioPlayer = Utils.findRequiredViewAsType(source, R.id.jz_videoplayer_mp3, "field 'jzAudioPlayer'", JZAudioPlayer.class);
    target.mLvVoice = Utils.findRequiredViewAsType(source, R.id.rv_voice, "field 'mLvVoice'", SwipeMenuRecyclerView.class);
    target.mViewVideoplayer = Utils.findRequiredView(source, R.id.ly_videoplayer, "field 'mViewVideoplayer'");
    target.mEdDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'mEdDescribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_voice, "method 'onClick'");
    view2131231004 = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the first one has
    // been handled, and then calls the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioGroup = null;
    target.mBtRec = null;
    target.jzAudioPlayer = null;
    target.mLvVoice = null;
    target.mViewVideoplayer = null;
    target.mEdDescribe = null;

    // Removing the listener releases the reference it holds to the fragment.
    view2131231004.setOnClickListener(null);
    view2131231004 = null;

    this.target = null;
  }
}
