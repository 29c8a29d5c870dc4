/*
 * Binds the recycler list, the complaint button and the complaints text of ComplaintActivity's
 * layout to its fields, and nulls them again in unbind. No click listener is attached here, so
 * unbind has no views to detach. Each lookup is required and throws IllegalStateException when the
 * id is missing or the view is not the stated type.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ixtavik.factory.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target, View source) {
    this.target = target;

    // The field name differs from the layout id lv_list; the lookup goes by the id, and the string
    // is used only in error messages.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mRecyclerView'", LRecyclerView.class);
    target.btn_complaint = Utils.findRequiredViewAsType(source, R.id.btn_complaint, "field 'btn_complaint'", Button.class);
    target.tv_complaints = Utils.findRequiredViewAsType(source, R.id.tv_complaints, "field 'tv_complaints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintActivity target = this.target;
    // unbind may run only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btn_complaint = null;
    target.tv_complaints = null;
  }
}
