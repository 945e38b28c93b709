// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.fragment.homework.correcthomework;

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
 * Connects QusetionBankAnswerFragment.mQuestionBankAnsweListview to the ListView with id
 * question_bank_answe_listview inside the given source view, and releases it on unbind.
 */
public class QusetionBankAnswerFragment_ViewBinding implements Unbinder {
  private QusetionBankAnswerFragment target;

  @UiThread
  public QusetionBankAnswerFragment_ViewBinding(QusetionBankAnswerFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException when source holds no view with that id or the view is not a
    // ListView, so the inflated layout must contain it.
    target.mQuestionBankAnsweListview = Utils.findRequiredViewAsType(source, R.id.question_bank_answe_listview, "field 'mQuestionBankAnsweListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QusetionBankAnswerFragment target = this.target;
    // This guards against a double unbind, because this.target is nulled on the next line and the
    // check fails on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionBankAnsweListview = null;
  }
}
