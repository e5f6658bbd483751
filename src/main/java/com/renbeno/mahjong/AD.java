/*
 * Process-wide static ad settings: unit IDs and flags filled by adNotify, counters advanced by the
 * polling handler.
 */
package com.renbeno.mahjong;

public class AD {
	public static String id="";
	public static String inId="";
	public static boolean spShown=false;
	public static int adType=0;//the show ad type
	public static boolean isShowAd=true;
	public static int nAdShowType=0;
	public static int nMoreType=0;
}
