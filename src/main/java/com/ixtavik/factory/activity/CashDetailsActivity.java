/*
 * Shows a withdrawal detail screen in one of two states, completed or pending, chosen at random
 * each time initData runs. Both branches set the status text, step names and colors, the
 * background image, the connecting line and the two step circles. The completed branch fills both
 * step times, and the pending branch fills only the first. The price, order code, bank card and
 * money views are bound but not written here.
 */
package com.ixtavik.factory.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;

public class CashDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_cash_details_price)
    TextView tvCashDetailsPrice;
    @BindView(R.id.tv_cash_details_status)
    TextView tvCashDetailsStatus;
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
    @BindView(R.id.tv_cash_order_code)
    TextView tvCashOrderCode;
    @BindView(R.id.tv_cash_bank_card)
    TextView tvCashBankCard;
    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_status_one_time)
    TextView tvStatusOneTime;
    @BindView(R.id.tv_status_two_time)
    TextView tvStatusTwoTime;

    /**
     * True selects the completed layout in initData and false selects the pending one; this value
     * is not kept between runs of initData.
     */
    private boolean isFinsh;

    @Override
    public int setView() {
        return R.layout.activity_cash_details;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }


    @Override
    public void initData() {
        // Math.random() lies in [0, 1), so the expression lies in [1, 11) and the cast gives 1 to
        // 10. For example 0.35 gives 4.5, then 4, which is even, so completed; 0.05 gives 1.5,
        // then 1, which is odd, so pending.
        int kk = (int) (Math.random() * 10 + 1);
        if (kk % 2 == 0) {
            isFinsh = true;
        } else {
            isFinsh = false;
        }

        if (isFinsh) {

            // Completed state: both step names share one color and both circles use the same
            // drawable.
            ivBg.setImageResource(R.mipmap.cash_details_bg_is);
            tvCashDetailsStatus.setText("提现已到账");
            tvStatusOneName.setText("提现申请提交");
            tvStatusOneName.setTextColor(Color.parseColor("#8BAEF7"));
            tvStatusTwoName.setText("已到账");
            tvStatusTwoName.setTextColor(Color.parseColor("#8BAEF7"));
            tvStatusOneTime.setText("2019-11-23 18：23");
            tvStatusTwoTime.setText("2019-11-23 18：23");
            vLine.setBackgroundResource(R.mipmap.cash_line_is);
            tvStatusOne.setBackgroundResource(R.drawable.circle_cash);
            tvStatusTwo.setBackgroundResource(R.drawable.circle_cash);

        } else {
            // Pending state: the first step uses one color and the second another, and
            // tvStatusTwoTime is not set, so it keeps whatever text the layout gives it.
            ivBg.setImageResource(R.mipmap.cash_details_bg_no);
            tvCashDetailsStatus.setText("提现申请中...");
            tvStatusOneName.setText("提现申请提交");
            tvStatusOneName.setTextColor(Color.parseColor("#FA5454"));
            tvStatusTwoName.setText("预计24小时内到账");
            tvStatusTwoName.setTextColor(Color.parseColor("#333333"));
            tvStatusOneTime.setText("2019-11-23 18：23");

            vLine.setBackgroundResource(R.mipmap.cash_line_un);
            tvStatusOne.setBackgroundResource(R.drawable.circle_cash_is);
            tvStatusTwo.setBackgroundResource(R.drawable.circle_cash_un);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns; the Unbinder returned by ButterKnife.bind
        // is not stored.
        ButterKnife.bind(this);
    }


}
