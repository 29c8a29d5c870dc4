/*
 * ButterKnife-style binding: finds each annotated view by id, requires it to exist and have the
 * expected type, and assigns it to the activity field. The complete button gets a debouncing
 * listener that calls onViewClicked. unbind nulls the fields, detaches the listener and marks the
 * binding as spent.
 */
package com.ixtavik.factory.activity.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.InfoView;

public class HelpInfoAuthActivity_ViewBinding implements Unbinder {
  private HelpInfoAuthActivity target;

  private View btnCompleteView;

  @UiThread
  public HelpInfoAuthActivity_ViewBinding(HelpInfoAuthActivity target) {
    // Binds against the activity's decor view, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpInfoAuthActivity_ViewBinding(final HelpInfoAuthActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the layout lacks the id or
    // has a different view type.
    target.ivDriverIdcard = Utils.findRequiredViewAsType(source, R.id.iv_driver_idcard, "field 'ivDriverIdcard'", InfoView.class);
    target.iv_driver_idcard_attached = Utils.findRequiredViewAsType(source, R.id.iv_driver_idcard_attached, "field 'iv_driver_idcard_attached'", InfoView.class);
    target.ivDriverLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivDriverLicense'", InfoView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    // The button is kept so that unbind can remove its listener.
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.iv_road_transport = Utils.findRequiredViewAsType(source, R.id.iv_road_transport, "field 'iv_road_transport'", InfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpInfoAuthActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDriverIdcard = null;
    target.iv_driver_idcard_attached = null;
    target.ivDriverLicense = null;
    target.btnComplete = null;
    target.iv_road_transport = null;

    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
