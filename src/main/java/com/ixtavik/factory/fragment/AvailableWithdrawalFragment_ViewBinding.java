/*
 * Connects AvailableWithdrawalFragment's view fields to views found in a source view and sends
 * clicks on five of them to onViewClicked. The constructor looks up each id, casts the view to its
 * field's type and assigns it to the fragment. It also keeps its own reference to every clickable
 * view, so unbind can detach its listener. unbind works only once: it nulls target first, so a
 * second call throws IllegalStateException, and then clears every field and listener it set.
 */
package com.ixtavik.factory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.CommonSettingView;

public class AvailableWithdrawalFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null marks the binding as already cleared.
   */
  private AvailableWithdrawalFragment target;

  /**
   * This and the next four fields hold the clickable views, so unbind can remove their listeners.
   */
  private View view2131296365;

  private View view2131297127;

  private View view2131296333;

  private View view2131296689;

  private View view2131297193;

  @UiThread
  public AvailableWithdrawalFragment_ViewBinding(final AvailableWithdrawalFragment target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is found, stored on the fragment, kept here and given a
    // DebouncingOnClickListener that forwards the click to onViewClicked.
    view = Utils.findRequiredView(source, R.id.cash_bank, "field 'cashBank' and method 'onViewClicked'");
    target.cashBank = Utils.castView(view, R.id.cash_bank, "field 'cashBank'", CommonSettingView.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast, with no listener and no local
    // reference.
    target.tvChar = Utils.findRequiredViewAsType(source, R.id.tv_char, "field 'tvChar'", TextView.class);
    target.etCashPrice = Utils.findRequiredViewAsType(source, R.id.et_cash_price, "field 'etCashPrice'", EditText.class);
    target.tvCashExchange = Utils.findRequiredViewAsType(source, R.id.tv_cash_exchange, "field 'tvCashExchange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_all, "field 'tvCashAll' and method 'onViewClicked'");
    target.tvCashAll = Utils.castView(view, R.id.tv_cash_all, "field 'tvCashAll'", TextView.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash, "field 'btnCash' and method 'onViewClicked'");
    target.btnCash = Utils.castView(view, R.id.btn_cash, "field 'btnCash'", Button.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_captcha_img = Utils.findRequiredViewAsType(source, R.id.et_captcha_img, "field 'et_captcha_img'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_get_code_img, "field 'iv_get_code_img' and method 'onViewClicked'");
    target.iv_get_code_img = Utils.castView(view, R.id.iv_get_code_img, "field 'iv_get_code_img'", ImageView.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_captcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'et_captcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131297193 = view;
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
    AvailableWithdrawalFragment target = this.target;
    // The check comes before any clearing, so a repeated call fails without touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor assigned.
    target.cashBank = null;
    target.tvChar = null;
    target.etCashPrice = null;
    target.tvCashExchange = null;
    target.tvCashAll = null;
    target.btnCash = null;
    target.et_captcha_img = null;
    target.iv_get_code_img = null;
    target.et_captcha = null;
    target.tv_get_code = null;

    // Removes each forwarding listener, so the views no longer call back into the fragment.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
  }
}
