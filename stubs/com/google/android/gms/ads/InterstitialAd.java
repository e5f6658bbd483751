package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' interstitial (an ad service). A load answers the listener later on the
 * main looper: loaded when an ad unit id is set, else failed. Showing logs the ad.
 */
public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null)
					return;
				if (adUnitId != null && !adUnitId.isEmpty())
					listener.onAdLoaded();
				else
					listener.onAdFailedToLoad(1);
			}
		});
	}

	public void show() {
		Log.i("Ads", "interstitial shown: " + adUnitId);
	}
}
