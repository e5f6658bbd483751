/*
 * Keeps cached ads per kind and location in a set; a show logs the ad, removes it and calls the
 * delegate.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK, an ad service that can't be had here. It keeps the ads cached per
 * kind and location, and "shows" one by logging it, using it up and telling the delegate.
 */
public final class Chartboost {
	private static final String TAG = "Chartboost";
	private static final Set<String> cached = new HashSet<String>();
	private static ChartboostDelegate delegate;
	private static boolean showing;

	/**
	 * Does nothing with the app id and signature, unlike Chartboost, whose start call sets up the
	 * SDK.
	 */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void setLoggingLevel(CBLogging.Level level) {
	}

	public static void setShouldPrefetchVideoContent(boolean prefetch) {
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	/** True once after an ad was shown: Back closes that ad. */
	public static boolean onBackPressed() {
		boolean closed = showing;
		showing = false;
		return closed;
	}

	public static void cacheInterstitial(String location) {
		if (delegate == null || delegate.shouldRequestInterstitial(location))
			cached.add("interstitial " + location);
	}

	public static void cacheMoreApps(String location) {
		if (delegate == null || delegate.shouldRequestMoreApps(location)) {
			cached.add("more apps " + location);
			if (delegate != null)
				delegate.didCacheMoreApps(location);
		}
	}

	public static void cacheRewardedVideo(String location) {
		cached.add("rewarded video " + location);
		if (delegate != null)
			delegate.didCacheRewardedVideo(location);
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains("interstitial " + location);
	}

	public static boolean hasMoreApps(String location) {
		return cached.contains("more apps " + location);
	}

	public static boolean hasRewardedVideo(String location) {
		return cached.contains("rewarded video " + location);
	}

	public static void showInterstitial(String location) {
		if ((delegate == null || delegate.shouldDisplayInterstitial(location)) && show("interstitial " + location)
				&& delegate != null)
			delegate.didDisplayInterstitial(location);
	}

	public static void showMoreApps(String location) {
		if (delegate == null || delegate.shouldDisplayMoreApps(location))
			show("more apps " + location);
	}

	public static void showRewardedVideo(String location) {
		if ((delegate == null || delegate.shouldDisplayRewardedVideo(location)) && show("rewarded video " + location)
				&& delegate != null) {
			delegate.willDisplayVideo(location);
			delegate.didCompleteRewardedVideo(location, 1);
		}
	}

	private static boolean show(String ad) {
		if (!cached.remove(ad))
			return false;
		Log.i(TAG, "show " + ad);
		showing = true;
		return true;
	}
}
