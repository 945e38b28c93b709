// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.homework.micclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires three buttons of the recording choice popup to its single onViewClicked handler, and
 * undoes that wiring in unbind.
 */
public class ShowPopupChooseRecordingMic_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private ShowPopupChooseRecordingMic target;

  /**
   * Each kept view exists only so unbind can detach the listener set on it.
   */
  private View view2131428515;

  private View view2131428514;

  private View view2131428513;

  @UiThread
  public ShowPopupChooseRecordingMic_ViewBinding(final ShowPopupChooseRecordingMic target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so the layout must hold all three
    // buttons. All three share one handler, which can tell them apart only by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.btn_item_white, "method 'onViewClicked'");
    view2131428515 = view;
    // The debouncing listener drops quick repeat taps before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_item_material, "method 'onViewClicked'");
    view2131428514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_item_camera, "method 'onViewClicked'");
    view2131428513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Detaching matters because each listener holds the final target parameter, not the field, so
    // clearing the field alone would not release the popup.
    view2131428515.setOnClickListener(null);
    view2131428515 = null;
    view2131428514.setOnClickListener(null);
    view2131428514 = null;
    view2131428513.setOnClickListener(null);
    view2131428513 = null;
  }
}
