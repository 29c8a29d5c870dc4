/*
 * Connects InfoActivity's fields to views in its layout through ButterKnife and routes the
 * complete button to target.onViewClicked. The constructor looks up each view by id and fails if a
 * required view is missing or has the wrong type. unbind reverses this by nulling every field and
 * detaching the button listener. It can run only once per binding.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.InfoView;

public class InfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null in unbind, which is how a second unbind is detected.
   */
  private InfoActivity target;

  /**
   * Kept so unbind can remove the click listener from the complete button.
   */
  private View view625;

  /**
   * Uses the window's decor view as the root in which every id is looked up.
   */
  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup names its field in the description string, which ButterKnife puts in the error
   * raised when a required view is absent or of a different class.
   */
  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", InfoView.class);
    target.ivDriverLicense = Utils.findRequiredViewAsType(source, R.id.iv_driver_license, "field 'ivDriverLicense'", InfoView.class);
    target.ivDriverIdcard = Utils.findRequiredViewAsType(source, R.id.iv_driver_idcard, "field 'ivDriverIdcard'", InfoView.class);
    target.ivDriverCar = Utils.findRequiredViewAsType(source, R.id.iv_driver_car, "field 'ivDriverCar'", InfoView.class);
    target.ivDriverBank = Utils.findRequiredViewAsType(source, R.id.iv_driver_bank, "field 'ivDriverBank'", InfoView.class);
    target.rbOil = Utils.findRequiredViewAsType(source, R.id.rb_oil, "field 'rbOil'", RadioButton.class);
    target.rbLng = Utils.findRequiredViewAsType(source, R.id.rb_lng, "field 'rbLng'", RadioButton.class);
    target.rbCng = Utils.findRequiredViewAsType(source, R.id.rb_cng, "field 'rbCng'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tvIsRely = Utils.findRequiredViewAsType(source, R.id.tv_is_rely, "field 'tvIsRely'", TextView.class);
    target.ivDriverState = Utils.findRequiredViewAsType(source, R.id.iv_driver_state, "field 'ivDriverState'", InfoView.class);
    target.ivComState = Utils.findRequiredViewAsType(source, R.id.iv_com_state, "field 'ivComState'", InfoView.class);
    // The complete button is found once and used for both the field and the click handler, so the
    // field and the listener always refer to the same view.
    View view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    view625 = view;
    // The debouncing listener drops repeated taps that arrive before the previous tap has been
    // handled, so onViewClicked is not triggered twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.tv_carEnergyType = Utils.findRequiredViewAsType(source, R.id.tv_carEnergyType, "field 'tv_carEnergyType'", TextView.class);
    target.iv_img_la = Utils.findRequiredViewAsType(source, R.id.iv_img_la, "field 'iv_img_la'", ImageView.class);
    target.rl_carEnergyType = Utils.findRequiredViewAsType(source, R.id.rl_carEnergyType, "field 'rl_carEnergyType'", RelativeLayout.class);
  }

  /**
   * Must run at most once; a second call throws because target was cleared on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to the views after unbinding.
    target.ivLicense = null;
    target.ivDriverLicense = null;
    target.ivDriverIdcard = null;
    target.ivDriverCar = null;
    target.ivDriverBank = null;
    target.rbOil = null;
    target.rbLng = null;
    target.rbCng = null;
    target.rg = null;
    target.tvIsRely = null;
    target.ivDriverState = null;
    target.ivComState = null;
    target.btnComplete = null;
    target.llCompany = null;
    target.tv_carEnergyType = null;
    target.iv_img_la = null;
    target.rl_carEnergyType = null;

    // The listener is detached before the reference is dropped, so the button no longer calls back
    // into the activity.
    view625.setOnClickListener(null);
    view625 = null;
  }
}
