// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires a HomePageFragment to eleven clickable entries in its layout. Each entry is stored in a
 * fragment field and routed to the fragment's single onClick, and unbind clears all of them.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as spent.
   */
  private HomePageFragment target;

  /**
   * Each stored view below duplicates a fragment field, so unbind can reach its listener after
   * that field has been set to null.
   */
  private View view2131427988;

  private View view2131428495;

  private View view2131428489;

  private View view2131428490;

  private View view2131428486;

  private View view2131428494;

  private View view2131428487;

  private View view2131428493;

  private View view2131428488;

  private View view2131428491;

  private View view2131428492;

  /**
   * Must run on the main thread. Lookups run in the order written; the first missing or mistyped
   * view throws IllegalStateException, and the entries bound before it stay assigned.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the handler, so a missing id reports what it was
    // meant to fill.
    view = Utils.findRequiredView(source, R.id.join_class_tv, "field 'joinClassTv' and method 'onClick'");
    // Cast to LinearLayout, unlike the TextView entries near it; if the layout element at this id
    // changes type, the fragment's field type must change with it or this cast throws.
    target.joinClassTv = Utils.castView(view, R.id.join_class_tv, "field 'joinClassTv'", LinearLayout.class);
    view2131427988 = view;
    // Debouncing ignores a click that arrives before the main thread has returned to its queue
    // after another debounced click, so a fast double tap on any entry opens only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view and must branch on it, because all eleven entries
        // share it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resource_library_tv, "field 'resourceLibraryTv' and method 'onClick'");
    // resourceLibraryTv and homeWorkTv are the only entries cast to TextView; the other nine are
    // LinearLayout.
    target.resourceLibraryTv = Utils.castView(view, R.id.resource_library_tv, "field 'resourceLibraryTv'", TextView.class);
    view2131428495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.electronic_white_board_tv, "field 'electronicWhiteBoardTv' and method 'onClick'");
    target.electronicWhiteBoardTv = Utils.castView(view, R.id.electronic_white_board_tv, "field 'electronicWhiteBoardTv'", LinearLayout.class);
    view2131428489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_work_tv, "field 'homeWorkTv' and method 'onClick'");
    target.homeWorkTv = Utils.castView(view, R.id.home_work_tv, "field 'homeWorkTv'", TextView.class);
    view2131428490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound the same way as the others; adding an entry means a field here, a lookup with its
    // listener, and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.assign_homework_tv, "field 'assignHomeworkTv' and method 'onClick'");
    target.assignHomeworkTv = Utils.castView(view, R.id.assign_homework_tv, "field 'assignHomeworkTv'", LinearLayout.class);
    view2131428486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photograph_explain_tv, "field 'photographExplainTv' and method 'onClick'");
    target.photographExplainTv = Utils.castView(view, R.id.photograph_explain_tv, "field 'photographExplainTv'", LinearLayout.class);
    view2131428494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cloudTv and localTv follow the same pattern; only the id and the stored field differ.
    view = Utils.findRequiredView(source, R.id.cloud_tv, "field 'cloudTv' and method 'onClick'");
    target.cloudTv = Utils.castView(view, R.id.cloud_tv, "field 'cloudTv'", LinearLayout.class);
    view2131428487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.local_tv, "field 'localTv' and method 'onClick'");
    target.localTv = Utils.castView(view, R.id.local_tv, "field 'localTv'", LinearLayout.class);
    view2131428493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_appraise_tv, "field 'commentAppraiseTv' and method 'onClick'");
    target.commentAppraiseTv = Utils.castView(view, R.id.comment_appraise_tv, "field 'commentAppraiseTv'", LinearLayout.class);
    view2131428488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_analysis_tv, "field 'homeworkAnalysisTv' and method 'onClick'");
    target.homeworkAnalysisTv = Utils.castView(view, R.id.homework_analysis_tv, "field 'homeworkAnalysisTv'", LinearLayout.class);
    view2131428491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_correcting_tv, "field 'homeworkCorrectingTv' and method 'onClick'");
    target.homeworkCorrectingTv = Utils.castView(view, R.id.homework_correcting_tv, "field 'homeworkCorrectingTv'", LinearLayout.class);
    view2131428492 = view;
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
    HomePageFragment target = this.target;
    // Calling unbind a second time throws here, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so that the guard above trips on any later call.
    this.target = null;

    // Clearing these leaves the fragment holding no stale views after its view hierarchy is torn
    // down.
    target.joinClassTv = null;
    target.resourceLibraryTv = null;
    target.electronicWhiteBoardTv = null;
    target.homeWorkTv = null;
    target.assignHomeworkTv = null;
    target.photographExplainTv = null;
    target.cloudTv = null;
    target.localTv = null;
    target.commentAppraiseTv = null;
    target.homeworkAnalysisTv = null;
    target.homeworkCorrectingTv = null;

    // Detaches each listener, which holds the fragment through target, in the same order the
    // listeners were attached.
    view2131427988.setOnClickListener(null);
    view2131427988 = null;
    view2131428495.setOnClickListener(null);
    view2131428495 = null;
    view2131428489.setOnClickListener(null);
    view2131428489 = null;
    view2131428490.setOnClickListener(null);
    view2131428490 = null;
    view2131428486.setOnClickListener(null);
    view2131428486 = null;
    view2131428494.setOnClickListener(null);
    view2131428494 = null;
    view2131428487.setOnClickListener(null);
    view2131428487 = null;
    view2131428493.setOnClickListener(null);
    view2131428493 = null;
    view2131428488.setOnClickListener(null);
    view2131428488 = null;
    view2131428491.setOnClickListener(null);
    view2131428491 = null;
    view2131428492.setOnClickListener(null);
    view2131428492 = null;
  }
}
