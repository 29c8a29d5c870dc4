/*
 * Connects CusSentCarQrActivity to its layout. It finds the toolbar, the QR image, the bill text
 * and its row, the cancel and save buttons, and six text views for name, price, addresses and
 * companies, and stores each one in the activity. Clicks on both buttons go to the activity's one
 * onViewClicked. unbind clears every field and both listeners, and throws if it is called a second
 * time.
 */
package com.ixtavik.factory.activity.customer;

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

public class CusSentCarQrActivity_ViewBinding implements Unbinder {
  private CusSentCarQrActivity target;

  private View view2131296329;

  private View view2131296353;

  @UiThread
  public CusSentCarQrActivity_ViewBinding(CusSentCarQrActivity target) {
    // Passes the window's decor view, so a view anywhere in the activity's layout can be found.
    // The layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CusSentCarQrActivity_ViewBinding(final CusSentCarQrActivity target, View source) {
    this.target = target;

    View view;
    target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
    target.ivCusQr = Utils.findRequiredViewAsType(source, R.id.iv_cus_qr, "field 'ivCusQr'", ImageView.class);
    target.tvCusBill = Utils.findRequiredViewAsType(source, R.id.tv_cus_bill, "field 'tvCusBill'", TextView.class);
    target.llCusBill = Utils.findRequiredViewAsType(source, R.id.ll_cus_bill, "field 'llCusBill'", LinearLayout.class);
    // The view is looked up once and cast separately, so the same instance is both stored in the
    // field and given the listener. The description string names the field and the method in the
    // exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    view2131296329 = view;
    // The debouncing listener drops clicks that arrive before the main thread runs the re-enable
    // step posted by the previous click. A quick double tap on cancel therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_receiverAdd = Utils.findRequiredViewAsType(source, R.id.tv_receiverAdd, "field 'tv_receiverAdd'", TextView.class);
    target.tv_sendAdd = Utils.findRequiredViewAsType(source, R.id.tv_sendAdd, "field 'tv_sendAdd'", TextView.class);
    target.tv_sendCompany = Utils.findRequiredViewAsType(source, R.id.tv_sendCompany, "field 'tv_sendCompany'", TextView.class);
    target.tv_receiverCompany = Utils.findRequiredViewAsType(source, R.id.tv_receiverCompany, "field 'tv_receiverCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CusSentCarQrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlBar = null;
    target.ivCusQr = null;
    target.tvCusBill = null;
    target.llCusBill = null;
    target.btn_cancel = null;
    target.btn_save = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_receiverAdd = null;
    target.tv_sendAdd = null;
    target.tv_sendCompany = null;
    target.tv_receiverCompany = null;

    // Taking the listeners off the buttons releases the anonymous listeners, which hold the
    // activity, from the view tree.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
