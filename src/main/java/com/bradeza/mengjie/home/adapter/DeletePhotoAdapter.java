/*
 * Reuses PhotoAdapter's path-based image loading with the item_delete_photo layout and its
 * iv_delete_photo image. It replaces the click hook so that a listener receives the clicked item
 * view as well as its position.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.view.View;

import com.bradeza.mengjie.home.R;

/**
 * 可勾选删除的照片列表adapter。每项带一个id为check的CheckBox，勾选由点击的一方切换
 */
public class DeletePhotoAdapter extends PhotoAdapter {

    public interface OnPhototItemClickListener {
        void onItemClick(View v, int position);
    }

    private OnPhototItemClickListener mOnItemClickListener;

    public DeletePhotoAdapter(Context context) {
        super(context, R.layout.item_delete_photo, R.id.iv_delete_photo);
    }

    public void setmOnItemClickListener(OnPhototItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Overriding the base hook means a listener set through the inherited setOnItemClickListener
     * is never called. Clicks do nothing until setmOnItemClickListener supplies one.
     */
    @Override
    void onPhotoClick(View item, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(item, position);
        }
    }
}
