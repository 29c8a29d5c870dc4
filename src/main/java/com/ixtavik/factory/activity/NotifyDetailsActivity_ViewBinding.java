/*
 * Connects NotifyDetailsActivity's ctlBar and rlv fields to views in its layout and clears them in
 * unbind. Lookups start from the window's decor view unless a root is given. A missing id, or a
 * view of another type, makes the constructor throw.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import widget.CommonToolbar;

public class NotifyDetailsActivity_ViewBinding implements Unbinder {
    private NotifyDetailsActivity target;

    @UiThread
    public NotifyDetailsActivity_ViewBinding(NotifyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotifyDetailsActivity_ViewBinding(NotifyDetailsActivity target, View source) {
        this.target = target;

        target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyDetailsActivity target = this.target;
        // Unbind can succeed once per binding: target is cleared first, so a repeat call hits this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctlBar = null;
        target.rlv = null;
    }
}
