/*
 * A synchronized count of startTracker calls not yet matched by stopTracker gates trackPageView,
 * which logs only while that count is positive; the Context arguments are never read.
 */
package com.privoza.lib.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Page-view tracking for the app's screens. No analytics service is reached: the tracker session
 * stays open from the first start to the last stop, and each page view tracked while it is open
 * goes to the log.
 */
public class TrackerAnalyticsHelper {
	private static final String LOG_TAG = "TrackerAnalyticsHelper";

	private static int sessions = 0;

	public static synchronized void startTracker(Context context) {
		sessions++;
	}

	public static synchronized void trackPageView(Context context, String page) {
		if (sessions > 0) {
			Log.i(LOG_TAG, "page view " + page);
		}
	}

	public static synchronized void stopTracker(Context context) {
		// The zero floor keeps an extra stop from leaving a debt that later starts would have to
		// repay.
		if (sessions > 0) {
			sessions--;
		}
	}
}
