/*
 * Wraps the user account HTTP endpoints in static calls. Each asynchronous method gets the
 * UserService proxy from the shared RetrofitFactory singleton, sometimes fills in device fields or
 * reshapes the request first, and subscribes the caller's observer to the resulting stream. login,
 * register and bindAccountDevice stamp the request with a hardware-derived terminal identifier and
 * a brand-plus-model terminal name before sending. refreshTokenSync and getEZAccessToken instead
 * build a private Retrofit and OkHttpClient on every call, each with its own header interceptor,
 * and block the calling thread on execute(). Both read the host from the HttpCache singleton when
 * the client is built and read header values as each request is sent.
 */
package com.ys7.user_sdk.http.api.impl;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.ys7.saas.common.core.util.HardwareUtil;
import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.factory.RetrofitFactory;
import com.ys7.saas.common.http.request.BaseRequest;
import com.ys7.saas.common.http.request.RequestUtil;
import com.ys7.saas.common.http.request.app.GetAuthCodeRequest;
import com.ys7.saas.common.http.request.app.PackageConfigRequest;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.common.http.response.AccountDeviceUnbindRequest;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.common.http.response.DeviceInfoResponse;
import com.ys7.saas.common.http.response.EzAccessTokenResponse;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.common.http.response.app.AuthCodeBean;
import com.ys7.saas.common.http.response.app.PackageConfigResponse;
import com.ys7.sass.main.privacy.PrivacyMethod;
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor;
import com.ys7.user_sdk.http.api.RefreshTokenService;
import com.ys7.user_sdk.http.api.UserService;
import com.ys7.user_sdk.http.request.LoginRequest;
import com.ys7.user_sdk.http.request.ModifyPasswordRequest;
import com.ys7.user_sdk.http.request.ModifyUserInfoRequest;
import com.ys7.user_sdk.http.request.RefreshTokenRequest;
import com.ys7.user_sdk.http.request.RegisterCheckRequest;
import com.ys7.user_sdk.http.response.UpLoadPicInfoResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static entry points for the user account endpoints. Async methods run the call on Schedulers.io()
 * and deliver results to the observer on the Android main thread, so observers may update UI
 * directly.
 */
public class UserApi {

