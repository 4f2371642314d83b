/*
 * Debug logging gated by LaunchExecutors.enabled; when it is off, the message is never formatted.
 */
package app.cache;

import android.util.Log;

public class LaunchLog {
	public static void logTagged(String tag, String fmt, Object... args) {
		if (LaunchExecutors.isEnabled()) {
			// A format string that does not match its args throws IllegalFormatException here.
			String formattedMessage = String.format(fmt, args);
			Log.d(tag, formattedMessage);
		}
	}

	public static void logDebug(String fmt, Object... args) {
		String tag = "K_LAUNCH";
		logTagged(tag, fmt, args);
	}
}
