/*
 * Shows a list of photos one per page, each loaded from a local file or from the server, with a
 * "position/total" counter and an optional caption. initView reads the extras, keeps the photo
 * list in photoList and installs the adapter at the first page. setListener needs viewPager from
 * initView and keeps the counter in step as the user swipes. The adapter and the counter both read
 * photoList, which is never null once initView has run.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.model.PhotoModel;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.ArrayList;

/**
 * Full-screen pager over the photos of a service order. The callers (ServicePhotoWall,
 * ServicePhotosActivity) pass the grid's list as "photoList", the order's description as
 * "serviceContent" and the tapped position as "tag", which is the page shown first. A tap on a
 * photo closes the screen.
 */
public class ImageDetailsActivity extends BaseActivity {

    ViewPager viewPager;
    TextView tvIndex;
    TextView tvContent;
    /**
     * The list of photos, shared by the adapter's page count and the counter's total.
     */
    ArrayList<PhotoModel> photoList;

    @Override
    public int setLayout() {
        return R.layout.activity_image_details;
    }

    @Override
    protected void initView() {
        viewPager = (ViewPager) findViewById(R.id.vp_images);
        tvIndex = (TextView) findViewById(R.id.tv_index);
        tvContent = (TextView) findViewById(R.id.tv_service_content);
        photoList = getIntent().getParcelableArrayListExtra("photoList");
        // With no list in the intent an empty one keeps getCount and showIndex working, so the
        // pager simply has no pages.
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        String content = getIntent().getStringExtra("serviceContent");
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }
        // The tapped position from the grid, or 0 when the caller passed none.
        int position = getIntent().getIntExtra("tag", 0);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.setCurrentItem(position);
        // The page listener is only added in setListener, so the first counter text is set here
        // directly: tag 2 of 5 photos shows "3/5".
        showIndex(position);
    }

    @Override
    protected void setListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    /**
     * Shows "3/5" for the third of five photos.
     */
    private void showIndex(int position) {
        // Positions count from 0, so one is added for the label.
        tvIndex.setText((position + 1) + "/" + photoList.size());
    }

    /**
     * Builds a new full-screen ImageView for each page the pager asks for and drops it again when
     * the pager discards that page.
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The ImageView returned by instantiateItem is itself the key the pager keeps for a
            // page.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImageDetailsActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String path = photoList.get(position).getPath();
            // Photos not yet uploaded are local files (absolute paths); the others are file names
            // on the server.
            if (path != null && path.startsWith("/")) {
                PhotoUtil.setSDcardImage(ImageDetailsActivity.this, imageView, path, R.mipmap.ic_service_pic);
            } else {
                PhotoUtil.setNetworkImage(ImageDetailsActivity.this, imageView, path, R.mipmap.ic_service_pic, false);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The page has to be in the container before it is returned, and destroyItem takes it
            // out again.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
