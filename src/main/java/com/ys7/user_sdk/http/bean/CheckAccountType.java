/*
 * Holds the terminal type number that CheckAccountTypeResponse carries as its data.
 */
package com.ys7.user_sdk.http.bean;

public class CheckAccountType {
    private int temrminalType;

    public int getTemrminalType() {
        return temrminalType;
    }

    public void setTemrminalType(int temrminalType) {
        this.temrminalType = temrminalType;
    }
}
