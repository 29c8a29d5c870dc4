/*
 * Collects four document photos for a helped user (ID card front and back, driving licence, road
 * transport qualification certificate), uploads each one, and then submits the details the server
 * sends back. Tapping a slot stores its type in pubType and either previews the existing image in
 * uploadDialog or opens the photo chooser. The camera or gallery result comes back through
 * onActivityResult, which calls saveInfomation with the path and pubType. A successful upload goes
 * to setViewData, which keeps the returned image URL and copies returned fields into messageBean.
 * The complete button needs all four URLs before submitInfo posts them, and the success dialog
 * then either opens HelpAddMyCarActivity or finishes.
 */
package com.ixtavik.factory.activity.customer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindMessageBean;
import com.ixtavik.factory.uitl.FileUtil;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.ImageUploadDialog;
import com.ixtavik.factory.widget.InfoAuthDialog;
import com.ixtavik.factory.widget.camerautil.camera.IDCardCamera;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;
import http.utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import util.CropImageUtils;
import util.GlideUtils;
import util.PermissionsUtils;
import util.PickImage;

import utils.ConfigUtils;
import utils.TextUtil;

import view.InfoView;

/**
 * 描述：	信息认证
 */

public class HelpInfoAuthActivity extends BaseActivity implements InfoAuthDialog.SubmitCallBack, ImageUploadDialog.UpLoadCallBack {

