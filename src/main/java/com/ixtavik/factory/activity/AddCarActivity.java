/*
 * Collects a vehicle's registration data and document photos, then saves them as a new vehicle
 * record or as an edit of an existing one. initData reads carId and carStatus from the intent,
 * posts the creation of two license dialogs, and starts loading three dictionary lists (energy
 * type, plate color, vehicle class). When carId is set, it also loads the stored record. Tapping a
 * document slot sets imgViewId and pubType and opens a photo dialog; the camera or gallery result
 * is compressed and uploaded with pubType, and setViewData routes the reply into fields and image
 * paths by that type. Pickers map displayed names back to dictionary keys, and onViewClicked
 * checks every required value before tmsUserCarSave posts the form and finishes the activity.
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
import com.ixtavik.factory.PhotoBigActivity;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindMessageBean;
import com.ixtavik.factory.bean.EnergyTypeBean;
import com.ixtavik.factory.bean.InfoBean;
import com.ixtavik.factory.uitl.FileUtil;
import com.ixtavik.factory.uitl.StringUtils;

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

import view.InfoView;

/**
 *添加车辆
 */
public class AddCarActivity extends BaseActivity {
    //存放拍照得到的图片的地址
    private String ImagePath;
    /**
     * Shared by the posted dialog construction in initData and the delayed uploads in
     * onActivityResult. onDestroy drops every pending callback on it and then sets it to null.
     */
    private Handler handler = new Handler();
    @BindView(R.id.iv_img_la)
    ImageView iv_img_la;
    @BindView(R.id.btn_complete)
    Button btn_complete;
    @BindView(R.id.iv_license)
    InfoView ivLicense;
    @BindView(R.id.iv_driver_car)
    InfoView ivDriverCar;
    @BindView(R.id.iv_road_transport)
    InfoView iv_road_transport;
    @BindView(R.id.iv_trailer_car)
    InfoView iv_trailer_car;
    @BindView(R.id.rl_carEnergyType)
    RelativeLayout rl_carEnergyType;
    @BindView(R.id.tv_carEnergyType)
    TextView tv_carEnergyType;

    @BindView(R.id.iv_driver_state)
    InfoView ivDriverState;
    @BindView(R.id.iv_com_state)
    InfoView ivComState;
    @BindView(R.id.rl_is_rely)
    RelativeLayout rl_is_rely;
    @BindView(R.id.tv_is_rely)
    TextView tvIsRely;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;

    @BindView(R.id.ll_trailer)
    LinearLayout ll_trailer;

    /**
     * Filled lazily by initRelyPicker with the two affiliation labels. Index 0 maps to
     * carIsAffiliated 0 and index 1 maps to 1.
     */
    private List<String> relyList=new ArrayList<>();
    /**
     * Display values of the energy-type dictionary, appended by carEnergyType in the same order as
     * beans. The energy picker only opens once this list has entries.
     */
    private List<String> typeList=new ArrayList<>();
    /**
     * Each picker is rebuilt on every open, and the field holds the latest one so its confirm and
     * cancel buttons can call back into it. carColorOptions serves both the plate color and the
     * vehicle type pickers.
     */
    private OptionsPickerView typeOptions,relyOptions,carColorOptions;

    //上传的图片地址
    private String ivLicensePath,
            ivDriverCarPath,ivDriverStatePath,ivComStatePath="",ivRoadTransportPath,ivTrailerPath;

    //存放各个照片的id，方便区分
    private int imgViewId;

    /**
     * Created by showLicenseDialog inside the runnable posted from initData, so it is null until
     * that runnable has run. It hosts the vehicle license EditTexts.
     */
    Dialog licenseDialog;
    /**
     * Separate instance built by showTrailerDialog from the same layout, hosting the trailer
     * license fields.
     */
    Dialog trailerDialog;
    /**
     * Upload type for the image slot tapped last: 4, 8, 9, 10, 13, 14, 15 or 17, as set in
     * initData. It is sent with the upload and picks the branch in setViewData. It is kept in the
     * saved state so a result that arrives after recreation still knows its slot.
     */
    private int pubType;
    /**
     * Dictionary key of the chosen energy type, not its display name. It is set by the energy
     * picker or the stored record, and onViewClicked refuses to save while it is empty.
     */
    private String carEnergyType;
    /**
     * Full energy-type dictionary entries, used to map a picked display value back to its key.
     */
    private List<EnergyTypeBean> beans;

    /**
     * Remote paths of the company business license and transport permit images. They start empty
     * and are sent only when carIsAffiliated is 1.
     */
    private String businessLicensePath="";
    private String transportBusinessLicensePath="";

    /**
     * carStatus comes from the intent and is -1 when absent; the value 1 switches the screen into
     * view-only mode. carIsAffiliated and trailerIsTrailer are 0/1 flags that decide which
     * optional groups tmsUserCarSave sends and which sections are shown.
     */
    private int carStatus,carIsAffiliated=0,trailerIsTrailer=0;

    /**
     * Plate-color and vehicle-class dictionary entries. carColorList and carTypeList hold their
     * values in the same order, so a picker index finds the matching entry.
     */
    private List<EnergyTypeBean> carColor,carType;

    /**
     * -1 means a new vehicle: no detail request is made and no carId is sent on save. Any other
     * value selects the record to load and edit.
     */
    private int carId=-1;
    /**
     * Trailer record id taken from a type 14 upload or from the stored record. 0 means none, and
     * the id is only sent when editing an existing car.
     */
    private long trailerId = 0;

    /**
     * Appended once each by carPlatetype and carClassType. initCarPicker returns early while the
     * list it needs is still empty.
     */
    private List<String> carColorList=new ArrayList<>();
    private List<String> carTypeList=new ArrayList<>();

    //车牌颜色、车辆类型字典code
    private String motCarClassCode,motCarPlatetypeCode,motTrailerClassCode,motTrailerPlatetypeCode;

