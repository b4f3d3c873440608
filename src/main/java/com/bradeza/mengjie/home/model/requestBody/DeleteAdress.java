/*
 * Holds one addressId String, and the public field lets callers bypass the accessors.
 */
package com.bradeza.mengjie.home.model.requestBody;

public class DeleteAdress {
    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String addressId ;
}
