/*
 * Runs the screen where a driver photographs or picks an ID card image and a bank card image,
 * uploads each one and fills the form from what the server reads back, then checks the bank card
 * and starts a face check. pubType (1 for the ID card slot, 2 for the bank card slot) is set when
 * a slot's image is tapped, and that value stays in use through the permission prompt, the camera
 * or gallery result and the upload. bindMessageBean gathers values from the uploads, the bank
 * picker and verifyBank. When FaceActivity returns OK under request code 1, the bean and the
 * branch address go to ConfirmContractActivity. Pending uploads run on handler, which onDestroy
 * clears.
 */
package com.ixtavik.factory.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.ixtavik.factory.bean.BanksBean;
import com.ixtavik.factory.bean.BindMessageBean;
import com.ixtavik.factory.uitl.FileUtil;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.FleetDialog;
import com.ixtavik.factory.widget.ImageUploadDialog;
import com.ixtavik.factory.widget.camerautil.camera.IDCardCamera;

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
 * Implements FleetDialog.SubmitCallBack, so submit restarts the face check, and
 * ImageUploadDialog.UpLoadCallBack, so upLoad reopens the photo source dialog.
 */
public class CreateFleetActivity extends BaseActivity implements FleetDialog.SubmitCallBack,
        ImageUploadDialog.UpLoadCallBack {

    @BindView(R.id.iv_driver_idcard)
    InfoView iv_driver_idcard;
    @BindView(R.id.iv_driver_bankCar)
    InfoView iv_driver_bankCar;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idCard)
    EditText et_idCard;
    @BindView(R.id.et_bank_card)
    EditText et_bank_card;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_bank_card_name)
    TextView tv_bank_card_name;
    @BindView(R.id.et_bank_card_address)
    EditText et_bank_card_address;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;

    /**
     * Shows an image that has already been uploaded. Its upload callback comes back to upLoad.
     */
    private ImageUploadDialog uploadDialog;
    /**
     * 1 means the ID card slot and 2 means the bank card slot. It is sent as the upload "type" and
     * picks the ID card camera mode.
     */
    private int    pubType;
    /**
     * Path the system camera writes to. It is kept in instance state because the activity can be
     * recreated while the camera app is open, and onActivityResult needs the path afterwards.
     */
    private String ImagePath;

    private Handler      handler      = new Handler();
    /**
     * Collects identity, bank account, bank id, image and branch fields until it is passed to
     * ConfirmContractActivity.
     */
    private BindMessageBean bindMessageBean = new BindMessageBean();
    /**
     * Holds the same bank order as bankName, so a position chosen in the picker indexes straight
     * into this list.
     */
    private List<BanksBean> bankList    = new ArrayList<>();
    private List<String> bankName           = new ArrayList<>();
    private OptionsPickerView bankOptions;
    private BanksBean         bankBean      = null;
    private Dialog            dialog;
    private FleetDialog       fleetDialog;
    /**
     * Image locations returned by uploads. A non-empty value marks a slot as uploaded: btn_next
     * requires both, and a tap on a filled slot shows a preview instead of the source dialog.
     */
    private String            ivDriverBankPath;
    private String            ivDriverIdcardPath;

    @Override
    public int setView() {
        return R.layout.acitivty_create_fleet;
    }

    @Override
    public void initData() {
        // The bank list is requested at start so the picker has entries. If the picker opens
        // before the response arrives, it shows an empty list.
        getBanks();
        uploadDialog = new ImageUploadDialog(this);
        uploadDialog.setUpdateCallBack(this);
        // Sets pubType before opening any dialog, so whichever path the image comes back by
        // uploads it to the tapped slot.
        iv_driver_idcard.getIvImg().setOnClickListener(view -> {
            pubType = 1;
            if (StringUtils.isNotBlank(ivDriverIdcardPath)) {
                uploadDialog.setImage(ivDriverIdcardPath);
            } else {
                showPictureDialog();
            }
        });
        iv_driver_bankCar.getIvImg().setOnClickListener(view -> {
            pubType = 2;
            if (StringUtils.isNotBlank(ivDriverBankPath)) {
                uploadDialog.setImage(ivDriverBankPath);
            } else {
                showPictureDialog();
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
        // Restores the camera target path and the slot, which the system camera result at 1000
        // depends on.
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

    @OnClick({R.id.btn_next, R.id.tv_bank_sent_verify,R.id.tv_bank_card_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Validation runs in order: ID image, bank image, owner name, cardholder name, ID
                // number, card number, chosen bank, branch. The && chain stops at the first
                // isEtNull check that returns true.
                if (TextUtils.isEmpty(ivDriverIdcardPath)) {
                    showToast("请拍摄/上传司机身份证");
                } else if (TextUtils.isEmpty(ivDriverBankPath)) {
                    showToast("请拍摄/上传本人银行卡");
                } else if (!TextUtil.isEtNull(et_name, "请输入车主姓名") &&
                        !TextUtil.isEtNull(et_bank_name, "请输入持卡人姓名") &&
                        !TextUtil.isEtNull(et_idCard, "请输入身份证号") &&
                        !TextUtil.isEtNull(et_bank_card, "请输入银行卡号")) {
                    // The bank id is set either by a bank card upload that recognised the bank or
                    // by a choice in the picker.
                    if (TextUtils.isEmpty(bindMessageBean.getBindBankId())){
                        showToast("请选择开户银行");
                    }else if (!TextUtil.isEtNull(et_bank_card_address,"请输入开户行支行")){
                        verifyBank();
                    }
                }
                break;
            case R.id.tv_bank_card_name:
                // Closes the soft keyboard before the picker is built and shown.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                initOrderPicker();
                break;
        }
    }

    private void showPictureDialog() {
        // The dialog is inflated once and reused. Its click listeners are set again on every show,
        // but each one captures the same dialog.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.Dialog);
            View view = View.inflate(this, R.layout.dialog_custom_layout, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogAnim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
                    .WRAP_CONTENT);
            dialog.findViewById(R.id.tv_take_photo).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.tv_take_pic).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        }
        dialog.show();
        // Both camera options need storage and camera permission. The dialog is dismissed before
        // the request, so a denial leaves only the toast.
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(takePhotoView -> {
            ArrayList<String> list = new ArrayList<>();
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.CAMERA);
            dialog.dismiss();
            if (PermissionsUtils.requestPermission(this, list)) {
                // Each shot gets a path stamped with the current millisecond. For example, at 1234
                // ms it ends in "/Image1234.png", so a new photo never overwrites an earlier one.
                ImagePath = Constant.CCB_PATH + "/Image" + System.currentTimeMillis() + ".png";
                // When the flag is on, the ID card camera opens in mode 1 or 2 to match the slot.
                // Otherwise the system camera writes to ImagePath under request code 1000.
                if (ConfigUtils.getUsePhoto()){
                    if (pubType == 1) {
                        IDCardCamera.create(this)
                                .openCamera(1);
                    } else if (pubType == 2) {
                        IDCardCamera.create(this)
                                .openCamera(2);
                    }
                }else{
                    PickImage.pickImageFromCamera(this, ImagePath, 1000);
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
                // The gallery pick comes back under request code 100 with a content Uri.
                PickImage.pickImageFromPhoto(this, 100);
            } else {
                showToast("需要照相机权限");
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(cancelView -> dialog.dismiss());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 comes from FaceActivity, 100 from the gallery and 1000 from the system
        // camera. Results with other result codes are handled below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Bundle bundle = new Bundle();
                    // The branch address is read only here, at the moment the face check succeeds,
                    // so the typed value at that point is what goes onward.
                    bindMessageBean.setBindBankAddress(et_bank_card_address.getText().toString());
                    bundle.putSerializable("bindMessageBean",bindMessageBean);
                    bundle.putString("team","createTeam");
                    bundle.putString("mUrl","apppayment");
                    startActivity(ConfirmContractActivity.class,bundle);
                    break;
                case 100:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // The Uri is turned into a file path and the upload is posted 10 ms
                            // later on handler. onDestroy can remove it if the screen closes
                            // first.
                            handler.postDelayed(() -> saveInfomation(FileUtil.getFilePathByUri
                                    (this, uri), pubType), 10);
                        }
                    }
                    break;
                case 1000:
                    handler.postDelayed(() -> saveInfomation(ImagePath, pubType), 10);
                    break;
            }
        } else if (resultCode == 200) {
            // face recognition failed: offer a retry
            if (fleetDialog == null) {
                // The dialog is created once and reused. It reports back through submit, which
                // restarts FaceActivity.
                fleetDialog = new FleetDialog(this);
                fleetDialog.setCallBack(this);
            }
            fleetDialog.setContent("识别失败", "人脸识别失败，请修改身份信息或重试", "重试");
        } else if (resultCode == IDCardCamera.RESULT_CODE) {
            // result of the ID card camera; fall back to the system camera when no image came back
            final String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                // pubType is used here as well, so the path goes to the slot that was tapped
                // before the camera opened.
                saveInfomation(path, pubType);
            } else {
                // Turns the ID card camera off for later taps too, then opens the system camera at
                // once with the ImagePath that was set when the photo was requested.
                ConfigUtils.saveUsePhoto(false);
                PickImage.pickImageFromCamera(this, ImagePath, 1000);
            }
        }
    }

    @Override
    public void upLoad() {
        showPictureDialog();
    }

    @Override
    public void submit() {
        // Reruns the face check with whatever name and ID number are in the form at this point.
        Bundle bundle = new Bundle();
        bundle.putString("name", et_name.getText().toString());
        bundle.putString("idCard", et_idCard.getText().toString());
        startActivityForResult(FaceActivity.class, bundle, 1);
    }

    /**
     * Uploads a compressed copy of the image (compressImage is given 500) with its slot type. On
     * success, the recognised fields are copied into the form and the bean. When data is null,
     * nothing changes and the slot stays unuploaded.
     */
    public void saveInfomation(final String imagePaths, final int type) {
        OkGo.<QueryVoLzyResponse<BindMessageBean>>post("https://api.fleet-service.example/order/api/v1/pub/upload/upLoadImg")
                .params("type", type)
                .params("file", CropImageUtils.compressImage(imagePaths, 500))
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<BindMessageBean>> response,
                                                 String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<BindMessageBean>> response,
                                          String desc) {
                        BindMessageBean data = response.body().getData();
                        if (data != null) {
                            if (type == 1) {
                                // The recognised name fills both the owner and cardholder fields
                                // and the bean's bank name, and it is also kept in ConfigUtils
                                // along with the ID number.
                                bindMessageBean.setIdcardRealname(data.getIdcardRealname());
                                bindMessageBean.setIdcardCode(data.getIdcardCode());
                                bindMessageBean.setBindBankName(data.getIdcardRealname());
                                et_name.setText(data.getIdcardRealname());
                                et_bank_name.setText(data.getIdcardRealname());
                                et_idCard.setText(data.getIdcardCode());
                                ConfigUtils.saveUserName(data.getIdcardRealname());
                                ConfigUtils.saveIdCard(data.getIdcardCode());
                                // The returned front image location, not the local file, becomes
                                // the slot's marker and is what is shown in the view.
                                ivDriverIdcardPath = data.getIdcardFront();
                                GlideUtils.loadImageView(CreateFleetActivity.this, ivDriverIdcardPath, iv_driver_idcard
                                        .getIvImg());
                                iv_driver_idcard.setText("重新上传");
                                bindMessageBean.setIdcardFront(ivDriverIdcardPath);
                            } else if (type == 2) {
                                // A null account becomes "" so replace cannot throw. Spaces are
                                // stripped, so "6222 0200" becomes "62220200".
                                String bankCard = data.getBindBankAccount() == null ? "" : data.getBindBankAccount();
                                et_bank_card.setText(bankCard.replace(" ",
                                        ""));
                                bindMessageBean.setBindBankAccount(bankCard.replace(" ",
                                        ""));
                                ivDriverBankPath = data.getBindBankImg();
                                GlideUtils.loadImageView(CreateFleetActivity.this, ivDriverBankPath, iv_driver_bankCar
                                        .getIvImg());
                                iv_driver_bankCar.setText("重新上传");
                                bindMessageBean.setBindBankImg(ivDriverBankPath);
                                // A bank id is stored only when the response has one. When it is
                                // blank, the label goes back to the prompt but any id chosen
                                // earlier in the picker stays in the bean.
                                if (StringUtils.isNotBlank(data.getBindBankId())){
                                    bindMessageBean.setBindBankId(data.getBindBankId());
                                    if (StringUtils.isNotBlank(data.getBindBankName())) {
                                        bindMessageBean.setBindBankName(data.getBindBankName());
                                        tv_bank_card_name.setText(data.getBindBankName());
                                    } else {
                                        tv_bank_card_name.setText("请选择");
                                    }
                                }else{
                                    tv_bank_card_name.setText("请选择");
                                }
                                bindMessageBean.setBindBankAccount(data.getBindBankAccount());
                            }
                        }
                    }
                });

    }

    /**
     * Loads the bank options once. Each bank's value, in response order, becomes a picker label.
     */
    private void getBanks() {
        OkGo.<QueryVoLzyResponse<List<BanksBean>>>post("https://api.fleet-service.example/user/api/v1/cascade/banks")
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<BanksBean>>>(this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<BanksBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<BanksBean>>> response, String desc) {
                        // Labels are appended, so bankName and bankList share positions as long as
                        // this runs only once, as it does from initData.
                        bankList = response.body().getData();
                        if (bankList.size() > 0) {
                            for (int i = 0; i < bankList.size(); i++) {
                                BanksBean banksBean = bankList.get(i);
                                bankName.add(banksBean.getValue());
                            }
                        }
                    }
                });
    }

    /**
     * Builds a new picker every time it is opened, from the bankName labels at that moment.
     */
    private void initOrderPicker() {
        //条件选择器
        bankOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= bankList.size()) {
                    return;
                }
                // The bank's key becomes the bind bank id that btn_next checks, and its value
                // becomes the label.
                bankBean = bankList.get(options1);
                tv_bank_card_name.setText(bankBean.getValue());
                bindMessageBean.setBindBankId(bankBean.getKey());
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                TextView ivCancel = v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel position to onOptionsSelect. Cancel
                        // only dismisses, so the earlier choice is kept.
                        bankOptions.returnData();
                        bankOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bankOptions.dismiss();
                    }
                });
            }
        }).isDialog(false)
                .setOutSideCancelable(false)
                .build();
        bankOptions.setPicker(bankName);
        bankOptions.show();
    }

    private void verifyBank() {
        HttpParams params = new HttpParams();
        // The request gets the card number with all spaces removed and the name and ID number
        // trimmed. The bean gets the untrimmed text.
        String bank = et_bank_card.getText().toString();
        params.put("bindBankAccount", bank.replaceAll(" ", ""));
        params.put("bindBankRealname", et_bank_name.getText().toString().trim());
        params.put("bindBankIdcard", et_idCard.getText().toString().trim());
        bindMessageBean.setIdcardRealname(et_name.getText().toString());
        bindMessageBean.setBindBankName(et_bank_name.getText().toString());
        bindMessageBean.setIdcardCode(et_idCard.getText().toString());
        bindMessageBean.setBindBankAccount(bank.replaceAll(" ", ""));
        // Both success callbacks start FaceActivity under request code 1. A fail or error only
        // shows the message, so the flow stops there.
        OkGo.<QueryVoLzyResponse<HashMap<String, Object>>>post("https://api.fleet-service.example/user/api/v1/tmsUserBindBanks/bankCard2C")
                .params(params)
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

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<HashMap<String, Object>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        Bundle bundle = new Bundle();
                        bundle.putString("name", et_name.getText().toString());
                        bundle.putString("idCard", et_idCard.getText().toString());
                        startActivityForResult(FaceActivity.class, bundle, 1);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<HashMap<String, Object>>> response, String desc) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", et_name.getText().toString());
                        bundle.putString("idCard", et_idCard.getText().toString());
                        startActivityForResult(FaceActivity.class, bundle, 1);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Removes delayed uploads that have not run yet, so none of them fire against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (fleetDialog != null && fleetDialog.isShowing()) {
            fleetDialog.dismiss();
        }
        super.onDestroy();
    }
}
