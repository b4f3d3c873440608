/*
 * Shows a list of PhotoWall entries in a RecyclerView. Each entry gets one of four card layouts,
 * chosen by its photo count, and may get a group header above the card. getItemViewType maps the
 * count string to a layout type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it, asking getPhotoType whether the entry starts a new group. The public
 * flags isTimeSeq and isDelete are read during binding: the first picks grouping by day or by
 * service, and the second shows the delete button. Taps on a card or on its delete button go to
 * the single listener set through setOnItemClickListener, along with the bound position.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.PhotoModel;
import com.bradeza.mengjie.home.model.PhotoWall;
import com.bradeza.mengjie.home.ui.view.PhotoWallViewHolder;
import com.bradeza.mengjie.home.ui.view.PhotoWallViewHolderFour;
import com.bradeza.mengjie.home.ui.view.PhotoWallViewHolderThree;
import com.bradeza.mengjie.home.ui.view.PhotoWallViewHolderTwo;
import com.bradeza.mengjie.home.utils.DateUtil;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.List;

/**
 * 照片墙适配器
 */

public class PhotoWallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //正常类型
    public static final int PHOTO_ITEM = 0;
    //类型标题
    public static final int TAG_ITEM = -1;

    /**
     * Layout types returned by getItemViewType. TAG_FOUR also serves as the fallback for any count
     * other than one to three.
     */
    private static final int TAG_ONE = 1;
    private static final int TAG_TWO = 2;
    private static final int TAG_THREE = 3;
    private static final int TAG_FOUR = 4;

    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor stores this list by reference. getItemCount, grouping and binding all read
     * it directly, so callers that change it must notify the adapter before the RecyclerView sees
     * the change.
     */
    private List<PhotoWall> photoWallList;
    /**
     * Stays null until setOnItemClickListener is called. Every click handler checks for null, so
     * clicks made before then are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * true则按时间排序，false按服务排序
     */
    public boolean isTimeSeq;
    /**
     * 是否可以删除
     */
    public boolean isDelete;

    /**
     * Starts in day-grouped mode with delete buttons hidden. The inflater is built once from the
     * given context and reused for every onCreateViewHolder call.
     */
    public PhotoWallAdapter(Context context, List<PhotoWall> photoWallList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.photoWallList = photoWallList;
        this.isTimeSeq = true;
        this.isDelete = false;
    }


    /**
     * Inflates the layout for the view type from getItemViewType. Types 1, 2 and 3 get their own
     * layouts and holders, and any other value falls to the four-photo layout, so the holder class
     * matches the cast made by the same branch in onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TAG_ONE) {
            view = inflater.inflate(R.layout.item_photo_wall, parent, false);
            return new PhotoWallViewHolder(view);
        } else if (viewType == TAG_TWO) {
            view = inflater.inflate(R.layout.item_photo_wall_two, parent, false);
            return new PhotoWallViewHolderTwo(view);
        } else if (viewType == TAG_THREE) {
            view = inflater.inflate(R.layout.item_photo_wall_three, parent, false);
            return new PhotoWallViewHolderThree(view);
        } else {
            view = inflater.inflate(R.layout.item_photo_wall_four, parent, false);
            return new PhotoWallViewHolderFour(view);
        }
    }

    /**
     * Binds one entry; a null entry returns before anything is set. The header flag comes from
     * getPhotoType and the layout from getItemViewType. The four branches then set the same
     * header, delete button, order id, name, formatted time, description and photo-count text, and
     * differ only in how many image slots they fill.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PhotoWall photoWall = photoWallList.get(position);
        if (photoWall == null) {
            return;
        }
        int tag = getPhotoType(position);
        int type = getItemViewType(position);
        switch (type) {
            case TAG_ONE:
                PhotoWallViewHolder viewHolder1 = (PhotoWallViewHolder) holder;
                //显示标题
                if (tag == TAG_ITEM) {
                    viewHolder1.header.setVisibility(View.VISIBLE);
                    // In time mode the header shows DateUtil's friendly form of the service time.
                    // In service mode it shows the service name, even though grouping compares
                    // service ids.
                    if (isTimeSeq) {
                        viewHolder1.photoWallTag.setText(DateUtil.friendlyDate(photoWall.getServiceTime()));
                    } else {
                        viewHolder1.photoWallTag.setText(photoWall.getServiceName());
                    }
                } else {
                    // Uses GONE rather than INVISIBLE, so a recycled holder that once showed a
                    // header collapses it and leaves no gap.
                    viewHolder1.header.setVisibility(View.GONE);
                }

                // Visibility is set in both directions on every bind, because holders are recycled
                // and would otherwise keep the state of a previous entry.
                if (isDelete) {
                    viewHolder1.delete.setVisibility(View.VISIBLE);
                } else {
                    viewHolder1.delete.setVisibility(View.GONE);
                }

                // The delete button and the whole card report to the same listener with the same
                // position, so the listener can tell them apart only by the View passed in.
                viewHolder1.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    }
                });
                viewHolder1.serviceOrderId.setText(photoWall.getServiceOrderId());
                viewHolder1.serviceName.setText(photoWall.getServiceName());
                // The card's time uses a month/day hour:minute pattern with 月 and 日 as unit
                // characters, while the header uses DateUtil.friendlyDate instead.
                viewHolder1.serviceTime.setText(DateUtil.getMyFormatTime(photoWall.getServiceTime(), "MM月dd日 HH:mm"));
                viewHolder1.serviceDescription.setText(photoWall.getDescr());
                // The count text is the raw totalPhoto string wrapped as 共N张, the same string that
                // chose the layout.
                viewHolder1.photoNum.setText("共" + photoWall.getTotalPhoto() + "张");

                // The one-photo layout shows only the first photo in the list; the mipmap is the
                // placeholder image passed to PhotoUtil.
                String header = photoWall.getPhotos().get(0).getPath();
                PhotoUtil.setNetworkImage(context, viewHolder1.image_big, header, R.mipmap.ic_service_pic);

                break;

            case TAG_TWO:
                PhotoWallViewHolderTwo viewHolder2 = (PhotoWallViewHolderTwo) holder;
                //显示标题
                if (tag == TAG_ITEM) {
                    viewHolder2.header.setVisibility(View.VISIBLE);
                    if (isTimeSeq) {
                        viewHolder2.photoWallTag.setText(DateUtil.friendlyDate(photoWall.getServiceTime()));
                    } else {
                        viewHolder2.photoWallTag.setText(photoWall.getServiceName());
                    }
                } else {
                    viewHolder2.header.setVisibility(View.GONE);
                }

                if (isDelete) {
                    viewHolder2.delete.setVisibility(View.VISIBLE);
                } else {
                    viewHolder2.delete.setVisibility(View.GONE);
                }

                viewHolder2.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    }
                });
                viewHolder2.serviceOrderId.setText(photoWall.getServiceOrderId());
                viewHolder2.serviceName.setText(photoWall.getServiceName());
                viewHolder2.serviceTime.setText(DateUtil.getMyFormatTime(photoWall.getServiceTime(), "MM月dd日 HH:mm"));
                viewHolder2.serviceDescription.setText(photoWall.getDescr());
                viewHolder2.photoNum.setText("共" + photoWall.getTotalPhoto() + "张");

                // Fills at most two slots: index 0 goes to the left image and index 1 to the
                // right. Any later photos are looped over but not shown.
                for (int i = 0; i < photoWall.getPhotos().size(); i++) {
                    String header2 = photoWall.getPhotos().get(i).getPath();
                    if (i == 0) {
                        PhotoUtil.setNetworkImage(context, viewHolder2.image_left, header2, R.mipmap.ic_service_pic);
                    } else if (i == 1) {
                        PhotoUtil.setNetworkImage(context, viewHolder2.image_right, header2, R.mipmap.ic_service_pic);
                    }
                }

                break;

            case TAG_THREE:
                PhotoWallViewHolderThree viewHolder3 = (PhotoWallViewHolderThree) holder;
                //显示标题
                if (tag == TAG_ITEM) {
                    viewHolder3.header.setVisibility(View.VISIBLE);
                    if (isTimeSeq) {
                        viewHolder3.photoWallTag.setText(DateUtil.friendlyDate(photoWall.getServiceTime()));
                    } else {
                        viewHolder3.photoWallTag.setText(photoWall.getServiceName());
                    }
                } else {
                    viewHolder3.header.setVisibility(View.GONE);
                }

                if (isDelete) {
                    viewHolder3.delete.setVisibility(View.VISIBLE);
                } else {
                    viewHolder3.delete.setVisibility(View.GONE);
                }

                viewHolder3.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    }
                });
                viewHolder3.serviceOrderId.setText(photoWall.getServiceOrderId());
                viewHolder3.serviceName.setText(photoWall.getServiceName());
                viewHolder3.serviceTime.setText(DateUtil.getMyFormatTime(photoWall.getServiceTime(), "MM月dd日 HH:mm"));
                viewHolder3.serviceDescription.setText(photoWall.getDescr());
                viewHolder3.photoNum.setText("共" + photoWall.getTotalPhoto() + "张");

                // Index 0 fills the large left image, and indexes 1 and 2 fill the stacked right
                // images. For example, three photos A, B and C land as A on the left, B top right
                // and C bottom right.
                for (int i = 0; i < photoWall.getPhotos().size(); i++) {
                    String header3 = photoWall.getPhotos().get(i).getPath();
                    if (i == 0) {
                        PhotoUtil.setNetworkImage(context, viewHolder3.image_left, header3, R.mipmap.ic_service_pic);
                    } else if (i == 1) {
                        PhotoUtil.setNetworkImage(context, viewHolder3.subImage_right_top, header3, R.mipmap.ic_service_pic);
                    } else if (i == 2) {
                        PhotoUtil.setNetworkImage(context, viewHolder3.subImage_right_bottom, header3, R.mipmap.ic_service_pic);
                    }
                }

                break;

            // Reached for every count other than "1", "2" or "3", matching the fallback in
            // getItemViewType and onCreateViewHolder.
            default:
                PhotoWallViewHolderFour viewHolder4 = (PhotoWallViewHolderFour) holder;
                //显示标题
                if (tag == TAG_ITEM) {
                    viewHolder4.header.setVisibility(View.VISIBLE);
                    if (isTimeSeq) {
                        viewHolder4.photoWallTag.setText(DateUtil.friendlyDate(photoWall.getServiceTime()));
                    } else {
                        viewHolder4.photoWallTag.setText(photoWall.getServiceName());
                    }
                } else {
                    viewHolder4.header.setVisibility(View.GONE);
                }

                if (isDelete) {
                    viewHolder4.delete.setVisibility(View.VISIBLE);
                } else {
                    viewHolder4.delete.setVisibility(View.GONE);
                }

                viewHolder4.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    }
                });
                viewHolder4.serviceOrderId.setText(photoWall.getServiceOrderId());
                viewHolder4.serviceName.setText(photoWall.getServiceName());
                viewHolder4.serviceTime.setText(DateUtil.getMyFormatTime(photoWall.getServiceTime(), "MM月dd日 HH:mm"));
                viewHolder4.serviceDescription.setText(photoWall.getDescr());
                viewHolder4.photoNum.setText("共" + photoWall.getTotalPhoto() + "张");

                // This loop runs a fixed four times rather than over the list size. It fills a
                // two-by-two grid in reading order: top left, top right, bottom left, bottom
                // right.
                for (int i = 0; i < TAG_FOUR; i++) {
                    String header4 = photoWall.getPhotos().get(i).getPath();
                    if (i == 0) {
                        PhotoUtil.setNetworkImage(context, viewHolder4.subImage_left_top, header4, R.mipmap.ic_service_pic);
                    } else if (i == 1) {
                        PhotoUtil.setNetworkImage(context, viewHolder4.subImage_right_top, header4, R.mipmap.ic_service_pic);
                    } else if (i == 2) {
                        PhotoUtil.setNetworkImage(context, viewHolder4.subImage_left_bottom, header4, R.mipmap.ic_service_pic);
                    } else if (i == 3) {
                        PhotoUtil.setNetworkImage(context, viewHolder4.subImage_right_bottom, header4, R.mipmap.ic_service_pic);
                    }
                }

                break;
        }

        // Set on each bind, so the captured position is that of the entry just bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Each entry is one card, and its header is part of the card rather than a separate row,
        // so the count is simply the list size.
        return photoWallList.size();
    }

    /**
     * 处理不同类型
     *
     * @param position
     * @return
     */
    public int getPhotoType(int position) {
        // Returns TAG_ITEM when the entry at this position starts a new group and PHOTO_ITEM
        // otherwise; position 0 always starts one. Only neighbouring entries are compared, so the
        // list must already be ordered by day or by service for each group to get a single header.
        int type = TAG_ITEM;
        if (isTimeSeq) {
            String beforeTime;
            String currentTime;
            //第一项作为标题
            if (position == 0) {
                return type;
            }

            //日期相同则不显示标题
            currentTime = DateUtil.getMyFormatTime(photoWallList.get(position).getServiceTime(), "yyyy/MM/dd");
            // Both times are cut to year/month/day, so entries on the same calendar day share one
            // header whatever their hour. For example, entries 0 and 1 on one day and entry 2 on
            // the next give header, no header, header.
            beforeTime = DateUtil.getMyFormatTime(photoWallList.get(position - 1).getServiceTime(), "yyyy/MM/dd");
            if (beforeTime.equals(currentTime)) {
                type = PhotoWallAdapter.PHOTO_ITEM;
            } else {
                type = PhotoWallAdapter.TAG_ITEM;
            }

        } else {
            if (position == 0) {
                return type;
            }

            String currentName;
            String beforeName;
            // Grouping here keys on service id while the header text shows the service name. Two
            // services with the same name but different ids therefore get separate headers.
            currentName = photoWallList.get(position).getServiceId();
            beforeName = photoWallList.get(position - 1).getServiceId();
            if (beforeName.equals(currentName)) {
                type = PhotoWallAdapter.PHOTO_ITEM;
            } else {
                type = PhotoWallAdapter.TAG_ITEM;
            }
        }

        return type;
    }

    /**
     * 根据图片数量设置布局
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        PhotoWall photoWall = photoWallList.get(position);
        // totalPhoto is a string, so the switch matches exact text. "1", "2" and "3" pick their
        // own layouts, and anything else, such as "4" or "12", picks the four-photo grid.
        switch (photoWall.getTotalPhoto()) {
            case "1":
                type = TAG_ONE;
                break;
            case "2":
                type = TAG_TWO;
                break;
            case "3":
                type = TAG_THREE;
                break;
            default:
                type = TAG_FOUR;
                break;
        }
        return type;
    }

    //item的点击事件实现
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the clicked View (either the card root or its delete button) and the adapter
         * position captured at bind time.
         */
        void onItemClick(View v, int position);
    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}