    @BindView(R.id.iv_driver_idcard)
    InfoView ivDriverIdcard;
    @BindView(R.id.iv_driver_idcard_attached)
    InfoView iv_driver_idcard_attached;
    @BindView(R.id.iv_license)
    InfoView ivDriverLicense;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.iv_road_transport)
    InfoView iv_road_transport;

    /**
     * ImagePath is the file the system camera writes to. The other four hold the URLs returned by
     * uploads, where null or empty means the slot still needs an upload; onViewClicked requires
     * all four.
     */
    private String ImagePath, ivDriverIdcardPath, ivDriverIdcardAttachedPath, ivDriverLicensePath, ivRoadTransportPath;           //拍照图片路径及各证件图片URL
    private ImageUploadDialog uploadDialog;
    private InfoAuthDialog authDialog;

    /**
     * This field is private and is only read in this class, so it stays empty unless changed here,
     * and upLoad's "3" check then lets the chooser open.
     */
    private String userStatus = "";
    /**
     * Set by a slot's click listener before the chooser opens and read when the image result
     * arrives: 1 is the ID front, 3 the licence, 16 the road transport certificate and 22 the ID
     * back, as the code's own comments mark them.
     */
    private int pubType;//上传图片的类型

    /**
     * Runs the delayed upload calls from onActivityResult; onDestroy removes any that are still
     * pending.
     */
    private Handler handler = new Handler();
    /**
     * Built up across uploads: the licence upload fills the driver fields and the ID front upload
     * fills the identity fields. submitInfo reads them all.
     */
    private BindMessageBean messageBean = new BindMessageBean();

    @Override
    public int setView() {
        return R.layout.activity_help_info_auth;
    }

    @Override
    public void initData() {
        // The preview dialog reports a re-upload request through upLoad() on this activity.
        uploadDialog = new ImageUploadDialog(HelpInfoAuthActivity.this);
        uploadDialog.setUpdateCallBack(HelpInfoAuthActivity.this);

        //驾驶证
        ivDriverLicense.getRlImage().setOnClickListener(view -> {
            // A slot that already has a URL opens a preview with the current status. An empty slot
            // goes straight to the camera/gallery chooser.
            pubType = 3;
            if (StringUtils.isNotBlank(ivDriverLicensePath)) {
                uploadDialog.setImage(ivDriverLicensePath);
                uploadDialog.setStatue(userStatus);
            } else
                showPictureDialog();

        });
        //身份证
        ivDriverIdcard.getRlImage().setOnClickListener(view -> {
            pubType = 1;
            if (StringUtils.isNotBlank(ivDriverIdcardPath)) {
                uploadDialog.setImage(ivDriverIdcardPath);
                uploadDialog.setStatue(userStatus);
            } else
                showPictureDialog();
        });
        //身份证 反面
        iv_driver_idcard_attached.getRlImage().setOnClickListener(view -> {
            pubType = 22;
            if (StringUtils.isNotBlank(ivDriverIdcardAttachedPath)) {
                uploadDialog.setImage(ivDriverIdcardAttachedPath);
                uploadDialog.setStatue(userStatus);
            } else
                showPictureDialog();
        });
        //道路运输从业资格证
        iv_road_transport.getRlImage().setOnClickListener(view -> {
            pubType = 16;
            if (StringUtils.isNotBlank(ivRoadTransportPath)) {
                uploadDialog.setImage(ivRoadTransportPath);
                uploadDialog.setStatue(userStatus);
            } else
                showPictureDialog();

        });
    }

    @Override
    public void upLoad() {
        // Re-upload from the preview is blocked only when the status is "3"; any other value
        // reopens the chooser with the pubType of the slot being previewed.
        if (!userStatus.equals("3")) {
            showPictureDialog();
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path and slot type, so that a recreated activity can still
        // find the photo and the slot it belongs to.
        if (savedInstanceState != null) {
            ImagePath = savedInstanceState.getString("ImagePath");
            pubType = savedInstanceState.getInt("pubType", pubType);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ImagePath", ImagePath);
        outState.putInt("pubType", pubType);
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        // The checks run in screen order and stop at the first missing image. For example, if only
        // the licence is missing, its toast is the one shown.
        if (TextUtils.isEmpty(ivDriverIdcardPath)) {
            showToast("请拍摄/上传司机身份证（正面）");
            return;
        }

        if (TextUtils.isEmpty(ivDriverIdcardAttachedPath)) {
            showToast("请拍摄/上传司机身份证（反面）");
            return;
        }

        if (TextUtils.isEmpty(ivDriverLicensePath)) {
            showToast("请拍摄/上传驾驶证");
            return;
        }

        if (TextUtils.isEmpty(ivRoadTransportPath)) {
            showToast("请拍摄/上传道路运输从业资格证");
            return;
        }

        submitInfo();
    }

    /**
     * 提交信息
     */
    private void submitInfo() {
        HttpParams httpParams = new HttpParams();
        //身份证信息(必填)
        httpParams.put("idcardRealname", messageBean.getIdcardRealname());//身份证姓名
        httpParams.put("idcardCode", messageBean.getIdcardCode());//身份证号码
        httpParams.put("idcardAddress", messageBean.getIdcardAddress());//身份证地址
        httpParams.put("idcardFront", ivDriverIdcardPath);//身份证正面图片URL
        httpParams.put("idcardReverse", ivDriverIdcardAttachedPath);//身份证背面图片URL
        //驾驶证信息(必填)
        httpParams.put("driverName", messageBean.getDriverName());//驾驶证姓名
        httpParams.put("driverLicence", messageBean.getDriverLicence());//驾驶证编号
        // driverModel and driverCertification fall back to an empty string. The ternaries for
        // issuer and dates give back the getter's value, so a null is still sent as null.
        httpParams.put("driverModel", messageBean.getDriverModel()!= null? messageBean.getDriverModel(): "");//准驾车型
        httpParams.put("driverIssuedBy", messageBean.getDriverIssuedBy()!= null ? messageBean.getDriverIssuedBy(): null);//发证机关
        httpParams.put("driverStartDate", messageBean.getDriverStartDate() != null ? messageBean.getDriverStartDate(): null);//发证时间
        httpParams.put("driverEndDate", messageBean.getDriverEndDate() != null ? messageBean.getDriverEndDate(): null);//此证有效期时间
        httpParams.put("driverCertification", messageBean.getDriverCertification() != null? messageBean.getDriverCertification(): "");//从业资格证号码

        httpParams.put("driverLicenceImage", ivDriverLicensePath);//驾驶证图片URL
        httpParams.put("driverCertificationImage", ivRoadTransportPath);//从业资格证图片URL
        // The user being helped, taken from ConfigUtils rather than from the logged-in account.
        httpParams.put("userId", ConfigUtils.getHelpUserId());
        OkGo.<QueryVoLzyResponse<HashMap<String, Object>>>post("https://api.service.example/user/api/v1/register/assistCarOwnerAuth")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<HashMap<String, Object>>>(HelpInfoAuthActivity.this, true) {
                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<HashMap<String, Object>>> response, String desc) {
                        // Routes a success that has data into the same handler, so both cases show
                        // the same result dialog.
                        onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        // On failure or error, only the server's message is shown, and the dialog
                        // stays closed.
                        showToast(desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                    }

                    // A successful submission, with or without data. The result dialog is built once
                    // and reused, and its buttons call submit() and cancel() on this activity.
                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<HashMap<String, Object>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        if (authDialog == null) {
                            authDialog = new InfoAuthDialog(HelpInfoAuthActivity.this);
                            authDialog.setCallBack(HelpInfoAuthActivity.this);
                        }
                        authDialog.setContent("提交成功", "您已成功提交审核，是否现在添加车辆", "添加车辆");
                    }
                });
    }


    /**
     * 上传图片
     */
    public void saveInfomation(String path, int type) {
        // First marks the chosen slot as uploading. Type values outside 1, 3, 16 and 22 change no
        // slot text.
        if (type == 3) {   //驾驶证
            ivDriverLicense.setText("上传中");
        }

        if (type == 1) {   //身份证
            ivDriverIdcard.setText("上传中");
        }

        if (type == 16) {   //运输证
            iv_road_transport.setText("上传中");
        }

        if (type == 22) {  //身份证反面
            iv_driver_idcard_attached.setText("上传中");
        }

        File file;
        try {
            // The image is compressed before upload with the limit 500. If that throws, a toast is
            // shown and nothing is sent.
            file = CropImageUtils.compressImage(path, 500);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("上传图片存在异常，请重新上传");
            return;
        }
        // A multipart post with the slot type and the compressed file; the type tells the server
        // which document the image is.
        OkGo.<QueryVoLzyResponse<BindMessageBean>>post("https://api.service.example/order/api/v1/pub/upload/upLoadImg")
                .params("type", type)
                .params("file", file)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<BindMessageBean>>(HelpInfoAuthActivity.this, false) {
                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<BindMessageBean>> response, String desc) {
                        BindMessageBean data = response.body().getData();
                        // A success with no data body leaves the slot text and its URL unchanged.
                        if (data != null) {
                            setViewData(data, type);
                        }
                    }

                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);

                        // A failed upload clears the slot's URL, so the complete button will block
                        // on it again, and shows the failure text and background.
                        if (type == 3) {
                            ivDriverLicensePath = "";
                            ivDriverLicense.setText("上传失败，请重新上传");
                            ivDriverLicense.setTextBackground(Color.parseColor("#40FF615D"));
                        }
                        if (type == 1) {
                            ivDriverIdcardPath = "";
                            ivDriverIdcard.setText("上传失败，请重新上传");
                            ivDriverIdcard.setTextBackground(Color.parseColor("#40FF615D"));
                        }
                        if (type == 16) {
                            ivRoadTransportPath = "";
                            iv_road_transport.setText("上传失败，请重新上传");
                            iv_road_transport.setTextBackground(Color.parseColor("#40FF615D"));
                        }
                        if (type == 22) {
                            ivDriverIdcardAttachedPath = "";
                            iv_driver_idcard_attached.setText("上传失败，请重新上传");
                            iv_driver_idcard_attached.setTextBackground(Color.parseColor("#40FF615D"));
                        }
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        // A transport error only shows a message; any earlier URL for the slot is
                        // kept.
                        showToast(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<BindMessageBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        // A success without data has nothing to bind, so only the message is
                        // shown.
                        showToast(desc);
                    }

                    @Override
                    public void onStart(Request<QueryVoLzyResponse<BindMessageBean>, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * 设置界面数据显示
     */
    public void setViewData(BindMessageBean map, int type) {
        // Each branch stores the returned image URL, loads it into the slot's image view through
        // Glide and shows the success text and background.
        if (type == 3) {   //驾驶证
        	ivDriverLicensePath = map.getDriverLicenceImage();
            GlideUtils.loadImageView(HelpInfoAuthActivity.this, ivDriverLicensePath, ivDriverLicense.getIvImg());
            ivDriverLicense.setText("上传成功");
            ivDriverLicense.setTextBackground(Color.parseColor("#4019C37B"));
            messageBean.setDriverName(map.getDriverName());
            messageBean.setDriverLicence(map.getDriverLicence());
            messageBean.setDriverModel(map.getDriverModel());
            messageBean.setDriverIssuedBy(map.getDriverIssuedBy());
            
            // Dates are copied only when non-blank and accepted by TextUtil.isValidDate. Otherwise
            // the earlier value stays, which is null on a first upload and is then sent as null.
            if(StringUtils.isNotBlank(map.getDriverStartDate())) {
            	String driverStartDate = map.getDriverStartDate();
            	if(TextUtil.isValidDate(driverStartDate)) {
            		messageBean.setDriverStartDate(driverStartDate);
            	}
            }

            if(StringUtils.isNotBlank(map.getDriverEndDate())) {
            	String driverEndDate = map.getDriverEndDate();
            	if(TextUtil.isValidDate(driverEndDate)) {
            		messageBean.setDriverEndDate(map.getDriverEndDate());
            	}
            }

            messageBean.setDriverCertification(map.getDriverCertification());
        }

        // The ID front upload is the only source of name, number and address, and submit() later
        // passes these to the car screen.
        if (type == 1) {   //身份证
        	 ivDriverIdcardPath = map.getIdcardFront();
             GlideUtils.loadImageView(HelpInfoAuthActivity.this, ivDriverIdcardPath, ivDriverIdcard.getIvImg());
            ivDriverIdcard.setText("上传成功");
            ivDriverIdcard.setTextBackground(Color.parseColor("#4019C37B"));
            messageBean.setIdcardRealname(map.getIdcardRealname());
            messageBean.setIdcardCode(map.getIdcardCode());
            messageBean.setIdcardAddress(map.getIdcardAddress());
        }

        if (type == 16) {   //运输证
            // The road transport and ID back uploads only supply an image URL; messageBean is not
            // touched.
            ivRoadTransportPath = map.getDriverCertificationImage();
            GlideUtils.loadImageView(HelpInfoAuthActivity.this, ivRoadTransportPath, iv_road_transport.getIvImg());
            iv_road_transport.setText("上传成功");
            iv_road_transport.setTextBackground(Color.parseColor("#4019C37B"));
        }

        if (type == 22) {  //身份证反面
            ivDriverIdcardAttachedPath = map.getIdcardReverse();
            GlideUtils.loadImageView(HelpInfoAuthActivity.this, ivDriverIdcardAttachedPath, iv_driver_idcard_attached.getIvImg());

            iv_driver_idcard_attached.setText("上传成功");
            iv_driver_idcard_attached.setTextBackground(Color.parseColor("#4019C37B"));
        }

    }


    /**********************************上传图片******************************************************/

    /**
     * 照相选择
     */
    private void showPictureDialog() {
        // A bottom sheet with camera, gallery and cancel actions. It can't be dismissed by
        // touching outside, so it closes only through one of them.
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);         //显示在底部
        window.setWindowAnimations(R.style.dialogAnim);     //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.tv_take_photo).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.tv_take_pic).setVisibility(View.VISIBLE);
        dialog.show();
        //拍照
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            // The camera path asks for storage and camera permissions together. If
            // requestPermission returns false, the dialog stays open with a toast.
            ArrayList<String> list = new ArrayList<>();
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.CAMERA);
            if (PermissionsUtils.requestPermission(HelpInfoAuthActivity.this, list)) {
                // Each shot gets a new timestamped file, which is also the fallback target if the
                // document camera returns no path.
                ImagePath = Constant.CCB_PATH + "/Image" + System.currentTimeMillis() + ".png";
                dialog.dismiss();
                // When the document camera is enabled, each slot type maps to a fixed camera mode.
                // A pubType other than 1, 3, 16 or 22 opens no camera, although the dialog is
                // already closed.
                if (ConfigUtils.getUsePhoto()) {
                    if (pubType == 1) {
                        IDCardCamera.create(HelpInfoAuthActivity.this).openCamera(1);
                    } else if (pubType == 3) {
                        IDCardCamera.create(HelpInfoAuthActivity.this).openCamera(3);
                    }else if (pubType == 16) {
                        IDCardCamera.create(HelpInfoAuthActivity.this).openCamera(10);
                    }else if (pubType == 22) {
                        IDCardCamera.create(HelpInfoAuthActivity.this).openCamera(14);
                    }
                } else {
                    // Request code 1000 routes the result to the upload of ImagePath.
                    PickImage.pickImageFromCamera(HelpInfoAuthActivity.this, ImagePath, 1000);
                }
            } else {
                showToast("需要照相机权限");
            }
        });
        //相册
        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(v -> {
            // The gallery asks for the same two permissions; request code 100 marks its result.
            ArrayList<String> list = new ArrayList<>();
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.CAMERA);
            if (PermissionsUtils.requestPermission(HelpInfoAuthActivity.this, list)) {
                dialog.dismiss();
                PickImage.pickImageFromPhoto(HelpInfoAuthActivity.this, 100);
            } else {
                showToast("需要照相机权限");
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled system results are ignored. Request 1000 uploads ImagePath, and request 100
        // turns the returned URI into a file path first. Both uploads are posted with a 10 ms
        // delay through handler.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000: //拍照
                    handler.postDelayed(() -> saveInfomation(ImagePath, pubType), 10);
                    break;

                case 100: //从相册
                    // A missing intent or URI from the gallery ends the flow without an upload.
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            handler.postDelayed(() -> saveInfomation(FileUtil.getFilePathByUri(HelpInfoAuthActivity.this, uri), pubType), 10);
                        }
                    }
                    break;
            }
        } else if (resultCode == IDCardCamera.RESULT_CODE) {        //证件相机返回
            String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                saveInfomation(path, pubType);
            } else {
                // An empty path turns the document camera off in the saved settings, so later
                // shots use the system camera, and this shot is retaken with it into ImagePath.
                ConfigUtils.saveUsePhoto(false);
                PickImage.pickImageFromCamera(this, ImagePath, 1000);
            }
        }
    }
    /**********************************上传图片******************************************************/

    @Override
    public void submit() {
        // Passes the ID number and real name from the ID front upload to the add-car screen.
        // finish() then closes this screen, so Back doesn't return to it.
        Bundle bundle = new Bundle();
        bundle.putString("idCard", messageBean.getIdcardCode());
        bundle.putString("idCardRealName", messageBean.getIdcardRealname());
        startActivity(HelpAddMyCarActivity.class, bundle);
        finish();
    }

    @Override
    public void cancel() {
        // Declining to add a car just closes the screen; the submission has already succeeded.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the window goes away. Pending delayed uploads are dropped
        // so that none of them run on a destroyed activity.
        if (authDialog != null) {
            authDialog.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
