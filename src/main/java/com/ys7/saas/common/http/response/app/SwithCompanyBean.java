package com.ys7.saas.common.http.response.app;

import java.io.Serializable;

/**
 * 切换企业实体类
 */

public class SwithCompanyBean implements Serializable {

    /**
     * accessToken : <ACCESS_TOKEN>
     * expiresDate : 2019080813084736400
     * refreshToken : <REFRESH_TOKEN>
     * expireTime : 2019-08-13 12:08:47
     * token : <TOKEN>
     * token_type : Bearer
     * scope : AdminApi,OpenApi,AuthorizationApi,OauthApi,CustomerApi,DeviceSdk,OAuth,BaseAPI,OblatixAPI,PlayV3API,StorageAPI,OblatixAdminApi,ServicesApi,AppApi
     * accountType : 1
     * appKey : <APP_KEY>
     */

    public String accessToken;
    /**
     * expiresDate and expireTime are two forms of the expiry. The sample shows expireTime as
     * "yyyy-MM-dd HH:mm:ss".
     */
    public String expiresDate;
    public String refreshToken;
    public String expireTime;
    public String token;
    public String token_type;
    /**
     * scope is a single comma-separated string and is not split here.
     */
    public String scope;
    public int accountType;
    public String appKey;
}
