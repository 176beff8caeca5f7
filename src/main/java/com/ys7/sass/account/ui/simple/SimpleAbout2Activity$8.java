/*
 * Click listener that opens the phone dialer with the number shown on the hotline label. onClick
 * wraps the listener, view and join point in SimpleAbout2Activity$8$AjcClosure1 and passes the
 * closure to SingleClickAspect.singleClickHook, which reaches dialHotline only through the
 * closure's run. dialHotline reads the TextView captured at construction and starts an ACTION_DIAL
 * intent with a tel: URI, so nothing is dialed until the user confirms in the dialer.
 */
package com.ys7.sass.account.ui.simple;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SimpleAbout2Activity$8 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final SimpleAbout2Activity this$0;
   /**
    * The hotline label whose text onCreate sets; it is read again on each click, so the current
    * text is what gets dialed.
    */
   final TextView val$tvTel;

   static {
      initJoinPoint();
   }

   SimpleAbout2Activity$8(SimpleAbout2Activity activity, TextView tvTel) {
      this.this$0 = activity;
      this.val$tvTel = tvTel;
   }

   private static void initJoinPoint() {
      Factory factory = new Factory("SimpleAbout2Activity.java", SimpleAbout2Activity$8.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.sass.account.ui.simple.SimpleAbout2Activity$8", "android.view.View", "v", "", "void"), 107);
   }

   static final void dialHotline(SimpleAbout2Activity$8 listener, View view, JoinPoint joinPoint) {
      // The constant only decides whether the branch runs; once inside, the label text replaces it
      // as the number to dial.
      String phoneNumber = "400–555-0100";
      if (!TextUtils.isEmpty(phoneNumber)) {
         // Trims the label text and removes the prefix onCreate adds, leaving just the number;
         // text without that prefix is dialed after trimming only.
         phoneNumber = listener.val$tvTel.getText().toString().trim().replace("客服热线: ", "");
         Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
         // setFlags replaces all flags with FLAG_ACTIVITY_NEW_TASK alone.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         listener.this$0.startActivity(intent);
      }

   }

   // Routes the click through SingleClickAspect
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] closureState = new Object[]{this, view, joinPoint};
         aspect.singleClickHook((new SimpleAbout2Activity$8$AjcClosure1(closureState)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
