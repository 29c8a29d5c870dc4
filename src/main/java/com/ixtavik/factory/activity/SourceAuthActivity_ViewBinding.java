/*
 * Connects SourceAuthActivity's fields to views found in its layout and wires one button to the
 * activity's onViewClicked. Ten fields are looked up and cast. Only the complete button keeps an
 * extra reference, which unbind uses to detach its listener after nulling every field.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.InfoView;

public class SourceAuthActivity_ViewBinding implements Unbinder {
  private SourceAuthActivity target;

  /**
   * Kept only for unbind, which removes the listener through it.
   */
  private View btnCompleteView;

  @UiThread
  public SourceAuthActivity_ViewBinding(SourceAuthActivity target) {
    // Uses the window's decor view as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceAuthActivity_ViewBinding(final SourceAuthActivity target, View source) {
    this.target = target;

    View view;
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", InfoView.class);
    target.ivDriverLicense = Utils.findRequiredViewAsType(source, R.id.iv_driverLicense, "field 'ivDriverLicense'", InfoView.class);
    target.rl_carEnergyType = Utils.findRequiredViewAsType(source, R.id.rl_carEnergyType, "field 'rl_carEnergyType'", RelativeLayout.class);
    target.tv_carEnergyType = Utils.findRequiredViewAsType(source, R.id.tv_carEnergyType, "field 'tv_carEnergyType'", TextView.class);
    target.iv_img_la = Utils.findRequiredViewAsType(source, R.id.iv_img_la, "field 'iv_img_la'", ImageView.class);
    target.rl_is_rely = Utils.findRequiredViewAsType(source, R.id.rl_is_rely, "field 'rl_is_rely'", RelativeLayout.class);
    target.tvIsRely = Utils.findRequiredViewAsType(source, R.id.tv_is_rely, "field 'tvIsRely'", TextView.class);
    // Looked up as a plain View first, so the same object can receive the listener and be stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'onViewClicked'");
    target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view p0 is not forwarded.
        target.onViewClicked();
      }
    });
    target.tv_carType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tv_carType'", TextView.class);
    target.rl_carType = Utils.findRequiredViewAsType(source, R.id.rl_carType, "field 'rl_carType'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceAuthActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLicense = null;
    target.ivDriverLicense = null;
    target.rl_carEnergyType = null;
    target.tv_carEnergyType = null;
    target.iv_img_la = null;
    target.rl_is_rely = null;
    target.tvIsRely = null;
    target.btn_complete = null;
    target.tv_carType = null;
    target.rl_carType = null;

    // Removing the listener drops its reference to the target activity.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
