/*
 * Mutable holder for a user's profile, where each field except userName is public and can be read
 * or written directly as well as through its getter and setter, which only return or assign the
 * value.
 */
package com.ys7.saas.common.http.bean;

public class UserBean {
    /**
     * Birth date is split across three ints for day, month and year. Unset parts stay 0, and the
     * setters store any value without range checks, so setBirthMonth(13) keeps 13.
     */
    public int birthDay;
    public int birthMonth;
    public int birthYear;
    public String businessEntity;
    /**
     * Status, type and flag fields are plain ints holding codes this class does not interpret. An
     * unset one reads as 0, the same as an explicit 0.
     */
    public int certStatus;
    public String cityName;
    public String email;
    public String envUserId;
    public int gender;
    /**
     * headPortraitUrl and headerImage are independent strings, so setting one leaves the other
     * unchanged.
     */
    public String headPortraitUrl;
    public String headerImage;
    /**
     * A long, unlike the int lastAuditId, so it can hold values beyond the int range.
     */
    public long id;
    public int isInviteConfirm;
    public int lastAuditId;
    public int lastAuditStatus;
    public String loginName;
    public String logoUrl;
    /**
     * mobile and phone are separate fields, and neither setter checks the format.
     */
    public String mobile;
    public String nickName;
    public String personUrl;
    public String phone;
    public int userCertStatus;
    /**
     * The only private field, so outside code must go through getUserName and setUserName to reach
     * it.
     */
    private String userName;
    public int userType;

    public int getBirthDay() {
        return birthDay;
    }

    public int getBirthMonth() {
        return birthMonth;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public String getBusinessEntity() {
        return businessEntity;
    }

    public int getCertStatus() {
        return certStatus;
    }

    public String getCityName() {
        return cityName;
    }

    public String getEmail() {
        return email;
    }

    public String getEnvUserId() {
        return envUserId;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public long getId() {
        return id;
    }

    public int getIsInviteConfirm() {
        return isInviteConfirm;
    }

    public int getLastAuditId() {
        return lastAuditId;
    }

    public int getLastAuditStatus() {
        return lastAuditStatus;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPersonUrl() {
        return personUrl;
    }

    public String getPhone() {
        return phone;
    }

    public int getUserCertStatus() {
        return userCertStatus;
    }

    /**
     * Returns null when nothing has been stored.
     */
    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setBirthDay(int birthDay) {
        this.birthDay = birthDay;
    }

    public void setBirthMonth(int birthMonth) {
        this.birthMonth = birthMonth;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public void setBusinessEntity(String businessEntity) {
        this.businessEntity = businessEntity;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnvUserId(String envUserId) {
        this.envUserId = envUserId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    /**
     * Stores the value as given. 0 is also what an instance reports when no id was ever set.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setIsInviteConfirm(int isInviteConfirm) {
        this.isInviteConfirm = isInviteConfirm;
    }

    public void setLastAuditId(int lastAuditId) {
        this.lastAuditId = lastAuditId;
    }

    public void setLastAuditStatus(int lastAuditStatus) {
        this.lastAuditStatus = lastAuditStatus;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonUrl(String personUrl) {
        this.personUrl = personUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserCertStatus(int userCertStatus) {
        this.userCertStatus = userCertStatus;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
