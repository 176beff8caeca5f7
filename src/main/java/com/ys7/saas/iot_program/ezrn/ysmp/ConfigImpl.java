/*
 * Reports to the SDK that dark mode is off, because isDarkMode always returns false.
 */
package com.ys7.saas.iot_program.ezrn.ysmp;

import com.videogo.ysmp.api.ConfigInterface;

public class ConfigImpl implements ConfigInterface {

    @Override
    public boolean isDarkMode() {
        return false;
    }
}
