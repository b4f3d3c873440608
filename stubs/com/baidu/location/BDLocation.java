// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): only the members this app
// calls.
package com.baidu.location;

import com.baidu.PlaceTable;

/** A location fix, taken from a place of com.baidu.PlaceTable. */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final PlaceTable.Place place;

    BDLocation(PlaceTable.Place place) {
        this.place = place;
    }

    /** Every fix here is a satellite fix. */
    public int getLocType() {
        return TypeGpsLocation;
    }

    public double getLatitude() {
        return place.latitude;
    }

    public double getLongitude() {
        return place.longitude;
    }

    /** The device stands still: no direction of travel. */
    public float getDirection() {
        return 0f;
    }

    public String getProvince() {
        return place.province;
    }

    public String getCity() {
        return place.city;
    }

    public String getDistrict() {
        return place.district;
    }

    public String getStreet() {
        return place.street;
    }

    public String getStreetNumber() {
        return place.streetNumber;
    }
}
