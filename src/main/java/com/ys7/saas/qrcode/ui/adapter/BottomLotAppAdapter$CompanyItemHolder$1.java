/*
 * Handles a tap on one app row by passing the click body to SingleClickAspect's singleClickHook
 * instead of running it directly. The body is wrapped in a closure that holds this listener, the
 * tapped view and a join point built from a static part created once at class load. If the aspect
 * proceeds, the closure calls dispatchItemClick, which reports the bound AppDataBean to the
 * adapter's OnItemClickListener. Whether a given tap reaches the adapter is decided by the aspect.
 */
package com.ys7.saas.qrcode.ui.adapter;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.saas.common.http.response.workbench.AppDataBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BottomLotAppAdapter$CompanyItemHolder$1 implements View.OnClickListener {
    /**
     * Describes the execution of onClick. The static initializer fills it, so it exists before the
     * first tap builds a join point from it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    final BottomLotAppAdapter.CompanyItemHolder holder;
    final AppDataBean bean;

    static {
        createStaticPart();
    }

    BottomLotAppAdapter$CompanyItemHolder$1(final BottomLotAppAdapter.CompanyItemHolder companyItemHolder, final AppDataBean appDataBean) {
        this.holder = companyItemHolder;
        this.bean = appDataBean;
    }

    private static void createStaticPart() {
        Factory factory = new Factory("BottomLotAppAdapter.java", BottomLotAppAdapter$CompanyItemHolder$1.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.saas.qrcode.ui.adapter.BottomLotAppAdapter$CompanyItemHolder$1", "android.view.View", "v", "", "void"), 91);
    }

    @Override
    public void onClick(final View view) {
        try {
            SingleClickAspect.aspectOf().singleClickHook(new BottomLotAppAdapter$CompanyItemHolder$1$AjcClosure1(new Object[] { this, view, Factory.makeJP(joinPointStaticPart, this, this, view) }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Click body, run through the aspect's closure.
    static final void dispatchItemClick(final BottomLotAppAdapter$CompanyItemHolder$1 listener, final View view, final JoinPoint joinPoint) {
        // The adapter's listener is read at tap time, not at bind time, so it must be set before a
        // row can be tapped; a null listener throws here.
        listener.holder.getAdapter().onItemClickListener.onItemClick(listener.bean);
    }

    // Rethrows the throwable unchanged, since onClick cannot declare checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
