/*
 * Exposes the home-management endpoints of HomeService as static calls that report back through a
 * SaasCallback. These endpoints cover families, groups, members, devices, invitations, messages
 * and limit configuration. Each call takes the service from the RetrofitFactory singleton, runs
 * the request on the RxJava IO scheduler and observes the reply on the Android main thread, so
 * callback code runs on the UI thread. A reply then takes one of three routes: a stream failure
 * reaches onError as a SaasError holding only the Throwable, a reply whose succeed() check fails
 * reaches onError with the server's msg and code, and a successful reply passes its data payload
 * or the constant 1 to onSuccess. The class has no fields, so calls share no state and may be
 * issued in any order.
 */
package com.ys7.saas.home_sdk.http.api.impl;

import com.ys7.saas.common.http.callback.SaasCallback;
import com.ys7.saas.common.http.callback.SaasError;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.factory.RetrofitFactory;
import com.ys7.saas.common.http.request.BaseRequest;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.home_sdk.http.api.HomeService;
import com.ys7.saas.home_sdk.http.bean.HomeConfig;
import com.ys7.saas.home_sdk.http.bean.HomeDeviceInfo;
import com.ys7.saas.home_sdk.http.bean.HomeDeviceInfoItem;
import com.ys7.saas.home_sdk.http.bean.HomeFamilyInfo;
import com.ys7.saas.home_sdk.http.bean.HomeGroupInfo;
import com.ys7.saas.home_sdk.http.bean.HomeMemberInfo;
import com.ys7.saas.home_sdk.http.bean.HomeMessage;
import com.ys7.saas.home_sdk.http.request.HomeCancelInviteRequest;
import com.ys7.saas.home_sdk.http.request.HomeConfigRequest;
import com.ys7.saas.home_sdk.http.request.HomeCreateFamilyRequest;
import com.ys7.saas.home_sdk.http.request.HomeCreateGroupRequest;
import com.ys7.saas.home_sdk.http.request.HomeDeleteFamilyRequest;
import com.ys7.saas.home_sdk.http.request.HomeDeleteGroupRequest;
import com.ys7.saas.home_sdk.http.request.HomeDeleteMemberRequest;
import com.ys7.saas.home_sdk.http.request.HomeDeviceListRequest;
import com.ys7.saas.home_sdk.http.request.HomeGroupListRequest;
import com.ys7.saas.home_sdk.http.request.HomeInviteDeviceListRequest;
import com.ys7.saas.home_sdk.http.request.HomeInviteMemberRequest;
import com.ys7.saas.home_sdk.http.request.HomeMemberInfoRequest;
import com.ys7.saas.home_sdk.http.request.HomeMemberListRequest;
import com.ys7.saas.home_sdk.http.request.HomeMessageAcceptRequest;
import com.ys7.saas.home_sdk.http.request.HomeModifyFamilyRequest;
import com.ys7.saas.home_sdk.http.request.HomeModifyGroupRequest;
import com.ys7.saas.home_sdk.http.request.HomeModifyMemberRequest;
import com.ys7.saas.home_sdk.http.request.HomeMoveDeviceRequest;
import com.ys7.saas.home_sdk.http.request.HomeQuitFamilyRequest;
import com.ys7.saas.home_sdk.http.request.HomeUserExistRequest;
import com.ys7.saas.home_sdk.http.response.HomeConfigResponse;
import com.ys7.saas.home_sdk.http.response.HomeDeviceListByFamilyResponse;
import com.ys7.saas.home_sdk.http.response.HomeDeviceListResponse;
import com.ys7.saas.home_sdk.http.response.HomeFamilyListResponse;
import com.ys7.saas.home_sdk.http.response.HomeGroupListResponse;
import com.ys7.saas.home_sdk.http.response.HomeMemberListResponse;
import com.ys7.saas.home_sdk.http.response.HomeMessageListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Used only through its static methods. Every method repeats one subscribe pattern and differs
 * only in the HomeService method called, the response type parsed and what is handed to onSuccess,
 * so a change to the error mapping has to be repeated in each method.
 */
public class HomeApiSdk {


