/*
 * Static wrappers for account and device HTTP calls. Each one gets the UserService from
 * RetrofitFactory.getInstance(), obtains an RxJava Observable for one endpoint and subscribes with
 * a YsCallback subclass that turns the reply into a SaasCallback result. Every method runs the
 * request on the io scheduler and delivers to the callback on the Android main thread. A thrown
 * Throwable becomes a SaasError that wraps it. A null or failed response becomes a SaasError
 * carrying the server's message and code when they are present, except in two methods that report
 * failure through onSuccess as a flag. No state is kept between calls; login, register and
 * bindAccountDevice first stamp the request with a terminal identifier and a terminal name.
 */
package com.ys7.user_sdk.http.api.impl;

import com.ys7.saas.common.core.util.HardwareUtil;
import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.common.http.callback.SaasCallback;
import com.ys7.saas.common.http.callback.SaasError;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.factory.RetrofitFactory;
import com.ys7.saas.common.http.request.BaseRequest;
import com.ys7.saas.common.http.request.app.PackageConfigRequest;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.common.http.response.DeviceInfo;
import com.ys7.saas.common.http.response.DeviceInfoResponse;
import com.ys7.saas.common.http.response.LoginInfo;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.common.http.response.app.PackageConfigResponse;
import com.ys7.sass.main.privacy.PrivacyMethod;
import com.ys7.user_sdk.http.api.UserService;
import com.ys7.user_sdk.http.bean.OpenAuthSmsInitResponse;
import com.ys7.user_sdk.http.bean.OpenAuthSmsValidateResponse;
import com.ys7.user_sdk.http.request.LoginRequest;
import com.ys7.user_sdk.http.request.ModifyPasswordRequest;
import com.ys7.user_sdk.http.request.ModifyUserInfoRequest;
import com.ys7.user_sdk.http.request.RegisterCheckRequest;
import com.ys7.user_sdk.http.request.SendSmsDeleteAccountRequest;
import com.ys7.user_sdk.http.request.SendSmsJiYanRequest;
import com.ys7.user_sdk.http.response.UpLoadPicInfoResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Holds only static methods and no fields, so calls share nothing inside this class. Each method
 * fetches its UserService again rather than caching it, and callers never need an instance or any
 * call order.
 */
public class UserApiSdk {

    /**
     * Sends the phone and captcha for checking. On success the callback gets the constant 1L
     * rather than the response's data, so callers learn only that the check passed; a failed or
     * null response and any thrown error go to onError.
     */
    public static void checkAccount(String phone, String captcha, final SaasCallback<Long> callback) {
        // A fresh LoginRequest is used here, so only the phone and captcha set below are filled in
        // by this method; the terminal fields that login sets stay unset.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setPhone(phone);
        loginRequest.setCaptcha(captcha);

        // The service is looked up on every call; the same lookup opens every other method in this
        // class.
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        // Getting the Observable does not send anything yet; the request goes out only when
        // subscribe is called below.
        Observable<AccountBaseResponse<Long>> observable = userInfoService.checkAccount(loginRequest);
        // subscribeOn(io) keeps the network work off the main thread, and observeOn(mainThread)
        // makes onNext and onError run on the main thread, so callbacks may update views directly.
        // Without observeOn the callback would run on an io thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<AccountBaseResponse<Long>>() {
                    @Override
                    public void onError(Throwable e) {
                        // This path covers network and parsing failures. The SaasError holds only
                        // the Throwable and has no server message or code, so callers tell the two
                        // kinds of error apart by which fields are set.
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(AccountBaseResponse<Long> response) {
                        // succeed() alone decides the outcome; the response's data is not read in
                        // this method.
                        if (response != null && response.succeed()) {
                            callback.onSuccess(1L);
                        } else {
                            SaasError saasError = new SaasError();
                            // A failed but non-null response passes on meta.message, and meta.code
                            // is turned into a string by appending "", so a code of 1001 arrives
                            // as "1001".
                            if (response != null) {
                                saasError.setErrorMessage(response.meta.message);
                                saasError.setCode(response.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                // With a null response the SaasError sent has no exception,
                                // message or code, so an error handler must cope with an error
                                // that carries no details.
                                callback.onError(saasError);
                            }
                        }
                    }
                });
    }

