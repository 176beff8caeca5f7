/*
 * Fragment version of the activity's push forwarding: each PushMessageRnEvent delivered by
 * EventBus on the main thread is emitted to JS as pushEvent with its params string, and failures
 * are printed.
 */
package com.ys7.saas.iot_program.ezrn;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.videogo.ezhybridnativesdk.EZReactFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EzReactBizFragment extends EZReactFragment {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PushMessageRnEvent event) {
        try {
            this.getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("pushEvent", event.params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
