/*
 * Drives live preview of EIB panel configuration. startPreview fetches the preview once, resolves
 * biz and entry, and gets the device's resource list. It then navigates with a Bundle carrying the
 * panel id, version and an identifier-to-localIndex map. The opened page builds a PreviewManager
 * from those extras, which becomes the static instance. While in preview mode and not paused, that
 * instance polls the preview endpoint once a second on the main looper. Each response with a new
 * md5 is shown as a card or sent to React Native as EIB_PREVIEW_DATA. sLastMd5 is static and is
 * cleared both by startPreview and by BundleModuleDelegate.
 */
package com.videogo.ysmp.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.videogo.ysmp.api.DeviceInterface;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.HttpClient;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.eib.card.CardPreviewPage;
import com.videogo.ysmp.util.DebugToast;
import com.videogo.ysmp.util.ToastUtil;

import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

public class PreviewManager {

    /**
     * The keys are prefixed with the class name so they cannot clash with other intent extras.
     */
    public static final String INTENT_KEY_PANEL_ID = PreviewManager.class.getName() + ":" + "panelId";
    public static final String INTENT_KEY_PANEL_VERSION = PreviewManager.class.getName() + ":" + "panelVersion";
    public static final String INTENT_KEY_IDENTIFIER_TO_LOCAL_INDEX_MAP = PreviewManager.class.getName() + ":" + "map";

    /**
     * Built by startPreview from every resource of the device, and read per response to find the
     * localIndex for a resourceIdentifier.
     */
    private Bundle resourceIdentifierToLocalIndexMap;

    /**
     * Builds a GET URL from the configured host, with panelId and panelVersion appended as given.
     */
    public static void getEibPreviewData(String panelId, String panelVersion, Callback<DataWrapper<Map>> callback) {
        String url = new StringBuilder(YsmpConfig.getInstance().getPubParams().getHost())
                .append("/v3/iot-feature/product/configs/preview")
                .append("?type=PREVIEW")
                .append("&pkey=").append(panelId)
                .append("&version=").append(panelVersion)
                .toString();
        HttpClient.execute(new Request.Builder().get().url(url).build(), callback);
    }

    public static PreviewManager getInstance() {
        // Returns the most recently constructed instance. It is null before any construction, or
        // after onPause has cleared it while a YsmpReactActivity is finishing.
        return sInstance;
    }

    private static PreviewManager sInstance;

    private boolean isInPreviewMode;
    private String panelId;
    private String panelVersion;
    private String deviceSerial;
    /**
     * Static, so updateLastMd5 can clear it without an instance and the value survives when a new
     * instance replaces the old one.
     */
    private static String sLastMd5;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingTask;
    private boolean isPaused;

    public PreviewManager(Bundle intentExtras) {
        panelId = intentExtras.getString(INTENT_KEY_PANEL_ID);
        panelVersion = intentExtras.getString(INTENT_KEY_PANEL_VERSION);
        deviceSerial = intentExtras.getString("deviceSerial");
        // Preview mode needs both a non-empty panel id and version. Without them,
        // loopLoadPreviewDataIfNecessary never schedules a poll.
        isInPreviewMode = !TextUtils.isEmpty(panelId) && !TextUtils.isEmpty(panelVersion);
        resourceIdentifierToLocalIndexMap = intentExtras.getBundle(INTENT_KEY_IDENTIFIER_TO_LOCAL_INDEX_MAP);
        sInstance = this;
    }

    /**
     * Runs one fetch. On success it sends the data and reschedules. On failure it reschedules,
     * except on 401, which ends the loop until onResume starts it again.
     */
    private void loadPreviewDataIfNecessary() {
        getEibPreviewData(panelId, panelVersion, new Callback<DataWrapper<Map>>() {
            @Override
            public void onSuccess(DataWrapper<Map> o) {
                sendEibDataToRn(o);
                loopLoadPreviewDataIfNecessary();
            }

            @Override
            public void onFail(DataWrapper<Map> o) {
                if (o.meta.code == 401) {
                    DebugToast.show("预览接口401");
                    return;
                }
                loopLoadPreviewDataIfNecessary();
            }
        });
    }


