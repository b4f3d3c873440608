package com.bradeza.mengjie.home.model;

/**
 * A district of a city that has stores (tab of the community map).
 */
public class DistrictsModel {

    private String regionCode;
    private String regionName;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
