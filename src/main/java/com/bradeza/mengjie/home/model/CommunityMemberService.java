package com.bradeza.mengjie.home.model;

/**
 * A finished service order as neighbours see it (member or store service lists). stars is a float
 * as text, serviceTime epoch milliseconds, serverPic an image file name.
 */
public class CommunityMemberService {

    private String id;
    private String service;
    private String stars;
    private String houseadviserName;
    private String serviceTime;
    private String serverPic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getHouseadviserName() {
        return houseadviserName;
    }

    public void setHouseadviserName(String houseadviserName) {
        this.houseadviserName = houseadviserName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getServerPic() {
        return serverPic;
    }

    public void setServerPic(String serverPic) {
        this.serverPic = serverPic;
    }
}
