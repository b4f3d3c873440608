// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (com.chad.library): only the members
// this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.listener.SimpleClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: each data row inflates one layout and is bound through
 * convert(). After the data rows come an optional footer row and an optional load-more row.
 * Row and child clicks go to the {@link SimpleClickListener}s added to the RecyclerView.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Types of the rows after the data. Subclasses may return their own types for data rows, so
     * these stay far from small numbers.
     */
    private static final int FOOTER_VIEW = 0x00000333;
    private static final int LOADING_VIEW = 0x00000222;

    private static final int LOAD_MORE_DEFAULT = 1;
    private static final int LOAD_MORE_LOADING = 2;
    private static final int LOAD_MORE_END = 3;
    private static final int LOAD_MORE_FAIL = 4;

    protected Context mContext;
    protected List<T> mData;
    private int mLayoutResId;

    private RecyclerView mRecyclerView;
    private LinearLayout mFooterLayout;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = LOAD_MORE_DEFAULT;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Replaces the list (the same instance is kept, not copied). Paging starts again: load-more
     * is back on when a load-more listener is set.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mLoadMoreListener != null) {
            mLoadMoreEnable = true;
            mLoadMoreStatus = LOAD_MORE_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        int oldSize = mData.size();
        mData.addAll(newData);
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldSize, newData.size());
        }
    }

    public void addFooterView(View footer) {
        boolean had = getFooterCount() == 1;
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        if (!had) {
            notifyItemInserted(mData.size());
        }
    }

    // ---- load more ----

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getLoadMorePosition());
        } else if (oldCount == 0 && newCount == 1) {
            mLoadMoreStatus = LOAD_MORE_DEFAULT;
            notifyItemInserted(getLoadMorePosition());
        }
    }

    /**
     * The page asked for has come: the load-more row waits for the next scroll to the end.
     */
    public void loadMoreComplete() {
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        if (getLoadMoreCount() == 1) {
            notifyItemChanged(getLoadMorePosition());
        }
    }

    /**
     * There is nothing more to load: the load-more row says so and asks no more.
     */
    public void loadMoreEnd() {
        mLoadMoreStatus = LOAD_MORE_END;
        if (getLoadMoreCount() == 1) {
            notifyItemChanged(getLoadMorePosition());
        }
    }

    /**
     * The page asked for could not be had: the load-more row says so, and a tap on it asks again.
     */
    public void loadMoreFail() {
        mLoadMoreStatus = LOAD_MORE_FAIL;
        if (getLoadMoreCount() == 1) {
            notifyItemChanged(getLoadMorePosition());
        }
    }

    private int getLoadMoreCount() {
        return mLoadMoreListener != null && mLoadMoreEnable && mData.size() > 0 ? 1 : 0;
    }

    private int getLoadMorePosition() {
        return mData.size() + getFooterCount();
    }

    private int getFooterCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return mData.size() + getFooterCount() + getLoadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mData.size()) {
            return 0;
        }
        if (position == mData.size() && getFooterCount() == 1) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        final K holder;
        if (viewType == FOOTER_VIEW) {
            if (mFooterLayout.getParent() != null) {
                ((ViewGroup) mFooterLayout.getParent()).removeView(mFooterLayout);
            }
            holder = (K) new BaseViewHolder(mFooterLayout);
        } else if (viewType == LOADING_VIEW) {
            holder = (K) new BaseViewHolder(createLoadMoreView(parent.getContext()));
        } else {
            View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
            holder = (K) new BaseViewHolder(view);
            holder.setAdapter(this);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchClick(holder, v, false);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == FOOTER_VIEW) {
            return;
        }
        if (type == LOADING_VIEW) {
            bindLoadMoreView(holder);
            return;
        }
        convert(holder, mData.get(position));
    }

    private View createLoadMoreView(Context context) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Showing the load-more row asks for the next page once; the request is posted so that the
     * listener may change the data outside the layout pass.
     */
    private void bindLoadMoreView(K holder) {
        TextView view = (TextView) holder.itemView;
        view.setOnClickListener(null);
        if (mLoadMoreStatus == LOAD_MORE_FAIL) {
            view.setText("加载失败，点击重试");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoadMoreStatus = LOAD_MORE_DEFAULT;
                    notifyItemChanged(getLoadMorePosition());
                }
            });
            return;
        }
        if (mLoadMoreStatus == LOAD_MORE_END) {
            view.setText("没有更多数据了");
            return;
        }
        view.setText("正在加载...");
        if (mLoadMoreStatus == LOAD_MORE_DEFAULT && mLoadMoreListener != null) {
            mLoadMoreStatus = LOAD_MORE_LOADING;
            final RequestLoadMoreListener listener = mLoadMoreListener;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMoreRequested();
                }
            };
            if (mRecyclerView != null) {
                mRecyclerView.post(request);
            } else {
                request.run();
            }
        }
    }

    // ---- clicks ----

    /**
     * Hands a click on a data row (or on a child registered with addOnClickListener) to every
     * SimpleClickListener added to the RecyclerView with addOnItemTouchListener.
     */
    void dispatchClick(BaseViewHolder holder, View view, boolean child) {
        int position = holder.getAdapterPosition();
        if (mRecyclerView == null || position == RecyclerView.NO_POSITION || position >= mData.size()) {
            return;
        }
        for (SimpleClickListener listener : findClickListeners(mRecyclerView)) {
            if (child) {
                listener.onItemChildClick(this, view, position);
            } else {
                listener.onItemClick(this, view, position);
            }
        }
    }

    /**
     * RecyclerView has no getter for its item touch listeners, so the list is read from its
     * field (support library 28.0.0).
     */
    @SuppressWarnings("unchecked")
    private static List<SimpleClickListener> findClickListeners(RecyclerView recyclerView) {
        List<SimpleClickListener> result = new ArrayList<>();
        try {
            Field field = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            field.setAccessible(true);
            List<RecyclerView.OnItemTouchListener> listeners =
                    (List<RecyclerView.OnItemTouchListener>) field.get(recyclerView);
            for (RecyclerView.OnItemTouchListener l : listeners) {
                if (l instanceof SimpleClickListener) {
                    result.add((SimpleClickListener) l);
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
