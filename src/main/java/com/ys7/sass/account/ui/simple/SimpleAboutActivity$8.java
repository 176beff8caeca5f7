/*
 * Resets privacy consent and user data, then relaunches the app, when the chehui view is clicked.
 * onClick builds a join point from the shared static part, packs listener, view and join point
 * into an AjcClosure1, and passes it to SingleClickAspect's hook. The closure's run calls
 * logoutAndRestart, so the reset happens only if the advice proceeds.
 */
package com.ys7.sass.account.ui.simple;

import android.content.Intent;
import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.saas.common.core.application.AppManager;
import com.ys7.saas.tools.MMKVUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SimpleAboutActivity$8 implements View.OnClickListener {
    /**
     * Set once when the class loads, before any onClick, and shared by all instances; makeJP reads
     * it on every click.
     */
    private static JoinPoint.StaticPart staticPart;

    final SimpleAboutActivity simpleAboutActivity;

    static {
        initStaticPart();
    }

    SimpleAboutActivity$8(SimpleAboutActivity activity) {
        this.simpleAboutActivity = activity;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("SimpleAboutActivity.java", SimpleAboutActivity$8.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.sass.account.ui.simple.SimpleAboutActivity$8", "android.view.View", "v", "", "void"), 101);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(staticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // Runs the click body through SingleClickAspect's around advice.
            aspect.singleClickHook(new SimpleAboutActivity$8$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void logoutAndRestart(SimpleAboutActivity$8 listener, View v, JoinPoint point) {
        // Clearing both flags makes MMKVUtil.isPrivacyShown false, so the next
        // SimpleAboutActivity.onCreate hides chehui.
        MMKVUtil.setPrivacyShown(false);
        MMKVUtil.setAgreeSuggests(false);
        AppManager.clearUserData();
        listener.simpleAboutActivity.finish();
        // If the package has no launch intent, the flags and user data are still cleared and this
        // screen still finishes, but nothing is restarted.
        Intent intentApp = listener.simpleAboutActivity.getPackageManager()
                .getLaunchIntentForPackage(listener.simpleAboutActivity.getPackageName());
        if (intentApp != null) {
            // NEW_TASK with CLEAR_TASK drops the existing task, so the launcher activity starts
            // fresh rather than on top of old screens.
            intentApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            listener.simpleAboutActivity.startActivity(intentApp);
        }
    }

    /**
     * The erased generic cast rethrows any throwable without a throws clause; the RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
