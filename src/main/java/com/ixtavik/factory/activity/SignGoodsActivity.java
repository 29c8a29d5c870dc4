/*
 * Runs the driver's sign-for-goods screen: it loads the driver's first running waybill, checks the
 * phone and the car against geofences around the unloading address, lets the driver pick a nearby
 * address with its photo and take a receipt photo, then uploads the receipt. initData calls
 * runList, which fills the waybill fields (shippingId, shippingCode, area codes, motConfig) and
 * chooses the layout. The sign button goes through applyPermission to checkPosition, which fetches
 * the run list again to set the fence fields, then either opens the map screen directly or binds
 * LocationServiceNew. The first location fix is tested with containsPoint and containsCarPoint,
 * and the result is either the map screen (request 1001) or a FleetDialog message. Photos come
 * back through onActivityResult, and the upload button needs both image paths before it calls
 * updateData and shippingReceiptBill.
 */
package com.ixtavik.factory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.BuildConfig;
import com.ixtavik.factory.FactoryApplication;
import com.ixtavik.factory.PhotoBigActivity;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.SecurityBean;
import com.ixtavik.factory.bean.ShippingTakeBean;
import com.ixtavik.factory.service.LocationServiceNew;
import com.ixtavik.factory.uitl.AppSPUtil;
import com.ixtavik.factory.uitl.CreditPermissionUtil;
import com.ixtavik.factory.uitl.FileUtil;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.FleetDialog;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;
import http.utils.Constant;

import java.util.ArrayList;
import java.util.List;

import util.CropImageUtils;
import util.GlideUtils;
import util.PermissionsUtils;
import util.PickImage;

import utils.ConfigUtils;
import utils.TextUtil;

import view.InfoView;
import view.RequestDialog;

import widget.CommonToolbar;

/**
 * The activity is its own ServiceConnection, so startLocation and stopLocation pass this to
 * bindService and unbindService. The FleetDialog callback is implemented by the empty submit
 * method.
 */
public class SignGoodsActivity extends BaseActivity implements ServiceConnection, FleetDialog.SubmitCallBack {
    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;
    @BindView(R.id.tv_sign_order_no)
    TextView tvTakeOrderNo;
    @BindView(R.id.tv_sign_status)
    TextView tvTakeStatus;
    @BindView(R.id.ll_address_sel)
    LinearLayout llAddressSel;

