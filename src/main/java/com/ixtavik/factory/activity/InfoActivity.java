/*
 * Runs a vehicle-owner certification screen where the user shoots or picks images of a vehicle
 * licence, driving licence, ID card, bank card, vehicle and two statements. Each image is uploaded
 * with a numeric type code, and the recognised fields in the answer are copied into four
 * bottom-sheet edit dialogs. On start the screen loads any stored record into the same dialogs,
 * which switches later submits into update mode guarded by per-image re-shoot flags. A bank card
 * must pass an SMS-code check that sets isBank4C before the final submit. That submit re-validates
 * every field in a fixed order and posts them all in one request. The dialogs, built once in
 * initData, are the only holders of the entered text, so every request reads its values from their
 * fields.
 */
package com.ixtavik.factory.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.CropImageUtils;
import util.GlideUtils;
import util.PermissionsUtils;
import util.PickImage;

import utils.ConfigUtils;
import utils.TextUtil;

import view.InfoView;

/**
 * 个人认证
 */
public class InfoActivity extends BaseActivity {

    /**
     * Each InfoView tile is used through two parts: its image (getIvImg), where a tap opens shoot,
     * pick or view, and its label (getTv), where a tap opens the tile's edit dialog or the
     * full-size viewer.
     */
    @BindView(R.id.iv_license)
    InfoView ivLicense;
    @BindView(R.id.iv_driver_license)
    InfoView ivDriverLicense;
    @BindView(R.id.iv_driver_idcard)
    InfoView ivDriverIdcard;
    @BindView(R.id.iv_driver_bank)
    InfoView ivDriverBank;
    @BindView(R.id.iv_driver_state)
    InfoView ivDriverState;
    @BindView(R.id.iv_com_state)
    InfoView ivComState;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.tv_is_rely)
    TextView tvIsRely;

    /**
     * Built in showLicenseDialog. Its EditTexts hold the vehicle-licence values that setViewData,
     * setViewDataFind and onViewClicked read and write.
     */
    Dialog licenseDialog;
    EditText dialog_license_plate_no, dialog_license_owner, dialog_license_use_character, dialog_license_vin,
            dialog_license_issuing_authority, dialog_license_register_date, dialog_license_issue_date,
            dialog_license_total_mass, dialog_license_road_tranport_no, dialog_license_number,
            dialog_license_vehicle_type, dialog_license_car_long, dialog_license_load, dialog_license_model,
            dialog_license_owner_type;
    /**
     * A TextView rather than an EditText, so neither the dialog check nor the submit check tests
     * it, yet its text is sent as motCarPlatetypeCode.
     */
    TextView dialog_license_vehicle_type_word;

    /**
     * Built in showDriverLicenseDialog. Its fields are the source of every driver value sent on
     * submit.
     */
    Dialog driverLicenseDialog;
    EditText dialog_dirver_license_name, dialog_dirver_license_number, dialog_dirver_license_class,
            dialog_dirver_license_authority, dialog_dirver_license_valid_period_from, dialog_dirver_license_valid_period_to,
            dialog_dirver_license_occupational;


    /**
     * Built in showDriverIdCardDialog. Its name and number fields also supply the bank owner
     * values in verifyBank and on submit.
     */
    Dialog driverIdCardDialog;
    EditText dialog_idcard_name, dialog_idcard_type, dialog_idcard_number, dialog_idcard_add;


    /**
     * Built in showDrivierBankDialog. Its fields feed both verifyBank and the final submit.
     */
    Dialog drivierBankDialog;
    EditText dialog_bank_name, dialog_bank_code, dialog_bank_phone,dialog_bank_verify;
    /**
     * Label of the send-code control. The countdown timer writes the remaining seconds into it and
     * restores the send text when it ends.
     */
    TextView dialog_bank_sent_verify;

    /**
     * Target file for a camera shot. It is kept across recreation in onSaveInstanceState because
     * onActivityResult reads it for request 1000.
     */
    private String ImagePath;
    /**
     * Key of the chosen energy type sent on submit. It is set by the radio group, by the picker,
     * or from the stored record, whichever happens last.
     */
    private String carEnergyType;
    /**
     * Image paths. Each is set only from an upload or record response, never from the local file,
     * and an empty value blocks submit for the required tiles.
     */
    private String ivLicensePath;
    private String ivDriverLicensePath;
    private String ivDriverIdcardPath;
    private String ivDriverBankPath;
    private String ivDriverCarPath;
    private String ivDriverStatePath;
    /**
     * Starts as an empty string, unlike its siblings, so the picture dialog tests it with isEmpty
     * rather than against null.
     */
    private String ivComStatePath = "";
    /**
     * View id of the tile whose image was last tapped. showPictureDialog and its view action
     * compare it with each tile's id to pick the matching path.
     */
    private int imgViewId;
    /**
     * Sent on submit as bindBankId. It stays 0 until a stored record or a bank-card upload sets
     * it.
     */
    private int bindBankId;
    /**
     * Type code of the tile last tapped, as set in initData: 1 ID card, 2 bank card, 3 driving
     * licence, 4 vehicle licence, 8 vehicle, 9 owner statement, 10 company statement. It travels
     * with the upload and selects the branch in setViewData.
     */
    private int pubType;
    /**
     * Ids of the stored car and bank binding, copied from the record and added to the submit only
     * in update mode.
     */
    private int carId;
    private int bindId;
    /**
     * 1 when the vehicle is affiliated, otherwise 0. It decides whether the two statement paths
     * are sent.
     */
    private int carIsAffiliated;
    /**
     * True only after a bank check succeeds or a stored record loads. A new bank-card upload
     * resets it, and submit refuses while it is false.
     */
    private boolean isBank4C = false;
    /**
     * Becomes true once setViewDataFind applies a stored record. Afterwards each upload sets its
     * re-shoot flag, and submit needs at least one such flag.
     */
    private boolean isAuth;
    /**
     * Set when the energy radio choice changes after a record has loaded, so that change alone
     * passes the update check in onViewClicked.
     */
    private boolean isDriverType;

    /**
     * Re-shoot flags, each set by setViewData only while isAuth is true. The driving-licence flag
     * is also set by a vehicle-photo upload.
     */
    private boolean isLicenseR;  //重新拍摄行驶证
    private boolean isDriverLicenseR;//重新拍摄司机证
    private boolean isIdcardR;//重新拍摄身份证
    private boolean isBankR;//重新拍摄银行卡
    private boolean isDriverStateR;
    private boolean isComState;
    /**
     * Starts empty so the equals("3") checks that gate verified-only behaviour stay false until a
     * record loads.
     */
    private String userStatus = "";
    private HashMap<String, Object> viewDataFind;

    /**
     * Main-thread handler used to defer dialog creation and upload starts. onDestroy clears its
     * queue and nulls the field.
     */
    private Handler handler = new Handler();
    private OptionsPickerView typeOptions;
    /**
     * Display values of the energy types in server order. Index i matches beans.get(i), which the
     * picker relies on to map a choice back to its key.
     */
    private List<String> typeList = new ArrayList<>();
    private List<EnergyTypeBean> beans;
    @BindView(R.id.tv_carEnergyType)
    TextView tv_carEnergyType;
    @BindView(R.id.iv_driver_car)
    InfoView ivDriverCar;
    @BindView(R.id.rl_carEnergyType)
    RelativeLayout rl_carEnergyType;
    @BindView(R.id.iv_img_la)
    ImageView iv_img_la;
    @BindView(R.id.rb_oil)
    RadioButton rbOil;
    @BindView(R.id.rb_cng)
    RadioButton rbCng;
    @BindView(R.id.rb_lng)
    RadioButton rbLng;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    /**
     * True while the code countdown runs; it blocks another code request.
     */
    private boolean isVerify;
    /**
     * Phone and code rows of the bank dialog, hidden when a verified user opens it.
     */
    RelativeLayout rl_phone;
    RelativeLayout rl_verify;

    @Override
    public int setView() {
        return R.layout.activity_info;
    }

    @Override
    public void initData() {

        //初始化弹框
        handler.post(new Runnable() {
            @Override
            public void run() {
                showLicenseDialog();
                showDriverLicenseDialog();
                showDriverIdCardDialog();
                showDrivierBankDialog();
            }
        });

        // Loads the stored record; when a driver entry exists, it fills the dialogs and turns on
        // update mode.
        infoData();


        //车辆能源类型
        carEnergyType();


        //行驶证照片
        ivLicense.getIvImg().setOnClickListener(view -> {
            imgViewId = ivLicense.getId();
            pubType = 4;
            showPictureDialog();
        });
        // A label tap opens the editable licence sheet with whatever values the upload or stored
        // record put there.
        ivLicense.getTv().setOnClickListener(view -> {
            licenseDialog.show();
        });


        //驾驶证照片
        ivDriverLicense.getIvImg().setOnClickListener(view -> {
            // Same pattern with type code 3; the upload answer fills the driving-licence sheet.
            imgViewId = ivDriverLicense.getId();
            pubType = 3;
            showPictureDialog();
        });
        ivDriverLicense.getTv().setOnClickListener(view -> {
            driverLicenseDialog.show();
        });


        //身份证图片
        ivDriverIdcard.getIvImg().setOnClickListener(view -> {
            // Type code 1; the answer fills the ID-card sheet, whose name and number the bank
            // check also uses.
            imgViewId = ivDriverIdcard.getId();
            pubType = 1;
            showPictureDialog();
        });
        ivDriverIdcard.getTv().setOnClickListener(view -> {
            driverIdCardDialog.show();
        });

        //车辆照片
        ivDriverCar.getIvImg().setOnClickListener(view -> {
            // Type code 8; the answer only sets the vehicle image path.
            imgViewId = ivDriverCar.getId();
            pubType = 8;
            showPictureDialog();
        });
        // The vehicle, owner statement and company statement tiles have no edit sheet, so a label
        // tap opens the full-size viewer with the current path, which may still be null.
        ivDriverCar.getTv().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("path", ivDriverCarPath);
            startActivity(PhotoBigActivity.class, bundle);
        });

        //银行卡照片
        ivDriverBank.getIvImg().setOnClickListener(view -> {
            // Type code 2; the answer fills bank name, card number and bank id, and clears
            // isBank4C.
            imgViewId = ivDriverBank.getId();
            pubType = 2;
            showPictureDialog();
        });
        // For a verified user the phone and code rows are hidden before showing, so the sheet only
        // displays bank name and card number. Nothing in this class makes those rows visible
        // again.
        ivDriverBank.getTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userStatus.equals("3")){
                    rl_phone.setVisibility(View.GONE);
                    rl_verify.setVisibility(View.GONE);
                }
                drivierBankDialog.show();
            }
        });

        //车主声明
        ivDriverState.getIvImg().setOnClickListener(view -> {
            // Type code 9; the image is only required on submit while the company section is
            // visible.
            imgViewId = ivDriverState.getId();
            pubType = 9;
            showPictureDialog();
        });
        ivDriverState.getTv().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("path", ivDriverStatePath);
            startActivity(PhotoBigActivity.class, bundle);
        });

        //车辆加盟所（物流公司）声明
        ivComState.getIvImg().setOnClickListener(view -> {
            // Type code 10; the image is sent when affiliated but never required.
            imgViewId = ivComState.getId();
            pubType = 10;
            showPictureDialog();
        });
        ivComState.getTv().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("path", ivComStatePath);
            startActivity(PhotoBigActivity.class, bundle);
        });

        rl_carEnergyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only after carEnergyType has filled typeList. Before that, or
                // if the list came back empty, the tap does nothing.
                if (typeList.size() > 0) {
                    initSendCarPicker();
                }
            }
        });
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            // After a record has loaded, any radio change counts as an edit for the update check
            // on submit.
            if (isAuth) {
                isDriverType = true;
            }
            // Radio ids map to fixed energy strings. An id not listed leaves carEnergyType
            // unchanged.
            switch (checkedId) {
                case R.id.rb_cng:
                    carEnergyType = "CNG";
                    break;
                case R.id.rb_lng:
                    carEnergyType = "LNG";
                    break;
                case R.id.rb_oil:
                    carEnergyType = "柴油";
                    break;
            }
        });


    }

    /**
     * Builds the driving-licence bottom sheet once and caches its EditTexts in fields. Its confirm
     * button sends nothing; it closes the sheet only after the required fields are present.
     */
    private void showDriverLicenseDialog() {
        driverLicenseDialog = new Dialog(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_info_driver_license, null);
        //将布局设置给Dialog
        driverLicenseDialog.setContentView(view);
        // Touches outside the sheet do not close it.
        driverLicenseDialog.setCanceledOnTouchOutside(false);
//获取Dialog所在的窗体
        Window window = driverLicenseDialog.getWindow();
//设置Dialog从窗体底部弹出
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);//设置窗体弹出动画
        // Full width and as tall as its content, anchored to the bottom by the gravity set above.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
