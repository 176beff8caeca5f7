/*
 * Handles a tap on a permission row by opening the system app-details settings screen for this
 * package. onClick does not open settings itself: it packs itself, the view and a join point into
 * a closure and passes it to the single-click aspect, which decides whether the closure runs and
 * so whether openAppSettings is reached. The static join-point part is built once in the class
 * initializer, so it exists before any click arrives.
 */
package com.ys7.sass.account.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SystemPermissionActivity$2$1 implements View.OnClickListener {

    final    SystemPermissionActivity$2 adapter;
    @Override
    public void onClick(View v) {
        // The click body runs through the single-click aspect
        try {
            SingleClickAspect.aspectOf().singleClickHook(new SystemPermissionActivity$2$1$AjcClosure1(new Object[] {
                    this, v, Factory.makeJP(joinPointStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked ones included, leaves onClick unwrapped.
            throw rethrow$(throwable);
        }
    }

    SystemPermissionActivity$2$1(SystemPermissionActivity$2 adapter) {  
     this.adapter = adapter;
    }  

    /**
     * The ajc$this parameter stands in for this, since the method is static and is called from the
     * closure with the listener it captured.
     */
    final static void openAppSettings(SystemPermissionActivity$2$1 ajc$this, View v, JoinPoint joinPoint) {
                        // 打开你的应用所在的 APP 详情界面
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // A package: URI carrying this app's own package name makes the
                                // details screen show this app.
                                Uri uri = Uri.fromParts("package", ajc$this.adapter.activity.getPackageName(), null);
                                intent.setData(uri);
                                // Starts from the adapter's activity, which the adapter reaches
                                // through the listener's adapter field.
                                ajc$this.adapter.activity.startActivity(intent);
}
   private static JoinPoint.StaticPart joinPointStaticPart;


   static {
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory 
 factory = new Factory("SystemPermissionActivity.java", SystemPermissionActivity$2$1.class);
      joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.sass.account.ui.SystemPermissionActivity$2$1", "android.view.View", "view", "", "void"), 113);
   }

   /**
    * Casting to the unchecked type parameter lets a checked Throwable escape a method that
    * declares none; the RuntimeException return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
