/*
 * Test helpers that resolve each intent through the package manager, so a screen starts only if
 * the manifest declares an activity for it. Each screen is built with Robolectric through its full
 * setup. click chains a view click, the intent that click started and the start of that activity;
 * launchHome begins from the launcher intent.
 */
package com.soltalix.tips;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app's screens as the system would: from the manifest and the intents the screens send. */
final class Screens {
	private Screens() {
	}

	static Home launchHome() {
		Context context = RuntimeEnvironment.getApplication();
		// The cast fails with a ClassCastException if the launcher activity is not Home.
		return (Home) start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** Builds the activity that the manifest declares for the intent. */
	static Activity start(Intent intent) {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		assertNotNull("no declared activity for " + intent, info);
		try {
			// setup runs the activity through create, start, resume and visible, so its layout and
			// click listeners are ready when it is returned.
			return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static Intent next(Activity from) {
		// getNextStartedActivity removes the intent it returns, so a second call for the same
		// click finds nothing and fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		return intent;
	}

	/** Clicks the view and starts the screen that the click asked for. */
	static Activity click(Activity from, int id) {
		from.findViewById(id).performClick();
		return start(next(from));
	}
}
