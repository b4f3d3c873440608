/*
 * Holds one wallet record as eight String fields with plain getters and setters. Nothing is
 * validated or converted, so values that look numeric, such as balance, retryTimes and lockedTime,
 * stay as text. Whoever reads them has to parse them, and every field is null until its setter
 * runs.
 */
package com.bradeza.mengjie.home.model;

public class WalletDetail {

    private String id ;
    private String payPw ;
    /**
     * balance is text rather than a number, so a caller that compares or adds balances has to
     * parse it first and handle null or non-numeric strings.
     */
    private String balance ;
    private String lockedTime ;
    private String memberId ;
    private String lockedExp ;
    private String retryTimes ;
    private String isLock;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayPw() {
        return payPw;
    }

    public void setPayPw(String payPw) {
        this.payPw = payPw;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getLockedTime() {
        return lockedTime;
    }

    public void setLockedTime(String lockedTime) {
        this.lockedTime = lockedTime;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getLockedExp() {
        return lockedExp;
    }

    public void setLockedExp(String lockedExp) {
        this.lockedExp = lockedExp;
    }

    public String getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(String retryTimes) {
        this.retryTimes = retryTimes;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }
}
