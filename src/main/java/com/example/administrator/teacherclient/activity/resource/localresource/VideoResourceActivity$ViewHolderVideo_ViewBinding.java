/*
 * Fills the three view fields of a ViewHolderVideo from a recommended-video row, and clears them
 * again on unbind. The constructor runs on the UI thread. unbind may be called once: a second call
 * throws, because the target is already null.
 */
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class VideoResourceActivity$ViewHolderVideo_ViewBinding<T extends VideoResourceActivity.ViewHolderVideo> implements Unbinder {
  protected T target;

  @UiThread
  public VideoResourceActivity$ViewHolderVideo_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist in the row with the listed type, or the lookup throws an exception naming
    // the field.
    target.tv_video_name = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tv_video_name'", TextView.class);
    target.tv_video_author = Utils.findRequiredViewAsType(source, R.id.tv_video_author, "field 'tv_video_author'", TextView.class);
    target.img_thumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'img_thumbnail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_video_name = null;
    target.tv_video_author = null;
    target.img_thumbnail = null;

    // Dropping the target after the fields makes any later unbind hit the guard above.
    this.target = null;
  }
}
