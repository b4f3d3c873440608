/*
 * Wraps a single String retryTime behind a getter and setter, with no validation.
 */
package com.bradeza.mengjie.home.model.requestBody;

public class DataModel {
    private String retryTime ;

    public String getRetryTime() {
        return retryTime;
    }

    public void setRetryTime(String retryTime) {
        this.retryTime = retryTime;
    }
}
