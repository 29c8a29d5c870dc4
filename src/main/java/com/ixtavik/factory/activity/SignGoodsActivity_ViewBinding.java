/*
 * Connects SignGoodsActivity's fields to views from its layout and routes clicks on six of them to
 * its onViewClicked method. The constructor looks up each id in the source view, casts it to the
 * field's type and stores it on the target. For clickable views it also keeps the view in a
 * private field so that unbind can later detach the listener. unbind reverses everything once,
 * nulling the target's fields and removing the listeners, and it refuses a second call.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.InfoView;

import widget.CommonToolbar;

public class SignGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value afterwards marks the binding as released.
   */
  private SignGoodsActivity target;

  /**
   * Held only so that unbind can remove the click listener; the target's own field is nulled
   * separately.
   */
  private View ivSignRisingView;

  private View ivSignSceneView;

  private View btnUpView;

  private View btnAddView;

  private View llAddressSelView;

  private View tvSignSceneView;

  @UiThread
  public SignGoodsActivity_ViewBinding(SignGoodsActivity target) {
    // For an activity, the whole window's decor view serves as the search root, so any id in the
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignGoodsActivity_ViewBinding(final SignGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
    target.tvTakeOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_sign_order_no, "field 'tvTakeOrderNo'", TextView.class);
    target.tvTakeStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvTakeStatus'", TextView.class);
    target.tvTakeFromProvince = Utils.findRequiredViewAsType(source, R.id.tv_sign_from_province, "field 'tvTakeFromProvince'", TextView.class);
    target.tvTakeFromCity = Utils.findRequiredViewAsType(source, R.id.tv_sign_from_city, "field 'tvTakeFromCity'", TextView.class);
    target.tvTakeToProvince = Utils.findRequiredViewAsType(source, R.id.tv_sign_to_province, "field 'tvTakeToProvince'", TextView.class);
    target.tvTakeToCity = Utils.findRequiredViewAsType(source, R.id.tv_sign_to_city, "field 'tvTakeToCity'", TextView.class);
    // Clickable views are found in two steps: the raw View is kept for the listener and for
    // unbind, and is then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_sign_rising, "field 'ivSignRising' and method 'onViewClicked'");
    target.ivSignRising = Utils.castView(view, R.id.iv_sign_rising, "field 'ivSignRising'", InfoView.class);
    ivSignRisingView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so quick double taps reach onViewClicked once. The view is passed on so the target can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_scene, "field 'ivSignScene' and method 'onViewClicked'");
    target.ivSignScene = Utils.castView(view, R.id.iv_sign_scene, "field 'ivSignScene'", InfoView.class);
    ivSignSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", Button.class);
    btnUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baiduAddrName = Utils.findRequiredViewAsType(source, R.id.baidu_addr_name, "field 'baiduAddrName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_sel, "field 'llAddressSel' and method 'onViewClicked'");
    target.llAddressSel = Utils.castView(view, R.id.ll_address_sel, "field 'llAddressSel'", LinearLayout.class);
    llAddressSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id._tv_sign_scene, "field 'TvSignScene' and method 'onViewClicked'");
    target.TvSignScene = Utils.castView(view, R.id._tv_sign_scene, "field 'TvSignScene'", TextView.class);
    tvSignSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are plain lookups with no click handling.
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.llAddr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be cleared first. The null check makes a second
    // unbind fail with IllegalStateException before any view is touched.
    SignGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.ctlBar = null;
    target.tvTakeOrderNo = null;
    target.tvTakeStatus = null;
    target.tvTakeFromProvince = null;
    target.tvTakeFromCity = null;
    target.tvTakeToProvince = null;
    target.tvTakeToCity = null;
    target.ivSignRising = null;
    target.ivSignScene = null;
    target.btnUp = null;
    target.btnAdd = null;
    target.baiduAddrName = null;
    target.llAddressSel = null;
    target.TvSignScene = null;
    target.llImg = null;
    target.llAddr = null;
    target.tv_status = null;

    // Each listener holds the target, so removing it breaks the link from the view back to the
    // activity.
    ivSignRisingView.setOnClickListener(null);
    ivSignRisingView = null;
    ivSignSceneView.setOnClickListener(null);
    ivSignSceneView = null;
    btnUpView.setOnClickListener(null);
    btnUpView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    llAddressSelView.setOnClickListener(null);
    llAddressSelView = null;
    tvSignSceneView.setOnClickListener(null);
    tvSignSceneView = null;
  }
}
