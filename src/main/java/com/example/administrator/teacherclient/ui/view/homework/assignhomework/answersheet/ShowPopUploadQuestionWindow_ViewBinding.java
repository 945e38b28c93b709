// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three text options, camera, album and local resource, as fields and sends every click to
 * the window's onClick; unbind nulls the fields and detaches the three listeners.
 */
public class ShowPopUploadQuestionWindow_ViewBinding implements Unbinder {
  private ShowPopUploadQuestionWindow target;

  /**
   * Holds take_photo_tv for unbind; the next two fields hold photo_album_tv and local_resource_tv.
   */
  private View view2131428960;

  private View view2131428959;

  private View view2131428520;

  @UiThread
  public ShowPopUploadQuestionWindow_ViewBinding(final ShowPopUploadQuestionWindow target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if take_photo_tv is missing or not a TextView, so the layout has to keep
    // all three ids.
    view = Utils.findRequiredView(source, R.id.take_photo_tv, "field 'takePhotoTv' and method 'onClick'");
    target.takePhotoTv = Utils.castView(view, R.id.take_photo_tv, "field 'takePhotoTv'", TextView.class);
    view2131428960 = view;
    // The debounced listener ignores clicks that arrive before its re-enable post has run, which
    // stops a double tap from starting two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three options reach this one handler, here named onClick, so it has to branch on the
        // view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_album_tv, "field 'photoAlbumTv' and method 'onClick'");
    target.photoAlbumTv = Utils.castView(view, R.id.photo_album_tv, "field 'photoAlbumTv'", TextView.class);
    view2131428959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the two above: one lookup gives both the field and the click source.
    view = Utils.findRequiredView(source, R.id.local_resource_tv, "field 'localResourceTv' and method 'onClick'");
    target.localResourceTv = Utils.castView(view, R.id.local_resource_tv, "field 'localResourceTv'", TextView.class);
    view2131428520 = view;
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
    ShowPopUploadQuestionWindow target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the window drop its view references.
    target.takePhotoTv = null;
    target.photoAlbumTv = null;
    target.localResourceTv = null;

    // Each listener holds target, so each is detached.
    view2131428960.setOnClickListener(null);
    view2131428960 = null;
    view2131428959.setOnClickListener(null);
    view2131428959 = null;
    view2131428520.setOnClickListener(null);
    view2131428520 = null;
  }
}
