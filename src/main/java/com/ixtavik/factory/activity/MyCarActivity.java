/*
 * Shows the user's bound vehicles: the current one (flag 1) in a header and the rest in a
 * RecyclerView, reloaded from the server on every onResume. Row and header actions record their
 * target in shared fields (position, isCurrent) and the action in type (0 unbind, 1 switch, 2
 * modify), then fill the shared fleetDialog. Its submit() reads those fields to pick the car and
 * run the matching request. A switch is checked in two steps: runList refuses it while a waybill
 * is in transit, then getStatusByCarCode asks the server before the dialog is shown. Unbind and
 * switch requests reload the list when they succeed.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.FactoryApplication;
import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.MyCarAdapter;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.MyCarsBean;
import com.ixtavik.factory.bean.ShippingTakeBean;
import com.ixtavik.factory.uitl.CreditPermissionUtil;
import com.ixtavik.factory.widget.FleetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.List;

import util.PermissionsUtils;

import utils.ConfigUtils;

/**
 * 我的车辆
 */
public class MyCarActivity extends BaseActivity implements MyCarAdapter.OnItemClickListener, FleetDialog.SubmitCallBack {

    @BindView(R.id.ll_nowCar)
    LinearLayout ll_nowCar;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rl_nowCar)
    RelativeLayout rl_nowCar;
    @BindView(R.id.tv_car_code)
    TextView tv_car_code;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_person)
    ImageView iv_person;
    @BindView(R.id.iv_status)
    ImageView iv_status;

    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.rlv_car)
    RecyclerView rlv_car;

    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.btn_addCar)
    Button btn_addCar;

    private List<MyCarsBean> carList = new ArrayList<>();
    private LinearLayoutManager manager;
    private MyCarAdapter carAdapter;

    private FleetDialog fleetDialog;          // 弹出对话框
    /**
     * -1 until the first action; submit() does nothing for values other than 0, 1 and 2.
     */
    private int type = -1;          //解绑 切换 去修改
    /**
     * Index into the adapter's list. That list excludes the current car, because getMyCars removes
     * the current car before handing the list over.
     */
    private int position = 0;

    /**
     * The current car from the last load, or null when the server marked none; a header tap with
     * no current car triggers a reload instead.
     */
    private MyCarsBean carsBean;

    FleetDialog authDialog;
    /**
     * Set only by the getStatusByCarCode response; submit() calls the change request only when the
     * server answered 1.
     */
    private boolean getStatusByCarCode = false;
    /**
     * True when the dialog was opened from the header, so submit() uses carsBean instead of
     * looking up position; it is cleared in submit() and in every row action.
     */
    private boolean isCurrent = false;

    @Override
    public int setView() {
        return R.layout.acitivty_my_car;
    }

    @Override
    public void initData() {
        fleetDialog = new FleetDialog(this);
        fleetDialog.setCallBack(this);

        // Pull gestures are off; the list is reloaded only in onResume and after an unbind or
        // switch.
        srf.setEnableRefresh(false);
        srf.setEnableLoadMore(false);

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv_car.setLayoutManager(manager);
        carAdapter = new MyCarAdapter(this, carList);
        carAdapter.setOnItemClickListener(this);
        rlv_car.setAdapter(carAdapter);

        // This button goes straight to the permission request, without the user status check that
        // btn_addCar performs.
        btn_add.setOnClickListener(v -> applyCameraPermission());

        rl_nowCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carsBean != null) {
                    isCurrent = true;
                    // Status 1 opens the details screen and status 0 opens the edit screen; any
                    // other status shows the rejection reason with a "去修改" button, which submit()
                    // handles as type 2.
                    if (carsBean.getCarStatus() == 0 || carsBean.getCarStatus() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("carId", carsBean.getCarId());
                        bundle.putInt("carStatus", carsBean.getCarStatus());
                        if (carsBean.getCarStatus() == 1) {
                            startActivity(AddMyCarDesActivity.class, bundle);
                        } else {
                            startActivity(AddMyCarActivity.class, bundle);
                        }
                    } else {
                        if (fleetDialog == null) {
                            fleetDialog = new FleetDialog(MyCarActivity.this);
                        }
                        type = 2;
                        String des = carsBean.getExceptionReason();
                        fleetDialog.setContent("审核未通过", des, "去修改");
                    }
                } else {
                    getMyCars();
                }
            }
        });

        btn_addCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored status is parsed as an integer; for example "2" passes to the
                // permission request, while "1" shows the verification prompt.
                String status = ConfigUtils.getUserStatus();
                int userStatus = Integer.parseInt(status);

                if (userStatus > 1) {
                    applyCameraPermission();
                } else {
                    authDialog();
                }
            }
        });
    }

    private void applyCameraPermission() {
        String[] permissions = new String[]{PermissionsUtils.CAMERA, PermissionsUtils.WRITE_EXTERNAL_STORAGE, PermissionsUtils.READ_EXTERNAL_STORAGE};
        String des = "手机相机";
        // After the camera and storage permissions are granted, AddMyCarActivity opens with no
        // bundle, which means a new car rather than an edit.
        CreditPermissionUtil.applyPermission(this, FactoryApplication.getInstances(), permissions, des, new CreditPermissionUtil.PermissionCallback() {
            @Override
            public void onGrant() {
                startActivity(AddMyCarActivity.class);
            }
        });
    }

    //返回页面时刷新车辆列表
    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the add or edit screens lands here, so the list shows any change made
        // there; any header selection left from before is dropped.
        isCurrent = false;
        getMyCars();
    }

    @Override
    public void onUnbind(int position) {
        // Only fills the confirmation dialog; the delete request is sent from submit() once the
        // user confirms.
        this.position = position;
        if (fleetDialog == null) {
            fleetDialog = new FleetDialog(this);
        }
        isCurrent = false;
        type = 0;
        fleetDialog.setContent("解绑确认", "您确定要解绑此车辆吗？", "确认");
    }

    @Override
    public void onChange(int position) {
        this.position = position;
        isCurrent = false;
        // No dialog is shown yet; runList has to pass the in-transit check first.
        runList();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void notPass(int position) {
        this.position = position;
        isCurrent = false;
        // Same branching as the header tap, but the car is taken from the adapter row at position.
        MyCarsBean carsBean = (MyCarsBean) carAdapter.getList().get(position);
        if (carsBean.getCarStatus() == 0 || carsBean.getCarStatus() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("carId", carsBean.getCarId());
            bundle.putInt("carStatus", carsBean.getCarStatus());
            if (carsBean.getCarStatus() == 1) {
                startActivity(AddMyCarDesActivity.class, bundle);
            } else {
                startActivity(AddMyCarActivity.class, bundle);
            }
        } else {
            if (fleetDialog == null) {
                fleetDialog = new FleetDialog(this);
            }
            type = 2;
            String des = carsBean.getExceptionReason();
            fleetDialog.setContent("审核未通过", des, "去修改");
        }
    }

    @Override
    public void submit() {
        // The dialog is closed before the action runs, so a request or new screen does not start
        // with it still open.
        if (fleetDialog != null && fleetDialog.isShowing()) {
            fleetDialog.dismiss();
        }

        MyCarsBean carsBean;
        if (isCurrent) {
            isCurrent = false;
            carsBean = this.carsBean;
        } else {
            carsBean = (MyCarsBean) carAdapter.getList().get(position);
        }

        if (carsBean != null) {
            if (type == 0) {        // 如果是解绑
                tmsUserCarDelete(carsBean.getCarId());
            } else if (type == 1) { // 如果是切换
                // When the server refused the switch, the dialog shown only carried its message,
                // so confirming just closes it.
                if (getStatusByCarCode) {
                    tmsUserCarChange(carsBean.getCarId());
                } else {
                    if (fleetDialog != null && fleetDialog.isShowing()) {
                        fleetDialog.dismiss();
                    }
                }
            } else if (type == 2) { //如果是修改
                // Editing a rejected car always opens the edit screen, passing carId and the
                // current status.
                Bundle bundle = new Bundle();
                bundle.putInt("carId", carsBean.getCarId());
                bundle.putInt("carStatus", carsBean.getCarStatus());
                startActivity(AddMyCarActivity.class, bundle);
            }
        }
    }

    //获取车辆列表
    private void getMyCars() {
        // The header is shown before the request; it is replaced by the empty view only when the
        // server returns a null or empty list.
        noData(false);
        OkGo.<QueryVoLzyResponse<List<MyCarsBean>>>get("http://api.fleet.example/user/api/v1/tmsUserCar/getMyCars")
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<MyCarsBean>>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<MyCarsBean>>> response, String des) {
                        List<MyCarsBean> list = response.body().getData();
                        // The header is filled again only when the list still holds a current car.
                        MyCarActivity.this.carsBean = null;
                        tv_car_code.setText("");
                        tv_name.setText("");
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                MyCarsBean carsBean = list.get(i);
                                // The current car fills the header and is taken out of the list,
                                // so the adapter shows only the other cars and row positions refer
                                // to them alone.
                                if (carsBean.getFlag() == 1) {      // 1：当前车辆
                                    MyCarActivity.this.carsBean = carsBean;

                                    // Owner type "企业" gets the enterprise icon; null or any other
                                    // value gets the personal icon.
                                    if (carsBean.getCarOwnerType() != null) {
                                        if ("企业".equals(carsBean.getCarOwnerType())) {
                                            iv_person.setBackgroundResource(R.mipmap.icon_qiye);
                                        } else {
                                            iv_person.setBackgroundResource(R.mipmap.icon_person);
                                        }
                                    } else {
                                        iv_person.setBackgroundResource(R.mipmap.icon_person);
                                    }

                                    int carStatus = carsBean.getCarStatus();
                                    // 车辆状态（0待审核，1审核通过，2、3审核未通过）
                                    if (carStatus == 0) {
                                        iv_status.setBackgroundResource(R.mipmap.icon_daishenhe);
                                    } else if (carStatus == 1) {
                                        iv_status.setBackgroundResource(R.mipmap.icon_tongguo);
                                    } else if (carStatus == 2 || carStatus == 3) {
                                        iv_status.setBackgroundResource(R.mipmap.icon_weitongguo);
                                    }

                                    tv_car_code.setText(carsBean.getCarCode());

                                    // A null owner still shows the "所有人：" prefix, followed by an
                                    // empty name.
                                    String name = "所有人：" + ((carsBean.getCarOwner() != null) ? carsBean.getCarOwner() : "");
                                    tv_name.setText(name);

                                    list.remove(i);
                                }
                            }

                            carAdapter.setList(list);
                            carAdapter.notifyDataSetChanged();
                        } else {
                            // An empty or missing list shows the empty view in place of the
                            // current car panel.
                            noData(true);
                        }
                    }

                    @Override
                    public void onFail(int code, String des) {
                        super.onFail(code, des);
                        showToast(des);
                    }

                    @Override
                    public void onError(String des) {
                        super.onError(des);
                        showToast(des);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<MyCarsBean>>> response, String des) {
                        super.onSuccessNotData(response, des);
                        showToast(des);
                    }
                });
    }

    //通过车牌号获取车辆状态
    private void getStatusByCarCode(String carCode) {
        // The callback's local type shadows the field, so the field is set through
        // MyCarActivity.this. The switch dialog opens in both cases, but only an answer of 1 sets
        // the flag that lets submit() send the change request.
        OkGo.<QueryVoLzyResponse<Integer>>get("http://api.fleet.example/order/api/v1/shipping/getStatusByCarCode")
                .params("carCode", carCode)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<Integer>>(this, false) {
                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<Integer>> response, String des) {
                        // 1：可以切换
                        int type = response.body().getData();
                        if (type == 1) {
                            getStatusByCarCode = true;
                            MyCarActivity.this.type = 1;
                            if (fleetDialog != null) {
                                fleetDialog.setContent("切换车辆", "您确定要切换到此车辆吗？", "确认");
                            }
                        } else {
                            getStatusByCarCode = false;
                            MyCarActivity.this.type = 1;
                            if (fleetDialog != null) {
                                fleetDialog.setContent("切换车辆", des, "确认");
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String des) {
                        super.onFail(code, des);
                        showToast(des);
                    }

                    @Override
                    public void onError(String des) {
                        super.onError(des);
                        showToast(des);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<Integer>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }
                });
    }

    //删除车辆
    private void tmsUserCarDelete(int carId) {
        // Both a success with data and a success without data show the server message and reload,
        // so the removed car drops out of the list.
        HttpParams httpParams = new HttpParams();
        httpParams.put("carId", carId);
        OkGo.<QueryVoLzyResponse<String>>post("http://api.fleet.example/user/api/v1/tmsUserCar/delete")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, false) {
                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String des) {
                        showToast(des);
                        getMyCars();
                    }

                    @Override
                    public void onFail(int code, String des) {
                        super.onFail(code, des);
                        showToast(des);
                    }

                    @Override
                    public void onError(String des) {
                        super.onError(des);
                        showToast(des);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                        getMyCars();
                    }
                });
    }

    //切换车辆
    private void tmsUserCarChange(int carId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("carId", carId);
        // Reloading after the change moves the newly chosen car into the header and the old one
        // back into the list.
        OkGo.<QueryVoLzyResponse<String>>post("http://api.fleet.example/user/api/v1/tmsUserCar/change")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, false) {
                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String des) {
                        showToast(des);
                        getMyCars();
                    }

                    @Override
                    public void onFail(int code, String des) {
                        super.onFail(code, des);
                        showToast(des);
                    }

                    @Override
                    public void onError(String des) {
                        super.onError(des);
                        showToast(des);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                        getMyCars();
                    }
                });
    }

    // 切换车辆弹出框，弹出判断
    private void runList() {
        // Only the first waybill returned is checked. A driver status from 2 to 5 blocks the
        // switch; for example 3 gives the in-transit toast, while 1 or 6 goes on to the status
        // check. An empty list or a reply with no data also goes on.
        HttpParams httpParams = new HttpParams();
        httpParams.put("driverId", ConfigUtils.getUserId());
        OkGo.<QueryVoLzyResponse<List<ShippingTakeBean>>>get("http://api.fleet.example/order/api/v1/shipping/runList")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<ShippingTakeBean>>>(this, false) {
                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String desc) {
                        List<ShippingTakeBean> list = response.body().getData();
                        if (list != null && list.size() > 0) {
                            int shippingState = list.get(0).getShippingDriverStatus();
                            if (shippingState >= 2 && shippingState <= 5) {
                                showToast("您当前有在途运单，不能切换车辆");
                            } else {
                                getStatusByCarCode(((MyCarsBean) carAdapter.getList().get(position)).getCarCode());
                            }
                        } else {
                            getStatusByCarCode(((MyCarsBean) carAdapter.getList().get(position)).getCarCode());
                        }
                    }

                    @Override
                    public void onFail(int code, String des) {
                        super.onFail(code, des);
                        showToast(des);
                    }

                    // Unlike onFail, no toast is shown here; only the base callback's handling
                    // applies.
                    @Override
                    public void onError(String des) {
                        super.onError(des);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String des) {
                        super.onSuccessNotData(response, des);
                        getStatusByCarCode(((MyCarsBean) carAdapter.getList().get(position)).getCarCode());
                    }
                });
    }

    //判断是否有已绑定车辆
    private void noData(boolean isNoData) {
        // true shows the empty layout and hides the current car panel; false does the reverse.
        if (isNoData) {
            ll_empty.setVisibility(View.VISIBLE);
            ll_nowCar.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            ll_nowCar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses its own dialog and callback, so confirming opens InfoAuthActivity and does not run
     * fleetDialog's submit() logic with the shared type and position.
     */
    private void authDialog() {
        if (authDialog == null) {
            authDialog = new FleetDialog(MyCarActivity.this);
        }
        authDialog.setContent("提示", "未认证信息暂不能添加车辆", "去认证");
        authDialog.setCallBack(new FleetDialog.SubmitCallBack() {
            @Override
            public void submit() {
                startActivity(InfoAuthActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the activity is destroyed, so its window is not left
        // attached to a finished activity.
        if (fleetDialog != null && fleetDialog.isShowing()) {
            fleetDialog.dismiss();
        }
        super.onDestroy();
    }
}