    /**
     * Accepts a home message through acceptHomeMessageById. The response is the raw BaseResponse,
     * so no payload is read and success is reported as the Integer 1; callers should treat that
     * value only as a completion marker. The callback is declared final so that the anonymous
     * subscriber below can capture it.
     */
    public static void acceptHomeMessage(HomeMessageAcceptRequest request, final SaasCallback<Integer> callback) {
        // The chain is built and subscribed in one statement, and the method returns before any
        // reply arrives. subscribeOn(Schedulers.io()) keeps the network call off the calling
        // thread, and observeOn(AndroidSchedulers.mainThread()) delivers onNext and onError on the
        // main thread. Dropping the observeOn step would run callbacks on an IO thread instead.
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .acceptHomeMessageById(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    // Reached when the stream itself fails, for example on a network error, rather
                    // than when the server rejects the request. Only the exception is copied into
                    // the SaasError; its code and message are not set on this path.
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The null check runs first so that succeed() is never called on a null
                        // reference. A non-null response that fails succeed() is a server-reported
                        // failure, which this branch keeps separate from the onError path above.
                        if (null != response && response.succeed()) {
                            callback.onSuccess(1);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                // Copying the server's msg and code lets callers tell the two
                                // failure kinds apart. A server rejection carries a code and no
                                // exception, while a transport failure carries an exception and no
                                // code.
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }

    /**
     * Cancels an invitation through the service's cancelInviteById. It follows the payload-free
     * pattern: onSuccess gets 1, a rejected reply gets the server's msg and code, and a stream
     * failure gets the Throwable.
     */
    public static void cancelInviteById(HomeCancelInviteRequest request, final SaasCallback<Integer> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .cancelInviteById(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // succeed() alone decides success here; the body of the BaseResponse
                        // beyond msg and code is never examined.
                        if (null != response && response.succeed()) {
                            callback.onSuccess(1);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server whether a user exists. Unlike the payload-free calls, the reply is parsed as
     * an AccountBaseResponse typed with Boolean, and its data field is forwarded, so the callback
     * receives the server's answer rather than a fixed marker.
     */
    public static void checkUserExist(HomeUserExistRequest request, final SaasCallback<Boolean> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .checkUserExist(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<AccountBaseResponse<Boolean>>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(AccountBaseResponse<Boolean> response) {
                        if (null != response && response.succeed()) {
                            // response.data goes to the callback unchanged. If a successful reply
                            // carries a null data field, onSuccess receives null, so callers
                            // unboxing the Boolean should allow for that.
                            callback.onSuccess(response.data);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Creates a family from the caller's HomeCreateFamilyRequest. Success is reported as 1; any
     * identifier the server might return is not read, because the reply is handled as a raw
     * BaseResponse.
     */
    public static void createHomeFamily(HomeCreateFamilyRequest request, final SaasCallback<Integer> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .createHomeFamily(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // For example, a reply that passes succeed() produces onSuccess(1) on the
                        // main thread, and nothing else of the reply reaches the caller.
                        if (null != response && response.succeed()) {
                            callback.onSuccess(1);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Creates a group from a HomeCreateGroupRequest and reports completion as 1. The response type
     * is the raw BaseResponse, so changing this call to return the new group's data would require
     * a typed response, as the list calls use.
     */
    public static void createHomeGroup(HomeCreateGroupRequest request, final SaasCallback<Integer> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .createHomeGroup(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (null != response && response.succeed()) {
                            callback.onSuccess(1);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Deletes a family described by the HomeDeleteFamilyRequest. The outcome reaches the caller
     * only through the callback: 1 on success, or a SaasError otherwise.
     */
    public static void deleteHomeFamily(HomeDeleteFamilyRequest request, final SaasCallback<Integer> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .deleteHomeFamily(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (null != response && response.succeed()) {
                            callback.onSuccess(1);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Deletes a group through deleteHomeGroup with the same success, rejection and stream-failure
     * handling as the other payload-free calls.
     */
    public static void deleteHomeGroup(HomeDeleteGroupRequest request, final SaasCallback<Integer> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .deleteHomeGroup(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (null != response && response.succeed()) {
                            callback.onSuccess(1);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Removes a member via the service's deleteMember, reporting 1 on success.
     */
    public static void deleteMember(HomeDeleteMemberRequest request, final SaasCallback<Integer> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .deleteMember(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The check requires both a non-null reply and succeed() to be true before
                        // onSuccess(1) runs.
                        if (null != response && response.succeed()) {
                            callback.onSuccess(1);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Fetches the devices tied to a family. The method takes a HomeInviteDeviceListRequest and
     * parses a HomeDeviceListByFamilyResponse, whose data is an ArrayList of HomeDeviceInfoItem.
     * That element type differs from the HomeDeviceInfo list returned by getHomeDeviceListByGroup,
     * so the two results cannot be swapped.
     */
    public static void getHomeDeviceListByFamilyId(HomeInviteDeviceListRequest request, final SaasCallback<ArrayList<HomeDeviceInfoItem>> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .getHomeDeviceListByFamilyId(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<HomeDeviceListByFamilyResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(HomeDeviceListByFamilyResponse response) {
                        if (null != response && response.succeed()) {
                            // The list is handed over as received, without copying or filtering;
                            // whether it can be null or empty depends on the response class and
                            // the server.
                            callback.onSuccess(response.data);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Fetches the devices of a group through getHomeDeviceListByGroup. It forwards the
     * HomeDeviceListResponse data list of HomeDeviceInfo.
     */
    public static void getHomeDeviceListByGroup(HomeDeviceListRequest request, final SaasCallback<ArrayList<HomeDeviceInfo>> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .getHomeDeviceListByGroup(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<HomeDeviceListResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(HomeDeviceListResponse response) {
                        if (null != response && response.succeed()) {
                            // On success the callback receives response.data directly, so any
                            // later change the caller makes to the list applies to that same
                            // object.
                            callback.onSuccess(response.data);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }

    /**
     * Lists the user's families without a caller-supplied request. A fresh BaseRequest is built
     * for each call, so whatever BaseRequest sets on construction is all the server receives.
     */
    public static void getHomeFamilyList(final SaasCallback<ArrayList<HomeFamilyInfo>> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .getHomeFamilyList(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<HomeFamilyListResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(HomeFamilyListResponse response) {
                        if (null != response && response.succeed()) {
                            // The family list from HomeFamilyListResponse is forwarded as is; a
                            // failing reply instead yields a SaasError with the server's msg and
                            // code.
                            callback.onSuccess(response.data);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Lists the groups selected by the HomeGroupListRequest and forwards the HomeGroupListResponse
     * data as an ArrayList of HomeGroupInfo.
     */
    public static void getHomeGroupList(HomeGroupListRequest request, final SaasCallback<ArrayList<HomeGroupInfo>> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .getHomeGroupList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<HomeGroupListResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(HomeGroupListResponse response) {
                        if (null != response && response.succeed()) {
                            callback.onSuccess(response.data);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Reads limit configuration from getHomeLimitConfig. Unlike the list calls, the payload is a
     * single HomeConfig object taken from HomeConfigResponse.data.
     */
    public static void getHomeLimitConfig(HomeConfigRequest request, final SaasCallback<HomeConfig> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .getHomeLimitConfig(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<HomeConfigResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(HomeConfigResponse response) {
                        if (null != response && response.succeed()) {
                            // The HomeConfig is passed through untouched; this method does not
                            // interpret any of its fields.
                            callback.onSuccess(response.data);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Reads one member's details. Instead of a dedicated response subclass, it parses the generic
     * BaseResponse typed with HomeMemberInfo and forwards its data field.
     */
    public static void getHomeMemberInfo(HomeMemberInfoRequest request, final SaasCallback<HomeMemberInfo> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .getHomeMemberInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse<HomeMemberInfo>>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(BaseResponse<HomeMemberInfo> response) {
                        if (null != response && response.succeed()) {
                            // Because the response is typed, response.data is already a
                            // HomeMemberInfo, and no cast is needed before it is handed to the
                            // callback.
                            callback.onSuccess(response.data);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }

    /**
     * Lists members for the HomeMemberListRequest. Each element is the same HomeMemberInfo type
     * that getHomeMemberInfo returns for a single member.
     */
    public static void getHomeMemberList(HomeMemberListRequest request, final SaasCallback<ArrayList<HomeMemberInfo>> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .getHomeMemberList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<HomeMemberListResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(HomeMemberListResponse response) {
                        if (null != response && response.succeed()) {
                            // The whole ArrayList from HomeMemberListResponse reaches the caller
                            // in one onSuccess call; no paging or merging happens here.
                            callback.onSuccess(response.data);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Lists home messages. Like getHomeFamilyList, it sends a new BaseRequest and takes no
     * parameters besides the callback, so the server decides which messages are returned.
     */
    public static void getHomeMsgList(final SaasCallback<ArrayList<HomeMessage>> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .getHomeMsgList(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<HomeMessageListResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(HomeMessageListResponse response) {
                        if (null != response && response.succeed()) {
                            // The forwarded HomeMessage list is what acceptHomeMessage acts on
                            // later, through the separate HomeMessageAcceptRequest the caller
                            // builds.
                            callback.onSuccess(response.data);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Sends a member invitation built by the caller, reporting 1 on success; cancelInviteById is
     * the matching call that withdraws an invitation.
     */
    public static void inviteHomeMember(HomeInviteMemberRequest request, final SaasCallback<Integer> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .inviteHomeMember(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (null != response && response.succeed()) {
                            // Only the succeed() flag is consulted before onSuccess(1) runs, so
                            // anything else in an accepted reply is dropped.
                            callback.onSuccess(1);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Updates a family from a HomeModifyFamilyRequest, with completion reported as 1 and failures
     * mapped the same way as in the other calls.
     */
    public static void modifyHomeFamily(HomeModifyFamilyRequest request, final SaasCallback<Integer> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .modifyHomeFamily(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (null != response && response.succeed()) {
                            callback.onSuccess(1);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Updates a group from a HomeModifyGroupRequest through modifyHomeGroup, with the payload-free
     * success value 1.
     */
    public static void modifyHomeGroup(HomeModifyGroupRequest request, final SaasCallback<Integer> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .modifyHomeGroup(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (null != response && response.succeed()) {
                            callback.onSuccess(1);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Updates a member, but the service method it calls is modifyHomeMemberInfo, not a method
     * named after this wrapper. Renaming either side will not carry over to the other.
     */
    public static void modifyHomeMember(HomeModifyMemberRequest request, final SaasCallback<Integer> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .modifyHomeMemberInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A failing reply builds a SaasError from msg and code, exactly as in the
                        // other payload-free calls, so callers can handle every call's errors the
                        // same way.
                        if (null != response && response.succeed()) {
                            callback.onSuccess(1);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Moves a device as described by the HomeMoveDeviceRequest. The reply is read only through
     * succeed(), and completion is reported as 1.
     */
    public static void moveHomeDevice(HomeMoveDeviceRequest request, final SaasCallback<Integer> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .moveHomeDevice(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The constant 1 is not a count of moved devices; it is the same marker
                        // that every payload-free method passes on success.
                        if (null != response && response.succeed()) {
                            callback.onSuccess(1);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }


    /**
     * Leaves a family through quitHomeFamily, reporting 1 on success. It is distinct from
     * deleteHomeFamily, which takes its own request type.
     */
    public static void quitHomeFamily(HomeQuitFamilyRequest request, final SaasCallback<Integer> callback) {
        RetrofitFactory
                .getInstance()
                .getService(HomeService.class)
                .quitHomeFamily(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        SaasError err = new SaasError();
                        err.setException(error);
                        callback.onError(err);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (null != response && response.succeed()) {
                            // As elsewhere, this onSuccess runs on the main thread because of the
                            // observeOn step earlier in the chain.
                            callback.onSuccess(1);
                        } else {
                            SaasError error = new SaasError();
                            if (null != response) {
                                error.setErrorMessage(response.msg);
                                error.setCode(response.code);
                                callback.onError(error);
                            }
                        }
                    }
                });
    }
}
