/*
 * Shows a registered vehicle's details as a read-only page. It reads a car id from the launching
 * intent, fetches that car's details with a GET request, and fills the page and two bottom dialogs
 * from the returned InfoBean. Tap handlers are registered at once in initData, but they read
 * image-path fields and dialog references that only the success callback fills. Until the response
 * arrives the dialogs are null, so the licence taps do nothing. Tapping a licence thumbnail opens
 * the tractor or trailer info dialog with the stored photo; tapping any other document hands its
 * stored path to a shared ImageUploadDialog. Company fields are shown only for affiliated cars,
 * and trailer sections only when the response carries a trailer record.
 */
package com.ixtavik.factory.activity;

import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.InfoBean;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.ImageUploadDialog;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import util.GlideUtils;

import view.InfoView;

public class AddMyCarDesActivity extends BaseActivity implements ImageUploadDialog.UpLoadCallBack {

    /**
     * Each InfoView pairs a thumbnail returned by getIvImg with a container returned by
     * getRlImage, which receives the tap handler, and a text label. Every one here is filled by
     * setViewData and gets its handler in initData.
     */
    @BindView(R.id.iv_driver_car) InfoView ivDriverCar;
    @BindView(R.id.iv_road_transport) InfoView iv_road_transport;
    @BindView(R.id.rl_carEnergyType) RelativeLayout rl_carEnergyType;
    @BindView(R.id.iv_trailer_car) InfoView iv_trailer_car;
    @BindView(R.id.ll_trailer) LinearLayout ll_trailer;
    @BindView(R.id.rl_trailer) RelativeLayout rl_trailer;
    @BindView(R.id.et_trailerCarCode) EditText et_trailerCarCode;
    @BindView(R.id.iv_license_two) InfoView iv_license_two;
    @BindView(R.id.iv_trailerDrivingCheckImage) InfoView iv_trailerDrivingCheckImage;
    @BindView(R.id.iv_trailerTransportLicenceImage) InfoView iv_trailerTransportLicenceImage;
    @BindView(R.id.iv_carDrivingCheckImage) InfoView iv_carDrivingCheckImage;
    @BindView(R.id.iv_trailer_car_two) InfoView iv_trailer_car_two;

    @BindView(R.id.tv_carType) TextView tv_carType;
    @BindView(R.id.tv_carEnergyType) TextView tv_carEnergyType;
    @BindView(R.id.iv_license) InfoView ivLicense;
    @BindView(R.id.tv_is_rely) TextView tvIsRely;
    @BindView(R.id.iv_com_state) InfoView ivComState;
    @BindView(R.id.rl_is_rely) RelativeLayout rl_is_rely;
    @BindView(R.id.et_enterpriseName) EditText et_enterpriseName;
    @BindView(R.id.et_groupTaxCode) EditText et_groupTaxCode;
    @BindView(R.id.et_roadPermitNum) EditText et_roadPermitNum;
    @BindView(R.id.iv_businessLicense) InfoView iv_businessLicense;
    @BindView(R.id.iv_roadPermit) InfoView iv_roadPermit;
    @BindView(R.id.iv_driver_state) InfoView ivDriverState;
    @BindView(R.id.ll_company) LinearLayout ll_company;
    @BindView(R.id.et_carCode) EditText et_carCode;
    @BindView(R.id.et_roadTransport) EditText et_roadTransport;
    @BindView(R.id.iv_img_la)
    ImageView iv_img_la;

