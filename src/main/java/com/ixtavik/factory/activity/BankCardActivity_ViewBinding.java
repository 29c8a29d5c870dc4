/*
 * Wires BankCardActivity's layout into its fields and sends clicks on the add button and the add
 * row to its onViewClicked(View), where both ids lead to the same permission request. The
 * constructor finds each view by id under a source view, the decor view by default, and keeps the
 * two clickable views so unbind can detach their listeners. unbind may be called once and throws
 * on a second call.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View btnAddBankView;

  private View llBankAddView;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout, and the message names the
    // field.
    View view = Utils.findRequiredView(source, R.id.btn_add_bank, "field 'btnAddBank' and method 'onViewClicked'");
    target.btnAddBank = Utils.castView(view, R.id.btn_add_bank, "field 'btnAddBank'", Button.class);
    btnAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBankEmpty = Utils.findRequiredViewAsType(source, R.id.ll_bank_empty, "field 'llBankEmpty'", LinearLayout.class);
    target.rlvBankCard = Utils.findRequiredViewAsType(source, R.id.rlv_bank_card, "field 'rlvBankCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_add, "field 'llBankAdd' and method 'onViewClicked'");
    target.llBankAdd = Utils.castView(view, R.id.ll_bank_add, "field 'llBankAdd'", LinearLayout.class);
    llBankAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddBank = null;
    target.llBankEmpty = null;
    target.rlvBankCard = null;
    target.llBankAdd = null;
    target.srf = null;

    // Listeners are removed through the stored Views rather than the activity fields, which were
    // nulled just above.
    btnAddBankView.setOnClickListener(null);
    btnAddBankView = null;
    llBankAddView.setOnClickListener(null);
    llBankAddView = null;
  }
}
