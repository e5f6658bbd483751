/*
 * Shows a splash layout, starts the mahjong activity after one second and finishes itself after
 * five, so the splash remains behind the game for a few seconds.
 */
package com.renbeno.mahjong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import renbeno.cat.blast.match3.game.R;

public class Splash extends Activity {


	StartGameHandler mHandler;
	FinishHandler mHandlerFinish;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// The game activity starts after one second. The splash finishes itself at five seconds. onDestroy cancels both.
		mHandler = new StartGameHandler();
		Message msg0 = new Message();
		mHandler.sendMessageDelayed(msg0, 1000);

		mHandlerFinish = new FinishHandler();
		Message msg1 = new Message();
		mHandlerFinish.sendMessageDelayed(msg1, 5000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacksAndMessages(null);
		mHandlerFinish.removeCallbacksAndMessages(null);
	}

	/**
	 * A Handler built with the no-argument constructor uses the looper of the creating thread,
	 * here the main thread running onCreate, so startActivity runs there.
	 */
	class StartGameHandler extends Handler {

		public StartGameHandler() {
			super();
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			{
				Intent i = new Intent(Splash.this,
				mahjong.class);
				startActivity(i);
			}
		}
	}


	class FinishHandler extends Handler {

		public FinishHandler() {
			super();
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Finishing removes the splash from the back stack, so pressing back in the game does
			// not return to it.
			Splash.this.finish();
		}
	}
}
