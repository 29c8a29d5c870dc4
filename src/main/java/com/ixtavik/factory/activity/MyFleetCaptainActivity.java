/*
 * Captain's fleet screen: it shows the team's invite code, lets the captain regenerate or copy it,
 * opens driver management, and handles dismissing the team. Opening the screen loads the team; if
 * the server reports a failure or returns a blank code, a new code is requested. Dismissal takes
 * two steps. A GET asks whether the team may be dismissed and sets isDismissTeam and the dialog
 * text; the dialog's submit then either posts the dismissal or just closes the dialog. The dialog
 * is created once in initData and shared by both steps.
 */
package com.ixtavik.factory.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.CreateTimeBean;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.FleetDialog;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import utils.ConfigUtils;

import view.CommonSettingView;

public class MyFleetCaptainActivity extends BaseActivity implements FleetDialog.SubmitCallBack {

    @BindView(R.id.tv_inviteCode)
    TextView tv_inviteCode;
    @BindView(R.id.btn_reGet)
    Button btn_reGet;
    @BindView(R.id.iv_copy)
    ImageView iv_copy;
    @BindView(R.id.csv_driver_manager)
    CommonSettingView csv_driver_manager;
    @BindView(R.id.tv_dismissTeam)
    TextView tv_dismissTeam;
    /**
     * Last answer of the dismissal check; submit reads it to choose between dismissing the team
     * and closing the dialog. It starts false, so a submit before any check only closes the
     * dialog.
     */
    private boolean isDismissTeam = false;

    private FleetDialog fleetDialog;

    @Override
    public int setView() {
        return R.layout.acitivty_my_fleet_captain;
    }

    @Override
    public void initData() {
        fleetDialog = new FleetDialog(this);
        fleetDialog.setCallBack(this);
        getMyTeam();

    }

    @OnClick({R.id.btn_reGet, R.id.iv_copy, R.id.csv_driver_manager, R.id.tv_dismissTeam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reGet:
                createInviteCode();
                break;
            case R.id.iv_copy:
                copyText();
                break;
            case R.id.csv_driver_manager:
                startActivity(DriverManagerActivity.class);
                break;
            case R.id.tv_dismissTeam:
                isDismissTeam();
                break;
        }
    }

    @Override
    public void submit() {
        // Example: a check that returned 1 set the flag, so confirming posts the dismissal; any
        // other value set it false, and the button only closes the dialog showing the server's
        // reason.
        if (isDismissTeam) {
            dismissTeam();
        } else {
            if (fleetDialog != null && fleetDialog.isShowing()) {
                fleetDialog.dismiss();
            }
        }
    }

    private void isDismissTeam() {
        // Each tap repeats the check; a failed or errored check leaves the flag and the dialog
        // content from the previous answer.
        OkGo.<QueryVoLzyResponse<Integer>>get("https://api.fleet-app.example/user/api/v1/tmsGroup/isDismissTeam")
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<Integer>>(this, false) {
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        showToast(message);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        showToast(message);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<Integer>> response, String message) {
                        super.onSuccessNotData(response, message);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<Integer>> response, String message) {
                        // Only 1 is treated as allowed; any other value puts the response message
                        // in the dialog instead of the confirmation question.
                        int data = response.body().getData();
                        if (data == 1) {
                            isDismissTeam = true;
                            if (fleetDialog!=null){
                                fleetDialog.setContent("通知", "您确定要解散车队吗？", "确认");
                            }
                        } else {
                            isDismissTeam = false;
                            if (fleetDialog!=null){
                                fleetDialog.setContent("通知", message, "确认");
                            }
                        }
                    }
                });
    }

    /**
     * Posts the dismissal with no parameters; both success callbacks show the message and finish
     * the screen, while failures leave it open.
     */
    private void dismissTeam() {
        OkGo.<QueryVoLzyResponse<String>>post("https://api.fleet-app.example/user/api/v1/tmsGroup/dismissTeam")
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        showToast(message);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        showToast(message);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String message) {
                        super.onSuccessNotData(response, message);
                        showToast(message);
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String message) {
                        showToast(message);
                        finish();
                    }
                });
    }

    private void getMyTeam() {
        OkGo.<QueryVoLzyResponse<CreateTimeBean>>post("https://api.fleet-app.example/user/api/v1/tmsGroup/getMyTeam")
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<CreateTimeBean>>(this, true) {
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // A business failure while loading the team falls back to generating a
                        // code, whereas a network error only shows the message.
                        createInviteCode();
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        showToast(message);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<CreateTimeBean>> response, String message) {
                        super.onSuccessNotData(response, message);
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<CreateTimeBean>> response, String message) {
                        CreateTimeBean data = response.body().getData();
                        // A null payload changes nothing; a blank code, for example an empty one
                        // or one with only spaces, triggers generation of a new code.
                        if (data != null) {
                            if (StringUtils.isNotBlank(data.getInviteCode())) {
                                tv_inviteCode.setText(data.getInviteCode());
                            } else {
                                createInviteCode();
                            }
                        }
                    }
                });
    }

    /**
     * 重新生成邀请码
     */
    private void createInviteCode() {
        // Sends the stored user mobile; the returned code replaces the displayed one, and a null
        // payload leaves the old text in place.
        OkGo.<QueryVoLzyResponse<CreateTimeBean>>post("https://api.fleet-app.example/user/api/v1/tmsGroup/createInviteCode")
                .params("userMobile", ConfigUtils.getUserMoble())
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<CreateTimeBean>>(this, false) {
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        showToast(message);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        showToast(message);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<CreateTimeBean>> response, String message) {
                        super.onSuccessNotData(response, message);
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<CreateTimeBean>> response, String message) {
                        CreateTimeBean data = response.body().getData();
                        if (data != null) {
                            tv_inviteCode.setText(data.getInviteCode());
                        }
                    }
                });
    }

    /**
     * 复制
     */
    private void copyText() {
        // 得到剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the invite-code view currently shows, including empty text before any
        // code has loaded.
        cm.setText(tv_inviteCode.getText());//设置内容到剪切板
        showToast("复制成功!");
    }


    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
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
