/*
 * Runs the driver's pickup flow for the first running shipping returned for the logged-in driver.
 * An optional face check (request code 1) comes before loading the shipping, and runList then
 * fills the route and status views. The add button leads through a permission request, a second
 * shipping fetch, a location-service bind and a geofence test before it opens the map screen with
 * request code 1001. Map, camera (1000) and gallery (100) results fill takeAddrPath and
 * takeGoodsPath, and the upload button needs both before it posts the bill photo and, when
 * motConfig was received, registers and starts location reporting through LocationOpenApi. Network
 * callbacks write the shared fields (shippingId, fence centre, radii, flags) that later steps
 * read.
 */
package com.ixtavik.factory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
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
import android.view.ViewGroup;
import android.view.Window;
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
 * 提货单页面
 */

public class TakeGoodsActivity extends BaseActivity implements FleetDialog.SubmitCallBack, ServiceConnection {
    /**
     * The bound view ids are named for a sign screen. These fields use them for pickup data: order
     * number, status, and origin and destination city and province.
     */
    @BindView(R.id.tv_sign_order_no)
    TextView tvTakeOrderNo;
    @BindView(R.id.tv_sign_status)
    TextView tvTakeStatus;
    @BindView(R.id.tv_sign_from_city)
    TextView tvTakeFromCity;
    @BindView(R.id.tv_sign_to_city)
    TextView tvTakeToCity;
    @BindView(R.id.tv_sign_from_province)
    TextView tvTakeFromProvince;
    @BindView(R.id.tv_sign_to_province)
    TextView tvTakeToProvince;

