/*
 * Drives the user's "mine" screen: each time it resumes it fetches the profile and the driver
 * balance, then fills the header, the verification label and one of two balance areas. User flag 4
 * shows the transaction account, with its transfer and withdraw amounts summed; any other flag
 * shows the single virtual balance. Whether each balance is masked is kept in ConfigUtils, and the
 * eye icons flip it. Cash and transfer actions check the cached pay-password flag, which the
 * profile load refreshes; if it is missing, a FleetDialog prompt leads to pay-password setup
 * through submit. If the profile fetch fails with "token" in its message, refreshToken gets new
 * tokens and reruns both loads, or sends the user to login.
 */
package com.ixtavik.factory.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.FactoryApplication;
import com.ixtavik.factory.MainActivity;
import com.ixtavik.factory.R;
import com.ixtavik.factory.activity.AvailableBalanceActivity;
import com.ixtavik.factory.activity.BankCardActivity;
import com.ixtavik.factory.activity.BillActivity;
import com.ixtavik.factory.activity.CardBagActivity;
import com.ixtavik.factory.activity.CashActivity;
import com.ixtavik.factory.activity.ComplaintActivity;
import com.ixtavik.factory.activity.HelpActivity;
import com.ixtavik.factory.activity.InfoAuthActivity;
import com.ixtavik.factory.activity.MyCarActivity;
import com.ixtavik.factory.activity.MyFleetActivity;
import com.ixtavik.factory.activity.MyFleetCaptainActivity;
import com.ixtavik.factory.activity.MyFleetDriverActivity;
import com.ixtavik.factory.activity.NotifyActivity;
import com.ixtavik.factory.activity.QrActivity;
import com.ixtavik.factory.activity.SettingActivity;
import com.ixtavik.factory.activity.SettingPayPwdActivity;
import com.ixtavik.factory.activity.TransferAccountsActivity;
import com.ixtavik.factory.activity.WayBillActivity;
import com.ixtavik.factory.activity.WithdrawalTransferActivity;
import com.ixtavik.factory.base.BaseFragment;
import com.ixtavik.factory.bean.LoginBean;
import com.ixtavik.factory.bean.UserInfoBean;
import com.ixtavik.factory.uitl.Base64Utils;
import com.ixtavik.factory.uitl.CreditPermissionUtil;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.FleetDialog;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import util.PermissionsUtils;

import utils.ConfigUtils;
import utils.TextUtil;

import view.CircleImage;
import view.CommonSettingView;

/**
 * Description： 我的页面
 */
public class MineFragment extends BaseFragment implements FleetDialog.SubmitCallBack {

