/*
 * Turns a scan request's SCAN_FORMATS list or SCAN_MODE name into a set of ZXing barcode formats.
 * The intent and URI paths each build a list of names and pass it, with the mode, to parse. parse
 * prefers explicit formats and falls back to the mode. A null result means no restriction, which
 * ScanCodeActivityHandler treats as all formats.
 */
package com.ys7.saas.qrcode.scan.main;

import android.content.Intent;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * The formats a scan request asks for, read from the standard SCAN_MODE / SCAN_FORMATS of the
 * scan intent or URI.
 */
public final class DecodeFormatManager {

    public static final Set<BarcodeFormat> PRODUCT_FORMATS = EnumSet.of(BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14,
            BarcodeFormat.RSS_EXPANDED);
    public static final Set<BarcodeFormat> ONE_D_FORMATS = EnumSet.of(BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
    public static final Set<BarcodeFormat> ALL_FORMATS = EnumSet.allOf(BarcodeFormat.class);

    static {
        // After this block ONE_D_FORMATS holds its own five formats plus the six product formats,
        // eleven in all.
        ONE_D_FORMATS.addAll(PRODUCT_FORMATS);
    }

    private DecodeFormatManager() {
    }

    public static Set<BarcodeFormat> fromIntent(Intent intent) {
        String formats = intent.getStringExtra("SCAN_FORMATS");
        return parse(formats == null ? null : Arrays.asList(formats.split(",")), intent.getStringExtra("SCAN_MODE"));
    }

    public static Set<BarcodeFormat> fromUri(Uri uri) {
        List<String> formats = uri.getQueryParameters("SCAN_FORMATS");
        // A single parameter such as SCAN_FORMATS=QR_CODE,EAN_13 is split on commas. Repeated
        // parameters are kept as one name each.
        if (formats != null && formats.size() == 1 && formats.get(0) != null) {
            formats = Arrays.asList(formats.get(0).split(","));
        }
        return parse(formats, uri.getQueryParameter("SCAN_MODE"));
    }

    private static Set<BarcodeFormat> parse(Collection<String> formats, String mode) {
        if (formats != null && !formats.isEmpty()) {
            Set<BarcodeFormat> set = EnumSet.noneOf(BarcodeFormat.class);
            try {
                for (String format : formats) {
                    // Names are trimmed, so "QR_CODE, EAN_13" works. A single unknown or empty
                    // name throws, which discards the whole list and leaves the mode to decide.
                    set.add(BarcodeFormat.valueOf(format.trim()));
                }
                return set;
            } catch (IllegalArgumentException e) {
                // an unknown name: fall back to the mode
            }
        }
        if ("PRODUCT_MODE".equals(mode)) {
            return PRODUCT_FORMATS;
        } else if ("ONE_D_MODE".equals(mode)) {
            return ONE_D_FORMATS;
        } else if ("QR_CODE_MODE".equals(mode)) {
            return EnumSet.of(BarcodeFormat.QR_CODE);
        } else if ("DATA_MATRIX_MODE".equals(mode)) {
            return EnumSet.of(BarcodeFormat.DATA_MATRIX);
        }
        // With no usable format list and no known mode, null is returned, and the scan handler
        // then decodes every format.
        return null;
    }
}
