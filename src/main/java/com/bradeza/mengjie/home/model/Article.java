/*
 * Holds one news article as the list and favourites calls return it, with every field as text
 * except pic, which is the nested Pic object. The class has only fields and plain accessors.
 * Values are filled by setters or deserialization and read back unchanged, so any parsing of isFav
 * or updateTime happens in the code that reads them.
 */
package com.bradeza.mengjie.home.model;

/**
 * A news article (article/list, article/fav/list). pic is an object holding the list image's file
 * name; optional1 is the large image name, orgHref the page address, isFav "0"/"1", updateTime
 * "yyyy/MM/dd".
 */
public class Article {

    private String id;
    private String title;
    private String content;
    /**
     * An object rather than a string: the image file name is pic.getPath(). pic stays null until
     * it is set, so check it before reading the path.
     */
    private Pic pic;
    private String optional1;
    private String orgHref;
    /**
     * Compare with "1" as a string; it is not a boolean.
     */
    private String isFav;
    private String updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Pic getPic() {
        return pic;
    }

    public void setPic(Pic pic) {
        this.pic = pic;
    }

    public String getOptional1() {
        return optional1;
    }

    public void setOptional1(String optional1) {
        this.optional1 = optional1;
    }

    public String getOrgHref() {
        return orgHref;
    }

    public void setOrgHref(String orgHref) {
        this.orgHref = orgHref;
    }

    public String getIsFav() {
        return isFav;
    }

    public void setIsFav(String isFav) {
        this.isFav = isFav;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The list image of an article.
     */
    public static class Pic {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
