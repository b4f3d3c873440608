/*
 * Holds one member of a street as text fields with plain accessors. No parsing happens here, so
 * the grade code and the upvote count stay text, and a field stays null when the answer lacks it.
 */
package com.bradeza.mengjie.home.model;

/**
 * A member living on a street of the community map. grade is the member grade code "00".."04".
 */
public class CommunityMembersModel {

    private String id;
    private String name;
    private String headPic;
    /**
     * Compare it as the whole string: "02" and "2" are not equal.
     */
    private String grade;
    /**
     * A count sent as text; parse it before adding or comparing, because as strings "10" sorts
     * before "9".
     */
    private String totalUpvoted;
    private String storeName;
    private String houseadviserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTotalUpvoted() {
        return totalUpvoted;
    }

    public void setTotalUpvoted(String totalUpvoted) {
        this.totalUpvoted = totalUpvoted;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getHouseadviserName() {
        return houseadviserName;
    }

    public void setHouseadviserName(String houseadviserName) {
        this.houseadviserName = houseadviserName;
    }
}
