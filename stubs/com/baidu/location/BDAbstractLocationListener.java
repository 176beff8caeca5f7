/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which the registry does not serve and
 * which locates through native code and Baidu servers: it reports the last location Android's
 * LocationManager has (GPS first, then network), as given (no datum conversion, no address).
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
