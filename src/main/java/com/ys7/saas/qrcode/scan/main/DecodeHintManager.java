package com.ys7.saas.qrcode.scan.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Decode hints a scan request names by their DecodeHintType name (TRY_HARDER, PURE_BARCODE,
 * ALLOWED_LENGTHS...), read from the scan intent's extras or the scan URI's query.
 */
public final class DecodeHintManager {

    private DecodeHintManager() {
    }

    public static Map<DecodeHintType, ?> fromIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (extras == null) {
            return hints;
        }
        for (DecodeHintType type : DecodeHintType.values()) {
            if (extras.containsKey(type.name())) {
                Object value = extras.get(type.name());
                put(hints, type, value == null ? null : value.toString());
            }
        }
        return hints;
    }

    public static Map<DecodeHintType, ?> fromUri(Uri uri) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        for (DecodeHintType type : DecodeHintType.values()) {
            String value = uri.getQueryParameter(type.name());
            if (value != null) {
                put(hints, type, value);
            }
        }
        return hints;
    }

    /**
     * Formats, the character set and callbacks come from elsewhere, so such names are skipped.
     */
    private static void put(Map<DecodeHintType, Object> hints, DecodeHintType type, String value) {
        Class<?> valueType = type.getValueType();
        if (valueType.equals(Void.class) || valueType.equals(Boolean.class)) {
            hints.put(type, !"false".equalsIgnoreCase(value));
        } else if (valueType.equals(int[].class) && value != null) {
            String[] parts = value.split(",");
            int[] lengths = new int[parts.length];
            try {
                for (int i = 0; i < parts.length; i++) {
                    lengths[i] = Integer.parseInt(parts[i].trim());
                }
                hints.put(type, lengths);
            } catch (NumberFormatException e) {
                // not a list of lengths: left out
            }
        } else if (valueType.equals(String.class) && type != DecodeHintType.CHARACTER_SET && value != null) {
            hints.put(type, value);
        }
    }
}
