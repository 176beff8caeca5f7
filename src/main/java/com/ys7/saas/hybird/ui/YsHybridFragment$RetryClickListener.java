package com.ys7.saas.hybird.ui;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class YsHybridFragment$RetryClickListener implements View.OnClickListener {

    final YsHybridFragment hybridFragment;

    YsHybridFragment$RetryClickListener(YsHybridFragment fragment) {
        this.hybridFragment = fragment;
    }

    static {
        initJoinPoint();
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    private static void initJoinPoint() {
        Factory factory = new Factory("YsHybridFragment.java", YsHybridFragment$RetryClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.saas.hybird.ui.YsHybridFragment$RetryClickListener", "android.view.View", "v", "", "void"), 487);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, jp};
            // The reload runs only through SingleClickAspect's closure, never directly.
            aspect.singleClickHook(new YsHybridFragment$RetryClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Throwables from the advice are rethrown as they are, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Body of onClick, run through the AspectJ around advice
    static final void onClickBody(final YsHybridFragment$RetryClickListener listener, View v, JoinPoint jp) {
        listener.hybridFragment.webView.reload();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable escape undeclared. The method never returns
        // normally.
        throw (T) thrown;
    }
}
