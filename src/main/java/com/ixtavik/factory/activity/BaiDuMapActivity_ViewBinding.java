/*
 * Binds the BaiDuMapActivity layout's views into the activity's fields and routes clicks from four
 * of them to its onViewClicked handlers under Butterknife's Unbinder contract. The constructor
 * looks up each view by id under a source view, which defaults to the window's decor view, and
 * casts it to the field's type. For clickable views it also keeps the raw View, so unbind can
 * detach the listener later. unbind may run only once: it clears the activity fields first and
 * then removes the four listeners.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ixtavik.factory.R;

import view.InfoView;

import widget.CommonToolbar;

public class BaiDuMapActivity_ViewBinding implements Unbinder {
  private BaiDuMapActivity target;

  private View baiduSelView;

  private View tvSignRisingView;

  private View ivSignRisingView;

  private View btnSignView;

  /**
   * Uses the whole window as the lookup root, so it only finds the views once the activity's
   * content view has been set.
   */
  @UiThread
  public BaiDuMapActivity_ViewBinding(BaiDuMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiDuMapActivity_ViewBinding(final BaiDuMapActivity target, View source) {
    this.target = target;

    target.baiduAdd = Utils.findRequiredViewAsType(source, R.id.baidu_add, "field 'baiduAdd'", ImageView.class);
    target.baiduAddress = Utils.findRequiredViewAsType(source, R.id.baidu_address, "field 'baiduAddress'", TextView.class);
    // baiduSel is fetched untyped first so the same View can be both cast into the field and given
    // a listener. Its handler calls the no-argument onViewClicked, while the other three pass the
    // clicked view.
    View view = Utils.findRequiredView(source, R.id.baidu_sel, "field 'baiduSel' and method 'onViewClicked'");
    target.baiduSel = Utils.castView(view, R.id.baidu_sel, "field 'baiduSel'", TextView.class);
    baiduSelView = view;
    // Butterknife's debouncing listener suppresses a rapid repeat click, so a double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_rising, "field 'tvSignRising' and method 'onViewClicked'");
    target.tvSignRising = Utils.castView(view, R.id.tv_sign_rising, "field 'tvSignRising'", TextView.class);
    tvSignRisingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_rising, "field 'ivSignRising' and method 'onViewClicked'");
    target.ivSignRising = Utils.castView(view, R.id.iv_sign_rising, "field 'ivSignRising'", InfoView.class);
    ivSignRisingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ctb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctb_title'", CommonToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiDuMapActivity target = this.target;
    // A second unbind call fails here instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baiduAdd = null;
    target.baiduAddress = null;
    target.baiduSel = null;
    target.mvMap = null;
    target.tvSignRising = null;
    target.ivSignRising = null;
    target.btnSign = null;
    target.tvType = null;
    target.ctb_title = null;

    // Listeners are removed through the kept View references because the activity fields were
    // nulled above, and the anonymous listeners still hold the activity.
    baiduSelView.setOnClickListener(null);
    baiduSelView = null;
    tvSignRisingView.setOnClickListener(null);
    tvSignRisingView = null;
    ivSignRisingView.setOnClickListener(null);
    ivSignRisingView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
  }
}
