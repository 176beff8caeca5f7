/*
 * Turns light-sensor readings into a dark or not-dark flag for ScanCodeActivity while a camera is
 * open. start remembers the CameraManager and registers for the default light sensor. stop
 * unregisters and forgets both. On a device with no light sensor, start registers nothing and stop
 * does nothing.
 */
package com.ys7.saas.qrcode.scan.main;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.ys7.saas.qrcode.scan.camera.CameraManager;
import com.ys7.saas.qrcode.ui.ScanCodeActivity;

/**
 * Watches the light sensor while the camera runs and tells the scanner whether it is too dark to
 * read a code, so that it can turn the torch on.
 */
public final class AmbientLightManager implements SensorEventListener {

    /**
     * Readings at or below this value count as too dark: 10.0 lux reports dark, 10.5 does not.
     */
    private static final float TOO_DARK_LUX = 10.0f;

    private final ScanCodeActivity activity;
    private CameraManager cameraManager;
    private Sensor lightSensor;

    public AmbientLightManager(ScanCodeActivity activity) {
        this.activity = activity;
    }

    public void start(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(this);
            // The CameraManager is cleared only when a sensor was registered. Without a sensor it
            // stays set, but no readings arrive to use it.
            cameraManager = null;
            lightSensor = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For a light sensor, values[0] is the ambient light in lux. Readings are passed on only
        // while the camera is open.
        if (cameraManager != null && cameraManager.isOpen()) {
            activity.handleAmbientLight(sensorEvent.values[0] <= TOO_DARK_LUX);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
