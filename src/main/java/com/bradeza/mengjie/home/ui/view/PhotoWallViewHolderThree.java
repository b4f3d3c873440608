/*
 * Holds the views of a photo-wall row that shows one image on the left and two stacked on the
 * right, plus the tag, header, service details, photo count and delete button. Every field is
 * looked up once here for the adapter to fill on each bind.
 */
package com.bradeza.mengjie.home.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;

public class PhotoWallViewHolderThree extends RecyclerView.ViewHolder {
    public TextView photoWallTag;
    public LinearLayout header;
    public ImageView image_left;
    public ImageView subImage_right_top;
    public ImageView subImage_right_bottom;
    public TextView serviceOrderId;
    public TextView serviceName;
    public TextView serviceTime;

    public TextView serviceDescription;
    public TextView photoNum;
    public Button delete;


    /**
     * The row layout must contain all eleven ids, since any that is missing leaves its field null.
     */
    public PhotoWallViewHolderThree(View itemView) {
        super(itemView);
        photoWallTag =  itemView.findViewById(R.id.photo_wall_tag);
        header =  itemView.findViewById(R.id.header);
        image_left =  itemView.findViewById(R.id.image_left);
        subImage_right_top = itemView.findViewById(R.id.subImage_right_top);
        subImage_right_bottom =  itemView.findViewById(R.id.subImage_right_bottom);
        serviceOrderId =  itemView.findViewById(R.id.service_order_id);
        serviceName =  itemView.findViewById(R.id.service_name);
        serviceTime =  itemView.findViewById(R.id.service_time);

        serviceDescription =  itemView.findViewById(R.id.serviceDescription);
        photoNum  =itemView.findViewById(R.id.photo_num);
        delete = itemView.findViewById(R.id.delete);
    }
}
