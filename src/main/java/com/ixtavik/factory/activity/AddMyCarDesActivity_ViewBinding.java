/*
 * Binds the car-details screen's views to an AddMyCarDesActivity. The constructor looks up each id
 * in the source hierarchy, fails if one is missing or has the wrong type, and writes the view into
 * the matching activity field. No listeners are attached, so unbind only has to null the fields.
 * It also binds the enterprise-name, business-licence, tax-code and road-permit fields that
 * AddMyCarBusinessActivity_ViewBinding uses, under the same ids. The layout for this activity must
 * therefore contain all of those views too.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.InfoView;

public class AddMyCarDesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  private AddMyCarDesActivity target;

  @UiThread
  public AddMyCarDesActivity_ViewBinding(AddMyCarDesActivity target) {
    // Searching from the decor view covers everything set as the activity's content, so this
    // constructor is usable once the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMyCarDesActivity_ViewBinding(AddMyCarDesActivity target, View source) {
    // Every lookup below uses findRequiredViewAsType, so a missing id or a view of another class
    // throws with the quoted field name rather than leaving a null field.
    this.target = target;

    target.ivDriverCar = Utils.findRequiredViewAsType(source, R.id.iv_driver_car, "field 'ivDriverCar'", InfoView.class);
    target.iv_road_transport = Utils.findRequiredViewAsType(source, R.id.iv_road_transport, "field 'iv_road_transport'", InfoView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", InfoView.class);
    target.iv_license_two = Utils.findRequiredViewAsType(source, R.id.iv_license_two, "field 'iv_license_two'", InfoView.class);
    target.iv_trailer_car = Utils.findRequiredViewAsType(source, R.id.iv_trailer_car, "field 'iv_trailer_car'", InfoView.class);
    target.iv_trailer_car_two = Utils.findRequiredViewAsType(source, R.id.iv_trailer_car_two, "field 'iv_trailer_car_two'", InfoView.class);
    // The trailer views bind as a LinearLayout and a RelativeLayout; a layout that declares these
    // ids with another class fails at this cast.
    target.ll_trailer = Utils.findRequiredViewAsType(source, R.id.ll_trailer, "field 'll_trailer'", LinearLayout.class);
    target.rl_trailer = Utils.findRequiredViewAsType(source, R.id.rl_trailer, "field 'rl_trailer'", RelativeLayout.class);
    target.rl_carEnergyType = Utils.findRequiredViewAsType(source, R.id.rl_carEnergyType, "field 'rl_carEnergyType'", RelativeLayout.class);
    target.tv_carEnergyType = Utils.findRequiredViewAsType(source, R.id.tv_carEnergyType, "field 'tv_carEnergyType'", TextView.class);
    target.iv_img_la = Utils.findRequiredViewAsType(source, R.id.iv_img_la, "field 'iv_img_la'", ImageView.class);
    target.rl_is_rely = Utils.findRequiredViewAsType(source, R.id.rl_is_rely, "field 'rl_is_rely'", RelativeLayout.class);
    target.tvIsRely = Utils.findRequiredViewAsType(source, R.id.tv_is_rely, "field 'tvIsRely'", TextView.class);
    target.et_carCode = Utils.findRequiredViewAsType(source, R.id.et_carCode, "field 'et_carCode'", EditText.class);
    target.et_roadTransport = Utils.findRequiredViewAsType(source, R.id.et_roadTransport, "field 'et_roadTransport'", EditText.class);
    target.tv_carType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tv_carType'", TextView.class);
    target.et_trailerCarCode = Utils.findRequiredViewAsType(source, R.id.et_trailerCarCode, "field 'et_trailerCarCode'", EditText.class);
    // From here, the ids and field names match the business-info binding, so a change to one of
    // these ids affects both screens.
    target.ivDriverState = Utils.findRequiredViewAsType(source, R.id.iv_driver_state, "field 'ivDriverState'", InfoView.class);
    target.ivComState = Utils.findRequiredViewAsType(source, R.id.iv_com_state, "field 'ivComState'", InfoView.class);
    target.et_enterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterpriseName, "field 'et_enterpriseName'", EditText.class);
    target.iv_businessLicense = Utils.findRequiredViewAsType(source, R.id.iv_businessLicense, "field 'iv_businessLicense'", InfoView.class);
    target.et_groupTaxCode = Utils.findRequiredViewAsType(source, R.id.et_groupTaxCode, "field 'et_groupTaxCode'", EditText.class);
    target.iv_roadPermit = Utils.findRequiredViewAsType(source, R.id.iv_roadPermit, "field 'iv_roadPermit'", InfoView.class);
    target.et_roadPermitNum = Utils.findRequiredViewAsType(source, R.id.et_roadPermitNum, "field 'et_roadPermitNum'", EditText.class);
    // ll_company is the container for the company fields just bound, and is bound as a
    // LinearLayout.
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.iv_carDrivingCheckImage = Utils.findRequiredViewAsType(source, R.id.iv_carDrivingCheckImage, "field 'iv_carDrivingCheckImage'", InfoView.class);
    target.iv_trailerDrivingCheckImage = Utils.findRequiredViewAsType(source, R.id.iv_trailerDrivingCheckImage, "field 'iv_trailerDrivingCheckImage'", InfoView.class);
    target.iv_trailerTransportLicenceImage = Utils.findRequiredViewAsType(source, R.id.iv_trailerTransportLicenceImage, "field 'iv_trailerTransportLicenceImage'", InfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMyCarDesActivity target = this.target;
    // Because target is nulled right after this check, calling unbind twice always throws on the
    // second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set back to null so the activity stops holding views after unbind; a
    // field added to the constructor needs a matching line here.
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
    target.et_carCode = null;
    target.et_roadTransport = null;
    target.tv_carType = null;
    target.et_trailerCarCode = null;
    target.ivDriverState = null;
    target.ivComState = null;
    target.et_enterpriseName = null;
    target.iv_businessLicense = null;
    target.et_groupTaxCode = null;
    target.iv_roadPermit = null;
    target.et_roadPermitNum = null;
    target.ll_company = null;
    target.iv_carDrivingCheckImage = null;
    target.iv_trailerDrivingCheckImage = null;
    target.iv_trailerTransportLicenceImage = null;
  }
}
