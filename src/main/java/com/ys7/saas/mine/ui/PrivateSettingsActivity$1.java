/*
 * Click listener for the system-permission row of PrivateSettingsActivity. Its onClick does not
 * run the click body directly: it builds a join point and a closure and passes both to the around
 * advice SingleClickAspect.singleClickHook. If the advice proceeds, the closure calls
 * openSystemPermission, which starts SystemPermissionActivity from the owning activity. The static
 * join-point part is built once, when the class loads.
 */
package com.ys7.saas.mine.ui;

import android.content.Intent;
import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PrivateSettingsActivity$1 implements View.OnClickListener {
    /**
     * Static description of the onClick execution, filled in ajc$preClinit and shared by every
     * join point this class makes.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PrivateSettingsActivity activity;

    static {
        ajc$preClinit();
    }

    PrivateSettingsActivity$1(PrivateSettingsActivity privateSettingsActivity) {
        this.activity = privateSettingsActivity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PrivateSettingsActivity.java", PrivateSettingsActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.saas.mine.ui.PrivateSettingsActivity$1", "android.view.View", "view", "", "void"), 67);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            // This listener is recorded as both this and target, with the clicked view as the
            // single argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The click body runs through the aspect's around advice
            aspect.singleClickHook(new PrivateSettingsActivity$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, leaves onClick as the same object
            // even though onClick declares no exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * Reached through the closure; the listener's activity serves as both the Intent's context and
     * the launcher.
     */
    static final void openSystemPermission(PrivateSettingsActivity$1 listener, View view, JoinPoint joinPoint) {
        PrivateSettingsActivity privateSettingsActivity = listener.activity;
        privateSettingsActivity.startActivity(new Intent(privateSettingsActivity, SystemPermissionActivity.class));
    }

    /**
     * The unchecked cast to T lets a checked Throwable pass Java's exception checking; the
     * original object is thrown as is and nothing is returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
