/*
 * Shows a customer invite code screen: the copy icon puts the displayed code on the system
 * clipboard, and the button closes the screen. The layout id and the event-bus choice are given to
 * BaseActivity through overrides.
 */
package com.ixtavik.factory.activity.customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;

import widget.CommonToolbar;

public class CusInvitCodeActivity extends BaseActivity {

    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;
    @BindView(R.id.cus_invit_code)
    TextView cusInvitCode;
    @BindView(R.id.cus_invit_copy)
    ImageView cusInvitCopy;
    @BindView(R.id.btn_invit)
    Button btnInvit;

    @Override
    public int setView() {
        return R.layout.activity_customer_invit_code;
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Clicks are told apart by view id; any other id falls through the switch and is ignored.
     */
    @OnClick({R.id.cus_invit_copy, R.id.btn_invit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cus_invit_copy:
                // Copies whatever text the code view currently shows, so an empty view puts an
                // empty string on the clipboard.
                copy(cusInvitCode.getText().toString());
                break;
            case R.id.btn_invit:
                finish();
                break;
        }
    }

    /**
     * Replaces the clipboard's primary clip with a plain-text clip whose label is null.
     */
    private void copy(final String data) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, data);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

}
