// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.classtest;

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

public class QuestionBankActivity_ViewBinding implements Unbinder {
  private QuestionBankActivity target;

  /**
   * The back view, kept so its listener can still be removed after mQuestionBankBack is nulled.
   */
  private View view2131428069;

  @UiThread
  public QuestionBankActivity_ViewBinding(QuestionBankActivity target) {
    // Searches the window's decor view, so the activity's layout must be set. If either id is
    // absent, IllegalStateException is thrown.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionBankActivity_ViewBinding(final QuestionBankActivity target, View source) {
    this.target = target;

    View view;
    // The id question_bank_answe_back fills the field mQuestionBankBack. The quoted text only
    // appears in the exception message.
    view = Utils.findRequiredView(source, R.id.question_bank_answe_back, "field 'mQuestionBankBack' and method 'onViewClicked'");
    target.mQuestionBankBack = Utils.castView(view, R.id.question_bank_answe_back, "field 'mQuestionBankBack'", TextView.class);
    view2131428069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so this back view is its only source here.
        target.onViewClicked();
      }
    });
    // The ListView is a lookup only, with no listener. unbind just nulls it.
    target.mQuestionBankListview = Utils.findRequiredViewAsType(source, R.id.question_bank_answe_listview, "field 'mQuestionBankListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws at the check above once target is null.
    this.target = null;

    target.mQuestionBankBack = null;
    target.mQuestionBankListview = null;

    // Removing the listener frees the captured target so the view stops holding the activity.
    view2131428069.setOnClickListener(null);
    view2131428069 = null;
  }
}
