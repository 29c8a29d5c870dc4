/*
 * Lets a user attach up to four document images to a vehicle record and then submit that vehicle,
 * combining those images with the vehicle data passed in from the previous screen. initData reads
 * the intent extras, optionally loads existing details from the server, and wires each image slot
 * so a tap either previews the stored image or opens a source picker. The picker starts a camera,
 * gallery or drawing activity, and onActivityResult sends the returned file path to
 * saveInfomation. That method uploads the file, and setViewData stores the value the server
 * returns in the tapped slot's path field. pubType and ImagePath carry state from the tap, through
 * the picker, to the result, so both are kept across recreation. The complete button posts every
 * collected field to the save endpoint.
 */
package com.ixtavik.factory.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindMessageBean;
import com.ixtavik.factory.bean.InfoBean;
import com.ixtavik.factory.uitl.FileUtil;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.ImageUploadDialog;
import com.ixtavik.factory.widget.camerautil.camera.IDCardCamera;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;
import http.utils.Constant;

import java.util.ArrayList;

import util.CropImageUtils;
import util.GlideUtils;
import util.PermissionsUtils;
import util.PickImage;

import utils.ConfigUtils;

import view.InfoView;

public class AddMyCarBusinessActivity extends BaseActivity implements ImageUploadDialog.UpLoadCallBack {

    @BindView(R.id.iv_driver_state)
    InfoView ivDriverState;
    @BindView(R.id.iv_com_state)
    InfoView ivComState;
    @BindView(R.id.et_enterpriseName)
    EditText et_enterpriseName;
    @BindView(R.id.et_groupTaxCode)
    EditText et_groupTaxCode;
    @BindView(R.id.et_roadPermitNum)
    EditText et_roadPermitNum;
    @BindView(R.id.iv_businessLicense)
    InfoView iv_businessLicense;
    @BindView(R.id.iv_roadPermit)
    InfoView iv_roadPermit;
    @BindView(R.id.btn_complete)
    Button btn_complete;

    /**
     * Posts the short delayed uploads from onActivityResult; onDestroy clears its pending
     * callbacks so no upload starts after the activity is gone.
     */
    private Handler handler = new Handler();

    /**
     * Preview dialog for a slot that already has an image; its upLoad callback reopens the source
     * picker for the same slot.
     */
    private ImageUploadDialog uploadDialog;

    /**
     * Identifies the slot last tapped (9, 10, 13 or 17). The picker, the result handler and
     * setViewData all read it, and it is sent to the upload endpoint as "type", so it must be set
     * before showPictureDialog runs.
     */
    private int pubType;

    /**
     * Path values returned by the server for the four slots, later posted by tmsUserCarSave. Only
     * ivDriverStatePath has to be non-empty to submit; it starts null, while the other three start
     * empty.
     */
    private String ivDriverStatePath;
    private String ivComStatePath = "";
    private String businessLicensePath = "";
    private String transportBusinessLicensePath ="";

    /**
     * Vehicle and trailer data from the previous screen. initData reads it at once without a null
     * check, so the launching intent must supply "messageBean".
     */
    private BindMessageBean messageBean;
    /**
     * -1 means a new record: no details are fetched and no carId or trailerId is sent on save.
     */
    private int carId = -1;
    /**
     * When 1, the form is read-only: submit and text fields are disabled and the picker hides its
     * camera and gallery options.
     */
    private int carStatus;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the slot and pending camera path so a camera result that arrives after the
        // activity was recreated still uploads the right file for the right slot.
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

    @Override
    public int setView() {
        return R.layout.acitivty_add_car_business;
    }

