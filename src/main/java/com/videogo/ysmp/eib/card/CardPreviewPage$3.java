/*
 * Click listener for the double-column button of CardPreviewPage. onClick builds an AspectJ join
 * point, packs this listener, the view and the join point into a DoubleColumnClickClosure, and
 * hands it to SingleClickAspect, which decides whether the closure runs. When it does, onClickBody
 * clears isCard2 and refreshes the page, so the layout switch happens only inside the aspect's
 * call.
 */
package com.videogo.ysmp.eib.card;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Switches the preview to the double-column cards; clicks pass through SingleClickAspect.
 */
class CardPreviewPage$3 implements View.OnClickListener {
    /**
     * Static description of onClick, built once when the class loads and reused for every join
     * point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final CardPreviewPage page;

    static {
        initStaticParts();
    }

    CardPreviewPage$3(CardPreviewPage cardPreviewPage) {
        this.page = cardPreviewPage;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CardPreviewPage.java", CardPreviewPage$3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.ysmp.eib.card.CardPreviewPage$3", "android.view.View", "v", "", "void"), 118);
    }

    /**
     * Setting isCard2 to false makes the next refresh show the two cards inside card_1 and hide
     * card_2.
     */
    static final void onClickBody(CardPreviewPage$3 listener, View view, JoinPoint joinPoint) {
        listener.page.isCard2 = false;
        listener.page.update();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureState = {this, view, joinPoint};
            aspect.singleClickHook(new DoubleColumnClickClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged and without wrapping; the generic cast lets a checked one
     * leave onClick without being declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
