/*
 * Shows the user's saved articles and supports an edit mode for multi-selecting and removing them.
 * The Context must be a MyCollectionActivity, because binding and clicks cast it to read isEdit
 * and to start the detail screen. selectItem holds the ids of checked articles. Row clicks toggle
 * those ids while editing, and removeSelectItem drops the matching articles from data. Every
 * change triggers a full notifyDataSetChanged, so checkbox states are redrawn from selectItem.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.Article;
import com.bradeza.mengjie.home.ui.activity.MyCollectionActivity;
import com.bradeza.mengjie.home.ui.activity.NewsDetailActivity;
import com.bradeza.mengjie.home.utils.DateUtil;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {
    private Context context;
    /**
     * Public and replaced wholesale by update. Callers share the list reference rather than a
     * copy.
     */
    public List<Article> data = new ArrayList<>();
    /**
     * Ids of the articles checked in edit mode. The click handler adds and removes entries, and
     * onBindViewHolder reads them.
     */
    public List<String> selectItem = new ArrayList<>();

    /**
     * Matches are gathered first and removed afterwards, because removing from data while
     * iterating it with for-each would throw ConcurrentModificationException. The parameter
     * shadows the field, and the field's contents are left unchanged.
     */
    public void removeSelectItem(List<String> selectItem) {
        List<Article> d = new ArrayList<>();
        for (Article r : data) {
            if (selectItem.contains(r.getId()))
                d.add(r);
        }
        data.removeAll(d);
        notifyDataSetChanged();

    }

    /**
     * Swaps in the caller's list and context, then redraws every row.
     */
    public void update(Context context, List<Article> list) {
        data = list;
        this.context = context;
        notifyDataSetChanged();
    }

    /**
     * With this constructor data starts as an empty list, so the list is empty until update is
     * called.
     */
    public CollectionAdapter(Context context) {
        this.context = context;
    }

    public CollectionAdapter(Context context, List<Article> list) {
        this.context = context;
        data = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_my_collection, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Article article = data.get(position);
        holder.collectionTitle.setText(article.getTitle());
        holder.collectionItemContent.setText(article.getContent());
        // The update time string is parsed with datetime_pattern_7 and then re-formatted with
        // DateUtil.format's default pattern.
        String time = DateUtil.format(DateUtil.string2Date(article.getUpdateTime(), DateUtil.datetime_pattern_7));
        holder.timeCollection.setText(time);
        PhotoUtil.setNetworkImage(context, holder.collectionItemIcon, article.getPic().getPath(), R.mipmap.ic_cart_pro);
        holder.cbSlect.setTag(position);
        // isEdit on the hosting activity decides whether the checkbox shows. Outside edit mode it
        // is also unchecked, so a recycled view shows no stale check.
        if (((MyCollectionActivity) context).isEdit) {
            holder.cbSlect.setVisibility(View.VISIBLE);
            if (selectItem.contains(article.getId())) {
                holder.cbSlect.setChecked(true);
            } else {
                holder.cbSlect.setChecked(false);
            }
        } else {
            holder.cbSlect.setChecked(false);
            holder.cbSlect.setVisibility(View.GONE);
        }
        // The click handler reads the position from this tag rather than capturing the bind-time
        // position, and each rebind refreshes the tag.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Article art = data.get((int) v.getTag());
                if (((MyCollectionActivity) context).isEdit) {
                    // Toggles the article's id. Adding and then removing an id returns selectItem
                    // to its previous state.
                    if (selectItem.contains(art.getId())) {
                        selectItem.remove(art.getId());
                    } else {
                        selectItem.add(art.getId());
                    }
                    notifyDataSetChanged();
                } else {
                    // Opens the article detail with its link, id, title, image name and favourite
                    // flag. The hosting activity starts it with request code 1 so it can react on
                    // return.
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("URL", art.getOrgHref());
                    intent.putExtra("ID", art.getId());
                    intent.putExtra("TITLE", art.getTitle());
                    intent.putExtra("IMAGE_NAME", art.getOptional1());
                    intent.putExtra("IS_FAV", art.getIsFav());
                    ((MyCollectionActivity) context).startActivityForResult(intent, 1);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the matching
     * ViewBinder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_slect)
        CheckBox cbSlect;
        @Bind(R.id.collection_item_icon)
        ImageView collectionItemIcon;
        @Bind(R.id.collection_title)
        TextView collectionTitle;
        @Bind(R.id.collection_item_content)
        TextView collectionItemContent;
        @Bind(R.id.time_collection)
        TextView timeCollection;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
