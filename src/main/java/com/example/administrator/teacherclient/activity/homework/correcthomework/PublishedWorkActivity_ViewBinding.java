/*
 * Connects a PublishedWorkActivity to the views in its layout and sends taps on six of them to its
 * onViewClicked method. The constructor looks up each view by id inside source, checks or casts
 * its type where one is given, and stores it in the activity's field. Each clickable view is also
 * kept in a field of this object, so unbind can remove its listener after the activity's fields
 * are cleared. unbind nulls every activity field, detaches the listeners and then drops the
 * target, so a second call throws.
 */
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.view.loadingview.LoadingView;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublishedWorkActivity_ViewBinding<T extends PublishedWorkActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are saved here as well as in the activity, because unbind clears the
   * activity's fields before it removes the listeners.
   */
  private View backTvView;

  private View retractLlView;

  private View txtCheckDetailView;

  private View txtSubmitAnswerView;

  private View txtResendView;

  private View txtDelView;

  @UiThread
  public PublishedWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.commonTabLayoutClass = Utils.findRequiredViewAsType(source, R.id.common_tab_layout_class, "field 'commonTabLayoutClass'", SegmentTabLayout.class);
    target.commonTabLayoutTime = Utils.findRequiredViewAsType(source, R.id.common_tab_layout_time, "field 'commonTabLayoutTime'", SegmentTabLayout.class);
    target.commonTabLayoutType = Utils.findRequiredViewAsType(source, R.id.common_tab_layout_save_type, "field 'commonTabLayoutType'", SegmentTabLayout.class);
    target.mPublishedWorkLv = Utils.findRequiredViewAsType(source, R.id.published_work_lv, "field 'mPublishedWorkLv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_published_work_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    // noDataView and mLoadingView are fetched with findRequiredView, so no class check is made
    // here.
    target.noDataView = Utils.findRequiredView(source, R.id.no_data_tv, "field 'noDataView'");
    target.hideScreenConditionsLl = Utils.findRequiredViewAsType(source, R.id.hide_content_ll, "field 'hideScreenConditionsLl'", LinearLayout.class);
    target.editHomeworkLl = Utils.findRequiredViewAsType(source, R.id.ll_edit_homework, "field 'editHomeworkLl'", LinearLayout.class);
    target.packUpTv = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'packUpTv'", TextView.class);
    target.packUpIv = Utils.findRequiredViewAsType(source, R.id.pack_up_iv, "field 'packUpIv'", ImageView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLoadingView'");
    // Each clickable view reuses the local view variable: look it up, cast it into its field, save
    // it, then attach its listener; the description names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any bound view until the
    // current one has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views call the same onViewClicked, which must tell them apart by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retract_ll, "field 'retractLl' and method 'onViewClicked'");
    target.retractLl = Utils.castView(view, R.id.retract_ll, "field 'retractLl'", LinearLayout.class);
    retractLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_check_detail, "field 'txtCheckDetail' and method 'onViewClicked'");
    target.txtCheckDetail = Utils.castView(view, R.id.txt_check_detail, "field 'txtCheckDetail'", TextView.class);
    txtCheckDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit_answer, "field 'txtSubmitAnswer' and method 'onViewClicked'");
    target.txtSubmitAnswer = Utils.castView(view, R.id.txt_submit_answer, "field 'txtSubmitAnswer'", TextView.class);
    txtSubmitAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_resend, "field 'txtResend' and method 'onViewClicked'");
    target.txtResend = Utils.castView(view, R.id.txt_resend, "field 'txtResend'", TextView.class);
    txtResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_del, "field 'txtDel' and method 'onViewClicked'");
    target.txtDel = Utils.castView(view, R.id.txt_del, "field 'txtDel'", TextView.class);
    txtDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loadingview and loadingView differ only in case: one is a LoadingView under
    // R.id.loadingview, the other a LinearLayout under R.id.loading_view.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", LoadingView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTabLayoutClass = null;
    target.commonTabLayoutTime = null;
    target.commonTabLayoutType = null;
    target.mPublishedWorkLv = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.hideScreenConditionsLl = null;
    target.editHomeworkLl = null;
    target.packUpTv = null;
    target.packUpIv = null;
    target.mLoadingView = null;
    target.backTv = null;
    target.retractLl = null;
    target.txtCheckDetail = null;
    target.txtSubmitAnswer = null;
    target.txtResend = null;
    target.txtDel = null;
    target.llItem = null;
    target.loadingview = null;
    target.loadingView = null;

    // The saved views are used here because the activity's matching fields are already null.
    backTvView.setOnClickListener(null);
    backTvView = null;
    retractLlView.setOnClickListener(null);
    retractLlView = null;
    txtCheckDetailView.setOnClickListener(null);
    txtCheckDetailView = null;
    txtSubmitAnswerView.setOnClickListener(null);
    txtSubmitAnswerView = null;
    txtResendView.setOnClickListener(null);
    txtResendView = null;
    txtDelView.setOnClickListener(null);
    txtDelView = null;

    // Cleared last so the guard above catches any later call.
    this.target = null;
  }
}
