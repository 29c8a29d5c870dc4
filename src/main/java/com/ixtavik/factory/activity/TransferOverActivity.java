/*
 * Shows the transfer-complete screen, which carries no logic of its own. Its only button opens
 * MainActivity and finishes this screen.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavik.factory.MainActivity;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;

/**
 * Desc：转账成功
 */
public class TransferOverActivity extends BaseActivity {

    @BindView(R.id.btn_over)
    Button btnOver;
    private String amount;
    private String time;
    private String bankName;



    @Override
    public int setView() {
        return R.layout.activity_transfer_over;
    }

    @Override
    public void initData() {
    }

    @Override
    protected boolean isBindEventBus() {
        return  false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btn_over)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_over:
                // Finishing here removes the result screen, so pressing back from MainActivity
                // does not return to it.
                startActivity(MainActivity.class);
                finish();
                break;
        }
    }
}