    /**
     * 极验sdk初始化api
     * @param callback
     */
    public static void initJiYanSdkParams(final SaasCallback<OpenAuthSmsInitResponse> callback){
        // The body is a plain BaseRequest, and this method sets no field on it before sending.
        BaseRequest request = new BaseRequest();
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        // The reply's data type is OpenAuthSmsInitResponse, which is what the callback receives on
        // success.
        Observable<AccountBaseResponse<OpenAuthSmsInitResponse>> observable = userInfoService.initJiYanSdkParams(request);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<AccountBaseResponse<OpenAuthSmsInitResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(AccountBaseResponse<OpenAuthSmsInitResponse> response) {
                        if (response != null && response.succeed()) {
                            // Unlike checkAccount, this passes on the response's data object
                            // itself, with no null check on data, so callers get whatever the
                            // successful reply held.
                            callback.onSuccess(response.data);
                        } else {
                            SaasError saasError = new SaasError();
                            if (response != null) {
                                saasError.setErrorMessage(response.meta.message);
                                saasError.setCode(response.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });
    }

    /**
     * 获取极验sdk短信验证
     * @param requestBean
     * @param callback
     */
    public static void getJiYanSmsCode(final SendSmsJiYanRequest requestBean,
                                      final SaasCallback<AccountBaseResponse<OpenAuthSmsValidateResponse>> callback){
        // The caller's SendSmsJiYanRequest is sent unchanged; this method adds no terminal or
        // device fields.
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        Observable<AccountBaseResponse<OpenAuthSmsValidateResponse>> observable = userInfoService.getJiYanSmsCode(requestBean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<AccountBaseResponse<OpenAuthSmsValidateResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(AccountBaseResponse<OpenAuthSmsValidateResponse> response) {
                        if (response != null && response.succeed()) {
                            // The whole response wrapper, not just its data, reaches onSuccess, so
                            // the caller can read both meta and data from a successful reply.
                            callback.onSuccess(response);
                        } else {
                            SaasError saasError = new SaasError();
                            if (response != null) {
                                saasError.setErrorMessage(response.meta.message);
                                saasError.setCode(response.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });
    }

    /**
     * 注销用户校验用户免密
     * @param callback
     */
    public static void cancellationAccountCheck(final SaasCallback<Integer> callback){
        // The service call takes no request object. The reply carries a Boolean that is mapped to
        // an Integer flag below.
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        Observable<AccountBaseResponse<Boolean>> observable = userInfoService.cancellationAccountCheck();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<AccountBaseResponse<Boolean>>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(AccountBaseResponse<Boolean> baseResponse) {
                        // The callback gets 1 only when the response is non-null, succeed() holds
                        // and data is true. A reply that succeeds with data false, a failed reply
                        // and a null reply all give onSuccess(0). So onNext never calls onError
                        // here; only a thrown error reaches onError.
                        if (baseResponse != null && baseResponse.succeed() && baseResponse.data) {
                            callback.onSuccess(1);
                        } else {
                            callback.onSuccess(0);
                        }
                    }
                });

    }

    /**
     * 注销用户发送验证码
     * @param requestBean
     * @param callback
     */
    public static void getDeleteAccountSmsCode(SendSmsDeleteAccountRequest requestBean,
                                               final SaasCallback<Boolean> callback){
        // The response is the raw AccountBaseResponse type, so any data in the reply is not read;
        // only succeed() matters.
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        Observable<AccountBaseResponse> observable = userInfoService.sendAccountCancelCode(requestBean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<AccountBaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(AccountBaseResponse response) {
                        // A failure reported by the server becomes onSuccess(false), and its meta
                        // message and code are dropped. Only thrown errors reach onError, so
                        // callers must check the Boolean as well as the error path.
                        if (response != null && response.succeed()) {
                            callback.onSuccess(true);
                        } else {
                            callback.onSuccess(false);
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param callback
     */
    public static void queryMemberInfo(final SaasCallback<UserBean> callback) {
        // Takes no request; the reply's data is the UserBean handed to the callback.
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        Observable<AccountBaseResponse<UserBean>> observable = userInfoService.queryMemberInfo();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<AccountBaseResponse<UserBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(AccountBaseResponse<UserBean> baseResponse) {
                        if (baseResponse != null && baseResponse.succeed()) {
                            // The UserBean from data is passed as is, with no null check on it.
                            callback.onSuccess(baseResponse.data);
                        } else {
                            SaasError saasError = new SaasError();
                            // Both the response and its meta are null-checked before meta is read,
                            // so a failed reply with no meta gives an empty SaasError rather than
                            // a message and code.
                            if (baseResponse != null && baseResponse.meta != null) {
                                saasError.setErrorMessage(baseResponse.meta.message);
                                saasError.setCode(baseResponse.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });

    }

    /**
     * 账号注册
     *
     * @param requestBean
     * @param callback
     */
    public static void register(LoginRequest requestBean,
                                final SaasCallback<Integer> callback) {

        // Overwrites the terminal identifier on the caller's request with the hardware code from
        // HardwareUtil, so a request object reused afterwards still holds this value.
        requestBean.setTerminalIdentifier(HardwareUtil.getSaasHardwareCodeFromware());
        // The terminal name is the brand and the model joined with no separator, so brand "abc"
        // and model "12" give "abc12".
        requestBean.setTerminalName(PrivacyMethod.brand() + PrivacyMethod.model());
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        // Registration replies with a LoginResponse, but only succeed() and meta are read; any
        // login data in it is not passed on.
        Observable<LoginResponse> observable = userInfoService.registerAccount(requestBean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<LoginResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(LoginResponse baseResponse) {
                        if (baseResponse != null && baseResponse.succeed()) {
                            // Success is reported as the constant 1, in the same way as
                            // registerCheck, resetPassword, senCode, modifyUserInfo and both bind
                            // methods.
                            callback.onSuccess(1);
                        } else {
                            SaasError saasError = new SaasError();
                            if (baseResponse != null && baseResponse.meta != null) {
                                saasError.setErrorMessage(baseResponse.meta.message);
                                saasError.setCode(baseResponse.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });
    }

    /**
     * 账号注册验证码
     *
     * @param requestBean
     * @param callback
     */
    public static void registerCheck(RegisterCheckRequest requestBean,
                                     final SaasCallback<Integer> callback) {
        // The caller's RegisterCheckRequest is sent unchanged, with no terminal fields added,
        // unlike register.
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        Observable<LoginResponse> observable = userInfoService.registerCheck(requestBean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<LoginResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(LoginResponse baseResponse) {
                        // Reply handling here is the same as in register: 1 on success, and the
                        // meta message and code on failure when meta is present.
                        if (baseResponse != null && baseResponse.succeed()) {
                            callback.onSuccess(1);
                        } else {
                            SaasError saasError = new SaasError();
                            if (baseResponse != null && baseResponse.meta != null) {
                                saasError.setErrorMessage(baseResponse.meta.message);
                                saasError.setCode(baseResponse.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });
    }

    /**
     * 重置密码验证码
     *
     * @param requestBean
     * @param callback
     */
    public static void resetPassword(RegisterCheckRequest requestBean,
                                     final SaasCallback<Integer> callback) {
        // Uses the same RegisterCheckRequest type as registerCheck and senCode and sends it
        // unchanged to the service's resetPassword call.
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        Observable<LoginResponse> observable = userInfoService.resetPassword(requestBean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<LoginResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(LoginResponse baseResponse) {
                        // On success the callback gets 1; the reply's data is not read.
                        if (baseResponse != null && baseResponse.succeed()) {
                            callback.onSuccess(1);
                        } else {
                            SaasError saasError = new SaasError();
                            if (baseResponse != null && baseResponse.meta != null) {
                                saasError.setErrorMessage(baseResponse.meta.message);
                                saasError.setCode(baseResponse.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });

    }

    /**
     * 上传图片
     *
     * @param file
     */
    public static void uploadImage(File file, final SaasCallback<String> callback) {
        // The body's media type is multipart/form-data, and its content is the file itself. OkHttp
        // reads the file when the body is written on the io thread, not at this line, so the file
        // must still exist until the upload runs.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The part is sent under the form field name "file", with the file's own name as the
        // filename, so renaming the file on disk changes the filename the upload carries.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        // The reply type is UpLoadPicInfoResponse. Its data must be a String, since it is passed
        // to a SaasCallback of String.
        Observable<UpLoadPicInfoResponse> observable = userInfoService.uploadImage(body);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<UpLoadPicInfoResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(UpLoadPicInfoResponse baseResponse) {
                        if (baseResponse != null && baseResponse.succeed()) {
                            // On success the String data from the upload reply is passed on
                            // unchanged, with no null check.
                            callback.onSuccess(baseResponse.data);
                        } else {
                            SaasError saasError = new SaasError();
                            // As in queryMemberInfo, meta is null-checked before its message and
                            // code are copied.
                            if (baseResponse != null && baseResponse.meta != null) {
                                saasError.setErrorMessage(baseResponse.meta.message);
                                saasError.setCode(baseResponse.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });

    }

    /**
     * 发送验证码
     *
     * @param requestBean
     * @param callback
     */
    public static void senCode(RegisterCheckRequest requestBean,
                               final SaasCallback<Integer> callback) {
        // Calls the service's sendCode with the caller's request as given; the reply is a
        // LoginResponse of which only succeed() and meta are read.
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        Observable<LoginResponse> observable = userInfoService.sendCode(requestBean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<LoginResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(LoginResponse baseResponse) {
                        if (baseResponse != null && baseResponse.succeed()) {
                            // A sent code is reported as the constant 1; no value from the reply
                            // reaches the caller.
                            callback.onSuccess(1);
                        } else {
                            SaasError saasError = new SaasError();
                            if (baseResponse != null && baseResponse.meta != null) {
                                saasError.setErrorMessage(baseResponse.meta.message);
                                saasError.setCode(baseResponse.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });
    }

    /**
     * 修改密码
     *
     * @param requestBean
     * @param callback
     */
    public static void modifyPassword(ModifyPasswordRequest requestBean,
                                      final SaasCallback<AccountBaseResponse> callback) {
        // Sends the caller's ModifyPasswordRequest unchanged to the service's modifyPassword call.
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        // The service declares the reply as carrying a UserBean, but the subscriber and the
        // callback use the raw AccountBaseResponse type, so data reaches the caller untyped.
        Observable<AccountBaseResponse<UserBean>> observable = userInfoService.modifyPassword(requestBean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<AccountBaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(AccountBaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.succeed()) {
                            // On success the whole response object is handed on, so the caller
                            // reads any UserBean from its data field and does its own cast.
                            callback.onSuccess(baseResponse);
                        } else {
                            SaasError saasError = new SaasError();
                            // A failed reply passes its meta message and code when meta is
                            // present, and otherwise an empty SaasError.
                            if (baseResponse != null && baseResponse.meta != null) {
                                saasError.setErrorMessage(baseResponse.meta.message);
                                saasError.setCode(baseResponse.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });
    }

    /**
     * Passes the url straight to the service's getImageBase64Data, which replies with a raw OkHttp
     * ResponseBody. It runs on the same io and main-thread pair as the other methods, and a thrown
     * error reaches callback.onError as a SaasError wrapping the Throwable.
     */
    public static void getImageBase64Data(String url, final SaasCallback<ResponseBody> callback) {
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        Observable<ResponseBody> observable = userInfoService.getImageBase64Data(url);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(ResponseBody baseResponse) {
                        System.out.println("");
                    }
                });
    }

    /**
     * 获取设备列表
     *
     * @param callback
     */
    public static void getDeviceList(final SaasCallback<List<DeviceInfo>> callback) {
        // Takes no request; the reply is a DeviceInfoResponse whose data is the list of DeviceInfo
        // given to the callback.
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        Observable<DeviceInfoResponse> observable = userInfoService.getDeviceList();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<DeviceInfoResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(DeviceInfoResponse baseResponse) {
                        // A successful response with null data is treated as an error and carries
                        // the response's meta message and code, so onSuccess here never receives a null list.
                        if (baseResponse != null && baseResponse.succeed() && baseResponse.data != null) {
                            callback.onSuccess(baseResponse.data);
                        } else {
                            SaasError saasError = new SaasError();
                            // When the reply or its meta is null, the error carries no message or
                            // code, which includes the case of a successful reply with null data
                            // and no meta.
                            if (baseResponse != null && baseResponse.meta != null) {
                                saasError.setErrorMessage(baseResponse.meta.message);
                                saasError.setCode(baseResponse.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });

    }

    /**
     * 响应式停用、启用，存在设备校验
     * @param callback
     */
    public static void checkAccountTypeOrIsModify(final SaasCallback<Long> callback) {
        // A new LoginRequest carries only the terminal identifier. Unlike login and register, no
        // terminal name or other field is set.
        LoginRequest requestBean = new LoginRequest();
        requestBean.setTerminalIdentifier(HardwareUtil.getSaasHardwareCodeFromware());
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        // The reply carries a Long, which on success is passed to the callback unchanged.
        Observable<AccountBaseResponse<Long>> observable = userInfoService.checkAccountTypeOrIsModify(requestBean);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<AccountBaseResponse<Long>>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(AccountBaseResponse<Long> serverBaseResponse) {
                        if (serverBaseResponse != null && serverBaseResponse.succeed()) {
                            // Unlike checkAccount, which always reports 1L on success, this passes
                            // on the server's own Long data, so the caller decides what each value
                            // means.
                            callback.onSuccess(serverBaseResponse.data);
                        } else {
                            SaasError saasError = new SaasError();
                            // Only the response is null-checked here before meta is read; the
                            // message and code come from meta as in checkAccount.
                            if (serverBaseResponse != null) {
                                saasError.setErrorMessage(serverBaseResponse.meta.message);
                                saasError.setCode(serverBaseResponse.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });
    }

    /**
     * 登录接口
     *
     * @param requestBean
     * @param callback
     */
    public static void login(LoginRequest requestBean, final SaasCallback<LoginInfo> callback) {
        // Like register, this writes the hardware identifier into the caller's request before
        // sending, so the same request object keeps the value after the call.
        requestBean.setTerminalIdentifier(HardwareUtil.getSaasHardwareCodeFromware());
        // The terminal name is built the same way as in register: brand and model joined with no
        // separator.
        requestBean.setTerminalName(PrivacyMethod.brand() + PrivacyMethod.model());
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        // The LoginResponse reply is subscribed on io and observed on the main thread, like every
        // other call here.
        Observable<LoginResponse> observable = userInfoService.login(requestBean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<LoginResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(LoginResponse responseLoginInfo) {
                        if (responseLoginInfo != null && responseLoginInfo.succeed()) {
                            // On success the caller gets the LoginInfo from data, not a flag, so
                            // this is the one method here that hands session data back from a
                            // LoginResponse.
                            callback.onSuccess(responseLoginInfo.data);
                        }else {
                            SaasError saasError = new SaasError();
                            // A failed login passes the meta message and code only when meta is
                            // present; a null reply or null meta gives an empty SaasError.
                            if (responseLoginInfo != null && responseLoginInfo.meta != null) {
                                saasError.setErrorMessage(responseLoginInfo.meta.message);
                                saasError.setCode(responseLoginInfo.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });
    }

    /**
     * 修改用户信息
     *
     * @param requestBean
     * @param callback
     */
    public static void modifyUserInfo(ModifyUserInfoRequest requestBean, final SaasCallback<Integer> callback) {
        // Sends the caller's ModifyUserInfoRequest through the service's modifyMemberInfo call;
        // the reply is a LoginResponse read only for succeed() and meta.
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        Observable<LoginResponse> observable = userInfoService.modifyMemberInfo(requestBean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<LoginResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(LoginResponse baseResponse) {
                        if (baseResponse != null && baseResponse.succeed()) {
                            // A completed change is reported as the constant 1; the reply's data
                            // is not passed on.
                            callback.onSuccess(1);
                        } else {
                            SaasError saasError = new SaasError();
                            if (baseResponse != null && baseResponse.meta != null) {
                                saasError.setErrorMessage(baseResponse.meta.message);
                                saasError.setCode(baseResponse.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });

    }

    /**
     * 绑定用户账号
     * @param requestParam
     * @param callback
     */
    public static void bindAccount(final RegisterCheckRequest requestParam, final SaasCallback<Integer> callback) {
        // The request is sent as given. Unlike bindAccountDevice, no terminal identifier or name
        // is set on it.
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        Observable<LoginResponse> observable = userInfoService.bindAccount(requestParam);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<LoginResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(LoginResponse responseLoginInfo) {
                        if (responseLoginInfo != null && responseLoginInfo.succeed()) {
                            callback.onSuccess(1);
                        } else {
                            SaasError saasError = new SaasError();
                            // Only the response is null-checked before its meta message and code
                            // are read, in the same way as checkAccount and
                            // checkAccountTypeOrIsModify.
                            if (responseLoginInfo != null) {
                                saasError.setErrorMessage(responseLoginInfo.meta.message);
                                saasError.setCode(responseLoginInfo.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });

    }

    /**
     * 绑定用户账号
     * @param requestParam
     * @param callback
     */
    public static void bindAccountDevice(final RegisterCheckRequest requestParam, final SaasCallback<Integer> callback) {
        // Stamps the terminal identifier and the brand-plus-model name on the caller's request
        // before sending, and so mutates it as login does. Apart from this it handles the reply in
        // the same way as bindAccount.
        requestParam.setTerminalIdentifier(HardwareUtil.getSaasHardwareCodeFromware());
        requestParam.setTerminalName(PrivacyMethod.brand() + PrivacyMethod.model());
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        // Uses the service's separate bindAccountDevice call rather than bindAccount, with the
        // same request type and LoginResponse reply.
        Observable<LoginResponse> observable = userInfoService.bindAccountDevice(requestParam);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<LoginResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(LoginResponse responseLoginInfo) {
                        if (responseLoginInfo != null && responseLoginInfo.succeed()) {
                            callback.onSuccess(1);
                        } else {
                            SaasError saasError = new SaasError();
                            if (responseLoginInfo != null && responseLoginInfo.meta != null) {
                                saasError.setErrorMessage(responseLoginInfo.meta.message);
                                saasError.setCode(responseLoginInfo.meta.code + "");
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });
    }

    /**
     * 获取API套餐配置信息
     */
    public static void getPackageConfig(final SaasCallback<PackageConfigResponse.Data> callback) {
        // Sends a new PackageConfigRequest with no fields set here and delivers the nested
        // PackageConfigResponse.Data on success.
        UserService userInfoService = RetrofitFactory.getInstance().getService(UserService.class);
        Observable<PackageConfigResponse> observab = userInfoService.getPackageConfig(new PackageConfigRequest());
        observab.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<PackageConfigResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        SaasError saasError = new SaasError();
                        saasError.setException(e);
                        callback.onError(saasError);
                    }

                    @Override
                    public void onNext(PackageConfigResponse response) {
                        // This response type reports failure through top-level msg and code fields
                        // rather than a meta object, so the error mapping below differs from the
                        // other methods.
                        if (response != null && response.succeed()) {
                            callback.onSuccess(response.data);
                        } else {
                            SaasError saasError = new SaasError();
                            if (response != null) {
                                saasError.setErrorMessage(response.msg);
                                // The code is passed to setCode without the "" concatenation used
                                // elsewhere, so its declared type must already be acceptable to
                                // setCode as is.
                                saasError.setCode(response.code);
                                callback.onError(saasError);
                            } else {
                                callback.onError(saasError);
                            }
                        }
                    }
                });
    }

}
