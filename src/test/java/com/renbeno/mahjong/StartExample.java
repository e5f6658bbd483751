/*
 * Runs no assertions: it prints what the app does for a hand-picked list of codes, for a person to
 * read, so -Dcodes=2,0 would show the back dialog and then the store page intent.
 */
package com.renbeno.mahjong;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: does the host's part. It launches Splash, lets it open the game activity, then hands each
 * code of -Dcodes to CJni.testFunWithInt one second apart, as the native game does, printing the log,
 * each activity started and each dialog shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		// Log lines go to standard output as they are written, interleaved with the >> lines.
		ShadowLog.stream = System.out;
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Intent started = shadowOf(splash).getNextStartedActivity();
		System.out.println(">> started " + started);
		// The game is built from the splash's own intent, extras included.
		mahjong game = Robolectric.buildActivity(mahjong.class, started).setup().get();
		ShadowLooper.idleMainLooper();
		AlertDialog shown = null;
		// With no property the split gives one empty string, which the blank check skips; a code
		// that is not an integer throws and ends the run.
		for (String code : System.getProperty("codes", "").split(",")) {
			if (code.trim().isEmpty())
				continue;
			System.out.println(">> code " + code.trim());
			CJni.testFunWithInt(Integer.parseInt(code.trim()));
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			// Drains every intent started in that second, and for a chooser prints the inner
			// intent's extras too.
			for (Intent i; (i = shadowOf(game).getNextStartedActivity()) != null;)
				System.out.println(">> started " + i + " " + i.getExtras() + " "
						+ (i.hasExtra(Intent.EXTRA_INTENT) ? i.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getExtras() : ""));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The latest dialog stays the same until a new one appears, so shown keeps it from
			// being printed again on later codes.
			if (dialog != null && dialog != shown && dialog.isShowing()) {
				shown = dialog;
				System.out.println(">> dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
				for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE }) {
					Button button = dialog.getButton(which);
					// Skips buttons that a dialog lacks or leaves blank, such as the rate dialog's
					// neutral one.
					if (button != null && button.getText().length() > 0)
						System.out.println(">>   button " + button.getText());
				}
			}
		}
		// The splash finishes five seconds in; the run advances one second plus one per code, so
		// this prints true only after four or more codes.
		System.out.println(">> splash finished: " + splash.isFinishing());
	}
}
