package com.bradeza.mengjie.home.model;

/**
 * Free service times left. numForLeft is a JSON array as text: [{"serviceId":"1","times":"2"}].
 */
public class ServiceNum {

    private String numForLeft;

    public String getNumForLeft() {
        return numForLeft;
    }

    public void setNumForLeft(String numForLeft) {
        this.numForLeft = numForLeft;
    }
}
