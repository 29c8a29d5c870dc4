/*
 * Binds PayLoadingActivity's iv_loading image view from its layout and releases it on unbind. The
 * single-argument constructor uses the window's decor view as the search root.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

public class PayLoadingActivity_ViewBinding implements Unbinder {

    private PayLoadingActivity target;

    @UiThread
    public PayLoadingActivity_ViewBinding(PayLoadingActivity target){
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public PayLoadingActivity_ViewBinding(PayLoadingActivity target, View source){
        this.target=target;

        // Throws if iv_loading is missing or is not an ImageView, so the layout must contain it.
        target.iv_loading=Utils.findRequiredViewAsType(source,R.id.iv_loading,"field 'iv_loading'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        PayLoadingActivity target=this.target;
        // A second unbind throws here because the first one set target to null.
        if(target==null) throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        target.iv_loading=null;
    }
}
