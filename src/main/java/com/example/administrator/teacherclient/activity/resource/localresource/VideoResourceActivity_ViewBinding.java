/*
 * Binds the views of a VideoResourceActivity layout to that activity's fields with ButterKnife.
 * Clicks on the back control, the subject icon and the send control go to the activity's
 * onViewClicked method. The constructor finds each required view under source, casts it where the
 * field has a widget type, and stores it on the target; unbind nulls the same fields and detaches
 * the three listeners. The clickable views are also kept in this binding, so their listeners can
 * be cleared after the target's fields are gone. Construction must happen on the UI thread, and
 * unbind can run only once.
 */
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoResourceActivity_ViewBinding<T extends VideoResourceActivity> implements Unbinder {
  /**
   * Becomes null after unbind; a second call then throws.
   */
  protected T target;

  private View viewVideoResourceBack;

  private View viewImgSubjectIcon;

  private View viewTvSend;

  @UiThread
  public VideoResourceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ly_edit and ly_video are bound as plain View, so no cast is made and a view of any type with
    // that id is accepted.
    target.ly_edit = Utils.findRequiredView(source, R.id.ly_edit, "field 'ly_edit'");
    view = Utils.findRequiredView(source, R.id.video_resource_back, "field 'videoResourceBack' and method 'onViewClicked'");
    target.videoResourceBack = Utils.castView(view, R.id.video_resource_back, "field 'videoResourceBack'", TextView.class);
    viewVideoResourceBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.videoResourceTitle = Utils.findRequiredViewAsType(source, R.id.video_resource_title, "field 'videoResourceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_subject_icon, "field 'imgSubjectIcon' and method 'onViewClicked'");
    // imgSubjectIcon is cast to TextView, so the element with this id must be a TextView, or
    // binding fails with an exception naming the field.
    target.imgSubjectIcon = Utils.castView(view, R.id.img_subject_icon, "field 'imgSubjectIcon'", TextView.class);
    viewImgSubjectIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ly_video = Utils.findRequiredView(source, R.id.ly_video, "field 'ly_video'");
    // The layout must declare a SmartRefreshLayout under this id for the cast to succeed.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SmartRefreshLayout.class);
    target.videoResourceCommentListview = Utils.findRequiredViewAsType(source, R.id.video_resource_comment_listview, "field 'videoResourceCommentListview'", ListView.class);
    target.mListViewRecommendVideo = Utils.findRequiredViewAsType(source, R.id.video_resource_comment_listview_video, "field 'mListViewRecommendVideo'", ListView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    // Send clicks reach the same handler as back and subject-icon clicks; the clicked view is
    // passed along so the handler can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.resourceThumbnailIv = Utils.findRequiredViewAsType(source, R.id.resource_thumbnail_iv, "field 'resourceThumbnailIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all twelve fields bound in the constructor, so the activity keeps no view references
    // after unbind.
    target.ly_edit = null;
    target.videoResourceBack = null;
    target.videoResourceTitle = null;
    target.imgSubjectIcon = null;
    target.ly_video = null;
    target.swipeRefreshView = null;
    target.videoResourceCommentListview = null;
    target.mListViewRecommendVideo = null;
    target.etComment = null;
    target.tvSend = null;
    target.layoutNoData = null;
    target.resourceThumbnailIv = null;

    // Detaching drops the anonymous listeners, each of which holds a reference to target.
    viewVideoResourceBack.setOnClickListener(null);
    viewVideoResourceBack = null;
    viewImgSubjectIcon.setOnClickListener(null);
    viewImgSubjectIcon = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;

    // Done last, so a repeated unbind hits the null check and throws IllegalStateException.
    this.target = null;
  }
}
