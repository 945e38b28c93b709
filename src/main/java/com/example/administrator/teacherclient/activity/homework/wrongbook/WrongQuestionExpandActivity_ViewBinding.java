// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds two lists and an empty-state text of WrongQuestionExpandActivity, and sends clicks on
 * back_TextView and btn_send to onViewClicked. unbind reverses this.
 */
public class WrongQuestionExpandActivity_ViewBinding implements Unbinder {
  private WrongQuestionExpandActivity target;

  /**
   * Holds back_TextView so that unbind can remove its listener. The next field does the same for
   * btn_send.
   */
  private View view2131427584;

  private View view2131427677;

  @UiThread
  public WrongQuestionExpandActivity_ViewBinding(WrongQuestionExpandActivity target) {
    // Lookups run from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongQuestionExpandActivity_ViewBinding(final WrongQuestionExpandActivity target,
      View source) {
    this.target = target;

    View view;
    // listview_question must be a ListView, or the lookup throws IllegalStateException naming
    // mListviewQuestion.
    target.mListviewQuestion = Utils.findRequiredViewAsType(source, R.id.listview_question, "field 'mListviewQuestion'", ListView.class);
    // The field mStudentLv is bound to the id listview_person.
    target.mStudentLv = Utils.findRequiredViewAsType(source, R.id.listview_person, "field 'mStudentLv'", ListView.class);
    target.studentNoDataTv = Utils.findRequiredViewAsType(source, R.id.students_no_data_tv, "field 'studentNoDataTv'", TextView.class);
    // Neither clickable view gets a field. They are found only to attach listeners.
    view = Utils.findRequiredView(source, R.id.back_TextView, "method 'onViewClicked'");
    view2131427584 = view;
    // The debounce flag is shared, so a tap on back_TextView and then btn_send within the same
    // re-enable window triggers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view2131427677 = view;
    // Shares the onViewClicked handler with back_TextView, so the method has to check which view
    // p0 is.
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
    WrongQuestionExpandActivity target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the three fields that the constructor set.
    target.mListviewQuestion = null;
    target.mStudentLv = null;
    target.studentNoDataTv = null;

    // Removes both listeners and releases the held views.
    view2131427584.setOnClickListener(null);
    view2131427584 = null;
    view2131427677.setOnClickListener(null);
    view2131427677 = null;
  }
}
