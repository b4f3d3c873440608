package com.bradeza.mengjie.home.model;

/**
 * A city that has stores. Only city comes from the server; pinYin and firstPinYin are filled on the
 * device for sorting and the letter index.
 */
public class CityListModel {

    private String city;
    private String pinYin;
    private String firstPinYin;

    public CityListModel() {
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getFirstPinYin() {
        return firstPinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin;
    }
}
