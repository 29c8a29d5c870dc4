/*
 * Screen where a driver supplies five document photos (ID card front and back, driving licence,
 * its attached page, road transport certificate), uploads each one, and then submits the whole
 * authentication request. At start, infoData loads any existing record, and setViewDataFind fills
 * the image paths and sets userStatus. Those paths and the status decide what a tap on an image
 * does: open the picker, show the stored image in ImageUploadDialog, or show a read-only detail
 * dialog. A tap first sets pubType. The picture result in onActivityResult passes the file to
 * saveInfomation with that pubType, and setViewData routes the server's reply to the matching path
 * field and view. Completing goes through a contract screen started with request code 10. Its OK
 * result calls submitInfo, whose success shows InfoAuthDialog, which then leads to adding a car or
 * closing this screen.
 */
package com.ixtavik.factory.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.FactoryApplication;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindMessageBean;
import com.ixtavik.factory.bean.InfoBean;
import com.ixtavik.factory.uitl.CreditPermissionUtil;
import com.ixtavik.factory.uitl.FileUtil;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.ImageUploadDialog;
import com.ixtavik.factory.widget.InfoAuthDialog;
import com.ixtavik.factory.widget.camerautil.camera.IDCardCamera;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;
import http.utils.Constant;

import java.io.File;
import java.util.HashMap;

import util.CropImageUtils;
import util.GlideUtils;
import util.PermissionsUtils;
import util.PickImage;

import utils.ConfigUtils;
import utils.TextUtil;

import view.InfoView;

/**
 * 信息认证
 */
public class InfoAuthActivity extends BaseActivity implements InfoAuthDialog.SubmitCallBack, ImageUploadDialog.UpLoadCallBack{

    /**
     * Created on the first successful submit and reused afterwards; this activity receives its
     * submit and cancel callbacks.
     */
    private InfoAuthDialog authDialog;

    /**
     * Created in initData before any tap can reach it; shows an already stored image with the
     * current status, and its upLoad callback reopens the picker.
     */
    private ImageUploadDialog uploadDialog;
    /**
     * Target file for a system camera capture, set when the take-photo option is chosen. It is
     * written to the instance state because the request 1000 result and the fallback after an
     * empty custom-camera result both read it, possibly after the activity was recreated.
     */
    private String ImagePath;
    /**
     * Starts empty so the equals("3") checks work before the record loads; it is set from the
     * server's user status in setViewDataFind.
     */
    private String userStatus = "";
    /**
     * Runs the delayed uploads posted from onActivityResult; pending posts are removed in
     * onDestroy.
     */
    private Handler handler = new Handler();


    /**
     * 司机身份证详情
     */
    Dialog driverIdCardDialog;
    /**
     * Views of the ID card detail dialog, looked up only in showDriverIdCardDialog, so they stay
     * null unless the loaded status is "3".
     */
    EditText dialog_idcard_name, dialog_idcard_number, dialog_idcard_type, dialog_idcard_add;
    ImageView iv_photo;
    /**
     * 驾驶证详情
     */
    Dialog driverLicenseDialog;
    /**
     * Views of the driving licence detail dialog, looked up only in showDriverLicenseDialog, so
     * they stay null unless the loaded status is "3".
     */
    EditText dialog_dirver_license_name, dialog_dirver_license_number, dialog_dirver_license_class,
            dialog_dirver_license_authority, dialog_dirver_license_valid_period_from,
            dialog_dirver_license_valid_period_to, dialog_dirver_license_occupational;
    ImageView iv_dirver_license_photo;

    /**
     * Document type of the current pick, set in onGrant before any picker opens: 1 ID front, 22 ID
     * back, 3 licence, 23 licence attached page, 16 road transport certificate. It is sent as the
     * upload "type" and selects the branch in setViewData, and it is saved across recreation
     * together with ImagePath.
     */
    private int pubType;

