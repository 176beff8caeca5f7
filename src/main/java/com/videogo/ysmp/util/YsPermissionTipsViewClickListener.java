package com.videogo.ysmp.util;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class YsPermissionTipsViewClickListener implements View.OnClickListener {
    final YsPermissionTipsView owner;

    YsPermissionTipsViewClickListener(YsPermissionTipsView p0){
        owner =p0;
    };
    /**
     * SingleClickAspect is handed a closure that runs onClickBody.
     */
    public void onClick(View p0)
    {
        try{
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, p0);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, p0, joinPoint};
            // 点击经由防重复点击切面处理
            aspect.singleClickHook(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        }catch(Throwable thrown)
        {
            // Rethrows any Throwable unchecked, since onClick cannot declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The actual click action: releases the owning tips view.
     */
    static final void onClickBody(YsPermissionTipsViewClickListener p0,View p1,JoinPoint p2 )
    {
        p0.owner.release();
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

     static{
         initJoinPoints();
     }

    /**
     * The static part describing onClick is built once, when the class loads.
     */
    private static void initJoinPoints(){
        Factory factory =new Factory("YsPermissionTipsView.java",YsPermissionTipsViewClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.ysmp.util.YsPermissionTipsView$1", "android.view.View", "v", "", "void"), 39);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
