/*
 * Connects the four annotated fields of DriverManagerSearchActivity to views looked up by id in
 * the given root, and sets them back to null on unbind so the activity stops holding those views.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

public class DriverManagerSearchActivity_ViewBinding implements Unbinder {
  private DriverManagerSearchActivity target;

  @UiThread
  public DriverManagerSearchActivity_ViewBinding(DriverManagerSearchActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverManagerSearchActivity_ViewBinding(DriverManagerSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, naming the
    // field in the message.
    target.rlv_manager = Utils.findRequiredViewAsType(source, R.id.rlv_manager, "field 'rlv_manager'", RecyclerView.class);
    target.et_contact_seach = Utils.findRequiredViewAsType(source, R.id.et_contact_seach, "field 'et_contact_seach'", EditText.class);
    target.tv_app_titlebar_right = Utils.findRequiredViewAsType(source, R.id.tv_app_titlebar_right, "field 'tv_app_titlebar_right'", TextView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverManagerSearchActivity target = this.target;
    // A second unbind is refused, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_manager = null;
    target.et_contact_seach = null;
    target.tv_app_titlebar_right = null;
    target.rl_finish = null;
  }
}
