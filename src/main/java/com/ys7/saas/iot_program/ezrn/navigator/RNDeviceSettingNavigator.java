/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.ys7.saas.iot_program.ezrn.navigator;

class RNDeviceSettingNavigator {

}
