/*
 * Drives AppRater through repeated Home launches and uses the latest dialog recorded by
 * ShadowAlertDialog to tell whether a launch asked. A launch that asks leaves a new dialog as the
 * latest. One that does not ask leaves the earlier dialog in place, which assertSame checks.
 */
package com.soltalix.tips;

import static com.soltalix.tips.Screens.launchHome;
import static com.soltalix.tips.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	/** Launches Home until the launch that reaches the threshold, which asks; returns that Home. */
	private static Home launchUntilAsked() {
		// Starting at 1 makes LAUNCHES_UNTIL_PROMPT - 1 launches, 4 with a threshold of 5, and
		// none of them may ask; the launch after the loop is the fifth.
		for (int i = 1; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++) {
			launchHome();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		Home home = launchHome();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return home;
	}

	private static void answer(AlertDialog ask, int button) {
		ask.getButton(button).performClick();
		// The dismissal is queued on the main looper, so the looper is idled before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
	}

	@Test
	public void rateOpensTheStorePageAndEndsTheAsking() {
		Home home = launchUntilAsked();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		answer(ask, AlertDialog.BUTTON_POSITIVE);
		Intent store = next(home);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store intent carries the application's package name, so this check depends on the
		// application id.
		assertEquals("market://details?id=com.soltalix.tips", store.getDataString());
		// After Rate, no launch asks again, so the latest dialog is still the answered one.
		launchHome();
		assertSame(ask, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void laterAsksAgainAndNoThanksEndsTheAsking() {
		launchUntilAsked();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		answer(ask, AlertDialog.BUTTON_NEUTRAL);
		launchHome();
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		// Later leaves the flag unset, so the very next launch, the sixth, builds a new dialog.
		assertNotSame(ask, again);
		answer(again, AlertDialog.BUTTON_NEGATIVE);
		launchHome();
		assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
	}
}