    @Override
    public int setView() {
        return R.layout.acitivty_add_car;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    /**
     * Restores the camera target path and upload type before onActivityResult can use them.
     * Without this, a recreated activity would read a null ImagePath for request 1000 and a reset
     * pubType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            ImagePath = savedInstanceState.getString("ImagePath");
            pubType = savedInstanceState.getInt("pubType", pubType);
        }
    }

    /**
     * Saves only the two values a pending camera or gallery result depends on; other form state is
     * not written here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ImagePath", ImagePath);
        outState.putInt("pubType", pubType);
    }

    /**车辆信息*/
    EditText
            license_plate_no,//车牌号牌
            license_owner,//所有人
            license_use_character,//使用性质
            license_vin,//车辆识别代号
            license_issuing_authority,//发证机关
            license_register_date,//注册日期
            license_issue_date,//发证日期
            license_total_mass,//总质量
            license_road_tranport_no,//道路运输证号
            license_number,//行驶证号
            license_vehicle_type,//车辆型号
            license_car_long,//承运车长
            license_car_size,//外廓尺寸
            license_load,//承运载重（核定载质量）
            license_model,//承运车辆品牌
            license_owner_type;//车辆所有人类型
    /**
     * The vehicle license fields above live inside licenseDialog's layout, not the activity
     * layout, and are assigned by showLicenseDialog. The plate color and vehicle type TextViews
     * open dictionary pickers instead of taking typed text.
     */
    TextView
            license_car_color,//车牌颜色
            license_vehicle_type_word;//车辆类型

    /**挂车信息*/
    EditText
            trailer_plate_no,
            trailer_owner,
            trailer_use_character,
            trailer_vin,
            trailer_issuing_authority,
            trailer_register_date,
            trailer_issue_date,
            trailer_total_mass,
            trailer_road_tranport_no,
            trailer_number,
            trailer_vehicle_type,
            trailer_car_long,
            trailer_car_size,
            trailer_load,
            trailer_model,
            trailer_owner_type;
    /**
     * Trailer counterparts, looked up by showTrailerDialog from a second inflation of the same
     * dialog layout. The same view ids therefore resolve to separate widgets.
     */
    TextView
            trailer_car_color,
            trailer_vehicle_type_word;

    /**
     * Wires the screen in order: reads the intent extras, locks controls in view-only mode,
     * schedules the two license dialogs, starts the dictionary and detail requests, and binds the
     * image and text taps of each document slot.
     */
    @Override
    public void initData() {
        carId = getIntent().getIntExtra("carId", -1);
        carStatus = getIntent().getIntExtra("carStatus", -1);
        // carStatus 1 disables submitting and the company and selector rows. showPictureDialog
        // also hides the capture options for this status, so only viewing stays possible.
        if (carStatus == 1) {
            btn_complete.setEnabled(false);
            btn_complete.setBackgroundResource(R.drawable.common_corner_ash);
            rl_carEnergyType.setEnabled(false);
            rl_is_rely.setEnabled(false);
            et_enterpriseName.setEnabled(false);
            et_groupTaxCode.setEnabled(false);
            et_roadPermitNum.setEnabled(false);
        }

        // Dialog construction is posted rather than run inline, so the license and trailer field
        // references stay null until after initData returns. The detail callback, the pickers and
        // the submit checks all read those fields.
        handler.post(new Runnable() {
            @Override
            public void run() {
                //初始化行驶证
                showLicenseDialog();
                //初始挂车行驶证
                showTrailerDialog();
            }
        });

        // The three dictionary requests only fill lists. A picker opened before its list arrives
        // does nothing.
        carEnergyType();
        carPlatetype();
        carClassType();

        // Only an existing car loads its stored details; setViewData(InfoBean) then fills the
        // whole form.
        if (carId != -1) {
            tmsUserCarDetails();
        }

        // An image tap records which slot is active and its upload type before showing the photo
        // dialog, because the later upload result is routed by that type. A tap on the license
        // text reopens the filled license dialog instead of a photo viewer.
        ivLicense.getIvImg().setOnClickListener(v -> {
            imgViewId=ivLicense.getId();
            pubType=4;
            showPictureDialog();
        });
        ivLicense.getTv().setOnClickListener(v -> {
            licenseDialog.show();
        });
        ivDriverCar.getIvImg().setOnClickListener(v -> {
            imgViewId=ivDriverCar.getId();
            pubType=8;
            showPictureDialog();
        });
        // A text tap on a photo slot opens its remote image in PhotoBigActivity, with the path
        // under the key path. A slot with no upload yet passes a null path.
        ivDriverCar.getTv().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("path", ivDriverCarPath);
            startActivity(PhotoBigActivity.class, bundle);
        });
        iv_road_transport.getIvImg().setOnClickListener(v -> {
            imgViewId = iv_road_transport.getId();
            pubType = 15;
            showPictureDialog();
        });
        iv_road_transport.getTv().setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            bundle.putString("path",ivRoadTransportPath);
            startActivity(PhotoBigActivity.class, bundle);
        });
        iv_trailer_car.getIvImg().setOnClickListener(v -> {
            imgViewId=iv_trailer_car.getId();
            pubType=14;
            showPictureDialog();
        });
        iv_trailer_car.getTv().setOnClickListener(v -> {
            trailerDialog.show();
        });
        // The energy picker needs the dictionary, so the tap is ignored until carEnergyType has
        // filled typeList.
        rl_carEnergyType.setOnClickListener(v -> {
            if (typeList.size()>0) {
                initSendCarPicker();
            }
        });

        ivDriverState.getIvImg().setOnClickListener(v -> {
            imgViewId=ivDriverState.getId();
            pubType=9;
            showPictureDialog();
        });

        ivComState.getIvImg().setOnClickListener(v -> {
            imgViewId=ivComState.getId();
            pubType=10;
            showPictureDialog();
        });
        rl_is_rely.setOnClickListener(v -> {
            initRelyPicker();
        });

        // The company documents use upload types 13 and 17, whose results fill businessLicensePath
        // and transportBusinessLicensePath.
        iv_businessLicense.getIvImg().setOnClickListener(v -> {
            imgViewId = iv_businessLicense.getId();
            pubType = 13;
            showPictureDialog();
        });

        iv_businessLicense.getTv().setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            bundle.putString("path",businessLicensePath);
            startActivity(PhotoBigActivity.class, bundle);
        });

        iv_roadPermit.getIvImg().setOnClickListener(v -> {
            imgViewId = iv_roadPermit.getId();
            pubType = 17;
            showPictureDialog();
        });

        iv_roadPermit.getTv().setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            bundle.putString("path", transportBusinessLicensePath);
            startActivity(PhotoBigActivity.class, bundle);
        });

    }

    /**
     * Final submit. The checks run top to bottom, and the first failure shows its message and
     * stops. The license field checks repeat those of the license dialog except the date format,
     * which only that dialog's confirm button enforces. A trailer license image is required only
     * when trailerIsTrailer is 1.
     */
    @OnClick({R.id.btn_complete})
    public void onViewClicked() {
        // ivLicensePath is set only by a type 4 upload or by the stored record.
        if (TextUtils.isEmpty(ivLicensePath)){
            showToast("请拍摄/上传司机行驶证");
            return;
        }
        if (TextUtil.isEtNull(license_plate_no,"请输入承运车牌号码")) return;
        if (TextUtil.isEtNull(license_owner,"请输入所有人")) return;
        if (TextUtil.isEtNull(license_use_character,"请输入使用性质")) return;
        if (TextUtil.isEtNull(license_vin,"请输入车辆识别代号")) return;
        if (TextUtil.isEtNull(license_issuing_authority,"请输入发证机关")) return;
        if (TextUtil.isEtNull(license_register_date,"请输入注册日期")) return;
        if (TextUtil.isEtNull(license_issue_date,"请输入发证日期")) return;
        if (TextUtil.isEtNull(license_total_mass,"请输入总质量")) return;
        if (TextUtil.isEtNull(license_road_tranport_no,"请输入道路运输证号")) return;
        if (TextUtil.isEtNull(license_number,"请输入行驶证号")) return;
        if (TextUtil.isEtNull(license_vehicle_type,"请输入承运车型")) return;
        if (TextUtil.isEtNull(license_car_long,"请输入承运车长")) return;
        if (TextUtil.isEtNull(license_car_size,"请输入外廓尺寸")) return;
        if (TextUtil.isEtNull(license_load,"请输入承运载重（核定载质量）")) return;
        if (TextUtil.isEtNull(license_model,"请输入承运车辆品牌")) return;
        if (StringUtils.isBlank(license_car_color.getText().toString())) {
            showToast("请输入车牌颜色");
            return;
        }
        if (TextUtil.isEtNull(license_owner_type,"请输入车辆所有人类型")) return;
        if (StringUtils.isBlank(license_vehicle_type_word.getText().toString())) {
            showToast("请输入车辆类型");
            return;
        }
        if (trailerIsTrailer == 1 && TextUtils.isEmpty(ivTrailerPath)){
            showToast("请拍摄/上传挂车行驶证");
            return;
        }
        // The road transport image and the vehicle photo are required whether or not a trailer or
        // affiliation applies.
        if (TextUtils.isEmpty(ivRoadTransportPath)){
            showToast("请拍摄/上传道路运输证");
            return;
        }
        if (TextUtils.isEmpty(ivDriverCarPath)){
            showToast("请拍摄/上传车辆照片");
            return;
        }
        // The energy type is checked by its key, so a display name shown without a matching key
        // still fails here.
        if (TextUtils.isEmpty(carEnergyType)) {
            showToast("请选择车辆能源类型");
            return;
        }

        tmsUserCarSave();

    }


    /**
     * 是否挂靠
     */
    private void initRelyPicker(){
        // The labels are added only on the first open, so repeated opens do not duplicate them.
        if (relyList.size()==0){
            relyList.add("个人");
            relyList.add("企业");
        }
        // A selection sets the affiliation flag. Enterprise (index 1) shows the company section,
        // and individual (index 0) hides it.
        relyOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String value = relyList.get(options1);
                tvIsRely.setText(value);
                if (options1==0){
                    carIsAffiliated = 0;
                    llCompany.setVisibility(View.GONE);
                }else if(options1==1){
                    carIsAffiliated = 1;
                    llCompany.setVisibility(View.VISIBLE);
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
                        // returnData passes the current wheel position to the select listener
                        // above. Confirm therefore applies the choice, while cancel only closes
                        // the picker.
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
        relyOptions.setPicker(relyList);
        relyOptions.show();
    }

    /**
     * 车辆能源类型选择
     * initSendCarPicker
     */
    private void initSendCarPicker() {
        // On confirm, the display value at the picked index is shown, then beans is scanned for
        // the entry with that value and its key is stored. If two entries share a value, the later
        // one wins; no match keeps the previous key. Example: picking index 1 reads typeList's
        // second value, which matches the second entry of beans, so carEnergyType becomes that
        // entry's key.
        typeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String value = typeList.get(options1);
                tv_carEnergyType.setText(value);

                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).getValue().equals(value)) {
                        carEnergyType = beans.get(i).getKey();
                    }
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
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
                })
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();
        typeOptions.setPicker(typeList);
        typeOptions.show();
    }

    /**
     * 行驶证车牌颜色/车辆类型选择
     * initCarPicker
     */
    private void initCarPicker(final String type, final String car) {
        // Taps made before the chosen dictionary list has loaded are ignored.
        List<String> pickerList = type.equals("0") ? carColorList : carTypeList;
        if (pickerList.isEmpty()) {
            return;
        }
        // type "0" selects plate color and "1" selects vehicle class. car "car" targets the
        // vehicle fields; any other value targets the trailer fields. The picked name is mapped
        // back to its dictionary key by scanning carColor or carType, and the last equal value
        // wins.
        carColorOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type.equals("0")) {
                    String value = carColorList.get(options1);
                    if (car.equals("car")) {
                        license_car_color.setText(value);
                    } else {
                        trailer_car_color.setText(value);
                    }

                    for (int i = 0; i < carColor.size(); i++) {
                        if (carColor.get(i).getValue().equals(value)) {
                            if (car.equals("car")) {
                                motCarPlatetypeCode = carColor.get(i).getKey();
                            } else {
                                motTrailerPlatetypeCode = carColor.get(i).getKey();
                            }
                        }
                    }
                } else if (type.equals("1")) {
                    // For the vehicle only, a class name containing 牵引 sets trailerIsTrailer to 1
                    // and shows the trailer section; picking any other class sets it to 0. Trailer
                    // class choices never change the flag.
                    String value = carTypeList.get(options1);
                    if (car.equals("car")) {
                        license_vehicle_type_word.setText(value);
                        if (value.contains("牵引")) {
                            trailerIsTrailer = 1;
                            ll_trailer.setVisibility(View.VISIBLE);
                        } else {
                            trailerIsTrailer = 0;
                            ll_trailer.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        trailer_vehicle_type_word.setText(value);
                    }

                    for (int i = 0; i < carType.size(); i++) {
                        if (carType.get(i).getValue().equals(value)) {
                            if (car.equals("car")) {
                                motCarClassCode = carType.get(i).getKey();
                            } else {
                                motTrailerClassCode = carType.get(i).getKey();
                            }
                        }
                    }
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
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
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();
        // This picker runs as a dialog, so its window is restyled with no padding, full width, a
        // white background, bottom gravity and the same slide animation as the other sheets.
        Dialog mDialog = carColorOptions.getDialog();
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0f;
        dialogWindow.setAttributes(lp);
        dialogWindow.getDecorView().setBackgroundColor(0xffffffff);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        // The wheel list matches the branch used in the select listener, so options1 indexes the
        // same list there.
        if (type.equals("0")) {
            carColorOptions.setPicker(carColorList);
        } else {
            carColorOptions.setPicker(carTypeList);
        }
        carColorOptions.show();
    }

    /**
     * Bottom sheet for the active slot with take-photo, gallery, look and cancel options.
     * imgViewId and pubType must be set before it is called, because both the look option and the
     * later upload depend on them.
     */
    private void showPictureDialog() {
        Dialog dialog = new Dialog(this,R.style.Dialog);
        View dialogView = View.inflate(this, R.layout.dialog_custom_layout,null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.dialogAnim);
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        // View-only mode hides both capture options.
        if (carStatus == 1) {
            dialog.findViewById(R.id.tv_take_photo).setVisibility(View.GONE);
            dialog.findViewById(R.id.tv_take_pic).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.tv_take_photo).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.tv_take_pic).setVisibility(View.VISIBLE);
        }
        dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);

        // tv_look_photo is shown only when the path for the tapped slot is not null.
        // ivComStatePath starts as "", so its slot also treats an empty path as no image.
        // iv_businessLicense and iv_roadPermit match no branch here, so their look option stays
        // hidden; their images are opened through the InfoView text set up in initData.
        if (imgViewId == ivLicense.getId() && ivLicensePath==null){
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == ivLicense.getId() && ivLicensePath != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
        } else if (imgViewId == ivDriverCar.getId() && ivDriverCarPath == null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == ivDriverCar.getId() && ivDriverCarPath != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
        } else if (imgViewId == ivDriverState.getId() && ivDriverStatePath == null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == ivDriverState.getId() && ivDriverStatePath != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
        } else if (imgViewId == ivComState.getId() && TextUtils.isEmpty(ivComStatePath)) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == ivComState.getId() && !TextUtils.isEmpty(ivComStatePath)) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
        } else if (imgViewId == iv_road_transport.getId() && ivRoadTransportPath == null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == iv_road_transport.getId() && ivRoadTransportPath != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
        } else if (imgViewId == iv_trailer_car.getId() && ivTrailerPath == null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == iv_trailer_car.getId() && ivTrailerPath != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
        }
        // Listeners are attached after show; findViewById on the dialog resolves inside the
        // content view set above.
        dialog.show();
        // Camera option: both permissions must already be granted, otherwise only a toast appears.
        // A timestamped file name under Constant.CCB_PATH becomes ImagePath, which
        // onActivityResult reads for request code 1000.
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            //拍照
            ArrayList<String> list = new ArrayList<>();
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.CAMERA);
            if (PermissionsUtils.requestPermission(this, list)){
                ImagePath=Constant.CCB_PATH+"/Image"+System.currentTimeMillis()+".png";
                PickImage.pickImageFromCamera(this,ImagePath,1000);
                dialog.dismiss();
            }else {
                showToast("需要照相机权限");
            }
        });
        // The gallery option checks the same two permissions and uses request code 100; the chosen
        // Uri arrives in onActivityResult.
        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(v -> {
            ArrayList<String> list = new ArrayList<>();
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.CAMERA);
            if (PermissionsUtils.requestPermission(this, list)){
                dialog.dismiss();
                PickImage.pickImageFromPhoto(this,100);
            }else {
                showToast("需要照相机权限");
            }
        });
        // The look option opens the current slot's remote image. Its branches cover all eight
        // slots, including the two company slots that the visibility checks above leave hidden.
        dialog.findViewById(R.id.tv_look_photo).setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            if (imgViewId == ivLicense.getId()) {
                bundle.putString("path", ivLicensePath);
            } else if (imgViewId == ivDriverCar.getId()) {
                bundle.putString("path", ivDriverCarPath);
            } else if (imgViewId == ivDriverState.getId()) {
                bundle.putString("path", ivDriverStatePath);
            } else if (imgViewId == iv_road_transport.getId()) {
                bundle.putString("path", ivRoadTransportPath);
            } else if (imgViewId == iv_trailer_car.getId()) {
                bundle.putString("path", ivTrailerPath);
            } else if (imgViewId == ivComState.getId()) {
                bundle.putString("path", ivComStatePath);
            } else if (imgViewId == iv_businessLicense.getId()) {
                bundle.putString("path", businessLicensePath);
            } else if (imgViewId == iv_roadPermit.getId()) {
                bundle.putString("path", transportBusinessLicensePath);
            }
            startActivity(PhotoBigActivity.class, bundle);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Only RESULT_OK is handled, so a cancelled capture leaves the slot unchanged. Both branches
     * pass a local file path and the current pubType to saveInfomation through the handler 10 ms
     * later.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    //打开图库
                    Uri uri = data.getData();
                    handler.postDelayed(() -> saveInfomation(FileUtil.getFilePathByUri(this,uri),pubType), 10);
                    break;
                case 1000:
                    //打开相机
                    String path[]={null};
                    Uri img = Uri.fromFile(new File(ImagePath));
                    handler.postDelayed(() -> {
                        path[0]=img.getPath();
                        saveInfomation(path[0],pubType);
                    }, 10);
                    break;
            }
        }
    }

    /**
     * Compresses the image through CropImageUtils with the value 500, then posts it as a multipart
     * upload together with the type. Any compression exception shows a retry toast and sends
     * nothing. A reply with data goes to setViewData with the type passed in here rather than the
     * field, so tapping another slot before the reply arrives cannot misroute this result.
     */
    public void saveInfomation(String path, int type) {
        File file;
        try {
            file = CropImageUtils.compressImage(path, 500);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("上传图片存在异常，请重新上传");
            return;
        }
        OkGo.<QueryVoLzyResponse<BindMessageBean>>post("https://api.fleet.example/order/api/v1/pub/upload/upLoadImg")
                .params("type", type)
                .params("file", file)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<BindMessageBean>>(this, true) {
                    // The failure callbacks show the server or error text and leave the form
                    // unchanged.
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
                        BindMessageBean data = response.body().getData();
                        if (data != null) {
                            setViewData(data, type);
                        }
                    }
        });
    }

    /**
     * 车辆信息详情
     */
    public void tmsUserCarDetails() {
        // Loads the stored record for carId. Failures show a toast, and a non-null body goes to
        // setViewData(InfoBean).
        OkGo.<QueryVoLzyResponse<InfoBean>>get("https://api.fleet.example/user/api/v1/tmsUserCar/getDetails")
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
                        if (data != null) {
                            setViewData(data);
                        }
                    }
                });
    }

    /**
     * 根据上传图片返回的识别结果填充界面
     * @param map
     * @param pubType
     */
    private void setViewData(BindMessageBean map, int pubType) {
        // Each type updates only its own slot; the parameter shadows the pubType field. Type 4
        // fills every vehicle license field from the recognized data and copies the owner into the
        // enterprise name. It takes the trailer flag from the reply, sets affiliation, and opens
        // licenseDialog so the user can check the values.
        if (pubType == 4) {
            license_plate_no.setText(map.getCarCode());
            license_owner.setText(map.getCarOwner());

            et_enterpriseName.setText(map.getCarOwner());

            license_use_character.setText(map.getCarProperty());
            license_vin.setText(map.getCarVin());
            license_issuing_authority.setText(map.getCarDrivingSsuedBy());
            license_register_date.setText(map.getCarDrivingRegistDate());
            license_issue_date.setText(map.getCarDrivingIssueDate());
            license_total_mass.setText(map.getCarWeight());
            license_road_tranport_no.setText(map.getCarTransportLicence());
            license_number.setText(map.getCarDrivingLicence());
            license_vehicle_type.setText(map.getCarModel());
            license_car_long.setText(map.getCarLength());
            license_car_size.setText(map.getCarGabarite());
            license_load.setText(map.getCarLoad());
            license_model.setText(map.getCarBrand());

            motCarPlatetypeCode = map.getMotCarPlatetypeCode();
            license_car_color.setText(map.getMotCarPlatetypeCodeName());

            license_owner_type.setText(map.getCarOwnerType());
            String motCarClassCodeName = map.getMotCarClassCodeName();
            motCarClassCode = map.getMotCarClassCode();

            license_vehicle_type_word.setText(motCarClassCodeName);

            // Here the trailer flag comes straight from the reply, while a picker choice or the
            // stored record derives it from the class name.
            trailerIsTrailer = map.getCarIsTrailer();
            if (trailerIsTrailer == 1) {
                ll_trailer.setVisibility(View.VISIBLE);
            } else {
                ll_trailer.setVisibility(View.INVISIBLE);
            }

            ivLicensePath = map.getCarDrivingImage();
            GlideUtils.loadImageView(this, ivLicensePath, ivLicense.getIvImg());
            ivLicense.setText("查看");

            // Affiliation arrives as a string here: "1" means enterprise, and any other value
            // means individual.
            if (map.getCarIsAffiliated().equals("1")) {
                tvIsRely.setText("企业");
                carIsAffiliated = 1;
                llCompany.setVisibility(View.VISIBLE);
            } else {
                carIsAffiliated = 0;
                llCompany.setVisibility(View.GONE);
                tvIsRely.setText("个人");
            }
            licenseDialog.show();
        } else if (pubType == 8) {
            ivDriverCarPath = map.getCarImage();
            GlideUtils.loadImageView(this, ivDriverCarPath, ivDriverCar.getIvImg());
            ivDriverCar.setText("查看");
        } else if (pubType == 9) {
            ivDriverStatePath = map.getCarOwnerStatement();
            GlideUtils.loadImageView(this, ivDriverStatePath, ivDriverState.getIvImg());
            ivDriverState.setText("查看");
        } else if (pubType == 10) {
            ivComStatePath = map.getCarCompanyStatement();
            GlideUtils.loadImageView(this, ivComStatePath, ivComState.getIvImg());
            ivComState.setText("查看");
        } else if (pubType == 15) {
            ivRoadTransportPath = map.getTransportLicenseImg();
            GlideUtils.loadImageView(this, ivRoadTransportPath, iv_road_transport.getIvImg());
            iv_road_transport.setText("查看");
        } else if (pubType == 14) {
            // Type 14 fills the trailer fields and trailerId, then opens trailerDialog for review.
            // It does not change trailerIsTrailer.
            trailerId = map.getTrailerId();
            ivTrailerPath = map.getTrailerDrivingImage();
            trailer_plate_no.setText(map.getTrailerCode());
            trailer_owner.setText(map.getTrailerOwner());
            trailer_use_character.setText(map.getTrailerProperty());
            trailer_vin.setText(map.getTrailerVin());
            trailer_issuing_authority.setText(map.getTrailerDrivingSsuedBy());
            trailer_register_date.setText(map.getTrailerDrivingRegistDate());
            trailer_issue_date.setText(map.getTrailerDrivingIssueDate());
            trailer_total_mass.setText(map.getTrailerWeight());
            trailer_road_tranport_no.setText(map.getTrailerTransportLicence());
            trailer_number.setText(map.getTrailerDriverLicence());
            trailer_vehicle_type.setText(map.getTrailerModel());
            trailer_car_long.setText(map.getTrailerLength());
            trailer_car_size.setText(map.getTrailerGabarite());
            trailer_load.setText(map.getTrailerLoad());
            trailer_model.setText(map.getTrailerBrand());

            motTrailerPlatetypeCode = map.getMotTrailerPlatetypeCode();
            trailer_car_color.setText(map.getMotTrailerPlatetypeCodeName());
            trailer_owner_type.setText(map.getTrailerOwnerType());
            String motTrailerClassCodeName = map.getMotTrailerClassCodeName();
            motTrailerClassCode = map.getMotTrailerClassCode();
            trailer_vehicle_type_word.setText(motTrailerClassCodeName);
            GlideUtils.loadImageView(this, ivTrailerPath, iv_trailer_car.getIvImg());
            iv_trailer_car.setText("查看");
            trailerDialog.show();
        } else if (pubType==13) {
            businessLicensePath = map.getBusinessLicenseImg();
            et_groupTaxCode.setText(map.getGroupTaxCode());
            GlideUtils.loadImageView(this, businessLicensePath, iv_businessLicense.getIvImg());
            iv_businessLicense.setText("查看");
        } else if (pubType == 17) {
            transportBusinessLicensePath = map.getTransportBusinessLicense();
            GlideUtils.loadImageView(this, transportBusinessLicensePath, iv_roadPermit.getIvImg());
            iv_roadPermit.setText("查看");
        }
    }

    /**
     * 车辆详情
     * @param infoBean
     */
    private void setViewData(InfoBean infoBean) {
        // Fills the whole form from the stored record. Unlike the upload path, the trailer flag is
        // derived from the class name: a non-blank name containing 牵引 gives 1, and anything else,
        // including a blank name, gives 0.
        InfoBean.TmsUserCarBean map = infoBean.getTmsUserCar();
        license_plate_no.setText(map.getCarCode());
        license_owner.setText(map.getCarOwner());
        license_use_character.setText(map.getCarProperty());
        license_vin.setText(map.getCarVin());
        license_issuing_authority.setText(map.getCarDrivingSsuedBy());
        license_register_date.setText(map.getCarDrivingRegistDate());
        license_issue_date.setText(map.getCarDrivingIssueDate());
        license_total_mass.setText(map.getCarWeight());
        license_road_tranport_no.setText(map.getCarTransportLicence());
        license_number.setText(map.getCarDrivingLicence());
        license_vehicle_type.setText(map.getCarModel());
        license_car_long.setText(map.getCarLength());
        license_car_size.setText(map.getCarGabarite());
        license_load.setText(map.getCarLoad());
        license_model.setText(map.getCarBrand());

        license_owner_type.setText(map.getCarOwnerType());
        motCarPlatetypeCode = map.getMotCarPlatetypeCode();
        license_car_color.setText(map.getMotCarPlatetypeCodeName());
        motCarClassCode = map.getMotCarClassCode();
        if (StringUtils.isNotBlank(map.getMotCarClassCodeName())) {
            String motCarClassCodeName = map.getMotCarClassCodeName();
            license_vehicle_type_word.setText(motCarClassCodeName);
            if (motCarClassCodeName.contains("牵引")) {
                trailerIsTrailer = 1;
                ll_trailer.setVisibility(View.VISIBLE);
            } else {
                trailerIsTrailer = 0;
                ll_trailer.setVisibility(View.INVISIBLE);
            }
        } else {
            trailerIsTrailer = 0;
            ll_trailer.setVisibility(View.INVISIBLE);
        }

        // Both the energy key and its display name come from the record, so an edited car passes
        // the energy check without reopening the picker.
        carEnergyType = map.getCarEnergyType();
        String carEnergyTypeName = map.getCarEnergyTypeName();
        tv_carEnergyType.setText(carEnergyTypeName);

        ivLicensePath = map.getCarDrivingImage();
        GlideUtils.loadImageView(this, ivLicensePath, ivLicense.getIvImg());
        ivLicense.setText("查看");

        // Here affiliation is an int, with 1 meaning enterprise.
        if (map.getCarIsAffiliated() == 1) {
            tvIsRely.setText("企业");
            carIsAffiliated = 1;
            llCompany.setVisibility(View.VISIBLE);
        } else {
            carIsAffiliated = 0;
            llCompany.setVisibility(View.GONE);
            tvIsRely.setText("个人");
        }
        // The company fields and images are filled even when the car is not affiliated;
        // tmsUserCarSave then simply leaves them out.
        et_enterpriseName.setText(map.getCarOwner());
        et_groupTaxCode.setText(map.getCarCompanyTaxCode());
        et_roadPermitNum.setText(map.getCarCompanyCertificateCode());

        businessLicensePath = map.getCarCompanyBusinessLicense();
        GlideUtils.loadImageView(this, businessLicensePath, iv_businessLicense.getIvImg());

        transportBusinessLicensePath = map.getCarCompanyCertificateImg();
        GlideUtils.loadImageView(this, transportBusinessLicensePath, iv_roadPermit.getIvImg());

        ivDriverCarPath = map.getCarImage();
        GlideUtils.loadImageView(this, ivDriverCarPath, ivDriverCar.getIvImg());
        ivDriverCar.setText("查看");
        ivDriverStatePath = map.getCarOwnerStatement();
        GlideUtils.loadImageView(this, ivDriverStatePath, ivDriverState.getIvImg());
        ivDriverState.setText("查看");
        ivComStatePath = map.getCarCompanyStatement();
        GlideUtils.loadImageView(this, ivComStatePath, ivComState.getIvImg());
        ivComState.setText("查看");
        ivRoadTransportPath = map.getCarTransportLicenceImage();
        GlideUtils.loadImageView(this, ivRoadTransportPath, iv_road_transport.getIvImg());
        iv_road_transport.setText("查看");

        // Without a trailer record, the trailer fields and trailerId keep their current values.
        InfoBean.TmsUserCarTrailerBean carTrailer = infoBean.getTmsUserCarTrailer();
        if (carTrailer != null) {
            ivTrailerPath = carTrailer.getTrailerDrivingImage();
            GlideUtils.loadImageView(this, ivTrailerPath, iv_trailer_car.getIvImg());
            iv_trailer_car.setText("查看");

            trailerId = carTrailer.getTrailerId();
            trailer_plate_no.setText(carTrailer.getTrailerCode());
            trailer_owner.setText(carTrailer.getTrailerOwner());
            trailer_use_character.setText(carTrailer.getTrailerProperty());
            trailer_vin.setText(carTrailer.getTrailerVin());
            trailer_issuing_authority.setText(carTrailer.getTrailerDrivingSsuedBy());
            trailer_register_date.setText(carTrailer.getTrailerDrivingRegistDate());
            trailer_issue_date.setText(carTrailer.getTrailerDrivingIssueDate());
            trailer_total_mass.setText(carTrailer.getTrailerWeight());
            trailer_road_tranport_no.setText(carTrailer.getTrailerTransportLicence());
            trailer_number.setText(carTrailer.getTrailerDrivingLicence());
            trailer_vehicle_type.setText(carTrailer.getTrailerModel());
            trailer_car_long.setText(carTrailer.getTrailerLength());
            trailer_car_size.setText(carTrailer.getTrailerGabarite());
            trailer_load.setText(carTrailer.getTrailerLoad());
            trailer_model.setText(carTrailer.getTrailerBrand());

            motTrailerPlatetypeCode = carTrailer.getMotTrailerPlatetypeCode();
            trailer_car_color.setText(carTrailer.getMotTrailerPlatetypeCodeName());
            trailer_owner_type.setText(carTrailer.getTrailerOwnerType());
            motTrailerClassCode = carTrailer.getMotTrailerClassCode();
            trailer_vehicle_type_word.setText(carTrailer.getMotTrailerClassCodeName());
        }

    }

    /**
     * 行驶证信息
     */
    private void showLicenseDialog() {
        // Builds the vehicle license sheet and binds the license field references to its views. It
        // must run before any code reads those fields.
        licenseDialog = new Dialog(this, R.style.Dialog);
        //设置布局
        View view = View.inflate(this, R.layout.dialog_info_license, null);
        licenseDialog.setContentView(view);
        licenseDialog.setCanceledOnTouchOutside(false);
        Window w = licenseDialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.dialogAnim);
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        license_plate_no = view.findViewById(R.id.dialog_license_plate_no);
        license_owner = view.findViewById(R.id.dialog_license_owner);
        license_use_character = view.findViewById(R.id.dialog_license_use_character);
        license_vin = view.findViewById(R.id.dialog_license_vin);
        license_issuing_authority = view.findViewById(R.id.dialog_license_issuing_authority);
        license_register_date = view.findViewById(R.id.dialog_license_register_date);
        license_issue_date = view.findViewById(R.id.dialog_license_issue_date);
        license_total_mass = view.findViewById(R.id.dialog_license_total_mass);
        license_road_tranport_no = view.findViewById(R.id.dialog_license_road_tranport_no);
        license_number = view.findViewById(R.id.dialog_license_number);
        license_vehicle_type = view.findViewById(R.id.dialog_license_vehicle_type);
        license_car_long = view.findViewById(R.id.dialog_license_car_long);
        license_car_size = view.findViewById(R.id.dialog_license_car_size);
        license_load = view.findViewById(R.id.dialog_license_load);
        license_model = view.findViewById(R.id.dialog_license_model);
        license_owner_type = view.findViewById(R.id.dialog_license_owner_type);

        license_car_color = view.findViewById(R.id.dialog_license_car_color);
        license_vehicle_type_word = view.findViewById(R.id.dialog_license_vehicle_type_word);

        Button btn_license = view.findViewById(R.id.btn_license);
        // Confirm repeats the required-field checks and also validates both dates with
        // TextUtil.isValidDate. The dialog closes only when all pass; otherwise the first
        // failure's toast shows and the sheet stays open.
        btn_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtil.isEtNull(license_plate_no, "请输入承运车牌号码")) return;
                if (TextUtil.isEtNull(license_owner, "请输入所有人")) return;
                if (TextUtil.isEtNull(license_use_character, "请输入使用性质")) return;
                if (TextUtil.isEtNull(license_vin, "请输入车辆识别代号")) return;
                if (TextUtil.isEtNull(license_issuing_authority, "请输入发证机关")) return;
                if (TextUtil.isEtNull(license_register_date, "请输入注册日期")) return;
                if (!TextUtil.isValidDate(license_register_date.getText().toString())) {
                    showToast("注册日期格式不正确");
                    return;
                }
                if (TextUtil.isEtNull(license_issue_date, "请输入发证日期")) return;
                if (!TextUtil.isValidDate(license_issue_date.getText().toString())) {
                    showToast("发证日期格式不正确");
                    return;
                }
                if (TextUtil.isEtNull(license_total_mass, "请输入总质量")) return;
                if (TextUtil.isEtNull(license_road_tranport_no, "请输入道路运输证号")) return;
                if (TextUtil.isEtNull(license_number, "请输入行驶证号")) return;
                if (TextUtil.isEtNull(license_vehicle_type, "请输入承运车型")) return;
                if (TextUtil.isEtNull(license_car_long, "请输入承运车长")) return;
                if (TextUtil.isEtNull(license_car_size, "请输入外廓尺寸")) return;
                if (TextUtil.isEtNull(license_load, "请输入承运载重（核定载质量）")) return;
                if (TextUtil.isEtNull(license_model, "请输入承运车辆品牌")) return;
                if (StringUtils.isBlank(license_car_color.getText().toString())) {
                    showToast("请输入车牌颜色");
                    return;
                }
                if (TextUtil.isEtNull(license_owner_type, "请输入车辆所有人类型")) return;
                if (StringUtils.isBlank(license_vehicle_type_word.getText().toString())) {
                    showToast("请输入车辆类型");
                    return;
                }

                licenseDialog.dismiss();
            }
        });
        // Plate color and vehicle class are chosen from dictionaries, routed to the vehicle fields
        // by "car".
        license_car_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initCarPicker("0", "car");
            }
        });
        license_vehicle_type_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initCarPicker("1", "car");
            }
        });
    }

    /**
     * 挂车行驶证信息
     */
    private void showTrailerDialog() {
        // Same layout and window styling as the license sheet, but bound to the trailer fields and
        // routed to the trailer pickers.
        trailerDialog = new Dialog(this, R.style.Dialog);
        //设置布局
        View view = View.inflate(this, R.layout.dialog_info_license, null);
        trailerDialog.setContentView(view);
        trailerDialog.setCanceledOnTouchOutside(false);
        Window w = trailerDialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.dialogAnim);
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        trailer_plate_no = view.findViewById(R.id.dialog_license_plate_no);
        trailer_owner = view.findViewById(R.id.dialog_license_owner);
        trailer_use_character = view.findViewById(R.id.dialog_license_use_character);
        trailer_vin = view.findViewById(R.id.dialog_license_vin);
        trailer_issuing_authority = view.findViewById(R.id.dialog_license_issuing_authority);
        trailer_register_date = view.findViewById(R.id.dialog_license_register_date);
        trailer_issue_date = view.findViewById(R.id.dialog_license_issue_date);
        trailer_total_mass = view.findViewById(R.id.dialog_license_total_mass);
        trailer_road_tranport_no = view.findViewById(R.id.dialog_license_road_tranport_no);
        trailer_number = view.findViewById(R.id.dialog_license_number);
        trailer_vehicle_type = view.findViewById(R.id.dialog_license_vehicle_type);
        trailer_car_long = view.findViewById(R.id.dialog_license_car_long);
        trailer_car_size = view.findViewById(R.id.dialog_license_car_size);
        trailer_load = view.findViewById(R.id.dialog_license_load);
        trailer_model = view.findViewById(R.id.dialog_license_model);
        trailer_owner_type = view.findViewById(R.id.dialog_license_owner_type);

        trailer_car_color = view.findViewById(R.id.dialog_license_car_color);
        trailer_vehicle_type_word = view.findViewById(R.id.dialog_license_vehicle_type_word);

        Button btn_license = view.findViewById(R.id.btn_license);
        // Confirm closes without any checks; at submit, the only trailer requirement is the image
        // when trailerIsTrailer is 1.
        btn_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trailerDialog.dismiss();
            }
        });
        trailer_car_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initCarPicker("0", "trailer");
            }
        });
        trailer_vehicle_type_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initCarPicker("1", "trailer");
            }
        });
    }

    /**
     * 车辆能源类型
     */
    private void carEnergyType() {
        // Loads the energy-type dictionary into beans and typeList. Failure and error only run the
        // base callback, and a reply without data shows its message. Entries are appended in
        // server order, so typeList indexes match beans.
        HttpParams params = new HttpParams();
        OkGo.<QueryVoLzyResponse<List<EnergyTypeBean>>>get("https://api.fleet.example/user/api/v1/cascade/carEnergyType")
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
        // Loads the vehicle-class dictionary into carType and carTypeList in matching order, with
        // the same callback handling as carEnergyType.
        HttpParams params = new HttpParams();
        OkGo.<QueryVoLzyResponse<List<EnergyTypeBean>>>get("https://api.fleet.example/user/api/v1/cascade/carClassType")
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
     * 车牌颜色
     */
    private void carPlatetype() {
        // Loads the plate-color dictionary into carColor and carColorList in matching order, with
        // the same callback handling as carEnergyType.
        HttpParams params = new HttpParams();
        OkGo.<QueryVoLzyResponse<List<EnergyTypeBean>>>get("https://api.fleet.example/user/api/v1/cascade/carPlatetype")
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
                        carColor = response.body().getData();
                        if (carColor != null && carColor.size() >= 0) {
                            for (int i = 0; i < carColor.size(); i++) {
                                carColorList.add(carColor.get(i).getValue());
                            }
                        }
                    }
                });
    }

    /**
     * 车辆保存
     */
    private void tmsUserCarSave() {
        // Builds the save form. carId, and trailerId when nonzero, are added only for an existing
        // car, so a new car posts without ids. The vehicle fields are trimmed text plus the stored
        // dictionary codes and image paths.
        HttpParams httpParams=new HttpParams();
        if (carId != -1) {
            httpParams.put("carId", carId);
            if (trailerId != 0) {
                httpParams.put("trailerId", trailerId);
            }
        }
        //牵引车
        httpParams.put("carCode", license_plate_no.getText().toString().trim());//车牌号
        httpParams.put("motCarClassCode", motCarClassCode);//车辆类型字典code
        httpParams.put("carOwner", license_owner.getText().toString().trim());//所有人
        httpParams.put("carProperty", license_use_character.getText().toString().trim());//使用性质
        httpParams.put("carVin", license_vin.getText().toString().trim());//车辆识别代号
        httpParams.put("carDrivingSsuedBy", license_issuing_authority.getText().toString().trim());//发证机关
        httpParams.put("carDrivingRegistDate", license_register_date.getText().toString().trim());//注册日期
        httpParams.put("carDrivingIssueDate", license_issue_date.getText().toString().trim());//发证日期
        httpParams.put("carWeight", license_total_mass.getText().toString().trim());//总质量
        httpParams.put("carTransportLicence", license_road_tranport_no.getText().toString().trim());//运输证
        httpParams.put("carDrivingLicence", license_number.getText().toString().trim());//行驶证号
        httpParams.put("carModel", license_vehicle_type.getText().toString().trim());//承运车型
        httpParams.put("carLength", license_car_long.getText().toString().trim());//车身长
        httpParams.put("carGabarite", license_car_size.getText().toString().trim());//外廓尺寸
        httpParams.put("carLoad", license_load.getText().toString().trim());//承运载重（核定载质量）
        httpParams.put("carBrand", license_model.getText().toString().trim());//承运车辆品牌
        httpParams.put("carOwnerType", license_owner_type.getText().toString().trim());//车辆所有人类型
        httpParams.put("motCarPlatetypeCode", motCarPlatetypeCode);//车牌颜色编码
        httpParams.put("carDrivingImage", ivLicensePath);//行驶证图片地址
        httpParams.put("carImage", ivDriverCarPath);//司机车辆照片
        httpParams.put("carIsAffiliated", carIsAffiliated);//是否是挂靠
        httpParams.put("carIsTrailer", trailerIsTrailer);//是否是挂车

        // The company statements, tax code, permit number and both company images are sent only
        // for enterprise affiliation.
        if (carIsAffiliated == 1) {
            httpParams.put("carOwnerStatement", ivDriverStatePath);
            httpParams.put("carCompanyStatement", ivComStatePath);
            httpParams.put("carCompanyTaxCode", et_groupTaxCode.getText().toString().trim());
            httpParams.put("carCompanyCertificateCode", et_roadPermitNum.getText().toString().trim());
            httpParams.put("carCompanyBusinessLicense", businessLicensePath);
            httpParams.put("carCompanyCertificateImg", transportBusinessLicensePath);
        }

        httpParams.put("carEnergyType", carEnergyType);//车辆能源类型
        httpParams.put("carTransportLicenceImage", ivRoadTransportPath);//道路运输证（图片地址）

        // The trailer fields are sent only when the chosen class needs a trailer. The trailer
        // transport image reuses the vehicle's road transport image path.
        if (trailerIsTrailer == 1) {
            httpParams.put("trailerCode", trailer_plate_no.getText().toString().trim());
            httpParams.put("motTrailerClassCode", motTrailerClassCode);
            httpParams.put("trailerOwner", trailer_owner.getText().toString().trim());
            httpParams.put("trailerProperty", trailer_use_character.getText().toString().trim());
            httpParams.put("trailerVin", trailer_vin.getText().toString().trim());
            httpParams.put("trailerDrivingSsuedBy", trailer_issuing_authority.getText().toString().trim());
            httpParams.put("trailerDrivingRegistDate", trailer_register_date.getText().toString().trim());
            httpParams.put("trailerDrivingIssueDate", trailer_issue_date.getText().toString().trim());
            httpParams.put("trailerWeight", trailer_total_mass.getText().toString().trim());
            httpParams.put("trailerTransportLicence", trailer_road_tranport_no.getText().toString().trim());
            httpParams.put("trailerDrivingLicence", trailer_number.getText().toString().trim());
            httpParams.put("trailerModel", trailer_vehicle_type.getText().toString().trim());
            httpParams.put("trailerLength", trailer_car_long.getText().toString().trim());
            httpParams.put("trailerGabarite", trailer_car_size.getText().toString().trim());
            httpParams.put("trailerLoad", trailer_load.getText().toString().trim());
            httpParams.put("trailerBrand", trailer_model.getText().toString().trim());
            httpParams.put("trailerOwnerType", trailer_owner_type.getText().toString().trim());
            httpParams.put("motTrailerPlatetypeCode", motTrailerPlatetypeCode);
            httpParams.put("trailerDrivingImage", ivTrailerPath);
            httpParams.put("trailerTransportLicenceImage", ivRoadTransportPath);
        }
        // Both success callbacks finish the activity, and onSuccessNotData also shows the message.
        // onFail shows a toast, while onError only runs the base handler.
        OkGo.<QueryVoLzyResponse<String>>post("https://api.fleet.example/user/api/v1/tmsUserCar/save")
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
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        finish();
                    }
                });
    }

    /**
     * Company fields bound from the activity layout. initData disables them in view-only mode, and
     * their values are sent only when carIsAffiliated is 1.
     */
    @BindView(R.id.et_enterpriseName)
    EditText et_enterpriseName;
    @BindView(R.id.et_groupTaxCode)
    EditText et_groupTaxCode;
    @BindView(R.id.et_roadPermitNum)
    EditText et_roadPermitNum;

    /**
     * Company document slots, uploaded with types 13 and 17.
     */
    @BindView(R.id.iv_businessLicense)
    InfoView iv_businessLicense;
    @BindView(R.id.iv_roadPermit)
    InfoView iv_roadPermit;

    /**
     * Removing all callbacks first stops a posted dialog build or a delayed upload from running
     * after destroy; the handler is then released.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }
}
