/*
 * Carries the query for one page of a member's service orders: page number, page size, member id,
 * keyword, and optional start and end times. The constructor sets the four required values; start
 * and end stay null until their setters are called, so a query without a time range leaves them
 * unset.
 */
package com.bradeza.mengjie.home.model;

/**
 * Body of serviceOrder/member/list: one page of the member's service orders, filtered by a keyword
 * (service name) and, when set, a start/end time ("yyyy/MM/dd HH:mm").
 */
public class ResServiceOrder {

    /**
     * curPage is an int while perPageSum is text; nothing here checks either value's range.
     */
    private int curPage;
    private String perPageSum;
    private String memberId;
    private String keyword;
    private String start;
    private String end;

    public ResServiceOrder(int curPage, String perPageSum, String memberId, String keyword) {
        this.curPage = curPage;
        this.perPageSum = perPageSum;
        this.memberId = memberId;
        this.keyword = keyword;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public String getPerPageSum() {
        return perPageSum;
    }

    public void setPerPageSum(String perPageSum) {
        this.perPageSum = perPageSum;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
