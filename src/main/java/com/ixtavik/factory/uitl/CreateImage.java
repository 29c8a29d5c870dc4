/*
 * Renders the customer QR layout off-screen into a 720x1280 bitmap. The constructor inflates the
 * layout into this FrameLayout and hides its toolbar and both buttons, so only the content is
 * drawn. setImage should be called before createImage for the QR picture to appear in the result.
 */
package com.ixtavik.factory.uitl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtavik.factory.R;

import widget.CommonToolbar;

public class CreateImage extends FrameLayout {

    private ImageView iv_cus_qr;

    private final int IMAGE_WIDTH = 720;//固定像素
    private final int IMAGE_HEIGHT = 1280;//固定像素

    public CreateImage(@NonNull Context context) {
        super(context);
        init();
    }

    private void init(){
        View layout = View.inflate(getContext(), R.layout.activity_customer_sent_qr,this);
        CommonToolbar commonToolbar = layout.findViewById(R.id.ctl_bar);
        Button cancel = layout.findViewById(R.id.btn_cancel);
        Button btn_save = layout.findViewById(R.id.btn_save);
        iv_cus_qr = layout.findViewById(R.id.iv_cus_qr);
        commonToolbar.setVisibility(GONE);
        cancel.setVisibility(GONE);
        btn_save.setVisibility(GONE);
    }

    public void setImage(Bitmap bp){
        iv_cus_qr.setImageBitmap(bp);
    }

    public Bitmap createImage(){

        // The view need not be attached to a window. Measuring with EXACTLY specs and laying it
        // out by hand gives it the size that draw needs; without this it has zero size and draws
        // nothing.
        int measuredWidth = MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY);
        int measuredHeight = MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY);
        measure(measuredWidth, measuredHeight);//1、指定layout宽高
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);//2、指定View的四个顶点的坐标
        // ARGB_8888 uses 4 bytes a pixel, so each call allocates 720 × 1280 × 4 = 3,686,400 bytes.
        Bitmap bp = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bp);
        draw(c);//3、生成bitmap

        return bp;//4、生成Bitmap
    }


}
