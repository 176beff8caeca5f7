/*
 * Listens for Bluetooth adapter state broadcasts for a YsmpBleModule and tells the module's scan
 * callback when the adapter turns off while a scan is running. onReceive builds a join point and
 * hands the real work to HookCrash.aroundOnReceive wrapped in an OnReceiveClosure, which then
 * calls onReceiveBody. The static join point description is created once when the class loads, so
 * it is set before any broadcast arrives.
 */
package com.videogo.ysmp.core.module;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eziot.ble.EZIoTBleManager;
import com.ys7.sass.main.hook.HookCrash;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BluetoothStateReceiver extends BroadcastReceiver {

    final YsmpBleModule module;

    BluetoothStateReceiver(YsmpBleModule module) {
        this.module = module;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 通过 HookCrash 的环绕通知执行 onReceiveBody
        JoinPoint joinPoint = Factory.makeJP(onReceiveJoinPoint, this, this, context, intent);
        HookCrash aspect = HookCrash.getInstance();
        Object[] args = new Object[]{this, context, intent, joinPoint};
        OnReceiveClosure closure = new OnReceiveClosure(args);
        aspect.aroundOnReceive(closure.linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart onReceiveJoinPoint;

    static {
        // Runs at class initialisation, so onReceiveJoinPoint is never null when onReceive builds
        // its join point.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("YsmpBleModule.java", BluetoothStateReceiver.class);
        onReceiveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.videogo.ysmp.core.module.YsmpBleModule$1", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 67);
    }

    static final void onReceiveBody(BluetoothStateReceiver peer, Context context, Intent intent, JoinPoint joinPoint) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // A missing extra yields 0, which is not STATE_OFF, so the broadcast is ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            // 扫描过程中蓝牙被关闭时通知扫描回调
            if (state == BluetoothAdapter.STATE_OFF) {
                // The module's callback stays null until its first scan, and the callback is only
                // notified while the manager reports an active scan.
                if (peer.module.innerEZIoTBleScanCallback != null &&
                EZIoTBleManager.INSTANCE.isScaning()) {
                    peer.module.innerEZIoTBleScanCallback.onBluetoothOff();
                }
            }
        }
    }
}
