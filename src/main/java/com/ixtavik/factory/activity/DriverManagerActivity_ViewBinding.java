/*
 * Connects the three annotated fields of DriverManagerActivity to views looked up by id, and sets
 * them back to null on unbind.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import widget.CommonToolbar;

public class DriverManagerActivity_ViewBinding implements Unbinder {
  private DriverManagerActivity target;

  @UiThread
  public DriverManagerActivity_ViewBinding(DriverManagerActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverManagerActivity_ViewBinding(DriverManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, naming the field in
    // the message.
    target.rlv_manager = Utils.findRequiredViewAsType(source, R.id.rlv_manager, "field 'rlv_manager'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.ctb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctb_title'", CommonToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverManagerActivity target = this.target;
    // A second unbind is refused, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_manager = null;
    target.srf = null;
    target.ctb_title = null;
  }
}
