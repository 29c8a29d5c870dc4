/*
 * Runs a face-capture screen that opens a circular camera preview, takes the first frame the
 * preview reports, and uploads it as a compressed image along with a name and ID number. The name
 * and ID number come from the launching intent's "name" and "idCard" extras. When either is blank,
 * the stored user values from ConfigUtils are used instead. initData starts the camera and shows
 * the name. onPreviewFrame hands the bitmap to saveFace and then releases the camera. The network
 * callback finishes the activity with result -1 on success, or 200 on failure, error, back press
 * or pause.
 */
package com.ixtavik.factory.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.uitl.StringUtils;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;
import http.utils.Constant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import util.CropImageUtils;

import utils.ConfigUtils;

import view.capture.CameraPreview;
import view.capture.CircleCameraLayout;

public class FaceActivity extends BaseActivity implements CameraPreview.OnPreviewFrameListener {
    @BindView(R.id.activity_camera_layout)
    CircleCameraLayout mCircleCameraLayout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.activity_camera_title_back_view)
    TextView activityCameraTitleBackView;
    /**
     * Current camera preview. onPreviewFrame releases it, and onDestroy may release the same
     * instance again because the field is never cleared.
     */
    private CameraPreview cameraPreview;
    /**
     * Intent extras read in initData; they are reused in saveFace so the uploaded name matches the
     * one shown on screen.
     */
    private String name = "";
    private String idCard = "";
    /**
     * Main-thread handler that runs the delayed preview start; onDestroy clears it so a pending
     * start cannot run after teardown.
     */
    private Handler handler = new Handler();

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setView() {
        return R.layout.activity_face;
    }

    /**
     * The camera is started before the extras are read, but the two steps are independent. A blank
     * name shows the stored user name instead.
     */
    @Override
    public void initData() {
        startCamera();
        name = getIntent().getStringExtra("name");
        idCard = getIntent().getStringExtra("idCard");
        if (StringUtils.isNotBlank(name)) {
            tv_name.setText(name);
        } else {
            tv_name.setText(ConfigUtils.getUserName());
        }
        // Back arrow ends the screen with result code 200, the same code used for every outcome
        // that is not an upload success.
        activityCameraTitleBackView.setOnClickListener(view -> {
            setResult(200);
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Releases any previous preview first so the camera is not held twice, then swaps the new
     * preview into the circular layout.
     */
    private void startCamera() {
        if (cameraPreview != null) {
            cameraPreview.releaseCamera();
        }
        cameraPreview = new CameraPreview(this, this);
        mCircleCameraLayout.removeAllViews();
        mCircleCameraLayout.setCameraPreview(cameraPreview);
        // The preview starts 200 ms after being attached rather than immediately; the pending
        // runnable can be cancelled through the handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cameraPreview.startPreview();
            }
        }, 200);
    }

    /**
     * Any pause, for example switching apps, ends the capture with result 200 instead of resuming
     * later.
     */
    @Override
    protected void onPause() {
        super.onPause();
        setResult(200);
        finish();
    }

    /**
     * Called by CameraPreview with a captured frame. The upload is started before the camera and
     * layout are released, so the bitmap is handed off first and capture stops while the request
     * runs.
     */
    @Override
    public void onPreviewFrame(Bitmap bitmap) {
        Log.e("onPreviewFrame", "bitmap:" + bitmap);
        saveFace(bitmap);
        if (cameraPreview != null) {
            cameraPreview.releaseCamera();
        }
        mCircleCameraLayout.release();
    }

    /**
     * Builds the upload form. It has the image under "img", plus "name" and "number", each taken
     * from the intent extras or from ConfigUtils when the extra is blank.
     */
    private void saveFace(Bitmap bitmap) {
        HttpParams params = new HttpParams();
        params.put("img", CropImageUtils.compressImageBit(bitmap, 299));
        if (StringUtils.isNotBlank(name)) {
            params.put("name", name);
        } else {
            params.put("name", ConfigUtils.getUserName());
        }
        if (StringUtils.isNotBlank(idCard)) {
            params.put("number", idCard);
        } else {
            params.put("number", ConfigUtils.getIdCard());
        }
        // POST through OkGo with a dialog callback, so a progress dialog tracks the request while
        // the camera is already released.
        OkGo.<QueryVoLzyResponse<HashMap<String, Object>>>post("https://api.freight-app.example/user/api/v1/tmsUser/get/faceid")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<HashMap<String, Object>>>(FaceActivity.this, true) {

                    // Server-reported failure: show the message and close with 200, so the caller
                    // can tell it apart from success.
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                        setResult(200);
                        finish();
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                        setResult(200);
                        finish();
                    }

                    // Success without data only shows the message; no result is set and the
                    // activity stays open with its camera already released.
                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<HashMap<String, Object>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                    }

                    // Only this path reports -1, which equals Activity.RESULT_OK, back to the
                    // caller.
                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<HashMap<String, Object>>> response, String desc) {
                        showToast(desc);
                        setResult(-1);
                        finish();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraPreview != null) {
            cameraPreview.releaseCamera();
        }
        // Passing null removes every pending callback and message, including the delayed
        // startPreview.
        handler.removeCallbacksAndMessages(null);
        if (mCircleCameraLayout != null) {
            mCircleCameraLayout.release();
        }
    }

    /**
     * 存储bitmap到本地相册
     */
    public int saveImageToGallery(Bitmap bmp) {
        // Writes the bitmap as a full-quality JPEG into Constant.CCB_PATH, creating the directory
        // if needed. It returns 2 after writing and -1 when opening or writing the file throws.
        // The name is the current time to the second, so two saves within one second use the same
        // file name.
        String url = Constant.CCB_PATH;

        File appDir = new File(url);                    //创建url目录
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long timeStamp = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sd = sdf.format(new Date(timeStamp));
        String fileName = sd + ".jpg";  //设置图片File名称
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);  //压缩bmp到fos(文件输出流)
            fos.flush();
            // Asks the media scanner to index the new file so it appears in the gallery.
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(
                    file.getPath()))));
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


}
