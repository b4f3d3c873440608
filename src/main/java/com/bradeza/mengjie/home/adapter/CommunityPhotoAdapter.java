/*
 * Shows a community service's photos as a RecyclerView grid of small pictures. setListPath swaps
 * in a new list and refreshes the grid. Each bound cell loads its photo's small-picture URL
 * through PhotoUtil, with moren as the placeholder.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.CommunitiPhotos;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.ArrayList;

/**
 * 社区服务详情中的服务照片（小图）
 */
public class CommunityPhotoAdapter extends RecyclerView.Adapter<CommunityPhotoAdapter.PhotoHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so the grid has zero cells until setListPath is called. The list passed in is
     * stored by reference, not copied.
     */
    private ArrayList<CommunitiPhotos> listPath = new ArrayList<CommunitiPhotos>();

    public CommunityPhotoAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListPath(ArrayList<CommunitiPhotos> listPath) {
        this.listPath = listPath;
        // Needed because the caller's list replaces the field outright, so the RecyclerView has to
        // recount and rebind every cell.
        notifyDataSetChanged();
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(inflater.inflate(R.layout.item_grid_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        // position indexes listPath directly, so the list must not be resized without setListPath
        // or a notify call following.
        PhotoUtil.setNetworkImage(context, holder.photo, listPath.get(position).getSmallPic(), R.mipmap.moren);
    }

    @Override
    public int getItemCount() {
        // A null list from setListPath gives an empty grid instead of an exception.
        return listPath == null ? 0 : listPath.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView photo;

        PhotoHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.iv_grid_photo);
        }
    }
}
