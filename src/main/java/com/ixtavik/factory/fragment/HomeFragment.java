/*
 * Drives a driver's home screen: a pull-to-refresh list of received shipping orders, an entry for
 * the current run's pickup or sign-off, dispatch QR scanning, and a location fence check before
 * pickup or sign-off. onResume starts three independent requests: runList sets shippingStatus and
 * the sign entry, receivedList fills the adapter, and getUserInfo sets carCode and carStatus. The
 * sign entry goes through applyPermission, then checkRunList, then an optional location service
 * binding whose callback compares positions with fence circles before calling jumpTakeSign.
 * Scanning goes through validStatusScan, applyPermission and CaptureActivity; onActivityResult
 * then turns the JSON payload into a Bundle for ConfirmAgreementQrActivity.
 */
package com.ixtavik.factory.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.ixtavik.factory.FactoryApplication;
import com.ixtavik.factory.MainActivity;
import com.ixtavik.factory.R;
import com.ixtavik.factory.activity.ConfirmAgreementActivity;
import com.ixtavik.factory.activity.ConfirmAgreementQrActivity;
import com.ixtavik.factory.activity.InfoAuthActivity;
import com.ixtavik.factory.activity.MyCarActivity;
import com.ixtavik.factory.activity.MyFleetAddActivity;
import com.ixtavik.factory.activity.SignGoodsActivity;
import com.ixtavik.factory.activity.TakeGoodsActivity;
import com.ixtavik.factory.adapter.DistributeNewAdapter;
import com.ixtavik.factory.base.BaseFragment;
import com.ixtavik.factory.bean.LoginBean;
import com.ixtavik.factory.bean.ShippingTakeBean;
import com.ixtavik.factory.bean.UserInfoBean;
import com.ixtavik.factory.qr.CaptureActivity;
import com.ixtavik.factory.service.LocationServiceNew;
import com.ixtavik.factory.uitl.Base64Utils;
import com.ixtavik.factory.uitl.CreditPermissionUtil;
import com.ixtavik.factory.uitl.OnMultiClickUtils;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.FleetDialog;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.PermissionsUtils;
import util.StatusBarUtil;

import utils.ConfigUtils;

import view.RequestDialog;

import widget.CommonToolbar;

/**
 * Listens for adapter row taps, the FleetDialog confirm button and the location service
 * connection, so one instance carries all three flows and shares its fields between them.
 */