    /**
     * Mutates the caller's request in place before sending. The terminal identifier comes from
     * HardwareUtil, and the terminal name joins brand and model with no separator, so brand "X"
     * and model "Y1" give "XY1".
     */
    public static void login(LoginRequest request, Observer<LoginResponse> observer) {
        request.setTerminalIdentifier(HardwareUtil.getSaasHardwareCodeFromware());
        request.setTerminalName(PrivacyMethod.brand() + PrivacyMethod.model());
        RetrofitFactory.getInstance().getService(UserService.class)
                .login(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fills the same terminal fields as login, so both endpoints receive identical device data for
     * one phone.
     */
    public static void register(LoginRequest request, Observer<LoginResponse> observer) {
        request.setTerminalIdentifier(HardwareUtil.getSaasHardwareCodeFromware());
        request.setTerminalName(PrivacyMethod.brand() + PrivacyMethod.model());
        RetrofitFactory.getInstance().getService(UserService.class)
                .registerAccount(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Forwards the request unchanged; unlike login and register, no terminal fields are set here.
     */
    public static void senCode(RegisterCheckRequest request, Observer<LoginResponse> observer) {
        RetrofitFactory.getInstance().getService(UserService.class)
                .sendCode(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void modifyPassword(RegisterCheckRequest request, Observer<LoginResponse> observer) {
        // Only the old and new passwords are copied into a dedicated body, so no other field on
        // the incoming RegisterCheckRequest is sent.
        ModifyPasswordRequest body = new ModifyPasswordRequest();
        body.setOldPassword(request.getOldPassword());
        body.setNewPassword(request.getNewPassword());
        RetrofitFactory.getInstance().getService(UserService.class)
                .modifyPassword(body).map(response -> {
                    // Converts the endpoint's own response into a LoginResponse that carries only
                    // the meta block, which lets callers keep the LoginResponse observer type used
                    // by the other account calls; anything beyond meta is dropped.
                    LoginResponse result = new LoginResponse();
                    ((AccountBaseResponse) result).meta = response.meta;
                    return result;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void resetPassword(RegisterCheckRequest request, Observer<LoginResponse> observer) {
        RetrofitFactory.getInstance().getService(UserService.class)
                .resetPassword(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Calls the service's modifyMemberInfo endpoint with the request exactly as the caller built
     * it.
     */
    public static void modifyUserInfo(ModifyUserInfoRequest request, Observer<LoginResponse> observer) {
        RetrofitFactory.getInstance().getService(UserService.class)
                .modifyMemberInfo(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void registerCheck(RegisterCheckRequest request, Observer<LoginResponse> observer) {
        RetrofitFactory.getInstance().getService(UserService.class)
                .registerCheck(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void cancellationAccount(RegisterCheckRequest request, Observer<LoginResponse> observer) {
        RetrofitFactory.getInstance().getService(UserService.class)
                .cancellationAccount(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes the same request type as deleteDevice below; the only difference is which service
     * method is called.
     */
    public static void unbindDevice(AccountDeviceUnbindRequest request, Observer<LoginResponse> observer) {
        RetrofitFactory.getInstance().getService(UserService.class)
                .unbindDevice(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void deleteDevice(AccountDeviceUnbindRequest request, Observer<LoginResponse> observer) {
        RetrofitFactory.getInstance().getService(UserService.class)
                .deleteDevice(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The result arrives as an AccountBaseResponse with a UserBean payload, whereas most calls
     * here reuse LoginResponse.
     */
    public static void queryMemberInfo(Observer<AccountBaseResponse<UserBean>> observer) {
        RetrofitFactory.getInstance().getService(UserService.class)
                .queryMemberInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getDeviceList(Observer<DeviceInfoResponse> observer) {
        RetrofitFactory.getInstance().getService(UserService.class)
                .getDeviceList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void uploadImage(File file, Observer<UpLoadPicInfoResponse> observer) {
        // The file is opened only when OkHttp writes the body during the request. A missing or
        // unreadable file therefore reaches the observer as an error on the io thread rather than
        // failing here.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "file", and the server receives the local file name as the
        // upload's file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RetrofitFactory.getInstance().getService(UserService.class)
                .uploadImage(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Wraps the raw token string in a RefreshTokenRequest and sends it through the shared
     * factory's client, whereas refreshTokenSync builds a client of its own.
     */
    public static void refreshToken(String token, Observer<LoginResponse> observer) {
        RefreshTokenRequest request = new RefreshTokenRequest();
        request.setRefreshToken(token);
        RetrofitFactory.getInstance().getService(UserService.class)
                .refreshToken(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 同步
     */
    public static LoginResponse refreshTokenSync(String token) {
        // Builds the same body as refreshToken but sends it on the calling thread, so the result
        // comes back as a return value instead of through an observer.
        RefreshTokenRequest request = new RefreshTokenRequest();
        request.setRefreshToken(token);

        try {
            // A new builder and client are created on every call, so nothing configured on
            // RetrofitFactory's client applies to this request.
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            // The base URL is read from HttpCache while the client is built, so a host change
            // takes effect on the next call.
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(HttpCache.getInstance().getHost())
                    .client(httpClientBuilder
                            .addInterceptor(new Interceptor() {
                                @Override
                                public Response intercept(Chain chain) throws IOException {
                                    // The header() calls replace any existing value with the same
                                    // name. This client adds no Authorization header, so the
                                    // refresh token travels only in the request body.
                                    Request.Builder builder = chain.request().newBuilder();
                                    builder.header("userType", HttpCache.getInstance().getUserType());
                                    builder.header("Content-Type", "application/json;charset=UTF-8");
                                    builder.header("customno", RequestUtil.getCustomNo());
                                    // proceed() hands the rewritten request to the next
                                    // interceptor, the logging one registered below, so logged
                                    // requests already include these headers.
                                    return chain.proceed(builder.build());
                                }
                            })
                            .addInterceptor(HttpLoggingInterceptor.getInstance())
                            .build())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // execute() blocks until the response arrives. body() is null for a non-2xx status, so
            // callers get null both for HTTP errors and, through the catch below, for network
            // failures.
            return retrofit.create(RefreshTokenService.class).refreshToken(request).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException; any other exception propagates to the caller.
        return null;
    }

    /**
     * Follows the same synchronous pattern as refreshTokenSync, but the client attaches the cached
     * access token and the call sends a default-constructed BaseRequest. It returns the parsed
     * body, or null on a non-2xx status or an IOException.
     */
    public static EzAccessTokenResponse getEZAccessToken() {
        try {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(HttpCache.getInstance().getHost())
                    .client(httpClientBuilder
                            .addInterceptor(new Interceptor() {
                                @Override
                                public Response intercept(Chain chain) throws IOException {
                                    Request.Builder builder = chain.request().newBuilder();
                                    // The token is read as each request is sent. When it is null
                                    // or empty, the Authorization header is left out rather than
                                    // sent as "Bearer " with nothing after it.
                                    if (!TextUtils.isEmpty(HttpCache.getInstance().getToken())) {
                                        builder.header("Authorization", "Bearer " + HttpCache.getInstance().getToken());
                                    }
                                    // Unlike refreshTokenSync, this client sets no customno header
                                    // and installs no logging interceptor.
                                    builder.header("userType", HttpCache.getInstance().getUserType());
                                    builder.header("Content-Type", "application/json;charset=UTF-8");
                                    return chain.proceed(builder.build());
                                }
                            })
                            .build())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            return retrofit.create(UserService.class).getEZAccessToken(new BaseRequest()).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Sends a default-constructed PackageConfigRequest, so no caller input reaches this endpoint.
     */
    public static void getPackageConfig(Observer<PackageConfigResponse> observer) {
        RetrofitFactory.getInstance().getService(UserService.class).getPackageConfig(new PackageConfigRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Among the async calls, this is the one whose observer receives a BaseResponse with an
     * AuthCodeBean payload rather than an account response type.
     */
    public static void getThirdAuthCode(GetAuthCodeRequest request, Observer<BaseResponse<AuthCodeBean>> observer) {
        RetrofitFactory.getInstance().getService(UserService.class).getThirdAuthCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the request without terminal fields; bindAccountDevice below is the variant that
     * stamps them.
     */
    public static void bindAccount(RegisterCheckRequest request, Observer<LoginResponse> observer) {
        RetrofitFactory.getInstance().getService(UserService.class).bindAccount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Before binding, overwrites any terminal identifier and name the caller set, using the same
     * hardware code and brand-plus-model values as login.
     */
    public static void bindAccountDevice(RegisterCheckRequest request, Observer<LoginResponse> observer) {
        request.setTerminalIdentifier(HardwareUtil.getSaasHardwareCodeFromware());
        request.setTerminalName(PrivacyMethod.brand() + PrivacyMethod.model());
        RetrofitFactory.getInstance().getService(UserService.class).bindAccountDevice(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
