/*
 * Finds BankCardAddActivity's six input fields, the get-code text and the add button under a root
 * view and stores them in its fields. Clicks on the last two both go to the one onViewClicked,
 * which tells them apart by the view's id. unbind nulls all eight fields and detaches both
 * listeners.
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

public class BankCardAddActivity_ViewBinding implements Unbinder {
  private BankCardAddActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297056;

  private View view2131296329;

  @UiThread
  public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
    this.target = target;

    View view;
    // Found and cast in one step; a missing id or a view of another type throws here.
    target.etBankRealname = Utils.findRequiredViewAsType(source, R.id.et_bank_realname, "field 'etBankRealname'", EditText.class);
    target.etBankIdcard = Utils.findRequiredViewAsType(source, R.id.et_bank_idcard, "field 'etBankIdcard'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    target.etBankMobile = Utils.findRequiredViewAsType(source, R.id.et_bank_mobile, "field 'etBankMobile'", EditText.class);
    target.etBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'etBankCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_get_code, "field 'tvBankGetCode' and method 'onViewClicked'");
    target.tvBankGetCode = Utils.castView(view, R.id.tv_bank_get_code, "field 'tvBankGetCode'", TextView.class);
    view2131297056 = view;
    // Both listeners call the same handler with the clicked view, and its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bank_add, "field 'btnBankAdd' and method 'onViewClicked'");
    target.btnBankAdd = Utils.castView(view, R.id.btn_bank_add, "field 'btnBankAdd'", Button.class);
    view2131296329 = view;
    // Debouncing stops a quick double tap on the add button from starting two requests before the
    // posted reset runs.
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
    BankCardAddActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankRealname = null;
    target.etBankIdcard = null;
    target.etBankName = null;
    target.etBankAccount = null;
    target.etBankMobile = null;
    target.etBankCode = null;
    target.tvBankGetCode = null;
    target.btnBankAdd = null;

    // Listeners are removed through the kept views, because the fields were already cleared above.
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
