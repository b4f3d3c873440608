/*
 * Runs as a thread of its own. run walks the given paths in order, prepare decodes, shrinks,
 * rotates and writes one photo, and readDegrees turns the EXIF orientation into degrees. All names
 * in one batch share a timestamp and differ by index, and the result list always has one entry per
 * input path.
 */
package com.bradeza.mengjie.home.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bradeza.mengjie.home.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Prepares photos for upload off the main thread: each photo is scaled down to at most
 * MAX_SIDE pixels on its longer side, turned upright from its EXIF orientation and written as a
 * JPEG into the app's cache folder. A photo that cannot be decoded is passed on unchanged. When
 * all are done, the handler gets message 0 whose data holds the new paths under "files", in the
 * order given.
 */
public class ImageRotationRunnable extends Thread {

    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality, on the 0..100 scale of Bitmap.compress.
     */
    private static final int QUALITY = 80;

    private final Handler handler;
    private final ArrayList<String> paths;

    public ImageRotationRunnable(Handler handler, ArrayList<String> paths) {
        this.handler = handler;
        this.paths = paths;
    }

    @Override
    public void run() {
        ArrayList<String> files = new ArrayList<>();
        File dir = App.getContext().getCacheDir();
        long stamp = System.currentTimeMillis();
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            File out = new File(dir, "upload_" + stamp + "_" + i + ".jpg");
            if (prepare(path, out)) {
                files.add(out.getAbsolutePath());
            } else {
                // When prepare fails, the original path keeps the photo's place in the list.
                files.add(path);
            }
        }
        Message msg = handler.obtainMessage(0);
        Bundle data = new Bundle();
        data.putStringArrayList("files", files);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    private boolean prepare(String path, File out) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Finds the largest power-of-two sample that keeps both sides at or above MAX_SIDE.
        // Example: for 4000x3000, 4000 / 2 = 2000 gives sample 2, and 4000 / 4 = 1000 stops, so
        // the photo decodes at about 2000x1500.
        while (bounds.outWidth / (sample * 2) >= MAX_SIDE || bounds.outHeight / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return false;
        }
        int degrees = readDegrees(path);
        // The scale never enlarges. For the 2000x1500 example it is 1280 / 2000 = 0.64, giving
        // 1280x960.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (degrees != 0 || scale < 1f) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same bitmap, so the source is recycled only when a new
            // one was made.
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // The bitmap is recycled whether or not the write succeeded.
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private int readDegrees(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as normal, and mirrored orientations fall to default, so both
            // give 0 degrees.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF cannot be read is written without rotation.
            return 0;
        }
    }
}
