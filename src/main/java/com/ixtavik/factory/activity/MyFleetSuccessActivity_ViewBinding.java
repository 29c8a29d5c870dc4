/*
 * Sets the invite-code, name and phone text fields of MyFleetSuccessActivity from its layout, and
 * nulls them on unbind. These views get no listeners, so there is nothing else to remove.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

public class MyFleetSuccessActivity_ViewBinding implements Unbinder {
  private MyFleetSuccessActivity target;

  @UiThread
  public MyFleetSuccessActivity_ViewBinding(MyFleetSuccessActivity target) {
    // Uses the window's decor view as the root, which requires the layout to be in place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFleetSuccessActivity_ViewBinding(MyFleetSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not a TextView, so the fields are
    // never left null after a successful bind.
    target.tv_inviteCode = Utils.findRequiredViewAsType(source, R.id.tv_inviteCode, "field 'tv_inviteCode'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFleetSuccessActivity target = this.target;
    // Clearing target first makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_inviteCode = null;
    target.tv_name = null;
    target.tv_phone = null;
  }
}
