package com.bradeza.mengjie.home.model;

/**
 * A rights/points illustration. path holds an image file name, or for the member illustration a JSON
 * string keyed by grade code.
 */
public class MemberQuanyi {

    private String code;
    private String path;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