    @BindView(R.id.tv_sign_from_province)
    TextView tvTakeFromProvince;
    @BindView(R.id.tv_sign_from_city)
    TextView tvTakeFromCity;
    @BindView(R.id.tv_sign_to_province)
    TextView tvTakeToProvince;
    @BindView(R.id.tv_sign_to_city)
    TextView tvTakeToCity;
    @BindView(R.id.baidu_addr_name)
    TextView baiduAddrName;
    @BindView(R.id.iv_sign_rising)
    InfoView ivSignRising;
    @BindView(R.id.iv_sign_scene)
    InfoView ivSignScene;
    @BindView(R.id.btn_up)
    Button btnUp;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.ll_addr)
    LinearLayout llAddr;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id._tv_sign_scene)
    TextView TvSignScene;
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * Set from the map screen's "address" extra or from a saved unload receipt, and shown in
     * baiduAddrName.
     */
    private String takeAddr; //附近地址
    /**
     * Set from the map screen's "imgPath" extra or from the saved unload receipt. The upload
     * button refuses to submit while it is blank.
     */
    private String takeAddrPath;//现场图片
    /**
     * Set by the camera result (request 1000) or the gallery result (request 100). This file is
     * compressed and sent as receiptFile.
     */
    private String takeGoodsPath;//回单图片
    /**
     * Records which image view opened the picture dialog, so the dialog knows which path the "look
     * photo" entry should show.
     */
    private int imgViewId;
    /**
     * Waybill driver status from runList. Only 4 and 5 change the layout.
     */
    private int shippingStatus;
    private String shippingId;
    private String shippingCode;
    /**
     * Null until runList finds a waybill. While it stays null, the upload button skips the
     * location SDK report.
     */
    private SecurityBean motConfig;
    /**
     * Camera output path, chosen before the camera starts. It is kept in the instance state so the
     * request 1000 result can still find the file after the activity is recreated.
     */
    private String ImagePath;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected.
     */
    LocationServiceNew.Binder binder;
    LocationServiceNew locationService;
    /**
     * Centre of both fence circles, taken from the unloading address in checkPosition.
     * containsPoint and containsCarPoint rely on checkPosition having run first.
     */
    private double addressLat = 0;
    private double addressLon = 0;
    /**
     * Phone fence radius in metres, used by containsPoint.
     */
    private int radius = 1000;
    private String addressAreaId = "";//装货地区编码
    private String addressAreaUnId = "";//卸货地区编码
    /**
     * Car position from the server. A longitude of 0 is treated as "car position unknown" in the
     * fence decisions.
     */
    private double carLon = 0;
    private double carLat = 0;
    private String addressDetail;
    /**
     * Car fence radius in metres, used by containsCarPoint.
     */
    private int carRadius = 2000;
    /**
     * Fence switches from the group settings, where 1 turns a check on. Both start at 0 as int
     * fields and are updated only when a group is present.
     */
    private int groupSignfenceFlag, groupSignfenceCarFlag = 0;
    private ShippingTakeBean.GroupBean group;
    /**
     * Built lazily on the first call to showPermissionDialog and reused after that.
     */
    Dialog mPermissionDialog;
    private FleetDialog fleetDialog;
    /**
     * Progress dialog shown while waiting for a location fix. It is created once and dismissed in
     * stopLocation.
     */
    private RequestDialog dialog = null;
    /**
     * True between bindService and unbindService. It stops stopLocation from unbinding twice, once
     * from the location callback and again from onDestroy.
     */
    private boolean mIsBound = false;
    private Intent intent;
    ShippingTakeBean shippingTakeBean;
    /**
     * Any pending callbacks are removed in onDestroy before the field is cleared.
     */
    private Handler handler = new Handler();

    @Override
    public int setView() {
        return R.layout.activity_sign_goods_new;
    }

    @Override
    public void initData() {
        // runList is asynchronous. The visibility set on the next lines is the default until its
        // response arrives and may switch the rows for status 4 or 5.
        runList();//判断状态
        llAddr.setVisibility(View.VISIBLE);
        llImg.setVisibility(View.GONE);

        // One FleetDialog is created for the screen and reused for every fence message. The fence
        // checks only call setCancel on it while it is not already showing.
        fleetDialog = new FleetDialog(this);
        fleetDialog.setCallBack(SignGoodsActivity.this);
    }


    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Restores the pending camera output path after the activity has been recreated.
        if (savedInstanceState != null) {
            ImagePath = savedInstanceState.getString("ImagePath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera output path so that a request 1000 result can still be mapped to a
        // file.
        outState.putString("ImagePath", ImagePath);
    }

    @OnClick({R.id.iv_sign_scene, R.id.iv_sign_rising, R.id.btn_add, R.id.ll_address_sel, R.id.btn_up, R.id.ctl_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The sign button runs the permission request first. The position check and the
            // possible fence checks run only in the onGrant callback.
            case R.id.btn_add:
                //申请权限后校验位置
                applyPermission();
                break;
            // Opens the address-picking map screen directly, without any fence check. Its result
            // comes back as request 1001.
            case R.id.ll_address_sel: {
                //附近地址信息
                Bundle bundle = new Bundle();
                bundle.putString("intentType", "sign");
                bundle.putString("shippingId", shippingId);
                startActivityForResult(BaiDuMapActivity.class, bundle, 1001);
            }
            break;
            // TextUtil.isStringNull shows the given message when the path is blank, and the click
            // then returns. Both the address photo and the receipt photo are required.
            case R.id.btn_up: {
                //上传卸货回单
                if (TextUtil.isStringNull(takeAddrPath, "请上传签收现场照片"))
                    return;

                if (TextUtil.isStringNull(takeGoodsPath, "请上签收货单"))
                    return;

                // The location SDK report runs only when runList supplied a config. The receipt
                // upload below is started right after, without waiting for the report's
                // asynchronous result.
                if (motConfig != null) {
                    //上报运单结束
                    updateData();
                }
                //提交卸货回单
                shippingReceiptBill();
            }
            break;
            // Only the receipt view opens the photo dialog. imgViewId is set before the dialog
            // reads it.
            case R.id.iv_sign_scene: {
                //选择回单照片
                imgViewId = R.id.iv_sign_scene;
                showPictureDialog(R.id.iv_sign_scene);
            }
            break;
            // This click does the same as the address row: it opens the map screen with request
            // 1001.
            case R.id.iv_sign_rising: {
                //附近地址信息
                Bundle bundle = new Bundle();
                bundle.putString("intentType", "sign");
                bundle.putString("shippingId", shippingId);
                startActivityForResult(BaiDuMapActivity.class, bundle, 1001);
            }
            break;
        }
    }

    /**
     * Authenticates with LocationOpenApi using the keys from motConfig. On success it builds a
     * ShippingNoteInfo for the current waybill and calls LocationOpenApi.stop to report the end of
     * the shipment. The result only affects logs and the saved interval.
     */
    private void updateData() {
        // Any build type other than "debug" or "release" is also passed as "debug".
        String buildType = "debug";
        if (BuildConfig.BUILD_TYPE.equals("debug")) {
            buildType = "debug";
        } else if (BuildConfig.BUILD_TYPE.equals("release")) {
            buildType = "release";
        }
        LocationOpenApi.auth(this, motConfig.getAppId(), motConfig.getAppSecurity(), motConfig.getSenderCode(),
                buildType, new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shipingNoteInfos) {
                        Log.i("putin", "签收注册成功"
                                + "--sendCode=" + motConfig.getSenderCode()
                                + "--appId=" + motConfig.getAppId());
                        try {
                            // The shipping code, area codes and load and unload coordinates all
                            // come from shippingTakeBean, which runList set. Vehicle and driver
                            // come from ConfigUtils.
                            ShippingNoteInfo shippingNoteInfo1 = new ShippingNoteInfo();
                            shippingNoteInfo1.setShippingNoteNumber(shippingCode);
                            shippingNoteInfo1.setSerialNumber(("0000"));
                            shippingNoteInfo1.setStartCountrySubdivisionCode(addressAreaId);
                            shippingNoteInfo1.setEndCountrySubdivisionCode(addressAreaUnId);
                            shippingNoteInfo1.setStartLongitude(shippingTakeBean.getTruckingLoadAddress().getAddressLon());
                            shippingNoteInfo1.setStartLatitude(shippingTakeBean.getTruckingLoadAddress().getAddressLat());
                            shippingNoteInfo1.setEndLongitude(shippingTakeBean.getTruckingUnLoadAddress().getAddressLon());
                            shippingNoteInfo1.setEndLatitude(shippingTakeBean.getTruckingUnLoadAddress().getAddressLat());
                            shippingNoteInfo1.setStartLocationText(shippingTakeBean.getTruckingLoadAddress().getAddressDetail());
                            shippingNoteInfo1.setEndLocationText(shippingTakeBean.getTruckingUnLoadAddress().getAddressDetail());
                            shippingNoteInfo1.setVehicleNumber(ConfigUtils.getCarNumber());
                            shippingNoteInfo1.setDriverName(ConfigUtils.getUserName());
                            // The note is persisted locally under this key before the stop call is
                            // made.
                            AppSPUtil.addSpData("BUWANGLUOHUOYUN", shippingNoteInfo1);
                            ShippingNoteInfo[] shipingNoteInfos1 = {shippingNoteInfo1};
                            // stop takes an array, so the single note is wrapped in a one-element
                            // array.
                            LocationOpenApi.stop(SignGoodsActivity.this, ConfigUtils.getCarNumber(), ConfigUtils.getUserName(),
                                    "", shipingNoteInfos1, new OnResultListener() {
                                        @Override
                                        public void onSuccess(List<ShippingNoteInfo> shipingNoteInfos) {
                                            // On success, the interval of the first returned note
                                            // plus 60,000 is saved with ConfigUtils.saveLocTime.
                                            // For example, an interval of 30000 is stored as
                                            // 90000. An empty or null list saves nothing.
                                            Log.i("putin", "签收上报成功");
                                            //获取单个运单的上报时间间隔
                                            if (shipingNoteInfos != null && shipingNoteInfos.size() > 0) {
                                                //存到本地
                                                ConfigUtils.saveLocTime((int) (shipingNoteInfos.get(0).getInterval() + 1000 * 60));
                                            }
                                        }

                                        @Override
                                        public void onFailure(String s, String s1) {
                                            // A failed stop report is only logged. Signing and
                                            // uploading do not depend on it.
                                            Log.i("putin", "签收上报失败==s=" + s + "s1=" + s1);
                                        }
                                    });
                        } catch (Exception e) {
                            // An exception while building or sending the note, such as a missing
                            // address bean, is caught here and logged.
                            Log.i("putin", "签收上报执行异常==" + e.getMessage());
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        // A failed authentication is only logged, and no stop report is sent.
                        Log.i("putin", "签收注册失败==s=" + s + "s1=" + s1);
                    }
                });
    }


    /**
     * Returns true on API levels below 23, where no runtime request is made. From level 23 up it
     * returns PermissionsUtils.requestPermission's answer for fine location and storage.
     */
    private boolean getPermissions() {
        boolean isNeed = true;
        if (Build.VERSION.SDK_INT >= 23) {//获取权限
            List<String> pList = new ArrayList<>();
            pList.add(PermissionsUtils.ACCESS_FINE_LOCATION);
            pList.add(PermissionsUtils.READ_EXTERNAL_STORAGE);
            pList.add(PermissionsUtils.WRITE_EXTERNAL_STORAGE);
            isNeed = PermissionsUtils.requestPermission(this, pList);
        }
        return isNeed;
    }

    /**
     * Asks for fine and coarse location plus storage through CreditPermissionUtil. The "手机定位" text
     * describes the request. checkPosition runs only from onGrant, so no fence check starts until
     * the permissions are granted.
     */
    private void applyPermission() {
        //申请获取地址列表权限
        String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                , PermissionsUtils.READ_EXTERNAL_STORAGE, PermissionsUtils.WRITE_EXTERNAL_STORAGE};
        String permissionDes = "手机定位";
        CreditPermissionUtil.applyPermission(this, FactoryApplication.getInstances(), permission, permissionDes, new CreditPermissionUtil.PermissionCallback() {
            @Override
            public void onGrant() {
                //校验签收位置
                checkPosition();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only forwards to the superclass. The permission results are handled by the utilities
        // that made the requests.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    /**
     * Shows a dialog that can send the user to this app's system settings page to grant location.
     * The dialog is built once and reused.
     */
    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("请您授权开通APP位置权限，再进行提货签收")
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPermissionDialog.cancel();
                            // Opens the application details settings screen for this package.
                            // NEW_TASK starts it in its own task.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            // Starts the intent only if some activity resolves it, which avoids
                            // ActivityNotFoundException on devices without that settings screen.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPermissionDialog.cancel();
                        }
                    }).create();
        }

        mPermissionDialog.show();
    }


    /**
     * Bottom-sheet dialog with camera, gallery, preview and cancel entries. The id argument is not
     * read; all decisions use the imgViewId field.
     */
    private void showPictureDialog(int id) {
        //选择照片
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View inflate = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // The preview entry is shown only when the image for the view that opened the dialog
        // already has a path.
        if (imgViewId == R.id.iv_sign_rising && takeAddrPath == null) {
            View viewById = dialog.findViewById(R.id.tv_look_photo);
            viewById.setVisibility(View.GONE);
        } else if (imgViewId == R.id.iv_sign_rising && takeAddrPath != null) {
            View viewById = dialog.findViewById(R.id.tv_look_photo);
            viewById.setVisibility(View.VISIBLE);
        } else if (imgViewId == R.id.iv_sign_scene && takeGoodsPath == null) {
            View viewById = dialog.findViewById(R.id.tv_look_photo);
            viewById.setVisibility(View.GONE);
        } else if (imgViewId == R.id.iv_sign_scene && takeGoodsPath != null) {
            View viewById = dialog.findViewById(R.id.tv_look_photo);
            viewById.setVisibility(View.VISIBLE);
        }
        dialog.show();

        // The camera entry writes a new file path into ImagePath, then starts the camera with
        // request 1000. Without the permissions it shows a toast and leaves the dialog open.
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                list.add(Manifest.permission.CAMERA);
                if (PermissionsUtils.requestPermission(SignGoodsActivity.this, list)) {
                    // The path has the form Constant.CCB_PATH + "/Image" + current millis +
                    // ".png", so each capture gets a new file name.
                    ImagePath = Constant.CCB_PATH + "/Image" + System.currentTimeMillis() + ".png";
                    PickImage.pickImageFromCamera(SignGoodsActivity.this, ImagePath, 1000);
                    dialog.dismiss();
                } else {
                    showToast("需要照相机权限");
                }
            }
        });


        // The gallery entry asks for the same three permissions, including the camera, then opens
        // the picker with request 100.
        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> list = new ArrayList<>();
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                list.add(Manifest.permission.CAMERA);
                if (PermissionsUtils.requestPermission(SignGoodsActivity.this, list)) {
                    PickImage.pickImageFromPhoto(SignGoodsActivity.this, 100);
                    dialog.dismiss();
                } else {
                    showToast("需要照相机权限");
                }
            }
        });

        // Opens PhotoBigActivity with the path of the image that belongs to the view that opened
        // the dialog.
        dialog.findViewById(R.id.tv_look_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //大图预览
                Bundle bundle = new Bundle();
                if (imgViewId == R.id.iv_sign_rising) {
                    bundle.putString("path", takeAddrPath);
                } else if (imgViewId == R.id.iv_sign_scene) {
                    bundle.putString("path", takeGoodsPath);
                }
                startActivity(PhotoBigActivity.class, bundle);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Handles results only when resultCode is RESULT_OK. A cancelled camera, gallery or map screen
     * leaves all paths as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Uri uri;
            switch (requestCode) {
                // Gallery result: FileUtil.getFilePathByUri resolves the returned Uri to a file
                // path. A null intent or Uri changes nothing.
                case 100:
                    if (null != data) {
                        uri = data.getData();
                        if (null != uri) {
                            ivSignScene.getTv().setVisibility(View.GONE);
                            String img_path = FileUtil.getFilePathByUri(this, uri);
                            takeGoodsPath = img_path;
                            GlideUtils.loadImageViewPath(this, img_path, ivSignScene.getIvImg());
                        }

                    }
                    break;
                // Camera result: the image is expected at the ImagePath chosen before launch, so
                // the returned intent is not read.
                case 1000: {
                    ivSignScene.getTv().setVisibility(View.GONE);
                    takeGoodsPath = ImagePath;
                    GlideUtils.loadImageViewPath(this, ImagePath, ivSignScene.getIvImg());
                }
                break;
                // Map screen result: it switches from the address row to the image row and shows
                // the chosen address and photo. The intent is read without a null check.
                case 1001:
                    //获取附近地址
                    llAddr.setVisibility(View.GONE);
                    llImg.setVisibility(View.VISIBLE);
                    takeAddr = data.getStringExtra("address");
                    takeAddrPath = data.getStringExtra("imgPath");
                    baiduAddrName.setText(takeAddr);
                    GlideUtils.loadImageViewPath(this, takeAddrPath, ivSignRising.getIvImg());
                    break;
            }
        }
    }

    /**
     * Posts the shippingId, receiptType 2 and the compressed receipt photo. Failures are shown as
     * toasts.
     */
    private void shippingReceiptBill() {
        //提交签收回单
        HttpParams params = new HttpParams();
        params.put("shippingId", shippingId);
        params.put("receiptType", 2);//签收
        try {
            // If compressing takeGoodsPath throws, the exception is printed and the request is
            // still sent without a receiptFile part.
            params.put("receiptFile", CropImageUtils.compress(takeGoodsPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<QueryVoLzyResponse<String>>post("https://api.freight.example/order/api/v1/shippingReceipt/bill").params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(SignGoodsActivity.this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onError(String s) {
                        super.onError(s);
                        showToast(s);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String vo) {
                        super.onSuccessNotData(response, vo);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String vo) {
                        String data = response.body().getData();

                        // A successful upload closes the screen.
                        finish();
                    }
                });
    }

    //运单列表
    private void runList() {
        // Loads the driver's running waybills by driverId, takes the first one as the current
        // waybill and fills the screen from it. Failures and errors are shown as toasts.
        HttpParams params = new HttpParams();
        params.put("driverId", ConfigUtils.getUserId());
        OkGo.<QueryVoLzyResponse<List<ShippingTakeBean>>>get("https://api.freight.example/order/api/v1/shipping/runList").params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<ShippingTakeBean>>>(SignGoodsActivity.this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onError(String s) {
                        super.onError(s);
                        showToast(s);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String vo) {
                        super.onSuccessNotData(response, vo);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String vo) {

                        // The first entry is treated as this driver's active waybill; with none
                        // the screen keeps its defaults. shippingId, shippingCode, the area
                        // codes and the SDK keys used by updateData all come from this bean.
                        if (response.body().getData().isEmpty()) {
                            return;
                        }
                        shippingTakeBean = response.body().getData().get(0);
                        motConfig = shippingTakeBean.getMotSdk();
                        // 保存key
                        AppSPUtil.addSpData("BUWANGLUOHUOYUNKEYLIST", motConfig);
                        shippingId = shippingTakeBean.getShippingId();
                        shippingCode = shippingTakeBean.getShippingCode();
                        // shippingCode is also used as the shipping note number in updateData.
                        tvTakeOrderNo.setText("运单号：" + shippingCode);
                        ShippingTakeBean.TruckingLoadAddressBean.AddressAreaBean fromAddressArea = shippingTakeBean.getTruckingLoadAddress().getAddressArea();
                        tvTakeFromProvince.setText(fromAddressArea.getProvinceName());
                        tvTakeFromCity.setText(fromAddressArea.getAreaName());
                        // The area id of the load address becomes the start subdivision code in
                        // updateData, and the unload area id below becomes the end code.
                        addressAreaId = fromAddressArea.getAreaId();
                        ShippingTakeBean.TruckingUnLoadAddressBean.AddressAreaBean toAddressArea = shippingTakeBean.getTruckingUnLoadAddress().getAddressArea();
                        tvTakeToProvince.setText(toAddressArea.getProvinceName());
                        tvTakeToCity.setText(toAddressArea.getAreaName());
                        addressAreaUnId = toAddressArea.getAreaId();
                        shippingStatus = shippingTakeBean.getShippingDriverStatus();
                        // Status 4 shows the address row for signing in, and status 5 shows the
                        // image row. Any other status keeps the rows as they were.
                        if (shippingStatus == 4) {
                            tv_status.setText("签收签到");
                            llAddr.setVisibility(View.VISIBLE);
                            llImg.setVisibility(View.GONE);
                        } else if (shippingStatus == 5) {
                            tv_status.setText("待签收");
                            llAddr.setVisibility(View.GONE);
                            llImg.setVisibility(View.VISIBLE);
                        }
                        ShippingTakeBean.LoadReceiptBean unloadReceipt = shippingTakeBean.getUnloadReceipt();
                        // A saved unload receipt restores the address and photo. When both are
                        // non-blank, the address row stops taking clicks so the recorded address
                        // is kept.
                        if (unloadReceipt != null) {
                            takeAddr = unloadReceipt.getReceiptImageAddress();
                            baiduAddrName.setText(takeAddr);
                            takeAddrPath = unloadReceipt.getReceiptImage();
                            if (StringUtils.isNotBlank(takeAddrPath) && StringUtils.isNotBlank(takeAddr)) {
                                llAddressSel.setClickable(false);
                            }
                            GlideUtils.loadImageViewPath(SignGoodsActivity.this, takeAddrPath, ivSignRising.getIvImg());
                        }
                    }
                });
    }

    //校验签收位置信息
    private void checkPosition() {
        // Fetches the run list again when the sign button is pressed, sets the fence centre and
        // the car position, and decides whether a location fix is needed before the map screen
        // opens.
        HttpParams params = new HttpParams();
        params.put("driverId", ConfigUtils.getUserId());
        OkGo.<QueryVoLzyResponse<List<ShippingTakeBean>>>get("https://api.freight.example/order/api/v1/shipping/runList").params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<ShippingTakeBean>>>(SignGoodsActivity.this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);

                    }

                    @Override
                    public void onError(String s) {
                        super.onError(s);
                        showToast(s);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String vo) {
                        super.onSuccessNotData(response, vo);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String vo) {
                        // The run list is fetched again instead of reusing the bean from runList,
                        // so the car coordinates and fence settings are current at check time. The
                        // first entry is taken as the active waybill; with none nothing opens.
                        if (response.body().getData().isEmpty()) {
                            return;
                        }
                        ShippingTakeBean shippingTakeBean = response.body().getData().get(0);
                        ShippingTakeBean.TruckingUnLoadAddressBean truckingUnLoadAddress = shippingTakeBean.getTruckingUnLoadAddress();
                        addressLat = truckingUnLoadAddress.getAddressLat();
                        addressLon = truckingUnLoadAddress.getAddressLon();
                        addressDetail = truckingUnLoadAddress.getAddressDetail();

                        // The car coordinates are server values. A car longitude of 0 later counts
                        // as "position unknown".
                        carLat = shippingTakeBean.getCarLat();
                        carLon = shippingTakeBean.getCarLon();
                        group = shippingTakeBean.getGroup();
                        // Without group settings, or with both fence flags off, no location fix is
                        // taken and the map screen opens directly.
                        if (group != null) {
                            groupSignfenceFlag = group.getGroupSignfenceFlag();//1:开启限制,0:关闭限制
                            groupSignfenceCarFlag = group.getGroupSignfenceCarFlag();//1:开启限制,0:关闭限制
                            if (groupSignfenceFlag == 1 || groupSignfenceCarFlag == 1) {
                                //根据围栏长度计算半径后开始定位
                                if (groupSignfenceFlag == 1) {
                                    // A fence length of 3 becomes a radius of 3 * 1000 / 2 = 1500
                                    // m. With integer division, a length of 1 becomes 500 m.
                                    int groupSignfenceKm = group.getGroupSignfenceKm();
                                    // Half the fence length, in metres. When this flag is off,
                                    // radius keeps its last value, which is 1000 m by default.
                                    radius = groupSignfenceKm * 1000 / 2;
                                }
                                if (groupSignfenceCarFlag == 1) {
                                    if (carLon != 0) {
                                        int groupSignfenceCarKm = group.getGroupSignfenceCarKm();
                                        // The car fence is halved the same way. It is only recomputed
                                        // when the server sent a car longitude; otherwise carRadius
                                        // keeps its last value, which is 2000 m by default.
                                        carRadius = groupSignfenceCarKm * 1000 / 2;
                                    }
                                }

                                // At least one fence is on, so the phone's position is needed. The
                                // decision continues in the callback set up in onServiceConnected.
                                startLocation();
                            } else {
                                jumpTakeSign();
                            }
                        } else {
                            jumpTakeSign();
                        }

                    }
                });
    }

    /**
     * Opens the map screen for choosing the nearby address, passing "sign" and the current
     * shippingId. Its result arrives as request 1001.
     */
    private void jumpTakeSign() {
        //附近地址信息
        Bundle bundle = new Bundle();
        bundle.putString("intentType", "sign");
        bundle.putString("shippingId", shippingId);
        startActivityForResult(BaiDuMapActivity.class, bundle, 1001);
    }

    /**
     * Required by FleetDialog.SubmitCallBack. The body is empty, so the dialog's submit triggers
     * nothing on this screen.
     */
    @Override
    public void submit() {

    }

    /**
     * Shows the progress dialog and binds LocationServiceNew. Location results arrive once
     * onServiceConnected has installed its callback.
     */
    public void startLocation() {
        if (dialog == null) {
            dialog = new RequestDialog(SignGoodsActivity.this);
        }
        dialog.show();
        intent = new Intent(this, LocationServiceNew.class);
        // BIND_AUTO_CREATE creates the service if it is not already running, for as long as this
        // binding lasts.
        bindService(intent, SignGoodsActivity.this, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    /**
     * Stops location updates, unbinds only if this activity is still bound, and hides the progress
     * dialog. It can be called repeatedly.
     */
    public void stopLocation() {
        try {
            // The intent check means nothing is unbound if startLocation never ran.
            if (intent != null && mIsBound) {
                if (locationService != null) {
                    locationService.locationStop();
                }
                unbindService(this);
                mIsBound = false;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // Exceptions from stopping or unbinding are printed and swallowed so that onDestroy
            // can continue.
            e.printStackTrace();
        }
    }

    /**
     * Keeps the service from the binder and installs a callback. The first fix that carries a user
     * address ends location updates and decides, from the two fence flags, whether the map screen
     * opens.
     */
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        binder = (LocationServiceNew.Binder) iBinder;
        locationService = binder.getService();
        locationService.setCallback(bean -> {
            //位置数据
            if (bean.getUser_address() != null) {
                // Updates stop after the first usable fix, so each press of the sign button gives
                // a single decision.
                locationService.locationStop();
                stopLocation();
                // With both fences on, the phone and the recorded car position must both be inside
                // their circles around the unloading address. A car with no known position
                // (longitude 0) never blocks the sign-in once the phone is inside.
                if (groupSignfenceFlag == 1 && groupSignfenceCarFlag == 1) {
                    //车主定位信息
                    boolean appContainsPoint = containsPoint(bean.getUser_lat(), bean.getUser_lon());
                    //车辆定位信息
                    boolean car = containsCarPoint(carLat, carLon);
                    // For example, with radius 1500 and carRadius 2000, a phone 1200 m and a car
                    // 1800 m from the unloading address are both inside, so the map screen opens.
                    if (appContainsPoint && car) {
                        //允许签到
                        jumpTakeSign();
                    } else if (appContainsPoint && !car) {
                        //司机在围栏内车辆不在围栏内
                        if (carLon != 0) {
                            // The phone is inside but a known car position is outside, so the
                            // driver is told to drive the vehicle to addressDetail.
                            if (fleetDialog != null && !fleetDialog.isShowing()) {
                                fleetDialog.setCancel("车辆未进入围栏", "请您驾驶车辆前往" + addressDetail + "后再签到", "确定", true);
                            }
                        } else {
                            jumpTakeSign();
                        }

                    } else if (!appContainsPoint && car) {
                        //司机不在围栏内,车辆在围栏内
                        if (fleetDialog != null && !fleetDialog.isShowing()) {
                            fleetDialog.setCancel("APP未进入围栏", "请您前往" + addressDetail + "后再签到", "确定", true);
                        }
                    } else if (!appContainsPoint && !car) {
                        if (carLon == 0) {
                            //司机不在围栏内,车辆状态不明确
                            if (fleetDialog != null && !fleetDialog.isShowing()) {
                                fleetDialog.setCancel("APP未进入围栏", "请您前往" + addressDetail + "后再签到", "确定", true);
                            }
                        } else {
                            //司机app和车都不在围栏内
                            if (fleetDialog != null && !fleetDialog.isShowing()) {
                                fleetDialog.setCancel("App及车辆未进入围栏", "请您驾驶车辆前往" + addressDetail + "后再签到", "确定", true);
                            }
                        }
                    }
                } else if (groupSignfenceFlag == 1 && groupSignfenceCarFlag == 0) {
                    //车主限制车辆不管控
                    //车主定位信息
                    boolean appContainsPoint = containsPoint(bean.getUser_lat(), bean.getUser_lon());
                    // Only the phone fence is on. The car position is ignored and the phone must
                    // be within radius metres.
                    if (appContainsPoint) {
                        jumpTakeSign();
                    } else {
                        if (fleetDialog != null && !fleetDialog.isShowing()) {
                            fleetDialog.setCancel("APP未进入围栏", "请您前往" + addressDetail + "后再签到", "确定", true);
                        }
                    }
                } else if (groupSignfenceFlag == 0 && groupSignfenceCarFlag == 1) {
                    //车辆坐标不存在时允许签到
                    //车辆定位信息
                    boolean carContainsPoint = containsCarPoint(carLat, carLon);
                    // Only the car fence is on. A car inside carRadius, or with no known position,
                    // lets the sign-in proceed whatever the phone's location.
                    if (carContainsPoint || carLon == 0) {
                        jumpTakeSign();
                    } else {
                        if (fleetDialog != null && !fleetDialog.isShowing()) {
                            fleetDialog.setCancel("车辆未进入围栏", "请您驾驶车辆前往" + addressDetail + "后再签到", "确定", true);
                        }
                    }
                } else {
                    //统一允许签到
                    jumpTakeSign();
                }
            }
        });
    }

    /**
     * Only the binder is cleared. locationService and mIsBound keep their values.
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        binder = null;
    }

    /**
     * 判断点是否在圆内
     *
     * @param lat 纬度
     * @param lng 经度
     * @return 是否匹配
     */
    private boolean containsPoint(double lat, double lng) {
        //准备中心点
        LatLng latLngCenter = new LatLng(addressLat, addressLon);
        // 指定的圆形Circle的半径
        int radius = this.radius;
        //LatLng 待判断的点
        LatLng latLng = new LatLng(lat, lng);
        //圆形是否包含某一点的地理坐标。
        boolean circleContainsPoint = SpatialRelationUtil.isCircleContainsPoint(latLngCenter, radius, latLng);

        // Tests the phone position against a circle of radius metres around addressLat and
        // addressLon. SpatialRelationUtil does the distance calculation.
        return circleContainsPoint;
    }

    /**
     * 判断点是否在圆内
     *
     * @param lat 纬度
     * @param lng 经度
     * @return 是否匹配
     */
    private boolean containsCarPoint(double lat, double lng) {
        //准备中心点
        LatLng latLngCenter = new LatLng(addressLat, addressLon);
        // 指定的圆形Circle的半径
        int radius = this.carRadius;
        //LatLng 待判断的点
        LatLng latLng = new LatLng(lat, lng);
        //圆形是否包含某一点的地理坐标。
        boolean circleContainsPoint = SpatialRelationUtil.isCircleContainsPoint(latLngCenter, radius, latLng);

        // The circle is centred on the unloading address, and the point tested is the car position
        // from the server passed in. The result is true when the car is within carRadius metres.
        return circleContainsPoint;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location and unbinds if the activity is still bound, so the service binding does
        // not outlive the activity.
        stopLocation();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);//handler 处理延迟
        handler = null;
    }
}
