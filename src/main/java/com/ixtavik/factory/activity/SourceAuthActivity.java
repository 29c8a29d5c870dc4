/*
 * Collects a photo of a driver's licence and a photo of a vehicle licence, uploads each to a
 * server that returns the recognised fields, and sends those fields plus the picker choices as one
 * vehicle-owner authentication request. initData starts two lookups for the picker lists and wires
 * the tap handlers. A tap sets pubType, then either reopens the uploaded image in
 * ImageUploadDialog or opens the photo-source sheet. The photo comes back through onActivityResult
 * to saveInfomation, and setViewData copies the response into messageBean and the two licence
 * paths. pubType and ImagePath are shared across this chain and survive recreation through the
 * saved instance state.
 */
package com.ixtavik.factory.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindMessageBean;
import com.ixtavik.factory.bean.EnergyTypeBean;
import com.ixtavik.factory.uitl.FileUtil;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.ImageUploadDialog;
import com.ixtavik.factory.widget.camerautil.camera.IDCardCamera;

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

public class SourceAuthActivity extends BaseActivity implements ImageUploadDialog.UpLoadCallBack {
    /**
     * Created as a field, so it uses the looper of the thread that builds the activity.
     * onActivityResult posts delayed uploads to it, and onDestroy clears anything still pending.
     */
    private Handler handler = new Handler();
    //是否关联货主
    @BindView(R.id.rl_is_rely)
    RelativeLayout rl_is_rely;
    @BindView(R.id.tv_is_rely)
    TextView tvIsRely;
    //新能源
    @BindView(R.id.tv_carEnergyType)
    TextView tv_carEnergyType;
    @BindView(R.id.rl_carEnergyType)
    RelativeLayout rl_carEnergyType;
    //车辆类型
    @BindView(R.id.tv_carType)
    TextView tv_carType;
    @BindView(R.id.rl_carType)
    RelativeLayout rl_carType;

    /**
     * Vehicle licence card; tapping its image tags the next photo with pubType 18.
     */
    @BindView(R.id.iv_license)
    InfoView ivLicense;

    @BindView(R.id.btn_complete)
    Button btn_complete;

    /**
     * Driver's licence card; tapping its image tags the next photo with pubType 3.
     */
    @BindView(R.id.iv_driverLicense)
    InfoView ivDriverLicense;
    @BindView(R.id.iv_img_la)
    ImageView iv_img_la;
    /**
     * File path for a camera capture. It is built just before the camera opens, so
     * onActivityResult can upload the photo written there. It is also saved in
     * onSaveInstanceState, because the activity may be recreated while the camera app is in front.
     */
    private String ImagePath; //拍照图片
    /**
     * Document type of the current photo: 3 for the driver's licence, 18 for the vehicle licence.
     * It is sent as the upload's type parameter, chooses the camera mode in showPictureDialog, and
     * picks the branch in setViewData.
     */
    private int pubType; //图片类型

    /**
     * Rebuilt on every opening in initRelyPicker; the field exists so the custom confirm and
     * cancel buttons can reach the built picker.
     */
    private OptionsPickerView relyOptions;

    private OptionsPickerView typeOptions;
    /**
     * Full key/value list from the energy-type lookup. typeList holds only its values, in the same
     * order, for display.
     */
    private List<EnergyTypeBean> beans;
    /**
     * Key of the chosen energy type, sent as-is in tmsUserCarSave. It stays null until the user
     * confirms a choice in the picker.
     */
    private String carEnergyType;

    /**
     * Image path returned by the upload response, not a local file. A non-blank value means the
     * vehicle licence has been uploaded, and onViewClicked checks it.
     */
    private String ivLicensePath;
    /**
     * Image path returned for the driver's licence upload. It is checked by the tap handler and by
     * onViewClicked.
     */
    private String ivDriverLicensePath;

    //是否关联货主
    private int carIsAffiliated = 0;
    /**
     * Shows an image that is already uploaded. Its upLoad callback reopens the photo-source sheet
     * without changing pubType.
     */
    private ImageUploadDialog uploadDialog;
    //车辆类型
    private List<EnergyTypeBean> carType;
    /**
     * Collects the fields recognised from both uploads and the picker keys; tmsUserCarSave reads
     * its getters to build the request.
     */
    private BindMessageBean messageBean = new BindMessageBean();
    //是否关联
    private List<String> relyList = new ArrayList<>();
    //新能源
    private List<String> typeList = new ArrayList<>();
    //车型码
    private String motCarClassCode;
    //车辆类型
    private List<String> carTypeList = new ArrayList<>();
    /**
     * Built in dialog mode, unlike the other two pickers, so its window can be restyled after
     * build.
     */
    private OptionsPickerView carColorOptions;