    /**
     * These image paths come from the details response. setViewData assigns each one just before
     * loading its thumbnail, so the tap handlers open the same file the thumbnail shows. A path
     * keeps its initial value when the response does not reach its section, for example the
     * trailer paths when there is no trailer record.
     */
    private String carDrivingCheckImagePath;//车辆行驶证附页
    private String trailerDrivingCheckImage;//挂车行驶证附页
    private String trailerTransportLicenceImage;//挂车道路运输证
    /**
     * This path and the next three are assigned only in the affiliated-company branch of
     * setViewData. For a personal car they keep these initial values: null for this one and empty
     * strings for the other three.
     */
    private String ivDriverStatePath;//	string	业户声明路径
    private String ivComStatePath = "";//	string	企业经营保证承诺书路径
    private String businessLicensePath = "";//	string	营业执照路径
    private String transportBusinessLicensePath = "";//	string	道路运输经营许可证路径
    private String ivDriverCarPath;//	string	车头照片路径
    private String ivTrailerTwoPath;//挂车行驶证附页
    private String ivLicenseTwoPath;//行驶证附页
    private String ivLicensePath;//	string	行驶证主页
    private String ivTrailerPath;//	string	挂车行驶证主页路径
    private String ivRoadTransportPath;//	string	道理运输证路径
    /**
     * -1 means there is no car. It is the default when the intent has no "carId" extra, and
     * initData then skips the details request entirely, leaving the page unfilled.
     */
    private int carId = -1;

    /**
     * Owned by this activity; onDestroy removes everything posted to it before dropping the
     * reference.
     */
    private Handler handler = new Handler();

    @Override
    public int setView() {
        return R.layout.acitivty_add_my_car_des;
    }

