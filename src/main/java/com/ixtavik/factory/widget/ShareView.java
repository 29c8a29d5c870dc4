/*
 * Renders a waybill summary, a QR image plus several labelled text fields, into a fixed-size
 * bitmap without attaching the view to a window. The constructor inflates the layout and caches
 * its child views. setQr fills those views, and createImage then measures, lays out and draws the
 * whole view onto a new 720x1280 bitmap. setQr therefore has to run before createImage for the
 * picture to contain any data.
 */
package com.ixtavik.factory.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavik.factory.R;

public class ShareView extends FrameLayout {
    private ImageView ivQrCode;
    private TextView tv_cus_bill;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_receiverAdd;
    private TextView tv_sendAdd;
    private TextView tv_sendCompany;
    private TextView tv_receiverCompany;


    private final int IMAGE_WIDTH = 720;//生成图片的宽度
    private final int IMAGE_HEIGHT = 1280;//生成图片的高度


    public ShareView(@NonNull Context context) {
        super(context);
        init();
    }


    private void init() {
        // Inflating with this as the root attaches the layout as children of this FrameLayout, so
        // the findViewById calls below search this view's own tree.
        View inflate = inflate(getContext(), R.layout.save_image_layout, this);
        ivQrCode = inflate.findViewById(R.id.ivQrCode);
        tv_cus_bill = inflate.findViewById(R.id.tv_cus_bill);
        tv_name = inflate.findViewById(R.id.tv_name);
        tv_price = inflate.findViewById(R.id.tv_price);
        tv_receiverAdd = inflate.findViewById(R.id.tv_receiverAdd);
        tv_sendAdd = inflate.findViewById(R.id.tv_sendAdd);
        tv_sendCompany = inflate.findViewById(R.id.tv_sendCompany);
        tv_receiverCompany = inflate.findViewById(R.id.tv_receiverCompany);
    }


    public void setQr(Bitmap bitmap, String cus_bill, String name, String price
            , String receiverAdd, String sendAdd, String sendCompany, String receiverCompany) {
        ivQrCode.setImageBitmap(bitmap);
        tv_cus_bill.setText(cus_bill);
        // Every field except the bill number gets a fixed label prefix, and string concatenation
        // turns a null value into the text "null".
        tv_name.setText("物料名称:" + name);
        tv_price.setText("运单单价:" + price);
        tv_receiverAdd.setText("收货地：" + receiverAdd);
        tv_sendAdd.setText("发货地：" + sendAdd);
        tv_sendCompany.setText("发货单位：" + sendCompany);
        tv_receiverCompany.setText("收货单位：" + receiverCompany);
    }


    /**
     * 创建图片
     */
    public Bitmap createImage() {

        // EXACTLY specs force a 720x1280 size whatever the layout params say; because the view has
        // no parent, measure and layout must be called by hand, or the children keep zero size and
        // draw nothing.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, View.MeasureSpec.EXACTLY);
        measure(widthSpec, heightSpec);
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);

        // Each call creates a new bitmap and hands it to the caller.
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }


}
