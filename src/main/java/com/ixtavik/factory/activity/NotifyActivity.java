/*
 * Shows the notification settings screen, where tapping the system notification row opens
 * NotifyDetailsActivity.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;

import view.CommonSettingView;

import widget.CommonToolbar;

public class NotifyActivity extends BaseActivity {

    @BindView(R.id.notify_system)
    CommonSettingView notifySystem;
    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public int setView() {
        return R.layout.activity_notify;
    }

    @Override
    public void initData() {

        // Each tap starts a new NotifyDetailsActivity.
        notifySystem.setOnClickListener(v -> {

            startActivity(NotifyDetailsActivity.class);

        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views once the base class's onCreate has
        // run.
        ButterKnife.bind(this);
    }
}
