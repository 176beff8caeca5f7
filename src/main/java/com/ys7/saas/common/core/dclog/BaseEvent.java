/*
 * Captures a snapshot of user, session, device, app and OS details when an event is constructed,
 * so subclasses carry a common header in each log record. toJson turns the public fields into JSON
 * through the shared Gson instance. The obtain methods hand the event to OblatixLog.
 */
package com.ys7.saas.common.core.dclog;

import android.os.Build;

import androidx.annotation.Keep;

import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.tools.DateTimeUtil;
import com.ys7.saas.tools.HardwareUtil;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sass.main.privacy.PrivacyMethod;

@Keep
public class BaseEvent {
    public String systemName;

    /**
     * 用户ID
     */
    public String uid;
    public String uuid;
    public String lid;
    /**
     * 设备ID
     */
    public String did;
    /**
     * 客户端类型
     */
    public String ct;
    /**
     * 客户端版本
     */
    public String cv;
    /**
     * 操作系统版本
     */
    public String osv;
    /**
     * 网络类型
     */
    public String net;
    /**
     * 业务产生的时间
     */
    public String time;

    /**
     * 包名
     */
    public String pkgname;

    /**
     * 机型
     */
    public String model;

    /**
     * All fields are filled here, once. The time field records construction time, so an event
     * built early and logged later keeps its earlier timestamp.
     */
    public BaseEvent(String systemName) {
        this.systemName = systemName;
        this.uid = String.valueOf(HttpCache.getInstance().getData().userId);
        this.uuid = AppUtil.getUUID();
        this.lid = MMKVUtil.getSessionId();
        this.did = HardwareUtil.getHardwareCode();
        this.ct = "0";
        this.cv = AppUtil.getVer();
        this.osv = String.valueOf(Build.VERSION.RELEASE);
        this.net = "4G";
        this.time = DateTimeUtil.formatTime(System.currentTimeMillis());
        // The package name sent depends on the mode flag that MMKVUtil reports at construction
        // time.
        if (MMKVUtil.isYzjMode()) {
            this.pkgname = "oblatix_yzj_com.ys7.enterprise";
        } else {
            this.pkgname = "com.ys7.electric.scooter";
        }
        this.model = PrivacyMethod.brand() + "-" + PrivacyMethod.model();
    }

    /**
     * Package-private, so only this package serializes events, including any public fields a
     * subclass adds.
     */
    String toJson() {
        return JsonUtils.toJson(this);
    }

    /**
     * Logs with LogType.INSTANT; obtainEventDelayed uses NORMAL, the same type
     * OblatixLog.log(BaseEvent) uses by default.
     */
    public void obtainEvent() {
        OblatixLog.log(this, LogType.INSTANT);
    }

    public void obtainEventDelayed() {
        OblatixLog.log(this, LogType.NORMAL);
    }
}
