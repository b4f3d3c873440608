package com.bradeza.mengjie.home.model;

/**
 * Wallet balance answer (wallet/balance, notify/wallet). A non-object JSON value is read as null
 * by the deserializer MCGateway registers for this class.
 */
public class Balance {

    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
