package com.ixtavik.factory;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavik.factory.base.BaseActivity;

import util.GlideUtils;

/**
 * Shows one photo full screen: extra "path", an image URL or a local file path. A tap closes it.
 */
public class PhotoBigActivity extends BaseActivity {

    @BindView(R.id.iv_photo_big)
    ImageView ivPhotoBig;

    @Override
    public int setView() {
        return R.layout.activity_photo_big;
    }

    @Override
    public void initData() {
        String path = getIntent().getStringExtra("path");
        // Callers pass the path even when no photo was taken yet; then the screen stays empty.
        if (path != null) {
            GlideUtils.loadImageView(this, path, ivPhotoBig);
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @OnClick(R.id.iv_photo_big)
    public void onViewClicked(View view) {
        finish();
    }
}
