/*
 * Click listener for the terminal switch of PrivateSettingsActivity. onClick routes the click
 * through the SingleClickAspect around advice using a closure, and if the advice proceeds,
 * toggleTerminal inverts the flag kept by MMKVUtil and sets the switch to match. The switch is
 * reached through the package-visible terminalSwitch field of the listener's activity.
 */
package com.ys7.saas.mine.ui;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.saas.tools.MMKVUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PrivateSettingsActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PrivateSettingsActivity activity;

    static {
        ajc$preClinit();
    }

    PrivateSettingsActivity$2(PrivateSettingsActivity privateSettingsActivity) {
        this.activity = privateSettingsActivity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PrivateSettingsActivity.java", PrivateSettingsActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.saas.mine.ui.PrivateSettingsActivity$2", "android.view.View", "v", "", "void"), 73);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            // The listener is both this and target; the view is the single argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The click body runs through the aspect's around advice
            aspect.singleClickHook(new PrivateSettingsActivity$2$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The original Throwable is rethrown unchanged without needing a throws clause.
            throw rethrow(throwable);
        }
    }

    // Flips the stored setting and mirrors it on the switch
    static final void toggleTerminal(PrivateSettingsActivity$2 listener, View view, JoinPoint joinPoint) {
        // The new value is the inverse of the stored one: stored false writes true and opens the
        // switch; stored true writes false and closes it.
        if (!MMKVUtil.hasPrimaryClip()) {
            MMKVUtil.setPrimaryClip(true);
            listener.activity.terminalSwitch.setOpened(true);
            // Returning here stops the false branch below from undoing the write just made.
            return;
        }
        MMKVUtil.setPrimaryClip(false);
        listener.activity.terminalSwitch.setOpened(false);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
