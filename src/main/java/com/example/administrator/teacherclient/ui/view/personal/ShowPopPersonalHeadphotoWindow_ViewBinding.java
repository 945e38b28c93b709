// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the head photo popup. Its layout and the take photo and picture rows are stored as fields,
 * and only the back text is made clickable, reporting to onViewClicked.
 */
public class ShowPopPersonalHeadphotoWindow_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null makes a repeat unbind throw.
   */
  private ShowPopPersonalHeadphotoWindow target;

  /**
   * The only clickable view, kept so unbind can detach its listener.
   */
  private View view2131427697;

  @UiThread
  public ShowPopPersonalHeadphotoWindow_ViewBinding(final ShowPopPersonalHeadphotoWindow target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of the wrong type, naming the field concerned.
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    // The two rows are RelativeLayouts with no listener attached here.
    target.llTakephoto = Utils.findRequiredViewAsType(source, R.id.ll_takephoto, "field 'llTakephoto'", RelativeLayout.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", RelativeLayout.class);
    // Back is fetched once and serves both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131427697 = view;
    // Debounced, so quick repeat taps on back are dropped.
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
    // The local copy keeps the popup reachable for clearing after this.target is set to null.
    ShowPopPersonalHeadphotoWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields assigned in the constructor are cleared here.
    target.popLayout = null;
    target.llTakephoto = null;
    target.llPicture = null;
    target.tvBack = null;

    // Removing the listener drops its captured hold on the popup.
    view2131427697.setOnClickListener(null);
    view2131427697 = null;
  }
}
