/*
 * Binds MyCarActivity's eleven view fields to the views with matching ids in a source view, and
 * releases them again. The one-argument constructor uses the activity window's decor view as the
 * source, so it can only run after the content view has been set. The two-argument form looks up
 * each id, casts the view to the field's type, and fails if any view is absent. unbind clears
 * every field and may be called only once.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCarActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared.
   */
  private MyCarActivity target;

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the stated class; the quoted text names
    // the field in the exception raised when either condition fails.
    target.rlv_car = Utils.findRequiredViewAsType(source, R.id.rlv_car, "field 'rlv_car'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
    target.tv_car_code = Utils.findRequiredViewAsType(source, R.id.tv_car_code, "field 'tv_car_code'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_person = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", ImageView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.ll_nowCar = Utils.findRequiredViewAsType(source, R.id.ll_nowCar, "field 'll_nowCar'", LinearLayout.class);
    target.rl_nowCar = Utils.findRequiredViewAsType(source, R.id.rl_nowCar, "field 'rl_nowCar'", RelativeLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.btn_addCar = Utils.findRequiredViewAsType(source, R.id.btn_addCar, "field 'btn_addCar'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above and throws instead
    // of clearing twice.
    this.target = null;

    target.rlv_car = null;
    target.srf = null;
    target.btn_add = null;
    target.tv_car_code = null;
    target.tv_name = null;
    target.iv_person = null;
    target.iv_status = null;
    target.ll_nowCar = null;
    target.rl_nowCar = null;
    target.ll_empty = null;
    target.btn_addCar = null;
  }
}