    /**
     * ButterKnife assigns these views during binding, so they are null until that binding has run
     * and must not be touched earlier.
     */
    @BindView(R.id.ctl_bar)
    RelativeLayout ctlBar;
    @BindView(R.id.iv_mine_header)
    CircleImage ivMineHeader;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_info_verify)
    TextView tvMineInfoVerify;
    @BindView(R.id.iv_mine_qr)
    ImageView ivMineQr;
    @BindView(R.id.iv_mine_notice)
    ImageView ivMineNotice;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.iv_mine_balance)
    ImageView ivMineBalance;
    /**
     * Tapping this row is enabled only for user flag 4, and its click listener is attached in
     * initData. Both initData and the profile load set enabled and disabled together with the
     * visibility of the two balance areas.
     */
    @BindView(R.id.rl_balance)
    RelativeLayout rl_balance;
    @BindView(R.id.csv_card)
    CommonSettingView csv_card;
    /**
     * Shows either "****" or "￥" followed by the raw balance string from driverBalance, depending
     * on the stored hidden flag.
     */
    @BindView(R.id.tv_mine_balance)
    TextView tvMineBalance;
    @BindView(R.id.iv_mine_wallet)
    ImageView ivMineWallet;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.tv_mine_cash)
    TextView tvMineCash;
    @BindView(R.id.mine_bank)
    CommonSettingView mineBank;
    @BindView(R.id.mine_bill)
    CommonSettingView mineBill;
    @BindView(R.id.mine_order)
    CommonSettingView mineOrder;
    @BindView(R.id.mine_setting)
    CommonSettingView mineSetting;
    @BindView(R.id.csv_fleet)
    CommonSettingView csv_fleet;
    @BindView(R.id.mine_auth)
    CommonSettingView mineAuth;
    @BindView(R.id.csv_car)
    CommonSettingView csv_car;
    @BindView(R.id.mine_complaint)
    CommonSettingView mine_complaint;

    /**
     * Visible only for user flag 4; ll_balance takes its place for every other flag.
     */
    @BindView(R.id.rl_transaction)
    RelativeLayout rl_transaction;//交易资金
    @BindView(R.id.iv_transaction_balance)
    ImageView iv_transaction_balance;//交易钱袋
    @BindView(R.id.tv_transaction_balance)
    TextView tv_transaction_balance;//交易资金
    @BindView(R.id.tv_transferAccount)
    TextView tv_transferAccount;//转账
    @BindView(R.id.mine_help)
    CommonSettingView mine_help;//帮助与反馈
    /**
     * Both amounts stay 0 until a profile load succeeds for a flag-4 user. The displayed
     * transaction figure is always their sum, both in the profile load and in the eye-icon toggle.
     */
    private double transferBalance;//转账余额
    private double withdrawBalance;//提现余额

    /**
     * Holds the flag from the last successful profile load and defaults to 0. The fleet branch of
     * applyPermission reads it, so a tap before the first load falls through to MyFleetActivity.
     */
    private int userFlag;//用户角色
    /**
     * Created in initData and null-checked before every use. Its callback is this fragment, so
     * confirming the prompt runs submit.
     */
    private FleetDialog dialog;
    /**
     * Must hold an integer string, because applyPermission passes it through Integer.parseInt. The
     * profile load replaces the default with the server value.
     */
    private String userStatus = "0";


    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine;
    }

    /**
     * Reloads the profile and the balance on every resume, so values changed on the cash, transfer
     * or auth screens show up on return. The two requests are independent and may finish in either
     * order.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        driverBalance();
    }

    /**
     * Sets the balance layout from the stored user flag, so the screen matches the last known role
     * before the network answers. getUserInfo later applies the same three settings from fresh
     * data.
     */
    @Override
    public void initData() {
        if (ConfigUtils.getUserFlag() == 4) {
            rl_transaction.setVisibility(View.VISIBLE);
            ll_balance.setVisibility(View.GONE);
            rl_balance.setEnabled(true);
        } else {
            rl_transaction.setVisibility(View.GONE);
            ll_balance.setVisibility(View.VISIBLE);
            rl_balance.setEnabled(false);
        }
        mine_complaint.getRightName().setTextColor(Color.parseColor("#CCCCCC"));
        // The stored hidden state (true = hidden) picks the eye icons; the loads below keep it.
        ivMineBalance.setBackgroundResource(ConfigUtils.getBalance() ? R.mipmap.icon_balance1 : R.mipmap.mine_balance);
        iv_transaction_balance.setBackgroundResource(ConfigUtils.getBalanceT() ? R.mipmap.icon_balance1 : R.mipmap.mine_balance);
        // Registering this fragment as the callback is what routes the prompt's confirm button to
        // submit.
        dialog = new FleetDialog(getActivity());
        dialog.setCallBack(this);
        // Opening the balance screen needs a pay password. Without one, only the prompt dialog is
        // shown.
        rl_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfigUtils.getUserPayPwd()) {
                    //有支付密码
                    startActivity(AvailableBalanceActivity.class);
                } else {
                    if (dialog != null) {
                        dialog.setContent("提示", "请先设置支付密码，在进行提现转账操作", "确定");
                    }
                }
            }
        });

    }

    /**
     * Inflates the balance popup layout and wires its two entries. Each goes to
     * AvailableBalanceActivity when a pay password is cached; otherwise it shows the prompt, whose
     * wording names withdrawal or transfer.
     */
    private void setPopWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popuplayout_balance, null);
        TextView tv_transferAccountFleet = contentView.findViewById(R.id.tv_transferAccountFleet);
        TextView tv_cashFleet = contentView.findViewById(R.id.tv_cashFleet);

        tv_cashFleet.setOnClickListener(view -> {
            if (ConfigUtils.getUserPayPwd()) {
                //有支付密码
                startActivity(AvailableBalanceActivity.class);
            } else {
                if (dialog != null) {
                    dialog.setContent("提示", "请先设置支付密码，在进行提现操作", "确定");
                }
            }
        });

        tv_transferAccountFleet.setOnClickListener(view -> {
            if (ConfigUtils.getUserPayPwd()) {
                //有支付密码
                startActivity(AvailableBalanceActivity.class);
            } else {
                if (dialog != null) {
                    dialog.setContent("提示", "请先设置支付密码，在进行转账操作", "确定");
                }
            }
        });
    }

    @OnClick({R.id.csv_car, R.id.csv_card, R.id.tv_mine_cash, R.id.mine_bank, R.id.mine_order, R.id.mine_bill, R.id.mine_setting, R.id.mine_complaint
            , R.id.tv_mine_info_verify, R.id.csv_fleet, R.id.mine_auth, R.id.iv_mine_qr, R.id.iv_mine_notice, R.id.iv_mine_balance, R.id.rl_transaction,
            R.id.tv_transferAccount, R.id.iv_transaction_balance, R.id.mine_help, R.id.iv_mine_header, R.id.iv_mine_wallet})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Most rows open their screen directly, while car,
        // fleet and real-name auth first pass through applyPermission.
        switch (view.getId()) {
            case R.id.csv_car://车辆管理
                // The target screen opens only from the permission callback, so a denied request
                // leaves the user where they are.
                applyPermission(R.id.csv_car);
                break;
            case R.id.csv_card://卡包
                startActivity(CardBagActivity.class);
                break;
            case R.id.tv_mine_cash://提现
                // Cash is gated on the pay-password flag that the last profile load cached, not on
                // a fresh server check.
                if (ConfigUtils.getUserPayPwd()) {
                    //有支付密码
                    startActivity(CashActivity.class);
                } else {
                    if (dialog != null) {
                        dialog.setContent("提示", "请先设置支付密码，在进行提现操作", "确定");
                    }
                }
                break;
            case R.id.mine_bank://银行卡
                startActivity(BankCardActivity.class);
                break;
            case R.id.mine_order://运单管理
                startActivity(WayBillActivity.class);

                break;
            case R.id.mine_bill://账单
                startActivity(BillActivity.class);
                break;
            case R.id.mine_setting://设置
                startActivity(SettingActivity.class);
                break;
            case R.id.csv_fleet://我的车队
                applyPermission(R.id.csv_fleet);
                break;
            case R.id.mine_auth://实名认证
                applyPermission(R.id.mine_auth);
                break;
            case R.id.mine_complaint://投诉
                startActivity(ComplaintActivity.class);
                break;
            case R.id.tv_mine_info_verify://信息认证
                startActivity(InfoAuthActivity.class);
                break;
            case R.id.iv_mine_qr://二维码
                startActivity(QrActivity.class);
                break;
            case R.id.iv_mine_notice://通知中心
                startActivity(NotifyActivity.class);
                break;
            case R.id.iv_mine_balance://余额显示
                // Flips the stored hidden flag and redraws immediately. When revealing, it uses
                // the balance field, so before driverBalance succeeds the text reads "￥0.00".
                if (ConfigUtils.getBalance()) {
                    //当前为隐藏状态，切换为显示
                    ConfigUtils.saveBalance(false);
                    tvMineBalance.setText("￥" + balance);
                    ivMineBalance.setBackgroundResource(R.mipmap.mine_balance);
                } else {
                    //当前为显示状态，切换为隐藏
                    ConfigUtils.saveBalance(true);
                    tvMineBalance.setText("****");
                    ivMineBalance.setBackgroundResource(R.mipmap.icon_balance1);
                }
                break;
            case R.id.rl_transaction://交易账户详情
                startActivity(WithdrawalTransferActivity.class);
                break;
            case R.id.tv_transferAccount://转账
                // Same pay-password gate as cash, but it opens the transfer screen instead.
                if (ConfigUtils.getUserPayPwd()) {
                    //有支付密码
                    startActivity(TransferAccountsActivity.class);
                } else {
                    if (dialog != null) {
                        dialog.setContent("提示", "请先设置支付密码，在进行转账操作", "确定");
                    }
                }
                break;
            case R.id.iv_transaction_balance://余额显示
                // Mirrors the virtual-balance toggle but reads and writes the separate getBalanceT
                // flag, so each balance area keeps its own masking.
                if (ConfigUtils.getBalanceT()) {
                    //当前为隐藏状态，切换为显示
                    ConfigUtils.saveBalanceT(false);
                    // Sum of two doubles shown with two decimals, e.g. 120.5 + 30.0 gives
                    // "￥150.50" and 100 + 0 gives "￥100.00".
                    tv_transaction_balance.setText("￥" + TextUtil.getDouble￥(String.valueOf(withdrawBalance + transferBalance)));
                    iv_transaction_balance.setBackgroundResource(R.mipmap.mine_balance);
                } else {
                    //当前为显示状态，切换为隐藏
                    ConfigUtils.saveBalanceT(true);
                    tv_transaction_balance.setText("****");
                    iv_transaction_balance.setBackgroundResource(R.mipmap.icon_balance1);
                }
                break;
            case R.id.mine_help://帮助与反馈
                startActivity(HelpActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Requests storage, camera and phone-state permissions through CreditPermissionUtil, and the
     * lambda runs once they are granted. The captured view id picks the destination. For the fleet
     * row, flag 4 opens the captain screen, flag 5 opens the driver screen, and any other flag
     * opens MyFleetActivity with userStatus as an int; for example, "2" is passed as 2.
     */
    private void applyPermission(int id) {
        // All four permissions are requested together for each of the three callers, whichever
        // screen is being opened.
        String[] permission = {PermissionsUtils.READ_EXTERNAL_STORAGE, PermissionsUtils.WRITE_EXTERNAL_STORAGE, PermissionsUtils.CAMERA, PermissionsUtils.READ_PHONE_STATE};
        String permissionDes = "相机";
        CreditPermissionUtil.applyPermission((MainActivity) getActivity(), FactoryApplication.getInstances(), permission, permissionDes, () -> {
            if (R.id.csv_fleet == id) {
                //我的车队
                if (userFlag == 4) {
                    //车队长
                    startActivity(MyFleetCaptainActivity.class);
                } else if (userFlag == 5) {
                    //司机
                    startActivity(MyFleetDriverActivity.class);
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("userStatus", Integer.parseInt(userStatus));
                    startActivity(MyFleetActivity.class, bundle1);
                }
            } else if (R.id.mine_auth == id) {//实名认证
                startActivity(InfoAuthActivity.class);
            } else if (R.id.csv_car == id) {//车辆管理
                startActivity(MyCarActivity.class);
            }

        });
    }

    /**
     * Posts the stored user id to the profile endpoint. On success it caches identity fields in
     * ConfigUtils, sets the role-dependent balance layout and the verification label, and stores
     * the role, status and pay-password flag that other handlers read later.
     */
    public void getUserInfo() {
        OkGo.<QueryVoLzyResponse<UserInfoBean>>post("https://api.logistics.example/user/api/v1/tmsUser/findMyInfo")
                .params("userId", ConfigUtils.getUserId())
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<UserInfoBean>>(getActivity(), false) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        // Any failure whose description contains "token" starts a token refresh,
                        // and a successful refresh calls this method again.
                        if (desc.contains("token")) {
                            refreshToken();
                        }
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        // Errors are surfaced as a toast in addition to whatever the base callback
                        // does.
                        showToast(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<UserInfoBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<UserInfoBean>> response, String desc) {
                        UserInfoBean data = response.body().getData();
                        // The car id and car number are saved only when the car id is non-blank,
                        // so a blank reply keeps the previously cached values.
                        if (StringUtils.isNotBlank(data.getCarId())) {
                            ConfigUtils.saveCarId(data.getCarId());
                            ConfigUtils.saveCarNumber(data.getCarCode());
                        }
                        if (StringUtils.isNotBlank(data.getIdcardRealname())) {
                            ConfigUtils.saveUserName(data.getIdcardRealname());
                            // With a real name present, the label reads user name plus the real
                            // name in parentheses, for example "driver01(Real Name)"; otherwise it
                            // shows the user name alone.
                            tvMineName.setText(data.getUserName() + "(" + data.getIdcardRealname() + ")");
                        } else {
                            tvMineName.setText(data.getUserName());
                        }
                        if (StringUtils.isNotBlank(data.getIdcardCode())) {
                            ConfigUtils.saveIdCard(data.getIdcardCode());
                        }
                        if (StringUtils.isNotBlank(data.getUserMobile())) {
                            ConfigUtils.saveUserMoble(data.getUserMobile());
                        }
                        userFlag = data.getUserFlag();
                        // Saving the flag lets the next initData pick the right layout before this
                        // request completes.
                        ConfigUtils.saveUserFlag(userFlag);
                        if (userFlag == 4) {
                            //交易资金账户
                            rl_transaction.setVisibility(View.VISIBLE);
                            ll_balance.setVisibility(View.GONE);
                            rl_balance.setEnabled(true);
                            //赋值交易钱袋数值
                            transferBalance = data.getTransferTransactionBalance();
                            withdrawBalance = data.getWithdrawTransactionBalance();
                            // The same sum as in the eye-icon toggle, masked when the stored flag
                            // says hidden. For example, transfer 30.0 and withdraw 120.5 gives
                            // "￥150.50".
                            double balance = transferBalance + withdrawBalance;
                            tv_transaction_balance.setText(ConfigUtils.getBalanceT() ? "****" : "￥" + TextUtil.getDouble￥(String.valueOf(balance)));
                        } else {
                            //用户虚拟余额账户
                            rl_transaction.setVisibility(View.GONE);
                            ll_balance.setVisibility(View.VISIBLE);
                            rl_balance.setEnabled(false);
                        }
                        userStatus = data.getUserStatus();
                        ConfigUtils.saveUserStatus(userStatus);
                        // Only a boolean is cached, true when the server returns any non-blank
                        // value. Every pay-password gate in this class reads that boolean.
                        if (StringUtils.isNotBlank(data.getUserPayPwd())) {
                            ConfigUtils.saveUserPayPwd(true);
                        } else {
                            ConfigUtils.saveUserPayPwd(false);
                        }
                        // Clickability is reset to true first, so that a status other than "2" or
                        // "3" re-enables the label after an earlier load had disabled it.
                        tvMineInfoVerify.setClickable(true);
                        if ("2".equals(userStatus)) {
                            //已提交
                            tvMineInfoVerify.setClickable(false);
                        } else if ("3".equals(userStatus)) {
                            //已认证
                            tvMineInfoVerify.setClickable(false);
                            // Only status "3" sets the left drawable, and no branch here clears it
                            // once it is set.
                            Drawable drawableLeft = getResources().getDrawable(R.mipmap.mine_verify_true);
                            tvMineInfoVerify.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                        }
                        // The label text always comes from the server's status name, whatever
                        // branch ran above.
                        tvMineInfoVerify.setText(data.getUserStatusName());
                    }
                });
    }

    /**
     * Holds the raw balance string from driverBalance. The eye-icon toggle uses it when revealing,
     * and it starts at "0.00" until the first success.
     */
    private String balance = "0.00";

    /**
     * Fetches the virtual-account balance by driver id with a GET request. Failures and empty-data
     * replies get only the base callback's handling, so the label keeps its previous text.
     */
    public void driverBalance() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("driverId", ConfigUtils.getUserId());
        OkGo.<QueryVoLzyResponse<String>>get("https://api.logistics.example/pay/api/v1/virtualAccount/driverBalance")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(getActivity(), false) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);

                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        //余额
                        balance = response.body().getData();
                        // An empty or null balance leaves the label as it was, although the field
                        // has already been overwritten.
                        if (!TextUtils.isEmpty(balance)) {
                            tvMineBalance.setText(ConfigUtils.getBalance() ? "****" : "￥" + balance);
                        }
                    }
                });
    }


    /**
     * 从服务器重新获取令牌
     */
    public void refreshToken() {
        // Performs an OAuth refresh-token grant. The form carries the grant type and the stored
        // refresh token, and the request authenticates with a Basic header built from a
        // base64-encoded client credential pair.
        HttpParams httpParams = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        String url = "https://api.logistics.example/auth/oauth/token";
        httpParams.put("grant_type", "refresh_token");
        httpParams.put("refresh_token", ConfigUtils.getRefreshToken());
        headers.put("Authorization", "Basic " + Base64Utils.encodeToString("CLIENT_ID:CLIENT_SECRET"));
        OkGo.<QueryVoLzyResponse<LoginBean>>post(url)
                .params(httpParams)
                .headers(headers)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<LoginBean>>(getActivity(), true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        // Any failure or error of the refresh hands off to login, since the
                        // session cannot be renewed.
                        startToLogin();
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        startToLogin();
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<LoginBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<LoginBean>> response, String desc) {
                        LoginBean loginBean = response.body().getData();
                        // The access and refresh tokens are both saved before the reloads, so the
                        // retried requests run with the new credentials.
                        ConfigUtils.saveToken(loginBean.getAccess_token());
                        ConfigUtils.saveRefreshToken(loginBean.getRefresh_token());
                        getUserInfo();
                        driverBalance();
                    }
                });
    }

    /**
     * Only delegates. Hiding or showing a fragment does not move it through onResume, so
     * re-showing it does not reload data here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Called when the pay-password prompt is confirmed. It opens the pay-password setup screen
     * with intentType 0 in the bundle.
     */
    @Override
    public void submit() {
        Bundle bundlePay = new Bundle();
        bundlePay.putInt("intentType", 0);
        startActivity(SettingPayPwdActivity.class, bundlePay);
    }
}
