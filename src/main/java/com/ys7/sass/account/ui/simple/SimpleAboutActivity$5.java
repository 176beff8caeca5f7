/*
 * Opens the app-permission list URL in a browser when its row is clicked, sending each click
 * through SingleClickAspect's around advice. onClick builds a join point from the shared static
 * part, packs listener, view and join point into an AjcClosure1, and passes it to the aspect hook.
 * The closure's run calls openAppPermissionList, so the URL opens only if the advice proceeds.
 */
package com.ys7.sass.account.ui.simple;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.common.core.util.PackageConfigUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SimpleAboutActivity$5 implements View.OnClickListener {
    /**
     * Set once when the class loads, before any onClick, and shared by all instances; makeJP reads
     * it on every click.
     */
    private static JoinPoint.StaticPart staticPart;

    final SimpleAboutActivity simpleAboutActivity;

    static {
        initStaticPart();
    }

    SimpleAboutActivity$5(SimpleAboutActivity activity) {
        this.simpleAboutActivity = activity;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("SimpleAboutActivity.java", SimpleAboutActivity$5.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.sass.account.ui.simple.SimpleAboutActivity$5", "android.view.View", "v", "", "void"), 72);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(staticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // Runs the click body through SingleClickAspect's around advice.
            aspect.singleClickHook(new SimpleAboutActivity$5$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static so the closure can call it with the listener passed in; the URL comes from
     * PackageConfigUtil.getAppPermissionListUrl.
     */
    static final void openAppPermissionList(SimpleAboutActivity$5 listener, View v, JoinPoint point) {
        AppUtil.openBrowser(listener.simpleAboutActivity, PackageConfigUtil.getAppPermissionListUrl());
    }

    /**
     * The erased generic cast rethrows any throwable without a throws clause; the RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
