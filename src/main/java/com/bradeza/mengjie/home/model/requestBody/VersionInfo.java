/*
 * Holds seven String fields, with the setters listed first and the getters after. Most field names
 * use snake_case, and the accessor names keep it (setDownload_url, getUpdate_now), while
 * updateInfo alone is camelCase. Nothing is checked or converted on the way in or out.
 */
package com.bradeza.mengjie.home.model.requestBody;

public class VersionInfo {

    private String app_id;
    private String device;
    /**
     * download_url is stored exactly as given; nothing here checks that it is well formed.
     */
    private String download_url;
    private String updateInfo;
    /**
     * update_now is a String rather than a boolean, so code that reads it has to interpret the
     * text itself and handle null when it was never set.
     */
    private String update_now;
    private String version_id;
    private String version_name;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setUpdate_now(String update_now) {
        this.update_now = update_now;
    }

    public void setVersion_id(String version_id) {
        this.version_id = version_id;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getDevice() {
        return device;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getUpdate_now() {
        return update_now;
    }

    public String getVersion_id() {
        return version_id;
    }

    public String getVersion_name() {
        return version_name;
    }
}
