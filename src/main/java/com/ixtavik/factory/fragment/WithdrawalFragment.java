/*
 * Holds the same two child fragment types as TransferFragment in one container, on its own layout
 * with its own tab ids, and swaps them when a tab row is tapped. On create it takes the child
 * fragment manager, recovers children left from a saved state, and opens on the No child. A switch
 * hides every child it knows about in one transaction, then shows the chosen child or adds it on
 * first use, so each child is added at most once per instance. Both children receive type 48
 * through setType on every switch.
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

public class WithdrawalFragment extends BaseFragment {
    @BindView(R.id.ll_withdrawalNo)
    LinearLayout ll_withdrawalNo;
    @BindView(R.id.view_withdrawalNo)
    View view_withdrawalNo;
    @BindView(R.id.ll_withdrawalYse)
    LinearLayout ll_withdrawalYse;
    @BindView(R.id.view_withdrawalYse)
    View view_withdrawalYse;
    /**
     * A new transaction is begun for each switch, since a committed one cannot be reused.
     */
    FragmentTransaction fragmentTransaction;
    WithdrawalNoFragment noFragment;
    WithdrawalYesFragment yesFragment;
    FragmentManager fragmentManager;

    @Override
    protected int setContentView() {
        return R.layout.fragment_withdrawal;
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFragment has to precede the first switch: fragmentManager is set there, and restored
        // children must be recovered or the switch would add duplicates over them.
        initFragment(savedInstanceState);
        switchToWithdrawalNoFragment();
    }
    public void initFragment(Bundle savedInstanceState){
        fragmentManager = getChildFragmentManager();
        // Without saved state there are no children yet, and both references remain null until
        // their tab is first opened.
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
    @OnClick({R.id.ll_withdrawalNo, R.id.ll_withdrawalYse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_withdrawalNo:
                // Exactly one indicator is visible after a tap, and INVISIBLE keeps the other's
                // space so the tab row keeps its size.
                view_withdrawalYse.setVisibility(View.INVISIBLE);
                view_withdrawalNo.setVisibility(View.VISIBLE);
                switchToWithdrawalNoFragment();
                break;
            case R.id.ll_withdrawalYse:
                view_withdrawalYse.setVisibility(View.VISIBLE);
                view_withdrawalNo.setVisibility(View.INVISIBLE);
                switchToWithdrawalYesFragment();
                break;
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }
    private void switchToWithdrawalNoFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        // Reusing an existing child means calling changeTab on it instead of adding it again.
        if (noFragment != null) {
            fragmentTransaction.show(noFragment);
            noFragment.changeTab();
        } else {
            noFragment = new WithdrawalNoFragment();
            fragmentTransaction.add(R.id.frame_layout, noFragment);
        }
        // The type is set before the commit, so a newly added child has it before its own setup
        // runs.
        noFragment.setType(48);
        // The commit is allowed after the state is saved, in which case this switch is not kept on
        // restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * Only children that exist are hidden; the one about to be shown is hidden too, but the later
     * show in the same transaction wins.
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (noFragment != null) {
            fragmentTransaction.hide(noFragment);
        }
        if (yesFragment != null) {
            fragmentTransaction.hide(yesFragment);
        }
    }

    private void switchToWithdrawalYesFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (yesFragment != null) {
            fragmentTransaction.show(yesFragment);
            yesFragment.changeTab();
        } else {
            yesFragment = new WithdrawalYesFragment();
            fragmentTransaction.add(R.id.frame_layout, yesFragment);
        }
        yesFragment.setType(48);
        fragmentTransaction.commitAllowingStateLoss();

    }
}
