/*
 * Holds four string values, CRASH_PRICE, RATE, SERVICE_ID and TIMES, with plain getters and
 * setters. Because it extends LitePal's DataSupport, instances can be saved to and loaded from the
 * local database by that library.
 */
package com.bradeza.mengjie.home.model;

import org.litepal.crud.DataSupport;

public class Benefits extends DataSupport {

    /**
     * "CRASH_PRICE": "1691.8",
     "RATE": "30",
     "SERVICE_ID": "1",
     "TIMES": "10"
     */

    private String CRASH_PRICE;
    /**
     * Every value, including RATE and TIMES, is kept as a String, so any arithmetic on it needs
     * parsing by the caller.
     */
    private String RATE;
    private String SERVICE_ID;
    private String TIMES;

    public String getCRASH_PRICE() {
        return CRASH_PRICE;
    }

    public void setCRASH_PRICE(String CRASH_PRICE) {
        this.CRASH_PRICE = CRASH_PRICE;
    }

    public String getRATE() {
        return RATE;
    }

    public void setRATE(String RATE) {
        this.RATE = RATE;
    }

    public String getSERVICE_ID() {
        return SERVICE_ID;
    }

    public void setSERVICE_ID(String SERVICE_ID) {
        this.SERVICE_ID = SERVICE_ID;
    }

    public String getTIMES() {
        return TIMES;
    }

    public void setTIMES(String TIMES) {
        this.TIMES = TIMES;
    }
}
