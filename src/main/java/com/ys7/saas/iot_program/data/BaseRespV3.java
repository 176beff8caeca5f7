package com.ys7.saas.iot_program.data;

import androidx.annotation.Keep;

/**
 * Common base of the v3 device info replies ({@code /api/v3/devices/...}); each subclass holds its
 * own map keyed by deviceSerial.
 */
@Keep
public class BaseRespV3 {
}
