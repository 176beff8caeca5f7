/*
 * Recognises the Nubia ROM by a non-empty ro.build.nubia.rom.code property, whose value becomes
 * the version on both the checker and Rom.NubiaUI.
 */
package com.jallenix.rom.checker.cc;

import android.text.TextUtils;

import com.jallenix.rom.checker.Rom;
import com.jallenix.rom.checker.utils.RomProperties;

public class NubiaChecker extends Checker {

    /**
     * Public, unlike the property names in the Google and LG checkers, so other code can read the
     * same key.
     */
    public final static String PROPERTY_NUBIA_ROM_CODE = "ro.build.nubia.rom.code";

    @Override
    public boolean matches(RomProperties prop) {
        boolean is = false;
        String version = prop.getProperty(PROPERTY_NUBIA_ROM_CODE);
        if (!TextUtils.isEmpty(version)) {
            is = true;
        }
        if (is) {
            setVersion(version);
            getRom().setVersionName(version);
        }
        return is;
    }

    @Override
    public Rom getRom() {
        return Rom.NubiaUI;
    }
}
