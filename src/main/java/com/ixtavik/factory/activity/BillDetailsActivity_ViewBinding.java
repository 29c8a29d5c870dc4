/*
 * Fills the bound view fields of BillDetailsActivity, from the back image to the two links, and
 * clears them again. Lookups search the decor view when only the activity is given, or the view
 * passed in otherwise. Each lookup needs a view under its id, casts it to the field's type, and
 * names the field if it fails. unbind can be used only once: it nulls the target and then every
 * field, and a second call throws.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  private BillDetailsActivity target;

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    // Passes the activity's whole window to the two-argument constructor as the place to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target, View source) {
    this.target = target;

    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.tvDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_details_price, "field 'tvDetailsPrice'", TextView.class);
    target.tvDetailsOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_details_order_code, "field 'tvDetailsOrderCode'", TextView.class);
    target.tvDetailsCarCode = Utils.findRequiredViewAsType(source, R.id.tv_details_car_code, "field 'tvDetailsCarCode'", TextView.class);
    target.tvDetailsOrderOwner = Utils.findRequiredViewAsType(source, R.id.tv_details_order_owner, "field 'tvDetailsOrderOwner'", TextView.class);
    target.tvDetailsOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_details_order_time, "field 'tvDetailsOrderTime'", TextView.class);
    target.tvDetailsTakeTime = Utils.findRequiredViewAsType(source, R.id.tv_details_take_time, "field 'tvDetailsTakeTime'", TextView.class);
    target.tvDetailsSignTime = Utils.findRequiredViewAsType(source, R.id.tv_details_sign_time, "field 'tvDetailsSignTime'", TextView.class);
    target.tvDetailsSettleTime = Utils.findRequiredViewAsType(source, R.id.tv_details_settle_time, "field 'tvDetailsSettleTime'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_capital = Utils.findRequiredViewAsType(source, R.id.tv_capital, "field 'tv_capital'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailsActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.tvDetailsPrice = null;
    target.tvDetailsOrderCode = null;
    target.tvDetailsCarCode = null;
    target.tvDetailsOrderOwner = null;
    target.tvDetailsOrderTime = null;
    target.tvDetailsTakeTime = null;
    target.tvDetailsSignTime = null;
    target.tvDetailsSettleTime = null;
    target.tv_detail = null;
    target.tv_capital = null;
  }
}
