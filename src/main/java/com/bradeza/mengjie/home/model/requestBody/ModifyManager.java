/*
 * Pairs a memberId with a houseAdviserId. The constructor sets both together, and the setters can
 * change either one afterward.
 */
package com.bradeza.mengjie.home.model.requestBody;

public class ModifyManager {

    /**
     * Declaring this constructor removes Java's default no-argument one, so every instance needs
     * both ids at creation.
     */
    public ModifyManager(String memberId, String houseAdviserId) {
        this.memberId = memberId;
        this.houseAdviserId = houseAdviserId;
    }

    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getHouseAdviserId() {
        return houseAdviserId;
    }

    public void setHouseAdviserId(String houseAdviserId) {
        this.houseAdviserId = houseAdviserId;
    }

    private String houseAdviserId;
}
