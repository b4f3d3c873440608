package com.bradeza.mengjie.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ChangeManager;
import com.bradeza.mengjie.home.model.HeadPicModel;
import com.bradeza.mengjie.home.model.LoginInfo;
import com.bradeza.mengjie.home.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picked or photographed picture to the centred square used as the avatar, shows it,
 * and on confirm writes it to a JPEG file, uploads it as the member's head picture and returns
 * the file's path under "crop_image" with RESULT_OK (UserInfoActivity shows it).
 */
public class ClipImageActivity extends BaseActivity {

    private static final String EXTRA_PATH = "path";
    /**
     * Side of the saved square in pixels.
     */
    private static final int SIZE = 400;

    TextView tvTitle;
    ImageView ivClip;
    Button btnCancel;
    Button btnConfirm;
    Bitmap clipBitmap;

    public static void startActivity(Activity activity, String imagePath, int requestCode) {
        Intent intent = new Intent(activity, ClipImageActivity.class);
        intent.putExtra(EXTRA_PATH, imagePath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_clip_image;
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivClip = (ImageView) findViewById(R.id.iv_clip);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        tvTitle.setText("裁剪头像");
        clipBitmap = clipSquare(getIntent().getStringExtra(EXTRA_PATH));
        if (clipBitmap == null) {
            Utils.showShortToast(this, "图片加载失败");
            finish();
            return;
        }
        ivClip.setImageBitmap(clipBitmap);
    }

    @Override
    protected void setListener() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = saveBitmap(clipBitmap);
                if (file == null) {
                    Utils.showShortToast(ClipImageActivity.this, "图片保存失败");
                } else {
                    uploadHead(file);
                }
            }
        });
    }

    /**
     * Decodes the picture scaled down by a power of two while its shorter side stays at least
     * SIZE, cuts the centred square and scales that to SIZE × SIZE. Returns null when the file
     * cannot be decoded.
     */
    private Bitmap clipSquare(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int shorter = Math.min(options.outWidth, options.outHeight);
        if (shorter <= 0) {
            return null;
        }
        int sample = 1;
        while (shorter / (sample * 2) >= SIZE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, SIZE, SIZE, true);
    }

    /**
     * Each crop gets its own file name, so an image cache keyed by path never shows an older one.
     */
    private File saveBitmap(Bitmap bitmap) {
        File file = new File(getCacheDir(), "crop_head_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uploads the square; the server answers with the new picture's name, which becomes the
     * photo of the stored login info.
     */
    private void uploadHead(final File file) {
        showLoading();
        final String memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        ChangeManager.changerHead(memberId, file, new AbsAPICallback<HeadPicModel>() {
            @Override
            public void onNext(HeadPicModel headPicModel) {
                closeLoading();
                if (headPicModel != null) {
                    DataManager.getInstance().getLoginInfo().setPhoto(headPicModel.getPhoto());
                    DataManager.getInstance().update(LoginInfo.class, "photo", headPicModel.getPhoto());
                }
                Intent intent = new Intent();
                intent.putExtra("crop_image", file.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(ClipImageActivity.this, ex.getDisplayMessage());
            }
        });
    }
}
