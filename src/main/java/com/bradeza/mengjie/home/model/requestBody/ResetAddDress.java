/*
 * Request body for saving a member's address: a plain bean of text fields plus an int type. The
 * convenience constructor fills part of it and the setters fill the rest. isDefault is stored as
 * text, so the int given to the constructor is turned into its string form on the way in.
 */
package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of memberService/address/add and memberService/addressUpdate. type 1 is a service address, 2
 * a receipt address; isDefault "0"/"1".
 */
public class ResetAddDress {

    /**
     * Identifies the stored address. The eight-argument constructor never sets it, so it stays
     * null unless setId is called.
     */
    private String id;
    private String memberId;
    private int type;
    private String linkman;
    private String linkmanPhone;
    private String province;
    private String city;
    private String district;
    private String streetname;
    private String streeNumber;
    private String address;
    /**
     * Coordinates are carried as text and are not parsed or range-checked here.
     */
    private String lat;
    private String lon;
    private String isDefault;

    public ResetAddDress() {
    }

    /**
     * Fills only the location, the contact and the street name. province, city, district,
     * streeNumber, address and id stay null until their setters run. The argument order differs
     * from the field order: lat, lon and isDefault come first, and type sits between memberId and
     * streetname.
     */
    public ResetAddDress(String lat, String lon, int isDefault, String memberId, int type, String streetname,
                         String linkman, String linkmanPhone) {
        this.lat = lat;
        this.lon = lon;
        // String.valueOf gives the decimal text of the int, e.g. 1 becomes "1" and 0 becomes "0".
        // This matches the text form that setIsDefault takes.
        this.isDefault = String.valueOf(isDefault);
        this.memberId = memberId;
        this.type = type;
        this.streetname = streetname;
        this.linkman = linkman;
        this.linkmanPhone = linkmanPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreetname() {
        return streetname;
    }

    public void setStreetname(String streetname) {
        this.streetname = streetname;
    }

    public String getStreeNumber() {
        return streeNumber;
    }

    public void setStreeNumber(String streeNumber) {
        this.streeNumber = streeNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getIsDefault() {
        return isDefault;
    }

    /**
     * Stores the text as given, with no check on its value.
     */
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
