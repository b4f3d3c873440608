/*
 * Plain holder of one SKU's codes, name, spec, price, stock, unit and image names, filled through
 * its setters; it is not Parcelable and has no logic. code and skuCode are separate fields, and
 * the two image lists are held as given.
 */
package com.bradeza.mengjie.home.model;

import java.util.List;

/**
 * One SKU of a goods item. homeUrl and detailUrl are lists of image file names; stockQuantity is an
 * int as text.
 */
public class ProductModel {

    private String code;
    private String name;
    private String spec;
    private String skuCode;
    private String retailPrice;
    /**
     * Held as text, so a caller comparing stock with a wanted quantity must parse it first; a
     * non-numeric value is not caught here.
     */
    private String stockQuantity;
    private String unit;
    private String materialAssembly;
    /**
     * Both lists are null until set; the getters return the held list itself, so a caller changing
     * it changes this object.
     */
    private List<String> homeUrl;
    private List<String> detailUrl;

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

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(String stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMaterialAssembly() {
        return materialAssembly;
    }

    public void setMaterialAssembly(String materialAssembly) {
        this.materialAssembly = materialAssembly;
    }

    public List<String> getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(List<String> homeUrl) {
        this.homeUrl = homeUrl;
    }

    public List<String> getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(List<String> detailUrl) {
        this.detailUrl = detailUrl;
    }
}
