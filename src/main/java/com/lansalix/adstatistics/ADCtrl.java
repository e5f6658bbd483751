package com.lansalix.adstatistics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Ad settings, the back and rate dialogs, and the statistics of the native game's ad messages. The
 * settings are the application's manifest meta-data AD_SHOW, AD_BANNER_ID and AD_INTERSTITIAL_ID.
 */
public class ADCtrl {
	static Activity activity;

	/**
	 * Keeps the activity for the dialogs and the statistics, and hands the listener the ad settings
	 * once the caller's onCreate has returned.
	 */
	public static void checkTwoSelf(Activity act, final ADNotifyTwoID listener) {
		activity = act;
		final Bundle meta = metaData(act);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.adNotify(meta.getBoolean("AD_SHOW"), meta.getString("AD_BANNER_ID"),
						meta.getString("AD_INTERSTITIAL_ID"));
			}
		});
	}

	/** The back dialog: quit, rate the app or go on playing. */
	public static void dialog() {
		new AlertDialog.Builder(activity)
				.setMessage(R.string.hint1)
				.setPositiveButton(R.string.quit1, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				})
				.setNeutralButton(R.string.like1, openOwnStorePage())
				.setNegativeButton(R.string.cancel1, null)
				.show();
	}

	/** The rate dialog: rate the app or not now. */
	public static void dialogRate() {
		new AlertDialog.Builder(activity)
				.setTitle(R.string.thanks1)
				.setMessage(R.string.thanks2)
				.setIcon(R.drawable.fivestar)
				.setPositiveButton(R.string.like1, openOwnStorePage())
				.setNegativeButton(R.string.cancel1, null)
				.show();
	}

	/** Counts the native game's ad message per number in the SharedPreferences file adstatistics. */
	public static void game(int number, int subAdType, int nAdShowType, int inAd) {
		Log.i("adstatistics", "game " + number + " " + subAdType + " " + nAdShowType + " " + inAd);
		SharedPreferences counts = activity.getSharedPreferences("adstatistics", Context.MODE_PRIVATE);
		String key = String.valueOf(number);
		counts.edit().putInt(key, counts.getInt(key, 0) + 1).apply();
	}

	static Bundle metaData(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	static void openStorePage(Context context, String packageName) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}

	private static DialogInterface.OnClickListener openOwnStorePage() {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				openStorePage(activity, activity.getPackageName());
			}
		};
	}
}
