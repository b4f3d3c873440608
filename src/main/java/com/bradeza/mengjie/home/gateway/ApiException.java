package com.bradeza.mengjie.home.gateway;

import com.bradeza.mengjie.home.model.requestBody.DataModel;

/**
 * An error of a request as AbsAPICallback hands it to the screens: the code it maps to, the text
 * to show, and for a wrong pay password the server's data (retryTime).
 */
public class ApiException extends Exception {

    private final int code;
    private String displayMessage;
    private DataModel data;

    public ApiException(Throwable throwable, int code) {
        super(throwable.getMessage(), throwable);
        this.code = code;
        // the server's own description, unless AbsAPICallback has a text for the code
        this.displayMessage = throwable.getMessage();
    }

    public ApiException(Throwable throwable, int code, DataModel data) {
        this(throwable, code);
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }
}
