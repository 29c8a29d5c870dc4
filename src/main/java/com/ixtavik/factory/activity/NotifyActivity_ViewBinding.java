/*
 * Fills NotifyActivity's notifySystem and ctlBar fields from its layout and sets them to null on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * takes any root view. Each lookup throws if the id is absent or the view has the wrong type, so
 * the layout must contain both.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.CommonSettingView;

import widget.CommonToolbar;

public class NotifyActivity_ViewBinding implements Unbinder {
    private NotifyActivity target;

    @UiThread
    public NotifyActivity_ViewBinding(NotifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotifyActivity_ViewBinding(NotifyActivity target, View source) {
        this.target = target;

        target.notifySystem = Utils.findRequiredViewAsType(source, R.id.notify_system, "field 'notifySystem'", CommonSettingView.class);
        target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notifySystem = null;
        target.ctlBar = null;
    }
}
