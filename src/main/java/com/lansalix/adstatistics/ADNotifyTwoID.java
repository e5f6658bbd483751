package com.lansalix.adstatistics;

/**
 * Receives the ad settings: whether ads show, the banner unit and the interstitial unit.
 */
public interface ADNotifyTwoID {
	void adNotify(boolean isShow, String strPID, String Interstitials_id);
}
