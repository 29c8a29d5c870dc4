/*
 * A customer-service home screen that, on every resume, loads the signed-in user's profile and the
 * group's subject list, shows the user's name, and shows a subject switcher only when at least two
 * subjects exist. Menu rows either open other screens directly or, once camera and storage
 * permissions are granted, open the QR scanner with request code 1000 (quick sign-off) or 1001
 * (driver registration help). onActivityResult parses the scanned JSON map and then fetches either
 * that driver's shipping orders or that driver's user record. Tokens, subject id, group id and
 * helper phone and id are persisted through ConfigUtils. A failure message containing "token"
 * calls refreshToken, which re-runs getUserInfo on success and goes to login on failure.
 */
package com.ixtavik.factory.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.ixtavik.factory.FactoryApplication;
import com.ixtavik.factory.R;
import com.ixtavik.factory.activity.LoginActivity;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.LoginBean;
import com.ixtavik.factory.bean.ShippingTakeBean;
import com.ixtavik.factory.bean.SubJectBean;
import com.ixtavik.factory.bean.UserInfoBean;
import com.ixtavik.factory.qr.CaptureActivity;
import com.ixtavik.factory.uitl.Base64Utils;
import com.ixtavik.factory.uitl.CreditPermissionUtil;
import com.ixtavik.factory.uitl.StringUtils;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.PermissionsUtils;

import utils.ConfigUtils;
import utils.SpUtils;

import view.CircleImage;

/**
 * Relies on inherited helpers such as setView, initData, showToast, startToLogin and the
 * startActivity and startActivityForResult overloads that take a class, a Bundle and a request
 * code.
 */
public class CusActivity extends BaseActivity {
    @BindView(R.id.iv_cus_name)
    TextView ivCusName;
    @BindView(R.id.iv_cus_header)
    CircleImage ivCusHeader;

    @BindView(R.id.btn_right)
    TextView btn_right;
    @BindView(R.id.iv_cus_com)
    TextView ivCusCom;
    @BindView(R.id.rl_apply)
    RelativeLayout rlApply;
    @BindView(R.id.rl_dispatching_record)
    RelativeLayout rlDispatchingRecord;
    @BindView(R.id.rl_dispatching_cars)
    RelativeLayout rlDispatchingCars;
    @BindView(R.id.rl_invite_code)
    RelativeLayout rlInviteCode;
    @BindView(R.id.rl_auth)
    RelativeLayout rl_auth;
    @BindView(R.id.rl_take_sign)
    RelativeLayout rlTakeSign;
    @BindView(R.id.tv_zhutiChange)
    TextView tv_zhutiChange;   //切换主体
    /**
     * Subjects from the last successful selectByGroupId; entry i matches typeList entry i, and the
     * picker depends on that to map a chosen label back to a subject id.
     */
    private List<SubJectBean> beans;
    private OptionsPickerView typeOptions;
    /**
     * Overwritten by getUserInfo and findUserInfo; findUserInfo branches on the values "1" and "4"
     * right after setting it.
     */
    String userStatus = "1";
    /**
     * Set only by a 1001 scan and read by findUserInfo, so findUserInfo must run after the scan
     * stores the id.
     */
    String userId = "";
    String userPhone = "";
    /**
     * Picker labels; filled only when selectByGroupId succeeds with two or more subjects,
     * otherwise left empty after the clear.
     */
    private List<String> typeList = new ArrayList<>();


    @Override
    public int setView() {
        return R.layout.activity_customer;
    }


