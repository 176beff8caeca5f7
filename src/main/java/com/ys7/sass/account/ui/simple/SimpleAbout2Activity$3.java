/*
 * Click listener that opens a browser on the app-permission list URL from PackageConfigUtil, with
 * the owning activity as the context. onClick describes its own execution as a join point, packs
 * that join point with itself and the view into SimpleAbout2Activity$3$AjcClosure1, and passes it
 * to SingleClickAspect.singleClickHook. openPermissionPage runs only when the hook calls that
 * closure's run.
 */
package com.ys7.sass.account.ui.simple;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.common.core.util.PackageConfigUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SimpleAbout2Activity$3 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final SimpleAbout2Activity this$0;

   static {
      initJoinPoint();
   }

   SimpleAbout2Activity$3(SimpleAbout2Activity activity) {
      this.this$0 = activity;
   }

   private static void initJoinPoint() {
      Factory factory = new Factory("SimpleAbout2Activity.java", SimpleAbout2Activity$3.class);
      // Describes onClick taking one View and returning void; the join point in onClick is built
      // from this description.
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.sass.account.ui.simple.SimpleAbout2Activity$3", "android.view.View", "view", "", "void"), 75);
   }

   static final void openPermissionPage(SimpleAbout2Activity$3 listener, View view, JoinPoint joinPoint) {
      AppUtil.openBrowser(listener.this$0, PackageConfigUtil.getAppPermissionListUrl());
   }

   // Routes the click through SingleClickAspect
   public void onClick(View view) {
      try {
         // Passes this as both the executing object and the target, and the view as the only
         // argument.
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] closureState = new Object[]{this, view, joinPoint};
         aspect.singleClickHook((new SimpleAbout2Activity$3$AjcClosure1(closureState)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // Rethrows the original throwable unchanged, checked or not, without declaring it.
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
