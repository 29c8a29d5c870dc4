/*
 * Shows the user's name and a QR code image. The code encodes a JSON object holding the user id
 * and the stored mobile number, set on CardBean as userId and p. The image is built once in
 * initData from ConfigUtils values.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.CardBean;
import com.ixtavik.factory.qr.QRCodeUtil;

import utils.ConfigUtils;

import view.CircleImage;

/**
 * 二维码
 */
public class QrActivity extends BaseActivity {
    @BindView(R.id.iv_qr_header)
    CircleImage ivQrHeader;
    @BindView(R.id.tv_qr_name)
    TextView tvQrName;
    @BindView(R.id.tv_qr_car)
    TextView tvQrCar;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_scan_qr)
    TextView tvScanQr;

    /**
     * Serialized with Gson, so the QR text is this bean's fields as JSON.
     */
    private CardBean cardBean = new CardBean();

    @Override
    public int setView() {
        return R.layout.activity_qr;
    }

    @Override
    public void initData() {
        tvQrName.setText(ConfigUtils.getUserName());
        //封装二维码的参数
        cardBean.setUserId(ConfigUtils.getUserId());
        cardBean.setP(ConfigUtils.getUserMoble());
        try {
            // If encoding throws WriterException, the stack trace is printed and the image view
            // stays empty. The name is still shown.
            ivQr.setImageBitmap(QRCodeUtil.qr_code(new Gson().toJson(cardBean)));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_scan_qr)
    public void onViewClicked() {
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
