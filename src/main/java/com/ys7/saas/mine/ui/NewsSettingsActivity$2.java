/*
 * Click listener for the system permission row. Like NewsSettingsActivity$1, onClick packs itself,
 * the view and a join point into a closure and hands it to SingleClickAspect.singleClickHook. The
 * closure then calls openAppSettings, which opens the system application details screen for this
 * app.
 */
package com.ys7.saas.mine.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ys7.saas.common.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NewsSettingsActivity$2 implements View.OnClickListener {
	/**
	 * Filled once by the static initializer and reused for the join point of every click.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;

	@Override
	public void onClick(final View v) { 
		try {
			final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v); 
			final SingleClickAspect aspect = SingleClickAspect.aspectOf(); 
			final Object[] args = { this, v, joinPoint }; 
			aspect.singleClickHook(new NewsSettingsActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648)); 
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	} 
	final NewsSettingsActivity activity; 

	static { 
		ajc$preClinit(); 
	} 

	static final void openAppSettings(final NewsSettingsActivity$2 listener, final View view, final JoinPoint joinPoint) { 
	    final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS"); 
	    // Uri.fromParts builds a package-scheme URI with this app's package name, so the settings
	    // screen opens for this app specifically.
	    intent.setData(Uri.fromParts("package", listener.activity.getPackageName(), null)); 
	    listener.activity.startActivity(intent); 
	} 

	NewsSettingsActivity$2(final NewsSettingsActivity activity) { 
		super(); 
		this.activity = activity; 
	} 

	private static void ajc$preClinit() { 
            Factory factory = new Factory("NewsSettingsActivity.java", NewsSettingsActivity$2.class); 
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.saas.mine.ui.NewsSettingsActivity$2", "android.view.View", "v", "", "void"), 101); 
        } 

	// Rethrows a checked Throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
