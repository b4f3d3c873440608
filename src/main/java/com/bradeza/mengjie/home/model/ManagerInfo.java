/*
 * Carries ten String attributes of a person record and makes them writable to and readable from an
 * Android Parcel. No value is converted or checked, so numeric-looking ones such as AGE, SCORE_AVG
 * and TOTAL stay plain text. writeToParcel and the protected constructor must list the fields in
 * the same order, and CREATOR is how the platform reaches that constructor.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ManagerInfo implements Parcelable {
    /**
     * Field names stay upper case as written, and the accessors follow them exactly; for example,
     * SCORE_AVG is read through getSCORE_AVG.
     */
    private String AGE;
    private String EASEMOB_ACCOUNT;
    private String HOUSEADVISER_LEVEL;
    private String ID;
    private String NAME;
    private String PIC;
    private String SCORE_AVG;
    private String SEX;
    private String STORE_NAME;
    private String TOTAL;

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    public String getEASEMOB_ACCOUNT() {
        return EASEMOB_ACCOUNT;
    }

    public void setEASEMOB_ACCOUNT(String EASEMOB_ACCOUNT) {
        this.EASEMOB_ACCOUNT = EASEMOB_ACCOUNT;
    }

    public String getHOUSEADVISER_LEVEL() {
        return HOUSEADVISER_LEVEL;
    }

    public void setHOUSEADVISER_LEVEL(String HOUSEADVISER_LEVEL) {
        this.HOUSEADVISER_LEVEL = HOUSEADVISER_LEVEL;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPIC() {
        return PIC;
    }

    public void setPIC(String PIC) {
        this.PIC = PIC;
    }

    public String getSCORE_AVG() {
        return SCORE_AVG;
    }

    public void setSCORE_AVG(String SCORE_AVG) {
        this.SCORE_AVG = SCORE_AVG;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getSTORE_NAME() {
        return STORE_NAME;
    }

    public void setSTORE_NAME(String STORE_NAME) {
        this.STORE_NAME = STORE_NAME;
    }

    public String getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(String TOTAL) {
        this.TOTAL = TOTAL;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These ten writeString calls form the layout the Parcel constructor reads back. A field
        // added, dropped or reordered here must change the same way there, or each later value
        // shifts into the wrong field.
        dest.writeString(this.AGE);
        dest.writeString(this.EASEMOB_ACCOUNT);
        dest.writeString(this.HOUSEADVISER_LEVEL);
        dest.writeString(this.ID);
        dest.writeString(this.NAME);
        dest.writeString(this.PIC);
        dest.writeString(this.SCORE_AVG);
        dest.writeString(this.SEX);
        dest.writeString(this.STORE_NAME);
        dest.writeString(this.TOTAL);
    }

    /**
     * Leaves all ten fields null until the setters fill them. A null field is written and read
     * back as null.
     */
    public ManagerInfo() {
    }

    protected ManagerInfo(Parcel in) {
        this.AGE = in.readString();
        this.EASEMOB_ACCOUNT = in.readString();
        this.HOUSEADVISER_LEVEL = in.readString();
        this.ID = in.readString();
        this.NAME = in.readString();
        this.PIC = in.readString();
        this.SCORE_AVG = in.readString();
        this.SEX = in.readString();
        this.STORE_NAME = in.readString();
        this.TOTAL = in.readString();
    }

    /**
     * The platform calls createFromParcel to rebuild an instance through the protected
     * constructor. Declaring CREATOR after that constructor has no effect on behavior.
     */
    public static final Creator<ManagerInfo> CREATOR = new Creator<ManagerInfo>() {
        @Override
        public ManagerInfo createFromParcel(Parcel source) {
            return new ManagerInfo(source);
        }

        @Override
        public ManagerInfo[] newArray(int size) {
            return new ManagerInfo[size];
        }
    };
}
