package com.chartboost.sdk.Libraries;

/** Stand-in for the Chartboost SDK's logging levels (an ad service). */
public class CBLogging {
	public enum Level {
		ALL
	}
}
