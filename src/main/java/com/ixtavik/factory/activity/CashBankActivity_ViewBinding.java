/*
 * Binds CashBankActivity's fields to the views in its layout and sends clicks on the add-bank
 * button and the add-bank row to the activity's shared onViewClicked method. The constructor looks
 * up five views by id and writes each into the activity's fields. It keeps the two clickable views
 * in fields of its own. unbind clears the activity's fields and then detaches both listeners, so
 * the binding cannot be used again.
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

public class CashBankActivity_ViewBinding implements Unbinder {
  private CashBankActivity target;

  private View btnAddBankView;

  private View llBankAddView;

  @UiThread
  public CashBankActivity_ViewBinding(CashBankActivity target) {
    // This form searches the whole window's decor view, so it only finds the views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashBankActivity_ViewBinding(final CashBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string goes into
    // that error message; castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "field 'btnAddBank' and method 'onViewClicked'");
    target.btnAddBank = Utils.castView(view, R.id.btn_add_bank, "field 'btnAddBank'", Button.class);
    // The raw view is kept here so unbind can still remove its listener after the activity's field
    // has been nulled.
    btnAddBankView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click is
    // still pending, so a quick double tap reaches onViewClicked once.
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
    CashBankActivity target = this.target;
    // The target reference doubles as the "already unbound" flag: a second unbind call throws
    // instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddBank = null;
    target.llBankEmpty = null;
    target.rlvBankCard = null;
    target.llBankAdd = null;
    target.srf = null;

    // Listeners are detached from the saved views, not from the activity fields, because those
    // fields were already set to null above.
    btnAddBankView.setOnClickListener(null);
    btnAddBankView = null;
    llBankAddView.setOnClickListener(null);
    llBankAddView = null;
  }
}
