/*
 * Connects QrActivity's layout views to its annotated fields and sends taps on the scan text to
 * onViewClicked, then clears all of it in unbind. Required lookups fail at bind time if a view id
 * is missing or has an unexpected type. Only the scan view gets a listener, so it is the only view
 * reference this class keeps.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.CircleImage;

public class QrActivity_ViewBinding implements Unbinder {
  private QrActivity target;

  private View tvScanQrView;

  @UiThread
  public QrActivity_ViewBinding(QrActivity target) {
    // Searches from the window's decor view, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrActivity_ViewBinding(QrActivity target, View source) {
    this.target = target;

    View view;
    target.ivQrHeader = Utils.findRequiredViewAsType(source, R.id.iv_qr_header, "field 'ivQrHeader'", CircleImage.class);
    target.tvQrName = Utils.findRequiredViewAsType(source, R.id.tv_qr_name, "field 'tvQrName'", TextView.class);
    target.tvQrCar = Utils.findRequiredViewAsType(source, R.id.tv_qr_car, "field 'tvQrCar'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    // The scan view is found once, then cast for the field and kept in tvScanQrView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_scan_qr, "field 'tvScanQr' and method 'onViewClicked'");
    target.tvScanQr = Utils.castView(view, R.id.tv_scan_qr, "field 'tvScanQr'", TextView.class);
    tvScanQrView = view;
    // Taps are debounced. The clicked view p0 is not passed on because the target's onViewClicked
    // takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrActivity target = this.target;
    // A second call to unbind throws here, because target was cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrHeader = null;
    target.tvQrName = null;
    target.tvQrCar = null;
    target.ivQr = null;
    target.tvScanQr = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the retained
    // view cannot keep it alive.
    tvScanQrView.setOnClickListener(null);
    tvScanQrView = null;
  }
}
