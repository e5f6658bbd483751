/*
 * Hosts the native game in a Cocos2d-x GL view and links it to ads, store pages and sharing.
 * onCreate registers with ADCtrl, starts Chartboost and posts the first CheckJniHandler message;
 * that handler then polls the static flags in CJni once a second, acts on the first one set,
 * clears it and reposts itself until onDestroy removes its messages. adNotify stores the ad unit
 * IDs in AD, caches Chartboost content and, on its first call with ads enabled, adds a bottom
 * banner and loads an interstitial. Rewarded-video readiness and completion go back to native code
 * through sendReady and SendInfo.
 */
package com.renbeno.mahjong;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lansalix.adstatistics.ADCtrl;
import com.lansalix.adstatistics.ADNotifyTwoID;
import com.lansalix.adstatistics.MoveActivity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import renbeno.cat.blast.match3.game.R;

public class mahjong extends Cocos2dxActivity implements ADNotifyTwoID{
	/**
	 * Native entry points implemented in the loaded library; SendInfo reports a completed rewarded
	 * video and sendReady signals that one is cached.
	 */
	public static native void SendInfo(String infoType);
	public static native void sendReady(String infoType);
	/**
	 * Created in onCreate and emptied in onDestroy, so no polling tick runs after the activity is
	 * gone.
	 */
	CheckJniHandler mHandler;

	int count =0;



	static {
		    // Loads the native game library when the class is first initialised, before any native
		    // method above can be called.
		    System.loadLibrary("cocos2dcpp");
		}
		
		@Override
		protected void onCreate(Bundle savedInstanceState){
			super.onCreate(savedInstanceState);

			// Passes this activity both as context and as the ADNotifyTwoID listener, so ADCtrl
			// can later deliver the ad IDs through adNotify.
			ADCtrl.checkTwoSelf(this, this); //  current Activity

			mHandler = new CheckJniHandler();
			Message msg = new Message();
			// The first tick fires one second after creation; every tick after that is posted by
			// the previous one.
			mHandler.sendMessageDelayed(msg, 1000);

			Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
			// delegate is an instance field, so its initializer has already run when it is
			// registered here.
			Chartboost.setDelegate(this.delegate);
			//Configure loggable output
			Chartboost.setLoggingLevel(CBLogging.Level.ALL);
			// This and the Chartboost calls in onStart, onResume, onPause, onStop and onDestroy
			// mirror each activity callback so the SDK follows this activity's state.
			Chartboost.onCreate(this);
			// Enable prefetching for VideoContent
			Chartboost.setShouldPrefetchVideoContent(true);
		}




		@Override
		public void onStart() {
			super.onStart();
			Chartboost.onStart(this);

		}

		@Override
		public void onPause() {
			super.onPause();
			Chartboost.onPause(this);
		}

		@Override
		public void onStop() {
			super.onStop();
			Chartboost.onStop(this);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Without this the handler would keep rescheduling itself and could start activities
			// from a destroyed one.
			mHandler.removeCallbacksAndMessages(null);
			Chartboost.onDestroy(this);
		}

		@Override
		public void onBackPressed() {
			// Chartboost.onBackPressed returns true when it consumed the press, for example by
			// closing an ad on screen; only otherwise does the activity handle back.
			if (Chartboost.onBackPressed())
				return;
			else
				super.onBackPressed();
		}

