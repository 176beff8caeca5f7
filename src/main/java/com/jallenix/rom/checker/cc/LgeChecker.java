/*
 * Recognises the LG ROM by a non-empty sys.lge.lgmdm_version property and stores that value as the
 * version on both the checker and Rom.LG.
 */
package com.jallenix.rom.checker.cc;

import android.text.TextUtils;

import com.jallenix.rom.checker.Rom;
import com.jallenix.rom.checker.utils.RomProperties;

public class LgeChecker extends Checker {

    private static final String PROPERTY_LGMDM_VERSION = "sys.lge.lgmdm_version";

    @Override
    public boolean matches(RomProperties prop) {
        boolean is = false;
        String version = prop.getProperty(PROPERTY_LGMDM_VERSION);
        // Null and empty strings both count as absent, so only a real value matches.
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
        return Rom.LG;
    }

}
