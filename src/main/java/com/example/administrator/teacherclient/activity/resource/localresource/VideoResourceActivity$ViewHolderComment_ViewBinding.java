/*
 * Copies fifteen views of a comment-row layout into the fields of a ViewHolderComment, and later
 * clears them. The constructor looks up each id in the source view and stores the result on the
 * target. unbind nulls the same fields and then drops the target, so each binding goes through one
 * bind and one unbind.
 */
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.excellenthomework.RoundImageView;

public class VideoResourceActivity$ViewHolderComment_ViewBinding<T extends VideoResourceActivity.ViewHolderComment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoResourceActivity$ViewHolderComment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // source or the view has another type, so the row layout must contain every id below with the
    // listed class.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.headRoundImageView = Utils.findRequiredViewAsType(source, R.id.head_RoundImageView, "field 'headRoundImageView'", RoundImageView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // These two fields are plain View, so they are found without a type check.
    target.ly_item_video = Utils.findRequiredView(source, R.id.ly_item_video, "field 'ly_item_video'");
    target.ly_item_video_info = Utils.findRequiredView(source, R.id.ly_item_video_info, "field 'ly_item_video_info'");
    target.videoResourceUsername = Utils.findRequiredViewAsType(source, R.id.video_resource_username, "field 'videoResourceUsername'", TextView.class);
    target.videoResourceBrowserNum = Utils.findRequiredViewAsType(source, R.id.video_resource_browser_num, "field 'videoResourceBrowserNum'", TextView.class);
    target.videoResourceCollect = Utils.findRequiredViewAsType(source, R.id.video_resource_collect, "field 'videoResourceCollect'", ImageView.class);
    target.videoResourceLike = Utils.findRequiredViewAsType(source, R.id.video_resource_like, "field 'videoResourceLike'", ImageView.class);
    target.btn_edit_comment = Utils.findRequiredViewAsType(source, R.id.btn_edit_comment, "field 'btn_edit_comment'", LinearLayout.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.video_resource_download = Utils.findRequiredViewAsType(source, R.id.video_resource_download, "field 'video_resource_download'", ImageView.class);
    target.video_resource_share = Utils.findRequiredViewAsType(source, R.id.video_resource_share, "field 'video_resource_share'", ImageView.class);
    target.video_download_progress_tv = Utils.findRequiredViewAsType(source, R.id.video_download_progress_tv, "field 'video_download_progress_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one ended by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the holder keeps no reference to the row's
    // views.
    target.tvComment = null;
    target.headRoundImageView = null;
    target.tvTeacher = null;
    target.tvTime = null;
    target.ly_item_video = null;
    target.ly_item_video_info = null;
    target.videoResourceUsername = null;
    target.videoResourceBrowserNum = null;
    target.videoResourceCollect = null;
    target.videoResourceLike = null;
    target.btn_edit_comment = null;
    target.tv_comment_count = null;
    target.video_resource_download = null;
    target.video_resource_share = null;
    target.video_download_progress_tv = null;

    // The target is dropped last, so the guard above can detect a repeated call.
    this.target = null;
  }
}
