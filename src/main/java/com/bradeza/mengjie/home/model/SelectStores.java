package com.bradeza.mengjie.home.model;

/**
 * A store near a place (stores/list). It is the store record of SelectStore plus the store id and the
 * distance in metres (a number as text).
 */
public class SelectStores extends SelectStore {

    private String storeId;
    private String distance;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
