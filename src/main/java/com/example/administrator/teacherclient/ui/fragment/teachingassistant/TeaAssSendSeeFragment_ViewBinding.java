/*
 * Binds a TeaAssSendSeeFragment's view fields to the views with matching ids under the given root,
 * and sends clicks on the voice button to the fragment's onClick. The constructor fills every
 * field in one pass. unbind undoes this: it clears the fields, removes the click listener and
 * drops the target. It may run only once.
 */
package com.example.administrator.teacherclient.ui.fragment.teachingassistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.audio.RecordVoiceButton;
import com.example.administrator.teacherclient.ui.view.common.widget.JZAudioPlayerMini;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TeaAssSendSeeFragment_ViewBinding<T extends TeaAssSendSeeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed on this view.
   */
  private View viewBtnVoice;

  @UiThread
  public TeaAssSendSeeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is not under source or the view is not of the given class. The
    // quoted text names the field in that error.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mViewNoData = Utils.findRequiredView(source, R.id.view_no_data, "field 'mViewNoData'");
    target.mViewLoading = Utils.findRequiredView(source, R.id.view_layout_loading, "field 'mViewLoading'");
    target.mSpinnerTime = Utils.findRequiredViewAsType(source, R.id.spinner_time, "field 'mSpinnerTime'", Spinner.class);
    target.mSpinnerTaskType = Utils.findRequiredViewAsType(source, R.id.spinner_task_type, "field 'mSpinnerTaskType'", Spinner.class);
    target.mBtRec = Utils.findRequiredViewAsType(source, R.id.button_rec, "field 'mBtRec'", RecordVoiceButton.class);
    target.jzAudioPlayer = Utils.findRequiredViewAsType(source, R.id.jz_videoplayer_mp3, "field 'jzAudioPlayer'", JZAudioPlayerMini.class);
    target.mLvVoice = Utils.findRequiredViewAsType(source, R.id.rv_voice, "field 'mLvVoice'", SwipeMenuRecyclerView.class);
    target.mViewVideoplayer = Utils.findRequiredView(source, R.id.ly_videoplayer, "field 'mViewVideoplayer'");
    target.mEdDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'mEdDescribe'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_voice, "method 'onClick'");
    viewBtnVoice = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before the first
    // one's handling has been re-enabled.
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
    // target also marks the bound state, so a second unbind throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mSmartRefreshLayout = null;
    target.mListView = null;
    target.mViewNoData = null;
    target.mViewLoading = null;
    target.mSpinnerTime = null;
    target.mSpinnerTaskType = null;
    target.mBtRec = null;
    target.jzAudioPlayer = null;
    target.mLvVoice = null;
    target.mViewVideoplayer = null;
    target.mEdDescribe = null;

    // Removing the listener ends the view's reference to the fragment, which the anonymous
    // listener holds through its captured target.
    viewBtnVoice.setOnClickListener(null);
    viewBtnVoice = null;

    this.target = null;
  }
}
