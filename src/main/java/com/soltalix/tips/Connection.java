/*
 * Reports whether the device has a connected active network through the system connectivity
 * service; no active network counts as offline.
 */
package com.soltalix.tips;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connection {
	/** True when the active network is connected. */
	public boolean connectionAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
