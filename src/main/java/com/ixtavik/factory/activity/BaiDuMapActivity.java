/*
 * Runs a pickup or receipt check-in screen: it binds a location service to get the current address
 * and coordinates, centres a Baidu map on them, offers nearby points of interest to replace the
 * shown address, takes or picks a photo, and posts the photo with position and address to the
 * server. The "intentType" extra chooses the texts and the receipt type: "take" gives pickup (1),
 * and anything else gives receipt (2). The first location fix that has an address stops and
 * unbinds the service and fills latLng, poiStr and locData, which the nearby search and the upload
 * need. Picking a point of interest overwrites locData and the address label, so the upload sends
 * whichever position was shown last. On a successful upload the screen returns the photo path and
 * address to its caller with RESULT_OK and finishes.
 */
package com.ixtavik.factory.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.FactoryApplication;
import com.ixtavik.factory.PhotoBigActivity;
import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.BaiduPoiAdapter;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindMessageBean;
import com.ixtavik.factory.bean.PoiInfoBean;
import com.ixtavik.factory.service.LocationServiceNew;
import com.ixtavik.factory.uitl.CreditPermissionUtil;
import com.ixtavik.factory.uitl.FileUtil;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;
import http.utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.CropImageUtils;
import util.GlideUtils;
import util.PermissionsUtils;
import util.PickImage;

import utils.TextUtil;
import utils.ToastUtil;

import view.InfoView;
import view.RequestDialog;

import widget.CommonToolbar;

/**
 * Implements ServiceConnection itself, so the activity is the object passed to both bindService
 * and unbindService.
 */
public class BaiDuMapActivity extends BaseActivity implements ServiceConnection{

    @BindView(R.id.mv_map)
    MapView mvMap;
    @BindView(R.id.baidu_add)
    ImageView baiduAdd;
    @BindView(R.id.baidu_address)
    TextView baiduAddress;
    @BindView(R.id.baidu_sel)
    TextView baiduSel;
    @BindView(R.id.ctb_title)
    CommonToolbar ctb_title;
    @BindView(R.id.btn_sign)
    Button btnSign;

    /**
     * Holds wrappers for the results of the last nearby search, shared by reference with the
     * adapter. The check flag marks the row the user tapped. The list is cleared on each
     * successful search result.
     */
    private List<PoiInfoBean> poilist=new ArrayList<>();

    /**
     * Stays null until the first location fix with an address; it is used as the centre of the
     * nearby search.
     */
    private LatLng latLng;

    BaiduPoiAdapter baiduPoiAdapter;

    private PoiSearch poiSearch;
    /**
     * Holds the address text of the location fix and is also the keyword for the nearby search;
     * while it is null the search button does nothing.
     */
    private String poiStr;

    BaiduMap baiduMap;
    /**
     * Holds the position last drawn on the map; the upload takes its longitude and latitude from
     * here, or 0 when no position was ever set.
     */
    private MyLocationData locData;
    private MapStatusUpdate mMapStatusUpdate;
    private BitmapDescriptor mCurrentMarker;


