/*
 * Wires CreateFleetActivity's annotated fields to views found by id under a root view, and sends
 * clicks on btn_next, tv_bank_card_name and tv_bank_sent_verify to onViewClicked through
 * debouncing listeners. Views with click handlers are kept in fields so unbind can detach their
 * listeners and clear the target's view fields.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.InfoView;

public class CreateFleetActivity_ViewBinding implements Unbinder {
  private CreateFleetActivity target;

  private View btnNextView;

  private View tvBankCardNameView;

  private View tvBankSentVerifyView;

  @UiThread
  public CreateFleetActivity_ViewBinding(CreateFleetActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateFleetActivity_ViewBinding(final CreateFleetActivity target, View source) {
    this.target = target;

    target.iv_driver_idcard = Utils.findRequiredViewAsType(source, R.id.iv_driver_idcard, "field 'iv_driver_idcard'", InfoView.class);
    target.iv_driver_bankCar = Utils.findRequiredViewAsType(source, R.id.iv_driver_bankCar, "field 'iv_driver_bankCar'", InfoView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'et_idCard'", EditText.class);
    target.et_bank_card = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'et_bank_card'", EditText.class);
    // findRequiredView throws when the id is absent. The description string names the field and
    // method so that error can say what was needed.
    View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener passes each accepted click to doClick, which hands the clicked
    // view to onViewClicked so the switch can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card_name, "field 'tv_bank_card_name' and method 'onViewClicked'");
    target.tv_bank_card_name = Utils.castView(view, R.id.tv_bank_card_name, "field 'tv_bank_card_name'", TextView.class);
    tvBankCardNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_bank_card_address = Utils.findRequiredViewAsType(source, R.id.et_bank_card_address, "field 'et_bank_card_address'", EditText.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    // This view only gets a click listener and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tv_bank_sent_verify, "method 'onViewClicked'");
    tvBankSentVerifyView = view;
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
    CreateFleetActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_driver_idcard = null;
    target.iv_driver_bankCar = null;
    target.et_name = null;
    target.et_idCard = null;
    target.et_bank_card = null;
    target.btn_next = null;
    target.tv_bank_card_name = null;
    target.et_bank_card_address = null;
    target.et_bank_name = null;

    // Detaching the listeners drops their reference to the activity, so the views no longer hold
    // it after unbind.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvBankCardNameView.setOnClickListener(null);
    tvBankCardNameView = null;
    tvBankSentVerifyView.setOnClickListener(null);
    tvBankSentVerifyView = null;
  }
}
