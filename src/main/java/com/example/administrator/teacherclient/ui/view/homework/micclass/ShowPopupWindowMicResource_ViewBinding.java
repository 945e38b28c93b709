// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.homework.micclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the popup's record layout and six clickable buttons in source. Four of these views are
 * stored in the popup's fields. Every click goes to the same onViewClicked handler, and unbind
 * reverses all of it.
 */
public class ShowPopupWindowMicResource_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private ShowPopupWindowMicResource target;

  /**
   * Holds a clicked view only so unbind can remove its listener later.
   */
  private View view2131428516;

  private View view2131428508;

  private View view2131428905;

  private View view2131428906;

  private View view2131428908;

  private View view2131428907;

  @UiThread
  public ShowPopupWindowMicResource_ViewBinding(final ShowPopupWindowMicResource target,
      View source) {
    this.target = target;

    View view;
    // The record layout is stored as a field but gets no listener.
    target.mLyItemRecord = Utils.findRequiredViewAsType(source, R.id.ly_btn_item_record, "field 'mLyItemRecord'", LinearLayout.class);
    // The quoted description is used in the lookup error and names both the field and the method
    // that need this view.
    view = Utils.findRequiredView(source, R.id.btn_personal_space, "field 'mBtnPersonalSpace' and method 'onViewClicked'");
    // castView checks that the found view is a Button. A wrong type in the layout fails here with
    // the id and field name, rather than later at some unrelated use.
    target.mBtnPersonalSpace = Utils.castView(view, R.id.btn_personal_space, "field 'mBtnPersonalSpace'", Button.class);
    view2131428516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_class_space, "field 'mBtnClassSpace' and method 'onViewClicked'");
    target.mBtnClassSpace = Utils.castView(view, R.id.btn_class_space, "field 'mBtnClassSpace'", Button.class);
    view2131428508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera_recording, "field 'mBtnCameraRecording' and method 'onViewClicked'");
    target.mBtnCameraRecording = Utils.castView(view, R.id.btn_camera_recording, "field 'mBtnCameraRecording'", Button.class);
    view2131428905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three item buttons get listeners but no field on the popup, so the handler can only
    // identify them through the view passed to it.
    view = Utils.findRequiredView(source, R.id.btn_item_one, "method 'onViewClicked'");
    view2131428906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_item_two, "method 'onViewClicked'");
    view2131428908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup; if any earlier id was missing, the constructor threw before reaching this
    // point.
    view = Utils.findRequiredView(source, R.id.btn_item_three, "method 'onViewClicked'");
    view2131428907 = view;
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
    // Copied to a local before the field is cleared, so the popup's own fields can still be nulled
    // below.
    ShowPopupWindowMicResource target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be collected even if the popup object stays reachable.
    target.mLyItemRecord = null;
    target.mBtnPersonalSpace = null;
    target.mBtnClassSpace = null;
    target.mBtnCameraRecording = null;

    // Each of the six listeners captured the popup, so all are detached, and the view references
    // are dropped after them.
    view2131428516.setOnClickListener(null);
    view2131428516 = null;
    view2131428508.setOnClickListener(null);
    view2131428508 = null;
    view2131428905.setOnClickListener(null);
    view2131428905 = null;
    view2131428906.setOnClickListener(null);
    view2131428906 = null;
    view2131428908.setOnClickListener(null);
    view2131428908 = null;
    view2131428907.setOnClickListener(null);
    view2131428907 = null;
  }
}
