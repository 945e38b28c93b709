// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.teachingassistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds HomeWorkCenterActivity: eleven fields and nine clickable views, all forwarding to the
 * single onViewClicked. Seven of the clickable views have no activity field, so their only
 * reference is the matching viewNNN field here.
 */
public class HomeWorkCenterActivity_ViewBinding implements Unbinder {
  private HomeWorkCenterActivity target;

  /**
   * Each viewNNN field keeps one clicked view until unbind detaches its listener.
   */
  private View view2131427520;

  private View view2131427532;

  private View view2131427525;

  private View view2131427517;

  private View view2131427518;

  private View view2131427519;

  private View view2131427529;

  private View view2131427515;

  private View view2131427516;

  @UiThread
  public HomeWorkCenterActivity_ViewBinding(HomeWorkCenterActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkCenterActivity_ViewBinding(final HomeWorkCenterActivity target, View source) {
    this.target = target;

    View view;
    // view_all, ly_no_data, person_center_view and ly_no_data_chapter are bound as plain View with
    // no cast, so any view type at those ids is accepted.
    target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");
    view = Utils.findRequiredView(source, R.id.btn_title_back, "field 'btn_title_back' and method 'onViewClicked'");
    // castView throws if the view at btn_title_back is not a TextView.
    target.btn_title_back = Utils.castView(view, R.id.btn_title_back, "field 'btn_title_back'", TextView.class);
    view2131427520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_center_title = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tv_center_title'", TextView.class);
    target.ly_no_data = Utils.findRequiredView(source, R.id.ly_no_data, "field 'ly_no_data'");
    // The field and the listener come from the same lookup, so mTvBtnClass and view2131427532 are
    // the same view.
    view = Utils.findRequiredView(source, R.id.tv_btn_class, "field 'mTvBtnClass' and method 'onViewClicked'");
    target.mTvBtnClass = Utils.castView(view, R.id.tv_btn_class, "field 'mTvBtnClass'", TextView.class);
    view2131427532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.person_center_view = Utils.findRequiredView(source, R.id.person_center_view, "field 'person_center_view'");
    target.mLvHomework = Utils.findRequiredViewAsType(source, R.id.lv_homework, "field 'mLvHomework'", ListView.class);
    // The id decides the lookup, not the field name: refreshLayout comes from smart_refresh_layout
    // and mTvTeachingMaterial from tv_bookeid.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mLvKnowledge = Utils.findRequiredViewAsType(source, R.id.lv_knowledge, "field 'mLvKnowledge'", ListView.class);
    target.mTvTeachingMaterial = Utils.findRequiredViewAsType(source, R.id.tv_bookeid, "field 'mTvTeachingMaterial'", TextView.class);
    target.ly_no_data_chapter = Utils.findRequiredView(source, R.id.ly_no_data_chapter, "field 'ly_no_data_chapter'");
    // From here on the views are click-only: the description names only the method, and nothing is
    // stored in the activity.
    view = Utils.findRequiredView(source, R.id.ly_bookeid, "method 'onViewClicked'");
    view2131427525 = view;
    // Debounced, so a quick repeat tap on this layout is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the buttons above, which receives the tapped view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_homework_answer_card, "method 'onViewClicked'");
    view2131427517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_homework_question, "method 'onViewClicked'");
    view2131427518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_test, "method 'onViewClicked'");
    view2131427519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.published_work_btn, "method 'onViewClicked'");
    view2131427529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_homework, "method 'onViewClicked'");
    view2131427515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_examples, "method 'onViewClicked'");
    view2131427516 = view;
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
    HomeWorkCenterActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven bound fields are cleared; the click-only views never reached the activity.
    target.view_all = null;
    target.btn_title_back = null;
    target.tv_center_title = null;
    target.ly_no_data = null;
    target.mTvBtnClass = null;
    target.person_center_view = null;
    target.mLvHomework = null;
    target.refreshLayout = null;
    target.mLvKnowledge = null;
    target.mTvTeachingMaterial = null;
    target.ly_no_data_chapter = null;

    // Nine listeners are detached, each of which captures target.
    view2131427520.setOnClickListener(null);
    view2131427520 = null;
    view2131427532.setOnClickListener(null);
    view2131427532 = null;
    view2131427525.setOnClickListener(null);
    view2131427525 = null;
    view2131427517.setOnClickListener(null);
    view2131427517 = null;
    view2131427518.setOnClickListener(null);
    view2131427518 = null;
    view2131427519.setOnClickListener(null);
    view2131427519 = null;
    view2131427529.setOnClickListener(null);
    view2131427529 = null;
    view2131427515.setOnClickListener(null);
    view2131427515 = null;
    view2131427516.setOnClickListener(null);
    view2131427516 = null;
  }
}
