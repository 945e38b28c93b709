// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.fragment.homework.classwrongtopichomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds HomeworkWrongFragment's list view and refresh view. There are no click bindings, so unbind
 * has only the two fields to clear.
 */
public class HomeworkWrongFragment_ViewBinding implements Unbinder {
  private HomeworkWrongFragment target;

  /**
   * Required typed lookups: a missing id, or a view that is not the expected class, throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public HomeworkWrongFragment_ViewBinding(HomeworkWrongFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.calss_homework_wrong_lv, "field 'mListView'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkWrongFragment target = this.target;
    // Guards against a repeated unbind; the first call leaves both fields null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.refreshView = null;
  }
}
