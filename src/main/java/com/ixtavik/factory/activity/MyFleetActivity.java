/*
 * Screen from which a user either joins an existing fleet or starts creating one, gated by a
 * verification status passed in the launching intent. At status 2 or more, the join button opens
 * MyFleetAddActivity and the create button opens face recognition; an OK face result opens the
 * contract confirmation for a new team and closes this screen. Below 2, joining shows a notice
 * dialog whose submit opens identity verification. Creating instead asks for camera and storage
 * permissions and opens CreateFleetActivity once they are granted.
 */
package com.ixtavik.factory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavik.factory.FactoryApplication;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindMessageBean;
import com.ixtavik.factory.uitl.CreditPermissionUtil;
import com.ixtavik.factory.widget.FleetDialog;

import util.PermissionsUtils;

public class MyFleetActivity extends BaseActivity implements FleetDialog.SubmitCallBack {

    @BindView(R.id.btn_addFleet)
    Button btn_addFleet;
    @BindView(R.id.btn_createFleet)
    Button btn_createFleet;
    private FleetDialog fleetDialog;
    /**
     * Verification level read from the "userStatus" extra; it is 0 when the extra is missing,
     * which counts as unverified.
     */
    private int userStatus;

    @Override
    public int setView() {
        return R.layout.acitivty_my_fleet;
    }

    @Override
    public void initData() {
        userStatus = getIntent().getIntExtra("userStatus", 0);
        // Built once and reused; this activity is its callback, so the dialog's button ends up in
        // submit.
        fleetDialog = new FleetDialog(this);
        fleetDialog.setCallBack(this);
    }


    @OnClick({R.id.btn_addFleet, R.id.btn_createFleet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_addFleet:
                // Example: status 1 shows the notice asking the user to verify before joining;
                // status 2 or 3 opens the join form.
                if (userStatus>=2){
                    startActivity(MyFleetAddActivity.class);
                }else {
                    fleetDialog.setContent("通知", "您还未认证，请认证后再加入车队", "去认证");
                }
                break;
            case R.id.btn_createFleet:
                if (userStatus>=2){
                    // Request code 1 is the value onActivityResult checks for the face result.
                    startActivityForResult(FaceActivity.class, 1);
                }else {
                    applyCameraPermission();
                }
                break;
        }
    }

    private void applyCameraPermission() {
        String[] strings = {PermissionsUtils.CAMERA, PermissionsUtils.WRITE_EXTERNAL_STORAGE, PermissionsUtils.READ_EXTERNAL_STORAGE};
        String des = "手机相机";
        CreditPermissionUtil.applyPermission(this, FactoryApplication.getInstances(), strings, des, new CreditPermissionUtil.PermissionCallback() {
            @Override
            public void onGrant() {
                startActivity(CreateFleetActivity.class);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 人脸识别通过，进入合同确认页
                    Bundle bundle = new Bundle();
                    // An empty bind-message bean is passed; only the team marker "createTeam"
                    // distinguishes this request from the join flow.
                    BindMessageBean bindMessageBean = new BindMessageBean();
                    bundle.putSerializable("bindMessageBean",bindMessageBean);
                    bundle.putString("team", "createTeam");
                    bundle.putString("mUrl", "apppayment");
                    startActivity(ConfirmContractActivity.class, bundle);
                    finish();
                    break;
            }
        } else if (resultCode == 200) {
            showToast("人脸识别失败");
        }

    }


    @Override
    public void submit() {
        if (fleetDialog != null && fleetDialog.isShowing()) {
            fleetDialog.dismiss();
        }
        startActivity(InfoAuthActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to the
        // finished activity.
        if (fleetDialog != null && fleetDialog.isShowing()) {
            fleetDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }
}
