/*
 * Finds the car list, its SmartRefreshLayout and the commit button in TransportActivity's view
 * tree, and stores them in the activity's fields. No click handler is bound here. unbind nulls the
 * three fields and throws IllegalStateException if it is called a second time.
 */
package com.ixtavik.factory.activity.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransportActivity_ViewBinding implements Unbinder {
  private TransportActivity target;

  @UiThread
  public TransportActivity_ViewBinding(TransportActivity target) {
    // The decor view covers the whole window, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransportActivity_ViewBinding(TransportActivity target, View source) {
    this.target = target;

    target.rlv_car = Utils.findRequiredViewAsType(source, R.id.rlv_car, "field 'rlv_car'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_car = null;
    target.srf = null;
    target.btn_commit = null;
  }
}
