/*
 * Turns integer message codes into static flags that mahjong's CheckJniHandler polls on the main
 * thread, and forwards game events to ADCtrl. testFunWithInt only records state and does no UI
 * work, so each action happens on a later handler tick, which then clears the flag. The small
 * codes request actions such as rate, share, the back dialog, an ad, more apps or a rewarded
 * video. Codes 10001 to 10022 ask for another game's store page to be opened.
 */
package com.renbeno.mahjong;

import android.util.Log;

import com.lansalix.adstatistics.ADCtrl;

public class CJni {
    static final int ANDROID_MSG_GOOD = 0;
	static final int ANDROID_MSG_SHARE = 1;
	static final int ANDROID_MSG_SHOW_DIALOG = 2;
	static final int ANDROID_MSG_SHOW_AD = 3;
	static final int ANDROID_MSG_SHOW_RATE = 6;
	static final int ANDROID_MSG_SHOW_MORE = 7;
	static final int ANDROID_MSG_SHOW_VIDEO_AD = 8;
	static  final int ANDROID_MSG_OPEN_FREECELL = 10001;
	static  final int ANDROID_MSG_OPEN_SOLITAIRE = 10002;
	static  final int ANDROID_MSG_OPEN_PYRAMID = 10003;
	static  final int ANDROID_MSG_OPEN_TRIPEAKS = 10004;
	static  final int ANDROID_MSG_OPEN_SPIDER = 10005;
	static  final int ANDROID_MSG_OPEN_BUBBLE = 10006;
	static  final int ANDROID_MSG_OPEN_V3SOLITAIRE = 10007;
	static  final int ANDROID_MSG_OPEN_MAHJONG = 10008;
	static  final int ANDROID_MSG_OPEN_REVERSI = 10009;
	static  final int ANDROID_MSG_OPEN_STARBOX = 10010;
	static  final int ANDROID_MSG_OPEN_SUDOKU = 10011;
	static  final int ANDROID_MSG_OPEN_V2FREECELL = 10012;
	static  final int ANDROID_MSG_OPEN_V2MAHJONG = 10013;
	static  final int ANDROID_MSG_OPEN_V3BUBBLE = 10014;
	static  final int ANDROID_MSG_OPEN_V3PYRAMID = 10015;
	static  final int ANDROID_MSG_OPEN_V3SPIDER = 10016;
	static  final int ANDROID_MSG_OPEN_V2SOLITAIRE = 10017;
	static  final int ANDROID_MSG_OPEN_V2SPIDER = 10018;
	static  final int ANDROID_MSG_OPEN_V3TRIPEAKS = 10019;
	static  final int ANDROID_MSG_OPEN_V2PARAMID = 10020;
	static  final int ANDROID_MSG_OPEN_ZBUBBLE = 10021;
	static  final int ANDROID_MSG_OPEN_V3MAHJONG = 10022;

	/**
	 * Each flag stays true until the handler acts on it and resets it, so setting one twice before
	 * a tick still yields a single action.
	 */
	public static boolean isShow=false;
	public static boolean isGood=false;
    public static boolean isShare=false;
	public static boolean isShowAD=false;
	public static boolean isShowRate=false;
	public static boolean isShowMore=false;
	public static boolean isShowVideo=false;

	public static boolean openFreecell=false;
	public static boolean openSolitaire=false;
	public static boolean openPyramid=false;
	public static boolean openTripeaks=false;
	public static boolean openSpider=false;
	/**
	 * Holds one code from 10006 to 10022, or 0 when nothing is pending; a newer code overwrites an
	 * older one not yet handled.
	 */
	public static int openGame=0;

	/**
	 * Set by the handler once Chartboost reports a cached rewarded video; nothing in this class
	 * clears it.
	 */
	static boolean isVideoReady = false;

	/**
	 * Maps a code to its flag; codes 4, 5 and any other unlisted value change nothing.
	 */
	public static void testFunWithInt(int number) {
		if (number == ANDROID_MSG_GOOD) {
			isGood = true;
		} else if (number == ANDROID_MSG_SHARE) {
			isShare = true;
		} else if (number == ANDROID_MSG_SHOW_AD) {
			isShowAD = true;
		} else if (number == ANDROID_MSG_SHOW_RATE) {
			isShowRate = true;
		}else if (number == ANDROID_MSG_SHOW_MORE) {
			isShowMore = true;
		}else if (number == ANDROID_MSG_SHOW_DIALOG) {
			isShow = true;
		}
		// This chain is separate from the one above: codes 0 to 7 reach it but match none of its
		// tests, so each code sets at most one flag. Example: 10015 fails the five specific tests,
		// falls in the 10006 to 10022 range and sets openGame to 10015.
		if (number == ANDROID_MSG_SHOW_VIDEO_AD) {
			isShowVideo = true;
		}
		else if (number == ANDROID_MSG_OPEN_FREECELL)
		{
			openFreecell = true;
		}
		else if(number == ANDROID_MSG_OPEN_SOLITAIRE)
		{
			openSolitaire = true;
		}
		else if(number == ANDROID_MSG_OPEN_PYRAMID)
		{
			openPyramid = true;
		}
		else if(number == ANDROID_MSG_OPEN_TRIPEAKS)
		{
			openTripeaks = true;
		}
		else if(number == ANDROID_MSG_OPEN_SPIDER)
		{
			openSpider = true;
		}
		else if(number>=ANDROID_MSG_OPEN_BUBBLE&&number<=ANDROID_MSG_OPEN_V3MAHJONG)
		{
			openGame = number;
		}
	}


	/**
	 * Logs the four arguments and passes them unchanged to ADCtrl.game.
	 */
	public static void sendGameMessage(int number, int subAdType,int nAdShowType,int inAd)
	{
		Log.e("sendGameMessage", " + "+number+" + "+subAdType+" + "+nAdShowType+"+"+inAd);
		ADCtrl.game(number,  subAdType, nAdShowType, inAd);
	}

}
