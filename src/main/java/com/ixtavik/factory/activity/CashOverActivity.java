/*
 * Shows the result of a withdrawal. It reads a bank name, an amount and a time from the launching
 * Intent's string extras, displays them, and offers one button that returns to MainActivity. The
 * other bound views are not changed here.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavik.factory.MainActivity;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;

import widget.CommonToolbar;

public class CashOverActivity extends BaseActivity {

    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;
    @BindView(R.id.tv_status_one)
    TextView tvStatusOne;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_status_two)
    TextView tvStatusTwo;
    @BindView(R.id.tv_status_one_name)
    TextView tvStatusOneName;
    @BindView(R.id.tv_status_two_name)
    TextView tvStatusTwoName;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_price)
    TextView bankPrice;
    @BindView(R.id.bank_time)
    TextView bankTime;
    @BindView(R.id.btn_over)
    Button btnOver;
    @BindView(R.id.tv_cash_details_status)
    TextView tvCashDetailsStatus;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_over)
    LinearLayout llOver;

    private String name;
    private String amount;
    private String time;

    @Override
    public int setView() {
        return R.layout.activity_cash_over;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }


    @Override
    public void initData() {
        // getStringExtra returns null for a missing key, and TextView.setText(null) shows empty
        // text, so a launch without these extras leaves the three labels blank.
        name = getIntent().getStringExtra("bankName");
        amount = getIntent().getStringExtra("amount");
        time = getIntent().getStringExtra("time");

        bankName.setText(name);
        bankPrice.setText(amount);
        bankTime.setText(time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick(R.id.btn_over)
    public void onViewClicked() {
        // Starting MainActivity before finish() means Back from the main screen does not return to
        // this result page.
        startActivity(MainActivity.class);
        finish();
    }
}
