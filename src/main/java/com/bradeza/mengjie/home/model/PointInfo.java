package com.bradeza.mengjie.home.model;

/**
 * The member's points, an int as text.
 */
public class PointInfo {

    private String point;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
