/*
 * Holds one service order as plain string values plus a list of nested adviser records, with no
 * logic beyond storing and returning them. Data enters through the setters and leaves through the
 * getters. Every setter is a bare assignment with no validation, so whatever is set is exactly
 * what is read back. The only getter that alters a value is getStars, which turns an empty rating
 * into "0". Numbers, flags, coordinates and times are all kept as strings, so any parsing or range
 * checking falls to the code that reads them.
 */
package com.bradeza.mengjie.home.model;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one applies, and every field, including
 * the adviser list, starts as null until its setter is called.
 */
public class MyServiceOrder {

    private static final long serialVersionUID = 1L;
    /**
     * Address text and its identifier are separate fields, and neither setter updates the other,
     * so callers must keep the two consistent themselves.
     */
    private String address;
    private String addressId;
    private String adviser;
    private String adviserClientId;
    private String cancelReason;
    /**
     * Costs are strings rather than numbers, and nothing here checks that they parse. A reader
     * must handle empty, null or non-numeric text; for example "" and "12.5" both pass through
     * unchanged.
     */
    private String costPoint;
    private String costRmb;
    private String costTime;
    /**
     * Time and date fields such as createTime, dispatchTime, startTime, endTime and reqDate are
     * stored exactly as given, with no format enforced and no check that an end comes after a
     * start.
     */
    private String createTime;
    private String creator;
    /**
     * curStep and serveStatus are independent strings, and nothing in this class keeps them in
     * step with the is-prefixed flags or with each other.
     */
    private String curStep;
    private String dispatchMan;
    private String dispatchTime;
    private String endTime;
    private String evaluateContent;
    private String houseAdviserName;
    /**
     * The lower-case a in this name is kept in getHouseadviserId and setHouseadviserId, so code
     * that refers to the property must use that exact spelling.
     */
    private String houseadviserId;
    private String id;
    /**
     * The is-prefixed fields are flags held as strings, not booleans. This class defines no
     * allowed values, so comparisons must match whatever text the source supplies.
     */
    private String isCancel;
    private String isDispatch;
    private String isDone;
    private String isEvaluate;
    private String isValid;
    private String linkMan;
    private String linkPhone;
    private String memberId;
    private String memberMobile;
    private String memberName;
    private String remark;
    private String reqDate;
    private String serveOrigin;
    private String serveStatus;
    private String serveStoreId;
    private String serveStoreName;
    private String serviceCode;//服务代码
    private String serviceId;
    /**
     * Latitude and longitude are strings as well, so they must be parsed before any distance or
     * map use. A null or empty value is not rejected here.
     */
    private String serviceLat;
    private String serviceLon;
    private String serviceName;//服务名称
    /**
     * Read through getStars, which reports an empty string as "0" but leaves null and every other
     * value untouched.
     */
    private String stars;//评价
    private String startTime;
    private String trafficFee;
    private String trafficTool;
    private String updateTime;
    private String updator;
    /**
     * Nested adviser records for the order. The field is null until setDrpHouseAdvisers is called,
     * so readers should guard against null as well as against an empty list.
     */
    private List<DrpHouseAdvisersEntity> drpHouseAdvisers;
    /**
     * A single string despite the plural name, so any splitting into separate log entries has to
     * happen in the reader.
     */
    private String orderLogs;
    /**
     * Its accessor pair is declared after getDrpHouseAdvisers rather than with the other setters
     * and getters, so look there when changing it.
     */
    private String serviceIconPic;


