/*
 * Finds AddCarActivity's views under a root view and assigns them to its fields: InfoView slots
 * for document images, EditTexts for company data, and rows and layouts for the energy type,
 * reliance, company and trailer sections. Only the complete button gets a click listener, and it
 * calls the activity's onViewClicked with no arguments. unbind sets every field back to null,
 * detaches that listener, and throws if it is called twice.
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

public class AddCarActivity_ViewBinding implements Unbinder {
  private AddCarActivity target;

  /**
   * The only view given a listener here, kept so unbind can remove it.
   */
  private View view2131296337;

  @UiThread
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be inflated or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; a missing id or a view of another type
    // throws when binding, not later when the field is used.
    target.iv_img_la = Utils.findRequiredViewAsType(source, R.id.iv_img_la, "field 'iv_img_la'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'onViewClicked'");
    target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", Button.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no View argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // The document image slots are InfoView instances, not plain ImageViews, and must be InfoView
    // in the layout or the cast throws.
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", InfoView.class);
    target.ivDriverCar = Utils.findRequiredViewAsType(source, R.id.iv_driver_car, "field 'ivDriverCar'", InfoView.class);
    target.iv_road_transport = Utils.findRequiredViewAsType(source, R.id.iv_road_transport, "field 'iv_road_transport'", InfoView.class);
    target.iv_trailer_car = Utils.findRequiredViewAsType(source, R.id.iv_trailer_car, "field 'iv_trailer_car'", InfoView.class);
    target.rl_carEnergyType = Utils.findRequiredViewAsType(source, R.id.rl_carEnergyType, "field 'rl_carEnergyType'", RelativeLayout.class);
    target.tv_carEnergyType = Utils.findRequiredViewAsType(source, R.id.tv_carEnergyType, "field 'tv_carEnergyType'", TextView.class);
    target.ivDriverState = Utils.findRequiredViewAsType(source, R.id.iv_driver_state, "field 'ivDriverState'", InfoView.class);
    target.ivComState = Utils.findRequiredViewAsType(source, R.id.iv_com_state, "field 'ivComState'", InfoView.class);
    target.rl_is_rely = Utils.findRequiredViewAsType(source, R.id.rl_is_rely, "field 'rl_is_rely'", RelativeLayout.class);
    target.tvIsRely = Utils.findRequiredViewAsType(source, R.id.tv_is_rely, "field 'tvIsRely'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.ll_trailer = Utils.findRequiredViewAsType(source, R.id.ll_trailer, "field 'll_trailer'", LinearLayout.class);
    target.et_enterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterpriseName, "field 'et_enterpriseName'", EditText.class);
    target.et_groupTaxCode = Utils.findRequiredViewAsType(source, R.id.et_groupTaxCode, "field 'et_groupTaxCode'", EditText.class);
    target.et_roadPermitNum = Utils.findRequiredViewAsType(source, R.id.et_roadPermitNum, "field 'et_roadPermitNum'", EditText.class);
    target.iv_businessLicense = Utils.findRequiredViewAsType(source, R.id.iv_businessLicense, "field 'iv_businessLicense'", InfoView.class);
    target.iv_roadPermit = Utils.findRequiredViewAsType(source, R.id.iv_roadPermit, "field 'iv_roadPermit'", InfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at once instead of clearing the fields
    // again.
    this.target = null;

    // Every field set in the constructor is cleared here; a field added to one list must be added
    // to the other as well.
    target.iv_img_la = null;
    target.btn_complete = null;
    target.ivLicense = null;
    target.ivDriverCar = null;
    target.iv_road_transport = null;
    target.iv_trailer_car = null;
    target.rl_carEnergyType = null;
    target.tv_carEnergyType = null;
    target.ivDriverState = null;
    target.ivComState = null;
    target.rl_is_rely = null;
    target.tvIsRely = null;
    target.llCompany = null;
    target.ll_trailer = null;
    target.et_enterpriseName = null;
    target.et_groupTaxCode = null;
    target.et_roadPermitNum = null;
    target.iv_businessLicense = null;
    target.iv_roadPermit = null;

    // The listener is removed through the kept view, because the btn_complete field is already
    // null by now.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