    private void loopLoadPreviewDataIfNecessary() {
        if (isInPreviewMode && !isPaused) {
            // The runnable is created once and reused, so removeCallbacks can find it. Removing
            // before posting keeps at most one poll pending. For example, two completions close
            // together still leave only one task queued, due one second after the later one.
            if (pendingTask == null) {
                pendingTask = () -> loadPreviewDataIfNecessary();
            }
            handler.removeCallbacks(pendingTask);
            handler.postDelayed(pendingTask, 1000);
        }
    }

    private void sendEibDataToRn(DataWrapper<Map> o) {
        // Expects the response data to hold a PREVIEW map with a JSON-string value and an md5.
        Map<String, String> topConfig = (Map<String, String>) o.data.get("PREVIEW");
        if (topConfig == null) {
            Toast.makeText(YsmpConfig.getInstance().getCurrentActivity(), "未获取到EIB预览数据，请尝试切换页面或修改页面数据", Toast.LENGTH_SHORT).show();
            return;
        }
        String value = topConfig.get("value");
        String md5 = topConfig.get("md5");
        // An unchanged md5 is skipped, so the same data is not pushed every second.
        if (value == null || md5 == null || md5.equals(sLastMd5)) {
            return;
        }
        Toast.makeText(YsmpConfig.getInstance().getCurrentActivity(), "预览数据更新成功", Toast.LENGTH_SHORT).show();
        // The md5 is recorded before parsing. If parsing throws, for example because
        // resourceIdentifier is absent, the catch only logs it, and the same payload is not
        // retried until its md5 changes.
        sLastMd5 = md5;
        try {
            JSONObject json = new JSONObject(value);
            String resourceIdentifier = json.getString("resourceIdentifier");
            String localIndex = resourceIdentifierToLocalIndexMap.getString(resourceIdentifier);
            boolean isCard = json.optBoolean("isCard");
            // optBoolean gives false when isCard is absent, so such data goes down the React
            // Native path.
            if (isCard) {
                CardPreviewPage.showEibCardIfNecessary(localIndex, json.getJSONObject("eib"), deviceSerial, resourceIdentifier);
            } else {
                // Non-card data closes any open card dialog first. The event is sent only if a
                // React context exists; otherwise the data is dropped even though its md5 was
                // already recorded.
                CardPreviewPage.releaseDialogIfNecessary();
                if (YsmpReactNativeHost.getInstance().getReactInstanceManager().getCurrentReactContext() != null) {
                    JSONObject eibPreviewObject = new JSONObject();
                    eibPreviewObject.put("preview", json);
                    eibPreviewObject.put("deviceSerial", deviceSerial);
                    eibPreviewObject.put("resourceIdentifier", resourceIdentifier);
                    eibPreviewObject.put("localIndex", localIndex);
                    Ysmp.sendGlobalEvent("EIB_PREVIEW_DATA", eibPreviewObject.toString());
                }
            }
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }
    }

