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
 * 可勾选删除的照片列表adapter。每项带一个id为check的CheckBox，勾选由点击的一方切换
 */
public class DeletePhotoAdapter extends RecyclerView.Adapter<DeletePhotoAdapter.PhotoHolder> {

    public interface OnPhototItemClickListener {
        void onItemClick(View v, int position);
    }

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<PhotoModel> listPath = new ArrayList<PhotoModel>();
    private OnPhototItemClickListener mOnItemClickListener;

    public DeletePhotoAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListPath(ArrayList<PhotoModel> listPath) {
        this.listPath = listPath;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnPhototItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(inflater.inflate(R.layout.item_delete_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final PhotoHolder holder, int position) {
        String path = listPath.get(position).getPath();
        if (path != null && path.startsWith("/")) {
            PhotoUtil.setSDcardImage(context, holder.photo, path, R.mipmap.moren);
        } else {
            PhotoUtil.setNetworkImage(context, holder.photo, path, R.mipmap.moren);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listPath == null ? 0 : listPath.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView photo;

        PhotoHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.iv_delete_photo);
        }
    }
}
