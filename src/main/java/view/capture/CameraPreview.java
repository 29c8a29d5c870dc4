/*
 * Opens the front camera, or camera 0 when there is no front camera, shows its preview on this
 * surface and captures one frame. onPreviewFrame converts that frame from NV21 to ARGB, rotates it
 * by the sensor orientation and passes the Bitmap to the listener. The frameTaken flag together
 * with removing the preview callback limits capture to one frame per startPreview call.
 * surfaceDestroyed releases the camera, and the next startPreview opens it again because camera is
 * null.
 */
package view.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Live preview of the front camera (the back one when there is none) through android.hardware.Camera.
 * After startPreview, the first preview frame is handed to the listener as an upright Bitmap,
 * once.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final OnPreviewFrameListener listener;
    private Camera camera;
    /**
     * Sensor orientation in degrees, used to rotate the captured frame; displayOrientation is the
     * rotation applied to the on-screen preview.
     */
    private int orientation;
    private int displayOrientation;
    /**
     * Cleared by startPreview and set by the first frame, so each preview start delivers one
     * frame.
     */
    private boolean frameTaken;

    public CameraPreview(Context context, OnPreviewFrameListener listener) {
        super(context);
        this.listener = listener;
        getHolder().addCallback(this);
    }

    /**
     * Opens the camera if needed and starts the preview on this view's surface.
     */
    public void startPreview() {
        if (camera == null) {
            openCamera();
        }
        try {
            camera.setPreviewDisplay(getHolder());
        } catch (IOException e) {
            // A failed setPreviewDisplay is only printed, and the preview is still started.
            e.printStackTrace();
        }
        camera.setDisplayOrientation(displayOrientation);
        frameTaken = false;
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    /**
     * Stops the preview and frees the camera for other apps.
     */
    public void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void openCamera() {
        // Camera 0 is the fallback when the loop finds no front-facing camera.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        // Without any camera the orientations keep their previous values, 0 on first use.
        if (Camera.getNumberOfCameras() > 0) {
            Camera.getCameraInfo(cameraId, info);
            orientation = info.orientation;
            // For a front camera the preview is counter-rotated to undo mirroring; a front sensor
            // at 270 gives (360 - 270) % 360 = 90, and a back sensor at 90 stays 90.
            displayOrientation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - info.orientation) % 360 : info.orientation;
        }
        camera = Camera.open(cameraId);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames already queued before the callback is removed are ignored here.
        if (frameTaken || data == null) {
            return;
        }
        frameTaken = true;
        camera.setPreviewCallback(null);
        Camera.Size size = camera.getParameters().getPreviewSize();
        Bitmap frame = Bitmap.createBitmap(nv21ToArgb(data, size.width, size.height),
                size.width, size.height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        // Rotating by the sensor orientation makes the frame upright; at 270 degrees a 640x480
        // frame becomes 480x640.
        matrix.postRotate(orientation);
        listener.onPreviewFrame(Bitmap.createBitmap(frame, 0, 0, size.width, size.height, matrix, true));
    }

    /**
     * Converts a preview frame in the default NV21 format to ARGB pixels.
     */
    private static int[] nv21ToArgb(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = nv21[y * width + x] & 0xff;
                // NV21 stores a full-size Y plane, then interleaved V and U bytes shared by each
                // 2x2 pixel block. For a 640x480 frame, pixel (5,3) uses index 307200 + 1*640 + 4
                // = 307844 for V and the next byte for U.
                int uvIndex = width * height + (y / 2) * width + (x & ~1);
                // Chroma bytes beyond the array count as 0 after centring, which gives a grey
                // pixel at the luma level.
                int v = uvIndex < nv21.length ? (nv21[uvIndex] & 0xff) - 128 : 0;
                int u = uvIndex + 1 < nv21.length ? (nv21[uvIndex + 1] & 0xff) - 128 : 0;
                // Standard BT.601-style YUV-to-RGB coefficients; luma 128 with u = v = 0 gives
                // grey (128,128,128), and clamp keeps each channel within 0 to 255.
                int r = clamp(luma + (int) (1.402f * v));
                int g = clamp(luma - (int) (0.344f * u + 0.714f * v));
                int b = clamp(luma + (int) (1.772f * u));
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return argb;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here frees the camera whenever the surface goes away, for example when the
        // view is removed.
        releaseCamera();
    }

    public interface OnPreviewFrameListener {
        void onPreviewFrame(Bitmap bitmap);
    }
}
