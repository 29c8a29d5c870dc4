package com.ixtavik.factory.widget.camerautil.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Has the system camera take the picture for IDCardCamera and answers with
 * IDCardCamera.RESULT_CODE and the path of the saved JPEG (an empty path when the camera gave no
 * picture). Without an output file the camera returns its picture as the "data" bitmap extra.
 * Cancelling the camera cancels this screen too.
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            finishWithPath("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Bitmap bitmap = data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        finishWithPath(bitmap == null ? "" : save(bitmap));
    }

    /**
     * Saves the picture under the app's files as "IDCard<type>_<millis>.jpg"; "" when it fails.
     */
    private String save(Bitmap bitmap) {
        int type = getIntent().getIntExtra(IDCardCamera.TAKE_TYPE, 0);
        File file = new File(getFilesDir(), "IDCard" + type + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private void finishWithPath(String path) {
        Intent result = new Intent();
        result.putExtra(IDCardCamera.IMAGE_PATH, path);
        setResult(IDCardCamera.RESULT_CODE, result);
        finish();
    }
}
