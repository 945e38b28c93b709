/*
 * Wires SelectedTopicActivity's view fields to views found under the source view. Only the back
 * view and the send-work layout get click listeners, and both call target.onViewClicked; the other
 * seven views are just found, cast and stored. Those two clickable views are also kept in this
 * class's fields, so unbind can clear their listeners after nulling all nine target fields.
 */
package com.example.administrator.teacherclient.activity.homework.assignhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

/**
 * 选中题目后显示的列表
 */
public class SelectedTopicActivity_ViewBinding<T extends SelectedTopicActivity> implements Unbinder {
  /**
   * Non-null until unbind; unbind sets it to null to mark the bindings as cleared.
   */
  protected T target;

  /**
   * This and view2131232383 exist only so unbind can detach the two click listeners.
   */
  private View view2131232379;

  private View view2131232383;

  @UiThread
  public SelectedTopicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view; the message names the field and the handler method.
    view = Utils.findRequiredView(source, R.id.selected_topic_back_tv, "field 'selectedTopicBackTv' and method 'onViewClicked'");
    target.selectedTopicBackTv = Utils.castView(view, R.id.selected_topic_back_tv, "field 'selectedTopicBackTv'", TextView.class);
    view2131232379 = view;
    // Debounced, so a rapid double tap on back produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectedTopicListLv = Utils.findRequiredViewAsType(source, R.id.selected_topic_list_lv, "field 'selectedTopicListLv'", ListView.class);
    target.selectedTopicNumTv = Utils.findRequiredViewAsType(source, R.id.selected_topic_num_tv, "field 'selectedTopicNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selected_topic_send_work_btn, "field 'selectedTopicSendWorkBtn' and method 'onViewClicked'");
    // castView throws if the view found is not a LinearLayout, so the layout must keep that type
    // for this ID.
    target.selectedTopicSendWorkBtn = Utils.castView(view, R.id.selected_topic_send_work_btn, "field 'selectedTopicSendWorkBtn'", LinearLayout.class);
    view2131232383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectedTopicNameTv = Utils.findRequiredViewAsType(source, R.id.selected_topic_name_tv, "field 'selectedTopicNameTv'", TextView.class);
    // The field tv_item_visible receives an ImageView found under img_item_visible; the field name
    // and the ID differ, so renaming either means updating this line.
    target.tv_item_visible = Utils.findRequiredViewAsType(source, R.id.img_item_visible, "field 'tv_item_visible'", ImageView.class);
    target.tv_update_score = Utils.findRequiredViewAsType(source, R.id.tv_update_score, "field 'tv_update_score'", TextView.class);
    // The cast to Switch fails at bind time if the layout uses another widget type here.
    target.switch_setting_score = Utils.findRequiredViewAsType(source, R.id.switch_setting_score, "field 'switch_setting_score'", Switch.class);
    target.sumScore = Utils.findRequiredViewAsType(source, R.id.sum_score, "field 'sumScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of hitting null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.selectedTopicBackTv = null;
    target.selectedTopicListLv = null;
    target.selectedTopicNumTv = null;
    target.selectedTopicSendWorkBtn = null;
    target.selectedTopicNameTv = null;
    target.tv_item_visible = null;
    target.tv_update_score = null;
    target.switch_setting_score = null;
    target.sumScore = null;

    // Listeners are cleared before the references are dropped, because each anonymous listener
    // holds target.
    view2131232379.setOnClickListener(null);
    view2131232379 = null;
    view2131232383.setOnClickListener(null);
    view2131232383 = null;

    this.target = null;
  }
}
