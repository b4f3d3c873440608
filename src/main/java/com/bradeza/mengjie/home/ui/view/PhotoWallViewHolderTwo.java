/*
 * Holds the views of a photo-wall row that shows two images side by side, plus the tag, header,
 * service details, photo count and delete button. Every field is found once at construction for
 * the adapter's reuse.
 */
package com.bradeza.mengjie.home.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;

public class PhotoWallViewHolderTwo extends RecyclerView.ViewHolder {
    public TextView photoWallTag;
    public LinearLayout header;
    public ImageView image_left;
    public ImageView image_right;
    public TextView serviceOrderId;
    public TextView serviceName;
    public TextView serviceTime;

    public TextView serviceDescription;
    public TextView photoNum;
    public Button delete;

    /**
     * The row layout must contain all ten ids, or the matching field stays null.
     */
    public PhotoWallViewHolderTwo(View itemView) {
        super(itemView);
        photoWallTag = itemView.findViewById(R.id.photo_wall_tag);
        header =  itemView.findViewById(R.id.header);
        image_left = itemView.findViewById(R.id.image_left);
        image_right =  itemView.findViewById(R.id.image_right);
        serviceOrderId =  itemView.findViewById(R.id.service_order_id);
        serviceName =itemView.findViewById(R.id.service_name);
        serviceTime = (TextView) itemView.findViewById(R.id.service_time);

        serviceDescription =  itemView.findViewById(R.id.serviceDescription);
        photoNum =  itemView.findViewById(R.id.photo_num);
        delete = (Button)itemView.findViewById(R.id.delete);
    }
}
