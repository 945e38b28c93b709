// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the popup's single ListView into testListLv and clears it again on unbind.
 */
public class ShowPopStatisticsTestListWindow_ViewBinding implements Unbinder {
  private ShowPopStatisticsTestListWindow target;

  @UiThread
  public ShowPopStatisticsTestListWindow_ViewBinding(ShowPopStatisticsTestListWindow target,
      View source) {
    this.target = target;

    // Throws if the layout lacks test_list_lv or it is not a ListView.
    target.testListLv = Utils.findRequiredViewAsType(source, R.id.test_list_lv, "field 'testListLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPopStatisticsTestListWindow target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testListLv = null;
  }
}
