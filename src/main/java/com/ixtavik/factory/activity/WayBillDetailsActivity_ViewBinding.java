/*
 * Connects WayBillDetailsActivity's view fields to the views of its layout and later releases
 * them. A constructor looks up each field's view by resource id under a root view, and unbind
 * clears the same fields. The activity's fields are package-private, which is why this class sits
 * in the same package and can assign them directly. A binding can be cleared only once, because
 * unbind drops its target reference.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.NiceImageView;

import widget.CommonToolbar;

public class WayBillDetailsActivity_ViewBinding implements Unbinder {
  private WayBillDetailsActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set when this runs.
   */
  @UiThread
  public WayBillDetailsActivity_ViewBinding(WayBillDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the id to exist under source and to have the given type. The quoted field
   * name only serves the error message when a lookup fails.
   */
  @UiThread
  public WayBillDetailsActivity_ViewBinding(WayBillDetailsActivity target, View source) {
    this.target = target;

    target.tvWaybillSentAdd = Utils.findRequiredViewAsType(source, R.id.tv_waybill_sent_add, "field 'tvWaybillSentAdd'", TextView.class);
    target.tv_shippingCode = Utils.findRequiredViewAsType(source, R.id.tv_shippingCode, "field 'tv_shippingCode'", TextView.class);
    target.tvWaybillReceiveAdd = Utils.findRequiredViewAsType(source, R.id.tv_waybill_receive_add, "field 'tvWaybillReceiveAdd'", TextView.class);
    target.ivTakeImg = Utils.findRequiredViewAsType(source, R.id.iv_take_img, "field 'ivTakeImg'", NiceImageView.class);
    target.ivTakeAddImg = Utils.findRequiredViewAsType(source, R.id.iv_take_add_img, "field 'ivTakeAddImg'", NiceImageView.class);
    target.ivSignImg = Utils.findRequiredViewAsType(source, R.id.iv_sign_img, "field 'ivSignImg'", NiceImageView.class);
    target.ivSignAddImg = Utils.findRequiredViewAsType(source, R.id.iv_sign_add_img, "field 'ivSignAddImg'", NiceImageView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_driverName = Utils.findRequiredViewAsType(source, R.id.tv_driverName, "field 'tv_driverName'", TextView.class);
    target.tv_waybill_car_code = Utils.findRequiredViewAsType(source, R.id.tv_waybill_car_code, "field 'tv_waybill_car_code'", TextView.class);
    target.tv_waybill_time = Utils.findRequiredViewAsType(source, R.id.tv_waybill_time, "field 'tv_waybill_time'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.rl_score = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rl_score'", RelativeLayout.class);
    target.ctb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctb_title'", CommonToolbar.class);
  }

  /**
   * Throws IllegalStateException on a second call, because the first call nulls target. It then
   * nulls every bound field so the activity holds no further references to these views.
   */
  @Override
  @CallSuper
  public void unbind() {
    WayBillDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWaybillSentAdd = null;
    target.tv_shippingCode = null;
    target.tvWaybillReceiveAdd = null;
    target.ivTakeImg = null;
    target.ivTakeAddImg = null;
    target.ivSignImg = null;
    target.ivSignAddImg = null;
    target.tv_goodsName = null;
    target.tv_driverName = null;
    target.tv_waybill_car_code = null;
    target.tv_waybill_time = null;
    target.tv_score = null;
    target.rl_score = null;
    target.ctb_title = null;
  }
}