    @Override
    public void initData() {
        // Logout: wipes all SpUtils storage, then starts login with NEW_TASK and CLEAR_TASK so the
        // back stack is dropped and back cannot return here.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.clear();
                Intent intent = new Intent(CusActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run asynchronously on every resume, so after a scan flow or a subject
        // switch the name and switcher refresh; neither request waits for the other.
        getUserInfo();
        selectByGroupId();
    }

    @OnClick({R.id.iv_cus_header, R.id.rl_apply, R.id.rl_dispatching_record, R.id.rl_invite_code, R.id.rl_dispatching_cars, R.id.tv_zhutiChange,
            R.id.rl_take_sign, R.id.rl_auth})
    public void onViewClicked(View view) {
        // Plain rows open their screens directly, while the two scan rows pass their view id to
        // applyCameraPermission, which uses it to pick the scanner request code.
        switch (view.getId()) {
            case R.id.rl_apply:
                // 我的审批
                startActivity(CusExamineActivity.class);
                break;
            case R.id.rl_auth:
                // 注册认证
                applyCameraPermission(R.id.rl_auth);
                break;
            case R.id.rl_dispatching_record:
                //  发车记录
                startActivity(CusDispatRecordActivity.class);
                break;
            case R.id.rl_invite_code:
                // 邀请司机
                startActivity(CusInvitCodeActivity.class);
                break;
            case R.id.rl_dispatching_cars:
                // 司机随行
                startActivity(CusSentCarActivity.class);
                break;
            case R.id.rl_take_sign:
                //  快速签收
                applyCameraPermission(R.id.rl_take_sign);
                break;
            case R.id.tv_zhutiChange:
                // 切换主体
                if (typeList.size() > 1) {
                    initZhuTiPicker();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled scan, or any other result code, is ignored
        // silently.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 1000) {
                    //根据司机二维码获取取货单
                    try {
                        // The scanner returns its text under "uuid" and it must be a JSON object
                        // of strings, e.g. {"userId":"42"} leads to runList("42"); null data,
                        // missing extras or text that is not JSON throws into the catch and shows
                        // the invalid-QR toast.
                        String apiData = data.getExtras().getString("uuid").toString();
                        Logger.e(apiData + "");
                        Gson gson = new Gson();
                        HashMap<String, String> scanMap = gson.fromJson(apiData, new TypeToken<HashMap<String, String>>() {
                        }.getType());
                        // Local variable that hides the userId field, so a sign-off scan leaves
                        // the field unchanged; a blank id ends the branch with no message.
                        String userId = scanMap.get("userId");
                        if (StringUtils.isNotBlank(userId)) {
                            runList(userId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("请扫描正确的司机二维码");
                    }

                } else if (requestCode == 1001) {
                    //获取手机二维码获取手机信息
                    try {
                        String apiData = data.getExtras().getString("uuid").toString();
                        Gson gson = new Gson();
                        HashMap<String, String> scanMap = gson.fromJson(apiData, new TypeToken<HashMap<String, String>>() {
                        }.getType());
                        // Unlike the 1000 branch, this writes the fields; the phone under key "p"
                        // is saved even when the id turns out blank, and only a non-blank id goes
                        // on to findUserInfo.
                        userId = scanMap.get("userId");
                        userPhone = scanMap.get("p");
                        if (StringUtils.isNotBlank(userPhone)) {
                            ConfigUtils.saveHelpPhone(userPhone);
                        }
                        if (StringUtils.isNotBlank(userId)) {
                            ConfigUtils.saveHelpUserId(userId);
                            findUserInfo();
                        } else {
                            showToast("请扫描正确的司机二维码");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("请扫描正确的司机二维码");
                    }

                }
                break;
        }
    }


    /**
     * 根据司机二维码获取取货单
     */

    private void runList(String userId) {
        HttpParams params = new HttpParams();
        // GET of the driver's shipping orders keyed by the scanned driver id; the outcome is
        // reported by toast or by opening the sign screen.
        params.put("driverId", userId);  //司机id
        ((GetRequest) OkGo.get("http://api.factory-cloud.example/order/api/v1/shipping/runList").params(params)).execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<ShippingTakeBean>>>(this, true) {
                    @Override
                    public void onFail(int resultCode, String msg) {
                        super.onFail(resultCode, msg);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                        showToast("当前无可提货签收运单");
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String msg) {
                        List<ShippingTakeBean> data = response.body().getData();
                        if (data != null && data.size() > 0) {
                            // Only the first order is examined: a driver status of 2 or higher
                            // opens the sign screen with the order serialized in the Bundle, e.g.
                            // status 1 gives the toast that the driver has not accepted or picked
                            // up yet.
                            ShippingTakeBean shippingTakeBean = data.get(0);
                            if (shippingTakeBean.getShippingDriverStatus() >= 2) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("shippingTakeBean", shippingTakeBean);
                                startActivity(CusSignActivity.class, bundle);
                            } else {
                                showToast("司机未接单或司机未提货");
                            }
                        } else {
                            showToast("当前无可提货签收运单");
                        }
                    }
                }
        );
    }


    /**
     * 获取用户信息
     */

    private void getUserInfo() {
        // Posts the stored user id; on success it refreshes the name, userStatus and, when
        // non-blank, the saved group id.
        OkGo.<QueryVoLzyResponse<UserInfoBean>>post("http://api.factory-cloud.example/user/api/v1/tmsUser/findMyInfo")
                .params("userId", ConfigUtils.getUserId())
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<UserInfoBean>>(this, true) {
                    @Override
                    public void onFail(int resultCode, String msg) {
                        super.onFail(resultCode, msg);
                        // A plain substring test: any failure text containing "token" triggers one
                        // refresh, and refreshToken calls getUserInfo again once it succeeds.
                        if (msg.contains("token")) {
                            refreshToken();
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        if (msg.contains("token")) {
                            refreshToken();
                        }
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<UserInfoBean>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<UserInfoBean>> response, String msg) {
                        UserInfoBean data = response.body().getData();
                        ConfigUtils.saveUserName(data.getUserName());
                        // Also saved through ConfigUtils first, so other screens can read the name
                        // without a new request.
                        ivCusName.setText(data.getUserName() + "(现场客服)");
                        userStatus = data.getUserStatus();
                        // A blank group id keeps whatever group id was saved earlier instead of
                        // overwriting it.
                        if (StringUtils.isNotBlank(data.getGroupId())) {
                            ConfigUtils.saveGroupId(data.getGroupId());
                        }

                    }
                });

    }

    /**
     * 查询当前用户主体
     */
    private void selectByGroupId() {
        // Cleared before the request, so until a successful response arrives typeList is empty and
        // the switcher tap does nothing; the label's visibility is left as it was if the request
        // fails.
        typeList.clear();
        ((GetRequest) OkGo.get("http://api.factory-cloud.example/user/api/v1/groupSubject/selectByGroupId").params("subjectState", "2"))
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<SubJectBean>>>(this, true) {
                    @Override
                    public void onFail(int resultCode, String error) {
                        super.onFail(resultCode, error);

                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);

                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<SubJectBean>>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<SubJectBean>>> response, String msg) {
                        beans = response.body().getData();
                        // Two or more subjects are required to show the switcher; e.g. a single
                        // subject takes the else branch and hides it.
                        if (beans != null && beans.size() > 1) {
                            tv_zhutiChange.setVisibility(View.VISIBLE);
                            for (int i = 0; i < beans.size(); i++) {
                                SubJectBean subJectBean = beans.get(i);
                                typeList.add(subJectBean.getSubjectAbbr());
                                // The label shows the abbreviation of the subject whose id matches
                                // the stored subject id; when none matches, the label keeps its
                                // previous text.
                                if (ConfigUtils.getSubjectId().equals(subJectBean.getSubjectId())) {
                                    tv_zhutiChange.setText(subJectBean.getSubjectAbbr());
                                }
                            }
                        } else {
                            tv_zhutiChange.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * 切换主体
     */
    private void replaceSubject(String id) {
        ((GetRequest) OkGo.get("http://api.factory-cloud.example/auth/api/v1/userSubject/replaceSubject")
                .params("subjectId", id))
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<LoginBean>>(this, true) {
                    @Override
                    public void onFail(int resultCode, String error) {
                        super.onFail(resultCode, error);

                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);

                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<LoginBean>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<LoginBean>> response, String msg) {
                        // The server answers a subject switch with a new session, so the access
                        // token, refresh token and subject id are all replaced together.
                        LoginBean data = response.body().getData();
                        ConfigUtils.saveToken(data.getAccess_token());
                        ConfigUtils.saveRefreshToken(data.getRefresh_token());
                        ConfigUtils.saveSubjectId(data.getSubjectId());
                    }
                });
    }

    /**
     * 根据用户id查询用户信息
     */

    private void findUserInfo() {
        // Looks up the scanned driver from the userId field, not the signed-in user, and applies
        // the same token-refresh rule as getUserInfo.
        OkGo.<QueryVoLzyResponse<UserInfoBean>>post("http://api.factory-cloud.example/user/api/v1/tmsUser/findUserInfo")
                .params("userId", userId)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<UserInfoBean>>(this, true) {
                    @Override
                    public void onFail(int resultCode, String msg) {
                        super.onFail(resultCode, msg);
                        if (msg.contains("token")) {
                            refreshToken();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        if (msg.contains("token")) {
                            refreshToken();
                        }
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<UserInfoBean>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<UserInfoBean>> response, String msg) {
                        UserInfoBean data = response.body().getData();
                        userStatus = data.getUserStatus();
                        //获取电话号码
                        if (StringUtils.isNotBlank(data.getUserMobile())) {
                            ConfigUtils.saveHelpPhone(data.getUserMobile());
                        }
                        // Status "1" or "4" opens the authentication screen; any other value, e.g.
                        // "2", opens the add-car screen with the driver's ID card number and real
                        // name in the Bundle.
                        if ("1".equals(userStatus) || "4".equals(userStatus)) {
                            //去认证
                            startActivity(HelpInfoAuthActivity.class);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("idCard", data.getIdcardCode());
                            bundle.putString("idCardRealName", data.getIdcardRealname());
                            startActivity(HelpAddMyCarActivity.class, bundle);
                        }
                    }
                });
    }


    /**
     * Requests camera and storage access; the captured viewId decides the scanner request code,
     * rl_take_sign giving 1000 and rl_auth giving 1001, and any other id opens nothing after the
     * grant.
     */
    private void applyCameraPermission(int viewId) {
        String[] permissions = {PermissionsUtils.CAMERA, PermissionsUtils.WRITE_EXTERNAL_STORAGE, PermissionsUtils.READ_EXTERNAL_STORAGE};
        String permissionDes = "手机相机";
        CreditPermissionUtil.applyPermission(this, FactoryApplication.getInstances(), permissions, permissionDes, new CreditPermissionUtil.PermissionCallback() {
            @Override
            public void onGrant() {
                if (R.id.rl_take_sign == viewId) {
                    Bundle bundleCar = new Bundle();
                    bundleCar.putString("title", "扫描司机二维码");
                    startActivityForResult(CaptureActivity.class, bundleCar, 1000);
                } else if (R.id.rl_auth == viewId) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "扫描司机二维码");
                    startActivityForResult(CaptureActivity.class, bundle, 1001);

                }
            }
        });
    }


    /**
     * 刷新token
     */

    public void refreshToken() {
        // An OAuth 2.0 refresh_token grant: the saved refresh token goes in the form and the
        // client credentials go Base64-encoded in a Basic Authorization header.
        HttpParams httpParams = new HttpParams();
        HttpHeaders httpHeaders = new HttpHeaders();
        String url = "https://api.factory-cloud.example/auth/oauth/token";
        httpParams.put("grant_type", "refresh_token");
        httpParams.put("refresh_token", ConfigUtils.getRefreshToken());
        httpHeaders.put("Authorization", "Basic " + Base64Utils.encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET"));
        OkGo.<QueryVoLzyResponse<LoginBean>>post(url)
                .params(httpParams).headers(httpHeaders)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<LoginBean>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        // A failed refresh leaves no usable session, so both failure paths go to
                        // the login flow.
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
                        // Stores the new token pair and subject id before calling getUserInfo
                        // again, so the retried request runs with the refreshed session.
                        LoginBean data = response.body().getData();
                        ConfigUtils.saveToken(data.getAccess_token());
                        ConfigUtils.saveRefreshToken(data.getRefresh_token());
                        ConfigUtils.saveSubjectId(data.getSubjectId());
                        getUserInfo();
                    }
                });
    }

    //再按一次退出方法的标记


    /**
     * 双击退出app
     */
    boolean isExit;

    //重写手机的物理返回键
    @Override
    public void onBackPressed() {
        // The first press shows a toast and sets the flag, and a background thread clears it after
        // 3000 ms; a second press inside that window moves the task to the background instead of
        // finishing the activity.
        if (!isExit) {
            Toast.makeText(this, "再点一次退出", Toast.LENGTH_SHORT).show();
            isExit = true;
            new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(3000);
                    } catch (Exception e) {
                    }
                    isExit = false;
                }
            }.start();
        } else {
            moveTaskToBack(true);
        }
    }


    /**
     * Builds a new picker on each open from the current typeList, so it always reflects the latest
     * selectByGroupId result.
     */
    private void initZhuTiPicker() {
        typeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = typeList.get(options1);
                String txId = beans.get(options1).getSubjectId();
                // The label changes right away, before replaceSubject's response arrives.
                tv_zhutiChange.setText(tx);
                replaceSubject(beans.get(options1).getSubjectId());


            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        // The custom layout must supply tv_confirm and tv_cancel, because this
                        // layout replaces the picker's own buttons.
                        TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                        TextView ivCancel = v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel position to
                                // onOptionsSelect, which starts the subject switch; cancel only
                                // dismisses, so nothing is selected or sent.
                                typeOptions.returnData();
                                typeOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                typeOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();
        // Non-dialog mode with outside taps disabled means only the two custom buttons can close
        // the picker.
        typeOptions.setPicker(typeList);
        typeOptions.show();


    }

}
