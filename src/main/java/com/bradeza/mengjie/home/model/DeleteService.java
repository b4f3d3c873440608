/*
 * A request body carrying a single serviceOrderId string, which ServerManager.deleteServiceOrder
 * fills in before sending.
 */
package com.bradeza.mengjie.home.model;

/**
 * 删除服务订单接口
 */
public class DeleteService {

    /**
     * serviceOrderId : 服务订单唯一标识
     */

    private String serviceOrderId;

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }
}
