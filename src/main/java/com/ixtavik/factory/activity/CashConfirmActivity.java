/*
 * Runs a withdrawal confirmation screen where the user enters a phone number, requests an SMS
 * code, types a six-digit payment password on a keypad dialog, and then moves on. The pwd field is
 * shared by the dialog's keypad callbacks, which build it one digit at a time, and the cash button
 * handler, which checks its length. Requesting a code sends an HTTP GET through OkGo, and either
 * success callback starts a 60-second countdown on the code button. The countdown is cancelled in
 * onDestroy. The cash button opens CashOverActivity and closes this screen.
 */
package com.ixtavik.factory.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import utils.TextUtil;

import view.CommonSettingView;
import view.KeyBoardView;
import view.PasswordInputView;

public class CashConfirmActivity extends BaseActivity {
    @BindView(R.id.cash_confirm_price)
    TextView cashConfirmPrice;
    @BindView(R.id.cash_bank_card)
    CommonSettingView cashBankCard;
    @BindView(R.id.tv_setting_phone)
    TextView tvSettingPhone;
    @BindView(R.id.cash_bank_phone)
    EditText cashBankPhone;
    @BindView(R.id.cash_bank_verify)
    EditText cashBankVerify;
    @BindView(R.id.cash_bank_phone_verify)
    TextView cashBankPhoneVerify;
    @BindView(R.id.cash_bank_pwd)
    PasswordInputView cashBankPwd;
    @BindView(R.id.ll_setting_cor_pay_pwd)
    LinearLayout llSettingCorPayPwd;
    @BindView(R.id.cash_cor_pay_pwd)
    TextView cashCorPayPwd;
    @BindView(R.id.rl_setting_cor_pay_pwd)
    RelativeLayout rlSettingCorPayPwd;
    @BindView(R.id.btn_cash)
    Button btnCash;
    /**
     * Holds the password digits typed so far, from "" up to six characters; showPayDialog does not
     * clear it, so reopening the dialog continues from the previous value.
     */
    private String pwd = "";

    @Override
    public int setView() {
        return R.layout.activity_cash_confirm;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }


    @Override
    public void initData() {
        // Right-aligns the text of the bank-card row's right-hand label.
        cashBankCard.getRightName().setGravity(Gravity.RIGHT);

        // Taps on the password display open the keypad dialog; the display itself only shows what
        // the dialog's onTotalNum callback writes into it.
        cashBankPwd.setOnClickListener(v -> showPayDialog());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btn_cash, R.id.cash_bank_phone_verify, R.id.cash_cor_pay_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cash:
                // Both the phone and code fields must be non-empty according to TextUtil.isEtNull.
                // After that, a pwd shorter than six digits only shows a toast and the screen stays open.
                if (!TextUtil.isEtNull(cashBankPhone) && !TextUtil.isEtNull(cashBankVerify)) {
                    // This checks only the length. For example "12345" gives the toast, while
                    // "123456" continues to the next screen.
                    if (pwd.length() != 6) {
                        showToast("请输入支付密码");
                    } else {
                        // The next screen starts before finish(), so this confirmation screen is
                        // removed from the back stack once the user moves on.
                        startActivity(CashOverActivity.class);
                        finish();
                    }
                }
                break;
            case R.id.cash_bank_phone_verify:
                // A code is requested only when the phone field is non-empty and TextUtil.isPhone
                // accepts the text; when either check fails, this branch does nothing and shows no
                // message.
                if (!TextUtil.isEtNull(cashBankPhone)) {
                    String phone = cashBankPhone.getText().toString();
                    if (TextUtil.isPhone(phone)) {
                        getCode(phone);
                    }
                }
                break;
            case R.id.cash_cor_pay_pwd:
                Bundle bundle = new Bundle();
                // The bundle carries an intentType of 1 to SettingPayPwdActivity.
                bundle.putInt("intentType", 1);
                startActivity(SettingPayPwdActivity.class, bundle);
                break;
        }
    }

    private void showPayDialog() {
        //首先加载自定义样式
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View dialogView = View.inflate(this, R.layout.dialog_psd, null);
        dialog.setContentView(dialogView);
        // Touches outside the dialog do not close it, so it closes only through the dismiss_dialog
        // button or when a sixth digit is entered.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        //设置窗口出现的位置
        window.setGravity(Gravity.BOTTOM);
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.dialogAnim);
        //设置窗口的大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // Closing here leaves pwd unchanged, so any digits already typed still count when the cash
        // button is pressed.
        dialog.findViewById(R.id.dismiss_dialog).setOnClickListener(v -> dialog.dismiss());

        TextView title = dialogView.findViewById(R.id.tv_pwd_title);
        title.setText("设置支付密码");
        KeyBoardView keyBoardView = dialogView.findViewById(R.id.key_board);
        // Twelve keys in a phone-pad grid: digits 1 to 9, an empty slot, 0, and a backspace entry.
        keyBoardView.setKeyBoardData(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "backspace"});
        keyBoardView.setOnKeyBoardItemClickListener(new KeyBoardView.OnKeyBoardItemClickListener() {
            @Override
            public void onNumItemClick(View view, String num) {
                // Caps the password at six digits. With "123456", further digit taps are ignored
                // until backspace removes one.
                if (pwd.length() < 6) {
                    pwd += num;
                }
            }

            @Override
            public void onBackSpaceClick(View view) {
                // Backspace on an empty password does nothing; "123" becomes "12".
                if (pwd.length() >= 1) {
                    pwd = pwd.substring(0, pwd.length() - 1);
                }
            }

            @Override
            public void onTotalNum(View view) {
                // The display mirrors pwd after every key, and the dialog closes itself once six
                // digits are present.
                cashBankPwd.setText(pwd);
                if (pwd.length() == 6) {
                    dialog.dismiss();
                }
            }
        });

    }


    /**
     * A single instance is created with the activity: it runs for 60 seconds and ticks once a
     * second, and start() restarts it. For example, with 42,300 ms left, 42300 / 1000 gives the
     * integer 42 on the label.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the label on every tick stops a second code request while the countdown
            // runs.
            cashBankPhoneVerify.setEnabled(false);
            cashBankPhoneVerify.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the request label and re-enables it, so another code can be requested.
            cashBankPhoneVerify.setText("获取验证码");
            cashBankPhoneVerify.setEnabled(true);
            timer.cancel();
        }
    };

    //获取验证码
    private void getCode(String userMobile) {
        // The phone number goes as the "mobile" query parameter of the GET request.
        HttpParams params = new HttpParams();
        params.put("mobile", userMobile);
        OkGo.<QueryVoLzyResponse<String>>get("http://api.factory.example/auth/api/v1/sms/code")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(CashConfirmActivity.this, true) {

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String msg) {
                        // Both success callbacks start the countdown. A failure or an error leaves
                        // the label as it is.
                        timer.start();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The base class handles the failure first; then the server's message is
                        // shown as a toast.
                        super.onFail(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                        timer.start();
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        showToast(msg);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops pending ticks from updating the code label after the activity
        // is gone.
        timer.cancel();
    }
}
