/*
 * Connects InfoAuthActivity's fields to its layout views through ButterKnife and sends clicks on
 * the complete button to target.onViewClicked. The constructor performs each required lookup,
 * which fails if a view is missing or has the wrong type. unbind nulls each field and removes the
 * button listener, and it can be called only once.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.InfoView;

public class InfoAuthActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; cleared in unbind so a second unbind throws.
   */
  private InfoAuthActivity target;

  /**
   * Complete button reference, kept only so unbind can detach its listener.
   */
  private View view625;

  @UiThread
  public InfoAuthActivity_ViewBinding(InfoAuthActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoAuthActivity_ViewBinding(final InfoAuthActivity target, View source) {
    this.target = target;

    target.ivDriverIdcard = Utils.findRequiredViewAsType(source, R.id.iv_driver_idcard, "field 'ivDriverIdcard'", InfoView.class);
    target.iv_driver_idcard_attached = Utils.findRequiredViewAsType(source, R.id.iv_driver_idcard_attached, "field 'iv_driver_idcard_attached'", InfoView.class);
    // The field ivDriverLicense is bound to the view with id iv_license.
    target.ivDriverLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivDriverLicense'", InfoView.class);
    View view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    view625 = view;
    // Debounced click handler, so quick repeated taps on the complete button call onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.iv_road_transport = Utils.findRequiredViewAsType(source, R.id.iv_road_transport, "field 'iv_road_transport'", InfoView.class);
    target.et_idcard_name = Utils.findRequiredViewAsType(source, R.id.et_idcard_name, "field 'et_idcard_name'", EditText.class);
    target.et_idcard_number = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'et_idcard_number'", EditText.class);
    target.et_license_number = Utils.findRequiredViewAsType(source, R.id.et_license_number, "field 'et_license_number'", EditText.class);
    target.iv_license_fuye = Utils.findRequiredViewAsType(source, R.id.iv_license_fuye, "field 'iv_license_fuye'", InfoView.class);
  }

  /**
   * Fails on a second call because target is already null. Otherwise it clears all fields and the
   * button listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDriverIdcard = null;
    target.iv_driver_idcard_attached = null;
    target.ivDriverLicense = null;
    target.btnComplete = null;
    target.iv_road_transport = null;
    target.et_idcard_name = null;
    target.et_idcard_number = null;
    target.et_license_number = null;
    target.iv_license_fuye = null;

    view625.setOnClickListener(null);
    view625 = null;
  }
}
