// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six views of GetKnowledgeActivity to fields. Three of them also send clicks to
 * onViewClicked, and unbind clears both.
 */
public class GetKnowledgeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind.
   */
  private GetKnowledgeActivity target;

  /**
   * Holds back_TextView so its listener can be removed. The next two fields do the same for
   * search_ImageView and submit_TextView.
   */
  private View view2131427584;

  private View view2131427865;

  private View view2131427867;

  @UiThread
  public GetKnowledgeActivity_ViewBinding(GetKnowledgeActivity target) {
    // Lookups use the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetKnowledgeActivity_ViewBinding(final GetKnowledgeActivity target, View source) {
    this.target = target;

    View view;
    // listView is assigned before any clickable view. If a later lookup throws, this field stays
    // set.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // One lookup feeds both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.back_TextView, "field 'backTextView' and method 'onViewClicked'");
    target.backTextView = Utils.castView(view, R.id.back_TextView, "field 'backTextView'", TextView.class);
    view2131427584 = view;
    // Debounced: the enabled flag is shared by all debounced listeners and is re-enabled by a task
    // posted to the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editText gets no listener.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // castView throws IllegalStateException if search_ImageView is not an ImageView.
    view = Utils.findRequiredView(source, R.id.search_ImageView, "field 'searchImageView' and method 'onViewClicked'");
    target.searchImageView = Utils.castView(view, R.id.search_ImageView, "field 'searchImageView'", ImageView.class);
    view2131427865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three listeners call the same onViewClicked, so the activity tells them apart by the p0
    // it receives.
    view = Utils.findRequiredView(source, R.id.submit_TextView, "field 'submitTextView' and method 'onViewClicked'");
    target.submitTextView = Utils.castView(view, R.id.submit_TextView, "field 'submitTextView'", TextView.class);
    view2131427867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noDataTextView is looked up last.
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.noData_TextView, "field 'noDataTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetKnowledgeActivity target = this.target;
    // Throws if unbind has already cleared this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all six fields.
    target.listView = null;
    target.backTextView = null;
    target.editText = null;
    target.searchImageView = null;
    target.submitTextView = null;
    target.noDataTextView = null;

    // Removes the three listeners, so they no longer hold the activity.
    view2131427584.setOnClickListener(null);
    view2131427584 = null;
    view2131427865.setOnClickListener(null);
    view2131427865 = null;
    view2131427867.setOnClickListener(null);
    view2131427867 = null;
  }
}
