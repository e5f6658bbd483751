package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad request (an ad service); it carries nothing that the stand-ins read. */
public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static final class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
