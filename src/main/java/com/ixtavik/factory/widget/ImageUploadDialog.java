package com.ixtavik.factory.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtavik.factory.R;

/**
 * Shows an uploaded document photo large, with a button to replace it (upLoad()). For a verified
 * user (status "3") the replace button is hidden.
 */
public class ImageUploadDialog extends Dialog {
    ImageView iv_image;
    ImageView iv_cancel;
    TextView tv_upload;
    private UpLoadCallBack callBack;
    private Activity activity;

    public ImageUploadDialog(@NonNull Activity context) {
        super(context, R.style.custom_dialog);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_upload);
        initView();
    }

    public void initView() {
        iv_image = findViewById(R.id.iv_image);
        iv_cancel = findViewById(R.id.iv_cancel);
        tv_upload = findViewById(R.id.tv_upload);
        iv_cancel.setOnClickListener(v -> dismiss());
        tv_upload.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.upLoad();
            }
        });
    }

    public void setUpdateCallBack(UpLoadCallBack callBack) {
        this.callBack = callBack;
    }

    public interface UpLoadCallBack {
        void upLoad();
    }

    /**
     * Shows the dialog with the photo (a URL or a local path) and the replace button.
     */
    public void setImage(String path) {
        show();
        tv_upload.setVisibility(View.VISIBLE);
        Glide.with(activity).load(path).into(iv_image);
    }

    /**
     * The user's verification status; call after setImage.
     */
    public void setStatue(String userStatus) {
        tv_upload.setVisibility("3".equals(userStatus) ? View.GONE : View.VISIBLE);
    }

    public void setStatue(int userStatus) {
        setStatue(String.valueOf(userStatus));
    }
}
