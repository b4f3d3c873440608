/*
 * Lists news articles, marking each one as saved or not via FavArticleUtil, and opens the detail
 * screen on tap. With the three-argument constructor, binding position 0 also fills an outside
 * title view and image view from the first article, acting as a featured header. The other
 * constructor leaves title null, which skips that step. update replaces the list and redraws
 * everything.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.model.Article;
import com.bradeza.mengjie.home.ui.activity.NewsDetailActivity;
import com.bradeza.mengjie.home.utils.FavArticleUtil;
import com.bradeza.mengjie.home.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

public class ConsultNewsAdapter extends RecyclerView.Adapter {
    private Context context;
    public List<Article> data = new ArrayList<>();
    /**
     * Holds the article from the most recent bind. It is overwritten on every onBindViewHolder
     * call and is not used by the click handler.
     */
    private Article article;
    /**
     * An external header view. It is only set by the three-argument constructor and stays null
     * otherwise.
     */
    private TextView title;
    private ImageView imageView;


    public void update(Context context, List<Article> list) {
        data = list;
        this.context = context;
        notifyDataSetChanged();
    }

    /**
     * data starts empty here until update supplies a list.
     */
    public ConsultNewsAdapter(Context context, TextView title, ImageView imageView) {
        this.context = context;
        this.title = title;
        this.imageView = imageView;
    }

    public ConsultNewsAdapter(Context context, List<Article> list) {
        data = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        return new NewsHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // onCreateViewHolder always returns a NewsHolder, so this check passes for every row.
        if (viewHolder instanceof NewsHolder) {
            NewsHolder holder = (NewsHolder) viewHolder;
            article = data.get(position);
            holder.newsItemTitle.setText(article.getTitle());
            holder.newsItemContent.setText(article.getContent());
            PhotoUtil.setNetworkImage(context, holder.newsItemIcon, article.getPic().getPath(), R.mipmap.ic_artical);

            // The saved state comes from FavArticleUtil on each bind, not from the article's own
            // isFav value, so text, colour and frame are reset for every recycled row.
            if (FavArticleUtil.hasFav(article.getId())) {
                holder.newsItemCollection.setText("已收藏");
                holder.newsItemCollection.setTextColor(context.getResources().getColor(R.color.secondary_light_color));
                holder.newsItemCollection.setBackgroundResource(R.drawable.btn_frame_orange);
            } else {
                holder.newsItemCollection.setText("收藏");
                holder.newsItemCollection.setTextColor(context.getResources().getColor(R.color.text_content));
                holder.newsItemCollection.setBackgroundResource(R.drawable.btn_frame_black);
            }


            holder.itemView.setTag(position);
            // The header is refreshed only when the first row is bound, for example when it
            // scrolls back into view or after update.
            if (position == 0 && title != null) {
                title.setText(article.getTitle());
                PhotoUtil.setNetworkImage(context, imageView, article.getOptional1(), R.mipmap.default_large);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the row's tag, which each bind resets, so it matches
                    // the data index at click time.
                    Article art = data.get((int) v.getTag());
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("URL", art.getOrgHref());
                    intent.putExtra("ID", art.getId());
                    intent.putExtra("TITLE", art.getTitle());
                    intent.putExtra("IMAGE_NAME", art.getOptional1());
                    intent.putExtra("IS_FAV", art.getIsFav());
                    // Started with startActivity, so no result is returned to the caller.
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class NewsHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.news_item_icon)
        ImageView newsItemIcon;
        @Bind(R.id.news_item_title)
        TextView newsItemTitle;
        @Bind(R.id.news_item_content)
        TextView newsItemContent;
        @Bind(R.id.news_item_collection)
        TextView newsItemCollection;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
