/*
 * Shows one service description image, chosen by the "position" string extra of the launching
 * intent. initView maps that string to an index into images and sets the matching drawable as the
 * background of the image view.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;

public class GridviewDetailActivity extends BaseActivity {

    @Bind(R.id.im_dec)
    ImageView imDec;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Nine drawables at indexes 0 to 8; the string ids "1" to "9" map to the index one lower.
     */
    Integer[] images = new Integer[]{R.mipmap.ic_sug_jjsn, R.mipmap.ic_sug_cmsj, R.mipmap.ic_sug_cpcs, R.mipmap.ic_sug_pjhl,
            R.mipmap.ic_sug_jfxd, R.mipmap.ic_sug_ysyh, R.mipmap.ic_sug_smsp, R.mipmap.ic_sug_cpch, R.mipmap.ic_sug_hqfw};

    String serviceId = null;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();
        serviceId = getIntent().getStringExtra("position");
        tvTitle.setText("服务介绍");
        // For example, "3" gives position 2 and the third image. Any string outside "1" to "9"
        // falls to the default index 4, the fifth image.
        switch (serviceId) {
            case "1":
                position = 0;
                break;
            case "2":
                position = 1;
                break;
            case "3":
                position = 2;
                break;
            case "4":
                position = 3;
                break;
            case "5":
                position = 4;
                break;
            case "6":
                position = 5;
                break;
            case "7":
                position = 6;
                break;
            case "8":
                position = 7;
                break;

            case "9":
                position = 8;
                break;
            default:
                position=4;
                break;

        }


        imDec.setBackgroundResource(images[position]);
    }


    @Override
    public int setLayout() {
        return R.layout.activity_gridview_detail;
    }


}
