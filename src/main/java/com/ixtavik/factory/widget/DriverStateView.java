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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Renders the driver's signed statement about the car (plate, owner, driver, ID number, signature,
 * date) off-screen into a 720x1280 bitmap, as ShareView does for the waybill card.
 */
public class DriverStateView extends FrameLayout {
    private ImageView iv_sign;
    private TextView tv_content;
    private TextView tv_driverName;
    private TextView tv_time;

    private final int IMAGE_WIDTH = 720;
    private final int IMAGE_HEIGHT = 1280;

    public DriverStateView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        View inflate = inflate(getContext(), R.layout.own_driver_state, this);
        iv_sign = inflate.findViewById(R.id.iv_sign);
        tv_content = inflate.findViewById(R.id.tv_content);
        tv_driverName = inflate.findViewById(R.id.tv_driverName);
        tv_time = inflate.findViewById(R.id.tv_time);
    }

    public void setContent(Bitmap sign, String carCode, String name, String idCard, String carOwner) {
        iv_sign.setImageBitmap(sign);
        tv_content.setText("本人" + name + "（身份证号：" + idCard + "）声明：车牌号为" + carCode
                + "的车辆，其所有人为" + carOwner + "，本人经车辆所有人同意使用该车辆从事货物运输，"
                + "所提交的车辆信息真实有效。");
        tv_driverName.setText("声明人：" + name);
        tv_time.setText("日期：" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
    }

    public Bitmap createImage() {
        // Measured and laid out at exactly 720x1280 first, since the view has no parent.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, View.MeasureSpec.EXACTLY);
        measure(widthSpec, heightSpec);
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }
}
