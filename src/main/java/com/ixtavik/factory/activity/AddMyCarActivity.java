/*
 * Collects the photos and details of a vehicle, and of its trailer when it has one, so they can be
 * registered or edited. Tapping an image slot sets the shared pubType and opens a camera or
 * gallery chooser. The captured file goes to saveInfomation, which uploads it with that type. The
 * server's recognized fields then flow through setViewData into the path fields, the form and
 * messageBean. Three pickers fill energy type, vehicle type and affiliation; the vehicle type also
 * shows or hides the trailer section. Submitting validates, confirms the plate in a dialog, and
 * then either saves directly or hands messageBean to AddMyCarBusinessActivity.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindMessageBean;
import com.ixtavik.factory.bean.EnergyTypeBean;
import com.ixtavik.factory.bean.InfoBean;
import com.ixtavik.factory.uitl.FileUtil;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.AddCarMessageDialog;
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

/**
 * 车辆资料添加
 */
public class AddMyCarActivity extends BaseActivity implements ImageUploadDialog.UpLoadCallBack, AddCarMessageDialog.SubmitCallBack {
    /**
     * Main-thread handler used to post the uploads that follow an activity result; onDestroy
     * clears its pending work.
     */
    private Handler handler = new Handler();

    @BindView(R.id.iv_driver_car)
    InfoView ivDriverCar;//车辆
    @BindView(R.id.iv_road_transport)
    InfoView iv_road_transport;//车头道路运输证
    @BindView(R.id.iv_license)
    InfoView ivLicense;//行驶证（正页）
    @BindView(R.id.btn_complete)
    Button btn_complete;
    @BindView(R.id.iv_carDrivingCheckImage)
    InfoView iv_carDrivingCheckImage;//年审页
    @BindView(R.id.et_carCode)
    EditText et_carCode;
    @BindView(R.id.ll_trailer)
    LinearLayout ll_trailer;
    @BindView(R.id.rl_trailer)
    RelativeLayout rl_trailer;
    @BindView(R.id.iv_license_two)
    InfoView iv_license_two;//原车行驶证（副页）
    @BindView(R.id.et_roadTransport)
    EditText et_roadTransport;//道路运输许可证
    @BindView(R.id.et_trailerCarCode)
    EditText et_trailerCarCode;//挂车号码
    @BindView(R.id.iv_trailer_car)
    InfoView iv_trailer_car;//挂车行驶证（正页）
    @BindView(R.id.iv_trailer_car_two)
    InfoView iv_trailer_car_two;//挂车行驶证（附页）
    @BindView(R.id.iv_trailerDrivingCheckImage)
    InfoView iv_trailerDrivingCheckImage;//挂车行驶证（年检页）
    @BindView(R.id.tv_is_rely)
    TextView tvIsRely;//挂靠
    @BindView(R.id.tv_carType)
    TextView tv_carType;//车辆类型
    @BindView(R.id.tv_carEnergyType)
    TextView tv_carEnergyType;//车辆能源类型
    @BindView(R.id.iv_trailerTransportLicenceImage)
    InfoView iv_trailerTransportLicenceImage;//挂车道路运输证
    @BindView(R.id.iv_img_la)
    ImageView iv_img_la;
    @BindView(R.id.rl_carEnergyType)
    RelativeLayout rl_carEnergyType;//车辆能源类型
    @BindView(R.id.rl_is_rely)
    RelativeLayout rl_is_rely;//是否挂靠
    @BindView(R.id.rl_carType)
    RelativeLayout rl_carType;//车辆类型

    /**
     * Preview dialog for an image that is already uploaded; its re-upload action calls back into
     * upLoad.
     */
    private ImageUploadDialog uploadDialog;//上传图片
    /**
     * Plate confirmation dialog; its submit action calls back into addCarSubmit with the plate it
     * shows.
     */
    private AddCarMessageDialog addCarMessageDialog;//确认车牌号
    private OptionsPickerView relyOptions;//选择挂靠
    private OptionsPickerView typeOptions;//选择车辆能源类型
    private OptionsPickerView carColorOptions;//选择车辆类型
    /**
     * Document slot the current capture belongs to. A click listener sets it before the chooser
     * opens, and it is read again when the result arrives. It is saved in onSaveInstanceState so
     * the result still maps to the right slot after recreation.
     */
    private int pubType;
    /**
     * Read from the intent, defaulting to -1 when absent. A value of 1 disables submit, the energy
     * and affiliation rows, and the capture options in the chooser dialog.
     */
    private int carStatus;//车辆状态（1时不可编辑）

    /**
     * Destination file for a plain camera capture. It is rebuilt with a timestamp for each shot
     * and persisted across recreation, because the capture result only carries the request code
     * and the file is found through this field.
     */
    private String ImagePath;
    private int carIsAffiliated = 0;//车是否挂靠（0.否;1.是）
    /**
     * Besides toggling the trailer views, this flag decides whether trailer images are validated
     * on submit and whether trailer parameters are sent on save.
     */
    private int trailerIsTrailer = 0;//挂车信息（0.否; 1.是）

