/*
 * Drives an Activity's requested screen orientation under one of three policies chosen at
 * construction. CUSTOM reads the accelerometer and magnetometer itself and maps the readings to a
 * rotation. USER follows the system auto-rotate setting, and SENSOR hands rotation to the system
 * sensor mode. enableSensorOrientation starts the policy, disableSensorOrientation stops it and
 * locks the screen, and postOnStart/postOnStop drop and restore listeners in between. portrait and
 * landscape force a manual choice, and under USER or SENSOR they post a 3-second runnable that
 * returns control to the policy. Sensor events flow onSensorChanged → calculateOrientation → a
 * classifier → rotation, which weighs the result against shared state: enable, mOriginOrientation,
 * the pending manual choice and forceOrientation.
 */
package com.ys7.saas.common.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Registered as its own SensorEventListener, so every register and unregister call passes this
 * instance, once per sensor.
 */
public class ScreenOrientationHelper implements SensorEventListener {
    /**
     * 自行监听传感器决定方向
     */
    public static final int SCREEN_ORIENTATION_POLICY_CUSTOM = 1;
    /**
     * 根据accelerometer_rotation旋转
     */
    public static final int SCREEN_ORIENTATION_POLICY_USER = 2;
    /**
     * 根据传感器方向旋转
     */
    public static final int SCREEN_ORIENTATION_POLICY_SENSOR = 3;
    private static final String TAG = ScreenOrientationHelper.class.getSimpleName();

    /**
     * Held weakly so the helper does not keep the Activity alive; most entry points return early
     * once get() yields null.
     */
    private WeakReference<Activity> mActivity;
    private SensorManager mSensorManager;
    /**
     * Latest accelerometer and magnetometer readings; they start as zero arrays and are then
     * replaced by each event's own values array rather than copied.
     */
    private float[] mAccelerometerValues = new float[3];
    private float[] mMagneticFieldValues = new float[3];
    /**
     * 保存屏幕初始方向
     */
    private int mOriginOrientation;
    /**
     * Pending manual choice: true from portrait(), false from landscape(), null for none. While it
     * is set, rotation() ignores readings on the other axis, and it clears the flag once a reading
     * on the chosen axis arrives.
     */
    private Boolean mPortraitOrLandscape;
    /**
     * Bound to the main looper, so both delayed runnables run on the UI thread, where
     * setRequestedOrientation is called.
     */
    private Handler mHandler = null;
    private boolean isDelayingSensor = false;
    private boolean isBtnClicked = false;
    /**
     * Cleared by disableSensorOrientation and set by enableSensorOrientation; portrait, landscape
     * and the delayed runnable do nothing while it is false.
     */
    private boolean enable = true;
    /**
     * 强制方向，不允许重力影响
     */
    private boolean forceOrientation = false;
    /**
     * 使用sensor或者setUserOrientation
     */
    private int screenOrientationPolicy;
    /**
     * Accelerometer at index 0 and magnetometer at index 1, the latter null when the device has
     * none. Enable, postOnStart, postOnStop and the delayed runnable treat a null array as not
     * listening.
     */
    private Sensor[] mSensors;
    /**
     * Created lazily by getRequestedOrientation and then reused, because removeCallbacks only
     * cancels posts of the same Runnable instance.
     */
    private Runnable mRequestedOrientation;
    /**
     * Posted 500 ms after forced mode ends in rotation() to hand the screen back to
     * SCREEN_ORIENTATION_USER; portrait, landscape and disable cancel it.
     */
    private Runnable mDelayUserPolicy;

    public ScreenOrientationHelper(@NonNull Activity activity) {
        // Defaults to the CUSTOM policy, where the helper reads the sensors itself.
        this(activity, SCREEN_ORIENTATION_POLICY_CUSTOM);
    }

