/*
 * Binds and releases the single toolbar field of WebViewPDFActivity, looking it up by id under the
 * activity's decor view or under a given root view.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import widget.CommonToolbar;

public class WebViewPDFActivity_ViewBinding implements Unbinder {
  private WebViewPDFActivity target;

  @UiThread
  public WebViewPDFActivity_ViewBinding(WebViewPDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewPDFActivity_ViewBinding(WebViewPDFActivity target, View source) {
    this.target = target;

    target.ctb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctb_title'", CommonToolbar.class);
  }

  /**
   * Runs once only: a second call finds target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WebViewPDFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctb_title = null;
  }
}
