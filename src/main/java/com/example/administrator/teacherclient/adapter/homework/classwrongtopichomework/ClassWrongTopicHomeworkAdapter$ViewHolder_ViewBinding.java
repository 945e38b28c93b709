/*
 * Finds each view of a wrong-question row by its id and stores it in the matching field of a
 * ClassWrongTopicHomeworkAdapter.ViewHolder; unbind then sets all those fields back to null.
 */
package com.example.administrator.teacherclient.adapter.homework.classwrongtopichomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ClassWrongTopicHomeworkAdapter$ViewHolder_ViewBinding<T extends ClassWrongTopicHomeworkAdapter.ViewHolder> implements Unbinder {
  /**
   * Held only until unbind, which uses it to reach the fields it clears.
   */
  protected T target;

  @UiThread
  public ClassWrongTopicHomeworkAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
    // the view is not of the given class.
    target.wrongQuestionDate = Utils.findRequiredViewAsType(source, R.id.wrong_question_date, "field 'wrongQuestionDate'", TextView.class);
    target.socer_isshow = Utils.findRequiredViewAsType(source, R.id.socer_isshow, "field 'socer_isshow'", LinearLayout.class);
    target.wrongQuestionHead = Utils.findRequiredViewAsType(source, R.id.wrong_question_head, "field 'wrongQuestionHead'", LinearLayout.class);
    target.wrongQuestionType = Utils.findRequiredViewAsType(source, R.id.wrong_question_type, "field 'wrongQuestionType'", TextView.class);
    target.wrongQuestionContext = Utils.findRequiredViewAsType(source, R.id.wrong_question_context, "field 'wrongQuestionContext'", TextView.class);
    target.wrongQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.wrong_question_answer, "field 'wrongQuestionAnswer'", TextView.class);
    target.wrongQuestionNum = Utils.findRequiredViewAsType(source, R.id.wrong_question_num, "field 'wrongQuestionNum'", TextView.class);
    target.wrongQuestionRate = Utils.findRequiredViewAsType(source, R.id.wrong_question_rate, "field 'wrongQuestionRate'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.viewBottomeLine = Utils.findRequiredView(source, R.id.wrong_question_bottome_line, "field 'viewBottomeLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wrongQuestionDate = null;
    target.socer_isshow = null;
    target.wrongQuestionHead = null;
    target.wrongQuestionType = null;
    target.wrongQuestionContext = null;
    target.wrongQuestionAnswer = null;
    target.wrongQuestionNum = null;
    target.wrongQuestionRate = null;
    target.viewBottomeLine = null;

    this.target = null;
  }
}
