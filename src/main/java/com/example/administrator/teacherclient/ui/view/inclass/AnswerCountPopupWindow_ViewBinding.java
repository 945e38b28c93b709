// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.inclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the answer count popup: five radio buttons and their group, a custom count entry between
 * minus and plus images, and cancel and confirm texts. The four clickable views (cancel, confirm,
 * minus, plus) all report to one onViewClicked handler, which receives the clicked view.
 */
public class AnswerCountPopupWindow_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value makes a repeated unbind throw.
   */
  private AnswerCountPopupWindow target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View view2131428096;

  private View view2131428097;

  private View view2131428086;

  private View view2131427663;

  @UiThread
  public AnswerCountPopupWindow_ViewBinding(final AnswerCountPopupWindow target, View source) {
    this.target = target;

    View view;
    // Lookups run in a fixed order. The first missing or wrongly typed id throws and ends the
    // constructor, leaving earlier fields set and no binding object returned.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rb5'", RadioButton.class);
    target.rb10 = Utils.findRequiredViewAsType(source, R.id.rb_10, "field 'rb10'", RadioButton.class);
    target.rbDiy = Utils.findRequiredViewAsType(source, R.id.rb_diy, "field 'rbDiy'", RadioButton.class);
    // No listener is attached here to the group or to any of its buttons.
    target.rgCount = Utils.findRequiredViewAsType(source, R.id.rg_count, "field 'rgCount'", RadioGroup.class);
    // Cancel is both stored as a field and made clickable, with a single lookup serving both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131428096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    target.llSure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131428097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The minus and plus images are clickable; the count field between them is not.
    view = Utils.findRequiredView(source, R.id.img_sub, "field 'imgSub' and method 'onViewClicked'");
    target.imgSub = Utils.castView(view, R.id.img_sub, "field 'imgSub'", ImageView.class);
    view2131428086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count entry is bound as a plain field, and its text is not watched here.
    target.etAnswerCount = Utils.findRequiredViewAsType(source, R.id.et_answer_count, "field 'etAnswerCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    view2131427663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The custom row is looked up last, after all the clickable views are wired.
    target.llDiy = Utils.findRequiredViewAsType(source, R.id.ll_diy, "field 'llDiy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields below can be cleared after this.target is nulled.
    AnswerCountPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields set in the constructor are cleared, matching each assignment there.
    target.rb1 = null;
    target.rb3 = null;
    target.rb5 = null;
    target.rb10 = null;
    target.rbDiy = null;
    target.rgCount = null;
    target.tvCancel = null;
    target.popLayout = null;
    target.llSure = null;
    target.tvSure = null;
    target.imgSub = null;
    target.etAnswerCount = null;
    target.imgAdd = null;
    target.llDiy = null;

    // Listeners come off all four clickable views, since each one holds the popup through the
    // captured target.
    view2131428096.setOnClickListener(null);
    view2131428096 = null;
    view2131428097.setOnClickListener(null);
    view2131428097 = null;
    view2131428086.setOnClickListener(null);
    view2131428086 = null;
    view2131427663.setOnClickListener(null);
    view2131427663 = null;
  }
}
