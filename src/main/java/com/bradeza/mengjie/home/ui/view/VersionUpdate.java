/*
 * Keeps one process-wide instance holding the application context, a main-thread Handler and an
 * OkHttpClient. update shows a toast and enqueues a GET that OkHttp runs off the main thread. The
 * response body is streamed to a file, and then the install intent is posted to the main thread.
 * Any failure posts a failure toast instead, and each download overwrites the same file.
 */
package com.bradeza.mengjie.home.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.bradeza.mengjie.home.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a new version of the app and hands it to the system installer. The APK is saved as
 * update.apk in the app's external downloads folder (its files folder when there is no external
 * storage).
 */
public class VersionUpdate {

    private static VersionUpdate instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    private VersionUpdate(Context context) {
        // The application context is kept so the long-lived instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context argument
     * matters only on the first call.
     */
    public static synchronized VersionUpdate getInstance(Context context) {
        if (instance == null) {
            instance = new VersionUpdate(context);
        }
        return instance;
    }

    public void update(String url) {
        Utils.showShortToast(context, "正在下载新版本，请稍候...");
        // getExternalFilesDir returns null when external storage is unavailable, so the app's
        // internal files folder is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        final File apk = new File(dir, "update.apk");
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status such as 404 counts as a failure; the finally block still
                    // closes the response.
                    if (!response.isSuccessful()) {
                        showFailure();
                        return;
                    }
                    save(response.body().byteStream(), apk);
                    // OkHttp callbacks run on a background thread, so starting the installer is
                    // posted to the main looper.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            install(apk);
                        }
                    });
                } catch (IOException e) {
                    showFailure();
                } finally {
                    response.close();
                }
            }
        });
    }

    private void save(InputStream in, File file) throws IOException {
        // Opening the stream this way truncates any earlier update.apk.
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            // Both streams are closed even when copying fails; the IOException still reaches the
            // catch in onResponse.
            out.close();
            in.close();
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // The context is the application context, not an activity, so starting an activity from it
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void showFailure() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Utils.showShortToast(context, "新版本下载失败，请稍后重试");
            }
        });
    }
}
