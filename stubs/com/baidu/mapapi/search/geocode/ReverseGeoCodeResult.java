// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult): only
// the members this app calls.
package com.baidu.mapapi.search.geocode;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    AddressComponent addressDetail;

    /** Province, city and district of the point, or null when it was not found. */
    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent implements Parcelable {

        public String province;
        public String city;
        public String district;

        public AddressComponent() {
        }

        protected AddressComponent(Parcel in) {
            province = in.readString();
            city = in.readString();
            district = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(district);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AddressComponent> CREATOR = new Creator<AddressComponent>() {
            @Override
            public AddressComponent createFromParcel(Parcel in) {
                return new AddressComponent(in);
            }

            @Override
            public AddressComponent[] newArray(int size) {
                return new AddressComponent[size];
            }
        };
    }
}
