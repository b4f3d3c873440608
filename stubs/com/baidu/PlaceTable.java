// Stand-in for the Baidu location/search services (com.baidu.location, com.baidu.mapapi.search):
// the small table of places from which the stand-ins compute location fixes, geocodes, reverse
// geocodes and POI searches. Not part of the real SDK.
package com.baidu;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PlaceTable {

    public static final class Place {
        public final String uid;
        public final String name;
        public final String province;
        public final String city;
        public final String district;
        public final String street;
        public final String streetNumber;
        /** district + street + street number, e.g. "芙蓉区五一大道1号" */
        public final String address;
        public final double latitude;
        public final double longitude;

        Place(String uid, String name, String province, String city, String district, String street,
              String streetNumber, double latitude, double longitude) {
            this.uid = uid;
            this.name = name;
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
            this.streetNumber = streetNumber;
            this.address = district + street + streetNumber;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public LatLng location() {
            return new LatLng(latitude, longitude);
        }
    }

    private static final List<Place> PLACES = new ArrayList<>();

    static {
        add("cs01", "五一广场", "湖南省", "长沙市", "芙蓉区", "五一大道", "1号", 28.1960, 112.9830);
        add("cs02", "橘子洲景区", "湖南省", "长沙市", "岳麓区", "橘子洲头", "2号", 28.1800, 112.9630);
        add("cs03", "岳麓书院", "湖南省", "长沙市", "岳麓区", "麓山南路", "273号", 28.1860, 112.9440);
        add("cs04", "长沙火车站", "湖南省", "长沙市", "芙蓉区", "车站中路", "100号", 28.1990, 113.0140);
        add("cs05", "湖南省博物馆", "湖南省", "长沙市", "开福区", "东风路", "50号", 28.2130, 112.9930);
        add("cs06", "梅溪湖公园", "湖南省", "长沙市", "岳麓区", "梅溪湖路", "8号", 28.1940, 112.8940);
        add("cs07", "万家丽广场", "湖南省", "长沙市", "雨花区", "万家丽中路", "二段8号", 28.1870, 113.0340);
        add("wh01", "黄鹤楼", "湖北省", "武汉市", "武昌区", "蛇山西山坡", "特1号", 30.5500, 114.3090);
        add("wh02", "武汉大学", "湖北省", "武汉市", "武昌区", "八一路", "299号", 30.5440, 114.3720);
        add("wh03", "江汉路步行街", "湖北省", "武汉市", "江汉区", "江汉路", "1号", 30.5860, 114.2950);
        add("wh04", "湖北省博物馆", "湖北省", "武汉市", "武昌区", "东湖路", "160号", 30.5680, 114.3710);
        add("wh05", "武汉站", "湖北省", "武汉市", "洪山区", "白云路", "9号", 30.6160, 114.4300);
        add("bj01", "天安门", "北京市", "北京市", "东城区", "东长安街", "1号", 39.9150, 116.4040);
        add("bj02", "北京西站", "北京市", "北京市", "丰台区", "莲花池东路", "118号", 39.8950, 116.3220);
        add("bj03", "颐和园", "北京市", "北京市", "海淀区", "新建宫门路", "19号", 39.9990, 116.2750);
        add("bj04", "王府井百货", "北京市", "北京市", "东城区", "王府井大街", "255号", 39.9140, 116.4110);
    }

    /** The place the device is at when no test has moved it. */
    public static final String DEFAULT_CURRENT = "五一广场";

    private static Place current = find(DEFAULT_CURRENT);

    private PlaceTable() {
    }

    private static void add(String uid, String name, String province, String city, String district,
                            String street, String number, double lat, double lon) {
        PLACES.add(new Place(uid, name, province, city, district, street, number, lat, lon));
    }

    /** The place a location fix reports. */
    public static synchronized Place current() {
        return current;
    }

    /** Moves the device to the place with this name or uid (for tests). */
    public static synchronized void setCurrent(String nameOrUid) {
        Place p = find(nameOrUid);
        if (p == null) throw new IllegalArgumentException("no such place: " + nameOrUid);
        current = p;
    }

    public static Place find(String nameOrUid) {
        for (Place p : PLACES) {
            if (p.uid.equals(nameOrUid) || p.name.equals(nameOrUid)) return p;
        }
        return null;
    }

    /** "长沙" and "长沙市" name the same city; an empty or null city matches every city. */
    private static boolean sameCity(String city, Place p) {
        if (city == null || city.isEmpty()) return true;
        return stripCity(city).equals(stripCity(p.city));
    }

    private static String stripCity(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static boolean nameMatches(Place p, String keyword) {
        return p.name.contains(keyword);
    }

    private static boolean addressMatches(Place p, String keyword) {
        return p.address.contains(keyword) || (p.city + p.address).contains(keyword)
                || (p.province + p.city + p.address).contains(keyword);
    }

    /** Places of the city whose name or address contains the keyword, in table order. */
    public static List<Place> search(String city, String keyword) {
        List<Place> out = new ArrayList<>();
        String kw = keyword == null ? "" : keyword.trim();
        for (Place p : PLACES) {
            if (sameCity(city, p) && (nameMatches(p, kw) || addressMatches(p, kw))) out.add(p);
        }
        return out;
    }

    /** True when the keyword matched the place by its address rather than by its name. */
    public static boolean matchedByAddress(Place p, String keyword) {
        String kw = keyword == null ? "" : keyword.trim();
        return !nameMatches(p, kw) && addressMatches(p, kw);
    }

    /**
     * The point of an address in a city. An address that only names a city gives the centre of
     * that city's places; otherwise the first place whose name or address contains the text (or
     * whose name the text contains). Null when nothing matches.
     */
    public static LatLng geocode(String city, String address) {
        String text = address == null ? "" : address.trim();
        if (text.isEmpty()) return null;
        double lat = 0, lon = 0;
        int n = 0;
        for (Place p : PLACES) {
            if (stripCity(text).equals(stripCity(p.city)) && sameCity(city, p)) {
                lat += p.latitude;
                lon += p.longitude;
                n++;
            }
        }
        if (n > 0) return new LatLng(lat / n, lon / n);
        for (Place p : PLACES) {
            if (sameCity(city, p) && (nameMatches(p, text) || addressMatches(p, text) || text.contains(p.name))) {
                return p.location();
            }
        }
        return null;
    }

    /** The place of the table nearest to a point. */
    public static Place nearest(LatLng point) {
        Place best = null;
        double bestD = Double.MAX_VALUE;
        for (Place p : PLACES) {
            double dLat = p.latitude - point.latitude;
            double dLon = (p.longitude - point.longitude) * Math.cos(Math.toRadians(point.latitude));
            double d = dLat * dLat + dLon * dLon;
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    public static Place byUid(String uid) {
        for (Place p : PLACES) {
            if (p.uid.equals(uid)) return p;
        }
        return null;
    }
}
