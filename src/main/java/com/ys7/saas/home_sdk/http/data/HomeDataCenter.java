/*
 * Static in-memory cache of a user's families, each family's groups, each group's devices, and a
 * status per group device-list request, plus the selected family and group ids. updateFamilyList
 * fills the family list and group map and derives defaultGroupId. updateDeviceListByGroupId stores
 * device lists, which getAllDevices, getDeviceById, getDeviceImage, deleteDevice and
 * updateTimeZone then search by device serial. All state is shared by every caller; clearCache
 * empties the collections and resets the selection ids but leaves defaultGroupId and
 * addDeviceGroupId as they were.
 */
package com.ys7.saas.home_sdk.http.data;

import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AppVideoNavigator;
import com.ys7.saas.common.core.util.OblatixUtil;
import com.ys7.saas.home_sdk.http.bean.HomeDeviceInfo;
import com.ys7.saas.home_sdk.http.bean.HomeFamilyInfo;
import com.ys7.saas.home_sdk.http.bean.HomeGroupInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class HomeDataCenter {
    /**
     * Initial and reset value for every id field below.
     */
    public static final long DEFAULT_ID = -1;
    /**
     * Public status codes; addGroupDeviceListRequest stores whatever int it is given without
     * checking it against them.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_SUCCESS = 3;

    /**
     * Device lists keyed by group id, stored as the caller's own list instances, so deleteDevice
     * and the device overload of addGroupByFamilyId change lists that callers may still hold.
     */
    private static HashMap<Long, ArrayList<HomeDeviceInfo>> homeDeviceListByGroupIdMap = new HashMap<>();
    private static HashMap<Long, ArrayList<HomeGroupInfo>> homeGroupListByFamilyIdMap = new HashMap<>();
    private static ArrayList<HomeFamilyInfo> familyList = new ArrayList<>();
    /**
     * Last recorded request status per group id; a group never recorded has no entry.
     */
    private static HashMap<Long, Integer> homeGroupDeviceListRequest = new HashMap<>();

    private static long currentFamilyId = DEFAULT_ID;
    private static long currentGroupId = DEFAULT_ID;
    /**
     * Written only by updateFamilyList and not reset by clearCache, so it can outlive a cache
     * clear.
     */
    private static long defaultGroupId = DEFAULT_ID;
    private static long addDeviceGroupId = DEFAULT_ID;

    public static void addFamily(HomeFamilyInfo family) {
        familyList.add(family);
    }

    /**
     * Appends only when a group list is already registered for familyId; otherwise the group is
     * dropped without notice.
     */
    public static void addGroupByFamilyId(long familyId, HomeGroupInfo group) {
        if (homeGroupListByFamilyIdMap.get(familyId) != null) {
            Objects.requireNonNull(homeGroupListByFamilyIdMap.get(familyId)).add(group);
        }
    }

    public static void addGroupDeviceListRequest(Long groupId, int status) {
        homeGroupDeviceListRequest.put(groupId, status);
    }

    /**
     * Empties the four collections but leaves all id fields unchanged.
     */
    public static void clearAllData() {
        homeDeviceListByGroupIdMap.clear();
        homeGroupListByFamilyIdMap.clear();
        familyList.clear();
        homeGroupDeviceListRequest.clear();
    }

    public static void clearCache() {
        clearAllData();

        currentFamilyId = DEFAULT_ID;
        currentGroupId = DEFAULT_ID;
    }

    /**
     * Matches on serial only, so chanNum plays no part. The break stops iterating a group's list
     * right after the removal, which keeps the for-each iterator from throwing
     * ConcurrentModificationException; at most one device is removed per group.
     */
    public static void deleteDevice(String deviceSerial, int chanNum) {
        for (Map.Entry<Long, ArrayList<HomeDeviceInfo>> entry : homeDeviceListByGroupIdMap.entrySet()) {
            for (HomeDeviceInfo homeDeviceInfo : entry.getValue()) {
                if (homeDeviceInfo.getDeviceSerial().equals(deviceSerial)) {
                    entry.getValue().remove(homeDeviceInfo);
                    break;
                }
            }
        }
    }

    public static long getAddDeviceGroupId() {
        return addDeviceGroupId;
    }

    /**
     * Concatenates every group's list in HashMap order, which is unspecified; a device stored
     * under two groups appears twice.
     */
    public static ArrayList<HomeDeviceInfo> getAllDevices() {
        ArrayList<HomeDeviceInfo> allDeviceList = new ArrayList<>();
        for (Map.Entry<Long, ArrayList<HomeDeviceInfo>> entry : homeDeviceListByGroupIdMap.entrySet()) {
            if (entry != null && entry.getValue() != null) {
                allDeviceList.addAll(entry.getValue());
            }
        }

        return allDeviceList;
    }
    /**
     * Resolves the current family's name (empty if no family matches), then walks that family's
     * groups and, for each group with a cached list, stamps the family name and group name onto
     * the cached device objects before appending them. Example: family "Home" with group A holding
     * 2 devices and group B with no cached list yields 2 devices named Home/A.
     */
    public static ArrayList<HomeDeviceInfo> getAllDevicesByFamilyId() {
        String familyName = "";
        for (HomeFamilyInfo homeFamilyInfo:familyList) {
            if (homeFamilyInfo.getId() == currentFamilyId){
                familyName = homeFamilyInfo.getName();
                break;
            }
        }

        ArrayList<HomeGroupInfo> homeGroupInfoList = homeGroupListByFamilyIdMap.get(getCurrentFamilyId());
        ArrayList<HomeDeviceInfo> allDeviceList = new ArrayList<>();
        if (homeGroupInfoList != null){
            for (HomeGroupInfo homeGroupInfo : homeGroupInfoList){
                if (homeDeviceListByGroupIdMap.get(homeGroupInfo.getId()) != null){
                    for (int i = 0;i<homeDeviceListByGroupIdMap.get(homeGroupInfo.getId()).size();i++){
                        homeDeviceListByGroupIdMap.get(homeGroupInfo.getId()).get(i).setHomeName(familyName);
                        homeDeviceListByGroupIdMap.get(homeGroupInfo.getId()).get(i).setGroupName(homeGroupInfo.getName());
                    }
                    allDeviceList.addAll(homeDeviceListByGroupIdMap.get(homeGroupInfo.getId()));
                }
            }
        }
        return allDeviceList;
    }

    public static long getCurrentFamilyId() {
        return currentFamilyId;
    }

    public static long getCurrentGroupId() {
        return currentGroupId;
    }

    public static long getDefaultGroupId() {
        return defaultGroupId;
    }

    /**
     * Ignores chanNum and returns the first serial match in getAllDevices order, or null if none
     * matches.
     */
    public static HomeDeviceInfo getDeviceById(String deviceSerial, int chanNum) {
        for (HomeDeviceInfo deviceInfo : getAllDevices()) {
            if (deviceInfo.getDeviceSerial().equals(deviceSerial)) {
                return deviceInfo;
            }
        }

        return null;
    }

    /**
     * Chooses an image URL for the first device whose serial matches. An IPC with isEncrypt() == 1
     * uses its capture URL only when the video service returns a non-empty password for it; any
     * other IPC uses the capture URL directly. Example: an encrypted IPC with no stored password
     * keeps deviceCapture as "" and falls back to the model image. Non-IPC devices always get the
     * model image, and an unknown serial returns "".
     */
    public static String getDeviceImage(String deviceSerial, int chanNum) {
        for (HomeDeviceInfo deviceInfo : getAllDevices()) {
            if (deviceInfo.getDeviceSerial().equals(deviceSerial)) {
                if (deviceInfo.isIpc()) {
                    String deviceCapture = "";
                    if (deviceInfo.isEncrypt() == 1) {
                        String devicePwd = ARouterServiceProvider.provide(AppVideoNavigator.VideoService.class, "/sassAppVideo/service").getVideoPassword(deviceSerial,chanNum);
                        if (devicePwd != null && !devicePwd.isEmpty()) {
                            deviceCapture = deviceInfo.getCaptureUrl();
                        }
                    } else {
                        deviceCapture = deviceInfo.getCaptureUrl();
                    }

                    return deviceCapture.isEmpty() ? OblatixUtil.getDeviceImage(deviceInfo.getModel()) : deviceCapture;
                } else {
                    return OblatixUtil.getDeviceImage(deviceInfo.getModel());
                }
            }
        }

        return "";
    }

    /**
     * Returns the live cached list, or null when nothing has been stored for groupId.
     */
    public static ArrayList<HomeDeviceInfo> getDeviceListByGroupId(long groupId) {
        return homeDeviceListByGroupIdMap.get(groupId);
    }

    public static ArrayList<HomeFamilyInfo> getFamilyList() {
        return familyList;
    }

    /**
     * Null when no status has been recorded for groupId.
     */
    public static Integer getGroupDeviceListRequestStatus(Long groupId) {
        return homeGroupDeviceListRequest.get(groupId);
    }

    public static ArrayList<HomeGroupInfo> getGroupListByFamilyId(long familyId) {
        return homeGroupListByFamilyIdMap.get(familyId);
    }

    /**
     * False when the current family id matches no cached family.
     */
    public static boolean isCurrentFamilyCreator() {
        boolean result = false;
        for (HomeFamilyInfo family : familyList) {
            if (family.getId() == currentFamilyId) {
                result = family.getMemberStatus() == HomeFamilyInfo.Companion.getMEMBER_STATUS_CREATER();
                break;
            }
        }

        return result;
    }

    /**
     * True unless a cached family with this id has creator status, so an unknown id also counts as
     * shared.
     */
    public static boolean isSharedFamily(long familyId) {
        for (HomeFamilyInfo family : familyList) {
            if (familyId == family.getId() && family.getMemberStatus() == HomeFamilyInfo.Companion.getMEMBER_STATUS_CREATER()) {
                return false;
            }
        }

        return true;
    }

    public static void setAddDeviceGroupId(long addDeviceGroupId) {
        HomeDataCenter.addDeviceGroupId = addDeviceGroupId;
    }

    public static void setCurrentFamilyId(long id) {
        currentFamilyId = id;
    }

    public static void setCurrentGroupId(long id) {
        currentGroupId = id;
    }

    public static void updateDeviceListByGroupId(long groupId, ArrayList<HomeDeviceInfo> deviceList) {
        homeDeviceListByGroupIdMap.put(groupId, deviceList);
    }

    /**
     * Replaces the family list, keeping only creator or member families, then registers each kept
     * family's groups and derives defaultGroupId from them.
     */
    public static void updateFamilyList(ArrayList<HomeFamilyInfo> families) {
        familyList.clear();
        for (HomeFamilyInfo family : families) {
            if (family.getMemberStatus() == HomeFamilyInfo.Companion.getMEMBER_STATUS_CREATER() || family.getMemberStatus() == HomeFamilyInfo.Companion.getMEMBER_STATUS_MEMBER()) {
                familyList.add(family);
            }
        }

        // Gathers the groups of creator families whose getDefaultGroup() is 1.
        ArrayList<HomeGroupInfo> defaultGroupList = new ArrayList<>();
        boolean isHasCreateFamily = false;
        for (HomeFamilyInfo family : familyList) {
            if (family.getHomeGroups() != null) {
                updateGroupListByFamilyId(family.getId(), family.getHomeGroups());

                if (family.getMemberStatus() == HomeFamilyInfo.Companion.getMEMBER_STATUS_CREATER() && family.getDefaultGroup() == 1) {
                    defaultGroupList.addAll(family.getHomeGroups());
                    isHasCreateFamily = true;
                }
            }
        }

        // Prefers the first gathered group flagged isDefaultGroup(), else the first gathered
        // group. Example: gathered groups [7, 9] where only 9 is flagged gives 9; with neither
        // flagged it gives 7.
        if (isHasCreateFamily) {
            boolean isDefaultGroup = false;
            for (HomeGroupInfo group : defaultGroupList) {
                if (group.isDefaultGroup()) {
                    defaultGroupId = group.getId();
                    isDefaultGroup = true;
                    break;
                }
            }

            if (!isDefaultGroup && !defaultGroupList.isEmpty()) {
                defaultGroupId = defaultGroupList.get(0).getId();
            }
        } else {
            // No qualifying creator family: falls back to the first group of the first creator
            // family that has groups. If nothing matches on either path, defaultGroupId keeps its
            // previous value.
            for (HomeFamilyInfo family : familyList) {
                if (family.getMemberStatus() == HomeFamilyInfo.Companion.getMEMBER_STATUS_CREATER() && family.getHomeGroups() != null && !family.getHomeGroups().isEmpty()) {
                    defaultGroupId = family.getHomeGroups().get(0).getId();
                    break;
                }
            }
        }

    }

    public static void updateGroupListByFamilyId(long familyId, ArrayList<HomeGroupInfo> groupList) {
        homeGroupListByFamilyIdMap.put(familyId, groupList);
    }

    /**
     * Parses the device's first prop value as JSON, writes the three time-zone keys into the
     * nested "TimeZone" object under "99999", and stores the serialized JSON back into that prop.
     * Any failure, such as an unknown serial, no props or a missing key, is caught and printed,
     * and the stored value stays unchanged.
     */
    public static void updateTimeZone(String deviceSerial, int chanNum, int tzCode, int timeFormat, String timeZone) {
        try {
            HomeDeviceInfo deviceInfo = getDeviceById(deviceSerial, chanNum);
            JSONObject jsObject = new JSONObject(deviceInfo.getProps().get(0).getValue());
            JSONObject miscObject = jsObject.getJSONObject("99999");

            miscObject.getJSONObject("TimeZone").put("tzCode", tzCode);
            miscObject.getJSONObject("TimeZone").put("timeFormat", timeFormat);
            miscObject.getJSONObject("TimeZone").put("timeZone", timeZone);

            deviceInfo.getProps().get(0).setValue(jsObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the device to the cached list for groupId only when that list already exists;
     * otherwise the device is dropped.
     */
    public static void addGroupByFamilyId(long groupId, HomeDeviceInfo device) {
        if (homeDeviceListByGroupIdMap.get(groupId) != null) {
            Objects.requireNonNull(homeDeviceListByGroupIdMap.get(groupId)).add(device);
        }
    }


}