    /**
     * Clears sLastMd5 so the first poll of the page about to open always sends its data.
     */
    public static void startPreview(String resourceId, String version, String panelId, String panelVersion, String resourceIdentifier, String deviceSerial) {
        updateLastMd5();
        getEibPreviewData(panelId, panelVersion, new Callback<DataWrapper<Map>>() {
            @Override
            public void onSuccess(DataWrapper<Map> o) {
                try {
                    // These defaults are used unless the preview value carries a packageInfo
                    // object.
                    String[] bizAndEntry = new String[]{"MiniRepertory", "EIBDetailMain"};
                    // If PREVIEW or its value is missing, or value is not valid JSON, this throws,
                    // and the catch shows the preview data error toast.
                    JSONObject json = new JSONObject((String) ((Map) o.data.get("PREVIEW")).get("value"));
                    if (!json.isNull("packageInfo")) {
                        JSONObject miniAppInfo = json.getJSONObject("packageInfo");
                        bizAndEntry[0] = miniAppInfo.getString("biz");
                        bizAndEntry[1] = miniAppInfo.getString("entry");
                    }
                    YsmpConfig.getInstance().getDeviceInterface().getResourceForPreviewEIb(resourceId, version, deviceSerial, (resourceInfo) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString(PreviewManager.INTENT_KEY_PANEL_ID, panelId);
                        bundle.putString(PreviewManager.INTENT_KEY_PANEL_VERSION, panelVersion);
                        Bundle resourceIdentifierToLocalIndexMap = new Bundle();
                        // The map holds every resource of the device, not only the matched one, so
                        // the preview page can resolve any identifier in later responses.
                        for (DeviceInterface.VirtualResourceInfo info : resourceInfo.list()) {
                            resourceIdentifierToLocalIndexMap.putString(info.getIdentifier(), info.getLocalIndex());
                        }
                        bundle.putBundle(PreviewManager.INTENT_KEY_IDENTIFIER_TO_LOCAL_INDEX_MAP, resourceIdentifierToLocalIndexMap);
                        boolean found = false;
                        for (DeviceInterface.VirtualResourceInfo option : resourceInfo.list()) {
                            String identifier = option.getIdentifier();
                            // A null identifier is matched as "global", although the map above
                            // stored that resource under its null identifier.
                            if (identifier == null) {
                                DebugToast.show("资源resourceIdentifier为null, 有问题，找服务人员排查，继续测试可能会有不可预知的问题");
                                identifier = "global";
                            }
                            if (identifier.equals(resourceIdentifier)) {
                                bundle.putBoolean("eibPreview", true);
                                bundle.putString("biz", bizAndEntry[0]);
                                bundle.putString("entry", bizAndEntry[1]);
                                // The device serial comes from the returned resource info rather
                                // than the deviceSerial argument. The PreviewManager constructor
                                // reads it back under this key.
                                bundle.putString("deviceSerial", resourceInfo.getDeviceSerial());
                                bundle.putString("localIndex", option.getLocalIndex());
                                bundle.putString("resourceIdentifier", identifier);
                                bundle.putInt("businessType", 1);
                                Ysmp.navigateTo(bundle);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            DebugToast.show("未找到资源ID为" + resourceIdentifier + "的资源描述信息，请检查包含该资源描述信息的功能点是否发布");
                        }
                    });
                } catch (Exception e) {
                    ToastUtil.showToast("预览数据异常");
                }
            }

            @Override
            public void onFail(DataWrapper<Map> o) {
                ToastUtil.showToast("预览数据获取失败，请重试");
            }
        });
    }

    public static void updateLastMd5() {
        sLastMd5 = null;
    }

    /**
     * Also stops future scheduling, because loopLoadPreviewDataIfNecessary checks isInPreviewMode.
     */
    public void exitPreviewMode() {
        isInPreviewMode = false;
        handler.removeCallbacks(pendingTask);
    }

    public boolean isInPreviewMode() {
        return isInPreviewMode;
    }

    /**
     * Pausing removes the pending poll. If the current activity is a finishing YsmpReactActivity,
     * the static instance is dropped so getInstance returns null.
     */
    public void onPause() {
        isPaused = true;
        handler.removeCallbacks(pendingTask);
        if (YsmpConfig.getInstance().getCurrentActivity() instanceof YsmpReactActivity) {
            if (YsmpConfig.getInstance().getCurrentActivity().isFinishing()) {
                sInstance = null;
            }
        }
    }

    public void onResume() {
        isPaused = false;
        // Polling restarts with the next fetch one second later. This also resumes a loop that a
        // 401 had stopped.
        loopLoadPreviewDataIfNecessary();
    }
}
