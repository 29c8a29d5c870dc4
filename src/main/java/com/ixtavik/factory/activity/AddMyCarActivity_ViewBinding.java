/*
 * Connects an AddMyCarActivity to its layout. The constructor looks up each view by resource id
 * under a root view, casts it to the expected widget type and stores it in the matching activity
 * field, and it routes clicks on the complete button to the activity's onViewClicked. Each lookup
 * throws if the view is missing or has the wrong type, and the quoted field name appears in the
 * message. unbind reverses all of this, nulling every field it set and detaching the click
 * listener, and it may run only once per binding.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.InfoView;

public class AddMyCarActivity_ViewBinding implements Unbinder {
  private AddMyCarActivity target;

  /**
   * Keeps the button's view so unbind can still remove its listener after the activity's
   * btn_complete field has been nulled.
   */
  private View btnCompleteView;

  @UiThread
  public AddMyCarActivity_ViewBinding(AddMyCarActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMyCarActivity_ViewBinding(final AddMyCarActivity target, View source) {
    this.target = target;

    target.ivDriverCar = Utils.findRequiredViewAsType(source, R.id.iv_driver_car, "field 'ivDriverCar'", InfoView.class);
    target.iv_road_transport = Utils.findRequiredViewAsType(source, R.id.iv_road_transport, "field 'iv_road_transport'", InfoView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", InfoView.class);
    target.iv_license_two = Utils.findRequiredViewAsType(source, R.id.iv_license_two, "field 'iv_license_two'", InfoView.class);
    target.iv_trailer_car = Utils.findRequiredViewAsType(source, R.id.iv_trailer_car, "field 'iv_trailer_car'", InfoView.class);
    target.iv_trailer_car_two = Utils.findRequiredViewAsType(source, R.id.iv_trailer_car_two, "field 'iv_trailer_car_two'", InfoView.class);
    target.ll_trailer = Utils.findRequiredViewAsType(source, R.id.ll_trailer, "field 'll_trailer'", LinearLayout.class);
    target.rl_trailer = Utils.findRequiredViewAsType(source, R.id.rl_trailer, "field 'rl_trailer'", RelativeLayout.class);
    target.rl_carEnergyType = Utils.findRequiredViewAsType(source, R.id.rl_carEnergyType, "field 'rl_carEnergyType'", RelativeLayout.class);
    target.tv_carEnergyType = Utils.findRequiredViewAsType(source, R.id.tv_carEnergyType, "field 'tv_carEnergyType'", TextView.class);
    target.iv_img_la = Utils.findRequiredViewAsType(source, R.id.iv_img_la, "field 'iv_img_la'", ImageView.class);
    target.rl_is_rely = Utils.findRequiredViewAsType(source, R.id.rl_is_rely, "field 'rl_is_rely'", RelativeLayout.class);
    target.tvIsRely = Utils.findRequiredViewAsType(source, R.id.tv_is_rely, "field 'tvIsRely'", TextView.class);
    View view;
    // The button is found as a plain View first so that one reference can be cast into the field,
    // saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'onViewClicked'");
    target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", Button.class);
    btnCompleteView = view;
    // The debouncing listener ignores further clicks until the first one's reset has run on the
    // main thread, so a fast double tap makes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.et_carCode = Utils.findRequiredViewAsType(source, R.id.et_carCode, "field 'et_carCode'", EditText.class);
    target.et_roadTransport = Utils.findRequiredViewAsType(source, R.id.et_roadTransport, "field 'et_roadTransport'", EditText.class);
    target.tv_carType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tv_carType'", TextView.class);
    target.rl_carType = Utils.findRequiredViewAsType(source, R.id.rl_carType, "field 'rl_carType'", RelativeLayout.class);
    target.et_trailerCarCode = Utils.findRequiredViewAsType(source, R.id.et_trailerCarCode, "field 'et_trailerCarCode'", EditText.class);
    target.iv_carDrivingCheckImage = Utils.findRequiredViewAsType(source, R.id.iv_carDrivingCheckImage, "field 'iv_carDrivingCheckImage'", InfoView.class);
    target.iv_trailerDrivingCheckImage = Utils.findRequiredViewAsType(source, R.id.iv_trailerDrivingCheckImage, "field 'iv_trailerDrivingCheckImage'", InfoView.class);
    target.iv_trailerTransportLicenceImage = Utils.findRequiredViewAsType(source, R.id.iv_trailerTransportLicenceImage, "field 'iv_trailerTransportLicenceImage'", InfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMyCarActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that the check above catches any later call, even
    // if nulling the fields below fails partway.
    this.target = null;

    target.ivDriverCar = null;
    target.iv_road_transport = null;
    target.ivLicense = null;
    target.iv_license_two = null;
    target.iv_trailer_car = null;
    target.iv_trailer_car_two = null;
    target.ll_trailer = null;
    target.rl_trailer = null;
    target.rl_carEnergyType = null;
    target.tv_carEnergyType = null;
    target.iv_img_la = null;
    target.rl_is_rely = null;
    target.tvIsRely = null;
    target.btn_complete = null;
    target.et_carCode = null;
    target.et_roadTransport = null;
    target.tv_carType = null;
    target.rl_carType = null;
    target.et_trailerCarCode = null;
    target.iv_carDrivingCheckImage = null;
    target.iv_trailerDrivingCheckImage = null;
    target.iv_trailerTransportLicenceImage = null;

    // Removing the listener drops the anonymous class's hold on target, so the button no longer
    // keeps the activity reachable.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
