/*
 * Carries a service-order cancellation as six strings with plain accessors. The class enforces
 * none of the formats or codes the body expects, so the caller must build them correctly.
 */
package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of serviceOrder/cancel. cancelByWho "0" means the member; bookDate is "yyyy/MM/dd HH:mm";
 * houseAdviserId is set only when the order has one.
 */
public class CancelService {

    private String serviceOrderId;
    private String memberId;
    /**
     * Left null unless setHouseAdviserId is called, so an order without an adviser simply never
     * sets it.
     */
    private String houseAdviserId;
    /**
     * The pattern yyyy/MM/dd HH:mm means a four-digit year, a zero-padded month and day, and a
     * 24-hour clock, so half past two in the afternoon is written 14:30.
     */
    private String bookDate;
    private String cancelReason;
    private String cancelByWho;

    public CancelService() {
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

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

    public String getBookDate() {
        return bookDate;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelByWho() {
        return cancelByWho;
    }

    public void setCancelByWho(String cancelByWho) {
        this.cancelByWho = cancelByWho;
    }
}
