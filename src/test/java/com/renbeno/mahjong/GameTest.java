/*
 * Drives the mahjong activity as the native game would. Codes go to CJni.testFunWithInt, and
 * moving Robolectric's main-looper clock one second lets the activity's once-a-second poll act on
 * them. Each test then reads the outcome from started intents, the latest AlertDialog, static
 * fields of AD and CJni, and log lines written under the tags Ads, Chartboost and cocos2dcpp.
 * setUp clears those static fields before building the activity, so each test starts with no
 * request pending and the ad counters at zero.
 */
package com.renbeno.mahjong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lansalix.adstatistics.MoveActivity;
import com.lansalix.adstatistics.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * The store address that ADCtrl.openStorePage builds from the app's own package name; the
	 * good, back, rate and share tests all expect it.
	 */
	private static final String OWN_PAGE = "market://details?id=renbeno.cat.blast.match3.game";
	private mahjong game;

	@Before
	public void setUp() {
		AD.id = "";
		AD.inId = "";
		AD.spShown = false;
		AD.adType = 0;
		AD.isShowAd = true;
		AD.nAdShowType = 0;
		AD.nMoreType = 0;
		CJni.isShow = CJni.isGood = CJni.isShare = CJni.isShowAD = CJni.isShowRate = CJni.isShowMore = false;
		CJni.isShowVideo = CJni.isVideoReady = false;
		CJni.openFreecell = CJni.openSolitaire = CJni.openPyramid = CJni.openTripeaks = CJni.openSpider = false;
		CJni.openGame = 0;
		// setup() runs onCreate through onResume, and idling then runs what start-up posted to the
		// main looper, such as the ad settings call, so tests see the banner and settings already
		// applied.
		game = Robolectric.buildActivity(mahjong.class).setup().get();
		ShadowLooper.idleMainLooper();
	}

	/** Hands the codes to CJni as the native game does, then lets one tick of the poll run. */
	private void tick(int... codes) {
		// All codes are handed over before the clock moves, so one tick sees them together, as the
		// ordering test needs.
		for (int code : codes)
			CJni.testFunWithInt(code);
		// Advancing one second runs the poll once: two calls of tick give a count of 2.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	private Intent started() {
		// Each call takes the next started intent off the queue, so a later call sees only later
		// starts; null means nothing was started.
		return shadowOf(game).getNextStartedActivity();
	}

	/**
	 * Counts exact matches, which is how the tests tell how many ads were shown or how many
	 * messages reached the native side.
	 */
	private static int logged(String tag, String message) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.equals(message))
				n++;
		return n;
	}

	private static AlertDialog clickOnDialog(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		// Idling lets the click's posted work run before the caller checks whether the dialog is
		// still showing.
		ShadowLooper.idleMainLooper();
		return dialog;
	}

	@Test
	public void splashOpensTheGameAtOneSecondAndFinishesAtFive() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// At one second the splash has started the game but is still alive; after four seconds
		// more, five in all, it is finishing.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(mahjong.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertFalse(splash.isFinishing());
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void gameShowsTheEngineViewAndPollsEverySecondUntilDestroyed() {
		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		tick();
		tick();
		assertEquals(2, game.count);
		// An activity destroyed right after setup keeps count at 0 through a tick, so its poll
		// stopped with it.
		mahjong closed = Robolectric.buildActivity(mahjong.class).setup().destroy().get();
		tick();
		assertEquals(0, closed.count);
	}

	@Test
	public void settingsFromTheManifestBringBannerAndInterstitialOnce() {
		assertTrue(AD.isShowAd);
		assertEquals("YOUR_ADMOB_BANNER_ID", AD.id);
		assertEquals("YOUR_ADMOB_INTERSTITIAL_ID", AD.inId);
		ViewGroup content = game.findViewById(android.R.id.content);
		// Child 0 is the engine view and child 1 the banner, pinned bottom-centre.
		assertTrue(content.getChildAt(1) instanceof AdView);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams()).gravity);
		assertEquals(1, logged("Ads", "interstitial shown: YOUR_ADMOB_INTERSTITIAL_ID"));

		// Later settings calls add nothing; one with ads off does not use up the first time.
		game.adNotify(true, "banner", "inter");
		// With spShown clear the next call counts as the first again; the third call's new banner,
		// a third child, and its one interstitial show that the call with ads off left it clear.
		AD.spShown = false;
		game.adNotify(false, "banner", "inter");
		ShadowLooper.idleMainLooper();
		assertEquals(2, content.getChildCount());
		assertEquals(0, logged("Ads", "interstitial shown: inter"));
		game.adNotify(true, "banner", "inter");
		ShadowLooper.idleMainLooper();
		assertEquals(3, content.getChildCount());
		assertEquals(1, logged("Ads", "interstitial shown: inter"));
	}

	@Test
	public void backDialogQuitsRatesOrCancels() {
		// Code 2 brings the back dialog; each of its three buttons is then tried on a fresh dialog
		// from another code 2.
		tick(2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to quit the game?", shadowOf(dialog).getMessage().toString());
		assertEquals("Rate us", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		assertEquals("Quit", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		clickOnDialog(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(OWN_PAGE, started().getDataString());
		tick(2);
		// Cancel only dismisses: nothing is started and the game keeps running.
		assertFalse(clickOnDialog(AlertDialog.BUTTON_NEGATIVE).isShowing());
		assertNull(started());
		assertFalse(game.isFinishing());
		tick(2);
		clickOnDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void goodOpensTheOwnStorePage() {
		// Code 0 opens the app's own store page with ACTION_VIEW.
		tick(0);
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(OWN_PAGE, intent.getDataString());
	}

	@Test
	public void shareOffersTheAppAndItsLink() {
		// Code 1 wraps an ACTION_SEND in a chooser; its text ends with the store address after a
		// space and a newline.
		tick(1);
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Play Cat Blast with me", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("I am playing Cat Blast \n" + OWN_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateDialogRatesOrCancels() {
		// Code 6 brings the rate dialog, whose positive button opens the own store page and whose
		// negative one only dismisses.
		tick(6);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Thank you for playing", shadowOf(dialog).getTitle().toString());
		assertEquals("If you enjoy the game, please give it five stars.", shadowOf(dialog).getMessage().toString());
		clickOnDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals(OWN_PAGE, started().getDataString());
		tick(6);
		assertFalse(clickOnDialog(AlertDialog.BUTTON_NEGATIVE).isShowing());
		assertNull(started());
	}

	@Test
	public void rewardedVideoReachesNativeCodeAndIsDroppedWhenNoneIsCached() {
		// The first code 8 plays the one cached video and reports it to the native side; showing
		// removes it from the cache, so the second code 8 logs nothing. Code 7 still finds its
		// more-apps page, so other kinds stay cached.
		tick(8);
		assertEquals(1, logged("Chartboost", "show rewarded video Default"));
		assertEquals(1, logged("cocos2dcpp", "SendInfo(didCompleteRewardedVideo)"));
		tick(8);
		assertEquals(1, logged("Chartboost", "show rewarded video Default"));
		assertEquals(1, logged("cocos2dcpp", "SendInfo(didCompleteRewardedVideo)"));
		tick(7);
		assertEquals(1, logged("Chartboost", "show more apps Default"));
	}

	@Test
	public void moreShowsChartboostsPageWhenCachedElseTheInAppList() {
		// The first code 7 uses Chartboost's cached page and sets nMoreType to 1; that show uses
		// it up, so the second opens MoveActivity and sets 2.
		tick(7);
		assertEquals(1, logged("Chartboost", "show more apps Default"));
		assertNull(started());
		assertEquals(1, AD.nMoreType);
		tick(7);
		assertEquals(MoveActivity.class.getName(), started().getComponent().getClassName());
		assertEquals(2, AD.nMoreType);
	}

	@Test
	public void inAppListShowsTheAppsAndOpensTheTappedOnesPage() {
		MoveActivity more = Robolectric.buildActivity(MoveActivity.class).setup().get();
		ListView list = more.findViewById(R.id.list_view_move);
		// Position 1 is the array's second item, "Mahjong Master|renbeno.mahjong.master.game",
		// split into the two text views.
		ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
		assertEquals("Mahjong Master", ((TextView) row.findViewById(R.id.lv_item_appname)).getText().toString());
		assertEquals("renbeno.mahjong.master.game", ((TextView) row.findViewById(R.id.lv_item_packagename)).getText().toString());
		shadowOf(list).performItemClick(1);
		assertEquals("market://details?id=renbeno.mahjong.master.game", shadowOf(more).getNextStartedActivity().getDataString());
	}

	@Test
	public void eachGameCodeOpensItsOwnStorePage() {
		List<String> pages = new ArrayList<String>();
		// Codes 10001 to 10022 are 22 codes with 22 different pages; indexes 0, 2 and 21 hold the
		// pages of codes 10001, 10003 and 10022.
		for (int code = 10001; code <= 10022; code++) {
			tick(code);
			pages.add(started().getDataString());
		}
		assertEquals(22, new HashSet<String>(pages).size());
		assertEquals("market://details?id=pppcard.freecell.solitaire.poker", pages.get(0));
		assertEquals("market://details?id=pppcard.pyramid.solitaire.poker", pages.get(2));
		assertEquals("market://details?id=qinz.mahjong.hd.free.game", pages.get(21));
	}

	@Test
	public void everyFifthInterstitialIsChartboostsWhileCachedAndTheCountRunsWithAdsOff() {
		for (int i = 0; i < 4; i++)
			tick(3);
		assertEquals(0, logged("Chartboost", "show interstitial Default"));
		// The fifth code 3 is the first to go to Chartboost; the tenth, in the next five, would
		// too, but the fifth used the cached ad up.
		tick(3);
		assertEquals(1, logged("Chartboost", "show interstitial Default"));
		for (int i = 0; i < 5; i++)
			tick(3);
		assertEquals(1, logged("Chartboost", "show interstitial Default"));
		// The banner's first interstitial, then nine requests fall to AdMob: the tenth found no Chartboost ad.
		assertEquals(10, logged("Ads", "interstitial shown: YOUR_ADMOB_INTERSTITIAL_ID"));
		// With ads off the eleventh request shows nothing, yet nAdShowType still reaches 11, one
		// per code 3.
		AD.isShowAd = false;
		tick(3);
		assertEquals(10, logged("Ads", "interstitial shown: YOUR_ADMOB_INTERSTITIAL_ID"));
		assertEquals(11, AD.nAdShowType);
	}

	@Test
	public void videoReadyIsSentOnceOnTicksWithoutRequests() {
		// A tick that handles code 0 sends no ready message, and of the next two empty ticks only
		// one sends it.
		tick(0);
		assertEquals(0, logged("cocos2dcpp", "sendReady()"));
		tick();
		tick();
		assertEquals(1, logged("cocos2dcpp", "sendReady()"));
	}

	@Test
	public void gameMessagesAreCountedPerNumber() {
		// Both messages carry number 5, so key "5" reaches 2 whatever the other three values are.
		CJni.sendGameMessage(5, 1, 2, 0);
		CJni.sendGameMessage(5, 0, 3, 1);
		assertEquals(2, game.getSharedPreferences("adstatistics", Context.MODE_PRIVATE).getInt("5", 0));
	}

	@Test
	public void backClosesAShowingChartboostAdFirst() {
		// Code 7 shows Chartboost's more-apps page, so the first Back only closes it and the
		// second finishes the game.
		tick(7);
		game.onBackPressed();
		assertFalse(game.isFinishing());
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}

	@Test
	public void oneRequestPerTickInTheChainsOrderAndUnknownCodesChangeNothing() {
		// Seven codes at once: code 2's dialog comes first with nothing started, then code 0's
		// store page, then code 1's chooser, each on its own tick; the fourth tick starts nothing
		// and sends the one ready message, so codes 4, 5, 9 and 10023 open nothing.
		tick(1, 0, 2, 4, 5, 9, 10023);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(started());
		tick();
		assertEquals(OWN_PAGE, started().getDataString());
		tick();
		assertEquals(Intent.ACTION_CHOOSER, started().getAction());
		assertEquals(0, logged("cocos2dcpp", "sendReady()"));
		tick();
		assertNull(started());
		assertEquals(1, logged("cocos2dcpp", "sendReady()"));
	}
}
