// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (com.chad.library): only the members
// this app calls.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Child clicks (views registered with BaseViewHolder.addOnClickListener) go to
 * onSimpleItemChildClick; row clicks may be taken by overriding onItemClick.
 */
public abstract class OnItemChildClickListener extends SimpleClickListener {

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
