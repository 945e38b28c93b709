/*
 * Connects ShowPopUploadAnswerModeWindow to its inflated layout by looking up each of the four
 * text views and casting it into the target's fields. The back, album and library views get
 * listeners that forward to target.onViewClicked. The take-photo view is only bound here, which
 * leaves its click handler to the window's constructor. unbind reverses all of this, and only
 * once.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopUploadAnswerModeWindow_ViewBinding<T extends ShowPopUploadAnswerModeWindow> implements Unbinder {
  protected T target;

  private View view2131232893;

  private View view2131232895;

  private View view2131232896;

  @UiThread
  public ShowPopUploadAnswerModeWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.upload_answer_mode_back, "field 'uploadAnswerModeBack' and method 'onViewClicked'");
    target.uploadAnswerModeBack = Utils.castView(view, R.id.upload_answer_mode_back, "field 'uploadAnswerModeBack'", TextView.class);
    view2131232893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; the window later sets the caller's own listener on it.
    target.uploadAnswerSelectTakephoto = Utils.findRequiredViewAsType(source, R.id.upload_answer_select_takephoto, "field 'uploadAnswerSelectTakephoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_answer_select_album, "field 'uploadAnswerSelectAlbum' and method 'onViewClicked'");
    target.uploadAnswerSelectAlbum = Utils.castView(view, R.id.upload_answer_select_album, "field 'uploadAnswerSelectAlbum'", TextView.class);
    view2131232895 = view;
    // Clicks are debounced before reaching onViewClicked, so a quick second tap is ignored rather
    // than running the album branch again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_answer_select_library, "field 'uploadAnswerSelectLibrary' and method 'onViewClicked'");
    target.uploadAnswerSelectLibrary = Utils.castView(view, R.id.upload_answer_select_library, "field 'uploadAnswerSelectLibrary'", TextView.class);
    view2131232896 = view;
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
    T target = this.target;
    // Throws on any call after the first, since target is set to null when the first finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uploadAnswerModeBack = null;
    target.uploadAnswerSelectTakephoto = null;
    target.uploadAnswerSelectAlbum = null;
    target.uploadAnswerSelectLibrary = null;

    // Only the three views that received listeners here are tracked and cleared; the take-photo
    // view's listener stays as the window set it.
    view2131232893.setOnClickListener(null);
    view2131232893 = null;
    view2131232895.setOnClickListener(null);
    view2131232895 = null;
    view2131232896.setOnClickListener(null);
    view2131232896 = null;

    this.target = null;
  }
}
