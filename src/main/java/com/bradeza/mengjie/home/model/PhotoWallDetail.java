package com.bradeza.mengjie.home.model;

import java.util.List;

/**
 * The photos of one service order (photo/detail): content is the adviser's description, photos holds
 * the member's (uType "0") and the adviser's photos.
 */
public class PhotoWallDetail {

    private String wallId;
    private String content;
    private List<PhotoModel> photos;

    public PhotoWallDetail() {
    }

    public String getWallId() {
        return wallId;
    }

    public void setWallId(String wallId) {
        this.wallId = wallId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<PhotoModel> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoModel> photos) {
        this.photos = photos;
    }
}
