/*
 * Holds a store master's profile as eight string fields with plain getters and setters and no
 * logic of its own. Every value, including the score average and the order count, stays text, and
 * a field whose value is absent stays null.
 */
package com.bradeza.mengjie.home.model;

/**
 * The master house adviser of a store (MyStore.storeMaster). A non-object JSON value is read as null
 * by the deserializer MCGateway registers for this class.
 */
public class StoreMaster {

    private String houseadviserId;
    private String name;
    private String phone;
    private String photo;
    private String level;
    private String clientId;
    /**
     * scoreAvg and totalOrder are strings, not numbers, so a caller doing arithmetic must parse
     * them and handle null or non-numeric text.
     */
    private String scoreAvg;
    private String totalOrder;

    public String getHouseadviserId() {
        return houseadviserId;
    }

    public void setHouseadviserId(String houseadviserId) {
        this.houseadviserId = houseadviserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getScoreAvg() {
        return scoreAvg;
    }

    public void setScoreAvg(String scoreAvg) {
        this.scoreAvg = scoreAvg;
    }

    public String getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(String totalOrder) {
        this.totalOrder = totalOrder;
    }
}
