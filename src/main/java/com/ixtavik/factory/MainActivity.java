/*
 * Hosts three tab fragments in one container. A fragment is created only when its tab is first
 * needed, and tabs are switched by hiding the others rather than replacing them, so each tab keeps
 * its views and state. initData takes back fragments the manager already holds and shows the home
 * tab. switchFragment records the visible fragment in showFragment, and onActivityResult forwards
 * results to it. HomeFragment calls locationCallBack, which authenticates with LocationOpenApi and
 * then starts reporting the shipping note stored in preferences; isReporting keeps a second
 * attempt from starting while one is set up or in flight.
 */
package com.ixtavik.factory;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.SecurityBean;
import com.ixtavik.factory.fragment.HomeFragment;
import com.ixtavik.factory.fragment.MineFragment;
import com.ixtavik.factory.fragment.SourceGoodFragment;
import com.ixtavik.factory.uitl.AppSPUtil;

import java.util.List;

import utils.ConfigUtils;

/**
 * Home of the driver roles: the tabs home, cargo sources and mine, switched by hide/show.
 */
public class MainActivity extends BaseActivity implements HomeFragment.LocationCallBack {

    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_source)
    TextView tvTabSource;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;

    private FragmentManager fragmentManager;
    private HomeFragment homeFragment;
    private SourceGoodFragment sourceGoodFragment;
    private MineFragment mineFragment;
    /**
     * The fragment last passed to switchFragment; null until initData has run.
     */
    private Fragment showFragment;
    /**
     * Set once the freight-platform location reporting has been set up again in this run.
     */
    private boolean isReporting;

    @Override
    public int setView() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
        // After recreation the framework has re-added the fragments; reuse them.
        for (Fragment f : fragmentManager.getFragments()) {
            if (f instanceof HomeFragment) {
                homeFragment = (HomeFragment) f;
            } else if (f instanceof SourceGoodFragment) {
                sourceGoodFragment = (SourceGoodFragment) f;
            } else if (f instanceof MineFragment) {
                mineFragment = (MineFragment) f;
            }
        }
        // Only the home tab is created here; the source and mine fragments stay null until their
        // tab is first clicked.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        // A fragment the framework re-added is a fresh instance, so the callback is set here on
        // both reused and new home fragments.
        homeFragment.setCallBack(this);
        switchFragment(homeFragment, tvTabHome);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_source, R.id.tv_tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // No null check is needed, because initData always leaves homeFragment set.
            case R.id.tv_tab_home:
                switchFragment(homeFragment, tvTabHome);
                break;
            case R.id.tv_tab_source:
                if (sourceGoodFragment == null) {
                    sourceGoodFragment = new SourceGoodFragment();
                }
                switchFragment(sourceGoodFragment, tvTabSource);
                break;
            case R.id.tv_tab_mine:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                switchFragment(mineFragment, tvTabMine);
                break;
        }
    }

    /**
     * Hides every other tab that is added and shows or adds the target in one transaction; tabs
     * still null or never added are skipped. Example: the first tap on the source tab hides home,
     * adds sourceGoodFragment to fl_main, colours the source tab blue and turns home and mine
     * grey.
     */
    private void switchFragment(Fragment fragment, TextView tab) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment f : new Fragment[]{homeFragment, sourceGoodFragment, mineFragment}) {
            if (f != null && f != fragment && f.isAdded()) {
                transaction.hide(f);
            }
        }
        // isAdded decides between show and add; adding an already added fragment throws, so each
        // fragment enters the container only once.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main, fragment);
        }
        // commitAllowingStateLoss lets a switch go through even after the state has been saved, at
        // the cost that such a switch can be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
        showFragment = fragment;
        for (TextView tv : new TextView[]{tvTabHome, tvTabSource, tvTabMine}) {
            tv.setTextColor(tv == tab ? Color.parseColor("#1E7BF3") : Color.parseColor("#999999"));
        }
    }

    /**
     * Screens started by the fragments return here; the tab that started them is the one shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // showFragment is null only before initData, so an early result is dropped and not
        // forwarded.
        if (showFragment != null) {
            showFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * While an order is being picked up or signed, the reporting that TakeGoodsActivity started
     * with the freight-platform SDK is set up again from what it stored, once per run (after a
     * restart of the app the SDK has forgotten it).
     */
    @Override
    public void locationCallBack(boolean flag) {
        // A false flag clears the guard, so the next true call sets reporting up again.
        if (!flag) {
            isReporting = false;
            return;
        }
        // Returns at once while reporting is set up or while auth is still pending.
        if (isReporting) {
            return;
        }
        final SecurityBean motConfig = AppSPUtil.getSpData("BUWANGLUOHUOYUNKEYLIST", SecurityBean.class);
        final ShippingNoteInfo info = AppSPUtil.getSpData("BUWANGLUOHUOYUN", ShippingNoteInfo.class);
        // If either stored object is missing, nothing starts and isReporting stays false, so a
        // later true call tries again.
        if (motConfig == null || info == null) {
            return;
        }
        // Set before the asynchronous calls, so callbacks that arrive during auth do not start a
        // second attempt.
        isReporting = true;
        // start runs only inside auth's success callback; a failure of either call clears
        // isReporting, so the next true callback retries.
        LocationOpenApi.auth(this, motConfig.getAppId(), motConfig.getAppSecurity(), motConfig.getSenderCode(), "release", new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                LocationOpenApi.start(MainActivity.this, ConfigUtils.getCarNumber(), ConfigUtils.getUserName(), "", new ShippingNoteInfo[]{info}, new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shipingNoteInfos) {
                        if (shipingNoteInfos != null && shipingNoteInfos.size() > 0) {
                            // Saves the SDK's interval for the first note plus 60000 as the
                            // location time, e.g. 300000 gives 360000; the long sum is cast to
                            // int.
                            ConfigUtils.saveLocTime((int) (shipingNoteInfos.get(0).getInterval() + 60 * 1000L));
                        }
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        isReporting = false;
                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {
                isReporting = false;
            }
        });
    }
}
