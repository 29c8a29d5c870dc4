/*
 * Connects the activity's layout views to its fields and sends taps on the complete button to its
 * onViewClicked handler. The two-argument constructor looks every view up under a given root view;
 * the one-argument form uses the window's decor view as that root. unbind undoes this by clearing
 * each field the constructor set and detaching the click listener, and it may run only once.
 */
package com.ixtavik.factory.activity.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.InfoView;

public class HelpAddMyCarActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the binding as cleared.
   */
  private HelpAddMyCarActivity target;

  /**
   * Keeps the button that got the click listener, so unbind can still remove the listener after
   * the activity's field is nulled.
   */
  private View view2131296337;

  @UiThread
  public HelpAddMyCarActivity_ViewBinding(HelpAddMyCarActivity target) {
    // Lookups search the decor view, so the activity's content view must be set before this runs
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAddMyCarActivity_ViewBinding(final HelpAddMyCarActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.ivDriverCar = Utils.findRequiredViewAsType(source, R.id.iv_driver_car, "field 'ivDriverCar'", InfoView.class);
    target.iv_road_transport = Utils.findRequiredViewAsType(source, R.id.iv_road_transport, "field 'iv_road_transport'", InfoView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", InfoView.class);
    target.iv_license_two = Utils.findRequiredViewAsType(source, R.id.iv_license_two, "field 'iv_license_two'", InfoView.class);
    target.iv_trailer_car = Utils.findRequiredViewAsType(source, R.id.iv_trailer_car, "field 'iv_trailer_car'", InfoView.class);
    target.iv_trailer_car_two = Utils.findRequiredViewAsType(source, R.id.iv_trailer_car_two, "field 'iv_trailer_car_two'", InfoView.class);
    target.ll_trailer = Utils.findRequiredViewAsType(source, R.id.ll_trailer, "field 'll_trailer'", LinearLayout.class);
    target.ivDriverState = Utils.findRequiredViewAsType(source, R.id.iv_driver_state, "field 'ivDriverState'", InfoView.class);
    target.ivComState = Utils.findRequiredViewAsType(source, R.id.iv_com_state, "field 'ivComState'", InfoView.class);
    target.iv_businessLicense = Utils.findRequiredViewAsType(source, R.id.iv_businessLicense, "field 'iv_businessLicense'", InfoView.class);
    target.iv_roadPermit = Utils.findRequiredViewAsType(source, R.id.iv_roadPermit, "field 'iv_roadPermit'", InfoView.class);
    target.rl_carEnergyType = Utils.findRequiredViewAsType(source, R.id.rl_carEnergyType, "field 'rl_carEnergyType'", RelativeLayout.class);
    target.tv_carEnergyType = Utils.findRequiredViewAsType(source, R.id.tv_carEnergyType, "field 'tv_carEnergyType'", TextView.class);
    // The button is first found as a plain View, so the same object can be kept for the listener
    // and cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'onViewClicked'");
    target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", Button.class);
    view2131296337 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap is less likely
    // to call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_carType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tv_carType'", TextView.class);
    target.rl_carType = Utils.findRequiredViewAsType(source, R.id.rl_carType, "field 'rl_carType'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAddMyCarActivity target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDriverCar = null;
    target.iv_road_transport = null;
    target.ivLicense = null;
    target.iv_license_two = null;
    target.iv_trailer_car = null;
    target.iv_trailer_car_two = null;
    target.ll_trailer = null;
    target.ivDriverState = null;
    target.ivComState = null;
    target.iv_businessLicense = null;
    target.iv_roadPermit = null;
    target.rl_carEnergyType = null;
    target.tv_carEnergyType = null;
    target.btn_complete = null;
    target.tv_carType = null;
    target.rl_carType = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the activity.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
