package com.bradeza.mengjie.home.model;

/**
 * One wallet bill row. cost is a signed amount as text ("-12.00", "+50.00"); createTime is
 * epoch milliseconds as text.
 */
public class AllBillModel {

    private String item;
    private String cost;
    private String createTime;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
