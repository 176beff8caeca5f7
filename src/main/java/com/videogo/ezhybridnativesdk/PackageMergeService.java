/*
 * Runs an incremental package merge in a background IntentService and lets a caller wait for it.
 * The static mergeIncrement registers a receiver for the diff path as action, starts the service,
 * then sleeps up to a minute. onHandleIntent runs DiffUtil.mergeIncrement and broadcasts the
 * outcome under that same action, which wakes the caller; the caller then unregisters and throws
 * unless success was reported.
 */
package com.videogo.ezhybridnativesdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;

import com.videogo.ezhybridnativesdk.nativemodules.utils.DiffUtil;

/**
 * 临时Service, 用来做合并操作
 */
public class PackageMergeService extends IntentService {
	private static final String TAG = PackageMergeService.class.getSimpleName();
	/**
	 * Extra keys shared by the request intent and the result broadcast, so both sides must use
	 * these same strings.
	 */
	public static final String KEY_BASE_PATH = "BASE_PATH";
	public static final String KEY_NEW_PATH = "NEW_PATH";
	public static final String KEY_DIFF_PATH = "DIFF_PATH";
	public static final String KEY_RESULT_SUCCESS = "RESULT_SUCCESS";
	public static final String KEY_RESULT_MESSAGE = "message";
	public static final String KEY_FROM = "FROM";

	public PackageMergeService() {
		super(PackageMergeService.class.getName());
		Log.i(TAG, "Service Started");
	}

	@Override
	protected void onHandleIntent(@Nullable Intent intent) {

		int from = intent.getIntExtra(KEY_FROM, 0);
		String basePath = intent.getStringExtra(KEY_BASE_PATH);
		String newPath = intent.getStringExtra(KEY_NEW_PATH);
		String diffPath = intent.getStringExtra(KEY_DIFF_PATH);

		Log.i(TAG, "Begin Merge Task:" + diffPath);

		// The diff path doubles as the broadcast action, so a caller only hears the result for its
		// own diff.
		Intent result = new Intent(diffPath);
		result.setPackage(getPackageName());
		try {
			DiffUtil.mergeIncrement(this, from, basePath, diffPath, newPath);
			result.putExtra(KEY_RESULT_SUCCESS, true);
			Log.i(TAG, "merge success");
		} catch (Exception e) {
			Log.e(TAG, "merge fail");
			e.printStackTrace();
			// RESULT_SUCCESS is left unset here, so the receiver reads its default of false.
			result.putExtra(KEY_RESULT_MESSAGE, e.getMessage());
		}
		// Sent on failure as well, so the waiting caller is woken either way instead of timing
		// out.
		sendBroadcast(result);
	}

	/**
	 * Blocks the calling thread for up to a minute.
	 */
	public static void mergeIncrement(Context context, int from, String basePath, String diffPath, String newPath) {
		// One-element arrays let the receiver hand results back to this thread.
		final boolean[] isSuccess = { false };
		final String[] message = new String[1];
		final Thread thread = Thread.currentThread();

		PackageMergeServiceReceiver receiver = new PackageMergeServiceReceiver(isSuccess, message, thread);
		// From API 33 the receiver is registered as not exported, so only this app's broadcasts
		// reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(receiver, new IntentFilter(diffPath), Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, new IntentFilter(diffPath));
		}
		Intent service = new Intent();
		service.putExtra(KEY_BASE_PATH, basePath);
		service.putExtra(KEY_DIFF_PATH, diffPath);
		service.putExtra(KEY_NEW_PATH, newPath);
		service.putExtra(KEY_FROM, from);
		service.setClass(context, PackageMergeService.class);
		try {
			context.startService(service);
		} catch (RuntimeException e) {
			// Unregister before rethrowing so a failed start leaves no registration behind.
			context.unregisterReceiver(receiver);
			throw e;
		}

		// Wait up to one minute; the receiver interrupts this thread once the merge result arrives.
		boolean isInterrupted = false;
		try {
			Thread.sleep(1000 * 60);
		} catch (InterruptedException e) {
			isInterrupted = true;
		}

		// Also runs after a timeout, so a result arriving later is not delivered.
		context.unregisterReceiver(receiver);

		String result = isSuccess[0] ? "success" : "fail";
		Log.i(TAG, "thread resume : result-" + result + (isInterrupted ? "" : "--time out"));
		// On a timeout isSuccess stays false and message null, giving "Merge Failed: null".
		if (!isSuccess[0]) {
			throw new RuntimeException("Merge Failed: " + message[0] + "\nfrom:" + from + " \nbasePath:" + basePath + " \ndiffPath" + diffPath + " \nnewPath:" + newPath);
		}
	}

}
