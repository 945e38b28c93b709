// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyselfTestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyselfTestListAdapter.ViewHolder target;

  @UiThread
  public MyselfTestListAdapter$ViewHolder_ViewBinding(MyselfTestListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvPaperTitle'", TextView.class);
    target.tvPaperStatus = Utils.findRequiredViewAsType(source, R.id.tv_paper_status, "field 'tvPaperStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselfTestListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaperTitle = null;
    target.tvPaperStatus = null;
  }
}
