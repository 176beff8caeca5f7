/*
 * Declares the Retrofit endpoints for home management: families, rooms, members and invitations,
 * device lists and device moves, plus an account-existence check. Every method is a POST whose
 * single @Body request object is turned into the request body by the configured converter. Each
 * returns an RxJava Observable that sends nothing until something subscribes. Most changing calls
 * return the raw BaseResponse, list and config queries return their own response types, and
 * checkUserExist alone uses AccountBaseResponse<Boolean>. Callers obtain an implementation from a
 * Retrofit-backed factory, as HomeApi does, rather than implementing the interface themselves.
 */
package com.ys7.saas.home_sdk.http.api;

import com.ys7.saas.common.http.request.BaseRequest;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.common.http.response.BaseResponse;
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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path the base URL has. Most sit under /api/resource/home/, but checkUserExist posts to
 * /api/user/account/isExist, getHomeDeviceListByGroup uses the paged
 * /api/resource/v3/device/list/page, and moveHomeDevice goes to /api/resource/device/move.
 * getHomeFamilyList and getHomeMsgList take a plain BaseRequest, so they send no fields beyond
 * what BaseRequest carries. The declared return type decides how the reply is parsed, so it must
 * stay matched to the shape the server sends.
 */
public interface HomeService {
    /**
     * 接受 加入 家庭
     */
    @POST("/api/resource/home/member/accept")
    Observable<BaseResponse> acceptHomeMessageById(
            @Body HomeMessageAcceptRequest request);

    /**
     * 取消邀请
     */
    @POST("/api/resource/home/member/cancel")
    Observable<BaseResponse> cancelInviteById(
            @Body HomeCancelInviteRequest request);

    /**
     * 查询账户是否存在
     */
    @POST("/api/user/account/isExist")
    Observable<AccountBaseResponse<Boolean>> checkUserExist(
            @Body HomeUserExistRequest request);

    /**
     * 创建家庭
     */
    @POST("/api/resource/home/add")
    Observable<BaseResponse> createHomeFamily(
            @Body HomeCreateFamilyRequest request);

    /**
     * 创建房间
     */
    @POST("/api/resource/home/group/add")
    Observable<BaseResponse> createHomeGroup(
            @Body HomeCreateGroupRequest request);

    /**
     * 删除家庭
     */
    @POST("/api/resource/home/remove")
    Observable<BaseResponse> deleteHomeFamily(
            @Body HomeDeleteFamilyRequest request);

    /**
     * 删除房间
     */
    @POST("/api/resource/home/group/remove")
    Observable<BaseResponse> deleteHomeGroup(
            @Body HomeDeleteGroupRequest request);

    /**
     * 删除成员
     */
    @POST("/api/resource/home/member/remove")
    Observable<BaseResponse> deleteMember(
            @Body HomeDeleteMemberRequest request);

    /**
     * 获取家庭设备列表
     */
    @POST("/api/resource/home/device/list")
    Observable<HomeDeviceListByFamilyResponse> getHomeDeviceListByFamilyId(
            @Body HomeInviteDeviceListRequest request);

    /**
     * 获取设备列表
     */
    @POST("/api/resource/v3/device/list/page")
    Observable<HomeDeviceListResponse> getHomeDeviceListByGroup(
            @Body HomeDeviceListRequest request);

    /**
     * 获取家庭列表
     */
    @POST("/api/resource/home/list")
    Observable<HomeFamilyListResponse> getHomeFamilyList(
            @Body BaseRequest request);

    /**
     * 获取房间列表
     */
    @POST("/api/resource/home/group/list")
    Observable<HomeGroupListResponse> getHomeGroupList(
            @Body HomeGroupListRequest request);

    /**
     * 获取家庭限制配置
     */
    @POST("/api/resource/home/config")
    Observable<HomeConfigResponse> getHomeLimitConfig(
            @Body HomeConfigRequest request);

    /**
     * 获取个人信息
     */
    @POST("/api/resource/home/member/info")
    Observable<BaseResponse<HomeMemberInfo>> getHomeMemberInfo(
            @Body HomeMemberInfoRequest request);

    /**
     * 获取成员列表
     */
    @POST("/api/resource/home/member/list")
    Observable<HomeMemberListResponse> getHomeMemberList(
            @Body HomeMemberListRequest request);

    /**
     * 获取消息列表
     */
    @POST("/api/resource/home/msg/list")
    Observable<HomeMessageListResponse> getHomeMsgList(@Body BaseRequest request);

    /**
     * 邀请成员
     */
    @POST("/api/resource/home/member/invite")
    Observable<BaseResponse> inviteHomeMember(@Body HomeInviteMemberRequest request);

    /**
     * 修改家庭信息
     */
    @POST("/api/resource/home/modify")
    Observable<BaseResponse> modifyHomeFamily(
            @Body HomeModifyFamilyRequest request);

    /**
     * 修改房间信息
     */
    @POST("/api/resource/home/group/modify")
    Observable<BaseResponse> modifyHomeGroup(
            @Body HomeModifyGroupRequest request);

    /**
     * 修改成员信息
     */
    @POST("/api/resource/home/member/modify")
    Observable<BaseResponse> modifyHomeMemberInfo(
            @Body HomeModifyMemberRequest request);

    /**
     * 移动设备
     */
    @POST("/api/resource/device/move")
    Observable<BaseResponse> moveHomeDevice(
            @Body HomeMoveDeviceRequest request);

    /**
     * 退出家庭
     */
    @POST("/api/resource/home/member/quit")
    Observable<BaseResponse> quitHomeFamily(@Body HomeQuitFamilyRequest request);
}