public class HomeFragment extends BaseFragment implements DistributeNewAdapter.OnItemClickListener, FleetDialog.SubmitCallBack, ServiceConnection {
    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;
    @BindView(R.id.btn_scan)
    Button btnScan;
    @BindView(R.id.lv_list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.ll_signFor)
    LinearLayout ll_signFor;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_carCode)
    TextView tv_carCode;
    @BindView(R.id.ll_now)
    LinearLayout ll_now;

    private DistributeNewAdapter adapter;
    /**
     * Wraps adapter so LRecyclerView can add its refresh header; both adapters must be notified
     * when the list data changes.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Progress dialog created lazily by startLocation and shown while waiting for a location fix;
     * stopLocation dismisses it.
     */
    private RequestDialog dialog = null;

    /**
     * Holds the server's user status string and stays "" until a getUserInfo call succeeds.
     */
    private String userStatus = "";
    /**
     * Car status from getUserInfo, forwarded unchanged to both agreement screens.
     */
    private int carStatus = 0;

    /**
     * Fence centre, copied from the load or unload address of shippingTakeBean at the time a
     * location fix arrives.
     */
    private double addressLat = 0.0;
    private double addressLon = 0.0;

    //车辆地址
    private double carLon = 0.0;
    /**
     * carLat and carLon come from checkRunList; a value of 0.0 is treated throughout as "no car
     * position known".
     */
    private double carLat = 0.0;

    private String addressDetail = "";
    /**
     * App fence radius in metres; 1000 until checkRunList replaces it with half the group's fence
     * kilometres.
     */
    private int radius = 1000;
    /**
     * Car fence radius in metres; 2000 until checkRunList replaces it, and it keeps its last value
     * when no car position is known.
     */
    private int carRadius = 2000;
    /**
     * Read from the group in checkRunList and passed to TakeGoodsActivity; stays 1 when the run
     * has no group.
     */
    private int groupSignfactFlag = 1;
    /**
     * 1 turns on the app-position fence check; the default is 0, so it is off unless a group sets
     * it.
     */
    private int groupSignfenceFlag;
    private int groupSignfenceCarFlag = 0;
    /**
     * Group settings of the first run item, or null, in which case no fence check happens.
     */
    private ShippingTakeBean.GroupBean group;
    /**
     * First item of the latest checkRunList response; the location callback reads its load and
     * unload addresses.
     */
    ShippingTakeBean shippingTakeBean;
    /**
     * Set by runList only: 2 or 3 means pickup, 4 or 5 means sign-off, and -1 means no active run.
     */
    private int shippingStatus;
    /**
     * Car plate from getUserInfo, or null when the user has none; both agreement screens receive
     * it.
     */
    private String carCode;
    /**
     * Guards unbindService so stopLocation unbinds only after a matching bindService.
     */
    private boolean mIsBound = false;
    LocationServiceNew.Binder binder;
    /**
     * Count of location fixes without an address, reset by each startLocation.
     */
    private int locationNum = 0;

    /**
     * One dialog used both for the "join a fleet" prompt and for fence warnings; its confirm
     * button calls submit() on this fragment.
     */
    private FleetDialog fleetDialog;
    /**
     * Separate dialog for unverified users, so its callback never reaches submit().
     */
    FleetDialog authDialog;

    /**
     * Stays null until the first startLocation; stopLocation checks it together with mIsBound.
     */
    private Intent intent;
    Dialog mPermissionDialog;

    /**
     * Implemented by a host that wants to know whether a run is active: runList reports true for
     * status 2 to 5 and false otherwise.
     */
    public interface LocationCallBack {
        public void locationCallBack(boolean flag);
    }

    public LocationCallBack callBack;

    public void setCallBack(LocationCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * A row tap needs the same permissions as the other flows; after a grant, validStatus opens
     * the agreement for row p.
     */
    @Override
    public void onItemClick(int p) {
        applyPermission(1, p);
    }

    /**
     * 0 only while the QR scan has raised the fleet prompt, so a later confirm on fleetDialog
     * opens MyFleetAddActivity; -1 otherwise.
     */
    private int jumpType = -1;

    @Override
    public void submit() {
        // Fence warnings use the same fleetDialog, so startLocation clears jumpType, and only the
        // QR prompt path opens the fleet screen. Resetting jumpType here stops a second confirm
        // from reopening it.
        if (jumpType == 0) {
            jumpType = -1;
            Bundle bundle1 = new Bundle();
            // userStatus is "" until getUserInfo succeeds; parseInt would throw on it.
            if (StringUtils.isNotBlank(userStatus)) {
                bundle1.putInt("userStatus", Integer.parseInt(userStatus));
            }
            startActivity(MyFleetAddActivity.class, bundle1);
        }
    }

    /**
     * Clears the binder reference; stopLocation relies on mIsBound and not on this field.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }

    /**
     * refresh() starts a pull-refresh before initListener has attached the refresh listener;
     * onResume still loads both lists.
     */
    private void setListView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.refresh();
    }

    /**
     * Builds fleetDialog and the adapters before initListener, so the listeners find every field
     * set.
     */
    @Override
    protected void initData() {
        setListView();
        fleetDialog = new FleetDialog(getActivity());
        fleetDialog.setCallBack(HomeFragment.this);
        adapter = new DistributeNewAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // 设置下拉刷新开启
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(true);
        initListener();
    }

    private void initListener() {
        // A pull-down reloads both the received list and the current run, but not the user info.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                receivedList();
                runList();
            }
        });

        // Scanning first checks verification and any active run in validStatusScan before
        // requesting permissions.
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validStatusScan();
            }
        });

        ll_signFor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sign entry goes on only when OnMultiClickUtils allows the click; the
                // resource id then acts as the request code for applyPermission.
                if (OnMultiClickUtils.isMultiClickClick(getActivity()))
                    applyPermission(R.id.ll_signFor, 0);
            }
        });

        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MyCarActivity; onResume then refreshes carCode through getUserInfo when
                // the user comes back.
                startActivity(MyCarActivity.class);
            }
        });
    }


    //获取当前权限
    private boolean getPermissions() {
        // Runtime permissions exist only from API 23, so older devices report true at once; newer
        // ones defer to PermissionsUtils.requestPermission.
        boolean flag = false;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            List<String> pList = new ArrayList<>();
            pList.add(PermissionsUtils.ACCESS_FINE_LOCATION);
            pList.add(PermissionsUtils.READ_EXTERNAL_STORAGE);
            pList.add(PermissionsUtils.WRITE_EXTERNAL_STORAGE);
            flag = PermissionsUtils.requestPermission(getActivity(), pList);
        } else {
            flag = true;
        }
        return flag;
    }

    //申请适配权限
    private void applyPermission(final int whichData, final int position) {
        // whichData picks the action after a grant: 1 validates and opens row position, 2 opens
        // the QR scanner, and R.id.ll_signFor starts the fence check. Any other value is granted
        // with no action.
        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", PermissionsUtils.READ_EXTERNAL_STORAGE, PermissionsUtils.WRITE_EXTERNAL_STORAGE, PermissionsUtils.CAMERA, PermissionsUtils.READ_PHONE_STATE};
        String permissionDes = "手机定位和相机";
        CreditPermissionUtil.applyPermission((MainActivity) getActivity(), FactoryApplication.getInstances(), permissions, permissionDes,
                new CreditPermissionUtil.PermissionCallback() {
                    @Override
                    public void onGrant() {
                        if (whichData == 1) {
                            validStatus(position);
                        } else if (whichData == 2) {
                            Bundle bundleCar = new Bundle();
                            bundleCar.putString("title", "扫描派单二维码");
                            // Request code 10002 is the only case onActivityResult handles.
                            startActivityForResult(CaptureActivity.class, bundleCar, 10002);
                        } else if (R.id.ll_signFor == whichData) {
                            checkRunList();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result unchanged, so CreditPermissionUtil and the host activity can see it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showPermissionDialog() {
        // Built once and reused on later calls; both buttons cancel it before doing anything else.
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(getActivity())
                    .setMessage("请您授权开通APP位置权限，再进行提货签收")
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPermissionDialog.cancel();
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            // resolveActivity returns null when no settings screen can handle the
                            // intent, and startActivity would then throw
                            // ActivityNotFoundException.
                            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                startActivity(intent);
                            }
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPermissionDialog.cancel();
                        }
                    }).create();
        }
        mPermissionDialog.show();
    }

    @Override
    protected void setFragmentVisible() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 100, null);
    }

    @Override
    public void onResume() {
        // Each return to this screen refreshes the run status, the received orders and the user
        // info in parallel; the order of their replies is not fixed.
        super.onResume();
        runList();
        receivedList();
        getUserInfo();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    /**
     * Chooses the next screen from shippingStatus as set by runList; any other status, including
     * -1, opens nothing.
     */
    private void jumpTakeSign() {
        if (shippingStatus == 2 || shippingStatus == 3) {//去提货、提货中
            Bundle bundle = new Bundle();
            bundle.putInt("groupSignfactFlag", groupSignfactFlag);
            startActivity(TakeGoodsActivity.class, bundle);
        } else if (shippingStatus == 4 || shippingStatus == 5) {//去签收、签收中
            startActivity(SignGoodsActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns a result other than RESULT_OK, and nothing happens.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    // The scanner returns its text under "uuid"; the code expects a flat JSON
                    // object of string values.
                    String scan = data.getExtras().getString("uuid").toString();
                    Logger.e("" + scan);
                    try {
                        Gson gson = new Gson();
                        HashMap<String, String> car = gson.fromJson(scan, new TypeToken<HashMap<String, String>>() {
                        }.getType());
                        Logger.e("" + car.get("truckingCode"));
                        Bundle b = new Bundle();
                        // Each field is read from a one-letter key first and falls back to the
                        // long key, so both payload forms work. For example {"a":"T1"} and
                        // {"truckingCode":"T1"} both give truckingCode T1.
                        if (StringUtils.isNotBlank(car.get("a"))) {
                            b.putString("truckingCode", car.get("a"));
                        } else {
                            b.putString("truckingCode", car.get("truckingCode"));
                        }
                        if (StringUtils.isNotBlank(car.get("b"))) {
                            b.putString("advanceAmt", car.get("b"));
                        } else {
                            b.putString("advanceAmt", car.get("advanceAmt"));
                        }
                        if (StringUtils.isNotBlank(car.get("c"))) {
                            b.putString("advanceCard", car.get("c"));
                        } else {
                            b.putString("advanceCard", car.get("advanceCard"));
                        }
                        if (StringUtils.isNotBlank(car.get("d"))) {
                            b.putString("truckingReceiptAmt", car.get("d"));
                        } else {
                            b.putString("truckingReceiptAmt", car.get("truckingReceiptAmt"));
                        }
                        if (StringUtils.isNotBlank(car.get("e"))) {
                            b.putString("shippingReceiptCard", car.get("e"));
                        } else {
                            b.putString("shippingReceiptCard", car.get("shippingReceiptCard"));
                        }
                        if (StringUtils.isNotBlank(car.get("f"))) {
                            b.putString("shippingAdvanceModeId", car.get("f"));
                        } else {
                            b.putString("shippingAdvanceModeId", car.get("shippingAdvanceModeId"));
                        }
                        if (StringUtils.isNotBlank(car.get("g"))) {
                            b.putString("shippingReceiptModeId", car.get("g"));
                        } else {
                            b.putString("shippingReceiptModeId", car.get("shippingReceiptModeId"));
                        }
                        if (StringUtils.isNotBlank(car.get("h"))) {
                            b.putString("shippingAdvanceMode", car.get("h"));
                        } else {
                            b.putString("shippingAdvanceMode", car.get("shippingAdvanceMode"));
                        }
                        if (StringUtils.isNotBlank(car.get("i"))) {
                            b.putString("shippingReceiptMode", car.get("i"));
                        } else {
                            b.putString("shippingReceiptMode", car.get("shippingReceiptMode"));
                        }

                        // Fleet gate: when k parses above 0, l parses above 0 and
                        // ConfigUtils.getUserFlag() is 3, the fleet prompt is raised instead. For
                        // example k "1", l "5.0" and flag 3 stop here, while k "0" passes.
                        if (StringUtils.isNotBlank(car.get("k"))) {
                            String managementWay = car.get("k");
                            int managementWayInt = Integer.parseInt(managementWay);
                            if (managementWayInt > 0) {
                                if (StringUtils.isNotBlank(car.get("l"))) {
                                    String managementValue = car.get("l");
                                    if (Double.parseDouble(managementValue) > 0) {
                                        if (ConfigUtils.getUserFlag() == 3) {
                                            if (fleetDialog != null && !fleetDialog.isShowing()) {
                                                jumpType = 0;
                                                fleetDialog.setContent("提示", "请先加入车队后在接单", "加入车队");
                                            }
                                            // Returns without opening the agreement screen;
                                            // confirming the prompt goes to submit() with jumpType
                                            // 0.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // Missing optional fields get defaults: managementWay "0", managementValue
                        // "" and billPrice "".
                        if (StringUtils.isNotBlank(car.get("k"))) {
                            b.putString("managementWay", car.get("k"));
                        } else {
                            b.putString("managementWay", "0");
                        }
                        if (StringUtils.isNotBlank(car.get("l"))) {
                            b.putString("managementValue", car.get("l"));
                        } else {
                            b.putString("managementValue", "");
                        }

                        if (StringUtils.isNotBlank(car.get("m"))) {
                            b.putString("billPrice", car.get("m"));
                        } else {
                            b.putString("billPrice", "");
                        }
                        // carCode and carStatus come from the last successful getUserInfo and may
                        // still be null or 0.
                        b.putString("carCode", carCode);

                        b.putInt("carStatus", carStatus);
                        startActivity(ConfirmAgreementQrActivity.class, b);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    //认证失败展示
    private void authDialog() {
        // The dialog is created once, but setContent and the callback run on every call, so each
        // verification failure prompts again.
        if (authDialog == null) {
            authDialog = new FleetDialog(getActivity());
        }
        authDialog.setContent("提示", "未认证信息暂不能接单", "去认证");
        //跳转认证
        authDialog.setCallBack(new FleetDialog.SubmitCallBack() {
            @Override
            public void submit() {
                startActivity(InfoAuthActivity.class);
            }
        });
    }

    private void getUserInfo() {
        // Fetches the logged-in user's profile for the stored user id; getUserInfo runs on resume,
        // when the fragment is shown again and after a token refresh.
        PostRequest<QueryVoLzyResponse<UserInfoBean>> request = OkGo.<QueryVoLzyResponse<UserInfoBean>>post("https://api.freight.example/user/api/v1/tmsUser/findMyInfo").params("userId", ConfigUtils.getUserId());
        request.execute(new QueryVoDialogCallback<QueryVoLzyResponse<UserInfoBean>>(getActivity(), false) {
            @Override
            public void onFail(int code, String desc) {
                super.onFail(code, desc);
                // A failure message that mentions "token" starts refreshToken, which repeats this
                // request when it succeeds.
                if (desc.contains("token")) {
                    //刷新token
                    refreshToken();
                }
            }

            @Override
            public void onError(String desc) {
                super.onError(desc);
                showToast(desc);
            }

            @Override
            public void onSuccessNotData(Response<QueryVoLzyResponse<UserInfoBean>> response, String desc) {
                super.onSuccessNotData(response, desc);
            }

            @Override
            public void onSuccess(Response<QueryVoLzyResponse<UserInfoBean>> response, String desc) {
                UserInfoBean data = response.body().getData();
                // userStatus is kept in memory for submit() and also saved in ConfigUtils.
                userStatus = data.getUserStatus();
                ConfigUtils.saveUserStatus(userStatus);
                carStatus = data.getCarStatus();
                // Profile fields are written to ConfigUtils only when not blank, so a blank reply
                // keeps the stored values.
                if (StringUtils.isNotBlank(data.getCarId())) {
                    //车辆ID
                    ConfigUtils.saveCarId(data.getCarId());
                    ConfigUtils.saveCarNumber(data.getCarCode());
                }
                if (StringUtils.isNotBlank(data.getIdcardRealname())) {
                    //用户名
                    ConfigUtils.saveUserName(data.getIdcardRealname());
                }
                if (StringUtils.isNotBlank(data.getIdcardCode())) {
                    //用户身份证号
                    ConfigUtils.saveIdCard(data.getIdcardCode());
                }
                if (StringUtils.isNotBlank(data.getUserMobile())) {
                    //用户手机号
                    ConfigUtils.saveUserMoble(data.getUserMobile());
                }
                // The current-car row appears only with a plate; without one carCode goes back to
                // null, so older values are not passed on.
                if (StringUtils.isNotBlank(data.getCarCode())) {
                    ll_now.setVisibility(View.VISIBLE);
                    carCode = data.getCarCode();
                    tv_carCode.setText(carCode);
                } else {
                    ll_now.setVisibility(View.GONE);
                    carCode = null;
                }
            }
        });
    }

    //验证定位数据
    private void checkRunList() {

        // Fetches the run list again, just before sign-off, to get current group fence settings
        // and the car position; shippingStatus still comes from runList.
        HttpParams params = new HttpParams();
        params.put("driverId", ConfigUtils.getUserId());
        OkGo.<QueryVoLzyResponse<List<ShippingTakeBean>>>get("https://api.freight.example/order/api/v1/shipping/runList")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<ShippingTakeBean>>>(getActivity(), true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String desc) {
                        List<ShippingTakeBean> data = response.body().getData();
                        // An empty or null list does nothing, so the sign tap has no visible
                        // effect.
                        if (data != null && data.size() > 0) {
                            shippingTakeBean = data.get(0);
                            group = shippingTakeBean.getGroup();
                            //车辆地址
                            carLat = shippingTakeBean.getCarLat();
                            carLon = shippingTakeBean.getCarLon();

                            if (group != null) {
                                groupSignfactFlag = group.getGroupSignfactFlag();
                                groupSignfenceFlag = group.getGroupSignfenceFlag();
                                groupSignfenceCarFlag = group.getGroupSignfenceCarFlag();
                                // Location is needed only when at least one fence is on; otherwise
                                // the flow goes straight to jumpTakeSign.
                                if (groupSignfenceFlag == 1 || groupSignfenceCarFlag == 1) {
                                    if (groupSignfenceFlag == 1) {//0 关闭   1 打开
                                        int groupSignfenceKm = group.getGroupSignfenceKm();
                                        //半径取围栏公里数的一半，单位米
                                        radius = groupSignfenceKm * 1000 / 2;
                                    }
                                    // Without a car position the car radius is left unchanged; the
                                    // location callback handles that case separately.
                                    if (groupSignfenceCarFlag == 1 && carLon != 0.0) {//0 关闭   1 打开
                                        int groupSignfenceCarKm = group.getGroupSignfenceCarKm();
                                        //半径取围栏公里数的一半，单位米
                                        carRadius = groupSignfenceCarKm * 1000 / 2;
                                    }
                                    // Binds the location service; the fence decision continues in
                                    // the callback set in onServiceConnected.
                                    startLocation();
                                } else {
                                    jumpTakeSign();
                                }
                            } else {
                                jumpTakeSign();
                            }
                        }
                    }
                });
    }

    private void runList() {
        HttpParams params = new HttpParams();
        params.put("driverId", ConfigUtils.getUserId());
        // Reads the current run for shippingStatus and the sign entry; the list is requested
        // without a dialog, unlike checkRunList.
        OkGo.<QueryVoLzyResponse<List<ShippingTakeBean>>>get("https://api.freight.example/order/api/v1/shipping/runList")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<ShippingTakeBean>>>(getActivity(), false) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                        ll_signFor.setVisibility(View.GONE);
                        // A server failure clears the active run, so validStatusScan will allow a
                        // new scan.
                        shippingStatus = -1;
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        ll_signFor.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        ll_signFor.setVisibility(View.GONE);
                        shippingStatus = -1;
                        if (callBack != null) {
                            callBack.locationCallBack(false);
                        }
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String desc) {
                        List<ShippingTakeBean> data = response.body().getData();
                        if (data != null && data.size() > 0) {
                            ShippingTakeBean shippintTakeBean = data.get(0);
                            // Only the first item is used, and its driver status decides the
                            // label, the callback value and shippingStatus.
                            shippingStatus = shippintTakeBean.getShippingDriverStatus();
                            ll_signFor.setVisibility(View.VISIBLE);
                            if (shippingStatus == 2 || shippingStatus == 3) {//去提货、提货中
                                tv_status.setText("去提货");
                                if (callBack != null) {
                                    callBack.locationCallBack(true);
                                }
                            } else if (shippingStatus == 4 || shippingStatus == 5) {//去签收、签收中
                                tv_status.setText("去签收");
                                if (callBack != null) {
                                    callBack.locationCallBack(true);
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.locationCallBack(false);
                                }
                                shippingStatus = -1;
                                ll_signFor.setVisibility(View.GONE);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.locationCallBack(false);
                            }
                            shippingStatus = -1;
                            ll_signFor.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public void startLocation() {
        // Each attempt clears jumpType, so a fence warning confirmed on fleetDialog does not open
        // the fleet screen, and it resets the failure counter.
        jumpType = -1;
        locationNum = 0;
        if (dialog == null) {
            dialog = new RequestDialog(getActivity());
        }
        dialog.show();
        intent = new Intent(getActivity(), LocationServiceNew.class);
        // BIND_AUTO_CREATE starts the service if needed; onServiceConnected runs later on the main
        // thread.
        getActivity().bindService(intent, this, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    public void stopLocation() {
        // unbindService throws IllegalArgumentException for a connection that is not registered,
        // so mIsBound is cleared first and the try block catches the rest.
        try {
            if (intent != null && mIsBound) {
                mIsBound = false;
                getActivity().unbindService(this);
            }
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
        // Registers a fix callback on the bound service; each fix either runs the fence decision
        // or counts a failure.
        binder = (LocationServiceNew.Binder) iBinder;
        LocationServiceNew locationService = binder.getService();
        locationService.setCallback(bean -> {
            if (bean.getUser_address() != null) {//有定位
                // The first fix with an address stops updates and unbinds, so the fence decision
                // runs once per attempt.
                locationService.locationStop();
                stopLocation();
                // The fence centre is the load address for pickup and the unload address for
                // sign-off; other statuses keep the previous centre.
                if (shippingStatus == 2 || shippingStatus == 3) {//去提货、提货中
                    ShippingTakeBean.TruckingLoadAddressBean truckingLoadAddress = shippingTakeBean.getTruckingLoadAddress();
                    addressDetail = truckingLoadAddress.getAddressDetail();
                    addressLat = truckingLoadAddress.getAddressLat();
                    addressLon = truckingLoadAddress.getAddressLon();
                } else if (shippingStatus == 4 || shippingStatus == 5) {//去签收、签收中
                    ShippingTakeBean.TruckingUnLoadAddressBean truckingUnLoadAddress = shippingTakeBean.getTruckingUnLoadAddress();
                    addressDetail = truckingUnLoadAddress.getAddressDetail();
                    addressLat = truckingUnLoadAddress.getAddressLat();
                    addressLon = truckingUnLoadAddress.getAddressLon();
                }
                // Both fences on: proceed when both positions are inside. When the car is outside
                // but has no known position (carLon 0.0), the app check alone decides. Otherwise a
                // warning names what is outside.
                if (groupSignfenceFlag == 1 && groupSignfenceCarFlag == 1) {
                    boolean point = containsPoint(bean.getUser_lat(), bean.getUser_lon());
                    boolean carPoint = containsCarPoint(carLat, carLon);
                    if (point && carPoint) {//App及车辆均在围栏内
                        jumpTakeSign();
                    } else if (point && !carPoint) {//App在围栏内 车辆在围栏外
                        if (carLon != 0.0) {
                            if (fleetDialog != null && !fleetDialog.isShowing()) {
                                fleetDialog.setCancel("车辆未进入围栏", "请您驾驶车辆前往" + addressDetail + "后再签到", "确定", true);
                            }
                        } else {//没有车辆位置
                            jumpTakeSign();
                        }
                    } else if (!point && carPoint) {//App在围栏外 车辆在围栏内
                        if (fleetDialog != null && !fleetDialog.isShowing()) {
                            fleetDialog.setCancel("APP未进入围栏", "请您前往" + addressDetail + "后再签到", "确定", true);
                        }
                    } else if (!point && !carPoint) {//App及车辆均在围栏外
                        if (carLon != 0.0) {
                            if (fleetDialog != null && !fleetDialog.isShowing()) {
                                fleetDialog.setCancel("App及车辆未进入围栏", "请您驾驶车辆前往" + addressDetail + "后再签到", "确定", true);
                            }
                        } else {//没有车辆位置
                            if (fleetDialog != null && !fleetDialog.isShowing()) {
                                fleetDialog.setCancel("APP未进入围栏", "请您前往" + addressDetail + "后再签到", "确定", true);
                            }
                        }
                    }
                } else if (groupSignfenceFlag == 1 && groupSignfenceCarFlag == 0) {

                    boolean point = containsPoint(bean.getUser_lat(), bean.getUser_lon());
                    if (point) {
                        jumpTakeSign();
                    } else {
                        if (fleetDialog != null && !fleetDialog.isShowing()) {
                            fleetDialog.setCancel("APP未进入围栏", "请您前往" + addressDetail + "后再签到", "确定", true);
                        }
                    }

                } else if (groupSignfenceFlag == 0 && groupSignfenceCarFlag == 1) {
                    boolean point = containsCarPoint(carLat, carLon);
                    if (point) {
                        jumpTakeSign();
                    } else {
                        if (carLat != 0.0) {
                            if (fleetDialog != null && !fleetDialog.isShowing()) {
                                fleetDialog.setCancel("车辆未进入围栏", "请您驾驶车辆前往" + addressDetail + "后再签到", "确定", true);
                            }
                        } else {//没有车辆位置
                            jumpTakeSign();
                        }
                    }
                } else {
                    jumpTakeSign();
                }

            } else {//定位失败
                // The check runs before the increment, so the dialog first appears on the fifth
                // failed fix (locationNum 4). locationNum is incremented here
                // and startLocation resets it, so failures count within one sign attempt.
                if (locationNum > 3) {
                    stopLocation();
                    if (fleetDialog != null && !fleetDialog.isShowing()) {
                        fleetDialog.setCancel("APP未进入围栏", "请您前往" + addressDetail + "后再签到", "确定", true);
                    }
                }
                locationNum++;
            }
        });
    }

    private boolean containsPoint(double lat, double lon) {
        // Tests the phone fix against a circle of radius metres around the address. For example,
        // with radius 1500 a fix 1200 m from the address is inside.
        LatLng center = new LatLng(addressLat, addressLon);
        LatLng ll = new LatLng(lat, lon);
        boolean circleContainsPoint = SpatialRelationUtil.isCircleContainsPoint(center, radius, ll);
        return circleContainsPoint;
    }

    private boolean containsCarPoint(double lat, double lon) {
        // The car's reported position (lat, lon) against a circle of carRadius metres at the address.
        LatLng center = new LatLng(addressLat, addressLon);
        LatLng ll = new LatLng(lat, lon);
        boolean circleContainsPoint = SpatialRelationUtil.isCircleContainsPoint(center, carRadius, ll);
        return circleContainsPoint;
    }

    private void receivedList() {
        HttpParams params = new HttpParams();
        params.put("driverId", ConfigUtils.getUserId());
        // Loads the received orders that fill the list; a pull-down and every onResume run this
        // request.
        OkGo.<QueryVoLzyResponse<List<ShippingTakeBean>>>get("https://api.freight.example/order/api/v1/shipping/receivedList")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<ShippingTakeBean>>>(getActivity(), false) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        if (desc.contains("token")) {
                            //刷新token
                            refreshToken();
                        }

                        // Ends the refresh state on failure so the pull-down indicator does not
                        // stay on screen.
                        mRecyclerView.refreshComplete(10);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        mRecyclerView.refreshComplete(10);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String desc) {
                        List<ShippingTakeBean> data = response.body().getData();
                        // The whole list is replaced by the response, which may be null.
                        adapter.setDataList(data);
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Notifies the inner adapter and the wrapper, then ends refresh; this is the only place a
     * successful list load stops the indicator.
     */
    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(10);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again refreshes only the user info; the lists refresh on resume or
        // pull-down.
        if (!hidden) {
            getUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Unbinds the location service before the fragment goes, so the connection is not leaked.
        stopLocation();
        super.onDestroy();
    }

    public void refreshToken() {
        // Sends an OAuth2 refresh_token grant with the stored refresh token and HTTP Basic client
        // credentials.
        HttpParams httpParams = new HttpParams();
        HttpHeaders httpHeaders = new HttpHeaders();

        String url = "https://api.freight.example/auth/oauth/token";

        httpParams.put("grant_type", "refresh_token");
        httpParams.put("refresh_token", ConfigUtils.getRefreshToken());

        httpHeaders.put("Authorization", "Basic " + Base64Utils.encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET"));


        PostRequest<QueryVoLzyResponse<LoginBean>> request = OkGo.<QueryVoLzyResponse<LoginBean>>post(url).params(httpParams).headers(httpHeaders);
        request.execute(new QueryVoDialogCallback<QueryVoLzyResponse<LoginBean>>(getActivity(), true) {
            @Override
            public void onFail(int code, String desc) {
                super.onFail(code, desc);
                // A failed refresh or network error goes to login, because the session cannot go
                // on.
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

                LoginBean data = response.body().getData();

                // 保存 token 和 refreshToken
                ConfigUtils.saveToken(data.getAccess_token());
                ConfigUtils.saveRefreshToken(data.getRefresh_token());
                getUserInfo();
                runList();
                receivedList();
            }
        });
    }

    public void validStatusScan() {
        // Checks verification before scanning: 0 means unverified and shows authDialog.
        OkGo.<QueryVoLzyResponse<Integer>>get("https://api.freight.example/user/api/v1/tmsUser/validStatus")
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<Integer>>(getActivity(), true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<Integer>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<Integer>> response, String desc) {
                        int data = response.body().getData();
                        if (data == 0) {
                            authDialog();
                        } else {
                            // Status 2 to 5 means a run is still active, and a new order cannot be
                            // taken.
                            if (shippingStatus >= 2 && shippingStatus <= 5) {
                                showToast("当前有在途运单，不能重复接单");
                            } else {
                                applyPermission(2, 0);
                            }
                        }
                    }
                });
    }

    //判断已认证才能接单
    public void validStatus(final int position) {
        OkGo.<QueryVoLzyResponse<Integer>>get("https://api.freight.example/user/api/v1/tmsUser/validStatus")
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<Integer>>(getActivity(), true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<Integer>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<Integer>> response, String desc) {
                        int data = response.body().getData();
                        if (data == 0) {
                            authDialog();
                        } else {
                            // position is the row index from onItemClick; the list may have
                            // reloaded since the tap.
                            ShippingTakeBean shippingTakeBean = adapter.getDataList().get(position);
                            //派送单号
                            String truckingId = shippingTakeBean.getShippingId();
                            Bundle b = new Bundle();
                            b.putString("truckingCode", truckingId);
                            b.putString("carCode", carCode);
                            b.putInt("carStatus", carStatus);
                            startActivity(ConfirmAgreementActivity.class, b);
                        }

                    }
                });
    }
}
