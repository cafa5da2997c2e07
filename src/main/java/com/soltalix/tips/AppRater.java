/*
 * Tracks launches in a private preferences file and decides on each launch whether to show the
 * rating dialog. app_launched returns at once if the dont-show flag is set; otherwise it bumps and
 * saves the count and calls showRateDialog once the count reaches the threshold. Rate and No,
 * thanks set that flag, which ends all later counting and asking. Remind me later leaves the flag
 * unset.
 */
package com.soltalix.tips;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts the app's launches and, once they reach LAUNCHES_UNTIL_PROMPT, asks the user to rate the
 * app on each launch until the user rates it or declines.
 */
public class AppRater {
	static final String PREFS_NAME = "apprater";
	static final String KEY_LAUNCH_COUNT = "launch_count";
	static final String KEY_DONT_SHOW_AGAIN = "dontshowagain";
	static final int LAUNCHES_UNTIL_PROMPT = 5;

	public static void app_launched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (prefs.getBoolean(KEY_DONT_SHOW_AGAIN, false)) {
			return;
		}
		// The count is saved before the check. With a threshold of 5, the fifth launch and every
		// one after it (6, 7, ...) shows the dialog until the flag is set.
		int launchCount = prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1;
		// commit writes the new count before the dialog is built, so the launch is counted even if
		// the user never answers.
		prefs.edit().putInt(KEY_LAUNCH_COUNT, launchCount).commit();
		if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		final String appName = context.getString(R.string.app_name);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Rate " + appName);
		builder.setMessage("If you enjoy using " + appName + ", please take a moment to rate it. Thanks for your support!");
		builder.setPositiveButton("Rate " + appName, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
				// Setting the flag here makes every later call to app_launched return before it
				// counts or asks.
				prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).commit();
				dialog.dismiss();
			}
		});
		// Only dismisses, so the flag stays unset and the count keeps rising; the next launch asks
		// again.
		builder.setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).commit();
				dialog.dismiss();
			}
		});
		builder.show();
	}
}
