/*
 * Holds one photo string with a getter and setter and no other logic.
 */
package com.bradeza.mengjie.home.model;

public class HeadPicModel {
    String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
