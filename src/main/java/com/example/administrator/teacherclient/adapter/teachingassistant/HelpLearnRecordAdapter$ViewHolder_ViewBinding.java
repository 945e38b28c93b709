// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.teachingassistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills a work-record row holder's seven labels from a row view and clears them again.
 */
public class HelpLearnRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpLearnRecordAdapter.ViewHolder target;

  @UiThread
  public HelpLearnRecordAdapter$ViewHolder_ViewBinding(HelpLearnRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if its id is missing from the row or is not a TextView. The quoted name
    // appears in the error message.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_assist_teacher = Utils.findRequiredViewAsType(source, R.id.tv_assist_teacher, "field 'tv_assist_teacher'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    // Both tv_done and tv_state must exist in the layout, even when the holder shows only one of
    // them.
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpLearnRecordAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to all seven labels.
    target.tv_type = null;
    target.tv_subject = null;
    target.tv_assist_teacher = null;
    target.tv_detail = null;
    target.tv_send_time = null;
    target.tv_done = null;
    target.tv_state = null;
  }
}
