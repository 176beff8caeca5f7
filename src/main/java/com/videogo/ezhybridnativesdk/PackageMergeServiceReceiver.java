/*
 * Receives the merge result broadcast and returns it to the thread waiting in
 * PackageMergeService.mergeIncrement. onReceive builds an AspectJ join point and hands a closure
 * to HookCrash.aroundOnReceive; the body behind that closure stores the outcome in the caller's
 * arrays and interrupts the caller.
 */
package com.videogo.ezhybridnativesdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ys7.sass.main.hook.HookCrash;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PackageMergeServiceReceiver extends BroadcastReceiver {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	/**
	 * Owned by the waiting caller; this receiver only writes index 0 and never replaces the
	 * arrays.
	 */
	final boolean[] isSuccess;
	final String[] message;
	final Thread thread;

	static {
		// Creates the static join point before any onReceive call needs it.
		ajc$preClinit();
	}

	PackageMergeServiceReceiver(boolean[] isSuccess, String[] message, Thread thread) {
		this.isSuccess = isSuccess;
		this.message = message;
		this.thread = thread;
	}

	private static /* synthetic */ void ajc$preClinit() {
		Factory factory = new Factory("PackageMergeService.java", PackageMergeServiceReceiver.class);
		ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onReceive", "com.videogo.ezhybridnativesdk.PackageMergeService$1", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 59);
	}

	static final /* synthetic */ void onReceive_aroundBody0(PackageMergeServiceReceiver packageMergeServiceReceiver, Context context, Intent intent, JoinPoint joinPoint) {
		// A missing success extra reads as false.
		packageMergeServiceReceiver.isSuccess[0] = intent.getBooleanExtra(PackageMergeService.KEY_RESULT_SUCCESS, false);
		packageMergeServiceReceiver.message[0] = intent.getStringExtra(PackageMergeService.KEY_RESULT_MESSAGE);
		// Interrupt comes after both writes, so the caller, woken from its sleep, reads the stored
		// values.
		packageMergeServiceReceiver.thread.interrupt();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The receive body is reached only through the closure handed to
		// hookCrash.aroundOnReceive. The array order must match the closure's casts.
		JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, context, intent);
		HookCrash hookCrash = HookCrash.getInstance();
		Object[] objArr = new Object[]{this, context, intent, makeJP};
		hookCrash.aroundOnReceive(new PackageMergeServiceReceiverAjcClosure1(objArr).linkClosureAndJoinPoint(69648));
	}
}
