/*
 * Retrofit declarations for account, login, registration, verification-code, password,
 * bound-terminal, profile, terms, upload and package-config endpoints. Most methods return an
 * RxJava Observable, so the request is made when it is subscribed. getEZAccessToken instead
 * returns a Call, which the caller executes or enqueues. Paths beginning with "/" resolve against
 * the host root of the Retrofit base URL. refreshToken here posts to the same path as
 * RefreshTokenService, but as an Observable.
 */
package com.ys7.user_sdk.http.api;

import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.common.http.request.BaseRequest;
import com.ys7.saas.common.http.request.app.GetAuthCodeRequest;
import com.ys7.saas.common.http.request.app.PackageConfigRequest;
import com.ys7.saas.common.http.request.app.ProtocolReadedRequest;
import com.ys7.saas.common.http.request.app.TermsRequest;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.common.http.response.AccountDeviceUnbindRequest;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.common.http.response.DeviceInfoResponse;
import com.ys7.saas.common.http.response.EzAccessTokenResponse;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.common.http.response.TermBean;
import com.ys7.saas.common.http.response.app.AppProtocolResponse;
import com.ys7.saas.common.http.response.app.AuthCodeBean;
import com.ys7.saas.common.http.response.app.PackageConfigResponse;
import com.ys7.user_sdk.http.bean.OpenAuthSmsInitResponse;
import com.ys7.user_sdk.http.bean.OpenAuthSmsValidateResponse;
import com.ys7.user_sdk.http.request.LoginRequest;
import com.ys7.user_sdk.http.request.ModifyPasswordRequest;
import com.ys7.user_sdk.http.request.ModifyUserInfoRequest;
import com.ys7.user_sdk.http.request.RefreshTokenRequest;
import com.ys7.user_sdk.http.request.RegisterCheckRequest;
import com.ys7.user_sdk.http.request.SendSmsDeleteAccountRequest;
import com.ys7.user_sdk.http.request.SendSmsJiYanRequest;
import com.ys7.user_sdk.http.response.UpLoadPicInfoResponse;
import com.ys7.user_sdk.http.response.UserInfoResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserService {

    /*查询App协议信息*/
    @POST("/api/operation/update/warn/red/dot")
    Observable<AppProtocolResponse> checkAppProtocol();

    /*设置协议阅读标识*/
    @POST("/api/operation/update/warn/red/dot/read")
    Observable<BaseResponse> setProtocolReaded(@Body ProtocolReadedRequest ProtocolReadedRequest);

    /**
     * Sends a multipart request with the single part the caller builds, including its form name
     * and file body.
     */
    @Multipart
    @POST("/api/user/file/upload")
    Observable<UpLoadPicInfoResponse> uploadImage(@Part MultipartBody.Part filePart);


    /**
     * Both values go in the query string, e.g. ?account=…&bizType=1, and the result is parsed as a
     * LoginResponse.
     */
    @GET("/api/user/account/captcha/image")
    Observable<LoginResponse> getCaptchaImage(@Query("account") String account, @Query("bizType") int bizType);

    /**
     * Posts the SMS request used for account cancellation and returns an AccountBaseResponse
     * without a type argument.
     */
    @POST("/api/user/account/captcha/v5")
    Observable<AccountBaseResponse> sendAccountCancelCode(@Body SendSmsDeleteAccountRequest request);

    /**
     * A POST with no body; the wrapped Boolean carries the server's check result.
     */
    @POST("/api/user/account/cancel/check")
    Observable<AccountBaseResponse<Boolean>> cancellationAccountCheck();

    /**
     * Reuses RegisterCheckRequest as the body for cancelling the account.
     */
    @POST("/api/user/account/cancel")
    Observable<LoginResponse> cancellationAccount(@Body RegisterCheckRequest request);

    /**
     * 第三方调用接口
     */
    @POST("/api/user/open-app/auth/getcode")
    Observable<BaseResponse<AuthCodeBean>> getThirdAuthCode(@Body GetAuthCodeRequest request);

    /**
     * 获取图形验证码图片流
     */
    @GET("/api/user/account/captcha/register/v2")
    Observable<ResponseBody> getImageBase64Data(@Query("phone") String phone);

    /**
     * 校验用户名，返回账户类型
     */
    @POST("/api/user/account/bind/step1")
    Observable<AccountBaseResponse<Long>> checkAccountTypeOrIsModify(@Body LoginRequest request);

    /**
     * 使用验证码检测用户名/手机号是否已经被注册
     */
    @POST("/api/user/account/bind/step2")
    Observable<AccountBaseResponse<Long>> checkAccount(@Body LoginRequest request);

    /**
     * api 登录
     */
    @POST("/api/user/account/login")
    Observable<LoginResponse> login(@Body LoginRequest request);

    /**
     * api 刷新token
     */
    @POST("/api/user/account/refresh/token")
    Observable<LoginResponse> refreshToken(@Body RefreshTokenRequest refreshTokenRequest);

    /**
     * api 注册
     */
    @POST("/api/user/account/register")
    Observable<LoginResponse> registerAccount(@Body LoginRequest request);

    /**
     * A successful update returns the user record wrapped in AccountBaseResponse.
     */
    @POST("/api/user/account/password/update")
    Observable<AccountBaseResponse<UserBean>> modifyPassword(@Body ModifyPasswordRequest request);

    /**
     * Takes a plain BaseRequest body and returns the parameters wrapped as
     * OpenAuthSmsInitResponse.
     */
    @POST("/api/user/account/captcha/register")
    Observable<AccountBaseResponse<OpenAuthSmsInitResponse>> initJiYanSdkParams(@Body BaseRequest request);

    /**
     * Posts the SendSmsJiYanRequest and returns the outcome as OpenAuthSmsValidateResponse.
     */
    @POST("/api/user/account/captcha/v2")
    Observable<AccountBaseResponse<OpenAuthSmsValidateResponse>> getJiYanSmsCode(@Body SendSmsJiYanRequest request);

    /**
     * 发送验证码
     */
    @POST("/api/user/account/captcha")
    Observable<LoginResponse> sendCode(@Body RegisterCheckRequest request);

    /**
     * 校验验证码
     */
    @POST("/api/user/account/register/check")
    Observable<LoginResponse> registerCheck(@Body RegisterCheckRequest request);

    /**
     * 重置密码
     */
    @POST("/api/user/account/password/reset")
    Observable<LoginResponse> resetPassword(@Body RegisterCheckRequest request);

    /**
     * 绑定账户
     */
    @POST("/api/user/account/bind")
    Observable<LoginResponse> bindAccount(@Body RegisterCheckRequest request);

    /**
     * 绑定设备
     */
    @POST("/api/user/account/terminal/bind")
    Observable<LoginResponse> bindAccountDevice(@Body RegisterCheckRequest request);

    /**
     * 查询设备列表
     */
    @POST("/api/user/account/terminal/list")
    Observable<DeviceInfoResponse> getDeviceList();

    /**
     * 解绑设备
     */
    @POST("/api/user/account/terminal/unbind")
    Observable<LoginResponse> unbindDevice(@Body AccountDeviceUnbindRequest request);

    /**
     * 删除或清空设备列表
     */
    @POST("/api/user/account/terminal/delete")
    Observable<LoginResponse> deleteDevice(@Body AccountDeviceUnbindRequest request);

    /**
     * 更新用户信息
     */
    @PUT("/api/user/account/info/edit")
    Observable<LoginResponse> modifyMemberInfo(@Body ModifyUserInfoRequest request);

    /**
     * 查询用户信息
     */
    @GET("/api/user/account/info")
    Observable<AccountBaseResponse<UserBean>> queryMemberInfo();

    /**
     * 获取协议条款信息
     */
    @POST("/api/user/member/query/terms/url")
    Observable<BaseResponse<TermBean>> queryTermsUrl(@Body BaseRequest request);

    /**
     * @param clientType 客户端类型
     */
    @GET("/api/user/member/info/app")
    Observable<UserInfoResponse> queryUserInfo(@Query("clientType") String clientType);


    /**
     * 更新协议条款
     */
    @POST("/api/user/member/terms/update")
    Observable<BaseResponse> updateTerms(@Body TermsRequest request);

    /**
     * Fetches a package configuration selected by the PackageConfigRequest body.
     */
    @POST("/api/config/ecology/config/customize/get")
    Observable<PackageConfigResponse> getPackageConfig(@Body PackageConfigRequest request);

    /**
     * A Call rather than an Observable, so it can be run with execute() on the calling thread or
     * enqueued with a callback.
     */
    @POST("/api/user/component-open/sso/oauth2/getEZAccessToken")
    Call<EzAccessTokenResponse> getEZAccessToken(@Body BaseRequest request);
}
