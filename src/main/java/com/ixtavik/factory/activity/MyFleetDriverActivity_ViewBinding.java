/*
 * Fills the toolbar and the name and phone text fields of MyFleetDriverActivity from its layout,
 * and nulls them again on unbind. No click listeners are attached, so unbind has nothing to remove
 * beyond the fields.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import widget.CommonToolbar;

public class MyFleetDriverActivity_ViewBinding implements Unbinder {
  private MyFleetDriverActivity target;

  @UiThread
  public MyFleetDriverActivity_ViewBinding(MyFleetDriverActivity target) {
    // Binds under the window's decor view, so the content view must be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFleetDriverActivity_ViewBinding(MyFleetDriverActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not a
    // CommonToolbar.
    target.ctb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctb_title'", CommonToolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFleetDriverActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctb_title = null;
    target.tv_name = null;
    target.tv_phone = null;
  }
}
