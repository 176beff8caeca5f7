/*
 * Back-navigation listener for the title bar of the SMS-code screen. A tap is routed through the
 * single-click aspect as a closure; when the aspect lets it run, navigateBack calls the activity's
 * onBackPressed, which hides the keyboard before leaving. The static join-point part is set up
 * once in the class initializer.
 */
package com.ys7.sass.account.ui;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TerminalAddSmsActivity$2 implements View.OnClickListener {

    final    TerminalAddSmsActivity activity;
    @Override
    public void onClick(View v) {
        // The click body runs through the single-click aspect
        try {
            SingleClickAspect.aspectOf().singleClickHook(new TerminalAddSmsActivity$2$AjcClosure1(new Object[] {
                    this, v, Factory.makeJP(joinPointStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    TerminalAddSmsActivity$2(TerminalAddSmsActivity activity) {  
     this.activity = activity;
    }  

    /**
     * Static so the closure can call it with the captured listener as ajc$this.
     */
    final static void navigateBack(TerminalAddSmsActivity$2 ajc$this, View v, JoinPoint joinPoint) {
                ajc$this.activity.onBackPressed();
}
   private static JoinPoint.StaticPart joinPointStaticPart;


   static {
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory 
 factory = new Factory("TerminalAddSmsActivity.java", TerminalAddSmsActivity$2.class);
      joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.sass.account.ui.TerminalAddSmsActivity$2", "android.view.View", "v", "", "void"), 91);
   }

   /**
    * Casting to the unchecked type parameter lets a checked Throwable escape onClick without
    * wrapping.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
