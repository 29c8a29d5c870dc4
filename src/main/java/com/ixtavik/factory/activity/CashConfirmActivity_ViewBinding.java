/*
 * Connects CashConfirmActivity's eleven annotated fields to views in its layout and sends clicks
 * on three of them (the code button, the pay-password link and the cash button) to the activity's
 * single onViewClicked, which switches on the view id. Each clickable view is also stored here so
 * unbind can detach its listener. unbind nulls every field and clears all three listeners, and it
 * throws if called a second time.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.CommonSettingView;
import view.PasswordInputView;

public class CashConfirmActivity_ViewBinding implements Unbinder {
  private CashConfirmActivity target;

  private View cashBankPhoneVerifyView;

  private View cashCorPayPwdView;

  private View btnCashView;

  @UiThread
  public CashConfirmActivity_ViewBinding(CashConfirmActivity target) {
    // Uses the window's decor view as the search root, which works only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashConfirmActivity_ViewBinding(final CashConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; a missing id or a view of the wrong class
    // throws an exception naming the field.
    target.cashConfirmPrice = Utils.findRequiredViewAsType(source, R.id.cash_confirm_price, "field 'cashConfirmPrice'", TextView.class);
    target.cashBankCard = Utils.findRequiredViewAsType(source, R.id.cash_bank_card, "field 'cashBankCard'", CommonSettingView.class);
    target.tvSettingPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tvSettingPhone'", TextView.class);
    target.cashBankPhone = Utils.findRequiredViewAsType(source, R.id.cash_bank_phone, "field 'cashBankPhone'", EditText.class);
    target.cashBankVerify = Utils.findRequiredViewAsType(source, R.id.cash_bank_verify, "field 'cashBankVerify'", EditText.class);
    // The description names both the field and the method because this one view serves both, and
    // findRequiredView reports that text if the id is missing.
    view = Utils.findRequiredView(source, R.id.cash_bank_phone_verify, "field 'cashBankPhoneVerify' and method 'onViewClicked'");
    target.cashBankPhoneVerify = Utils.castView(view, R.id.cash_bank_phone_verify, "field 'cashBankPhoneVerify'", TextView.class);
    // The raw view is saved because unbind needs it to remove the listener after
    // target.cashBankPhoneVerify has been cleared.
    cashBankPhoneVerifyView = view;
    // The debouncing listener passes the clicked view through, so onViewClicked can tell the three
    // clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password view gets no listener here; the activity sets its click listener itself in
    // initData.
    target.cashBankPwd = Utils.findRequiredViewAsType(source, R.id.cash_bank_pwd, "field 'cashBankPwd'", PasswordInputView.class);
    target.llSettingCorPayPwd = Utils.findRequiredViewAsType(source, R.id.ll_setting_cor_pay_pwd, "field 'llSettingCorPayPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cash_cor_pay_pwd, "field 'cashCorPayPwd' and method 'onViewClicked'");
    target.cashCorPayPwd = Utils.castView(view, R.id.cash_cor_pay_pwd, "field 'cashCorPayPwd'", TextView.class);
    cashCorPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSettingCorPayPwd = Utils.findRequiredViewAsType(source, R.id.rl_setting_cor_pay_pwd, "field 'rlSettingCorPayPwd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cash, "field 'btnCash' and method 'onViewClicked'");
    target.btnCash = Utils.castView(view, R.id.btn_cash, "field 'btnCash'", Button.class);
    btnCashView = view;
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
    CashConfirmActivity target = this.target;
    // The target reference is the only guard, so a second unbind throws rather than touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashConfirmPrice = null;
    target.cashBankCard = null;
    target.tvSettingPhone = null;
    target.cashBankPhone = null;
    target.cashBankVerify = null;
    target.cashBankPhoneVerify = null;
    target.cashBankPwd = null;
    target.llSettingCorPayPwd = null;
    target.cashCorPayPwd = null;
    target.rlSettingCorPayPwd = null;
    target.btnCash = null;

    // Listeners are removed through the saved views because the matching activity fields were
    // nulled just above.
    cashBankPhoneVerifyView.setOnClickListener(null);
    cashBankPhoneVerifyView = null;
    cashCorPayPwdView.setOnClickListener(null);
    cashCorPayPwdView = null;
    btnCashView.setOnClickListener(null);
    btnCashView = null;
  }
}
