package com.soltalix.tips;

import android.app.Activity;
import android.app.Application;

/**
 * The app's Application. It keeps the screen that opened the sign-up form, so that
 * Resume_Review_now can finish it after a successful sign-up.
 */
public class OverthelimitApplication extends Application {
	private Activity mRowId;

	public void setRowId(Activity activity) {
		mRowId = activity;
	}

	public Activity getRowId() {
		return mRowId;
	}
}