    @BindView(R.id.et_idcard_name)
    EditText et_idcard_name;
    @BindView(R.id.et_idcard_number)
    EditText et_idcard_number;
    /**
     * Each InfoView pairs an image with a label; initData attaches click listeners to its inner
     * views, and the code sets its label, picture and watermark.
     */
    @BindView(R.id.iv_license)
    InfoView ivDriverLicense;
    @BindView(R.id.iv_driver_idcard)
    InfoView ivDriverIdcard;
    @BindView(R.id.iv_driver_idcard_attached)
    InfoView iv_driver_idcard_attached;
    @BindView(R.id.iv_license_fuye)
    InfoView iv_license_fuye;
    @BindView(R.id.iv_road_transport)
    InfoView iv_road_transport;
    @BindView(R.id.et_license_number)
    EditText et_license_number;
    /**
     * Its text, enabled state and background are changed by setViewDataFind according to
     * userStatus.
     */
    @BindView(R.id.btn_complete)
    Button btnComplete;

    /**
     * Gathers fields returned by ID front (type 1) and licence (type 3) uploads that have no edit
     * box of their own; submitInfo reads them from here.
     */
    private BindMessageBean messageBean = new BindMessageBean();
    //身份证路径
    private String ivDriverIdcardPath;
    //驾驶证路径
    private String ivDriverLicensePath;
    //司机身份证照片（反面）
    private String ivDriverIdcardAttachedPath;
    //道路运输证照片
    private String ivRoadTransportPath;
    //驾驶证附页
    private String driverLicenceAttachImage;
    @Override
    public int setView() {
        return R.layout.activity_info_auth;
    }