    @Override
    public void initData() {
        carId = getIntent().getIntExtra("carId", -1);

        // These rows are read-only on this page. The energy-type and affiliation rows cannot be
        // tapped, and the company text fields cannot be edited, though setViewData still writes
        // into them.
        rl_carEnergyType.setEnabled(false);
        rl_is_rely.setEnabled(false);
        et_enterpriseName.setEnabled(false);
        et_groupTaxCode.setEnabled(false);
        et_roadPermitNum.setEnabled(false);

        // The dialog must exist before any photo handler runs, because those handlers call
        // setImage on it. This activity registers itself as the callback, and its upLoad is empty.
        uploadDialog = new ImageUploadDialog(AddMyCarDesActivity.this);
        uploadDialog.setUpdateCallBack(this);

        // The request is asynchronous. The listeners below are attached immediately and depend on
        // fields and dialogs that the success callback sets later.
        if (carId != -1)
            tmsUserCarDetails();

        //行驶证主页
        ivLicense.getRlImage().setOnClickListener(view -> {
            imgViewId = ivLicense.getId();
            // licenseDialog stays null until showLicenseDialog runs from setViewData, so taps
            // before the details arrive are ignored. The isShowing check keeps a second tap from
            // showing it again while it is open. The main and attached pages share this dialog and
            // its iv_license_photo, so each tap reloads the photo for the page that was tapped.
            if (licenseDialog != null && !licenseDialog.isShowing()) {
                licenseDialog.show();
                // With no stored path the photo view is hidden, so it does not keep showing the
                // image from a previous tap on the other page.
                if (StringUtils.isNotBlank(ivLicensePath)) {
                    iv_license_photo.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageView(AddMyCarDesActivity.this, ivLicensePath, iv_license_photo);
                } else {
                    iv_license_photo.setVisibility(View.GONE);
                }
            }
        });
        //行驶证附页
        iv_license_two.getRlImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the main page, but it shows ivLicenseTwoPath in the shared
                // licenseDialog.
                imgViewId = iv_license_two.getId();
                if (licenseDialog != null && !licenseDialog.isShowing()) {
                    licenseDialog.show();
                    if (StringUtils.isNotBlank(ivLicenseTwoPath)) {
                        iv_license_photo.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageView(AddMyCarDesActivity.this, ivLicenseTwoPath, iv_license_photo);
                    } else {
                        iv_license_photo.setVisibility(View.GONE);
                    }
                }
            }
        });
        //挂车行驶证主页
        iv_trailer_car.getRlImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trailer pages use trailerDialog, which is built from the same layout as
                // licenseDialog and filled from the trailer record. It exists once details have
                // loaded, even without a trailer, but then its fields are left as inflated.
                imgViewId = iv_trailer_car.getId();
                if (trailerDialog != null && !trailerDialog.isShowing()) {
                    trailerDialog.show();
                    if (StringUtils.isNotBlank(ivTrailerPath)) {
                        iv_trailer_photo.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageView(AddMyCarDesActivity.this, ivTrailerPath, iv_trailer_photo);
                    } else {
                        iv_trailer_photo.setVisibility(View.GONE);
                    }
                }
            }
        });
        //挂车行驶证附页
        iv_trailer_car_two.getRlImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the trailer main page, but it shows ivTrailerTwoPath in the shared
                // trailerDialog and iv_trailer_photo.
                imgViewId = iv_trailer_car_two.getId();
                if (trailerDialog != null && !trailerDialog.isShowing()) {
                    trailerDialog.show();
                    if (StringUtils.isNotBlank(ivTrailerTwoPath)) {
                        iv_trailer_photo.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageView(AddMyCarDesActivity.this, ivTrailerTwoPath, iv_trailer_photo);
                    } else {
                        iv_trailer_photo.setVisibility(View.GONE);
                    }
                }
            }
        });
        //车头照
        ivDriverCar.getRlImage().setOnClickListener(view -> {
            // Documents without an info dialog go through the shared uploadDialog: setImage
            // receives the stored path and setStatue(1) follows it. When the path check fails, the
            // tap is ignored.
            if (StringUtils.isNotBlank(ivDriverCarPath)) {
                uploadDialog.setImage(ivDriverCarPath);
                uploadDialog.setStatue(1);
            }
        });

        //道理运输证
        iv_road_transport.getRlImage().setOnClickListener(view -> {
            if (StringUtils.isNotBlank(ivRoadTransportPath)) {
                uploadDialog.setImage(ivRoadTransportPath);
                uploadDialog.setStatue(1);
            }
        });
        //业户声明
        ivDriverState.getRlImage().setOnClickListener(view -> {
            if (StringUtils.isNotBlank(ivDriverStatePath)) {
                uploadDialog.setImage(ivDriverStatePath);
                uploadDialog.setStatue(1);
            }
        });
        //经营保证承诺书
        ivComState.getRlImage().setOnClickListener(view -> {
            if (StringUtils.isNotBlank(ivComStatePath)) {
                uploadDialog.setImage(ivComStatePath);
                uploadDialog.setStatue(1);
            }
        });
        //车辆行驶证附页
        iv_carDrivingCheckImage.getRlImage().setOnClickListener(view -> {
            if (StringUtils.isNotBlank(carDrivingCheckImagePath)) {
                uploadDialog.setImage(carDrivingCheckImagePath);
                uploadDialog.setStatue(1);
            }
        });

        //挂车行驶证附页
        iv_trailerDrivingCheckImage.getRlImage().setOnClickListener(view -> {
            if (StringUtils.isNotBlank(trailerDrivingCheckImage)) {
                uploadDialog.setImage(trailerDrivingCheckImage);
                uploadDialog.setStatue(1);
            }
        });

        //挂车道路运输证
        iv_trailerTransportLicenceImage.getRlImage().setOnClickListener(view -> {
            if (StringUtils.isNotBlank(trailerTransportLicenceImage)) {
                uploadDialog.setImage(trailerTransportLicenceImage);
                uploadDialog.setStatue(1);
            }
        });

        //营业执照
        iv_businessLicense.getRlImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNotBlank(businessLicensePath)) {
                    uploadDialog.setImage(businessLicensePath);
                    uploadDialog.setStatue(1);
                }
            }
        });
        //道路运输经营许可证
        iv_roadPermit.getIvImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNotBlank(transportBusinessLicensePath)) {
                    uploadDialog.setImage(transportBusinessLicensePath);
                    uploadDialog.setStatue(1);
                }
            }
        });
    }

    /**
     * 根据车辆id查询车辆信息详情
     */
    public void tmsUserCarDetails() {
        // Sends the car id as the "id" query parameter. Failures, errors and replies without data
        // each call the base callback first and then toast the message they received. On success,
        // a null data body is skipped and the page stays unfilled.
        OkGo.<QueryVoLzyResponse<InfoBean>>get("http://api.carfactory.example/user/api/v1/tmsUserCar/getDetails")
                .params("id", carId)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<InfoBean>>(this, true) {

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<InfoBean>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<InfoBean>> response, String msg) {
                        // The payload holds the car record from getTmsUserCar and an optional
                        // trailer record from getTmsUserCarTrailer; setViewData reads both.
                        InfoBean infoBean = response.body().getData();
                        if (infoBean != null)
                            setViewData(infoBean);
                    }
                });
    }

    /**
     * Fills the whole page from one details response. The two dialogs are built first, so licence
     * taps work as soon as this returns. Tractor images always get the "查看" label, while the
     * company documents get it only when their path passes isNotBlank.
     */
    private void setViewData(InfoBean infoBean) {
        InfoBean.TmsUserCarBean map = infoBean.getTmsUserCar();
        // showLicenseDialog also sets ll_trailer from the vehicle type, but the trailer check at
        // the end of this method runs later and wins. For example, a type containing 牵引 sets it
        // VISIBLE there, and a response with no trailer record then makes it GONE here.
        showLicenseDialog(infoBean);
        showTrailerDialog(infoBean);
        ivDriverCarPath = map.getCarImage();
        GlideUtils.loadImageView(AddMyCarDesActivity.this, ivDriverCarPath, ivDriverCar.getIvImg());
        ivDriverCar.setText("查看");

        ivRoadTransportPath = map.getCarTransportLicenceImage();
        GlideUtils.loadImageView(AddMyCarDesActivity.this, ivRoadTransportPath, iv_road_transport.getIvImg());
        iv_road_transport.setText("查看");

        et_carCode.setText(map.getCarCode());
        et_roadTransport.setText(map.getCarTransportLicence());

        // The vehicle-type name shown here is the same value showLicenseDialog tests for 牵引 to
        // decide trailer visibility.
        tv_carType.setText(map.getMotCarClassCodeName());

        //行驶证年检页
        carDrivingCheckImagePath = map.getCarDrivingCheckImage();
        GlideUtils.loadImageView(AddMyCarDesActivity.this, carDrivingCheckImagePath, iv_carDrivingCheckImage.getIvImg());
        iv_carDrivingCheckImage.setText("查看");

        String carEnergyTypeName = map.getCarEnergyTypeName();
        tv_carEnergyType.setText(carEnergyTypeName);

        ivLicensePath = map.getCarDrivingImage();
        GlideUtils.loadImageView(AddMyCarDesActivity.this, ivLicensePath, ivLicense.getIvImg());
        ivLicense.setText("查看");

        // A value of 1 marks a car registered under a company: "企业" is shown and the company block
        // is revealed and filled. Any other value shows "个人" and hides the block without clearing
        // the company fields or paths.
        if (map.getCarIsAffiliated() == 1) {
            tvIsRely.setText("企业");
            ll_company.setVisibility(View.VISIBLE);

            et_enterpriseName.setText(map.getCarOwner());
            et_groupTaxCode.setText(map.getCarCompanyTaxCode());
            et_roadPermitNum.setText(map.getCarCompanyCertificateCode());

            // Each company document follows the same order: store the path, label the view only if
            // the path is non-blank, then load the thumbnail regardless.
            businessLicensePath = map.getCarCompanyBusinessLicense();
            if (StringUtils.isNotBlank(businessLicensePath))
                iv_businessLicense.setText("查看");
            GlideUtils.loadImageView(AddMyCarDesActivity.this, businessLicensePath, iv_businessLicense.getIvImg());

            transportBusinessLicensePath = map.getCarCompanyCertificateImg();
            if (StringUtils.isNotBlank(transportBusinessLicensePath))
                iv_roadPermit.setText("查看");
            GlideUtils.loadImageView(AddMyCarDesActivity.this, transportBusinessLicensePath, iv_roadPermit.getIvImg());

            ivDriverStatePath = map.getCarOwnerStatement();
            if (StringUtils.isNotBlank(ivDriverStatePath))
                ivDriverState.setText("查看");
            GlideUtils.loadImageView(AddMyCarDesActivity.this, ivDriverStatePath, ivDriverState.getIvImg());

            ivComStatePath = map.getCarCompanyStatement();
            if (StringUtils.isNotBlank(ivComStatePath))
                ivComState.setText("查看");
            GlideUtils.loadImageView(AddMyCarDesActivity.this, ivComStatePath, ivComState.getIvImg());
        } else {
            tvIsRely.setText("个人");
            ll_company.setVisibility(View.GONE);
        }

        //行驶证附页
        ivLicenseTwoPath = map.getCarDrivingAttachedImage();
        GlideUtils.loadImageView(AddMyCarDesActivity.this, ivLicenseTwoPath, iv_license_two.getIvImg());
        iv_license_two.setText("查看");

        InfoBean.TmsUserCarTrailerBean carTrailer = infoBean.getTmsUserCarTrailer();
        // A trailer record shows both trailer sections and stores its four image paths. Without
        // one, both are set to GONE, which overrides the visibility showLicenseDialog gave
        // ll_trailer.
        if (carTrailer != null) {
            ll_trailer.setVisibility(View.VISIBLE);
            rl_trailer.setVisibility(View.VISIBLE);

            //挂车行驶证主页
            ivTrailerPath = carTrailer.getTrailerDrivingImage();
            GlideUtils.loadImageView(AddMyCarDesActivity.this, ivTrailerPath, iv_trailer_car.getIvImg());
            //车牌号码
            et_trailerCarCode.setText(carTrailer.getTrailerCode());
            iv_trailer_car.setText("查看");

            //挂车行驶证附页
            ivTrailerTwoPath = carTrailer.getTrailerDrivingAttachedImage();
            GlideUtils.loadImageView(AddMyCarDesActivity.this, ivTrailerTwoPath, iv_trailer_car_two.getIvImg());
            iv_trailer_car_two.setText("查看");

            //挂车行驶证附页
            trailerDrivingCheckImage = carTrailer.getTrailerDrivingCheckImage();
            GlideUtils.loadImageView(AddMyCarDesActivity.this, trailerDrivingCheckImage, iv_trailerDrivingCheckImage.getIvImg());
            iv_trailerDrivingCheckImage.setText("查看");

            //挂车道路运输证
            trailerTransportLicenceImage = carTrailer.getTrailerTransportLicenceImage();
            GlideUtils.loadImageView(AddMyCarDesActivity.this, trailerTransportLicenceImage, iv_trailerTransportLicenceImage.getIvImg());
            iv_trailerTransportLicenceImage.setText("查看");
        } else {
            ll_trailer.setVisibility(View.GONE);
            rl_trailer.setVisibility(View.GONE);
        }
    }



    /**
     * Replaced by a new Dialog each time showLicenseDialog runs, and null before the first
     * successful details response.
     */
    Dialog licenseDialog;

    /**
     * Builds a bottom-anchored dialog with setLayout(-1, -2), which is MATCH_PARENT width by
     * WRAP_CONTENT height. Outside touches do not close it; only its button does. It binds the
     * form views into the license_* fields and fills them from the car record.
     */
    private void showLicenseDialog(InfoBean infoBean) {
        licenseDialog = new Dialog(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_info_license, null);
        licenseDialog.setContentView(view);
        licenseDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = licenseDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setLayout(-1, -2);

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
        license_vehicle_type_word = view
                .findViewById(R.id.dialog_license_vehicle_type_word);
        iv_license_photo = view.findViewById(R.id.iv_license_photo);

        // Any exception while filling, such as a null car record, is printed and skipped. The
        // close button is wired after this block, so it still gets its handler.
        try {
            InfoBean.TmsUserCarBean map = infoBean.getTmsUserCar();
            //车牌号码
            license_plate_no.setText(map.getCarCode());
            // 所有人
            license_owner.setText(map.getCarOwner());
            //使用特点
            license_use_character.setText(map.getCarProperty());
            //vin码
            license_vin.setText(map.getCarVin());
            //发证机关
            license_issuing_authority.setText(map.getCarDrivingSsuedBy());
            //注册日期
            license_register_date.setText(map.getCarDrivingRegistDate());
            //发证日期
            license_issue_date.setText(map.getCarDrivingIssueDate());
            //质量
            license_total_mass.setText(map.getCarWeight());
            //道路运输证号
            license_road_tranport_no.setText(map.getCarTransportLicence());
            //行驶证档案编号
            license_number.setText(map.getCarDrivingLicence());
            //车辆型号
            license_vehicle_type.setText(map.getCarModel());
            license_car_long.setText(map.getCarLength());
            license_car_size.setText(map.getCarGabarite());
            // 核定载重量
            license_load.setText(map.getCarLoad());
            //品牌型号
            license_model.setText(map.getCarBrand());
            license_owner_type.setText(map.getCarOwnerType());
            //车牌颜色
            license_car_color.setText(map.getMotCarPlatetypeCodeName());

            // A blank type name leaves the dialog's type word unset and makes ll_trailer
            // INVISIBLE.
            if (StringUtils.isNotBlank(map.getMotCarClassCodeName())) {
                String type = map.getMotCarClassCodeName();
                //车辆类型
                license_vehicle_type_word.setText(type);

                // A type containing 牵引 makes the trailer block VISIBLE; any other type makes it
                // INVISIBLE, which keeps its space in the layout. setViewData may still override
                // this afterwards.
                if (type.contains("牵引")) {
                    ll_trailer.setVisibility(View.VISIBLE);
                } else {
                    ll_trailer.setVisibility(View.INVISIBLE);
                }
            } else {
                ll_trailer.setVisibility(View.INVISIBLE);
            }
            // setViewData sets this same energy-type text again after this method returns.
            String carEnergyTypeName = map.getCarEnergyTypeName();
            tv_carEnergyType.setText(carEnergyTypeName);
        }catch (Exception e){
            e.printStackTrace();
        }



        // The button only dismisses the dialog. The dialog and its filled views are kept, so the
        // next licence tap reopens it with the same data.
        Button btn_license = view.findViewById(R.id.btn_license);
        btn_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                licenseDialog.dismiss();
            }
        });
    }

    /**
     * Views inside the current licenseDialog, reassigned each time showLicenseDialog inflates a
     * new layout.
     */
    EditText license_plate_no, license_owner, license_use_character
            , license_vin, license_issuing_authority, license_register_date, license_issue_date
            , license_total_mass, license_road_tranport_no, license_number, license_vehicle_type
            , license_car_long, license_car_size, license_load, license_model, license_owner_type
            ;
    TextView license_car_color, license_vehicle_type_word;
    /**
     * Shared by both tractor licence handlers, which either load the tapped page's photo into it
     * or hide it each time the dialog opens.
     */
    ImageView iv_license_photo;

    private ImageUploadDialog uploadDialog;
    /**
     * Holds the id of the InfoView last tapped among the four licence-page views. It is set before
     * the dialog null check, so it is updated even when no dialog opens.
     */
    private int imgViewId;

    @Override
    public void upLoad() {

    }

    Dialog trailerDialog;

    /**
     * Mirrors showLicenseDialog with the same layout, view ids, bottom placement and close
     * behaviour, but fills from the trailer record. It does not touch ll_trailer or the energy
     * type.
     */
    private void showTrailerDialog(InfoBean infoBean) {
        trailerDialog = new Dialog(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_info_license, null);
        trailerDialog.setContentView(view);
        trailerDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = trailerDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setLayout(-1, -2);

        trailer_plate_no = view.findViewById(R.id.dialog_license_plate_no);
        trailer_owner = view.findViewById(R.id.dialog_license_owner);
        trailer_use_character = view.findViewById(R.id.dialog_license_use_character);
        trailer_vin = view.findViewById(R.id.dialog_license_vin);
        trailer_issuing_authority = view
                .findViewById(R.id.dialog_license_issuing_authority);
        trailer_register_date = view.findViewById(R.id.dialog_license_register_date);
        trailer_issue_date = view.findViewById(R.id.dialog_license_issue_date);
        trailer_total_mass = view.findViewById(R.id.dialog_license_total_mass);
        trailer_road_tranport_no = view
                .findViewById(R.id.dialog_license_road_tranport_no);
        trailer_number = view.findViewById(R.id.dialog_license_number);
        trailer_vehicle_type = view.findViewById(R.id.dialog_license_vehicle_type);
        trailer_car_long = view.findViewById(R.id.dialog_license_car_long);
        trailer_car_size = view.findViewById(R.id.dialog_license_car_size);
        trailer_load = view.findViewById(R.id.dialog_license_load);
        trailer_model = view.findViewById(R.id.dialog_license_model);
        trailer_owner_type = view.findViewById(R.id.dialog_license_owner_type);
        trailer_car_color = view.findViewById(R.id.dialog_license_car_color);
        trailer_vehicle_type_word = view
                .findViewById(R.id.dialog_license_vehicle_type_word);
        iv_trailer_photo = view.findViewById(R.id.iv_license_photo);
        try {
            InfoBean.TmsUserCarTrailerBean carTrailer = infoBean.getTmsUserCarTrailer();
            // Without a trailer record the form views keep their inflated contents, and the dialog
            // is still created and wired.
            if (carTrailer != null){
                //车牌号码
                trailer_plate_no.setText(carTrailer.getTrailerCode());
                // 所有人
                trailer_owner.setText(carTrailer.getTrailerOwner());
                //使用特点
                trailer_use_character.setText(carTrailer.getTrailerProperty());
                //vin码
                trailer_vin.setText(carTrailer.getTrailerVin());
                //发证机关
                trailer_issuing_authority.setText(carTrailer.getTrailerDrivingSsuedBy());
                //注册日期
                trailer_register_date.setText(carTrailer.getTrailerDrivingRegistDate());
                //发证日期
                trailer_issue_date.setText(carTrailer.getTrailerDrivingIssueDate());
                //质量
                trailer_total_mass.setText(carTrailer.getTrailerWeight());
                //道路运输证号
                trailer_road_tranport_no.setText(carTrailer.getTrailerTransportLicence());
                //行驶证档案编号
                trailer_number.setText(carTrailer.getTrailerDrivingLicence());
                //车辆型号
                trailer_vehicle_type.setText(carTrailer.getTrailerModel());
                trailer_car_long.setText(carTrailer.getTrailerLength());
                trailer_car_size.setText(carTrailer.getTrailerGabarite());
                // 核定载重量
                trailer_load.setText(carTrailer.getTrailerLoad());
                //品牌型号
                trailer_model.setText(carTrailer.getTrailerBrand());
                //车牌颜色
                trailer_car_color.setText(carTrailer.getMotTrailerPlatetypeCodeName());
                trailer_owner_type.setText(carTrailer.getTrailerOwnerType());

                //车辆类型
                trailer_vehicle_type_word.setText(carTrailer.getMotTrailerClassCodeName());
            }

        }catch (Exception e){
            // Any exception while filling is printed and skipped, so the close button below is
            // still wired.
            e.printStackTrace();
        }
        Button btn_license = view.findViewById(R.id.btn_license);
        btn_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trailerDialog.dismiss();
            }
        });
    }

    /**
     * Views inside the current trailerDialog. Their ids are the same as the license_* views, but
     * they belong to a separately inflated layout.
     */
    EditText trailer_plate_no, trailer_owner, trailer_use_character
            , trailer_vin, trailer_issuing_authority, trailer_register_date, trailer_issue_date
            , trailer_total_mass, trailer_road_tranport_no, trailer_number, trailer_vehicle_type
            , trailer_car_long, trailer_car_size, trailer_load, trailer_model, trailer_owner_type
            ;
    TextView trailer_car_color, trailer_vehicle_type_word;
    /**
     * Shared by both trailer licence handlers, which either load the tapped page's photo into it
     * or hide it on each open.
     */
    ImageView iv_trailer_photo;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so nothing posted to this
        // handler can run once the activity is being destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }
}
