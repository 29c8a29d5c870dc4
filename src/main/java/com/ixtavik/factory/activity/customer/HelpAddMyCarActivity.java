/*
 * Collects vehicle photos and details and saves them as a car for the user id held in ConfigUtils.
 * Tapping an image slot sets pubType and opens a capture dialog. The image from camera, gallery,
 * IDCardCamera or LinePathActivity comes back through onActivityResult into saveInfomation, which
 * uploads it with that slot number. A successful upload runs setViewData, which stores the
 * returned path and copies returned vehicle fields into messageBean, then saveState relabels the
 * slot. onViewClicked checks the required slots and picker keys before tmsUserCarSave builds one
 * save request from the path fields and messageBean.
 */
package com.ixtavik.factory.activity.customer;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.ixtavik.factory.activity.LinePathActivity;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindMessageBean;
import com.ixtavik.factory.bean.EnergyTypeBean;
import com.ixtavik.factory.uitl.FileUtil;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.ImageUploadDialog;
import com.ixtavik.factory.widget.InfoAuthDialog;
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

import view.InfoView;

/**
 * Implements the upload dialog's callback, so its upLoad request reopens the capture choice. Also
 * implements the success dialog's callback, so its two buttons either move on to dispatching or
 * close this screen.
 */
public class HelpAddMyCarActivity extends BaseActivity implements ImageUploadDialog.UpLoadCallBack, InfoAuthDialog.SubmitCallBack {

    @BindView(R.id.btn_complete)
    Button btn_complete;
    @BindView(R.id.iv_driver_state)
    InfoView ivDriverState;
    @BindView(R.id.iv_com_state)
    InfoView ivComState;
    @BindView(R.id.iv_businessLicense)
    InfoView iv_businessLicense;
    @BindView(R.id.iv_roadPermit)
    InfoView iv_roadPermit;
    @BindView(R.id.iv_road_transport)
    InfoView iv_road_transport;
    @BindView(R.id.iv_license)
    InfoView ivLicense;
    @BindView(R.id.iv_license_two)
    InfoView iv_license_two;
    @BindView(R.id.rl_carEnergyType)
    RelativeLayout rl_carEnergyType;
    @BindView(R.id.tv_carEnergyType)
    TextView tv_carEnergyType;
    @BindView(R.id.rl_carType)
    RelativeLayout rl_carType;
    @BindView(R.id.tv_carType)
    TextView tv_carType;
    /**
     * Holds the two trailer slots and is visible only while trailerIsTrailer is 1.
     */
    @BindView(R.id.ll_trailer)
    LinearLayout ll_trailer;
    @BindView(R.id.iv_trailer_car)
    InfoView iv_trailer_car;
    @BindView(R.id.iv_trailer_car_two)
    InfoView iv_trailer_car_two;
    @BindView(R.id.iv_driver_car)
    InfoView ivDriverCar;

    /**
     * Shown when a slot that already has an uploaded path is tapped. Its upLoad callback lands in
     * upLoad below.
     */
    private ImageUploadDialog uploadDialog;
    /**
     * Target file for a camera shot. It is built just before the camera opens and read again when
     * request 1000 or the IDCardCamera fallback returns. It survives activity recreation through
     * the saved instance state.
     */
    private String ImagePath;
    /**
     * Runs the delayed uploads posted from onActivityResult. onDestroy clears its queue and then
     * drops it.
     */
    private Handler handler = new Handler();
    /**
     * Keys, not display labels, chosen in the pickers; the class code can also come from the front
     * licence upload. Submission stops while either is empty.
     */
    private String carEnergyType, motCarClassCode;
    /**
     * Server paths of uploaded images, one per slot, set in setViewData and cleared to empty by
     * saveState when that slot's upload fails. The first three start as empty strings and the rest
     * as null; TextUtils.isEmpty treats both alike in onViewClicked.
     */
    private String ivComStatePath = "", businessLicensePath = "", transportBusinessLicensePath = "", ivRoadTransportPath, ivLicensePath, ivLicenseTwoPath, ivTrailerPath, ivTrailerTwoPath, ivDriverStatePath, ivDriverCarPath;
    /**
     * 1 means the car tows a trailer, and any other value means it does not. It is set by the car
     * class picker or by the front licence upload. In trailer mode ll_trailer shows, the two
     * trailer images become required and the trailer fields are added to the save request.
     */
    private int trailerIsTrailer = 0;
    /**
     * Key/value lists from the two lookup requests; a chosen picker label is mapped back to its
     * key by searching these. Each stays null until its request succeeds.
     */
    private List<EnergyTypeBean> beans;
    private List<EnergyTypeBean> carType;
    /**
     * Kept in fields so each picker's own confirm and cancel buttons can reach it from inside its
     * custom layout.
     */
    private OptionsPickerView typeOptions, carColorOptions;
    private InfoAuthDialog authDialog;
    /**
     * Which image slot the current capture is for. Every slot listener sets it first, and
     * showPictureDialog and onActivityResult read it. Tapping another slot before a result returns
     * therefore sends that result to the newly tapped slot.
     */
    private int pubType;
    /**
     * Taken from the starting Intent, may be null, and is forwarded unchanged to LinePathActivity.
     */
    private String idCardRealName;
    private String idCard;

