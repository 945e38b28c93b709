// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.homework.classtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the book picker's title, two tag lists, their layouts, a second label and an empty-data
 * label, and sends clicks on the confirm text to a no-argument onViewClicked; unbind clears every
 * field and the listener.
 */
public class ShowBookPopupWindow_ViewBinding implements Unbinder {
  private ShowBookPopupWindow target;

  /**
   * Stored only so unbind can detach the listener on tv_sure.
   */
  private View view2131428097;

  @UiThread
  public ShowBookPopupWindow_ViewBinding(final ShowBookPopupWindow target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing or of another type, so the layout has to
    // hold all eight ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup gives both the tvSure field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131428097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Called with no view, as tv_sure is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    // The remaining views are fields only, with no listeners.
    target.flow1 = Utils.findRequiredViewAsType(source, R.id.flow_1, "field 'flow1'", TagFlowLayout.class);
    target.llJiaocai = Utils.findRequiredViewAsType(source, R.id.ll_jiaocai, "field 'llJiaocai'", LinearLayout.class);
    target.llJiaofu = Utils.findRequiredViewAsType(source, R.id.ll_jiaofu, "field 'llJiaofu'", LinearLayout.class);
    target.flow2 = Utils.findRequiredViewAsType(source, R.id.flow_2, "field 'flow2'", TagFlowLayout.class);
    target.tvSecondChoice = Utils.findRequiredViewAsType(source, R.id.tv_second_choice, "field 'tvSecondChoice'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowBookPopupWindow target = this.target;
    // Repeating unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled so the window drops its view references.
    target.tvTitle = null;
    target.tvSure = null;
    target.flow1 = null;
    target.llJiaocai = null;
    target.llJiaofu = null;
    target.flow2 = null;
    target.tvSecondChoice = null;
    target.tvNoData = null;

    // The one listener holds target and is detached here.
    view2131428097.setOnClickListener(null);
    view2131428097 = null;
  }
}
