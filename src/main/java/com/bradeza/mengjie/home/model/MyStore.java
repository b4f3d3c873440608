/*
 * Plain holder of the member's bound store, filled through its setters from server answers; it has
 * no logic of its own. Five fields are text and one, storeMaster, is a nested StoreMaster object.
 */
package com.bradeza.mengjie.home.model;

/**
 * The member's bound store (login answer, store/bind answer). storeMaster may be null.
 */
public class MyStore {

    private String storeId;
    private String code;
    private String name;
    private String address;
    private String branchCode;
    /**
     * Unlike the other fields this is an object; getStoreMaster hands back the held reference
     * itself, so changes made through it show up in this MyStore too.
     */
    private StoreMaster storeMaster;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public StoreMaster getStoreMaster() {
        return storeMaster;
    }

    public void setStoreMaster(StoreMaster storeMaster) {
        this.storeMaster = storeMaster;
    }
}
