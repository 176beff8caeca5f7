/*
 * Recognises the Google ROM when the ro.com.google.clientidbase property equals android-google. On
 * a match it records the running SDK level and the release version string on Rom.Google.
 */
package com.jallenix.rom.checker.cc;

import android.os.Build;

import com.jallenix.rom.checker.Rom;
import com.jallenix.rom.checker.utils.RomProperties;

public class GoogleChecker extends Checker {
    private static final String PROPERTY_GOOGLE_CLIENT_ID = "ro.com.google.clientidbase";
    private static final String PROPERTY_VERSION_RELEASE = "ro.build.version.release";

    @Override
    public boolean matches(RomProperties prop) {
        boolean is = false;
        String googleClientIdBase = prop.getProperty(PROPERTY_GOOGLE_CLIENT_ID);
        // The literal comes first, so a missing (null) property simply fails the match.
        if ("android-google".equals(googleClientIdBase)) {
            is = true;
        }
        if (is) {
            String version = prop.getProperty(PROPERTY_VERSION_RELEASE);
            // getRom() returns the same Rom.Google each time, so these values stay on that shared
            // object.
            getRom().setSdkInt(Build.VERSION.SDK_INT);
            getRom().setVersionName(version);
        }
        return is;
    }

    @Override
    public Rom getRom() {
        return Rom.Google;
    }
}