    /**
     * Guards unbindService so stopLocation can run both from the location callback and from
     * onDestroy but unbinds only once.
     */
    private boolean mIsBound=false;
    LocationServiceNew locationService;
    LocationServiceNew.Binder binder;
    private Intent intent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_sign_rising)
    InfoView ivSignRising;
    @BindView(R.id.tv_sign_rising)
    TextView tvSignRising;

    private RequestDialog dialog;
    /**
     * Must be present: initData and the sign button both call equals on it.
     */
    private String intentType;//判断页面状态

    private File file;
    /*            pop                    */

    Dialog addrDialog;
    RecyclerView rlv_baidu;
    TextView tv_cancel;TextView tv_confirm;
    LinearLayoutManager linearLayoutManager;

    private Handler handler = new Handler();
    /*            permisstion              */
    Dialog mPermissionDialog;
    /**
     * Holds the file the camera was told to write to. It is saved in the instance state so the
     * path survives if the activity is recreated while the camera is in front.
     */
    private String ImagePath;
    /**
     * Holds the photo actually chosen, set only in onActivityResult; the sign button requires it,
     * and it decides whether the sheet offers "view photo".
     */
    private String imgPath;

    /**
     * Holds the freight order id from the launching intent; it is sent unchanged as the shippingId
     * parameter.
     */
    private String shippingId;


    @Override
    public int setView() {
        return R.layout.activity_baidu;
    }

    @Override
    public void initData() {
        // Reads both extras here before any view text depends on them.
        intentType=getIntent().getStringExtra("intentType");
        shippingId=getIntent().getStringExtra("shippingId");

        dialog=new RequestDialog(this);

        // Only the texts, title and placeholder icon differ between the two modes; the map and
        // location flow are the same.
        if(intentType .equals("take")){
            tvType.setText("上传提货现场图片");
            tvSignRising.setText("点击拍照提货现场实地与车头合影照片");
            ctb_title.setTitle("提货签到");
            ivSignRising.getIvImg().setBackgroundResource(R.mipmap.icon_thxc);
        }else{
            ctb_title.setTitle("签收签到");
            tvType.setText("上传签收现场图片");
            tvSignRising.setText("点击拍照签收现场实地与车头合影照片");
            ivSignRising.getIvImg().setBackgroundResource(R.mipmap.icon_qsxc);
        }



        baiduMap=mvMap.getMap();
        mCurrentMarker=BitmapDescriptorFactory.fromResource( R.mipmap.baidu_now_add);
        // Location display must be on before setMyLocationData in the callback can draw the
        // marker.
        baiduMap.setMyLocationEnabled(true);

        // The map stays at its default view until the bound service reports a fix through
        // onServiceConnected.
        startLocation();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast works only because the service returns its own Binder type, so it runs in this
        // process and can be called directly.
        binder= (LocationServiceNew.Binder) service;
        locationService=binder.getService();
        // The callback may fire several times; fixes without an address only show a toast, and the
        // first one with an address stops updates so later fixes do not move the map.
        locationService.setCallback(bean -> {
            if (bean.getUser_address() != null) {
                locationService.locationStop();
                stopLocation();

                // For example, a fix at 39.9, 116.4 becomes latLng, and the same numbers go into
                // locData below.
                latLng=new LatLng(bean.getUser_lat(), bean.getUser_lon());
                baiduAddress.setText(bean.getUser_address());
                poiStr=bean.getUser_address();

                // Zoom 18 is a street-level view around the fix.
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(latLng)
                        .zoom(18)
                        .build();
                mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                // Centring is done here; the location configuration below only sets how the marker
                // is drawn.
                baiduMap.animateMapStatus(mMapStatusUpdate);

                // 设置定位点
                locData = new MyLocationData.Builder()
                        .accuracy(50)
                        .latitude(latLng.latitude)
                        .longitude(latLng.longitude)
                        .build();
                baiduMap.setMyLocationData(locData);

                // NORMAL mode with the custom marker bitmap loaded in initData; the true argument
                // turns on direction display.
                MyLocationConfiguration config=new MyLocationConfiguration(
                        MyLocationConfiguration.LocationMode.NORMAL, true,mCurrentMarker);
                baiduMap.setMyLocationConfiguration(config);
            } else {
                // Inside the lambda, this is the activity, so the toast uses the activity context.
                ToastUtil.showLongToast(this, "正在获取定位信息");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs its lifecycle calls forwarded; the null check covers a call before the
        // views are bound.
        if (mvMap != null) {
            mvMap.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mvMap != null) {
            mvMap.onPause();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the binder is cleared; locationService keeps its reference, and stopLocation still
        // uses it.
        binder=null;
    }

    public void startLocation(){
        intent=new Intent(this, LocationServiceNew.class);
        // BIND_AUTO_CREATE starts the service if it is not running; mIsBound is set at once,
        // before the connection arrives.
        bindService(intent, this, BIND_AUTO_CREATE);
        mIsBound=true;
    }

    public void stopLocation(){
        // unbindService throws when the connection is not registered, so any failure is caught and
        // printed instead of crashing teardown.
        try {
            // A null intent means startLocation never ran, so there is nothing to unbind.
            if(intent!=null&&mIsBound){
                if(locationService!=null){
                    locationService.locationStop();
                }
                unbindService(this);
                mIsBound=false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }
    //搜索结果监听
    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // On success the list is rebuilt from scratch, and every entry starts unchecked, so no
            // earlier selection carries over.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                List<PoiInfo> getAllPoi = poiResult.getAllPoi();
                poilist.clear();
                for (int i = 0; i < getAllPoi.size(); i++) {
                    PoiInfo poiInfo = getAllPoi.get(i);
                    PoiInfoBean bean = new PoiInfoBean();
                    bean.setCheck(false);
                    bean.setPoiInfo(poiInfo);
                    poilist.add(bean);
                }

                // Closes the progress dialog opened by the search button; any failure while
                // dismissing is caught and printed.
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty result opens no sheet; the progress dialog is still closed above.
                if (poilist.size() > 0) {
                    showAddrDialog();
                }
            } else {

                // On a search error the toast appears only when the progress dialog is still
                // showing, and the dialog is then closed.
                try {
                    if (dialog != null && dialog.isShowing()) {
                        ToastUtil.ToastMessage(BaiDuMapActivity.this,"", "附近位置检索值为空", -1);
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // Only onGetPoiResult acts; detail and indoor results are ignored.
        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path so a photo taken before recreation can still be picked
        // up in onActivityResult.
        if (savedInstanceState != null) {
            ImagePath = savedInstanceState.getString("ImagePath");
        }
        SDKInitializer.initialize(getApplicationContext());
        // BD09LL makes coordinates passed to and from the map SDK use Baidu latitude and
        // longitude.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ImagePath", ImagePath);
    }

    @OnClick({R.id.baidu_sel})
    public void onViewClicked() {
        // Before the first fix poiStr is null, so a tap is ignored and no dialog shows.
        if (poiStr != null) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            nearbySearch(0, latLng, poiStr);
        }
    }


    /**
     * Searches within 200 metres of the current point, using the located address as the keyword. A
     * new PoiSearch is made on each call after the previous one is destroyed, and the field keeps
     * the latest one for onDestroy.
     */
    private void nearbySearch(int page,LatLng latLng,String key) {
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(listener);
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.location(latLng);
        option.radius(200);
        option.keyword(key);
        poiSearch.searchNearby(option);
    }

    private  void showAddrDialog(){
        // The dialog object is reused, but its content view and adapter are rebuilt each time, so
        // the sheet always shows the current poilist.
        if(addrDialog==null){
            addrDialog=new Dialog(this, R.style.Dialog);
        }
        View view= View.inflate(this, R.layout.dialog_baidu_map, null);
        addrDialog.setContentView(view);
        addrDialog.setCanceledOnTouchOutside(false);

        Window window = addrDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tv_cancel=view.findViewById(R.id.tv_cancel);
        tv_confirm=view.findViewById(R.id.tv_confirm);
        rlv_baidu=view.findViewById(R.id.rlv_baidu);

        linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv_baidu.setLayoutManager(linearLayoutManager);

        addrDialog.show();

        baiduPoiAdapter=new BaiduPoiAdapter(this,poilist);
        rlv_baidu.setAdapter(baiduPoiAdapter);

        baiduPoiAdapter.setOnItemClickListener(new BaiduPoiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes poilist directly. The map and marker move to the chosen
                // place, and locData is replaced, so the upload sends its coordinates. latLng and
                // poiStr keep the original fix for later searches.
                PoiInfo poiInfo=poilist.get(position).getPoiInfo();
                baiduAddress.setText(poiInfo.address);
                upPoiList(position);

                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(poiInfo.location)
                        .zoom(18)
                        .build();
                mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                baiduMap.animateMapStatus(mMapStatusUpdate);

                // 设置定位点
                locData = new MyLocationData.Builder()
                        .accuracy(50)
                        .latitude(poiInfo.getLocation().latitude)
                        .longitude(poiInfo.getLocation().longitude)
                        .build();
                baiduMap.setMyLocationData(locData);

                MyLocationConfiguration config=new MyLocationConfiguration(
                        MyLocationConfiguration.LocationMode.NORMAL, true,mCurrentMarker);
                baiduMap.setMyLocationConfiguration(config);
            }
        });

        // Both buttons only close the sheet; a choice has already been applied when the row was
        // tapped.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addrDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addrDialog.dismiss();
            }
        });
    }

    private void upPoiList(int position){
        // Keeps exactly one row checked: with 3 entries and position 1, the flags become false,
        // true, false.
        for(int i=0;i<poilist.size();i++){
           if(i==position){
               poilist.get(i).setCheck(true);
           }else {
               poilist.get(i).setCheck(false);
           }
        }
        // Hands the same list back so the adapter redraws the check marks.
        baiduPoiAdapter.setGetAllPoi(poilist);
    }

    @OnClick({R.id.iv_sign_rising,R.id.tv_sign_rising,R.id.btn_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping either the image or its caption goes through the camera permission check
            // first.
            case R.id.iv_sign_rising:
            case R.id.tv_sign_rising:
                applyCameraPermission();
                break;
            case R.id.btn_sign:
                // shippingReceipt runs only once a photo path is set; the hint text is passed to
                // TextUtil.isStringNull. For example, mode "take" sends receipt type 1.
                if (intentType .equals("take")) {
                    if(!TextUtil.isStringNull(imgPath,"点击拍摄提货现场实地照片")){
                        shippingReceipt(1);
                    }
                }else {
                    if (!TextUtil.isStringNull(imgPath, "点击拍摄签收现场实地照片")) {
                        shippingReceipt(2);
                    }
                }
                break;
        }
    }

    /**
     * 申请相机权限
     */
    private void applyCameraPermission() {
        final String[] permissions = new String[]{
                PermissionsUtils.CAMERA
        };
        final String permissionDes = "手机相机";
        // On grant the photo sheet opens; nothing here handles refusal.
        CreditPermissionUtil.applyPermission(BaiDuMapActivity.this,
                FactoryApplication.getInstances(), permissions, permissionDes,

                new CreditPermissionUtil.PermissionCallback() {
                    @Override
                    public void onGrant() {
                        showPictureDialog();
                    }
                });
    }

    /**
     * 打开相机，选择相册操作
     */
    private void showPictureDialog() {

        // This local dialog is separate from the request dialog field of the same name.
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // "View photo" appears only after a photo has been chosen.
        if ( imgPath == null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgPath  != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
        }

        dialog.show();

        //照相
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> list = new ArrayList<>();
                list.add("android.permission.WRITE_EXTERNAL_STORAGE");
                list.add("android.permission.READ_EXTERNAL_STORAGE");
                list.add("android.permission.CAMERA");
                // The storage and camera permissions are checked again before launching; when they
                // are missing only a toast is shown and the sheet stays open.
                if (PermissionsUtils.requestPermission(BaiDuMapActivity.this, list)) {
                    // Each shot gets a new timestamped file under Constant.CCB_PATH. Request code
                    // 1000 is the one onActivityResult maps to the camera.
                    ImagePath = Constant.CCB_PATH + "/Image" + System.currentTimeMillis() + ".png";
                    PickImage.pickImageFromCamera(BaiDuMapActivity.this, ImagePath, 1000);
                    dialog.dismiss();
                } else {
                    showToast("需要照相机权限");
                }
            }
        });
        //选择照片
        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> list = new ArrayList<>();
                list.add("android.permission.WRITE_EXTERNAL_STORAGE");
                list.add("android.permission.READ_EXTERNAL_STORAGE");
                list.add("android.permission.CAMERA");
                if (PermissionsUtils.requestPermission(BaiDuMapActivity.this, list)) {
                    // Request code 100 is the one onActivityResult maps to the gallery.
                    PickImage.pickImageFromPhoto(BaiDuMapActivity.this, 100);
                    dialog.dismiss();
                } else {
                    showToast("需要照相机权限");
                }
            }
        });
        //查看照片
        dialog.findViewById(R.id.tv_look_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Opens the full-size viewer on the current photo path.
                bundle.putString("path", imgPath );
                startActivity(PhotoBigActivity.class, bundle);
                dialog.dismiss();
            }
        });
        //取消
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * 申请授权失败 显示的弹窗
     */
    private void showPermissionDialog() {
        // Builds the dialog once and reuses it on later calls.
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("您已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPermissionDialog.cancel();
                            // Opens this app's system details page so the user can grant
                            // permissions by hand; the resolveActivity check skips launching when
                            // no activity handles the intent.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            if (intent.resolveActivity(getPackageManager()) != null) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
                // Cancelled results change nothing. Any OK result hides the placeholder caption,
                // even if the gallery returns no Uri.
                if (resultCode == Activity.RESULT_OK) {
                    ivSignRising.getTv().setVisibility(View.GONE);
                    switch (requestCode) {
                        //相册
                        case 100:
                            // The gallery returns a content Uri, which FileUtil turns into a file
                            // path for Glide and for compression at upload.
                            if (data != null) {
                                Uri uri = data.getData();
                                if (uri != null) {
                                    imgPath = FileUtil.getFilePathByUri(this, uri);
                                    GlideUtils.loadImageViewPath(this, imgPath, ivSignRising.getIvImg());
                                }
                            }
                            break;

                        //照相
                        case 1000:
                            // The camera writes to the path chosen before launch, which onCreate
                            // restores after recreation, so it is copied as the photo.
                            imgPath = ImagePath;
                            GlideUtils.loadImageViewPath(this,imgPath , ivSignRising.getIvImg());
                            break;
                    }
                }
    }

    /*
              上传提货或签收信息
    *
    *  */
    private void shippingReceipt(int intReceiptType){
        HttpParams params = new HttpParams();
        // receiptType 1 is a pickup slip and 2 is a receipt slip, matching the two intentType
        // branches.
        params.put("shippingId",shippingId,new boolean[0]);//货运订单ID
        params.put("receiptType",intReceiptType,new boolean[0]);//签收类型  1提运单 2签收单
        // If compression throws, the request is not sent.
        try {
            params.put("receiptFile", CropImageUtils.compress(imgPath));//签收图片
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片处理失败，请重新选择照片");
            return;
        }
        // With no position ever set, 0 is sent for both longitude and latitude.
        params.put("receiptImageLon",locData!=null?locData.longitude:0,new boolean[0]);//签收图片位置经度
        params.put("receiptImageLat",locData!=null?locData.latitude:0,new boolean[0]);//签收图片位置纬度
        // Sends the label text, which is either the fixed address or the last point of interest
        // chosen.
        params.put("receiptImageAddress",baiduAddress.getText().toString().trim(),new boolean[0]);//签收图片地址

        OkGo.<QueryVoLzyResponse<String>>post("https://api.service.example/order/api/v1/shippingReceipt/sign")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {

                    @Override
                    public void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String msg) {
                        String str=response.body().getData();

                        // The caller receives the photo path and the address that were sent.
                        Intent intent=new Intent();
                        intent.putExtra("imgPath",imgPath);
                        intent.putExtra("address",baiduAddress.getText().toString().trim());
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }
                });
    }

    //上传图片
    public void saveInfomation(String imgPath,int imgType) {
        try {
            file = CropImageUtils.compress(imgPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkGo.<QueryVoLzyResponse<BindMessageBean>>post("https://api.service.example/order/api/v1/pub/upload/upLoadImg")
                .params("type", imgType, new boolean[0])//图片类型
                .params("file", file)//签收图片
                .params("adress", baiduAddress.getText().toString().trim(), new boolean[0])//签收地址
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<BindMessageBean>>(this, true) {

                    @Override
                    public void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<BindMessageBean>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<BindMessageBean>> response, String msg) {
                        BindMessageBean bean=response.body().getData();

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Safe to repeat after the callback already unbound, because mIsBound is false by then.
        stopLocation();
        if (mvMap != null) {
            mvMap.onDestroy();
        }
        // Releases the last search object created by nearbySearch.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if(baiduMap!=null){
            // Turns location display off, matching the setMyLocationEnabled(true) in initData.
            baiduMap.setMyLocationEnabled(false);
        }

        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        poilist=null;
    }
}
