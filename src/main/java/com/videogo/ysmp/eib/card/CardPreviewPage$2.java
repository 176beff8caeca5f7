/*
 * Click listener for the single-column button of CardPreviewPage. onClick does not change the page
 * directly. It builds an AspectJ join point, packs this listener, the view and the join point into
 * a SingleColumnClickClosure, and hands it to SingleClickAspect, which decides whether the closure
 * runs. The closure then calls onClickBody, which sets isCard2 and refreshes the page.
 */
package com.videogo.ysmp.eib.card;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Switches the preview to the single-column card; clicks pass through SingleClickAspect.
 */
class CardPreviewPage$2 implements View.OnClickListener {
    /**
     * Static description of onClick, built once when the class loads and reused for every join
     * point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final CardPreviewPage page;

    static {
        initStaticParts();
    }

    CardPreviewPage$2(CardPreviewPage cardPreviewPage) {
        this.page = cardPreviewPage;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CardPreviewPage.java", CardPreviewPage$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.ysmp.eib.card.CardPreviewPage$2", "android.view.View", "v", "", "void"), 110);
    }

    /**
     * Setting isCard2 to true makes the next refresh show card_2 and hide the two cards in card_1.
     */
    static final void onClickBody(CardPreviewPage$2 listener, View view, JoinPoint joinPoint) {
        listener.page.isCard2 = true;
        listener.page.update();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureState = {this, view, joinPoint};
            aspect.singleClickHook(new SingleColumnClickClosure(closureState).linkClosureAndJoinPoint(69648));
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
