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
 * Binds ExamWrongFragment's refresh view and list view from its layout. There are no click
 * handlers, so unbind only clears fields.
 */
public class ExamWrongFragment_ViewBinding implements Unbinder {
  private ExamWrongFragment target;

  /**
   * Both lookups are required and typed: a missing id or a view of another class throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public ExamWrongFragment_ViewBinding(ExamWrongFragment target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.calss_exam_wrong_lv, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamWrongFragment target = this.target;
    // A second unbind throws; after the first, both fragment fields read null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.mListView = null;
  }
}
