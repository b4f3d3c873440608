/*
 * Offers two constructors for the two body shapes: one takes a single article id and the other a
 * list of ids. Each constructor leaves the field it does not set null.
 */
package com.bradeza.mengjie.home.model.requestBody;

import java.util.List;

/**
 * Body of article/fav/add and article/fav/remove (memberId, articleId) and of
 * article/fav/remove/batch (memberId, articleIds).
 */
public class ModifyArticleFav {

    private String memberId;
    private String articleId;
    private List<String> articleIds;

    public ModifyArticleFav(String memberId, String articleId) {
        this.memberId = memberId;
        this.articleId = articleId;
    }

    /**
     * Takes the list first and the member id second, the reverse of the other constructor's order.
     * Mixing the two up fails to compile because the first argument's type differs.
     */
    public ModifyArticleFav(List<String> articleIds, String memberId) {
        this.articleIds = articleIds;
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public List<String> getArticleIds() {
        return articleIds;
    }

    public void setArticleIds(List<String> articleIds) {
        this.articleIds = articleIds;
    }
}
