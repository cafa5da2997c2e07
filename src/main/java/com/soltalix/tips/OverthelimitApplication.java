/*
 * Keeps one Activity reference in the Application object. The setter overwrites any earlier one,
 * and the getter returns null until something is set.
 */
package com.soltalix.tips;

import android.app.Activity;
import android.app.Application;

/**
 * The app's Application. It keeps the screen that opened the sign-up form, so that
 * Resume_Review_now can finish it after a successful sign-up.
 */
public class OverthelimitApplication extends Application {
	private Activity mScreenToClose;

	public void setScreenToClose(Activity activity) {
		mScreenToClose = activity;
	}

	public Activity getScreenToClose() {
		return mScreenToClose;
	}
}
