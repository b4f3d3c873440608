/*
 * Carries one evaluation row as text fields with plain accessors. Nothing is parsed here, so stars
 * and evalTime must be converted by whoever displays them, and a field stays null if the answer
 * leaves it out.
 */
package com.bradeza.mengjie.home.model;

/**
 * One evaluation of a store's service order. stars is a float as text, evalTime epoch
 * milliseconds as text.
 */
public class CommentModel {

    private String name;
    private String service;
    private String houseadviserName;
    /**
     * Text such as "4.5"; parse it with Float before using it as a number.
     */
    private String stars;
    private String evalTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getHouseadviserName() {
        return houseadviserName;
    }

    public void setHouseadviserName(String houseadviserName) {
        this.houseadviserName = houseadviserName;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getEvalTime() {
        return evalTime;
    }

    public void setEvalTime(String evalTime) {
        this.evalTime = evalTime;
    }
}
