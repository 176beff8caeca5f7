/*
 * Holds a phone number and two SMS codes, smsCode1 and smsCode2, as separate String fields.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class ModifyPhoneRequest extends BaseRequest{
    /**
     * The two code fields are independent, so setting one never fills or clears the other.
     */
    private String smsCode1;
    private String smsCode2;
    private String phone;

    public String getPhone() {
        return phone;
    }
    public String getSmsCode1(){
        return smsCode1;
    }

    public String getSmsCode2(){
        return smsCode2;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setSmsCode1(String smsCode1){
        this.smsCode1 = smsCode1;
    }
    public void setSmsCode2(String smsCode2){
        this.smsCode2 = smsCode2;
    }
}
