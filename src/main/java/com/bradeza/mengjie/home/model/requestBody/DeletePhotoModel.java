/*
 * Lists the photo ids to delete, together with two string codes. photoIds is kept as the caller's
 * list, and an empty or null list names no photo.
 */
package com.bradeza.mengjie.home.model.requestBody;

import java.util.List;

/**
 * Body of serviceOrder/photo/delete: the member's (uType "0") photos to delete.
 */
public class DeletePhotoModel {

    private String deleteType;
    private String uType;
    private List<String> photoIds;

    public DeletePhotoModel() {
    }

    public String getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(String deleteType) {
        this.deleteType = deleteType;
    }

    public String getuType() {
        return uType;
    }

    public void setuType(String uType) {
        this.uType = uType;
    }

    public List<String> getPhotoIds() {
        return photoIds;
    }

    public void setPhotoIds(List<String> photoIds) {
        this.photoIds = photoIds;
    }
}
