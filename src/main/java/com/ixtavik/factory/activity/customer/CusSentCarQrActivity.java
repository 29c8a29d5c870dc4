/*
 * Reads shipment details from the launching Intent's extras, shows them as labelled text, and
 * fills a QrBean whose JSON form is rendered as a QR code. initData fills the bean and posts the
 * QR rendering to the handler. The save button serializes the same bean again, draws it with the
 * shipment fields into a ShareView image, and writes that image to external storage before
 * registering it with the media store. onDestroy clears the handler's pending callbacks, so a
 * queued render cannot run after the activity is gone.
 */
package com.ixtavik.factory.activity.customer;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.QrBean;
import com.ixtavik.factory.qr.QRCodeUtil;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.ShareView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import util.PermissionsUtils;

import widget.CommonToolbar;

public class CusSentCarQrActivity extends BaseActivity {
    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;
    @BindView(R.id.iv_cus_qr)
    ImageView ivCusQr;
    @BindView(R.id.tv_cus_bill)
    TextView tvCusBill;
    @BindView(R.id.ll_cus_bill)
    LinearLayout llCusBill;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.tv_name)
    TextView tv_name;//物料名称
    @BindView(R.id.tv_price)
    TextView tv_price;//运单单价
    @BindView(R.id.tv_receiverAdd)
    TextView tv_receiverAdd;//收货地
    @BindView(R.id.tv_sendAdd)
    TextView tv_sendAdd;//发货地
    @BindView(R.id.tv_sendCompany)
    TextView tv_sendCompany;//发货单位
    @BindView(R.id.tv_receiverCompany)
    TextView tv_receiverCompany;//收货单位


    private String truckingCode;
    /**
     * Read with getLong, which yields 0 when the extra is absent, so Long.toString in initData
     * always gets a value.
     */
    private Long sendCarKey;

    /**
     * These defaults are replaced by bundle.getString in initData; of these fields only price is
     * set back to an empty string afterwards.
     */
    private String goodsName ="";
    private String price="";
    private String receiverAdd ="";
    private String sendAdd ="";
    private String sendCompany ="";
    private String receiverCompany ="";

    private String advanceAmt;//预计承运人垫资金额
    private String advanceCard;//预计承运人应垫卡号
    private String receiptAmt;//预计承运人代收货款

    /**
     * Filled once in initData and reused by the save path, so the saved QR encodes the same JSON
     * as the one on screen.
     */
    private QrBean bean = new QrBean();

    @Override
    public int setView() {
        return R.layout.activity_customer_sent_qr;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initData() {
        //运输单号
        Bundle bundle = getIntent().getExtras();
        truckingCode = bundle.getString("sentCarBill");
        sendCarKey = bundle.getLong("sendCarKey");
        sendCompany = bundle.getString("sendCompany");
        tv_sendCompany.setText("发货单位：" + sendCompany);
        receiverCompany = bundle.getString("receiverCompany");
        tv_receiverCompany.setText("收货单位：" + receiverCompany);

        advanceAmt = bundle.getString("advanceAmt");//预计承运人垫资金额
        String shippingAdvanceModeId = bundle.getString("shippingAdvanceModeId");
        String shippingAdvanceMode = bundle.getString("shippingAdvanceMode");
        advanceCard = bundle.getString("advanceCard");//预计承运人应垫卡号
        receiptAmt = bundle.getString("receiptAmt");//预计承运人代收货款
        String shippingReceiptModeId = bundle.getString("shippingReceiptModeId");
        String shippingReceiptMode = bundle.getString("shippingReceiptMode");
        String shippingReceiptCard = bundle.getString("shippingReceiptCard");//预计承运人代收货款卡号

        //管理方式
        int managementWay = bundle.getInt("managementWay", 0);
        String managementValue = bundle.getString("managementValue");

        //物料名称，运单单价
        goodsName = bundle.getString("goodsName");
        price = bundle.getString("price");
        // A blank price becomes "", so the price label then shows only its prefix and the unit
        // suffix.
        if (StringUtils.isBlank(price)) {
            price = "";
        }
        receiverAdd = bundle.getString("receiverAdd");
        sendAdd = bundle.getString("sendAdd");
        tv_name.setText("物料名称：" + goodsName);
        tv_price.setText("运单单价：" + price + " 元");
        tv_receiverAdd.setText("收货地：" + receiverAdd);
        tv_sendAdd.setText("发货地：" + sendAdd);
        //运单号
        tvCusBill.setText(truckingCode);

        //a
        bean.setA(Long.toString(sendCarKey));
        //b
        bean.setB(advanceAmt);
        //f
        bean.setF(shippingAdvanceModeId);
        //h
        bean.setH(shippingAdvanceMode);
        //c
        bean.setC(advanceCard);
        //d
        bean.setD(receiptAmt);
        //g
        bean.setG(shippingReceiptModeId);
        //i
        bean.setI(shippingReceiptMode);
        //e
        bean.setE(shippingReceiptCard);

        //管理方式
        bean.setK(Integer.toString(managementWay));
        bean.setL(managementValue);
        //运单单价
        bean.setM(price);

        // Serialized after every setter has run, so the string captured by the Runnable holds the
        // bean's final state.
        final String s = new Gson().toJson(bean);

        //生成二维码
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ivCusQr.setImageBitmap(QRCodeUtil.qr_code(s));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Bound to the thread that constructs the activity, so posted runnables run there; onDestroy
     * sets it to null.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //取消
            case R.id.btn_cancel:
                finish();
                break;
            //保存
            case R.id.btn_save:
                // When getPermissions returns false, nothing is saved on this tap.
                if (getPermissions()) {
                    String json;
                    try {
                        json = new Gson().toJson(bean);
                        Bitmap bitmap = QRCodeUtil.qr_code(json);
                        // The returned path is ignored; any exception from encoding or saving is
                        // only printed.
                        createShareImage(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private boolean getPermissions() {
        boolean isHave = true;
        // Below API 23 the method returns true without a request, because runtime permission
        // prompts only exist from API 23.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> pList = new ArrayList<>();
            pList.add(PermissionsUtils.READ_EXTERNAL_STORAGE);
            pList.add(PermissionsUtils.WRITE_EXTERNAL_STORAGE);
            isHave = PermissionsUtils.requestPermission(CusSentCarQrActivity.this, pList);
        }
        return isHave;
    }

    //创建分享多个布局图片
    public String createShareImage(Bitmap qrBitmap) {
        // Combines the QR bitmap and the shipment fields into one composite bitmap, which is
        // recycled once saveImage has finished writing it.
        ShareView view = new ShareView(this);
        //运单号，物料名称，运单单价，收货地，发货地，发货单位，收货单位
        //二维码，运单号
        view.setQr(qrBitmap, truckingCode, goodsName, price, receiverAdd, sendAdd, sendCompany, receiverCompany);
        Bitmap bitmap = view.createImage();
        String path = saveImage(bitmap);
        if (null != bitmap && !bitmap.isRecycled()) {
            //释放位图内存
            bitmap.recycle();
        }
        return path;
    }

    private String saveImage(Bitmap bmp) {
        String rootPath = "";
        // Exact, case-sensitive brand match: that brand writes into DCIM/Camera/, and every other
        // device writes into DCIM/.
        if (Build.BRAND.equals("Xiaomi")) {
            rootPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        } else {
            rootPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        }
        // The fixed name means each save replaces the previous image, which is why any existing
        // file is deleted first.
        String fileName = "qrImage.jpg";
        File appDir = new File(rootPath, fileName);
        if (appDir.exists()) {
            appDir.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(appDir);
            try {
                // Quality 80 on JPEG's 0–100 scale; a false return from compress is turned into an
                // IOException so it reaches the failure toast.
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {//80是压缩率，表示压缩20
                    throw new IOException("compress failed");
                }
                fos.flush();
            } finally {
                // Closes the stream even when compress or flush throws.
                fos.close();
            }
            // Inserting into the media store makes the file visible to gallery apps; this call can
            // also throw FileNotFoundException, which the handler below catches.
            MediaStore.Images.Media.insertImage(getContentResolver(), appDir.getAbsolutePath(), fileName, null);
            showToast("保存成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast("保存失败");
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            showToast("保存失败");
            return null;
        }
        // Returned only when writing succeeded; on failure null is returned after a failure toast.
        return appDir.getAbsolutePath();
    }

    @Override
    protected void onDestroy() {
        // The null check is needed because the handler is cleared here; removing with a null token
        // drops every pending runnable, including a QR render that has not run yet.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        super.onDestroy();
    }
}
