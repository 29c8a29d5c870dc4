/*
 * Collects a driver's handwritten signature and hands the caller the path of an image that
 * combines it with vehicle and driver details. initData fills the labels from intent extras,
 * falling back to the stored user name and ID number when those extras are blank. On save, after
 * the storage permission check, the bitmap from LinePathView goes to DriverStateView, which
 * composes it with the labels into one image; saveImage writes that image to shared storage. The
 * path comes back as extra "driverPath" under result code 10086. Cancel only clears the drawing
 * area.
 */
package com.ixtavik.factory.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.DriverStateView;
import com.ixtavik.factory.widget.LinePathView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import util.PermissionsUtils;
import util.TimeUtil;

import utils.ConfigUtils;

public class LinePathActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.linePath)
    LinePathView linePath;
    @BindView(R.id.iv_sign)
    ImageView iv_sign;
    @BindView(R.id.tv_carCode)
    TextView tv_carCode;
    @BindView(R.id.tv_carOwner)
    TextView tv_carOwner;
    @BindView(R.id.tv_driverName)
    TextView tv_driverName;
    @BindView(R.id.tv_idCardNo)
    TextView tv_idCardNo;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * carCode and carOwner are kept so createShareImage can pass them on; the driver name and ID
     * are read back from the labels instead, so the fallback values are used there.
     */
    private String carCode;
    private String carOwner;
    private String idCardRealName;
    private String idCard;

    @Override
    public int setView() {
        return R.layout.activity_line_path;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        carCode = intent.getStringExtra("carCode");
        idCardRealName = intent.getStringExtra("idCardRealName");
        idCard = intent.getStringExtra("idCard");
        carOwner = intent.getStringExtra("carOwner");

        tv_carCode.setText(carCode);
        tv_carOwner.setText(carOwner);

        // A null or blank extra shows the logged-in user's stored value, so the label is filled
        // even when the caller sends nothing.
        if(StringUtils.isNotBlank(idCardRealName)) {
            tv_driverName.setText(idCardRealName);
        } else {
            tv_driverName.setText(ConfigUtils.getUserName());
        }

        if(StringUtils.isNotBlank(idCard)) {
            tv_idCardNo.setText(idCard);
        } else {
            tv_idCardNo.setText(ConfigUtils.getIdCard());
        }

        tv_time.setText("日期："+TimeUtil.getDateID());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_save,R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                if (getPermissions()) {
                    try {
                        // isTouch false means nothing was drawn: a toast is shown and the activity
                        // stays open for another try.
                        if (linePath.isTouch){
                            iv_sign.setImageBitmap(linePath.setSign());

                            String driverPath = createShareImage(linePath.setSign());

                            Intent intent = new Intent();
                            intent.putExtra("driverPath",driverPath);
                            setResult(10086,intent);

                            finish();
                        } else {
                            showToast("请在签名区域完成签名");
                        }
                    } catch (Exception e) {
                        // Any exception still finishes with result code 10086, but with an empty
                        // driverPath, so the caller has to treat "" as a failed signature.
                        e.printStackTrace();
                        Intent intent = new Intent();
                        intent.putExtra("driverPath","");
                        setResult(10086,intent);

                        finish();
                    }
                }
                break;
            case R.id.tv_cancel:
                linePath.clear();
                break;
        }
    }

    /**
     * Builds the composed bitmap, saves it, and frees it; the result is the saved path, or "" when
     * saveImage could not write the file.
     */
    public String createShareImage(Bitmap bitmap) {
        DriverStateView driverStateView = new DriverStateView(this);
        driverStateView.setContent(bitmap, carCode, tv_driverName.getText().toString(), tv_idCardNo.getText().toString(), carOwner);
        Bitmap bitmap1 = driverStateView.createImage();

        String file_path = saveImage(bitmap1);

        // The composed bitmap is no longer needed once written to disk, so it is recycled here
        // rather than left for the garbage collector.
        if (bitmap1 != null && !bitmap1.isRecycled()) {
            bitmap1.recycle();
        }

        return file_path;
    }

    /**
     * The file name is fixed, so each save replaces the previous image. The folder is DCIM/Camera
     * on one device brand and DCIM on all others.
     */
    private String saveImage(Bitmap bitmap) {
        //保存图片
        String file_path = "";
        String localPath;
        if(Build.BRAND.equals("Xiaomi")) { // 小米手机
            localPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        } else {
            localPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        }
        String fileName = "driverState.png";
        File file = new File(localPath, fileName);
        // Deleting first makes sure the new stream starts from an empty file rather than an old
        // one.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            try {
                // 格式为 JPEG
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
            } finally {
                out.close();
            }

            // Registers the written file with the system image gallery so it shows up there as
            // well.
            MediaStore.Images.Media.insertImage(this.getContentResolver(), file.getAbsolutePath(), fileName, null);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return file_path;
        } catch (IOException e) {
            e.printStackTrace();
            return file_path;
        }

        file_path = file.getAbsolutePath();
        return file_path;
    }

    /**
     * Below API 23 permissions are granted at install, so true is returned directly. On newer
     * versions a false result makes the save tap do nothing, and the user has to tap again after
     * granting.
     */
    private boolean getPermissions() {
        boolean isGranted = true;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            //如果没有获取权限，那么可以在这里进行获取
            List<String> pList = new ArrayList<>();
            pList.add(PermissionsUtils.READ_EXTERNAL_STORAGE);
            pList.add(PermissionsUtils.WRITE_EXTERNAL_STORAGE);

            isGranted = PermissionsUtils.requestPermission(this, pList);
        }

        return isGranted;
    }
}
