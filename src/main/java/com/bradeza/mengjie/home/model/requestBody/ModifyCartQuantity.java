/*
 * Pairs a cart line id with its new quantity, both strings set once in the constructor. The
 * quantity is not checked here, so zero or negative text is passed on as given.
 */
package com.bradeza.mengjie.home.model.requestBody;

/**
 * Body of productService/cart/modifyquantity: the new quantity of a cart line.
 */
public class ModifyCartQuantity {

    private String id;
    private String quantity;

    public ModifyCartQuantity(String id, String quantity) {
        this.id = id;
        this.quantity = quantity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
