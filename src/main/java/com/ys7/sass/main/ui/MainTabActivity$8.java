/*
 * Receives the local device-added broadcast for MainTabActivity and opens the next setup screen.
 * onReceive builds an AspectJ join point and a closure that holds the receiver, context, intent
 * and join point, then hands the closure to HookCrash's aroundOnReceive. The closure's run calls
 * handleReceive, which does the work. The static part used for the join point is created once in
 * the static initializer, so it is set before any onReceive call.
 */
package com.ys7.sass.main.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.util.LG;
import com.ys7.saas.common.http.response.app.DeviceSimple;
import com.ys7.sass.main.hook.HookCrash;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MainTabActivity$8 extends BroadcastReceiver {
  private static JoinPoint.StaticPart onReceiveStaticPart = null;
  final MainTabActivity activity;
  
  MainTabActivity$8(MainTabActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart,this,this,context,intent);
    HookCrash.getInstance().aroundOnReceive(new MainTabActivity$8$AjcClosure1(new Object[]{this,context,intent,joinPoint}).linkClosureAndJoinPoint(69648));
  }
  
  // 实际的广播处理逻辑，由切面闭包调用
  static final void handleReceive(MainTabActivity$8 receiver,Context context,Intent intent,JoinPoint joinPoint) {
    LG.e("onReceive===" + intent.getAction());
    if(TextUtils.equals(intent.getAction(),"com.ys7.saas.common.core.DEVICE_ADDED")) {
      // deviceSimple is dereferenced only on the two navigation paths, so a missing extra matters
      // only when neither flag returns early.
      DeviceSimple deviceSimple = intent.getParcelableExtra("DEVICE_SIMPLE");
      boolean isSubDevice = intent.getBooleanExtra("IS_SUB_DEVICE",false);
      String newDeviceType = intent.getStringExtra("NEW_DEVICE_TYPE");
      boolean isNVR = intent.getBooleanExtra("IS_NVR",false);
      boolean isSupportGateway = intent.getBooleanExtra("IS_SUPPORT_GATEWAY",false);
      // Sub-devices and gateway-capable devices get no follow-up screen.
      if(isSubDevice||isSupportGateway) {
        return;
      }
      // NVRs go to camera selection in add mode with only the serial passed; every other device
      // goes to the time-zone screen with its serial, verify code, type and the new device type.
      if(isNVR) {
        ARouter.getInstance().build("/setting/ChooseCameraActivity").withString("DEVICE_SERIAL",deviceSimple.getDeviceSerial()).withBoolean("CAMERA_CHOOSE_MODE_ADD",true).withBoolean("DEVICE_ADD",true).navigation();
        return;
      }
      ARouter.getInstance().build("/linking/NewAddTimeZoneActivity").withString("DEVICE_SERIAL",deviceSimple.getDeviceSerial()).withString("DEVICE_VERIFY_CODE",deviceSimple.getDeviceVerifyCode()).withString("DEVICE_TYPE",deviceSimple.getDeviceType()).withString("NEW_DEVICE_TYPE",newDeviceType).navigation();
    }
  }
  
  private static void initStaticPart() {
    Factory factory = new Factory("MainTabActivity.java",MainTabActivity$8.class);
    onReceiveStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1","onReceive","com.ys7.sass.main.ui.MainTabActivity$8","android.content.Context:android.content.Intent","context:intent","","void"),552);
  }
  
  static {
    initStaticPart();
  }
}
