package com.bradeza.mengjie.home.model;

/**
 * A promotion. type "1" opens the native detail page, "2" the web page at detailUrl; title and pic
 * (image file name) are what the event list shows.
 */
public class Event {

    private String id;
    private String type;
    private String title;
    private String pic;
    private String detailUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}