    /**
     * Like every setter in this class, it assigns the argument directly and accepts null or empty
     * text without complaint.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAdviser(String adviser) {
        this.adviser = adviser;
    }

    public void setAdviserClientId(String adviserClientId) {
        this.adviserClientId = adviserClientId;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCostPoint(String costPoint) {
        this.costPoint = costPoint;
    }

    public void setCostRmb(String costRmb) {
        this.costRmb = costRmb;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCurStep(String curStep) {
        this.curStep = curStep;
    }

    public void setDispatchMan(String dispatchMan) {
        this.dispatchMan = dispatchMan;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public void setHouseAdviserName(String houseAdviserName) {
        this.houseAdviserName = houseAdviserName;
    }

    public void setHouseadviserId(String houseadviserId) {
        this.houseadviserId = houseadviserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCancel(String isCancel) {
        this.isCancel = isCancel;
    }

    public void setIsDispatch(String isDispatch) {
        this.isDispatch = isDispatch;
    }

    public void setIsDone(String isDone) {
        this.isDone = isDone;
    }

    public void setIsEvaluate(String isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setOrderLogs(String orderLogs) {
        this.orderLogs = orderLogs;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReqDate(String reqDate) {
        this.reqDate = reqDate;
    }

    public void setServeOrigin(String serveOrigin) {
        this.serveOrigin = serveOrigin;
    }

    public void setServeStatus(String serveStatus) {
        this.serveStatus = serveStatus;
    }

    public void setServeStoreId(String serveStoreId) {
        this.serveStoreId = serveStoreId;
    }

    public void setServeStoreName(String serveStoreName) {
        this.serveStoreName = serveStoreName;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceLat(String serviceLat) {
        this.serviceLat = serviceLat;
    }

    public void setServiceLon(String serviceLon) {
        this.serviceLon = serviceLon;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTrafficFee(String trafficFee) {
        this.trafficFee = trafficFee;
    }

    public void setTrafficTool(String trafficTool) {
        this.trafficTool = trafficTool;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdator(String updator) {
        this.updator = updator;
    }

    /**
     * Stores the caller's list reference itself, not a copy. Later additions or removals made
     * through that list are seen by this order, and the same list comes back from
     * getDrpHouseAdvisers.
     */
    public void setDrpHouseAdvisers(List<DrpHouseAdvisersEntity> drpHouseAdvisers) {
        this.drpHouseAdvisers = drpHouseAdvisers;
    }