    private String carEnergyType;//车辆能源类型
    /**
     * -1 means a new vehicle. Any other value makes initData load the saved record, and makes the
     * save request send carId and, when known, trailerId.
     */
    private int carId = -1;//车辆ID
    private String ivDriverCarPath;//车辆
    private String ivLicenseTwoPath;//行驶证（副页）
    private String ivRoadTransportPath;//道路运输图片
    private String ivLicensePath;//行驶证（正页）
    private String ivTrailerTwoPath;//挂车副页
    private String ivTrailerPath;//挂车主页

    private String carDrivingCheckImagePath;//车年检页
    private String trailerDrivingCheckImage;//挂车年检页
    private String trailerTransportLicenceImage;//挂车道路运输证
    /**
     * 0 means no saved trailer. It is set only from the loaded details and sent only while
     * editing.
     */
    private int trailerId = 0;//挂车ID
    /**
     * Key, not display name, of the chosen vehicle type. Submit refuses to proceed while it is
     * empty.
     */
    private String motCarClassCode;

    /**
     * Accumulates every field recognized from uploads or loaded from the saved record. The save
     * request reads it, or it is passed whole to the business step.
     */
    private BindMessageBean messageBean = new BindMessageBean();
    /**
     * Display texts for the affiliation picker; index 0 means personal and index 1 means
     * enterprise.
     */
    private List<String> relyList = new ArrayList<>();
    /**
     * Display names shown by the energy-type picker, filled from the option list request.
     */
    private List<String> typeList = new ArrayList<>();
    private List<String> carTypeList = new ArrayList<>();

    /**
     * Key/value pairs behind typeList; a picked display value is matched back to its key here.
     */
    private List<EnergyTypeBean> beans;
    /**
     * Key/value pairs behind carTypeList, used the same way for the vehicle type key.
     */
    private List<EnergyTypeBean> carType;

    @Override
    public int setView() {
        return R.layout.acitivty_add_my_car;
    }

