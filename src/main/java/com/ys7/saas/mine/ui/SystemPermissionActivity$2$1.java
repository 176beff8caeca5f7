/*
 * Click listener set on each row of the permission list. onClick hands the click to the
 * SingleClickAspect around advice through a closure, and if the advice proceeds, openAppSettings
 * opens the system's app-details settings page for this app. The activity is reached through the
 * adapter that created the listener.
 */
package com.ys7.saas.mine.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SystemPermissionActivity$2$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Adapter that created this listener; its activity field supplies the package name and the
     * context that starts the Intent.
     */
    final SystemPermissionActivity$2 adapter;

    static {
        ajc$preClinit();
    }

    SystemPermissionActivity$2$1(SystemPermissionActivity$2 adapter) {
        this.adapter = adapter;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SystemPermissionActivity.java", SystemPermissionActivity$2$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.saas.mine.ui.SystemPermissionActivity$2$1", "android.view.View", "view", "", "void"), 109);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The click body runs through the aspect's around advice
            aspect.singleClickHook(new SystemPermissionActivity$2$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void openAppSettings(SystemPermissionActivity$2$1 listener, View view, JoinPoint joinPoint) {
        // The same page opens for every row, whichever permission the row shows.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Starts the settings page in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Builds a package-scheme URI from this app's package name, for example
        // package:com.example.app, which selects the app whose details page is shown.
        intent.setData(Uri.fromParts("package", listener.adapter.activity.getPackageName(), null));
        listener.adapter.activity.startActivity(intent);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
