/*
 * Binds the views of one selected-topic list row to the fields of a
 * SelectedTopicAdapter.ViewHolder, and later releases them. The constructor looks up each field's
 * view by id inside the inflated row and stores it on the holder. unbind clears those same fields
 * and drops the holder reference, so a binding can be released only once.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework.selectedtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class SelectedTopicAdapter$ViewHolder_ViewBinding<T extends SelectedTopicAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. It is set to null at the end of unbind, and the second-call check in
   * unbind relies on that.
   */
  protected T target;

  /**
   * Each Utils.findRequiredViewAsType call throws, naming the field, if the id is missing from
   * source or the view has a different type. The row layout must therefore contain every id listed
   * here, with the matching view class.
   */
  @UiThread
  public SelectedTopicAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.pack_up_iv = Utils.findRequiredViewAsType(source, R.id.pack_up_iv, "field 'pack_up_iv'", ImageView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
    target.itemSelectedTopicTypeLayout = Utils.findRequiredViewAsType(source, R.id.item_selected_topic_type_layout, "field 'itemSelectedTopicTypeLayout'", LinearLayout.class);
    target.itemSelectedTopicTitleTv = Utils.findRequiredViewAsType(source, R.id.item_selected_topic_title_tv, "field 'itemSelectedTopicTitleTv'", TextView.class);
    target.itemSelectedTopicQuestionTv = Utils.findRequiredViewAsType(source, R.id.item_selected_topic_question_tv, "field 'itemSelectedTopicQuestionTv'", TextView.class);
    target.itemSelectedTopicQuestionWeb = Utils.findRequiredViewAsType(source, R.id.item_selected_topic_question_web, "field 'itemSelectedTopicQuestionWeb'", WebView.class);
    target.itemSelectedTopicQuestionWebLayout = Utils.findRequiredViewAsType(source, R.id.item_selected_topic_question_web_layout, "field 'itemSelectedTopicQuestionWebLayout'", LinearLayout.class);
    target.itemSelectedTopicQuestionLayout = Utils.findRequiredViewAsType(source, R.id.item_selected_topic_question_layout, "field 'itemSelectedTopicQuestionLayout'", FrameLayout.class);
    // This lookup has no type argument because the holder declares this field as a plain View.
    target.itemSelectedTopicTopBtnTv = Utils.findRequiredView(source, R.id.item_selected_topic_top_btn_tv, "field 'itemSelectedTopicTopBtnTv'");
    target.itemSelectedTopicDeleteBtn = Utils.findRequiredViewAsType(source, R.id.item_selected_topic_delete_btn, "field 'itemSelectedTopicDeleteBtn'", LinearLayout.class);
    target.itemSelectedTopicUpBtn = Utils.findRequiredViewAsType(source, R.id.item_selected_topic_up_btn, "field 'itemSelectedTopicUpBtn'", LinearLayout.class);
    target.itemSelectedTopicDownBtn = Utils.findRequiredViewAsType(source, R.id.item_selected_topic_down_btn, "field 'itemSelectedTopicDownBtn'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
    target.contentInfo = Utils.findRequiredViewAsType(source, R.id.content_info, "field 'contentInfo'", LinearLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  /**
   * CallSuper means a subclass that overrides this must still call it, or the holder fields stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call reaches this throw, because target was set to null when the first call
    // finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the holder from keeping references to views of a row that is no
    // longer in use.
    target.pack_up_iv = null;
    target.numTv = null;
    target.scoreTv = null;
    target.editTv = null;
    target.itemSelectedTopicTypeLayout = null;
    target.itemSelectedTopicTitleTv = null;
    target.itemSelectedTopicQuestionTv = null;
    target.itemSelectedTopicQuestionWeb = null;
    target.itemSelectedTopicQuestionWebLayout = null;
    target.itemSelectedTopicQuestionLayout = null;
    target.itemSelectedTopicTopBtnTv = null;
    target.itemSelectedTopicDeleteBtn = null;
    target.itemSelectedTopicUpBtn = null;
    target.itemSelectedTopicDownBtn = null;
    target.contentView = null;
    target.contentInfo = null;
    target.contentTv = null;

    // Clearing the reference makes any later unbind fail at the null check above.
    this.target = null;
  }
}
