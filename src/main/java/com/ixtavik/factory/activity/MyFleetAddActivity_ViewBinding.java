/*
 * Connects MyFleetAddActivity's six view fields to its layout and routes taps on the add-fleet
 * button to onViewClicked. The button view is also kept in its own field, so unbind can remove the
 * listener after clearing the activity's fields. unbind may run only once.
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

public class MyFleetAddActivity_ViewBinding implements Unbinder {
  private MyFleetAddActivity target;

  private View btn_addFleetView;

  @UiThread
  public MyFleetAddActivity_ViewBinding(MyFleetAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFleetAddActivity_ViewBinding(final MyFleetAddActivity target, View source) {
    this.target = target;

    target.et_inputInvite = Utils.findRequiredViewAsType(source, R.id.et_inputInvite, "field 'et_inputInvite'", EditText.class);
    target.tv_surname = Utils.findRequiredViewAsType(source, R.id.tv_surname, "field 'tv_surname'", TextView.class);
    target.et_inputName = Utils.findRequiredViewAsType(source, R.id.et_inputName, "field 'et_inputName'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_inputPhone = Utils.findRequiredViewAsType(source, R.id.et_inputPhone, "field 'et_inputPhone'", EditText.class);
    // Looked up without a cast first so the same view serves both the field and the click
    // listener; the description names both uses in the missing-view error.
    View view = Utils.findRequiredView(source, R.id.btn_addFleet, "field 'btn_addFleet' and method 'onViewClicked'");
    target.btn_addFleet = Utils.castView(view, R.id.btn_addFleet, "field 'btn_addFleet'", Button.class);
    btn_addFleetView = view;
    // The debouncing listener drops repeat clicks that arrive in the same main-thread pass as the
    // first, so a fast double tap produces one onViewClicked call.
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
    MyFleetAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_inputInvite = null;
    target.tv_surname = null;
    target.et_inputName = null;
    target.tv_phone = null;
    target.et_inputPhone = null;
    target.btn_addFleet = null;

    // Detaching the listener stops the button from calling into the released activity.
    btn_addFleetView.setOnClickListener(null);
    btn_addFleetView = null;
  }
}
