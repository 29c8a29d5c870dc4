/*
 * Shows one shipment's pickup and sign-off photos and uploads new ones. initData reads the
 * ShippingTakeBean extra, fills the four image slots with any receipt paths it has, and records
 * shippingId and shippingStatus. Tapping a slot stores that slot's view id in imgViewId and opens
 * a bottom dialog to shoot, pick or view a photo. onActivityResult writes the chosen path into the
 * matching field, shows it, and 10 ms later uploads it through saveInfomation or shippingReceipt.
 * The confirm button checks the photos needed for the current stage and posts one bill through
 * shippingReceiptBill, which closes the screen on success.
 */
package com.ixtavik.factory.activity.customer;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.ixtavik.factory.PhotoBigActivity;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindMessageBean;
import com.ixtavik.factory.bean.ShippingTakeBean;
import com.ixtavik.factory.uitl.FileUtil;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;
import http.utils.Constant;

import java.io.File;
import java.util.ArrayList;

import util.CropImageUtils;
import util.GlideUtils;
import util.PermissionsUtils;
import util.PickImage;

import utils.TextUtil;

import view.NiceImageView;

/**
 * 签收
 */
public class CusSignActivity extends BaseActivity {

    @BindView(R.id.cus_sign_car_code)
    TextView cusSignCarCode;
    @BindView(R.id.cus_sign_take_bill)
    NiceImageView cusSignTakeBill;
    @BindView(R.id.cus_sign_take_spot)
    NiceImageView cusSignTakeSpot;
    @BindView(R.id.cus_sign_sign_bill)
    NiceImageView cusSignSignBill;
    @BindView(R.id.cus_sign_sign_spot)
    NiceImageView cusSignSignSpot;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * File path given to the camera before launch. The request-code 1000 result reads the photo
     * from this path, not from the returned Intent, so it is kept in the saved-instance bundle.
     */
    private String ImagePath;
    /**
     * Paths of the four photos, null until loaded from the bean or chosen. The confirm button
     * checks them with TextUtil.isStringNull before submitting, and a value containing "http" is
     * not attached as a file by the receipt uploads.
     */
    private String takeBillPath, takeSpotPath, signBillPath, signSpotPath;
    /**
     * View id of the slot the dialog was opened for. It decides which field and view a returned
     * photo goes to, and which upload runs for it.
     */
    private int imgViewId;
    /**
     * Runs the delayed uploads after a photo result. Its pending callbacks are removed in
     * onDestroy.
     */
    private Handler handler = new Handler();
    private ShippingTakeBean bean;
    private String shippingId = "";
    /**
     * Stays -1 until initData reads the bean. For -1, or any value outside 2 to 5, all four slots
     * open their dialog and the confirm button does nothing.
     */
    private int shippingStatus = -1;// 2、3:提货流程 4、5:签收流程

    @Override
    public int setView() {
        return R.layout.activity_customer_sign;
    }

