/*
 * Connects BankCardUntyingActivity's views to its fields and sends clicks on the get-code text and
 * the untie button to its onViewClicked. The constructor looks up each view in source and fails if
 * one is missing or has another type. It keeps the two clickable views so unbind can remove their
 * listeners. unbind may run only once: it nulls the four fields and then detaches both listeners.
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

public class BankCardUntyingActivity_ViewBinding implements Unbinder {
  private BankCardUntyingActivity target;

  private View view2131297371;

  private View view2131296360;

  @UiThread
  public BankCardUntyingActivity_ViewBinding(BankCardUntyingActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardUntyingActivity_ViewBinding(final BankCardUntyingActivity target, View source) {
    this.target = target;

    View view;
    target.tvUntyingPhone = Utils.findRequiredViewAsType(source, R.id.tv_untying_phone, "field 'tvUntyingPhone'", TextView.class);
    target.etUntyingCode = Utils.findRequiredViewAsType(source, R.id.et_untying_code, "field 'etUntyingCode'", EditText.class);
    // The view is found once, cast into the field and kept, so the field and the listener refer to
    // the same instance.
    view = Utils.findRequiredView(source, R.id.tv_untying_get_code, "field 'tvUntyingGetCode' and method 'onViewClicked'");
    target.tvUntyingGetCode = Utils.castView(view, R.id.tv_untying_get_code, "field 'tvUntyingGetCode'", TextView.class);
    view2131297371 = view;
    // Both listeners forward to the same onViewClicked, which has to tell the two views apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_untying, "field 'btnUntying' and method 'onViewClicked'");
    target.btnUntying = Utils.castView(view, R.id.btn_untying, "field 'btnUntying'", Button.class);
    view2131296360 = view;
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
    BankCardUntyingActivity target = this.target;
    // A second call throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUntyingPhone = null;
    target.etUntyingCode = null;
    target.tvUntyingGetCode = null;
    target.btnUntying = null;

    // Removing the listeners drops the anonymous classes that hold the captured target.
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
