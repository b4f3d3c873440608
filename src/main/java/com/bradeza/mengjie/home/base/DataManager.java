/*
 * Holds the signed-in member's data in one process-wide instance. LoginInfo is read lazily from
 * its LitePal table and cached. The adviser and store fields go straight to SharedPreferences on
 * every get and set, under the file name DataManager. numFreeModels, payProduct and serverWay live
 * only in memory and return to null and 0 when the process restarts.
 */
package com.bradeza.mengjie.home.base;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.bradeza.mengjie.home.model.LoginInfo;
import com.bradeza.mengjie.home.model.NumFreeModel;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * The signed-in member's session: the LoginInfo row kept by LitePal, and the adviser and store
 * shown across the screens, kept in preferences so that an automatic log-in finds them again.
 */
public class DataManager {

    private static final String PREFS = "DataManager";
    private static DataManager instance;

    /**
     * Cache for getLoginInfo. Once set, it is returned without reading the table, so later table
     * edits, including those made through update, are not reflected in it.
     */
    private LoginInfo loginInfo;
    private List<NumFreeModel> numFreeModels;
    /**
     * payProduct and serverWay are plain in-memory ints, 0 until set, unlike the preference-backed
     * fields below.
     */
    private int payProduct;
    private int serverWay;

    private DataManager() {
    }

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public LoginInfo getLoginInfo() {
        if (loginInfo == null) {
            // The first call reads the last LoginInfo row. If the table is empty the cache stays
            // null, and the next call queries again.
            loginInfo = DataSupport.findLast(LoginInfo.class);
        }
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        // Deletes every stored LoginInfo row, then caches the given object in memory; no row is
        // written for it here. Passing null makes the next getLoginInfo read the table again,
        // where no rows remain.
        DataSupport.deleteAll(LoginInfo.class);
        this.loginInfo = loginInfo;
    }

    /**
     * Writes one column of the stored LoginInfo.
     */
    public void update(Class<?> table, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        // updateAll with no condition writes the value into that column of every row of the given
        // table; with LoginInfo.class, every LoginInfo row gets it. The cached loginInfo object is
        // not changed.
        DataSupport.updateAll(table, values);
    }

    public List<NumFreeModel> getNumFreeModels() {
        return numFreeModels;
    }

    public void setNumFreeModels(List<NumFreeModel> numFreeModels) {
        this.numFreeModels = numFreeModels;
    }

    public int getPayProduct() {
        return payProduct;
    }

    public void setPayProduct(int payProduct) {
        this.payProduct = payProduct;
    }

    public int getServerWay() {
        return serverWay;
    }

    public void setServerWay(int serverWay) {
        this.serverWay = serverWay;
    }

    private SharedPreferences prefs() {
        // Opened through App's context on each call, so it needs App.onCreate to have set the
        // instance, but it does not need any screen.
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** "" when unset, as the callers test it (MineFragment asks for a store on ""). */
    private String get(String key) {
        return prefs().getString(key, "");
    }

    private void put(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get straight after a put already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Like every getter below, it reads preferences on each call instead of caching, so a value
     * from any setter is seen at once and survives a restart.
     */
    public String getManagerName() {
        return get("managerName");
    }

    public void setManagerName(String managerName) {
        put("managerName", managerName);
    }

    public String getManagerClientId() {
        return get("managerClientId");
    }

    public void setManagerClientId(String managerClientId) {
        put("managerClientId", managerClientId);
    }

    public String getManagerPhoto() {
        return get("managerPhoto");
    }

    public void setManagerPhoto(String managerPhoto) {
        put("managerPhoto", managerPhoto);
    }

    public String getManagerMobile() {
        return get("managerMobile");
    }

    public void setManagerMobile(String managerMobile) {
        put("managerMobile", managerMobile);
    }

    public String getManagerLevel() {
        return get("managerLevel");
    }

    public void setManagerLevel(String managerLevel) {
        put("managerLevel", managerLevel);
    }

    public String getManagerId() {
        return get("managerId");
    }

    public void setManagerId(String managerId) {
        put("managerId", managerId);
    }

    public String getManagerTotalOrders() {
        return get("managerTotalOrders");
    }

    public void setManagerTotalOrders(String managerTotalOrders) {
        put("managerTotalOrders", managerTotalOrders);
    }

    public String getManagerScoreAvg() {
        return get("managerScoreAvg");
    }

    public void setManagerScoreAvg(String managerScoreAvg) {
        put("managerScoreAvg", managerScoreAvg);
    }

    public String getStoreCode() {
        return get("storeCode");
    }

    public void setStoreCode(String storeCode) {
        put("storeCode", storeCode);
    }

    public String getStoreName() {
        return get("storeName");
    }

    public void setStoreName(String storeName) {
        put("storeName", storeName);
    }

    public String getStoreAddress() {
        return get("storeAddress");
    }

    public void setStoreAddress(String storeAddress) {
        put("storeAddress", storeAddress);
    }

    public String getPoint() {
        return get("point");
    }

    public void setPoint(String point) {
        put("point", point);
    }
}
