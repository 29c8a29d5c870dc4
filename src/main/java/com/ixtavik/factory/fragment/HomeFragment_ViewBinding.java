/*
 * Looks up eight of HomeFragment's views in a source view by id, casts each to its field's type
 * and assigns it to the fragment; none get click listeners. unbind nulls target first, so a second
 * call throws IllegalStateException, then clears all eight fields.
 */
package com.ixtavik.factory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ixtavik.factory.R;

import widget.CommonToolbar;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null marks the binding as cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mRecyclerView'", LRecyclerView.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'btnScan'", Button.class);
    target.ll_signFor = Utils.findRequiredViewAsType(source, R.id.ll_signFor, "field 'll_signFor'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_carCode = Utils.findRequiredViewAsType(source, R.id.tv_carCode, "field 'tv_carCode'", TextView.class);
    target.ll_now = Utils.findRequiredViewAsType(source, R.id.ll_now, "field 'll_now'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eight fields the constructor assigned.
    target.ctlBar = null;
    target.mRecyclerView = null;
    target.btnScan = null;
    target.ll_signFor = null;
    target.tv_status = null;
    target.tv_change = null;
    target.tv_carCode = null;
    target.ll_now = null;
  }
}
