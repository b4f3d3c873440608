package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of version/check: the device kind ("android") and the app's version name. The answer is a
 * VersionInfo with the same keys.
 */
public class Version {

    private String device;
    private String version_name;

    public Version() {
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
