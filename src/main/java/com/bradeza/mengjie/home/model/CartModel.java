/*
 * Holds one cart line as ten strings plus an isCheck selection flag, and implements Parcelable so
 * it can be passed between Android components. writeToParcel and the Parcel constructor must
 * handle the fields in the same order: ten strings, then one byte for isCheck. CREATOR builds
 * instances through that constructor. getRETAILPRICE never returns null or empty, because it falls
 * back to "0".
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 购物车详情
 */

public class CartModel implements Parcelable{

    /**
     * BRANCHCODE : 1
     * GOODSSKU : sdfasf
     * ID : e057a353b82548ae894d89ab1174fe50
     * MEASUREMENT : m²
     * NAME : 罗浮宫三居户型
     * PICURL : 43
     * QUANTITY : 1
     * REPERTORY : 100000
     * RETAILPRICE : 2000
     * STORECODE : 001
     */

    private String BRANCHCODE;
    private String GOODSSKU;
    private String ID;
    private String MEASUREMENT;
    private String NAME;
    private String PICURL;
    private String QUANTITY;
    private String REPERTORY;
    private String RETAILPRICE;
    private String STORECODE;
    /**
     * isCheck is not among the listed cart fields above. It travels through the parcel as a single
     * trailing byte.
     */
    private boolean isCheck;

    /**
     * Leaves every string null and isCheck false until setters run.
     */
    public CartModel() {
    }

    public static final Creator<CartModel> CREATOR = new Creator<CartModel>() {
        @Override
        public CartModel createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the fields in the exact
            // order writeToParcel wrote them.
            return new CartModel(source);
        }

        @Override
        public CartModel[] newArray(int size) {
            return new CartModel[size];
        }
    };

    public String getBRANCHCODE() {
        return BRANCHCODE;
    }

    public void setBRANCHCODE(String BRANCHCODE) {
        this.BRANCHCODE = BRANCHCODE;
    }

    public String getGOODSSKU() {
        return GOODSSKU;
    }

    public void setGOODSSKU(String GOODSSKU) {
        this.GOODSSKU = GOODSSKU;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getMEASUREMENT() {
        return MEASUREMENT;
    }

    public void setMEASUREMENT(String MEASUREMENT) {
        this.MEASUREMENT = MEASUREMENT;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPICURL() {
        return PICURL;
    }

    public void setPICURL(String PICURL) {
        this.PICURL = PICURL;
    }

    public String getQUANTITY() {
        return QUANTITY;
    }

    public void setQUANTITY(String QUANTITY) {
        this.QUANTITY = QUANTITY;
    }

    public String getREPERTORY() {
        return REPERTORY;
    }

    public void setREPERTORY(String REPERTORY) {
        this.REPERTORY = REPERTORY;
    }

    public String getRETAILPRICE() {
        // Returns "0" when the stored price is null or empty, so callers can parse it without a
        // null check. For example, a stored "" yields "0" and "2000" yields "2000". Only emptiness
        // is checked, so a non-numeric value is returned as is.
        return RETAILPRICE!=null &&!RETAILPRICE.equals("") ? RETAILPRICE : "0";
    }

    public void setRETAILPRICE(String RETAILPRICE) {
        this.RETAILPRICE = RETAILPRICE;
    }

    public String getSTORECODE() {
        return STORECODE;
    }

    public void setSTORECODE(String STORECODE) {
        this.STORECODE = STORECODE;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BRANCHCODE);
        dest.writeString(this.GOODSSKU);
        dest.writeString(this.ID);
        dest.writeString(this.MEASUREMENT);
        dest.writeString(this.NAME);
        dest.writeString(this.PICURL);
        dest.writeString(this.QUANTITY);
        dest.writeString(this.REPERTORY);
        dest.writeString(this.RETAILPRICE);
        dest.writeString(this.STORECODE);
        // The boolean is written as one byte, 1 for true and 0 for false. It must stay last to
        // match the read order.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    protected CartModel(Parcel in) {
        this.BRANCHCODE = in.readString();
        this.GOODSSKU = in.readString();
        this.ID = in.readString();
        this.MEASUREMENT = in.readString();
        this.NAME = in.readString();
        this.PICURL = in.readString();
        this.QUANTITY = in.readString();
        this.REPERTORY = in.readString();
        // Reads the raw field, so a null or empty price survives the round trip and is replaced by
        // "0" only in the getter.
        this.RETAILPRICE = in.readString();
        this.STORECODE = in.readString();
        // Any non-zero byte reads back as true, and 0 reads back as false.
        this.isCheck = in.readByte() != 0;
    }
}
