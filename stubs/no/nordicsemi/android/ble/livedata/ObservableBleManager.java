/*
 * Stand-in for Nordic's ble-livedata module (no.nordicsemi.android:ble-livedata), which the Maven
 * registry does not serve: the BleManager base class that the app's e-bike manager extends. The
 * connection work is the real Nordic BLE library's (no.nordicsemi.android:ble).
 */
package no.nordicsemi.android.ble.livedata;

import android.content.Context;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.BleManager;

public abstract class ObservableBleManager extends BleManager {

    public ObservableBleManager(@NonNull final Context context) {
        super(context);
    }
}
