/*
 * Plain bean carrying one rating of a service order: the order, the adviser rated, the score and
 * the review text, all as strings set through setters.
 */
package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of serviceOrder/evaluate. stars is a float as text ("4.0").
 */
public class ServiceEvaluation {

    private String serviceOrderId;
    private String houseAdviserId;
    /**
     * Kept as text, so no parsing or bounds check on the score happens here.
     */
    private String stars;
    private String content;

    public ServiceEvaluation() {
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getHouseAdviserId() {
        return houseAdviserId;
    }

    public void setHouseAdviserId(String houseAdviserId) {
        this.houseAdviserId = houseAdviserId;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
