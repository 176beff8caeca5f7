/*
 * Exposes the home endpoints as static calls with no return value. Each method asks
 * RetrofitFactory for the HomeService implementation, invokes the matching endpoint with the
 * caller's request, runs the network work on RxJava's I/O scheduler, delivers emissions on the
 * Android main thread, and subscribes the caller's YsCallback. No state is kept between calls, so
 * each invocation sends its own request, and the callback is the only place its outcome can be
 * seen.
 */
package com.ys7.saas.home_sdk.http.api.impl;

import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.factory.RetrofitFactory;
import com.ys7.saas.common.http.request.BaseRequest;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.home_sdk.http.api.HomeService;
import com.ys7.saas.home_sdk.http.bean.HomeMemberInfo;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Has no fields and only static methods, so nothing has to be built or set up before use;
 * getService is called afresh on every request.
 */
public class HomeApi {

    /**
     * Withdraws a pending invitation; the raw BaseResponse gives the callback no typed payload.
     */
    public static void cancelInviteById(HomeCancelInviteRequest request, YsCallback<BaseResponse> callback) {
        // subscribeOn(Schedulers.io()) moves the HTTP call off the calling thread, and
        // observeOn(AndroidSchedulers.mainThread()) brings results back to the main thread so the
        // callback may touch views. Dropping the first would run the request on the caller's
        // thread; dropping the second would run the callback on an I/O thread. The request fires
        // only at subscribe, because the Observable is cold.
        RetrofitFactory.getInstance().getService(HomeService.class)
                .cancelInviteById(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The only call whose reply is wrapped in AccountBaseResponse; its Boolean payload tells
     * whether the account exists.
     */
    public static void checkUserExist(HomeUserExistRequest request, YsCallback<AccountBaseResponse<Boolean>> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .checkUserExist(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Creates a family from the fields in HomeCreateFamilyRequest; success or failure is read from
     * the BaseResponse alone.
     */
    public static void createHomeFamily(HomeCreateFamilyRequest request, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .createHomeFamily(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Creates a room inside a family, on the group endpoint.
     */
    public static void createHomeGroup(HomeCreateGroupRequest request, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .createHomeGroup(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Removes a whole family; HomeDeleteFamilyRequest decides which one.
     */
    public static void deleteHomeFamily(HomeDeleteFamilyRequest request, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .deleteHomeFamily(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Removes a single room rather than a family.
     */
    public static void deleteHomeGroup(HomeDeleteGroupRequest request, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .deleteHomeGroup(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Removes a member from a family, unlike quitHomeFamily, where the caller leaves on their own.
     */
    public static void deleteMember(HomeDeleteMemberRequest request, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .deleteMember(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Lists a family's devices; it takes a HomeInviteDeviceListRequest, not a
     * HomeDeviceListRequest, and replies with HomeDeviceListByFamilyResponse.
     */
    public static void getHomeDeviceListByFamilyId(HomeInviteDeviceListRequest request, YsCallback<HomeDeviceListByFamilyResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .getHomeDeviceListByFamilyId(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Lists a room's devices through the paged v3 device endpoint; any paging fields come from
     * HomeDeviceListRequest.
     */
    public static void getHomeDeviceListByGroup(HomeDeviceListRequest request, YsCallback<HomeDeviceListResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .getHomeDeviceListByGroup(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Takes no request from the caller: it builds a fresh BaseRequest, so only what a default
     * BaseRequest holds is sent.
     */
    public static void getHomeFamilyList(YsCallback<HomeFamilyListResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .getHomeFamilyList(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Fetches the rooms described by HomeGroupListRequest.
     */
    public static void getHomeGroupList(HomeGroupListRequest request, YsCallback<HomeGroupListResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .getHomeGroupList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Fetches the family limit settings as a HomeConfigResponse.
     */
    public static void getHomeLimitConfig(HomeConfigRequest request, YsCallback<HomeConfigResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .getHomeLimitConfig(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Uses the typed BaseResponse<HomeMemberInfo>, so the member details arrive as the wrapper's
     * payload rather than in a dedicated response class.
     */
    public static void getHomeMemberInfo(HomeMemberInfoRequest request, YsCallback<BaseResponse<HomeMemberInfo>> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .getHomeMemberInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Fetches the member list for the family given in the request.
     */
    public static void getHomeMemberList(HomeMemberListRequest request, YsCallback<HomeMemberListResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .getHomeMemberList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Sends an invitation; the invitee joins only after the accept endpoint in HomeService is
     * called.
     */
    public static void inviteHomeMember(HomeInviteMemberRequest request, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .inviteHomeMember(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Updates family details such as those carried by HomeModifyFamilyRequest.
     */
    public static void modifyHomeFamily(HomeModifyFamilyRequest request, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .modifyHomeFamily(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Updates a room's details.
     */
    public static void modifyHomeGroup(HomeModifyGroupRequest request, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .modifyHomeGroup(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Its public name differs from the service method it calls, modifyHomeMemberInfo.
     */
    public static void modifyHomeMember(HomeModifyMemberRequest request, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .modifyHomeMemberInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Moves a device as HomeMoveDeviceRequest describes, through the general device endpoint
     * rather than a home-scoped one.
     */
    public static void moveHomeDevice(HomeMoveDeviceRequest request, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .moveHomeDevice(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Lets the current member leave a family; the reply carries no typed payload.
     */
    public static void quitHomeFamily(HomeQuitFamilyRequest request, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().getService(HomeService.class)
                .quitHomeFamily(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
