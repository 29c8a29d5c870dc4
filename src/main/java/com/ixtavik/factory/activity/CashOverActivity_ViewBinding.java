/*
 * Binds the views of CashOverActivity's layout into its fields and sends taps on the over button
 * to its no-argument onViewClicked method. The constructor must run after the activity's content
 * view is set. Each lookup is required and throws IllegalStateException when the id is absent or
 * the view has the wrong type. unbind undoes the binding once: it nulls the stored target first,
 * so a second call finds null and throws.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import widget.CommonToolbar;

public class CashOverActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private CashOverActivity target;

  /**
   * Kept separately from the activity's btnOver field so unbind can still reach the view to detach
   * its listener after that field has been nulled.
   */
  private View btnOverView;

  @UiThread
  public CashOverActivity_ViewBinding(CashOverActivity target) {
    // Searches from the window's decor view, so every id in the activity's inflated content is
    // reachable; called before the content view exists, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOverActivity_ViewBinding(final CashOverActivity target, View source) {
    this.target = target;

    target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvCashDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_cash_details_status, "field 'tvCashDetailsStatus'", TextView.class);
    target.tvStatusOne = Utils.findRequiredViewAsType(source, R.id.tv_status_one, "field 'tvStatusOne'", TextView.class);
    // Bound as a plain View, so any element type in the layout is accepted for vLine.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvStatusTwo = Utils.findRequiredViewAsType(source, R.id.tv_status_two, "field 'tvStatusTwo'", TextView.class);
    target.tvStatusOneName = Utils.findRequiredViewAsType(source, R.id.tv_status_one_name, "field 'tvStatusOneName'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankPrice = Utils.findRequiredViewAsType(source, R.id.bank_price, "field 'bankPrice'", TextView.class);
    target.bankTime = Utils.findRequiredViewAsType(source, R.id.bank_time, "field 'bankTime'", TextView.class);
    target.tvStatusTwoName = Utils.findRequiredViewAsType(source, R.id.tv_status_two_name, "field 'tvStatusTwoName'", TextView.class);
    target.llOver = Utils.findRequiredViewAsType(source, R.id.ll_over, "field 'llOver'", LinearLayout.class);
    View view;
    // Fetched untyped once so the same instance can be cast for the field, stored for unbind and
    // given the listener; castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onViewClicked'");
    target.btnOver = Utils.castView(view, R.id.btn_over, "field 'btnOver'", Button.class);
    btnOverView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one, so a fast double tap calls onViewClicked once.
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
    CashOverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlBar = null;
    target.ivBg = null;
    target.tvCashDetailsStatus = null;
    target.tvStatusOne = null;
    target.vLine = null;
    target.tvStatusTwo = null;
    target.tvStatusOneName = null;
    target.bankName = null;
    target.bankPrice = null;
    target.bankTime = null;
    target.tvStatusTwoName = null;
    target.llOver = null;
    target.btnOver = null;

    // Detaching the listener stops a later tap from calling into an activity whose view fields are
    // now null.
    btnOverView.setOnClickListener(null);
    btnOverView = null;
  }
}
