/*
 * Hosts a two-tab balance screen in which tapping the withdrawal or transfer row swaps fragments
 * in one frame layout. Each fragment is created on first use and then hidden or shown instead of
 * being replaced, so its state persists between taps. initFragment reclaims fragments that the
 * fragment manager restored after recreation, and onCreate then shows the withdrawal tab. The type
 * field records the visible tab so that onActivityResult can forward the result to that fragment
 * and refresh its balance.
 */
package com.ixtavik.factory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.fragment.AvailableTransferFragment;
import com.ixtavik.factory.fragment.AvailableWithdrawalFragment;

import java.util.List;

public class AvailableBalanceActivity extends BaseActivity {


    @BindView(R.id.ll_withdrawal)
    LinearLayout ll_withdrawal;
    @BindView(R.id.view_withdrawal)
    View view_withdrawal;
    @BindView(R.id.ll_transfer)
    LinearLayout ll_transfer;
    @BindView(R.id.view_transfer)
    View view_transfer;
    /**
     * Set in initFragment, which must run before either switch method because both begin
     * transactions on it.
     */
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    AvailableWithdrawalFragment withdrawalFragment;
    AvailableTransferFragment transferFragment;
    /**
     * 1 means the withdrawal tab is visible and 2 means the transfer tab is; the value restarts at
     * 1 whenever the activity is created.
     */
    private int type = 1;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored fragments must be reclaimed before switching, or the switch would add a second
        // withdrawal fragment on top of the restored one.
        initFragment(savedInstanceState);
        switchToWithdrawalFragment();
    }

    @Override
    public int setView() {
        return R.layout.activity_available_balance;
    }

    @Override
    public void initData() {

    }

    //~~碎片化

    public void initFragment(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // After recreation, the fragment manager has already re-added the fragments, so they are
        // matched by class instead of being created again.
        if (savedInstanceState != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                if (f instanceof AvailableWithdrawalFragment) {
                    withdrawalFragment = (AvailableWithdrawalFragment) f;
                } else if (f instanceof AvailableTransferFragment) {
                    transferFragment = (AvailableTransferFragment) f;
                }
            }
        }

    }

    @OnClick({R.id.ll_withdrawal, R.id.ll_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_withdrawal:
                type = 1;
                view_withdrawal.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the indicator's layout space, so the tab row does not shift when
                // the selection moves.
                view_transfer.setVisibility(View.INVISIBLE);
                switchToWithdrawalFragment();//提现
                break;
            case R.id.ll_transfer:
                type = 2;
                view_withdrawal.setVisibility(View.INVISIBLE);
                view_transfer.setVisibility(View.VISIBLE);
                switchToTransferFragment();//转入
                break;
        }
    }

    private void switchToTransferFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding both fragments first means that only the fragment shown or added below is visible
        // when the transaction commits.
        hideAllFragment(fragmentTransaction);
        if (transferFragment != null) {
            fragmentTransaction.show(transferFragment);
        } else {
            transferFragment = new AvailableTransferFragment();
            fragmentTransaction.add(R.id.frame_layout, transferFragment);
        }
        // This commit does not throw if it runs after state has been saved, but the change may
        // then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (withdrawalFragment != null) {
            fragmentTransaction.hide(withdrawalFragment);
        }
        if (transferFragment != null) {
            fragmentTransaction.hide(transferFragment);
        }
    }

    private void switchToWithdrawalFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (withdrawalFragment != null) {
            fragmentTransaction.show(withdrawalFragment);
        } else {
            withdrawalFragment = new AvailableWithdrawalFragment();
            fragmentTransaction.add(R.id.frame_layout, withdrawalFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Example: after the user taps transfer, type is 2, so a returning result goes to
     * transferFragment and its driverBalance is refreshed; the withdrawal fragment is left
     * untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (type == 1) {
            withdrawalFragment.onActivityResult(requestCode, resultCode, data);
            withdrawalFragment.driverBalance();
        } else if (type == 2) {
            transferFragment.onActivityResult(requestCode, resultCode, data);
            transferFragment.driverBalance();
        }
    }
}