    /**
     * Starts loading the existing record, then wires each image's tap to applyCameraPermission
     * with that image's view id, which onGrant later uses to choose the document.
     */
    @Override
    public void initData() {
        uploadDialog = new ImageUploadDialog(this);
        uploadDialog.setUpdateCallBack(this);
        infoData();

        ivDriverLicense.getRlImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyCameraPermission(R.id.iv_license);
            }
        });
        // The licence attached page listens on its inner image view, while the other four listen
        // on getRlImage.
        iv_license_fuye.getIvImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyCameraPermission(R.id.iv_license_fuye);
            }
        });
        ivDriverIdcard.getRlImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyCameraPermission(R.id.iv_driver_idcard);
            }
        });

        iv_driver_idcard_attached.getRlImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyCameraPermission(R.id.iv_driver_idcard_attached);
            }
        });
        iv_road_transport.getRlImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                applyCameraPermission(R.id.iv_road_transport);
            }
        });
    }

    //申请相机权限
    private void applyCameraPermission(final int viewId) {
        // Asks for camera and storage access. Once granted, the branch for the tapped view sets
        // pubType and then opens the picker if no image is stored yet; otherwise it shows what is
        // already there.
        String[] permission = new String[]{PermissionsUtils.CAMERA, PermissionsUtils.WRITE_EXTERNAL_STORAGE, PermissionsUtils.READ_EXTERNAL_STORAGE};
        String permissionDes = "手机相机";
        CreditPermissionUtil.applyPermission(this, FactoryApplication.getInstances(), permission, permissionDes, new CreditPermissionUtil.PermissionCallback() {
            @Override
            public void onGrant() {
                // ID front: with a stored path and status "3" the read-only detail dialog is
                // shown; with a stored path and any other status the image goes to uploadDialog;
                // with no path the picker opens.
                if (R.id.iv_driver_idcard == viewId) {
                    pubType = 1;
                    if (StringUtils.isNotBlank(ivDriverIdcardPath)) {
                        if (userStatus.equals("3")) {
                            // The detail dialog exists only after a status "3" load, hence the
                            // null check; isShowing keeps a second tap from showing it again.
                            if (driverIdCardDialog != null && !driverIdCardDialog.isShowing()) {
                                driverIdCardDialog.show();
                            }
                        } else {
                            uploadDialog.setImage(ivDriverIdcardPath);
                            uploadDialog.setStatue(userStatus);
                        }
                    } else {
                        showPictureDialog();
                    }
                } else if (R.id.iv_driver_idcard_attached == viewId) {
                    pubType = 22;
                    // ID back has no detail dialog, so any stored path is shown in uploadDialog
                    // whatever the status.
                    if (StringUtils.isNotBlank(ivDriverIdcardAttachedPath)) {
                        if (userStatus.equals("3")) {
                            uploadDialog.setImage(ivDriverIdcardAttachedPath);
                            uploadDialog.setStatue(userStatus);
                        } else {
                            uploadDialog.setImage(ivDriverIdcardAttachedPath);
                            uploadDialog.setStatue(userStatus);
                        }
                    } else {
                        showPictureDialog();
                    }
                } else if (R.id.iv_license == viewId) {
                    pubType = 3;
                    // Licence follows the same rule as the ID front, using driverLicenseDialog for
                    // the certified case.
                    if (StringUtils.isNotBlank(ivDriverLicensePath)) {
                        if (userStatus.equals("3")) {
                            if (driverLicenseDialog != null && !driverLicenseDialog.isShowing()) {
                                driverLicenseDialog.show();
                            }
                        } else {
                            uploadDialog.setImage(ivDriverLicensePath);
                            uploadDialog.setStatue(userStatus);
                        }
                    } else {
                        showPictureDialog();
                    }
                } else if (R.id.iv_road_transport == viewId) {
                    pubType = 16;
                    //道路运输从业资格证
                    if (StringUtils.isNotBlank(ivRoadTransportPath)) {
                        uploadDialog.setImage(ivRoadTransportPath);
                        uploadDialog.setStatue(userStatus);
                    } else {
                        showPictureDialog();
                    }
                } else if (R.id.iv_license_fuye == viewId) {
                    pubType = 23;
                    if (StringUtils.isNotBlank(driverLicenceAttachImage)) {
                        uploadDialog.setImage(driverLicenceAttachImage);
                        uploadDialog.setStatue(userStatus);
                    } else {
                        showPictureDialog();
                    }
                }
            }
        });
    }

    /**
     * Called by uploadDialog when the user asks to replace the shown image; a certified user
     * (status "3") gets no picker, so certified images cannot be replaced from here.
     */
    @Override
    public void upLoad() {
        if (!userStatus.equals("3")) {
            showPictureDialog();
        }
    }


    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    /**
     * Restores the pick state written by onSaveInstanceState. If the activity was destroyed while
     * the camera or gallery app was open, the returning result still needs the capture path and
     * the document type to upload correctly. The second argument of getInt keeps the field's
     * current value when the key is absent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    /**
     * Checks the items in a fixed order and stops at the first gap with its own toast: ID front,
     * ID back, licence, licence attached page, road transport certificate, then the ID number
     * through TextUtil.isEtNull, then the name. The licence number box is not checked here. When
     * all pass, the contract screen opens with request code 10, and only its RESULT_OK return
     * leads to submitInfo.
     */
    @OnClick(R.id.btn_complete)
    public void onViewClicked() {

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
        if (TextUtils.isEmpty(driverLicenceAttachImage)) {
            showToast("请拍摄/上传驾驶证(副页)");
            return;
        }
        if (TextUtils.isEmpty(ivRoadTransportPath)) {
            showToast("请拍摄/上传道路运输从业资格证");
            return;
        }
        if (TextUtil.isEtNull(et_idcard_number,"请输入身份证号")) {
            return;
        }

        String trim = et_idcard_name.getText().toString().trim();
        if(StringUtils.isNotBlank(trim)){
            Bundle bundle = new Bundle();
            // A fresh bean carrying only the typed name is handed to the contract screen;
            // messageBean itself is not passed.
            BindMessageBean bindMessageBean = new BindMessageBean();
            bindMessageBean.setDriverName(trim);
            bundle.putSerializable("bindMessageBean",bindMessageBean);
            bundle.putString("team","infoAuth");
            bundle.putString("mUrl","appTransportRules");
            startActivityForResult(ConfirmContractActivity.class,bundle,10);
        }else {
            showToast("请输入司机姓名");
        }
    }

    /**
     * 提交信息
     */
    private void submitInfo() {
        // Builds the submit form from the edit boxes, the five stored image paths and messageBean.
        // The paths hold values returned by the upload or load calls, not local files, so an image
        // that was picked but never uploaded successfully has nothing to send.
        HttpParams httpParams = new HttpParams();
        httpParams.put("idcardRealname", et_idcard_name.getText().toString().trim());
        httpParams.put("idcardCode", et_idcard_number.getText().toString().trim());
        httpParams.put("idcardAddress", messageBean.getIdcardAddress());
        httpParams.put("idcardFront", ivDriverIdcardPath);
        httpParams.put("idcardReverse", ivDriverIdcardAttachedPath);
        // driverName comes from messageBean, which only a type 3 upload fills; the name typed in
        // the ID card box is sent separately as idcardRealname.
        httpParams.put("driverName", messageBean.getDriverName());
        httpParams.put("driverLicence", et_license_number.getText().toString().trim());
        // driverModel and driverCertification fall back to an empty string; the issued-by and date
        // fields send the bean's value, or null when it is unset.
        httpParams.put("driverModel", messageBean.getDriverModel() != null ? messageBean.getDriverModel() : "");
        httpParams.put("driverIssuedBy", null != messageBean.getDriverIssuedBy() ? messageBean.getDriverIssuedBy() : null);
        httpParams.put("driverStartDate", null != messageBean.getDriverStartDate() ? messageBean.getDriverStartDate() : null);
        httpParams.put("driverEndDate", null != messageBean.getDriverEndDate() ? messageBean.getDriverEndDate() : null);
        httpParams.put("driverCertification", messageBean.getDriverCertification() != null ? messageBean.getDriverCertification() : "");
        httpParams.put("driverLicenceImage", ivDriverLicensePath);
        httpParams.put("driverCertificationImage", ivRoadTransportPath);
        httpParams.put("userId", ConfigUtils.getUserId());
        httpParams.put("driverLicenceAttachImage", driverLicenceAttachImage);
        // Posts the form. The success handling sits in onSuccessNotData; onSuccess does nothing.
        // onFail and onError call the base class and then toast the server's message.
        OkGo.<QueryVoLzyResponse<HashMap<String, Object>>>post("https://api.freight.example/user/api/v1/register/carOwnerAuth").params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<HashMap<String, Object>>>(InfoAuthActivity.this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<HashMap<String, Object>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        // The dialog is built once and reused on later successes.
                        if (authDialog == null) {
                            authDialog = new InfoAuthDialog(InfoAuthActivity.this);
                            authDialog.setCallBack(InfoAuthActivity.this);
                        }
                        // Keeps the submitted ID number and name locally through ConfigUtils, read
                        // from the edit boxes at the time of success.
                        ConfigUtils.saveIdCard(et_idcard_number.getText().toString().trim());
                        ConfigUtils.saveUserName(et_idcard_name.getText().toString().trim());
                        // Fills the dialog with the success text; the user's choice comes back
                        // through submit or cancel below.
                        authDialog.setContent("提交成功", "您已成功提交审核，是否现在添加车辆", "添加车辆");
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<HashMap<String, Object>>> response, String desc) {

                    }
                });
    }

    /**
     * 保存图片到接口
     */
    public void saveInfomation(String imagePath, final int type) {
        // Compresses the picked image with CropImageUtils first. If that throws, the user gets a
        // toast and nothing is uploaded. Otherwise the file is posted together with the type
        // captured at call time, so a later change of pubType does not change where this reply is
        // routed.
        File file;
        try {
            file = CropImageUtils.compressImage(imagePath, 500);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("上传图片存在异常，请重新上传");
            return;
        }
        OkGo.<QueryVoLzyResponse<BindMessageBean>>post("https://api.freight.example/order/api/v1/pub/upload/upLoadImg").params("type", type).params("file", file).
                execute(new QueryVoDialogCallback<QueryVoLzyResponse<BindMessageBean>>(InfoAuthActivity.this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<BindMessageBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<BindMessageBean>> response, String desc) {
                        // A reply without data leaves every path and view unchanged.
                        BindMessageBean map = response.body().getData();
                        if (map != null) {
                            setViewData(map, type);
                        }
                    }
                });
    }

    /**
     * Routes an upload reply by document type. Each branch stores the returned image reference
     * (the value submitInfo later sends), loads it with Glide and relabels the view "重新上传".
     * Example: a type 22 reply sets ivDriverIdcardAttachedPath from getIdcardReverse and refreshes
     * the ID back view. A type matching no branch changes nothing.
     */
    public void setViewData(BindMessageBean map, int type) {
        // Besides the image, a licence reply fills the licence number box and copies the licence
        // fields into messageBean for submitInfo.
        if (type == 3) {
            ivDriverLicensePath = map.getDriverLicenceImage();
            et_license_number.setText(map.getDriverLicence());
            GlideUtils.loadImageView(this, ivDriverLicensePath, ivDriverLicense.getIvImg());
            ivDriverLicense.setText("重新上传");
            messageBean.setDriverName(map.getDriverName());
            messageBean.setDriverLicence(map.getDriverLicence());
            messageBean.setDriverModel(map.getDriverModel());
            messageBean.setDriverIssuedBy(map.getDriverIssuedBy());
            // A date is kept only when it is non-blank and TextUtil.isValidDate accepts it;
            // otherwise the earlier value in messageBean stays.
            if(StringUtils.isNotBlank(map.getDriverStartDate())){
                String driverStartDate = map.getDriverStartDate();
                if(TextUtil.isValidDate(driverStartDate)){
                    messageBean.setDriverStartDate(driverStartDate);
                }
            }
            if(StringUtils.isNotBlank(map.getDriverEndDate())){
                String driverEndDate = map.getDriverEndDate();
                if(TextUtil.isValidDate(driverEndDate)){
                    messageBean.setDriverEndDate(map.getDriverEndDate());
                }
            }

            messageBean.setDriverCertification(map.getDriverCertification());
        }
        // An ID front reply also fills the name and number boxes, overwriting anything typed, and
        // stores the address in messageBean, since submitInfo has no other source for it.
        if (type == 1) {
            ivDriverIdcardPath = map.getIdcardFront();
            et_idcard_name.setText(map.getIdcardRealname());
            et_idcard_number.setText(map.getIdcardCode());
            GlideUtils.loadImageView(this, ivDriverIdcardPath, ivDriverIdcard.getIvImg());
            ivDriverIdcard.setText("重新上传");
            messageBean.setIdcardRealname(map.getIdcardRealname());
            messageBean.setIdcardCode(map.getIdcardCode());
            messageBean.setIdcardAddress(map.getIdcardAddress());
        }

        if (type == 16) {
            //道路运输从业资格证：
            ivRoadTransportPath = map.getDriverCertificationImage();
            GlideUtils.loadImageView(this, ivRoadTransportPath, iv_road_transport.getIvImg());
            iv_road_transport.setText("重新上传");
        }
        if (type == 22) {
            //司机身份证（反面）：
            ivDriverIdcardAttachedPath = map.getIdcardReverse();
            GlideUtils.loadImageView(this, ivDriverIdcardAttachedPath, iv_driver_idcard_attached.getIvImg());
            iv_driver_idcard_attached.setText("重新上传");
        }
        if (type == 23) {
            //驾驶证附页：
            driverLicenceAttachImage = map.getDriverLicenceAttachImage();
            GlideUtils.loadImageView(this, driverLicenceAttachImage, iv_license_fuye.getIvImg());
            iv_license_fuye.setText("重新上传");
        }
    }

    /**
     * Builds a new bottom sheet on each call, offering camera, gallery and cancel; tapping outside
     * does not close it.
     */
    private void showPictureDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_custom_layout, null);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);

        // 一定要设置 不然宽度不会充满全屏
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.tv_take_photo).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.tv_take_pic).setVisibility(View.VISIBLE);
        dialog.show();

        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            // The file name uses the current time so each capture gets its own file under
            // Constant.CCB_PATH. The path is set before the camera starts because both the request
            // 1000 result and the custom-camera fallback read it.
            ImagePath = Constant.CCB_PATH + "/Image" + System.currentTimeMillis() + ".png";
            dialog.dismiss();
            // While ConfigUtils.getUsePhoto is true, the IDCardCamera screen opens with a mode
            // chosen from pubType (1 to 1, 3 to 3, 16 to 10, 22 and 23 to 14). A pubType outside
            // these opens nothing. Otherwise the system camera writes to ImagePath and returns
            // under request 1000.
            if (ConfigUtils.getUsePhoto()) {
                if (pubType == 1) {
                    IDCardCamera.create(InfoAuthActivity.this).openCamera(1);
                } else if (pubType == 3) {
                    IDCardCamera.create(InfoAuthActivity.this).openCamera(3);
                } else if (pubType == 16) {
                    IDCardCamera.create(InfoAuthActivity.this).openCamera(10);
                } else if (pubType == 22 || pubType == 23) {
                    IDCardCamera.create(InfoAuthActivity.this).openCamera(14);
                }
            } else {
                PickImage.pickImageFromCamera(InfoAuthActivity.this, ImagePath, 1000);
            }
        });

        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(v -> {
            dialog.dismiss();
            // The gallery result returns under request 100 as a content Uri.
            PickImage.pickImageFromPhoto(InfoAuthActivity.this, 100);
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Dispatches picker results. With RESULT_OK, request 100 resolves the gallery Uri to a file
     * path, request 1000 uses ImagePath, and request 10 means the contract was confirmed, so the
     * form is submitted. The custom camera answers with its own result code instead, checked only
     * when the result is not RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        final Uri uri = data.getData();
                        if (uri != null) {
                            // Both camera and gallery uploads are posted through handler 10 ms
                            // later, so a post still pending when the activity is destroyed is
                            // dropped by onDestroy.
                            handler.postDelayed(() -> saveInfomation(FileUtil.getFilePathByUri(InfoAuthActivity.this, uri), pubType), 10);
                        }
                    }
                    break;
                case 1000:
                    handler.postDelayed(() -> saveInfomation(ImagePath, pubType), 10);
                    break;
                case 10:
                    submitInfo();
                    break;
                default:
                    break;
            }
        } else if (resultCode == IDCardCamera.RESULT_CODE) {
            //自定义相机返回结果
            String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                // A custom-camera image is uploaded at once, without going through handler.
                saveInfomation(path, pubType);
            } else {
                //没有图片时改用系统相机
                ConfigUtils.saveUsePhoto(false);
                PickImage.pickImageFromCamera(InfoAuthActivity.this, ImagePath, 1000);
            }
        }
    }

    /**
     * InfoAuthDialog's confirm action after a successful submit.
     */
    @Override
    public void submit() {
        //跳转添加车辆并关闭当前页
        startActivity(AddMyCarActivity.class);
        finish();
    }

    /**
     * InfoAuthDialog's other choice simply closes the screen.
     */
    @Override
    public void cancel() {
        finish();
    }

    /**
     * Fetches the user's existing authentication record by user id. When the reply holds a driver
     * record, setViewDataFind fills the screen; when it doesn't, the message is shown unless it
     * contains "成功", so a plain "no record yet" success stays silent. onFail and onError only
     * defer to the base class.
     */
    private void infoData() {

        HttpParams params = new HttpParams();
        params.put("userId", ConfigUtils.getUserId());
        OkGo.<QueryVoLzyResponse<InfoBean>>get("https://api.freight.example/user/api/v1/register/findCarOwnerAuth")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<InfoBean>>(InfoAuthActivity.this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<InfoBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<InfoBean>> response, String desc) {
                        InfoBean infoBean = response.body().getData();
                        if (infoBean.getTmsUserDriver() != null) {
                            setViewDataFind(infoBean);
                        } else {
                            if(!desc.contains("成功")){
                                showToast(desc);
                            }
                        }
                    }
                });
    }


    /**
     * Applies a loaded record. The status decides the button state and watermarks, and status "3"
     * also builds both detail dialogs, which is what lets the status "3" branches in onGrant show
     * them. Every other status leaves the button clickable with its layout text. Then all five
     * paths are set and the views relabelled "查看", so later taps show the stored image instead of
     * opening the picker.
     */
    public void setViewDataFind(InfoBean infoBean) {

        // For statuses "3" and "4", setEnabled(false) below overrides this clickable flag.
        btnComplete.setClickable(true);
        userStatus = infoBean.getTmsUser().getUserStatus();
        if (userStatus.equals("2")) {
            //审核状态（2审核中，3已认证，4未通过）
            btnComplete.setText("认证中");
            ivDriverLicense.setWaterMark(R.mipmap.info_ing);
            ivDriverIdcard.setWaterMark(R.mipmap.info_ing);
        } else if (userStatus.equals("3")) {
            showDriverIdCardDialog(infoBean);
            showDriverLicenseDialog(infoBean);
            btnComplete.setText("已认证");
            ivDriverLicense.setWaterMark(R.mipmap.info_is);
            ivDriverIdcard.setWaterMark(R.mipmap.info_is);
            btnComplete.setEnabled(false);
            btnComplete.setBackgroundResource(R.drawable.common_corner_ash);
        } else if (userStatus.equals("4")) {
            showToast("审核未通过");
            btnComplete.setText("未通过");
            btnComplete.setEnabled(false);
            btnComplete.setBackgroundResource(R.drawable.common_corner_ash);
        }

        // The caller calls this method only when getTmsUserDriver is non-null.
        InfoBean.TmsUserDriverBean tmsUserDriver = infoBean.getTmsUserDriver();
        et_license_number.setText(tmsUserDriver.getDriverLicence());
        ivDriverLicensePath = tmsUserDriver.getDriverLicenceImage();
        GlideUtils.loadImageView(this, ivDriverLicensePath, ivDriverLicense.getIvImg());
        ivDriverLicense.setText("查看");

        ivDriverIdcardPath = infoBean.getTmsUserIdcard().getIdcardFront();
        et_idcard_name.setText(infoBean.getTmsUserIdcard().getIdcardRealname());
        et_idcard_number.setText(infoBean.getTmsUserIdcard().getIdcardCode());
        GlideUtils.loadImageView(this, ivDriverIdcardPath, ivDriverIdcard.getIvImg());
        ivDriverIdcard.setText("查看");

        //道路运输从业资格证：
        ivRoadTransportPath = infoBean.getTmsUserDriver().getDriverCertificationImage();
        GlideUtils.loadImageView(this, ivRoadTransportPath, iv_road_transport.getIvImg());
        iv_road_transport.setText("查看");
        //司机身份证（反面）：
        ivDriverIdcardAttachedPath = infoBean.getTmsUserIdcard().getIdcardReverse();
        GlideUtils.loadImageView(this, ivDriverIdcardAttachedPath, iv_driver_idcard_attached.getIvImg());
        iv_driver_idcard_attached.setText("查看");
        //驾驶证附页：
        driverLicenceAttachImage = infoBean.getTmsUserDriver().getDriverLicenceAttachImage();
        GlideUtils.loadImageView(this, driverLicenceAttachImage, iv_license_fuye.getIvImg());
        iv_license_fuye.setText("查看");
    }

    /**
     * 司机身份证详情
     */
    private void showDriverIdCardDialog(InfoBean infoBean) {

        // Builds the ID card detail dialog without showing it; onGrant shows it when the ID front
        // is tapped. If filling the fields throws, the exception is printed and the dialog keeps
        // whatever the views already hold.
        driverIdCardDialog = new Dialog(this, R.style.Dialog);

        View view = View.inflate(this, R.layout.dialog_info_idcard_license, null);
        driverIdCardDialog.setContentView(view);
        driverIdCardDialog.setCanceledOnTouchOutside(false);
        Window window = driverIdCardDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        // 一定要设置 不然宽度不会充满全屏
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_idcard_name = view.findViewById(R.id.dialog_idcard_name);
        dialog_idcard_type = view.findViewById(R.id.dialog_idcard_type);
        dialog_idcard_number = view.findViewById(R.id.dialog_idcard_number);
        dialog_idcard_add = view.findViewById(R.id.dialog_idcard_add);
        iv_photo = view.findViewById(R.id.iv_photo);
        try {
            InfoBean.TmsUserIdcardBean tmsUserIdcard = infoBean.getTmsUserIdcard();
            GlideUtils.loadImageView(this, tmsUserIdcard.getIdcardFront(), iv_photo);
            dialog_idcard_name.setText(tmsUserIdcard.getIdcardRealname());
            dialog_idcard_type.setText("身份证");
            dialog_idcard_number.setText(tmsUserIdcard.getIdcardCode());
            dialog_idcard_add.setText(tmsUserIdcard.getIdcardAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The close button only dismisses, so the same dialog object can be shown again on the
        // next tap.
        Button btn_idcard = view.findViewById(R.id.btn_idcard);
        btn_idcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                driverIdCardDialog.dismiss();
            }
        });
    }

    /**
     * 驾驶证详情
     */
    private void showDriverLicenseDialog(InfoBean infoBean) {
        // Builds the licence detail dialog the same way, shown from onGrant when the licence image
        // is tapped. If filling the fields throws, the exception is printed and the dialog keeps
        // whatever the views already hold.
        driverLicenseDialog = new Dialog(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_info_driver_license, null);

        driverLicenseDialog.setContentView(view);
        driverLicenseDialog.setCanceledOnTouchOutside(false);
        Window window = driverLicenseDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);

        // 一定要设置 不然宽度不会充满全屏
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_dirver_license_name = view.findViewById(R.id.dialog_dirver_license_name);
        dialog_dirver_license_number = view.findViewById(R.id.dialog_dirver_license_number);
        dialog_dirver_license_class = view.findViewById(R.id.dialog_dirver_license_class);
        dialog_dirver_license_authority = view.findViewById(R.id.dialog_dirver_license_authority);
        dialog_dirver_license_valid_period_from = view.findViewById(R.id.dialog_dirver_license_valid_period_from);
        dialog_dirver_license_valid_period_to = view.findViewById(R.id.dialog_dirver_license_valid_period_to);
        dialog_dirver_license_occupational = view.findViewById(R.id.dialog_dirver_license_occupational);
        iv_dirver_license_photo = view.findViewById(R.id.iv_dirver_license_photo);

        try {
            InfoBean.TmsUserDriverBean tmsUserDriver = infoBean.getTmsUserDriver();
            dialog_dirver_license_name.setText(tmsUserDriver.getDriverName());
            dialog_dirver_license_number.setText(tmsUserDriver.getDriverLicence());
            dialog_dirver_license_class.setText(tmsUserDriver.getDriverModel());
            dialog_dirver_license_authority.setText(tmsUserDriver.getDriverIssuedBy());
            dialog_dirver_license_valid_period_from.setText(tmsUserDriver.getDriverStartDate());
            dialog_dirver_license_valid_period_to.setText(tmsUserDriver.getDriverEndDate());
            dialog_dirver_license_occupational.setText(tmsUserDriver.getDriverCertification());
            GlideUtils.loadImageView(this, tmsUserDriver.getDriverLicenceImage(), iv_dirver_license_photo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Button btn_idcard = view.findViewById(R.id.btn_dirver_license);
        btn_idcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                driverLicenseDialog.dismiss();
            }
        });
    }

    /**
     * Dismisses the success dialog if one was created, and removes any upload still waiting in
     * handler so it cannot run after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (authDialog != null) authDialog.dismiss();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
