/*
 * Binds the take-goods screen's views into TakeGoodsActivity's fields and routes clicks on six of
 * them to the activity's one onViewClicked handler, using the same find, cast, remember and listen
 * sequence as SourceConfirmActivity_ViewBinding. All lookups run in the constructor against an
 * already inflated hierarchy. unbind later nulls the fields, detaches the listeners and can
 * succeed only once.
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

public class TakeGoodsActivity_ViewBinding implements Unbinder {
  private TakeGoodsActivity target;

  /**
   * Untyped handles to the six clickable views, kept only so unbind can remove their listeners.
   */
  private View ivSignRisingView;
  private View ivSignSceneView;
  private View btnUpView;
  private View btnAddView;
  private View llAddressSelView;
  private View tvSignSceneView;

  @UiThread
  public TakeGoodsActivity_ViewBinding(TakeGoodsActivity target) {
    // Searches from the decor view, so the activity's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeGoodsActivity_ViewBinding(final TakeGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
    // Several layout ids carry sign in their names while the fields use Take, so the pairing of
    // field and id is fixed by these lines alone; renaming either side means editing the matching
    // line here.
    target.tvTakeOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_sign_order_no, "field 'tvTakeOrderNo'", TextView.class);
    target.tvTakeStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvTakeStatus'", TextView.class);
    target.tvTakeFromProvince = Utils.findRequiredViewAsType(source, R.id.tv_sign_from_province, "field 'tvTakeFromProvince'", TextView.class);
    target.tvTakeFromCity = Utils.findRequiredViewAsType(source, R.id.tv_sign_from_city, "field 'tvTakeFromCity'", TextView.class);
    target.tvTakeToProvince = Utils.findRequiredViewAsType(source, R.id.tv_sign_to_province, "field 'tvTakeToProvince'", TextView.class);
    target.tvTakeToCity = Utils.findRequiredViewAsType(source, R.id.tv_sign_to_city, "field 'tvTakeToCity'", TextView.class);
    // ivSignRising and ivSignScene are cast to the imported InfoView class; castView throws if the
    // layout puts another class at these ids.
    view = Utils.findRequiredView(source, R.id.iv_sign_rising, "field 'ivSignRising' and method 'onViewClicked'");
    target.ivSignRising = Utils.castView(view, R.id.iv_sign_rising, "field 'ivSignRising'", InfoView.class);
    ivSignRisingView = view;
    // Debounced listener forwarding to the shared onViewClicked; the activity distinguishes this
    // source from the other five by the View it receives.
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
    // Display-only lookup with no listener; in this class only views bound through
    // findRequiredView plus castView get click handling.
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
    // The layout id begins with an underscore, the activity field is TvSignScene, and the private
    // handle is tvSignSceneView; all three must stay consistent when renaming.
    view = Utils.findRequiredView(source, R.id._tv_sign_scene, "field 'TvSignScene' and method 'onViewClicked'");
    target.TvSignScene = Utils.castView(view, R.id._tv_sign_scene, "field 'TvSignScene'", TextView.class);
    tvSignSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last three plain lookups; if one is missing, the constructor throws after the listeners
    // above are already attached to views referencing the activity.
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.llAddr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets this.target be nulled first while the fields below are still
    // cleared.
    TakeGoodsActivity target = this.target;
    // Throws on a repeated unbind because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Clearing each listener drops the captured reference to the activity, then the handle itself
    // is released.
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
