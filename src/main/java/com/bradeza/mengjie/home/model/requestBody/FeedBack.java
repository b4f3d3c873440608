/*
 * Bundles a feedback text with the sender's id and three strings about the device and the app
 * version. All five are plain strings, null until set, with no length or format check.
 */
package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of memberService/feedback/commit.
 */
public class FeedBack {

    private String userId;
    private String content;
    /**
     * device, palm and version are all filled by the caller, because this class supplies no
     * defaults.
     */
    private String device;
    private String palm;
    private String version;

    public FeedBack() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getPalm() {
        return palm;
    }

    public void setPalm(String palm) {
        this.palm = palm;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
