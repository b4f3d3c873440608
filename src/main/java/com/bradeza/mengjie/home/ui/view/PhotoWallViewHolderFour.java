/*
 * Holds the views of a photo-wall row that shows four images in a two-by-two grid, plus the tag,
 * header, service details, photo count and delete button. The adapter fills the public fields
 * directly, and each one is looked up once here so it need not be searched again on every bind.
 */
package com.bradeza.mengjie.home.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;

public class PhotoWallViewHolderFour extends RecyclerView.ViewHolder {
    public TextView photoWallTag;
    public LinearLayout header;
    public ImageView subImage_left_top;
    public ImageView subImage_right_top;
    public ImageView subImage_left_bottom;
    public ImageView subImage_right_bottom;
    public TextView serviceOrderId;
    public TextView serviceName;
    public TextView serviceTime;

    public TextView serviceDescription;
    public TextView photoNum;
    public Button delete;


    /**
     * All twelve ids, including the four corner image ids, must exist in the row layout, or the
     * matching field stays null and later use of it throws.
     */
    public PhotoWallViewHolderFour(View itemView) {
        super(itemView);
        photoWallTag = (TextView) itemView.findViewById(R.id.photo_wall_tag);
        header = itemView.findViewById(R.id.header);
        subImage_left_top =  itemView.findViewById(R.id.subImage_left_top);
        subImage_right_top =  itemView.findViewById(R.id.subImage_right_top);
        subImage_left_bottom =  itemView.findViewById(R.id.subImage_left_bottom);
        subImage_right_bottom =  itemView.findViewById(R.id.subImage_right_bottom);
        serviceOrderId =  itemView.findViewById(R.id.service_order_id);
        serviceName =  itemView.findViewById(R.id.service_name);
        serviceTime =  itemView.findViewById(R.id.service_time);
        serviceDescription = (TextView) itemView.findViewById(R.id.serviceDescription);
        photoNum =  itemView.findViewById(R.id.photo_num);
        delete = (Button) itemView.findViewById(R.id.delete);
    }
}
