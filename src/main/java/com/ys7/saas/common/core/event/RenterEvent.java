/*
 * Holds one public hide flag, false unless a sender sets it.
 */
package com.ys7.saas.common.core.event;

public class RenterEvent {
    public boolean hide = false;
}
