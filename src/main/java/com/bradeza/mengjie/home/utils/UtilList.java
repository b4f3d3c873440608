/*
 * Measures every row the adapter can build and sets the list's layout height to their sum plus
 * dividers and padding, so a parent ScrollView shows the list without an inner scroll. Call it
 * again whenever the adapter's data changes.
 */
package com.bradeza.mengjie.home.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Sizes a ListView that sits inside a ScrollView so that it shows all its rows.
 */
public class UtilList {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec;
        // Before the first layout the width is still 0. The rows are then measured without a width
        // limit, so wrapping text may come out shorter than it will be on screen.
        if (listView.getWidth() > 0) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // A null convertView makes the adapter build a new row for each position instead of
            // reusing one.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, heightSpec);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // E.g. 3 rows of 100 px, 2 px dividers and 8 px padding top and bottom give 300 + 2*2 + 16
        // = 320. An empty adapter gets only the padding.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(count - 1, 0)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
}
