package com.bradeza.mengjie.home.model;

/**
 * A node of the service category tree. PID is "" for a top category and the parent's ID otherwise.
 */
public class MJServerTypes {

    private String ID;
    private String PID;
    private String NAME;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
