package com.bradeza.mengjie.home.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.bradeza.mengjie.home.adapter.CollectionAdapter;

/**
 * 健康家居 page of MyCollectionActivity: the member's favourite articles of type "1".
 */
public class CollectionHealthFragment extends CollectionFragment {

    /**
     * Read by MyCollectionActivity (data, removeSelectItem). Made in onViewCreated.
     */
    public CollectionAdapter healthAdapter;

    public CollectionHealthFragment() {
        super("1");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        healthAdapter = adapter;
    }
}
