// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (com.chad.library): only the members
// this app calls.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Added with RecyclerView.addOnItemTouchListener. It takes no touches itself: the rows of a
 * BaseQuickAdapter are clicked as plain views, and the adapter then calls these methods on every
 * SimpleClickListener of its RecyclerView.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
