// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.withsidebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.resource.functionbar.ResourceFounctionBar;
import com.example.administrator.teacherclient.view.ChoiceBorderView;
import com.example.administrator.teacherclient.view.DrawingBoardView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ReturnComparisonDiagramActivity's views to its fields and sends close-button clicks to
 * onViewClicked together with the clicked view; unbind reverses the binding once.
 */
public class ReturnComparisonDiagramActivity_ViewBinding implements Unbinder {
  private ReturnComparisonDiagramActivity target;

  private View view2131428026;

  @UiThread
  public ReturnComparisonDiagramActivity_ViewBinding(ReturnComparisonDiagramActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnComparisonDiagramActivity_ViewBinding(final ReturnComparisonDiagramActivity target,
      View source) {
    this.target = target;

    View view;
    // The close view is found once and shared by the closeTv field, the click handler and
    // view2131428026, which unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'closeTv' and method 'onViewClicked'");
    target.closeTv = Utils.castView(view, R.id.close_tv, "field 'closeTv'", TextView.class);
    view2131428026 = view;
    // The debouncing listener lets only the first of several quick taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike a parameterless handler, onViewClicked here receives the clicked view, so the
        // activity can tell which view fired it.
        target.onViewClicked(p0);
      }
    });
    // Each of these lookups throws if the id is not in the layout or the found view is not an
    // instance of the named class, including the custom view classes.
    target.comparativeEvaluationFounctionbar = Utils.findRequiredViewAsType(source, R.id.comparative_evaluation_founctionbar, "field 'comparativeEvaluationFounctionbar'", ResourceFounctionBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.choiceBorderView = Utils.findRequiredViewAsType(source, R.id.choice_border_iv, "field 'choiceBorderView'", ChoiceBorderView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", DrawingBoardView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnComparisonDiagramActivity target = this.target;
    // Throws on repeated unbind, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeTv = null;
    target.comparativeEvaluationFounctionbar = null;
    target.imageView = null;
    target.choiceBorderView = null;
    target.imgIv = null;
    target.relativeLayout = null;

    // Removing the listener ends the reference chain from the close view to the activity.
    view2131428026.setOnClickListener(null);
    view2131428026 = null;
  }
}
