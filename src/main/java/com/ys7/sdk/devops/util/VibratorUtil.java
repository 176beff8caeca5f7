/*
 * Gives a short haptic pulse through a lazily created singleton that looks up the system Vibrator
 * once. On Android 12 (S) and above the lookup goes through VibratorManager; below that it uses
 * the older vibrator service. vibrate checks the VIBRATE permission and hardware support on every
 * call. Any Throwable during setup or vibration is silently ignored.
 */
package com.ys7.sdk.devops.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.core.content.ContextCompat;

import com.ys7.sdk.devops.DevOps;

public class VibratorUtil {

    private static VibratorUtil instance;
    /**
     * Stays null if the lookup in the constructor fails. vibrate then throws inside its try and
     * produces no vibration.
     */
    private Vibrator vibrator;

    private VibratorUtil() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager vibratorManager = (VibratorManager)
                        DevOps.getContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = vibratorManager.getDefaultVibrator();
            } else {
                vibrator = (Vibrator) DevOps.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Creates the instance on first use; later calls return the same object.
     */
    public static VibratorUtil getInstance() {
        if (instance == null) {
            instance = new VibratorUtil();
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void vibrate() {
        try {
            int checkResult = ContextCompat.checkSelfPermission(
                    DevOps.getContext(),
                    Manifest.permission.VIBRATE
            );
            if (checkResult == PackageManager.PERMISSION_GRANTED) {
                if (vibrator.hasVibrator()) {
                    // API 26 and above play a 150 ms one-shot at default amplitude. Older devices
                    // use the pattern API: wait 10 ms, vibrate 60 ms, and a repeat index of -1
                    // plays the pattern once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                                VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        long[] pattern = {10, 60};
                        vibrator.vibrate(pattern, -1);
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

}