    @Override
    public void initData() {
        // With no extra, the fields keep their defaults: shippingId "" and shippingStatus -1.
        bean = (ShippingTakeBean) getIntent().getSerializableExtra("shippingTakeBean");
        if (bean != null) {
            if (bean != null) {
                cusSignCarCode.setText("车牌号    " + bean.getCarCode());
            }
            //提货信息
            ShippingTakeBean.LoadReceiptBean loadReceipt = bean.getLoadReceipt();
            if (loadReceipt != null) {
                if (loadReceipt.getReceiptBill() != null) {
                    // Concatenation with "" stores the value's string form. A stored value that
                    // contains "http" is later posted without a receiptFile.
                    takeBillPath = "" + loadReceipt.getReceiptBill();
                    GlideUtils.loadImageViewPath(this, takeBillPath, cusSignTakeBill);
                }
                if (loadReceipt.getReceiptImage() != null) {
                    takeSpotPath = "" + loadReceipt.getReceiptImage();
                    GlideUtils.loadImageViewPath(this, takeSpotPath, cusSignTakeSpot);
                }
            }
            //签收信息
            ShippingTakeBean.LoadReceiptBean unloadReceipt = bean.getUnloadReceipt();
            if (unloadReceipt != null) {
                if (unloadReceipt.getReceiptBill() != null) {
                    signBillPath = "" + unloadReceipt.getReceiptBill();
                    GlideUtils.loadImageViewPath(this, signBillPath, cusSignSignBill);
                }
                if (unloadReceipt.getReceiptImage() != null) {
                    signSpotPath = "" + unloadReceipt.getReceiptImage();
                    GlideUtils.loadImageViewPath(this, signSpotPath, cusSignSignSpot);
                }
            }
            // shippingStatus decides which pair of slots can be edited and which branch the
            // confirm button takes.
            shippingId = bean.getShippingId();
            shippingStatus = bean.getShippingDriverStatus();
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target and slot after recreation. The default for getInt is the
        // current imgViewId, which is 0 on a fresh instance.
        if (savedInstanceState != null) {
            ImagePath = savedInstanceState.getString("ImagePath");
            imgViewId = savedInstanceState.getInt("imgViewId", imgViewId);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so that a photo result delivered to a recreated activity can still find its slot
        // and its camera file.
        super.onSaveInstanceState(outState);
        outState.putString("ImagePath", ImagePath);
        outState.putInt("imgViewId", imgViewId);
    }

    /**
     * A tap on a slot for the other stage shows a toast instead of the dialog. The pickup slots
     * are locked for status 4 or 5, and the sign slots for status 2 or 3.
     */
    @OnClick({R.id.cus_sign_take_bill, R.id.cus_sign_take_spot, R.id.cus_sign_sign_bill, R.id.cus_sign_sign_spot, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cus_sign_take_bill:
                if (shippingStatus == 4 || shippingStatus == 5) {
                    showToast("当前为签收流程");
                } else {
                    showPictureDialog(R.id.cus_sign_take_bill);
                }
                break;
            case R.id.cus_sign_take_spot:
                if (shippingStatus == 4 || shippingStatus == 5) {
                    showToast("当前为签收流程");
                } else {
                    showPictureDialog(R.id.cus_sign_take_spot);
                }
                break;
            case R.id.cus_sign_sign_bill:
                if (shippingStatus == 2 || shippingStatus == 3) {
                    showToast("当前为提货流程");
                } else {
                    showPictureDialog(R.id.cus_sign_sign_bill);
                }
                break;
            case R.id.cus_sign_sign_spot:
                if (shippingStatus == 2 || shippingStatus == 3) {
                    showToast("当前为提货流程");
                } else {
                    showPictureDialog(R.id.cus_sign_sign_spot);
                }
                break;
            // Example: status 3 with takeBillPath set and takeSpotPath null. The second check
            // fails, its prompt is shown, and nothing is posted. Only the bill path is sent here,
            // because each spot photo was uploaded when it was chosen.
            case R.id.btn_sure:
                if (shippingStatus == 2 || shippingStatus == 3) {
                    // The || stops at the first missing item, so only one prompt shows per tap.
                    if (TextUtil.isStringNull(takeBillPath, "请拍摄/上传提货单") || TextUtil.isStringNull(takeSpotPath, "请拍摄/上传装货现场"))
                        return;
                    shippingReceiptBill(takeBillPath, 1);
                } else if (shippingStatus == 4 || shippingStatus == 5) {
                    if (TextUtil.isStringNull(signBillPath, "请拍摄/上传签收单"))
                        return;
                    if (TextUtil.isStringNull(signSpotPath, "请拍摄/上传卸货现场"))
                        return;
                    // receiptType 2 marks the sign-off bill, matching the "1提货 2签收" doc on
                    // shippingReceiptBill.
                    shippingReceiptBill(signBillPath, 2);
                }
                break;
            default:
                break;
        }
    }

    private void showPictureDialog(int id) {
        // Set before the dialog shows, so every entry and the later activity result act on this
        // slot.
        imgViewId = id;
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View contentView = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, which gives a full-width sheet
        // at the bottom of the screen.
        window.setLayout(-1, -2);
        // The "look" entry shows only when the chosen slot already has a path. Example: tapping
        // the take-bill slot with takeBillPath null hides it.
        if (imgViewId == R.id.cus_sign_take_bill && takeBillPath == null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == R.id.cus_sign_take_bill && takeBillPath != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
        } else if (imgViewId == R.id.cus_sign_take_spot && takeSpotPath == null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == R.id.cus_sign_take_spot && takeSpotPath != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
        } else if (imgViewId == R.id.cus_sign_sign_bill && signBillPath == null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == R.id.cus_sign_sign_bill && signBillPath != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
        } else if (imgViewId == R.id.cus_sign_sign_spot && signSpotPath == null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.GONE);
        } else if (imgViewId == R.id.cus_sign_sign_spot && signSpotPath != null) {
            dialog.findViewById(R.id.tv_look_photo).setVisibility(View.VISIBLE);
        }
        dialog.show();
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> list = new ArrayList<>();
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.CAMERA);
                // When requestPermission returns false, a toast shows and the dialog stays open,
                // so the entry can be tapped again.
                boolean isGranted = PermissionsUtils.requestPermission(CusSignActivity.this, list);
                if (isGranted) {
                    // A file name built from the current milliseconds keeps each shot separate
                    // under Constant.CCB_PATH. It is stored before launch so that the 1000 result
                    // can find the file.
                    ImagePath = Constant.CCB_PATH + "/Image" + System.currentTimeMillis() + ".png";
                    PickImage.pickImageFromCamera(CusSignActivity.this, ImagePath, 1000);
                    dialog.dismiss();
                } else {
                    showToast("需要照相机权限");
                }

            }
        });

        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> list = new ArrayList<>();
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.CAMERA);
                boolean isGranted = PermissionsUtils.requestPermission(CusSignActivity.this, list);
                if (isGranted) {
                    // Request code 100 sends the result to the gallery branch of onActivityResult.
                    PickImage.pickImageFromPhoto(CusSignActivity.this, 100);
                    dialog.dismiss();
                } else {
                    showToast("需要照相机权限");
                }

            }
        });
        dialog.findViewById(R.id.tv_look_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Sends the current slot's path under "path" to PhotoBigActivity for a full view.
                if (imgViewId == R.id.cus_sign_take_bill) {
                    bundle.putString("path", takeBillPath);
                } else if (imgViewId == R.id.cus_sign_take_spot) {
                    bundle.putString("path", takeSpotPath);
                } else if (imgViewId == R.id.cus_sign_sign_bill) {
                    bundle.putString("path", signBillPath);
                } else if (imgViewId == R.id.cus_sign_sign_spot) {
                    bundle.putString("path", signSpotPath);
                }
                startActivity(PhotoBigActivity.class, bundle);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100://本地
                    // The gallery returns a Uri, which FileUtil turns into a file path before it
                    // is shown and uploaded.
                    Uri pic = data.getData();
                    if (imgViewId == R.id.cus_sign_take_bill) {
                        takeBillPath = FileUtil.getFilePathByUri(this, pic);
                        GlideUtils.loadImageViewPath(this, takeBillPath, cusSignTakeBill);
                    } else if (imgViewId == R.id.cus_sign_take_spot) {
                        takeSpotPath = FileUtil.getFilePathByUri(this, pic);
                        GlideUtils.loadImageViewPath(this, takeSpotPath, cusSignTakeSpot);
                    } else if (imgViewId == R.id.cus_sign_sign_bill) {
                        signBillPath = FileUtil.getFilePathByUri(this, pic);
                        GlideUtils.loadImageViewPath(this, signBillPath, cusSignSignBill);
                    } else if (imgViewId == R.id.cus_sign_sign_spot) {
                        signSpotPath = FileUtil.getFilePathByUri(this, pic);
                        GlideUtils.loadImageViewPath(this, signSpotPath, cusSignSignSpot);
                    }
                    // The upload is posted 10 ms later through the handler and re-reads imgViewId
                    // and the path field when it runs. Bill photos go to saveInfomation with type
                    // 5 for pickup or 6 for sign-off. Spot photos go to shippingReceipt with
                    // receiptType 1 or 2.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (imgViewId == R.id.cus_sign_take_bill) {
                                saveInfomation(takeBillPath, 5);//图片上传
                            } else if (imgViewId == R.id.cus_sign_take_spot) {
                                shippingReceipt(1, takeSpotPath);//提货现场图片
                            }else if (imgViewId == R.id.cus_sign_sign_bill) {
                                saveInfomation(signBillPath, 6);
                            }else if (imgViewId == R.id.cus_sign_sign_spot) {
                                shippingReceipt(2, signSpotPath);
                            }

                        }
                    },10);

                    break;
                case 1000://拍摄
                    // Turning the saved ImagePath into a file Uri and back gives the absolute path
                    // of the photo the camera wrote.
                    Uri img = Uri.fromFile(new File(ImagePath));
                    String path = img.getPath();
                    if (imgViewId == R.id.cus_sign_take_bill) {
                        takeBillPath = path;
                        GlideUtils.loadImageViewPath(this, takeBillPath, cusSignTakeBill);
                    } else if (imgViewId == R.id.cus_sign_take_spot) {
                        takeSpotPath = path;
                        GlideUtils.loadImageViewPath(this, takeSpotPath, cusSignTakeSpot);
                    } else if (imgViewId == R.id.cus_sign_sign_bill) {
                        signBillPath = path;
                        GlideUtils.loadImageViewPath(this, signBillPath, cusSignSignBill);
                    } else if (imgViewId == R.id.cus_sign_sign_spot) {
                        signSpotPath = path;
                        GlideUtils.loadImageViewPath(this, signSpotPath, cusSignSignSpot);
                    }
                    // The dispatch is the same as in the gallery branch, so each slot's upload
                    // does not depend on where the photo came from.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (imgViewId == R.id.cus_sign_take_bill) {
                                saveInfomation(takeBillPath, 5);//图片上传
                            } else if (imgViewId == R.id.cus_sign_take_spot) {
                                shippingReceipt(1, takeSpotPath);//提货现场图片
                            }else if (imgViewId == R.id.cus_sign_sign_bill) {
                                saveInfomation(signBillPath, 6);
                            }else if (imgViewId == R.id.cus_sign_sign_spot) {
                                shippingReceipt(2, signSpotPath);
                            }

                        }
                    },10);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 提交信息
     *
     * @param receiptType 1提货 2签收
     */
    private void shippingReceiptBill(String imagePath, final int receiptType) {
        // Sends the shipment id and stage. A compressed file is attached only for a local path,
        // and if compression throws, the stack trace is printed and the request still goes out
        // without receiptFile.
        HttpParams params = new HttpParams();
        params.put("shippingId", shippingId);
        params.put("receiptType", receiptType);
        try {
            if (!imagePath.contains("http")) {
                File file = CropImageUtils.compress(imagePath);
                params.put("receiptFile", file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both success callbacks close the screen, so a successful submit returns to the previous
        // screen.
        OkGo.<QueryVoLzyResponse<String>>post("https://api.freight.example/order/api/v1/shippingReceipt/bill")
                .params(params)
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
                        showToast(desc);
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        String data = response.body().getData();
                        if (shippingStatus == 2 || shippingStatus == 3) {
                            showToast("已提货");
                        } else if (shippingStatus == 4 || shippingStatus == 5) {
                            showToast("已签收");
                        }
                        finish();

                    }
                });
    }

    /**
     * 提货，签收现场拍照
     *
     * @param receiptType 1提货 2签收
     */
    private void shippingReceipt(int receiptType, String imgPath) {
        //签收凭证上传
        HttpParams params = new HttpParams();
        // Posts one spot photo as soon as it is chosen. A path containing "http" is sent without a
        // file.
        params.put("shippingId", shippingId);
        params.put("receiptType", receiptType);
        if (!imgPath.contains("http")) {
            File file = CropImageUtils.compressImage(imgPath, 500);
            params.put("receiptFile", file);
        }

        // The location fields are always sent as empty strings.
        params.put("receiptImageLon", "");
        params.put("receiptImageLat", "");
        params.put("receiptImageAddress", "");
        OkGo.<QueryVoLzyResponse<String>>post("https://api.freight.example/order/api/v1/shippingReceipt/sign")
                .params(params)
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
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        String data = response.body().getData();


                    }
                });
    }


    /**
     * Posts the type (5 or 6 from onActivityResult), the compressed file and an empty "adress".
     * Unlike the receipt uploads, it compresses the path without checking for "http", and it is
     * only called with a path just taken from a photo result.
     */
    public void saveInfomation(String path, int type) {
        PostRequest<QueryVoLzyResponse<BindMessageBean>> post = OkGo.<QueryVoLzyResponse<BindMessageBean>>post("https://api.freight.example/order/api/v1/pub/upload/upLoadImg")
                .params("type", type);
        File file = CropImageUtils.compressImage(path, 500);
        post.params("file", file);
        post.params("adress", "");
        post.execute(new QueryVoDialogCallback<QueryVoLzyResponse<BindMessageBean>>(CusSignActivity.this, true) {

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
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending upload runnables so none run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
