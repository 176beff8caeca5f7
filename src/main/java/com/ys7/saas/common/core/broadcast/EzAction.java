/*
 * Action string constants for the app's local broadcasts, such as device-added.
 */
package com.ys7.saas.common.core.broadcast;

public interface EzAction {

    String ACTION_DEVICE_ADDED = "com.ys7.saas.common.core.DEVICE_ADDED";



}
