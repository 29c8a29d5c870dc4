package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before they are uploaded, and decodes the server's base64 captcha images.
 * Compressed copies are written as JPEG files to the temporary directory.
 */
public class CropImageUtils {

    /**
     * Longest side, in pixels, that an uploaded photo keeps.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * The photo at path, scaled down to MAX_SIDE and saved at quality 80.
     */
    public static File compress(String path) {
        Bitmap bitmap = decode(path);
        if (bitmap == null) {
            return new File(path);
        }
        return write(toJpeg(bitmap, 80, Integer.MAX_VALUE));
    }

    /**
     * The photo at path, scaled down to MAX_SIDE, with the JPEG quality lowered until the file
     * holds at most maxKb kilobytes (or the quality reaches 10).
     */
    public static File compressImage(String path, int maxKb) {
        Bitmap bitmap = decode(path);
        if (bitmap == null) {
            return new File(path);
        }
        return write(toJpeg(bitmap, 90, maxKb));
    }

    /**
     * The bitmap as a JPEG file of at most maxKb kilobytes.
     */
    public static File compressImageBit(Bitmap bitmap, int maxKb) {
        return write(toJpeg(bitmap, 90, maxKb));
    }

    /**
     * Decodes a base64 image; a "data:image/...;base64," prefix is skipped.
     */
    public static Bitmap stringtoBitmap(String string) {
        if (string == null) {
            return null;
        }
        byte[] bytes = Base64.decode(string.substring(string.indexOf(',') + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static byte[] toJpeg(Bitmap bitmap, int quality, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    private static File write(byte[] jpeg) {
        try {
            File file = File.createTempFile("compress", ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(jpeg);
            } finally {
                out.close();
            }
            return file;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
