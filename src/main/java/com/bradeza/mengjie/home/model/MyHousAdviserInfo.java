/*
 * Holds a staff profile record as plain text fields plus a nested HouseAdviserInfoEntity, which in
 * turn holds a list of PerformanceEntity rows. Unlike the Parcelable models beside it, none of
 * these three classes implements Parcelable, declares a constructor or does any parsing. Every
 * value, including dates, flags and counts, is stored and returned as a String exactly as set. The
 * only getter that derives a value is HouseAdviserInfoEntity.getConstellation, which substitutes a
 * fixed text when the field is empty. Nothing cross-checks the outer fields against the nested
 * entity.
 */
package com.bradeza.mengjie.home.model;

import java.util.List;

/**
 * The implicit default constructor leaves every field null, houseAdviserInfo included, so code
 * reading the nested entity has to handle a null result from getHouseAdviserInfo.
 */
public class MyHousAdviserInfo {
    /**
     * Held by reference: setHouseAdviserInfo stores the given object and getHouseAdviserInfo hands
     * back that same object, so edits made through either side are shared.
     */
    private HouseAdviserInfoEntity houseAdviserInfo;
    private String address;
    private String branchCode;
    private String branchName;
    private String cardNo;
    private String createdBy;
    private String creationDate;
    private String email;
    /**
     * A level value is kept here and again as houseadviserLevel in the nested entity. They are
     * separate fields and nothing keeps them equal.
     */
    private String houselevel;
    /**
     * id and sex also exist in HouseAdviserInfoEntity as independent fields, so setting one copy
     * leaves the other unchanged.
     */
    private String id;
    private String isDelete;
    private String isHouse;
    private String isStroemast;
    private String lastUpdateDate;
    private String lastUpdatedBy;
    private String mobile;
    private String name;
    private String openid;
    private String password;
    private String phone;
    /**
     * A single String here, not a list, unlike the List-typed photos field in MJServiceAllItems.
     */
    private String photos;
    private String remrak;
    private String saiesPhotoPath;
    private String satisfactionLevel;
    private String serveAuth;
    private String sex;
    private String specialItem;
    private String store;
    private String storeCode;
    private String storeName;

    /**
     * Each setter stores its argument as given, null or empty included; none trims, validates or
     * converts.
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

    public void setHouseAdviserInfo(HouseAdviserInfoEntity houseAdviserInfo) {
        this.houseAdviserInfo = houseAdviserInfo;
    }

    public void setHouselevel(String houselevel) {
        this.houselevel = houselevel;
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

    public void setSex(String sex) {
        this.sex = sex;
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
     * Each getter in this outer class returns the stored value unchanged, or null when it was
     * never set. None supplies a default.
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

    public HouseAdviserInfoEntity getHouseAdviserInfo() {
        return houseAdviserInfo;
    }

    public String getHouselevel() {
        return houselevel;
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

    public String getSex() {
        return sex;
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

    /**
     * Static, so it can be created without an enclosing MyHousAdviserInfo. The outer object
     * reaches it only through its houseAdviserInfo field.
     */
    public static class HouseAdviserInfoEntity {
        /**
         * STORE and STORE_CODE keep upper-case names while the other fields are camel case. Their
         * accessors follow the names as written, for example getSTORE_CODE.
         */
        private String STORE;
        private String age;
        private String birth;
        private String clientId;
        private String constellation;
        private String defaultPassword;
        private String easemobAccount;
        private String houseadviserId;
        private String houseadviserLevel;
        private String id;
        private String isDispatcher;
        private String jobTitle;
        /**
         * performance1 is a single String and is independent of the performance list below, so
         * setting one does not change the other.
         */
        private String performance1;
        private String rank;
        private String scoreAvg;
        private String sex;
        private String signature;
        private String totalOrders;
        /**
         * Held by reference: getPerformance returns the same list object passed to setPerformance,
         * so edits by a caller change this entity's list. The list stays null until it is set.
         */
        private List<PerformanceEntity> performance;
        private String STORE_CODE;

        public String getSTORE() {
            return STORE;
        }

        public String getSTORE_CODE() {
            return STORE_CODE;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setSTORE(String STORE) {
            this.STORE = STORE;
        }

        public void setSTORE_CODE(String STORE_CODE) {
            this.STORE_CODE = STORE_CODE;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setDefaultPassword(String defaultPassword) {
            this.defaultPassword = defaultPassword;
        }

        public void setEasemobAccount(String easemobAccount) {
            this.easemobAccount = easemobAccount;
        }

        public void setHouseadviserId(String houseadviserId) {
            this.houseadviserId = houseadviserId;
        }

        public void setHouseadviserLevel(String houseadviserLevel) {
            this.houseadviserLevel = houseadviserLevel;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDispatcher(String isDispatcher) {
            this.isDispatcher = isDispatcher;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setPerformance1(String performance1) {
            this.performance1 = performance1;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setScoreAvg(String scoreAvg) {
            this.scoreAvg = scoreAvg;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setTotalOrders(String totalOrders) {
            this.totalOrders = totalOrders;
        }

        public void setPerformance(List<PerformanceEntity> performance) {
            this.performance = performance;
        }

        public String getAge() {
            return age;
        }

        public String getBirth() {
            return birth;
        }

        public String getClientId() {
            return clientId;
        }

        /**
         * Returns the fixed literal when constellation is null or exactly empty; a blank value
         * such as a single space is returned unchanged. The null test comes first, so equals is
         * never called on null. For example, null or "" yields the literal and "X" yields "X". The
         * stored field itself is never rewritten.
         */
        public String getConstellation() {
            return constellation == null || constellation.equals("") ? "未知" : constellation;
        }

        public String getDefaultPassword() {
            return defaultPassword;
        }

        public String getEasemobAccount() {
            return easemobAccount;
        }

        public String getHouseadviserId() {
            return houseadviserId;
        }

        public String getHouseadviserLevel() {
            return houseadviserLevel;
        }

        public String getId() {
            return id;
        }

        public String getIsDispatcher() {
            return isDispatcher;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getPerformance1() {
            return performance1;
        }

        public String getRank() {
            return rank;
        }

        public String getScoreAvg() {
            return scoreAvg;
        }

        public String getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getTotalOrders() {
            return totalOrders;
        }

        public List<PerformanceEntity> getPerformance() {
            return performance;
        }


        /**
         * Static row type for the performance list. Its four upper-case fields are plain text with
         * no link back to the entity holding them, so HOUSEADVISERID is not checked against the
         * owning entity's houseadviserId.
         */
        public static class PerformanceEntity {
            private String HOUSEADVISERID;
            private String SCOREAVG;
            private String TOTAL;
            private String TYPE;

            public void setHOUSEADVISERID(String HOUSEADVISERID) {
                this.HOUSEADVISERID = HOUSEADVISERID;
            }

            public void setSCOREAVG(String SCOREAVG) {
                this.SCOREAVG = SCOREAVG;
            }

            public void setTOTAL(String TOTAL) {
                this.TOTAL = TOTAL;
            }

            public void setTYPE(String TYPE) {
                this.TYPE = TYPE;
            }

            public String getHOUSEADVISERID() {
                return HOUSEADVISERID;
            }

            public String getSCOREAVG() {
                return SCOREAVG;
            }

            public String getTOTAL() {
                return TOTAL;
            }

            public String getTYPE() {
                return TYPE;
            }
        }
    }


}