    @Override
    public void initData() {
        // Both extras default to -1, so a launch without them behaves as adding a new, editable
        // vehicle.
        carId = getIntent().getIntExtra("carId", -1);
        carStatus = getIntent().getIntExtra("carStatus", -1);
        // Status 1 greys out and disables the submit button and two of the picker rows, leaving
        // the form effectively read-only.
        if (carStatus == 1) {
            btn_complete.setEnabled(false);
            btn_complete.setBackgroundResource(R.drawable.common_corner_ash);
            rl_carEnergyType.setEnabled(false);
            rl_is_rely.setEnabled(false);
        }
        uploadDialog = new ImageUploadDialog(this);
        uploadDialog.setUpdateCallBack(this);
        addCarMessageDialog = new AddCarMessageDialog(this);
        addCarMessageDialog.setCallBack(this);
        // Both option lists load asynchronously. Their pickers stay closed until the lists are
        // non-empty, as checked in the row listeners below.
        carEnergyType();
        carClassType();
        // Existing vehicles are loaded into the form. The response goes to setViewData(InfoBean),
        // which fills paths, views and messageBean.
        if (carId != -1) {
            tmsUserCarDetails();
        }
        // Each image slot follows the same pattern: record its pubType, then preview the image if
        // a URL is already stored, otherwise open the chooser. For example, tapping the vehicle
        // photo with no image yet sets pubType 8 and shows the chooser.
        ivDriverCar.getRlImage().setOnClickListener(v -> {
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
            pubType = 18;
            if (StringUtils.isNotBlank(ivLicensePath)) {
                uploadDialog.setImage(ivLicensePath);
            } else {
                showPictureDialog();
            }
        });
        iv_carDrivingCheckImage.getRlImage().setOnClickListener(v -> {
            pubType = 24;
            if (StringUtils.isNotBlank(carDrivingCheckImagePath)) {
                uploadDialog.setImage(carDrivingCheckImagePath);
            } else {
                showPictureDialog();
            }
        });
        iv_trailerDrivingCheckImage.getRlImage().setOnClickListener(v -> {
            pubType = 25;
            if (StringUtils.isNotBlank(trailerDrivingCheckImage)) {
                uploadDialog.setImage(trailerDrivingCheckImage);
            } else {
                showPictureDialog();
            }
        });
        iv_trailerTransportLicenceImage.getRlImage().setOnClickListener(v -> {
            pubType = 28;
            if (StringUtils.isNotBlank(trailerTransportLicenceImage)) {
                uploadDialog.setImage(trailerTransportLicenceImage);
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
        // Ignored until the energy-type request has filled typeList, so the picker never opens
        // empty.
        rl_carEnergyType.setOnClickListener(view -> {
            if (typeList.size() > 0) {
                initSendCarPicker();
            }
        });
        // The affiliation picker has a fixed two-entry list, so it needs no loaded data.
        rl_is_rely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initRelyPicker();
            }
        });
        // Same guard as the energy row, this time waiting on the vehicle type list.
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
     * Called from the preview dialog's re-upload action. pubType still holds the slot that was
     * previewed, so the new capture replaces that same image.
     */
    @Override
    public void upLoad() {
        showPictureDialog();
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        // Checks run in a fixed order and stop at the first missing item, showing one toast per
        // tap. Each checked field is an uploaded image URL set by setViewData, not a local file.
        if (TextUtils.isEmpty(ivDriverCarPath)) {
            showToast("请拍摄/上传车辆照片");
            return;
        }
        if (TextUtils.isEmpty(ivRoadTransportPath)) {
            showToast("请拍摄/上传车头道路运输证");
            return;
        }
        if (TextUtils.isEmpty(ivLicensePath)) {
            showToast("请拍摄/上传行驶证（正页）");
            return;
        }
        if (TextUtils.isEmpty(ivLicenseTwoPath)) {
            showToast("请拍摄/上传车头行驶证（附页）");
            return;
        }
        if (TextUtils.isEmpty(carDrivingCheckImagePath)) {
            showToast("请拍摄/上传车头行驶证（年检页）");
            return;
        }
        // Trailer images are required only when the vehicle type selected or loaded marks the
        // vehicle as a trailer tractor.
        if (trailerIsTrailer == 1) {
            if (TextUtils.isEmpty(ivTrailerPath)) {
                showToast("请拍摄/上传挂车行驶证（正页）");
                return;
            }
            if (TextUtils.isEmpty(ivTrailerTwoPath)) {
                showToast("请拍摄/上传挂车行驶证（附页）");
                return;
            }
            if (TextUtils.isEmpty(trailerDrivingCheckImage)) {
                showToast("请拍摄/上传挂车行驶证（年检页）");
                return;
            }
            if (TextUtils.isEmpty(trailerTransportLicenceImage)) {
                showToast("请拍摄/上传挂车道路运输证");
                return;
            }
        }
        if (TextUtils.isEmpty(carEnergyType)) {
            showToast("请选择车辆能源类型");
            return;
        }
        if (TextUtils.isEmpty(motCarClassCode)) {
            showToast("请选择车辆类型");
            return;
        }
        // Stops here when TextUtil.isEtNull reports the plate field as empty, passing it the
        // prompt text.
        if (TextUtil.isEtNull(et_carCode, "请输入车牌号")) {
            return;
        }
        // The trimmed plate goes to the confirmation dialog unless it is already showing. The
        // dialog's submit continues in addCarSubmit.
        if (addCarMessageDialog != null) {
            if (!addCarMessageDialog.isShowing()) {
                addCarMessageDialog.setContent(et_carCode.getText().toString().trim());
            }
        }
    }

    /**
     * 提交车牌号
     */
    @Override
    public void addCarSubmit(String carCode) {
        // The plate arrives from the confirmation dialog and may differ from the field, so it is
        // written back to both the field and messageBean.
        if (StringUtils.isBlank(carCode)) {
            showToast("请输入车牌号");
            return;
        }
        et_carCode.setText(carCode);
        messageBean.setCarCode(carCode);
        // Transport licence and trailer plate are taken from the text fields at submit time.
        // Manual edits therefore override values filled in from recognition.
        messageBean.setCarTransportLicence(et_roadTransport.getText().toString());
        messageBean.setTrailerCode(et_trailerCarCode.getText().toString());
        // A personal vehicle is saved right away. An enterprise vehicle continues to
        // AddMyCarBusinessActivity with request code 123, and onActivityResult finishes this
        // screen when that activity replies with result 123.
        if (carIsAffiliated == 0) {//不是挂靠直接提交
            tmsUserCarSave();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("messageBean", messageBean);
            bundle.putInt("carId", carId);
            bundle.putInt("carStatus", carStatus);
            startActivityForResult(AddMyCarBusinessActivity.class, bundle, 123);
        }

    }

    /**
     * 是否挂靠
     */
    private void initRelyPicker() {
        // Filled only on first use, so opening the picker again does not duplicate the two
        // entries.
        if (relyList.size() == 0) {
            relyList.add("个人");
            relyList.add("企业");
        }
        // The picker is rebuilt on every open. Picking index 0 sets carIsAffiliated to 0 and
        // labels the button for direct review; index 1 sets it to 1 and labels it as the next
        // step.
        relyOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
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
                final TextView ivCancel = v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current wheel position to onOptionsSelect.
                        // Cancel only dismisses, so the previous choice stays in effect.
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
        }).isDialog(false).setOutSideCancelable(false).build();
        relyOptions.setPicker(relyList);//添加数据
        relyOptions.show();
    }

    /**
     * 车辆能源类型
     */
    private void initSendCarPicker() {
        typeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String value = typeList.get(options1);
                tv_carEnergyType.setText(value);
                // Maps the chosen display text back to its key by scanning beans. If several
                // entries share the text the last one wins, and if none matches, carEnergyType
                // keeps its previous value.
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
                final TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                final TextView ivCancel = v.findViewById(R.id.tv_cancel);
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
        }).isDialog(false).setOutSideCancelable(false).build();
        typeOptions.setPicker(typeList);//添加数据
        typeOptions.show();
    }

    /**
     * 车辆类型
     */
    private void initCarPicker() {
        carColorOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String value = carTypeList.get(options1);
                tv_carType.setText(value);
                // Any vehicle type whose name contains 牵引 counts as a trailer tractor: the flag
                // becomes 1 and both trailer sections appear. Any other type hides them and sets
                // the flag to 0.
                if (value.contains("牵引")) {
                    trailerIsTrailer = 1;
                    ll_trailer.setVisibility(View.VISIBLE);
                    rl_trailer.setVisibility(View.VISIBLE);
                } else {
                    trailerIsTrailer = 0;
                    ll_trailer.setVisibility(View.GONE);
                    rl_trailer.setVisibility(View.GONE);
                }
                messageBean.setTrailerIsTrailer(trailerIsTrailer);
                // Resolves motCarClassCode from the display name in the same last-match way as the
                // energy picker.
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
                final TextView ivCancel = v.findViewById(R.id.tv_cancel);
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
        // This picker is built in dialog mode, so its window is restyled here as a full-width,
        // white, bottom-aligned sheet with the shared dialog animation before it is shown.
        Window window = carColorOptions.getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.horizontalMargin = 0;
        window.setAttributes(layoutParams);
        window.getDecorView().setBackgroundColor(Color.WHITE);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        carColorOptions.setPicker(carTypeList);//添加数据
        carColorOptions.show();
    }

    /**
     * 选择打开相册或者照相机
     */
    private void showPictureDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //可以在此设置显示动画
        window.setWindowAnimations(R.style.dialogAnim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With carStatus 1 both the camera and album options are hidden, leaving only cancel. A
        // read-only vehicle can therefore preview images but not replace them.
        if(carStatus==1){
            dialog.findViewById(R.id.tv_take_photo).setVisibility(View.GONE);
            dialog.findViewById(R.id.tv_take_pic).setVisibility(View.GONE);
        }else{
            dialog.findViewById(R.id.tv_take_photo).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.tv_take_pic).setVisibility(View.VISIBLE);
        }
        dialog.show();
        // Listeners are attached after show. Each one dismisses the dialog first, so a permission
        // prompt or camera screen is not covered by it.
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(takePhotoView -> {
            ArrayList<String> list = new ArrayList<>();
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.CAMERA);
            dialog.dismiss();
            // Capture only proceeds when PermissionsUtils.requestPermission returns true;
            // otherwise a toast asks for camera permission and the user must tap again.
            if (PermissionsUtils.requestPermission(this, list)) {
                // The timestamp gives each shot its own file, so a later capture never overwrites
                // one still being uploaded.
                ImagePath = Constant.CCB_PATH + "/Image" + System.currentTimeMillis() + ".png";
                // When the ConfigUtils flag is on, every document slot except the vehicle photo
                // uses the ID-card camera, opened with a mode chosen by pubType. For example,
                // pubType 19 opens mode 5. The vehicle photo always uses the plain camera.
                if (ConfigUtils.getUsePhoto()) {
                    // 识别证件的操作
                    if (pubType == 8) {//车辆照
                        PickImage.pickImageFromCamera(AddMyCarActivity.this, ImagePath, 1000);
                    } else if (pubType == 15) {//运输证
                        IDCardCamera.create(this).openCamera(11);
                    } else if (pubType == 18) {//行驶证（正页）
                        IDCardCamera.create(this).openCamera(4);
                    } else if (pubType == 19) {//原车行驶证（副页）
                        IDCardCamera.create(this).openCamera(5);
                    } else if (pubType == 20) {//挂车行驶证（正页）
                        IDCardCamera.create(this).openCamera(6);
                    } else if (pubType == 21) {//挂车行驶证（附页）
                        IDCardCamera.create(this).openCamera(7);
                    } else if (pubType == 24 || pubType == 25 || pubType == 28) {//车头挂车年检页挂车运输证
                        IDCardCamera.create(this).openCamera(14);
                    }
                } else {
                    // 拍照并读取
                    PickImage.pickImageFromCamera(AddMyCarActivity.this, ImagePath, 1000);
                }
            } else {
                showToast("需要照相机权限");
            }
        });
        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(takePicView -> {
            ArrayList<String> list = new ArrayList<>();
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.CAMERA);
            dialog.dismiss();
            if (PermissionsUtils.requestPermission(this, list)) {
                // Gallery picks return under request code 100 and are resolved from the returned
                // Uri in onActivityResult.
                PickImage.pickImageFromPhoto(AddMyCarActivity.this, 100);
            } else {
                showToast("需要照相机权限");
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(cancelView -> dialog.dismiss());
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A normal result is routed by request code: 100 is a gallery pick and 1000 is a plain
        // camera shot saved at ImagePath. The upload is posted with a 10 ms delay, so it runs
        // after onActivityResult returns.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            handler.postDelayed(() -> {
                                // Converts the content Uri into a file path, which saveInfomation
                                // needs in order to compress and upload the file.
                                String path = FileUtil.getFilePathByUri(AddMyCarActivity.this, uri);//获取图片路径
                                saveInfomation(path, pubType);
                            }, 10);
                        }
                    }
                    break;
                case 1000://拍照获取图片
                    handler.postDelayed(() -> saveInfomation(ImagePath, pubType), 10);
                    break;
            }
        } else if (resultCode == IDCardCamera.RESULT_CODE) {//证件识别相机返回
            String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                saveInfomation(path, pubType);
            } else {
                ConfigUtils.saveUsePhoto(false);
                PickImage.pickImageFromCamera(AddMyCarActivity.this, ImagePath, 1000);
            }
        }else if(requestCode==123&&resultCode==123){
            finish();
        }
    }

    /**
     * 上传图片
     */
    public void saveInfomation(String path, int type) {
        // Uploads the compressed image together with the slot type. The server answers with the
        // image URL and any recognized fields, which are applied only when data is present.
        PostRequest<QueryVoLzyResponse<BindMessageBean>> request = OkGo.<QueryVoLzyResponse<BindMessageBean>>post("https://api.freight-app.example/order/api/v1/pub/upload/upLoadImg")
                .params("type", type)
                .params("file", CropImageUtils.compress(path));
        request.execute(new QueryVoDialogCallback<QueryVoLzyResponse<BindMessageBean>>(this, true) {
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
                BindMessageBean infoBean = response.body().getData();
                if (infoBean != null) {
                    // Uses the type captured when the upload started rather than the current
                    // pubType. A slot tapped while the request is still running therefore cannot
                    // receive this image.
                    setViewData(infoBean, type);
                }
            }
        });
    }

    /**
     * 车辆信息详情查询
     */
    public void tmsUserCarDetails() {
        // Fetches the saved record for carId. A failure, or a success without data, only shows the
        // server message.
        GetRequest<QueryVoLzyResponse<InfoBean>> request = OkGo.<QueryVoLzyResponse<InfoBean>>get("https://api.freight-app.example/user/api/v1/tmsUserCar/getDetails")
                .params("id",carId);
        request.execute(new QueryVoDialogCallback<QueryVoLzyResponse<InfoBean>>(this, true) {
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
                InfoBean infoBean = response.body().getData();
                if (infoBean != null ) {
                    setViewData(infoBean);
                }
            }
        });
    }

    /**
     * Applies one upload result to the slot named by pubType. Each branch stores the returned URL
     * in the path field that submit validation checks, loads the image, relabels the slot for
     * re-upload, and copies the URL into messageBean. Unknown types change nothing.
     */
    private void setViewData(BindMessageBean map, int pubType) {
        if (pubType == 8) {// 车辆图片
            ivDriverCarPath = map.getCarImage();
            GlideUtils.loadImageView(this, ivDriverCarPath, ivDriverCar.getIvImg());
            ivDriverCar.setText("重新上传");
            messageBean.setCarImage(ivDriverCarPath);
        } else if (pubType == 15) {//车头道路运输图片
            ivRoadTransportPath = map.getTransportLicenseImg();
            GlideUtils.loadImageView(this, ivRoadTransportPath, iv_road_transport.getIvImg());
            iv_road_transport.setText("重新上传");
            messageBean.setTransportLicenseImg(ivRoadTransportPath);
        } else if (pubType == 18) {//原车行驶证（正页）
            // The front page also carries plate, transport licence, vehicle type and trailer flag.
            // These overwrite whatever the user picked earlier, including showing or hiding the
            // trailer sections.
            et_carCode.setText(map.getCarCode());
            et_roadTransport.setText(map.getCarTransportLicence());
            tv_carType.setText(map.getMotCarClassCodeName());
            motCarClassCode = map.getMotCarClassCode();
            trailerIsTrailer = map.getCarIsTrailer();
            if (trailerIsTrailer == 1) {
                trailerIsTrailer = 1;
                ll_trailer.setVisibility(View.VISIBLE);
                rl_trailer.setVisibility(View.VISIBLE);
            } else {
                trailerIsTrailer = 0;
                ll_trailer.setVisibility(View.GONE);
                rl_trailer.setVisibility(View.GONE);
            }
            messageBean.setTrailerIsTrailer(trailerIsTrailer);
            ivLicensePath = map.getDrivingLicenseFront();
            GlideUtils.loadImageView(this, ivLicensePath, ivLicense.getIvImg());
            ivLicense.setText("重新上传");
            // A string value of "1" means enterprise affiliation and switches the button to the
            // next-step label; any other value resets to personal.
            if (map.getCarIsAffiliated().equals("1")) {
                tvIsRely.setText("企业");
                carIsAffiliated = 1;
                btn_complete.setText("下一步");
            } else {
                btn_complete.setText("提交审核");
                carIsAffiliated = 0;
                tvIsRely.setText("个人");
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
            // Length, size, licence, load and weight can be read from either page of the licence.
            // They are copied only when non-blank, so uploading one page does not erase values
            // already read from the other, whatever the upload order.
            if (StringUtils.isNotBlank(map.getCarLength())) {
                messageBean.setCarLength(map.getCarLength());
            }
            if (StringUtils.isNotBlank(map.getCarGabarite())) {
                messageBean.setCarGabarite(map.getCarGabarite());
            }
            if (StringUtils.isNotBlank(map.getCarDrivingLicence())) {
                messageBean.setCarDrivingLicence(map.getCarDrivingLicence());
            }
            if (StringUtils.isNotBlank(map.getCarLoad())) {
                messageBean.setCarLoad(map.getCarLoad());
            }
            if (StringUtils.isNotBlank(map.getCarWeight())) {
                messageBean.setCarWeight(map.getCarWeight());
            }
        } else if (pubType == 19) {//原车行驶证（副页）
            ivLicenseTwoPath = map.getDrivingLicenseAttache();
            GlideUtils.loadImageView(this, ivLicenseTwoPath, iv_license_two.getIvImg());
            iv_license_two.setText("重新上传");
            messageBean.setDrivingLicenseAttache(ivLicenseTwoPath);
            if (StringUtils.isNotBlank(map.getCarLength())) {
                messageBean.setCarLength(map.getCarLength());
            }
            if (StringUtils.isNotBlank(map.getCarGabarite())) {
                messageBean.setCarGabarite(map.getCarGabarite());
            }
            if (StringUtils.isNotBlank(map.getCarDrivingLicence())) {
                messageBean.setCarDrivingLicence(map.getCarDrivingLicence());
            }
            if (StringUtils.isNotBlank(map.getCarLoad())) {
                messageBean.setCarLoad(map.getCarLoad());
            }
            if (StringUtils.isNotBlank(map.getCarWeight())) {
                messageBean.setCarWeight(map.getCarWeight());
            }
        } else if (pubType == 20) {//挂车行驶证（正页）
            // The trailer front page supplies the trailer plate and registration fields. The plate
            // is also shown in its text field, where submit reads it back.
            ivTrailerPath = map.getTrailerLicenseFront();
            et_trailerCarCode.setText(map.getTrailerCode());
            GlideUtils.loadImageView(this, ivTrailerPath, iv_trailer_car.getIvImg());
            iv_trailer_car.setText("重新上传");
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
            if (StringUtils.isNotBlank(map.getTrailerLength())) {
                messageBean.setTrailerLength(map.getTrailerLength());
            }
            if (StringUtils.isNotBlank(map.getTrailerBrand())) {
                messageBean.setTrailerBrand(map.getTrailerBrand());
            }
            if (StringUtils.isNotBlank(map.getTrailerGabarite())) {
                messageBean.setTrailerGabarite(map.getTrailerGabarite());
            }
            if (StringUtils.isNotBlank(map.getTrailerDriverLicence())) {
                messageBean.setTrailerDriverLicence(map.getTrailerDriverLicence());
            }
            if (StringUtils.isNotBlank(map.getTrailerWeight())) {
                messageBean.setTrailerWeight(map.getTrailerWeight());
            }
            if (StringUtils.isNotBlank(map.getTrailerLoad())) {
                messageBean.setTrailerLoad(map.getTrailerLoad());
            }
        } else if (pubType == 21) {//挂车副页
            // The trailer's second page follows the same non-blank rule as the vehicle's second
            // page for its shared dimension and weight fields.
            ivTrailerTwoPath = map.getTrailerLicenseAttached();
            GlideUtils.loadImageView(this, ivTrailerTwoPath, iv_trailer_car_two.getIvImg());
            iv_trailer_car_two.setText("重新上传");
            messageBean.setTrailerLicenseAttached(ivTrailerTwoPath);
            if (StringUtils.isNotBlank(map.getTrailerLength())) {
                messageBean.setTrailerLength(map.getTrailerLength());
            }
            if (StringUtils.isNotBlank(map.getTrailerGabarite())) {
                messageBean.setTrailerGabarite(map.getTrailerGabarite());
            }
            if (StringUtils.isNotBlank(map.getTrailerDriverLicence())) {
                messageBean.setTrailerDriverLicence(map.getTrailerDriverLicence());
            }
            if (StringUtils.isNotBlank(map.getTrailerWeight())) {
                messageBean.setTrailerWeight(map.getTrailerWeight());
            }
            if (StringUtils.isNotBlank(map.getTrailerLoad())) {
                messageBean.setTrailerLoad(map.getTrailerLoad());
            }
        } else if (pubType == 24) {//车年检页
            carDrivingCheckImagePath = map.getCarDrivingCheckImage();
            GlideUtils.loadImageView(this, carDrivingCheckImagePath, iv_carDrivingCheckImage.getIvImg());
            iv_carDrivingCheckImage.setText("重新上传");
            messageBean.setCarDrivingCheckImage(carDrivingCheckImagePath);
        } else if (pubType == 25) {//挂车年检页
            trailerDrivingCheckImage = map.getTrailerDrivingCheckImage();
            GlideUtils.loadImageView(this, trailerDrivingCheckImage, iv_trailerDrivingCheckImage.getIvImg());
            iv_trailerDrivingCheckImage.setText("重新上传");
            messageBean.setTrailerDrivingCheckImage(trailerDrivingCheckImage);
        } else if (pubType == 28) {//挂车道路运输证
            trailerTransportLicenceImage = map.getTrailerTransportLicenceImage();
            GlideUtils.loadImageView(this, trailerTransportLicenceImage, iv_trailerTransportLicenceImage.getIvImg());
            iv_trailerTransportLicenceImage.setText("重新上传");
            messageBean.setTrailerTransportLicenceImage(trailerTransportLicenceImage);
        }
    }

    /**
     * Fills the whole form from a saved record, unlike the per-slot version above. Every image
     * path is set here, so an unchanged record passes submit validation without any new upload.
     */
    private void setViewData(InfoBean infoBean) {
        InfoBean.TmsUserCarBean map = infoBean.getTmsUserCar();
        ivDriverCarPath = map.getCarImage();
        GlideUtils.loadImageView(this, ivDriverCarPath, ivDriverCar.getIvImg());
        ivDriverCar.setText("重新上传");
        messageBean.setCarImage(ivDriverCarPath);
        ivRoadTransportPath = map.getCarTransportLicenceImage();
        GlideUtils.loadImageView(this, ivRoadTransportPath, iv_road_transport.getIvImg());
        iv_road_transport.setText("重新上传");
        messageBean.setTransportLicenseImg(ivRoadTransportPath);

        carDrivingCheckImagePath = map.getCarDrivingCheckImage();
        GlideUtils.loadImageView(this, carDrivingCheckImagePath, iv_carDrivingCheckImage.getIvImg());
        iv_carDrivingCheckImage.setText("重新上传");
        messageBean.setCarDrivingCheckImage(carDrivingCheckImagePath);


        // Null plate and licence become empty text. Submit reads the plate field, and the
        // confirmation step reads it as well.
        et_carCode.setText(map.getCarCode() != null ? map.getCarCode() : "");
        et_roadTransport.setText(map.getCarTransportLicence() != null ? map.getCarTransportLicence() : "");
        tv_carType.setText(map.getMotCarClassCodeName());
        motCarClassCode = map.getMotCarClassCode();
        carEnergyType = map.getCarEnergyType();
        String carEnergyTypeName = map.getCarEnergyTypeName();
        tv_carEnergyType.setText(carEnergyTypeName);
        ivLicensePath = map.getCarDrivingImage();
        GlideUtils.loadImageView(this, ivLicensePath, ivLicense.getIvImg());
        ivLicense.setText("重新上传");
        // In the saved record affiliation is numeric, where 1 means enterprise, unlike the string
        // form in upload results.
        if (map.getCarIsAffiliated() == 1) {
            tvIsRely.setText("企业");
            carIsAffiliated = 1;
            btn_complete.setText("下一步");
        } else {
            btn_complete.setText("提交审核");
            carIsAffiliated = 0;
            tvIsRely.setText("个人");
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
        messageBean.setCarLength(map.getCarLength());
        messageBean.setCarBrand(map.getCarBrand());
        messageBean.setMotCarPlatetypeCode(map.getMotCarPlatetypeCode());
        messageBean.setMotCarPlatetypeCodeName(map.getMotCarPlatetypeCodeName());
        messageBean.setCarOwnerType(map.getCarOwnerType());
        messageBean.setMotCarClassCode(motCarClassCode);
        messageBean.setCarEnergyType(carEnergyType);
        messageBean.setMotCarClassCodeName(map.getMotCarClassCodeName());

        ivLicenseTwoPath = map.getCarDrivingAttachedImage();
        GlideUtils.loadImageView(this, ivLicenseTwoPath, iv_license_two.getIvImg());
        iv_license_two.setText("重新上传");
        messageBean.setDrivingLicenseAttache(ivLicenseTwoPath);
        messageBean.setCarGabarite(map.getCarGabarite());
        messageBean.setCarDrivingLicence(map.getCarDrivingLicence());
        messageBean.setCarLoad(map.getCarLoad());
        messageBean.setCarWeight(map.getCarWeight());

        // Here the trailer flag comes from whether the record has a trailer, not from the vehicle
        // type name. The stored trailerId makes the save update that trailer.
        InfoBean.TmsUserCarTrailerBean carTrailer = infoBean.getTmsUserCarTrailer();
        if (carTrailer != null) {
            trailerIsTrailer = 1;
            ll_trailer.setVisibility(View.VISIBLE);
            rl_trailer.setVisibility(View.VISIBLE);
            ivTrailerPath = carTrailer.getTrailerDrivingImage();
            GlideUtils.loadImageView(this, ivTrailerPath, iv_trailer_car.getIvImg());
            iv_trailer_car.setText("重新上传");
            trailerId = carTrailer.getTrailerId();
            messageBean.setTrailerId(trailerId);
            messageBean.setTrailerDrivingImage(ivTrailerPath);
            messageBean.setTrailerCode(carTrailer.getTrailerCode());
            et_trailerCarCode.setText(carTrailer.getTrailerCode());
            messageBean.setTrailerOwner(carTrailer.getTrailerOwner());
            messageBean.setTrailerProperty(carTrailer.getTrailerProperty());
            messageBean.setTrailerVin(carTrailer.getTrailerVin());
            messageBean.setTrailerDrivingSsuedBy(carTrailer.getTrailerDrivingSsuedBy());
            messageBean.setTrailerDrivingRegistDate(carTrailer.getTrailerDrivingRegistDate());
            messageBean.setTrailerDrivingIssueDate(carTrailer.getTrailerDrivingIssueDate());
            messageBean.setTrailerTransportLicence(carTrailer.getTrailerTransportLicence());
            messageBean.setTrailerModel(carTrailer.getTrailerModel());
            messageBean.setTrailerLength(carTrailer.getTrailerLength());
            messageBean.setMotTrailerPlatetypeCodeName(carTrailer.getMotTrailerPlatetypeCodeName());
            messageBean.setMotTrailerPlatetypeCode(carTrailer.getMotTrailerPlatetypeCode());
            messageBean.setTrailerOwnerType(carTrailer.getTrailerOwnerType());
            messageBean.setMotTrailerClassCode(carTrailer.getMotTrailerClassCode());
            messageBean.setMotTrailerClassCodeName(carTrailer.getMotTrailerClassCodeName());
            ivTrailerTwoPath = carTrailer.getTrailerDrivingAttachedImage();
            GlideUtils.loadImageView(this, ivTrailerTwoPath, iv_trailer_car_two.getIvImg());
            iv_trailer_car_two.setText("重新上传");
            messageBean.setTrailerLicenseAttached(ivTrailerTwoPath);
            messageBean.setTrailerBrand(carTrailer.getTrailerBrand());
            messageBean.setTrailerGabarite(carTrailer.getTrailerGabarite());
            messageBean.setTrailerWeight(carTrailer.getTrailerWeight());
            messageBean.setTrailerLoad(carTrailer.getTrailerLoad());
            trailerDrivingCheckImage = carTrailer.getTrailerDrivingCheckImage();
            GlideUtils.loadImageView(this, trailerDrivingCheckImage, iv_trailerDrivingCheckImage.getIvImg());
            iv_trailerDrivingCheckImage.setText("重新上传");
            messageBean.setTrailerDrivingCheckImage(trailerDrivingCheckImage);
            trailerTransportLicenceImage = carTrailer.getTrailerTransportLicenceImage();
            GlideUtils.loadImageView(this, trailerTransportLicenceImage, iv_trailerTransportLicenceImage.getIvImg());
            iv_trailerTransportLicenceImage.setText("重新上传");
            messageBean.setTrailerTransportLicenceImage(trailerTransportLicenceImage);
        } else {
            trailerIsTrailer = 0;
            ll_trailer.setVisibility(View.GONE);
            rl_trailer.setVisibility(View.GONE);
        }
        messageBean.setTrailerIsTrailer(trailerIsTrailer);
        // Owner and company statements plus business documents are only kept in messageBean. They
        // are not sent by tmsUserCarSave, so they are there for the business step.
        messageBean.setCarOwnerStatement(map.getCarOwnerStatement());
        messageBean.setCarCompanyStatement(map.getCarCompanyStatement());
        messageBean.setBusinessLicenseImg(map.getCarCompanyBusinessLicense());
        messageBean.setTransportBusinessLicense(map.getCarCompanyCertificateImg());
    }

    /**
     * 车辆能源类型
     */
    private void carEnergyType() {
        // Requests the energy-type options and appends their display names in server order. A
        // failure stays silent apart from the callback's base handling; only an empty-data success
        // shows a toast.
        HttpParams params = new HttpParams();
        GetRequest<QueryVoLzyResponse<List<EnergyTypeBean>>> request = OkGo.<QueryVoLzyResponse<List<EnergyTypeBean>>>get("https://api.freight-app.example/user/api/v1/cascade/carEnergyType").params(params);
        request.execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<EnergyTypeBean>>>(this, false) {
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

    //车辆类型
    private void carClassType() {
        // Same loading pattern as the energy types, filling carType and carTypeList for the
        // vehicle type picker.
        HttpParams params = new HttpParams();
        GetRequest<QueryVoLzyResponse<List<EnergyTypeBean>>> request = OkGo.<QueryVoLzyResponse<List<EnergyTypeBean>>>get("https://api.freight-app.example/user/api/v1/cascade/carClassType").params(params);
        request.execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<EnergyTypeBean>>>(this, false) {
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
     * Builds the save request. Descriptive fields come from messageBean, while image URLs come
     * from the path fields that submit validation checked.
     */
    private void tmsUserCarSave() {
        HttpParams httpParams = new HttpParams();
        // Ids are sent only when editing; an id of -1 means the server creates a new vehicle.
        // trailerId is added only when a saved trailer exists.
        if (carId != -1) {
            httpParams.put("carId", carId);
            if (trailerId != 0) {
                httpParams.put("trailerId", trailerId);
            }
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
        httpParams.put("carDrivingImage", ivLicensePath);
        httpParams.put("carDrivingAttachedImage", ivLicenseTwoPath);
        httpParams.put("carImage", ivDriverCarPath);
        httpParams.put("carIsAffiliated", carIsAffiliated);
        httpParams.put("carIsTrailer", trailerIsTrailer);
        httpParams.put("carEnergyType", carEnergyType);
        httpParams.put("carTransportLicenceImage", ivRoadTransportPath);
        httpParams.put("carDrivingCheckImage", carDrivingCheckImagePath);
        // Trailer parameters are sent only while the trailer flag is 1. Switching to a non-tractor
        // type therefore drops them, even though messageBean still holds them.
        if (trailerIsTrailer == 1) {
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
            httpParams.put("trailerDrivingImage", ivTrailerPath);
            httpParams.put("trailerDrivingAttachedImage", ivTrailerTwoPath);
            httpParams.put("trailerTransportLicenceImage", ivRoadTransportPath);
            httpParams.put("trailerDrivingCheckImage", trailerDrivingCheckImage);
            httpParams.put("trailerTransportLicenceImage", trailerTransportLicenceImage);
        }
        PostRequest<QueryVoLzyResponse<String>> request = OkGo.<QueryVoLzyResponse<String>>post("https://api.freight-app.example/user/api/v1/tmsUserCar/save").params(httpParams);
        // Either kind of success closes the screen; an empty-data success shows the server message
        // first. A plain failure shows the message and keeps the form open for another try.
        request.execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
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
                finish();
            }

            @Override
            public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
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
        // Restores the capture target and slot after recreation, so a camera result returning to a
        // new instance still uploads to the right slot.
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
        // Removing the pending callbacks stops a delayed upload from running against a destroyed
        // activity; the handler is then released.
        addCarMessageDialog.cancel();
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }
}
