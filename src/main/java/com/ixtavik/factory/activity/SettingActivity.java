/*
 * A settings menu that sends each tapped row to its screen and shows a version label. Each branch
 * builds its own Bundle, and the target screens read mode or page values from it: intentType for
 * the phone and password screens, and mUrl plus mTitle for the web pages. The exit button goes to
 * the login flow provided by the base class.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;

import utils.ConfigUtils;

import view.CommonSettingView;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_phone)
    CommonSettingView settingPhone;
    @BindView(R.id.setting_login)
    CommonSettingView settingLogin;
    @BindView(R.id.setting_pay_word)
    CommonSettingView settingPayWord;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @Override
    public int setView() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        //展示版本号
        String type = "";
        // This compares two fixed strings, so it is false and type stays empty. The label reads
        // 版本号:2.5.3.
        if ("release".equals("debug")) {
            type = "--debug";
        }
        tv_version.setText("版本号:2.5.3" + type);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.setting_phone, R.id.setting_login, R.id.setting_pay_word, R.id.btn_exit, R.id.tv_privacy,R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_phone:
                Bundle bundlePhone = new Bundle();
                // The phone screen always opens with intentType 0.
                bundlePhone.putInt("intentType", 0);
                startActivity(SettingPhoneActivity.class, bundlePhone);
                break;
            case R.id.setting_login:
                Bundle bundle1 = new Bundle();
                // The login-password screen always opens with intentType 1.
                bundle1.putInt("intentType", 1);
                startActivity(SettingPassWordActivity.class, bundle1);
                break;
            case R.id.setting_pay_word:
                Bundle bundlePay = new Bundle();
                // The same pay-password screen opens with intentType 1 when the stored
                // pay-password flag is true and 0 when it is false.
                if (ConfigUtils.getUserPayPwd()) {
                    bundlePay.putInt("intentType", 1);
                } else {
                    bundlePay.putInt("intentType", 0);
                }

                startActivity(SettingPayPwdActivity.class, bundlePay);
                break;

            case R.id.tv_confirm:
                // WebViewActivity reads the page address from mUrl and the title from mTitle. The
                // privacy branch below uses the same keys.
                Bundle bundle = new Bundle();
                bundle.putString("mUrl", "http://h5.app.example/#/apptraderules");
                bundle.putString("mTitle","交易规则");
                startActivity(WebViewActivity.class,bundle);
                break;
            case R.id.tv_privacy:
                //预览隐私政策
                Bundle bun = new Bundle();
                bun.putString("mUrl", "http://h5.app.example/#/appPrivacyAgreementCCB");
                bun.putString("mTitle", "隐私政策");
                startActivity(WebViewActivity.class, bun);
                break;

            case R.id.btn_exit:
                // startToLogin comes from BaseActivity. No extra state is cleared here before it
                // runs.
                startToLogin();
                break;

            // Clicks only come from the ids in the annotation, all of which are handled above, so
            // this branch does nothing.
            default:
        }
    }


    @Override
    protected boolean isBindEventBus() {
        return false;
    }
}
