/*
 * Binds the thirteen views of TransferAccountsActivity's transfer form: payee details, the amount
 * input, two code inputs and their controls, and the next button. Five of them get listeners that
 * all forward to one onViewClicked: tv_cash_all, tv_get_code, btn_next, iv_get_code_img and
 * ll_payee. Their references are kept in this class's five view fields. unbind clears every
 * activity field first, then removes the five listeners, and it throws if called twice.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

public class TransferAccountsActivity_ViewBinding implements Unbinder {
  private TransferAccountsActivity target;

  /**
   * Holds btn_next. Each of the five view fields keeps one clickable view, used only by unbind.
   */
  private View view2131296345;

  private View view2131297127;

  private View view2131297193;

  private View view2131296689;

  private View view2131296786;

  @UiThread
  public TransferAccountsActivity_ViewBinding(TransferAccountsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferAccountsActivity_ViewBinding(final TransferAccountsActivity target, View source) {
    this.target = target;

    View view;
    // The four payee text fields are display-only here and get no listener.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_banCode = Utils.findRequiredViewAsType(source, R.id.tv_banCode, "field 'tv_banCode'", TextView.class);
    target.tv_openAccountBank = Utils.findRequiredViewAsType(source, R.id.tv_openAccountBank, "field 'tv_openAccountBank'", TextView.class);
    target.tv_idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tv_idCard'", TextView.class);
    // tv_cash_all is clickable, so it is found, cast and stored in view2131297127 in separate
    // steps.
    view = Utils.findRequiredView(source, R.id.tv_cash_all, "field 'tv_cash_all' and method 'onViewClicked'");
    target.tv_cash_all = Utils.castView(view, R.id.tv_cash_all, "field 'tv_cash_all'", TextView.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_cash_price and tv_cash_exchange get no listener here.
    target.et_cash_price = Utils.findRequiredViewAsType(source, R.id.et_cash_price, "field 'et_cash_price'", EditText.class);
    target.tv_cash_exchange = Utils.findRequiredViewAsType(source, R.id.tv_cash_exchange, "field 'tv_cash_exchange'", TextView.class);
    target.et_captcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'et_captcha'", EditText.class);
    // tv_get_code is a clickable TextView, and it shares onViewClicked with the other four.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws, naming both the field and the method, if btn_next is missing from this layout.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An ImageView is used as a click target, and it is debounced like the others.
    view = Utils.findRequiredView(source, R.id.iv_get_code_img, "field 'iv_get_code_img' and method 'onViewClicked'");
    target.iv_get_code_img = Utils.castView(view, R.id.iv_get_code_img, "field 'iv_get_code_img'", ImageView.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_captcha_img = Utils.findRequiredViewAsType(source, R.id.et_captcha_img, "field 'et_captcha_img'", EditText.class);
    // A whole LinearLayout row is the click target for ll_payee.
    view = Utils.findRequiredView(source, R.id.ll_payee, "field 'll_payee' and method 'onViewClicked'");
    target.ll_payee = Utils.castView(view, R.id.ll_payee, "field 'll_payee'", LinearLayout.class);
    view2131296786 = view;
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
    TransferAccountsActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_banCode = null;
    target.tv_openAccountBank = null;
    target.tv_idCard = null;
    target.tv_cash_all = null;
    target.et_cash_price = null;
    target.tv_cash_exchange = null;
    target.et_captcha = null;
    target.tv_get_code = null;
    target.btn_next = null;
    target.iv_get_code_img = null;
    target.et_captcha_img = null;
    target.ll_payee = null;

    // The listeners are removed in a different order from the one they were set in; that is
    // harmless because each field is independent.
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
  }
}
