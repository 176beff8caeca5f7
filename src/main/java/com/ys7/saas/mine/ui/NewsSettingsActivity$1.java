/*
 * Click listener for the news switch on NewsSettingsActivity. onClick does not toggle directly. It
 * builds an AspectJ join point and a closure holding the listener, view and join point, then
 * passes the closure to SingleClickAspect.singleClickHook, which controls whether toggleSwitch
 * runs. toggleSwitch flips the news flag stored through MMKVUtil and sets the matching switch
 * drawable, using the RTL variant when the layout runs right to left.
 */
package com.ys7.saas.mine.ui;

import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;
import com.ys7.saas.common.core.util.AndroidUtil;
import com.ys7.saas.mine.R;
import com.ys7.saas.tools.MMKVUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NewsSettingsActivity$1 implements View.OnClickListener {
	/**
	 * Static part of the join point. The static initializer fills it once, and every onClick
	 * reuses it.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;

	@Override
	public void onClick(final View v) { 
		try {
			final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v); 
			final SingleClickAspect aspect = SingleClickAspect.aspectOf(); 
			final Object[] args = { this, v, joinPoint }; 
			aspect.singleClickHook(new NewsSettingsActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648)); 
		} catch (Throwable thrown) {
			// Any Throwable, checked or unchecked, leaves onClick unchanged through rethrow.
			throw rethrow(thrown);
		}
	} 
	final NewsSettingsActivity activity; 

	static { 
		ajc$preClinit(); 
	} 

	static final void toggleSwitch(final NewsSettingsActivity$1 listener, final View view, final JoinPoint joinPoint) { 
	    boolean openNews = MMKVUtil.isOpenNews(); 
	    // Example: a true flag means the switch is on, so this branch shows an off drawable and
	    // stores false. The next click then takes the other branch.
	    if (openNews) { 
	        if (AndroidUtil.isRTL(listener.activity)) { 
	            listener.activity.switchTerminal.setBackgroundResource(R.drawable.ys_list_switch_off_rtl); 
	        } 
	        else { 
	            listener.activity.switchTerminal.setBackgroundResource(R.drawable.ys_list_switch_off); 
	        } 
	        MMKVUtil.setOpenNews(false); 
	    } 
	    else { 
	        if (AndroidUtil.isRTL(listener.activity)) { 
	            listener.activity.switchTerminal.setBackgroundResource(R.drawable.ys_list_switch_on_rtl); 
	        } 
	        else { 
	            listener.activity.switchTerminal.setBackgroundResource(R.drawable.ys_list_switch_on); 
	        } 
	        MMKVUtil.setOpenNews(true); 
	    } 
	} 

	NewsSettingsActivity$1(final NewsSettingsActivity activity) { 
		super(); 
		this.activity = activity; 
	} 

	private static void ajc$preClinit() { 
            Factory factory = new Factory("NewsSettingsActivity.java", NewsSettingsActivity$1.class); 
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.saas.mine.ui.NewsSettingsActivity$1", "android.view.View", "v", "", "void"), 81); 
        } 

	// Rethrows a checked Throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original Throwable is thrown as it is.
		throw (T) thrown;
	}
}
