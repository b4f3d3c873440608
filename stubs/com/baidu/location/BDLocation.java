// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): only the members this app
// calls.
package com.baidu.location;

import com.baidu.PlaceTable;

/** A location fix, taken from a place of com.baidu.PlaceTable. */
public class BDLocation {

    private final PlaceTable.Place place;

    BDLocation(PlaceTable.Place place) {
        this.place = place;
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