    /**
     * Getters return the stored value as is; getStars is the one exception in this class.
     */
    public String getAddress() {
        return address;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAdviser() {
        return adviser;
    }

    public String getAdviserClientId() {
        return adviserClientId;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCostPoint() {
        return costPoint;
    }

    public String getCostRmb() {
        return costRmb;
    }

    public String getCostTime() {
        return costTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getCurStep() {
        return curStep;
    }

    public String getDispatchMan() {
        return dispatchMan;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public String getHouseAdviserName() {
        return houseAdviserName;
    }

    public String getHouseadviserId() {
        return houseadviserId;
    }

    public String getId() {
        return id;
    }

    public String getIsCancel() {
        return isCancel;
    }

    public String getIsDispatch() {
        return isDispatch;
    }

    public String getIsDone() {
        return isDone;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public String getIsValid() {
        return isValid;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getOrderLogs() {
        return orderLogs;
    }

    public String getRemark() {
        return remark;
    }

    public String getReqDate() {
        return reqDate;
    }

    public String getServeOrigin() {
        return serveOrigin;
    }

    public String getServeStatus() {
        return serveStatus;
    }

    public String getServeStoreId() {
        return serveStoreId;
    }

    public String getServeStoreName() {
        return serveStoreName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceLat() {
        return serviceLat;
    }

    public String getServiceLon() {
        return serviceLon;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Maps exactly the empty string to "0" so that a missing rating reads as zero. With stars set
     * to "" it returns "0", with "4" it returns "4", and with null it returns null, because null
     * does not equal "". A value holding a single space is also returned unchanged.
     */
    public String getStars() {
        // Calling equals on the literal rather than on stars keeps a null field from throwing a
        // NullPointerException.
        if ("".equals(stars)){
            return "0";
        }else {
            return stars;
        }
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTrafficFee() {
        return trafficFee;
    }

    public String getTrafficTool() {
        return trafficTool;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdator() {
        return updator;
    }

    /**
     * Returns the same list instance that was set, so changes made by whoever holds it affect this
     * order's data. It returns null if the setter was never called.
     */
    public List<DrpHouseAdvisersEntity> getDrpHouseAdvisers() {
        return drpHouseAdvisers;
    }

    public String getServiceIconPic() {
        return serviceIconPic;
    }

    public void setServiceIconPic(String serviceIconPic) {
        this.serviceIconPic = serviceIconPic;
    }

    /**
     * Declared static, so instances can be created without an enclosing MyServiceOrder. Each one
     * is a flat set of string properties describing one adviser in the order's list.
     */
    public static class DrpHouseAdvisersEntity {

        /**
         * All fields are strings and default to null. None is derived from another or checked,
         * including codes, dates and flags.
         */
        private String address;
        private String branchCode;
        private String branchName;
        private String cardNo;
        private String createdBy;
        private String creationDate;
        private String email;
        private String houseAdviserInfo;
        private String id;
        private String isDelete;
        private String isHouse;
        /**
         * isStroemast keeps this spelling in both the field and its accessor names, so references
         * must match it exactly.
         */
        private String isStroemast;
        private String lastUpdateDate;
        private String lastUpdatedBy;
        private String mobile;
        private String name;
        private String openid;
        private String password;
        private String phone;
        private String photos;
        /**
         * remrak keeps this spelling in getRemrak and setRemrak as well.
         */
        private String remrak;
        private String saiesPhotoPath;
        private String satisfactionLevel;
        private String serveAuth;
        private String specialItem;
        private String store;
        private String storeCode;
        private String storeName;

        /**
         * Setters in the nested type are plain assignments, the same as in the outer class, with
         * no null or format checks.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHouseAdviserInfo(String houseAdviserInfo) {
            this.houseAdviserInfo = houseAdviserInfo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsHouse(String isHouse) {
            this.isHouse = isHouse;
        }

        public void setIsStroemast(String isStroemast) {
            this.isStroemast = isStroemast;
        }

        public void setLastUpdateDate(String lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public void setLastUpdatedBy(String lastUpdatedBy) {
            this.lastUpdatedBy = lastUpdatedBy;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhotos(String photos) {
            this.photos = photos;
        }

        public void setRemrak(String remrak) {
            this.remrak = remrak;
        }

        public void setSaiesPhotoPath(String saiesPhotoPath) {
            this.saiesPhotoPath = saiesPhotoPath;
        }

        public void setSatisfactionLevel(String satisfactionLevel) {
            this.satisfactionLevel = satisfactionLevel;
        }

        public void setServeAuth(String serveAuth) {
            this.serveAuth = serveAuth;
        }

        public void setSpecialItem(String specialItem) {
            this.specialItem = specialItem;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        /**
         * Getters here return each field unchanged. Unlike the outer class, no getter in this type
         * substitutes a default for empty text.
         */
        public String getAddress() {
            return address;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getEmail() {
            return email;
        }

        public String getHouseAdviserInfo() {
            return houseAdviserInfo;
        }

        public String getId() {
            return id;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public String getIsHouse() {
            return isHouse;
        }

        public String getIsStroemast() {
            return isStroemast;
        }

        public String getLastUpdateDate() {
            return lastUpdateDate;
        }

        public String getLastUpdatedBy() {
            return lastUpdatedBy;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getOpenid() {
            return openid;
        }

        public String getPassword() {
            return password;
        }

        /**
         * Mobile and phone are two separate fields with separate accessors, and neither falls back
         * to the other when empty.
         */
        public String getPhone() {
            return phone;
        }

        public String getPhotos() {
            return photos;
        }

        public String getRemrak() {
            return remrak;
        }

        public String getSaiesPhotoPath() {
            return saiesPhotoPath;
        }

        public String getSatisfactionLevel() {
            return satisfactionLevel;
        }

        public String getServeAuth() {
            return serveAuth;
        }

        public String getSpecialItem() {
            return specialItem;
        }

        public String getStore() {
            return store;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
