/*
 * Binds the views of a ShowPopshareLocalActivity layout to that activity's fields with
 * ButterKnife, and wires four of them to the activity's onViewClicked handler. The constructor
 * looks up each view by id under the given source view, casts it to the field's widget type and
 * stores it on the target. unbind later nulls those same fields and detaches the listeners. The
 * binding keeps its own references to the four clickable views, so their listeners can still be
 * removed after the target's fields are cleared. Construction must happen on the UI thread, and
 * unbind may run only once.
 */
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopshareLocalActivity_ViewBinding<T extends ShowPopshareLocalActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks this binding as spent.
   */
  protected T target;

  /**
   * Kept separately from target.tvBack so unbind can still remove its click listener; the same
   * holds for the three view fields below.
   */
  private View viewTvBack;

  private View viewTvSure;

  private View viewTvTeachingMaterial;

  private View viewTvTeachingAssistant;

  @UiThread
  public ShowPopshareLocalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that carry a click handler are fetched untyped first, so the same View can be cast
    // into the field and then given the listener. The description string appears in the exception
    // thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // ButterKnife's listener debounces repeated clicks, and the clicked view is passed on so one
    // handler can serve all four clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain field bindings look up and cast in one call, so a missing id or a view of another type
    // fails here, at bind time, rather than on first use.
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", ListView.class);
    target.lvSubject = Utils.findRequiredViewAsType(source, R.id.lv_subject, "field 'lvSubject'", ListView.class);
    target.lvKnowledge = Utils.findRequiredViewAsType(source, R.id.knowledge_lv, "field 'lvKnowledge'", ListView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvKnowLedgeName = Utils.findRequiredViewAsType(source, R.id.tv_kownledge_name, "field 'tvKnowLedgeName'", TextView.class);
    target.tv_teaching_material_capture = Utils.findRequiredViewAsType(source, R.id.tv_teaching_material_capture, "field 'tv_teaching_material_capture'", TextView.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'relativeLayout1'", RelativeLayout.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", RecyclerView.class);
    target.uploadThumbnailPic = Utils.findRequiredViewAsType(source, R.id.upload_thumbnail_pic, "field 'uploadThumbnailPic'", CheckBox.class);
    target.lvTeachingMaterial = Utils.findRequiredViewAsType(source, R.id.lv_teaching_material, "field 'lvTeachingMaterial'", ListView.class);
    target.lvTeachingAssistant = Utils.findRequiredViewAsType(source, R.id.lv_teaching_assistant, "field 'lvTeachingAssistant'", ListView.class);
    target.nodata_teaching_material = Utils.findRequiredViewAsType(source, R.id.nodata_teaching_material, "field 'nodata_teaching_material'", TextView.class);
    target.nodata_teaching_assistant = Utils.findRequiredViewAsType(source, R.id.nodata_teaching_assistant, "field 'nodata_teaching_assistant'", TextView.class);
    // Same pattern as tvBack: untyped lookup, cast into the field, keep the view for unbind, then
    // attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_teaching_material, "field 'tvTeachingMaterial' and method 'onViewClicked'");
    target.tvTeachingMaterial = Utils.castView(view, R.id.tv_teaching_material, "field 'tvTeachingMaterial'", TextView.class);
    viewTvTeachingMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teaching_assistant, "field 'tvTeachingAssistant' and method 'onViewClicked'");
    target.tvTeachingAssistant = Utils.castView(view, R.id.tv_teaching_assistant, "field 'tvTeachingAssistant'", TextView.class);
    viewTvTeachingAssistant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the null check reject a second unbind with
    // IllegalStateException instead of a NullPointerException further down.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here so the activity no longer holds views
    // after unbind; a field added to one list must also be added to the other.
    target.tvBack = null;
    target.tvChoose = null;
    target.tvSure = null;
    target.lvType = null;
    target.lvSubject = null;
    target.lvKnowledge = null;
    target.tvTypeName = null;
    target.tvSubjectName = null;
    target.tvKnowLedgeName = null;
    target.tv_teaching_material_capture = null;
    target.relativeLayout1 = null;
    target.mContentRv = null;
    target.uploadThumbnailPic = null;
    target.lvTeachingMaterial = null;
    target.lvTeachingAssistant = null;
    target.nodata_teaching_material = null;
    target.nodata_teaching_assistant = null;
    target.tvTeachingMaterial = null;
    target.tvTeachingAssistant = null;

    // The anonymous listeners capture target, so detaching them keeps the activity from staying
    // reachable through any view that is still referenced.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvTeachingMaterial.setOnClickListener(null);
    viewTvTeachingMaterial = null;
    viewTvTeachingAssistant.setOnClickListener(null);
    viewTvTeachingAssistant = null;

    // Clearing target last is what makes a repeated call fail the check above.
    this.target = null;
  }
}
