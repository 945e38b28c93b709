// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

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
 * Butter Knife binding for five of the target's views. Only the back view gets a click listener,
 * which forwards to onViewClicked, and unbind clears everything once.
 */
public class SelectNoticeImgWindow_ViewBinding implements Unbinder {
  private SelectNoticeImgWindow target;

  /**
   * Kept so that unbind can remove the back view's listener after the target's field is nulled.
   */
  private View view2131427697;

  @UiThread
  public SelectNoticeImgWindow_ViewBinding(final SelectNoticeImgWindow target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is absent from source or the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131427697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    // The photo and album rows are bound only as fields here, and this binding sets no click
    // handling for them.
    target.llTakephoto = Utils.findRequiredViewAsType(source, R.id.take_photo_rl, "field 'llTakephoto'", RelativeLayout.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.open_album_rl, "field 'llPicture'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectNoticeImgWindow target = this.target;
    // Guards against a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.titleTv = null;
    target.popLayout = null;
    target.llTakephoto = null;
    target.llPicture = null;

    view2131427697.setOnClickListener(null);
    view2131427697 = null;
  }
}
