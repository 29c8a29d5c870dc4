package com.ixtavik.factory.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.ixtavik.factory.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import utils.SpUtils;

/**
 * Every screen: sets the layout from setView() and the status bar, binds the views, registers on
 * EventBus when isBindEventBus(), then runs initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setView());
        setStatusBar();
        ButterKnife.bind(this);
        if (isBindEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        if (isBindEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** The layout id. */
    public abstract int setView();

    public abstract void initData();

    protected abstract boolean isBindEventBus();

    /** Sets the status bar for this screen, after its layout is set. */
    protected void setStatusBar() {
    }

    /** EventBus messages, for screens with isBindEventBus() true. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BaseEventMessage message) {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** Logs out: drops the stored state and opens the login screen as the only one. */
    public void startToLogin() {
        SpUtils.clear();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
