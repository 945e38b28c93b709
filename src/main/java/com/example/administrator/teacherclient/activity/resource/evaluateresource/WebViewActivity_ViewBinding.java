/*
 * Binds WebViewActivity's five view fields to views found by id in a source view. Each view is
 * required and checked against the field's declared type, and unbind releases all of them.
 */
package com.example.administrator.teacherclient.activity.resource.evaluateresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.resource.evaluationresource.ProgressWebView;
import com.example.administrator.teacherclient.ui.view.resource.functionbar.ResourceFounctionBar;
import com.example.administrator.teacherclient.view.ChoiceBorderView;
import com.example.administrator.teacherclient.view.DrawingBoardView;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", ProgressWebView.class);
    target.bbView = Utils.findRequiredViewAsType(source, R.id.bbView, "field 'bbView'", FrameLayout.class);
    target.resourceFounctionBar = Utils.findRequiredViewAsType(source, R.id.resource_founction_bar, "field 'resourceFounctionBar'", ResourceFounctionBar.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", DrawingBoardView.class);
    target.choiceBorderIv = Utils.findRequiredViewAsType(source, R.id.choice_border_iv, "field 'choiceBorderIv'", ChoiceBorderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views; the later null of target
    // makes any further unbind fail the check above.
    target.webview = null;
    target.bbView = null;
    target.resourceFounctionBar = null;
    target.imgIv = null;
    target.choiceBorderIv = null;

    this.target = null;
  }
}
