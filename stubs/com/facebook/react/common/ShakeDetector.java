/* Stand-in for React Native (com.facebook.react): its runtime needs a JS engine and native libraries. No JS runs here; see README. */
package com.facebook.react.common;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Calls the listener when the device is shaken hard (three strong jolts within a second). */
public class ShakeDetector implements SensorEventListener {
    public interface ShakeListener {
        void onShake();
    }

    private static final float JOLT = SensorManager.GRAVITY_EARTH * 2.5f;
    private ShakeListener mShakeListener;
    private SensorManager mSensorManager;
    private long mFirstJolt;
    private int mJolts;

    public ShakeDetector(ShakeListener listener) {
        mShakeListener = listener;
    }

    public void start(SensorManager manager) {
        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            mSensorManager = manager;
            manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
            mSensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        if (Math.sqrt(x * x + y * y + z * z) < JOLT) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - mFirstJolt > 1000) {
            mFirstJolt = now;
            mJolts = 0;
        }
        if (++mJolts >= 3) {
            mJolts = 0;
            mShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