    /**
     * Accumulates the vehicle and trailer fields returned by uploads and the picker keys;
     * tmsUserCarSave reads most request fields from here.
     */
    private BindMessageBean messageBean = new BindMessageBean();
    /**
     * Set by the front licence upload: 1 only when the returned value equals "1", otherwise 0.
     */
    private int carIsAffiliated = 0;
    /**
     * Display labels in the same order as beans and carType, so the picker index options1 selects
     * a label directly. The picker rows do nothing while these lists are empty.
     */
    private List<String> typeList = new ArrayList<>();
    private List<String> carTypeList = new ArrayList<>();

    @Override
    public int setView() {
        return R.layout.acitivty_help_add_my_car;
    }

    @Override
    public void initData() {
        idCardRealName = getIntent().getStringExtra("idCardRealName");
        idCard = getIntent().getStringExtra("idCard");
        // One upload dialog is created here and reused by every slot.
        uploadDialog = new ImageUploadDialog(this);
        uploadDialog.setUpdateCallBack(this);
        // Both lookups start here and finish asynchronously. The picker rows stay inert until they
        // have filled typeList and carTypeList.
        carEnergyType();
        carClassType();
        //拍照
        ivDriverCar.getRlImage().setOnClickListener(v -> {
            // Every slot listener follows this pattern. It records the slot's pubType, then either
            // shows the existing image through uploadDialog if the slot already has a server path,
            // or goes straight to the capture choice.
            pubType = 8;
            if (StringUtils.isNotBlank(ivDriverCarPath)) {
                uploadDialog.setImage(ivDriverCarPath);
            } else {
                showPictureDialog();
            }
        });
        iv_road_transport.getRlImage().setOnClickListener(view -> {
            pubType = 15;
            if (StringUtils.isNotBlank(ivRoadTransportPath)) {
                uploadDialog.setImage(ivRoadTransportPath);
            } else {
                showPictureDialog();
            }
        });
        ivLicense.getRlImage().setOnClickListener(v -> {
            // Slot 18, the front licence page, is the one whose upload also sets car class,
            // trailer mode and most of messageBean's car fields.
            pubType = 18;
            if (StringUtils.isNotBlank(ivLicensePath)) {
                uploadDialog.setImage(ivLicensePath);
            } else {
                showPictureDialog();
            }
        });
        iv_license_two.getRlImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pubType = 19;
                if (StringUtils.isNotBlank(ivLicenseTwoPath)) {
                    uploadDialog.setImage(ivLicenseTwoPath);
                } else {
                    showPictureDialog();
                }
            }
        });
        // The two trailer slots can only be tapped while ll_trailer is visible.
        iv_trailer_car.getRlImage().setOnClickListener(view -> {
            pubType = 20;
            if (StringUtils.isNotBlank(ivTrailerPath)) {
                uploadDialog.setImage(ivTrailerPath);
            } else {
                showPictureDialog();
            }

        });
        iv_trailer_car_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pubType = 21;
                if (StringUtils.isNotBlank(ivTrailerTwoPath)) {
                    uploadDialog.setImage(ivTrailerTwoPath);
                } else {
                    showPictureDialog();
                }
            }
        });
        // Slot 9 is the only one whose capture dialog also offers the option that opens
        // LinePathActivity.
        ivDriverState.getRlImage().setOnClickListener(v -> {
            pubType = 9;
            if (StringUtils.isNotBlank(ivDriverStatePath)) {
                uploadDialog.setImage(ivDriverStatePath);
            } else {
                showPictureDialog();
            }
        });
        ivComState.getRlImage().setOnClickListener(v -> {
            pubType = 10;
            if (StringUtils.isNotBlank(ivComStatePath)) {
                uploadDialog.setImage(ivComStatePath);
            } else {
                showPictureDialog();
            }
        });
        // Slot 13's upload also stores the returned tax code, which is sent as carCompanyTaxCode
        // at submit.
        iv_businessLicense.getRlImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pubType = 13;
                if (StringUtils.isNotBlank(businessLicensePath)) {
                    uploadDialog.setImage(businessLicensePath);
                } else {
                    showPictureDialog();
                }
            }
        });
        iv_roadPermit.getRlImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pubType = 17;
                if (StringUtils.isNotBlank(transportBusinessLicensePath)) {
                    uploadDialog.setImage(transportBusinessLicensePath);
                } else {
                    showPictureDialog();
                }
            }
        });
        // Ignored until the energy-type lookup has filled typeList. A failed lookup is not
        // retried, so the row stays inert for the life of the screen.
        rl_carEnergyType.setOnClickListener(view -> {
            if (typeList.size() > 0) {
                initSendCarPicker();
            }
        });
        // Ignored until the class lookup has filled carTypeList.
        rl_carType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (carTypeList.size() > 0) {
                    initCarPicker();
                }
            }
        });
    }


    /**
     * Called from uploadDialog to replace an existing image. pubType still holds the slot that
     * opened that dialog.
     */
    @Override
    public void upLoad() {
        showPictureDialog();
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        if (TextUtils.isEmpty(ivDriverCarPath)) {
            showToast("请拍摄/上传车辆照片");
        } else if (TextUtils.isEmpty(ivRoadTransportPath)) {
            showToast("请拍摄/上传道路运输证");
        } else if (TextUtils.isEmpty(ivLicensePath)) {
            showToast("请拍摄/上传行驶证（正页）");
        } else if (TextUtils.isEmpty(ivLicenseTwoPath)) {
            showToast("请拍摄/上传车头行驶证（附页）");
        } else {
            // Example: a class label that sets trailerIsTrailer to 1, with ivTrailerPath still
            // empty, shows the first trailer toast and returns before the energy-type check.
            if (trailerIsTrailer == 1) {
                if (TextUtils.isEmpty(ivTrailerPath)) {
                    showToast("请拍摄/上传挂车行驶证（正页）");
                    return;
                }
                if (TextUtils.isEmpty(ivTrailerTwoPath)) {
                    showToast("请拍摄/上传挂车行驶证（附页）");
                    return;
                }
            }
            if (TextUtils.isEmpty(carEnergyType)) {
                showToast("请选择车辆能源类型");
            } else if (TextUtils.isEmpty(motCarClassCode)) {
                showToast("请选择车辆类型");
            } else {
                tmsUserCarSave();
            }
        }
    }


    private void initSendCarPicker() {
        // A new picker is built on each tap and kept in typeOptions so the custom buttons can
        // reach it.
        typeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes typeList, and the label is mapped back to its key by scanning
                // beans. The loop does not stop at a match, so if two entries share a label the
                // last one's key is kept.
                String value = typeList.get(options1);
                tv_carEnergyType.setText(value);
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).getValue().equals(value)) {
                        carEnergyType = beans.get(i).getKey();
                        messageBean.setCarEnergyType(carEnergyType);
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // tv_confirm and tv_cancel come from pickerview_custom_options, and both handlers
                // close the picker themselves.
                TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                TextView ivCancel = v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel position to the select listener
                        // above. Cancel only dismisses, so the previous choice stays.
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
        }).isDialog(false).setOutSideCancelable(false).build();
        // typeList is the same list object the lookup appended to, so the picker shows every label
        // received so far.
        typeOptions.setPicker(typeList);
        typeOptions.show();
    }

    private void initCarPicker() {
        // Wired the same way as the energy picker, but built as a dialog so its window can be
        // styled below.
        carColorOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String value = carTypeList.get(options1);
                tv_carType.setText(value);
                // A label containing this substring turns trailer mode on; any other choice turns
                // it off and hides the trailer section. Trailer paths and fields already stored
                // are kept, but they are left out of the request while the flag is 0.
                if (value.contains("牵引")) {
                    trailerIsTrailer = 1;
                    ll_trailer.setVisibility(View.VISIBLE);
                } else {
                    trailerIsTrailer = 0;
                    ll_trailer.setVisibility(View.GONE);
                }
                messageBean.setTrailerIsTrailer(trailerIsTrailer);
                // Same last-match lookup as the energy picker, here over carType. The key goes to
                // both motCarClassCode and messageBean.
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
                TextView tvSubmit = v.findViewById(R.id.tv_confirm);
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
        }).isDialog(true).setOutSideCancelable(false).build();
        // Makes the picker's dialog window edge to edge: zero decor padding, full width, solid
        // background, bottom gravity and the shared dialogAnim animation.
        Window window = carColorOptions.getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0.0f;
        window.setAttributes(lp);
        window.getDecorView().setBackgroundColor(0xFFFFFFFF);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        carColorOptions.setPicker(carTypeList);
        carColorOptions.show();
    }

    private void showPictureDialog() {
        // Offers camera, gallery and cancel, plus the LinePathActivity option only for pubType 9.
        // Each choice dismisses the dialog first. The image returns later through onActivityResult
        // as request 1000 or 100, or as IDCardCamera's result code.
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_custom_layout, null);
        TextView tv_create = view.findViewById(R.id.tv_create);
        tv_create.setVisibility(View.GONE);
        if (pubType == 9) {//车主协议
            tv_create.setVisibility(View.VISIBLE);
        }
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            // Storage and camera permissions are requested together. When requestPermission
            // returns false nothing opens and a toast shows, so the user must choose again.
            final ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.CAMERA);
            dialog.dismiss();
            if (PermissionsUtils.requestPermission(HelpAddMyCarActivity.this, permissions)) {
                // A new timestamped file name is made for each shot, so a retake writes a separate
                // file from the previous capture.
                ImagePath = Constant.CCB_PATH + "/Image" + System.currentTimeMillis() + ".png";
                // With the setting on, slots 8, 9 and 10 use the plain camera with request 1000.
                // The other slots open IDCardCamera with a per-slot mode number defined by that
                // class. With the setting off, every slot uses the plain camera.
                if (ConfigUtils.getUsePhoto()) {
                    if (pubType == 8) {//车辆照片
                        PickImage.pickImageFromCamera(this, ImagePath, 1000);
                    } else if (pubType == 9) {//车主协议
                        PickImage.pickImageFromCamera(this, ImagePath, 1000);
                    } else if (pubType == 10) {//车公司协议
                        PickImage.pickImageFromCamera(this, ImagePath, 1000);
                    } else if (pubType == 13) {//营业执照
                        IDCardCamera.create(this).openCamera(8);
                    } else if (pubType == 17) {//道路运输许可证
                        IDCardCamera.create(this).openCamera(9);
                    } else if (pubType == 15) {//道路运输证
                        IDCardCamera.create(this).openCamera(11);
                    } else if (pubType == 18) {//行驶证此页正
                        IDCardCamera.create(this).openCamera(4);
                    } else if (pubType == 19) {//行驶证此页附
                        IDCardCamera.create(this).openCamera(5);
                    } else if (pubType == 20) {//挂车行驶证正页
                        IDCardCamera.create(this).openCamera(6);
                    } else if (pubType == 21) {//挂车行驶证附页
                        IDCardCamera.create(this).openCamera(7);
                    }
                } else {
                    PickImage.pickImageFromCamera(this, ImagePath, 1000);
                }
            } else {
                showToast("需要照相机权限");
            }

        });
        // The gallery pick returns as request 100 and asks for the same two permissions as the
        // camera path.
        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(view1 -> {
            final ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.CAMERA);
            dialog.dismiss();
            if (PermissionsUtils.requestPermission(HelpAddMyCarActivity.this, permissions)) {
                //请求SD卡读写权限成功之后的操作
                PickImage.pickImageFromPhoto(this, 100);
            } else {
                showToast("需要照相机权限");
            }
        });
        // Sends the car code and owner stored by the front licence upload, together with the
        // caller's two extras. It launches with request 10086.
        tv_create.setOnClickListener(v -> {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("carCode", messageBean.getCarCode());
            bundle.putString("idCardRealName", idCardRealName);
            bundle.putString("idCard", idCard);
            bundle.putString("carOwner", messageBean.getCarOwner());
            startActivityForResult(LinePathActivity.class, bundle, 10086);
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100://从相册选取
                    // Gallery: FileUtil turns the content Uri into a file path before upload. A
                    // missing Intent or Uri is ignored without a message.
                    if (null != data) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // The upload is posted on handler with a 10 ms delay instead of
                            // running inline; onDestroy removes any upload still pending.
                            handler.postDelayed(() -> saveInfomation(FileUtil.getFilePathByUri(this, uri), pubType), 10);
                        }
                    }
                    break;
                case 1000://相机拍摄
                    // Camera: the image was written to ImagePath, so no Intent data is read.
                    handler.postDelayed(() -> saveInfomation(ImagePath, pubType), 10);
                    break;
            }
        } else if (resultCode == IDCardCamera.RESULT_CODE) {
            // An empty path from IDCardCamera turns the IDCardCamera setting off through
            // ConfigUtils and retries with the plain camera into the same ImagePath. Later
            // captures in any slot therefore use the plain camera.
            String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                saveInfomation(path, pubType);
            } else {
                ConfigUtils.saveUsePhoto(false);
                PickImage.pickImageFromCamera(this, ImagePath, 1000);
            }
        } else if (resultCode == 10086) {//线上车主协议相关照片
            // LinePathActivity's generated image path arrives in the driverPath extra. A blank one
            // leaves the slot untouched and asks for a photo upload instead.
            String driverPath = data.getStringExtra("driverPath");
            if (StringUtils.isNotBlank(driverPath)) {
                saveInfomation(driverPath, pubType);
            } else {
                showToast("图片生成失败，请选择拍照上传");
            }
        }
    }

    /**
     * Updates the label and background of the slot for type. stateNum 1 marks success; 2 marks
     * failure and clears that slot's path; any other value, such as 0 from saveInfomation, marks
     * in progress. An unknown type changes nothing.
     */
    private void saveState(String state, int stateNum, int type) {
        // Type 8 has its own if rather than joining the else-if chain below. No type matches both,
        // so only one block runs.
        if (type == 8) {//车辆照片
            ivDriverCar.setText(state);
            if (stateNum == 1) {//上传成功
                ivDriverCar.setTextBackground(Color.parseColor("#4019C37B"));
            } else if (stateNum == 2) {//上传失败
                // Example: a failed retake of an already uploaded car photo clears
                // ivDriverCarPath, so onViewClicked rejects the form until the photo is uploaded
                // again.
                ivDriverCarPath = "";
                ivDriverCar.setTextBackground(Color.parseColor("#40FF615D"));
            } else {
                ivDriverCar.setTextBackground(Color.parseColor("#403f83fe"));
            }
        }
        if (type == 9) {//车主协议
            ivDriverState.setText(state);
            if (stateNum == 1) {//上传成功
                ivDriverState.setTextBackground(Color.parseColor("#4019C37B"));
            } else if (stateNum == 2) {//上传失败
                ivDriverStatePath = "";
                ivDriverState.setTextBackground(Color.parseColor("#40FF615D"));
            } else {
                ivDriverState.setTextBackground(Color.parseColor("#403f83fe"));
            }
        } else if (type == 10) {//车公司协议
            ivComState.setText(state);
            if (stateNum == 1) {//上传成功
                ivComState.setTextBackground(Color.parseColor("#4019C37B"));
            } else if (stateNum == 2) {//上传失败
                ivComStatePath = "";
                ivComState.setTextBackground(Color.parseColor("#40FF615D"));
            } else {
                ivComState.setTextBackground(Color.parseColor("#403f83fe"));
            }
        } else if (type == 13) {//营业执照
            iv_businessLicense.setText(state);
            if (stateNum == 1) {//上传成功
                iv_businessLicense.setTextBackground(Color.parseColor("#4019C37B"));
            } else if (stateNum == 2) {//上传失败
                businessLicensePath = "";
                iv_businessLicense.setTextBackground(Color.parseColor("#40FF615D"));
            } else {
                iv_businessLicense.setTextBackground(Color.parseColor("#403f83fe"));
            }
        } else if (type == 17) {//道路运输许可证
            iv_roadPermit.setText(state);
            if (stateNum == 1) {//上传成功
                iv_roadPermit.setTextBackground(Color.parseColor("#4019C37B"));
            } else if (stateNum == 2) {//上传失败
                transportBusinessLicensePath = "";
                iv_roadPermit.setTextBackground(Color.parseColor("#40FF615D"));
            } else {
                iv_roadPermit.setTextBackground(Color.parseColor("#403f83fe"));
            }
        } else if (type == 15) {//道路运输证
            iv_road_transport.setText(state);
            if (stateNum == 1) {//上传成功
                iv_road_transport.setTextBackground(Color.parseColor("#4019C37B"));
            } else if (stateNum == 2) {//上传失败
                ivRoadTransportPath = "";
                iv_road_transport.setTextBackground(Color.parseColor("#40FF615D"));
            } else {
                iv_road_transport.setTextBackground(Color.parseColor("#403f83fe"));
            }
        } else if (type == 18) {//车头行驶证此页正面
            ivLicense.setText(state);
            if (stateNum == 1) {//上传成功
                ivLicense.setTextBackground(Color.parseColor("#4019C37B"));
            } else if (stateNum == 2) {//上传失败
                ivLicensePath = "";
                ivLicense.setTextBackground(Color.parseColor("#40FF615D"));
            } else {
                ivLicense.setTextBackground(Color.parseColor("#403f83fe"));
            }
        } else if (type == 19) {//车头行驶证此页附
            iv_license_two.setText(state);
            if (stateNum == 1) {//上传成功
                iv_license_two.setTextBackground(Color.parseColor("#4019C37B"));
            } else if (stateNum == 2) {//上传失败
                ivLicenseTwoPath = "";
                iv_license_two.setTextBackground(Color.parseColor("#40FF615D"));
            } else {
                iv_license_two.setTextBackground(Color.parseColor("#403f83fe"));
            }
        } else if (type == 20) {//挂车行驶证此页正
            iv_trailer_car.setText(state);
            if (stateNum == 1) {//上传成功
                iv_trailer_car.setTextBackground(Color.parseColor("#4019C37B"));
            } else if (stateNum == 2) {//上传失败
                ivTrailerPath = "";
                iv_trailer_car.setTextBackground(Color.parseColor("#40FF615D"));
            } else {
                iv_trailer_car.setTextBackground(Color.parseColor("#403f83fe"));
            }
        } else if (type == 21) {//挂车行驶证此页附
            iv_trailer_car_two.setText(state);
            if (stateNum == 1) {//上传成功
                iv_trailer_car_two.setTextBackground(Color.parseColor("#4019C37B"));
            } else if (stateNum == 2) {//上传失败
                ivTrailerTwoPath = "";
                iv_trailer_car_two.setTextBackground(Color.parseColor("#40FF615D"));
            } else {
                iv_trailer_car_two.setTextBackground(Color.parseColor("#403f83fe"));
            }
        }
    }

    /**
     * Uploads the compressed image with type as the slot number. type is the argument captured by
     * the callbacks, not pubType read later, so they update the slot that started the upload even
     * if another slot is tapped meanwhile.
     */
    public void saveInfomation(String path, int type) {
        // Marks the slot as in progress before the request goes out.
        saveState("上传中", 0, type);
        OkGo.<QueryVoLzyResponse<BindMessageBean>>post("https://api.freight.example/order/api/v1/pub/upload/upLoadImg")
                .params("type", type)
                .params("file", CropImageUtils.compress(path))
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<BindMessageBean>>(this, false) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                        // The fail and error paths both show the message and mark the slot failed,
                        // which also clears its stored path.
                        saveState("上传失败，请重新上传", 2, type);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                        saveState("上传失败，请重新上传", 2, type);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<BindMessageBean>> response, String desc) {
                        // A success without data only shows the message, and the slot stays
                        // labelled in progress.
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<BindMessageBean>> response, String desc) {
                        BindMessageBean data = response.body().getData();
                        // When data is null the slot likewise stays in progress and nothing is
                        // stored.
                        if (data != null) {
                            setViewData(data, type);
                            saveState("上传成功", 1, type);
                        }
                    }
                });
    }

    /**
     * Stores what one slot's upload returned: the image path, shown with Glide, plus extra
     * messageBean fields for slots 8, 13, 15, 18, 19, 20 and 21. Slots 9, 10 and 17 keep only
     * their path field, which tmsUserCarSave reads directly.
     */
    private void setViewData(BindMessageBean map, int pubType) {
        if (pubType == 8) {//车辆照片
            ivDriverCarPath = map.getCarImage();
            GlideUtils.loadImageView(this, ivDriverCarPath, ivDriverCar.getIvImg());
            messageBean.setCarImage(ivDriverCarPath);
        }
        if (pubType == 9) {//车主协议
            ivDriverStatePath = map.getCarOwnerStatement();
            GlideUtils.loadImageView(this, ivDriverStatePath, ivDriverState.getIvImg());
        } else if (pubType == 10) {//车公司协议
            ivComStatePath = map.getCarCompanyStatement();
            GlideUtils.loadImageView(this, ivComStatePath, ivComState.getIvImg());
        } else if (pubType == 13) {//营业执照
            businessLicensePath = map.getBusinessLicenseImg();
            messageBean.setGroupTaxCode(map.getGroupTaxCode());
            GlideUtils.loadImageView(this, businessLicensePath, iv_businessLicense.getIvImg());
        } else if (pubType == 17) {//道路运输许可证
            transportBusinessLicensePath = map.getTransportBusinessLicense();
            GlideUtils.loadImageView(this, transportBusinessLicensePath, iv_roadPermit.getIvImg());
        } else if (pubType == 15) {//道路运输证
            ivRoadTransportPath = map.getTransportLicenseImg();
            GlideUtils.loadImageView(this, ivRoadTransportPath, iv_road_transport.getIvImg());
            messageBean.setTransportLicenseImg(ivRoadTransportPath);
        } else if (pubType == 18) {//车头行驶证此页正面
            // The front licence upload overrides the class chosen in the picker. It also sets
            // trailer mode from the returned carIsTrailer and shows or hides the trailer section
            // to match.
            tv_carType.setText(map.getMotCarClassCodeName());
            motCarClassCode = map.getMotCarClassCode();
            trailerIsTrailer = map.getCarIsTrailer();
            if (trailerIsTrailer == 1) {
                trailerIsTrailer = 1;
                ll_trailer.setVisibility(View.VISIBLE);
            } else {
                trailerIsTrailer = 0;
                ll_trailer.setVisibility(View.GONE);
            }
            messageBean.setTrailerIsTrailer(trailerIsTrailer);
            ivLicensePath = map.getDrivingLicenseFront();
            GlideUtils.loadImageView(this, ivLicensePath, ivLicense.getIvImg());
            // getCarIsAffiliated is compared with the string "1", and anything else becomes 0.
            if (map.getCarIsAffiliated().equals("1")) {
                carIsAffiliated = 1;
            } else {
                carIsAffiliated = 0;
            }
            messageBean.setCarDrivingImage(ivLicensePath);
            messageBean.setCarCode(map.getCarCode());
            messageBean.setCarOwner(map.getCarOwner());
            messageBean.setCarProperty(map.getCarProperty());
            messageBean.setCarVin(map.getCarVin());
            messageBean.setCarDrivingSsuedBy(map.getCarDrivingSsuedBy());
            messageBean.setCarDrivingRegistDate(map.getCarDrivingRegistDate());
            messageBean.setCarDrivingIssueDate(map.getCarDrivingIssueDate());
            messageBean.setCarTransportLicence(map.getCarTransportLicence());
            messageBean.setCarModel(map.getCarModel());
            messageBean.setCarBrand(map.getCarBrand());
            messageBean.setMotCarPlatetypeCode(map.getMotCarPlatetypeCode());
            messageBean.setMotCarPlatetypeCodeName(map.getMotCarPlatetypeCodeName());
            messageBean.setCarOwnerType(map.getCarOwnerType());
            messageBean.setMotCarClassCode(map.getMotCarClassCode());
            messageBean.setMotCarClassCodeName(map.getMotCarClassCodeName());
            // Size and load fields are copied only when non-blank, so a later response without
            // them keeps values already stored. Slot 19 copies the same five fields. Example: if
            // the front page returns a length and the attached page returns it blank, the front
            // page's length is kept.
            if (StringUtils.isNotBlank(map.getCarLength())) {//车长
                messageBean.setCarLength(map.getCarLength());
            }
            if (StringUtils.isNotBlank(map.getCarGabarite())) {//车宽
                messageBean.setCarGabarite(map.getCarGabarite());
            }
            if (StringUtils.isNotBlank(map.getCarDrivingLicence())) {//车高
                messageBean.setCarDrivingLicence(map.getCarDrivingLicence());
            }
            if (StringUtils.isNotBlank(map.getCarLoad())) {//核载
                messageBean.setCarLoad(map.getCarLoad());
            }
            if (StringUtils.isNotBlank(map.getCarWeight())) {//总质量
                messageBean.setCarWeight(map.getCarWeight());
            }
        } else if (pubType == 19) {
            ivLicenseTwoPath = map.getDrivingLicenseAttache();
            GlideUtils.loadImageView(this, ivLicenseTwoPath, iv_license_two.getIvImg());
            messageBean.setDrivingLicenseAttache(ivLicenseTwoPath);
            if (StringUtils.isNotBlank(map.getCarLength())) {//车长
                messageBean.setCarLength(map.getCarLength());
            }
            if (StringUtils.isNotBlank(map.getCarGabarite())) {//车宽
                messageBean.setCarGabarite(map.getCarGabarite());
            }
            if (StringUtils.isNotBlank(map.getCarDrivingLicence())) {//车高
                messageBean.setCarDrivingLicence(map.getCarDrivingLicence());
            }
            if (StringUtils.isNotBlank(map.getCarLoad())) {//核载
                messageBean.setCarLoad(map.getCarLoad());
            }
            if (StringUtils.isNotBlank(map.getCarWeight())) {//总质量
                messageBean.setCarWeight(map.getCarWeight());
            }
        } else if (pubType == 20) {//挂车行驶证此页正
            // Trailer front page: fills the trailer identity and registration fields in
            // messageBean. These are sent only when trailerIsTrailer is 1 at submit time.
            ivTrailerPath = map.getTrailerLicenseFront();
            GlideUtils.loadImageView(this, ivTrailerPath, iv_trailer_car.getIvImg());
            messageBean.setTrailerDrivingImage(ivTrailerPath);
            messageBean.setTrailerCode(map.getTrailerCode());
            messageBean.setTrailerOwner(map.getTrailerOwner());
            messageBean.setTrailerProperty(map.getTrailerProperty());
            messageBean.setTrailerVin(map.getTrailerVin());
            messageBean.setTrailerDrivingSsuedBy(map.getTrailerDrivingSsuedBy());
            messageBean.setTrailerDrivingRegistDate(map.getTrailerDrivingRegistDate());
            messageBean.setTrailerDrivingIssueDate(map.getTrailerDrivingIssueDate());
            messageBean.setTrailerTransportLicence(map.getTrailerTransportLicence());
            messageBean.setTrailerModel(map.getTrailerModel());
            messageBean.setMotTrailerPlatetypeCodeName(map.getMotTrailerPlatetypeCodeName());
            messageBean.setMotTrailerPlatetypeCode(map.getMotTrailerPlatetypeCode());
            messageBean.setTrailerOwnerType(map.getTrailerOwnerType());
            messageBean.setMotTrailerClassCode(map.getMotTrailerClassCode());
            messageBean.setMotTrailerClassCodeName(map.getMotTrailerClassCodeName());
            if (StringUtils.isNotBlank(map.getTrailerLength())) {//车长
                messageBean.setTrailerLength(map.getTrailerLength());
            }
            // The trailer brand is copied only when non-blank, whereas the car brand at slot 18 is
            // copied unconditionally.
            if (StringUtils.isNotBlank(map.getTrailerBrand())) {//品牌
                messageBean.setTrailerBrand(map.getTrailerBrand());
            }
            if (StringUtils.isNotBlank(map.getTrailerGabarite())) {//车宽
                messageBean.setTrailerGabarite(map.getTrailerGabarite());
            }
            if (StringUtils.isNotBlank(map.getTrailerDriverLicence())) {//车高
                messageBean.setTrailerDriverLicence(map.getTrailerDriverLicence());
            }
            if (StringUtils.isNotBlank(map.getTrailerWeight())) {//总质量
                messageBean.setTrailerWeight(map.getTrailerWeight());
            }
            if (StringUtils.isNotBlank(map.getTrailerLoad())) {//核载
                messageBean.setTrailerLoad(map.getTrailerLoad());
            }
        } else if (pubType == 21) {//挂车行驶证此页附
            // Trailer attached page: applies the same non-blank rule to the trailer size and load
            // fields as slot 20.
            ivTrailerTwoPath = map.getTrailerLicenseAttached();
            GlideUtils.loadImageView(this, ivTrailerTwoPath, iv_trailer_car_two.getIvImg());
            messageBean.setTrailerLicenseAttached(ivTrailerTwoPath);
            if (StringUtils.isNotBlank(map.getTrailerLength())) {//车长
                messageBean.setTrailerLength(map.getTrailerLength());
            }

            if (StringUtils.isNotBlank(map.getTrailerGabarite())) {//车宽
                messageBean.setTrailerGabarite(map.getTrailerGabarite());
            }
            if (StringUtils.isNotBlank(map.getTrailerDriverLicence())) {//车高
                messageBean.setTrailerDriverLicence(map.getTrailerDriverLicence());
            }
            if (StringUtils.isNotBlank(map.getTrailerWeight())) {//总质量
                messageBean.setTrailerWeight(map.getTrailerWeight());
            }
            if (StringUtils.isNotBlank(map.getTrailerLoad())) {//核载
                messageBean.setTrailerLoad(map.getTrailerLoad());
            }
        }
    }

    /**
     * 车辆能源类型
     */
    private void carEnergyType() {
        // Runs once per screen. On success each entry's label is appended to typeList in server
        // order, so picker indexes match beans indexes. Failures only run the base callback,
        // leaving the list empty.
        HttpParams params = new HttpParams();
        OkGo.<QueryVoLzyResponse<List<EnergyTypeBean>>>get("https://api.freight.example/user/api/v1/cascade/carEnergyType")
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
                        beans = response.body().getData();
                        if (beans != null && beans.size() >= 0) {
                            for (int i = 0; i < beans.size(); i++) {
                                typeList.add(beans.get(i).getValue());
                            }
                        }
                    }
                });
    }

    /**
     * 车辆类型
     */
    private void carClassType() {
        // Same pattern for car classes, filling carType and carTypeList.
        HttpParams params = new HttpParams();
        OkGo.<QueryVoLzyResponse<List<EnergyTypeBean>>>get("https://api.freight.example/user/api/v1/cascade/carClassType")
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
                        carType = response.body().getData();
                        if (carType != null && carType.size() >= 0) {
                            for (int i = 0; i < carType.size(); i++) {
                                carTypeList.add(carType.get(i).getValue());
                            }
                        }
                    }
                });
    }

    /**
     * 车辆信息提交
     */
    private void tmsUserCarSave() {
        // Car fields come mostly from messageBean, image paths from the slot fields, and the flags
        // and keys from this activity's fields. groupId is always 0 and userId comes from
        // ConfigUtils.getHelpUserId.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", ConfigUtils.getHelpUserId());
        httpParams.put("groupId", 0);
        httpParams.put("carCode", messageBean.getCarCode());
        httpParams.put("motCarClassCode", messageBean.getMotCarClassCode());
        httpParams.put("carOwner", messageBean.getCarOwner());
        httpParams.put("carProperty", messageBean.getCarProperty());
        httpParams.put("carVin", messageBean.getCarVin());
        httpParams.put("carDrivingSsuedBy", messageBean.getCarDrivingSsuedBy());//车头发证机关
        httpParams.put("carDrivingRegistDate", messageBean.getCarDrivingRegistDate());//车头注册时间
        httpParams.put("carDrivingIssueDate", messageBean.getCarDrivingIssueDate());//车头发证时间
        httpParams.put("carWeight", messageBean.getCarWeight());//车头总质量
        httpParams.put("carTransportLicence", messageBean.getCarTransportLicence());//车头道路运输证编号
        httpParams.put("carDrivingLicence", messageBean.getCarDrivingLicence());//车头高
        httpParams.put("carModel", messageBean.getCarModel());//车头型号
        httpParams.put("carLength", messageBean.getCarLength());//车辆长
        httpParams.put("carGabarite", messageBean.getCarGabarite());//车头宽
        httpParams.put("carLoad", messageBean.getCarLoad());//车头核
        httpParams.put("carBrand", messageBean.getCarBrand());//车头品牌
        httpParams.put("carOwnerType", messageBean.getCarOwnerType());//车头业务分类
        httpParams.put("motCarPlatetypeCode", messageBean.getMotCarPlatetypeCode());
        // These are server paths from setViewData, not local files. An optional slot that was
        // never uploaded sends null or an empty string.
        httpParams.put("carDrivingImage", ivLicensePath);
        httpParams.put("carDrivingAttachedImage", ivLicenseTwoPath);
        httpParams.put("carImage", ivDriverCarPath);//车辆照片
        httpParams.put("carIsAffiliated", carIsAffiliated);
        httpParams.put("carIsTrailer", trailerIsTrailer);
        httpParams.put("carEnergyType", carEnergyType);
        httpParams.put("carTransportLicenceImage", ivRoadTransportPath);//道路运输证
        httpParams.put("carOwnerStatement", ivDriverStatePath);
        httpParams.put("carCompanyStatement", ivComStatePath);
        httpParams.put("carCompanyTaxCode", messageBean.getGroupTaxCode());//统一信用代码
        // Always sent as an empty string; no field here holds this value.
        httpParams.put("carCompanyCertificateCode", "");//道路运输许可证编号
        httpParams.put("carCompanyBusinessLicense", businessLicensePath);//营业执照
        httpParams.put("carCompanyCertificateImg", transportBusinessLicensePath);//道路运输许可证
        // Trailer fields and images are added only in trailer mode; otherwise anything uploaded
        // for the trailer is left out.
        if (trailerIsTrailer == 1) {
            httpParams.put("trailerCode", messageBean.getTrailerCode());//挂车车牌号
            httpParams.put("motTrailerClassCode", messageBean.getMotTrailerClassCode());//挂车车类型
            httpParams.put("trailerOwner", messageBean.getTrailerOwner());//挂车所有人
            httpParams.put("trailerProperty", messageBean.getTrailerProperty());//挂车使用性质
            httpParams.put("trailerVin", messageBean.getTrailerVin());//挂车车架号
            httpParams.put("trailerDrivingSsuedBy", messageBean.getTrailerDrivingSsuedBy());//挂车发证机关
            httpParams.put("trailerDrivingRegistDate", messageBean.getTrailerDrivingRegistDate());//挂车注册时间
            httpParams.put("trailerDrivingIssueDate", messageBean.getTrailerDrivingIssueDate());//挂车发证时间
            httpParams.put("trailerWeight", messageBean.getTrailerWeight());//挂车总质量
            httpParams.put("trailerTransportLicence", messageBean.getTrailerTransportLicence());//挂车道路运输证编号
            httpParams.put("trailerDrivingLicence", messageBean.getTrailerDriverLicence());//挂车高
            httpParams.put("trailerModel", messageBean.getTrailerModel());//挂车型号
            httpParams.put("trailerLength", messageBean.getTrailerLength());//挂车长
            httpParams.put("trailerGabarite", messageBean.getTrailerGabarite());//挂车宽
            httpParams.put("trailerLoad", messageBean.getTrailerLoad());//挂车载重
            httpParams.put("trailerBrand", messageBean.getTrailerBrand());//挂车品牌
            httpParams.put("trailerOwnerType", messageBean.getTrailerOwnerType());//挂车业务类型
            httpParams.put("motTrailerPlatetypeCode", messageBean.getMotTrailerPlatetypeCode());
            httpParams.put("trailerDrivingImage", ivTrailerPath);//挂车
            httpParams.put("trailerDrivingAttachedImage", ivTrailerTwoPath);//挂车
            // The trailer transport certificate image is sent from slot 15's road transport path.
            httpParams.put("trailerTransportLicenceImage", ivRoadTransportPath);//道路运输证
        }
        // Both success variants open the same InfoAuthDialog, created on first use and reused on a
        // repeat submit; its buttons lead to submit or cancel below. onFail shows the server
        // message, while onError only runs the base callback.
        OkGo.<QueryVoLzyResponse<String>>post("https://api.freight.example/user/api/v1/tmsUserCar/savePC")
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
                        if (authDialog == null) {
                            authDialog = new InfoAuthDialog(HelpAddMyCarActivity.this);
                            authDialog.setCallBack(HelpAddMyCarActivity.this);
                        }
                        authDialog.setContent("提交成功", "您已成功添加车辆", "派车");
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        if (authDialog == null) {
                            authDialog = new InfoAuthDialog(HelpAddMyCarActivity.this);
                            authDialog.setCallBack(HelpAddMyCarActivity.this);
                        }
                        authDialog.setContent("提交成功", "您已成功添加车辆", "派车");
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
        // After the system recreates the activity, for example while the camera app is in front,
        // the capture file and slot are restored. This lets the returning result go to the right
        // file and slot.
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
    protected void onDestroy() {
        // Pending delayed uploads are removed before the handler is dropped, and the success
        // dialog is dismissed so it does not outlive the activity.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (authDialog != null) {
            authDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void submit() {
        // The success dialog's action button opens CusSentCarActivity with the helpAddCar extra
        // and finishes this screen, so Back does not return to the filled form.
        Bundle bundle = new Bundle();
        bundle.putString("helpAddCar", "helpAddCar");
        startActivity(CusSentCarActivity.class, bundle);
        finish();
    }

    @Override
    public void cancel() {
        // Closing the success dialog also finishes this screen.
        finish();
    }
}
