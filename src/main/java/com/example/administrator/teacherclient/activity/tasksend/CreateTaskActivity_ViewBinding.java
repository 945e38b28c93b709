/*
 * Binds the views of a CreateTaskActivity layout to the activity's fields and sends clicks from
 * five views to its onClick method, which receives the clicked View. The constructor resolves
 * every required view under source. It also stores each clickable view in a private field so
 * unbind can later detach its listener. The back text and the send button go into no activity
 * field, so those private fields are the binding's only references to them. unbind nulls the
 * activity fields, then the listeners, then the target, and succeeds only once.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.view.loadingview.LoadingView;

public class CreateTaskActivity_ViewBinding<T extends CreateTaskActivity> implements Unbinder {
  protected T target;

  /**
   * Five stored views, one per setOnClickListener call in the constructor, kept so unbind can
   * clear each listener.
   */
  private View view2131230872;

  private View view2131232824;

  private View view2131232823;

  private View view2131232652;

  private View view2131230981;

  /**
   * Must run on the UI thread; any id missing from source, or bound to a view of the wrong class,
   * makes Utils throw IllegalStateException naming the field in its description string.
   */
  @UiThread
  public CreateTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGvTaskType = Utils.findRequiredViewAsType(source, R.id.gv_task_type, "field 'mGvTaskType'", GridView.class);
    target.mEdTask = Utils.findRequiredViewAsType(source, R.id.ed_task_name, "field 'mEdTask'", EditText.class);
    // These two are bound as plain View with no cast, so the layout may use any widget class for
    // them.
    target.mLyChooseWord = Utils.findRequiredView(source, R.id.layout_choose_word, "field 'mLyChooseWord'");
    target.mLyChooseImgContent = Utils.findRequiredView(source, R.id.layout_choose_img_content, "field 'mLyChooseImgContent'");
    target.mLvClass = Utils.findRequiredViewAsType(source, R.id.class_lv, "field 'mLvClass'", ListView.class);
    target.mCheckCb = Utils.findRequiredViewAsType(source, R.id.all_check_cb, "field 'mCheckCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_chapter, "field 'mBtnChapter' and method 'onClick'");
    target.mBtnChapter = Utils.castView(view, R.id.btn_chapter, "field 'mBtnChapter'", TextView.class);
    view2131230872 = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // post, so rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The send-time and end-time texts are both stored in fields and clickable, so onClick sees
    // them by id alongside the chapter button.
    view = Utils.findRequiredView(source, R.id.tv_time_send, "field 'mTvTimeSend' and method 'onClick'");
    target.mTvTimeSend = Utils.castView(view, R.id.tv_time_send, "field 'mTvTimeSend'", TextView.class);
    view2131232824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'mTvTimeEnd' and method 'onClick'");
    target.mTvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'mTvTimeEnd'", TextView.class);
    view2131232823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    target.mRgTaskTimeCreate = Utils.findRequiredViewAsType(source, R.id.radiogroup_task_time_create, "field 'mRgTaskTimeCreate'", RadioGroup.class);
    // The radio groups and buttons below get no listener here; any reaction to their checked state
    // must be set up by the activity itself.
    target.mRbSendImmdiately = Utils.findRequiredViewAsType(source, R.id.radiobutton_send_immediately, "field 'mRbSendImmdiately'", RadioButton.class);
    target.mRbSendCustomCreate = Utils.findRequiredViewAsType(source, R.id.radiobutton_send_custom_create, "field 'mRbSendCustomCreate'", RadioButton.class);
    target.mRgTaskTimeEnd = Utils.findRequiredViewAsType(source, R.id.radiogroup_task_time_end, "field 'mRgTaskTimeEnd'", RadioGroup.class);
    target.mRbEnd24Hour = Utils.findRequiredViewAsType(source, R.id.radiobutton_end_24hour, "field 'mRbEnd24Hour'", RadioButton.class);
    target.mRbEndCustomEnd = Utils.findRequiredViewAsType(source, R.id.radiobutton_end_custom, "field 'mRbEndCustomEnd'", RadioButton.class);
    target.mRecyclerViewWrod = Utils.findRequiredViewAsType(source, R.id.recyclerview_micro, "field 'mRecyclerViewWrod'", RecyclerView.class);
    target.mRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.rv_show_img, "field 'mRecyclerViewImg'", RecyclerView.class);
    target.loadingview_class = Utils.findRequiredViewAsType(source, R.id.loadingview_class, "field 'loadingview_class'", LoadingView.class);
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131232652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The send button is likewise kept only in the private field, so unbind must clear it there.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here rather than dereferencing the stored views after they were
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these leaves the activity with no references to the bound views.
    target.mGvTaskType = null;
    target.mEdTask = null;
    target.mLyChooseWord = null;
    target.mLyChooseImgContent = null;
    target.mLvClass = null;
    target.mCheckCb = null;
    target.mBtnChapter = null;
    target.mTvTimeSend = null;
    target.mTvTimeEnd = null;
    target.mEditContent = null;
    target.mRgTaskTimeCreate = null;
    target.mRbSendImmdiately = null;
    target.mRbSendCustomCreate = null;
    target.mRgTaskTimeEnd = null;
    target.mRbEnd24Hour = null;
    target.mRbEndCustomEnd = null;
    target.mRecyclerViewWrod = null;
    target.mRecyclerViewImg = null;
    target.loadingview_class = null;

    // Listeners are cleared through the stored views, since two of them were never assigned to
    // activity fields, and this also drops each listener's captured reference to target.
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131232824.setOnClickListener(null);
    view2131232824 = null;
    view2131232823.setOnClickListener(null);
    view2131232823 = null;
    view2131232652.setOnClickListener(null);
    view2131232652 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;

    // Clearing target last makes the guard above reject any later call.
    this.target = null;
  }
}
