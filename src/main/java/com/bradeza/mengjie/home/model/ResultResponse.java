package com.bradeza.mengjie.home.model;

/**
 * The envelope of every answer of the server: {"statusCode":"200","description":..,"data":..}.
 */
public class ResultResponse {

    private String statusCode;
    private String description;
    private Object data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getDescription() {
        return description;
    }

    public Object getData() {
        return data;
    }
}
