/*
 * Binds CusSignActivity's views with ButterKnife. The constructor finds the text view, the four
 * image slots and the confirm button, assigns them to the activity's fields, and sends taps on the
 * slots and the button to onViewClicked through debounced listeners. It keeps each clickable view
 * so that unbind can remove its listener and clear the activity's fields.
 */
package com.ixtavik.factory.activity.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.NiceImageView;

public class CusSignActivity_ViewBinding implements Unbinder {
  private CusSignActivity target;

  private View viewTakeBill;

  private View viewTakeSpot;

  private View viewSignBill;

  private View viewSignSpot;

  private View viewBtnSure;

  @UiThread
  public CusSignActivity_ViewBinding(CusSignActivity target) {
    // Searches the whole window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CusSignActivity_ViewBinding(final CusSignActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView* fail with the quoted description when an id is missing from source.
    target.cusSignCarCode = Utils.findRequiredViewAsType(source, R.id.cus_sign_car_code, "field 'cusSignCarCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cus_sign_take_bill, "field 'cusSignTakeBill' and method 'onViewClicked'");
    target.cusSignTakeBill = Utils.castView(view, R.id.cus_sign_take_bill, "field 'cusSignTakeBill'", NiceImageView.class);
    viewTakeBill = view;
    // DebouncingOnClickListener drops a second tap that arrives right after the first, so a double
    // tap does not open two dialogs or post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cus_sign_take_spot, "field 'cusSignTakeSpot' and method 'onViewClicked'");
    target.cusSignTakeSpot = Utils.castView(view, R.id.cus_sign_take_spot, "field 'cusSignTakeSpot'", NiceImageView.class);
    viewTakeSpot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cus_sign_sign_bill, "field 'cusSignSignBill' and method 'onViewClicked'");
    target.cusSignSignBill = Utils.castView(view, R.id.cus_sign_sign_bill, "field 'cusSignSignBill'", NiceImageView.class);
    viewSignBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cus_sign_sign_spot, "field 'cusSignSignSpot' and method 'onViewClicked'");
    target.cusSignSignSpot = Utils.castView(view, R.id.cus_sign_sign_spot, "field 'cusSignSignSpot'", NiceImageView.class);
    viewSignSpot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CusSignActivity target = this.target;
    // A second unbind throws. target is cleared first, so later calls see null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cusSignCarCode = null;
    target.cusSignTakeBill = null;
    target.cusSignTakeSpot = null;
    target.cusSignSignBill = null;
    target.cusSignSignSpot = null;
    target.btnSure = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    viewTakeBill.setOnClickListener(null);
    viewTakeBill = null;
    viewTakeSpot.setOnClickListener(null);
    viewTakeSpot = null;
    viewSignBill.setOnClickListener(null);
    viewSignBill = null;
    viewSignSpot.setOnClickListener(null);
    viewSignSpot = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
