/*
 * Hosts a withdrawal fragment and a transfer fragment in one frame layout and switches between
 * them from a radio group. Each fragment instance is kept and only hidden or shown, never
 * replaced. onCreate reclaims any fragments the manager kept across recreation and then shows the
 * withdrawal fragment. A user info request labels the tabs with both balances, and it runs again
 * when an event with the FENZHANG_CHANGEMONEY string arrives.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.base.BaseEventMessage;
import com.ixtavik.factory.bean.UserInfoBean;
import com.ixtavik.factory.fragment.TransferFragment;
import com.ixtavik.factory.fragment.WithdrawalFragment;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.List;

import utils.ConfigUtils;

public class WithdrawalTransferActivity extends BaseActivity {
    @BindView(R.id.rg_bar)
    RadioGroup rg_bar;
    @BindView(R.id.tab_withdrawal)
    RadioButton tab_withdrawal;
    @BindView(R.id.tab_transfer)
    RadioButton tab_transfer;
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;

    /**
     * initFragment must set fragmentManager before either switch method runs. The two fragment
     * fields stay null until a fragment is restored or first added.
     */
    FragmentManager fragmentManager;
    WithdrawalFragment withdrawalFragment;
    TransferFragment transferFragment;

    /**
     * Reassigned by each switch method, so it holds only the transaction most recently begun.
     */
    FragmentTransaction fragmentTransaction;


    @Override
    public int setView() {
        return R.layout.acitivty_withdrawal_transfer;
    }

    @Override
    public void initData() {
        getUserInfo();
        rg_bar.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.tab_transfer://转账
                    switchToTransferFragment();
                    break;

                case R.id.tab_withdrawal://提现
                    switchToWithdrawalFragment();
                    break;
            }

        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFragment must come first because it sets fragmentManager and reclaims restored
        // fragments. Without it, a recreated activity would add a second withdrawal fragment over
        // the restored one. The withdrawal fragment is shown whichever tab the layout starts
        // checked.
        initFragment(savedInstanceState);
        switchToWithdrawalFragment();

    }

    /**
     * 初始化Fragment
     *
     * @param savedInstanceState
     */
    private void initFragment(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // On a fresh start nothing is restored, both fields stay null, and the fragments are
        // created on their first switch. On recreation the manager already holds the earlier
        // instances, and they are reused. Other fragment types in the list are skipped.
        if (savedInstanceState != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                if (f instanceof WithdrawalFragment) {
                    withdrawalFragment = (WithdrawalFragment) f;
                } else if (f instanceof TransferFragment) {
                    transferFragment = (TransferFragment) f;
                }
            }

        }
    }

    private void switchToWithdrawalFragment() {
        // Hides both fragments in the same transaction, then shows the kept withdrawal fragment or
        // adds a new one, so at most one of the two is visible after the commit.
        // commitAllowingStateLoss lets the commit go ahead after state has been saved, but then
        // the change may be lost if the activity is restored.
        fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);//先隐藏掉所有Fragment
        if (withdrawalFragment != null) {
            fragmentTransaction.show(withdrawalFragment);
        } else {
            withdrawalFragment = new WithdrawalFragment();
            fragmentTransaction.add(R.id.frame_layout, withdrawalFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏掉所有Fragment
     *
     * @param fragmentTransaction
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (withdrawalFragment != null)
            fragmentTransaction.hide(withdrawalFragment);
        if (transferFragment != null)
            fragmentTransaction.hide(transferFragment);
    }


    /**
     * Mirrors switchToWithdrawalFragment with the roles swapped, so the transfer fragment is
     * created only on its first selection.
     */
    private void switchToTransferFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);//先隐藏掉所有Fragment
        if (transferFragment != null) {
            fragmentTransaction.show(transferFragment);
        } else {
            transferFragment = new TransferFragment();
            fragmentTransaction.add(R.id.frame_layout, transferFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Posts the stored user id. onFail only defers to the base callback, while onError also shows
     * the text as a toast.
     */
    public void getUserInfo() {
        OkGo.<QueryVoLzyResponse<UserInfoBean>>post("http://api.logistics-app.example/user/api/v1/tmsUser/findMyInfo")
                .params("userId", ConfigUtils.getUserId())
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<UserInfoBean>>(WithdrawalTransferActivity.this, false) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                    }

                    @Override
                    public void onError(String str) {
                        super.onError(str);
                        showToast(str);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<UserInfoBean>> response, String message) {
                        super.onSuccessNotData(response, message);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<UserInfoBean>> response, String message) {
                        UserInfoBean data = response.body().getData();

                        // Balances are written to the tab labels only for a user flag of 4; with
                        // any other flag the tabs keep their layout text. A double concatenates in
                        // Java's default form, so a withdrawal balance of 100 shows as 提现余额：100.0.
                        if (data.getUserFlag() == 4) {
                            double transferBalance = data.getTransferTransactionBalance();
                            double withdrawBalance = data.getWithdrawTransactionBalance();
                            tab_withdrawal.setText("提现余额：" + withdrawBalance);
                            tab_transfer.setText("转账余额：" + transferBalance);

                        }


                    }

                });


    }
    /**
     * Calls the base handler first, then re-fetches user info on FENZHANG_CHANGEMONEY so the tab
     * balances refresh. Other strings are ignored here.
     */
    @Override
    public void Event(BaseEventMessage messageEvent) {
        super.Event(messageEvent);
        if (messageEvent.getStr().equals("FENZHANG_CHANGEMONEY")) {
            getUserInfo();
        }
    }

    /**
     * Answers the base class with true, which pairs with the Event override above that handles the
     * balance refresh message.
     */
    @Override
    protected boolean isBindEventBus() {
        return true;
    }

}
