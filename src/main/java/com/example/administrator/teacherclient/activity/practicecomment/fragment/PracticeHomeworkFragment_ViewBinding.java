/*
 * Looks up each of PracticeHomeworkFragment's nine annotated view fields in the inflated root,
 * casts it to the declared type, and clears them all in unbind. Every lookup is required, so the
 * layout must contain every id, or the constructor throws before the fragment uses any field. No
 * listeners are attached, so unbind only nulls fields; a second call throws because target is
 * already null.
 */
package com.example.administrator.teacherclient.activity.practicecomment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;

public class PracticeHomeworkFragment_ViewBinding<T extends PracticeHomeworkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeHomeworkFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.evaluationListTitleTv = Utils.findRequiredViewAsType(source, R.id.evaluation_list_title_tv, "field 'evaluationListTitleTv'", TextView.class);
    target.evaluationSearchContentEt = Utils.findRequiredViewAsType(source, R.id.evaluation_search_content_et, "field 'evaluationSearchContentEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.refreshTv = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    target.evaluationTimeRecycleview = Utils.findRequiredViewAsType(source, R.id.evaluation_time_recycleview, "field 'evaluationTimeRecycleview'", RecyclerView.class);
    target.evaluationResourceLv = Utils.findRequiredViewAsType(source, R.id.evaluation_resource_lv, "field 'evaluationResourceLv'", ListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.isShowHide = Utils.findRequiredViewAsType(source, R.id.is_show_hide, "field 'isShowHide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind on the same binding, for example if onDestroyView ran twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.evaluationListTitleTv = null;
    target.evaluationSearchContentEt = null;
    target.searchTv = null;
    target.refreshTv = null;
    target.evaluationTimeRecycleview = null;
    target.evaluationResourceLv = null;
    target.refreshView = null;
    target.noDataTv = null;
    target.isShowHide = null;

    // Dropping target means the binding no longer holds a reference to the fragment.
    this.target = null;
  }
}