    @Override
    public void initData() {
        // Both extras default to -1 when absent, which leaves editing enabled and skips the
        // details request.
        carId = getIntent().getIntExtra("carId", -1);
        carStatus = getIntent().getIntExtra("carStatus", -1);
        messageBean = (BindMessageBean) getIntent().getSerializableExtra("messageBean");
        // Pre-fills the company name from the passed-in owner; tmsUserCarDetails may overwrite it
        // later once the server responds.
        et_enterpriseName.setText(messageBean.getCarOwner());
        uploadDialog = new ImageUploadDialog(this);
        uploadDialog.setUpdateCallBack(this);

        if (carStatus == 1) {
            btn_complete.setEnabled(false);
            btn_complete.setBackgroundResource(R.drawable.common_corner_ash);
            et_enterpriseName.setEnabled(false);
            et_groupTaxCode.setEnabled(false);
            et_roadPermitNum.setEnabled(false);
        }

        if (carId != -1) {
            tmsUserCarDetails();
        }

        // The four slot listeners share one pattern: set pubType first, then preview when a path
        // is already stored, otherwise open the picker. StringUtils.isNotBlank treats null, empty
        // and blank paths alike, so a blank stored value opens the picker.
        ivDriverState.getRlImage().setOnClickListener(v -> {
            pubType = 9;
            if (StringUtils.isNotBlank(ivDriverStatePath))
                uploadDialog.setImage(ivDriverStatePath);
            else
                showPictureDialog();
        });

        ivComState.getRlImage().setOnClickListener(v -> {
            pubType = 10;
            if (StringUtils.isNotBlank(ivComStatePath))
                uploadDialog.setImage(ivComStatePath);
            else
                showPictureDialog();
        });

        iv_businessLicense.getRlImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pubType = 13;
                if (StringUtils.isNotBlank(businessLicensePath))
                    uploadDialog.setImage(businessLicensePath);
                else
                    showPictureDialog();
            }
        });

        iv_roadPermit.getRlImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pubType = 17;
                if (StringUtils.isNotBlank(transportBusinessLicensePath))
                    uploadDialog.setImage(transportBusinessLicensePath);
                else
                    showPictureDialog();
            }
        });
    }

    @Override
    public void upLoad() {
        showPictureDialog();
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        // Only the slot with pubType 9 is required; the other three images and both text fields
        // may be empty when saving.
        if (TextUtils.isEmpty(ivDriverStatePath))
            showToast("请拍摄/上传车主声明");
        else
            tmsUserCarSave();

    }

    /**
     * Target file for camera captures, built fresh for each photo request as CCB_PATH + "/Image" +
     * current millis + ".png" (for example .../Image1700000000000.png). The activity-result
     * branches for code 1000 and the IDCardCamera fallback read it back.
     */
    private String ImagePath;
    //显示弹窗选择图片
    private void showPictureDialog() {
        // Bottom-anchored, full-width sheet with four actions; touches outside do not close it, so
        // the user must choose an action or cancel.
        Dialog dialog = new Dialog(this, R.style.Dialog);

        View view = View.inflate(this, R.layout.dialog_custom_layout, null);
        TextView tv_take_photo = view.findViewById(R.id.tv_take_photo);
        TextView tv_take_pic = view.findViewById(R.id.tv_take_pic);
        TextView tv_create = view.findViewById(R.id.tv_create);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // In read-only mode both capture actions are hidden, leaving only cancel, plus the create
        // action for slot 9.
        if (carStatus == 1) {
            tv_take_photo.setVisibility(View.GONE);
            tv_take_pic.setVisibility(View.GONE);
        } else {
            tv_take_photo.setVisibility(View.VISIBLE);
            tv_take_pic.setVisibility(View.VISIBLE);
        }

        // The create action opens LinePathActivity and appears only for slot 9.
        tv_create.setVisibility(View.GONE);
        if (pubType == 9)
            tv_create.setVisibility(View.VISIBLE);

        dialog.show();

        // The camera action dismisses the sheet before asking for permission, so a denial leaves
        // the sheet closed and only shows a toast.
        tv_take_photo.setOnClickListener(view1 -> {
            ArrayList<String> permiss = new ArrayList<>();
            permiss.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permiss.add(Manifest.permission.CAMERA);
            dialog.dismiss();
            if (PermissionsUtils.requestPermission(this, permiss)) {
                ImagePath = Constant.CCB_PATH + "/Image" + System.currentTimeMillis() + ".png";

                // When getUsePhoto is true, slots 13 and 17 use IDCardCamera and the other two use
                // the plain camera. When it is false, every slot uses the plain camera writing to
                // ImagePath with request code 1000.
                if (ConfigUtils.getUsePhoto()) {
                    if (pubType == 9) {
                        PickImage.pickImageFromCamera(this, ImagePath, 1000);
                    } else if (pubType == 10) {
                        PickImage.pickImageFromCamera(this, ImagePath, 1000);
                    } else if (pubType == 13) {
                        IDCardCamera.create(this).openCamera(8);
                    } else if (pubType == 17) {
                        IDCardCamera.create(this).openCamera(9);
                    }
                } else {
                    PickImage.pickImageFromCamera(this, ImagePath, 1000);
                }
            } else {
                showToast("需要照相机权限");
            }
        });
        tv_take_pic.setOnClickListener(view12 -> {
            ArrayList<String> permiss = new ArrayList<>();
            permiss.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permiss.add(Manifest.permission.CAMERA);
            // Unlike the camera action, the gallery action keeps the sheet open when permission is
            // not granted.
            if (PermissionsUtils.requestPermission(this, permiss)) {
                dialog.dismiss();
                PickImage.pickImageFromPhoto(this, 100);
            } else {
                showToast("需要照相机权限");
            }
        });
        // Passes plate code and owner to LinePathActivity. Its result is handled in
        // onActivityResult by result code 10086, not by this request code.
        tv_create.setOnClickListener(view13 -> {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("carCode", messageBean.getCarCode());
            bundle.putString("carOwner", messageBean.getCarOwner());
            // Request code 10086 here is not checked in onActivityResult; the return path is
            // matched on resultCode == 10086 instead.
            startActivityForResult(LinePathActivity.class, bundle, 10086);
        });
        tv_cancel.setOnClickListener(view14 -> dialog.dismiss());

    }


    //展示图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK results are matched by request code: 1000 is the plain camera (file already at
        // ImagePath), and 100 is the gallery (path resolved from the returned Uri). The other two
        // branches are matched by result code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // The upload runs through the handler 10 ms later rather than inside
                    // onActivityResult; pubType is read when the callback runs.
                    handler.postDelayed(() -> saveInfomation(ImagePath, pubType), 10);
                    break;

                case 100:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // Nothing is uploaded when the gallery returns no data or no Uri.
                            handler.postDelayed(() -> saveInfomation(FileUtil.getFilePathByUri(this, uri), pubType),
                                    10);
                        }
                    }
                    break;

            }
        } else if (resultCode == IDCardCamera.RESULT_CODE) {
            // IDCardCamera returns the captured image path through the intent. An empty path turns
            // the ID camera off for later captures and retries at once with the plain camera,
            // whose result then arrives as request code 1000.
            String error = IDCardCamera.getImagePath(data);

            if (!TextUtils.isEmpty(error)) {
                saveInfomation(error, pubType);
            } else {
                ConfigUtils.saveUsePhoto(false);
                PickImage.pickImageFromCamera(this, ImagePath, 1000);
            }
        } else if (resultCode == 10086) {
            // Reads data without a null check, so the drawing screen must return an intent when it
            // uses result code 10086. A blank driverPath gives a toast and no upload.
            String driverPath = data.getStringExtra("driverPath");
            if (StringUtils.isNotBlank(driverPath)) {
                saveInfomation(driverPath, pubType);
            } else {
                showToast("图片生成失败，请选择拍照上传");
            }
        }

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    //上传图片
    public void saveInfomation(String path, int type) {

        // The callback is built with this activity and true; the request's type is captured from
        // the argument, so a later change to pubType does not affect where the result goes.
        OkGo.<QueryVoLzyResponse<BindMessageBean>>post("http://api.example/order/api/v1/pub/upload/upLoadImg")
                .params("type", type)
                .params("file", CropImageUtils.compress(path))
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<BindMessageBean>>(this,true) {

                    @Override
                    public void onFail(int code,String desc) {
                        super.onFail(code,desc);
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
                        BindMessageBean data = response.body().getData();
                        if (data != null)
                            setViewData(data, type);
                    }
                });

    }

    //获取车辆详情
    public void tmsUserCarDetails() {

        OkGo.<QueryVoLzyResponse<InfoBean>>get("http://api.example/user/api/v1/tmsUserCar/getDetails")
                .params("id", carId)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<InfoBean>>(this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<InfoBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<InfoBean>> response, String desc) {
                        InfoBean data = response.body().getData();
                        if (data != null)
                            setViewData(data);
                    }
                });

    }

    /**
     * Each type updates only its own path field, thumbnail and label; an unknown type changes
     * nothing. Type 13 also copies the tax code returned with the upload into its text field.
     */
    private void setViewData(BindMessageBean map, int pubType) {
        if (pubType == 9) {
            ivDriverStatePath = map.getCarOwnerStatement();
            GlideUtils.loadImageView(this, ivDriverStatePath, ivDriverState.getIvImg());
            ivDriverState.setText("重新上传");
        } else if (pubType == 10) {
            ivComStatePath = map.getCarCompanyStatement();
            GlideUtils.loadImageView(this, ivComStatePath, ivComState.getIvImg());
            ivComState.setText("重新上传");
        } else if (pubType == 13) {
            businessLicensePath = map.getBusinessLicenseImg();
            et_groupTaxCode.setText(map.getGroupTaxCode());
            GlideUtils.loadImageView(this, businessLicensePath, iv_businessLicense.getIvImg());
            iv_businessLicense.setText("重新上传");
        } else if (pubType == 17) {
            transportBusinessLicensePath = map.getTransportBusinessLicense();
            GlideUtils.loadImageView(this, transportBusinessLicensePath, iv_roadPermit.getIvImg());
            iv_roadPermit.setText("重新上传");
        }
    }

    /**
     * Overwrites all four path fields and the three text fields from the record's tmsUserCar, so
     * any image uploaded before the response arrives is replaced. Only the two statement slots get
     * their label changed here.
     */
    private void setViewData(InfoBean infoBean) {
        InfoBean.TmsUserCarBean map = infoBean.getTmsUserCar();

        et_enterpriseName.setText(map.getCarOwner());
        et_groupTaxCode.setText(map.getCarCompanyTaxCode());
        et_roadPermitNum.setText(map.getCarCompanyCertificateCode());
        businessLicensePath = map.getCarCompanyBusinessLicense();
        GlideUtils.loadImageView(this, businessLicensePath, iv_businessLicense.getIvImg());
        transportBusinessLicensePath = map.getCarCompanyCertificateImg();
        GlideUtils.loadImageView(this, transportBusinessLicensePath, iv_roadPermit.getIvImg());

        ivDriverStatePath = map.getCarOwnerStatement();
        GlideUtils.loadImageView(this, ivDriverStatePath, ivDriverState.getIvImg());
        ivDriverState.setText("重新上传");

        ivComStatePath = map.getCarCompanyStatement();
        GlideUtils.loadImageView(this, ivComStatePath, ivComState.getIvImg());
        ivComState.setText("重新上传");
    }


    /**
     * Builds the save request from three sources: messageBean for vehicle and trailer data, the
     * four stored path fields, and the trimmed tax code and certificate code text fields.
     */
    private void tmsUserCarSave() {

        HttpParams httpParams = new HttpParams();
        // carId is sent only for an existing record, and trailerId only when it is also non-zero;
        // otherwise the server gets a request without these keys.
        if (carId != -1) {
            httpParams.put("carId", carId);
            if (messageBean.getTrailerId() != 0)
                httpParams.put("trailerId", messageBean.getTrailerId());
        }
        httpParams.put("carCode", messageBean.getCarCode());
        httpParams.put("motCarClassCode", messageBean.getMotCarClassCode());
        httpParams.put("carOwner", messageBean.getCarOwner());
        httpParams.put("carProperty", messageBean.getCarProperty());
        httpParams.put("carVin", messageBean.getCarVin());
        httpParams.put("carDrivingSsuedBy", messageBean.getCarDrivingSsuedBy());
        httpParams.put("carDrivingRegistDate", messageBean.getCarDrivingRegistDate());
        httpParams.put("carDrivingIssueDate", messageBean.getCarDrivingIssueDate());
        httpParams.put("carWeight", messageBean.getCarWeight());
        httpParams.put("carTransportLicence", messageBean.getCarTransportLicence());
        httpParams.put("carDrivingLicence", messageBean.getCarDrivingLicence());
        httpParams.put("carModel", messageBean.getCarModel());
        httpParams.put("carLength", messageBean.getCarLength());
        httpParams.put("carGabarite", messageBean.getCarGabarite());
        httpParams.put("carLoad", messageBean.getCarLoad());
        httpParams.put("carBrand", messageBean.getCarBrand());
        httpParams.put("carOwnerType", messageBean.getCarOwnerType());
        httpParams.put("motCarPlatetypeCode", messageBean.getMotCarPlatetypeCode());
        httpParams.put("carDrivingImage", messageBean.getCarDrivingImage());
        httpParams.put("carDrivingAttachedImage", messageBean.getDrivingLicenseAttache());
        httpParams.put("carImage", messageBean.getCarImage());
        // carIsAffiliated is always sent as 1 from this screen.
        httpParams.put("carIsAffiliated", 1);
        httpParams.put("carIsTrailer", messageBean.getTrailerIsTrailer());
        httpParams.put("carEnergyType", messageBean.getCarEnergyType());
        httpParams.put("carTransportLicenceImage", messageBean.getTransportLicenseImg());
        httpParams.put("carOwnerStatement", ivDriverStatePath);
        httpParams.put("carCompanyStatement", ivComStatePath);
        httpParams.put("carCompanyTaxCode", et_groupTaxCode.getText().toString().trim());
        httpParams.put("carCompanyCertificateCode", et_roadPermitNum.getText().toString().trim());
        httpParams.put("carCompanyBusinessLicense", businessLicensePath);
        httpParams.put("carCompanyCertificateImg", transportBusinessLicensePath);
        httpParams.put("carDrivingCheckImage", messageBean.getCarDrivingCheckImage());

        // Trailer fields are added only when messageBean marks the vehicle as having a trailer
        // (value 1); with any other value the request holds vehicle fields only.
        if (messageBean.getTrailerIsTrailer() == 1) {
            httpParams.put("trailerCode", messageBean.getTrailerCode());
            httpParams.put("motTrailerClassCode", messageBean.getMotTrailerClassCode());
            httpParams.put("trailerOwner", messageBean.getTrailerOwner());
            httpParams.put("trailerProperty", messageBean.getTrailerProperty());
            httpParams.put("trailerVin", messageBean.getTrailerVin());
            httpParams.put("trailerDrivingSsuedBy", messageBean.getTrailerDrivingSsuedBy());
            httpParams.put("trailerDrivingRegistDate", messageBean.getTrailerDrivingRegistDate());
            httpParams.put("trailerDrivingIssueDate", messageBean.getTrailerDrivingIssueDate());
            httpParams.put("trailerWeight", messageBean.getTrailerWeight());
            httpParams.put("trailerTransportLicence", messageBean.getTrailerTransportLicence());
            httpParams.put("trailerDrivingLicence", messageBean.getTrailerDriverLicence());
            httpParams.put("trailerModel", messageBean.getTrailerModel());
            httpParams.put("trailerLength", messageBean.getTrailerLength());
            httpParams.put("trailerGabarite", messageBean.getTrailerGabarite());
            httpParams.put("trailerLoad", messageBean.getTrailerLoad());
            httpParams.put("trailerBrand", messageBean.getTrailerBrand());
            httpParams.put("trailerOwnerType", messageBean.getTrailerOwnerType());
            httpParams.put("motTrailerPlatetypeCode", messageBean.getMotTrailerPlatetypeCode());
            httpParams.put("trailerDrivingImage", messageBean.getTrailerDrivingImage());
            httpParams.put("trailerDrivingAttachedImage", messageBean.getTrailerLicenseAttached());
            httpParams.put("trailerTransportLicenceImage", messageBean.getTransportLicenseImg());
            httpParams.put("trailerDrivingCheckImage", messageBean.getTrailerDrivingCheckImage());
            httpParams.put("trailerTransportLicenceImage", messageBean.getTrailerTransportLicenceImage());

        }

        OkGo.<QueryVoLzyResponse<String>>post("http://api.example/user/api/v1/tmsUserCar/save")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {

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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                        setResult(123);
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        showToast(desc);
                        setResult(123);
                        finish();
                    }
                });

    }

}
