/*
 * Shows a grid of photos whose path decides the source: a path starting with "/" is loaded as a
 * file on the device, and anything else, null included, goes to the network loader, both with
 * moren as placeholder. The public constructor uses the standard grid cell, while subclasses in
 * the package pass their own layout and image id. Clicks go through the package-private
 * onPhotoClick hook, which by default forwards the position to the listener.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.PhotoModel;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.ArrayList;

/**
 * 照片列表adapter。本地照片（绝对路径）直接加载，服务器照片按文件名下载
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {

    public interface OnPhototItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty so the grid has no cells before setListPath. Replaced by reference, and
     * getItemCount treats null as empty.
     */
    private ArrayList<PhotoModel> listPath = new ArrayList<PhotoModel>();
    private OnPhototItemClickListener onItemClickListener;
    /**
     * Fixed at construction. onCreateViewHolder inflates layoutId and looks up photoId inside it,
     * so that layout must contain an ImageView with that id or the holder's photo is null.
     */
    private final int layoutId;
    private final int photoId;

    public PhotoAdapter(Context context) {
        this(context, R.layout.item_grid_photo, R.id.iv_grid_photo);
    }

    /** A grid of the same photos in another item layout (layoutId, holding an ImageView photoId). */
    PhotoAdapter(Context context, int layoutId, int photoId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.photoId = photoId;
    }

    public void setListPath(ArrayList<PhotoModel> listPath) {
        this.listPath = listPath;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnPhototItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = inflater.inflate(layoutId, parent, false);
        return new PhotoHolder(item, (ImageView) item.findViewById(photoId));
    }

    @Override
    public void onBindViewHolder(final PhotoHolder holder, int position) {
        String path = listPath.get(position).getPath();
        // Device paths are absolute, so a leading slash separates them from server names:
        // "/storage/a.jpg" goes to setSDcardImage and "a.jpg" to setNetworkImage.
        if (path != null && path.startsWith("/")) {
            PhotoUtil.setSDcardImage(context, holder.photo, path, R.mipmap.moren);
        } else {
            PhotoUtil.setNetworkImage(context, holder.photo, path, R.mipmap.moren);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the click happens, so a row moved since binding reports
                // its current index. During a pending change it can be NO_POSITION (-1).
                onPhotoClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Package-private so that a subclass in this package, such as DeletePhotoAdapter, can override
     * it and pass the item view too.
     */
    void onPhotoClick(View item, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return listPath == null ? 0 : listPath.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView photo;

        PhotoHolder(View itemView, ImageView photo) {
            super(itemView);
            this.photo = photo;
        }
    }
}