//控件
        dialog_dirver_license_name = view.findViewById(R.id.dialog_dirver_license_name);
        dialog_dirver_license_number = view.findViewById(R.id.dialog_dirver_license_number);
        dialog_dirver_license_class = view.findViewById(R.id.dialog_dirver_license_class);
        dialog_dirver_license_authority = view.findViewById(R.id.dialog_dirver_license_authority);
        dialog_dirver_license_valid_period_from = view.findViewById(R.id.dialog_dirver_license_valid_period_from);
        dialog_dirver_license_valid_period_to = view.findViewById(R.id.dialog_dirver_license_valid_period_to);
        dialog_dirver_license_occupational = view.findViewById(R.id.dialog_dirver_license_occupational);
        Button btn_idcard = view.findViewById(R.id.btn_dirver_license);
        btn_idcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in form order and stop at the first field TextUtil.isEtNull flags,
                // each with its own message. The issuing-authority field is not among them, so it
                // may stay empty here and still be sent on submit.
                if (TextUtil.isEtNull(dialog_dirver_license_name, "请输入驾驶员姓名"))
                    return;
                if (TextUtil.isEtNull(dialog_dirver_license_number, "请输入驾驶证编号"))
                    return;
                if (TextUtil.isEtNull(dialog_dirver_license_class, "请输入准驾车型"))
                    return;
                if (TextUtil.isEtNull(dialog_dirver_license_valid_period_from, "请输入驾驶证有效期自"))
                    return;
                if (TextUtil.isEtNull(dialog_dirver_license_valid_period_to, "请输入驾驶证有效期至"))
                    return;
                if (TextUtil.isEtNull(dialog_dirver_license_occupational, "请输入从业资格证号"))
                    return;
                // Dismissing keeps the entered text in the fields, which is what onViewClicked
                // later submits.
                driverLicenseDialog.dismiss();
            }
        });


    }

    /**
     * Builds the vehicle-licence sheet with fifteen EditTexts and the plate-type TextView. The
     * confirm button checks all fifteen EditTexts in form order and closes only when none is
     * flagged.
     */
    private void showLicenseDialog() {
        licenseDialog = new Dialog(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_info_license, null);
        //将布局设置给Dialog
        licenseDialog.setContentView(view);
        licenseDialog.setCanceledOnTouchOutside(false);

//获取Dialog所在的窗体
        Window window = licenseDialog.getWindow();
//设置Dialog从窗体底部弹出
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);//设置窗体弹出动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Fields are cached here so that upload answers, the stored record and the submit can all
        // reach them after the sheet is dismissed.
        dialog_license_plate_no = view.findViewById(R.id.dialog_license_plate_no);
        dialog_license_owner = view.findViewById(R.id.dialog_license_owner);
        dialog_license_use_character = view.findViewById(R.id.dialog_license_use_character);
        dialog_license_vin = view.findViewById(R.id.dialog_license_vin);
        dialog_license_issuing_authority = view.findViewById(R.id.dialog_license_issuing_authority);
        dialog_license_register_date = view.findViewById(R.id.dialog_license_register_date);
        dialog_license_issue_date = view.findViewById(R.id.dialog_license_issue_date);
        dialog_license_total_mass = view.findViewById(R.id.dialog_license_total_mass);
        dialog_license_road_tranport_no = view.findViewById(R.id.dialog_license_road_tranport_no);
        dialog_license_number = view.findViewById(R.id.dialog_license_number);
        dialog_license_vehicle_type = view.findViewById(R.id.dialog_license_vehicle_type);
        dialog_license_car_long = view.findViewById(R.id.dialog_license_car_long);
        dialog_license_load = view.findViewById(R.id.dialog_license_load);
        dialog_license_model = view.findViewById(R.id.dialog_license_model);
        dialog_license_owner_type = view.findViewById(R.id.dialog_license_owner_type);
        // Filled only from upload or record data; it has no input check anywhere.
        dialog_license_vehicle_type_word = view.findViewById(R.id.dialog_license_vehicle_type_word);

        Button btn_license = view.findViewById(R.id.btn_license);
        btn_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (TextUtil.isEtNull(dialog_license_plate_no, "请输入承运车牌号码"))
                    return;
                if (TextUtil.isEtNull(dialog_license_owner, "请输入所有人"))
                    return;
                if (TextUtil.isEtNull(dialog_license_use_character, "请输入使用性质"))
                    return;
                if (TextUtil.isEtNull(dialog_license_vin, "请输入车辆识别代号"))
                    return;
                if (TextUtil.isEtNull(dialog_license_issuing_authority, "请输入发证机关"))
                    return;
                if (TextUtil.isEtNull(dialog_license_register_date, "请输入注册日期"))
                    return;
                if (TextUtil.isEtNull(dialog_license_issue_date, "请输入发证日期"))
                    return;
                if (TextUtil.isEtNull(dialog_license_total_mass, "请输入总质量"))
                    return;
                if (TextUtil.isEtNull(dialog_license_road_tranport_no, "请输入道路运输证号"))
                    return;
                if (TextUtil.isEtNull(dialog_license_number, "请输入行驶证号"))
                    return;
                if (TextUtil.isEtNull(dialog_license_vehicle_type, "请输入承运车型"))
                    return;
                if (TextUtil.isEtNull(dialog_license_car_long, "请输入承运车长"))
                    return;
                if (TextUtil.isEtNull(dialog_license_load, "请输入承运载重（核定载质量）"))
                    return;
                if (TextUtil.isEtNull(dialog_license_model, "请输入承运车辆品牌"))
                    return;
                if (TextUtil.isEtNull(dialog_license_owner_type, "请输入车辆所有人类型"))
                    return;
                licenseDialog.dismiss();
            }
        });
    }

    /**
     * Builds the ID-card sheet. Its name and number are read by verifyBank and by the submit, so
     * whatever they hold at that moment is what is sent.
     */
    private void showDriverIdCardDialog() {
        driverIdCardDialog = new Dialog(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_info_idcard_license, null);
        //将布局设置给Dialog
        driverIdCardDialog.setContentView(view);
        driverIdCardDialog.setCanceledOnTouchOutside(false);

//获取Dialog所在的窗体
        Window window = driverIdCardDialog.getWindow();
//设置Dialog从窗体底部弹出
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);//设置窗体弹出动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog_idcard_name = view.findViewById(R.id.dialog_idcard_name);
        dialog_idcard_type = view.findViewById(R.id.dialog_idcard_type);
        dialog_idcard_number = view.findViewById(R.id.dialog_idcard_number);
        dialog_idcard_add = view.findViewById(R.id.dialog_idcard_add);
        Button btn_idcard = view.findViewById(R.id.btn_idcard);
        btn_idcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All four fields must be present before the sheet closes. The type field is
                // prefilled with the ID-card label by both data paths.
                if (TextUtil.isEtNull(dialog_idcard_name, "请输入车主姓名"))
                    return;
                if (TextUtil.isEtNull(dialog_idcard_type, "请输入身份证类型"))
                    return;
                if (TextUtil.isEtNull(dialog_idcard_number, "请输入身份证号"))
                    return;
                if (TextUtil.isEtNull(dialog_idcard_add, "请输入所属地区"))
                    return;
                driverIdCardDialog.dismiss();
            }
        });

    }

    /**
     * Builds the bank-card sheet, caches its fields and the phone and code rows, and wires the
     * confirm and send-code controls. For userStatus "3" neither control makes a request.
     */
    private void showDrivierBankDialog() {
        drivierBankDialog = new Dialog(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_info_bank, null);
        //将布局设置给Dialog
        drivierBankDialog.setContentView(view);
        drivierBankDialog.setCanceledOnTouchOutside(false);

//获取Dialog所在的窗体
        Window window = drivierBankDialog.getWindow();
//设置Dialog从窗体底部弹出
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);//设置窗体弹出动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog_bank_name = view.findViewById(R.id.dialog_bank_name);
        dialog_bank_code = view.findViewById(R.id.dialog_bank_code);
        dialog_bank_phone = view.findViewById(R.id.dialog_bank_phone);
        dialog_bank_verify = view.findViewById(R.id.dialog_bank_verify);
        dialog_bank_sent_verify = view.findViewById(R.id.dialog_bank_sent_verify);
         rl_phone = view.findViewById(R.id.rl_phone);
         rl_verify = view.findViewById(R.id.rl_verify);
        Button btn_bank = view.findViewById(R.id.btn_bank);
        btn_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A verified user can only close the sheet. Otherwise the bank name, card number,
                // phone and code must all be present before verifyBank runs, whether or not a
                // record has loaded.
                if (userStatus.equals("3")){
                    drivierBankDialog.dismiss();
                }else {
                    if (TextUtil.isEtNull(dialog_bank_name, "请输入开户行"))
                        return;
                    if (TextUtil.isEtNull(dialog_bank_code, "请输入银行卡号"))
                        return;
                    if (TextUtil.isEtNull(dialog_bank_phone, "请输入银行卡预留手机号"))
                        return;

                    if (isAuth){
                        if (TextUtil.isEtNull(dialog_bank_verify, "请输入验证码"))
                            return;
                        verifyBank();
                    }else {
                        //验证银行卡
                        if (TextUtil.isEtNull(dialog_bank_verify, "请输入验证码"))
                            return;
                        verifyBank();
                    }

                    // The sheet closes as soon as the check is sent, before its answer arrives.
                    // The result only shows as a toast and in isBank4C, which submit reads.
                    drivierBankDialog.dismiss();
                }

            }
        });

        // While the countdown runs (isVerify), a repeat tap just shows a toast. Otherwise the
        // trimmed phone must be non-blank and pass TextUtil.isPhone before a code is requested.
        dialog_bank_sent_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!userStatus.equals("3")){
                    if (isVerify){
                        showToast("验证码已发送");
                    }else {
                        String phone = dialog_bank_phone.getText().toString().trim();
                        if (StringUtils.isNotBlank(phone) && TextUtil.isPhone(phone)){
                            //发验证码
                            getCode(phone);
                        }else{
                            showToast("请输入正确的手机号");
                        }
                    }

                }

            }
        });
    }

    //接口_发送验证码
    private void getCode(String userMobile) {
        // Requests an SMS code for the given mobile. Either success callback starts the 60-second
        // countdown, while a failure or error only shows a toast and leaves the control ready for
        // another try.
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", userMobile);
        OkGo.<QueryVoLzyResponse<String>>get("https://api.freight.example/auth/api/v1/sms/code")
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
                        showToast(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        //开启倒计时
                        timer.start();
                    }

                    // This override skips the super call that the other overrides make; the
                    // countdown starts the same either way.
                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        //开启倒计时
                        timer.start();
                    }
                });

    }

    //验证银行卡
    private void verifyBank() {
        // Sends the typed code with the card number, the reserved phone, and the name and number
        // from the ID-card sheet. isBank4C follows the outcome: true on either success callback,
        // false on failure or error, so a failed retry revokes an earlier pass.
        HttpParams httpParams = new HttpParams();
        httpParams.put("code", dialog_bank_verify.getText().toString().trim());
        // This request removes every space from the card number, e.g. "6222 0000" becomes
        // "62220000". The final submit removes them the same way.
        httpParams.put("bindBankAccount", dialog_bank_code.getText().toString().replaceAll(" ", ""));//银行卡号
        httpParams.put("bindBankMobile", dialog_bank_phone.getText().toString().trim()); //银行卡预留手机号
        httpParams.put("bindBankRealname", dialog_idcard_name.getText().toString().trim());//银行卡所属人
        httpParams.put("bindBankIdcard", dialog_idcard_number.getText().toString().trim());//身份证号
        OkGo.<QueryVoLzyResponse<HashMap<String, Object>>>post("https://api.freight.example/user/api/v1/tmsUserBindBanks/bankCard4C")
                .params(httpParams).execute(new QueryVoDialogCallback<QueryVoLzyResponse<HashMap<String, Object>>>(this, true) {
            @Override
            public void onFail(int code, String desc) {
                super.onFail(code, desc);
                showToast(desc);
                isBank4C = false;

            }

            @Override
            public void onError(String desc) {
                super.onError(desc);
                showToast(desc);
                isBank4C = false;
            }

            @Override
            public void onSuccessNotData(Response<QueryVoLzyResponse<HashMap<String, Object>>> response, String desc) {
                super.onSuccessNotData(response, desc);
                showToast(desc);
                isBank4C = true;
            }

            @Override
            public void onSuccess(Response<QueryVoLzyResponse<HashMap<String, Object>>> response, String desc) {
                showToast(desc);
                isBank4C = true;
            }
        });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores the camera target path and the active type code, because onActivityResult reads
        // both and the activity may be rebuilt while the camera app is in front. If the key is
        // missing, pubType keeps its current value.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            ImagePath = savedInstanceState.getString("ImagePath");
            pubType = savedInstanceState.getInt("pubType", pubType);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves only what a pending camera or album result needs; typed text lives in the dialogs
        // and is not saved here.
        super.onSaveInstanceState(outState);
        outState.putString("ImagePath", ImagePath);
        outState.putInt("pubType", pubType);
    }

    //验证是否完善个人信息
    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        // Final submit. Validation stops at the first problem in this order: vehicle-licence image
        // and fields, driving-licence image and fields, ID-card image and fields, vehicle image,
        // bank image, bank name and card number, reserved phone, the bank-check flag, energy type,
        // and the owner statement when the company section is visible.
        if (TextUtils.isEmpty(ivLicensePath)) {
            showToast("请拍摄/上传司机行驶证");
            return;
        }
        // These repeat the sheet checks because a sheet may never have been confirmed, for example
        // when an upload filled it and the user closed it another way.
        if (TextUtil.isEtNull(dialog_license_plate_no, "请输入行驶证承运车牌号码")) return;
        if (TextUtil.isEtNull(dialog_license_owner, "请输入行驶证所有人")) return;
        if (TextUtil.isEtNull(dialog_license_use_character, "请输入行驶证使用性质")) return;
        if (TextUtil.isEtNull(dialog_license_vin, "请输入行驶证车辆识别代号")) return;
        if (TextUtil.isEtNull(dialog_license_issuing_authority, "请输入行驶证发证机关")) return;
        if (TextUtil.isEtNull(dialog_license_register_date, "请输入行驶证注册日期")) return;
        if (TextUtil.isEtNull(dialog_license_issue_date, "请输入行驶证发证日期")) return;
        if (TextUtil.isEtNull(dialog_license_total_mass, "请输入行驶证总质量")) return;
        if (TextUtil.isEtNull(dialog_license_road_tranport_no, "请输入行驶证道路运输证号")) return;
        if (TextUtil.isEtNull(dialog_license_number, "请输入行驶证行驶证号")) return;
        if (TextUtil.isEtNull(dialog_license_vehicle_type, "请输入行驶证承运车型")) return;
        if (TextUtil.isEtNull(dialog_license_car_long, "请输入行驶证承运车长")) return;
        if (TextUtil.isEtNull(dialog_license_load, "请输入行驶证承运载重（核定载质量）")) return;
        if (TextUtil.isEtNull(dialog_license_model, "请输入行驶证承运车辆品牌")) return;
        if (TextUtil.isEtNull(dialog_license_owner_type, "请输入行驶证车辆所有人类型")) return;

        if (TextUtils.isEmpty(ivDriverLicensePath)) {
            showToast("请拍摄/上传司机驾驶证");
            return;
        }
        if (TextUtil.isEtNull(dialog_dirver_license_name, "请输入驾驶员姓名")) return;
        if (TextUtil.isEtNull(dialog_dirver_license_number, "请输入驾驶证编号")) return;
        if (TextUtil.isEtNull(dialog_dirver_license_class, "请输入准驾车型")) return;
        if (TextUtil.isEtNull(dialog_dirver_license_valid_period_from, "请输入驾驶证有效期自")) return;
        if (TextUtil.isEtNull(dialog_dirver_license_valid_period_to, "请输入驾驶证有效期至")) return;
        if (TextUtil.isEtNull(dialog_dirver_license_occupational, "请输入从业资格证号")) return;

        if (TextUtils.isEmpty(ivDriverIdcardPath)) {
            showToast("请拍摄/上传司机身份证");
            return;
        }
        if (TextUtil.isEtNull(dialog_idcard_name, "请输入车主姓名")) return;
        if (TextUtil.isEtNull(dialog_idcard_type, "请输入身份证类型")) return;
        if (TextUtil.isEtNull(dialog_idcard_number, "请输入身份证号")) return;
        if (TextUtil.isEtNull(dialog_idcard_add, "请输入所属地区")) return;

        if (TextUtils.isEmpty(ivDriverCarPath)) {
            showToast("请拍摄/上传车辆照片");
            return;
        }

        if (TextUtils.isEmpty(ivDriverBankPath)) {
            showToast("请拍摄/上传本人银行卡");
            return;
        }
        if (TextUtil.isEtNull(dialog_bank_name, "请输入开户行")) return;
        if (TextUtil.isEtNull(dialog_bank_code, "请输入银行卡号")) return;
        // The phone is required for a new submission. In update mode it is required only once a
        // new bank card has been uploaded, so an unchanged stored card passes without it.
        if (isAuth){
            if (isBankR){
                if (TextUtil.isEtNull(dialog_bank_phone, "请输入银行卡预留手机号")) return;
            }
        }else{
            if (TextUtil.isEtNull(dialog_bank_phone, "请输入银行卡预留手机号")) return;
        }

        // isBank4C is true for a loaded record and after a passing verifyBank. A new bank-card
        // upload clears it, which forces another check.
        if (!isBank4C) {
            showToast("请认证银行卡");
            return;
        }
        // Empty until the radio group, the picker or a stored record sets it.
        if (TextUtils.isEmpty(carEnergyType)){
            showToast("请选择车辆能源类型");
            return;
        }
        // Only the owner statement is required here. The company statement is sent when affiliated
        // but is never checked.
        if (llCompany.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(ivDriverStatePath)) {
                showToast("请拍摄/上传车主声明");
                return;
            }
        }

        // Parameters are built from dialog text and the paths returned by the uploads, never from
        // local files.
        HttpParams httpParams = new HttpParams();
        httpParams.put("idcardRealname", dialog_idcard_name.getText().toString().trim());
        httpParams.put("idcardCode", dialog_idcard_number.getText().toString().trim());
        httpParams.put("idcardAddress", dialog_idcard_add.getText().toString().trim());
        httpParams.put("idcardFront", ivDriverIdcardPath);

        httpParams.put("bindBankId", bindBankId);
        httpParams.put("bindBankImg", ivDriverBankPath);
        // Spaces are stripped from the card number, as in verifyBank; the other fields are only
        // trimmed.
        httpParams.put("bindBankAccount", dialog_bank_code.getText().toString().replaceAll(" ", ""));
        httpParams.put("bindBankMobile", dialog_bank_phone.getText().toString().trim());
        httpParams.put("bindBankRealname", dialog_idcard_name.getText().toString().trim());//银行卡所属人
        httpParams.put("bindBankIdcard", dialog_idcard_number.getText().toString().trim());//身份证号

        // The issuing authority is sent even though no check required it.
        httpParams.put("driverName", dialog_dirver_license_name.getText().toString().trim());
        httpParams.put("driverLicence", dialog_dirver_license_number.getText().toString().trim());
        httpParams.put("driverModel", dialog_dirver_license_class.getText().toString().trim());
        httpParams.put("driverIssuedBy", dialog_dirver_license_authority.getText().toString().trim());
        httpParams.put("driverStartDate", dialog_dirver_license_valid_period_from.getText().toString().trim());
        httpParams.put("driverEndDate", dialog_dirver_license_valid_period_to.getText().toString().trim());
        httpParams.put("driverCertification", dialog_dirver_license_occupational.getText().toString().trim());
        httpParams.put("driverLicenceImage", ivDriverLicensePath);

        // The plate-type value comes from the TextView filled by data, not from typed input.
        httpParams.put("carCode", dialog_license_plate_no.getText().toString().trim());
        httpParams.put("motCarPlatetypeCode", dialog_license_vehicle_type_word.getText().toString().trim());
        httpParams.put("carOwner", dialog_license_owner.getText().toString().trim());
        httpParams.put("carProperty", dialog_license_use_character.getText().toString().trim());
        httpParams.put("carVin", dialog_license_vin.getText().toString().trim());
        httpParams.put("carDrivingSsuedBy", dialog_license_issuing_authority.getText().toString().trim());
        httpParams.put("carDrivingRegistDate", dialog_license_register_date.getText().toString().trim());
        httpParams.put("carDrivingIssueDate", dialog_license_issue_date.getText().toString().trim());
        httpParams.put("carWeight", dialog_license_total_mass.getText().toString().trim());
        httpParams.put("carTransportLicence", dialog_license_road_tranport_no.getText().toString().trim());
        httpParams.put("carDrivingLicence", dialog_license_number.getText().toString().trim());
        httpParams.put("carModel", dialog_license_vehicle_type.getText().toString().trim());
        httpParams.put("carLength", dialog_license_car_long.getText().toString().trim());
        httpParams.put("carLoad", dialog_license_load.getText().toString().trim());
        httpParams.put("carBrand", dialog_license_model.getText().toString().trim());
        httpParams.put("carOwnerType", dialog_license_owner_type.getText().toString().trim());
        httpParams.put("carDrivingImage", ivLicensePath);
        httpParams.put("carImage", ivDriverCarPath);

        // Statements go out only for affiliated vehicles. For carIsAffiliated 0 the paths are left
        // out even if images were uploaded.
        httpParams.put("carIsAffiliated", carIsAffiliated); //1是 0否
        if (carIsAffiliated == 1) {
            httpParams.put("carOwnerStatement", ivDriverStatePath);
            httpParams.put("carCompanyStatement", ivComStatePath);
        }
        // The energy key is sent as last set; a picker choice counts here but does not set any
        // change flag.
        httpParams.put("carEnergyType",carEnergyType);
        httpParams.put("userId", ConfigUtils.getUserId());
        // Update mode: if no image was re-uploaded and the radio choice was not changed, nothing
        // is sent and the user is asked to re-shoot. Otherwise the stored car and binding ids are
        // added to the request.
        if (isAuth){
            if (!isIdcardR && !isLicenseR&& !isBankR&&!isDriverLicenseR&&!isComState&&!isDriverStateR&&!isDriverType){
                showToast("如需修改请重新拍摄/上传照片");
                return;
            }else{//传id
                httpParams.put("carId", carId);
                httpParams.put("bindId", bindId);
            }
        }

        // Last check, run after all parameters are built: the trimmed ID number and
        // driving-licence number must be exactly equal, so any differing character, including
        // letter case, blocks the request with a toast.
        String idcard = dialog_idcard_number.getText().toString().trim();
        String license = dialog_dirver_license_number.getText().toString().trim();
        if (!idcard.equals(license)){
            showToast("您的驾驶证编号与身份证号不匹配");
        }else{
            // The single request that carries every document, image path and bank field.
            OkGo.<QueryVoLzyResponse<HashMap<String, Object>>>post("https://api.freight.example/user/api/v1/register/carOwnerAuth")
                    .params(httpParams)
                    .execute(new QueryVoDialogCallback<QueryVoLzyResponse<HashMap<String, Object>>>(this, true) {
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

                        // Either success callback shows the server message and closes the screen.
                        // Failures keep the screen open with all input intact.
                        @Override
                        public void onSuccessNotData(Response<QueryVoLzyResponse<HashMap<String, Object>>> response, String desc) {
                            super.onSuccessNotData(response, desc);
                            showToast(desc);
                            finish();
                        }

                        @Override
                        public void onSuccess(Response<QueryVoLzyResponse<HashMap<String, Object>>> response, String desc) {
                            showToast(desc);
                            finish();
                        }
                    });
        }

    }

    //上传图片并识别绑定信息
    public void saveInfomation(String path, int type) {
        // Uploads the compressed image with its type code. The answer carries the recognised
        // fields and the stored image path, which setViewData copies into the screen. A success
        // without data only shows a toast, so the tile's path stays as it was.
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("file", CropImageUtils.compressImage(path, 500));
        OkGo.<QueryVoLzyResponse<BindMessageBean>>post("https://api.freight.example/order/api/v1/pub/upload/upLoadImg")
                .params(params)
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
                        // When the answer has no data, nothing on screen changes.
                        BindMessageBean data = response.body().getData();
                        if (data != null) {
                            setViewData(data, type);
                        }
                    }
                });
    }

    //绑定回显
    public void setViewData(BindMessageBean map, int type) {

        // Fills the screen from an upload answer, choosing the block by the type code that was
        // sent. Each block sets its re-shoot flag when a record is loaded, replaces the tile's
        // path with the one from the answer, loads it into the tile and relabels the tile. The
        // four document types then open their edit sheet so the user can check the recognised
        // text.
        if (type == 4) {
            if (isAuth){//是否是更新如果更新是否改变了图片
                isLicenseR = true;
            }
            dialog_license_plate_no.setText(map.getCarCode());
            dialog_license_owner.setText(map.getCarOwner());
            dialog_license_use_character.setText(map.getCarProperty());
            dialog_license_vin.setText(map.getCarVin());
            dialog_license_issuing_authority.setText(map.getCarDrivingSsuedBy());
            dialog_license_register_date.setText(map.getCarDrivingRegistDate());
            dialog_license_issue_date.setText(map.getCarDrivingIssueDate());
            dialog_license_total_mass.setText(map.getCarWeight());
            dialog_license_road_tranport_no.setText(map.getCarTransportLicence());
            dialog_license_number.setText(map.getCarDrivingLicence());
            dialog_license_vehicle_type.setText(map.getCarModel());
            dialog_license_car_long.setText(map.getCarLength());
            dialog_license_load.setText(map.getCarLoad());
            dialog_license_model.setText(map.getCarBrand());
            dialog_license_owner_type.setText(map.getCarOwnerType());
            dialog_license_vehicle_type_word.setText(map.getMotCarPlatetypeCode());
            ivLicensePath = map.getCarDrivingImage();
            GlideUtils.loadImageView(this,ivLicensePath,ivLicense.getIvImg());
            ivLicense.setText("查看");

            // Here affiliation arrives as a string compared with "1". Any other value, including
            // "0", hides the company section and sets carIsAffiliated to 0.
            if (map.getCarIsAffiliated().equals("1")) {
                tvIsRely.setText("是");
                carIsAffiliated = 1;
                llCompany.setVisibility(View.VISIBLE);
            } else {
                carIsAffiliated = 0;
                llCompany.setVisibility(View.GONE);
                tvIsRely.setText("否");
            }
            // Opening the sheet after filling it lets the user correct recognition results before
            // submitting.
            licenseDialog.show();
        }


        if (type == 3) {
            if (isAuth){
                isDriverLicenseR= true;
            }
            // Every driver field is overwritten, including those the user may have edited by hand.
            dialog_dirver_license_name.setText(map.getDriverName());
            dialog_dirver_license_number.setText(map.getDriverLicence());
            dialog_dirver_license_class.setText(map.getDriverModel());
            dialog_dirver_license_authority.setText(map.getDriverIssuedBy());
            dialog_dirver_license_valid_period_from.setText(map.getDriverStartDate());
            dialog_dirver_license_valid_period_to.setText(map.getDriverEndDate());
            dialog_dirver_license_occupational.setText(map.getDriverCertification());

            ivDriverLicensePath = map.getDriverLicenceImage();
            GlideUtils.loadImageView(this,ivDriverLicensePath,ivDriverLicense.getIvImg());
            ivDriverLicense.setText("查看");
            driverLicenseDialog.show();
        }

        if (type == 1) {
            if (isAuth){
                isIdcardR      = true;
            }
            dialog_idcard_name.setText(map.getIdcardRealname());
            // The type field is fixed to the ID-card label rather than taken from the answer.
            dialog_idcard_type.setText("身份证");
            dialog_idcard_number.setText(map.getIdcardCode());
            dialog_idcard_add.setText(map.getIdcardAddress());

            ivDriverIdcardPath = map.getIdcardFront();

            GlideUtils.loadImageView(this,ivDriverIdcardPath,ivDriverIdcard.getIvImg());

            ivDriverIdcard.setText("查看");
            driverIdCardDialog.show();
        }

        if (type == 2) {
            if (isAuth){
                isBankR = true;
            }
            // A new bank card invalidates any earlier check, so submit will demand a passing
            // verifyBank again. The reserved phone is not part of this answer and stays as typed.
            isBank4C = false;
            dialog_bank_name.setText(map.getBindBankName());
            dialog_bank_code.setText(map.getBindBankAccount());
            // A missing id becomes "1", giving 1. A non-numeric string makes Integer.parseInt
            // throw NumberFormatException.
            bindBankId = Integer.parseInt(map.getBindBankId() == null ? "1" : map.getBindBankId());

            ivDriverBankPath = map.getBindBankImg();

            GlideUtils.loadImageView(this,ivDriverBankPath,ivDriverBank.getIvImg());
            ivDriverBank.setText("查看");
            drivierBankDialog.show();
        }

        // The vehicle photo has no edit sheet. While isAuth is true it sets isDriverLicenseR,
        // which the update check counts like any other flag.
        if (type == 8) {
            if (isAuth){
                isDriverLicenseR= true;
            }
            ivDriverCarPath = map.getCarImage();
            GlideUtils.loadImageView(this,ivDriverCarPath,ivDriverCar.getIvImg());
            ivDriverCar.setText("查看");
        }
        // Statement images carry no text fields. Their paths are sent only when carIsAffiliated is
        // 1.
        if (type == 9) {
            if (isAuth){
                isDriverStateR= true;
            }
            ivDriverStatePath = map.getCarOwnerStatement();
            GlideUtils.loadImageView(this,ivDriverStatePath,ivDriverState.getIvImg());
            ivDriverState.setText("查看");
        }
        if (type == 10) {
            if (isAuth){
                isComState = true;
            }
            ivComStatePath =  map.getCarCompanyStatement();
            GlideUtils.loadImageView(this,ivComStatePath,ivComState.getIvImg());
            ivComState.setText("查看");
        }

    }

    //拍照,取照,查看弹框
    private void showPictureDialog() {
        // Builds a new bottom sheet on every call for the tile in imgViewId. The view action is
        // hidden while that tile has no path. Once it has one, view is shown, and for userStatus
        // "3" shoot and pick are hidden so a verified user can only look. Shoot and pick start
        // activities whose results come back through onActivityResult.
        Dialog dialog = new Dialog(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_custom_layout, null);
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        //获取Dialog所在的窗体
        Window window = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);//设置窗体弹出动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Shoot and pick start visible; only the verified branches below hide them.
        dialog.findViewById(R.id.tv_take_photo).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.tv_take_pic).setVisibility(View.VISIBLE);
        // Each tile has a no-path branch and a has-path branch. The company statement uses isEmpty
        // because its path starts as an empty string.
        if (imgViewId == ivLicense.getId() && ivLicensePath == null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == ivLicense.getId() && ivLicensePath != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
            if (userStatus.equals("3")){
                dialog.findViewById(R.id.tv_take_photo).setVisibility(View.GONE);
                dialog.findViewById(R.id.tv_take_pic).setVisibility(View.GONE);
            }


        } else if (imgViewId == ivDriverLicense.getId() && ivDriverLicensePath == null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == ivDriverLicense.getId() && ivDriverLicensePath != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
            if (userStatus.equals("3")){
                dialog.findViewById(R.id.tv_take_photo).setVisibility(View.GONE);
                dialog.findViewById(R.id.tv_take_pic).setVisibility(View.GONE);
            }

        } else if (imgViewId == ivDriverIdcard.getId() && ivDriverIdcardPath == null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == ivDriverIdcard.getId() && ivDriverIdcardPath != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
            if (userStatus.equals("3")){
                dialog.findViewById(R.id.tv_take_photo).setVisibility(View.GONE);
                dialog.findViewById(R.id.tv_take_pic).setVisibility(View.GONE);
            }

        } else if (imgViewId == ivDriverCar.getId() && ivDriverCarPath == null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == ivDriverCar.getId() && ivDriverCarPath != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
            if (userStatus.equals("3")){
                dialog.findViewById(R.id.tv_take_photo).setVisibility(View.GONE);
                dialog.findViewById(R.id.tv_take_pic).setVisibility(View.GONE);
            }

        } else if (imgViewId == ivDriverBank.getId() && ivDriverBankPath == null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == ivDriverBank.getId() && ivDriverBankPath != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
            if (userStatus.equals("3")){
                dialog.findViewById(R.id.tv_take_photo).setVisibility(View.GONE);
                dialog.findViewById(R.id.tv_take_pic).setVisibility(View.GONE);
            }

        } else if (imgViewId == ivDriverState.getId() && ivDriverStatePath == null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == ivDriverState.getId() && ivDriverStatePath != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
            if (userStatus.equals("3")){
                dialog.findViewById(R.id.tv_take_photo).setVisibility(View.GONE);
                dialog.findViewById(R.id.tv_take_pic).setVisibility(View.GONE);
            }

        } else if (imgViewId == ivComState.getId() && TextUtils.isEmpty(ivComStatePath)) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == ivComState.getId() && !TextUtils.isEmpty(ivComStatePath)) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
            if (userStatus.equals("3")){
                dialog.findViewById(R.id.tv_take_photo).setVisibility(View.GONE);
                dialog.findViewById(R.id.tv_take_pic).setVisibility(View.GONE);
            }

        }

        // The sheet is shown before its listeners are attached, which is fine because taps are
        // handled later on the same thread.
        dialog.show();

        //拍照
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            // If PermissionsUtils.requestPermission returns false for the two permissions, only a
            // toast appears and the sheet stays open.
            ArrayList<String> list = new ArrayList<>();
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.CAMERA);
            if (PermissionsUtils.requestPermission(this, list)) {
                // The name is "Image", the current millisecond count and ".png" under
                // Constant.CCB_PATH, so shots do not overwrite each other. The path stays in
                // ImagePath for request 1000.
                ImagePath = Constant.CCB_PATH + "/" + "Image" + System.currentTimeMillis() + ".png";
                PickImage.pickImageFromCamera(this, ImagePath, 1000);
                dialog.dismiss();
            } else {
                showToast("需要照相机权限");
            }
        });

        //取照
        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(v -> {
            // The album pick checks the same two permissions and uses request code 100, which
            // onActivityResult resolves through a Uri.
            ArrayList<String> list = new ArrayList<>();
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.CAMERA);
            if (PermissionsUtils.requestPermission(this, list)) {
                dialog.dismiss();
                PickImage.pickImageFromPhoto(this, 100);
            } else {
                showToast("需要照相机权限");
            }
        });

        //查看
        dialog.findViewById(R.id.tv_look_photo).setOnClickListener(v -> {
            // Chooses the path by imgViewId. An id that matches no tile sends a bundle without a
            // path.
            Bundle bundle = new Bundle();
            if (imgViewId == ivLicense.getId()) {
                bundle.putString("path", ivLicensePath);
            } else if (imgViewId == ivDriverLicense.getId()) {
                bundle.putString("path", ivDriverLicensePath);
            } else if (imgViewId == ivDriverIdcard.getId()) {
                bundle.putString("path", ivDriverIdcardPath);
            } else if (imgViewId == ivDriverBank.getId()) {
                bundle.putString("path", ivDriverBankPath);
            } else if (imgViewId == ivDriverState.getId()) {
                bundle.putString("path", ivDriverStatePath);
            }else if (imgViewId == ivDriverCar.getId()) {
                bundle.putString("path", ivDriverCarPath);
            }else if (imgViewId == ivComState.getId()) {
                bundle.putString("path", ivComStatePath);
            }
            startActivity(PhotoBigActivity.class,bundle);
            dialog.dismiss();
        });


        // Cancel only closes the sheet; imgViewId and pubType keep the values set by the tap.
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. Code 100 is an album pick whose Uri is turned
        // into a file path; code 1000 is a camera shot written to ImagePath. Either way the upload
        // is posted with a 10 ms delay and reads pubType when it runs, so the tile tapped last
        // decides the type.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    Uri uri = data.getData();
                    handler.postDelayed(() -> saveInfomation(FileUtil.getFilePathByUri(this, uri), pubType), 10);
                    break;
                case 1000:
                    handler.postDelayed(() -> saveInfomation(ImagePath, pubType), 10);
                    break;
            }
        }
    }


    //接口——个人认证信息
    private void infoData() {
        // Loads the stored certification for the current user. Only a record that includes a
        // driver entry is shown, and showing it turns on update mode through setViewDataFind.
        HttpParams params = new HttpParams();
        params.put("userId", ConfigUtils.getUserId());
        OkGo.<QueryVoLzyResponse<InfoBean>>get("https://api.freight.example/user/api/v1/register/findCarOwnerAuth")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<InfoBean>>(this, true) {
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
                        InfoBean bean = response.body().getData();
                        // A record without a driver entry leaves the screen in first-submission
                        // mode.
                        if (null != bean.getTmsUserDriver()){
                            setViewDataFind(bean);
                        }else{
                            // The message is shown unless it contains the success word, so a plain
                            // empty result stays silent.
                            if (!desc.contains("成功")){
                                showToast(desc);
                            }
                        }



                    }
                });
    }


    //接口——查找车辆能源类型
    private void carEnergyType() {
        // Fetches the energy-type list, passing false where the other requests pass true. Each
        // value is appended to typeList in server order, and beans keeps the full entries for
        // mapping a choice back to its key.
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
                        // Entries are appended rather than replacing the list, so each call adds
                        // another copy; initData is the only caller.
                        if (beans != null && beans.size() >= 0) {
                            for (int i = 0; i < beans.size(); i++) {
                                typeList.add(beans.get(i).getValue());
                            }
                        }
                    }
                });
    }


    //初始化车辆能源类型选取器
    private void initSendCarPicker() {
        // Builds a new options picker over typeList on each tap. Confirm returns the selection to
        // onOptionsSelect and closes; cancel only closes.
        typeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes typeList. The key is then found by scanning beans for the same
                // display value, so with duplicate values the last match wins, and with no match
                // carEnergyType keeps its old value.
                String value = typeList.get(options1);
                tv_carEnergyType.setText(value);
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).getValue().equals(value)) {
                        carEnergyType = beans.get(i).getKey();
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
                        // returnData hands the current wheel position to the select listener
                        // before the picker closes.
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
        // The list is read as it is now, so entries that arrive later only show on the next open.
        typeOptions.setPicker(typeList);
        typeOptions.show();
    }

    public void setViewDataFind(InfoBean infoBean) {
        // Applies a stored record. The status decides the button text and the watermarks, and for
        // "3" it also disables the button and locks the energy row. Then isAuth turns on update
        // mode and every dialog, path and tile is filled. isBank4C becomes true because the stored
        // card counts as already checked.
        btnComplete.setClickable(true);
        userStatus = infoBean.getTmsUser().getUserStatus();
        // Status "2" marks the screen as in review, "3" as certified and "4" as rejected with a
        // prompt to resubmit. Any other value leaves the button as laid out.
        if (userStatus.equals("2")) {
            btnComplete.setText("认证中");
            ivLicense.setWaterMark(R.mipmap.info_ing);
            ivDriverLicense.setWaterMark(R.mipmap.info_ing);
            ivDriverIdcard.setWaterMark(R.mipmap.info_ing);
            ivDriverBank.setWaterMark(R.mipmap.info_ing);
            ivDriverCar.setWaterMark(R.mipmap.info_ing);
            ivDriverState.setWaterMark(R.mipmap.info_ing);
            ivComState.setWaterMark(R.mipmap.info_ing);
        } else if (userStatus.equals("3")) {
            btnComplete.setText("已认证");
            ivLicense.setWaterMark(R.mipmap.info_is);
            ivDriverLicense.setWaterMark(R.mipmap.info_is);
            ivDriverIdcard.setWaterMark(R.mipmap.info_is);
            ivDriverBank.setWaterMark(R.mipmap.info_is);
            ivDriverCar.setWaterMark(R.mipmap.info_is);
            ivDriverState.setWaterMark(R.mipmap.info_is);
            ivComState.setWaterMark(R.mipmap.info_is);
            btnComplete.setEnabled(false);
            btnComplete.setBackgroundResource(R.drawable.common_corner_ash);
        }else if (userStatus.equals("4")) {
            showToast("审核未通过，请重新提交");
            btnComplete.setText("修改认证");
        }


        // From here on, each upload sets its re-shoot flag and submit needs at least one of them.
        isAuth = true;
        bindId = infoBean.getTmsUserBindBanks().getBindId();
        InfoBean.TmsUserCarBean tmsUserCar = infoBean.getTmsUserCar();
        carId = tmsUserCar.getCarId();
        // The stored key is kept as is, and its display name goes to the picker row; the radio
        // group is not updated.
        carEnergyType = tmsUserCar.getCarEnergyType();
        String carEnergyTypeName = tmsUserCar.getCarEnergyTypeName();
        tv_carEnergyType.setText(carEnergyTypeName);
        // A certified user cannot reopen the energy picker, and iv_img_la is hidden.
        if (userStatus.equals("3")){
            rl_carEnergyType.setClickable(false);
            iv_img_la.setVisibility(View.GONE);
        }


        dialog_license_plate_no.setText(tmsUserCar.getCarCode());
        dialog_license_owner.setText(tmsUserCar.getCarOwner());
        dialog_license_use_character.setText(tmsUserCar.getCarProperty());
        dialog_license_vin.setText(tmsUserCar.getCarVin());
        dialog_license_issuing_authority.setText(tmsUserCar.getCarDrivingSsuedBy());
        dialog_license_register_date.setText(tmsUserCar.getCarDrivingRegistDate());
        dialog_license_issue_date.setText(tmsUserCar.getCarDrivingIssueDate());
        dialog_license_total_mass.setText(tmsUserCar.getCarWeight());
        dialog_license_road_tranport_no.setText(tmsUserCar.getCarTransportLicence());
        dialog_license_number.setText(tmsUserCar.getCarDrivingLicence());
        dialog_license_vehicle_type.setText(tmsUserCar.getCarModel());
        dialog_license_car_long.setText(tmsUserCar.getCarLength());
        dialog_license_load.setText(tmsUserCar.getCarLoad());
        dialog_license_model.setText(tmsUserCar.getCarBrand());
        dialog_license_owner_type.setText(tmsUserCar.getCarOwnerType());
        dialog_license_vehicle_type_word.setText(tmsUserCar.getMotCarPlatetypeCode());
        ivLicensePath = tmsUserCar.getCarDrivingImage();

        GlideUtils.loadImageView(this,ivLicensePath,ivLicense.getIvImg());
        ivLicense.setText("查看");

        // Here affiliation is an int compared with 1, unlike the string check in setViewData; both
        // set the same fields.
        if (tmsUserCar.getCarIsAffiliated() == 1) {
            tvIsRely.setText("是");
            carIsAffiliated = 1;
            llCompany.setVisibility(View.VISIBLE);
        } else {
            carIsAffiliated = 0;
            llCompany.setVisibility(View.GONE);
            tvIsRely.setText("否");
        }
        InfoBean.TmsUserDriverBean tmsUserDriver = infoBean.getTmsUserDriver();
        dialog_dirver_license_name.setText( tmsUserDriver.getDriverName());
        dialog_dirver_license_number.setText(tmsUserDriver.getDriverLicence());
        dialog_dirver_license_class.setText(tmsUserDriver.getDriverModel());
        dialog_dirver_license_authority.setText(tmsUserDriver.getDriverIssuedBy());
        dialog_dirver_license_valid_period_from.setText(tmsUserDriver.getDriverStartDate());
        dialog_dirver_license_valid_period_to.setText(tmsUserDriver.getDriverEndDate());
        dialog_dirver_license_occupational.setText(tmsUserDriver.getDriverCertification());
        ivDriverLicensePath = tmsUserDriver.getDriverLicenceImage();

        GlideUtils.loadImageView(this,ivDriverLicensePath,ivDriverLicense.getIvImg());
        ivDriverLicense.setText("查看");

        dialog_idcard_name.setText(infoBean.getTmsUserIdcard().getIdcardRealname());
        // The type field is fixed to the ID-card label rather than taken from the record.
        dialog_idcard_type.setText("身份证");
        dialog_idcard_number.setText(infoBean.getTmsUserIdcard().getIdcardCode());
        dialog_idcard_add.setText( infoBean.getTmsUserIdcard().getIdcardAddress());

        ivDriverIdcardPath =  infoBean.getTmsUserIdcard().getIdcardFront();

        GlideUtils.loadImageView(this,ivDriverIdcardPath,ivDriverIdcard.getIvImg());
        ivDriverIdcard.setText("查看");

        isBank4C=true;
        dialog_bank_name.setText(infoBean.getTmsUserBindBanks().getBankName());
        dialog_bank_code.setText(infoBean.getTmsUserBindBanks().getBindBankAccount());
        // Unlike an upload, the stored record supplies the reserved phone, so the phone check on
        // submit can pass without retyping.
        dialog_bank_phone.setText(infoBean.getTmsUserBindBanks().getBindBankMobile());
        bindBankId = infoBean.getTmsUserBindBanks().getBindBankId();
        ivDriverBankPath = infoBean.getTmsUserBindBanks().getBindBankImg();
        GlideUtils.loadImageView(this,ivDriverBankPath,ivDriverBank.getIvImg());
        ivDriverBank.setText("查看");

        // The image paths below are loaded even when a statement was never stored; an empty or
        // null path just leaves that tile's view option hidden.
        ivDriverCarPath = infoBean.getTmsUserCar().getCarImage();
        GlideUtils.loadImageView(this,ivDriverCarPath,ivDriverCar.getIvImg());
        ivDriverCar.setText("查看");

        ivDriverStatePath = infoBean.getTmsUserCar().getCarOwnerStatement();
        GlideUtils.loadImageView(this,ivDriverStatePath,ivDriverState.getIvImg());
        ivDriverState.setText("查看");

         ivComStatePath =  infoBean.getTmsUserCar().getCarCompanyStatement();
        GlideUtils.loadImageView(this,ivComStatePath,ivComState.getIvImg());
        ivComState.setText("查看");


    }
    /**
     * Runs 60000 ms in 1000 ms ticks. Each tick shows whole seconds left by integer division, e.g.
     * 42750 ms shows "42s". onFinish clears isVerify and restores the send label so another code
     * can be requested.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            isVerify = true;
            dialog_bank_sent_verify.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            isVerify = false;
            timer.cancel();
            dialog_bank_sent_verify.setText("发送验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending posts such as a delayed upload, and stops the countdown so it no longer
        // writes to the dialog once the screen is gone.
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        isVerify = false;
        handler = null;
    }

}
