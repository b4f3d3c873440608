/*
 * Requests one page of an article list. All four values are set through the constructor in the
 * order page, page size, member, type, and the setters can change any of them later for the next
 * request.
 */
package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of article/list and article/fav/list: one page of articles of a type ("1" 健康家居, "2" 家居服务).
 */
public class NewsRequestBody {

    /**
     * curPage is an int and perPageSum is a String, so the constructor's first two arguments
     * cannot be swapped by mistake.
     */
    private int curPage;
    private String perPageSum;
    private String memberId;
    private String articleTypeId;

    public NewsRequestBody(int curPage, String perPageSum, String memberId, String articleTypeId) {
        this.curPage = curPage;
        this.perPageSum = perPageSum;
        this.memberId = memberId;
        this.articleTypeId = articleTypeId;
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

    public String getArticleTypeId() {
        return articleTypeId;
    }

    public void setArticleTypeId(String articleTypeId) {
        this.articleTypeId = articleTypeId;
    }
}
