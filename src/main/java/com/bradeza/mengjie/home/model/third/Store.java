/*
 * Store is an Android Parcelable holding nine String fields with getters and setters.
 * writeToParcel writes the fields in a fixed order, and the protected Parcel constructor reads
 * them back in that same order. CREATOR lets the framework rebuild single instances and arrays
 * from a Parcel, and a new field has to be added at the same position in both methods.
 */
package com.bradeza.mengjie.home.model.third;

import android.os.Parcel;
import android.os.Parcelable;

public class Store implements Parcelable{

    /**
     * DISTANCE, SERVE_DISTANCE, LAT and LNG are all Strings, so numeric use requires parsing.
     */
    private String DISTANCE;

    private String ID;

    private String LAT;

    private String LNG;

    private String SERVE_DISTANCE;

    private String STORE_ADDRESS;

    private String STORE_CODE;

    private String STORE_ID;

    private String STORE_NAME;
    public void setDISTANCE(String DISTANCE){
        this.DISTANCE = DISTANCE;
    }
    public String getDISTANCE(){
        return this.DISTANCE;
    }
    public void setID(String ID){
        this.ID = ID;
    }
    public String getID(){
        return this.ID;
    }
    public void setLAT(String LAT){
        this.LAT = LAT;
    }
    public String getLAT(){
        return this.LAT;
    }
    public void setLNG(String LNG){
        this.LNG = LNG;
    }
    public String getLNG(){
        return this.LNG;
    }
    public void setSERVE_DISTANCE(String SERVE_DISTANCE){
        this.SERVE_DISTANCE = SERVE_DISTANCE;
    }
    public String getSERVE_DISTANCE(){
        return this.SERVE_DISTANCE;
    }
    public void setSTORE_ADDRESS(String STORE_ADDRESS){
        this.STORE_ADDRESS = STORE_ADDRESS;
    }
    public String getSTORE_ADDRESS(){
        return this.STORE_ADDRESS;
    }
    public void setSTORE_CODE(String STORE_CODE){
        this.STORE_CODE = STORE_CODE;
    }
    public String getSTORE_CODE(){
        return this.STORE_CODE;
    }
    public void setSTORE_ID(String STORE_ID){
        this.STORE_ID = STORE_ID;
    }
    public String getSTORE_ID(){
        return this.STORE_ID;
    }
    public void setSTORE_NAME(String STORE_NAME){
        this.STORE_NAME = STORE_NAME;
    }
    public String getSTORE_NAME(){
        return this.STORE_NAME;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire contract, from DISTANCE first to STORE_NAME last.
        // Parcel.writeString accepts null, and readString gives it back as null.
        dest.writeString(this.DISTANCE);
        dest.writeString(this.ID);
        dest.writeString(this.LAT);
        dest.writeString(this.LNG);
        dest.writeString(this.SERVE_DISTANCE);
        dest.writeString(this.STORE_ADDRESS);
        dest.writeString(this.STORE_CODE);
        dest.writeString(this.STORE_ID);
        dest.writeString(this.STORE_NAME);
    }

    /**
     * Declaring the Parcel constructor removes the default constructor, so this one keeps plain
     * construction possible.
     */
    public Store() {
    }

    protected Store(Parcel in) {
        // These reads must mirror writeToParcel exactly; swapping two lines would quietly move one
        // String into another field.
        this.DISTANCE = in.readString();
        this.ID = in.readString();
        this.LAT = in.readString();
        this.LNG = in.readString();
        this.SERVE_DISTANCE = in.readString();
        this.STORE_ADDRESS = in.readString();
        this.STORE_CODE = in.readString();
        this.STORE_ID = in.readString();
        this.STORE_NAME = in.readString();
    }

    public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel source) {
            return new Store(source);
        }

        @Override
        public Store[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new Store[size];
        }
    };
}
