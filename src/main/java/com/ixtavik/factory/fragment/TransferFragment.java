/*
 * Shows one of two child fragments, a WithdrawalNoFragment or a WithdrawalYesFragment, in one
 * container and swaps them when one of two tab rows is tapped. onCreate first resolves the child
 * fragment manager and any children restored from saved state, then shows the No child. Each
 * switch builds a single transaction that hides every known child, then either shows the chosen
 * one or adds it on first use. The noFragment and yesFragment fields are the shared state that
 * lets later switches reuse a child instead of adding a second copy. WithdrawalFragment uses the
 * same child classes but passes 48 to setType where this class passes 42.
 */
package com.ixtavik.factory.fragment;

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
import com.ixtavik.factory.base.BaseFragment;

import java.util.List;

public class TransferFragment extends BaseFragment {
    @BindView(R.id.ll_transferNo)
    LinearLayout ll_transferNo;
    @BindView(R.id.view_transferNo)
    View view_transferNo;
    @BindView(R.id.ll_transferYse)
    LinearLayout ll_transferYse;
    @BindView(R.id.view_transferYse)
    View view_transferYse;
    /**
     * Replaced on every switch, because a transaction can be committed only once.
     */
    FragmentTransaction fragmentTransaction;
    WithdrawalNoFragment noFragment;
    WithdrawalYesFragment yesFragment;
    FragmentManager fragmentManager;
    @Override
    protected int setContentView() {
        return R.layout.fragment_transfer;
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFragment must run first: the switch below needs fragmentManager, and after a restore
        // the existing children must be found so they are shown rather than added again on top.
        initFragment(savedInstanceState);
        switchToTransferNoFragment();
    }
    public void initFragment(Bundle savedInstanceState){
        fragmentManager = getChildFragmentManager();
        // The child manager already holds fragments only after a restore; on a fresh create both
        // references stay null until each tab is first used.
        if (savedInstanceState != null) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment f : fragments) {
                if (f instanceof WithdrawalNoFragment) {
                    noFragment = (WithdrawalNoFragment) f;
                }else if (f instanceof WithdrawalYesFragment) {
                    yesFragment = (WithdrawalYesFragment) f;
                }
            }
        }
    }
    @OnClick({R.id.ll_transferNo, R.id.ll_transferYse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_transferNo:
                // The indicator views mark the selected tab; INVISIBLE rather than GONE keeps the
                // hidden indicator's space so the layout does not shift.
                view_transferYse.setVisibility(View.INVISIBLE);
                view_transferNo.setVisibility(View.VISIBLE);
                switchToTransferNoFragment();
                break;
            case R.id.ll_transferYse:
                view_transferYse.setVisibility(View.VISIBLE);
                view_transferNo.setVisibility(View.INVISIBLE);
                switchToTransferYesFragment();
                break;
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }
    private void switchToTransferNoFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        // A child that already exists is shown and told to changeTab; a new child is only added.
        if (noFragment != null) {
            fragmentTransaction.show(noFragment);
            noFragment.changeTab();
        } else {
            noFragment = new WithdrawalNoFragment();
            fragmentTransaction.add(R.id.frame_layout, noFragment);
        }
        // This runs before the commit, so a newly added child already has its type when it builds
        // its views.
        noFragment.setType(42);
        // commitAllowingStateLoss lets a tap go through even after the host's state is saved; such
        // a change is lost on restore.
        fragmentTransaction.commitAllowingStateLoss();

    }
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (noFragment != null) {
            fragmentTransaction.hide(noFragment);
        }
        if (yesFragment != null) {
            fragmentTransaction.hide(yesFragment);
        }
    }

    private void switchToTransferYesFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (yesFragment != null) {
            fragmentTransaction.show(yesFragment);
            yesFragment.changeTab();
        } else {
            yesFragment = new WithdrawalYesFragment();
            fragmentTransaction.add(R.id.frame_layout, yesFragment);
        }
        yesFragment.setType(42);
        fragmentTransaction.commitAllowingStateLoss();

    }

}
