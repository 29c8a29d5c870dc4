/*
 * Binds the views of MyFleetCaptainActivity's layout to its fields and sends clicks on four of
 * them to the activity's single onViewClicked handler, then undoes all of it on unbind. The
 * one-argument constructor uses the window's decor view as the search root and passes it to the
 * two-argument constructor. That constructor looks up each required view, casts it into the target
 * field, and keeps the clickable ones in the view fields so unbind can later detach their
 * listeners. The instance holds the target until unbind, which works once; a second call throws.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.CommonSettingView;

public class MyFleetCaptainActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private MyFleetCaptainActivity target;

    /**
     * Clickable views, kept only so unbind can clear their click listeners; each is stored right
     * after its lookup and cast succeed.
     */
    private View view2131296403;
    private View view2131296350;
    private View view2131296668;
    private View view2131297187;

    @UiThread
    public MyFleetCaptainActivity_ViewBinding(MyFleetCaptainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFleetCaptainActivity_ViewBinding(final MyFleetCaptainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, so every listed view must
        // exist in the layout; the message names both the field and the click method for that
        // error.
        view = Utils.findRequiredView(source, R.id.csv_driver_manager, "field 'csv_driver_manager' and method 'onViewClicked'");
        target.csv_driver_manager = Utils.castView(view, R.id.csv_driver_manager, "field 'csv_driver_manager'", CommonSettingView.class);
        view2131296403 = view;
        // DebouncingOnClickListener ignores repeat taps while one click is being handled; the
        // clicked view is passed on so onViewClicked can tell the four sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reGet, "field 'btn_reGet' and method 'onViewClicked'");
        target.btn_reGet = Utils.castView(view, R.id.btn_reGet, "field 'btn_reGet'", Button.class);
        view2131296350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The invite-code text is only bound as a field and gets no listener, so it needs no view
        // field and unbind only nulls it on the target.
        target.tv_inviteCode = Utils.findRequiredViewAsType(source, R.id.tv_inviteCode, "field 'tv_inviteCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_copy, "field 'iv_copy' and method 'onViewClicked'");
        target.iv_copy = Utils.castView(view, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
        view2131296668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dismissTeam, "field 'tv_dismissTeam' and method 'onViewClicked'");
        target.tv_dismissTeam = Utils.castView(view, R.id.tv_dismissTeam, "field 'tv_dismissTeam'", TextView.class);
        view2131297187 = view;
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
        MyFleetCaptainActivity target = this.target;
        // The target reference is cleared before anything else, so a second call fails here
        // instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.csv_driver_manager = null;
        target.btn_reGet = null;
        target.tv_inviteCode = null;
        target.iv_copy = null;
        target.tv_dismissTeam = null;

        // Removing the listeners drops the anonymous callbacks' references to the activity, which
        // they hold through target.
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
        view2131296350.setOnClickListener(null);
        view2131296350 = null;
        view2131296668.setOnClickListener(null);
        view2131296668 = null;
        view2131297187.setOnClickListener(null);
        view2131297187 = null;
    }
}
