/*
 * Shows a list of image URLs, loading each one into its row through PhotoUtil with
 * pro_detail_default as the default image.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoTextAdapter extends RecyclerView.Adapter<PhotoTextAdapter.ViewHolder> {

    /**
     * Callers fill this list directly and must notify the adapter afterwards.
     */
    public List<String> imgList;
    private Context context;

    public PhotoTextAdapter(Context context) {
        imgList = new ArrayList<>();
        this.context = context;
    }

    @Override
    public PhotoTextAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_text, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row view itself is cast to ImageView, so item_photo_text must have an ImageView as
        // its root or this cast fails.
        PhotoUtil.setNetworkImage(context, (ImageView) holder.itemView, imgList.get(position), R.mipmap.pro_detail_default);
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
