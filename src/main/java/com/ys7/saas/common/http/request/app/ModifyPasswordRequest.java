/*
 * Holds a mobile number, a password, a send code and a validate code as four plain Strings, each
 * null until set.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class ModifyPasswordRequest extends BaseRequest {
    private String mobile;
    /**
     * The password is kept exactly as given. Nothing here hashes it, unlike PwdRequest, which can.
     */
    private String password;
    private String sendCode;
    private String validateCode;
    public String getMobile(){
        return mobile;
    }
    public String getPassword(){
        return password;
    }
    public String getSendCode(){
        return sendCode;
    }
    public String getValidateCode(){
        return validateCode;
    }

    public void setMobile(String mobile){
        this.mobile = mobile;
    }
    public void setPassword(String password){
        this.password = password;
    }
    public void setSendCode(String sendCode){
        this.sendCode = sendCode;
    }
    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
