/*
 * Binds the payee form of PayeeAddActivity: five text inputs, the bank text and the commit button.
 * Only the bank text and the commit button get click listeners, and both send clicks to the same
 * onViewClicked, which has to branch on the view. Each clickable view is also kept in a field of
 * this class, so unbind can remove its listener after it clears the activity's fields.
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

public class PayeeAddActivity_ViewBinding implements Unbinder {
  private PayeeAddActivity target;

  private View view2131297243;

  private View view2131296335;

  @UiThread
  public PayeeAddActivity_ViewBinding(PayeeAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayeeAddActivity_ViewBinding(final PayeeAddActivity target, View source) {
    this.target = target;

    View view;
    // Plain inputs are found and typed in one step, and they get no listener.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_bankNum = Utils.findRequiredViewAsType(source, R.id.et_bankNum, "field 'et_bankNum'", EditText.class);
    target.et_idCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'et_idCard'", EditText.class);
    target.et_openAccountAddress = Utils.findRequiredViewAsType(source, R.id.et_openAccountAddress, "field 'et_openAccountAddress'", EditText.class);
    // The bank field is bound as a clickable TextView, not an EditText, so its lookup and cast are
    // separate steps and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_openAccountBank, "field 'tv_openAccountBank' and method 'onViewClicked'");
    target.tv_openAccountBank = Utils.castView(view, R.id.tv_openAccountBank, "field 'tv_openAccountBank'", TextView.class);
    view2131297243 = view;
    // Debounced, so a second tap that comes right after the first is dropped before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The lookups run in this order, so a layout that lacks several ids reports the first missing
    // one.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131296335 = view;
    // The commit button shares onViewClicked with the bank field, so the handler must check which
    // view was clicked.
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
    PayeeAddActivity target = this.target;
    // The first unbind nulls target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_bankNum = null;
    target.et_idCard = null;
    target.et_openAccountAddress = null;
    target.tv_openAccountBank = null;
    target.et_phone = null;
    target.btn_commit = null;

    // Removing the listeners breaks the chain from each view back to the activity through the
    // captured target.
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
