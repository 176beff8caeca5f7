/*
 * Click listener for one menu row; every click passes through SingleClickAspect before it takes
 * effect. onClick builds a join point from the static signature and wraps the listener, the view
 * and that join point in an AjcClosure1. It then hands the closure to the aspect's hook. If the
 * aspect lets the call proceed, the closure calls handleClick, which opens the row's uri.
 */
package com.ys7.sass.main.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.sass.main.bean.MineMenuBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MineMenuAdapter$1 implements View.OnClickListener {
    final MineMenuAdapter adapter;
    final MineMenuBean bean;

    MineMenuAdapter$1(MineMenuAdapter adapter, MineMenuBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    static {
        // Builds staticPart when the class loads, so onClick never finds it null.
        ajc$preClinit();
    }

    @Override
    public void onClick(View v){
        try {
            // The listener is both the this and the target of the join point, and v is its only
            // argument.
            JoinPoint jp = Factory.makeJP(staticPart, this, this ,v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, jp};
            singleClickAspect.singleClickHook(new MineMenuAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the hook, including checked ones, is rethrown unchanged, since
            // onClick cannot declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    private static JoinPoint.StaticPart staticPart;

    private static void ajc$preClinit() {
        Factory factory = new Factory("MineMenuAdapter.java", MineMenuAdapter$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.sass.main.ui.adapter.MineMenuAdapter$1", "android.view.View", "view", "", "void"), 64);
    }


    static final void handleClick(MineMenuAdapter$1 listener, View v, JoinPoint joinPoint) {
        // Addresses starting with http, which includes https, open the in-app web page through the
        // router, with the whole uri passed as URL. A null uri throws at this line.
        if (listener.bean.uri.startsWith("http")) {
            ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", listener.bean.uri).navigation();
        } else {
            if (listener.bean.uri.startsWith("ezvizsaas://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage(YsCoreSDK.getInstance().getContext().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(listener.bean.uri));
                YsCoreSDK.getInstance().getContext().startActivity(intent);
            }
        }
    }

    // Rethrows a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
