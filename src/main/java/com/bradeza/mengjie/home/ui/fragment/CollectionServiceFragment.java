package com.bradeza.mengjie.home.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.bradeza.mengjie.home.adapter.CollectionAdapter;

/**
 * 家居服务 page of MyCollectionActivity: the member's favourite articles of type "2".
 */
public class CollectionServiceFragment extends CollectionFragment {

    /**
     * Read by MyCollectionActivity (data, removeSelectItem). Made in onViewCreated.
     */
    public CollectionAdapter serviceAdapter;

    public CollectionServiceFragment() {
        super("2");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        serviceAdapter = adapter;
    }
}
