/*
 * Binds CardBagActivity's recycler view (id lv_list) and its empty-state layout to fields, and
 * nulls them again in unbind, which throws if called a second time. The one-argument constructor
 * searches the activity's decor view.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ixtavik.factory.R;

public class CardBagActivity_ViewBinding implements Unbinder {
  private CardBagActivity target;

  @UiThread
  public CardBagActivity_ViewBinding(CardBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardBagActivity_ViewBinding(CardBagActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if lv_list is absent or is not an LRecyclerView; the field name
    // differs from the layout id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mRecyclerView'", LRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_empty = null;
  }
}
