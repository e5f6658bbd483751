package com.chartboost.sdk;

/**
 * Stand-in for the Chartboost SDK's delegate (an ad service): the callbacks that the game overrides,
 * each allowing by default and doing nothing.
 */
public abstract class ChartboostDelegate {
	public boolean shouldRequestInterstitial(String location) {
		return true;
	}

	public boolean shouldDisplayInterstitial(String location) {
		return true;
	}

	public boolean shouldRequestMoreApps(String location) {
		return true;
	}

	public boolean shouldDisplayMoreApps(String location) {
		return true;
	}

	public boolean shouldDisplayRewardedVideo(String location) {
		return true;
	}

	public void didDisplayInterstitial(String location) {
	}

	public void willDisplayVideo(String location) {
	}

	public void didCompleteRewardedVideo(String location, int reward) {
	}

	public void didCacheRewardedVideo(String location) {
	}

	public void didClickRewardedVideo(String location) {
	}

	public void didCacheMoreApps(String location) {
	}
}