    /**
     * @param screenOrientationPolicy 旋转策略，取 SCREEN_ORIENTATION_POLICY_* 之一
     */
    public ScreenOrientationHelper(@NonNull Activity activity, int screenOrientationPolicy) {
        if (activity == null) {
            // A null Activity leaves every field unset, mHandler included; the methods that check
            // mActivity then return early.
            return;
        }
        mActivity = new WeakReference<>(activity);
        mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        this.screenOrientationPolicy = screenOrientationPolicy;
        mHandler = new Handler(Looper.getMainLooper());
        // Snapshot taken before any policy runs; getScreenOrientation only ever returns PORTRAIT
        // or LANDSCAPE.
        mOriginOrientation = getScreenOrientation();
        mDelayUserPolicy = new Runnable() {
            @Override
            public void run() {
                mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        };
    }


    public void disableSensorOrientation() {
        // Stops the policy and also locks the screen where it is.
        disableSensorOrientation(true);
    }

    /**
     * @param keepOrientation true 时锁定为原始/当前方向
     */
    public void disableSensorOrientation(boolean keepOrientation) {
        if (mActivity == null || mActivity.get() == null) {
            return;
        }
        // Cleared first, so a delayed runnable or a portrait/landscape call that arrives
        // afterwards is ignored.
        enable = false;
        // Records whether sensors were registered before they are cleared, because the CUSTOM
        // branch locks the orientation only if it was actually listening.
        boolean listening = mSensors != null && mSensorManager != null;
        if (listening) {
            try {
                mSensorManager.unregisterListener(this, mSensors[0]);
                mSensorManager.unregisterListener(this, mSensors[1]);
                mSensors = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (screenOrientationPolicy == SCREEN_ORIENTATION_POLICY_CUSTOM) {
            if (listening && keepOrientation) {
                // mOriginOrientation is the value captured at enable time or by the last
                // portrait/landscape call, not the live configuration.
                mActivity.get().setRequestedOrientation(mOriginOrientation);
            }
        } else {
            // USER and SENSOR: cancel both pending runnables and leave forced mode, so nothing
            // turns rotation back on after the lock below.
            removeRequestedOrientation();
            mHandler.removeCallbacks(mDelayUserPolicy);
            forceOrientation = false;
            // Falls back to ROTATION_0 and 0x0 metrics if the display can't be read; with 0x0
            // neither size test passes, so standard is false and the result is LANDSCAPE.
            int rotation = Surface.ROTATION_0;
            try {
                rotation = mActivity.get().getWindowManager()
                        .getDefaultDisplay().getRotation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            DisplayMetrics metrics = new DisplayMetrics();
            try {
                mActivity.get().getWindowManager()
                        .getDefaultDisplay().getMetrics(metrics);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Whether the current rotation matches the device's natural (portrait-like) orientation
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            if (keepOrientation) {
                // Re-reads the configuration, so a reversed screen is locked to the plain,
                // non-reversed variant.
                mOriginOrientation = getScreenOrientation();
                mActivity.get().setRequestedOrientation(mOriginOrientation);
            } else {
                // Otherwise the lock keeps the exact current rotation, reversed ones included.
                // Example: a display at ROTATION_90 showing 2400x1080 is standard and gets
                // LANDSCAPE; one at ROTATION_0 showing 1920x1200 is not standard and also gets
                // LANDSCAPE.
                final boolean standard;
                if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)
                        && height > width) {
                    standard = true;
                } else if ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
                        && width > height) {
                    standard = true;
                } else {
                    standard = false;
                }
                // Default orientation
                if (standard) {
                    switch (rotation) {
                        case Surface.ROTATION_0:
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            break;
                        case Surface.ROTATION_180:
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                            break;
                        case Surface.ROTATION_90:
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            break;
                        case Surface.ROTATION_270:
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            break;
                        default:
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            break;
                    }
                } else {
                    // Non-standard displays shift the mapping by a quarter turn: ROTATION_90
                    // yields PORTRAIT and ROTATION_270 yields REVERSE_PORTRAIT.
                    switch (rotation) {
                        case Surface.ROTATION_0:
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            break;
                        case Surface.ROTATION_90:
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            break;
                        case Surface.ROTATION_180:
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            break;
                        case Surface.ROTATION_270:
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                            break;
                        default:
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            break;
                    }
                }
            }
        }
    }

    public void enableSensorOrientation() {
        if (mActivity == null || mActivity.get() == null) {
            return;
        }
        // Drops any pending delayed runnable, so it cannot override the mode chosen below.
        removeRequestedOrientation();
        enable = true;
        if (screenOrientationPolicy == SCREEN_ORIENTATION_POLICY_USER) {
            mOriginOrientation = getScreenOrientation();
            // With auto-rotate on, the system follows the device; with it off, the current
            // orientation stays locked.
            if (getAccelerometerRotation()) {
                mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            } else {
                mActivity.get().setRequestedOrientation(mOriginOrientation);
            }
        } else if (screenOrientationPolicy == SCREEN_ORIENTATION_POLICY_SENSOR) {
            mOriginOrientation = getScreenOrientation();
            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            // Registers only once: a second enable while listening leaves the existing
            // registration and mOriginOrientation untouched.
            if (mSensors == null && mSensorManager != null) {
                mOriginOrientation = getScreenOrientation();
                try {
                    mSensors = new Sensor[2];
                    mSensors[0] = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    // Null on devices without a magnetometer; calculateOrientation then uses the
                    // accelerometer-only classifier.
                    mSensors[1] = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                    mSensorManager.registerListener(this, mSensors[0], SensorManager.SENSOR_DELAY_NORMAL);
                    mSensorManager.registerListener(this, mSensors[1], SensorManager.SENSOR_DELAY_NORMAL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean getAccelerometerRotation() {
        if (mActivity == null || mActivity.get() == null) {
            return false;
        }
        boolean accelerometerRotation = false;
        try {
            // Auto-rotate counts as on only for the value 1; a missing setting yields false.
            accelerometerRotation = Settings.System.getInt(mActivity.get().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return accelerometerRotation;
    }

    /**
     * 根据当前配置返回竖屏或横屏
     */
    public int getScreenOrientation() {
        try {
            if (mActivity != null && mActivity.get() != null) {
                // Anything other than ORIENTATION_PORTRAIT counts as landscape, so reversed
                // orientations are never reported; failures and a missing Activity yield PORTRAIT.
                return mActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public boolean isBtnClicked() {
        return isBtnClicked;
    }

    public void landscape() {
        if (mActivity == null || mActivity.get() == null) {
            return;
        }
        if (!enable) {
            return;
        }
        // Cancels a pending hand-back to USER so it cannot undo this manual choice.
        mHandler.removeCallbacks(mDelayUserPolicy);
        mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // The choice becomes the target that forced mode in rotation() waits for.
        mOriginOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        mPortraitOrLandscape = false;
        // Under CUSTOM the listener keeps running, and mPortraitOrLandscape alone holds the choice
        // until the device matches it.
        if (screenOrientationPolicy != SCREEN_ORIENTATION_POLICY_CUSTOM) {
            requestedDelayOrientation();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 判断当前是加速度还是电磁场
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Keeps the event's array by reference and recomputes on every event of either
                // type, so each result combines the newest reading from each sensor.
                mAccelerometerValues = event.values;
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                mMagneticFieldValues = event.values;
                break;
            default:
                break;
        }
        calculateOrientation();
    }

    public void portrait() {
        if (mActivity == null || mActivity.get() == null) {
            return;
        }
        if (!enable) {
            return;
        }
        mHandler.removeCallbacks(mDelayUserPolicy);
        // Mirrors landscape(): locks portrait, records it as the target and marks the pending
        // choice as true.
        mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mOriginOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mPortraitOrLandscape = true;
        if (screenOrientationPolicy != SCREEN_ORIENTATION_POLICY_CUSTOM) {
            requestedDelayOrientation();
        }
    }

    public void postOnStart() {
        // Nothing to resume when no sensors were registered.
        if (mSensors == null || mSensorManager == null) {
            return;
        }
        // USER and SENSOR listen only during forced mode, so outside it this does nothing.
        if (screenOrientationPolicy != SCREEN_ORIENTATION_POLICY_CUSTOM && !forceOrientation) {
            return;
        }
        try {
            mSensorManager.registerListener(this, mSensors[0], SensorManager.SENSOR_DELAY_NORMAL);
            mSensorManager.registerListener(this, mSensors[1], SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void postOnStop() {
        if (mSensors == null || mSensorManager == null) {
            return;
        }
        if (screenOrientationPolicy != SCREEN_ORIENTATION_POLICY_CUSTOM && !forceOrientation) {
            return;
        }
        try {
            // mSensors is kept, unlike in disableSensorOrientation, so postOnStart can register
            // the same sensors again.
            mSensorManager.unregisterListener(this, mSensors[0]);
            mSensorManager.unregisterListener(this, mSensors[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setIsBtnClicked(boolean isBtnClicked) {
        this.isBtnClicked = isBtnClicked;
    }

    private void calculateOrientation() {
        float[] values = new float[3];
        float[] R = new float[9];
        // R receives the 3x3 rotation matrix built from gravity and geomagnetic readings;
        // getOrientation fills values with azimuth, pitch and roll in radians.
        SensorManager.getRotationMatrix(R, null, mAccelerometerValues, mMagneticFieldValues);
        SensorManager.getOrientation(R, values);

        // mSensors is null once listening has stopped, so late events are dropped here.
        if (mSensors != null) {
            if (mSensors[1] == null) {//没有磁力计
                calculateByAccelerometer(mAccelerometerValues);
            } else {
                calculateByOrientation(values);
            }
        }
    }

    /**
     * @param orientation ROTATION_0
     *                    ROTATION_90
     *                    ROTATION_180
     *                    ROTATION_270
     * @param byOrientationSensor 是否由方向角（含磁力计）计算得出
     */
    private void rotation(int orientation, boolean byOrientationSensor) {
        if (mActivity == null || mActivity.get() == null) {
            return;
        }
        // Under USER, the device auto-rotate setting gates every sensor-driven change.
        if (screenOrientationPolicy == SCREEN_ORIENTATION_POLICY_USER) {
            if (!getAccelerometerRotation()) {
                return;
            }
        }
        int screenOrientation;
        // Inputs are Surface.ROTATION_* values 0..3, so the modulo leaves them unchanged and the
        // classifiers here never reach the -1 default.
        switch (orientation % 4) {
            case Surface.ROTATION_0:
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            case Surface.ROTATION_90:
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                break;
            case Surface.ROTATION_180:
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                break;
            case Surface.ROTATION_270:
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;
            default:
                screenOrientation = -1;
                break;
        }
        // The current request, compared below to skip calls that would change nothing.
        int portraitOrReversePortrait = mActivity.get().getRequestedOrientation();
        // Forced mode ignores readings that differ from the target. Since mOriginOrientation is
        // only PORTRAIT or LANDSCAPE, only ROTATION_0 or ROTATION_90 can end it.
        if (forceOrientation && screenOrientation != mOriginOrientation) {
            return;
        } else if (screenOrientation == mOriginOrientation && forceOrientation) {
            // Target reached: stop listening and, after 500 ms, return the screen to
            // SCREEN_ORIENTATION_USER; the switch below still applies this reading.
            forceOrientation = false;
            mHandler.removeCallbacks(mDelayUserPolicy);
            if (mSensors != null && mSensorManager != null) {
                try {
                    mSensorManager.unregisterListener(this, mSensors[0]);
                    mSensorManager.unregisterListener(this, mSensors[1]);
                    mSensors = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mHandler.postDelayed(mDelayUserPolicy, 500);
        }
        // Each case requests its orientation unless it is already requested or a pending choice
        // lies on the other axis, then clears a choice on its own axis. Example: after landscape()
        // while the device reports ROTATION_0, the portrait request is skipped and the flag stays
        // false. The first ROTATION_90 reading clears it, and later ROTATION_0 readings request
        // PORTRAIT again.
        switch (orientation % 4) {
            case Surface.ROTATION_0:// 正向竖屏
                if (byOrientationSensor) {
                    if (portraitOrReversePortrait != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        if (mPortraitOrLandscape == null || mPortraitOrLandscape) {
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                } else {
                    if (portraitOrReversePortrait != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        if (mPortraitOrLandscape == null || mPortraitOrLandscape) {
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                }
                if (mPortraitOrLandscape != null && mPortraitOrLandscape) {
                    mPortraitOrLandscape = null;
                }
                break;
            case Surface.ROTATION_90:// 顺时针转90度 homebutton在左边 正向横屏
                if (byOrientationSensor) {
                    if (portraitOrReversePortrait != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        if (mPortraitOrLandscape == null || !mPortraitOrLandscape) {
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                } else {
                    if (portraitOrReversePortrait != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        if (mPortraitOrLandscape == null || !mPortraitOrLandscape) {
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                }
                if (mPortraitOrLandscape != null && !mPortraitOrLandscape) {
                    mPortraitOrLandscape = null;
                }
                break;
            case Surface.ROTATION_180:// 反向竖屏
                if (byOrientationSensor) {
                    if (portraitOrReversePortrait != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                        if (mPortraitOrLandscape == null || mPortraitOrLandscape) {
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        }
                    }
                } else {
                    // The accelerometer-only path asks for SENSOR_PORTRAIT, which lets the system
                    // choose between normal and reverse portrait.
                    if (portraitOrReversePortrait != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                        if (mPortraitOrLandscape == null || mPortraitOrLandscape) {
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        }
                    }
                }
                if (mPortraitOrLandscape != null && mPortraitOrLandscape) {
                    mPortraitOrLandscape = null;
                }
                break;
            case Surface.ROTATION_270://顺时针旋转270  homebutton在右边 反向横屏
                if (byOrientationSensor) {
                    if (portraitOrReversePortrait != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        if (mPortraitOrLandscape == null || !mPortraitOrLandscape) {
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        }
                    }
                } else {
                    // Likewise SENSOR_LANDSCAPE lets the system choose between normal and reverse
                    // landscape.
                    if (portraitOrReversePortrait != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                        if (mPortraitOrLandscape == null || !mPortraitOrLandscape) {
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        }
                    }
                }
                if (mPortraitOrLandscape != null && !mPortraitOrLandscape) {
                    mPortraitOrLandscape = null;
                }
                break;
        }
    }

    private void calculateByOrientation(float[] values) {
        // Angles are converted to degrees; only pitch (values[1]) and roll (values[2]) feed the
        // tests below.
        values[0] = (float) Math.toDegrees(values[0]);
        values[1] = (float) Math.toDegrees(values[1]);
        values[2] = (float) Math.toDegrees(values[2]);
        // Readings that match no range, e.g. pitch 20° with roll 0°, fall back to ROTATION_0.
        // Example: pitch 3° with roll -55° gives ROTATION_90; pitch 60° gives ROTATION_180; pitch
        // -60° gives ROTATION_0.
        int orientationDegree = Surface.ROTATION_0;
        if (-10f < values[1] && values[1] <= 10f && values[2] < -40f) {//正向横屏
            orientationDegree = Surface.ROTATION_90;
        } else if (40f < values[1] && values[1] < 90f) {//反向竖屏
            orientationDegree = Surface.ROTATION_180;
        } else if (-90f < values[1] && values[1] < -40f) {//正向竖屏
            orientationDegree = Surface.ROTATION_0;
        } else if (-10f < values[1] && values[1] <= 10f && values[2] > 40) {//反向横屏
            orientationDegree = Surface.ROTATION_270;
        }
        rotation(orientationDegree, true);
    }

    private void calculateByAccelerometer(float[] values) {
        // Classifies raw accelerometer axes in m/s², with values[1] as y and values[0] as x.
        // Example: y 0.5 with x -9.6 gives ROTATION_90, and y 7 gives ROTATION_180. y 3, or x
        // exactly 0 with y inside (-2, 2], falls back to ROTATION_0.
        int orientationDegree = Surface.ROTATION_0;
        if (-2.0f < values[1] && values[1] <= 2f && values[0] < 0f) {
            orientationDegree = Surface.ROTATION_90;
        } else if (4f < values[1] && values[1] < 10f) {
            orientationDegree = Surface.ROTATION_180;
        } else if (-10f < values[1] && values[1] < -4f) {
            orientationDegree = Surface.ROTATION_0;
        } else if (-2.0f < values[1] && values[1] <= 2f && values[0] > 0f) {
            orientationDegree = Surface.ROTATION_270;
        }
        rotation(orientationDegree, false);
    }

    private Runnable getRequestedOrientation() {
        if (mRequestedOrientation == null) {
            mRequestedOrientation = new Runnable() {
                @Override
                public void run() {
                    // Runs 3 s after portrait or landscape under the USER or SENSOR policy; it
                    // does nothing when disabled or when the Activity is finishing.
                    isDelayingSensor = false;
                    if (mActivity == null || mActivity.get() == null) {
                        return;
                    }
                    if (!enable) {
                        return;
                    }
                    if (!mActivity.get().isFinishing()) {
                        if (screenOrientationPolicy == SCREEN_ORIENTATION_POLICY_USER) {
                            if (getAccelerometerRotation()) {
                                // Enters forced mode: listens to sensors so rotation() holds the
                                // manual orientation until the device reaches it, then hands over
                                // to USER.
                                if (mSensors == null && mSensorManager != null) {
                                    try {
                                        forceOrientation = true;
                                        mSensors = new Sensor[2];
                                        mSensors[0] = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                                        mSensors[1] = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                                        mSensorManager.registerListener(ScreenOrientationHelper.this, mSensors[0], SensorManager.SENSOR_DELAY_NORMAL);
                                        mSensorManager.registerListener(ScreenOrientationHelper.this, mSensors[1], SensorManager.SENSOR_DELAY_NORMAL);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // If registration throws, forced mode is skipped and
                                        // control goes straight to the system.
                                        forceOrientation = false;
                                        mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                    }
                                } else if (mSensors == null) {
                                    forceOrientation = false;
                                    mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                }
                            } else {
                                // Auto-rotate off: the manual choice stays locked.
                                mActivity.get().setRequestedOrientation(mOriginOrientation);
                            }
                        } else {
                            // The SENSOR policy, the only other policy that posts this runnable.
                            mActivity.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        }
                    }
                }
            };
        }
        return mRequestedOrientation;
    }

    private void removeRequestedOrientation() {
        isDelayingSensor = false;
        // getRequestedOrientation creates the runnable if needed, so cancelling works even before
        // the first post.
        mHandler.removeCallbacks(getRequestedOrientation());
    }

    private void requestedDelayOrientation() {
        isDelayingSensor = true;
        // The manual choice is held for 3 seconds before the policy takes over again.
        mHandler.postDelayed(getRequestedOrientation(), 3000);
    }
}
