/*
 * Holds the views of a photo-wall row that shows a single large image along with the tag, header,
 * service details, photo count and delete button. The views are looked up once when the holder is
 * made, so binding code can reuse the fields without searching again.
 */
package com.bradeza.mengjie.home.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;

public class PhotoWallViewHolder extends RecyclerView.ViewHolder {
    public TextView photoWallTag;
    public LinearLayout header;
    public ImageView image_big;

    public TextView serviceOrderId;
    public TextView serviceName;
    public TextView serviceTime;

    public TextView serviceDescription;
    public TextView photoNum;
    public Button delete;


    /**
     * Each lookup returns null if itemView lacks that id, so the inflated layout must contain all
     * nine ids.
     */
    public PhotoWallViewHolder(View itemView) {
        super(itemView);
        photoWallTag = itemView.findViewById(R.id.photo_wall_tag);
        header =  itemView.findViewById(R.id.header);
        image_big = itemView.findViewById(R.id.image_big);

        serviceOrderId = itemView.findViewById(R.id.service_order_id);
        serviceName = (TextView) itemView.findViewById(R.id.service_name);
        serviceTime = (TextView) itemView.findViewById(R.id.service_time);

        serviceDescription = (TextView) itemView.findViewById(R.id.serviceDescription);
        photoNum = (TextView) itemView.findViewById(R.id.photo_num);
        delete = itemView.findViewById(R.id.delete);
    }
}
