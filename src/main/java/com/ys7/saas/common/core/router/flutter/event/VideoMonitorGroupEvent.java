/*
 * A plain carrier of two public mutable strings, with no checks.
 */
package com.ys7.saas.common.core.router.flutter.event;

/**
 * description: 多宫站，修改组名EventBus
 */
public class VideoMonitorGroupEvent {
    public String name;
    public String serial;
}