    @Override
    public int setView() {
        return R.layout.acitivty_source_auth;
    }

    /**
     * The upload dialog is created before any listener that uses it is attached, and both option
     * lookups start here.
     */
    @Override
    public void initData() {
        uploadDialog = new ImageUploadDialog(this);
        uploadDialog.setUpdateCallBack(this);

        // Both requests are asynchronous. Until they succeed, typeList and carTypeList stay empty
        // and the guards below keep their pickers closed.
        carEnergyType();
        carClassType();

        //驾驶证
        ivDriverLicense.getRlImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before any dialog opens, so the later activity result and upload are tagged
                // as the driver's licence.
                pubType = 3;
                // On a second tap after a successful upload, the stored image is shown in
                // uploadDialog instead of asking for a new photo.
                if (StringUtils.isNotBlank(ivDriverLicensePath)) {
                    uploadDialog.setImage(ivDriverLicensePath);
                } else {
                    showPictureDialog();
                }
            }
        });
        //上传行驶证
        ivLicense.getRlImage().setOnClickListener(v -> {
            // Same flow as the driver's licence card, but tagged 18 so setViewData fills the
            // vehicle fields.
            pubType = 18;
            if (StringUtils.isNotBlank(ivLicensePath)) {
                uploadDialog.setImage(ivLicensePath);
            } else {
                showPictureDialog();
            }
        });

        /**
         * 新能源对话框
         */
        rl_carEnergyType.setOnClickListener(view -> {
            // Opens only after the energy-type lookup has returned at least one value.
            if (typeList.size() > 0) {
                initSendCarPicker();
            }
        });
        //是否与货主关联
        rl_is_rely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initRelyPicker();
            }
        });

        //车辆类型
        rl_carType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens only after the vehicle-class lookup has returned at least one value.
                if (carTypeList.size() > 0) {
                    initCarPicker();
                }
            }
        });
    }

    /**
     * Called back by ImageUploadDialog when the user asks to replace the shown image. pubType
     * still holds the tag of the card that opened it.
     */
    @Override
    public void upLoad() {
        showPictureDialog();
    }

    /**
     * 完成
     */
    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        if (TextUtils.isEmpty(ivDriverLicensePath)) {
            showToast("请拍摄/上传驾驶证");
        } else if (TextUtils.isEmpty(ivLicensePath)) {
            showToast("请拍摄/上传行驶证");
        } else {
            tmsUserCarSave();
        }
    }

    /**
     * 选择是否关联
     */
    private void initRelyPicker() {
        // The guard stops repeated openings from appending the two labels again.
        if (relyList.size() == 0) {
            relyList.add("个人");
            relyList.add("企业");
        }
        relyOptions = new OptionsPickerBuilder(SourceAuthActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes relyList directly. Index 0 sets carIsAffiliated to 0 and labels
                // the button "submit for review"; index 1 sets 1 and "next step". Only the label
                // changes: onViewClicked submits the same way in both cases.
                String value = relyList.get(options1);
                tvIsRely.setText(value);
                if (options1 == 0) {
                    carIsAffiliated = 0;
                    btn_complete.setText("提交审核");
                } else if (options1 == 1) {
                    carIsAffiliated = 1;
                    btn_complete.setText("下一步");
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                TextView ivCancel = v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel position to onOptionsSelect;
                        // dismissing without it would drop the choice, which is what the cancel
                        // button does.
                        relyOptions.returnData();
                        relyOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        relyOptions.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();
        // The same two-item list is set on a fresh picker each time it opens, so the wheel starts
        // at the first item again.
        relyOptions.setPicker(relyList);
        relyOptions.show();
    }

    /**
     * 选择新能源类型
     */
    private void initSendCarPicker() {
        typeOptions = new OptionsPickerBuilder(SourceAuthActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Maps the shown text back to its key by scanning beans for an equal value. For
                // example, choosing the third item reads typeList.get(2) and stores the key of the
                // bean with that value. If two beans share a value, the last one wins.
                String value = typeList.get(options1);
                tv_carEnergyType.setText(value);
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).getValue().equals(value)) {
                        // Kept both in the field, which tmsUserCarSave sends, and in messageBean.
                        carEnergyType = beans.get(i).getKey();
                        messageBean.setCarEnergyType(carEnergyType);
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                TextView ivCancel = v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        typeOptions.setPicker(typeList);
        typeOptions.show();
    }

    /**
     * 选择车辆类型
     */
    private void initCarPicker() {
        carColorOptions = new OptionsPickerBuilder(SourceAuthActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Same value-to-key lookup as the energy picker, this time over carType, storing
                // the key in motCarClassCode and messageBean.
                String value = carTypeList.get(options1);
                tv_carType.setText(value);
                for (int i = 0; i < carType.size(); i++) {
                    if (carType.get(i).getValue().equals(value)) {
                        motCarClassCode = carType.get(i).getKey();
                        messageBean.setMotCarClassCode(motCarClassCode);
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                TextView ivCancel = v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carColorOptions.returnData();
                        carColorOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carColorOptions.dismiss();
                    }
                });
            }
        })
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();
        // getDialog is used here because the picker was built with isDialog(true). The window is
        // then made full width with no padding, pinned to the bottom and given a white background.
        Window window = carColorOptions.getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.horizontalMargin = 0f;
        window.setAttributes(params);
        window.getDecorView().setBackgroundColor(Color.WHITE);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        carColorOptions.setPicker(carTypeList);
        carColorOptions.show();
    }

    private void showPictureDialog() {
        // A bottom sheet with three choices: take a photo, pick from the gallery, or cancel.
        // Outside touches do not close it.
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View inflate = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            // The same two permissions are requested for camera and gallery.
            ArrayList<String> needPermissions = new ArrayList<>();
            needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            needPermissions.add(Manifest.permission.CAMERA);
            // The sheet is closed before the request. If requestPermission returns false, nothing
            // is launched and only a toast shows, so the user has to tap the card again.
            dialog.dismiss();
            if (PermissionsUtils.requestPermission(SourceAuthActivity.this, needPermissions)) {
                // The timestamp gives every capture a new file, and the path is stored before the
                // camera starts so request 1000 can find it.
                ImagePath = Constant.CCB_PATH + "/Image" + System.currentTimeMillis() + ".png";
                // When ConfigUtils.getUsePhoto is on, the ID-card camera is used for pubType 1, 2,
                // 3 and 18, and the plain camera only for 8. Any other pubType launches nothing in
                // this branch.
                if (ConfigUtils.getUsePhoto()) {
                    if (pubType == 1) {
                        IDCardCamera.create(this)
                                .openCamera(1);
                    } else if (pubType == 2) {
                        IDCardCamera.create(this)
                                .openCamera(2);
                    } else if (pubType == 3) {
                        IDCardCamera.create(this).openCamera(3);
                    } else if (pubType == 8) {
                        // Request code 1000 is matched in onActivityResult, which reads the photo
                        // back from ImagePath.
                        PickImage.pickImageFromCamera(this, ImagePath, 1000);
                    } else if (pubType == 18) {
                        IDCardCamera.create(this).openCamera(4);
                    }
                } else {
                    PickImage.pickImageFromCamera(this, ImagePath, 1000);
                }
            } else {
                showToast("需要照相机权限");
            }
        });
        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(v -> {
            ArrayList<String> needPermissions = new ArrayList<>();
            needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            needPermissions.add(Manifest.permission.CAMERA);
            dialog.dismiss();
            if (PermissionsUtils.requestPermission(SourceAuthActivity.this, needPermissions)) {
                // Request code 100; the gallery result arrives as a content Uri, not as a file at
                // ImagePath.
                PickImage.pickImageFromPhoto(SourceAuthActivity.this, 100);
            } else {
                showToast("需要照相机权限");
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // A null Uri or null Intent ends here silently, with no upload.
                            handler.postDelayed(() -> saveInfomation(FileUtil.getFilePathByUri(this, uri), pubType), 10);
                        }
                    }
                    break;
                case 1000:
                    handler.postDelayed(() -> saveInfomation(ImagePath, pubType), 10);
                    break;
            }
        } else if (resultCode == IDCardCamera.RESULT_CODE) {
            String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                saveInfomation(path, pubType);
            } else {
                // Saved through ConfigUtils, so later captures in showPictureDialog take the
                // plain-camera branch, not only this one.
                ConfigUtils.saveUsePhoto(false);
                PickImage.pickImageFromCamera(this, ImagePath, 1000);
            }
        }
    }

    /**
     * 保存证件信息
     */
    public void saveInfomation(String path, int type) {
        // Sends type and the compressed file as one POST. The type argument is captured in the
        // callback, so setViewData gets the type from the start of the upload even if pubType
        // changes while it runs.
        OkGo.<QueryVoLzyResponse<BindMessageBean>>post("https://api.cargo-app.example/order/api/v1/pub/upload/upLoadImg")
                .params("type", type)
                .params("file", CropImageUtils.compress(path))
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<BindMessageBean>>(this, true) {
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
                        BindMessageBean carInfo = response.body().getData();
                        // A success with null data changes nothing, and the licence path stays
                        // unset.
                        if (carInfo != null) {
                            setViewData(carInfo, type);
                        }
                    }
                });
    }

    private void setViewData(BindMessageBean carInfo, int pubType) {
        //驾驶证
        if (pubType == 3) {
            ivDriverLicensePath = carInfo.getDriverLicenceImage();
            GlideUtils.loadImageView(this, ivDriverLicensePath, ivDriverLicense.getIvImg());
            ivDriverLicense.setText("重新上传");
            //填充资料
            messageBean.setDriverName(carInfo.getDriverName());
            messageBean.setDriverLicence(carInfo.getDriverLicence());
            messageBean.setDriverModel(carInfo.getDriverModel());
            messageBean.setDriverIssuedBy(carInfo.getDriverIssuedBy());
            if (StringUtils.isNotBlank(carInfo.getDriverStartDate())) {
                String driverStartDate = carInfo.getDriverStartDate();
                // A start date is copied only when it is non-blank and passes
                // TextUtil.isValidDate; otherwise the value stored earlier is kept.
                if (TextUtil.isValidDate(driverStartDate)) {
                    messageBean.setDriverStartDate(driverStartDate);
                }
            }

            if (StringUtils.isNotBlank(carInfo.getDriverEndDate())) {
                String driverEndDate = carInfo.getDriverEndDate();
                if (TextUtil.isValidDate(driverEndDate)) {
                    messageBean.setDriverEndDate(carInfo.getDriverEndDate());
                }
            }
            messageBean.setDriverCertification(carInfo.getDriverCertification());
        } else if (pubType == 18) {
            // The recognised vehicle class overrides any earlier picker choice, both on screen and
            // in motCarClassCode.
            tv_carType.setText(carInfo.getMotCarClassCodeName());
            motCarClassCode = carInfo.getMotCarClassCode();
            ivLicensePath = carInfo.getDrivingLicenseFront();
            GlideUtils.loadImageView(this, ivLicensePath, ivLicense.getIvImg());
            ivLicense.setText("重新上传");
            // The constant is on the left, so a null result falls to the else branch and sets 0.
            // Unlike the picker, this does not change the button label.
            if ("1".equals(carInfo.getCarIsAffiliated())) {
                tvIsRely.setText("企业");
                this.carIsAffiliated = 1;
            } else {
                this.carIsAffiliated = 0;
                tvIsRely.setText("个人");
            }
            //设置数据
            messageBean.setCarDrivingImage(ivLicensePath);
            messageBean.setCarCode(carInfo.getCarCode());
            messageBean.setCarOwner(carInfo.getCarOwner());
            messageBean.setCarProperty(carInfo.getCarProperty());
            messageBean.setCarVin(carInfo.getCarVin());
            messageBean.setCarDrivingSsuedBy(carInfo.getCarDrivingSsuedBy());
            messageBean.setCarDrivingRegistDate(carInfo.getCarDrivingRegistDate());
            messageBean.setCarDrivingIssueDate(carInfo.getCarDrivingIssueDate());
            messageBean.setCarTransportLicence(carInfo.getCarTransportLicence());
            messageBean.setCarModel(carInfo.getCarModel());
            messageBean.setCarBrand(carInfo.getCarBrand());
            messageBean.setMotCarPlatetypeCode(carInfo.getMotCarPlatetypeCode());
            messageBean.setMotCarPlatetypeCodeName(carInfo.getMotCarPlatetypeCodeName());
            messageBean.setCarOwnerType(carInfo.getCarOwnerType());
            messageBean.setMotCarClassCode(carInfo.getMotCarClassCode());
            messageBean.setMotCarClassCodeName(carInfo.getMotCarClassCodeName());

            // Optional measurements are copied only when non-blank, so a later upload with a blank
            // value keeps the earlier one.
            if (StringUtils.isNotBlank(carInfo.getCarLength())) {
                messageBean.setCarLength(carInfo.getCarLength());
            }

            if (StringUtils.isNotBlank(carInfo.getCarGabarite())) {
                messageBean.setCarGabarite(carInfo.getCarGabarite());
            }

            if (StringUtils.isNotBlank(carInfo.getCarDrivingLicence())) {
                messageBean.setCarDrivingLicence(carInfo.getCarDrivingLicence());
            }

            if (StringUtils.isNotBlank(carInfo.getCarLoad())) {
                messageBean.setCarLoad(carInfo.getCarLoad());
            }

            if (StringUtils.isNotBlank(carInfo.getCarWeight())) {
                messageBean.setCarWeight(carInfo.getCarWeight());
            }
        }
    }

    /**
     * 获取新能源类型
     */
    private void carEnergyType() {
        // GET with empty params. The false flag is passed to QueryVoDialogCallback here, while the
        // uploads and the submit pass true.
        HttpParams params = new HttpParams();
        OkGo.<QueryVoLzyResponse<List<EnergyTypeBean>>>get("https://api.cargo-app.example/user/api/v1/cascade/carEnergyType")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<EnergyTypeBean>>>(this, false) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<EnergyTypeBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<EnergyTypeBean>>> response, String desc) {
                        // beans is kept for the key lookup in initSendCarPicker. Values are
                        // appended to typeList, so no duplicates appear only because this runs
                        // once, from initData.
                        beans = response.body().getData();
                        if (null != beans && beans.size() >= 0) {
                            for (int i = 0; i < beans.size(); i++) {
                                typeList.add(beans.get(i).getValue());
                            }
                        }
                    }
                });
    }


    /**
     * 获取车辆类型
     */
    private void carClassType() {
        // Same flow as carEnergyType, filling carType and carTypeList for initCarPicker.
        HttpParams params = new HttpParams();
        OkGo.<QueryVoLzyResponse<List<EnergyTypeBean>>>get("https://api.cargo-app.example/user/api/v1/cascade/carClassType")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<EnergyTypeBean>>>(this, false) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<EnergyTypeBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<EnergyTypeBean>>> response, String desc) {
                        // With null data carTypeList stays empty, and the vehicle-class picker
                        // never opens.
                        carType = response.body().getData();
                        if (null != carType && carType.size() >= 0) {
                            for (int i = 0; i < carType.size(); i++) {
                                carTypeList.add(carType.get(i).getValue());
                            }
                        }
                    }
                });
    }

    /**
     * 上传车辆
     */
    private void tmsUserCarSave() {
        // Builds one form from messageBean, the two licence paths and the picker fields. Fields
        // nobody filled go out as whatever the bean holds. On success, with or without data, the
        // screen shows the message and closes. On failure it shows the message and stays open so
        // the user can retry.
        HttpParams httpParams = new HttpParams();
        httpParams.put("carCode", messageBean.getCarCode());//车辆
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
        httpParams.put("carDrivingImage", ivLicensePath);
        // Holds the latest of the rely picker and the vehicle licence result.
        httpParams.put("carIsAffiliated", carIsAffiliated);
        httpParams.put("carEnergyType", carEnergyType);
        //司机
        httpParams.put("driverName", messageBean.getDriverName());
        httpParams.put("driverLicence", messageBean.getDriverLicence());
        // A null driver model or certification is replaced by an empty string; the three fields
        // between them keep null.
        httpParams.put("driverModel", messageBean.getDriverModel() != null ? messageBean.getDriverModel() : "");
        httpParams.put("driverIssuedBy", messageBean.getDriverIssuedBy() != null ? messageBean.getDriverIssuedBy() : null);
        httpParams.put("driverStartDate", messageBean.getDriverStartDate() != null ? messageBean.getDriverStartDate() : null);
        httpParams.put("driverEndDate", messageBean.getDriverEndDate() != null ? messageBean.getDriverEndDate() : null);
        httpParams.put("driverCertification", messageBean.getDriverCertification() != null ? messageBean.getDriverCertification() : "");
        httpParams.put("driverLicenceImage", ivDriverLicensePath);

        OkGo.<QueryVoLzyResponse<String>>post("https://api.cargo-app.example/user/api/v1/register/carOwnerAuthBySource")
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
                        // Success without data counts as done as well, so the screen closes in
                        // both success callbacks.
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        showToast(desc);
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
        // Restores the values saved below, so a camera result that arrives after the activity was
        // recreated is uploaded from the right file with the right type. pubType falls back to its
        // current value if the key is absent.
        if (savedInstanceState != null) {
            ImagePath = savedInstanceState.getString("ImagePath");
            pubType = savedInstanceState.getInt("pubType", pubType);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The two values saved here are the state a pending photo result needs: where the file is
        // and which document it belongs to.
        super.onSaveInstanceState(outState);
        outState.putString("ImagePath", ImagePath);
        outState.putInt("pubType", pubType);
    }

    @Override
    protected void onDestroy() {
        // Pending delayed uploads are removed before the field is nulled, so none of them runs
        // against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }
}