	  /**
	   * Opens the store listing for packageName through a market: URI; startActivity throws
	   * ActivityNotFoundException if no installed app handles that scheme.
	   */
	  public void openPlayApp(String packageName)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
			startActivity(intent);
		}
		
		
		@Override
		public Cocos2dxGLSurfaceView onCreateView() {
			Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
			// mahjong should create stencil buffer
			glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
			return glSurfaceView;
		}

		 @Override
		 protected void onResume() {
		 	super.onResume();
			 Chartboost.onResume(this);
		  }


	@Override
	public void adNotify(boolean isShow, String strPID, String Interstitials_id) {
		// The values land in static AD fields, where CheckJniHandler reads isShowAd and inId for
		// every later interstitial.
		AD.isShowAd = isShow;
		AD.id = strPID;
		AD.inId = Interstitials_id;
		Log.e("","AD.id = " + AD.id + ";show ad = " + AD.isShowAd);
		Log.e("","AD.inId = "+AD.inId + ";show ad = "+AD.isShowAd);

		// Caching the Default location on every call lets the handler's hasInterstitial,
		// hasMoreApps and hasRewardedVideo checks find content later.
		Chartboost.cacheInterstitial("Default");
		Chartboost.cacheMoreApps("Default");

		Chartboost.cacheRewardedVideo("Default");

		// spShown makes this block run at most once per process: a second adNotify still updates
		// AD and refills the caches but adds no second banner.
		if (AD.adType == 0 && AD.isShowAd && !AD.spShown) {

			AD.spShown = true;

			final AdView adView = new AdView(this);
			adView.setAdUnitId(AD.id);
			// SMART_BANNER sizes the banner to the screen width.
			adView.setAdSize(AdSize.SMART_BANNER);


			FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);

			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			// The banner sits at the bottom centre of the content frame, drawn over the GL view.
			adParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
			this.addContentView(adView, adParams);


			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

			adView.loadAd(adRequest);

			// This interstitial is shown as soon as it loads, so the first notification both adds
			// the banner and brings up a full-screen ad.
			final InterstitialAd interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(AD.inId);

			AdRequest adRequestIn = new AdRequest.Builder().build();
			interstitial.loadAd(adRequestIn);
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					interstitial.show();
				}

				@Override
				public void onAdFailedToLoad(int i) {
				}
			});

		}
	}




	/**
	 * Answers Chartboost's queries and receives its events; all five should-methods return true,
	 * so every request and display is allowed, while the other callbacks log or defer to the base
	 * class.
	 */
	private ChartboostDelegate delegate = new ChartboostDelegate() {

		 // Whether the SDK should request an interstitial from the API
		 @Override
		 public boolean shouldRequestInterstitial(String location) {
		 Log.e("TAG", "SHOULD REQUEST Interstitial: " + (location != null ? location : "null"));
		 return true;
		 }

		 // Whether an interstitial should be displayed if a cached impression exists
		 @Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.e("TAG", "SHOULD Display Interstitial: " + (location != null ? location : "null"));
			return true;
		}

		 // Whether the SDK should request more apps
		 @Override
		public boolean shouldRequestMoreApps(String location) {
			 Log.e("TAG", "SHOULD REQUEST MORE APPS: " + (location != null ? location : "null"));
			 return true;
		 }

		 // Whether more apps should be displayed if a cached version exists
		 @Override
		public boolean shouldDisplayMoreApps(String location) {
			 Log.e("TAG", "SHOULD DISPLAY MORE APPS: " + (location != null ? location : "null"));
			 return true;
		 }

		/**
		 * Called when an interstitial has been displayed
		 */
		@Override
		public void didDisplayInterstitial(String location) {
		    	super.didDisplayInterstitial(location);
		}

		/**
		 * Called before a rewarded video has been displayed
		 */
		@Override
	    public boolean shouldDisplayRewardedVideo(String location) {
			 return true;
		 }

		/**
		 * Called before a rewarded video starts playing
		 */
		 @Override
	        public void willDisplayVideo(String location) {
			 super.willDisplayVideo(location);
		 }

		/**
		 * Called after a rewarded video has been viewed completely and user is eligible for reward
		 */
		@Override
	    public void didCompleteRewardedVideo(String location, int reward) {
			 super.didCompleteRewardedVideo(location,reward);
			// Tells the native side a rewarded video was watched to the end; the location and
			// reward amount are not passed on.
			mahjong.SendInfo("didCompleteRewardedVideo");
		 }

		/**
		 * Called after a rewarded video has been cached
		 */
		 @Override
	    public void didCacheRewardedVideo(String location) {
			Log.e("TAG", "didCacheRewardedVideo: " + (location != null ? location : "null"));
			super.didCacheRewardedVideo(location);
		 }

		/**
		 * Called after a rewarded video has been clicked
		 */
		@Override
	    public void didClickRewardedVideo(String location) {
			 super.didClickRewardedVideo(location);
		 }

		@Override
		public void didCacheMoreApps(String location) {
			Log.e("TAG", "DID CACHE MORE APPS: " + (location != null ? location : "null"));
		}

	};
	/**
	 * Each tick handles at most one pending CJni request, chosen in the fixed order below, so
	 * requests set together are served on successive ticks one second apart.
	 */
	class CheckJniHandler extends Handler {

		public CheckJniHandler() {
			super();
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			++count;

			// Every branch clears its flag after acting so a request fires only once.
			if(CJni.isShow) {
				Log.e("", "show back dialog");
				ADCtrl.dialog();
				CJni.isShow = false;
			}
			else if(CJni.isGood) {
				Log.e("", "show good");
				// The rate-us action opens this app's own store page.
				String packageName = getPackageName();
				Uri uri = Uri.parse("market://details?id="+packageName);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				CJni.isGood = false;
			}
            else if(CJni.isShare){
                Log.e("", "show share");
                CJni.isShare = false;
                String myApp=getPackageName();
                // Builds a plain-text share of the content string, the app name and a store link,
                // offered through a chooser titled with R.string.title.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subject));
                String content = getResources().getString(R.string.content);

                intent.putExtra(
                        Intent.EXTRA_TEXT,
                        content +" "+ getResources().getString(R.string.app_name)+" \nmarket://details?id=" + myApp);

                startActivity(Intent.createChooser(intent,
                        getResources().getString(R.string.title)));
                CJni.isShare =false;

             } else if(CJni.isShowRate) {
				Log.e("", "show rate");
				ADCtrl.dialogRate();
				CJni.isShowRate = false;
			}else if(CJni.isShowVideo) {
				Log.e("","show more");
				// If no rewarded video is cached the request is dropped, not retried.
				if(Chartboost.hasRewardedVideo("Default")) {
					Log.e("","show more 1");
					Chartboost.showRewardedVideo("Default");
				}
				CJni.isShowVideo = false;
			}

			else if(CJni.isShowMore) {
				Log.e("","show more");
				// Falls back to MoveActivity when Chartboost has no cached more-apps page;
				// nMoreType is incremented either way.
				if(Chartboost.hasMoreApps("Default")) {
					Log.e("","show more 1");
					Chartboost.showMoreApps("Default");
				}
				else {
										Intent i = new Intent(mahjong.this,
										MoveActivity.class);
										startActivity(i);
				}

				AD.nMoreType++;
				CJni.isShowMore = false;
			}
            else if(CJni.openFreecell)
            {
                // Each store-link flag opens one fixed package listing through openPlayApp.
                openPlayApp("pppcard.freecell.solitaire.poker");
                CJni.openFreecell=false;
            }
            else if(CJni.openSolitaire)
            {
				openPlayApp("pppcard.klondike.solitaire.poker");
                CJni.openSolitaire=false;
            }
            else if(CJni.openTripeaks)
            {

				openPlayApp("pppcard.tripeaks.solitaire.poker");
                CJni.openTripeaks=false;
            }
            else if(CJni.openPyramid)
            {
				openPlayApp("pppcard.pyramid.solitaire.poker");
                CJni.openPyramid=false;
            }
            else if(CJni.openSpider)
            {
                openPlayApp("ppp.spider.solitaire.poker");
                CJni.openSpider=false;
            }
			else if(CJni.openGame!=0)
			{
				// Every code from 10006 to 10022 has a case here, so no value testFunWithInt
				// stores in openGame is skipped.
				switch (CJni.openGame)
				{
					case CJni.ANDROID_MSG_OPEN_BUBBLE:
						openPlayApp("renbeno.bubble.shooter.bubbleshooter");
					break;
					case CJni.ANDROID_MSG_OPEN_MAHJONG:
						openPlayApp("renbeno.mahjong.master.game");
					break;
					case CJni.ANDROID_MSG_OPEN_REVERSI:
						openPlayApp("jinjin.ninja.reversi.othello");
					break;
					case CJni.ANDROID_MSG_OPEN_STARBOX:
						openPlayApp("ppp.star.box.puzzle.game");
					break;
					case CJni.ANDROID_MSG_OPEN_SUDOKU:
						openPlayApp("ppp.sudoku.number.puzzles.game");
					break;
					case CJni.ANDROID_MSG_OPEN_V2FREECELL:
						openPlayApp("zzz.freecell.solitaire.poker");
					break;
					case CJni.ANDROID_MSG_OPEN_V2MAHJONG:
						openPlayApp("jinjin.mahjong.master.solitaire");
					break;
					case CJni.ANDROID_MSG_OPEN_V3BUBBLE:
						openPlayApp("jinjin.bubble.shooter.bubbleshooter");
					break;
					case CJni.ANDROID_MSG_OPEN_V3SOLITAIRE:
						openPlayApp("jinjin.klondike.solitaire.poker");
					break;
					case CJni.ANDROID_MSG_OPEN_V3PYRAMID:
						openPlayApp("jinjin.pyramid.solitaire.poker");
					break;
					case CJni.ANDROID_MSG_OPEN_V3SPIDER:
						openPlayApp("jinjin.spider.solitaire.poker");
					break;
					case CJni.ANDROID_MSG_OPEN_V2SOLITAIRE:
						openPlayApp("zzz.klondike.solitaire.poker");
					break;
					case CJni.ANDROID_MSG_OPEN_V2SPIDER:
						openPlayApp("zzz.spider.solitaire.poker.hd");
					break;
					case CJni.ANDROID_MSG_OPEN_V3TRIPEAKS:
						openPlayApp("zzz.tripeaks.solitaire.poker");
					break;
					case CJni.ANDROID_MSG_OPEN_V2PARAMID:
						openPlayApp("zzz.pyramid.solitaire.game.free");
					break;

					case CJni.ANDROID_MSG_OPEN_V3MAHJONG:
						openPlayApp("qinz.mahjong.hd.free.game");
					break;


					case CJni.ANDROID_MSG_OPEN_ZBUBBLE:
						openPlayApp("zzz.free.bubble.shooter.game");
						break;
				}
				CJni.openGame = 0;
			}
			else if(CJni.isShowAD){
				CJni.isShowAD = false;
				Log.e("","#################show ad");

				if(AD.adType == 0 && AD.isShowAd) {
					int num = AD.nAdShowType%5;// every fifth request tries a Chartboost interstitial
					// With nAdShowType at 0 to 3 a new Google Mobile Ads interstitial loads; at 4,
					// 9, 14 and so on a cached Chartboost interstitial is shown if present,
					// otherwise the Google one is used.
					if(num ==4 && Chartboost.hasInterstitial("Default")) {
						Chartboost.showInterstitial("Default");
					}else{
						// A new InterstitialAd is built per request with the AD.inId stored by
						// adNotify and shown once it loads.
						final InterstitialAd interstitial = new InterstitialAd(mahjong.this);
						interstitial.setAdUnitId(AD.inId);

						AdRequest adRequestIn = new AdRequest.Builder().build();
						interstitial.loadAd(adRequestIn);
						interstitial.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {
								interstitial.show();
							}

							@Override
							public void onAdFailedToLoad(int i) {
							}
						});
					}
				}
				// Incremented even when ads are off or the wrong type, so the five-step cycle
				// keeps advancing across every request.
				AD.nAdShowType++;
			}
			else if(!CJni.isVideoReady) {
				if(Chartboost.hasRewardedVideo("Default")) {
					CJni.isVideoReady = true;
					mahjong.sendReady("");
					Log.e("","send v ready to cpp");
				}
			}

			// Reschedules itself every second until onDestroy; the first message is posted from onCreate.
			Message next = new Message();
			mHandler.sendMessageDelayed(next, 1000);
		}
	}
	}