    /**
     * ivSignScene shows the bill photo (takeGoodsPath) chosen through showPictureDialog.
     * ivSignRising shows the load-site photo (takeAddrPath) returned by the map screen or the
     * server's load receipt.
     */
    @BindView(R.id.iv_sign_scene)
    InfoView ivSignScene;
    @BindView(R.id.iv_sign_rising)
    InfoView ivSignRising;

    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_up)
    Button btnUp;
    /**
     * Target file for a camera capture. It is set before the camera launches and saved in
     * onSaveInstanceState, so the request 1000 result can still find it if the activity is
     * recreated while the camera is in front.
     */
    private String ImagePath;
    /**
     * Load-site photo path, from the map result (1001) or the server's load receipt. It must be
     * non-empty before upload.
     */
    private String takeAddrPath;
    /**
     * Bill photo path, from the camera or the gallery. shippingReceiptBill compresses it and sends
     * it.
     */
    private String takeGoodsPath;
    @BindView(R.id._tv_sign_scene)
    TextView TvSignScene;

    @BindView(R.id.ll_address_sel)
    LinearLayout llAddressSel;
    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.ll_addr)
    LinearLayout llAddr;// 地址判断
    @BindView(R.id.ll_img)
    LinearLayout llImg;// 图片判断
    @BindView(R.id.baidu_addr_name)
    TextView baiduAddrName;// 地址详情
    private String takeAddr;//收货地址
    FleetDialog authDialog;

    Dialog mPermissionDialog;
    ShippingTakeBean shippingTakeBean;
    private FleetDialog fleetDialog;
    /**
     * Value 2 shows the sign-in state with the address row. Value 3 shows the waiting state with
     * the image row. Any other value leaves both rows as laid out.
     */
    private int shippingStatus;
    private String shippingId, shippingCode;

    private ShippingTakeBean.GroupBean group;

    /**
     * Fence switches from the driver's group, read in checkPosition. A value of 1 turns on the
     * person fence or the vehicle fence respectively.
     */
    private int groupSignfenceFlag, groupSignfenceCarFlag;
    LocationServiceNew.Binder binder;
    LocationServiceNew locationService;
    /**
     * Load-site centre and recorded vehicle position, filled by checkPosition. A carLon of 0 is
     * treated as no recorded vehicle position, both in checkPosition and in the fence decision.
     */
    private double addressLat = 0, addressLon = 0, carLon = 0, carLat = 0;
    private String addressDetail;
    /**
     * These defaults apply until checkPosition overwrites them. A value set once stays for later
     * attempts in the same activity.
     */
    private int radius = 1000, carRadius = 2000;//围栏半径，单位米
    private int imgViewId;//图片id
    /**
     * Origin and destination region ids from runList, passed to the location report in updateData.
     * They stay empty until runList succeeds.
     */
    private String addressAreaId = "", addressAreaUnId = "";
    private RequestDialog dialog = null;
    private Intent intent;
    private SecurityBean motConfig;
    /**
     * Guards unbindService, so stopLocation can run from both the location callback and onDestroy
     * without a second unbind.
     */
    private boolean mIsBound = false;
    private Handler handler = new Handler();

    @Override
    public int setView() {
        return R.layout.activity_take_goods;
    }

    @Override
    public void initData() {
        // With no extra, the face check is required (default 1). Any other value loads the
        // shipping at once.
        int groupSignfactFlag = getIntent().getIntExtra("groupSignfactFlag", 1);
        if (groupSignfactFlag == 1) {
            authDialog();
        } else {
            runList();
        }
        // Reusable dialog for geofence refusals. Its callback is this activity's submit, which is
        // empty.
        fleetDialog = new FleetDialog(this);
        fleetDialog.setCallBack(this);


    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path, so a capture result delivered after recreation is not
        // lost.
        if (savedInstanceState != null) {
            ImagePath = savedInstanceState.getString("ImagePath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ImagePath", ImagePath);
    }


    @OnClick({R.id.btn_add, R.id.btn_up, R.id.ll_address_sel, R.id.iv_sign_scene, R.id.iv_sign_rising, R.id._tv_sign_scene})
    public void onViewClicked(View view) {
        // R.id._tv_sign_scene is bound to this handler but has no case, so it reaches default and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_sign_scene:


                imgViewId = R.id.iv_sign_scene;
                showPictureDialog(R.id.iv_sign_scene);

                break;
            case R.id.iv_sign_rising:
            // Tapping the load-site photo and tapping the address row both open the map screen
            // directly, with no location check. The result arrives as request 1001.
            case R.id.ll_address_sel:
                Bundle bundle1 = new Bundle();
                bundle1.putString("intentType", "take");
                bundle1.putString("shippingId", shippingId);
                startActivityForResult(BaiDuMapActivity.class, bundle1, 1001);
                break;

            case R.id.btn_add:
                // Once permission is granted, checkPosition refetches the shipping and runs the
                // fence test.
                applyPermission();
                break;
            case R.id.btn_up:
                // An empty path stops the upload. The load-site photo is checked before the bill
                // photo.
                if (TextUtil.isStringNull(takeAddrPath, "请上传装货现场照片")) return;
                if (TextUtil.isStringNull(takeGoodsPath, "请上传提货单")) return;
                // updateData runs asynchronously and is not awaited. The bill upload below starts
                // right away, whatever the registration outcome.
                if (motConfig != null) {
                    updateData();//再次登录
                }
                shippingReceiptBill();
                break;

            default:
                break;
        }
    }

    private void updateData() {
        // Both comparisons are between string constants, so type ends as "release" and is passed
        // to auth as the environment.
        String type = "debug";
        if ("release".equals("debug")) {
            type = "debug";
        } else if ("release".equals("release")) {
            type = "release";
        }
        // Registration uses the app id, secret and sender code from motConfig. The shipping note
        // is built and reporting started only in the success callback.
        LocationOpenApi.auth(this, motConfig.getAppId(), motConfig.getAppSecurity(), motConfig.getSenderCode(), type, new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> shipingNoteInfos) {
                Log.i("putin", "提货注册成功--sendCode=" + motConfig.getSenderCode() + "--appId=" + motConfig.getAppId());
                //物流上报权限开启、注册成功
                try {
                    ShippingNoteInfo info = new ShippingNoteInfo();
                    info.setShippingNoteNumber(shippingCode);//运单编号
                    // The note takes shippingCode, the two region ids and the load and unload
                    // addresses from runList's shippingTakeBean. motConfig is non-null only after
                    // runList has set those fields.
                    info.setSerialNumber("0000");
                    info.setStartCountrySubdivisionCode(addressAreaId);//起运地区域ID
                    info.setEndCountrySubdivisionCode(addressAreaUnId);//到达地区域ID
                    info.setStartLongitude(shippingTakeBean.getTruckingLoadAddress().getAddressLon()); //起始地经度
                    info.setStartLatitude(shippingTakeBean.getTruckingLoadAddress().getAddressLat());//起始地纬度
                    info.setEndLongitude(shippingTakeBean.getTruckingUnLoadAddress().getAddressLon());//到达地经度
                    info.setEndLatitude(shippingTakeBean.getTruckingUnLoadAddress().getAddressLat());//到达地纬度
                    info.setStartLocationText(shippingTakeBean.getTruckingLoadAddress().getAddressDetail());//起始地文字描述
                    info.setEndLocationText(shippingTakeBean.getTruckingUnLoadAddress().getAddressDetail());//到达地文字描述
                    info.setVehicleNumber(ConfigUtils.getCarNumber());//车牌号码
                    info.setDriverName(ConfigUtils.getUserName());//司机姓名

                    // The note is stored under this key before start is called, so the saved copy
                    // exists even if start fails.
                    AppSPUtil.addSpData("BUWANGLUOHUOYUN", info);

                    ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[]{info};
                    //注册并保存到本地后开启上报
                    LocationOpenApi.start(TakeGoodsActivity.this, ConfigUtils.getCarNumber(), ConfigUtils.getUserName(), "", shippingNoteInfos, new OnResultListener() {
                        @Override
                        public void onSuccess(List<ShippingNoteInfo> shipingNoteInfos) {
                            Log.i("putin", "提货上报成功");
                            if (shipingNoteInfos != null && shipingNoteInfos.size() > 0) {
                                // Saves the first note's interval plus 60000 as the location time.
                                // For example, an interval of 30000 is saved as 90000. The long
                                // sum is cast to int.
                                ConfigUtils.saveLocTime((int) (shipingNoteInfos.get(0).getInterval() + 60 * 1000L));
                            }
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            Log.i("putin", "提货上报失败==s=" + s + "s1=" + s1);

                        }
                    });
                } catch (Exception e) {
                    // Any exception while building the note or starting the report is only logged,
                    // and the user sees nothing.
                    Log.i("putin", "提货上报执行异常==" + e.getMessage());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String s, String s1) {
                // 注册失败
                Log.i("putin", "提货注册失败==s=" + s + "s1=" + s1);
            }
        });
    }

    private boolean getPermissions() {
        // Below API 23 no runtime check applies, so the result stays true. From API 23 on,
        // PermissionsUtils decides for location and storage.
        boolean requestPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> pList = new ArrayList<>();
            pList.add(PermissionsUtils.ACCESS_FINE_LOCATION);
            pList.add(PermissionsUtils.READ_EXTERNAL_STORAGE);
            pList.add(PermissionsUtils.WRITE_EXTERNAL_STORAGE);
            requestPermission = PermissionsUtils.requestPermission(this, pList);
        }
        return requestPermission;

    }

    private void applyPermission() {
        // Fine and coarse location plus both storage permissions are requested. Only onGrant is
        // handled, so a denial leaves the screen unchanged.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                PermissionsUtils.READ_EXTERNAL_STORAGE, PermissionsUtils.WRITE_EXTERNAL_STORAGE
        };
        String permissionDes = "手机定位";
        CreditPermissionUtil.applyPermission(this, FactoryApplication.getInstances(), permissions,
                permissionDes, new CreditPermissionUtil.PermissionCallback() {
                    @Override
                    public void onGrant() {
                        checkPosition();// 判断坐标
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showPermissionDialog() {
        // The dialog is built once and reused. The positive button opens this app's details page
        // in system settings, but only if some activity resolves that intent.
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("请您授权开通APP位置权限，再进行提货签收")
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPermissionDialog.cancel();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            }
                        }
                    })

                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPermissionDialog.cancel();
                                }
                            }).create();
        }
        mPermissionDialog.show();
    }

    private void authDialog() {
        // Face prompt. Its button starts FaceActivity with request code 1, and a RESULT_OK for
        // that code triggers runList.
        if (authDialog == null) {
            authDialog = new FleetDialog(this);
        }
        authDialog.setCancel("提示", "提货需人脸识别", "去识别", true);
        authDialog.setCallBack(new FleetDialog.SubmitCallBack() {
            @Override
            public void submit() {
                startActivityForResult(FaceActivity.class, 1);
            }
        });
    }

    private void showPictureDialog(int id) {
        // Bottom sheet with take photo, pick photo, preview and cancel options. A tap outside does
        // not close it.
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View inflate = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Preview shows only if the photo for the tapped view exists: takeAddrPath for the
        // load-site view, takeGoodsPath for the bill view. The only caller sets imgViewId to
        // iv_sign_scene first, so the bill photo decides.
        if (imgViewId == R.id.iv_sign_rising && takeAddrPath == null) {//收货现场未上传 无法预览
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == R.id.iv_sign_rising && takeAddrPath != null) {//收货现场已上传 可以预览
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
        } else if (imgViewId == R.id.iv_sign_scene && takeGoodsPath == null) {//无回单未上传 无法预览
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == R.id.iv_sign_scene && takeGoodsPath != null) {//无回单已上传 可以预览
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
        }

        dialog.show();
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ArrayList<String> list = new ArrayList<>();
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                list.add(Manifest.permission.CAMERA);
                if (PermissionsUtils.requestPermission(TakeGoodsActivity.this, list)) {//动态获取权限
                    // Each capture gets a new timestamped file under Constant.CCB_PATH. The
                    // request 1000 result reads this path back instead of data from the intent.
                    ImagePath = Constant.CCB_PATH + "/Image" + System.currentTimeMillis() + ".png";
                    PickImage.pickImageFromCamera(TakeGoodsActivity.this, ImagePath, 1000);//通过相机获取图片
                    dialog.dismiss();
                } else {
                    showToast("需要照相机权限");
                }
            }
        });
        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> list = new ArrayList<>();
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                list.add(Manifest.permission.CAMERA);
                // The gallery option asks for the same three permissions as the camera, CAMERA
                // included, and shows the same message if refused.
                if (PermissionsUtils.requestPermission(TakeGoodsActivity.this, list)) {//动态获取权限
                    PickImage.pickImageFromPhoto(TakeGoodsActivity.this, 100);//选择相册照片
                    dialog.dismiss();
                } else {
                    showToast("需要照相机权限");
                }
            }
        });
        dialog.findViewById(R.id.tv_look_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The preview path is chosen by imgViewId. With any other id, the bundle carries
                // no path.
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
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and 200 are acted on, so a cancelled picker leaves the current paths as
        // they are.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The face check passed, so the shipping is loaded.
                case 1:
                    runList();
                    break;
                case 100:// 选择图片
                    // Gallery pick: the content Uri is resolved to a file path. A missing intent
                    // or Uri leaves takeGoodsPath unchanged.
                    if (null != data) {
                        Uri selectedImage = data.getData();
                        if (null != selectedImage) {
                            ivSignScene.getTv().setVisibility(View.GONE);
                            takeGoodsPath = FileUtil.getFilePathByUri(this, selectedImage);
                            GlideUtils.loadImageViewPath(this, takeGoodsPath, ivSignScene.getIvImg());
                        }
                    }
                    break;
                case 1000:// 相机拍照返回的图片
                    // Camera result: the intent is not read, and the image is taken from the file
                    // at ImagePath.
                    ivSignScene.getTv().setVisibility(View.GONE);
                    takeGoodsPath = ImagePath;
                    GlideUtils.loadImageViewPath(this, takeGoodsPath, ivSignScene.getIvImg());
                    break;
                case 1001:// 百度地图返回
                    // Map result: the screen switches from the address row to the image row, and
                    // the address text and load-site photo come from the extras.
                    llAddr.setVisibility(View.GONE);
                    llImg.setVisibility(View.VISIBLE);
                    takeAddr = data.getStringExtra("address");
                    takeAddrPath = data.getStringExtra("imgPath");
                    baiduAddrName.setText(takeAddr);
                    GlideUtils.loadImageViewPath(this, takeAddrPath, ivSignRising.getIvImg());
                    break;
            }
        } else if (resultCode == 200) {
            // A result code of 200 from any screen launched here closes this activity.
            finish();
        }
    }

    private void runList() {
        HttpParams params = new HttpParams();
        // Fetches the driver's running shipping list by user id. The callback is created with the
        // activity and true.
        params.put("driverId", ConfigUtils.getUserId());
        OkGo.<QueryVoLzyResponse<List<ShippingTakeBean>>>get("https://api.factory.example/order/api/v1/shipping/runList")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<ShippingTakeBean>>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String msg) {
                        // Only the first shipping in the list is used. The screen assumes this
                        // driver has exactly one running shipping; with none it keeps its defaults.
                        if (response.body().getData().isEmpty()) {
                            return;
                        }
                        shippingTakeBean = response.body().getData().get(0);
                        // motConfig is kept in the field and stored under this key. A non-null
                        // value makes the upload click call updateData.
                        motConfig = shippingTakeBean.getMotSdk();
                        AppSPUtil.addSpData("BUWANGLUOHUOYUNKEYLIST", motConfig);
                        shippingId = shippingTakeBean.getShippingId();
                        shippingStatus = shippingTakeBean.getShippingDriverStatus();
                        shippingCode = shippingTakeBean.getShippingCode();//单号
                        tvTakeOrderNo.setText("运单号：" + shippingCode);

                        // The origin region fills the "from" views and addressAreaId. The unload
                        // region below fills the "to" views and addressAreaUnId.
                        ShippingTakeBean.TruckingLoadAddressBean.AddressAreaBean addressArea = shippingTakeBean.getTruckingLoadAddress().getAddressArea();

                        tvTakeFromProvince.setText(addressArea.getProvinceName());
                        tvTakeFromCity.setText(addressArea.getAreaName());
                        addressAreaId = addressArea.getAreaId();

                        ShippingTakeBean.TruckingUnLoadAddressBean.AddressAreaBean addressAreaUn = shippingTakeBean.getTruckingUnLoadAddress().getAddressArea();
                        tvTakeToProvince.setText(addressAreaUn.getProvinceName());
                        tvTakeToCity.setText(addressAreaUn.getAreaName());
                        addressAreaUnId = addressAreaUn.getAreaId();


                        // Status 2 shows the address row, so the driver signs in at the site
                        // first. Status 3 shows the image row, ready for upload.
                        if (shippingStatus == 2) {
                            tv_status.setText("提货签到");
                            llAddr.setVisibility(View.VISIBLE);
                            llImg.setVisibility(View.GONE);
                        } else if (shippingStatus == 3) {
                            tv_status.setText("待提货");
                            llAddr.setVisibility(View.GONE);
                            llImg.setVisibility(View.VISIBLE);
                        }

                        ShippingTakeBean.LoadReceiptBean loadReceipt = shippingTakeBean.getLoadReceipt();//装货回单
                        // An existing load receipt prefills the address and the load-site photo.
                        // When both are non-blank, the address row no longer takes taps.
                        if (loadReceipt != null) {
                            takeAddr = loadReceipt.getReceiptImageAddress();
                            baiduAddrName.setText(takeAddr);
                            takeAddrPath = loadReceipt.getReceiptImage();//提货照片地址
                            if (StringUtils.isNotBlank(takeAddrPath) && StringUtils.isNotBlank(takeAddr)) {
                                llAddressSel.setClickable(false);
                            }
                            GlideUtils.loadImageViewPath(TakeGoodsActivity.this, takeAddrPath, ivSignRising.getIvImg());
                        }
                    }
                });
    }

    /**
     * 验证坐标
     */
    private void checkPosition() {
        // Same request as runList, sent again so the fence centre, vehicle position and driver
        // group are current when the check starts.
        HttpParams params = new HttpParams();
        params.put("driverId", ConfigUtils.getUserId());
        OkGo.<QueryVoLzyResponse<List<ShippingTakeBean>>>get("https://api.factory.example/order/api/v1/shipping/runList")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<ShippingTakeBean>>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<ShippingTakeBean>>> response, String msg) {
                        // A local variable. The field of the same name, filled by runList, keeps
                        // its value. With no running shipping nothing opens.
                        if (response.body().getData().isEmpty()) {
                            return;
                        }
                        ShippingTakeBean shippingTakeBean = response.body().getData().get(0);
                        ShippingTakeBean.TruckingLoadAddressBean truckingLoadAddress = shippingTakeBean.getTruckingLoadAddress();
                        addressLat = truckingLoadAddress.getAddressLat();//经纬度
                        addressLon = truckingLoadAddress.getAddressLon();
                        addressDetail = truckingLoadAddress.getAddressDetail();

                        // With no group there is no fence rule, and the map opens directly.
                        group = shippingTakeBean.getGroup();//获取司机配置信息
                        carLat = shippingTakeBean.getCarLat();
                        carLon = shippingTakeBean.getCarLon();
                        if (group != null) {
                            groupSignfenceFlag = group.getGroupSignfenceFlag();//APP
                            groupSignfenceCarFlag = group.getGroupSignfenceCarFlag();//车辆
                            // With both switches off, the map opens. Otherwise radii are set for
                            // the enabled fences and location starts.
                            if (groupSignfenceFlag != 1 && groupSignfenceCarFlag != 1) {//APP位置记录、车辆位置记录为false
                                jumpTakeSign();
                            } else {
                                if (groupSignfenceFlag == 1) {//判断开关是否开启
                                    int groupSignfenceKm = group.getGroupSignfenceKm();
                                    // The radius is half the configured kilometres, in metres with
                                    // integer math: 3 km gives 3000 / 2 = 1500 m, and 1 km gives
                                    // 500 m. With the switch off, radius keeps its previous value,
                                    // at first 1000.
                                    radius = groupSignfenceKm * 1000 / 2;//千米数除以2后转为米
                                }
                                // The vehicle radius changes only when a vehicle position exists
                                // (carLon not 0). Otherwise carRadius keeps its previous value, at
                                // first 2000.
                                if (groupSignfenceCarFlag == 1 && carLon != 0) {
                                    int groupSignfenceCarKm = group.getGroupSignfenceCarKm();
                                    carRadius = groupSignfenceCarKm * 1000 / 2;//千米数除以2后转为米
                                }
                                startLocation();
                            }
                        } else {
                            jumpTakeSign();
                        }
                    }
                });
    }

    public void startLocation() {//开始计位
        // The waiting dialog is created once and shown while a location fix is pending.
        // stopLocation dismisses it.
        if (dialog == null) {
            dialog = new RequestDialog(this);
        }
        dialog.show();
        intent = new Intent(this, LocationServiceNew.class);
        // BIND_AUTO_CREATE creates the service if needed. mIsBound is set at once, so stopLocation
        // can unbind even before onServiceConnected arrives.
        bindService(intent, this, BIND_AUTO_CREATE);//onServiceConnected绑定服务
        mIsBound = true;
    }

    public void stopLocation() {
        try {
            // Only a started bind is undone, and locationStop is called first when a service
            // reference exists. Exceptions from stopping or unbinding are printed and swallowed.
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
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Keeps the binder and service and registers one callback. Updates whose user address is
        // null are ignored.
        binder = (LocationServiceNew.Binder) iBinder;
        locationService = binder.getService();
        locationService.setCallback(bean -> {
            if (bean.getUser_address() != null) {
                // The first update that has an address ends locating, so the fence decision runs
                // once per bind.
                locationService.locationStop();
                stopLocation();
                // Both fences are centred on the load site. The located point is tested against
                // radius, the recorded vehicle position against carRadius.
                if (groupSignfenceFlag == 1 && groupSignfenceCarFlag == 1) {//人和车都有设置围栏半径
                    // Example: both switches on, person inside radius and vehicle outside
                    // carRadius. The map opens when carLon is 0; otherwise the vehicle message is
                    // set.
                    boolean personPoint = containsPoint(bean.getUser_lat(), bean.getUser_lon());
                    boolean carPoint = containsCarPoint(carLat, carLon);
                    if (personPoint && carPoint) {//都进入签订仓库的围栏内
                        jumpTakeSign();
                    } else if (personPoint && !carPoint) {//人在围栏内,车辆未进入仓库围栏(此处有车辆经纬度(carLat,carLon)时进行判断)
                        if (carLon != 0) {
                            // Each refusal is set on fleetDialog only while it is not showing, so
                            // a message already on screen is not replaced.
                            if (fleetDialog != null && !fleetDialog.isShowing()) {
                                fleetDialog.setCancel("车辆未进入围栏", "请您驾驶车辆前往" + addressDetail + "后再签到", "确定", true);
                            }
                        } else {//车辆未录入经纬度(carLat,carLon)时可以签订
                            jumpTakeSign();
                        }
                    } else if (!personPoint && carPoint) {
                        if (fleetDialog != null && !fleetDialog.isShowing()) {
                            fleetDialog.setCancel("APP未进入围栏", "请您前往" + addressDetail + "后再签到", "确定", true);
                        }
                    } else if (!personPoint && !carPoint) {
                        // Neither point is inside. With no recorded vehicle position, only the
                        // person message is used.
                        if (carLon == 0) {
                            if (fleetDialog != null && !fleetDialog.isShowing()) {
                                fleetDialog.setCancel("APP未进入围栏", "请您前往" + addressDetail + "后再签到", "确定", true);
                            }
                        } else {
                            if (fleetDialog != null && !fleetDialog.isShowing()) {
                                fleetDialog.setCancel("App及车辆未进入围栏", "请您驾驶车辆前往" + addressDetail + "后再签到", "确定", true);
                            }
                        }

                    }
                } else if (groupSignfenceFlag == 1 && groupSignfenceCarFlag == 0) {//人需要签订仓库的围栏内
                    // Only the person fence is on, so the vehicle position plays no part.
                    boolean b = containsPoint(bean.getUser_lat(), bean.getUser_lon());
                    if (b) {
                        jumpTakeSign();
                    } else {
                        if (fleetDialog != null && !fleetDialog.isShowing()) {
                            fleetDialog.setCancel("APP未进入围栏", "请您前往" + addressDetail + "后再签到", "确定", true);
                        }
                    }
                } else if (groupSignfenceFlag == 0 && groupSignfenceCarFlag == 1) {//车需要在签订仓库的围栏内
                    boolean b = containsCarPoint(carLat, carLon);
                    // Only the vehicle fence is on. A missing vehicle position (carLon 0) lets the
                    // driver through.
                    if (b || carLon == 0) {
                        jumpTakeSign();
                    } else {
                        if (fleetDialog != null && !fleetDialog.isShowing()) {
                            fleetDialog.setCancel("车辆未进入围栏", "请您驾驶车辆前往" + addressDetail + "后再签到", "确定", true);
                        }
                    }
                } else { //人和车没有设定围栏 直接调跳转页面
                    jumpTakeSign();
                }

            }
        });
    }

    /**
     * Opens the map screen with the pickup intent type and shippingId. shippingId comes from
     * runList and is null until runList succeeds.
     */
    private void jumpTakeSign() {
        Bundle bundle = new Bundle();
        bundle.putString("intentType", "take");
        bundle.putString("shippingId", shippingId);
        startActivityForResult(BaiDuMapActivity.class, bundle, 1001);
    }


    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Only the binder is cleared. locationService and mIsBound keep their values.
        binder = null;
    }

    private boolean containsPoint(double latitude, double longitude) {//验证人签到设置是否在半径内
        // Circle test from the map library, centred on the load site from checkPosition, with
        // radius in metres. Before checkPosition succeeds, the centre is 0,0.
        LatLng center = new LatLng(addressLat, addressLon);
        LatLng point = new LatLng(latitude, longitude);
        boolean contains = SpatialRelationUtil.isCircleContainsPoint(center, radius, point);
        return contains;
    }

    /**
     * True when the given vehicle coordinates are within carRadius metres of the load-site
     * coordinates from checkPosition.
     */
    private boolean containsCarPoint(double latitude, double longitude) {//验证车在线上的签到设置是否在半径内
        LatLng center = new LatLng(addressLat, addressLon);
        LatLng point = new LatLng(latitude, longitude);
        boolean contains = SpatialRelationUtil.isCircleContainsPoint(center, carRadius, point);
        return contains;
    }


    /**
     * Callback for fleetDialog. It is empty, so confirming a fence message leads nowhere further.
     */
    @Override
    public void submit() {
    }

    private void shippingReceiptBill() {
        HttpParams params = new HttpParams();
        params.put("shippingId", shippingId);
        // receiptType 1 goes with the bill. If compressing takeGoodsPath throws, the file part is
        // left out and the request is still sent.
        params.put("receiptType", 1);
        try {
            params.put("receiptFile", CropImageUtils.compress(takeGoodsPath));//提货单照片
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<QueryVoLzyResponse<String>>post("https://api.factory.example/order/api/v1/shippingReceipt/bill")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String msg) {
                        // The response data is read but not used. On success the sign screen opens
                        // and this screen finishes.
                        String data = response.body().getData();
                        startActivity(SignGoodsActivity.class);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the location service if it is still bound and dismisses the waiting dialog. The
        // handler's queue is cleared before the field is set to null.
        stopLocation();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
