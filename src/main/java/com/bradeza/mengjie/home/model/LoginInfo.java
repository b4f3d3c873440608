/*
 * Holds the logged-in member as the login answer delivers it: sixteen text fields plus a list of
 * Benefits and two nested objects. Extending DataSupport gives the class LitePal's save and query
 * methods, which persist the plain text fields. The class does no parsing itself: birth,
 * numFreeLeft and point stay text, so whoever reads them converts them. Setters only replace the
 * field, so a change made in memory reaches storage only when the object is saved again.
 */
package com.bradeza.mengjie.home.model;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * The logged-in member: the answer of memberService/login, kept in DataManager and stored through
 * LitePal (the simple text fields become columns; benefits, myHouseAdviser and myStore are not
 * stored). birth is epoch milliseconds as text, gradeCode "00".."04", numFreeLeft a JSON array as
 * text ([{"serviceId","times"}]), bindedStore the bound store's code; myHouseAdviser (the exclusive
 * adviser) and myStore may be null.
 */
public class LoginInfo extends DataSupport {

    private String memberId;
    /**
     * The login token exactly as returned by the server; as a plain text field it is one of the
     * columns LitePal stores.
     */
    private String token;
    /**
     * The mobile number as text, so leading digits and any plus sign are kept.
     */
    private String mobile;
    private String name;
    private String password;
    /**
     * The image reference exactly as the server sends it; no host or path is added here.
     */
    private String photo;
    /**
     * A two-digit code from "00" to "04"; compare it as a string, since "04" and "4" are not
     * equal.
     */
    private String gradeCode;
    /**
     * Points as text; parse them before any arithmetic.
     */
    private String point;
    private String signature;
    /**
     * Parse with Long.parseLong before building a date or computing an age. age is stored
     * separately and is not derived here.
     */
    private String birth;
    private String age;
    private String constellation;
    private String houseadviserId;
    private String bindedStore;
    private String easemobAccount;
    /**
     * A JSON array kept as a string, for example [{"serviceId":"5","times":"2"}]. Parse it with a
     * JSON library to get each service's remaining free times.
     */
    private String numFreeLeft;
    /**
     * Not kept by LitePal, so code that loads this class from the database cannot rely on it;
     * check it for null before iterating.
     */
    private List<Benefits> benefits;
    private MyHouseAdviser myHouseAdviser;
    private MyStore myStore;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getHouseadviserId() {
        return houseadviserId;
    }

    public void setHouseadviserId(String houseadviserId) {
        this.houseadviserId = houseadviserId;
    }

    public String getBindedStore() {
        return bindedStore;
    }

    public void setBindedStore(String bindedStore) {
        this.bindedStore = bindedStore;
    }

    public String getEasemobAccount() {
        return easemobAccount;
    }

    public void setEasemobAccount(String easemobAccount) {
        this.easemobAccount = easemobAccount;
    }

    public String getNumFreeLeft() {
        return numFreeLeft;
    }

    public void setNumFreeLeft(String numFreeLeft) {
        this.numFreeLeft = numFreeLeft;
    }

    public List<Benefits> getBenefits() {
        return benefits;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show here too.
     */
    public void setBenefits(List<Benefits> benefits) {
        this.benefits = benefits;
    }

    public MyHouseAdviser getMyHouseAdviser() {
        return myHouseAdviser;
    }

    public void setMyHouseAdviser(MyHouseAdviser myHouseAdviser) {
        this.myHouseAdviser = myHouseAdviser;
    }

    public MyStore getMyStore() {
        return myStore;
    }

    public void setMyStore(MyStore myStore) {
        this.myStore = myStore;
    }

    /**
     * The member's exclusive house adviser. A non-object JSON value is read as null by the
     * deserializer MCGateway registers for this class.
     */
    public static class MyHouseAdviser {

        private String name;
        private String phone;
        private String photo;
        private String level;
        private String clientId;
        /**
         * The adviser's own chat account, separate from the member's easemobAccount in the outer
         * class.
         */
        private String easemobAccount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getEasemobAccount() {
            return easemobAccount;
        }

        public void setEasemobAccount(String easemobAccount) {
            this.easemobAccount = easemobAccount;
        }
    }
}
