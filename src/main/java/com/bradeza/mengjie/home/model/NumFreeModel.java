/*
 * Stores a service identifier with a times value as text. Extending LitePal's DataSupport lets
 * instances be saved and queried as database rows.
 */
package com.bradeza.mengjie.home.model;

import org.litepal.crud.DataSupport;

public class NumFreeModel extends DataSupport {
   private String serviceId ;
    private String times ;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
